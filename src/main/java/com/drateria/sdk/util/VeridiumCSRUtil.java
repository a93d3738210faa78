package com.drateria.sdk.util;

import android.util.Base64;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;
import org.bouncycastle.util.io.pem.PemWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.security.auth.x500.X500Principal;

/**
 * Client certificate requests for the licence server: an RSA key pair with its PKCS#10 request, and
 * the PKCS#12 bundle of the key with the certificate the server signed.
 */
public final class VeridiumCSRUtil {

    private VeridiumCSRUtil() {
    }

    /**
     * @return the request and the private key, both PEM
     */
    public static String[] generateCSR(String commonName, String organizationalUnit, String organization) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            X500Principal subject = new X500Principal(new X500Name("CN=" + commonName + ",OU=" + organizationalUnit
                    + ",O=" + organization).toString());
            PKCS10CertificationRequest request = new PKCS10CertificationRequest("SHA256withRSA", subject,
                    keyPair.getPublic(), null, keyPair.getPrivate());
            return new String[]{pem("CERTIFICATE REQUEST", request.getEncoded()),
                    pem("PRIVATE KEY", keyPair.getPrivate().getEncoded())};
        } catch (Exception e) {
            throw new IllegalStateException("Could not create the certificate request", e);
        }
    }

    /**
     * @return the PKCS#12 bundle, Base64
     */
    public static String generateP12(String privateKeyPem, String certificatePem, String password)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        try {
            byte[] keyBytes = new PemReader(new StringReader(privateKeyPem)).readPemObject().getContent();
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Certificate certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificatePem.getBytes()));
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry("client", key, password.toCharArray(), new Certificate[]{certificate});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            keyStore.store(out, password.toCharArray());
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (InvalidKeySpecException e) {
            throw new KeyStoreException(e);
        }
    }

    private static String pem(String type, byte[] content) throws IOException {
        StringWriter text = new StringWriter();
        try (PemWriter writer = new PemWriter(text)) {
            writer.writeObject(new PemObject(type, content));
        }
        return text.toString();
    }
}
