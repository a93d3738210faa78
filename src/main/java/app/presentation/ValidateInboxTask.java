/*
 * Fetches the notification tray on the executor: validateInbox stores the listener and submits
 * this task, and run calls PaymentService.fetchNotificationTray. The callbacks run on whatever
 * thread the repository calls them on. They read the current listener and, if it is set, report
 * the error or the ValidaBandeja and then detach it through destroy.
 */
package app.presentation;

import app.contract.InboxValidationTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.ConfigCallback;
import com.quadevio.domain.bean.ValidaBandeja;
import model.ServiceError;

public class ValidateInboxTask implements InboxValidationTask {
    private final Executor2 executor;

    private final MainThread mainThread;

    private final PaymentService repository;

    /**
     * Null when no caller is waiting; destroy can clear it at any time to drop a late result.
     */
    private InboxValidationListener listener;

    public ValidateInboxTask(Executor2 executor, MainThread mainThread, PaymentService repository){
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void validateInbox(InboxValidationListener listener) {
        this.listener = listener;
        this.executor.execute(this);
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    @Override
    public void run() {
        repository.fetchNotificationTray(new ConfigCallback() {
            @Override
            public void onError(ServiceError error) {
                // Reading the field once into a local keeps the null check and the call on the
                // same listener.
                InboxValidationListener listener = ValidateInboxTask.this.listener;
                if (listener != null){
                    listener.onError(error);
                    destroy();
                }
            }

            @Override
            public void onSuccess(ValidaBandeja results) {
                InboxValidationListener listener = ValidateInboxTask.this.listener;
                if (listener != null){
                    listener.onSuccess(results);
                    destroy();
                }
            }
        });
    }
}
