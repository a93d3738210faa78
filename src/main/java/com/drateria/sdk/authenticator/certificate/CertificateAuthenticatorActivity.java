/*
 * Runs a certificate authentication when started with the AUTHENTICATE action and returns one of
 * three outcomes: a response bundle with RESULT_OK, RESULT_CANCELED, or an error bundle with
 * result code Integer.MIN_VALUE. authenticate() reads the request options from the intent, builds
 * a prompt and hands it a fresh CancellationSignal. Its error callback waits for a USB permission
 * broadcast on code 5 or opens NFC settings on code 1, and both paths call authenticate() again
 * once resolved. mCancellationSignal is non-null while a prompt runs and is cancelled in
 * onDestroy. A non-null mUsbPermissionReceiver marks a pending permission wait, which is saved in
 * the instance state so that onCreate can register it again after recreation.
 */
package com.drateria.sdk.authenticator.certificate;

import com.quadevio.miclaro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import timber.log.Timber;
import com.drateria.sdk.support.base.VeridiumBaseActivity;
import com.drateria.sdk.task.Task;

/**
 * Activity that runs a certificate authentication and returns its result.
 */
public class CertificateAuthenticatorActivity extends VeridiumBaseActivity {

    /**
     * Key of the saved flag that records whether a USB permission receiver was registered when the
     * state was saved.
     */
    private static final String KEY_SAVED_STATE_USB_PERMISSION = "com.drateria.sdk.authenticator.certificate.usb-permission";
    /**
     * Non-null once a permission wait has started, which onSaveInstanceState treats as a pending
     * request.
     */
    private BroadcastReceiver mUsbPermissionReceiver;
    /**
     * Both callback paths set this to null, so onDestroy cancels only an authentication that is
     * still running.
     */
    CancellationSignal mCancellationSignal;
    /**
     * Created as a field so it is registered before the activity starts; whatever the NFC settings
     * screen returns, authentication is retried.
     */
    final ActivityResultLauncher<Intent> mEnableNfcLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> authenticate());

    final void registerUsbPermissionReceiver() {
        Timber.d("Registered listener for usb permission status update");
        // Drops any earlier receiver first, so a second code-5 error does not leave two receivers
        // registered.
        if (mUsbPermissionReceiver != null) {
            unregisterReceiver(mUsbPermissionReceiver);
        }
        mUsbPermissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Ignores a null context and any broadcast with a different action.
                if (context == null || !"com.drateria.sdk.authenticator.piv.usb_permission".equals(intent.getAction())) return;
                synchronized (this) {
                    // A missing extra counts as denied, so the activity finishes cancelled.
                    boolean permissionGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    Timber.d("Usb permission granted=%s", permissionGranted);
                    if (permissionGranted) {
                        authenticate();
                    } else {
                        finishWithCancel();
                    }
                }
            }
        };

        // Register permission broadcast receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drateria.sdk.authenticator.piv.usb_permission");
        // Not exported, so broadcasts sent by other apps are not delivered to this receiver.
        ContextCompat.registerReceiver(this, mUsbPermissionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void authenticate() {
        // A missing extras bundle, a missing options bundle or a null result from fromBundle each
        // end in the error result below.
        CertificateAuthenticatorRequestOptions requestOptions = null;
        Bundle args = getIntent().getExtras();
        if (args != null) {
            Bundle optionsBundle = args.getBundle("com.drateria.authenticator.certificate.REQUEST_OPTIONS");
            if (optionsBundle != null) {
                requestOptions = CertificateAuthenticatorRequestOptions.fromBundle(optionsBundle);
            }
        }
        if (requestOptions == null) {
            finishWithError(Integer.MIN_VALUE, "The request options is not valid");
            return;
        }

        CertificateAuthenticatorPrompt certificateAuthenticatorPrompt = new CertificateAuthenticatorPrompt.PromptInfo.Builder(this)
                .setTitle(getString(R.string.drateria_certificate_authenticator_title))
                .setDescription(getString(R.string.drateria_certificate_authenticator_pin_instruction))

                .build();
        // Each call makes a new signal, so a retry after NFC settings or a USB permission grant
        // gets its own signal.
        mCancellationSignal = new CancellationSignal();
        certificateAuthenticatorPrompt.authenticate(requestOptions, mCancellationSignal, Task.MAIN_THREAD_EXECUTOR, new CertificateAuthenticator.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                mCancellationSignal = null;
                // Code 5 waits for the USB permission, 1 opens NFC settings, and 2, 7 and 3 finish
                // cancelled; any other code sets no result and leaves the activity open.
                if (errorCode == 5) {
                    registerUsbPermissionReceiver();
                } else if(errorCode == 1) {
                    mEnableNfcLauncher.launch(new Intent(Settings.ACTION_NFC_SETTINGS));
                } else if (errorCode == 2 || errorCode == 7 || errorCode == 3) {
                    finishWithCancel();
                }
            }

            @Override
            public void onAuthenticationSuccessful(CertificateAuthenticator.AuthenticationResult result) {
                mCancellationSignal = null;
                // delay user feedback on screen
                mUiHandler.postDelayed(() -> {

                    CertificateAuthenticatorResponse response = new CertificateAuthenticatorResponse(result.getSignedData(), result.getAlgorithm(), result.getCertificate());
                    Intent intent = new Intent()
                            .putExtra("com.drateria.sdk.authenticator.certificate.RESPONSE", response.toBundle());
                    setResult(RESULT_OK, intent);
                    finish();
                },1500);
            }
        });
    }

    public void finishWithCancel() {
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    public void finishWithError(int code, String message) {
        CertificateAuthenticatorErrorResponse errorResponse = new CertificateAuthenticatorErrorResponse(code, message);
        // Uses Integer.MIN_VALUE as the result code rather than RESULT_CANCELED; the caller reads
        // the details from the ERROR extra.
        this.setResult(Integer.MIN_VALUE, new Intent().putExtra("com.drateria.sdk.authenticator.certificate.ERROR", errorResponse.toBundle()));
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while the activity is shown, so the device does not sleep during
        // authentication.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // After recreation no new authentication is started, so a prompt that was running is not
        // resumed.
        if (savedInstanceState != null) {
            // re-register the usb permission listener if a permission request was pending
            if (savedInstanceState.getBoolean(KEY_SAVED_STATE_USB_PERMISSION, false)) {
                registerUsbPermissionReceiver();
            }
            return;
        }

        // Authentication starts only for the AUTHENTICATE action; any other launch leaves the
        // activity idle with no result.
        if ("com.drateria.sdk.AUTHENTICATE".equals(getIntent().getAction())) {
            authenticate();
        }
    }

    @Override
    protected void onDestroy() {
        Timber.e("Activity destroyed");
        // A running authentication is cancelled, so its key discovery does not outlive the activity.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        if (mUsbPermissionReceiver != null) {
            // Balances the registration made in registerUsbPermissionReceiver, so the receiver
            // does not outlive the activity.
            unregisterReceiver(mUsbPermissionReceiver);
            Timber.e("Usb permission listener unregistered");
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // A RuntimeException from super.onResume or getSupportFragmentManager closes the activity
        // instead of letting the exception escape.
        try {
            super.onResume();
            getSupportFragmentManager();
        } catch(RuntimeException ex) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Remember whether a usb permission request is pending
        outState.putBoolean(KEY_SAVED_STATE_USB_PERMISSION, mUsbPermissionReceiver != null);
    }
}
