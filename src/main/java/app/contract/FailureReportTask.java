package app.contract;

import com.quadevio.domain.bean.ReporteFalla;
import model.ServiceError;

public interface FailureReportTask extends ManagedTask {
    /**
     * Sends subject together with the message; the reply is ReporteFalla or ServiceError.
     */
    void reportFailure(String subject, String message, FailureReportListener listener);

    interface FailureReportListener {
        void onSuccess(ReporteFalla result);
        void onError(ServiceError error);
    }
}
