package com.drateria.sdk.core.authenticator;

import android.content.Context;

public interface Authenticator {

    abstract class AuthenticationCallback {

        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        }

        public void onAuthenticationFailed() {
        }
    }

    /**
     * Hands out an authenticator kind (PIN, device biometric ...) and its manager.
     */
    interface AuthenticatorProvider {

        Authenticator getAuthenticator(Context context, AuthenticatorPrompt.PromptInfo promptInfo);

        AuthenticatorManager getAuthenticatorManager();

        String getFriendlyName();

        String getName();
    }
}
