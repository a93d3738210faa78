package com.valdafen.ss2_android_sdk.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request as the bot-protection server sees it (filled by RequestModelBuilder), handed to the
 * captcha and block screens and reported with the screen's call type.
 */
public class SSModel implements Parcelable {
    public String a;
    public boolean b;
    public String c, e, k, s, t, u, v, w, y, z;
    public int x;
    public String A, B, C, D, E;
    public int G;
    public String H, I, J, K, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    public String appKey;
    public String transactionId;
    public int callType;
    private String captchaResponse = "";

    public SSModel() {
    }

    /**
     * Copies every instance field through the parcel, in declaration order.
     */
    private void copyFields(Parcel in, Parcel out) {
        for (Field field : SSModel.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                if (out != null) out.writeValue(field.get(this));
                else field.set(this, in.readValue(SSModel.class.getClassLoader()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void setCaptchaResponse(String captchaResponse) {
        this.captchaResponse = captchaResponse;
    }

    /**
     * The request's fields under their short names; x carries the screen's call type and c the app
     * key when the screen set them.
     */
    public JSONObject getRequestInfo() {
        JSONObject info = new JSONObject();
        try {
            Object[] pairs = {"a", a, "b", b, "c", appKey != null ? appKey : c, "e", e, "k", k, "s", s,
                    "t", t, "u", u, "v", v, "w", w, "x", callType != 0 ? callType : x, "y", y, "z", z,
                    "A", A, "B", B, "C", C, "D", D, "E", E, "G", G, "H", H, "I", I, "J", J, "K", K,
                    "M", M, "N", N, "O", O, "P", P, "Q", Q, "R", R, "S", S, "T", T, "U", U, "V", V,
                    "W", W, "X", X, "Y", Y, "Z", Z, "cr", captchaResponse};
            for (int i = 0; i < pairs.length; i += 2) {
                info.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        return info;
    }

    /**
     * The lines the block and captcha screens show; the transaction id is the request's UUID.
     */
    public String getTransactionDetails() {
        transactionId = e;
        return "Transaction ID: " + e + "\nApp key: " + (appKey != null ? appKey : c)
                + "\nURL: " + t + "\nTime: " + z;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        copyFields(null, dest);
    }

    public static final Creator<SSModel> CREATOR = new Creator<SSModel>() {
        @Override
        public SSModel createFromParcel(Parcel in) {
            SSModel model = new SSModel();
            model.copyFields(in, null);
            return model;
        }

        @Override
        public SSModel[] newArray(int size) {
            return new SSModel[size];
        }
    };

    public enum EventType {
        STANDARD
    }

    /**
     * One recorded user or lifecycle event.
     */
    public static class Event {
        private final long time;
        private final String name;
        private final EventType type;
        private final JSONObject data;
        private final String screenName;

        public Event(long time, String name, EventType type, JSONObject data, String screenName) {
            this.time = time;
            this.name = name;
            this.type = type;
            this.data = data;
            this.screenName = screenName;
        }

        public String getScreenName() {
            return screenName;
        }

        public JSONObject getPayload() {
            JSONObject payload = new JSONObject();
            try {
                payload.put("t", time);
                payload.put("n", name);
                payload.put("ty", type.name());
                payload.put("d", data);
                payload.put("sn", screenName);
            } catch (JSONException ignored) {
            }
            return payload;
        }
    }
}
