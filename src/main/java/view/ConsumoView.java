package view;

import com.quadevio.domain.bean.ActualizarConsumoMegas;
import com.quadevio.domain.bean.ConsumoMegas;

/**
 * The data-usage mode screens that DataUsagePresenter drives: loading the usage, then changing the
 * mode.
 */
public interface ConsumoView {
    void showProgress();

    void hideProgress();

    void showConsumo(ConsumoMegas consumoMegas);

    void showError();

    void showUpdateProgress();

    void hideUpdateProgress();

    void showUpdateSuccess(ActualizarConsumoMegas actualizarConsumoMegas);

    void showUpdateError();
}
