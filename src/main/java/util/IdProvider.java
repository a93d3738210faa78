package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app-instance id: a random UUID made on first use and kept in the app's preferences.
 */
public class IdProvider {
    public static synchronized String getId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ss_sdk_ids", Context.MODE_PRIVATE);
        String id = prefs.getString("instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("instance_id", id).apply();
        }
        return id;
    }
}
