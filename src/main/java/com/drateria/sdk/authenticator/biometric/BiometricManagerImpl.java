/*
 * Reports whether strong biometric authentication can be used, choosing the source by API level.
 * From API 30 it asks the platform BiometricManager and maps the answer. On API 29 a strong-only
 * request tries a reflective crypto-object query before falling back. Below that it checks
 * FingerprintManager, then the SpassFingerprint path when mSpass is set. isAvailable and
 * isRegistered both use the no-argument canAuthenticate, which asks for BIOMETRIC_STRONG.
 */
package com.drateria.sdk.authenticator.biometric;

import spass.SpassFingerprint;
import spass.SpassInitializer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BiometricManagerImpl implements BiometricManager {
    private final Context mContext;
    private FingerprintManager mFingerprintManager;
    private SpassInitializer mSpass;
    private android.hardware.biometrics.BiometricManager mBiometricManager;

    public static BiometricManagerImpl from(Context context) {
        return new BiometricManagerImpl(context);
    }

    private BiometricManagerImpl(Context context) {
        mContext = context;

        // The platform BiometricManager exists only from API 29. Below that the field stays null
        // and canAuthenticate skips its first two branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mBiometricManager = (android.hardware.biometrics.BiometricManager) context.
                    getSystemService(Context.BIOMETRIC_SERVICE);
        }
        // Requested on every API level; a null result is handled by the checks in canAuthenticate.
        mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }


    @Override
    @Deprecated
    public int canAuthenticate() {
        return canAuthenticate(Authenticators.BIOMETRIC_STRONG);
    }


    @Override
    public boolean isAvailable() {
        int canAuthenticate = canAuthenticate();
        // A device with hardware but no enrolled biometrics still counts as available.
        return canAuthenticate != BIOMETRIC_ERROR_NO_HARDWARE &&
                canAuthenticate != BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    @Override
    public boolean isRegistered() {
        // Counts as registered only when the strong check returns BIOMETRIC_SUCCESS.
        return canAuthenticate() == BIOMETRIC_SUCCESS;
    }

    @Override
    @BiometricError
    @SuppressLint("WrongConstant")
    public int canAuthenticate(int authenticators) {
        // From API 30 the requested types are mapped to platform flags, and the platform's result
        // is mapped back to this interface's codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && mBiometricManager != null) {
            return Utils.mapBiometricError(mBiometricManager.canAuthenticate(
                    Utils.mapAuthenticatorTypes(authenticators)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mBiometricManager != null) {
            // If only the strong biometric is requested, first use the reflection to
            // try calling into BiometricManager.canAuthenticate(crypto).
            if ((authenticators | Authenticators.BIOMETRIC_STRONG) == Authenticators.BIOMETRIC_STRONG) {
                return canAuthenticateWithStrongAuthenticator();
            }
            // Catch-all for the case when strong/only biometric is not requested
            return Utils.mapBiometricError(mBiometricManager.canAuthenticate());
        }

        if (mFingerprintManager != null) {
            // Devices with on-device fingerprint support
            if (!mFingerprintManager.isHardwareDetected()) {
                return BIOMETRIC_ERROR_NO_HARDWARE;
            } else if (!mFingerprintManager.hasEnrolledFingerprints()) {
                return BIOMETRIC_ERROR_NONE_ENROLLED;
            }
            return BIOMETRIC_SUCCESS;
        }
        // Samsung Spass fingerprint support
        if (mSpass != null) {
            // An UnsupportedOperationException from the Spass check is ignored, and the method
            // goes on to report success while mSpass is set.
            try {
                SpassFingerprint spassFingerprint = new SpassFingerprint(mContext);
                boolean hasEnrolledFingerprints = spassFingerprint.hasRegisteredFinger();
                if (!hasEnrolledFingerprints) {
                    return BIOMETRIC_ERROR_NONE_ENROLLED;
                }
            }
            catch (UnsupportedOperationException ignored) {
            }
        }
        return mSpass != null ? BIOMETRIC_SUCCESS : BIOMETRIC_ERROR_NO_HARDWARE;
    }

    private int canAuthenticateWithStrongAuthenticator() {
        try {
            // The canAuthenticate(CryptoObject) overload is found by reflection, and any Integer
            // it returns is passed back as is, without Utils.mapBiometricError.
            Class<?>[] params = { android.hardware.biometrics.BiometricPrompt.CryptoObject.class };
            Method m = android.hardware.biometrics.BiometricManager.class.getMethod("canAuthenticate", params);
            android.hardware.biometrics.BiometricPrompt.CryptoObject cryptoObject =
                    Utils.createTestCryptoObject();
            try {
                // A null test CryptoObject, a failed invocation or a non-Integer result all fall
                // through to the checks below.
                if (cryptoObject != null) {
                    final Object out = m.invoke(mBiometricManager, cryptoObject);
                    if (out instanceof Integer) {
                        return ((Integer) out).intValue();
                    }
                }

            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ignored) {
                // Fall through
            }
        } catch (NoSuchMethodException ignored) {
            // No op, fall through
        }

        // If the crypto object-based method is not available, first check for any
        // known device/build combinations on which the biometrics are expected to work.
        // If none is found, then check for any enrolled fingerprints managed
        // via FingerprintManager.
        if (Utils.canAssumeStrongBiometrics(mContext, Build.MODEL)) {
            return Utils.mapBiometricError(mBiometricManager.canAuthenticate());
        }
        if (mFingerprintManager != null) {
            if (!mFingerprintManager.isHardwareDetected()) {
                return BIOMETRIC_ERROR_NO_HARDWARE;
            } else if (!mFingerprintManager.hasEnrolledFingerprints()) {
                return BIOMETRIC_ERROR_NONE_ENROLLED;
            }
            return BIOMETRIC_SUCCESS;
        } else {
            return BIOMETRIC_ERROR_NO_HARDWARE;
        }
    }
}
