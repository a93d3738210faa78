/*
 * Carries the result of a PIN request: the entered PIN and, for a signing request, the key alias
 * and the signed bytes. toBundle and fromBundle move these three values through a Bundle under the
 * KEY_ constants.
 */
package com.drateria.sdk.authenticator.pin;

import android.os.Bundle;

import com.drateria.sdk.core.util.Preconditions;

public class PinAuthenticatorResponse {

    public static final String KEY_PIN_CODE = "com.drateria.sdk.authenticator.pin.PIN_CODE";
    /**
     * Same string as PinAuthenticatorRequestOptions.KEY_SIGNING_KEY_ALIAS, so the alias sits under
     * one key in both request and response bundles.
     */
    public static final String KEY_SIGNING_KEY_ALIAS = "com.drateria.sdk.authenticator.SIGNING_KEY_ALIAS";
    public static final String KEY_SIGNED_DATA = "com.drateria.sdk.authenticator.SIGNED_DATA";

    private final String mPinCode;
    private final String mSigningKeyAlias;
    private final byte[] mSignedData;

    public PinAuthenticatorResponse(String pinCode, String signingKeyAlias, byte[] signedData) {
        mPinCode = pinCode;
        mSigningKeyAlias = signingKeyAlias;
        mSignedData = signedData;
    }

    /**
     * Missing keys come back as null; only a null bundle is rejected, through the precondition
     * check.
     */
    public static PinAuthenticatorResponse fromBundle(Bundle data) {
        Preconditions.checkNotNull(data, "Bundle is null");
        return new PinAuthenticatorResponse(
                data.getString(KEY_PIN_CODE),
                data.getString(KEY_SIGNING_KEY_ALIAS),
                data.getByteArray(KEY_SIGNED_DATA)
        );
    }

    public String getPinCode() {
        return mPinCode;
    }

    public byte[] getSignedData() {
        return mSignedData;
    }

    public String getSigningKeyAlias() {
        return mSigningKeyAlias;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PIN_CODE, mPinCode);
        bundle.putString(KEY_SIGNING_KEY_ALIAS, mSigningKeyAlias);
        bundle.putByteArray(KEY_SIGNED_DATA, mSignedData);
        return bundle;
    }
}
