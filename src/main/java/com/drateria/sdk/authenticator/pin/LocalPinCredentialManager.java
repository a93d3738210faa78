/*
 * Stores and checks PIN credentials per user id in a private SharedPreferences file. For each id
 * it keeps a JSON record holding a PBKDF2 hash, its Base64 salt and a failed-attempt counter, plus
 * a string set of registered ids. The manager methods do the hashing and the retry logic, and
 * every read and write goes through the nested data service. A record is never changed in place:
 * each change builds a new immutable credential and saves it over the old one. An id is locked
 * once its counter reaches MAX_RETRIES, and a successful verify resets the counter to zero.
 */
package com.drateria.sdk.authenticator.pin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.drateria.sdk.core.credential.pin.PinCredentialManager;
import timber.log.Timber;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local pin credential manager. It uses {@link SharedPreferences} as a storage, where each record
 * is formatted as JSON.
 */
public final class LocalPinCredentialManager implements PinCredentialManager {

    /**
     * Failed attempts at which an id counts as locked. Once the stored count is this value or
     * higher, enroll returns 4 and verify with an id returns 4; for example, after five wrong
     * PINs.
     */
    private static final int MAX_RETRIES = 5;

    private final LocalPinCredentialDataService mCredentialDataService;
    private final SecureRandom mSecureRandom;

    public LocalPinCredentialManager(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.drateria.sdk.authenticator.pin.local", Context.MODE_PRIVATE);
        mCredentialDataService = new LocalPinCredentialDataService(sharedPreferences);
        mSecureRandom = new SecureRandom();
    }

    /**
     * Generates PIN hash.
     *
     * @param pinCode     pin code to be hashed
     * @param base64Salt  salt
     * @return base64 representation of pin hash
     */
    private String hashPinCode(String pinCode, byte[] base64Salt)
            throws InvalidKeySpecException, NoSuchAlgorithmException {
        // PBEKeySpec takes the PIN characters, the raw salt bytes, an iteration count of 65365 and
        // a 128-bit derived key length. Enroll passes fresh random bytes, and the private verify
        // decodes the stored Base64 salt before calling. Changing either number makes every stored
        // hash stop matching.
        final PBEKeySpec spec = new PBEKeySpec(pinCode.toCharArray(), base64Salt, 65365, 128);
        final SecretKeyFactory generator = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        final byte[] securedPassword = generator.generateSecret(spec).getEncoded();
        // NO_WRAP keeps the result on one line, so the stored hash string can be compared
        // character for character in verify.
        return Base64.encodeToString(securedPassword, Base64.NO_WRAP);
    }

    @Override
    public void delete(String uid) {
        mCredentialDataService.delete(uid);
    }

    @Override
    public void deleteAll() {
        mCredentialDataService.deleteAll();
    }

    @Override
    public int enroll(String uid, String pinCode, String existingPinCode) {
        try {
            // Throws IOException if the stored JSON cannot be parsed, and the catch below turns
            // that into return 3; an unknown id gives null instead.
            final LocalPinCredential credential = mCredentialDataService.findById(uid);

            // The lock check and the old-PIN check apply only when a record exists and the caller
            // passes the current PIN. Otherwise the code goes straight on to store a new
            // credential, replacing any existing record with a zero count.
            if (credential != null && existingPinCode != null) {
                if (credential.getRetries() >= MAX_RETRIES) {
                    Timber.w("Pin is locked for uid=%s, retries: %d", uid, credential.getRetries());
                    return 4;
                }

                // Any nonzero result from verify counts as failure here: 3 for a wrong PIN, or 1
                // if hashing or storage threw. On a wrong PIN, verify has already saved the count
                // plus one. The save below writes the same count plus one from the earlier read,
                // so the stored value ends one higher, not two.
                if (verify(uid, existingPinCode) != 0) {
                    Timber.w("Pin is already registered for uid=%s, "
                            + "but existingPinCode is not provided or verification failed", uid);
                    final LocalPinCredential update = new LocalPinCredential(
                            credential.getHash(), credential.getSalt(), credential.getRetries() + 1);
                    mCredentialDataService.save(uid, update);
                    return 3;
                }
            }

            // A new 16-byte random salt is drawn on every enrollment, so enrolling the same PIN
            // twice yields different hashes.
            final byte[] saltBytes = new byte[16];
            mSecureRandom.nextBytes(saltBytes);

            final String hash = hashPinCode(pinCode, saltBytes);
            // The counter starts at 0, which also clears any lock on this id.
            final LocalPinCredential newCredential = new LocalPinCredential(
                    hash, Base64.encodeToString(saltBytes, Base64.NO_WRAP), 0);
            mCredentialDataService.save(uid, newCredential);

            return 0;
        } catch (InvalidKeySpecException | NoSuchAlgorithmException | IOException e) {
            // Any hashing or storage failure is reported as 3, the same code as a rejected
            // existing PIN.
            Timber.e(e, "Enroll operation failed");
            return 3;
        }
    }

    @Override
    public boolean isRegistered() {
        return mCredentialDataService.isRegistered();
    }

    @Override
    public int verify(String uid, String pinCode) {
        try {
            // With an id, only that record is checked. With a null id, the PIN is tried against
            // every stored record in the else branch.
            if (uid != null) {
                final LocalPinCredential credential = mCredentialDataService.findById(uid);

                if (credential == null) {
                    Timber.w("Pin is not registered for user %s", uid);
                    return 3;
                }

                if (credential.getRetries() >= MAX_RETRIES) {
                    Timber.w("Pin is locked for user %s, retries: %d", uid, credential.getRetries());
                    return 4;
                }

                // On a match the record is rewritten with retries 0. On a mismatch it is rewritten
                // with retries plus one; for example, 4 becomes 5, and the next call for this id
                // returns 4.
                if (verify(credential, pinCode)) {
                    mCredentialDataService.save(uid, new LocalPinCredential(
                            credential.getHash(), credential.getSalt(), 0));
                    return 0;
                } else {
                    Timber.w("PIN verification failed for user %s, retries: %d", uid, credential.getRetries());
                    LocalPinCredential update = new LocalPinCredential(
                            credential.getHash(), credential.getSalt(), credential.getRetries() + 1);
                    mCredentialDataService.save(uid, update);
                    return 3;
                }
            } else {
                // findAll already drops ids whose record is missing or unparsable. Locked records
                // are skipped, and the loop stops at the first match and resets that record's
                // counter. Each unlocked record tried before the match has its counter raised by
                // one. HashMap order is unspecified, so which records are raised before a match
                // can differ between calls.
                final Map<String, LocalPinCredential> allPinCredentials = mCredentialDataService.findAll();
                for (Map.Entry<String, LocalPinCredential> credentialEntry : allPinCredentials.entrySet()) {
                    final LocalPinCredential credential = credentialEntry.getValue();
                    if (credential.getRetries() >= MAX_RETRIES) {
                        continue;
                    }
                    if (verify(credential, pinCode)) {
                        mCredentialDataService.save(credentialEntry.getKey(), new LocalPinCredential(
                                credential.getHash(), credential.getSalt(), 0));
                        return 0;
                    } else {
                        LocalPinCredential update = new LocalPinCredential(
                                credential.getHash(), credential.getSalt(), credential.getRetries() + 1);
                        mCredentialDataService.save(credentialEntry.getKey(), update);
                    }
                }

                // Reached when nothing matched, including when no ids are registered or all are
                // locked; this branch never returns 4.
                return 3;
            }
        } catch (InvalidKeySpecException | NoSuchAlgorithmException | IOException e) {
            Timber.e(e, "Verify operation failed");
            // Exceptions here give 1, unlike the 3 returned by enroll's catch.
            return 1;
        }
    }

    @Override
    public boolean isRegistered(String uid) {
        return mCredentialDataService.isRegistered(uid);
    }

    /**
     * Re-derives the hash from the candidate PIN and the record's decoded salt, then compares the
     * two Base64 strings; the stored hash itself is never decoded.
     */
    private boolean verify(LocalPinCredential credential, String pinCode) throws InvalidKeySpecException, NoSuchAlgorithmException {
        final byte[] saltBytes = Base64.decode(credential.getSalt(), Base64.NO_WRAP);
        final String hash = hashPinCode(pinCode, saltBytes);

        return hash.equals(credential.getHash());
    }

    /**
     * Immutable snapshot of one stored record; each change to the counter creates a new instance,
     * which save then writes over the old one.
     */
    private static final class LocalPinCredential {
        private final String hash;
        private final String salt;
        private final int retries;

        private String getHash() {
            return hash;
        }

        private int getRetries() {
            return retries;
        }

        private String getSalt() {
            return salt;
        }

        private LocalPinCredential(String hash, String salt, int retries) {
            this.hash = hash;
            this.salt = salt;
            this.retries = retries;
        }
    }

    /**
     * Each record lives under the key prefix plus the id. The id is also kept in the
     * registered-ids string set, which findAll and both isRegistered methods read instead of
     * scanning keys.
     */
    private static final class LocalPinCredentialDataService {

        private static final String KEY_PREFIX_PIN_CREDENTIAL = "pin_credential_";
        private static final String KEY_REGISTERED_UIDS = "registered_uids";
        private final SharedPreferences mSharedPreferences;

        private LocalPinCredentialDataService(SharedPreferences sharedPreferences) {
            this.mSharedPreferences = sharedPreferences;
        }

        /**
         * A null string means nothing is stored, so an unknown id yields null rather than an
         * exception. A record missing any of the three fields throws JSONException.
         */
        private LocalPinCredential fromJson(String json) throws JSONException {
            if (json == null) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(json);
            final String hash = jsonObject.getString("hash");
            final String salt = jsonObject.getString("salt");
            final int retries = jsonObject.getInt("retries");

            return new LocalPinCredential(hash, salt, retries);
        }

        private String toJson(LocalPinCredential credential) throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", credential.getHash());
            jsonObject.put("salt", credential.getSalt());
            jsonObject.put("retries", credential.getRetries());

            return jsonObject.toString();
        }

        public void delete(String uid) {
            // The set returned by getStringSet must not be modified, so a copy is edited and
            // written back. Removing the id from the set and removing the record share one editor,
            // so both are applied together.
            final Set<String> allPinUIDs = new HashSet<>(mSharedPreferences.getStringSet(KEY_REGISTERED_UIDS, new HashSet<String>()));
            allPinUIDs.remove(uid);

            mSharedPreferences.edit()
                    .putStringSet(KEY_REGISTERED_UIDS, allPinUIDs)
                    .remove(KEY_PREFIX_PIN_CREDENTIAL + uid)
                    .apply();
        }

        public void deleteAll() {
            // clear() removes every key in this preferences file, including both the records and
            // the registered-ids set.
            mSharedPreferences.edit().clear().apply();
        }

        public Map<String, LocalPinCredential> findAll() {
            final Set<String> registeredUids = mSharedPreferences.getStringSet(KEY_REGISTERED_UIDS, new HashSet<String>());
            final Map<String, LocalPinCredential> credentials = new HashMap<>();
            for (String uid : registeredUids) {
                String json = this.mSharedPreferences.getString(KEY_PREFIX_PIN_CREDENTIAL + uid, null);
                LocalPinCredential credential = null;
                try {
                    credential = fromJson(json);
                } catch (JSONException e) {
                    Timber.e(e, "Failed to parse credential  uid=%s", uid);
                }

                if (credential != null) {
                    credentials.put(uid, credential);
                }
            }

            return credentials;
        }

        /**
         * Returns null for an unknown id. A corrupt record becomes an IOException, so callers
         * handle it together with their other failures.
         */
        public LocalPinCredential findById(String uid) throws IOException {
            try {
                return fromJson(mSharedPreferences.getString(KEY_PREFIX_PIN_CREDENTIAL + uid, null));
            } catch (JSONException e) {
                throw new IOException("Could not read credentials for uid=" + uid, e);
            }
        }

        public boolean isRegistered() {
            // True when at least one id is in the set, whether or not it is locked.
            return !mSharedPreferences.getStringSet(KEY_REGISTERED_UIDS, new HashSet<String>()).isEmpty();
        }

        public boolean isRegistered(String uuid) {
            return mSharedPreferences.getStringSet(KEY_REGISTERED_UIDS, new HashSet<String>()).contains(uuid);
        }

        public void save(String uid, LocalPinCredential credential) throws IOException {
            try {
                // The set is copied before adding for the same reason as in delete. Adding an id
                // that is already present leaves the set unchanged, so repeated saves for one id
                // keep a single entry. apply() updates the in-memory values at once, so a
                // following findById sees the new record.
                final Set<String> allPinUIDs = new HashSet<>(mSharedPreferences.getStringSet(KEY_REGISTERED_UIDS, new HashSet<String>()));
                allPinUIDs.add(uid);

                mSharedPreferences.edit()
                        .putString(KEY_PREFIX_PIN_CREDENTIAL + uid, toJson(credential))
                        .putStringSet(KEY_REGISTERED_UIDS, allPinUIDs)
                        .apply();
            } catch (JSONException e) {
                throw new IOException("Could not save credentials for uid=" + uid, e);
            }
        }
    }
}
