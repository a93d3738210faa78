/*
 * Loads and presents a receipt history for a fragment that implements both PaymentViewListener and
 * BaseView. loadHistory fetches fresh data and hands it to the view through displayHistory.
 * saveHistory writes a payload to the session store, and showHistory reads the stored copy back to
 * display pending cards and their total. The document, card and history getters read the history
 * field, so they depend on showHistory having found a stored history.
 */
package app.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;

import model.ServiceError;

import app.contract.ReceiptHistoryTask;
import app.contract.SessionStore;
import app.presentation.AppSession;
import app.presentation.UserTask;
import view.BaseView;
import view.PaymentViewListener;

public class ReceiptHistoryPresenter {

    private UserTask resources;
    private SessionStore sessionStore;
    private ReceiptHistoryTask historyInteractor;
    private PaymentViewListener loadingView;
    private Usuario user;
    private Prepago prepagoData;
    private PostPago postpagoData;
    private String filter;
    private RecibosHistoria history;
    private BaseView fragmentView;

    public ReceiptHistoryPresenter(UserTask resourceManager,
                                   AppSession sessionStore,
                                   ReceiptHistoryTask interactor,
                                   Activity context) {
        this.resources = resourceManager;
        this.sessionStore = sessionStore;
        this.historyInteractor = interactor;
        // A stored user with a client type is required. A case-insensitive "prepago" caches
        // prepaid data; anything else caches postpaid data.
        user = sessionStore.getUser();
        if (user.getTipoCliente().equalsIgnoreCase("prepago")) {
            prepagoData = sessionStore.getPrepago();
        } else {
            postpagoData = sessionStore.getPostPagoValue();
        }
    }

    public String getDocumentNumber() {
        return history.getDatosPersonales().getDocumentoIdentidad().getNumero();
    }

    public String getDocumentType() {
        return history.getDatosPersonales().getDocumentoIdentidad().getTipo();
    }

    public void loadHistory() {

        // loadingView is null before attachView and after release, and the indicator is skipped
        // then.
        if (loadingView != null) loadingView.showLoading();
        // Records the ON_DEMAND trigger as the action origin.
        sessionStore.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());

        try {
            historyInteractor.loadReceiptHistory(new ReceiptHistoryTask.ReceiptHistoryListener() {
                @Override
                public void onError(ServiceError error) {
                    if (loadingView != null) loadingView.hideLoading();
                    // A null error shows an empty message.
                    if (fragmentView != null)
                        fragmentView.showErrorMessage(error != null ? error.getErrorMessage() : "");
                }

                @Override
                public void onSuccess(RecibosHistoria payload) {
                    if (loadingView != null) {
                        loadingView.hideLoading();
                        // The payload is not stored here; showHistory reads only what the session
                        // store holds, such as a payload passed to saveHistory.
                        loadingView.displayHistory(payload);
                    }
                }
            });
        } catch (Exception e) {
            if (fragmentView != null) {
                fragmentView.showErrorMessage("");
            }
        }
    }


    /**
     * Requires showHistory to have loaded a history with at least one card.
     */
    public String getFirstCardCustomerId() {
        return history.getPendientesPago().getTarjetas().get(0).getCustomerId();
    }

    /**
     * loadingView is cleared only when a fragment view is attached. The history and filter fields
     * are kept, and the user task is destroyed.
     */
    public void release() {
        if (fragmentView != null) {
            fragmentView.hideLoading();
        }
        if (fragmentView != null) {
            loadingView = null;
        }
        fragmentView = null;
        sessionStore = null;
        user = null;
        prepagoData = null;
        postpagoData = null;
        if (resources != null) {
            resources.destroy();
        }
        resources = null;
    }


    public RecibosHistoria getHistory() {
        return history;
    }

    public RecibosHistoria getStoredHistory() {
        return sessionStore != null ?
                sessionStore.getReceiptHistory() : null;
    }

    public void attachView(Fragment view) {
        this.loadingView = (PaymentViewListener) view;
        this.fragmentView = (BaseView) view;
    }

    public void showHistory() {
        history = getStoredHistory();

        if (history != null) {
            // A history whose code is not "0" shows nothing at all.
            if (history.getAuditResponse().getCodigoRespuesta().equals("0")) {
                if (history.getPendientesPago().getTarjetas() != null && !history.getPendientesPago().getTarjetas().isEmpty()) {
                    loadingView.showCards(history.getPendientesPago().getTarjetas());
                    double total = 0;
                    // Sums the amounts of cards whose isFlagEstadoPendiente is false; for example,
                    // cards of 20.0 (not pending) and 35.5 (pending) give a total of 20.0.
                    for (int i = 0; i < history.getPendientesPago().getTarjetas().size(); i++) {
                        if (!history.getPendientesPago().getTarjetas().get(i).isFlagEstadoPendiente()) {
                            total = total + history.getPendientesPago().getTarjetas().get(i).getMontoInNumber();
                        }
                    }
                    loadingView.showTotal(total);
                } else {
                    // NO HAY TARJETAS POR MOSTRAR
                    if (history.getAuditResponse().getCodigoRespuesta().equals("0") && history.getPendientesPago().getTarjetas() == null || history.getPendientesPago().getTarjetas().isEmpty())
                        loadingView.showNoCards();
                }
            }
        } else {
            // NO HAY HISTORIAL POR MOSTRAR
            loadingView.showNoHistory();
        }
    }

    /**
     * Fetches again through the same path as loadHistory.
     */
    public void reload() {
        loadHistory();
    }

    public Usuario refreshUser() {
        user = sessionStore.getUser();
        return user;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void saveHistory(RecibosHistoria payload) {
        if (sessionStore != null) {
            sessionStore.setReceiptHistory(payload);
        }
    }

    /**
     * Falls back to the session store when no postpaid data was cached, as for a prepaid user.
     */
    public PostPago getPostpagoData() {
        return postpagoData != null ? postpagoData :
                sessionStore.getPostPagoValue();
    }
}
