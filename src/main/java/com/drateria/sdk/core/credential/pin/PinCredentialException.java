/*
 * An exception carrying one of three integer error codes, plus an optional message and cause. The
 * codes are not the PinCredentialManager status numbers. Lockout is 1 here but STATUS_LOCKOUT is
 * 4, so callers must compare against these constants.
 */
package com.drateria.sdk.core.credential.pin;

import androidx.annotation.Nullable;

public class PinCredentialException extends Exception {

    public static final int ERROR_GENERIC_FAILURE = 0;

    public static final int ERROR_LOCKOUT = 1;

    public static final int ERROR_OPERATION_DENIED = 2;

    private final int errorCode;

    /**
     * Leaves the message null.
     */
    public PinCredentialException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public PinCredentialException(int errorCode, @Nullable String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public PinCredentialException(int errorCode, @Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
