/*
 * Describes one configurable card: a hidden flag, two titles, a subtitle, a description, a button
 * label, an action, a webview title and a URL. Gson maps each field from its key. ClaroWebOsiptel
 * reuses this type for several plan entries, so changing a field or key here changes all of them.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;

import java.io.Serializable;

public class CardSettings implements Serializable  {

    /**
     * The key is is_hidden with an underscore, unlike the isHidden key in some sibling beans. The
     * JSON must use this exact spelling, or the flag stays false.
     */
    @SerializedName("is_hidden")
    private boolean is_hidden;
    @SerializedName("card_title")
    private String card_title;
    @SerializedName("card_subtitle")
    private String card_subtitle;
    @SerializedName("card_description")
    private String card_description;
    @SerializedName("card_button")
    private String card_button;
    /**
     * Filled with whatever structure Action declares. It is left null when the action key is
     * absent.
     */
    @SerializedName("action")
    private Action action;
    @SerializedName("card_title_two")
    private String card_title_two;
    @SerializedName("webview_title")
    private String webview_title;
    /**
     * url and webview_title are separate fields; nothing here ties one to the other or checks that
     * both are set.
     */
    @SerializedName("url")
    private String url;

    public boolean isIs_hidden() {
        return is_hidden;
    }

    public Action getAction() {
        return action;
    }

    public String getCard_button() {
        return card_button;
    }

    public String getCard_description() {
        return card_description;
    }

    public String getCard_subtitle() {
        return card_subtitle;
    }

    public String getCard_title() {
        return card_title;
    }

    public String getCard_title_two() {
        return card_title_two;
    }

    public String getUrl() {
        return url;
    }

    public String getWebview_title() {
        return webview_title;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setCard_button(String card_button) {
        this.card_button = card_button;
    }

    public void setCard_description(String card_description) {
        this.card_description = card_description;
    }

    public void setCard_subtitle(String card_subtitle) {
        this.card_subtitle = card_subtitle;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public void setCard_title_two(String card_title_two) {
        this.card_title_two = card_title_two;
    }

    public void setIs_hidden(boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebview_title(String webview_title) {
        this.webview_title = webview_title;
    }
}
