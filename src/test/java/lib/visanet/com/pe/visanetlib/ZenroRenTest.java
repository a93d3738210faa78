package lib.visanet.com.pe.visanetlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.ui.ZenroRenAuthorizationActivity;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ZenroRenTest {
    private static String endpoint = "http://127.0.0.1:9/";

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
        // A gateway that takes the connection and never answers, so that only the amount check can
        // close the screen while the test looks.
        try (ServerSocket silentGateway = new ServerSocket(0)) {
            endpoint = "http://127.0.0.1:" + silentGateway.getLocalPort() + "/";
            assertFalse(startPaymentScreen(12.34d).isFinishing());
        }

        // More than two decimals: the screen closes at once and reports the error to the caller,
        // also once the screen has set its Spanish locale (decimal comma).
        Locale.setDefault(new Locale("es", "PE"));
        ZenroRenAuthorizationActivity refused = startPaymentScreen(12.345d);
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        assertTrue(startPaymentScreen(12345678901d).isFinishing());
    }

    private static ZenroRenAuthorizationActivity startPaymentScreen(double amount) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(ZenroRen.ZENROREN_AMOUNT, amount);
        parameters.put(ZenroRen.ZENROREN_SECURITY_TOKEN, "token");
        parameters.put(ZenroRen.ZENROREN_ENDPOINT_URL, endpoint);
        ZenroRen.authorization(caller, parameters);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ZenroRenAuthorizationActivity.class, intent).create().get();
    }

    @Test
    public void luhnCheck() {
        assertTrue(VisaNetUIHelper.luhnCheck("4111111111111111"));
        assertTrue(VisaNetUIHelper.luhnCheck("378282246310005"));
        assertFalse(VisaNetUIHelper.luhnCheck("4111111111111112"));
        assertFalse(VisaNetUIHelper.luhnCheck("4111-1111-1111-1111"));
        assertFalse(VisaNetUIHelper.luhnCheck(""));
    }
}
