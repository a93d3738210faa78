/*
 * Entry point that loads a caller's key/value map into the ZenroRenParameters store and then
 * launches either the authorization or the validate activity. The public String constants are the
 * map keys. Each public method first calls applyParameters, when the map is non-null, and then
 * starts the matching activity with the amount read back through ZenroRenParameters.getAmount.
 * applyParameters wipes the store, writes defaults and then overlays every key present in the map,
 * so one call fully replaces the settings from an earlier call. The launched activities receive
 * only the amount and, in some overloads, a view customization object directly.
 */
package lib.visanet.com.pe.visanetlib;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.custom.DocumentType;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceFrequency;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceType;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;
import lib.visanet.com.pe.visanetlib.presentation.ui.ZenroRenAuthorizationActivity;
import lib.visanet.com.pe.visanetlib.presentation.ui.ZenroRenValidateActivity;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

public class ZenroRen {

    /**
     * These are the keys accepted in the map given to authorization and validate. applyParameters
     * tests each key with containsKey and routes its value to the matching ZenroRenParameters
     * setter.
     */
    public static final String ZENROREN_MERCHANT = "merchant";

    public static final String ZENROREN_USER_TOKEN = "userToken";

    public static final String ZENROREN_SECURITY_PAYLOAD = "securityPayload";

    public static final String ZENROREN_SECURITY_TOKEN = "securityToken";

    public static final String ZENROREN_CARD_NUMBER = "cardNumber";

    public static final String ZENROREN_PURCHASE_NUMBER = "purchaseNumber";

    public static final String ZENROREN_TRANSACTION_CODE = "transactionCode";

    public static final String ZENROREN_PRODUCT_ID = "productID";

    public static final String ZENROREN_VALIDATION_TYPE = "validationType";

    public static final String ZENROREN_COUNTABLE = "countable";

    public static final String ZENROREN_AMOUNT = "amount";

    public static final String ZENROREN_SHOW_AMOUNT = "showAmount";

    public static final String ZENROREN_SHOW_YAPE = "showYape";

    public static final String ZENROREN_PAYMENT_METHOD = "paymentMethod";

    public static final String ZENROREN_CHANNEL = "channel";

    public static final String ZENROREN_RECURRENCE = "recurrence";

    public static final String ZENROREN_RECURRENCE_DOCUMENT_ID = "recurrenceDocumentId";

    public static final String ZENROREN_RECURRENCE_PRODUCT_ID = "recurrenceProductId";

    public static final String ZENROREN_RECURRENCE_MAX_AMOUNT = "recurrenceMaxAmount";

    public static final String ZENROREN_RECURRENCE_DOCUMENT_TYPE = "recurrenceDocumentType";

    public static final String ZENROREN_RECURRENCE_AMOUNT = "recurrenceAmount";

    public static final String ZENROREN_RECURRENCE_PHONE = "recurrencePhone";

    public static final String ZENROREN_RECURRENCE_BENEFICIARY_ID = "recurrenceBeneficiaryId";

    public static final String ZENROREN_RECURRENCE_BENEFICIARY_NAME = "recurrenceBeneficiaryName";

    public static final String ZENROREN_RECURRENCE_BENEFICIARY_LASTNAME = "recurrenceBeneficiaryLastname";

    public static final String ZENROREN_RECURRENCE_FREQUENCY = "frequency";

    public static final String ZENROREN_RECURRENCE_TYPE = "recurrenceType";

    public static final String ZENROREN_REGISTER_NAME = "registerName";

    public static final String ZENROREN_REGISTER_LASTNAME = "registerLastname";

    public static final String ZENROREN_REGISTER_DOCUMENT_TYPE = "registerDocumentType";

    /**
     * The key is matched exactly as spelled in this string, so callers should pass this constant
     * rather than retyping the key.
     */
    public static final String ZENROREN_REGISTER_DOCUMENT_ID = "registeDocumentId";

    public static final String ZENROREN_REGISTER_PHONE = "registerPhone";

    public static final String ZENROREN_REGISTER_EMAIL = "registerEmail";

    public static final String ZENROREN_ENDPOINT_URL = "endPointURL";

    public static final String ZENROREN_CERTIFICATE_HOST = "certificateHost";

    public static final String ZENROREN_CERTIFICATE_PIN = "certificatePin";

    public static final String ZENROREN_MDD = "mdd";

    public static final int ZENROREN_AUTHORIZATION = 58937;

    public static final int ZENROREN_VALIDATION = 58939;

    /**
     * Rebuilds the stored parameters from scratch in three steps: clear, then defaults, then
     * overrides from the map. Clearing first keeps values from an earlier launch from surviving.
     * The defaults must come before the overrides, or they would overwrite the caller's values.
     * Example: a map holding only amount=25.0 and recurrence=true ends with amount 25.0,
     * recurrence true, channel MOBILE, countable false and every text field set to "".
     */
    private static void applyParameters(Context context, Map<String, Object> map) {
        ZenroRenParameters.clear(context);

        ZenroRenParameters.setChannel(context, Channel.MOBILE);
        ZenroRenParameters.setCountable(context, false);
        ZenroRenParameters.setAmount(context, 1.0d);
        ZenroRenParameters.setShowAmount(context, true);
        ZenroRenParameters.setShowYape(context, false);

        // Text fields default to the empty string, so a missing key gives "" rather than a
        // leftover value.
        ZenroRenParameters.setValidationType(context, "");
        ZenroRenParameters.setProductId(context, "");
        ZenroRenParameters.setPurchaseNumber(context, "");


        ZenroRenParameters.setTransactionCode(context, "");
        ZenroRenParameters.setRecurrence(context, false);
        ZenroRenParameters.setRecurrenceType(context, RecurrenceType.VARIABLE_INITIAL);
        ZenroRenParameters.setRecurrenceFrequency(context, RecurrenceFrequency.MONTHLY);
        ZenroRenParameters.setRecurrenceAmount(context, 0.0d);
        // Unlike the other numeric defaults this one is negative (-1.0). It changes only when the
        // map has recurrenceMaxAmount.
        ZenroRenParameters.setRecurrenceMaxAmount(context, -1.0d);
        ZenroRenParameters.setRecurrenceDocumentType(context, DocumentType.DNI);
        ZenroRenParameters.setRecurrenceDocumentId(context, "");
        ZenroRenParameters.setRecurrencePhone(context, "");
        ZenroRenParameters.setRecurrenceProductId(context, "");
        ZenroRenParameters.setRecurrenceBeneficiaryId(context, "");
        ZenroRenParameters.setRecurrenceBeneficiaryName(context, "");
        ZenroRenParameters.setRecurrenceBeneficiaryLastname(context, "");

        ZenroRenParameters.setRegisterName(context, "");
        ZenroRenParameters.setRegisterLastname(context, "");
        ZenroRenParameters.setRegisterDocumentType(context, "");
        ZenroRenParameters.setRegisterDocumentId(context, "");
        ZenroRenParameters.setRegisterPhone(context, "");
        ZenroRenParameters.setRegisterEmail(context, "");

        ZenroRenParameters.setEndpoint(context, "");
        ZenroRenParameters.setCertificateHost(context, "");
        ZenroRenParameters.setCertificatePin(context, "");

        // For the overrides, a key present with a null value still passes containsKey, so null is
        // handed to the setter. Absent keys keep the defaults above. Merchant, user token,
        // security payload, security token, card number, payment method and mdd get no default
        // here, so without their keys they stay as clear left them.
        if (map.containsKey(ZenroRen.ZENROREN_CHANNEL))
            ZenroRenParameters.setChannel(context, map.get(ZenroRen.ZENROREN_CHANNEL));

        if (map.containsKey(ZenroRen.ZENROREN_COUNTABLE))
            ZenroRenParameters.setCountable(context, map.get(ZenroRen.ZENROREN_COUNTABLE));

        if (map.containsKey(ZenroRen.ZENROREN_MERCHANT))
            ZenroRenParameters.setMerchantId(context, map.get(ZenroRen.ZENROREN_MERCHANT));

        if (map.containsKey(ZenroRen.ZENROREN_USER_TOKEN))
            ZenroRenParameters.setUserToken(context, map.get(ZenroRen.ZENROREN_USER_TOKEN));

        if (map.containsKey(ZenroRen.ZENROREN_SECURITY_PAYLOAD))
            ZenroRenParameters.setSecurityPayload(context, map.get(ZenroRen.ZENROREN_SECURITY_PAYLOAD));

        if (map.containsKey(ZenroRen.ZENROREN_SECURITY_TOKEN))
            ZenroRenParameters.setSecurityToken(context, map.get(ZenroRen.ZENROREN_SECURITY_TOKEN));

        if (map.containsKey(ZenroRen.ZENROREN_CARD_NUMBER))
            ZenroRenParameters.setCardNumber(context, map.get(ZenroRen.ZENROREN_CARD_NUMBER));


        // Purchase number and transaction code were reset to "" above, so they are non-empty only
        // when supplied.
        if (map.containsKey(ZenroRen.ZENROREN_PURCHASE_NUMBER))
            ZenroRenParameters.setPurchaseNumber(context, map.get(ZenroRen.ZENROREN_PURCHASE_NUMBER));

        if (map.containsKey(ZenroRen.ZENROREN_TRANSACTION_CODE))
            ZenroRenParameters.setTransactionCode(context, map.get(ZenroRen.ZENROREN_TRANSACTION_CODE));

        if (map.containsKey(ZenroRen.ZENROREN_PRODUCT_ID))
            ZenroRenParameters.setProductId(context, map.get(ZenroRen.ZENROREN_PRODUCT_ID));

        if (map.containsKey(ZenroRen.ZENROREN_VALIDATION_TYPE))
            ZenroRenParameters.setValidationType(context, map.get(ZenroRen.ZENROREN_VALIDATION_TYPE));

        if (map.containsKey(ZenroRen.ZENROREN_AMOUNT))
            ZenroRenParameters.setAmount(context, map.get(ZenroRen.ZENROREN_AMOUNT));

        if (map.containsKey(ZenroRen.ZENROREN_SHOW_AMOUNT))
            ZenroRenParameters.setShowAmount(context, map.get(ZenroRen.ZENROREN_SHOW_AMOUNT));

        if (map.containsKey(ZenroRen.ZENROREN_SHOW_YAPE))
            ZenroRenParameters.setShowYape(context, map.get(ZenroRen.ZENROREN_SHOW_YAPE));

        if (map.containsKey(ZenroRen.ZENROREN_PAYMENT_METHOD))
            ZenroRenParameters.setPaymentMethod(context, map.get(ZenroRen.ZENROREN_PAYMENT_METHOD));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE))
            ZenroRenParameters.setRecurrence(context, map.get(ZenroRen.ZENROREN_RECURRENCE));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_TYPE))
            ZenroRenParameters.setRecurrenceType(context, map.get(ZenroRen.ZENROREN_RECURRENCE_TYPE));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_FREQUENCY))
            ZenroRenParameters.setRecurrenceFrequency(context, map.get(ZenroRen.ZENROREN_RECURRENCE_FREQUENCY));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_AMOUNT))
            ZenroRenParameters.setRecurrenceAmount(context, map.get(ZenroRen.ZENROREN_RECURRENCE_AMOUNT));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_MAX_AMOUNT))
            ZenroRenParameters.setRecurrenceMaxAmount(context, map.get(ZenroRen.ZENROREN_RECURRENCE_MAX_AMOUNT));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_DOCUMENT_TYPE))
            ZenroRenParameters.setRecurrenceDocumentType(context, map.get(ZenroRen.ZENROREN_RECURRENCE_DOCUMENT_TYPE));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_DOCUMENT_ID))
            ZenroRenParameters.setRecurrenceDocumentId(context, map.get(ZenroRen.ZENROREN_RECURRENCE_DOCUMENT_ID));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_PHONE))
            ZenroRenParameters.setRecurrencePhone(context, map.get(ZenroRen.ZENROREN_RECURRENCE_PHONE));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_PRODUCT_ID))
            ZenroRenParameters.setRecurrenceProductId(context, map.get(ZenroRen.ZENROREN_RECURRENCE_PRODUCT_ID));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_BENEFICIARY_ID))
            ZenroRenParameters.setRecurrenceBeneficiaryId(context, map.get(ZenroRen.ZENROREN_RECURRENCE_BENEFICIARY_ID));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_BENEFICIARY_NAME))
            ZenroRenParameters.setRecurrenceBeneficiaryName(context, map.get(ZenroRen.ZENROREN_RECURRENCE_BENEFICIARY_NAME));

        if (map.containsKey(ZenroRen.ZENROREN_RECURRENCE_BENEFICIARY_LASTNAME))
            ZenroRenParameters.setRecurrenceBeneficiaryLastname(context, map.get(ZenroRen.ZENROREN_RECURRENCE_BENEFICIARY_LASTNAME));

        if (map.containsKey(ZenroRen.ZENROREN_REGISTER_NAME))
            ZenroRenParameters.setRegisterName(context, map.get(ZenroRen.ZENROREN_REGISTER_NAME));

        if (map.containsKey(ZenroRen.ZENROREN_REGISTER_LASTNAME))
            ZenroRenParameters.setRegisterLastname(context, map.get(ZenroRen.ZENROREN_REGISTER_LASTNAME));

        if (map.containsKey(ZenroRen.ZENROREN_REGISTER_DOCUMENT_TYPE))
            ZenroRenParameters.setRegisterDocumentType(context, map.get(ZenroRen.ZENROREN_REGISTER_DOCUMENT_TYPE));

        if (map.containsKey(ZenroRen.ZENROREN_REGISTER_DOCUMENT_ID))
            ZenroRenParameters.setRegisterDocumentId(context, map.get(ZenroRen.ZENROREN_REGISTER_DOCUMENT_ID));

        if (map.containsKey(ZenroRen.ZENROREN_REGISTER_PHONE))
            ZenroRenParameters.setRegisterPhone(context, map.get(ZenroRen.ZENROREN_REGISTER_PHONE));

        if (map.containsKey(ZenroRen.ZENROREN_REGISTER_EMAIL))
            ZenroRenParameters.setRegisterEmail(context, map.get(ZenroRen.ZENROREN_REGISTER_EMAIL));

        if (map.containsKey(ZenroRen.ZENROREN_ENDPOINT_URL))
            ZenroRenParameters.setEndpoint(context, map.get(ZenroRen.ZENROREN_ENDPOINT_URL));

        if (map.containsKey(ZenroRen.ZENROREN_CERTIFICATE_HOST))
            ZenroRenParameters.setCertificateHost(context, map.get(ZenroRen.ZENROREN_CERTIFICATE_HOST));

        if (map.containsKey(ZenroRen.ZENROREN_CERTIFICATE_PIN))
            ZenroRenParameters.setCertificatePin(context, map.get(ZenroRen.ZENROREN_CERTIFICATE_PIN));

        // Unlike every other key, this value is passed through VisaNetUtil.instanceOfHashMap
        // before it is stored with setMdds.
        if (map.containsKey(ZenroRen.ZENROREN_MDD))
            ZenroRenParameters.setMdds(context, VisaNetUtil.instanceOfHashMap(map.get(ZenroRen.ZENROREN_MDD)));
    }

    /**
     * Applies the map through the application context, then starts the authorization activity from
     * the given activity. A null map skips applyParameters entirely, so nothing is cleared and the
     * launch uses whatever the store already holds, including the amount.
     */
    public static void authorization(Activity activity, Map<String, Object> map) {
        if (map != null) ZenroRen.applyParameters(activity.getApplicationContext(), map);

        // The amount comes from ZenroRenParameters.getAmount after the map is applied, not from
        // the map itself. When the map has no amount key, the value written was the 1.0 default.
        ZenroRenAuthorizationActivity.startZenroRen(
                activity,
                ZenroRenParameters.getAmount(activity.getApplicationContext())
        );
    }

    /** @noinspection unused*/
    public static void authorization(Activity activity, Map<String, Object> map, VisaNetViewAuthorizationCustom VisaNetViewAuthorizationCustom) {
        // Follows the same apply-then-launch order as the two-argument overload and also forwards
        // the caller's view customization object to the authorization activity.
        if (map != null) ZenroRen.applyParameters(activity.getApplicationContext(), map);

        ZenroRenAuthorizationActivity.startZenroRen(
                activity,
                ZenroRenParameters.getAmount(activity.getApplicationContext()),
                VisaNetViewAuthorizationCustom
        );
    }

    /** @noinspection unused*/
    public static void authorization(Fragment fragment, Map<String, Object> map) {
        // In this fragment variant, both storing and reading use fragment.getContext(), which
        // returns null while the fragment is not attached. Call it only while the fragment is
        // attached. The launch is made from the fragment itself.
        if (map != null) ZenroRen.applyParameters(fragment.getContext(), map);

        ZenroRenAuthorizationActivity.startZenroRen(
                fragment,
                ZenroRenParameters.getAmount(fragment.getContext())
        );
    }

    /** @noinspection unused*/
    public static void validate(Activity activity, Map<String, Object> map, VisaNetViewValidateCustom VisaNetViewValidateCustom) {
        // Validation counterpart of the customized authorization call. It keeps the same
        // apply-then-launch order but starts ZenroRenValidateActivity and forwards the validate
        // customization object.
        if (map != null) ZenroRen.applyParameters(activity.getApplicationContext(), map);

        ZenroRenValidateActivity.startZenroRen(
                activity,
                ZenroRenParameters.getAmount(activity.getApplicationContext()),
                VisaNetViewValidateCustom
        );
    }

    /** @noinspection unused*/
    public static void validate(Fragment fragment, Map<String, Object> map) {
        // Fragment validation entry. The attached-fragment precondition of the fragment
        // authorization call applies here too.
        if (map != null) ZenroRen.applyParameters(fragment.getContext(), map);

        // The stored amount, or its 1.0 default, is still handed to the validate activity.
        ZenroRenValidateActivity.startZenroRen(
                fragment,
                ZenroRenParameters.getAmount(fragment.getContext())
        );
    }
}
