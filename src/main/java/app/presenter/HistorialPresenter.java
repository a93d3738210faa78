package app.presenter;

import android.text.TextUtils;

import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.ProductQueryUseCase;

import com.quadevio.domain.bean.ObtenerHistorialCompra;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.HistorialComprasItem;

import java.util.List;

import view.PurchaseHistoryView;

/**
 This class handles the purchase and recharge histories.
 */

public class HistorialPresenter {

    private PurchaseHistoryView view;
    private ProductQueryUseCase interactor;

    public HistorialPresenter(final ProductQueryUseCase interactor) {
        this.interactor = interactor;
    }

    /**
     * Does nothing unless msisdn is non-empty. The view must be attached first, because
     * showLoading is called without a null check. The document is type, dash, number (type "1" and
     * number "123" give "1-123") and stays empty when the type is empty. The start and end dates
     * are left empty, so the whole history is asked for.
     */
    public void loadPurchaseHistory(Usuario usuario, String msisdn) {
        final String mail = usuario.getEmail();
        String document = "";
        if (!TextUtils.isEmpty(usuario.getTipoDocumento())) {
            document = usuario.getTipoDocumento().concat("-").concat(usuario.getNumDocumento());
        }
        final String tipoCliente = tipoClienteCode(usuario);
        final String tipoUsuario = tipoUsuarioCode(usuario);
        if (!TextUtils.isEmpty(msisdn)) {
            view.showLoading();
            interactor.subscribe(new HistorialCallback(),
                    mail, document, msisdn, "", "", "6.4.3",
                    tipoCliente, tipoUsuario);
        }
    }

    private String tipoUsuarioCode(Usuario usuario) {
        // tipoUsuario = 1 es corporativo; 2 en otro caso
        if (usuario.getTipoUsuario().equalsIgnoreCase("CORPORATIVO")) {
            return "1";
        } else {
            return "2";
        }
    }

    private String tipoClienteCode(Usuario usuario) {
        // tipoCliente = 1 es prepago; 2 en otro caso
        if (usuario.getTipoCliente().equalsIgnoreCase("PREPAGO") ||
            usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
            return "1";
        } else {
            return "2";
        }
    }
    /**
     Make sure we don't leak our presentation view when it's time to kill it.
     */
    public void detach() {
        // The view is cleared before disposing, so any callback still arriving sees null and skips
        // all UI work.
        view = null;
        interactor.dispose();
    }

    public void attachView(PurchaseHistoryView mainView) {
        view = mainView;
    }

    /**
     * Reads the outer view on every call, so a detach also applies to requests already in flight.
     */
    public class HistorialCallback extends ErrorIgnoringSubscriber {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                view.hideLoading();
                view.showError(e.getMessage());
            }
        }

        @Override
        public void onSuccess(Object historial) {
            // Throws ClassCastException if the result is not an ObtenerHistorialCompra.
            showHistorial((ObtenerHistorialCompra) historial);
        }

        public void showHistorial(ObtenerHistorialCompra historial) {
            if (view != null) {
                // A missing history is shown as an error with a null message.
                if (historial.getHistorial() == null) {
                    view.hideLoading();
                    view.showError(null);
                    return;
                }
                String compraTextoListaVacia = historial.getHistorial().getTextoListaVaciaCompras();
                String recargaTextoListaVacia = historial.getHistorial().getTextoListaVaciaRecarga();
                // Purchases and recharges are built separately, each with its own empty-list text.
                List<HistorialComprasItem> compraItems = HistorialComprasItem.buildItems(historial.getHistorial().getHistorialCompras());
                List<HistorialComprasItem> recargaItems = HistorialComprasItem.buildItems(historial.getHistorial().getHistorialRecargas());
                view.showHistory(compraItems, compraTextoListaVacia, recargaItems, recargaTextoListaVacia);
                view.hideLoading();
            }
        }
    }
}
