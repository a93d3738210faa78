package callback;

import com.quadevio.domain.bean.BandejaNotificacion;
import model.ServiceError;

/**
 * Result of a notification inbox request.
 */
public interface NotificationListener {
    void onSuccess(BandejaNotificacion value);

    void onError(ServiceError error);
}
