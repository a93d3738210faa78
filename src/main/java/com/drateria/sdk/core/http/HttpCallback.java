package com.drateria.sdk.core.http;

public interface HttpCallback<T> {

    void onFailure(Throwable t);

    void onSuccess(T result);
}
