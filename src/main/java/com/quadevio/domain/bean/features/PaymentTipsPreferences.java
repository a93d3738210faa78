/*
 * Holds JSON-mapped texts, a hidden flag, a display_count value and a list of Item, plus a count
 * without annotation that starts at 0. resetCount is the only method that does more than read or
 * write one field, and it sets count back to 0.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentTipsPreferences {

    @SerializedName("title")
    private String title;
    @SerializedName("button")
    private String button;
    @SerializedName("is_hidden")
    private boolean is_hidden;
    @SerializedName("display_count")
    private int display_count;
    private int count = 0;
    @SerializedName("items")
    private List<Item> items;

    public String getButton() {
        return button;
    }

    public int getCount() {
        return count;
    }

    public int getDisplay_count() {
        return display_count;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_hidden() {
        return is_hidden;
    }

    /**
     * Calls setCount rather than assigning the field, so if a subclass overrides setCount, that
     * override also runs on reset.
     */
    public void resetCount() {
        setCount(0);
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDisplay_count(int display_count) {
        this.display_count = display_count;
    }

    public void setIs_hidden(boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
