/*
 * Sends a failure report through the repository on the executor and passes the repository's result
 * straight to the stored listener. reportFailure stores subject, message and listener before
 * submitting the task, and run() reads the subject and message. Each callback delivers once and
 * then calls destroy(), so any later callback finds no listener.
 */
package app.presentation;

import app.contract.FailureReportTask;
import app.presenter.contract.PaymentService;
import callback.AccountCallback;
import com.quadevio.domain.bean.ReporteFalla;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public class ReporteFallaTask implements FailureReportTask {
    private final Executor2 executor;
    private final MainThread useCase;
    private final PaymentService repository;

    /**
     * Written by reportFailure and read by run() on the executor; a second reportFailure before
     * run() starts overwrites them.
     */
    private String subject, message;
    private FailureReportListener listener;

    public ReporteFallaTask(Executor2 executor,
                            MainThread useCase,
                            PaymentService repository) {
        this.executor = executor;
        this.useCase = useCase;
        this.repository = repository;
    }

    @Override
    public void reportFailure(String subject, String message, FailureReportListener listener) {
        this.message = message;
        this.listener = listener;
        this.subject = subject;
        executor.execute(this);
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    @Override
    public void run() {
        // The callbacks call the listener on whatever thread the repository uses; nothing is
        // posted through useCase.
        repository.sendFaultReport(subject, message, new AccountCallback() {
            @Override public void onError(ServiceError error) {
                // The field is copied to a local first, so a concurrent destroy() cannot null it
                // between the check and the call.
                FailureReportListener listener = ReporteFallaTask.this.listener;
                if (listener != null) {
                    listener.onError(error);
                    destroy();
                }
            }

            @Override public void onSuccess(ReporteFalla reporteFalla) {
                FailureReportListener listener = ReporteFallaTask.this.listener;
                if (listener != null) {
                    listener.onSuccess(reporteFalla);
                    destroy();
                }
            }
        });
    }
}
