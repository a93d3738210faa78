package com.drateria.sdk.model.biometrics.engine.processing.handling;

/**
 * What handling a biometric result came to: success, a code and a message.
 */
public class BiometricOutcome {

    private final boolean mSuccess;
    private final int mCode;
    private final String mMessage;

    public BiometricOutcome(boolean success, int code, String message) {
        mSuccess = success;
        mCode = code;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
