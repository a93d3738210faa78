package app.shield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quadevio.miclaro.R;
import com.valdafen.ss2_android_sdk.activity.BlockActivity;
import com.valdafen.ss2_android_sdk.activity.view.CaptchaSolverActivity;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShieldInterceptorTest {

    @Test
    public void blockVerdictOpensTheBlockScreenAndHoldsLaterRequests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{}").addHeader("uzmcr", "7"));
            server.start();
            new ShieldSdk.Builder(app).setSubscriberId("sub").setShieldSecret("secret")
                    .setServiceUrl(server.url("/").toString()).build();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ShieldInterceptor()).build();

            client.newCall(new Request.Builder().url(server.url("/api/lines")).build()).execute().close();

            RecordedRequest sent = server.takeRequest();
            assertEquals("And 5.1.5", sent.getHeader("zpst"));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(BlockActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(ShieldSdk.getInstance().isEnabled());
            try {
                client.newCall(new Request.Builder().url(server.url("/api/lines")).build()).execute();
                fail("a request left while the block screen shows");
            } catch (IOException expected) {
                assertEquals(1, server.getRequestCount());
            }
        }
    }

    /** A challenge verdict opens the captcha; its start button and tick box solve it and requests flow again. */
    @Test
    public void challengeVerdictOpensTheCaptchaThatItsControlsSolve() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{}").addHeader("uzmcr", "2"));
            for (int i = 0; i < 5; i++) {
                server.enqueue(new MockResponse().setBody("{}"));
            }
            server.start();
            new ShieldSdk.Builder(app).setSubscriberId("sub").setShieldSecret("secret")
                    .setServiceUrl(server.url("/").toString()).build();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ShieldInterceptor()).build();

            client.newCall(new Request.Builder().url(server.url("/api/lines")).build()).execute().close();

            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(CaptchaSolverActivity.class.getName(), started.getComponent().getClassName());
            CaptchaSolverActivity captcha = Robolectric.buildActivity(CaptchaSolverActivity.class, started).setup().get();
            View start = captcha.findViewById(R.id.startButton);
            assertTrue(start.isShown());
            start.performClick();
            assertTrue(captcha.findViewById(R.id.checkboxContainer).isShown());
            captcha.findViewById(R.id.checkboxContainer).performClick();

            assertTrue(captcha.isFinishing());
            assertFalse(ShieldSdk.getInstance().isEnabled());
            client.newCall(new Request.Builder().url(server.url("/api/lines")).build()).execute().close();
        }
    }
}
