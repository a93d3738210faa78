/*
 * Holds the links used to open another app: a bundle id, a URL scheme, a deep link and three store
 * URLs. Only two fields carry @SerializedName, and those repeat their field names. Under Gson's
 * default naming policy, every field therefore maps to the JSON key with the same snake_case name.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

public class LinkApp {
    /**
     * The accessors keep the underscores, as in getAndroid_bundle_id, so bean-based tools see
     * property names with underscores too.
     */
    private String android_bundle_id;
    @SerializedName("ios_url_scheme")
    private String ios_url_scheme;
    private String url_app_gallery;
    @SerializedName("url_app_store")
    private String url_app_store;
    private String url_deeplink;
    private String url_play_store;

    public String getAndroid_bundle_id() {
        return android_bundle_id;
    }

    public String getIos_url_scheme() {
        return ios_url_scheme;
    }

    public String getUrl_app_gallery() {
        return url_app_gallery;
    }

    public String getUrl_app_store() {
        return url_app_store;
    }

    public String getUrl_deeplink() {
        return url_deeplink;
    }

    public String getUrl_play_store() {
        return url_play_store;
    }

    public void setAndroid_bundle_id(String android_bundle_id) {
        this.android_bundle_id = android_bundle_id;
    }

    public void setIos_url_scheme(String ios_url_scheme) {
        this.ios_url_scheme = ios_url_scheme;
    }

    public void setUrl_app_gallery(String url_app_gallery) {
        this.url_app_gallery = url_app_gallery;
    }

    public void setUrl_app_store(String url_app_store) {
        this.url_app_store = url_app_store;
    }

    public void setUrl_deeplink(String url_deeplink) {
        this.url_deeplink = url_deeplink;
    }

    public void setUrl_play_store(String url_play_store) {
        this.url_play_store = url_play_store;
    }
}
