/*
 * Renames the user. changeUserName clears the session cache, sends the new name through a
 * UserDataTask and, on success, hands it to applyUserName to store. A full session stores the name
 * as the session email. Otherwise it becomes the device name and is also written into the cached
 * prepaid or postpaid plan data. The DashboardHost callback and the AnalyticsTracker are both
 * optional and each gets the new name when set.
 */
package app.presenter;

import com.quadevio.domain.bean.DataUsuario;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;

import app.contract.SessionStore;
import app.contract.UserDataTask;
import model.ServiceError;
import view.AnalyticsTracker;
import view.DashboardHost;

public class UserInfoPresenter {
    UserDataTask userDataTask;
    SessionStore sessionStore;
    private AnalyticsTracker stateListener;
    private DashboardHost callback;

    public void changeUserName(final String value) {
        sessionStore.clearCache();
        sessionStore.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());
        userDataTask.fetchUserData(value,
                new UserDataTask.UserDataListener() {
                    @Override
                    public void onError(ServiceError error) {
                        // Errors go to the callback when one is set, or else to the state
                        // listener, in both cases using the message of the error's exception.
                        if (callback != null)
                            callback.onError(error.exception().getMessage());
                        else
                            stateListener.showError(error.exception().getMessage());
                    }

                    @Override
                    public void onSuccess(DataUsuario result) {
                        // The callback receives the server's description before the session is
                        // changed.
                        if (callback != null) callback.onSuccess(result.getDescripcionRespuesta());
                        applyUserName(value);
                    }
                });
    }

    public Usuario getUser() {
        return sessionStore.getUser();
    }

    void applyUserName(String value) {
        if (sessionStore.getUser().isSesionFull()) {
            sessionStore.setEmail(value);
            if (callback != null) {
                callback.updateUserName(value);
            }
            if (stateListener != null) {
                stateListener.trackUserName(value);
            }
        } else {
            sessionStore.setDeviceName(value);
            // Client type "prepago" in any letter case chooses the prepaid cache, and anything
            // else the postpaid one. If the chosen plan data or its detail is missing, the device
            // name is still saved but neither listener is told.
            if (sessionStore.getUser().getTipoCliente().equalsIgnoreCase("prepago")) {
                Prepago prepago = sessionStore.getPrepago();
                if (prepago != null && prepago.getObtenerDatosPlan() != null) {
                    prepago.getObtenerDatosPlan().setNombreUsuario(value);
                    sessionStore.setPrepago(prepago);
                    if (callback != null) {
                        callback.updateUserName(value);
                    }
                    if (stateListener != null) {
                        stateListener.trackUserName(value);
                    }
                }
            } else {
                PostPago postPago = sessionStore.getPostPagoValue();
                if (postPago != null && postPago.getDetallePlanPostpago() != null) {
                    postPago.getDetallePlanPostpago().setNombreUsuario(value);
                    sessionStore.setPostPago(postPago);
                    if (callback != null) {
                        callback.updateUserName(value);
                    }
                    if (stateListener != null) {
                        stateListener.trackUserName(value);
                    }
                }
            }
        }
    }

    public void setStateListener(AnalyticsTracker stateListener) {
        this.stateListener = stateListener;
    }

    public void setCallback(DashboardHost dashboardActivity) {
        this.callback = dashboardActivity;
    }
}
