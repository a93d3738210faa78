/*
 * Sends a failure report through a FailureReportTask and forwards either the error message or the
 * response code to the FeedbackListener. release drops both references and destroys the task, so
 * sendReport must not be called after it.
 */
package app.presenter;

import com.quadevio.domain.bean.ReporteFalla;

import app.contract.FailureReportTask;
import model.ServiceError;
import app.view.FeedbackListener;

public class ReporteFallaPresenter {

    private FeedbackListener view;
    private FailureReportTask service;

    public ReporteFallaPresenter(FailureReportTask service) {
        this.service = service;
    }

    public void release() {
        view = null;
        service.destroy();
        service = null;
    }

    public void sendReport(String subject, String body) {
        // The anonymous listener reads the view field when the result arrives, not when the report
        // is sent.
        service.reportFailure(subject, body, new FailureReportTask.FailureReportListener() {
            @Override
            public void onError(ServiceError error) {
                view.onError(error.getErrorMessage());
            }

            @Override
            public void onSuccess(ReporteFalla falla) {
                view.onSuccess(falla.getResponseCode());
            }
        });
    }

    public void setView(FeedbackListener view) {
        this.view = view;
    }
}
