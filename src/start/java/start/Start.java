// The start (host part, not the app's code): boots Robolectric, launches the manifest's launcher activity,
// prints the visible texts and writes a PNG of the screen. Run: mvn -B -q test-compile exec:exec@start
package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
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
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
