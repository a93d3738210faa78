package view;

/**
 * The login screen that hosts the login fragments; they forward their outcomes here.
 */
public interface HostContract {
    void showProgress();

    void hideProgress();

    void onStatusMessage(String message);

    void onNotify(String message);

    void onHostEvent(String event);

    void onRequestFailed(String message);

    void onRedirect(String popupId);

    void onSessionRefresh();

    void onHostNavigate(String title, String detail, String marketUrl, boolean forced);

    void onCancel();

    void onLoadComplete();

    void onRetryRequested();

    void onNavigateBack();

    void onFragmentViewCreated();
}
