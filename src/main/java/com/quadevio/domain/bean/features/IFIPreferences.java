/*
 * Holds JSON-mapped content for a screen: a title, a subtitle, an image URL, button text and a
 * list of Item. It also holds two fields without annotations, version and showBanner. Gson matches
 * those two by their field names if the payload holds such keys; otherwise, only their setters
 * change them.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IFIPreferences {

    @SerializedName("button")
    private String button;
    /**
     * Null, not empty, when the key is missing; the setter stores the given list reference as is.
     */
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("principalURLImage")
    private String principalURLImage;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    private String version;
    /**
     * Starts true, and Gson builds the object through its no-argument constructor, so the value
     * stays true unless a showBanner key or setShowBanner changes it.
     */
    private boolean showBanner
            = true;

    public String getButton() {
        return button;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getPrincipalURLImage() {
        return principalURLImage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setPrincipalURLImage(String principalURLImage) {
        this.principalURLImage = principalURLImage;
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

    public void setVersion(String version) {
        this.version = version;
    }
}
