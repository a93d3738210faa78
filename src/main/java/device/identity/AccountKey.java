/*
 * Holds the device account's signing identity and its public address. One constructor generates an
 * EC secp256r1 key in the Android key store under the alias "radKey". Another reloads that entry
 * from a loaded KeyStore. A third takes a seed string and has no key pair. For both key-pair
 * forms, the address is AddressCodec's encoding of the public point's X and Y coordinates, while
 * the seed form uses Base64 of the seed. sign picks its method from the SDK's API version.
 */
package device.identity;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.shield.ShieldSdk;
import crypto.DerSignatures;
import diagnostics.DiagnosticUtils;
import util.Signer;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

import org.json.JSONException;

public class AccountKey {
  private final KeyPair keyPair;
  private final String address;

  /**
   * Signer is used by sign for every API version other than "1".
   */
  Signer SignAPIv2 = new Signer();

  public AccountKey()
      throws InvalidAlgorithmParameterException,
          NoSuchAlgorithmException,
          NoSuchProviderException,
          JSONException {
    long startTime = System.currentTimeMillis();
    KeyPairGenerator kpg =
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
    kpg.initialize(
        new KeyGenParameterSpec.Builder("radKey", KeyProperties.PURPOSE_SIGN)
            .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .build());
    keyPair = kpg.generateKeyPair();
    // This must come after keyPair is assigned, because encodePublicKey reads the public key from
    // it.
    address = encodePublicKey();
    long timeTaken = System.currentTimeMillis() - startTime;
    DiagnosticUtils.Logger.log("Account Time Taken[1] :" + timeTaken, 1);
  }

  public AccountKey(KeyStore keyStore)
      throws KeyStoreException,
          NoSuchAlgorithmException,
          UnrecoverableKeyException,
          JSONException {
    long startTime = System.currentTimeMillis();
    // The Android key store uses no entry password, so null is passed.
    PrivateKey privateKey = (PrivateKey) keyStore.getKey("radKey", null);
    PublicKey publicKey = keyStore.getCertificate("radKey").getPublicKey();
    keyPair = new KeyPair(publicKey, privateKey);
    address = encodePublicKey();
    long timeTaken = System.currentTimeMillis() - startTime;
    DiagnosticUtils.Logger.log("Account Time Taken[2] :" + timeTaken, 1);
  }

  public AccountKey(String pkSeed) {
    // The address is Base64 of the seed's UTF-8 bytes without line wrapping; for example, seed
    // "abc" gives "YWJj". keyPair stays null, and sign reads it only on API version "1".
    address = Base64.encodeToString(pkSeed.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    keyPair = null;
  }

  private String encodePublicKey() throws JSONException {
    ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
    return AddressCodec.encodePair(
        "X", "Y", publicKey.getW().getAffineX(), publicKey.getW().getAffineY());
  }

  public String getAddress() {
    return address;
  }

  public String sign(String data)
      throws IOException,
          InvalidKeyException,
          NoSuchAlgorithmException,
          SignatureException,
          JSONException {
    // Version "1" signs with the stored private key. Every other version delegates to Signer over
    // data plus the account address and never touches keyPair.
    if ((ShieldSdk.getInstance().getApiVersion().equals("1"))) {
      Signature ecdsa = Signature.getInstance("SHA256withECDSA");
      ecdsa.initSign(keyPair.getPrivate());
      ecdsa.update(data.getBytes(StandardCharsets.UTF_8));
      // ecdsa.sign() returns a DER-encoded signature. It is decoded below into the r and s
      // integers, using the curve order n.
      byte[] derSignature = ecdsa.sign();
      BigInteger n = ((ECPublicKey) keyPair.getPublic()).getParams().getOrder();
      BigInteger[] rs = DerSignatures.Companion.decode(n, derSignature);
      // r and s are encoded as a pair under the keys "r" and "s", the same way the address encodes
      // X and Y.
      return AddressCodec.encodePair("r", "s", rs[0], rs[1]);
    } else {
      // The signed text is data followed by the address of the SDK's current account, which is
      // read from ShieldSdk and not from this instance.
      return SignAPIv2.sign(data + ShieldSdk.getInstance().getAccount().getAddress());
    }
  }
}
