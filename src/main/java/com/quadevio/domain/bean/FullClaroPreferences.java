package com.quadevio.domain.bean;

import Z4.c_2;
import com.quadevio.domain.bean.features.Item;

import java.util.List;

public class FullClaroPreferences {
    @c_2("button")
    private String button;
    @c_2("icon_link")
    private String icon_link;
    /**
     * Item here is com.quadevio.domain.bean.features.Item, not the Item in this package that
     * DetallePlan uses.
     */
    @c_2("items")
    private List<Item> items;
    @c_2("principalURLImage")
    private String principalURLImage;
    /**
     * sesionFull, showBanner and version carry no annotation, unlike the other fields. A fresh
     * instance has sesionFull false and showBanner true until set.
     */
    private boolean sesionFull = false;
    private boolean showBanner = true;
    @c_2("subtitle")
    private String subtitle;
    @c_2("title")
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
