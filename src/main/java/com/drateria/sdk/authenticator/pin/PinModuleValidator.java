/*
 * Reports the PIN module as always available and always supporting enrollment, since both checks
 * return true unconditionally.
 */
package com.drateria.sdk.authenticator.pin;

import com.drateria.sdk.model.biometrics.validation.IBiometricsValidator;

public class PinModuleValidator implements IBiometricsValidator {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isEnrollmentSupported() {
        return true;
    }

}
