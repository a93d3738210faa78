package app.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.cards.CardPagerAdapter;
import app.config.ConfigProvider;
import backend.BackendServer;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;
import com.quadevio.miclaro.view.util.DebouncedClickListener;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The replacement back end and the session the splash leaves behind, shared by the screen tests. */
public final class BackendSession {

    private BackendSession() {
    }

    /** Starts the back end on the seed data and points the app's hosts at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer backend = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty(ConfigProvider.BACKEND_PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        return backend;
    }

    /** Stops the back end once the app's work under way has ended, which would otherwise meet a stopped back end. */
    public static void stopBackend(BackendServer backend) {
        awaitWork();
        System.clearProperty(ConfigProvider.BACKEND_PROPERTY);
        backend.stop();
    }

    /**
     * For a class that keeps one back end for its tests: after each test, the app's work under way ends before Robolectric
     * resets the application it runs in (a reply's audit report read the package of a reset application).
     */
    public static TestRule lettingWorkEnd() {
        return new ExternalResource() {
            @Override
            protected void after() {
                awaitWork();
            }
        };
    }

    /**
     * Waits, at most ten seconds, until the app's work under way has ended: the calls OkHttp runs, each on a thread named
     * after its URL, the tasks on RxJava's io threads (a reply's audit report) and the use cases on the app's thread pool,
     * whose calls run there (a reply that ends later would reach the next test's looper with a reset session).
     */
    public static void awaitWork() {
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; quiet = working() ? 0 : quiet + 1) {
            sleep(50);
        }
    }

    private static boolean working() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http")
                || (thread.getName().startsWith("RxCachedThreadScheduler") || thread.getName().startsWith("pool-"))
                        && thread.getState() == Thread.State.RUNNABLE);
    }

    public static AndroidApplication app() {
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * A connected device: the data sources check the active network before they call the back end. The app starts
     * anew, so the static debounce lock is open: a previous test's release, posted on the looper Robolectric reset, never ran.
     */
    public static void goOnline() {
        DebouncedClickListener.clickLocked = false;
        start.StartScreen.connect(app());
    }

    /** Logs in by DNI and password on the login screen that the launcher opens and returns the main screen that it opens. */
    public static MainActivity logIn(String dni, String password) {
        return logIn((LoginActivity) fromSplash(), dni, password);
    }

    /** Logs in by phone number and the SMS code that the back end sends, from the launcher, and returns the main screen. */
    public static MainActivity logInByNumber(String line) {
        java.io.ByteArrayOutputStream printed = Launcher.captureBackend();
        try {
            LoginActivity login = (LoginActivity) fromSplash();
            login.findViewById(R.id.footerArea).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) login.findViewById(R.id.inputField_22e)).setText(line);
            login.findViewById(R.id.submitButton).performClick();
            // Granted before, so the code step asks for no permission.
            shadowOf(app()).grantPermissions(android.Manifest.permission.RECEIVE_SMS);
            Activity step = startedBy(login, com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoActivity.class);
            ((EditText) step.findViewById(R.id.inputField)).setText(Launcher.sent(printed, "for sms:" + line + ": code ", 1).substring(0, 4));
            step.findViewById(R.id.submitButton).performClick();
            return startedBy(step, MainActivity.class);
        } finally {
            Launcher.releaseBackend();
        }
    }

    /** Logs out by the Más tab's Cerrar sesión, confirmed in its dialog, and returns the log-in screen that follows. */
    public static LoginActivity logOut(MainActivity main) {
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.btnLogout) != null && main.findViewById(R.id.btnLogout).isShown());
        // The buttons ignore taps within half a second of the last one; a user's taps are further apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.btnLogout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnLogoutAccept).performClick();
        // A full session goes through the launcher again, another straight to the log-in; the queue also holds
        // what the main screen started before.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().matches(".*\\.(SplashScreen|Login)Activity")) next[0] = intent;
            return next[0] != null;
        });
        if (next[0].getComponent().getClassName().equals(LoginActivity.class.getName())) {
            return Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
        }
        return startedBy(Robolectric.buildActivity(SplashScreenActivity.class, next[0]).setup().get(), LoginActivity.class);
    }

    /** Logs in by DNI and password on the given login screen and returns the main screen that it opens. */
    public static MainActivity logIn(LoginActivity login, String dni, String password) {
        awaitDocumentTypes(login);
        Launcher.logIn(login, dni, password);
        return startedBy(login, MainActivity.class);
    }

    /** Waits until the log-in screen has its document types. */
    static void awaitDocumentTypes(Activity login) {
        Spinner documentTypes = login.findViewById(R.id.documentTypeSpinner);
        waitFor(() -> documentTypes.getAdapter() != null && documentTypes.getAdapter().getCount() > 0);
        // The spinner reports its first selection on a layout pass, which clears both fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher as the program joins itself: online, the splash, and the activity it routes to. */
    public static Activity fromSplash() {
        goOnline();
        return startedBy(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /** The launcher started again on a device whose session is kept: the main screen that it routes to. */
    public static MainActivity reopen() {
        return startedBy(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), MainActivity.class);
    }

    /** Waits for the activity that the given one starts and builds it from that intent. */
    public static Activity startedBy(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for an activity of the given type to be started and builds it. Intents of other types are passed over:
     * Robolectric keeps one queue for all activities, where a main screen left open puts its own (a new device's
     * Google user data screen).
     */
    public static <T extends Activity> T startedBy(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, startedIntent(from, type)).setup().get();
    }

    /** Waits for the intent that starts an activity of the given type, passing over the others as startedBy does. */
    public static Intent startedIntent(Activity from, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) started[0] = intent;
            return started[0] != null;
        });
        return started[0];
    }

    /** Whether a text is on screen, in any shown view of the activity. */
    public static boolean shows(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view under view that reads text, or null. */
    public static View shownText(View view, String text) {
        return find(view, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view under root, depth first, that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The size a text field's floating label takes once it sits above the typed text (Material keeps it in the layout's text helper). */
    public static float labelSize(com.google.android.material.textfield.TextInputLayout field) {
        try {
            java.lang.reflect.Field helper = field.getClass().getDeclaredField("collapsingTextHelper");
            helper.setAccessible(true);
            return ((com.google.android.material.internal.CollapsingTextHelper) helper.get(field)).getCollapsedTextSize();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The home's pager of line cards under view, or null. */
    public static ViewPager cardPager(View view) {
        return (ViewPager) find(view, v -> v instanceof ViewPager && ((ViewPager) v).getAdapter() instanceof CardPagerAdapter);
    }

    /** Runs the main looper, letting the clock and the back end's replies move on, until done or thirty seconds pass (a loaded machine is slow). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
