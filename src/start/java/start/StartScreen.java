// The start's Robolectric run (host part, not the app's code); see Start.
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    static final class NotBuiltException extends RuntimeException {
        NotBuiltException(String message) {
            super(message);
        }
    }

    /** A connected device (Robolectric's default network has no capabilities): Wi-Fi with internet. */
    public static void connect(android.content.Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        connect(app);
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new NotBuiltException("the manifest declares no launcher activity");
        }
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new NotBuiltException("launcher activity " + name + " is not built yet (class not found)");
        }
        System.out.println("Launching " + name + " (application " + app.getClass().getName() + ")");
        launch.setClassName(app, name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup();
        Activity launched = controller.get();
        // The launcher routes on once the back end has answered, on other threads: wait in real time.
        run(() -> shadowOf(launched).peekNextStartedActivity() != null, 15_000);
        Activity shown = launched;
        Activity next = startedActivity(shown);
        if (next != null) {
            shown = next;
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        printTexts(decor);
        writePng(decor, System.getProperty("start.png", "start.png"));
    }

    /** Follows the activity that the launcher started, if any, so that the screen it routes to is shown. */
    private static Activity startedActivity(Activity from) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || started.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Started " + cls.getName());
            Activity next = Robolectric.buildActivity(cls, started).setup().get();
            run(() -> false, 3_000);
            return next;
        } catch (ClassNotFoundException e) {
            System.out.println("Started " + started.getComponent().getClassName() + ", which is not built yet");
            return null;
        }
    }

    /** Runs the main looper in real time, its clock moved on with it, until done or the time passes. */
    private static void run(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View decor, String path) throws Exception {
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path + " (" + width + "x" + height + ")");
    }
}
