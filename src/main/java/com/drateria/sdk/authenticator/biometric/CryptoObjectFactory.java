/*
 * Wraps a Cipher in the platform BiometricPrompt.CryptoObject, a type that exists only from
 * Android 9.
 */
package com.drateria.sdk.authenticator.biometric;

import javax.crypto.Cipher;

public abstract class CryptoObjectFactory {

    public static android.hardware.biometrics.BiometricPrompt.CryptoObject createCryptoObject(Cipher cipher){
        return new android.hardware.biometrics.BiometricPrompt.CryptoObject(cipher);
    }
}
