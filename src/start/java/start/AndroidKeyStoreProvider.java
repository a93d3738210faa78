// Host part, not the app's code: the device's "AndroidKeyStore" security provider, which Robolectric lacks. A
// device keeps its keys in hardware; this host keeps them in memory for the life of the process: AES keys (the
// master key of the app's encrypted preferences) and EC key pairs (the bot protection's device key), made from
// the KeyGenParameterSpec that the caller hands in.
package start;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends java.security.Provider {

    /** The keys by alias: a SecretKey or a KeyPair. */
    static final Map<String, Object> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyPairGenerator.EC", EcGenerator.class.getName());
    }

    /** Robolectric sets up each application as a device's boot would, the key store included (META-INF/services). */
    public static final class Installer implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            install();
        }
    }

    /** Installs the provider (again, for the calling class loader: each Robolectric sandbox has its own). */
    public static void install() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    /** The alias, size and curve of the caller's android.security.keystore.KeyGenParameterSpec. */
    static Object spec(AlgorithmParameterSpec spec, String getter) {
        try {
            return spec.getClass().getMethod(getter).invoke(spec);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a KeyGenParameterSpec: " + spec, e);
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("the device key store needs a KeyGenParameterSpec");
        }

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = (String) spec(params, "getKeystoreAlias");
            int size = (Integer) spec(params, "getKeySize");
            if (size > 0) bits = size;
            if (random != null) this.random = random;
        }

        @Override protected void engineInit(int keysize, SecureRandom random) {
            engineInit(random);
        }

        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class EcGenerator extends KeyPairGeneratorSpi {
        private String alias;
        private AlgorithmParameterSpec curve = new ECGenParameterSpec("secp256r1");

        @Override public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("the device key store needs a KeyGenParameterSpec");
        }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            alias = (String) spec(params, "getKeystoreAlias");
            Object given = spec(params, "getAlgorithmParameterSpec");
            if (given != null) curve = (AlgorithmParameterSpec) given;
        }

        /** Made by the first other provider that can: which one works depends on the sandbox's class loader. */
        @Override public KeyPair generateKeyPair() {
            Exception failure = null;
            for (java.security.Provider provider : Security.getProviders("KeyPairGenerator.EC")) {
                if (provider instanceof AndroidKeyStoreProvider) continue;
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", provider);
                    generator.initialize(curve);
                    KeyPair pair = generator.generateKeyPair();
                    KEYS.put(alias, pair);
                    return pair;
                } catch (java.security.GeneralSecurityException | RuntimeException e) {
                    failure = e;
                }
            }
            throw new IllegalStateException("no provider makes EC keys", failure);
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            Object entry = KEYS.get(alias);
            return entry instanceof KeyPair ? ((KeyPair) entry).getPrivate() : (Key) entry;
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[] {certificate};
        }

        /** A key pair's public key, as the device hands it out in a self-signed certificate. */
        @Override public Certificate engineGetCertificate(String alias) {
            Object entry = KEYS.get(alias);
            if (!(entry instanceof KeyPair)) return null;
            PublicKey publicKey = ((KeyPair) entry).getPublic();
            return new Certificate("X.509") {
                @Override public byte[] getEncoded() { return publicKey.getEncoded(); }
                @Override public void verify(PublicKey key) { }
                @Override public void verify(PublicKey key, String sigProvider) { }
                @Override public String toString() { return "certificate of " + alias; }
                @Override public PublicKey getPublicKey() { return publicKey; }
            };
        }

        @Override public Date engineGetCreationDate(String alias) {
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys are not imported");
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificates are not imported");
        }

        @Override public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override public int engineSize() {
            return KEYS.size();
        }

        @Override public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device key store is not written out");
        }

        @Override public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
