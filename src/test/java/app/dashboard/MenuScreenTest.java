package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import app.testing.BackendTest;

import com.google.gson.JsonParser;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's notification inbox and account deletion against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest extends BackendTest {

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
        // The owner's read notification, earlier than this week: its date stays readable on the read row's colour.
        android.view.View read = inbox[0].binding.laterRecycler.getChildAt(0);
        assertNotEquals(((android.graphics.drawable.ColorDrawable) read.findViewById(R.id.notification_state_container).getBackground()).getColor(),
                ((android.widget.TextView) read.findViewById(R.id.notification_date)).getCurrentTextColor());
        android.view.View row = inbox[0].binding.earlierRecycler.getChildAt(0);
        String uid = inbox[0].earlierNotifications.get(0).getUid();
        long now = android.os.SystemClock.uptimeMillis();
        inbox[0].binding.earlierRecycler.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, row.getTop() + 10, 0));
        inbox[0].binding.earlierRecycler.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, row.getTop() + 10, 0));
        app.testing.BackendSession.waitFor(() -> "LEIDO".equals(status("987654321", uid)));
    }

    /** The shown view with the given id under root, if any. */
    private static android.view.View shown(android.view.View root, int id) {
        return app.testing.BackendSession.find(root, v -> v.isShown() && v.getId() == id);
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
        // A line whose owner never registered: the back end refuses, and the screen stays where it was.
        MainActivity jorge = app.testing.BackendSession.logInByNumber("956781234");
        DeleteAccountFragment refused = askToDelete(jorge);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, refused.step);
        assertTrue(refused.binding.section4.isShown());

        // A registered customer: the back end answers 16, and the screen says the mail was sent.
        com.quadevio.miclaro.view.activity.LoginActivity login = app.testing.BackendSession.logOut(jorge);
        android.widget.Spinner types = login.findViewById(R.id.documentTypeSpinner);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
        types.setSelection(3);
        MainActivity main = app.testing.BackendSession.logIn(login, "20512345678", "Andina#2024");
        DeleteAccountFragment deleted = askToDelete(main);
        waitFor(() -> deleted.step == 4);
        assertEquals(main.getString(R.string.eliminar_correo_enviado), deleted.binding.label2.getText().toString());
        assertEquals(main.getString(R.string.ir_a_login), deleted.binding.actionButton.getText().toString());
    }

    /**
     * Opens Eliminar cuenta by the Más tab's Perfil row, accepts its first step and asks for the deletion of the
     * logged-in customer's account.
     */
    private static DeleteAccountFragment askToDelete(MainActivity main) {
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.rvMenu) != null && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rvMenu)).getChildAt(0).findViewById(R.id.item_root).performClick();
        ProfileFragment[] profile = new ProfileFragment[1];
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ProfileFragment
                && (profile[0] = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment)).binding != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile[0].binding.countText.performClick();
        DeleteAccountFragment[] screen = new DeleteAccountFragment[1];
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof DeleteAccountFragment
                && (screen[0] = (DeleteAccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerMain)).binding != null);
        main.getWindow().getDecorView().requestLayout();
        android.view.View[] accept = new android.view.View[1];
        waitFor(() -> (accept[0] = shown(screen[0].binding.grid, R.id.accept_button)) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        accept[0].performClick();
        waitFor(() -> screen[0].step == 2 && screen[0].binding.section4.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen[0].binding.textC.performClick();
        return screen[0];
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
                    R.id.navigation_for_you, R.id.navigation_mis_consultas_pagos, R.id.navigation_more));
            if (type.equals("prepago")) expected.remove((Integer) R.id.navigation_mis_consultas_pagos);
            assertEquals(type, expected, shown);
        }
    }

    @Test
    public void overdueBillsPayButtonOpensThePaymentsTab() {
        MainActivity main = app.testing.BackendSession.logInByNumber("987654321");
        waitFor(() -> shown(main.getWindow().getDecorView(), R.id.payButton) != null);
        shown(main.getWindow().getDecorView(), R.id.payButton).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ConsultasPagosFragment") != null);
        assertEquals(R.id.navigation_mis_consultas_pagos, main.getBottomNavigation().getSelectedItemId());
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
