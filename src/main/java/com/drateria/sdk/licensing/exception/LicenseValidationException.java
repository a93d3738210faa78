package com.drateria.sdk.licensing.exception;

public class LicenseValidationException extends LicenseException {

    private final int mCode;

    public LicenseValidationException(String message, int code) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
