package view;

import com.quadevio.domain.bean.TipoDocumento;

import java.util.List;

/**
 * The password recovery screen, as SessionStartPresenter drives it.
 */
public interface SessionStartView {
    void hideLoading();

    void showTitle(String title);

    void showUserData(String title, String detail, String marketUrl, boolean forced);

    void showDocumentType(TipoDocumento documentType);

    void showLoadError();

    void showPlans(List<String> identifiers, List<String> emails);

    void showList(List<String> identifiers, boolean enabled);

    void showEmptyList();

    void showError(String message);

    void showGenericError(String message);
}
