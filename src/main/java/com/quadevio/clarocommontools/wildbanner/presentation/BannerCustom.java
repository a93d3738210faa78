/*
 * Holds every setting for one banner: the template number, image URL, button label, HTML message
 * and language, plus logo, input and button-colour options, each with a plain getter and setter.
 * Callers fill it through setters and pass it to WildBanner.show, which puts it into the intent as
 * a Serializable extra. WildBannerActivity reads it back and uses the template, message, button
 * label and image URL. The class also has Parcel write and read methods for the logo, input,
 * colour and date fields, and a nested enum that maps language codes.
 */
package com.quadevio.clarocommontools.wildbanner.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BannerCustom implements Serializable {

    /**
     * One-based template number. The default 0 has no matching entry, so WildBannerActivity falls
     * back to template ONE; Template.TWO.ordinal()+1 gives 2, which selects TWO.
     */
    private int template;

    /**
     * Loaded with Glide only when it is non-null and non-empty.
     */
    private String bannerImageURL;
    private String bannerLink;
    /**
     * HTML markup such as font and br tags, rendered by WildBanner.setTextInHtml in legacy mode.
     */
    private String bannerMessage;
    /**
     * Used as the button label only when the chosen template layout contains a button.
     */
    private String bannerButton;
    private BannerLanguage locale;

    /**
     * logoTextMerchant, logoTextMerchantFull and inputCustom start false and inputDrawableLeft
     * starts true; every other field takes the Java default of 0, false or null until it is set.
     */
    private boolean logoTextMerchant = false;
    private int logoTextMerchantWidth;
    private int logoTextMerchantHeight;
    private boolean logoTextMerchantFull = false;
    private String logoTextMerchantText;
    private int logoTextMerchantTextFont;
    private int logoTextMerchantTextColor;
    private int logoTextMerchantTextSize;
    private int logoTextMerchantBorderSize;
    private int logoTextMerchantBorderColor;
    private int logoTextMerchantBackground;
    private int logoImage;

    private boolean inputCustom = false;
    private boolean inputLabel;
    private int inputSize;
    private int inputTextFont;
    private boolean inputDrawableLeft = true;
    private boolean inputDateCombo;

    private int buttonColorMerchant;

    private String inputDate;

    /**
     * Nothing is validated, so any template number or string is accepted and checked only where
     * the activity reads it.
     */
    public BannerCustom() {
    }


    public String getBannerButton() {
        return bannerButton;
    }

    public String getBannerImageURL() {
        return bannerImageURL;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public String getBannerMessage() {
        return bannerMessage;
    }

    public int getButtonColorMerchant() {
        return buttonColorMerchant;
    }

    public String getInputDate() {
        return inputDate;
    }

    public int getInputSize() {
        return inputSize;
    }

    public int getInputTextFont() {
        return inputTextFont;
    }

    public BannerLanguage getLocale() {
        return locale;
    }

    public int getLogoImage() {
        return logoImage;
    }

    public int getLogoTextMerchantBackground() {
        return logoTextMerchantBackground;
    }

    public int getLogoTextMerchantBorderColor() {
        return logoTextMerchantBorderColor;
    }

    public int getLogoTextMerchantBorderSize() {
        return logoTextMerchantBorderSize;
    }

    public int getLogoTextMerchantHeight() {
        return logoTextMerchantHeight;
    }

    public String getLogoTextMerchantText() {
        return logoTextMerchantText;
    }

    public int getLogoTextMerchantTextColor() {
        return logoTextMerchantTextColor;
    }

    public int getLogoTextMerchantTextFont() {
        return logoTextMerchantTextFont;
    }

    public int getLogoTextMerchantTextSize() {
        return logoTextMerchantTextSize;
    }

    public int getLogoTextMerchantWidth() {
        return logoTextMerchantWidth;
    }

    public int getTemplate() {
        return template;
    }

    public boolean isInputCustom() {
        return inputCustom;
    }

    public boolean isInputDateCombo() {
        return inputDateCombo;
    }

    public boolean isInputDrawableLeft() {
        return inputDrawableLeft;
    }

    public boolean isInputLabel() {
        return inputLabel;
    }

    public boolean isLogoTextMerchant() {
        return logoTextMerchant;
    }

    public boolean isLogoTextMerchantFull() {
        return logoTextMerchantFull;
    }

    public void setBannerButton(String bannerButton) {
        this.bannerButton = bannerButton;
    }

    public void setBannerImageURL(String bannerImageURL) {
        this.bannerImageURL = bannerImageURL;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public void setBannerMessage(String bannerMessage) {
        this.bannerMessage = bannerMessage;
    }

    public void setButtonColorMerchant(int buttonColorMerchant) {
        this.buttonColorMerchant = buttonColorMerchant;
    }

    public void setInputCustom(boolean inputCustom) {
        this.inputCustom = inputCustom;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setInputDateCombo(boolean inputDateCombo) {
        this.inputDateCombo = inputDateCombo;
    }

    public void setInputDrawableLeft(boolean inputDrawableLeft) {
        this.inputDrawableLeft = inputDrawableLeft;
    }

    public void setInputLabel(boolean inputLabel) {
        this.inputLabel = inputLabel;
    }

    public void setInputSize(int inputSize) {
        this.inputSize = inputSize;
    }

    public void setInputTextFont(int inputTextFont) {
        this.inputTextFont = inputTextFont;
    }

    public void setLocale(BannerLanguage locale) {
        this.locale = locale;
    }

    public void setLogoImage(int logoImage) {
        this.logoImage = logoImage;
    }

    public void setLogoTextMerchant(boolean logoTextMerchant) {
        this.logoTextMerchant = logoTextMerchant;
    }

    public void setLogoTextMerchantBackground(int logoTextMerchantBackground) {
        this.logoTextMerchantBackground = logoTextMerchantBackground;
    }

    public void setLogoTextMerchantBorderColor(int logoTextMerchantBorderColor) {
        this.logoTextMerchantBorderColor = logoTextMerchantBorderColor;
    }

    public void setLogoTextMerchantBorderSize(int logoTextMerchantBorderSize) {
        this.logoTextMerchantBorderSize = logoTextMerchantBorderSize;
    }

    public void setLogoTextMerchantFull(boolean logoTextMerchantFull) {
        this.logoTextMerchantFull = logoTextMerchantFull;
    }

    public void setLogoTextMerchantHeight(int logoTextMerchantHeight) {
        this.logoTextMerchantHeight = logoTextMerchantHeight;
    }

    public void setLogoTextMerchantText(String logoTextMerchantText) {
        this.logoTextMerchantText = logoTextMerchantText;
    }

    public void setLogoTextMerchantTextColor(int logoTextMerchantTextColor) {
        this.logoTextMerchantTextColor = logoTextMerchantTextColor;
    }

    public void setLogoTextMerchantTextFont(int logoTextMerchantTextFont) {
        this.logoTextMerchantTextFont = logoTextMerchantTextFont;
    }

    public void setLogoTextMerchantTextSize(int logoTextMerchantTextSize) {
        this.logoTextMerchantTextSize = logoTextMerchantTextSize;
    }

    public void setLogoTextMerchantWidth(int logoTextMerchantWidth) {
        this.logoTextMerchantWidth = logoTextMerchantWidth;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    /**
     * Writes the logo, input, button-colour and date fields in a fixed order, with booleans as
     * byte 1 or 0. Template, the banner URL, link, message and button text, and the locale are not
     * part of this sequence, so a parcel round-trip leaves them at their defaults.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.logoTextMerchant ? (byte) 1 : (byte) 0);
        dest.writeInt(this.logoTextMerchantWidth);
        dest.writeInt(this.logoTextMerchantHeight);
        dest.writeByte(this.logoTextMerchantFull ? (byte) 1 : (byte) 0);
        dest.writeString(this.logoTextMerchantText);
        dest.writeInt(this.logoTextMerchantTextFont);
        dest.writeInt(this.logoTextMerchantTextColor);
        dest.writeInt(this.logoTextMerchantTextSize);
        dest.writeInt(this.logoTextMerchantBorderSize);
        dest.writeInt(this.logoTextMerchantBorderColor);
        dest.writeInt(this.logoTextMerchantBackground);
        dest.writeInt(this.logoImage);
        dest.writeByte(this.inputCustom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inputLabel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.inputSize);
        dest.writeInt(this.inputTextFont);
        dest.writeByte(this.inputDrawableLeft ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inputDateCombo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.buttonColorMerchant);
        dest.writeString(this.inputDate);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field shifts; any
     * non-zero byte reads back as true.
     */
    protected BannerCustom(Parcel in) {
        this.logoTextMerchant = in.readByte() != 0;
        this.logoTextMerchantWidth = in.readInt();
        this.logoTextMerchantHeight = in.readInt();
        this.logoTextMerchantFull = in.readByte() != 0;
        this.logoTextMerchantText = in.readString();
        this.logoTextMerchantTextFont = in.readInt();
        this.logoTextMerchantTextColor = in.readInt();
        this.logoTextMerchantTextSize = in.readInt();
        this.logoTextMerchantBorderSize = in.readInt();
        this.logoTextMerchantBorderColor = in.readInt();
        this.logoTextMerchantBackground = in.readInt();
        this.logoImage = in.readInt();
        this.inputCustom = in.readByte() != 0;
        this.inputLabel = in.readByte() != 0;
        this.inputSize = in.readInt();
        this.inputTextFont = in.readInt();
        this.inputDrawableLeft = in.readByte() != 0;
        this.inputDateCombo = in.readByte() != 0;
        this.buttonColorMerchant = in.readInt();
        this.inputDate = in.readString();
    }

    /**
     * Rebuilds an instance through the Parcel constructor, and newArray returns an array filled
     * with nulls.
     */
    public static final Parcelable.Creator<BannerCustom> CREATOR = new Parcelable.Creator<BannerCustom>() {
        @Override
        public BannerCustom createFromParcel(Parcel source) {
            return new BannerCustom(source);
        }

        @Override
        public BannerCustom[] newArray(int size) {
            return new BannerCustom[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Each language maps to a short code: DEFAULT is "DEFAULT", SPANISH is "ES" and ENGLISH is
     * "EN".
     */
    public enum BannerLanguage {
        DEFAULT("DEFAULT"),
        SPANISH("ES"),
        ENGLISH("EN");

        private final String value;

        BannerLanguage(String value) {
            this.value = value;
        }

        /**
         * Returns the code rather than the constant name, so SPANISH gives "ES"; parse compares
         * against these codes.
         */
        @Override
        public String toString() {
            return value != null ? value : "";
        }

        /**
         * Trims and lower-cases the input before comparing it with the lower-cased codes, so " EN
         * " becomes "en" and returns ENGLISH, and "Es" returns SPANISH. Any other text, including
         * "default", returns SPANISH, so DEFAULT is never returned; a null input returns null.
         */
        public static BannerLanguage parse(String value) {
            if (value != null) {
                value = value.trim().toLowerCase();
                if (value.equals(SPANISH.toString().toLowerCase())) {
                    return SPANISH;
                } else if (value.equals(ENGLISH.toString().toLowerCase())) {
                    return ENGLISH;
                } else {
                    return SPANISH;
                }
            }
            return null;
        }

    }

}
