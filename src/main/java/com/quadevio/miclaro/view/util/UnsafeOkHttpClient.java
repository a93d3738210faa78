package com.quadevio.miclaro.view.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import app.config.ConfigProvider;
import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient extends AppGlideModule {
    /**
     * Builds a new client on every call. Every builder option is fixed here, including the three
     * five-second values. While the system property miclaro.backend is set, each request's scheme,
     * host and port point at that back end instead.
     */
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(ConfigProvider.TO_BACKEND)
                .build();
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Registers OkHttpUrlLoader from GlideUrl to InputStream, backed by a client created just
        // for this registry.
        OkHttpClient okHttpClient = createClient();
        registry.replace(
                GlideUrl.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
