package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.os.Parcel;
import android.os.Parcelable;

/** The caller's look of the card-validation screen; it travels to the screen as an extra. */
public class VisaNetViewValidateCustom implements Parcelable {

    public VisaNetViewValidateCustom() {
    }

    protected VisaNetViewValidateCustom(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisaNetViewValidateCustom> CREATOR = new Creator<VisaNetViewValidateCustom>() {
        @Override
        public VisaNetViewValidateCustom createFromParcel(Parcel in) {
            return new VisaNetViewValidateCustom(in);
        }

        @Override
        public VisaNetViewValidateCustom[] newArray(int size) {
            return new VisaNetViewValidateCustom[size];
        }
    };
}
