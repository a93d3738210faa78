/*
 * Carries the inputs of a certificate authentication request, namely accepted issuer names, bytes
 * to sign and a timeout, and converts them to and from an Android Bundle. fromBundle and toBundle
 * use the same three keys, so a Bundle written by one reads back through the other.
 */
package com.drateria.sdk.authenticator.certificate;

import android.os.Bundle;

import com.drateria.sdk.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class CertificateAuthenticatorRequestOptions {



    public static final String KEY_CERTIFICATE_ISSUERS = "com.drateria.sdk.authenticator.certificate" + ".ISSUER";
    public static final String KEY_SIGNING_DATA = "com.drateria.sdk.authenticator.certificate" + ".SIGNING_DATA";
    public static final String KEY_TIMEOUT = "com.drateria.sdk.authenticator.certificate" + ".TIMEOUT";

    /**
     * Used only when the Bundle has no timeout entry: 30 * 1000 gives 30000.
     */
    private static final long DEFAULT_TIMEOUT = 30 * 1000;

    private final List<String> issuers;
    private final byte[] signingData;
    private final long timeout;


    public CertificateAuthenticatorRequestOptions(List<String> issuers, byte[] signingData, long timeout) {
        this.issuers = issuers;
        this.signingData = signingData;
        this.timeout = timeout;
    }

    public static CertificateAuthenticatorRequestOptions fromBundle(Bundle bundle) {
        Preconditions.checkNotNull(bundle, "Bundle is null!");

        // Absent issuer or signing-data entries become null fields; an absent timeout falls back
        // to DEFAULT_TIMEOUT.
        return new CertificateAuthenticatorRequestOptions(
                bundle.getStringArrayList(KEY_CERTIFICATE_ISSUERS),
                bundle.getByteArray(KEY_SIGNING_DATA),
                bundle.getLong(KEY_TIMEOUT, DEFAULT_TIMEOUT));
    }

    public List<String> getIssuers() {
        return issuers;
    }

    public byte[] getSigningData() {
        return signingData;
    }

    public long getTimeout() {
        return timeout;
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        // putStringArrayList takes an ArrayList, so any List is copied into one; a null list is
        // stored as null.
        result.putStringArrayList(KEY_CERTIFICATE_ISSUERS, issuers != null ? new ArrayList<>(issuers) : null);
        result.putByteArray(KEY_SIGNING_DATA, signingData);
        result.putLong(KEY_TIMEOUT, timeout);
        return result;
    }
}
