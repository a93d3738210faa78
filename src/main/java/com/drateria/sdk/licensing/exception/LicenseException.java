package com.drateria.sdk.licensing.exception;

public class LicenseException extends Exception {

    public LicenseException(String message) {
        super(message);
    }

    public LicenseException(Throwable cause) {
        super(cause);
    }
}
