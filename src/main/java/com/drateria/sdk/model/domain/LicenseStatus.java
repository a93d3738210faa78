package com.drateria.sdk.model.domain;

/**
 * Outcome of a licence validation, by the code the licensing layer returns.
 */
public enum LicenseStatus {
    SUCCESS(0),
    SUCCESS_WITH_GRACE(1),
    ALREADY_INITIALIZED(2),
    CRYPTOGRAPHIC_FAILURE(3),
    VALID(4),
    EXPIRED(5),
    GRACE(6),
    INVALID_LICENSE(7),
    INVALID_CONDITIONS(8);

    private final int code;

    LicenseStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code is an invalid licence.
     */
    public static LicenseStatus resolve(int code) {
        for (LicenseStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return INVALID_LICENSE;
    }
}
