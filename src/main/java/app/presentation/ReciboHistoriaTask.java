/*
 * Loads receipt history off the caller's thread and hands the outcome to one listener through
 * callbackRunner.post. loadReceiptHistory stores the listener and submits this task to the
 * executor. run() then calls the repository, whose callbacks go to notifyError or notifySuccess.
 * Each posted Runnable delivers at most once, because every delivery calls destroy(); a destroy()
 * made before the Runnable runs silences the result.
 */
package app.presentation;

import app.contract.ReceiptHistoryTask;
import app.presenter.contract.PaymentService;
import callback.ProfileCallback;
import com.quadevio.domain.bean.RecibosHistoria;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public class ReciboHistoriaTask implements ReceiptHistoryTask {

    private final Executor2 executor;
    private final MainThread callbackRunner;
    private final PaymentService repository;

    /**
     * Set by loadReceiptHistory and cleared by destroy() after any delivery. A second
     * loadReceiptHistory before delivery replaces it, and the first delivery then clears it for
     * both runs.
     */
    private ReceiptHistoryListener listener;

    public ReciboHistoriaTask(Executor2 executor, MainThread callbackRunner, PaymentService repository) {
        this.executor = executor;
        this.callbackRunner = callbackRunner;
        this.repository = repository;
    }

    private void notifyError(final ServiceError error) {
        callbackRunner.post(
                new Runnable() {
                    @Override public void run() {
                        // The check happens inside the posted Runnable rather than before posting,
                        // so a destroy() issued in between still drops the error.
                        if (listener != null) {
                            listener.onError(error);
                            destroy();
                        }
                    }
                }
        );
    }

    private void notifySuccess(final RecibosHistoria history) {
        callbackRunner.post(
                new Runnable() {
                    @Override public void run() {
                        if (listener == null) {
                            return;
                        }
                        // Decides the outcome. An audit response whose codigoRespuesta is "0" goes
                        // to onSuccess. A missing audit response, or any other code such as "1",
                        // goes to onError with a null error.
                        if(history.getAuditResponse()!=null){
                            if(history.getAuditResponse().getCodigoRespuesta().equals("0")){
                                listener.onSuccess(history);
                                destroy();
                            }else{
                                listener.onError(null);
                                destroy();
                            }
                        }else{
                            listener.onError(null);
                            destroy();
                        }

                    }
                }
        );
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void loadReceiptHistory(ReceiptHistoryListener listener) {
        this.listener = listener;
        // The listener is stored before submission because the Runnables posted from run()'s
        // callbacks read the field later.
        executor.execute(this);
    }

    /**
     * This runs on the executor. repository.loadReceiptHistory's callbacks are forwarded through the runner, not
     * delivered directly.
     */
    @Override public void run() {
        repository.loadReceiptHistory(new ProfileCallback() {
            @Override
            public void onError(ServiceError error) {
                notifyError(error);
            }

            @Override
            public void onSuccess(RecibosHistoria recibosHistoria) {
                notifySuccess(recibosHistoria);
            }
        });
    }
}
