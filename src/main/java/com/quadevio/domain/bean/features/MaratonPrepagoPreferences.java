/*
 * Holds JSON-mapped texts and an image URL for a screen, a visible flag from the payload, and two
 * fields without annotations, version and showBanner. visible defaults to false when its key is
 * absent, while showBanner defaults to true through its initializer. The two flags are separate,
 * and neither setter touches the other.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

public class MaratonPrepagoPreferences {
    @SerializedName("button")
    private String button;
    @SerializedName("message")
    private String message;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("urlImagen")
    private String urlImagen;
    /**
     * With no annotation, Gson matches a "version" key by field name; otherwise the value stays
     * null until setVersion is called.
     */
    private String version;
    @SerializedName("visible")
    private boolean visible;
    private boolean showBanner
            = true;

    public String getButton() {
        return button;
    }

    public String getMessage() {
        return message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlImagen() {
        return urlImagen;
    }

    public String getVersion() {
        return version;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
