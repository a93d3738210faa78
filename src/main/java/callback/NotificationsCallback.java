package callback;

import com.quadevio.domain.bean.Sugerencia;
import model.ServiceError;

/**
 * Result of a suggestion request.
 */
public interface NotificationsCallback {
    void onSuccess(Sugerencia value);

    void onError(ServiceError error);
}
