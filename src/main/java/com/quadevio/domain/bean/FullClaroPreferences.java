/*
 * Configures a banner-like view through Gson mapping: title, subtitle, button text, image and icon
 * links, and a list of features Item read under fixed JSON keys. Three more fields carry no
 * annotation: sesionFull, showBanner and version. Gson maps these by their Java names, and the two
 * flags start with defaults that a payload may override.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;

import com.quadevio.domain.bean.features.Item;

import java.util.List;

public class FullClaroPreferences {
    @SerializedName("button")
    private String button;
    /**
     * The JSON key icon_link keeps the underscore, while the setter takes a camelCase parameter.
     * Only the field name and its annotation decide the key.
     */
    @SerializedName("icon_link")
    private String icon_link;
    /**
     * Item here is com.quadevio.domain.bean.features.Item, not the Item in this package that
     * DetallePlan uses.
     */
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("principalURLImage")
    private String principalURLImage;
    /**
     * The class has an implicit no-argument constructor, which Gson uses, so these initializers
     * run before fields are filled. A payload without showBanner leaves it true, and one without
     * sesionFull leaves it false.
     */
    private boolean sesionFull = false;
    private boolean showBanner = true;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    private String version;

    public String getButton() {
        return this.button;
    }

    public String getIcon_link() {
        return this.icon_link;
    }

    public List<Item> getItems() {
        return this.items;
    }

    public String getPrincipalURLImage() {
        return this.principalURLImage;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean isSesionFull() {
        return this.sesionFull;
    }

    public boolean isShowBanner() {
        return this.showBanner;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setIcon_link(String iconLink) {
        this.icon_link = iconLink;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setPrincipalURLImage(String principalURLImage) {
        this.principalURLImage = principalURLImage;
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

    public void setVersion(String version) {
        this.version = version;
    }
}
