/*
 * Stores a set of named parameters in one private SharedPreferences file and reads them back,
 * using only static methods and key constants. Each parameter has its own key, a getter that
 * returns a fixed default when the key is absent, and a setter that converts its argument and
 * writes it with apply. Most setters take an Object, convert it through a VisaNetUtil helper, and
 * put a default in place of null. Enum settings are stored as their toString text, doubles as
 * their long bit pattern, and the mdds map as Gson JSON. Every method opens the file by name, so
 * values persist across restarts until clear empties it, and getters can be called before any
 * setter.
 */
package lib.visanet.com.pe.visanetlib.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;

import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.custom.DocumentType;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceFrequency;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceType;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

/**
 * Has no instance fields, so every caller in the process shares one store: the preferences file
 * named below, which Android holds in memory once it is opened.
 */
public class ZenroRenParameters {

    /**
     * File name passed to every getSharedPreferences call here, clear included. If it changes,
     * values written under the old name stay in the old file, and every getter returns its default
     * until new values are set.
     */
    private static final String STORAGE_NAME = "zenroren_paramenters";

    /**
     * Each constant names one entry in the file, and each getter must use the same key as its
     * setter. If a key string is renamed, the stored value stays under the old name, and the
     * getter sees an unset key.
     */
    private static final String PARAM_AMOUNT = "param_amount";
    private static final String PARAM_COUNTABLE = "param_countable";
    private static final String PARAM_MDDS = "param_mdds";
    private static final String PARAM_CERTIFICATE_PIN = "param_certificate_pin";
    private static final String PARAM_CERTIFICATE_HOST= "param_certificate_host";
    private static final String PARAM_ENDPOINT = "param_endpoint";
    private static final String PARAM_SECURITY_PAYLOAD = "param_security_payload";
    private static final String PARAM_SECURITY_TOKEN = "param_security_token";
    private static final String PARAM_MERCHANT = "param_merchant_id";
    private static final String PARAM_PRODUCT_ID = "param_product_id";
    private static final String PARAM_PAYMENT_METHOD = "param_payment_method";
    private static final String PARAM_UTOKEN = "param_user_token_id";
    private static final String PARAM_TRANSACTION_CODE = "param_transaction_code";
    private static final String PARAM_CHANNEL = "param_channel";
    private static final String PARAM_SHOW_AMOUNT = "param_show_amount";
    private static final String PARAM_RECURRENCE = "param_recurrence";
    private static final String PARAM_RECURRENCE_PRODUCT_ID = "param_recurrence_product_id";
    private static final String PARAM_RECURRENCE_TYPE = "param_recurrence_type";
    private static final String PARAM_RECURRENCE_FREQUENCY = "param_recurrence_frequency";
    private static final String PARAM_RECURRENCE_AMOUNT = "param_recurrence_amount";
    private static final String PARAM_RECURRENCE_MAX_AMOUNT = "param_recurrence_max_amount";
    private static final String PARAM_RECURRENCE_BENEFICIARY_NAME = "param_recurrence_beneficiary_name";
    private static final String PARAM_RECURRENCE_BENEFICIARY_LASTNAME = "param_recurrence_beneficiary_lastname";
    private static final String PARAM_RECURRENCE_BENEFICIARY_ID = "param_recurrence_beneficiary_id";
    private static final String PARAM_RECURRENCE_DOCUMENT_ID = "param_recurrence_document_id";
    private static final String PARAM_RECURRENCE_DOCUMENT_TYPE = "param_recurrence_document_type";
    private static final String PARAM_RECURRENCE_PHONE = "param_recurrence_phone";
    private static final String PARAM_REGISTER_NAME = "param_register_name";
    private static final String PARAM_REGISTER_LASTNAME = "param_register_lastname";
    private static final String PARAM_REGISTER_DOCUMENT_ID = "param_register_document_id";
    private static final String PARAM_REGISTER_DOCUMENT_TYPE = "param_register_document_type";
    private static final String PARAM_REGISTER_EMAIL = "param_register_email";
    private static final String PARAM_REGISTER_PHONE = "param_register_phone";
    private static final String PARAM_CARD_NUMBER = "param_card_number";
    private static final String PARAM_PURCHASE_NUMBER = "param_purchase_number";
    private static final String PARAM_SHOW_YAPE = "param_show_yape";
    private static final String PARAM_VALIDATION_TYPE = "param_validation_type";

    /**
     * Removes every key in this file in one edit. Because apply updates the in-memory copy at
     * once, getters called right after this return their defaults: getAmount gives 1.0,
     * getCountable true, getChannel "mobile", getRecurrenceMaxAmount -1.0, and the String getters
     * "".
     */
    public static void clear(Context context){
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    // Doubles are stored as their raw long bits, since SharedPreferences has no double type
    public static double getAmount(Context context){
        // The default is the bit pattern of 1, so an unset amount reads as 1.0, not 0. A stored
        // 12.5 comes back as exactly 12.5 because all 64 bits are kept, which a float would not
        // do.
        return Double.longBitsToDouble(
                context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getLong(PARAM_AMOUNT, Double.doubleToLongBits(1))
        );
    }

    /**
     * An unset key reads as true. setCountable(null) stores false, so a null write and no write at
     * all give different results here.
     */
    public static boolean getCountable(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getBoolean(PARAM_COUNTABLE, true);
    }

    /**
     * This getter and the other String getters return "" when the key was never written or after
     * clear. The String setters also store "" for null, so a caller cannot tell an unset value
     * from a null write.
     */
    public static String getEndpoint(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_ENDPOINT, "");
    }

    public static String getCertificatePin(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_CERTIFICATE_PIN, "");
    }

    public static String getCertificateHost(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_CERTIFICATE_HOST, "");
    }

    /**
     * Gson parses the stored JSON with the raw HashMap class, so value types come from the JSON
     * itself. setMdds writes String values, so they come back as Strings. If nothing was stored,
     * the empty default gives Gson no JSON, and it returns null, so callers receive null rather
     * than an empty map.
     */
    public static HashMap<String, String> getMdds(Context context){
        // This instance is only used for its class, which tells Gson what to build. It is never
        // filled or returned.
        HashMap<String, String> map = new HashMap<>();
        return (HashMap) new Gson().fromJson(context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_MDDS, ""), map.getClass());
    }

    public static String getSecurityPayload(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_SECURITY_PAYLOAD, "");
    }

    public static String getSecurityToken(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_SECURITY_TOKEN, "");
    }

    public static String getUserToken(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_UTOKEN, "");
    }

    public static String getMerchantId(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_MERCHANT, "");
    }

    public static String getTransactionCode(Context context){
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_TRANSACTION_CODE, "");
    }

    public static String getProductId(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_PRODUCT_ID, "");
    }

    /**
     * The unset default is the literal "mobile". When a channel has been set, the value is
     * whatever text Channel's toString produced in setChannel.
     */
    public static String getChannel(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_CHANNEL, "mobile");
    }

    /**
     * Defaults to true, which matches what setShowAmount stores for null, so unset and a null
     * write read the same.
     */
    public static boolean getShowAmount(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getBoolean(PARAM_SHOW_AMOUNT, true);
    }

    /**
     * getBoolean returns a primitive, so the boxed result is never null. Unset reads as false, the
     * same value setRecurrence stores for null.
     */
    public static Boolean getRecurrence(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getBoolean(PARAM_RECURRENCE, false);
    }

    public static String getRecurrenceProductId(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_PRODUCT_ID, "");
    }

    /**
     * Returns the enum's text as written by setRecurrenceType, so callers compare strings. When
     * the key is unset this is "". A null write stores the text of RecurrenceType.FIXED, so the
     * two cases differ.
     */
    public static String getRecurrenceType(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_TYPE, "");
    }

    /**
     * Unset gives "", while setRecurrenceFrequency(null) stores the text of
     * RecurrenceFrequency.MONTHLY. Callers may therefore see either form when no frequency was
     * supplied.
     */
    public static String getRecurrenceFrequency(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_FREQUENCY, "");
    }

    /**
     * Unset reads as 0.0, the same value setRecurrenceAmount stores for null. Zero therefore
     * covers both "never set" and "set to null".
     */
    public static double getRecurrenceAmount(Context context) {
        return Double.longBitsToDouble(
                context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                        .getLong(PARAM_RECURRENCE_AMOUNT, Double.doubleToLongBits(0.0))
        );
    }

    /**
     * The default is -1.0 both here and in setRecurrenceMaxAmount's null case. A stored -1.0
     * therefore looks the same as no value. Any real maximum is read back bit for bit.
     */
    public static double getRecurrenceMaxAmount(Context context) {
        return Double.longBitsToDouble(
                context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                        .getLong(PARAM_RECURRENCE_MAX_AMOUNT, Double.doubleToLongBits(-1))
        );
    }

    public static String getRecurrenceBeneficiaryName(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_BENEFICIARY_NAME, "");
    }

    public static String getRecurrenceBeneficiaryLastname(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_BENEFICIARY_LASTNAME, "");
    }

    public static String getRecurrenceBeneficiaryId(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_BENEFICIARY_ID, "");
    }

    public static String getRecurrenceDocumentId(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_DOCUMENT_ID, "");
    }

    /**
     * Unset gives "", but setRecurrenceDocumentType(null) stores the text of DocumentType.DNI, so
     * a null write does not read back as empty.
     */
    public static String getRecurrenceDocumentType(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_DOCUMENT_TYPE, "");
    }

    public static String getRecurrencePhone(Context context, Object phone) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_RECURRENCE_PHONE, "");
    }

    public static String getRegisterName(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_REGISTER_NAME, "");
    }

    public static String getRegisterLastname(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_REGISTER_LASTNAME, "");
    }

    public static String getRegisterDocumentId(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_REGISTER_DOCUMENT_ID, "");
    }

    public static String getRegisterDocumentType(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_REGISTER_DOCUMENT_TYPE, "");
    }

    public static String getRegisterEmail(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_REGISTER_EMAIL, "");
    }

    public static String getRegisterPhone(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_REGISTER_PHONE, "");
    }

    public static String getCardNumber(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_CARD_NUMBER, "");
    }

    public static String getPurchaseNumber(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_PURCHASE_NUMBER, "");
    }

    /**
     * Unset reads as false, while setShowYape(null) stores true. A null write and no write
     * therefore give opposite answers here.
     */
    public static boolean getShowYape(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getBoolean(PARAM_SHOW_YAPE, false);
    }

    public static String getValidationType(Context context, Object validationType) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(PARAM_VALIDATION_TYPE, "");
    }

    /**
     * This setter has no null check before conversion. The Double from instanceOfDouble is unboxed
     * by doubleToLongBits, so if that helper returned null, a NullPointerException would be thrown
     * and nothing would be written.
     */
    public static void setAmount(Context context, Object amount){
        Double temp = VisaNetUtil.instanceOfDouble(amount);
        // Each setter opens its own editor and applies it on its own. Calling several setters in a
        // row is several separate commits, not one atomic update.
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .edit();
        // The value goes in as raw bits so that getAmount can rebuild it exactly with
        // longBitsToDouble. The key must only ever hold longs written this way, or the reading
        // would be garbage.
        editor.putLong(PARAM_AMOUNT,Double.doubleToLongBits(temp));
        editor.apply();
    }

    /**
     * The cast unboxes the argument directly. A non-Boolean argument throws ClassCastException
     * before the editor opens, so nothing is stored. Only null is mapped to a default, which is
     * false.
     */
    public static void setCountable(Context context, Object countable){
        boolean temp = false;
        if(countable != null){
            temp = (boolean) countable;

        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(PARAM_COUNTABLE, temp);
        // apply returns before the disk write finishes. The new value is visible to getters in
        // this process at once, but it may not yet be on disk if the process dies immediately.
        editor.apply();
    }

    public static void setUserToken(Context context, Object token){
        // Starting from "" means a null token overwrites any earlier token with the same value
        // getUserToken returns when unset.
        String temp = "";
        if(token != null){
            temp = VisaNetUtil.instanceOfString(token);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_UTOKEN, temp);
        editor.apply();
    }

    public static void setTransactionCode(Context context, Object token){
        String temp = "";
        if(token != null){
            temp = VisaNetUtil.instanceOfString(token);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_TRANSACTION_CODE, temp);
        editor.apply();
    }

    public static void setCertificatePin(Context context, Object pin) {
        String temp = "";
        if(pin != null){
            temp = VisaNetUtil.instanceOfString(pin);
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME,
                Context.MODE_PRIVATE)
                .edit();
        editor.putString(PARAM_CERTIFICATE_PIN, temp);
        editor.apply();
    }

    public static void setCertificateHost(Context context, Object host) {
        String temp = "";
        if(host != null){
            temp = VisaNetUtil.instanceOfString(host);
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME,
                Context.MODE_PRIVATE)
                .edit();
        editor.putString(PARAM_CERTIFICATE_HOST, temp);
        editor.apply();
    }

    /**
     * Serialises the whole map to JSON and replaces any earlier map; there is no merge with stored
     * entries. A null map is written as the JSON text null, which getMdds parses back to null.
     */
    public static void setMdds(Context context, HashMap<String, String> map) {
        String temp = new Gson().toJson(map);
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putString(PARAM_MDDS, temp);
        editor.apply();
    }

    /**
     * Any earlier endpoint is overwritten. A null argument stores "", which is also what
     * getEndpoint returns when unset.
     */
    public static void setEndpoint(Context context, Object endpoint) {
        String temp = "";
        if(endpoint != null){
            temp = VisaNetUtil.instanceOfString(endpoint);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_ENDPOINT, temp);
        editor.apply();
    }

    public static void setMerchantId(Context context, Object merchantId) {
        String temp = "";
        if(merchantId != null){
            temp = VisaNetUtil.instanceOfString(merchantId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_MERCHANT, temp);
        editor.apply();
    }

    public static void setSecurityToken(Context context, Object securityToken) {
        String temp = "";
        if(securityToken != null){
            temp = VisaNetUtil.instanceOfString(securityToken);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_SECURITY_TOKEN, temp);
        editor.apply();
    }

    public static void setSecurityPayload(Context context, Object securityPayload) {
        String temp = "";
        if(securityPayload != null){
            temp = VisaNetUtil.instanceOfString(securityPayload);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_SECURITY_PAYLOAD, temp);
        editor.apply();
    }

    public static void setProductId(Context context, Object productId) {
        String temp = "";
        if(productId != null){
            temp = VisaNetUtil.instanceOfString(productId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_PRODUCT_ID, temp);
        editor.apply();
    }

    /**
     * Null stores the text of Channel.MOBILE. Any other argument goes through instanceOfChannel
     * and is stored by toString. getChannel hands this text back unchanged, and when unset it
     * returns the literal "mobile" instead.
     */
    public static void setChannel(Context context, Object channel) {
        Channel temp = Channel.MOBILE;
        if(channel != null){
            temp = VisaNetUtil.instanceOfChannel(channel);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_CHANNEL, temp.toString());
        editor.apply();
    }

    /**
     * Writes its own key, so the product id that setProductId stored stays. This class has no
     * getter for a payment method.
     */
    public static void setPaymentMethod(Context context, Object paymentMethod) {
        String temp = "";
        if(paymentMethod != null){
            temp = VisaNetUtil.instanceOfString(paymentMethod);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_PAYMENT_METHOD, temp);
        editor.apply();
    }

    /**
     * Null keeps true, matching getShowAmount's default. If instanceOfBoolean returned null,
     * unboxing in putBoolean would throw NullPointerException.
     */
    public static void setShowAmount(Context context, Object showAmount) {
        Boolean temp = true;
        if(showAmount != null){
            temp = VisaNetUtil.instanceOfBoolean(showAmount);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PARAM_SHOW_AMOUNT, temp);
        editor.apply();
    }

    /**
     * Null keeps false, which getRecurrence also returns for an unset key. A stored false and an
     * unset key therefore read the same.
     */
    public static void setRecurrence(Context context, Object recurrence) {
        Boolean temp = false;
        if(recurrence != null){
            temp = VisaNetUtil.instanceOfBoolean(recurrence);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PARAM_RECURRENCE, temp);
        editor.apply();
    }

    public static void setRecurrenceProductId(Context context, Object productId) {
        String temp = "";
        if(productId != null){
            temp = VisaNetUtil.instanceOfString(productId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_PRODUCT_ID, temp);
        editor.apply();
    }

    /**
     * The enum is stored by toString, so getRecurrenceType returns text, not a RecurrenceType.
     * Changing the enum's toString would change what is written from then on, while values already
     * stored keep the old text.
     */
    public static void setRecurrenceType(Context context, Object recurrenceType) {
        RecurrenceType temp = RecurrenceType.FIXED;
        if(recurrenceType != null){
            temp = VisaNetUtil.instanceOfRecurrenceType(recurrenceType);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_TYPE, temp.toString());
        editor.apply();
    }

    /**
     * Null stores the text of MONTHLY. Other arguments go through instanceOfRecurrenceFrequency,
     * and their toString text is kept for getRecurrenceFrequency.
     */
    public static void setRecurrenceFrequency(Context context, Object recurrenceFrequency) {
        RecurrenceFrequency temp = RecurrenceFrequency.MONTHLY;
        if(recurrenceFrequency != null){
            temp = VisaNetUtil.instanceOfRecurrenceFrequency(recurrenceFrequency);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_FREQUENCY, temp.toString());
        editor.apply();
    }

    /**
     * Null stores 0.0. Otherwise the converted Double is unboxed and kept as its bit pattern, so
     * 49.9 reads back as exactly 49.9 through getRecurrenceAmount.
     */
    public static void setRecurrenceAmount(Context context, Object recurrenceAmount) {
        Double temp = 0.0;
        if(recurrenceAmount != null){
            temp = VisaNetUtil.instanceOfDouble(recurrenceAmount);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(PARAM_RECURRENCE_AMOUNT, Double.doubleToLongBits(temp));
        editor.apply();
    }

    /**
     * Null stores -1.0, the same value getRecurrenceMaxAmount returns for an unset key. A caller
     * reading -1.0 cannot tell a null write, no write and an explicit -1 apart.
     */
    public static void setRecurrenceMaxAmount(Context context, Object recurrenceMaxAmount) {
        Double temp = -1.0;
        if(recurrenceMaxAmount != null){
            temp = VisaNetUtil.instanceOfDouble(recurrenceMaxAmount);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(PARAM_RECURRENCE_MAX_AMOUNT, Double.doubleToLongBits(temp));
        editor.apply();
    }

    public static void setRecurrenceBeneficiaryName(Context context, Object recurrenceBeneficiaryName) {
        String temp = "";
        if(recurrenceBeneficiaryName != null){
            temp = VisaNetUtil.instanceOfString(recurrenceBeneficiaryName);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_BENEFICIARY_NAME, temp);
        editor.apply();
    }

    public static void setRecurrenceBeneficiaryLastname(Context context, Object recurrenceBeneficiaryLastname) {
        String temp = "";
        if(recurrenceBeneficiaryLastname != null){
            temp = VisaNetUtil.instanceOfString(recurrenceBeneficiaryLastname);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_BENEFICIARY_LASTNAME, temp);
        editor.apply();
    }

    public static void setRecurrenceBeneficiaryId(Context context, Object recurrenceBeneficiaryId) {
        String temp = "";
        if(recurrenceBeneficiaryId != null){
            temp = VisaNetUtil.instanceOfString(recurrenceBeneficiaryId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_BENEFICIARY_ID, temp);
        editor.apply();
    }

    /**
     * Writes the document-id key, not the beneficiary-id key, even though the parameter has that
     * name. A null argument stores "".
     */
    public static void setRecurrenceDocumentId(Context context, Object recurrenceBeneficiaryId) {
        String temp = "";
        if(recurrenceBeneficiaryId != null){
            temp = VisaNetUtil.instanceOfString(recurrenceBeneficiaryId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_DOCUMENT_ID, temp);
        editor.apply();
    }

    /**
     * Null stores the text of DocumentType.DNI. Other arguments go through
     * instanceOfRecurrenceDocumentType and are kept by toString for getRecurrenceDocumentType.
     */
    public static void setRecurrenceDocumentType(Context context, Object recurrenceBeneficiaryId) {
        DocumentType temp = DocumentType.DNI;
        if(recurrenceBeneficiaryId != null){
            temp = VisaNetUtil.instanceOfRecurrenceDocumentType(recurrenceBeneficiaryId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_DOCUMENT_TYPE, temp.toString());
        editor.apply();
    }

    public static void setRecurrencePhone(Context context, Object recurrencePhone) {
        String temp = "";
        if(recurrencePhone != null){
            temp = VisaNetUtil.instanceOfString(recurrencePhone);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_RECURRENCE_PHONE, temp);
        editor.apply();
    }

    public static void setRegisterName(Context context, Object registerName) {
        String temp = "";
        if(registerName != null){
            temp = VisaNetUtil.instanceOfString(registerName);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_REGISTER_NAME, temp);
        editor.apply();
    }

    public static void setRegisterLastname(Context context, Object registerLastname) {
        String temp = "";
        if(registerLastname != null){
            temp = VisaNetUtil.instanceOfString(registerLastname);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_REGISTER_LASTNAME, temp);
        editor.apply();
    }

    public static void setRegisterDocumentId(Context context, Object registerDocumentId) {
        String temp = "";
        if(registerDocumentId != null){
            temp = VisaNetUtil.instanceOfString(registerDocumentId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_REGISTER_DOCUMENT_ID, temp);
        editor.apply();
    }

    /**
     * Unlike setRecurrenceDocumentType, this stores the argument's plain string form with no
     * DocumentType conversion. Null here stores "" rather than DNI's text.
     */
    public static void setRegisterDocumentType(Context context, Object registerDocumentId) {
        String temp = "";
        if(registerDocumentId != null){
            temp = VisaNetUtil.instanceOfString(registerDocumentId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_REGISTER_DOCUMENT_TYPE, temp);
        editor.apply();
    }

    public static void setRegisterEmail(Context context, Object registerEmail) {
        String temp = "";
        if(registerEmail != null){
            temp = VisaNetUtil.instanceOfString(registerEmail);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_REGISTER_EMAIL, temp);
        editor.apply();
    }

    /**
     * Null stores "", the same as the unset default of getRegisterPhone. The value is kept exactly
     * as instanceOfString returned it.
     */
    public static void setRegisterPhone(Context context, Object registerPhone) {
        String temp = "";
        if(registerPhone != null){
            temp = VisaNetUtil.instanceOfString(registerPhone);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_REGISTER_PHONE, temp);
        editor.apply();
    }

    public static void setCardNumber(Context context, Object cardNumber) {
        String temp = "";
        if(cardNumber != null){
            temp = VisaNetUtil.instanceOfString(cardNumber);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_CARD_NUMBER, temp);
        editor.apply();
    }

    /**
     * Overwrites any earlier purchase number. Since every write goes through apply, the new value
     * is visible to getPurchaseNumber at once, even before it reaches disk.
     */
    public static void setPurchaseNumber(Context context, Object purchaseNumber) {
        String temp = "";
        if(purchaseNumber != null){
            temp = VisaNetUtil.instanceOfString(purchaseNumber);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_PURCHASE_NUMBER, temp);
        editor.apply();
    }

    /**
     * Null stores true, while getShowYape returns false for an unset key. After this call with
     * null, getShowYape reads true.
     */
    public static void setShowYape(Context context, Object showYape) {
        Boolean temp = true;
        if(showYape != null){
            temp = VisaNetUtil.instanceOfBoolean(showYape);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PARAM_SHOW_YAPE, temp);
        editor.apply();
    }

    /**
     * A null argument stores "", and getValidationType returns "" for an unset key too. Either way
     * the result is the same empty string.
     */
    public static void setValidationType(Context context, Object validationType) {
        String temp = "";
        if(validationType != null){
            temp = VisaNetUtil.instanceOfString(validationType);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_VALIDATION_TYPE, temp);
        editor.apply();
    }
}
