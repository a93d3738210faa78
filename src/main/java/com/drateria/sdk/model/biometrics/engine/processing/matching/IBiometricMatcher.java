package com.drateria.sdk.model.biometrics.engine.processing.matching;

import com.drateria.sdk.model.domain.BiometricsResult;

public interface IBiometricMatcher {

    boolean matchBiometrics(BiometricsResult<?> result);
}
