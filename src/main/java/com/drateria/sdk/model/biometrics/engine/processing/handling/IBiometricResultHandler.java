package com.drateria.sdk.model.biometrics.engine.processing.handling;

import com.drateria.sdk.model.domain.BiometricsResult;

public interface IBiometricResultHandler<InputType> {

    BiometricOutcome handleResult(BiometricsResult<InputType> result);
}
