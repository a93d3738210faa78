// Stand-in for the survey SDK's request-interceptor registry, which is not served here: called
// members only. No request handler is registered, so the survey page loads without the XHR patch.
package com.pririmex.digital;

public final class RequestInterceptorProvider {
    private static final RequestInterceptorProvider INSTANCE = new RequestInterceptorProvider();

    private Object requestHandler;

    public static RequestInterceptorProvider getInstance() {
        return INSTANCE;
    }

    public Object getRequestHandler() {
        return requestHandler;
    }
}
