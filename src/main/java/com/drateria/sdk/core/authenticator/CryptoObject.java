package com.drateria.sdk.core.authenticator;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * The crypto operation an authentication unlocks: a signature, cipher or MAC.
 */
public class CryptoObject {

    private final Signature mSignature;
    private final Cipher mCipher;
    private final Mac mMac;

    public CryptoObject(Signature signature) {
        this(signature, null, null);
    }

    private CryptoObject(Signature signature, Cipher cipher, Mac mac) {
        mSignature = signature;
        mCipher = cipher;
        mMac = mac;
    }

    public Signature getSignature() {
        return mSignature;
    }

    public Cipher getCipher() {
        return mCipher;
    }

    public Mac getMac() {
        return mMac;
    }

    /**
     * The platform prompt's form; it takes a signature, else a cipher, else a MAC.
     */
    public BiometricPrompt.CryptoObject wrapToBiometricPrompt() {
        if (mSignature != null) {
            return new BiometricPrompt.CryptoObject(mSignature);
        }
        return mCipher != null ? new BiometricPrompt.CryptoObject(mCipher) : new BiometricPrompt.CryptoObject(mMac);
    }

    @SuppressWarnings("deprecation")
    public FingerprintManager.CryptoObject wrapToFingerprintManager() {
        if (mSignature != null) {
            return new FingerprintManager.CryptoObject(mSignature);
        }
        return mCipher != null ? new FingerprintManager.CryptoObject(mCipher) : new FingerprintManager.CryptoObject(mMac);
    }

    public static CryptoObject from(BiometricPrompt.CryptoObject crypto) {
        return crypto == null ? null : new CryptoObject(crypto.getSignature(), crypto.getCipher(), crypto.getMac());
    }

    @SuppressWarnings("deprecation")
    public static CryptoObject from(FingerprintManager.CryptoObject crypto) {
        return crypto == null ? null : new CryptoObject(crypto.getSignature(), crypto.getCipher(), crypto.getMac());
    }
}
