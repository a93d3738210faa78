/*
 * Runs biometric authentication on Android and reports the outcome through the SDK's
 * BiometricAuthenticator callback. Both public authenticate calls lead to one dispatcher. On
 * Android 9 and later, unless Utils selects the fingerprint route for the device model, the
 * dispatcher builds a system BiometricPrompt from PromptInfo and adapts its callbacks. Otherwise
 * it calls FingerprintManager, optionally shows a FingerprintDialog, and posts the translated
 * events to the caller's executor. PromptInfo keeps the prompt texts in a Bundle, and the dialog
 * reads that same Bundle back. A separate Samsung Pass route reuses the dialog and maps that SDK's
 * status codes onto error, help, failure and success events.
 */
package com.drateria.sdk.authenticator.biometric;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;

import com.drateria.sdk.core.authenticator.CryptoObject;
import com.drateria.sdk.core.authenticator.biometric.BiometricAuthenticator;
import timber.log.Timber;

import java.util.concurrent.Executor;

import spass.SpassFingerprint;
import spass.SpassInitializer;

/**
 * Fields hold only what is captured at construction; each authenticate call creates its own
 * callbacks, dialog and platform prompt, so no per-call state lives in fields.
 */
public class BiometricPrompt implements BiometricAuthenticator, BiometricConstants {
    public static final String UID = "TOUCHID";

    /**
     * Bundle keys shared with FingerprintDialog, which reads the same entries from its fragment
     * arguments.
     */
    static final String KEY_TITLE = "title";
    static final String KEY_SUBTITLE = "subtitle";
    static final String KEY_DESCRIPTION = "description";
    static final String KEY_NEGATIVE_TEXT = "negative_text";
    static final String KEY_REQUIRE_CONFIRMATION = "require_confirmation";

    /**
     * Used for strings and system services; both dialog routes also require it to be an Activity,
     * or they throw UnsupportedOperationException.
     */
    private final Context mContext;
    private final FingerprintManager mFingerprintManager;
    /**
     * Supplies texts to the system prompt builder and, through its Bundle, to the fallback
     * dialogs.
     */
    private final PromptInfo mPromptInfo;
    private final SpassFingerprint mSpassFingerprint;

    /**
     * Read-only view over a Bundle of prompt texts; the Bundle itself becomes the
     * FingerprintDialog arguments, so both UIs show the same values.
     */
    public static class PromptInfo {

        private final Bundle mBundle;

        PromptInfo(Bundle bundle) {
            mBundle = bundle;
        }

        Bundle getBundle() {
            return mBundle;
        }

        public CharSequence getDescription() {
            return mBundle.getCharSequence(KEY_DESCRIPTION);
        }

        public CharSequence getNegativeButtonText() {
            return mBundle.getCharSequence(KEY_NEGATIVE_TEXT);
        }

        public CharSequence getSubtitle() {
            return mBundle.getCharSequence(KEY_SUBTITLE);
        }

        public CharSequence getTitle() {
            return mBundle.getCharSequence(KEY_TITLE);
        }

        public boolean isConfirmationRequired() {
            // An absent key reads as false.
            return mBundle.getBoolean(KEY_REQUIRE_CONFIRMATION, false);
        }

        public static class Builder {

            /**
             * The built PromptInfo keeps this same Bundle rather than a copy, so setters called
             * after build also change it.
             */
            private final Bundle mBundle = new Bundle();

            /**
             * Only title and negative button text are validated: for example, setTitle("") or
             * never calling setNegativeButtonText makes build throw IllegalArgumentException.
             * Subtitle and description may stay unset.
             */
            public PromptInfo build() {
                final CharSequence title = mBundle.getCharSequence(KEY_TITLE);
                final CharSequence negativeButtonText = mBundle.getCharSequence(KEY_NEGATIVE_TEXT);

                if (TextUtils.isEmpty(title)) {
                    throw new IllegalArgumentException("Title must be set and non-empty");
                }

                if (TextUtils.isEmpty(negativeButtonText)) {
                    throw new IllegalArgumentException("Negative button text must be set and non-empty");
                }

                return new PromptInfo(mBundle);
            }

            public Builder setConfirmationRequired(boolean confirmationRequired) {
                mBundle.putBoolean(KEY_REQUIRE_CONFIRMATION, confirmationRequired);
                return this;
            }

            public Builder setDescription(CharSequence description) {
                mBundle.putCharSequence(KEY_DESCRIPTION, description);
                return this;
            }

            public Builder setNegativeButtonText(CharSequence text) {
                mBundle.putCharSequence(KEY_NEGATIVE_TEXT, text);
                return this;
            }

            public Builder setSubtitle(CharSequence subtitle) {
                mBundle.putCharSequence(KEY_SUBTITLE, subtitle);
                return this;
            }

            public Builder setTitle(CharSequence title) {
                mBundle.putCharSequence(KEY_TITLE, title);
                return this;
            }
        }
    }

    /**
     * FingerprintManager is looked up once here and reused by every fingerprint-route call.
     */
    public BiometricPrompt(Context context, PromptInfo promptInfo) {
        mContext = context;
        mPromptInfo = promptInfo;
        mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        mSpassFingerprint = null;
    }

    @Override
    public void authenticate(CryptoObject crypto, CancellationSignal signal,
                             Executor executor, AuthenticationCallback callback) {
        authenticateInternal(crypto, signal, executor, callback);
    }

    @Override
    public void authenticate(CancellationSignal signal, Executor executor,
                             AuthenticationCallback callback) {
        // The cast is needed because a bare null would be ambiguous between the SDK and
        // FingerprintManager overloads that take the SDK callback type.
        authenticateInternal((CryptoObject) null, signal, executor, callback);
    }

    /**
     * Picks the platform route. Each conditional expression has a platform CryptoObject type, so
     * even for a null crypto the compiler binds the call to the matching overload instead of
     * looping back here. Example: on Android 10 with Utils returning false, a null crypto reaches
     * the BiometricPrompt overload as a null platform CryptoObject, together with the adapted
     * callback.
     */
    private void authenticateInternal(CryptoObject crypto, CancellationSignal signal,
                                      Executor executor, AuthenticationCallback callback) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && !Utils.shouldUseFingerprintForCrypto(mContext, Build.MODEL)){
            authenticateInternal(crypto != null ? crypto.wrapToBiometricPrompt() : null,
                signal, executor, wrapBiometricPrompt(callback));
            return;
        }

        // Fingerprint route, used below Android 9 or when Utils flags the model. The caller's
        // callback is wrapped later, together with the dialog.
        authenticateInternal(crypto != null ? crypto.wrapToFingerprintManager() : null,
                signal, executor, callback);
    }

    /**
     * Samsung Pass route. If there is no SpassFingerprint, error 12 is posted to the executor; if
     * no finger is enrolled, error 11 is posted; in both cases no UI appears. Otherwise the dialog
     * is shown. Cancelling it cancels the signal, and the signal's listener closes the dialog,
     * stops identification and reports error 10, swallowing any exception on the way.
     */
    private void authenticateSamsungInternal(CryptoObject crypto, CancellationSignal signal,
                                             Executor executor, AuthenticationCallback callback) {
        final SpassFingerprint spassFingerprint = mSpassFingerprint;
        if (spassFingerprint == null) {
            executor.execute(() -> {
                String message = mContext.getString(R.string.drateria_fingerprint_error_hw_not_present);
                callback.onAuthenticationError(12, message);
            });
            return;
        }
        if (!spassFingerprint.hasRegisteredFinger()) {
            executor.execute(() -> {
                String message = mContext.getString(R.string.drateria_fingerprint_error_no_fingerprints);
                callback.onAuthenticationError(11, message);
            });
            return;
        }

        //Spass SDK requires that activity is provided for correct work.
        if(!(mContext instanceof Activity)){
            throw new UnsupportedOperationException("Context should be an instance of Activity");
        }
        Activity activity = (Activity) mContext;

        final FingerprintDialog dialog = FingerprintDialog.newInstance(mPromptInfo.getBundle());
        dialog.show(activity.getFragmentManager().beginTransaction(), null);
        // The dialog only cancels the signal; the signal listener below does the cleanup and
        // reporting, so both cancel sources end in one place.
        dialog.setOnCancelListener(dialogInterface -> signal.cancel());

        signal.setOnCancelListener(() -> {
            try {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                mSpassFingerprint.cancelIdentify();
                executor.execute(() -> {
                    String message = mContext.getString(R.string.drateria_fingerprint_error_canceled);
                    callback.onAuthenticationError(10, message);
                });
            } catch (Throwable ignored) {}
        });

        // Identification starts after the cancel wiring is in place, so a cancel during the first
        // attempt already stops it.
        samsungPlatformIdentify(mSpassFingerprint, dialog, crypto, executor, callback);
    }

    /**
     * Builds a new system prompt for each call. The crypto-less platform authenticate is used for
     * null because the platform variant that takes a CryptoObject requires a non-null one.
     */
    @SuppressLint("MissingPermission")
    private void authenticateInternal(android.hardware.biometrics.BiometricPrompt.CryptoObject crypto,
                                      CancellationSignal signal, Executor executor,
                                      android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback) {
        android.hardware.biometrics.BiometricPrompt prompt = buildBiometricPrompt(executor, callback);
        if(crypto == null) {
            prompt.authenticate(signal, executor, callback);
        } else {
            prompt.authenticate(crypto, signal, executor, callback);
        }
    }
    /**
     * FingerprintManager route. Unless Utils says this model must hide the dialog instantly, a
     * FingerprintDialog is shown first, which requires an Activity context. With that flag set,
     * dialog stays null and the wrapped callback skips every dialog update.
     */
    @SuppressLint("MissingPermission")
    private void authenticateInternal(FingerprintManager.CryptoObject crypto, CancellationSignal signal,
                                      Executor executor, AuthenticationCallback callback){
        final boolean shouldAlwaysHideFingerprintDialogInstantly =
          Utils.shouldAlwaysHideFingerprintDialogInstantly(mContext, Build.MODEL);

        FingerprintDialog dialog = null;

        if (!shouldAlwaysHideFingerprintDialogInstantly) {
            if(!(mContext instanceof Activity)){
                throw new UnsupportedOperationException("Context should be an instance of Activity");
            }
            Activity activity = (Activity) mContext;

            final FingerprintDialog fingerprintDialog = FingerprintDialog.newInstance(mPromptInfo.getBundle());
            fingerprintDialog.show(activity.getFragmentManager().beginTransaction(), null);

            // Cancelling the dialog, for example with the back key, runs on the executor: it
            // cancels the scan through the signal, closes the dialog and reports error 10 with the
            // canceled text. The listener must be set before any cancel can happen, since
            // FingerprintDialog.onCancel calls it without a null check.
            fingerprintDialog.setOnCancelListener(dialogInterface -> executor.execute(() -> {
                if (signal != null) {
                    signal.cancel();
                }
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismissAllowingStateLoss();
                }
                callback.onAuthenticationError(10,
                        mContext.getString(R.string.drateria_fingerprint_error_canceled));
            }));
            dialog = fingerprintDialog;
        }

        // The dialog may be null here; the wrapper checks it before each use.
        final FingerprintManager.AuthenticationCallback wrappedCallback =
          wrapFingerprintManager(callback, dialog, executor);

        // Flags 0 and a null Handler are passed; the wrapper re-posts every event to the caller's
        // executor.
        mFingerprintManager.authenticate(crypto, signal, 0, wrappedCallback, null);
    }

    /**
     * Adapts FingerprintManager events to the SDK callback. Each event first updates the dialog,
     * if there is one, on the delivering thread, then posts the callback call to the executor.
     * Errors and successes close the dialog; failures and help messages keep it open and show a
     * message in the error color.
     */
    private static FingerprintManager.AuthenticationCallback wrapFingerprintManager(final AuthenticationCallback callback, FingerprintDialog dialog, Executor executor) {
        final FingerprintDialog fingerprintDialog = dialog;
        return new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Known fingerprint error codes map onto the same biometric error codes.
                switch (errMsgId) {
                    case 1:
                        errMsgId = 1;
                        break;
                    case 2:
                        errMsgId = 2;
                        break;
                    case 3:
                        errMsgId = 3;
                        break;
                    case 4:
                        errMsgId = 4;
                        break;
                    case 5:
                        errMsgId = 5;
                        break;
                    case 7:
                        errMsgId = 7;
                        break;
                    case 8:
                        errMsgId = 8;
                        break;
                    case 9:
                        errMsgId = 9;
                        break;
                    case 10:
                        errMsgId = 10;
                        break;
                    case 11:
                        errMsgId = 11;
                        break;
                    case 12:
                        errMsgId = 12;
                        break;
                    default:
                        break;
                }
                // Dismissal is skipped unless the fragment is attached and resumed, for example
                // when an error arrives before the show transaction has taken effect.
                if (fingerprintDialog != null && fingerprintDialog.isAdded() && fingerprintDialog.isResumed()) {
                    fingerprintDialog.dismissAllowingStateLoss();
                }
                // Copied into a final local because a lambda cannot capture the reassigned
                // parameter.
                final int authenticationError = errMsgId;
                executor.execute(() -> callback.onAuthenticationError(authenticationError, errString));
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger leaves the scan running, so the dialog stays open and only
                // shows the not-recognized text.
                if (fingerprintDialog != null) {
                    fingerprintDialog.setErrorMessage(R.string.drateria_fingerprint_not_recognized);
                }
                executor.execute(() -> callback.onAuthenticationFailed());
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                // Known fingerprint acquisition codes map onto the same biometric acquisition codes.
                switch (helpMsgId) {
                    case 0:
                        helpMsgId = 0;
                        break;
                    case 1:
                        helpMsgId = 1;
                        break;
                    case 2:
                        helpMsgId = 2;
                        break;
                    case 3:
                        helpMsgId = 3;
                        break;
                    case 4:
                        helpMsgId = 4;
                        break;
                    case 5:
                        helpMsgId = 5;
                        break;
                }
                // Help text replaces any earlier message in the dialog and is also forwarded with
                // its code.
                if (fingerprintDialog != null) {
                    fingerprintDialog.setErrorMessage(helpString);
                }
                final int finalHelpMsgId = helpMsgId;
                executor.execute(() -> callback.onAuthenticationHelp(finalHelpMsgId, helpString));
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismissAllowingStateLoss();
                }
                // CryptoObject.from turns the platform result's crypto back into the SDK type for
                // the caller.
                executor.execute(() -> callback.onAuthenticationSucceeded(
                  new AuthenticationResult(CryptoObject.from(result.getCryptoObject()))));
            }
        };
    }

    /**
     * Adapter for the system prompt. Events are forwarded synchronously because the platform
     * already delivers them on the executor given to authenticate. Only the success result needs
     * converting to the SDK type.
     */
    private static android.hardware.biometrics.BiometricPrompt.AuthenticationCallback wrapBiometricPrompt(final AuthenticationCallback authenticationCallback){
        return new android.hardware.biometrics.BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(final int errorCode, final CharSequence errString) {
                authenticationCallback.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp(final int helpCode, final CharSequence helpString) {
                authenticationCallback.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationFailed(){
                authenticationCallback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(
                final android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
                CryptoObject cryptoObject = CryptoObject.from(result.getCryptoObject());
                AuthenticationResult authenticationResult = new AuthenticationResult(cryptoObject);
                authenticationCallback.onAuthenticationSucceeded(authenticationResult);

            }
        };
    }

    /**
     * Builds a platform prompt for a single authentication. The title is set unconditionally;
     * PromptInfo.Builder ensures it is non-empty.
     */
    private android.hardware.biometrics.BiometricPrompt buildBiometricPrompt(Executor executor,
                                                                            final android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
                                                                              authenticationCallback) {
        NoOpHelper.doNothing();

        android.hardware.biometrics.BiometricPrompt.Builder promptBuilder =
          PromptBuilderFactory.createPromptBuilder(mContext);
        promptBuilder.setTitle(mPromptInfo.getTitle());

        // Pressing the negative button reports error 10 with the canceled text through
        // AuthenticationErrorNotifier, on the executor passed here.
        if (mPromptInfo.getNegativeButtonText() != null) {
            promptBuilder.setNegativeButton(mPromptInfo.getNegativeButtonText(), executor, (dialogInterface, i) -> {
              String errorMessage = mContext.getString(R.string.drateria_fingerprint_error_canceled);
              AuthenticationErrorNotifier.notifyAuthenticationError(authenticationCallback, 10, errorMessage);
            });
        }

        // Confirmation and device-credential settings exist only from Android 10. Device
        // credential stays off, so the prompt offers biometrics only and keeps the negative
        // button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            promptBuilder.setConfirmationRequired(mPromptInfo.isConfirmationRequired());
            promptBuilder.setDeviceCredentialAllowed(false);
        }

        CharSequence description = mPromptInfo.getDescription();
        CharSequence subtitle = mPromptInfo.getSubtitle();

        // Subtitle and description are optional; null ones are left unset on the builder.
        if (subtitle != null) {
            promptBuilder.setSubtitle(subtitle);
        }
        if (description != null) {
            promptBuilder.setDescription(description);
        }

        return promptBuilder.build();
    }

    /**
     * Returns a SpassFingerprint only when the SDK initializes and reports feature 0 as enabled.
     * Any exception during setup yields null, and the Samsung route reports null as error 12.
     */
    private SpassFingerprint initializeSpass(final Context context) {
        try {
            SpassInitializer spassInitializer = new SpassInitializer();
            spassInitializer.initialize(context);
            final boolean featureEnabled = spassInitializer.isFeatureEnabled(0);
            if(featureEnabled) {
                return new SpassFingerprint(context);
            }
        }catch (final Exception ignored){}
        return null;
    }

    /**
     * Starts one Samsung Pass identification and maps its finish status to callback events. Any
     * running identification is cancelled first, and a failure to cancel is only logged, so each
     * restart begins from an idle state.
     */
    private void samsungPlatformIdentify(SpassFingerprint spassFingerprint, final FingerprintDialog dialog, final CryptoObject crypto,
                                         final Executor executor, final AuthenticationCallback callback){

        try {
            spassFingerprint.cancelIdentify();
        } catch (Throwable cancelationError){
            Timber.w(cancelationError, "Failed to cancel");
        }

        try {
            spassFingerprint.startIdentify(new SpassFingerprint.SpassFinishedListener() {

              public void onReady() {
              }

              public void onStarted() {
              }

              @Override
              public void onCompleted() {
              }

              @Override
              public void onFinished(final int status) {
                  // Status 0 or 100 succeeds with the caller's crypto passed through unchanged.
                  // Status 4 becomes error 3 with the timeout text. Status 16 reports a failure,
                  // and 7 or 12 report help code 2; each of these shows its text in the dialog and
                  // restarts identification. Status 8 is ignored, and 1 or any other status ends
                  // with error 1.
                  switch (status) {
                      case 0:
                      case 100:
                          executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                callback.onAuthenticationSucceeded(new AuthenticationResult(crypto));
                            }
                        });
                        break;
                    case 4:
                        executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                callback.onAuthenticationError(3,
                                        mContext.getString(R.string.drateria_fingerprint_error_timeout));
                            }
                        });

                        break;
                    case 16: {
                        final String errMessage = mContext.getString(R.string.drateria_fingerprint_not_recognized);
                        if(dialog != null) {
                            dialog.setErrorMessage(errMessage);
                        }
                        executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                callback.onAuthenticationFailed();
                            }
                        });
                        // Restarting lets the user retry; the new listener handles the next finish
                        // status.
                        samsungPlatformIdentify(spassFingerprint, dialog, crypto, executor, callback);
                        break;
                    }
                    case 12:
                    case 7: {
                        final String errMessage = mContext.getString(R.string.drateria_fingerprint_acquired_insufficient);
                        if(dialog != null) {
                            dialog.setErrorMessage(errMessage);
                        }
                        executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                callback.onAuthenticationHelp(2, errMessage);
                            }
                        });
                        samsungPlatformIdentify(spassFingerprint, dialog, crypto, executor, callback);
                        break;
                    }
                      case 8:
                        break;
                    case 1:
                    default: {
                        executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                callback.onAuthenticationError(1,
                                        mContext.getString(R.string.drateria_fingerprint_error_hw_not_available));
                            }
                        });
                        break;
                    }
                }
            }
        });
        } catch (final Throwable t) {
            // Any throwable from startIdentify is reported as error 7 with the lockout text; the
            // log call also runs on the executor.
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    Timber.d(t, "Spass is lockout");
                    callback.onAuthenticationError(7,
                            mContext.getString(R.string.drateria_fingerprint_error_lockout));
                }
            });
        }
    }

}
