package com.drateria.sdk.authenticator.certificate;

import android.os.CancellationSignal;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.drateria.sdk.authenticator.certificate.securityKey.SecurityKeyCertificate;
import com.drateria.sdk.authenticator.certificate.securityKey.SecurityKeyCertificateAuthenticatorService;
import com.drateria.sdk.authenticator.certificate.securityKey.SecurityKeyCertificateAuthenticatorService.CallbackHandler;
import com.drateria.sdk.authenticator.certificate.securityKey.SecurityKeyCertificateAuthenticatorService.UserInputRequest;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The security-key authenticator's screen: a dialog that asks for the key and shows its progress,
 * and the PIN and certificate questions the key's flow raises.
 */
public class CertificateAuthenticatorPrompt implements CertificateAuthenticator {

    private final FragmentActivity mActivity;
    private final CharSequence mTitle;
    private final CharSequence mDescription;
    private AlertDialog mDialog;

    private CertificateAuthenticatorPrompt(FragmentActivity activity, CharSequence title, CharSequence description) {
        mActivity = activity;
        mTitle = title;
        mDescription = description;
    }

    /**
     * Error 1 (NFC off) and 5 (USB permission) go to the caller, which asks the system and starts
     * again; the user's Cancel ends with error 3.
     */
    public void authenticate(CertificateAuthenticatorRequestOptions requestOptions, CancellationSignal cancellationSignal,
                             Executor executor, AuthenticationCallback callback) {
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setMessage(mDescription)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    cancellationSignal.cancel();
                    callback.onAuthenticationError(3, mActivity.getString(android.R.string.cancel));
                })
                .show();
        new SecurityKeyCertificateAuthenticatorService(mActivity).authenticate(mActivity, requestOptions,
                cancellationSignal, executor, new SecurityKeyCertificateAuthenticatorService.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        mActivity.runOnUiThread(() -> {
                            mDialog.dismiss();
                            callback.onAuthenticationError(errorCode, errString);
                        });
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        mActivity.runOnUiThread(() -> mDialog.setMessage(helpString));
                    }

                    @Override
                    public void onAuthenticationSucceeded(byte[] signedData, String algorithm, byte[] certificate) {
                        mActivity.runOnUiThread(() -> {
                            mDialog.dismiss();
                            callback.onAuthenticationSuccessful(new AuthenticationResult(signedData, algorithm, certificate));
                        });
                    }

                    @Override
                    public void onUserInputRequired(UserInputRequest request, CallbackHandler handler) {
                        mActivity.runOnUiThread(() -> ask(request, handler, callback));
                    }
                });
    }

    private void ask(UserInputRequest request, CallbackHandler handler, AuthenticationCallback callback) {
        if (request instanceof SecurityKeyCertificateAuthenticatorService.SecurityTokenPinCallback) {
            EditText pin = new EditText(mActivity);
            pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            new AlertDialog.Builder(mActivity)
                    .setMessage(request.getMessage())
                    .setView(pin)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> handler.providePin(pin.getText().toString().toCharArray()))
                    .show();
        } else if (request instanceof SecurityKeyCertificateAuthenticatorService.SecurityTokenCertificateChoiceCallback) {
            List<SecurityKeyCertificate> certificates =
                    ((SecurityKeyCertificateAuthenticatorService.SecurityTokenCertificateChoiceCallback) request).getCertificates();
            CharSequence[] names = new CharSequence[certificates.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = certificates.get(i).getCertificateName() + " (" + certificates.get(i).getAliasFriendlyName() + ")";
            }
            new AlertDialog.Builder(mActivity)
                    .setTitle(request.getMessage())
                    .setCancelable(false)
                    .setItems(names, (dialog, which) -> handler.chooseCertificate(certificates.get(which).getAlias()))
                    .show();
        } else if (request instanceof SecurityKeyCertificateAuthenticatorService.SecurityKeyEnableNfcCallbackHandler) {
            mDialog.dismiss();
            callback.onAuthenticationError(1, request.getMessage());
        } else {
            mDialog.dismiss();
            callback.onAuthenticationError(5, request.getMessage());
        }
    }

    public static class PromptInfo {

        public static class Builder {
            private final FragmentActivity mActivity;
            private CharSequence mTitle;
            private CharSequence mDescription;

            public Builder(FragmentActivity activity) {
                mActivity = activity;
            }

            public Builder setTitle(CharSequence title) {
                mTitle = title;
                return this;
            }

            public Builder setDescription(CharSequence description) {
                mDescription = description;
                return this;
            }

            public CertificateAuthenticatorPrompt build() {
                return new CertificateAuthenticatorPrompt(mActivity, mTitle, mDescription);
            }
        }
    }
}
