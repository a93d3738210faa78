package callback;

import com.quadevio.domain.bean.ValidaBandeja;
import model.ServiceError;

/**
 * Result of a inbox validation request.
 */
public interface ConfigCallback {
    void onSuccess(ValidaBandeja value);

    void onError(ServiceError error);
}
