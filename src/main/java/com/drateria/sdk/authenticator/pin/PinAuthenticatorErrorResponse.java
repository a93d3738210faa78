/*
 * Carries a PIN authenticator error code and message and converts them to and from a Bundle under
 * fixed keys; PinAuthenticatorActivity uses this bundle to return failures in its result intent.
 */
package com.drateria.sdk.authenticator.pin;

import android.os.Bundle;

import com.drateria.sdk.core.util.Preconditions;

public class PinAuthenticatorErrorResponse {

    public static final String KEY_ERROR_CODE = "com.drateria.sdk.authenticator.pin.ERROR_CODE";
    public static final String KEY_ERROR_MESSAGE = "com.drateria.sdk.authenticator.pin.ERROR_MESSAGE";

    private final int errorCode;
    private final String errorMessage;

    public PinAuthenticatorErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static PinAuthenticatorErrorResponse fromBundle(Bundle extras) {
        Preconditions.checkNotNull(extras, "Bundle is null!");

        // A bundle without these keys gives code 0 and a null message rather than failing.
        int errorCode = extras.getInt(KEY_ERROR_CODE);
        String errorMessage = extras.getString(KEY_ERROR_MESSAGE);

        return new PinAuthenticatorErrorResponse(errorCode, errorMessage);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_MESSAGE, errorMessage);

        return bundle;
    }
    
}
