package com.quadevio.miclaro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.config.ConfigProvider;
import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;
import backend.BackendServer;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app starts and its launcher, the splash, routes a device with no session to log-in; with a
 * session, a notification's tap (the launcher intent with a section link) opens that section; the
 * remote config's switches, or the back end's authenticate codes 2 and 3, open the maintenance screen or the forced
 * update; with no connection, or a network without internet, it shows the connection error, whose retry starts it again.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends BackendTest {

    @Test
    public void withoutSessionTheSplashOpensLogin() throws InterruptedException {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());

        BackendSession.goOnline();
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

    @Test
    public void withSessionANotificationTapOpensItsSection() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        BackendSession.logIn("45678912", "Clave2024");

        Intent tap = new Intent(app, SplashScreenActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://miclaro.example/app/recibos"));
        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigation);
        await(() -> navigation.getSelectedItemId() == R.id.navigation_mis_consultas_pagos);
    }

    @Test
    public void withSessionADirectDebitTapOpensHome() throws InterruptedException {
        BackendSession.logIn("45678912", "Clave2024");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://miclaro.example/app/debitoautomatico"));
        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        // The main screen's own session reads the token the log-in stored (it read null and threw).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigation);
        await(() -> navigation.getSelectedItemId() == R.id.navigation_home);
    }

    @Test
    public void withoutConnectionTheSplashShowsTheConnectionErrorWhoseRetryStartsAgain() throws InterruptedException {
        BackendSession.goOnline();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ConectionErrorActivity error = Robolectric.buildActivity(ConectionErrorActivity.class, next(ConectionErrorActivity.class)).setup().get();
        assertEquals("Reintentar", ((android.widget.TextView) error.findViewById(R.id.btnPrimary)).getText().toString());

        shadowOf(manager).setActiveNetworkInfo(connected);
        error.findViewById(R.id.btnPrimary).performClick();
        Robolectric.buildActivity(SplashScreenActivity.class, next(SplashScreenActivity.class)).setup();
        next(LoginActivity.class);
    }

    @Test
    public void onANetworkWithoutInternetTheSplashShowsSinConexion() throws InterruptedException {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifiOnly = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiOnly).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifiOnly);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ConectionErrorActivity error = Robolectric.buildActivity(ConectionErrorActivity.class, next(ConectionErrorActivity.class)).setup().get();
        assertTrue(BackendSession.shows(error, "Sin conexión"));
    }

    @After
    public void defaultSwitches() throws ReflectiveOperationException {
        setRemote("miclaro_var_activar_update_forzoso", "false");
        setRemote("miclaro_var_activar_mantenimiento", "false");
    }

    @Test
    public void remoteSwitchesOpenForcedUpdateAndMaintenanceFirst() throws Exception {
        setRemote("miclaro_var_activar_update_forzoso", "true");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, next(UpdateActivity.class)).setup().get();
        assertEquals("Actualizar", ((android.widget.TextView) update.findViewById(R.id.btnAction)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.titleTv).getVisibility());

        setRemote("miclaro_var_activar_mantenimiento", "true");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        MaintenanceActivity maintenance = Robolectric.buildActivity(MaintenanceActivity.class, next(MaintenanceActivity.class)).setup().get();
        maintenance.findViewById(R.id.closeButton).performClick();
        assertTrue(maintenance.isFinishing());
    }

    @Test
    public void authenticateCodesTwoAndThreeOpenMaintenanceAndForcedUpdate() throws Exception {
        MaintenanceActivity maintenance = (MaintenanceActivity) launchOnAppStatus(2, MaintenanceActivity.class);
        assertTrue(BackendSession.shows(maintenance, "Estamos en mantenimiento"));
        UpdateActivity update = (UpdateActivity) launchOnAppStatus(3, UpdateActivity.class);
        assertTrue(BackendSession.shows(update, "¡Actualiza tu app!"));
        assertTrue(BackendSession.shows(update, "Hay una nueva versión disponible. Descárgala para seguir usando el app."));
        assertEquals("https://store.example/app", update.getIntent().getStringExtra("url_market"));
    }

    /** The launcher against a back end whose seed's config.appStatus answers authenticate with the given code. */
    private static android.app.Activity launchOnAppStatus(int code, Class<? extends android.app.Activity> screen) throws Exception {
        Path seed = Files.createTempDirectory("seed");
        Files.copy(Paths.get("stubs/backend/placeholder.png"), seed.resolve("placeholder.png"));
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        Files.write(seed.resolve("seed.json"), text.replace("\"appStatus\": {\"codigo\": 0", "\"appStatus\": {\"codigo\": " + code).getBytes(StandardCharsets.UTF_8));
        BackendServer status = BackendServer.start(0, seed.resolve("seed.json"));
        System.setProperty(ConfigProvider.BACKEND_PROPERTY, "http://127.0.0.1:" + status.port() + "/");
        try {
            BackendSession.goOnline();
            return Launcher.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), screen);
        } finally {
            BackendSession.awaitWork();
            status.stop();
            System.setProperty(ConfigProvider.BACKEND_PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        }
    }

    /** A value the config server would send, over the app's defaults. */
    @SuppressWarnings("unchecked")
    private static void setRemote(String key, String value) throws ReflectiveOperationException {
        ((AndroidApplication) RuntimeEnvironment.getApplication()).getAppComponent().firebaseManager();
        java.lang.reflect.Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
        values.setAccessible(true);
        ((Map<String, String>) values.get(FirebaseRemoteConfig.getInstance())).put(key, value);
    }

    /** The started activities (of any screen) up to the first of the given class. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(screen.getName())) found[0] = started;
            return found[0] != null;
        });
        return found[0];
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
