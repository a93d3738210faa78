package com.drateria.sdk.authenticator.biometric;

import com.quadevio.miclaro.R;
import com.drateria.sdk.authenticator.biometric.BiometricManager.Authenticators;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Static helpers that choose biometric prompt behaviour from the API level and a device model
 * string.
 */
class Utils {

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    private static final String TEST_KEY_NAME = "com.drateria.sdk.authenticator.biometric.TEST_KEY";

    /**
     * From API 30 (R) on this is always false; below it, true only when the model exactly matches
     * an entry in the resource list, and false for a null model.
     */
    static boolean canAssumeStrongBiometrics(Context context, String deviceModel) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return false;
        } else {
            return isModelInList(
                    context,
                    deviceModel,
                    R.array.drateria_assume_strong_biometrics_models
            );
        }
    }

    // Create a test CryptoObject backed by an AES key in the Android keystore.
    static android.hardware.biometrics.BiometricPrompt.CryptoObject createTestCryptoObject() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            // The keystore must be loaded before use; the Android keystore takes a null load
            // parameter.
            keyStore.load(null);

            // The alias is fixed, so every call generates its key under the same name.
            KeyGenParameterSpec keyGenSpec = new KeyGenParameterSpec.Builder(TEST_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();


            KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
            keyGen.init(keyGenSpec);
            SecretKey secretKey = keyGen.generateKey();

            // This transformation must match the block mode and padding allowed by the key spec,
            // or init throws.
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // No IV is passed, so in encrypt mode the cipher generates its own.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            NoOpBiometricHook.warmUp();

            return CryptoObjectFactory.createCryptoObject(cipher);

        } catch(Exception ex) {

            // Any failure returns null instead of throwing, so callers must handle null.
            return null;
        }
    }

    /**
     * Get a friendly name representing the type of biometrics available
     * on this device.
     */
    static String getFriendlyName(Context context) {
        // Locale.US keeps lowercasing independent of the device locale.
        String model = Build.MODEL.toLowerCase(Locale.US);

        int stringRes;
        // Any model starting with "pixel 4" matches, including "pixel 4 xl" and "pixel 4a"; all
        // others get the fingerprint label.
        if(model.startsWith("pixel 4")) {

            stringRes = R.string.drateria_biometric_authenticator_face;

        } else {

            stringRes = R.string.drateria_biometric_authenticator_fingerprint;

        }

        return context.getString(stringRes);
    }

    /**
     * Exact, case-sensitive match against each entry, unlike isModelInPrefixList; a null model or
     * an empty list gives false.
     */
    private static boolean isModelInList(Context context, String model, int list) {
        if(model == null) {

            return false;

        } else {

            String[] prefixes = context.getResources().getStringArray(list);

            for(String item : prefixes) {

                if(model.equals(item)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Checks a model name to see if it starts with one of the strings in the provided list.
     * @param context The context of the application.
     * @param model The model string to check.
     * @param list The ID of a string array resource to check against.
     * @return True if the model starts with one of the prefixes provided.
     */
    static boolean isModelInPrefixList(Context context, String model, int list) {
        if(model == null) {

            return false;

        } else {

            // Case-sensitive; an empty string in the list matches every non-null model.
            String[] prefixes = context.getResources().getStringArray(list);

            for(String prefix : prefixes) {

                if(model.startsWith(prefix)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Determine whether we know that a particular device dismisses fingerprint prompts instantly.
     *
     * @param context Used to access the list of device prefixes that need this special handling
     * @param deviceModel Typically <tt>Build.MODEL</tt>
     * @return True if so, false if not, or we're not in the range of API 28-29 inclusive
     */
    static boolean shouldAlwaysHideFingerprintDialogInstantly(Context context, String deviceModel) {
        int sdk = Build.VERSION.SDK_INT;

        // API 28 and 29 inclusive only.
        if(sdk >= Build.VERSION_CODES.P && sdk <= Build.VERSION_CODES.Q) {
            return isModelInPrefixList(
                    context,
                    deviceModel,
                    R.array.drateria_hide_fingerprint_instantly_prefixes
            );
        } else {
            return false;
        }
    }

    /**
     * Determine whether this device should fall back to Fingerprint for crypto operations.
     * @param context The context of the application, used to get resources.
     * @param deviceModel The model string for the device.
     * @return True if this is API level 28 and this device's model is on the Fingerprint fallback
     * list. False for anything else.
     */
    static boolean shouldUseFingerprintForCrypto(
            Context context,
            final String deviceModel) {
        // Only API 28 exactly; other levels return false without reading the list.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.P
                && isModelInPrefixList(
                        context,
                        deviceModel,
                        R.array.drateria_crypto_fingerprint_fallback_prefixes
        );
    }

    /**
     * Keeps the strong (0xf) or weak (0xff) biometric mask when all of its bits are set,
     * and the device credential bit (0x8000) when it is set.
     */
    static int mapAuthenticatorTypes(int authLevels) {
        int result = 0;

        // The 0xff check comes second so the wider mask replaces 0xf. Examples: 0x80ff gives
        // 0x80ff, 0x10f gives 0xf, 0x7 gives 0. Other bits are dropped.
        if ((authLevels & Authenticators.BIOMETRIC_STRONG) == Authenticators.BIOMETRIC_STRONG) {
            result = Authenticators.BIOMETRIC_STRONG;
        }
        if ((authLevels & Authenticators.BIOMETRIC_WEAK) == Authenticators.BIOMETRIC_WEAK) {
            result = Authenticators.BIOMETRIC_WEAK;
        }

        if ((authLevels & Authenticators.DEVICE_CREDENTIAL) != 0) {
            result |= Authenticators.DEVICE_CREDENTIAL;
        }
        return result;
    }

    /**
     * Passes the known status codes (0, 1, 11, 15) through unchanged and maps any other
     * code to 12.
     */
    static int mapBiometricError(int errorCode) {
        int utilErrorCode;
        // Example: 0 stays 0, 5 becomes 12.
        switch (errorCode) {
            case BiometricManager.BIOMETRIC_SUCCESS:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                utilErrorCode = errorCode;
                break;
            default:
                utilErrorCode = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
                break;
        }
        return utilErrorCode;
    }

}
