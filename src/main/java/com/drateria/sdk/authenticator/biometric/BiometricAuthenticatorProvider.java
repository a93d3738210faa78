/*
 * Supplies this module's biometric prompt and manager to the core authenticator framework under
 * the name BiometricConstants.UID.
 */
package com.drateria.sdk.authenticator.biometric;

import android.content.Context;

import com.drateria.sdk.core.authenticator.Authenticator;
import com.drateria.sdk.core.authenticator.AuthenticatorPrompt;
import com.drateria.sdk.core.authenticator.biometric.BiometricAuthenticator;

public final class BiometricAuthenticatorProvider implements Authenticator.AuthenticatorProvider {
    private final Context mContext;
    public BiometricAuthenticatorProvider(Context context) {
        // Only the application context is kept; getAuthenticator builds its prompt with the
        // context passed in on each call.
        mContext = context.getApplicationContext();
    }
    @Override
    public String getFriendlyName() {
        return Utils.getFriendlyName(mContext);
    }
    @Override
    public String getName() {
        return BiometricConstants.UID;
    }
    @Override
    public BiometricAuthenticator getAuthenticator(Context context, AuthenticatorPrompt.PromptInfo promptInfo) {
        // The title, subtitle, description and negative button text of the core prompt info are
        // copied one to one into this module's prompt builder.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(promptInfo.getTitle())
                .setSubtitle(promptInfo.getSubtitle())
                .setDescription(promptInfo.getDescription())
                .setNegativeButtonText(promptInfo.getNegativeButtonText())
                .build();
        return new BiometricPrompt(context, info);
    }
    @Override
    public BiometricManager getAuthenticatorManager() {
        // Each call builds a new manager that looks up the system services again.
        return BiometricManagerImpl.from(mContext);
    }
}
