/*
 * Declares the contract for biometric sign-in on top of Authenticator, with two authenticate
 * overloads that differ only in whether a CryptoObject comes with the request. Each overload takes
 * an optional CancellationSignal, an Executor and a biometric AuthenticationCallback, and success
 * arrives as an AuthenticationResult carrying the CryptoObject. Identifier names a biometric kind
 * by an internal name and a display name.
 */
package com.drateria.sdk.core.authenticator.biometric;

import android.os.CancellationSignal;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drateria.sdk.core.authenticator.Authenticator;
import com.drateria.sdk.core.authenticator.CryptoObject;

import java.util.concurrent.Executor;

public interface BiometricAuthenticator extends Authenticator {

    /**
     * Subclasses must supply the Parcelable writing themselves, and both names are fixed once
     * constructed.
     */
    abstract class Identifier implements Parcelable {

        private final CharSequence mName;
        private final CharSequence mFriendlyName;

        protected Identifier(CharSequence name, CharSequence friendlyName) {
            mName = name;
            mFriendlyName = friendlyName;
        }

        public CharSequence getFriendlyName() {
            return mFriendlyName;
        }

        public CharSequence getName() {
            return mName;
        }
    }

    /**
     * Holds whatever CryptoObject the result was built with, which is the one to use after a
     * crypto-bound authenticate.
     */
    final class AuthenticationResult {
        private final CryptoObject mCryptoObject;

        public AuthenticationResult(CryptoObject crypto) {
            mCryptoObject = crypto;
        }

        public CryptoObject getCryptoObject() { return mCryptoObject; }
    }

    /**
     * The success hook is a no-op, so a subclass overrides only the events it cares about.
     */
    abstract class AuthenticationCallback extends Authenticator.AuthenticationCallback {
        public void onAuthenticationSucceeded(AuthenticationResult result) {}
    }

    void authenticate(@Nullable CancellationSignal cancel,
                      @NonNull Executor executor,
                      @NonNull AuthenticationCallback callback);

    /**
     * The crypto object is nullable, so this overload also covers plain authentication.
     */
    void authenticate(@Nullable CryptoObject crypto,
                      @Nullable CancellationSignal cancel,
                      @NonNull Executor executor,
                      @NonNull AuthenticationCallback callback);
}
