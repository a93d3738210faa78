package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.BalanceCallback;
import app.presentation.AppSession;

import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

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
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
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
