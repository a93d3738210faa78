/*
 * Holds the JSON-mapped content of a feature screen: a summary card and a detail block, which
 * nests a button and a redirect section. Gson fills each field from the JSON key named in its
 * @SerializedName annotation, so a Java field can be renamed freely, but changing an annotation
 * string stops that key from being read. The outer class and all four static nested classes
 * implement Serializable, so the whole tree can travel by Java serialization. When a key is absent
 * from the payload, Gson leaves an object field null and a boolean false.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataeSIM implements Serializable {

    /**
     * Summary block read from the "card" key; it stays null when the key is absent, so readers
     * must check it before calling its getters.
     */
    @SerializedName("card")
    private Card card;
    /**
     * Detail block read from the "info" key; it can be null on its own, and its nested button and
     * redirect section can each be null independently of it.
     */
    @SerializedName("info")
    private Info info;

    public Card getCard() {
        return card;
    }

    public Info getInfo() {
        return info;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Four independent strings, each left null by Gson when its key is missing; no setter checks
     * or trims its input.
     */
    public static class Card implements Serializable{

        @SerializedName("description")
        private String description;
        /**
         * Kept apart from icon because the payload carries two distinct keys, "descriptionIcon"
         * and "icon".
         */
        @SerializedName("descriptionIcon")
        private String descriptionIcon;
        @SerializedName("icon")
        private String icon;
        @SerializedName("title")
        private String title;

        public String getDescription() {
            return description;
        }

        public String getDescriptionIcon() {
            return descriptionIcon;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescriptionIcon(String descriptionIcon) {
            this.descriptionIcon = descriptionIcon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Composes ButtonData and the redirect section as separate objects rather than flattening
     * them, mirroring nested JSON objects under "button" and its sibling key.
     */
    public static class Info implements Serializable{

        @SerializedName("button")
        private ButtonData button;
        /**
         * Stored as a plain string; this class does not parse whatever the value holds.
         */
        @SerializedName("data")
        private String data;
        @SerializedName("description")
        private String description;
        @SerializedName("subTitle")
        private String subTitle;
        @SerializedName("title")
        private String title;
        /**
         * A separate key from "title", so the two can carry different text.
         */
        @SerializedName("toolbarTitle")
        private String toolbarTitle;
        @SerializedName("whatsapp")
        private Whatsapp whatsapp;


        public ButtonData getButton() {
            return button;
        }

        public String getData() {
            return data;
        }

        public String getDescription() {
            return description;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getToolbarTitle() {
            return toolbarTitle;
        }

        public Whatsapp getWhatsapp() {
            return whatsapp;
        }

        public void setButton(ButtonData button) {
            this.button = button;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToolbarTitle(String toolbarTitle) {
            this.toolbarTitle = toolbarTitle;
        }

        public void setWhatsapp(Whatsapp whatsapp) {
            this.whatsapp = whatsapp;
        }

    }

    /**
     * Optional redirect section of the detail block. isHidden is a primitive, so a payload without
     * "isHidden" yields false, the same value as an explicit false.
     */
    public static class Whatsapp implements Serializable {

        @SerializedName("description")
        private String description;
        @SerializedName("iconWhatsapp")
        private String iconWhatsapp;
        @SerializedName("isHidden")
        private boolean isHidden;
        @SerializedName("redirectIcon")
        private String redirectIcon;
        @SerializedName("redirectLink")
        private String redirectLink;
        @SerializedName("redirectText")
        private String redirectText;
        @SerializedName("title")
        private String title;

        public String getDescription() {
            return description;
        }

        public String getIconWhatsapp() {
            return iconWhatsapp;
        }

        public String getRedirectIcon() {
            return redirectIcon;
        }

        public String getRedirectLink() {
            return redirectLink;
        }

        public String getRedirectText() {
            return redirectText;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Named isHidden rather than getIsHidden, so bean-style tools see a property called
         * hidden, while Gson, which reads fields reflectively, still uses the "isHidden" key.
         */
        public boolean isHidden() {
            return isHidden;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHidden(boolean hidden) {
            isHidden = hidden;
        }

        public void setIconWhatsapp(String iconWhatsapp) {
            this.iconWhatsapp = iconWhatsapp;
        }

        public void setRedirectIcon(String redirectIcon) {
            this.redirectIcon = redirectIcon;
        }

        public void setRedirectLink(String redirectLink) {
            this.redirectLink = redirectLink;
        }

        public void setRedirectText(String redirectText) {
            this.redirectText = redirectText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Text, icon and redirect target for one button, each a raw string with no format checks.
     */
    public static class ButtonData implements Serializable {

        @SerializedName("btnIcon")
        private String btnIcon;
        @SerializedName("btnRedirect")
        private String btnRedirect;
        @SerializedName("btnText")
        private String btnText;

        public String getBtnIcon() {
            return btnIcon;
        }

        public String getBtnRedirect() {
            return btnRedirect;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnIcon(String btnIcon) {
            this.btnIcon = btnIcon;
        }

        public void setBtnRedirect(String btnRedirect) {
            this.btnRedirect = btnRedirect;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
    }

}
