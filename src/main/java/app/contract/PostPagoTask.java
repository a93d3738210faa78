package app.contract;

import com.quadevio.domain.bean.PostPago;
import model.ServiceError;

public interface PostPagoTask extends ManagedTask {
    /**
     * The getsPull flag (PULL or NAV) travels alongside the msisdn; PrepagoTask has the same shape.
     */
    void requestPostPago(boolean getsPull, String msisdn, PostPagoListener listener);

    interface PostPagoListener {
        void onSuccess(PostPago result);
        void onError(ServiceError error);
    }
}
