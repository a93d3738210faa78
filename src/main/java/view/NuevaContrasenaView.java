package view;

/**
 * Screens that set or change the password through PasswordPresenter.
 */
public interface NuevaContrasenaView {
    void showLoading();

    void hideLoading();

    void onPasswordChanged();

    void onPasswordChangeError(String code, String description);

    void onLoginSuccess();

    void onLoginError();
}
