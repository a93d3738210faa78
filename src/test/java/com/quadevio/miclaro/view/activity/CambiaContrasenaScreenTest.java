package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.testing.BackendSession;
import backend.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the password from the profile: the current one is checked, then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class CambiaContrasenaScreenTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendSession.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendSession.stopBackend(backend);
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        // The extras the profile's "change password" entry sends.
        Intent open = new Intent(main, CambiaContrasenaActivity.class)
                .putExtra("correo", "lucia.ramos@mail.example").putExtra("tipoDocumento", "002").putExtra("nroDocumento", "45678912");
        CambiaContrasenaActivity screen = Robolectric.buildActivity(CambiaContrasenaActivity.class, open).setup().get();
        screen.binding.firstInput.setText("Clave2024");
        screen.binding.secondInput.setText("Nueva2025x");
        screen.binding.thirdInput.setText("Nueva2025x");
        screen.binding.button.performClick();
        // The main screen's start-up (Google user data, onboarding) shares the started-activity queue.
        boolean[] succeeded = {false};
        waitFor(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            succeeded[0] |= next != null && next.getComponent().getClassName().equals(SuccessfulCambioContrasenaActivity.class.getName());
            return succeeded[0];
        });

        MainActivity again = BackendSession.logIn("45678912", "Nueva2025x");
        assertEquals(MainActivity.class, again.getClass());
    }
}
