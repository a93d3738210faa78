/*
 * Models a chatbot card with its visibility, an icon, a subtitle and a list of per-language
 * entries. It also holds two buttons, one paired with a WhatsApp flag and one for a webview, all
 * bound to JSON keys by Gson. The card only stores the buttons and languages; it neither chooses
 * between them nor looks up a language.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

public class ChatbotCard implements Serializable {
    @SerializedName("isHidden")
    private boolean isHidden;

    @SerializedName("icon_image")
    private String icon_image;

    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Kept as parsed, in the JSON array's order. It is null when the key is absent and empty when
     * the JSON gives an empty array.
     */
    @SerializedName("languages")
    private List<Language> languages;

    /**
     * The flag and whatsappButton are stored independently; setting one neither clears nor checks
     * the other.
     */
    @SerializedName("isWhatsappEnabled")
    private boolean isWhatsappEnabled;

    @SerializedName("whatsappButton")
    private Button whatsappButton;

    @SerializedName("webviewButton")
    private Button webviewButton;

    public boolean isHidden() {
        return isHidden;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Button getWebviewButton() {
        return webviewButton;
    }

    public Button getWhatsappButton() {
        return whatsappButton;
    }

    public boolean isWhatsappEnabled() {
        return isWhatsappEnabled;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setWebviewButton(Button webviewButton) {
        this.webviewButton = webviewButton;
    }

    public void setWhatsappButton(Button whatsappButton) {
        this.whatsappButton = whatsappButton;
    }

    public void setWhatsappEnabled(boolean whatsappEnabled) {
        isWhatsappEnabled = whatsappEnabled;
    }

    /**
     * An inner, non-static class, so creating one in code needs an enclosing card, as in card.new
     * Language(). Java serialization also writes that enclosing card along with each Language.
     */
    public class Language implements Serializable {
        @SerializedName("language")
        private String language;

        /**
         * action_call is kept as a raw string beside the language value and the display text, with
         * no parsing.
         */
        @SerializedName("action_call")
        private String action_call;

        @SerializedName("text")
        private String text;

        public String getAction_call() {
            return action_call;
        }

        public String getLanguage() {
            return language;
        }

        public String getText() {
            return text;
        }

        public void setAction_call(String action_call) {
            this.action_call = action_call;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Also an inner class, used for both whatsappButton and webviewButton. Each instance holds
     * only a URL and a title, so the same rules apply to both buttons.
     */
    public class Button implements Serializable {
        @SerializedName("url")
        private String url;

        @SerializedName("title")
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
