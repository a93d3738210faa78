package com.drateria.sdk.authenticator.biometric;

import androidx.annotation.IntDef;

import com.drateria.sdk.core.authenticator.AuthenticatorManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Checks whether biometric authentication is available on the Android device. */
public interface BiometricManager extends AuthenticatorManager {

    /**
     * These are bit flags. BIOMETRIC_STRONG (0x0F) lies inside BIOMETRIC_WEAK (0xFF), so weak
     * covers every strong bit.
     */
    interface Authenticators {
        /** Allows user authentication using any biometric modality supported by the device. */
        int BIOMETRIC_WEAK = 0x000000FF;

        /**
         * Allows user authentication using only strong authentication modalities. Note that this
         * included the Class 3 (formerly "strong"), and part of the Class 2 (formerly "weak")
         * biometrics, as defined in the Android CDD.
         */
        int BIOMETRIC_STRONG = 0x0000000F;
        /**
         * 1 << 15 = 0x8000, which overlaps neither biometric flag, so it can be ORed with either.
         */
        int DEVICE_CREDENTIAL = 1 << 15;
    }

    /**
     * In BiometricManagerImpl this is the strong-only check. The error codes below are checked at
     * compile time only, since BiometricError has source retention.
     */
    @Deprecated
    int canAuthenticate();

    /**
     * Determine if this device supports biometric authentication.
     *
     * @param authenticators Bit field representing all valid authentication types that the
     *                       application may use. Valid values are {@link
     *                       BiometricManager.Authenticators#BIOMETRIC_WEAK}, {@link BiometricManager.Authenticators#BIOMETRIC_STRONG}
     *                       and {@link BiometricManager.Authenticators#DEVICE_CREDENTIAL}.
     * @return One of {@link BiometricError}.
     *
     * @hide
     */
    int canAuthenticate(@AuthenticatorTypes int authenticators);

    /**
     * Error/status codes for {@link #canAuthenticate()}.
     *
     * @hide
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            BiometricManager.BIOMETRIC_SUCCESS,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
    })
    @interface BiometricError {}

    /**
     * Indicates success.
     *
     * @hide
     */
    int BIOMETRIC_SUCCESS = 0;

    /**
     * Indicates failure because no biometric hardware exists (or is accessible) on this device.
     */
    int BIOMETRIC_ERROR_NO_HARDWARE = 12;

    /**
     * Indicates failure because a security vulnerability has been discovered with one or more
     * hardware sensors. The affected sensor(s) are unavailable until a security update has addressed
     * the issue.
     */
    int BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED = 15;


    /**
     * Indicates failure because the sensor is currently unavailable.
     */
    int BIOMETRIC_ERROR_HW_UNAVAILABLE = 1;

    /**
     * Indicates failure because the user has not yet enrolled any biometrics on the device.
     */
    int BIOMETRIC_ERROR_NONE_ENROLLED = 11;

    /**
     * Authenticator types accepted by {@link #canAuthenticate(int)}.
     *
     * @hide
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            Authenticators.BIOMETRIC_WEAK,
            Authenticators.BIOMETRIC_STRONG,
            Authenticators.DEVICE_CREDENTIAL,
    })
    @interface AuthenticatorTypes {}

}
