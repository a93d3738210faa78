package com.drateria.sdk.core.authenticator.pin;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drateria.sdk.core.authenticator.Authenticator;
import com.drateria.sdk.core.authenticator.CryptoObject;

import java.util.concurrent.Executor;

/**
 * Provide a way for vendors to integrate the pin as a biometric in the SDK
 */
public interface PinAuthenticator extends Authenticator {

    /**
     * getCryptoObject returns the crypto object given to the constructor, null included.
     */
    class AuthenticationResult {

        private final CryptoObject mCryptoObject;

        public AuthenticationResult(@Nullable CryptoObject crypto, String pin) {
            mCryptoObject = crypto;
        }

        public CryptoObject getCryptoObject() {
            return mCryptoObject;
        }
    }

    /**
     * Unlike the biometric callback, this class is concrete and can be instantiated directly. Its
     * success hook does nothing by default.
     */
    class AuthenticationCallback extends Authenticator.AuthenticationCallback {
        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }
    }

    /**
     * All three hooks are no-ops by default, so a subclass overrides only the outcomes it cares
     * about.
     */
    class RegistrationCallback {

        /**
         * Called when an error has been encountered and enrollment has completed
         * without success.
         * Note: The error passed in may be recoverable, and you must decide the best course of
         * action for your app. For example, you may want to prompt the user to re-enroll the
         * PIN, and/or retry.
         */
        public void onEnrollmentError(int errMsgId, String errString) {
        }

        /**
         * Called when the PIN enrollment failed.
         */
        public void onEnrollmentFailed() {
        }

        /**
         * Called when the PIN enrollment succeeded.
         */
        public void onEnrollmentSucceeded() {
        }
    }


    /**
     * Request a PIN to check it against the secured PIN.
     *
     * @param cancel A cancellation signal which may be used to cancel
     *               authentication. Onscreen UI should triggers the cancellation signal when the user clicks the cancel button
     * @param executor provide the thread in which to run the callback.
     * @param callback provide the Callback object indicating the result of the authentication process
     */
    void authenticate(@Nullable CancellationSignal cancel,
                      @NonNull Executor executor,
                      @NonNull AuthenticationCallback callback);


    /**
     * Request a PIN to be used for signing or encrypting data with the secured
     * PIN.
     *
     * @param crypto   A {@link CryptoObject} wrapping the crypto
     *                 object for the operation that requires authentication.
     * @param cancel   A cancellation signal which may be used to cancel
     *                 authentication. Onscreen UI should triggers the cancellation signal when the user clicks the cancel button
     * @param executor provide the thread in which to run the callback.
     * @param callback provide the Callback object indicating the result of the authentication process
     */
    void authenticate(@Nullable CryptoObject crypto,
                      @Nullable CancellationSignal cancel,
                      @NonNull Executor executor,
                      @NonNull AuthenticationCallback callback);


    /**
     * Request a registration flow for a user.
     */
    void register(@Nullable CancellationSignal cancel,
                  @NonNull Executor executor,
                  @NonNull RegistrationCallback callback);
}
