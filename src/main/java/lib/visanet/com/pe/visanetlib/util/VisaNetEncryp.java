package lib.visanet.com.pe.visanetlib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts a request for the gateway: AES/CBC with PKCS#5 padding, key and IV given in Base64. */
public class VisaNetEncryp {

    /** The Base64 cipher text, or null when the key or IV is unusable. */
    public static String encrypt(String baseKey, String iv, String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(Base64.decode(baseKey, Base64.NO_WRAP), "AES"),
                    new IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)));
            return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            VisaNetLog.logError("encrypt: " + e.getMessage());
            return null;
        }
    }
}
