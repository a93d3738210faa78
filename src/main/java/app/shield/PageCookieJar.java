/*
 * Process-wide cookie jar that keeps cookies in shared preferences and is built lazily from the
 * SDK's application on first use. The two static lookups each pick a base URL and load the cookies
 * the jar would send to it. They return the value of the first cookie whose name matches, or an
 * empty string.
 */
package app.shield;

import android.text.TextUtils;

import attestation.ServiceConfig;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PageCookieJar extends PersistentCookieJar {
    private static PageCookieJar instance;

    private PageCookieJar(CookieCache cache, CookiePersistor persistor) {
        super(cache, persistor);
    }

    /**
     * A non-empty custom domain from ServiceConfig takes precedence over the SDK's service URL. An
     * unparseable URL gives an empty string rather than an exception.
     */
    public static String getCookieValue(String fieldName) {
        String baseUrl;
        String customDomain = new ServiceConfig().getCustomDomain();

        if (TextUtils.isEmpty(customDomain)) {
            baseUrl = ShieldSdk.getInstance().getServiceUrl();
        } else {
            baseUrl = customDomain;
        }

        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            return "";
        }

        List<Cookie> cookies = PageCookieJar.getInstance().loadForRequest(url);
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(fieldName)) {
                return cookie.value();
            }
        }
        return "";
    }

    /**
     * Always looks up cookies against the SDK's service URL and ignores any custom domain, so the
     * result can differ from getCookieValue for the same name.
     */
    public static String getStoredCookieValue(String cookieName) {
        String serviceUrl = ShieldSdk.getInstance().getServiceUrl();
        List<Cookie> cookies = PageCookieJar.getInstance().loadForRequest(HttpUrl.parse(serviceUrl));

        for (Cookie cookie : cookies) {
            if (cookie.name().equals(cookieName)) {
                return cookie.value();
            }
        }

        return "";
    }

    /**
     * ShieldSdk must be built before the first call, because ShieldSdk.getInstance() throws until
     * then.
     */
    public static PageCookieJar getInstance() {
        if (instance == null) {
            SetCookieCache cache = new SetCookieCache();
            SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor(ShieldSdk.getInstance().getApplication());
            instance = new PageCookieJar(cache, persistor);
        }
        return instance;
    }
}
