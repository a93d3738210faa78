/*
 * Models a tree of settings grouped by service line: postpago, prepago and fija branches plus an
 * otherManagement entry, each mapped from its JSON key by Gson. Postpago and Prepago share
 * BasePlan's decline, changePlan, migration and callRegister entries, and Postpago adds a
 * consumption history. Fija declares its own decline and changePlan, plus additional services and
 * a deco block. Leaf cards reuse CardSettings, and CallRegister holds a list of Options that can
 * each carry ModalInfo. Nothing is computed here; callers walk the tree through getters and must
 * handle any null branch.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

public class ClaroWebOsiptel implements Serializable  {
    @SerializedName("postpago")
    private Postpago postpago;
    /**
     * The field is named Prepago, like its type. In expressions such as the setter's assignment
     * the name resolves to the field, while in declarations it still names the nested class.
     */
    @SerializedName("prepago")
    private Prepago Prepago;
    /**
     * Named like Prepago: Fija is both this field and the nested type, and the setter's Fija =
     * fija assigns the field.
     */
    @SerializedName("fija")
    private Fija Fija;
    @SerializedName("otherManagement")
    private OtherManagement otherManagement;

    public Fija getFija() {
        return Fija;
    }

    public OtherManagement getOtherManagement() {
        return otherManagement;
    }

    public Postpago getPostpago() {
        return postpago;
    }

    public Prepago getPrepago() {
        return Prepago;
    }

    public void setFija(Fija fija) {
        Fija = fija;
    }

    public void setOtherManagement(OtherManagement otherManagement) {
        this.otherManagement = otherManagement;
    }

    public void setPostpago(Postpago postpago) {
        this.postpago = postpago;
    }

    public void setPrepago(Prepago prepago) {
        Prepago = prepago;
    }

    /**
     * Shared base for Postpago and Prepago. Gson includes superclass fields, so both read decline,
     * changePlan, migration and callRegister from the same keys within their own JSON object.
     */
    public static class BasePlan implements Serializable  {
        @SerializedName("decline")
        private CardSettings decline;
        @SerializedName("changePlan")
        private CardSettings changePlan;
        @SerializedName("migration")
        private CardSettings migration;
        /**
         * Typed as CallRegister rather than CardSettings. It is a titled card with a URL, a hidden
         * flag and a list of options.
         */
        @SerializedName("callRegister")
        private CallRegister callRegister;

        public CallRegister getCallRegister() {
            return callRegister;
        }

        public CardSettings getChangePlan() {
            return changePlan;
        }

        public CardSettings getDecline() {
            return decline;
        }

        public CardSettings getMigration() {
            return migration;
        }

        public void setCallRegister(CallRegister callRegister) {
            this.callRegister = callRegister;
        }

        public void setChangePlan(CardSettings changePlan) {
            this.changePlan = changePlan;
        }

        public void setDecline(CardSettings decline) {
            this.decline = decline;
        }

        public void setMigration(CardSettings migration) {
            this.migration = migration;
        }

    }

    /**
     * Adds consumptionHistory to the BasePlan entries. A consumptionHistory key inside the prepago
     * object is skipped, because Gson ignores keys with no matching field and Prepago has none.
     */
    public static class Postpago extends BasePlan {

        @SerializedName("consumptionHistory")
        private ConsumptionHistory consumptionHistory;

        public ConsumptionHistory getConsumptionHistory() {
            return consumptionHistory;
        }

        public void setConsumptionHistory(ConsumptionHistory consumptionHistory) {
            this.consumptionHistory = consumptionHistory;
        }
    }

    /**
     * Declares nothing of its own; it is a distinct type carrying exactly the BasePlan fields.
     */
    public static class Prepago extends BasePlan {

    }

    /**
     * Does not extend BasePlan, so decline and changePlan are repeated here and there is no
     * migration or callRegister. Edits to BasePlan do not reach Fija.
     */
    public static class Fija implements Serializable  {
        @SerializedName("decline")
        private CardSettings decline;
        @SerializedName("changePlan")
        private CardSettings changePlan;
        /**
         * The key keeps the spelling aditionalServices, and the field reuses CallRegister's shape
         * of title, URL, hidden flag and options.
         */
        @SerializedName("aditionalServices")
        private CallRegister aditionalServices;
        @SerializedName("deco")
        private Deco deco;

        public CallRegister getAditionalServices() {
            return aditionalServices;
        }

        public CardSettings getChangePlan() {
            return changePlan;
        }

        public CardSettings getDecline() {
            return decline;
        }

        public Deco getDeco() {
            return deco;
        }

        public void setAditionalServices(CallRegister aditionalServices) {
            this.aditionalServices = aditionalServices;
        }

        public void setChangePlan(CardSettings changePlan) {
            this.changePlan = changePlan;
        }

        public void setDecline(CardSettings decline) {
            this.decline = decline;
        }

        public void setDeco(Deco deco) {
            this.deco = deco;
        }
    }

    /**
     * Holds a section title and a hidden flag above two CardSettings cards, consumptionCard and
     * purchasesCard. Each card has its own is_hidden as well.
     */
    public static class ConsumptionHistory implements Serializable  {

        @SerializedName("title")
        private String title;
        @SerializedName("is_hidden")
        private boolean is_hidden;
        @SerializedName("consumptionCard")
        private CardSettings consumptionCard;
        @SerializedName("purchasesCard")
        private CardSettings purchasesCard;

        public CardSettings getConsumptionCard() {
            return consumptionCard;
        }

        public CardSettings getPurchasesCard() {
            return purchasesCard;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_hidden() {
            return is_hidden;
        }

        public void setConsumptionCard(CardSettings consumptionCard) {
            this.consumptionCard = consumptionCard;
        }

        public void setIs_hidden(boolean is_hidden) {
            this.is_hidden = is_hidden;
        }

        public void setPurchasesCard(CardSettings purchasesCard) {
            this.purchasesCard = purchasesCard;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * card_title, url and is_hidden describe the card itself. options lists its entries in JSON
     * order and is null when the key is absent.
     */
    public static class CallRegister implements Serializable  {
        @SerializedName("card_title")
        private String card_title;
        @SerializedName("url")
        private String url;
        @SerializedName("is_hidden")
        private boolean is_hidden;
        @SerializedName("options")
        private List<Options> options;

        public String getCard_title() {
            return card_title;
        }

        public List<Options> getOptions() {
            return options;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIs_hidden() {
            return is_hidden;
        }

        public void setCard_title(String card_title) {
            this.card_title = card_title;
        }

        public void setIs_hidden(boolean is_hidden) {
            this.is_hidden = is_hidden;
        }

        public void setOptions(List<Options> options) {
            this.options = options;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Each option has its own title, url and hidden flag. show_modal and modal_info are stored
     * separately, so a true show_modal with no modal_info key still gives null from
     * getModal_info().
     */
    public static class Options implements Serializable  {
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("is_hidden")
        private boolean is_hidden;
        @SerializedName("show_modal")
        private boolean show_modal;
        @SerializedName("modal_info")
        private ModalInfo modal_info;

        public ModalInfo getModal_info() {
            return modal_info;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIs_hidden() {
            return is_hidden;
        }

        public boolean isShow_modal() {
            return show_modal;
        }

        public void setIs_hidden(boolean is_hidden) {
            this.is_hidden = is_hidden;
        }

        public void setModal_info(ModalInfo modal_info) {
            this.modal_info = modal_info;
        }

        public void setShow_modal(boolean show_modal) {
            this.show_modal = show_modal;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Static nested inside Options. It holds the modal's title, body and button label as plain
         * strings.
         */
        public static class ModalInfo implements Serializable {

            @SerializedName("title")
            private String title;

            @SerializedName("body")
            private String body;

            @SerializedName("button_title")
            private String button_title;

            public String getBody() {
                return body;
            }

            public String getButton_title() {
                return button_title;
            }

            public String getTitle() {
                return title;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setButton_title(String button_title) {
                this.button_title = button_title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Two independent flags, contratarActivo and decoActivo. Both are false when their keys are
     * absent, and neither affects the other.
     */
    public static class Deco implements Serializable {
        @SerializedName("contratarActivo")
        private boolean contratarActivo;
        @SerializedName("decoActivo")
        private boolean decoActivo;

        public boolean isContratarActivo() {
            return contratarActivo;
        }

        public boolean isDecoActivo() {
            return decoActivo;
        }

        public void setContratarActivo(boolean contratarActivo) {
            this.contratarActivo = contratarActivo;
        }

        public void setDecoActivo(boolean decoActivo) {
            this.decoActivo = decoActivo;
        }
    }
}
