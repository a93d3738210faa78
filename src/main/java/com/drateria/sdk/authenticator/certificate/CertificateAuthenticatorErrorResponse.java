package com.drateria.sdk.authenticator.certificate;

import android.os.Bundle;

public class CertificateAuthenticatorErrorResponse {

    public static final String KEY_ERROR_CODE = "com.drateria.sdk.authenticator.certificate.ERROR_CODE";
    public static final String KEY_ERROR_MESSAGE = "com.drateria.sdk.authenticator.certificate.ERROR_MESSAGE";

    private final int errorCode;
    private final String errorMessage;

    public CertificateAuthenticatorErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_MESSAGE, errorMessage);
        return bundle;
    }
}
