// The start (host part, not the app's code): boots Robolectric, launches the manifest's launcher activity,
// prints the visible texts and writes a PNG of the screen. Run: mvn -B -q test-compile exec:exec@start
package start;

import java.nio.file.Path;

import backend.BackendServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // As on a device (a -D can't set it): Retrofit and OkHttp pick their Android platform, which
        // delivers callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        // The replacement back end; the data layer's ConfigProvider points the app's hosts at it.
        BackendServer backend = BackendServer.start(0, Path.of("stubs/backend/seed.json"));
        System.setProperty("miclaro.backend", "http://127.0.0.1:" + backend.port());
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            Throwable cause = failure.getException();
            // the exception comes from Robolectric's class loader: compare by name
            if (cause.getClass().getName().equals(StartScreen.NotBuiltException.class.getName())) {
                System.err.println("START FAILED: " + cause.getMessage());
            } else {
                System.err.println("START FAILED: " + failure.getTrace());
            }
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
