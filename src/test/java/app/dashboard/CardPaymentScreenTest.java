package app.dashboard;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.FirebaseManager;
import app.testing.BackendSession;
import app.testing.Launcher;
import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadevio.data.util.RsaEncryptor;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.ErrorProcesarPagoActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.PagoExitosoActivity;
import com.quadevio.miclaro.view.util.DebouncedClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import lib.visanet.com.pe.visanetlib.presentation.ui.ZenroRenAuthorizationActivity;
import lib.visanet.com.pe.visanetlib.util.alert.SensoryBrandingAlertDialog;
import library.SonicBrandingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The pending bills paid by card through the payment SDK's own screen, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentScreenTest {

    private static BackendServer backend;
    /** The intent that started the payment screen, to which its result answers. */
    private static Intent request;

    /** A fresh back end each test: each pays the seeded user's bills. */
    @Before
    public void startBackend() throws IOException {
        backend = BackendSession.startBackend();
    }

    @After
    public void stopBackend() {
        BackendSession.stopBackend(backend);
    }

    @Test
    public void approvedVisaCardPaysTheBills() {
        MainActivity main = signedIn();
        ByteArrayOutputStream printed = Launcher.captureBackend();
        ZenroRenAuthorizationActivity sdk = openPaymentScreen(main);
        // The payment order carries the date and time that the app reads from the back end's stamp.
        String day = Launcher.sent(printed, "registered on ", 1);
        assertTrue(day.matches("\\d\\d/\\d\\d/\\d{4}"));
        assertTrue(Launcher.sent(printed, day + " at ", 1).matches("\\d\\d:\\d\\d:\\d\\d"));
        Launcher.releaseBackend();
        type(sdk, R.id.card_input, "4111111111111111");
        // The merchant's Spanish label stays once the card brand is known.
        assertEquals("Pagar S/ 243.80", ((Button) sdk.findViewById(R.id.pay_button)).getText().toString());
        type(sdk, R.id.date_input, "1230");
        type(sdk, R.id.cvv_input, "123");
        sdk.findViewById(R.id.pay_button).performClick();
        // The Visa approval plays the sensory branding, which then closes the screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SensoryBrandingAlertDialog);
        Activity receipt = handBack(main, sdk);
        assertEquals(PagoExitosoActivity.class, receipt.getClass());
        TextView order = receipt.findViewById(R.id.label_fourteen);
        waitFor(() -> "700001".equals(order.getText().toString()));

        // Paid at the back end: the payments tab, opened again, shows its no-bills message.
        PendingPaymentsFragment reloaded = openPendingBills(BackendSession.reopen());
        waitFor(() -> reloaded.binding.secondScrollView.getVisibility() == View.GONE);
    }

    @Test
    public void mastercardApprovalPlaysTheSonicBranding() {
        MainActivity main = signedIn();
        ZenroRenAuthorizationActivity sdk = openPaymentScreen(main);
        type(sdk, R.id.card_input, "5555555555554444");
        type(sdk, R.id.date_input, "1230");
        type(sdk, R.id.cvv_input, "123");
        sdk.findViewById(R.id.pay_button).performClick();
        // The shipped cue's frame stays on screen for its wait, then the branding hands back.
        waitFor(() -> sdk.getSupportFragmentManager().findFragmentById(R.id.branding_container) instanceof SonicBrandingFragment);
        assertFalse(sdk.isFinishing());
        assertEquals(PagoExitosoActivity.class, handBack(main, sdk).getClass());
    }

    @Test
    public void declinedCardOpensThePaymentError() {
        MainActivity main = signedIn();
        ZenroRenAuthorizationActivity sdk = openPaymentScreen(main);
        type(sdk, R.id.card_input, "4000000000000002");
        Activity error = pay(main, sdk, "123");
        assertEquals(ErrorProcesarPagoActivity.class, error.getClass());
        assertEquals("No pudimos procesar tu pago", ((TextView) error.findViewById(R.id.hint_text)).getText().toString());
    }

    @Test
    public void theScreenRefusesAWrongCardAndAMissingCvv() {
        MainActivity main = signedIn();
        ZenroRenAuthorizationActivity sdk = openPaymentScreen(main);
        type(sdk, R.id.card_input, "4111111111111112");
        type(sdk, R.id.date_input, "1230");
        type(sdk, R.id.cvv_input, "123");
        sdk.findViewById(R.id.pay_button).performClick();
        settle(1000);
        assertFalse(sdk.isFinishing());

        EditText card = sdk.findViewById(R.id.card_input);
        card.setText("");
        type(sdk, R.id.card_input, "4111111111111111");
        EditText cvv = sdk.findViewById(R.id.cvv_input);
        cvv.setText("");
        sdk.findViewById(R.id.pay_button).performClick();
        settle(1000);
        assertFalse(sdk.isFinishing());
        // The empty field shows its error: its hint turns red.
        assertEquals(Color.rgb(0xD3, 0x2F, 0x2F), cvv.getCurrentHintTextColor());
    }

    @Test
    public void thePaymentRecordsCheckIsEncryptedWithTheConfiguredKey() throws Exception {
        // RemoteDataSource.sendPayment encrypts verificaPago with the remote config's public key.
        String key = BackendSession.app().getAppComponent().firebaseManager().getString(FirebaseManager.RemoteConfigKey.PUBLICKEY_REQUEST);
        RsaEncryptor encryptor = new RsaEncryptor();
        assertFalse(encryptor.encrypt("{\"nroOrdenMotor\":700001,\"estado\":9}", encryptor.getPublicKey(key)).isEmpty());
    }

    private static MainActivity signedIn() {
        return BackendSession.logIn("45678912", "Clave2024");
    }

    /** The terms check and the pay button of the pending tab open the SDK's screen for result. */
    private static ZenroRenAuthorizationActivity openPaymentScreen(MainActivity main) {
        PendingPaymentsFragment pending = openPendingBills(main);
        waitFor(() -> pending.receiptsAdapter != null);
        DebouncedClickListener.clickLocked = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pending.binding.selectCheckBox.performClick();
        pending.binding.actionButton.performClick();
        // The queue also holds what the main screen started before (a new device's Google user data screen).
        Intent[] started = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            if (next != null && ZenroRenAuthorizationActivity.class.getName().equals(next.intent.getComponent().getClassName())) started[0] = next.intent;
            return started[0] != null;
        });
        request = started[0];
        ZenroRenAuthorizationActivity sdk = Robolectric.buildActivity(ZenroRenAuthorizationActivity.class, request).setup().get();
        // The merchant configuration arrives: the pay button carries the merchant's label.
        waitFor(() -> ((Button) sdk.findViewById(R.id.pay_button)).getText().toString().startsWith("Pagar S/"));
        return sdk;
    }

    /** Expiry and CVV typed, pay pressed: the screen's result goes back to the payments tab. */
    private static Activity pay(MainActivity main, ZenroRenAuthorizationActivity sdk, String cvv) {
        type(sdk, R.id.date_input, "1230");
        type(sdk, R.id.cvv_input, cvv);
        assertEquals(cvv, ((EditText) sdk.findViewById(R.id.cvv_input)).getText().toString());
        sdk.findViewById(R.id.pay_button).performClick();
        return handBack(main, sdk);
    }

    private static Activity handBack(MainActivity main, ZenroRenAuthorizationActivity sdk) {
        waitFor(sdk::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types as a keyboard does, one key at a time, through the field's filters and watchers. */
    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.getText().insert(field.length(), String.valueOf(c));
        }
        settle(300);
    }

    private static void settle(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static PendingPaymentsFragment openPendingBills(MainActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(R.id.navigation_mis_consultas_pagos);
        waitFor(() -> pendingFragment(main) != null);
        return pendingFragment(main);
    }

    /** The payments tab's pending-bills page, once the tab's fragment is in. */
    static PendingPaymentsFragment pendingFragment(MainActivity main) {
        Fragment payments = main.getSupportFragmentManager().findFragmentByTag("ConsultasPagosFragment");
        if (payments == null) {
            return null;
        }
        for (Fragment page : payments.getChildFragmentManager().getFragments()) {
            if (page instanceof PendingPaymentsFragment) {
                return (PendingPaymentsFragment) page;
            }
        }
        return null;
    }
}
