/*
 * Groups two cards, recuperoCard and registroCard, that share one CardData shape: a shown flag
 * plus a content string. Gson reads both from JSON keys of the same names.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


public class CardsRegistroRecupero {
    @SerializedName("recuperoCard")
    private CardData recuperoCard;
    @SerializedName("registroCard")
    private CardData registroCard;

    public CardData getRecuperoCard() {
        return recuperoCard;
    }

    public CardData getRegistroCard() {
        return registroCard;
    }

    public void setRecuperoCard(CardData recuperoCard) {
        this.recuperoCard = recuperoCard;
    }

    public void setRegistroCard(CardData registroCard) {
        this.registroCard = registroCard;
    }

    /**
     * Static nested, so it can be created without an outer CardsRegistroRecupero instance. isShown
     * defaults to false when its key is absent, and isShown() then reports false.
     */
    public static class CardData {

        @SerializedName("isShown")
        private boolean isShown;

        @SerializedName("content")
        private String content;

        public boolean isShown() {
            return isShown;
        }

        public String getContent() {
            return content;
        }

        public void setShown(boolean shown) {
            isShown = shown;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
