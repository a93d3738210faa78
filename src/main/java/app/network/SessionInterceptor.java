package app.network;

import java.io.IOException;

import app.config.ConfigProvider;
import app.port.SessionWriter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session's transaction id as idTransaccion on the requests that do not carry one.
 */
public class SessionInterceptor implements Interceptor {

    private final ConfigProvider config;
    private final SessionWriter session;

    public SessionInterceptor(ConfigProvider config, SessionWriter session) {
        this.config = config;
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String transactionId = session.getTransactionId();
        if (request.header("idTransaccion") == null && transactionId != null && !transactionId.isEmpty()) {
            request = request.newBuilder().header("idTransaccion", transactionId).build();
        }
        return chain.proceed(request);
    }
}
