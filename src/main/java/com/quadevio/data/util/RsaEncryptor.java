/*
 * Encrypts text with an RSA public key parsed from a PEM-style string. getPublicKey strips the PEM
 * header and footer and decodes the X.509 key. encrypt cuts the text into 117-character slices and
 * hands each one to encryptBlock. encryptBlock halves any slice whose UTF-8 form is longer than
 * 117 bytes until every piece fits a single RSA/PKCS#1 operation. The Base64 output blocks are
 * joined with no separator.
 */
package com.quadevio.data.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {

    /**
     * Recursive. Each call either encrypts its text as one block or splits it in two and
     * concatenates the results of both halves.
     */
    private String encryptBlock(String plainText, RSAPublicKey publicKey)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, UnsupportedEncodingException {
        Cipher cipher= Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] data = plainText.getBytes("UTF-8");
        // The check counts UTF-8 bytes, not chars. A 117-char slice of two-byte chars is 234
        // bytes, so it splits into 58 and 59 chars, and the 59-char half (118 bytes) splits again.
        // 117 matches the PKCS#1 v1.5 limit for a 1024-bit modulus (128 bytes minus 11 of
        // padding).
        if (data.length > 117) {
            int corte = plainText.length() / 2;
            // Moving the cut back one char keeps a surrogate pair together, so neither half ends
            // up holding a lone surrogate.
            if (Character.isLowSurrogate(plainText.charAt(corte))) {
                corte--;
            }
            return encryptBlock(plainText.substring(0, corte), publicKey)
                    + encryptBlock(plainText.substring(corte), publicKey);
        }
        data = cipher.doFinal(data);
        return new String(Base64.encode(data, Base64.NO_WRAP));
    }

    public RSAPublicKey getPublicKey(String strKey) throws
            NoSuchAlgorithmException, InvalidKeySpecException, java.io.IOException  {
        X509EncodedKeySpec keySpec;
        RSAPublicKey pKey;
        // The header is matched together with its trailing newline, and the footer is matched
        // without one.
        strKey = strKey.replace("-----BEGIN PUBLIC KEY-----\n","");
        strKey = strKey.replace("-----END PUBLIC KEY-----","");
        byte[] byteKey = Base64.decode(strKey, Base64.NO_WRAP);
        keySpec =
                new X509EncodedKeySpec(byteKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        pKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        return pKey;
    }

    // Encrypts the text in blocks of up to 117 characters (each split further to fit 117 UTF-8 bytes) and concatenates the Base64 results.
    public String encrypt(String plain, RSAPublicKey publicKey)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, UnsupportedEncodingException {
        int num = 117;
        // For 250 chars, cociente is 2 and residuo is 16. The loop encrypts [0,117) and [117,234),
        // then the remainder branch encrypts [234,250).
        int cociente = plain.length() / num;
        int residuo = plain.length() % num;
        String textoCodificado;
        int indice1 = 0;
        String cadenaRecortada;
        int contador = 1;
        String bloqueEncriptadoRsa;
        String plainEncriptado = "";

        while(contador <= cociente){
            if(contador == 1){
              cadenaRecortada = plain.substring(indice1, num );
            }else{
              cadenaRecortada = plain.substring(indice1 - 1, (contador * num));
            }

            textoCodificado = encryptBlock(cadenaRecortada, publicKey);
            bloqueEncriptadoRsa = textoCodificado;
            plainEncriptado = plainEncriptado + bloqueEncriptadoRsa;
            // indice1 is kept one past the next start, which is why the slices use indice1 - 1.
            indice1 = (contador * num) + 1;
            ++contador;
        }

        // Text shorter than 117 chars skips the loop and is encrypted whole. An empty string
        // matches no branch and returns "".
        if(residuo > 0 && cociente != 0){
            cadenaRecortada = plain.substring(indice1 - 1, (plain.length()));
            textoCodificado = encryptBlock(cadenaRecortada, publicKey);
            bloqueEncriptadoRsa = textoCodificado;
            plainEncriptado = plainEncriptado + bloqueEncriptadoRsa;
        }else if (residuo > 0 && cociente == 0){
            textoCodificado = encryptBlock(plain, publicKey);
            bloqueEncriptadoRsa = textoCodificado;
            plainEncriptado = plainEncriptado + bloqueEncriptadoRsa;
        }

        return plainEncriptado;
    }

}
