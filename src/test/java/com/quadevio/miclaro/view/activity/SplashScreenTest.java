package com.quadevio.miclaro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.quadevio.miclaro.AndroidApplication;

import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts and its launcher, the splash, routes a device with no session to log-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0, Path.of("stubs/backend/seed.json"));
        System.setProperty("miclaro.backend", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("miclaro.backend");
        backend.stop();
    }

    @Test
    public void withoutSessionTheSplashOpensLogin() throws InterruptedException {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            assertTrue("the splash did not route on", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
