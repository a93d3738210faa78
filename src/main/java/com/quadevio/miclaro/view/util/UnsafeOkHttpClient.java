package com.quadevio.miclaro.view.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient extends I0.a_2 {
    /**
     * Builds a new client on every call. Every builder option is fixed here, including the three
     * five-second values.
     */
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .h(true)
                .i(true)
                .P(true)
                .c(null)
                .e(5, TimeUnit.SECONDS)
                .R(5, TimeUnit.SECONDS)
                .O(5, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public void a(Context context, Glide builder, Registry registry) {
        // Registers OkHttpUrlLoader from z0.g_2 to InputStream, backed by a client created just
        // for this registry.
        OkHttpClient okHttpClient = createClient();
        registry.r(
                z0.g_2.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
