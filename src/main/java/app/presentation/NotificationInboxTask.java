/*
 * Loads the notification inbox on the executor: loadNotifications stores the listener and submits
 * this task, and run asks PaymentService.loadNotificationInbox for the inbox. Each callback reads
 * the current listener and, if one is set, passes it the result or error and then detaches it
 * through destroy, so a listener gets a single answer and later ones are dropped.
 */
package app.presentation;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.NotificationListener;
import com.quadevio.domain.bean.BandejaNotificacion;
import model.ServiceError;

public class NotificationInboxTask implements
        app.contract.NotificationInboxTask
{

    private final Executor2 executor;

    private final MainThread mainThread;

    private final PaymentService repository;

    /**
     * Written by loadNotifications and destroy and read in the callbacks; null means no caller is
     * waiting for a result.
     */
    private NotificationInboxListener listener;

    public NotificationInboxTask(Executor2 executor, MainThread mainThread, PaymentService repository){
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void destroy() {
        // After the listener is cleared, a pending response from loadNotificationInbox is dropped.
        this.listener = null;
    }

    @Override
    public void run() {
        repository.loadNotificationInbox(new NotificationListener() {
            @Override
            public void onError(ServiceError error) {
                // The local copy makes the null check and the call use one reference, even if
                // destroy clears the field in between.
                NotificationInboxListener listener = NotificationInboxTask.this.listener;
                if (listener != null){
                    listener.onError(error);
                    destroy();
                }
            }

            @Override
            public void onSuccess(BandejaNotificacion results) {
                NotificationInboxListener listener = NotificationInboxTask.this.listener;
                if (listener != null){
                    listener.onSuccess(results);
                    destroy();
                }
            }
        });
    }

    @Override
    public void loadNotifications(NotificationInboxListener listener) {
        this.listener = listener;
        this.executor.execute(this);
    }
}
