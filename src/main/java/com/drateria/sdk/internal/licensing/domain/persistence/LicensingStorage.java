package com.drateria.sdk.internal.licensing.domain.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateria.sdk.internal.licensing.domain.persistence.model.BiometricLicense;

import java.util.HashMap;
import java.util.Map;

/**
 * The licences, usage counts and client certificate the licence server handed out, in
 * SharedPreferences.
 */
public class LicensingStorage {

    private static final String KEY_CERTIFICATE = "certificate";
    private static final String KEY_SDK_LICENSE = "sdk_license";
    private static final String KEY_BIOMETRIC_LICENSES = "biometric_licenses";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public LicensingStorage(Context context) {
        mPreferences = context.getSharedPreferences("com.drateria.sdk.licensing", Context.MODE_PRIVATE);
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }

    public String getCertificate() {
        return mPreferences.getString(KEY_CERTIFICATE, null);
    }

    public void putCertificate(String certificate) {
        mPreferences.edit().putString(KEY_CERTIFICATE, certificate).apply();
    }

    public String getSdkLicense() {
        return mPreferences.getString(KEY_SDK_LICENSE, null);
    }

    public void putSdkLicense(String license) {
        mPreferences.edit().putString(KEY_SDK_LICENSE, license).apply();
    }

    public void removeSdkLicense() {
        mPreferences.edit().remove(KEY_SDK_LICENSE).apply();
    }

    public Map<String, BiometricLicense> getBiometricLicenses() {
        String json = mPreferences.getString(KEY_BIOMETRIC_LICENSES, null);
        if (json == null) {
            return new HashMap<>();
        }
        return mGson.fromJson(json, new TypeToken<HashMap<String, BiometricLicense>>() {}.getType());
    }

    public void putBiometricLicenses(Map<String, BiometricLicense> licenses) {
        mPreferences.edit().putString(KEY_BIOMETRIC_LICENSES, mGson.toJson(licenses)).apply();
    }

    public void removeBiometricLicenses() {
        mPreferences.edit().remove(KEY_BIOMETRIC_LICENSES).apply();
    }
}
