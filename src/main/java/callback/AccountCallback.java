package callback;

import com.quadevio.domain.bean.ReporteFalla;
import model.ServiceError;

/**
 * Result of a failure report request.
 */
public interface AccountCallback {
    void onSuccess(ReporteFalla value);

    void onError(ServiceError error);
}
