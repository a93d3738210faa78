package attestation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.shield.PageCookieJar;
import app.shield.ShieldSdk;
import app.shield.request.DeviceSession;
import device.identity.AddressManager;

import diagnostics.DiagnosticUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body for each collection type. generateSign reads fields back out of the same
 * object, so keys written in buildPayload and keys read in generateSign must stay in step.
 */
public class PayloadBuilder {

    /**
     * Each value maps to a numeric "et" code in getCollectionTypeCode. It also decides which mdata
     * and which events go into the payload.
     */
    enum CollectionType {
        DATA_COLLECTION,
        EVENT_COLLECTION,
        ATTESTATION
    }

    private DeviceInfo collector;

    public PayloadBuilder() {
        collector = new DeviceInfo();
    }

    // ============== COOKIE VALUE GETTERS ==============

    private String getCookieA() {
        return PageCookieJar.getCookieValue("__uzma");
    }

    private String getCookieB() {
        return PageCookieJar.getCookieValue("__uzmb");
    }

    private String getCookieC() {
        return PageCookieJar.getCookieValue("__uzmc");
    }

    private String getCookieD() {
        return PageCookieJar.getCookieValue("__uzmd");
    }

    private String getCookieE() {
        return PageCookieJar.getCookieValue("__uzme");
    }

    /**
     * The "j" cookies go through getStoredCookieValue, not getCookieValue. They carry the same
     * names ShieldManager.storeCookies saves after each response.
     */
    private String getCookieAJ() {
        return PageCookieJar.getStoredCookieValue("__uzmaj");
    }

    private String getCookieBJ() {
        return PageCookieJar.getStoredCookieValue("__uzmbj");
    }

    private String getCookieCJ() {
        return PageCookieJar.getStoredCookieValue("__uzmcj");
    }

    private String getCookieDJ() {
        return PageCookieJar.getStoredCookieValue("__uzmdj");
    }

    // ============== ATTESTATION AND SIGNING GETTERS ==============

    private String getAttestationPassedFlag() {
        return AttestationState.getInstance().isPassed() ? "1" : "0";
    }

    private String getSessionTrackingFlag() {
        return ShieldSdk.getInstance().isSessionTracking() ? "1" : "0";
    }

    /**
     * Returns an empty string when no account is set, so the signed string gets an empty token
     * segment instead of failing.
     */
    private String getToken() {
        AddressManager signer = getSigner();
        return signer == null ? "" : signer.getAddressHash();
    }

    private String getDeviceSecret() {
        return AttestationState.getInstance().getToken();
    }

    private boolean isSupported() {
        return true;
    }

    private AddressManager getSigner() {
        return ShieldSdk.getInstance().getAccount();
    }

    /**
     * DATA_COLLECTION gives 61, ATTESTATION gives 63, and anything else (EVENT_COLLECTION) gives
     * 62. The result is sent as "et".
     */
    private int getCollectionTypeCode(CollectionType type) {
        if (type == CollectionType.DATA_COLLECTION) return 61;
        else if (type == CollectionType.ATTESTATION) return 63;
        else return 62;
    }

    private String getIdentifierNumber() {
        return "1234";
    }

    private String getPlatformId() {
        return AttestationState.getInstance().getStatus();
    }

    // ============== DEVICE/APP INFO GETTERS ==============

    private String getSessionId() {
        return ShieldSdk.getInstance().getSubscriberId();
    }

    private String getInstallId() {
        return DeviceSession.getInstance().generateUuid();
    }

    /**
     * Any failure reading the setting yields "" instead of aborting the whole payload.
     */
    private String getAndroidId() {
        try {
            return Settings.Secure.getString(ShieldSdk.getInstance().getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    private String getInstanceId() {
        return ShieldSdk.getInstance().getCarrierName();
    }

    private String getScreenName() {
        return EventBuffer.getInstance().getScreenName();
    }

    private int getSdkVersionCode() {
        return 6;
    }

    /**
     * Whole seconds, truncated. For example, 1999 ms becomes 1.
     */
    private long getTimestampSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private boolean isEnabled() {
        return ShieldSdk.getInstance().isSecureMode();
    }

    /**
     * Only event collection drains the buffer. Other types return null, and JSONObject.put with a
     * null value removes the key. So "events" is absent, and generateSign appends nothing for it.
     */
    private JSONArray getEventsArray(CollectionType type) {
        if (type == CollectionType.EVENT_COLLECTION) {
            return EventBuffer.getInstance().drainEvents();
        }
        return null;
    }

    private String getReserved() {
        return "";
    }

    /**
     * Format is "package/versionName/versionCode; sharedUserId/sharedUserLabel; MODEL/RELEASE". A
     * package with no shared user gives "null/0" in the middle part. If the lookup fails, the
     * defaults give "//0; /0; MODEL/RELEASE".
     */
    public static String getAppVersionInfo() {
        PackageInfo app_version_info = null;
        Context context = ShieldSdk.getInstance().getApplication();
        String app_client_id = "";
        String shared_user_id = "";
        int shared_user_label = 0;
        String app_version_name = "";
        int app_version_code = 0;
        String appVersionInfo = "";

        try {
            app_version_info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app_client_id = app_version_info.packageName;
            shared_user_id = app_version_info.sharedUserId;
            app_version_name = app_version_info.versionName;
            app_version_code = app_version_info.versionCode;
            shared_user_label = app_version_info.sharedUserLabel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String unique_client_id = app_client_id + "/" + app_version_name + "/" + app_version_code;
        String unique_user_id = shared_user_id + "/" + shared_user_label;
        String unique_android_id = Build.MODEL + "/" + Build.VERSION.RELEASE;

        appVersionInfo = unique_client_id + "; " + unique_user_id + "; " + unique_android_id;
        return appVersionInfo;
    }

    // ============== DATA BUILDERS ==============

    private JSONObject buildMdata(CollectionType type, JSONObject eventPayload) {
        if (type == CollectionType.DATA_COLLECTION) {
            return collector.buildDeviceJson();
        } else if (type != CollectionType.ATTESTATION) {
            return collector.buildTelemetryJson();
        }
        try {
            eventPayload.put("zpsi", isEnabled());
            eventPayload.put("zpsj", getDeviceSecret());
            eventPayload.put("zpsk", getPlatformId());
            eventPayload.put("zpsl", getAttestationPassedFlag());
            eventPayload.put("zpsm", getSessionTrackingFlag());
        } catch (JSONException e) {
            DiagnosticUtils.Logger.log(e.getMessage(), 3);
        }
        return collector.buildDeviceJson();
    }

    /**
     * buildMdata must run before generateSign, because the attestation fields it adds to this
     * object decide what gets signed. Any exception still returns the partly filled payload,
     * without signature fields.
     */
    public JSONObject buildPayload(CollectionType type) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("_zpsbd0", isSupported());
            payload.put("_zpsbd1", getSessionId());
            payload.put("_zpsbd2", getInstallId());
            payload.put("events", getEventsArray(type));
            payload.put("_zpsbd4", getScreenName());
            payload.put("_zpsbd5", getAndroidId());
            payload.put("_zpsbd6", getReserved());
            payload.put("_zpsbd7", getAppVersionInfo());
            payload.put("_zpsbd8", getSdkVersionCode());
            payload.put("_zpsbd9", getInstanceId());
            payload.put("_zpsbda", getTimestampSeconds());
            payload.put("uzl", getToken());

            // JS provided cookie values
            payload.put("__uzmaj", getCookieAJ());
            payload.put("__uzmbj", getCookieBJ());
            payload.put("__uzmcj", getCookieCJ());
            payload.put("__uzmdj", getCookieDJ());

            // Current cookies
            payload.put("__uzma", getCookieA());
            payload.put("__uzmb", getCookieB());
            payload.put("__uzmc", getCookieC());
            payload.put("__uzmd", getCookieD());
            payload.put("__uzme", getCookieE());

            // This literal is part of the signed string.
            payload.put("_zpsbdt", "And 5.1.5");
            payload.put("mdata", buildMdata(type, payload));
            payload.put("idn", getIdentifierNumber());
            payload.put("et", getCollectionTypeCode(type));

            // Returns "" on any failure. For example, if a getter returned null, put removed its
            // key and payload.get throws. In that case the signature fields below are skipped.
            String message = generateSign(payload);
            DiagnosticUtils.Logger.log("Signature for events and data: " + message, 1);

            // uzla is "3f0", then the API version, then the signature. An API version of 2 gives
            // "3f02" followed by the signature.
            if (!"".equals(message) && getSigner() != null) {
                AddressManager signer = getSigner();
                payload.put("uzla", "3f0" + ShieldSdk.getInstance().getApiVersion() + signer.signData(message));
                payload.put("uzlb", signer.getAddress());
            }
        } catch (Exception e) {
            DiagnosticUtils.Logger.log(e.getMessage(), 3);
        }
        return payload;
    }

    /**
     * Values are joined in a fixed order with no separators, so reordering or adding a field
     * changes the signed content. The device secret and token are read again from their sources,
     * not from payload.
     */
    private String generateSign(JSONObject payload) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("3f0");
            sb.append(payload.get("_zpsbd2"));
            sb.append(payload.get("_zpsbd4"));
            sb.append(payload.get("_zpsbd5"));
            sb.append(payload.get("_zpsbd7"));
            sb.append(payload.get("_zpsbd8"));
            sb.append(payload.get("_zpsbd9"));
            sb.append(payload.get("_zpsbda"));
            sb.append(payload.get("_zpsbdt"));

            // The secret goes in only when the attestation branch stored a non-null "zpsj".
            if (payload.has("zpsj")) sb.append(getDeviceSecret());
            else sb.append("");

            sb.append(getToken());
            sb.append(payload.get("__uzma"));
            sb.append(payload.get("__uzmb"));
            sb.append(payload.get("__uzmc"));
            sb.append(payload.get("__uzmd"));
            sb.append(payload.get("__uzmaj"));
            sb.append(payload.get("__uzmbj"));
            sb.append(payload.get("__uzmcj"));
            sb.append(payload.get("__uzmdj"));
            // Backslashes are stripped, turning the "\/" that org.json writes for slashes into
            // "/". "-0," becomes "0,", so "x":-0, signs as "x":0,.
            sb.append(payload.get("mdata").toString().replace("\\", "").replace("-0,", "0,"));

            if (payload.has("events")) sb.append(payload.get("events"));
            else sb.append("");

            return sb.toString();
        } catch (Exception e) {
            DiagnosticUtils.Logger.log("generateSign Exception" + e.getMessage(), 3);
        }
        return "";
    }
}
