package callback;

import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

/**
 * Result of a user registration request.
 */
public interface TransactionCallback {
    void onSuccess(Usuario value);

    void onError(ServiceError error);
}
