/*
 * Saves a new alias for a customer's line through a five-argument query use case. On a success
 * code it also writes the alias into the cached plan data held in the app session. saveAlias shows
 * progress, records the alias in a static field and subscribes an AliasObserver, whose callbacks
 * then drive the view and the session. setView must be called first, because both saveAlias and
 * the observer use the view. setView also marks the user action origin as on-demand.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.DataUsuario;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.miclaro.model.SyncTrigger;

import app.presentation.AppSession;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.QuintQueryUseCase;
import view.CardActionListener;

public class AliasPresenter {
    QuintQueryUseCase quintQueryUseCase;
    CardActionListener view;
    AppSession sessionStore;
    private Context context;
    /**
     * Static, so every instance shares one value: the alias from the latest saveAlias call, which
     * AliasObserver writes into the session on success.
     */
    static String alias;

    public AliasPresenter(Context context, QuintQueryUseCase useCase, AppSession session) {
        this.context = context;
        this.quintQueryUseCase = useCase;
        this.sessionStore = session;
    }

    /**
     * newAlias is kept as the alias so it can be written into the cached plan data once the save
     * succeeds.
     */
    public void saveAlias(String customerId, String newAlias, String tipoProducto, String coId, String accionRealizada) {
        view.showProgress();
        alias = newAlias;
        quintQueryUseCase.subscribe(new AliasObserver(), customerId, newAlias, tipoProducto, coId, accionRealizada);
    }

    public void setView(CardActionListener view) {
        sessionStore.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());
        this.view = view;
    }

    public class AliasObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object data) {
            handleAlias((DataUsuario) data);
        }

        public void handleAlias(DataUsuario data) {
            if (data != null) {
                // Response code "0" means the save succeeded; any other code, a null response or a
                // thrown error shows the alias error and hides progress.
                if (data.getCodigoRespuesta().equals("0")) {
                    view.showAliasSaved();
                    view.hideProgress();
                    // Only a session that isn't full gets its cached plan updated. The client type
                    // picks the cache: "prepago" in any letter case updates the prepaid plan data,
                    // and anything else updates the postpaid plan detail.
                    if (!sessionStore.getUser().isSesionFull()) {
                        if (sessionStore.getUser().getTipoCliente().equalsIgnoreCase("prepago")) {
                            Prepago prepago = sessionStore.getPrepago();
                            prepago.getObtenerDatosPlan().setAlias(alias);
                            sessionStore.setPrepago(prepago);
                        } else {
                            PostPago postPago = sessionStore.getPostPagoValue();
                            postPago.getDetallePlanPostpago().setAlias(alias);
                            sessionStore.setPostPago(postPago);
                        }
                    }
                } else {
                    view.showAliasError();
                    view.hideProgress();
                }
            } else {
                view.showAliasError();
                view.hideProgress();
            }
        }

        @Override
        public void onError(Throwable thrown) {
            view.showAliasError();
            view.hideProgress();
        }
    }
}
