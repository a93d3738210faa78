package lib.visanet.com.pe.visanetlib.data.storage;

import android.content.Context;

/** The access token (JWT) and the session token of the current payment. */
public class ZenroRenStorage {
    private static final String STORAGE_NAME = "zenroren_storage";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SESSION_TOKEN = "session_token";

    public static void saveToken(Context context, String token) {
        save(context, KEY_TOKEN, token);
    }

    public static String getToken(Context context) {
        return read(context, KEY_TOKEN);
    }

    public static void saveSessionToken(Context context, String sessionToken) {
        save(context, KEY_SESSION_TOKEN, sessionToken);
    }

    public static String getSessionToken(Context context) {
        return read(context, KEY_SESSION_TOKEN);
    }

    private static void save(Context context, String key, String value) {
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    private static String read(Context context, String key) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
