package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;

import app.presenter.contract.SessionStorage;
import app.testing.BackendSession;

import backend.BackendServer;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.util.ViewUtils;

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

/** The session a log-in from the launcher makes, against the replacement back end: the user's home after it. */
@RunWith(RobolectricTestRunner.class)
public class SessionAfterLogInTest {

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

    @Test
    public void documentLogInOpensTheUsersHome() {
        LoginActivity activity = (LoginActivity) BackendSession.fromSplash();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        waitFor(() -> fragment.documentsLoaded);
        // The spinner reports its first selection on a layout pass, which clears both fields.
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.documentNumberInput.setText("45678912");
        fragment.binding.passwordInput.setText("Clave2024");
        fragment.binding.loginButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login", false));

        // The home greets the user and lists her lines; the session keeps the full log-in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BackendSession.waitFor(() -> BackendSession.shows(main, "Hola, Lucía") && BackendSession.shows(main, "Chip de mamá"));
        SessionStorage session = ((AndroidApplication) RuntimeEnvironment.getApplication()).getAppComponent().sessionStorage();
        assertTrue(session.getUser().isSesionFull());
        assertEquals("45678912", session.getUser().getNumDocumento());
        assertEquals(ViewUtils.MODE_FULL, ViewUtils.getLoginMode(main));
        // The main screen's one-time migration stored the version it compares against.
        assertEquals("6.4.3", session.getKeyVersionSaved());
    }

    @Test
    public void prepaidPhoneNumberThenSmsCodeOpensItsHome() {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The back end prints the codes it sends.
        System.setOut(new PrintStream(printed, true));
        try {
            LoginActivity activity = (LoginActivity) BackendSession.fromSplash();
            activity.findViewById(R.id.footerArea).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            LoginFragment2 fragment = (LoginFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
            fragment.binding.inputField.setText("956781234");
            fragment.binding.submitButton.performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent codeStep = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginNumeroSegundoPasoActivity.class.getName(), codeStep.getComponent().getClassName());

            // Granted before, so the code step asks for no permission and the next screen it starts is the result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
            LoginNumeroSegundoPasoActivity step = Robolectric.buildActivity(LoginNumeroSegundoPasoActivity.class, codeStep).setup().get();
            String sent = "for sms:956781234: code ";
            waitFor(() -> printed.toString().contains(sent));
            String log = printed.toString();
            String code = log.substring(log.indexOf(sent) + sent.length()).substring(0, 4);
            ((EditText) step.findViewById(R.id.inputField)).setText(code);
            step.findViewById(R.id.submitButton).performClick();
            // The prepaid line's home shows its balance, with no payments tab.
            MainActivity main = (MainActivity) BackendSession.startedBy(step);
            BackendSession.waitFor(() -> BackendSession.shows(main, "S/ 3.20"));
            assertEquals(R.id.navigation_home, main.getBottomNavigation().getSelectedItemId());
            MenuItem payments = main.getBottomNavigation().getMenu().findItem(R.id.navigation_mis_consultas_pagos);
            assertTrue(payments == null || !payments.isVisible());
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
