/*
 * Adapts one OkHttp Request into an HttpCall, either asynchronously through enqueue or blocking
 * through execute. Both paths send the response through parseResponse. That method turns a non-2xx
 * status into HttpException, 204 or 205 into null, and any other 2xx into a Gson-decoded object of
 * mResponseType. The raw body is closed on every branch.
 */
package com.drateria.sdk.core.http;

import com.google.gson.Gson;
import com.drateria.sdk.util.IOUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class OkHttpCall<T> implements HttpCall<T> {

    private final OkHttpClient mHttpClient;
    private final Request mRequest;
    private final Type mResponseType;
    private final Gson mGson;

    public OkHttpCall(OkHttpClient httpClient, Gson gson, Request request, Type responseType) {
        mHttpClient = httpClient;
        mGson = gson;
        mRequest = request;
        mResponseType = responseType;
    }

    /**
     * Network errors and parse errors, including HttpException, both reach callback.onFailure, and
     * onSuccess fires only after parsing finishes.
     */
    @Override
    public void enqueue(final HttpCallback<T> callback) {
        mHttpClient
                .newCall(mRequest)
                .enqueue(
                        new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                callback.onFailure(e);
                            }

                            @Override
                            public void onResponse(Call call, okhttp3.Response serverResponse) {
                                try {
                                    final T response = parseResponse(serverResponse);
                                    callback.onSuccess(response);
                                } catch (Exception e) {
                                    callback.onFailure(e);
                                }
                            }
                        });
    }

    @Override
	public T execute() throws IOException, HttpException {
		// Blocks the calling thread, and network IOExceptions propagate directly to the caller.
		final okhttp3.Response rawResponse = mHttpClient.newCall(mRequest).execute();

		return parseResponse(rawResponse);
	}

	protected T parseResponse(okhttp3.Response rawResponse) throws IOException {
		final ResponseBody rawBody = rawResponse.body();

        // The copy keeps status, message and headers but swaps the body for NoContentResponseBody.
        // The Response exposed through HttpException therefore cannot reread the stream that this
        // method consumes and closes.
        final okhttp3.Response bufferedResponse =
                rawResponse
                        .newBuilder()
                        .body(new NoContentResponseBody(rawBody.contentType(), rawBody.contentLength()))
                        .build();

        final int code = bufferedResponse.code();
        // For example, 199, 304 and 404 all throw here, while 200 through 299 continue.
        if (code < 200 || code >= 300) {
            try {
                // The error content is taken through IOUtils.bufferResponse before the finally
                // block closes rawBody, so the HttpException holds an errorBody independent of the
                // closed stream.
                final ResponseBody errorBody =
                        IOUtils.bufferResponse(rawBody);

                throw new HttpException(
                        bufferedResponse.code(),
                        bufferedResponse.message(),
                        new Response<>(bufferedResponse, null, errorBody));
            } finally {
                rawBody.close();
            }
        }

        // 204 No Content and 205 Reset Content carry no body, so Gson is skipped and the caller
        // receives null.
        if (code == 204 || code == 205) {
            rawBody.close();

            return null;
        }

        try {
            // The finally block closes the stream even if Gson throws on malformed JSON.
            return mGson.fromJson(rawBody.charStream(), this.mResponseType);
        } finally {
            rawBody.close();
        }
    }

    /**
     * Stand-in body for a response whose real body has been taken over; its content
     * cannot be read.
     */
    static final class NoContentResponseBody extends ResponseBody {

        private final MediaType contentType;
        private final long contentLength;

        NoContentResponseBody(MediaType contentType, long contentLength) {
            this.contentType = contentType;
            this.contentLength = contentLength;
        }

        @Override
        public long contentLength() {
            return contentLength;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public BufferedSource source() {
            // Any read throws, while contentType and contentLength still report the original
            // body's values.
            throw new IllegalStateException("Cannot read raw response body of a converted body.");
        }
    }
}
