/*
 * Keeps device state for request building: a cookie jar persisted through SharedPreferences, the
 * device's Android ID, and the SDK's subscriber ID. getInstance creates the single instance on
 * first use, which requires ShieldSdk to already hold an Application. Otherwise the constructor
 * throws, nothing is stored, and a later call tries again.
 */
package app.shield.request;

import android.provider.Settings;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import app.shield.ShieldSdk;

import java.util.List;
import java.util.UUID;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DeviceSession {
    private static DeviceSession instance;
    private ClearableCookieJar cookieJar;
    /**
     * Starts empty and stays empty if reading the secure setting throws.
     */
    private String androidId = "";

    private DeviceSession() {
        if (ShieldSdk.getInstance().getApplication() == null) {
            throw new IllegalStateException("SDK is not initialized. Initialize first");
        }
        cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(ShieldSdk.getInstance().getApplication()));
        // Runs once per instance, so the ID is read only when the instance is created.
        loadAndroidId();
    }

    public static DeviceSession getInstance() {
        if (instance == null) {
            instance = new DeviceSession();
        }
        return instance;
    }


    private void loadAndroidId() {
        try {
            androidId = Settings.Secure.getString(ShieldSdk.getInstance().getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
    }

    /**
     * A new random UUID on every call; it is not stored.
     */
    public String generateUuid() {
        return String.valueOf(UUID.randomUUID());
    }

    String getAndroidId() {
        return androidId;
    }

    public String getAppKey() {
        return ShieldSdk.getInstance().getSubscriberId();
    }


    /**
     * Returns the value of the first cookie, among those the jar would send to url, whose name
     * equals cookieName; returns an empty string on no match, on a null cookieName, or on any
     * exception.
     */
    String getCookieValue(String url, String cookieName) {
        try {
            HttpUrl parsedUrl = HttpUrl.parse(url);
            List<Cookie> cookies = cookieJar.loadForRequest(parsedUrl);
            for (Cookie cookie : cookies) {
                if (cookieName != null && cookieName.equals(cookie.name())) {
                    return cookie.value();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

}
