package com.drateria.sdk.authenticator.pin;

import com.quadevio.miclaro.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.drateria.sdk.core.Callback;
import com.drateria.sdk.core.authenticator.AuthenticatorPrompt;
import com.drateria.sdk.core.authenticator.CryptoObject;
import com.drateria.sdk.core.authenticator.pin.PinAuthenticatorManager;
import com.drateria.sdk.core.credential.pin.PinCredentialException;
import com.drateria.sdk.task.Task;

import java.util.concurrent.Executor;

/**
 * The PIN authenticator: asks for the PIN in a PinAuthenticatorFragment dialog and checks or
 * enrols it through the PinAuthenticatorManager, under the authenticator's UID.
 */
public class PinPrompt implements PinAuthenticator {

    private static final String TAG_DIALOG = "com.drateria.sdk.authenticator.pin.PROMPT";

    private final PinAuthenticatorManager mManager;
    private final FragmentActivity mActivity;
    private final Resources mResources;
    private final PromptInfo mPromptInfo;

    public PinPrompt(PinAuthenticatorManager manager, FragmentActivity activity, Resources resources,
                     PromptInfo promptInfo) {
        mManager = manager;
        mActivity = activity;
        mResources = resources;
        mPromptInfo = promptInfo;
    }

    @Override
    public void authenticate(@Nullable CancellationSignal cancel, @NonNull Executor executor,
                             @NonNull AuthenticationCallback callback) {
        authenticate(null, cancel, executor, callback);
    }

    /**
     * A wrong PIN keeps the dialog open with an error; a locked PIN or another failure ends it with
     * onAuthenticationError and the PinCredentialException's code.
     */
    @Override
    public void authenticate(@Nullable CryptoObject crypto, @Nullable CancellationSignal cancel,
                             @NonNull Executor executor, @NonNull AuthenticationCallback callback) {
        final PinAuthenticatorFragment fragment = show(cancel, executor, callback);
        fragment.setOnDispatchListener(pin -> {
            fragment.setProgress(true);
            mManager.verify(UID, pin).addCallback(new Callback<Void>() {
                @Override
                public void onFailure(Throwable throwable) {
                    fragment.setProgress(false);
                    int code = throwable instanceof PinCredentialException
                            ? ((PinCredentialException) throwable).getErrorCode()
                            : PinCredentialException.ERROR_GENERIC_FAILURE;
                    if (code == PinCredentialException.ERROR_OPERATION_DENIED) {
                        fragment.setError(mResources.getString(R.string.drateria_pin_validation_error_message));
                        executor.execute(callback::onAuthenticationFailed);
                    } else {
                        fragment.dismissAllowingStateLoss();
                        executor.execute(() -> callback.onAuthenticationError(code, String.valueOf(throwable.getMessage())));
                    }
                }

                @Override
                public void onSuccess(Void result) {
                    fragment.dismissAllowingStateLoss();
                    executor.execute(() -> callback.onAuthenticationSucceeded(new AuthenticationResult(crypto, pin)));
                }
            }, Task.MAIN_THREAD_EXECUTOR);
        });
    }

    @Override
    public void register(@Nullable CancellationSignal cancel, @NonNull Executor executor,
                         @NonNull RegistrationCallback callback) {
        final PinAuthenticatorFragment fragment = PinAuthenticatorFragment.newInstance(mPromptInfo);
        fragment.setOnCancelListener(() -> executor.execute(callback::onEnrollmentFailed));
        fragment.setOnDispatchListener(pin -> {
            fragment.setProgress(true);
            mManager.enroll(UID, pin).addCallback(new Callback<Void>() {
                @Override
                public void onFailure(Throwable throwable) {
                    fragment.dismissAllowingStateLoss();
                    int code = throwable instanceof PinCredentialException
                            ? ((PinCredentialException) throwable).getErrorCode()
                            : PinCredentialException.ERROR_GENERIC_FAILURE;
                    executor.execute(() -> callback.onEnrollmentError(code, String.valueOf(throwable.getMessage())));
                }

                @Override
                public void onSuccess(Void result) {
                    fragment.dismissAllowingStateLoss();
                    executor.execute(callback::onEnrollmentSucceeded);
                }
            }, Task.MAIN_THREAD_EXECUTOR);
        });
        if (cancel != null) {
            cancel.setOnCancelListener(fragment::dismissAllowingStateLoss);
        }
        fragment.show(mActivity.getSupportFragmentManager(), TAG_DIALOG);
    }

    private PinAuthenticatorFragment show(CancellationSignal cancel, Executor executor, AuthenticationCallback callback) {
        final PinAuthenticatorFragment fragment = PinAuthenticatorFragment.newInstance(mPromptInfo);
        fragment.setOnCancelListener(() -> executor.execute(
                () -> callback.onAuthenticationError(PinCredentialException.ERROR_OPERATION_DENIED, "Canceled")));
        if (cancel != null) {
            cancel.setOnCancelListener(fragment::dismissAllowingStateLoss);
        }
        fragment.show(mActivity.getSupportFragmentManager(), TAG_DIALOG);
        return fragment;
    }

    /**
     * The PIN prompt's texts: title, subtitle, description, the subtitle of the confirmation step,
     * the expected PIN length and whether the PIN is asked twice.
     */
    public static class PromptInfo extends AuthenticatorPrompt.PromptInfo {
        private static final String KEY_CONFIRMATION_SUBTITLE = "confirmation_subtitle";
        private static final String KEY_PIN_LENGTH_HINT = "pin_length_hint";
        private static final String KEY_REQUIRE_CONFIRMATION = "require_confirmation";

        public PromptInfo(Bundle data) {
            super(data);
        }

        /**
         * A copy of the texts, for a fragment's arguments.
         */
        public Bundle getBundle() {
            return new Bundle(getData());
        }

        public CharSequence getConfirmationSubtitle() {
            return getData().getCharSequence(KEY_CONFIRMATION_SUBTITLE);
        }

        public int getPinLengthHint() {
            return getData().getInt(KEY_PIN_LENGTH_HINT, 0);
        }

        public boolean isRequireConfirmation() {
            return getData().getBoolean(KEY_REQUIRE_CONFIRMATION, false);
        }

        public static class Builder {
            private final Bundle mData;

            public Builder() {
                this(new Bundle());
            }

            public Builder(Bundle data) {
                mData = new Bundle(data);
            }


            public Builder setTitle(CharSequence title) {
                mData.putCharSequence(KEY_TITLE, title);
                return this;
            }

            public Builder setSubtitle(CharSequence subtitle) {
                mData.putCharSequence(KEY_SUBTITLE, subtitle);
                return this;
            }

            public Builder setDescription(CharSequence description) {
                mData.putCharSequence(KEY_DESCRIPTION, description);
                return this;
            }

            public Builder setConfirmationSubtitle(CharSequence subtitle) {
                mData.putCharSequence(KEY_CONFIRMATION_SUBTITLE, subtitle);
                return this;
            }

            public Builder setPinLengthHint(int length) {
                mData.putInt(KEY_PIN_LENGTH_HINT, length);
                return this;
            }

            public Builder setRequireConfirmation(boolean requireConfirmation) {
                mData.putBoolean(KEY_REQUIRE_CONFIRMATION, requireConfirmation);
                return this;
            }

            public PromptInfo build() {
                return new PromptInfo(mData);
            }
        }
    }
}
