/*
 * Holds JSON-mapped texts and an image URL for a screen, plus three fields without annotations:
 * version, showBanner (default true) and sesionFull (default false). Gson creates the object
 * through its no-argument constructor, so these initial values survive parsing unless the payload
 * carries keys with the same names.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

public class NetflixPreferences {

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
    private String version;
    private boolean showBanner
            = true;
    /**
     * Starts false and changes only through setSesionFull or a matching "sesionFull" key; no other
     * field here depends on it.
     */
    private boolean sesionFull = false;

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

    public boolean isSesionFull() {
        return sesionFull;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSesionFull(boolean sesionFull) {
        this.sesionFull = sesionFull;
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

}
