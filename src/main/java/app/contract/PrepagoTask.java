package app.contract;

import com.quadevio.domain.bean.Prepago;
import model.ServiceError;

public interface PrepagoTask extends ManagedTask {
    /**
     * Mirrors PostPagoTask: a getsPull flag plus the msisdn, with a Prepago as the result.
     */
    void requestPrepago(boolean getsPull, String msisdn, PrepagoListener listener);

    interface PrepagoListener {
        void onSuccess(Prepago result);
        void onError(ServiceError error);
    }
}
