/*
 * Builds a NotificationChannel from id, name and importance; nothing here registers it with the
 * system.
 */
package app.analytics;

import android.app.NotificationChannel;

public abstract class NotificationChannels {

    /**
     * @return the created channel
     */
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
