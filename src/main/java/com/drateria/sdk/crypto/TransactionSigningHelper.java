package com.drateria.sdk.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Pair;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.UUID;

/**
 * Transaction signing with keys kept in the AndroidKeyStore.
 */
public final class TransactionSigningHelper {

    private static final String KEYSTORE = "AndroidKeyStore";

    private TransactionSigningHelper() {
    }

    /**
     * A new signing key pair under a new alias.
     *
     * @param algorithm a signature algorithm such as SHA256withECDSA or SHA256withRSA
     * @return the alias and the public key
     */
    public static Pair<String, PublicKey> generateKeyPairForSigning(Context context, String algorithm)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        String alias = context.getPackageName() + ".signing." + UUID.randomUUID();
        String keyAlgorithm = algorithm != null && algorithm.toUpperCase().contains("RSA")
                ? KeyProperties.KEY_ALGORITHM_RSA : KeyProperties.KEY_ALGORITHM_EC;
        KeyPairGenerator generator = KeyPairGenerator.getInstance(keyAlgorithm, KEYSTORE);
        KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512);
        if (KeyProperties.KEY_ALGORITHM_RSA.equals(keyAlgorithm)) {
            spec.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1);
        }
        generator.initialize(spec.build());
        KeyPair keyPair = generator.generateKeyPair();
        return new Pair<>(alias, keyPair.getPublic());
    }

    public static byte[] signData(String alias, byte[] data, String algorithm)
            throws KeyStoreException, UnrecoverableEntryException, NoSuchAlgorithmException, InvalidKeyException,
            SignatureException, IOException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(alias, null);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            throw new KeyStoreException("No signing key under " + alias);
        }
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
        signature.update(data);
        return signature.sign();
    }
}
