package view;

import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.ValidaBandeja;

import java.util.List;

/**
 * The notification inbox, as NotificationsPresenter reports it.
 */
public interface ListDataView {
    void showNotifications(List notifications);

    void showEmpty();

    void showNotificationDetail(BandejaNotificacion inbox);

    void showNotificationError(String message);

    void onInboxValidated(ValidaBandeja validaBandeja);

    void onValidationError();

    void onInboxRefreshed(ActualizaBandeja actualizaBandeja);

    void onInboxUpdated(ActualizaBandeja actualizaBandeja);

    void onInboxUpdateError();

    void onUserRegistered();

    void onRegisterError();

    void release();
}
