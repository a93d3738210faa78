/*
 * Shows the fallback fingerprint UI as a DialogFragment whose argument Bundle is the PromptInfo
 * Bundle, read with BiometricPrompt's keys. onCreate resolves the accent and error colors first.
 * onCreateDialog then builds the AlertDialog and keeps the message and icon views, which
 * setErrorMessage later updates. So setErrorMessage works only after the dialog view exists. A
 * cancel is forwarded to a listener the owner must set, while the negative button delegates to an
 * optional click listener.
 */
package com.drateria.sdk.authenticator.biometric;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FingerprintDialog extends DialogFragment {

    private TextView mErrorMessageView;
    private DialogInterface.OnCancelListener mCanceledListener;
    private DialogInterface.OnClickListener mNegativeButtonClickListener;
    private int mErrorColor, mAccentColor;
    private ImageView mFingerprintIconView;

    /**
     * Resolves a theme attribute to a color through the activity theme; if no color is found,
     * arr.getColor returns 0, a fully transparent color.
     */
    private int getThemedColorFor(int attr) {
        final TypedValue value = new TypedValue();
        getActivity().getTheme().resolveAttribute(attr, value, true /* resolveRefs */);
        final TypedArray arr = getActivity().obtainStyledAttributes(value.data, new int[] {attr});
        int color = arr.getColor(0, 0);
        arr.recycle();
        return color;
    }


    /**
     * Arguments are set before the fragment is shown so onCreateDialog can read them; the
     * framework keeps them if the fragment is recreated.
     */
    static FingerprintDialog newInstance(Bundle arguments) {
        final FingerprintDialog fragment = new FingerprintDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reached by back presses, since touches outside are disabled in onCreateDialog.
     * mCanceledListener must already be set, or this throws NullPointerException.
     */
    @Override
    public void onCancel(DialogInterface dialog){
        super.onCancel(dialog);
        mCanceledListener.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // android.R.attr.colorError exists only from Android 8.0, so older versions use the
        // library's error color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mErrorColor = getThemedColorFor(android.R.attr.colorError);
        } else {
            mErrorColor = getResources().getColor(R.color.drateria_fingerprint_error_color, getActivity().getTheme());
        }
        mAccentColor = getThemedColorFor(android.R.attr.colorAccent);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final Bundle arguments = getArguments();
        builder.setTitle(arguments.getString(BiometricPrompt.KEY_TITLE));

        View dialogContent = LayoutInflater.from(getActivity())
          .inflate(R.layout.drateria_fingerprint_authentication_dialog, null);

        final TextView subtitleView = dialogContent.findViewById(R.id.fingerprint_subtitle);

        final CharSequence subtitle = arguments.getCharSequence(BiometricPrompt.KEY_SUBTITLE);
        // Empty subtitle or description rows are set to GONE so they take no space.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }

        final TextView descriptionView = dialogContent.findViewById(R.id.fingerprint_description);
        final CharSequence description = arguments.getCharSequence(BiometricPrompt.KEY_DESCRIPTION);
        if (TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }

        // The icon starts in the accent color; setErrorMessage switches it to the error color.
        mFingerprintIconView = dialogContent.findViewById(R.id.fingerprint_icon);
        mFingerprintIconView.setColorFilter(new PorterDuffColorFilter(mAccentColor, PorterDuff.Mode.SRC_ATOP));

        mErrorMessageView = dialogContent.findViewById(R.id.fingerprint_error);

        // AlertDialog buttons dismiss rather than cancel, so a negative click does not reach
        // onCancel. It reaches only the optional click listener.
        builder.setNegativeButton(arguments.getString(BiometricPrompt.KEY_NEGATIVE_TEXT), (dialog, button) -> {
            if(mNegativeButtonClickListener != null){
                mNegativeButtonClickListener.onClick(dialog, button);
            }
        });
        builder.setView(dialogContent);

        final Dialog dialog = builder.create();
        // Touches outside cannot cancel the dialog, so only the back key or code can start the
        // cancel path.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Text and icon both switch to the error color, and no call switches them back, so after the
     * first message they stay that way.
     */
    public void setErrorMessage(CharSequence message){
        mErrorMessageView.setText(message);
        mErrorMessageView.setTextColor(mErrorColor);
        mFingerprintIconView.setColorFilter(new PorterDuffColorFilter(mErrorColor, PorterDuff.Mode.SRC_ATOP));
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener canceledListener){
        mCanceledListener = canceledListener;
    }

    public void setOnNegativeButtonClickListener(DialogInterface.OnClickListener clickListener){
        mNegativeButtonClickListener = clickListener;
    }

    /**
     * Resolves the text with getString, so the fragment must be attached.
     */
    public void setErrorMessage(int stringId){
        setErrorMessage(getString(stringId));
    }
}
