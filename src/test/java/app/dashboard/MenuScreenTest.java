package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.FrameLayout;

import app.analytics.FirebaseManager;
import app.config.ConfigProvider;
import app.presentation.AppSession;
import app.presenter.ValidationPresenter;
import app.view.DeleteAccountView;
import backend.BackendServer;

import com.google.gson.JsonParser;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The menu's notification inbox and account deletion against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty(ConfigProvider.BACKEND_PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(ConfigProvider.BACKEND_PROPERTY);
        backend.stop();
    }

    @Test
    public void inboxShowsTheLineNotificationsAndLowersTheUnreadCount() throws IOException {
        assertEquals(2, unreadCount("987654321"));
        MainActivity main = app.testing.BackendSession.logInByNumber("987654321");
        // The home's bell, once the dashboard has loaded the line.
        android.view.View[] bell = new android.view.View[1];
        waitFor(() -> (bell[0] = shown(main.getWindow().getDecorView(), R.id.notificationsButton)) != null);
        bell[0].performClick();
        BandejaNotificacionesFragment[] inbox = new BandejaNotificacionesFragment[1];
        waitFor(() -> (inbox[0] = (BandejaNotificacionesFragment) main.getSupportFragmentManager()
                .findFragmentByTag("BandejaNotificacionesFragment")) != null
                && inbox[0].earlierNotifications.size() + inbox[0].laterNotifications.size() == 3);

        // The line's two unread notifications and the owner's read one; another line's is left out.
        Set<String> uids = new TreeSet<>();
        List<BandejaNotificacion.Notificacion> shown = new ArrayList<>(inbox[0].earlierNotifications);
        shown.addAll(inbox[0].laterNotifications);
        for (BandejaNotificacion.Notificacion notification : shown) {
            uids.add(notification.getUid());
        }
        assertEquals(Set.of("ntf-001", "ntf-002", "ntf-003"), uids);

        // Showing them marks the unread ones as seen on the back end.
        waitFor(() -> unreadCount("987654321") == 0);

        // Opening this week's notification, once a layout pass has laid its row out, marks it read there.
        main.getWindow().getDecorView().requestLayout();
        app.testing.BackendSession.waitFor(() -> inbox[0].binding.earlierRecycler.getChildCount() > 0);
        android.view.View row = inbox[0].binding.earlierRecycler.getChildAt(0);
        String uid = inbox[0].earlierNotifications.get(0).getUid();
        long now = android.os.SystemClock.uptimeMillis();
        inbox[0].binding.earlierRecycler.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, row.getTop() + 10, 0));
        inbox[0].binding.earlierRecycler.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, row.getTop() + 10, 0));
        app.testing.BackendSession.waitFor(() -> "LEIDO".equals(status("987654321", uid)));
    }

    /** The shown view with the given id under root, if any. */
    private static android.view.View shown(android.view.View root, int id) {
        if (!root.isShown()) return null;
        if (root.getId() == id) return root;
        if (!(root instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = shown(((android.view.ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The back end's status of one of the line's notifications. */
    private static String status(String line, String uid) {
        String body = "{\"identifier\":\"" + line + "\",\"type\":\"PHONE_NUMBER\"}";
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + backend.port() + "/notificaciones/v2/mobile/bandeja")
                .post(RequestBody.create(body, MediaType.parse("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (com.google.gson.JsonElement message : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("messages")) {
                if (uid.equals(message.getAsJsonObject().get("uid").getAsString())) return message.getAsJsonObject().get("status").getAsString();
            }
            return "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void accountIsDeletedOnlyWhenTheBackEndAnswersSixteen() {
        Usuario user = new Usuario();
        user.setSesionFull(true);
        user.setTokenId("token");
        startSession(user);
        ValidationPresenter presenter = app().getAppComponent().validationPresenter();
        List<String> outcomes = new ArrayList<>();
        presenter.setView(new DeleteAccountView() {
            @Override public void showProgress() { }
            @Override public void hideProgress() { }
            @Override public void showDeleteConfirmation() { outcomes.add("deleted"); }
            @Override public void showDeleteError() { outcomes.add("error"); }
        });

        presenter.validate("pagos@andina.example", "001", "20512345678");
        waitFor(() -> outcomes.size() == 1);
        // The account is gone now, so a second request is refused.
        presenter.validate("pagos@andina.example", "001", "20512345678");
        waitFor(() -> outcomes.size() == 2);

        assertEquals(List.of("deleted", "error"), outcomes);
    }

    @Test
    public void liteTabsAreTheMainScreensOwnAndAPrepaidLineHasNoPayments() {
        for (String type : new String[] {"postpago", "prepago"}) {
            Usuario user = new Usuario();
            user.setTipoCliente(type);
            android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
            BottomNavigationView navigation = new BottomNavigationView(activity);
            ViewUtils.setupMenuContainer(user, navigation, new FrameLayout(activity), null, activity);
            ViewUtils.configureBottomNav(false, type, navigation, activity, "");
            List<Integer> shown = new ArrayList<>();
            for (int i = 0; i < navigation.getMenu().size(); i++) {
                if (navigation.getMenu().getItem(i).isVisible()) shown.add(navigation.getMenu().getItem(i).getItemId());
            }
            List<Integer> expected = new ArrayList<>(List.of(R.id.navigation_home, R.id.navigation_purchase,
                    R.id.navigation_mis_consultas_pagos, R.id.navigation_more));
            if (type.equals("prepago")) expected.remove((Integer) R.id.navigation_mis_consultas_pagos);
            assertEquals(type, expected, shown);
        }
    }

    private static AndroidApplication app() {
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    /** The session the splash leaves behind on a connected device: the app's API credentials and the logged-in user. */
    private static void startSession(Usuario user) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        FirebaseManager config = app().getAppComponent().firebaseManager();
        Credentials credentials = new Credentials();
        credentials.setUserApiName(config.getString(FirebaseManager.RemoteConfigKey.USERAPINAME));
        credentials.setUserApiPassword(config.getString(FirebaseManager.RemoteConfigKey.USERAPIPASSWORD));
        AppSession session = new AppSession(app().getAppComponent().sessionStorage());
        session.setCredentials(credentials);
        session.setUser(user);
    }

    /** The back end's unread count for a line, as the app's badge reads it. */
    private static int unreadCount(String line) {
        String body = "{\"identifier\":\"" + line + "\",\"type\":\"PHONE_NUMBER\"}";
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + backend.port() + "/notificaciones/v2/mobile/bandeja/contador")
                .post(RequestBody.create(body, MediaType.parse("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("count").getAsInt();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, letting the clock and the back end's replies move on, until done. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
