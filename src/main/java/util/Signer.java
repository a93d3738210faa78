package util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Signing for API versions other than "1": the hash of the data with the account address appended.
 */
public class Signer {
    public String sign(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return new Hasher().hash(data);
    }
}
