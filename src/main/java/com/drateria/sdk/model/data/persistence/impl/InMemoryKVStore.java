package com.drateria.sdk.model.data.persistence.impl;

import com.drateria.sdk.model.data.persistence.IKVStore;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A store that lives as long as the object.
 */
public class InMemoryKVStore implements IKVStore {

    private final ConcurrentHashMap<String, byte[]> mValues = new ConcurrentHashMap<>();

    @Override
    public boolean contains(String key) {
        return mValues.containsKey(key);
    }

    @Override
    public byte[] read(String key) {
        return mValues.get(key);
    }

    @Override
    public void create(String key, byte[] value) {
        mValues.put(key, value);
    }

    @Override
    public void update(String key, byte[] value) {
        mValues.put(key, value);
    }

    @Override
    public void delete(String key) {
        mValues.remove(key);
    }

    @Override
    public void commit(boolean sync) {
    }
}
