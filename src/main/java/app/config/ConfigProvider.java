package app.config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the app's HTTP clients: the default one, and one that trusts only the two certificates
 * kept in the session store. When the system property miclaro.backend is set (for example
 * http://127.0.0.1:8080), every request's scheme, host and port point at that back end instead.
 */
public class ConfigProvider {

    public static final String BACKEND_PROPERTY = "miclaro.backend";

    public OkHttpClient buildDefaultClient(Interceptor loggingInterceptor, Interceptor sessionInterceptor) {
        return builder(loggingInterceptor, sessionInterceptor).build();
    }

    public OkHttpClient buildPinnedClient(String crt, String interCrt, Interceptor loggingInterceptor,
                                          Interceptor sessionInterceptor) throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        keyStore.setCertificateEntry("crt", readCertificate(factory, crt));
        keyStore.setCertificateEntry("interCrt", readCertificate(factory, interCrt));
        TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustFactory.init(keyStore);
        TrustManager[] trustManagers = trustFactory.getTrustManagers();
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers, null);
        return builder(loggingInterceptor, sessionInterceptor)
                .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                .build();
    }

    private OkHttpClient.Builder builder(Interceptor loggingInterceptor, Interceptor sessionInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (backendUrl() != null) {
            builder.addInterceptor(TO_BACKEND);
        }
        return builder.addInterceptor(sessionInterceptor).addInterceptor(loggingInterceptor);
    }

    /** Points each request's scheme, host and port at the back end that miclaro.backend names, while it names one. */
    public static final Interceptor TO_BACKEND = chain -> {
        HttpUrl backend = backendUrl();
        return chain.proceed(backend == null ? chain.request() : chain.request().newBuilder()
                .url(chain.request().url().newBuilder()
                        .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build())
                .build());
    };

    /** The replacement back end named by the miclaro.backend system property, or null. */
    public static HttpUrl backendUrl() {
        String value = System.getProperty(BACKEND_PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    private static Certificate readCertificate(CertificateFactory factory, String pem) throws GeneralSecurityException {
        return factory.generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
    }
}
