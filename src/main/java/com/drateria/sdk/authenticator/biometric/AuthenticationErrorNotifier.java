/*
 * Forwards an error code and message unchanged to a platform biometric prompt callback by calling
 * its onAuthenticationError directly.
 */
package com.drateria.sdk.authenticator.biometric;

import android.hardware.biometrics.BiometricPrompt;

public abstract class AuthenticationErrorNotifier {
    public static void notifyAuthenticationError(
            BiometricPrompt.AuthenticationCallback callback,
            int errorCode,
            CharSequence errString) {
        callback.onAuthenticationError(errorCode, errString);
    }
}
