package com.drateria.sdk.core;

public interface Call<T> {

    void enqueue(Callback<T> callback);

    T execute() throws Exception;
}
