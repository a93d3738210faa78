package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.analytics.FirebaseManager;
import app.presentation.AppSession;

import backend.BackendServer;

import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoActivity;
import com.quadevio.miclaro.view.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Log-in by document and password through LoginActivity's own wiring, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0, Path.of("stubs/backend/seed.json"));
        System.setProperty("miclaro.backend", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("miclaro.backend");
        backend.stop();
    }

    /** Online, with the app's API credentials and the device user that the splash screen leaves in the session before the login screen. */
    private static void openLoginScreenState() {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        FirebaseManager config = app.getAppComponent().firebaseManager();
        Credentials credentials = new Credentials();
        credentials.setUserApiName(config.getString(FirebaseManager.RemoteConfigKey.USERAPINAME));
        credentials.setUserApiPassword(config.getString(FirebaseManager.RemoteConfigKey.USERAPIPASSWORD));
        AppSession session = new AppSession(app.getAppComponent().sessionStorage());
        session.setCredentials(credentials);
        Usuario device = new Usuario();
        device.setTipoCliente("");
        session.setUser(device);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndTheRightOneOpensMain() {
        openLoginScreenState();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        waitFor(() -> fragment.documentsLoaded);
        // The spinner reports its first selection on a layout pass, which clears both fields.
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.documentNumberInput.setText("45678912");
        fragment.binding.passwordInput.setText("Clave2023");
        fragment.binding.loginButton.performClick();
        waitFor(() -> fragment.binding.passwordErrorText.getVisibility() == View.VISIBLE);
        assertEquals("La contraseña no es válida", fragment.binding.passwordErrorText.getText().toString());

        fragment.binding.documentNumberInput.setText("45678912");
        fragment.binding.passwordInput.setText("Clave2024");
        fragment.binding.loginButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login", false));
    }

    @Test
    public void phoneNumberThenSmsCodeOpensMain() {
        openLoginScreenState();
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The back end prints the codes it sends.
        System.setOut(new PrintStream(printed, true));
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            activity.findViewById(R.id.footerArea).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            LoginFragment2 fragment = (LoginFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
            fragment.binding.inputField.setText("912345678");
            fragment.binding.submitButton.performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent codeStep = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginNumeroSegundoPasoActivity.class.getName(), codeStep.getComponent().getClassName());

            // Granted before, so the code step asks for no permission and the next screen it starts is the result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
            LoginNumeroSegundoPasoActivity step = Robolectric.buildActivity(LoginNumeroSegundoPasoActivity.class, codeStep).setup().get();
            String sent = "for sms:912345678: code ";
            waitFor(() -> printed.toString().contains(sent));
            String log = printed.toString();
            String code = log.substring(log.indexOf(sent) + sent.length()).substring(0, 4);
            ((EditText) step.findViewById(R.id.inputField)).setText(code);
            step.findViewById(R.id.submitButton).performClick();
            waitFor(() -> shadowOf(step).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setOut(console);
        }
    }

    /** Runs the main looper while the back end answers on the executor's threads. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
