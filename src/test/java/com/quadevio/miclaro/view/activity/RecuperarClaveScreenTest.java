package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import app.testing.BackendSession;
import backend.BackendServer;

import com.quadevio.domain.bean.Usuario;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Password recovery: the document's phone gets a code, the code opens the new-password screen, the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class RecuperarClaveScreenTest {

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
    public void recoveredPasswordLogsIn() {
        Usuario device = new Usuario();
        device.setTipoCliente("");
        BackendSession.startSession(device);
        RecuperarClaveActivity recover = Robolectric.buildActivity(RecuperarClaveActivity.class).setup().get();
        waitFor(() -> recover.documentsLoaded);
        // The document spinner reports its first selection (DNI, 8 digits) on a layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        // A full DNI starts the lookup of the user's phones and e-mail by itself.
        recover.binding.inputEdit.setText("45678912");
        waitFor(() -> recover.binding.includedFour.spinner.getAdapter() != null);
        recover.binding.includedFour.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        recover.binding.button.performClick();
        Intent codeStep = shadowOf(recover).getNextStartedActivity();
        assertEquals(VerificarSMSActivity.class.getName(), codeStep.getComponent().getClassName());
        assertEquals("987***321", codeStep.getStringExtra("envioMailCel"));

        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The back end prints the codes it sends.
        System.setOut(new PrintStream(printed, true));
        VerificarSMSActivity verify;
        String code;
        try {
            shadowOf(BackendSession.app()).grantPermissions(Manifest.permission.RECEIVE_SMS);
            verify = Robolectric.buildActivity(VerificarSMSActivity.class, codeStep).setup().get();
            String sent = "for 002-45678912: code ";
            waitFor(() -> printed.toString().contains(sent));
            String log = printed.toString();
            code = log.substring(log.indexOf(sent) + sent.length()).substring(0, 6);
        } finally {
            System.setOut(console);
        }
        // Typed once the countdown has ticked, as a person would: by then the screen has had the
        // reply to its code request, which it would otherwise take for the code's check.
        waitFor(() -> "00:59".equals(verify.binding.timerText.getText().toString()));
        verify.binding.codeInput.setText(code);
        verify.binding.submitButton.performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent newPassword = shadowOf(verify).getNextStartedActivity();
        assertEquals(NuevaContrasenaActivity.class.getName(), newPassword.getComponent().getClassName());

        NuevaContrasenaActivity screen = Robolectric.buildActivity(NuevaContrasenaActivity.class, newPassword).setup().get();
        screen.binding.emailInput.setText("Nueva2025x");
        screen.binding.passwordInput.setText("Nueva2025x");
        screen.binding.submitButton.performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = BackendSession.logIn("45678912", "Nueva2025x");
        assertEquals(MainActivity.class, main.getClass());
    }
}
