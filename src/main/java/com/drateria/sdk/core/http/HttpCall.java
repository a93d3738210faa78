package com.drateria.sdk.core.http;

import java.io.IOException;

public interface HttpCall<T> {

    void enqueue(HttpCallback<T> callback);

    T execute() throws IOException, HttpException;
}
