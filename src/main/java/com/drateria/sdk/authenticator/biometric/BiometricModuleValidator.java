/*
 * Answers biometric availability and enrollment support from the static state of
 * BiometricAuthenticatorModuleInitializer, so that module must be initialized first.
 */
package com.drateria.sdk.authenticator.biometric;

import com.drateria.sdk.model.biometrics.validation.IBiometricsValidator;

public class BiometricModuleValidator implements IBiometricsValidator {

    @Override
    public boolean isAvailable() {
        return BiometricAuthenticatorModuleInitializer.isAvailable();
    }

    @Override
    public boolean isEnrollmentSupported() {
        return BiometricAuthenticatorModuleInitializer.isIsEnrollmentSupported();
    }
}
