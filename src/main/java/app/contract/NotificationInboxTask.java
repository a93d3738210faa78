/*
 * Managed task with no request arguments; the listener gets a BandejaNotificacion, singular,
 * unlike the BandejaNotificaciones SessionStore holds, or a ServiceError.
 */
package app.contract;

import com.quadevio.domain.bean.BandejaNotificacion;
import model.ServiceError;

public interface NotificationInboxTask extends ManagedTask {
    void loadNotifications(NotificationInboxListener listener);

    interface NotificationInboxListener {
        void onSuccess(BandejaNotificacion inbox);
        void onError(ServiceError error);
    }
}
