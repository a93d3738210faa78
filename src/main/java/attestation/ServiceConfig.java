package attestation;

import android.content.Context;
import android.content.SharedPreferences;

import app.shield.ShieldSdk;

/**
 * The SDK's stored settings: the event post URL (SHIELD_SQUARE_SERVICE_URL) and the protected
 * app's own host (CLIENT_SERVICE_URL), whose cookies the payloads carry.
 */
public class ServiceConfig {
    private final SharedPreferences prefs = ShieldSdk.getInstance().getApplication()
            .getSharedPreferences("ss_service_config", Context.MODE_PRIVATE);

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getCustomDomain() {
        return getString("CLIENT_SERVICE_URL");
    }
}
