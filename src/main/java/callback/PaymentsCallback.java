package callback;

import com.quadevio.domain.bean.Prepago;
import model.ServiceError;

/**
 * Result of a prepaid request.
 */
public interface PaymentsCallback {
    void onSuccess(Prepago value);

    void onError(ServiceError error);
}
