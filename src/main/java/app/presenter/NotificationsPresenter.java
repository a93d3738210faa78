/*
 * Drives the notification screens. It loads the notification list and detail, validates the inbox
 * to set the global badge count, and pushes inbox updates to the server, mirroring the results
 * into the session store. Two views can be attached: a ListDataView for the notification screens
 * and a DashboardHost that gets only badge refreshes; callbacks check the relevant view for null.
 * The stored inbox is shared state: markNotificationsUpdated reads it, flags matching entries and
 * writes it back, and resetInbox clears it together with the screen list and badge. loadUser
 * registers the device again and merges the returned token and ids into the stored user.
 */
package app.presenter;

import android.content.Context;
import android.util.Log;

import app.contract.InboxUpdateTask;
import app.contract.InboxValidationTask;
import app.contract.NotificationInboxTask;
import app.contract.SessionStore;
import app.contract.UserRegisterTask;

import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.NoArgQueryUseCase;
import app.presentation.UpdateInboxTask;
import app.presentation.ValidateInboxTask;

import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.BandejaNotificaciones;
import com.quadevio.domain.bean.NotificationsScreenList;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.util.ViewUtils;

import model.ServiceError;

import view.DashboardHost;
import view.ListDataView;

import java.util.List;

public class NotificationsPresenter {
    SessionStore dataManager;
    /**
     * Null until setView and again after destroy; callbacks that find it null skip their view
     * updates.
     */
    ListDataView notificationsView;
    /**
     * Receives only the badge refresh from refreshBadge.
     */
    DashboardHost inboxView;
    Context context;

    NotificationInboxTask notificationDetailService;
    InboxUpdateTask inboxService;
    InboxValidationTask validationService;
    UserRegisterTask sendService;

    private NoArgQueryUseCase listUseCase;

    /**
     * Snapshot of the stored user taken in the constructor; getCurrentUser and a successful
     * registration re-read it, and getClientType and loadUser read from it.
     */
    private Usuario usuario;


    public NotificationsPresenter(Context context, SessionStore dataManager, NotificationInboxTask notificationDetailUseCase, UpdateInboxTask updateInboxService,
                                  ValidateInboxTask validateInboxUserCase, UserRegisterTask registerUserService, NoArgQueryUseCase getInboxUseCase) {

        this.context = context;
        this.dataManager = dataManager;
        this.notificationDetailService = notificationDetailUseCase;
        this.inboxService = updateInboxService;
        this.validationService = validateInboxUserCase;
        this.sendService = registerUserService;
        this.listUseCase = getInboxUseCase;

        // The store must be non-null here; the snapshot can go stale until getCurrentUser or
        // updateUserSession refreshes it.
        this.usuario = this.dataManager.getUser();

    }

    // ######## View management #######
    public void setView(ListDataView notificationsView) {
        this.notificationsView = notificationsView;
    }

    public void setInboxView(DashboardHost dashboardHost) {
        this.inboxView = dashboardHost;
    }
    // ############

    public void loadNotifications() {
        // Each call subscribes a new subscriber; the result arrives as an untyped Object and is
        // cast to List.
        listUseCase.subscribe(new NotificationsSubscriber());
    }

    /**
     * Non-empty lists are shown, an empty list switches the view to its empty state, and errors
     * are only logged.
     */
    private final class NotificationsSubscriber extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object list) {
            this.handleList((List) list);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("Exception", "Error: ", e);
        }

        public void handleList(List list) {
            // A null result would throw here, so the use case has to deliver a list, even an empty
            // one.
            if (!list.isEmpty()) {
                if (notificationsView != null) {
                    notificationsView.showNotifications(list);
                }
            } else if (notificationsView != null) {
                notificationsView.showEmpty();
            }
        }

    }

    public void fetchNotificationDetail() {

        // The detail result goes straight to the view; nothing is stored.
        notificationDetailService.loadNotifications(new NotificationInboxTask.NotificationInboxListener() {
            @Override
            public void onSuccess(BandejaNotificacion inbox) {
                if (notificationsView != null) {
                    notificationsView.showNotificationDetail(inbox);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (notificationsView != null) {
                    notificationsView.showNotificationError(error.getErrorMessage());
                }
            }
        });
    }


    public void loadValidation() {
        // Does nothing when no validation task was provided.
        if (this.validationService != null) {
            this.validationService.validateInbox(new InboxValidationTask.InboxValidationListener() {
                @Override
                public void onSuccess(ValidaBandeja validaBandeja) {
                    if (notificationsView != null) {

                        // The global badge count changes only while the list view is attached,
                        // because the assignment sits inside the view check.
                        ViewUtils.badgeCount = validaBandeja.getNotificaciones().getContadorNoLeidas();
                        notificationsView.onInboxValidated(validaBandeja);
                    }
                }

                @Override
                public void onError(ServiceError error)
                {
                    if (notificationsView != null) {
                        notificationsView.onValidationError();
                    }
                }
            });

        }
    }

    /**
     * Same validation call as loadValidation, but the result goes to the DashboardHost and errors
     * are ignored.
     */
    public void refreshBadge() {
        if (this.validationService != null) {
            this.validationService.validateInbox(new InboxValidationTask.InboxValidationListener() {
                @Override
                public void onSuccess(ValidaBandeja validaBandeja) {
                    if (inboxView != null) {
                        ViewUtils.badgeCount = validaBandeja.getNotificaciones().getContadorNoLeidas();
                        inboxView.updateInboxBadge(validaBandeja);
                    }
                }

                @Override
                public void onError(ServiceError error)
                {

                }
            });
        }
    }

    public void refreshInbox(List notifications) {
        // Sends the notifications to the server without touching the stored inbox.
        this.inboxService.updateInbox(notifications, new InboxUpdateTask.InboxUpdateListener() {
            @Override
            public void onSuccess(ActualizaBandeja actualizaBandeja) {
                if (notificationsView != null) {
                    notificationsView.onInboxRefreshed(actualizaBandeja);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (notificationsView != null)
                    notificationsView.onInboxUpdateError();
            }
        });
    }

    public void refreshInboxAndShow(final List notifications) {
        inboxService.updateInbox(notifications, new InboxUpdateTask.InboxUpdateListener() {
            @Override
            public void onSuccess(ActualizaBandeja actualizaBandeja) {
                // Unlike refreshInbox, success first flags matching entries in the stored inbox,
                // and does so even when no view is attached.
                markNotificationsUpdated(notifications);
                if (notificationsView != null) {
                    notificationsView.onInboxUpdated(actualizaBandeja);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (notificationsView != null) {
                    notificationsView.onInboxUpdateError();
                }
            }
        });
    }

    /**
     * Runs in the background: it flags stored entries on success, gives no view feedback, ignores
     * errors, and skips everything when no update task exists.
     */
    public void syncInbox(final List notifications) {
        if (inboxService != null) {
            inboxService.updateInbox(notifications, new InboxUpdateTask.InboxUpdateListener() {
                @Override
                public void onSuccess(ActualizaBandeja actualizaBandeja) {
                    markNotificationsUpdated(notifications);
                }

                @Override
                public void onError(ServiceError error) {

                }
            });
        }
    }

    /**
     * Same as loadValidation except that errors are ignored.
     */
    public void validateInbox() {
        if (this.validationService != null) {
            this.validationService.validateInbox(new InboxValidationTask.InboxValidationListener() {
                @Override
                public void onSuccess(ValidaBandeja validaBandeja) {

                    if (notificationsView != null) {

                        ViewUtils.badgeCount = validaBandeja.getNotificaciones().getContadorNoLeidas();
                        notificationsView.onInboxValidated(validaBandeja);

                    }

                }

                @Override
                public void onError(ServiceError error) {
                }
            });
        }
    }

    // Flags every stored inbox entry whose uid matches one of the given notifications
    public void markNotificationsUpdated(final List notifications) {
        // With null notifications the inbox is saved back unchanged; otherwise the stored inbox
        // and its list must be non-null.
        BandejaNotificaciones bandeja = getInbox();
        if (notifications != null) {

            for (int i = 0; i < bandeja.getListaBandeja().size(); i++) {

                for (int j = 0; j < notifications.size(); j++) {

                    // Elements must be BandejaNotificacion.Notificacion, or the cast throws
                    // ClassCastException.
                    if (ViewUtils.isNotEmpty(((BandejaNotificacion.Notificacion) notifications.get(j)).getUid())) {

                        // Uids are compared ignoring case, and empty uids on either side never
                        // match. Example: stored uids "a" and "B" with a given "b" flags only the
                        // second entry; the break then stops scanning for that entry.
                        if (ViewUtils.isNotEmpty(bandeja.getListaBandeja().get(i).getUid()) && bandeja.getListaBandeja().get(i).getUid().equalsIgnoreCase(((BandejaNotificacion.Notificacion) notifications.get(j)).getUid())) {

                            bandeja.getListaBandeja().get(i).setFlagUpdated(true);
                            break;
                        }
                    }

                }
            }
        }

        // Written back even when nothing matched.
        saveInbox(bandeja);
    }


    public void saveNotifications(NotificationsScreenList notificationsList) {
        this.dataManager.setNotificationsScreen(notificationsList);
    }

    public void saveInbox(BandejaNotificaciones inbox) {
        this.dataManager.setInbox(inbox);
    }

    /**
     * Releases the list view and the detail task only when a view is attached, so a second call
     * does nothing.
     */
    public void destroy() {
        if (notificationsView != null) {
            notificationsView.release();
            notificationsView = null;
            notificationDetailService.destroy();
        }
    }

    public void setPageNumber(int position) {
        this.dataManager.setSelectedTab(position);
    }

    public void setRecordEnabled(boolean enabled) {
        this.dataManager.setNotificationsOn(enabled);
    }

    public void setUserEmail(String email) {
        if (this.dataManager != null) {
            this.dataManager.setPhoneNumber(email);
        }
    }

    public void setUnreadCount(int unreadCounter) {
        this.dataManager.setRetryCount(unreadCounter);
    }

    public void setNotificationType(int notificationType) {
        this.dataManager.setPageIndex(notificationType);
    }

    public void saveUser(Usuario mUser) {
        if (dataManager != null) {
            dataManager.setUser(mUser);
        }
    }

    /**
     * Resets the stored page index to 0, stores a null inbox, replaces the screen list with a new
     * empty one and zeroes the global badge count.
     */
    public void resetInbox() {
        setNotificationType(0);
        saveInbox(null);
        saveNotifications(new NotificationsScreenList());
        ViewUtils.badgeCount = 0;
    }

    public void loadUser() {

        // The client type falls back to an empty string when there is no cached user or type.
        String marketVersion = ViewUtils.getAppVersion(context);
        String clientType = "";

        if (usuario != null && usuario.getTipoCliente() != null) {
            clientType = usuario.getTipoCliente();
        }

        // The cache is cleared and the on-demand trigger recorded before the request is sent,
        // whatever its outcome.
        dataManager.clearCache();

        dataManager.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());

        sendService.registerUser("", "", "android", marketVersion, clientType, new UserRegisterTask.UserRegisterListener() {
            @Override
            public void onSuccess(Usuario usuario) {

                if (notificationsView != null) {
                    // The result is applied only while the list view is attached; with no view the
                    // response is discarded.
                    handleUserUpdate(NotificationsPresenter.this,usuario);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (notificationsView != null) {
                    notificationsView.onRegisterError();
                }
            }
        });
    }

    /**
     * Static bridge the anonymous listener uses to reach the private updateUserSession.
     */
    static void handleUserUpdate(NotificationsPresenter presenter, Usuario usuario) {
        presenter.updateUserSession(usuario);
    }

    private void updateUserSession(Usuario usuario) {

        // Only response code 0 is applied. The token id, user id, new-user flag, market url and
        // code are copied onto the stored user, which is written back and re-read into the
        // snapshot. Any other code reports a registration error.
        if (usuario.getCodigoRespuesta() == 0) {
            if (dataManager != null) {

                Usuario savedUser = dataManager.getUser();

                savedUser.setTokenId(usuario.getTokenId());
                savedUser.setUserId(usuario.getUserId());
                savedUser.setIsNew(usuario.getIsNew());
                savedUser.setUrl_market(usuario.getUrl_market());
                savedUser.setCodigoRespuesta(usuario.getCodigoRespuesta());

                dataManager.setUser(savedUser);

                this.usuario = dataManager.getUser();

                if (notificationsView != null) {
                    notificationsView.onUserRegistered();
                }

            } else {
                if (notificationsView != null) {
                    notificationsView.onRegisterError();
                }
            }
        } else {
            if (notificationsView != null) {
                notificationsView.onRegisterError();
            }
        }
    }

    public NotificationsScreenList getNotificationsList() {
        return dataManager.getNotificationsScreen();
    }

    public BandejaNotificaciones getInbox() {
        return dataManager.getInbox();

    }

    public PostPago getPostPago() {
        return dataManager.getPostPago();
    }

    public Prepago getPrepago() {
        return dataManager.getPrepago();
    }

    public Usuario getCurrentUser() {
        // Also refreshes the cached snapshot that getClientType and loadUser read.
        usuario = dataManager.getUser();
        return usuario;
    }

    public int getCounter() {
        return dataManager.getPosition();
    }

    public int getPageNumber() {
        return dataManager.getPosition();

    }

    public boolean hasNotifications() {
        return dataManager.isRememberMe();
    }

    public int getNotificationsCount() {
        return dataManager.getLoginAttempts();
    }

    public int getUnreadCount() {
        return dataManager.getUnreadCount();
    }

    public String getClientType() {

        // Reads the snapshot, so it can lag behind the store until getCurrentUser or a successful
        // registration refreshes it.
        if (usuario != null) {
            return usuario.getTipoCliente();
        }

        return "";
    }

    public String getPhone() {
        return dataManager.getPhone();
    }

    public boolean isSessionFull() {
        // Returns false without a store; with a store, its user must be non-null.
        if (dataManager != null) {
            return dataManager.getUser().isSesionFull();
        }

        return false;
    }
}
