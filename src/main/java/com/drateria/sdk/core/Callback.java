package com.drateria.sdk.core;

public interface Callback<T> {

    void onFailure(Throwable throwable);

    void onSuccess(T result);
}
