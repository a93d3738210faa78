/*
 * Runs one biometric prompt and returns its outcome as the activity result. An AUTHENTICATE intent
 * with signing extras first loads the named key from the Android key store, prepares a Signature
 * and records a key property. The prompt then carries that Signature in a CryptoObject, and
 * success signs the stored transaction bytes. Without those extras the prompt runs with no
 * CryptoObject. Errors, cancellation and too many failed matches each finish the activity with
 * their own result code and extras.
 */
package com.drateria.sdk.authenticator.biometric;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import com.drateria.sdk.core.MainThreadExecutor;
import com.drateria.sdk.core.authenticator.CryptoObject;
import com.drateria.sdk.core.authenticator.biometric.BiometricAuthenticator;
import timber.log.Timber;
import com.drateria.sdk.support.BiometricBaseActivity;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/**
 * Shows the biometric prompt, optionally signing data with a key from the Android key store,
 * and returns the outcome as the activity result.
 */
public class BiometricActivity extends BiometricBaseActivity {

    /**
     * Failed-match count at which onAuthenticationFailed cancels the prompt and finishes with
     * result code 4.
     */
    private final static int MAXIMUM_RETRIES_COUNT = 3;
    /**
     * Request code that onActivityResult answers by running the support and enrollment check
     * again.
     */
    private final static int REQUEST_FINGERPRINT_ENROLLMENT = 1001;
    private BiometricManager mBiometricManager;
    private MainThreadExecutor mMainThreadExecutor;
    private CancellationSignal mCancellationSignal;
    /**
     * Set only on the signing path in onCreate; while it is null, authenticate() shows the prompt
     * without a CryptoObject.
     */
    private Signature mSignature;

    /**
     * Counts failed matches for the life of this activity and is never reset.
     */
    private int mRetriesCount = 0;
    /**
     * Bytes fed into the Signature after a successful prompt; set together with mSignature.
     */
    private byte[] mTransactionText;
    /**
     * Sent back in every success result; which key property it holds depends on the API level, see
     * onCreate.
     */
    private boolean mIsUserAuthenticationRequired;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Transform activity intent extras into Signature prompt
        Bundle extras = getIntent().getExtras();
        // The signing path needs both this action and the SIGNATURE_DATA extra; otherwise the code
        // falls through to plain authentication or enrollment with mSignature left null.
        if(("com.drateria.sdk.AUTHENTICATE".equals(getIntent().getAction()))
                && (extras != null && extras.containsKey("com.drateria.sdk.authenticator.SIGNATURE_DATA"))) {
            byte[] signatureData = extras.getByteArray("com.drateria.sdk.authenticator.SIGNATURE_DATA");
            String signingKey = extras.getString("com.drateria.sdk.authenticator.SIGNING_KEY_ALIAS");
            String signingAlgorithm = extras.getString("com.drateria.sdk.authenticator.SIGNING_ALGORITHM");
            // All three extras are required. A missing one finishes at once with
            // Integer.MIN_VALUE, the result code completeWithError also uses, but with no error
            // extras.
            if (signatureData == null || signingKey == null || signingAlgorithm == null) {
                setResult(Integer.MIN_VALUE);
                finish();
                return;
            }
            try {
                // A failure loading the key, initializing the Signature or reading its KeyInfo
                // ends in the catch below, which finishes and returns, so the prompt is never
                // shown.
                PrivateKey privateKey = getPrivateKey(signingKey);
                mSignature = generateSignature(privateKey, signingAlgorithm);
                mTransactionText = signatureData;

                int apiLevel = Build.VERSION.SDK_INT;
                // KeyInfo is read through an AndroidKeyStore KeyFactory for the key's own
                // algorithm; the cast is valid because KeyInfo.class was requested as the spec
                // type.
                KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
                KeyInfo keyInfo;
                KeySpec keySpec = factory.getKeySpec(privateKey, KeyInfo.class);
                keyInfo = (KeyInfo) keySpec;
                // On API 26 and below the flag holds isUserAuthenticationRequired; on later levels
                // it holds isInvalidatedByBiometricEnrollment.
                if (apiLevel <= Build.VERSION_CODES.O) {
                    mIsUserAuthenticationRequired = keyInfo.isUserAuthenticationRequired();
                } else {
                    mIsUserAuthenticationRequired = keyInfo.isInvalidatedByBiometricEnrollment();
                }
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException | InvalidKeyException | InvalidKeySpecException | NoSuchProviderException e) {
                // Each caught failure gives result code 4 with error code 2. Only a
                // KeyPermanentlyInvalidatedException replaces those extras with the
                // INVALIDATED_PERMANENTLY flag.
                Intent intent = new Intent()
                        .putExtra("com.drateria.sdk.authenticator.ERROR_CODE", 2)
                        .putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", "Processing error");
                int resultCode = 4;
                if (e instanceof KeyPermanentlyInvalidatedException) {
                    resultCode = 4;
                    intent = new Intent().putExtra("com.drateria.sdk.authenticator.INVALIDATED_PERMANENTLY", true);
                }
                setResult(resultCode, intent);
                finish();
                return;
            }
        }

        // Created only after the signing setup has succeeded or been skipped, because the early
        // exits above do not need them.
        mMainThreadExecutor = new MainThreadExecutor();
        mBiometricManager = BiometricManagerImpl.from(this);

        // In enrollment mode, reported by the base activity, the prompt is not shown.
        if (isEnrollment()) {
            //prompt fingerprint enrollment
            checkFingerprintSupportAndEnroll();
            return;
        }
        authenticate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBiometricManager = null;
    }

    @Override
    protected void onPause() {
        // Stop listening for fingerprint events when launched in background
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
        }
        super.onPause();
    }

    private void authenticate() {

        // Only missing hardware and no enrolled biometrics end the activity here. Other states,
        // such as BIOMETRIC_ERROR_HW_UNAVAILABLE, still go on to show the prompt.
        int authState = mBiometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (authState == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            completeWithError(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                    getString(R.string.drateria_fingerprint_error_hw_not_available));
            return;
        }
        if (authState == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            completeWithError(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                    getString(R.string.drateria_fingerprint_error_no_fingerprints));
            return;
        }

        // Each prompt gets a fresh signal, so onPause and the failure limit can cancel it.
        mCancellationSignal = new CancellationSignal();
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.drateria_biometric_prompt_default_title))
                .setDescription(getString(R.string.drateria_biometric_prompt_default_message))
                .setNegativeButtonText(getString(R.string.drateria_fingerprint_prompt_default_negative_button_text))
                .build();

        final BiometricPrompt prompt = new BiometricPrompt(this, promptInfo);
        // With a prepared Signature the prompt gets a CryptoObject, so the success callback
        // receives that Signature back through result.getCryptoObject().
        if (mSignature != null) {
            prompt.authenticate(new CryptoObject(mSignature),
                    mCancellationSignal,
                    mMainThreadExecutor,
                    new AuthenticationCallback()
            );
        } else {
            prompt.authenticate(mCancellationSignal,
                    mMainThreadExecutor,
                    new AuthenticationCallback()
            );
        }
    }

    private void checkFingerprintSupportAndEnroll() {
        // Missing hardware finishes with result code 4 and no enrolled biometrics calls enroll().
        // Any other state, success included, returns without finishing the activity.
        int authState = mBiometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (authState == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            setResult(4);
            finish();
            return;
        }
        if (authState == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            enroll();
        }
    }
    private void enroll() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FINGERPRINT_ENROLLMENT:
                // Support is checked again whatever result the enrollment screen returned.
                checkFingerprintSupportAndEnroll();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Shared error exit: Integer.MIN_VALUE as the result code, with the numeric error and its
     * message as extras.
     */
    private void completeWithError(int errorCode, String errorMessage) {
        Intent result = new Intent()
                .putExtra("com.drateria.sdk.authenticator.ERROR_CODE", errorCode)
                .putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", errorMessage);
        setResult(Integer.MIN_VALUE, result);
        finish();
    }

    private Signature generateSignature(PrivateKey privateKey, String algorithm)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // initSign runs before the prompt, so key problems surface in onCreate; the data is added
        // only after authentication succeeds.
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(privateKey);
        return signature;
    }

    private PrivateKey getPrivateKey(String signingKey)
            throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableEntryException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore instance must be loaded, here with no input stream, before any entry
        // can be read.
        keyStore.load(null);

        PrivateKey key;
        KeyStore.Entry entry = keyStore.getEntry(signingKey, null);

        // Sanity check, make sure we've actually found the key we are expecting to retrieve
        if (entry == null) {
            throw new UnrecoverableKeyException("Entry not found in AndroidKeystore for alias=" + signingKey);
        }
        // An entry that is not a private-key entry is rejected like a missing one.
        // UnrecoverableKeyException extends the declared UnrecoverableEntryException, so
        // onCreate's catch handles both.
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            throw new UnrecoverableKeyException("Entry found in AndroidKeystore for alias=" + signingKey
                    + " is not an instance of " + KeyStore.PrivateKeyEntry.class.getSimpleName());
        }

        key = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
        return key;
    }

    /**
     * Serves both prompt variants and reads and writes the activity's fields directly. Every path
     * finishes the activity, except a failed match below the limit.
     */
    private final class AuthenticationCallback extends BiometricAuthenticator.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // 5 and 10: authentication canceled
            if (errorCode == 5
                    || errorCode == 10) {
                Timber.d("Fingerprint authentication canceled: errorCode=%d errString=%s", errorCode, errString);
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            // Any other error code goes through completeWithError unchanged, together with the
            // prompt's message.
            Timber.d("Fingerprint authentication error: errorCode=%d errString=%s", errorCode, errString);
            BiometricActivity.this.completeWithError(errorCode, errString.toString());
        }

        @Override
        public void onAuthenticationFailed() {
            // Example: the first two failed matches leave 2 and then 1 retries. The third sets
            // mRetriesCount to 3, which meets the limit, so the prompt is cancelled and the
            // activity finishes with result code 4.
            mRetriesCount += 1;
            if (mRetriesCount >= MAXIMUM_RETRIES_COUNT) {
                mCancellationSignal.cancel();
                BiometricActivity.this.setResult(4);
                BiometricActivity.this.finish();
            }
            Timber.d("Fingerprint authentication failed remainingRetries=%d", MAXIMUM_RETRIES_COUNT - mRetriesCount);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricAuthenticator.AuthenticationResult result) {
            Timber.d("Fingerprint authentication succeeded");
            try {
                Intent data = new Intent();

                // Sent on every success, including plain prompts, where it keeps its default of
                // false.
                data.putExtra("com.drateria.sdk.authenticator._REQUIRE_USER_AUTHENTICATION", mIsUserAuthenticationRequired);
                // SIGNED_DATA is added only when the returned CryptoObject holds a Signature; the
                // stored transaction bytes go into a single update before sign().
                if (result.getCryptoObject() != null && result.getCryptoObject().getSignature() != null) {
                    result.getCryptoObject().getSignature().update(mTransactionText);
                    byte[] signatureData = result.getCryptoObject().getSignature().sign();
                    data.putExtra("com.drateria.sdk.authenticator.SIGNED_DATA", signatureData);
                }
                BiometricActivity.this.setResult(Activity.RESULT_OK, data);
                BiometricActivity.this.finish();
            } catch (SignatureException e) {
                // A signing failure after authentication gives result code Integer.MIN_VALUE with
                // error code 2. INVALIDATED_PERMANENTLY is added only when the cause's message is
                // exactly "Key user not authenticated".
                Intent intent = new Intent()
                        .putExtra("com.drateria.sdk.authenticator.ERROR_CODE", 2)
                        .putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", "Processing error");
                if (e.getCause() != null && "Key user not authenticated".equals(e.getCause().getMessage())) {
                    intent.putExtra("com.drateria.sdk.authenticator.INVALIDATED_PERMANENTLY", true);
                }
                BiometricActivity.this.setResult(Integer.MIN_VALUE, intent);
                BiometricActivity.this.finish();
            }

        }
    }

}
