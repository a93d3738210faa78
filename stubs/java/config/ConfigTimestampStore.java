// Stand-in for the Sonic SDK's stored cue config (the SDK is not served): the config JSON and each
// cue's version in SharedPreferences. Nothing installs a cue config here, so it stays empty.
package config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigTimestampStore {
    private static final String KEY_CONFIG_JSON = "config_json";
    private static final String KEY_CUE_VERSION = "cue_version_";
    private final SharedPreferences preferences;

    public ConfigTimestampStore(Context context) {
        preferences = context.getSharedPreferences("sonic_config", Context.MODE_PRIVATE);
    }

    public boolean isValid() {
        return !getConfigJson().isEmpty();
    }

    public String getCueVersion(String cueName) {
        return preferences.getString(KEY_CUE_VERSION + cueName, "");
    }

    public String getConfigJson() {
        return preferences.getString(KEY_CONFIG_JSON, "");
    }

    public void clearConfig() {
        SharedPreferences.Editor editor = preferences.edit().remove(KEY_CONFIG_JSON);
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(KEY_CUE_VERSION)) editor.remove(key);
        }
        editor.apply();
    }
}
