package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import com.quadevio.miclaro.R;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password recovery from the launcher: the document's phone gets a code, the new password logs in and the old one is refused. */
@RunWith(RobolectricTestRunner.class)
public class RecuperarClaveScreenTest extends BackendTest {

    @After
    public void release() {
        Launcher.releaseBackend();
    }

    @Test
    public void recoveredPasswordLogsInAndTheOldOneIsRefused() {
        ByteArrayOutputStream printed = Launcher.captureBackend();
        LoginActivity login = Launcher.openLogin();
        login.findViewById(R.id.forgotPasswordButton).performClick();
        RecuperarClaveActivity recover = (RecuperarClaveActivity) Launcher.next(login, RecuperarClaveActivity.class);
        waitFor(() -> recover.documentsLoaded);
        // The document spinner reports its first selection (DNI, 8 digits) on a layout pass.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A full DNI starts the lookup of the user's phones and e-mail by itself; SMS is the checked choice.
        ((EditText) recover.findViewById(R.id.input_edit)).setText("45678912");
        Spinner phones = recover.findViewById(R.id.included_four).findViewById(R.id.spinner);
        waitFor(() -> phones.getAdapter() != null);
        phones.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(BackendSession.app()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        recover.findViewById(R.id.button).performClick();
        VerificarSMSActivity verify = (VerificarSMSActivity) Launcher.next(recover, VerificarSMSActivity.class);
        String code = Launcher.sent(printed, "for 002-45678912: code ", 1);
        // Typed once the countdown has ticked, as a person would: by then the screen has had the
        // reply to its code request, which it would otherwise take for the code's check.
        // The countdown runs on a real-time Timer: "00:59" stands for one second only, which a busy machine can miss.
        waitFor(() -> verify.binding.timerText.getText().toString().matches("00:[1-5]\\d"));
        verify.binding.codeInput.setText(code);
        verify.binding.submitButton.performClick();
        Activity screen = Launcher.next(verify, NuevaContrasenaActivity.class);

        ((EditText) screen.findViewById(R.id.et_email)).setText("Nueva2025x");
        ((EditText) screen.findViewById(R.id.et_password)).setText("Nueva2025");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_version).getVisibility());
        ((EditText) screen.findViewById(R.id.et_password)).setText("Nueva2025x");
        screen.findViewById(R.id.bt_submit).performClick();
        Activity again = Launcher.next(screen, LoginActivity.class);
        waitFor(() -> ((Spinner) again.findViewById(R.id.documentTypeSpinner)).getCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        TextView passwordError = again.findViewById(R.id.passwordErrorText);
        Launcher.logIn(again, "45678912", "Clave2024");
        waitFor(() -> passwordError.getVisibility() == View.VISIBLE);
        assertEquals("La contraseña no es válida", passwordError.getText().toString());
        Launcher.logIn(again, "45678912", "Nueva2025x");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
