package com.drateria.sdk.authenticator.certificate;

/**
 * Signing with a certificate's key on a security key.
 */
public interface CertificateAuthenticator {

    final class AuthenticationResult {
        private final byte[] mSignedData;
        private final String mAlgorithm;
        private final byte[] mCertificate;

        public AuthenticationResult(byte[] signedData, String algorithm, byte[] certificate) {
            mSignedData = signedData;
            mAlgorithm = algorithm;
            mCertificate = certificate;
        }

        public byte[] getSignedData() {
            return mSignedData;
        }

        public String getAlgorithm() {
            return mAlgorithm;
        }

        /**
         * The signing certificate, DER encoded.
         */
        public byte[] getCertificate() {
            return mCertificate;
        }
    }

    /**
     * Error codes: 1 NFC is off, 2 or 3 or 7 the user gave up, 4 the key is locked, 5 USB permission
     * is needed, 8 no certificate fits, 10 no NFC on the device.
     */
    abstract class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationSuccessful(AuthenticationResult result) {
        }
    }
}
