package app.presentation;

import app.contract.SmsTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.CatalogCallback;
import com.quadevio.domain.bean.SMS;
import model.ServiceError;

/**
 * Sends an SMS code on the executor and hands the result to the listener on the main thread.
 */
public class SmsFetcher implements SmsTask {
    private final Executor2 executor;
    private final MainThread mainThread;
    private final PaymentService repository;
    private String phoneNumber;
    private SmsListener listener;

    public SmsFetcher(Executor2 executor, MainThread mainThread, PaymentService repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void sendSms(String phoneNumber, SmsListener listener) {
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
        repository.sendSms(phoneNumber, new CatalogCallback() {
            @Override
            public void onSuccess(final SMS result) {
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
