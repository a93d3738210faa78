package lib.visanet.com.pe.visanetlib.util;

import android.os.Vibrator;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.custom.DocumentType;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceFrequency;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceType;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenWithoutMaxAmountRequest;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;

/**
 * Conversions of the loosely typed values the caller passes (parameter map, extras, system
 * services). Each returns the value as the wanted type, converting text where it can, or null.
 */
public class VisaNetUtil {

    public static String instanceOfString(Object object) {
        return object == null ? null : String.valueOf(object);
    }

    public static Boolean instanceOfBoolean(Object object) {
        if (object instanceof Boolean) return (Boolean) object;
        return object == null ? null : Boolean.parseBoolean(String.valueOf(object).trim());
    }

    public static Double instanceOfDouble(Object object) {
        if (object instanceof Number) return ((Number) object).doubleValue();
        try {
            return object == null ? null : Double.parseDouble(String.valueOf(object).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A map of any key and value types, as text. */
    public static HashMap<String, String> instanceOfHashMap(Object object) {
        if (!(object instanceof Map)) return null;
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
            map.put(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return map;
    }

    public static Channel instanceOfChannel(Object object) {
        return object instanceof Channel ? (Channel) object : Channel.parse(String.valueOf(object));
    }

    public static RecurrenceType instanceOfRecurrenceType(Object object) {
        return object instanceof RecurrenceType ? (RecurrenceType) object : RecurrenceType.parse(String.valueOf(object));
    }

    public static RecurrenceFrequency instanceOfRecurrenceFrequency(Object object) {
        return object instanceof RecurrenceFrequency ? (RecurrenceFrequency) object : RecurrenceFrequency.parse(String.valueOf(object));
    }

    public static DocumentType instanceOfRecurrenceDocumentType(Object object) {
        if (object instanceof DocumentType) return (DocumentType) object;
        for (DocumentType type : DocumentType.values()) {
            if (type.name().equalsIgnoreCase(String.valueOf(object))) return type;
        }
        return null;
    }

    public static SessionTokenRequest instanceOfSessionTokenRequest(Object object) {
        return object instanceof SessionTokenRequest ? (SessionTokenRequest) object : null;
    }

    public static SessionTokenWithoutMaxAmountRequest instanceOfSessionTokenWithoutMaxAmountRequest(Object object) {
        return object instanceof SessionTokenWithoutMaxAmountRequest ? (SessionTokenWithoutMaxAmountRequest) object : null;
    }

    public static VisaNetViewAuthorizationCustom instanceOfZenroRenViewAuthorizationCustom(Object object) {
        return object instanceof VisaNetViewAuthorizationCustom ? (VisaNetViewAuthorizationCustom) object : null;
    }

    public static VisaNetViewValidateCustom instanceOfZenroRenViewValidateCustom(Object object) {
        return object instanceof VisaNetViewValidateCustom ? (VisaNetViewValidateCustom) object : null;
    }

    public static InputMethodManager instanceOfInputMethodManager(Object object) {
        return object instanceof InputMethodManager ? (InputMethodManager) object : null;
    }

    public static Vibrator instanceOfVibrator(Object object) {
        return object instanceof Vibrator ? (Vibrator) object : null;
    }

    public static LinearLayout.LayoutParams instanceOfLinearLayout(ViewGroup.LayoutParams params) {
        return params instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) params : new LinearLayout.LayoutParams(params);
    }
}
