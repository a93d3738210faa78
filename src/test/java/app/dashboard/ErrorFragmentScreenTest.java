package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The home's error page: a line whose service answers an error shows it, and its retry loads the line again. */
@RunWith(RobolectricTestRunner.class)
public class ErrorFragmentScreenTest extends BackendTest {

    @After
    public void clearStatics() {
        ErrorFragment.callback = null;
        ViewUtils.pendingRetry = false;
    }

    @Test
    public void aServiceErrorShowsOnTheSecondTabAndItsRetryLoadsTheLineAgain() {
        MainActivity main = BackendSession.logIn("47851236", "Clave2024");
        BackendSession.waitFor(() -> errorPage(main) != null && BackendSession.shows(main, "No pudimos mostrar tus consumos"));
        ErrorFragment page = errorPage(main);
        assertEquals("El servicio no responde en este momento. Vuelve a intentarlo en unos minutos.",
                page.binding.includedFooter.bodyText.getText().toString());

        View loading = page.binding.footer;
        ByteArrayOutputStream printed = Launcher.captureBackend();
        try {
            page.binding.includedFooter.actionButton.performClick();
            // The retry shows the loading state and asks the back end for the line again; the service still fails.
            assertEquals(View.VISIBLE, loading.getVisibility());
            BackendSession.waitFor(() -> printed.toString().contains("/app/v5/cuenta/postpago -> 200 2"));
        } finally {
            Launcher.releaseBackend();
        }
        BackendSession.waitFor(() -> errorPage(main) != null && errorPage(main) != page);
        assertTrue(BackendSession.shows(main, "No pudimos mostrar tus consumos"));
        // The home's delayed refresh finds no plan or balances on the error pages to rebind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowLog.getLogsForTag("Exception").stream().noneMatch(log -> log.throwable instanceof ClassCastException));
    }

    private static ErrorFragment errorPage(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        if (home == null) return null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof ErrorFragment && page.getView() != null) return (ErrorFragment) page;
        }
        return null;
    }
}
