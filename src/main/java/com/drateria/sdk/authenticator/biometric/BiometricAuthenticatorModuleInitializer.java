/*
 * Keeps one process-wide BiometricManager, created from the context given at module
 * initialization, and answers availability and enrollment questions from it. initialize or
 * initializeModule must run before isAvailable or isIsEnrollmentSupported, because
 * sBiometricManager is null until then.
 */
package com.drateria.sdk.authenticator.biometric;

import android.content.Context;

import com.drateria.sdk.IVeridiumSDKModuleInitializer;

public class BiometricAuthenticatorModuleInitializer implements IVeridiumSDKModuleInitializer {

    private static BiometricManager sBiometricManager;
    public static void initialize(Context context) {
        sBiometricManager = BiometricManagerImpl.from(context);
    }
    public static boolean isAvailable() {
        return sBiometricManager.isAvailable();
    }
    public static boolean isIsEnrollmentSupported() {
        return sBiometricManager.isRegistered();
    }

    @Override
    public String getId() {
        return BiometricConstants.UID;
    }

    @Override
    public void initializeModule(Context context) {
        initialize(context);
    }

    @Override
    public void setLicense(String licenseKey) {
    }

    @Override
    public String getVersion() {
        return null;
    }
}
