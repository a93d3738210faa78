/*
 * Holds one chip's display and app-link settings as read from JSON. Gson's SerializedName binds
 * each field to its key, so a field can be renamed without changing the JSON contract. The getters
 * and setters only copy values and do no validation or defaulting.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

/**
 * Store URLs, an iOS URL scheme and an Android bundle id are kept as separate strings. None of
 * them is derived from another. Serializable lets the object go wherever Java serialization is
 * required.
 */
public class ActivaChip implements Serializable  {
    @SerializedName("icon_image")
    private String icon_image;
    @SerializedName("url_app_store")
    private String url_app_store;
    @SerializedName("url_app_gallery")
    private String url_app_gallery;
    @SerializedName("url_play_store")
    private String url_play_store;
    @SerializedName("ios_url_scheme")
    private String ios_url_scheme;
    @SerializedName("android_bundle_id")
    private String android_bundle_id;
    @SerializedName("title")
    private String title;
    /**
     * If the JSON lacks isHidden, this primitive keeps its default false and isHidden() reports
     * false. Every String field here is left null in the same case.
     */
    @SerializedName("isHidden")
    private boolean isHidden;

    public String getAndroid_bundle_id() {
        return android_bundle_id;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public String getIos_url_scheme() {
        return ios_url_scheme;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl_app_gallery() {
        return url_app_gallery;
    }

    public String getUrl_app_store() {
        return url_app_store;
    }

    public String getUrl_play_store() {
        return url_play_store;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setAndroid_bundle_id(String android_bundle_id) {
        this.android_bundle_id = android_bundle_id;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public void setIos_url_scheme(String ios_url_scheme) {
        this.ios_url_scheme = ios_url_scheme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl_app_gallery(String url_app_gallery) {
        this.url_app_gallery = url_app_gallery;
    }

    public void setUrl_app_store(String url_app_store) {
        this.url_app_store = url_app_store;
    }

    public void setUrl_play_store(String url_play_store) {
        this.url_play_store = url_play_store;
    }
}
