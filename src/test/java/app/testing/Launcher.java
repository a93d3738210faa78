package app.testing;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.robolectric.Robolectric;

/** A new user's start: the launcher on a connected device, and the codes the back end "sends". */
public final class Launcher {

    private static final PrintStream CONSOLE = System.out;

    private Launcher() {
    }

    /** Starts the launcher on a device with Wi-Fi and returns the log-in screen it routes to, its document types loaded. */
    public static LoginActivity openLogin() {
        BackendSession.goOnline();
        LoginActivity login = (LoginActivity) next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), LoginActivity.class);
        BackendSession.awaitDocumentTypes(login);
        return login;
    }

    /** Waits for the screen that from starts, checks its class and builds it from that intent. */
    public static Activity next(Activity from, Class<? extends Activity> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Types the document and password on the log-in screen and taps Ingresar. */
    public static void logIn(Activity login, String document, String password) {
        ((EditText) login.findViewById(R.id.documentNumberInput)).setText(document);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** From now on, keeps what the back end prints (the codes and links it sends) and still prints it. */
    public static ByteArrayOutputStream captureBackend() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = CONSOLE;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                console.write(b);
            }
        }, true));
        return printed;
    }

    public static void releaseBackend() {
        System.setOut(CONSOLE);
    }

    /** The text that follows the n-th (from 1) occurrence of marker in what the back end printed, up to a space or line end, once printed whole. */
    public static String sent(ByteArrayOutputStream printed, String marker, int n) {
        // The back end prints byte by byte on its own thread: the text counts once its line has ended.
        String[] after = new String[1];
        waitFor(() -> {
            String[] parts = printed.toString().split(java.util.regex.Pattern.quote(marker), -1);
            after[0] = parts.length > n ? parts[n] : "";
            return after[0].matches("(?s)\\S*\\s.*");
        });
        return after[0].split("\\s", 2)[0];
    }
}
