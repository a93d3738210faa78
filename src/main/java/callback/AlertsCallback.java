package callback;

import com.quadevio.domain.bean.DataUsuario;
import model.ServiceError;

/**
 * Result of a user data request.
 */
public interface AlertsCallback {
    void onSuccess(DataUsuario value);

    void onError(ServiceError error);
}
