package app.view;

/**
 * Receives the outcome of a failure report sent by ReporteFallaPresenter.
 */
public interface FeedbackListener {
    void onSuccess(String responseCode);

    void onError(String message);
}
