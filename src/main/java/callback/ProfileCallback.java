package callback;

import com.quadevio.domain.bean.RecibosHistoria;
import model.ServiceError;

/**
 * Result of a receipt history request.
 */
public interface ProfileCallback {
    void onSuccess(RecibosHistoria value);

    void onError(ServiceError error);
}
