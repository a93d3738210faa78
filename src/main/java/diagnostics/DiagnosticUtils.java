package diagnostics;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The bot-protection SDK's log (levels as sent by its callers: 1 debug, 2 warning, 3 error) and
 * the screen figures it reports.
 */
public class DiagnosticUtils {
    private static final String TAG = "ShieldSdk";

    /**
     * Screen width in pixels for true, height for false.
     */
    public static int getInfo(boolean width) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return width ? metrics.widthPixels : metrics.heightPixels;
    }

    public static class Logger {
        public static void log(String message, int level) {
            int priority = level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.DEBUG;
            Tracker.getInstance().add(priority, String.valueOf(message));
        }
    }

    /**
     * Holds log lines until flush() writes them out, at most 100 at a time.
     */
    public static class Tracker {
        private static final Tracker instance = new Tracker();
        private final List<Object[]> lines = new ArrayList<>();

        public static Tracker getInstance() {
            return instance;
        }

        synchronized void add(int priority, String message) {
            if (lines.size() >= 100) flush();
            lines.add(new Object[]{priority, message});
        }

        public synchronized void flush() {
            for (Object[] line : lines) {
                Log.println((Integer) line[0], TAG, (String) line[1]);
            }
            lines.clear();
        }
    }
}
