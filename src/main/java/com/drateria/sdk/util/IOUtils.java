package com.drateria.sdk.util;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;

public final class IOUtils {

    private IOUtils() {
    }

    /**
     * A copy of the body held in memory, readable after the original is closed.
     */
    public static ResponseBody bufferResponse(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.source().readAll(buffer);
        return ResponseBody.create(buffer, body.contentType(), body.contentLength());
    }
}
