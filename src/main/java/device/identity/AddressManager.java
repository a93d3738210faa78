/*
 * Chooses the device account key once, at construction. It first tries the Android key store,
 * reusing or generating the "radKey" entry. If that fails, it falls back to a seed file, which
 * also switches the SDK to API version "3". In secure mode, it also starts a periodic attestation
 * fetch. The address, address hash and signing methods each catch exceptions and return a string
 * instead of throwing.
 */
package device.identity;

import android.content.Context;

import app.shield.ShieldSdk;
import attestation.AttestationState;
import diagnostics.DiagnosticUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AddressManager {
  private final AccountKey keyHolder;
  private ScheduledExecutorService scheduler;

  public AddressManager() {
    keyHolder = loadKeyStoreKey();
    if (ShieldSdk.getInstance().isSecureMode()) {
      // The first fetch runs after 3 seconds and then repeats at the SDK request timeout, in
      // seconds. That timeout is read once, here.
      scheduler = Executors.newScheduledThreadPool(2);
      scheduler.scheduleAtFixedRate(
          new Runnable() {
            @Override
            public void run() {
              AttestationState.getInstance().startFetch(false);
            }
          },
          3,
          ShieldSdk.getInstance().getRequestTimeout(),
          TimeUnit.SECONDS);
    }
  }

  // Fallback when the Android key store is unavailable: a random seed kept in app storage.
  private AccountKey loadOrCreateKey() {
    // Setting version "3" routes AccountKey.sign to Signer, which does not need the key pair that
    // seed-based keys lack.
    ShieldSdk.getInstance().setApiVersion("3");
    try {
      Context context = ShieldSdk.getInstance().getApplication();
      File seedFile = new File(context.getFilesDir(), "/radKey");
      if (seedFile.exists()) {
        try (FileInputStream in = new FileInputStream(seedFile)) {
          // The seed is read back with the platform default charset but written as UTF-8. The
          // written seed contains only digits and minus signs.
          String seed = StreamUtils.readStreamToString(in);
          return new AccountKey(seed);
        }
      } else {
        Random rand = new SecureRandom();
        // The seed is the current milliseconds followed by a random long. For example, 123 and -45
        // give "123-45".
        String seed = String.valueOf(System.currentTimeMillis()) + String.valueOf(rand.nextLong());
        AccountKey newKey = new AccountKey(seed);

        try (FileOutputStream stream = new FileOutputStream(seedFile)) {
          stream.write(seed.getBytes(StandardCharsets.UTF_8));
        }

        return newKey;
      }
    } catch (Exception ex) {
      DiagnosticUtils.Logger.log("createRandomKey: " + ex, 3);
      // On any failure, a seed based on the current time is used and not saved, so the address can
      // change on the next start.
      return new AccountKey(String.valueOf(System.currentTimeMillis()));
    }
  }

  private AccountKey loadKeyStoreKey() {
    try {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      // The Android key store must be loaded, with a null parameter, before isKeyEntry can be
      // queried.
      keyStore.load(null);
      if (keyStore.isKeyEntry("radKey")) {
        return new AccountKey(keyStore);
      }
      return new AccountKey();
    } catch (Exception ex) {
      DiagnosticUtils.Logger.log("key pair generation failed" + ex, 3);
      return loadOrCreateKey();
    }
  }

  public String getAddress() {
    try {
      return keyHolder.getAddress();
    } catch (Exception ex) {
      DiagnosticUtils.Logger.log("getAddress: " + ex, 3);
      // A failure gives an empty address instead of an exception.
      return "";
    }
  }

  public String getAddressHash() {
    try {
      // The address's UTF-8 bytes pass through digest, then transform, then encode.
      return AddressCodec.encode(
          AddressCodec.transform(AddressCodec.digest(getAddress().getBytes(StandardCharsets.UTF_8))));
    } catch (Exception ex) {
      DiagnosticUtils.Logger.log("getAddressHash: " + ex, 3);
      return "";
    }
  }

  public String signData(String data) {
    try {
      return keyHolder.sign(data);
    } catch (Exception ex) {
      // Signing errors are returned as a fixed prefix plus the exception message instead of being
      // thrown. Callers can tell them apart from real signatures only by that prefix.
      return "uzlaex-" + ex.getMessage();
    }
  }
}
