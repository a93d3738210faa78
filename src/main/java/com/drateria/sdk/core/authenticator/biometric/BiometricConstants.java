package com.drateria.sdk.core.authenticator.biometric;

/**
 * Constants shared by the device-biometric authenticators.
 */
public interface BiometricConstants {
}
