package crypto;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * ECDSA signatures in DER form, read as their r and s integers.
 */
public class DerSignatures {
    public static final DerSignatures Companion = new DerSignatures();

    /**
     * Returns {r, s}, with s in its low form (n - s when s is above n / 2) for the curve order n.
     */
    public BigInteger[] decode(BigInteger n, byte[] der) throws IOException {
        ASN1Sequence sequence = ASN1Sequence.getInstance(der);
        BigInteger r = ASN1Integer.getInstance(sequence.getObjectAt(0)).getValue();
        BigInteger s = ASN1Integer.getInstance(sequence.getObjectAt(1)).getValue();
        if (s.compareTo(n.shiftRight(1)) > 0) {
            s = n.subtract(s);
        }
        return new BigInteger[]{r, s};
    }
}
