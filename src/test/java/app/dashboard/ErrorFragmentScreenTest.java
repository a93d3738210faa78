package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.BalanceCallback;
import app.presentation.AppSession;

import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.LineasContratadas;
import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.pulltorefresh.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import view.DashboardHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The balance pages' error screen: it shows the user's service error and its retry reloads the line. */
@RunWith(RobolectricTestRunner.class)
public class ErrorFragmentScreenTest {

    @After
    public void clearStatics() {
        ErrorFragment.callback = null;
        ViewUtils.pendingRetry = false;
    }

    @Test
    public void retryReloadsTheLineThroughTheCallbackAndShowsLoading() {
        ErrorService error = new ErrorService();
        error.setTitulo("Servicio no disponible");
        Usuario user = new Usuario();
        user.setSesionFull(false);
        user.setTelefono("956781234");
        user.setTipoCliente("prepago");
        user.setTokenId("token");
        user.setErrorService(error);
        startSession(user);
        ViewUtils.pendingRetry = true;

        List<Sucursal> reloads = new ArrayList<>();
        ErrorFragment fragment = ErrorFragment.newInstance(new BalanceCallback() {
            @Override public void reload(Sucursal sucursal) { reloads.add(sucursal); }
            @Override public void onModeResult(String mode) { }
        });
        // The program shows it as a page of the dashboard, which wires the retry button.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dashboard dashboard = new Dashboard();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();
        dashboard.getChildFragmentManager().beginTransaction().add(dashboard.page, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Servicio no disponible", fragment.binding.includedFooter.titleText.getText().toString());
        fragment.binding.includedFooter.actionButton.performClick();

        assertEquals(1, reloads.size());
        assertEquals(View.VISIBLE, fragment.binding.footer.getVisibility());
        assertEquals(View.GONE, fragment.binding.scrollView.getVisibility());
        // A failed reload brings the error panel back.
        fragment.onContentError();
        assertEquals(View.GONE, fragment.binding.footer.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.scrollView.getVisibility());
    }

    /** The dashboard as its pages see it: a host with a container for them. */
    public static class Dashboard extends Fragment implements DashboardHost {
        final int page = View.generateViewId();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setId(page);
            return view;
        }

        @Override public PullRefreshLayout getSwipeRefreshLayout() { return null; }
        @Override public PullRefreshLayout getRefreshLayout() { return null; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMessage(String message) { }
        @Override public void onError(String message) { }
        @Override public void onSuccess(String message) { }
        @Override public void showGenericError() { }
        @Override public void showServiceError(String message) { }
        @Override public void showHomeError(boolean pullRefresh) { }
        @Override public void showLineError(boolean pullRefresh) { }
        @Override public void showDetailError(boolean pullRefresh) { }
        @Override public void onAuditError() { }
        @Override public void onCancelSolicitudError() { }
        @Override public void onRequestSuccess() { }
        @Override public void onLineLoaded() { }
        @Override public void onUserRefreshed() { }
        @Override public void onUserDataUnavailable() { }
        @Override public void onResponseCodeFour() { }
        @Override public void onResponseCodeFive() { }
        @Override public void onResponseCodeSix() { }
        @Override public void showSucursales(List sucursales) { }
        @Override public void showLineasContratadas(LineasContratadas lineasContratadas) { }
        @Override public void showLineasContratadasError() { }
        @Override public void showPostpagoView(boolean show) { }
        @Override public void showPostpagoEmergency(PostPago postPago) { }
        @Override public void showDetalleEmergency(ObtenerDetalle detalle) { }
        @Override public void showAlertDetail(ResumenAlertaRecibo.Detalle detalle) { }
        @Override public void showRecibosVencidos(int count) { }
        @Override public void showBanner(BannerMiClaro banner, String tipoCliente, String estadoServicio, String customerId) { }
        @Override public void showUpdateDialog(String title, String detail, String marketUrl, boolean forceUpdate) { }
        @Override public void setSimCardFlag(boolean active) { }
        @Override public void updateInboxBadge(ValidaBandeja validaBandeja) { }
        @Override public void updateUserName(String name) { }
        @Override public void onSimCardClick() { }
        @Override public void onBannerClick(BannerMiClaro.Card card) { }
        @Override public void onBannerCardClick(BannerMiClaro.Card card) { }
        @Override public void cancelRequest(BannerMiClaro.Card card) { }
        @Override public void openWebview(WebviewActivity.Section section, String title) { }
        @Override public void openJwtWebview(WebviewActivity.Section section, String title) { }
        @Override public void showLoginPrompt(String message, String transaccionNegocio, String titleMicrofront, WebviewActivity.Section section, boolean isSessionFull) { }
        @Override public void notifyBannerHidden() { }
    }

    private static AndroidApplication app() {
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    /** The logged-in user, as the splash leaves it in the session. */
    private static void startSession(Usuario user) {
        AppSession session = new AppSession(app().getAppComponent().sessionStorage());
        session.setUser(user);
        session.setPhoneNumber("956781234");
    }
}
