package com.drateria.sdk.model.data.persistence;

public interface IKVStore {

    boolean contains(String key);

    byte[] read(String key);

    void create(String key, byte[] value);

    void update(String key, byte[] value);

    void delete(String key);

    void commit(boolean sync);
}
