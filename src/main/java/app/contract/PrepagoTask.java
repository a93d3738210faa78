package app.contract;

import com.quadevio.domain.bean.Prepago;
import model.ServiceError;

public interface PrepagoTask extends ManagedTask {
    /**
     * Mirrors PostPagoTask: an inbox flag plus the msisdn, with a Prepago as the result.
     */
    void requestPrepago(boolean inbox, String msisdn, PrepagoListener listener);

    interface PrepagoListener {
        void onSuccess(Prepago result);
        void onError(ServiceError error);
    }
}
