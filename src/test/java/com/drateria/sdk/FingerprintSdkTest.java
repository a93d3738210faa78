package com.drateria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drateria.sdk.authenticator.certificate.CertificateAuthenticatorActivity;
import com.drateria.sdk.authenticator.certificate.CertificateAuthenticatorRequestOptions;
import com.drateria.sdk.authenticator.pin.LocalPinCredentialManager;
import com.drateria.sdk.authenticator.pin.PinAuthenticatorProvider;
import com.drateria.sdk.authenticator.pin.PinPrompt;
import com.drateria.sdk.core.authenticator.pin.PinAuthenticator;
import com.drateria.sdk.core.credential.pin.PinCredentialManager;
import com.drateria.sdk.fourf.VeridiumSDKFourFInitializer;
import com.drateria.sdk.licensing.exception.LicenseException;

import com.quadevio.miclaro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import app.testing.BackendSession;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintSdkTest {

    /** The licence check stays in force: no licence string initialises the SDK. */
    @Test
    public void initWithLicenceFailsWithLicenseException() {
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(LicenseException.class,
                () -> VeridiumSDK.init(context, "SDK-LICENCE", new VeridiumSDKFourFInitializer()));
        assertThrows(LicenseException.class, VeridiumSDK::getSingleton);
    }

    /** A correct PIN verifies; each wrong one counts a try, and after five the PIN is locked. */
    @Test
    public void pinVerifyCountsDownWrongTries() {
        PinCredentialManager manager = new LocalPinCredentialManager(RuntimeEnvironment.getApplication());
        assertEquals(0, manager.enroll("PIN", "4821", null));
        assertEquals(PinCredentialManager.STATUS_SUCCESS, manager.verify("PIN", "4821"));
        for (int i = 0; i < 5; i++) {
            assertEquals(PinCredentialManager.STATUS_OPERATION_DENIED, manager.verify("PIN", "0000"));
        }
        assertEquals(PinCredentialManager.STATUS_LOCKOUT, manager.verify("PIN", "4821"));
    }

    /**
     * The PIN prompt as an app shows it: a PIN typed twice on its keypad (with a digit erased) is
     * enrolled; a wrong PIN is refused with the prompt's message, the right one verifies.
     */
    @Test
    public void pinTypedOnTheKeypadEnrolsAndVerifies() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PinAuthenticatorProvider provider = new PinAuthenticatorProvider(host, new LocalPinCredentialManager(host));
        List<String> outcomes = new ArrayList<>();
        PinAuthenticator enrol = provider.getAuthenticator(host, new PinPrompt.PromptInfo.Builder()
                .setSubtitle("Crea tu PIN").setConfirmationSubtitle("Repite tu PIN")
                .setPinLengthHint(4).setRequireConfirmation(true).build());
        enrol.register(null, Runnable::run, new PinAuthenticator.RegistrationCallback() {
            @Override
            public void onEnrollmentSucceeded() {
                outcomes.add("enrolled");
            }
        });
        View prompt = prompt(host);
        type(prompt, "489");
        prompt.findViewById(R.id.key_erase).performClick();
        type(prompt, "21");
        BackendSession.waitFor(() -> "Repite tu PIN".equals(text(prompt(host), R.id.subtitle)));
        type(prompt(host), "4821");
        BackendSession.waitFor(() -> outcomes.contains("enrolled"));

        PinAuthenticator check = provider.getAuthenticator(host,
                new PinPrompt.PromptInfo.Builder().setSubtitle("Ingresa tu PIN").setPinLengthHint(4).build());
        check.authenticate(null, Runnable::run, new PinAuthenticator.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(PinAuthenticator.AuthenticationResult result) {
                outcomes.add("verified");
            }

            @Override
            public void onAuthenticationFailed() {
                outcomes.add("refused");
            }
        });
        type(prompt(host), "1111");
        BackendSession.waitFor(() -> outcomes.contains("refused"));
        assertEquals(host.getString(R.string.drateria_pin_validation_error_message), text(prompt(host), R.id.error_message));
        type(prompt(host), "4821");
        BackendSession.waitFor(() -> outcomes.contains("verified"));
    }

    /** A host app asks for the security key on a phone with no NFC: the prompt says so and offers USB. */
    @Test
    public void securityKeyPromptOnAPhoneWithoutNfc() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        Intent request = new Intent(RuntimeEnvironment.getApplication(), CertificateAuthenticatorActivity.class)
                .setAction("com.drateria.sdk.AUTHENTICATE")
                .putExtra("com.drateria.authenticator.certificate.REQUEST_OPTIONS",
                        new CertificateAuthenticatorRequestOptions(null, new byte[]{1}, 30000).toBundle());
        Robolectric.buildActivity(CertificateAuthenticatorActivity.class, request).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Este teléfono no tiene NFC. Conecta tu llave de seguridad por USB", message.getText().toString());
    }

    private static View prompt(FragmentActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("com.drateria.sdk.authenticator.pin.PROMPT");
        return shown.getDialog().getWindow().getDecorView();
    }

    private static String text(View prompt, int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    /** Taps the keys in PinCodeView's order: 1 to 9, erase, 0, confirm. */
    private static void type(View prompt, String digits) {
        ViewGroup keys = prompt.findViewById(R.id.keyboard);
        for (char digit : digits.toCharArray()) {
            keys.getChildAt(digit == '0' ? 10 : digit - '1').performClick();
        }
    }
}
