package com.drateria.sdk.defaultdata;

import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.model.data.persistence.impl.InMemoryKVStore;

/**
 * The SDK's default store, one for the whole process, so that what one capture stores the next
 * one finds.
 */
public final class DataStorage {

    private static final IKVStore DEFAULT_STORAGE = new InMemoryKVStore();

    private DataStorage() {
    }

    public static IKVStore getDefaultStorage() {
        return DEFAULT_STORAGE;
    }
}
