package app.versionconfig.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** When version_config.json was last downloaded (0 when never). */
public class ConfigTimestampStore {
    private static final String KEY_LAST_UPDATED = "last_updated";
    private final SharedPreferences preferences;

    public ConfigTimestampStore(Context context) {
        preferences = context.getSharedPreferences("version_config", Context.MODE_PRIVATE);
    }

    public void markUpdated() {
        preferences.edit().putLong(KEY_LAST_UPDATED, System.currentTimeMillis()).apply();
    }

    public long getLastUpdated() {
        return preferences.getLong(KEY_LAST_UPDATED, 0L);
    }
}
