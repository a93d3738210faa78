/*
 * updateInbox stores the items and listener and submits this task, and run hands the items to
 * PaymentService.updateNotifications. Both callbacks post a Runnable to mainThread that checks the
 * listener only when it runs, so calling destroy before then drops the result. After reporting,
 * destroy detaches the listener, so only the first result reaches it.
 */
package app.presentation;

import app.contract.InboxUpdateTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.ListCallback;
import com.quadevio.domain.bean.ActualizaBandeja;
import model.ServiceError;
import java.util.List;

/**
 * Sends the read or seen state of the given notifications on the executor and passes the result to a
 * detachable listener on the main thread.
 */
public class UpdateInboxTask implements InboxUpdateTask {

    private final Executor2 executor;

    private final MainThread mainThread;

    private final PaymentService repository;

    private InboxUpdateListener listener;

    /**
     * Set by updateInbox and read in run on the executor; a new updateInbox call made before run
     * reads it replaces the earlier list.
     */
    private List items;

    public UpdateInboxTask(Executor2 executor, MainThread mainThread, PaymentService repository){
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void updateInbox(List items, InboxUpdateListener listener) {
        this.listener = listener;
        this.items = items;
        this.executor.execute(this);
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    @Override
    public void run() {
        repository.updateNotifications(items, new ListCallback() {
            @Override
            public void onError(ServiceError error) {
                // The null check sits inside the posted Runnable, so listener is read on the main
                // thread when the Runnable executes rather than on the callback's thread.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onError(error);
                            destroy();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(ActualizaBandeja results) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onSuccess(results);
                            destroy();
                        }
                    }
                });
            }
        });
    }
}
