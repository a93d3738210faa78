/*
 * Pairs a raw OkHttp response with a decoded body and an error body. Code, headers, message and
 * success status come straight from the raw response. OkHttpCall builds one only for non-2xx
 * responses, with a null body and an error body taken from the network stream.
 */
package com.drateria.sdk.core.http;

import androidx.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.ResponseBody;

public class Response<T> {
    private final okhttp3.Response mRawResponse;
    private final T mBody;
    private final ResponseBody mErrorBody;

    /**
     * Package-private, so instances come only from this package, such as OkHttpCall's error path.
     */
    Response(okhttp3.Response rawResponse, T body, ResponseBody errorBody) {
        mRawResponse = rawResponse;
        mBody = body;
        mErrorBody = errorBody;
    }

    public T getBody() {
        return mBody;
    }

    public int getCode() {
        return mRawResponse.code();
    }

    public @Nullable ResponseBody getErrorBody() {
        return mErrorBody;
    }

    public Headers getHeaders() {
        return mRawResponse.headers();
    }

    public String getMessage() {
        return mRawResponse.message();
    }

    public okhttp3.Response getRaw() {
        return mRawResponse;
    }

    public boolean isSuccessful() {
        return mRawResponse.isSuccessful();
    }

    @Override
    public String toString() {
        return this.mRawResponse.toString();
    }
}
