package app.presentation;

import app.contract.SuggestionTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.NotificationsCallback;
import com.quadevio.domain.bean.Sugerencia;
import model.ServiceError;

/**
 * Sends a suggestion on the executor and hands the result to the listener on the main thread.
 */
public class SuggestionFetcher implements SuggestionTask {
    private final Executor2 executor;
    private final MainThread mainThread;
    private final PaymentService repository;
    private String message;
    private SuggestionListener listener;

    public SuggestionFetcher(Executor2 executor, MainThread mainThread, PaymentService repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void sendSuggestion(String message, SuggestionListener listener) {
        this.message = message;
        this.listener = listener;
        executor.execute(this);
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void run() {
        repository.sendSuggestion(message, new NotificationsCallback() {
            @Override
            public void onSuccess(final Sugerencia result) {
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
