package callback;

import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

/**
 * Result of a user status request.
 */
public interface StatusCallback {
    void onSuccess(Usuario value);

    void onError(ServiceError error);
}
