/*
 * Persists one set of enrollment templates, an array of byte arrays, in a key-value store under a
 * single key made of "enrollment_" plus an id. store serializes the whole array into one value,
 * then creates or updates the entry and commits. restore reads the value back and deserializes it,
 * while clear and isEnrolled check or delete the same key.
 */
package com.drateria.sdk.model.biometrics.persistence.impl;

import android.util.Log;

import com.drateria.sdk.model.biometrics.persistence.ITemplatesStorage;
import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.model.help.BytesHelper;

import java.io.IOException;
import java.security.InvalidParameterException;

public class BytesTemplatesStorage implements ITemplatesStorage {

    private static final String LOG_TAG = BytesTemplatesStorage.class.getName();

    private static final String PREFIX_ENROLLMENT = "enrollment_";

    /**
     * Every method reads this at call time, so changeStoreKey sends all later calls to another id
     * without moving data already stored.
     */
    private String storeKey;

    private final IKVStore store;

    public BytesTemplatesStorage(String id, IKVStore store) {
        this.storeKey = PREFIX_ENROLLMENT + id;
        this.store = store;
    }

    public void changeStoreKey(String id){
        this.storeKey = PREFIX_ENROLLMENT + id;
    }

    @Override
    public void clear() throws IOException {
        if (store.contains(storeKey)) {
            store.delete(storeKey);
        }
    }

    @Override
    public boolean isEnrolled() {
        return (store.contains(storeKey));
    }

    @Override
    public byte[][] restore() throws IOException {
        byte[][] templateData = null;
        if (store.contains(storeKey)) {
            templateData = BytesHelper.deserialize(store.read(storeKey));
        }
        if (templateData != null) {
            Log.d(LOG_TAG, "Restored " + templateData.length + " enrollment templates from " + storeKey);
        } else {
            Log.w(LOG_TAG, "Didn't find any enrollment templates under " + storeKey);
        }
        // This is null when the key is absent, so callers get null rather than an empty array.
        return templateData;
    }

    @Override
    public void store(byte[][] templateData) throws IOException {
        // Null input throws before anything is written, so any stored entry stays unchanged.
        if (templateData == null) {
            throw new InvalidParameterException("templateData is null!");
        }
        byte[] data = BytesHelper.serialize(templateData);
        if (store.contains(storeKey)) {
            store.update(storeKey, data);
        } else {
            store.create(storeKey, data);
        }
        store.commit(false);
        Log.d(LOG_TAG, "Stored " + templateData.length + " enrollment templates under " + storeKey);
    }
}
