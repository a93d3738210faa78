package lib.visanet.com.pe.visanetlib.data.config;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.config.ConfigProvider;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client of the gateway calls. When the caller gave a certificate host and pin,
 * the client accepts that host only with a certificate matching the pin. When the system property
 * miclaro.backend is set, every request's scheme, host and port point at that back end instead.
 */
public class VisaNetHttpConfiguration {
    private static final int TIMEOUT_SECONDS = 60;

    private final Context context;

    private VisaNetHttpConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VisaNetHttpConfiguration getInstance(Context context) {
        return new VisaNetHttpConfiguration(context);
    }

    public OkHttpClient buildCustomHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        String host = ZenroRenParameters.getCertificateHost(context);
        String pin = ZenroRenParameters.getCertificatePin(context);
        if (!host.isEmpty() && !pin.isEmpty()) {
            String pinned = pin.startsWith("sha256/") || pin.startsWith("sha1/") ? pin : "sha256/" + pin;
            builder.certificatePinner(new CertificatePinner.Builder().add(host, pinned).build());
        }
        if (ConfigProvider.backendUrl() != null) {
            builder.addInterceptor(ConfigProvider.TO_BACKEND);
        }
        return builder.build();
    }
}
