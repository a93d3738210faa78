/*
 * Fetches the alert summary for an msisdn and delivers one result. fetchAlertSummary stores the
 * msisdn and listener, then submits the task, whose run() calls fetchLiteAlertaRecibo on the
 * executor. Each callback path reads the listener once, invokes it if present, and clears it with
 * destroy().
 */
package app.presentation;

import app.contract.AlertSummaryTask;
import app.presenter.contract.BranchService;
import callback.ErrorCallback;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

/**
 * Loads the alert summary on the executor. The listener is called directly from fetchLiteAlertaRecibo's
 * callback, not posted to a main thread.
 */
public class ResumenAlertaTask implements AlertSummaryTask {
    private final Executor2 executor;
    private final MainThread useCase;
    private final BranchService repository;

    /**
     * Written before executor.execute and read in run(); a second fetchAlertSummary before run()
     * starts replaces it.
     */
    private String msisdn;
    /**
     * volatile, so a listener set or cleared on one thread is seen by the thread running the
     * repository callback.
     */
    private volatile AlertSummaryListener callback;

    public ResumenAlertaTask(Executor2 executor,
                             MainThread useCase,
                             BranchService repository) {
        this.executor = executor;
        this.useCase = useCase;
        this.repository = repository;
    }

    @Override
    public void fetchAlertSummary(String msisdn, AlertSummaryListener listener) {
        this.msisdn = msisdn;
        this.callback = listener;
        executor.execute(this);
    }

    @Override
    public void destroy() {
        this.callback = null;
    }

    @Override
    public void run() {
        repository.fetchLiteAlertaRecibo(msisdn, new ErrorCallback() {

            @Override
            public void onError(ServiceError error) {
                // Copied to a local so the null check and the call use one reference, even if
                // destroy() runs concurrently.
                AlertSummaryListener listener = callback;
                if (listener != null) {
                    listener.onError(error);
                    destroy();
                }
            }

            @Override
            public void onSuccess(ResumenAlertaRecibo alertSummaryBean) {
                AlertSummaryListener listener = callback;
                if (listener != null) {
                    listener.onSuccess(alertSummaryBean);
                    destroy();
                }
            }
        });
    }
}
