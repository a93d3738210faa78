package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.BackendSession;
import backend.BackendServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quadevio.miclaro.R;

import java.util.Base64;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The first start after a document log-in: Google user data, the onboarding, the plan's eSIM offer and the for-you page. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartScreensTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendSession.startBackend();
    }

    @After
    public void stopBackend() {
        BackendSession.stopBackend(backend);
    }

    @Test
    public void userDataThenOnboardingEndOnTheHome() {
        MainActivity main = logInFromLauncher();
        GoogleUserDataActivity userData = (GoogleUserDataActivity) next(main, GoogleUserDataActivity.class);
        RecyclerView items = userData.findViewById(R.id.listRecyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        userData.findViewById(R.id.btnListAction).performClick();
        assertTrue(userData.isFinishing());

        // The modal's broadcast reaches the home, which opens the coachmarks; each tap shows the next.
        CoachmarkActivity coachmarks = (CoachmarkActivity) next(main, CoachmarkActivity.class);
        for (int i = 0; i < 10 && !coachmarks.isFinishing(); i++) {
            View image = coachmarks.findViewById(R.id.iconFive_2d9);
            (image.getVisibility() == View.VISIBLE ? image : coachmarks.findViewById(R.id.iconFour_2d8)).performClick();
        }
        assertTrue(coachmarks.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void esimCardOpensItsQrCode() throws Exception {
        MainActivity main = logInFromLauncher();
        View[] card = new View[1];
        waitFor(() -> (card[0] = main.findViewById(R.id.headerIncludeView)) != null && card[0].getVisibility() == View.VISIBLE);
        card[0].performClick();
        Activity esim = next(main, ServicioeSIMActivity.class);

        assertTrue(((TextView) esim.findViewById(R.id.text_three)).getText().toString().contains("987654321"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) esim.findViewById(R.id.image_end)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        assertTrue(code.startsWith("LPA:1$smdp.service.example$"));

        esim.findViewById(R.id.list_linear_container).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(esim).getNextStartedActivity().getAction());
    }

    @Test
    public void forYouTabLoadsItsPageWithTheLinesTokenAndHandsItToThePage() {
        MainActivity main = logInFromLauncher();
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_for_you).performClick();
        WebView[] page = new WebView[1];
        waitFor(() -> (page[0] = main.findViewById(R.id.webView)) != null && shadowOf(page[0]).getLastLoadedUrl() != null);
        String url = shadowOf(page[0]).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://web.service.example/paraTi?token="));
        String claims = new String(Base64.getUrlDecoder().decode(url.substring(url.indexOf("token=") + 6).split("\\.")[1]));
        assertTrue(claims, claims.contains("\"45678912\"") && claims.contains("\"987654321\""));

        // Once the page has loaded, the token goes to its storage and the page is told.
        page[0].getWebChromeClient().onProgressChanged(page[0], 100);
        assertEquals("javascript:window.dispatchEvent(new Event('storage'));", shadowOf(page[0]).getLastLoadedUrl());
    }

    /** The launcher, then the log-in screen it opens, typed into and tapped as a user does. */
    private static MainActivity logInFromLauncher() {
        // A wifi connection: the splash fetches remote config only on wifi or mobile data.
        ConnectivityManager manager = (ConnectivityManager) BackendSession.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        LoginActivity login = (LoginActivity) next(splash, LoginActivity.class);
        Spinner documentTypes = login.findViewById(R.id.documentTypeSpinner);
        waitFor(() -> documentTypes.getAdapter() != null && documentTypes.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.documentNumberInput)).setText("45678912");
        ((EditText) login.findViewById(R.id.passwordInput)).setText("Clave2024");
        login.findViewById(R.id.loginButton).performClick();
        return (MainActivity) next(login, MainActivity.class);
    }

    /** Waits for `from` to start an activity of the given class (others are passed over) and builds it. */
    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(type.getName())) started[0] = intent;
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
