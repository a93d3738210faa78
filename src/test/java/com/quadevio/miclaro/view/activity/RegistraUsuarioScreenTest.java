package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import com.quadevio.miclaro.R;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Registration from the launcher, by SMS code and by the e-mail's link, for the seed's document with no account. */
@RunWith(RobolectricTestRunner.class)
public class RegistraUsuarioScreenTest extends BackendTest {

    @After
    public void release() {
        Launcher.releaseBackend();
    }

    /** The log-in screen's Registrarme, the document typed: its contacts are offered. */
    private static Activity openRegistration() {
        LoginActivity login = Launcher.openLogin();
        login.findViewById(R.id.registerButton).performClick();
        Activity register = Launcher.next(login, RegistraUsuarioActivity.class);
        ((EditText) register.findViewById(R.id.detail_input_edit)).setText("70112233");
        waitFor(() -> register.findViewById(R.id.included_four).getVisibility() == View.VISIBLE);
        return register;
    }

    @Test
    public void smsCodeThenPasswordAndAcceptedTermsCreateTheAccount() {
        ByteArrayOutputStream printed = Launcher.captureBackend();
        Activity register = openRegistration();
        shadowOf(BackendSession.app()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        register.findViewById(R.id.first_button).performClick();
        VerificarSMSActivity verify = (VerificarSMSActivity) Launcher.next(register, VerificarSMSActivity.class);
        String code = Launcher.sent(printed, "SMS to 956781234 for 002-70112233: code ", 1);
        // The countdown runs on a real-time Timer: "00:59" stands for one second only, which a busy machine can miss.
        waitFor(() -> verify.binding.timerText.getText().toString().matches("00:[1-5]\\d"));
        verify.binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        verify.binding.submitButton.performClick();
        waitFor(() -> verify.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("El código ingresado no es válido o ha vencido", verify.binding.errorText.getText().toString());
        verify.binding.codeInput.setText(code);
        verify.binding.submitButton.performClick();
        Activity form = Launcher.next(verify, VerificarPreviaSMSActivity.class);
        // The accepted code closes the code screen's loading, which would hold it on the way back.
        assertFalse(verify.progressDialog11.isShowing());

        ((EditText) form.findViewById(R.id.emailInput)).setText("jorge.nuevo@mail.example");
        ((EditText) form.findViewById(R.id.passwordInput)).setText("Jorge2025x");
        ((EditText) form.findViewById(R.id.confirmInput)).setText("Jorge2025x");
        View submit = form.findViewById(R.id.submitButton);
        assertFalse(submit.isEnabled());
        // Accepting the terms in their dialog checks the box and enables submit.
        form.findViewById(R.id.termsLink).performClick();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.findViewById(android.R.id.message)).getText().toString().startsWith("Política de privacidad"));
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(submit.isEnabled());
        submit.performClick();
        MainActivity main = BackendSession.startedBy(form, MainActivity.class);

        assertEquals(MainActivity.class, BackendSession.logIn(BackendSession.logOut(main), "70112233", "Jorge2025x").getClass());
    }

    @Test
    public void theEmailsLinkVerifiesTheAddressAndAnOlderLinkHasExpired() {
        ByteArrayOutputStream printed = Launcher.captureBackend();
        Activity register = openRegistration();
        register.findViewById(R.id.firstRadio).performClick();
        register.findViewById(R.id.first_button).performClick();
        String first = Launcher.sent(printed, "for 002-70112233: link ", 1);
        // Asked again: the new e-mail's link replaces the first one.
        ((EditText) register.findViewById(R.id.detail_input_edit)).setText("7011223");
        ((EditText) register.findViewById(R.id.detail_input_edit)).setText("70112233");
        waitFor(() -> register.findViewById(R.id.included_four).getVisibility() == View.VISIBLE);
        register.findViewById(R.id.firstRadio).performClick();
        register.findViewById(R.id.first_button).performClick();
        String second = Launcher.sent(printed, "for 002-70112233: link ", 2);

        Activity expired = openLink(first);
        TextView message = expired.findViewById(R.id.textDetailsValue);
        waitFor(() -> expired.findViewById(R.id.layoutCallToAction).getVisibility() == View.VISIBLE);
        assertEquals("Tuvimos un problema al verificar tu correo,\n Inténtalo nuevamente", message.getText().toString());

        Activity verified = openLink(second);
        waitFor(() -> verified.findViewById(R.id.layoutDetails).getVisibility() == View.VISIBLE);
        assertEquals("jorge.salazar@mail.example", ((TextView) verified.findViewById(R.id.textDetailsLabel)).getText().toString());
        verified.findViewById(R.id.btnDisplayAction).performClick();
        Intent next = shadowOf(verified).getNextStartedActivity();
        assertEquals(VerificarPreviaSMSActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("70112233", next.getStringExtra("nroDocumento"));
        assertTrue(next.getBooleanExtra("isEmail", false));
    }

    /** Opens a link as the system does: the manifest's filter picks the screen. */
    private static Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = BackendSession.app().getPackageManager().resolveActivity(view, 0);
        assertEquals(VerificarEmailActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(VerificarEmailActivity.class, view).setup().get();
    }
}
