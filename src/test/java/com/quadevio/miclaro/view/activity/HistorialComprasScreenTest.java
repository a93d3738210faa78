package com.quadevio.miclaro.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.presentation.AppSession;

import app.testing.BackendSession;
import backend.BackendServer;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.AndroidApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The purchase history screen with a session for a seeded line, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class HistorialComprasScreenTest {

    private static BackendServer backend;

    @Rule
    public final TestRule work = BackendSession.lettingWorkEnd();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendSession.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendSession.stopBackend(backend);
    }

    @Test
    public void showsTheLinesPurchasesAndRecharges() {
        List<String> texts = openHistoryOf("912345678");
        assertTrue(texts.toString(), texts.contains("Paquete 2 GB"));
        assertTrue(texts.toString(), texts.contains("Recarga de S/ 10"));
        assertFalse(texts.contains("No tienes compras en este periodo"));
        // The purchases tab has its title, and the empty list's title stays hidden beside the rows.
        assertTrue(texts.toString(), texts.contains("Compras"));
        assertFalse(texts.toString(), texts.contains("Aún no tienes compras"));
    }

    @Test
    public void aLineWithoutOperationsShowsTheEmptyListTexts() {
        List<String> texts = openHistoryOf("014561234");
        assertTrue(texts.toString(), texts.contains("No tienes compras en este periodo"));
        assertTrue(texts.toString(), texts.contains("No tienes recargas en este periodo"));
    }

    /** Opens the screen for a phone-number session on the line and returns the texts it shows once loaded. */
    private static List<String> openHistoryOf(String line) {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        Usuario user = new Usuario();
        user.setTelefono(line);
        user.setMsisdn(line);
        user.setTipoCliente("Prepago");
        user.setTipoUsuario("MASIVO");
        user.setEmail("");
        user.setTipoDocumento("");
        new AppSession(app.getAppComponent().sessionStorage()).setUser(user);

        // On a device the screen's first frame, which creates its tab pages, comes before the back
        // end's answer; holding the app's three worker threads until the screen is shown keeps that order.
        CountDownLatch shown = new CountDownLatch(1);
        for (int i = 0; i < 3; i++) app.getAppComponent().executor().execute(() -> awaitQuietly(shown));
        HistorialComprasActivity activity;
        try {
            activity = Robolectric.buildActivity(HistorialComprasActivity.class).setup().get();
        } finally {
            shown.countDown();
        }
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10_000;
        List<String> texts = new ArrayList<>();
        while (texts.stream().noneMatch(t -> t.startsWith("S/ ") || t.startsWith("No tienes"))) {
            assertTrue("timed out: " + texts, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
            texts.clear();
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
