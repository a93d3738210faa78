package callback;

import com.quadevio.domain.bean.Login;
import model.ServiceError;

/**
 * Result of a login request.
 */
public interface LoginCallback {
    void onSuccess(Login value);

    void onError(ServiceError error);
}
