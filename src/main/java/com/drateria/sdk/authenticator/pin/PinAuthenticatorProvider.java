/*
 * Supplies PIN authentication to the authenticator framework. getAuthenticator checks the caller's
 * context, adapts the prompt info and builds a PinPrompt wired to the manager from
 * getAuthenticatorManager. The provider keeps its own context and credential manager. That stored
 * context, not the caller's, supplies the resources, the manager and the localized display name.
 */
package com.drateria.sdk.authenticator.pin;

import com.quadevio.miclaro.R;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.drateria.sdk.core.authenticator.Authenticator;
import com.drateria.sdk.core.authenticator.AuthenticatorPrompt;
import com.drateria.sdk.core.authenticator.pin.PinAuthenticatorManager;
import com.drateria.sdk.core.credential.pin.PinCredentialManager;

public final class PinAuthenticatorProvider implements Authenticator.AuthenticatorProvider {
    private final Context mContext;
    private final PinCredentialManager mCredentialManager;

    public PinAuthenticatorProvider(Context context, PinCredentialManager credentialManager) {
        mContext = context;
        mCredentialManager = credentialManager;
    }

    @Override
    public PinAuthenticator getAuthenticator(Context context, AuthenticatorPrompt.PromptInfo promptInfo) {
        // PinPrompt needs a FragmentActivity, so any other context is rejected with
        // IllegalArgumentException before anything is built.
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("Context must be an instance of FragmentActivity");
        }
        PinPrompt.PromptInfo info;
        if (promptInfo instanceof PinPrompt.PromptInfo) {
            info = (PinPrompt.PromptInfo) promptInfo;
        } else {
            // Only the data of a generic PromptInfo is carried over into a new
            // PinPrompt.PromptInfo.
            info = new PinPrompt.PromptInfo.Builder(promptInfo.getData()).build();
        }
        return new PinPrompt(
                getAuthenticatorManager(),
                (FragmentActivity) context,
                mContext.getResources(),
                info
        );
    }

    @Override
    public PinAuthenticatorManager getAuthenticatorManager() {
        return PinAuthenticatorManager.from(mContext, mCredentialManager);
    }

    @Override
    public String getFriendlyName() {
        return mContext.getString(R.string.drateria_pin_authenticator_name);
    }

    @Override
    public String getName() {
        // Fixed identifier, unlike getFriendlyName, which is read from resources.
        return "PIN";
    }
}
