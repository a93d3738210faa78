package view;

/**
 * Screens that send and check SMS codes through SmsPresenter2.
 */
public interface SmsView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError(String message);

    void showErrorCode(String code, String description);
}
