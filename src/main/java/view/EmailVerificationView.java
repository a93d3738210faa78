package view;

import com.quadevio.domain.bean.ObtenerUsuario;

/**
 * The mail-link check screen, as SmsValidationPresenter drives it.
 */
public interface EmailVerificationView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showUserIdentifier(ObtenerUsuario user);

    void setEmail(String email);

    void showDocument(String documentType, String documentNumber);
}
