/*
 * Describes an error screen read from JSON: a title, a description, an icon URL and up to three
 * buttons that share the ButtonConfig shape. Each button is a separate JSON object, and a missing
 * key leaves that button null, so a caller must handle any subset of the three. ButtonConfig
 * implements Serializable on its own, so a single button can travel by Java serialization without
 * the rest of the screen.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorScreen {

    @SerializedName("btnExtra")
    private ButtonConfig btnExtra;
    @SerializedName("btnPrimary")
    private ButtonConfig btnPrimary;
    /**
     * The field and its key both use the spelling btnSecundary; Gson matches the annotation string
     * exactly, so changing it without changing the payload would leave this field null.
     */
    @SerializedName("btnSecundary")
    private ButtonConfig btnSecundary;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("urlIcon")
    private String urlIcon;


    public ButtonConfig getBtnExtra() {
        return btnExtra;
    }

    public ButtonConfig getBtnPrimary() {
        return btnPrimary;
    }

    public ButtonConfig getBtnSecundary() {
        return btnSecundary;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public void setBtnExtra(ButtonConfig btnExtra) {
        this.btnExtra = btnExtra;
    }

    public void setBtnPrimary(ButtonConfig btnPrimary) {
        this.btnPrimary = btnPrimary;
    }

    public void setBtnSecundary(ButtonConfig btnSecundary) {
        this.btnSecundary = btnSecundary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlIcon(String urlIcon) {
        this.urlIcon = urlIcon;
    }

    /**
     * One button's settings. The three booleans are primitives, so absent keys read as false, the
     * same as an explicit false, while absent string fields stay null.
     */
    public static class ButtonConfig implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("audit")
        private boolean audit;
        @SerializedName("icon")
        private String icon;
        @SerializedName("inApp")
        private boolean inApp;
        @SerializedName("inAppTitle")
        private String inAppTitle;
        /**
         * The getter isHidden() exposes a bean property named hidden, while Gson still reads and
         * writes the "isHidden" key through this field.
         */
        @SerializedName("isHidden")
        private boolean isHidden;
        @SerializedName("text")
        private String text;
        @SerializedName("url")
        private String url;

        public String getAction() {
            return action;
        }

        public String getIcon() {
            return icon;
        }

        public String getInAppTitle() {
            return inAppTitle;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public boolean isAudit() {
            return audit;
        }

        public boolean isHidden() {
            return isHidden;
        }

        public boolean isInApp() {
            return inApp;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAudit(boolean audit) {
            this.audit = audit;
        }

        public void setHidden(boolean hidden) {
            isHidden = hidden;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInApp(boolean inApp) {
            this.inApp = inApp;
        }

        public void setInAppTitle(String inAppTitle) {
            this.inAppTitle = inAppTitle;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
