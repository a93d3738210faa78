package view;

import com.quadevio.domain.bean.Usuario;

/**
 * The phone-number login screen, as SmsPresenter drives it.
 */
public interface LoginView2 {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showSmsError(String code);

    void showNoData();

    void showUpdateDialog(String title, String detail, String marketUrl, boolean forced);

    void navigateToHome(Usuario usuario);
}
