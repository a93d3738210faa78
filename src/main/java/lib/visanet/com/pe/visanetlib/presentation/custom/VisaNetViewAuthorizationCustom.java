package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The caller's look of the payment screen: colour, font and drawable resource ids (0 = none), the
 * merchant logo text and the input style switches. It travels to the screen as an extra.
 */
public class VisaNetViewAuthorizationCustom implements Parcelable {

    public enum ZenroRenLanguage {
        SPANISH, ENGLISH
    }

    private int buttonColorMerchant;
    private int inputSize;
    private int inputTextFont;
    private int logoImage;
    private int logoTextMerchantBackground;
    private int logoTextMerchantBorderColor;
    private int logoTextMerchantBorderSize;
    private int logoTextMerchantHeight;
    private int logoTextMerchantTextColor;
    private int logoTextMerchantTextFont;
    private int logoTextMerchantTextSize;
    private int logoTextMerchantWidth;
    private String logoTextMerchantText = "";
    private boolean inputCustom;
    private boolean inputDateCombo;
    private boolean inputDrawableLeft;
    private boolean inputLabel;
    private boolean logoTextMerchant;
    private boolean logoTextMerchantFull;

    public VisaNetViewAuthorizationCustom() {
    }

    protected VisaNetViewAuthorizationCustom(Parcel in) {
        buttonColorMerchant = in.readInt();
        inputSize = in.readInt();
        inputTextFont = in.readInt();
        logoImage = in.readInt();
        logoTextMerchantBackground = in.readInt();
        logoTextMerchantBorderColor = in.readInt();
        logoTextMerchantBorderSize = in.readInt();
        logoTextMerchantHeight = in.readInt();
        logoTextMerchantTextColor = in.readInt();
        logoTextMerchantTextFont = in.readInt();
        logoTextMerchantTextSize = in.readInt();
        logoTextMerchantWidth = in.readInt();
        logoTextMerchantText = in.readString();
        inputCustom = in.readInt() != 0;
        inputDateCombo = in.readInt() != 0;
        inputDrawableLeft = in.readInt() != 0;
        inputLabel = in.readInt() != 0;
        logoTextMerchant = in.readInt() != 0;
        logoTextMerchantFull = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buttonColorMerchant);
        dest.writeInt(inputSize);
        dest.writeInt(inputTextFont);
        dest.writeInt(logoImage);
        dest.writeInt(logoTextMerchantBackground);
        dest.writeInt(logoTextMerchantBorderColor);
        dest.writeInt(logoTextMerchantBorderSize);
        dest.writeInt(logoTextMerchantHeight);
        dest.writeInt(logoTextMerchantTextColor);
        dest.writeInt(logoTextMerchantTextFont);
        dest.writeInt(logoTextMerchantTextSize);
        dest.writeInt(logoTextMerchantWidth);
        dest.writeString(logoTextMerchantText);
        dest.writeInt(inputCustom ? 1 : 0);
        dest.writeInt(inputDateCombo ? 1 : 0);
        dest.writeInt(inputDrawableLeft ? 1 : 0);
        dest.writeInt(inputLabel ? 1 : 0);
        dest.writeInt(logoTextMerchant ? 1 : 0);
        dest.writeInt(logoTextMerchantFull ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisaNetViewAuthorizationCustom> CREATOR = new Creator<VisaNetViewAuthorizationCustom>() {
        @Override
        public VisaNetViewAuthorizationCustom createFromParcel(Parcel in) {
            return new VisaNetViewAuthorizationCustom(in);
        }

        @Override
        public VisaNetViewAuthorizationCustom[] newArray(int size) {
            return new VisaNetViewAuthorizationCustom[size];
        }
    };

    public int getButtonColorMerchant() {
        return buttonColorMerchant;
    }

    public void setButtonColorMerchant(int buttonColorMerchant) {
        this.buttonColorMerchant = buttonColorMerchant;
    }

    public int getInputSize() {
        return inputSize;
    }

    public void setInputSize(int inputSize) {
        this.inputSize = inputSize;
    }

    public int getInputTextFont() {
        return inputTextFont;
    }

    public void setInputTextFont(int inputTextFont) {
        this.inputTextFont = inputTextFont;
    }

    public int getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(int logoImage) {
        this.logoImage = logoImage;
    }

    public int getLogoTextMerchantBackground() {
        return logoTextMerchantBackground;
    }

    public void setLogoTextMerchantBackground(int logoTextMerchantBackground) {
        this.logoTextMerchantBackground = logoTextMerchantBackground;
    }

    public int getLogoTextMerchantBorderColor() {
        return logoTextMerchantBorderColor;
    }

    public void setLogoTextMerchantBorderColor(int logoTextMerchantBorderColor) {
        this.logoTextMerchantBorderColor = logoTextMerchantBorderColor;
    }

    public int getLogoTextMerchantBorderSize() {
        return logoTextMerchantBorderSize;
    }

    public void setLogoTextMerchantBorderSize(int logoTextMerchantBorderSize) {
        this.logoTextMerchantBorderSize = logoTextMerchantBorderSize;
    }

    public int getLogoTextMerchantHeight() {
        return logoTextMerchantHeight;
    }

    public void setLogoTextMerchantHeight(int logoTextMerchantHeight) {
        this.logoTextMerchantHeight = logoTextMerchantHeight;
    }

    public int getLogoTextMerchantTextColor() {
        return logoTextMerchantTextColor;
    }

    public void setLogoTextMerchantTextColor(int logoTextMerchantTextColor) {
        this.logoTextMerchantTextColor = logoTextMerchantTextColor;
    }

    public int getLogoTextMerchantTextFont() {
        return logoTextMerchantTextFont;
    }

    public void setLogoTextMerchantTextFont(int logoTextMerchantTextFont) {
        this.logoTextMerchantTextFont = logoTextMerchantTextFont;
    }

    public int getLogoTextMerchantTextSize() {
        return logoTextMerchantTextSize;
    }

    public void setLogoTextMerchantTextSize(int logoTextMerchantTextSize) {
        this.logoTextMerchantTextSize = logoTextMerchantTextSize;
    }

    public int getLogoTextMerchantWidth() {
        return logoTextMerchantWidth;
    }

    public void setLogoTextMerchantWidth(int logoTextMerchantWidth) {
        this.logoTextMerchantWidth = logoTextMerchantWidth;
    }

    public String getLogoTextMerchantText() {
        return logoTextMerchantText;
    }

    public void setLogoTextMerchantText(String logoTextMerchantText) {
        this.logoTextMerchantText = logoTextMerchantText;
    }

    public boolean isInputCustom() {
        return inputCustom;
    }

    public void setInputCustom(boolean inputCustom) {
        this.inputCustom = inputCustom;
    }

    public boolean isInputDateCombo() {
        return inputDateCombo;
    }

    public void setInputDateCombo(boolean inputDateCombo) {
        this.inputDateCombo = inputDateCombo;
    }

    public boolean isInputDrawableLeft() {
        return inputDrawableLeft;
    }

    public void setInputDrawableLeft(boolean inputDrawableLeft) {
        this.inputDrawableLeft = inputDrawableLeft;
    }

    public boolean isInputLabel() {
        return inputLabel;
    }

    public void setInputLabel(boolean inputLabel) {
        this.inputLabel = inputLabel;
    }

    public boolean isLogoTextMerchant() {
        return logoTextMerchant;
    }

    public void setLogoTextMerchant(boolean logoTextMerchant) {
        this.logoTextMerchant = logoTextMerchant;
    }

    public boolean isLogoTextMerchantFull() {
        return logoTextMerchantFull;
    }

    public void setLogoTextMerchantFull(boolean logoTextMerchantFull) {
        this.logoTextMerchantFull = logoTextMerchantFull;
    }
}
