/*
 * Holds process-wide SDK state, created only through Builder.build(). build() validates the
 * required settings, stores the configuration on a new singleton and posts InitializationTask to
 * the dispatcher. Other classes reach the SDK through getInstance(), which throws until build()
 * has run. The SDK also derives per-request identity values: buildAuthToken combines the Android
 * ID and a timestamp, and hashSecret adds the shield secret and two cookie values.
 */
package app.shield;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import attestation.DeviceInfo;
import attestation.Dispatcher;

import device.identity.AddressManager;

import captcha.CaptchaType;
import captcha.CheckboxCaptchaType;
import captcha.CookieCache2;

import diagnostics.DiagnosticUtils.Logger;
import util.Hasher;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import okhttp3.HttpUrl;

public class ShieldSdk {
    private static ShieldSdk instance;
    private CaptchaType storage;
    private CookieCache2 cache;
    private String subscriberId;
    private String bundleId;
    private String serviceUrl;
    private String shieldSecret;
    private boolean secureMode;
    private boolean sessionTracking;
    private boolean enabled;
    private long requestTimeout;
    private boolean blocked;
    private Boolean loggingEnabled = Boolean.FALSE;
    private int trackingPercentage = 0;
    private String userAgent = "";
    int activityTimeout;
    int backgroundTimeout;
    private String carrierName = "NA";
    private String apiVersion = "1";

    volatile Application application;
    private volatile Activity currentActivity;
    AddressManager account;

    /**
     * Any failure while reading the Android ID, including a null application, gives an empty
     * string, and that empty string then flows into the token and the hash.
     */
    private String getAndroidId() {
        try {
            return Settings.Secure.getString(getInstance().getApplication().getContentResolver(), "android_id");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Throws instead of creating an instance, so every caller depends on Builder.build() having
     * run first.
     */
    public static ShieldSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized");
        }
        return instance;
    }

    private String getShieldSecret() {
        return shieldSecret;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public int getTrackingPercentage() {
        return trackingPercentage;
    }

    /**
     * Returns as soon as the task is posted, so the account and tracking are not yet set up when
     * build() returns.
     */
    public void initialize() {
        Dispatcher.getInstance().getHandler().post(new InitializationTask(this));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNotBlocked() {
        return !blocked;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void setRequestTimeout(long requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setBackgroundTimeout(int backgroundTimeout) {
        this.backgroundTimeout = backgroundTimeout;
    }

    public void setActivityTimeout(int activityTimeout) {
        this.activityTimeout = activityTimeout;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSecureMode(boolean secureMode) {
        this.secureMode = secureMode;
    }

    public void setSessionTracking(boolean sessionTracking) {
        this.sessionTracking = sessionTracking;
    }

    public void setLoggingEnabled(boolean enable) {
        loggingEnabled = enable;
    }

    public void setServiceUrl(String url) {
        serviceUrl = url;
    }

    public void setShieldSecret(String secret) {
        shieldSecret = secret;
    }

    public void setApiVersion(String version) {
        apiVersion = version;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public AddressManager getAccount() {
        return account;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Hashes the two cookie values, the Android ID, a fixed tag, the timestamp and the secret,
     * concatenated without separators. The cookie part is included only when both cookies are
     * non-empty; otherwise neither is. Hashing errors are logged and give an empty string.
     */
    public String hashSecret(String timestamp) {
        String extraA = PageCookieJar.getCookieValue("__uzma");
        String extraB = PageCookieJar.getCookieValue("__uzmd");
        String androidId = getAndroidId();
        String secret = getShieldSecret();
        Hasher hasher = new Hasher();

        try {
            if (!extraA.isEmpty() && !extraB.isEmpty()) {
                return hasher.hash(extraA + extraB + androidId + "A03" + timestamp + secret);
            }

            return hasher.hash(androidId + "A03" + timestamp + secret);

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Logger.log("Exception while hashing the secret. " + e.getMessage(), 3);
        }

        return "";
    }

    public Application getApplication() {
        return application;
    }

    public long getRequestTimeout() {
        return requestTimeout;
    }

    public CookieCache2 getCookieStore() {
        return cache;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public CaptchaType getStorage() {
        return storage;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Joins a fixed tag, the Android ID and the caller's timestamp with dollar signs. With an
     * empty Android ID the two separators become adjacent, as in A03$$1000.
     */
    public String buildAuthToken(String timestamp) {
        return "A03$" + getInstance().getAndroidId() + "$" + timestamp;
    }

    /**
     * Returns the whole device-information JSON as a string, not a short identifier. The
     * interceptor sends it as the zpset61 header.
     */
    public String getDeviceId() {
        return DeviceInfo.getInstance().buildDeviceJson().toString();
    }

    public boolean isSecureMode() {
        return secureMode;
    }

    public boolean isSessionTracking() {
        return sessionTracking;
    }

    public Boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    /**
     * Only Builder calls this constructor; the remaining settings are applied through setters
     * afterwards.
     */
    private ShieldSdk(
            Application app,
            String subscriberId,
            CaptchaType storage,
            CookieCache2 cache,
            boolean enabled,
            String bundleId) {
        this.application = app;
        this.subscriberId = subscriberId;
        this.storage = storage;
        this.cache = cache;
        this.blocked = enabled;
        this.bundleId = bundleId;
    }

    /**
     * Collects settings with defaults and produces the singleton, and each setter returns this for
     * chaining. Calling build() again replaces the existing instance and posts initialization
     * again.
     */
    public static class Builder {
        private Application application;
        private CaptchaType storage;
        private CookieCache2 cache;
        private String subscriberId = "";
        private boolean secureMode;
        private boolean sessionTracking;
        private long requestTimeout;
        private boolean eventTracking = true;
        private int trackingPercentage = 79;
        private String bundleId;
        public String serviceUrl = "https://api.service.example/";
        public String shieldSecret = "";
        private int activityTimeout;
        private int backgroundTimeout;

        public Builder(Application application) {
            this.application = application;
        }

        /**
         * The subscriber ID and the secret must both be non-empty, and a checkbox captcha type is
         * used when no storage was set. A zero tracking percentage is skipped, which leaves the
         * instance at 0; otherwise the builder's value, 79 by default, is copied.
         */
        public ShieldSdk build() {
            if (subscriberId.isEmpty()) {
                throw new IllegalArgumentException("Subscriber ID Cannot Be Empty");
            }

            if (shieldSecret.isEmpty()) {
                throw new IllegalArgumentException("Shield Secret Cannot Be Empty");
            }

            if (storage == null) {
                storage = new CheckboxCaptchaType.Builder().build();
            }

            // The static instance is assigned before initialize() posts the task, because later
            // getInstance() calls, including PageCookieJar's, need it.
            instance = new ShieldSdk(application, subscriberId, storage, cache, eventTracking, bundleId);
            instance.setServiceUrl(serviceUrl);

            if (trackingPercentage != 0) {
                instance.trackingPercentage = trackingPercentage;
            }

            instance.setShieldSecret(shieldSecret);
            instance.setActivityTimeout(activityTimeout);
            instance.setBackgroundTimeout(backgroundTimeout);
            instance.setSecureMode(secureMode);
            instance.setSessionTracking(sessionTracking);
            instance.setRequestTimeout(requestTimeout);
            instance.initialize();

            return instance;
        }

        public Builder setSessionOptions(boolean secureMode, boolean sessionTracking, long requestTimeout) {
            this.sessionTracking = sessionTracking;
            this.secureMode = secureMode;
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder setCache(CookieCache2 cache) {
            this.cache = cache;
            return this;
        }

        public Builder setStorage(CaptchaType storage) {
            this.storage = storage;
            return this;
        }

        public Builder setShieldSecret(String secret) {
            this.shieldSecret = secret;
            return this;
        }

        /**
         * Rejects strings OkHttp cannot parse, such as one without an http or https scheme, and
         * then stores the original string unchanged.
         */
        public Builder setServiceUrl(String serviceUrl) {
            HttpUrl url = HttpUrl.parse(serviceUrl);
            if (url == null) {
                throw new IllegalArgumentException("Invalid BotWall service url");
            }
            this.serviceUrl = serviceUrl;
            return this;
        }

        public Builder setSubscriberId(String subscriberId) {
            this.subscriberId = subscriberId;
            return this;
        }

        public Builder setEventTracking(boolean eventTracking) {
            this.eventTracking = eventTracking;
            return this;
        }

        /**
         * Throws if setEventTracking(false) was called earlier, while disabling tracking
         * afterwards keeps the timeouts. A zero timeout later leaves the scheduler's own interval
         * in place.
         */
        public Builder setTrackingTimeouts(int activityTimeout, int backgroundTimeout) {
            if (!eventTracking) {
                throw new IllegalStateException(
                        "Event Tracking is disabled, Enable first"
                );
            }
            this.activityTimeout = activityTimeout;
            this.backgroundTimeout = backgroundTimeout;
            return this;
        }
    }
}
