/*
 * Hosts the PIN entry screen for either enrollment or authentication, chosen by the launching
 * intent's action, and returns the outcome as an activity result. onCreate reads the request
 * options from the intent extras, builds the prompt fragment from them, and routes each PIN the
 * fragment dispatches to the enroll or authenticate handler. Those handlers may generate a signing
 * key pair or sign the request data, then put a PinAuthenticatorResponse bundle into the result
 * intent and finish. Failures end with an error bundle and result code Integer.MIN_VALUE, and
 * backing out ends with RESULT_CANCELED.
 */
package com.drateria.sdk.authenticator.pin;

import com.quadevio.miclaro.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.drateria.sdk.VeridiumException;
import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.crypto.TransactionSigningHelper;
import com.drateria.sdk.support.BiometricBaseActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public class PinAuthenticatorActivity extends BiometricBaseActivity {

    /**
     * Set in onCreate from the intent extras and read by the dispatch and back-press paths; it
     * stays null if the extras were missing.
     */
    private PinAuthenticatorRequestOptions mRequestOptions;

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Authenticated action.
     */
    private void dispatchAuthenticatedResult(String capturedPinCode) {
        final PinAuthenticatorResponse authenticatorResponse;
        // Signing happens only when both the signing data and the key alias are present; otherwise
        // the response carries just the PIN.
        if (mRequestOptions.getSigningData() != null && mRequestOptions.getKeyAlias() != null) {
            final String signingAlgorithm = mRequestOptions.getSigningAlgorithm();
            try {
                final byte[] signature = TransactionSigningHelper.signData(
                        mRequestOptions.getKeyAlias(), mRequestOptions.getSigningData(), signingAlgorithm);
                // The second response slot stays null here; on enrollment it carries the first
                // element of the generated key pair.
                authenticatorResponse = new PinAuthenticatorResponse(capturedPinCode, null, signature);
            } catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException | InvalidKeyException | SignatureException | IOException | CertificateException e) {
                dispatchErrorResult(e);
                return;
            }
        } else {
            authenticatorResponse = new PinAuthenticatorResponse(capturedPinCode, null, null);
        }

        setResult(Activity.RESULT_OK, new Intent().putExtras(authenticatorResponse.toBundle()));
        finish();
    }

    /**
     * Enrolled action.
     */
    private void dispatchEnrolledResult(String capturedPinCode) {
        final PinAuthenticatorResponse authenticatorResponse;
        // When strong registration is requested, a new key pair is created for the signing
        // algorithm. Its first element, cast to String, is returned in the response alongside the
        // PIN.
        if (mRequestOptions.isRegisterStrongAuthenticator()) {
            final String signingAlgorithm = mRequestOptions.getSigningAlgorithm();
            try {
                final Pair keyPair =
                        TransactionSigningHelper.generateKeyPairForSigning(this, signingAlgorithm);
                authenticatorResponse = new PinAuthenticatorResponse(capturedPinCode, (String) keyPair.first, null);
            } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException e) {
                dispatchErrorResult(e);
                return;
            }
        } else {
            authenticatorResponse = new PinAuthenticatorResponse(capturedPinCode, null, null);
        }

        setResult(Activity.RESULT_OK, new Intent().putExtras(authenticatorResponse.toBundle()));
        finish();
    }

    private void dispatchErrorResult(Exception e) {
        // The exception is not inspected, so every failure gets code -1 and the message Unknown.
        // Integer.MIN_VALUE differs from both RESULT_OK (-1) and RESULT_CANCELED (0).
        final PinAuthenticatorErrorResponse errorResponse = new PinAuthenticatorErrorResponse(-1, "Unknown");
        setResult(Integer.MIN_VALUE, new Intent().putExtras(errorResponse.toBundle()));
        finish();
    }

    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.drateria_pin_abort_confirm), (dialogInterface, i) -> {
                    cancel();
                    dialogInterface.dismiss();
                })
                .setNegativeButton(getString(R.string.drateria_pin_abort_cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        // Only enrollment asks for confirmation before leaving. The dialog is non-cancelable, so a
        // button must be chosen, and its message depends on whether enrollment is mandatory. Any
        // other action cancels at once.
        if ("com.drateria.sdk.ENROLL".equals(getIntent().getAction())) {
            builder.setMessage(mRequestOptions.isMandatoryEnrollment()
                    ? R.string.drateria_pin_abort_mandatory_enrollment_message
                    : R.string.drateria_pin_abort_enrollment_message);
            builder.create().show();
            return;
        }
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the SDK setting is on, FLAG_SECURE keeps the PIN screen out of screenshots and off
        // non-secure displays.
        if (VeridiumSDK.isSecureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout must be set before the toolbar and the fragment container can be found.
        super.setContentView(R.layout.drateria_pin_code_activity);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final Bundle extras = getIntent().getExtras();
        // Without extras there are no options to build the prompt from, so the activity finishes
        // with an error result at once.
        if (extras == null) {
            dispatchErrorResult(new VeridiumException("Request options not found"));
            return;
        }

        mRequestOptions = PinAuthenticatorRequestOptions.fromBundle(extras);

        // The options' error message is passed separately, so the fragment shows it on first
        // display.
        final PinAuthenticatorFragment pinAuthenticatorFragment = PinAuthenticatorFragment.newInstance(
                new PinPrompt.PromptInfo.Builder()
                        .setTitle(mRequestOptions.getTitle())
                        .setSubtitle(mRequestOptions.getSubtitle())
                        .setDescription(mRequestOptions.getDescription())
                        .setConfirmationSubtitle(mRequestOptions.getConfirmationSubtitle())
                        .setPinLengthHint(mRequestOptions.getPinLength())
                        .setRequireConfirmation(mRequestOptions.isRequireConfirmation())
                        .build(), mRequestOptions.getErrorMessage());

        pinAuthenticatorFragment.setOnDispatchListener(pinCode -> {
            // Intents with any other action get no result from a dispatched PIN.
            if ("com.drateria.sdk.ENROLL".equals(getIntent().getAction())) {
                dispatchEnrolledResult(pinCode);
            } else if ("com.drateria.sdk.AUTHENTICATE".equals(getIntent().getAction())) {
                dispatchAuthenticatedResult(pinCode);
            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, pinAuthenticatorFragment).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow follows the same confirm-or-cancel path as the back key.
        onBackPressed();
        return true;
    }

}
