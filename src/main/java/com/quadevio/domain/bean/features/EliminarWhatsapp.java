/*
 * Holds JSON-mapped settings for a screen with two URL-carrying buttons, a title, icon data and
 * two flags. The annotations map snake_case keys such as "icon_image" onto camelCase fields.
 * Absent booleans stay false and absent buttons stay null.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EliminarWhatsapp implements Serializable {

    @SerializedName("icon_image")
    private String iconImage;
    @SerializedName("icon_link")
    private String iconLink;
    /**
     * Both flags are primitives read independently; nothing in this class ties isHidden to the
     * other enabled flag.
     */
    @SerializedName("isHidden")
    private boolean isHidden;
    @SerializedName("isWhatsappEnabled")
    private boolean isWhatsappEnabled;
    @SerializedName("title")
    private String title;
    @SerializedName("webviewButton")
    private WButton webviewButton;
    @SerializedName("whatsappButton")
    private WButton whatsappButton;

    public String getIconImage() {
        return iconImage;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getTitle() {
        return title;
    }

    public WButton getWebviewButton() {
        return webviewButton;
    }

    public WButton getWhatsappButton() {
        return whatsappButton;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isWhatsappEnabled() {
        return isWhatsappEnabled;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebviewButton(WButton webviewButton) {
        this.webviewButton = webviewButton;
    }

    public void setWhatsappButton(WButton whatsappButton) {
        this.whatsappButton = whatsappButton;
    }

    public void setWhatsappEnabled(boolean whatsappEnabled) {
        isWhatsappEnabled = whatsappEnabled;
    }

    /**
     * Has only a getter: Gson sets url through reflection during parsing, and after that, code can
     * read the value but has no method to change it.
     */
    public static class WButton implements Serializable {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
