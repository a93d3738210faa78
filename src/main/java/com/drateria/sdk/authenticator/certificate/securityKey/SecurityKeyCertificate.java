/*
 * Wraps an X.509 certificate read from a PIV slot with the slot's string alias, a display name for
 * the slot and a name built from the subject's CN values. from picks the display name from string
 * resources for four named slots and uses the enum constant name for any other; the constructor
 * computes the certificate name once.
 */
package com.drateria.sdk.authenticator.certificate.securityKey;

import com.quadevio.miclaro.R;

import android.content.res.Resources;

import com.yubico.yubikit.piv.Slot;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

public class SecurityKeyCertificate {

    /**
     * Group 1 takes the text after CN= up to the next comma.
     */
    private static final Pattern CN_PATTERN = Pattern.compile("CN=([^,]+)");

    private final String mAlias;
    private final String mAliasFriendlyName;
    private final X509Certificate mCertificate;
    private final String mCertificateName;

    public SecurityKeyCertificate(String alias, String aliasFriendlyName, X509Certificate certificate) {
        mAlias = alias;
        mAliasFriendlyName = aliasFriendlyName;
        mCertificate = certificate;
        // certificate must be non-null, as its subject is read here.
        mCertificateName = extractCertificateName(certificate);
    }

    private String extractCertificateName(X509Certificate certificate) {
        X500Principal subject = certificate.getSubjectX500Principal();

        List<String> cn = new ArrayList<>();
        // getName() returns the RFC 2253 form, so 'CN=Alice,O=Example' yields [Alice]; two CN
        // entries join as 'A, B' and none gives an empty string.
        Matcher matcher = CN_PATTERN.matcher(subject.getName());
        while (matcher.find()) {
            cn.add(matcher.group(1));
        }
        return String.join(", ", cn);
    }

    public static SecurityKeyCertificate from(Resources resources, Slot slot, X509Certificate certificate) {
        String slotName;
        switch (slot) {
            case AUTHENTICATION:
                slotName = resources.getString(R.string.drateria_certificate_slot_authentication);
                break;
            case SIGNATURE:
                slotName = resources.getString(R.string.drateria_certificate_slot_signature);
                break;
            case CARD_AUTH:
                slotName = resources.getString(R.string.drateria_certificate_slot_card_auth);
                break;
            case KEY_MANAGEMENT:
                slotName = resources.getString(R.string.drateria_certificate_slot_key_management);
                break;
            default:
                // Slots beyond the four above show their enum name, not a resource string.
                slotName = slot.name();
        }
        return new SecurityKeyCertificate(slot.getStringAlias(), slotName, certificate);
    }

    public String getAlias() {
        return mAlias;
    }

    public String getAliasFriendlyName() {
        return mAliasFriendlyName;
    }

    public X509Certificate getCertificate() {
        return mCertificate;
    }

    public String getCertificateName() {
        return mCertificateName;
    }

    @Override
    public String toString() {
        // Shows the issuer, not the subject the certificate name is built from.
        return "SKCertificate{" +
                "alias='" + mAlias + '\'' +
                ", certificate=" + mCertificate.getIssuerX500Principal() +
                '}';
    }
}
