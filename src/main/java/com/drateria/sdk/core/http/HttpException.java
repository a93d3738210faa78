package com.drateria.sdk.core.http;

import java.io.IOException;

/**
 * A response outside 2xx.
 */
public class HttpException extends IOException {

    private final int mCode;
    private final transient Response<?> mResponse;

    public HttpException(int code, String message, Response<?> response) {
        super("HTTP " + code + " " + message);
        mCode = code;
        mResponse = response;
    }

    public int getCode() {
        return mCode;
    }

    public Response<?> getResponse() {
        return mResponse;
    }
}
