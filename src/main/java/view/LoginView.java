package view;

/**
 * The SMS-code step of the phone login, as LineValidationPresenter drives it.
 */
public interface LoginView {
    void navigateHome(boolean error, boolean clearBadge);

    void openScreen(boolean fromLogin, String customerType);

    void showGenericError();

    void showInvalidLine();

    void showInvalidDocument();

    void showRetryLater();

    void showReplacementBlock();
}
