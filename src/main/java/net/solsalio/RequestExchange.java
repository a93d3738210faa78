/*
 * Declares the operations of one HTTP request/response exchange in okhttp types: writing the
 * request headers and body, reading the response headers and body, and getting, releasing or
 * cancelling the underlying connection.
 */
package net.solsalio;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface RequestExchange {

    void writeRequestHeaders(Request request);

    Sink createRequestBody(Request request, long contentLength);

    void flushRequest();

    void cancel();

    Response.Builder readResponseHeaders(boolean expectContinue);

    Source openResponseBody(Response response);

    RealConnection getConnection();

    void releaseConnection();

    long reportedContentLength(Response response);
}
