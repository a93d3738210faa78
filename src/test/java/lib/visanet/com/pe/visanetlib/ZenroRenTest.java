package lib.visanet.com.pe.visanetlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.testing.BackendSession;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadevio.miclaro.R;
import com.tortazo.threatmetrix.TMXProfiling;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;
import lib.visanet.com.pe.visanetlib.presentation.ui.ZenroRenAuthorizationActivity;
import lib.visanet.com.pe.visanetlib.presentation.ui.ZenroRenValidateActivity;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ZenroRenTest {

    @Test
    public void authorizationStoresParametersAndStartsThePaymentScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(ZenroRen.ZENROREN_CHANNEL, Channel.MOBILE);
        parameters.put(ZenroRen.ZENROREN_MERCHANT, "341198210");
        parameters.put(ZenroRen.ZENROREN_PURCHASE_NUMBER, "777");
        parameters.put(ZenroRen.ZENROREN_AMOUNT, 30.3d);
        Map<String, String> mdd = new HashMap<>();
        mdd.put("MDD21", "1");
        parameters.put(ZenroRen.ZENROREN_MDD, mdd);

        ZenroRen.authorization(caller, parameters, new VisaNetViewAuthorizationCustom());

        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(ZenroRen.ZENROREN_AUTHORIZATION, started.requestCode);
        assertEquals(ZenroRenAuthorizationActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(30.3d, started.intent.getDoubleExtra("amount", 0), 0);
        assertEquals("341198210", ZenroRenParameters.getMerchantId(caller));
        assertEquals("mobile", ZenroRenParameters.getChannel(caller));
        assertEquals("1", ZenroRenParameters.getMdds(caller).get("MDD21"));
    }

    @Test
    public void paymentScreenChecksTheAmountFormat() throws IOException {
        // The gateway stand-in answers the screens' calls before it stops, while the test looks
        // only at what the amount check did at once.
        BackendServer backend = BackendSession.startBackend();
        try {
            assertFalse(startPaymentScreen(12.34d).isFinishing());

            // More than two decimals: the screen closes at once and reports the error to the caller,
            // also once the screen has set its Spanish locale (decimal comma).
            Locale.setDefault(new Locale("es", "PE"));
            ZenroRenAuthorizationActivity refused = startPaymentScreen(12.345d);
            assertTrue(refused.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
            assertTrue(startPaymentScreen(12345678901d).isFinishing());
        } finally {
            BackendSession.stopBackend(backend);
        }
    }

    private static ZenroRenAuthorizationActivity startPaymentScreen(double amount) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(ZenroRen.ZENROREN_AMOUNT, amount);
        parameters.put(ZenroRen.ZENROREN_SECURITY_TOKEN, "token");
        ZenroRen.authorization(caller, parameters);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ZenroRenAuthorizationActivity.class, intent).create().get();
    }

    /** A calling app's payment with the merchant that offers Yape and cash: each channel reaches its result. */
    @Test
    public void yapeAndCashPaymentsReachTheirResults() throws Exception {
        BackendServer backend = BackendSession.startBackend();
        try {
            BackendSession.goOnline();
            ZenroRenAuthorizationActivity yape = startMerchantScreen(backend);
            // With Yape enabled the screen opens on the Yape form. Paid with the phone empty, the
            // field shows its error: it has no hint, so its line turns red. (The pay buttons ignore a
            // tap within a second of the last one.)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            yape.findViewById(R.id.pay_yape).performClick();
            VisaNetInputField phone = yape.findViewById(R.id.yape_phone_vi);
            assertEquals(Color.rgb(0xD3, 0x2F, 0x2F), phone.getSupportBackgroundTintList().getDefaultColor());
            type(yape, R.id.yape_phone_vi, "987654321");
            type(yape, R.id.yape_approval_vi, "123456");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            yape.findViewById(R.id.pay_yape).performClick();
            BackendSession.waitFor(yape::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(yape).getResultCode());
            assertTrue(shadowOf(yape).getResultIntent().getStringExtra("keySuccess").contains("\"BRAND\":\"yape\""));

            ZenroRenAuthorizationActivity cash = startMerchantScreen(backend);
            cash.findViewById(R.id.rb_payment_method_cash).performClick();
            type(cash, R.id.email_pago_efectivo_input, "lucia.ramos@mail.example");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            cash.findViewById(R.id.pay_pagoefectivo_button).performClick();
            BackendSession.waitFor(cash::isFinishing);
            assertTrue(shadowOf(cash).getResultIntent().getStringExtra("keySuccess").contains("\"cip\""));
        } finally {
            BackendSession.stopBackend(backend);
        }
    }

    /** A calling app's card validation: its access token travels with the key that encrypts the card. */
    @Test
    public void cardValidationReachesItsResult() throws Exception {
        BackendServer backend = BackendSession.startBackend();
        try {
            BackendSession.goOnline();
            JsonObject order = registerOrder(backend);
            String key = Base64.getEncoder().encodeToString("0123456789abcdef".getBytes(StandardCharsets.UTF_8));
            String iv = Base64.getEncoder().encodeToString("fedcba9876543210".getBytes(StandardCharsets.UTF_8));
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            Map<String, Object> parameters = new HashMap<>();
            parameters.put(ZenroRen.ZENROREN_CHANNEL, Channel.MOBILE);
            parameters.put(ZenroRen.ZENROREN_MERCHANT, "522591303");
            parameters.put(ZenroRen.ZENROREN_AMOUNT, 69.90d);
            parameters.put(ZenroRen.ZENROREN_SECURITY_TOKEN, "{\"accessToken\":\"" + order.get("tokenNiubiz").getAsString()
                    + "\",\"keys\":[{\"baseKey\":\"" + key + "\",\"iv\":\"" + iv + "\",\"token\":\"k1\"}]}");
            ZenroRen.validate(caller, parameters, new VisaNetViewValidateCustom());
            Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
            ZenroRenValidateActivity screen = Robolectric.buildActivity(ZenroRenValidateActivity.class, intent).setup().get();
            // The session token comes first, then the merchant configuration.
            BackendSession.waitFor(() -> ZenroRenStorage.getSessionToken(screen).length() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            type(screen, R.id.cardInput, "4111111111111112");
            // What the month and year pickers write.
            ((TextView) screen.findViewById(R.id.dateInputMM)).setText("12");
            ((TextView) screen.findViewById(R.id.dateInputYY)).setText("30");
            type(screen, R.id.cvvInput, "123");
            type(screen, R.id.nameInput, "Lucía");
            type(screen, R.id.lastNameInput, "Ramos Vega");
            type(screen, R.id.documentTypeInput, "DNI");
            type(screen, R.id.documentNumberInput, "45678912");
            type(screen, R.id.phoneInput, "987654321");
            type(screen, R.id.emailInput, "lucia.ramos@mail.example");
            // A number that fails the Luhn check is not sent: the screen stays open.
            screen.findViewById(R.id.registerButton).performClick();
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.isFinishing());
            ((TextView) screen.findViewById(R.id.cardInput)).setText("");
            type(screen, R.id.cardInput, "4111111111111111");
            screen.findViewById(R.id.registerButton).performClick();
            BackendSession.waitFor(screen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(shadowOf(screen).getResultIntent().getStringExtra("keySuccess").contains("\"ACTION_CODE\":\"000\""));
        } finally {
            BackendSession.stopBackend(backend);
        }
    }

    private static JsonObject registerOrder(BackendServer backend) throws IOException {
        String body = "{\"pagosRecibos\":{\"montoTotal\":69.90,\"listaDetalleDocumentos\":"
                + "[{\"listaDocumentos\":[{\"numero\":\"S001-00012345\"}]}]}}";
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + "/app/v5/pagos/registrar")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The app's back end registers an order; the caller hands its token to the SDK. */
    private static ZenroRenAuthorizationActivity startMerchantScreen(BackendServer backend) throws IOException {
        JsonObject order = registerOrder(backend);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(ZenroRen.ZENROREN_CHANNEL, Channel.MOBILE);
        parameters.put(ZenroRen.ZENROREN_MERCHANT, "522591304");
        parameters.put(ZenroRen.ZENROREN_PURCHASE_NUMBER, order.get("numeroOrdenMotor").getAsString());
        parameters.put(ZenroRen.ZENROREN_SECURITY_TOKEN, order.get("tokenNiubiz").getAsString());
        parameters.put(ZenroRen.ZENROREN_AMOUNT, 69.90d);
        parameters.put(ZenroRen.ZENROREN_SHOW_YAPE, true);
        ZenroRen.authorization(caller, parameters);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ZenroRenAuthorizationActivity screen = Robolectric.buildActivity(ZenroRenAuthorizationActivity.class, intent).setup().get();
        BackendSession.waitFor(() -> screen.findViewById(R.id.pay_yape).isShown());
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        for (char c : text.toCharArray()) {
            field.getText().insert(field.length(), String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void luhnCheck() {
        assertTrue(VisaNetUIHelper.luhnCheck("4111111111111111"));
        assertTrue(VisaNetUIHelper.luhnCheck("378282246310005"));
        assertFalse(VisaNetUIHelper.luhnCheck("4111111111111112"));
        assertFalse(VisaNetUIHelper.luhnCheck("4111-1111-1111-1111"));
        assertFalse(VisaNetUIHelper.luhnCheck(""));
    }

    /** A caller that gives a product id and a payment method keeps its product id. */
    @Test
    public void paymentMethodKeepsTheProductId() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(ZenroRen.ZENROREN_PRODUCT_ID, "P-01");
        parameters.put(ZenroRen.ZENROREN_PAYMENT_METHOD, "card");
        ZenroRen.authorization(caller, parameters);
        assertEquals("P-01", ZenroRenParameters.getProductId(caller));
    }

    /** A session on the production gateway (its endpoint given, as the app does) profiles under the production org id. */
    @Test
    public void productionEndpointProfilesUnderTheProductionOrgId() throws Exception {
        BackendServer backend = BackendSession.startBackend();
        try {
            BackendSession.goOnline();
            TMXProfiling.getInstance().init(null);
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            Map<String, Object> parameters = new HashMap<>();
            parameters.put(ZenroRen.ZENROREN_MERCHANT, "522591304");
            parameters.put(ZenroRen.ZENROREN_SECURITY_TOKEN, registerOrder(backend).get("tokenNiubiz").getAsString());
            parameters.put(ZenroRen.ZENROREN_AMOUNT, 69.90d);
            parameters.put(ZenroRen.ZENROREN_ENDPOINT_URL, "https://apiprod-nlb.vnforapps.com/");
            ZenroRen.authorization(caller, parameters);
            Robolectric.buildActivity(ZenroRenAuthorizationActivity.class, shadowOf(caller).getNextStartedActivityForResult().intent).setup();
            BackendSession.waitFor(() -> field(TMXProfiling.getInstance(), "config") != null);
            assertEquals("YOUR_PROD_ORG_ID", field(field(TMXProfiling.getInstance(), "config"), "orgId"));
        } finally {
            BackendSession.stopBackend(backend);
        }
    }

    /** A field of the profiling stand-in, which keeps its configuration to itself. */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
