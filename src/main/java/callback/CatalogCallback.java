package callback;

import com.quadevio.domain.bean.SMS;
import model.ServiceError;

/**
 * Result of a SMS catalogue request.
 */
public interface CatalogCallback {
    void onSuccess(SMS value);

    void onError(ServiceError error);
}
