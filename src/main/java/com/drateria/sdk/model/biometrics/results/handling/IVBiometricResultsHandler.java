package com.drateria.sdk.model.biometrics.results.handling;

import java.util.Map;

public interface IVBiometricResultsHandler {

    void handleSuccess(Map<String, byte[][]> resultsMap);

    void handleFailure(String errorMessage, int errorCode);

    void handleError(String errorMessage, int errorCode);

    void handleCancellation();
}
