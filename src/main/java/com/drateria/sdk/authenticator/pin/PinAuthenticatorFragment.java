/*
 * Shows the PIN prompt. onViewCreated reads a PinPrompt.PromptInfo and an optional error message
 * from the fragment arguments, fills the title, subtitle, description and error views, and listens
 * to the PinCodeView. Each completed PIN goes through dispatchPinCode, which rejects PINs shorter
 * than four characters and runs an entry-and-confirmation round when the prompt requires it. It
 * then hands the PIN to the dispatch listener set by the host. setError and setProgress use a view
 * that exists only after onViewCreated.
 */
package com.drateria.sdk.authenticator.pin;

import com.quadevio.miclaro.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drateria.sdk.util.Strings;

public class PinAuthenticatorFragment extends DialogFragment {

    public interface OnDispatchListener {
        void onDispatch(String pin);
    }

    public interface OnCancelListener {
        void onCancelled();
    }

    /**
     * Holds the first entry while a confirmation is awaited; null means the next PIN is treated as
     * a first entry.
     */
    private String mPendingPin;
    private PinCodeView mPinCodeView;
    private PinPrompt.PromptInfo mPromptInfo;
    private TextView mDescriptionTextView;
    private OnCancelListener mOnCancelListener;
    private OnDispatchListener mOnDispatchListener;
    private TextView mErrorMessageTextView;
    private TextView mSubtitleTextView;
    private TextView mTitleTextView;

    private void dispatchPinCode(String pin) {
        // Four is a fixed minimum, independent of the prompt's length hint. For example, a
        // three-digit PIN only shows the validation error and nothing is dispatched.
        if (pin.length() < 4) {
            mErrorMessageTextView.setVisibility(View.VISIBLE);
            mErrorMessageTextView.setText(R.string.drateria_pin_validation_error_message);
            return;
        }

        // Without a dispatch listener, a PIN of valid length is dropped, and the confirmation step
        // does not run either.
        if (mOnDispatchListener != null) {
            if (mPromptInfo.isRequireConfirmation()) {
                // First entry: remember it, switch to the confirmation subtitle and clear the view
                // for a second entry.
                if (mPendingPin == null) {
                    mPendingPin = pin;
                    mSubtitleTextView.setText(mPromptInfo.getConfirmationSubtitle());
                    mPinCodeView.resetPin();
                    return;
                } else if (!mPendingPin.equals(pin)) {
                    mSubtitleTextView.setText(mPromptInfo.getSubtitle());
                    mErrorMessageTextView.setVisibility(View.VISIBLE);
                    mErrorMessageTextView.setText(R.string.drateria_pin_confirmation_match_error_message);
                    mPinCodeView.invalidatePin();
                    mPendingPin = null;
                    return;
                }
            }

            // An exception from the host's listener is shown as a validation error and the PIN is
            // invalidated. mPendingPin is kept, so with confirmation on, the next entry is
            // compared against the confirmed PIN.
            try {
                mOnDispatchListener.onDispatch(pin);
            } catch (Exception e) {
                mPinCodeView.invalidatePin();
                mErrorMessageTextView.setVisibility(View.VISIBLE);
                mErrorMessageTextView.setText(R.string.drateria_pin_validation_error_message);
            }
        }
    }

    public static PinAuthenticatorFragment newInstance(PinPrompt.PromptInfo promptInfo) {
        PinAuthenticatorFragment pinAuthenticatorFragment = new PinAuthenticatorFragment();

        pinAuthenticatorFragment.setArguments(promptInfo.getBundle());

        return pinAuthenticatorFragment;
    }

    /**
     * Empty or null messages are not stored, so onViewCreated finds no message and hides the error
     * view.
     */
    public static PinAuthenticatorFragment newInstance(PinPrompt.PromptInfo promptInfo, String errorMessage) {
        PinAuthenticatorFragment pinAuthenticatorFragment = new PinAuthenticatorFragment();

        final Bundle bundle = promptInfo.getBundle();
        if (!Strings.isEmpty(errorMessage)) {
            bundle.putString("com.drateria.sdk.authenticator.ERROR_MESSAGE", errorMessage);
        }

        pinAuthenticatorFragment.setArguments(bundle);

        return pinAuthenticatorFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.DrateRia_Pin_Theme_Dialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.drateria_pin_code_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments == null) {
            // The prompt exists only in the arguments that newInstance sets, so without them there
            // is nothing to show.
            throw new IllegalStateException("PromptInfo is required");
        }

        mPromptInfo = new PinPrompt.PromptInfo(arguments);

        String errorMessage = arguments.getString("com.drateria.sdk.authenticator.ERROR_MESSAGE", null);

        mTitleTextView = view.findViewById(R.id.title);
        mPinCodeView = view.findViewById(R.id.pin_code);
        mSubtitleTextView = view.findViewById(R.id.subtitle);
        mDescriptionTextView = view.findViewById(R.id.description);
        mErrorMessageTextView = view.findViewById(R.id.error_message);

        if (mPromptInfo.getTitle() != null) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(mPromptInfo.getTitle());
        } else {
            mTitleTextView.setVisibility(View.GONE);
        }
        mSubtitleTextView.setText(mPromptInfo.getSubtitle());
        mDescriptionTextView.setText(mPromptInfo.getDescription());

        if (errorMessage != null) {
            mErrorMessageTextView.setVisibility(View.VISIBLE);
            mErrorMessageTextView.setText(errorMessage);
        } else {
            mErrorMessageTextView.setVisibility(View.GONE);
        }

        // A hint of 0 or less keeps the PinCodeView's own default length.
        if (mPromptInfo.getPinLengthHint() > 0) {
            mPinCodeView.setPinLength(mPromptInfo.getPinLengthHint());
        }

        mPinCodeView.setPinCodeInsertListener(new PinCodeView.OnPinCodeInsertListener() {
            @Override
            public void onDigitInsert() {
                // Typing a digit hides any error left by a previous attempt.
                mErrorMessageTextView.setVisibility(View.GONE);
            }

            @Override
            public void onPinCodeInsert(PinCodeView pinView, String pin) {
                dispatchPinCode(pin);
            }
        });
    }

    /**
     * Callable only after onViewCreated, because mPinCodeView is null before then.
     */
    void setError(CharSequence error) {
        mPinCodeView.invalidatePin();
        mErrorMessageTextView.setVisibility(View.VISIBLE);
        mErrorMessageTextView.setText(error);
    }

    void setOnCancelListener(OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    void setOnDispatchListener(OnDispatchListener onDispatchListener) {
        this.mOnDispatchListener = onDispatchListener;
    }

    /**
     * Disables PIN entry while a request is in progress; it has the same view precondition as
     * setError.
     */
    void setProgress(boolean inProgress) {
        mPinCodeView.setEnabled(!inProgress);
    }
}
