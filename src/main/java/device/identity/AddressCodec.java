package device.identity;

import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodings of the account address: a pair of integers as JSON of hex strings, and the address
 * hash as RIPEMD-160 of SHA-256, in URL-safe Base64.
 */
public class AddressCodec {

    public static String encodePair(String firstName, String secondName, BigInteger first, BigInteger second)
            throws JSONException {
        JSONObject pair = new JSONObject();
        pair.put(firstName, first.toString(16));
        pair.put(secondName, second.toString(16));
        return pair.toString();
    }

    public static byte[] digest(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    public static byte[] transform(byte[] data) {
        RIPEMD160Digest ripemd = new RIPEMD160Digest();
        ripemd.update(data, 0, data.length);
        byte[] out = new byte[ripemd.getDigestSize()];
        ripemd.doFinal(out, 0);
        return out;
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
