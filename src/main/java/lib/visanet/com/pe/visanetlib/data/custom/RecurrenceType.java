package lib.visanet.com.pe.visanetlib.data.custom;

import java.util.Locale;

public enum RecurrenceType {
    FIXED, FIXED_INITIAL, VARIABLE_INITIAL;

    /** The stored text form, e.g. "FIXED" is stored as "fixed". */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }

    /** The constant whose name matches the text in any case, or null. */
    public static RecurrenceType parse(String text) {
        for (RecurrenceType value : values()) {
            if (value.name().equalsIgnoreCase(text)) return value;
        }
        return null;
    }
}
