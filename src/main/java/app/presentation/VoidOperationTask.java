/*
 * Sends the notification token on the executor: runCompletion stores the listener and submits this
 * task, and run calls PaymentService.sendNotificationToken. The callbacks report onError, or an
 * onSuccess with no argument, to the listener when it is non-null, on the thread where the
 * repository calls them.
 */
package app.presentation;

import app.contract.CompletionTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.LogoutCallback;
import model.ServiceError;

public class VoidOperationTask implements CompletionTask {

    private final Executor2 executor;

    private final MainThread mainThread;

    private final PaymentService repository;

    private CompletionListener listener;

    public VoidOperationTask(Executor2 executor, MainThread mainThread, PaymentService repository){
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void runCompletion(CompletionListener listener) {
        // Stored before execute so that the callbacks in run can reach it; a later runCompletion
        // call replaces it.
        this.listener = listener;
        this.executor.execute(this);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void run() {
        repository.sendNotificationToken(new LogoutCallback() {
            @Override
            public void onError(ServiceError serviceError) {
                if (listener != null){
                    listener.onError(serviceError);
                    destroy();
                }
            }

            // onSuccess carries no value, so only the fact of completion is reported.
            @Override
            public void onSuccess() {
                if (listener != null){
                    listener.onSuccess();
                    destroy();
                }
            }
        });
    }
}
