package lib.visanet.com.pe.visanetlib.data.custom;

import java.util.Locale;

public enum Channel {
    MOBILE, CALLCENTER, RECURRENT;

    /** The stored text form, e.g. "MOBILE" is stored as "mobile". */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }

    /** The constant whose name matches the text in any case, or null. */
    public static Channel parse(String text) {
        for (Channel value : values()) {
            if (value.name().equalsIgnoreCase(text)) return value;
        }
        return null;
    }
}
