package view;

import com.quadevio.miclaro.view.util.Section;

/**
 * The splash's routing, as SessionPresenter calls it.
 */
public interface SessionView {
    void showAlert(Section section);

    void hideLoading();

    void onNewSession();

    void showRegisterError();

    void onSessionReset();

    void showMessage(String message);

    void showUpdateDialog(String title, String detail, String marketUrl, boolean forceUpdate);

    void showHomeDialog(String title, String detail, String marketUrl, boolean forceUpdate,
                        boolean biometricEnabled, boolean sessionFull);

    void showHome(boolean hasError);

    void onSessionExpired();

    void showError();

    void onChipChecked();

    void proceedToHome(boolean hasError, boolean showBanner);

    void showSuspendedLine();

    void showInactiveLine();

    void showBlockedLine();
}
