/*
 * Holds JSON-mapped texts, an image URL and a max_count value, plus three fields kept without
 * annotations: version, showBanner and count. count starts at 100, while max_count is 0 when its
 * key is absent. The class only stores both values and compares neither.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

public class NPSQualtrixPreferences {

    @SerializedName("button")
    private String button;
    @SerializedName("image")
    private String image;
    /**
     * A primitive int, so a missing "max_count" key yields 0.
     */
    @SerializedName("max_count")
    private int max_count;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    private String version;
    private boolean showBanner
            = true;
    /**
     * Initialized to 100, not 0, so a freshly parsed object without a count key reports 100 from
     * getCount until setCount is called.
     */
    private int count = 100;

    public String getButton() {
        return button;
    }

    public int getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }

    public int getMax_count() {
        return max_count;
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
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
