/*
 * Core biometric constants, plus the identifier this module reports as its id and name.
 */
package com.drateria.sdk.authenticator.biometric;

public interface BiometricConstants extends com.drateria.sdk.core.authenticator.biometric.BiometricConstants {
    String UID = "TOUCHID";
    int BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED = 15;

}
