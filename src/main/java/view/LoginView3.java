package view;

import com.quadevio.domain.bean.TipoDocumento;

/**
 * The document-and-password login screen, as LoginPresenter drives it.
 */
public interface LoginView3 {
    void showLoading();

    void hideLoading();

    void showDocumentTypes(TipoDocumento tipoDocumento);

    void showDocumentError();

    void showRetry(String message);

    void showPasswordError(String message);

    void showAuditError(String code);

    void showError(String message);

    void showErrorMessage(String message);

    void showMessage(String message);

    void showFallbackError();

    void showBranchError();

    void showNoBranches();

    void showUpdateDialog(String title, String detail, String marketUrl, boolean forced);

    void continueWithToken(String accessToken);

    void navigateToHome();
}
