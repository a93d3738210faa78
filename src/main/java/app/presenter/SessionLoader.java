/*
 * Refreshes the device session and then loads coupons for a CouponListView. requestSession
 * registers the device id, passing the stored user's client type as the token argument. On success
 * it copies the new registration fields onto the session user and calls loadCoupons. loadCoupons
 * merges the new and popular coupon lists into one list for the view, or shows an error. Every
 * view call is guarded, so the view may be unset.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.ListaCupones;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.contract.CouponListTask;
import app.contract.SessionStore;
import app.contract.UserRegisterTask;
import app.presentation.AppSession;
import model.ServiceError;
import app.presenter.CouponListView;

import java.util.ArrayList;
import java.util.List;

public class SessionLoader {
    private UserRegisterTask repository;
    private CouponListTask couponListTask;
    private Context context;
    private SessionStore sessionStore;
    /**
     * Read from the session in the constructor and re-read after each successful registration, so
     * requestSession sends the client type of the last known user.
     */
    private Usuario user;
    private CouponListView view;

    public SessionLoader(Context context, UserRegisterTask repo, AppSession session, CouponListTask task) {
        this.repository = repo;
        this.sessionStore = session;
        this.couponListTask = task;
        this.user = this.sessionStore.getUser();
        this.context = context;
    }

    public void requestSession() {
        String deviceId = ViewUtils.getDeviceId(context);
        // Stays empty when there is no user or the user has no client type.
        String tokenId = "";
        if (user != null && user.getTipoCliente() != null) {
            tokenId = user.getTipoCliente();
        }

        repository.registerUser("", "", "android", deviceId, tokenId, new UserRegisterTask.UserRegisterListener() {
            @Override
            public void onError(ServiceError error) {
                if (view != null) view.showError();
            }

            @Override
            public void onSuccess(Usuario newUser) {
                if (sessionStore != null) {
                    sessionStore.clearCache();
                    // Only these five fields are copied from the registration result onto the
                    // session's current user, which is then stored back.
                    Usuario currentUser = sessionStore.getUser();
                    currentUser.setTokenId(newUser.getTokenId());
                    currentUser.setUserId(newUser.getUserId());
                    currentUser.setIsNew(newUser.getIsNew());
                    currentUser.setUrl_market(newUser.getUrl_market());
                    currentUser.setCodigoRespuesta(newUser.getCodigoRespuesta());
                    sessionStore.setUser(currentUser);
                    user = sessionStore.getUser();

                    loadCoupons();
                }
            }
        });
    }

    public void loadCoupons() {
        sessionStore.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());
        couponListTask.loadCoupons(new CouponListTask.CouponListListener() {
            @Override
            public void onError(ServiceError error) {
                if (view != null) view.showError();
            }

            @Override
            public void onSuccess(ListaCupones coupons) {
                // The response code is parsed as an int, so "0" and "00" both count as success,
                // and a non-numeric code throws NumberFormatException.
                if (view != null && Integer.parseInt(coupons.getAuditResponse().getCodigoRespuesta()) == 0) {
                    // New coupons come first, then popular ones; entries that appear in both lists
                    // are kept twice.
                    List all = new ArrayList(coupons.getListNuevos());
                    all.addAll(coupons.getListPopular());
                    view.showCoupons(all);
                } else if (view != null) {
                    view.showError();
                }
            }
        });
    }

    public void setView(CouponListView view) {
        this.view = view;
    }
}
