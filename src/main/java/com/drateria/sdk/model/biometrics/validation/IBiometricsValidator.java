package com.drateria.sdk.model.biometrics.validation;

public interface IBiometricsValidator {

    boolean isAvailable();

    boolean isEnrollmentSupported();
}
