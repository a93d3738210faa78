package callback;

import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

/**
 * Result of a client type request.
 */
public interface DebtsCallback {
    void onSuccess(Usuario value);

    void onError(ServiceError error);
}
