// Stand-in for Play Integrity (not served here).
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    private final int errorCode;

    public IntegrityServiceException(int errorCode) {
        super("Integrity API error (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
