package lib.visanet.com.pe.visanetlib.data.custom;

import java.util.Locale;

public enum RecurrenceFrequency {
    MONTHLY, QUARTERLY, BIANNUAL, ANNUAL,
    /** What an unknown or empty text parses to. */
    UNDEFINED;

    /** The stored text form, e.g. "MONTHLY" is stored as "monthly". */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }

    /** The constant whose name matches the text in any case, or UNDEFINED. */
    public static RecurrenceFrequency parse(String text) {
        for (RecurrenceFrequency value : values()) {
            if (value.name().equalsIgnoreCase(text)) return value;
        }
        return UNDEFINED;
    }
}
