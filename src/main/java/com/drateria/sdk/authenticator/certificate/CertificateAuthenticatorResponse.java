/*
 * Holds the result of a certificate authentication, the signed bytes, an algorithm name and an
 * encoded certificate, and moves it through an Android Bundle. toBundle writes and fromBundle
 * reads the same three keys, and a key missing from the Bundle reads back as a null field.
 */
package com.drateria.sdk.authenticator.certificate;

import android.os.Bundle;

import com.drateria.sdk.core.util.Preconditions;

public class CertificateAuthenticatorResponse {

    public static final String KEY_SIGNED_DATA = "com.drateria.sdk.authenticator.certificate" + ".SIGNED_DATA";
    public static final String KEY_ALGORITHM = "com.drateria.sdk.authenticator.certificate" + ".ALGORITHM";
    public static final String KEY_CERTIFICATE = "com.drateria.sdk.authenticator.certificate" + ".CERTIFICATE";

    private final byte[] mSignedMessage;
    private final String mAlgorithm;
    private final byte[] mCertificate;

    /**
     * Keeps the arrays as passed, without copying, and accepts nulls.
     */
    public CertificateAuthenticatorResponse(byte[] signedMessage, String algorithm, byte[] certificate){
        mSignedMessage = signedMessage;
        mAlgorithm = algorithm;
        mCertificate = certificate;
    }

    public static CertificateAuthenticatorResponse fromBundle(Bundle bundle){
        Preconditions.checkNotNull(bundle, "Bundle is null");
        return new CertificateAuthenticatorResponse(
                bundle.getByteArray(KEY_SIGNED_DATA),
                bundle.getString(KEY_ALGORITHM),
                bundle.getByteArray(KEY_CERTIFICATE));
    }

    public String getAlgorithm() { return mAlgorithm; }

    public byte[] getCertificate() { return mCertificate; }

    public byte[] getSignedMessage() { return mSignedMessage; }

    /**
     * Null fields are written as null entries, which fromBundle turns back into null.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putByteArray(KEY_SIGNED_DATA, mSignedMessage);
        result.putString(KEY_ALGORITHM, mAlgorithm);
        result.putByteArray(KEY_CERTIFICATE, mCertificate);

        return result;
    }
}
