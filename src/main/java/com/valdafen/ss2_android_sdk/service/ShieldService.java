package com.valdafen.ss2_android_sdk.service;

import android.text.TextUtils;

import app.shield.PageCookieJar;
import app.shield.ShieldSdk;

import attestation.ServiceConfig;

import com.google.gson.annotations.SerializedName;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Posts the SDK's payloads to the post URL the server last gave (header posturl), else to the
 * SDK's service URL, with the SDK's cookie jar.
 */
public class ShieldService {
    private static ShieldService instance;
    private final Api api;

    interface Api {
        @POST
        Call<Response> post(@Url String url, @Body RequestBody body);
    }

    private ShieldService() {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(PageCookieJar.getInstance()).build();
        api = new Retrofit.Builder()
                .baseUrl(ShieldSdk.getInstance().getServiceUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized ShieldService getInstance() {
        if (instance == null) {
            instance = new ShieldService();
        }
        return instance;
    }

    public Call<Response> postEvents(RequestBody body) {
        String postUrl = new ServiceConfig().getString("SHIELD_SQUARE_SERVICE_URL");
        return api.post(TextUtils.isEmpty(postUrl) ? ShieldSdk.getInstance().getServiceUrl() : postUrl, body);
    }

    /**
     * The server's answer: its verdict (ssrep, a call type) and the four JS cookies.
     */
    public static class Response {
        @SerializedName("ssrep") private String ssRep;
        @SerializedName("dynamicjs") private String dynamicJs;
        @SerializedName("jsrecvd") private String jsRecvd;
        @SerializedName("__uzmaj") private String uzmaj;
        @SerializedName("__uzmbj") private String uzmbj;
        @SerializedName("__uzmcj") private String uzmcj;
        @SerializedName("__uzmdj") private String uzmdj;

        public String getSsRep() {
            return ssRep;
        }

        public String getDynamicJs() {
            return dynamicJs;
        }

        public String getJsRecvd() {
            return jsRecvd;
        }

        public String getUzmaj() {
            return uzmaj;
        }

        public String getUzmbj() {
            return uzmbj;
        }

        public String getUzmcj() {
            return uzmcj;
        }

        public String getUzmdj() {
            return uzmdj;
        }
    }
}
