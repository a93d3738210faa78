package view;

/**
 * The screen that AccountPresenter serves while it loads the line's account.
 */
public interface AccountView {
    void showError(String message);

    void showAccountUnavailable();

    void showStatusFive();

    void showStatusSix();

    void onAccountLoaded();
}
