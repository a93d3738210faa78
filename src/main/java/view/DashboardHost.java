package view;

import com.quadevio.domain.bean.LineasContratadas;
import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.pulltorefresh.PullRefreshLayout;

import java.util.List;

/**
 * The dashboard (fragments/HomeFragment) as HomePresenter, NotificationsPresenter,
 * UserInfoPresenter and the dashboard's child fragments call it.
 */
public interface DashboardHost {
    PullRefreshLayout getSwipeRefreshLayout();

    PullRefreshLayout getRefreshLayout();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void onError(String message);

    void onSuccess(String message);

    void showGenericError();

    void showServiceError(String message);

    void showHomeError(boolean pullRefresh);

    void showLineError(boolean pullRefresh);

    void showDetailError(boolean pullRefresh);

    void onAuditError();

    void onCancelSolicitudError();

    void onRequestSuccess();

    void onLineLoaded();

    void onUserRefreshed();

    void onUserDataUnavailable();

    void onResponseCodeFour();

    void onResponseCodeFive();

    void onResponseCodeSix();

    void showSucursales(List sucursales);

    void showLineasContratadas(LineasContratadas lineasContratadas);

    void showLineasContratadasError();

    void showPostpagoView(boolean show);

    void showPostpagoEmergency(PostPago postPago);

    void showDetalleEmergency(ObtenerDetalle detalle);

    void showAlertDetail(ResumenAlertaRecibo.Detalle detalle);

    void showRecibosVencidos(int count);

    void showBanner(BannerMiClaro banner, String tipoCliente, String estadoServicio, String customerId);

    void showUpdateDialog(String title, String detail, String marketUrl, boolean forceUpdate);

    void setSimCardFlag(boolean active);

    void updateInboxBadge(ValidaBandeja validaBandeja);

    void updateUserName(String name);

    void onSimCardClick();

    void onBannerClick(BannerMiClaro.Card card);

    void onBannerCardClick(BannerMiClaro.Card card);

    void cancelRequest(BannerMiClaro.Card card);

    void openWebview(WebviewActivity.Section section, String title);

    void openJwtWebview(WebviewActivity.Section section, String title);

    /** Asks the user to log in again before opening the token section that was refused. */
    void showLoginPrompt(String message, String transaccionNegocio, String titleMicrofront, WebviewActivity.Section section, boolean isSessionFull);

    void hideOverlayBanner();

    /** Hides the overlay banner before a plan page opens over the dashboard. */
    default void onChangePlanSelected() {
        hideOverlayBanner();
    }
}
