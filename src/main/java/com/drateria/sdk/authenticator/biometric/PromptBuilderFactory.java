/*
 * Returns a new platform BiometricPrompt.Builder for the given context on each call, with nothing
 * else configured on it.
 */
package com.drateria.sdk.authenticator.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

public abstract class PromptBuilderFactory {

    public static BiometricPrompt.Builder createPromptBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

}
