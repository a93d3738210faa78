package view;

/**
 * The password step after an SMS or mail check, as LoginPresenter2 drives it.
 */
public interface SmsVerificationView {
    void showProgress();

    void hideProgress();

    void showConfirmationError(String code, String description);

    void showLoginError();

    void navigateHome();
}
