package app.presentation;

import app.contract.UserLookupTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.DebtsCallback;
import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

/**
 * Looks up the client type of a number on the executor and hands the result to the listener on the main thread.
 */
public class UserFetcher implements UserLookupTask {
    private final Executor2 executor;
    private final MainThread mainThread;
    private final PaymentService repository;
    private String phoneNumber;
    private UserLookupListener listener;

    public UserFetcher(Executor2 executor, MainThread mainThread, PaymentService repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void fetchUser(String phoneNumber, UserLookupListener listener) {
        this.phoneNumber = phoneNumber;
        this.listener = listener;
        executor.execute(this);
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void run() {
        repository.fetchClientType(phoneNumber, new DebtsCallback() {
            @Override
            public void onSuccess(final Usuario result) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess(result);
                            destroy();
                        }
                    }
                });
            }

            @Override
            public void onError(final ServiceError error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(error);
                            destroy();
                        }
                    }
                });
            }
        });
    }
}
