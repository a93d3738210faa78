/*
 * Decodes a Base64 string, decrypts it with Triple DES under a key derived inside the method, and
 * returns the UTF-8 plaintext; any failure along the way yields an empty string instead of an
 * exception.
 */
package com.quadevio.data.util;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class DesDecryptor {

    static String ALGORITHM = "DESede";
    static String CHARSET = "utf-8";

    public static String decrypt(String encryptedMessage) {
        try {
            byte[] encryptedText = android.util.Base64.decode(encryptedMessage.getBytes(CHARSET), android.util.Base64.DEFAULT);
            // MD5 yields 16 bytes, and Arrays.copyOf pads them with zeros to the 24 bytes a DESede
            // key spec takes.
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest("NzEwMnBwQW9yYWxDaU0r".getBytes(CHARSET)), 24);
            SecretKey key = new SecretKeySpec(keyBytes, DesDecryptor.ALGORITHM);
            Cipher cipher = Cipher.getInstance(DesDecryptor.ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainText = cipher.doFinal(encryptedText);
            return new String(plainText, "UTF-8");
        } catch (Exception ex) {
            return "";
        }
    }
}
