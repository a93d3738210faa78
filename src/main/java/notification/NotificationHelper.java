package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification helpers.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** Removes every notification the app has posted. */
    public static void clearAll(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    /** Registers the app's default notification channel (Android 8+; older versions have none). */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    context.getPackageName(), context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
