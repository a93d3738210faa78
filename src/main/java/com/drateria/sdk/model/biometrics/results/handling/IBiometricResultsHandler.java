package com.drateria.sdk.model.biometrics.results.handling;

import java.util.Map;

public interface IBiometricResultsHandler {

    void handleSuccess(Map<String, byte[][]> resultsMap);

    void handleFailure();

    void handleError(String errorMessage);

    void handleCancellation();
}
