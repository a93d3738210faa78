/*
 * Runs the card payment screen. It shapes the form from the merchant configuration, checks the
 * visible fields, and sends payments through a presenter that answers through the View callbacks
 * here. onActivityCreated creates the presenter, and onFindViews needs it because it calls
 * presenter.changeLanguage. After that, onActivityReady and onActivityViewMerchant set the button
 * texts and show or hide rows. Typing in the card field adds dashes, picks a brand icon and
 * triggers BIN and conversion queries, whose callbacks set the shared fields intallments, messages
 * and currencyConversion. The pay listeners validate the fields and create a transaction, which is
 * then authorized directly or after the Cardinal init, check and validate steps; the result
 * callbacks set the activity result.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import com.quadevio.miclaro.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import library.SonicBrandingFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceFrequency;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceType;
import lib.visanet.com.pe.visanetlib.data.model.Address;
import lib.visanet.com.pe.visanetlib.data.model.Antifraud;
import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;
import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenWithoutMaxAmountRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.AdditionalParamsMcc;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MccRestriction;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MpiInitResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.Messages;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.QueryBinResponse;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.presentation.custom.CustomFontsLoader;
import lib.visanet.com.pe.visanetlib.presentation.custom.OnSingleClickListener;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.presenter.ZenroRenAuthorizationActivityPresenter;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;
import lib.visanet.com.pe.visanetlib.util.VisaNetDialogBuilder;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;
import lib.visanet.com.pe.visanetlib.util.alert.SensoryBrandingAlertDialog;
import lib.visanet.com.pe.visanetlib.util.custom.ZenroRenCustomOnTouchListener;
import lib.visanet.com.pe.visanetlib.util.custom.ZenroRenDateCardFormatWatcher;

/**
 * La clase ZenroRenAuthorizationActivity muestra el formulario de pago con tarjeta.
 */

public class ZenroRenAuthorizationActivity extends ZenroRenBaseAuthAActivity implements ZenroRenAuthorizationActivityPresenter.View {


    private static final String TAG = "ZenroRenAuthorizationAct";

    /**
     * Created in onActivityCreated and used by almost every method below, including onFindViews.
     * onDestroy cancels it only when it was actually created.
     */
    private ZenroRenAuthorizationActivityPresenter presenter;
    /**
     * Milliseconds that onSetupCompleted sleeps before it builds the CheckRequest. Thread.sleep
     * blocks whichever thread the Cardinal SDK uses to deliver that callback.
     */
    private static final long SLEEP_CARDINAL = 1000;
    /**
     * Set to true only by the phone-and-code pay listener, and nothing in this class sets it back.
     * onAuthorizationSuccess reads it for the "visa" brand to skip the branding dialog and finish
     * at once.
     */
    private boolean isFromYape = false;

    /**
     * Label views bound in onFindViews. refreshViewLanguage reloads their texts from resources,
     * and evaluateFont and evaluateSize restyle them when a custom object asks for it.
     */
    TextView labelCVV;
    TextView labelCard;
    TextView labelDate;
    TextView labelName;
    VisaNetInputField labelPayNow;
    ImageView logo;
    TextView sdkVersion;
    TextView tvMessage;
    TextView tvMessage2;
    TextView tvMsgSecurity;
    /**
     * Obtained at the end of onFindViews. Every showError(true, vibrator, 200) call and
     * errorVibrate receive it when a field fails its check.
     */
    Vibrator vibrator;
    TextView yapeSdkVersion;
    /**
     * True after a successful BIN query and false after either BIN-query error. While it is false,
     * a complete 16-digit number starting with 4, 2 or 5 triggers
     * actionQueryBinCurrencyConversion. Once it is true, that query is skipped until an error
     * resets the flag.
     */
    boolean intallments = false;
    /**
     * Cash-payment expiration hours, set in onActivityReady. refreshViewLanguage fills {hours}
     * only when this is positive, so the call made from onFindViews, while it is still 0, leaves
     * that label alone.
     */
    int hoursPay = 0;
    /**
     * BIN-query messages in both languages, kept so the language listener can switch tvMessage. It
     * becomes null when the card field is emptied or the BIN query fails.
     */
    Messages messages = null;
    /**
     * Messages of the last matching MCC restriction. The language listener uses them to switch
     * tvMessage2, and emptying the card field resets them to null.
     */
    AdditionalParamsMcc messagesSecurity = null;


    /**
     * Metodo utilizado para colocar las opciones de autocompletado del pais.
     */
    private void autocompleteCountry() {
        // Suggestions come from the countries array. The field is not limited to them; validateCountry
        // only checks that it is non-empty.
        String[] lista = getResources().getStringArray(R.array.countries);

        ArrayAdapter<String> adaptador = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lista);
        countryInput.setAdapter(adaptador);
        countryInput.setThreshold(1); //Especificamos que el trigger se activa con el primer caracter ingresado
    }

    /**
     * A multi-brand merchant gets per-brand icons from evaluateMultimarca. For any other merchant
     * only the single-brand row shows, and among the cash-form icons only ivBrandPagoefectivoVisa
     * stays visible. A multi-brand merchant with a null brand list keeps the rows as the layout
     * defines them.
     */
    private void configurationMultimarca(MerchantResponse merchantResponse) {
        if (merchantResponse.isMultimarca()) {
            evaluateMultimarca(merchantResponse);
        } else {
            rowMultimarcaOn.setVisibility(View.GONE);
            rowMultimarcaOff.setVisibility(View.VISIBLE);
            ivBrandPagoefectivoVisa.setVisibility(View.VISIBLE);
            ivBrandPagoefectivoMastercard.setVisibility(View.GONE);
            ivBrandPagoefectivoDinersclub.setVisibility(View.GONE);
            ivBrandPagoefectivoAmex.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onActivityViewMerchant. Later steps overwrite visibilities set by earlier ones.
     * When getShowYape is set, evaluatePagoYape hides row_payment_method after
     * evaluateAlternatePayments may have shown it. evaluateRecurrence shows the phone and
     * pay-limit rows, and the token step can hide them again.
     */
    private void configurationViewMerchant(MerchantResponse merchantResponse, VisaNetViewAuthorizationCustom custom) {

        evaluatePagoEfectivo(merchantResponse);

        evaluateAlternatePayments(merchantResponse);

        evaluatePagoYape(merchantResponse);


        configurationMultimarca(merchantResponse);

        evaluateRecurrence(merchantResponse);


        configurationViewMerchantChannel();
        // configurationViewMerchantToken runs after configurationViewMerchantFirstName and may
        // override the name and e-mail rows set there, e.g. hiding the whole manual form when a
        // user token is present.
        configurationViewMerchantFirstName(merchantResponse);
        configurationViewMerchantToken(merchantResponse);
        // evaluateCustom runs last because showLabelIfRowShown and hideLabelIfRowShown copy the final row
        // visibility onto the label rows.
        evaluateCustom(custom, merchantResponse);


    }

    /**
     * CONFIGURATION VIEW MERCHANT - VALIDATION CHANNEL
     */
    private void configurationViewMerchantChannel() {
        // CALLCENTER and RECURRENT hide the CVV. validateCvv checks cvvInput.isShown() and
        // getShownCvv reads the first shown CVV field, so a hidden CVV is neither validated nor
        // sent.
        Channel channel = Channel.parse(ZenroRenParameters.getChannel(getContext()));

        if (channel == Channel.CALLCENTER || channel == Channel.RECURRENT) {
            labelCVV.setVisibility(View.GONE);
            cvvInput.setVisibility(View.GONE);
        }
    }

    /**
     * CONFIGURATION VIEW MERCHANT - VALIDATION First Name
     */
    private void configurationViewMerchantFirstName(MerchantResponse merchantResponse) {
        // The name and e-mail rows are hidden only when the merchant flag is off and the caller
        // did not ask for recurrence, so a recurrent payment shows both here. The else branch
        // leaves rowLabelNameLastname untouched; evaluateCustom decides it at the end, and
        // evaluateRecurrence may still hide the name row.
        if (!merchantResponse.isShowFirstNameLastNameEnabled() && !ZenroRenParameters.getRecurrence(getContext())) {
            rowLabelNameLastname.setVisibility(View.GONE);
            rowNameLastname.setVisibility(View.GONE);
            rowEmail.setVisibility(View.GONE);
        } else {
            rowNameLastname.setVisibility(View.VISIBLE);
            rowEmail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * CONFIGURATION VIEW MERCHANT - VALIDATION TOKEN
     */
    private void configurationViewMerchantToken(MerchantResponse merchantResponse) {
        // With tokenization on and a non-empty user token, the manual form collapses and the
        // stored cards are requested. onRetrieveList fills up to three rows, and an empty list or
        // onRetrieveListError clicks addCard to bring the manual rows back. With tokenization off
        // this method changes nothing.
        if (merchantResponse.isTokenizationEnabled()) {
            if (!ZenroRenParameters.getUserToken(getContext()).equals("")) {
                Log.i(TAG, "User Token => present");
                rowTokenization.setVisibility(View.VISIBLE);
                tvMsgSecurity.setVisibility(View.GONE);
                rowLabelCard.animate().alpha(0.0f).setDuration(2000);
                rowLabelCard.setVisibility(View.GONE);
                rowCard.setVisibility(View.GONE);
                rowLabelDateCVV.setVisibility(View.GONE);
                rowDateCVV.setVisibility(View.GONE);
                rowLabelNameLastname.setVisibility(View.GONE);
                rowNameLastname.setVisibility(View.GONE);
                rowLabelEmail.setVisibility(View.GONE);
                rowEmail.setVisibility(View.GONE);
                rowLabelInstallments.setVisibility(View.GONE);
                rowInstallments.setVisibility(View.GONE);
                rowCountry.setVisibility(View.GONE);
                rowRemember.setVisibility(View.GONE);
                rowPhone.setVisibility(View.GONE);
                rowFixed.setVisibility(View.GONE);
                rowFixedInitial1.setVisibility(View.GONE);
                rowFixedInitial2.setVisibility(View.GONE);
                rowPayLimit.setVisibility(View.GONE);
                presenter.actionRetrieveList();
            } else {
                // Without a user token, the name row follows the same rule as
                // configurationViewMerchantFirstName. The remember row shows only for
                // non-recurrent payments, so a recurrent payment never offers the alias toggle
                // from here.
                if (!merchantResponse.isShowFirstNameLastNameEnabled() && !ZenroRenParameters.getRecurrence(getContext())) {
                    rowNameLastname.setVisibility(View.GONE);
                } else {
                    rowNameLastname.setVisibility(View.VISIBLE);
                }
                if (merchantResponse.isTokenizationEnabled() && !ZenroRenParameters.getRecurrence(getContext())) {
                    rowRemember.setVisibility(View.VISIBLE);
                } else {
                    rowRemember.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Metodo utilizado para colocar cantidad de cuotas en el combo.
     */
    private void crearMenu(List<Integer> cuotas) {
        // The click listener is replaced on every call, so the popup always lists the installments
        // from the latest BIN response. The first entry is the no-installments text, and each
        // count N becomes N, a space and txt_installments. evaluateInstallments later parses the
        // chosen title; a title it cannot parse counts as 0.
        installmentInput.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(ZenroRenAuthorizationActivity.this, view);
            popupMenu.getMenu().add(getString(R.string.txt_no_installments));

            for (Integer integer : cuotas) {
                popupMenu.getMenu().add(integer + " " + getString(R.string.txt_installments));
            }

            popupMenu.setOnMenuItemClickListener(item -> {
                installmentInput.setText(item.getTitle());
                return true;
            });
            popupMenu.show();

        });
    }

    /**
     * Non-cancelable dialog that onError opens for a 400 error from the yape service. Its button
     * closes it and calls showPaymentMethod, which clears both inputs and returns to the method
     * chooser instead of finishing the activity.
     */
    private void dialogYape(String title, String message) {
        Log.i(TAG, "dialogYape");
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_yape);
        TextView tvLabel = dialog.findViewById(R.id.dialog_yape_title);
        tvLabel.setText(title);
        TextView tvBtn = dialog.findViewById(R.id.dialog_yape_message);
        tvBtn.setText(message);
        Button btnClose = dialog.findViewById(R.id.dialog_yape_button);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPaymentMethod();
            }
        });
        dialog.show();
    }

    /**
     * When either alternative method is enabled, the method chooser shows and the card form stays
     * hidden until rb_payment_method_card is clicked. Otherwise the card form shows directly.
     * isYapeEnabled returns a string, and only "1" counts as enabled.
     */
    private void evaluateAlternatePayments(MerchantResponse merchantResponse) {
        if (merchantResponse.getAdditionalParams().isYapeEnabled().equalsIgnoreCase("1") || merchantResponse.isCashPayment()) {

            row_payment_method.setVisibility(View.VISIBLE);
            layout_form_payment_basic.setVisibility(View.GONE);
        } else {
            row_payment_method.setVisibility(View.GONE);

            layout_form_payment_basic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Metodo que evalua la restriccion de bin para mostrar un mensaje.
     */
    private boolean evaluateBinRestriction() {

        // Returns false and shows the fixed Spanish alert only when binRestriction is "1" and
        // cardTypeAllowed does not contain the queried binType. It returns true with no BIN
        // response yet, with "0", or with any other value. The test is String.contains, so an
        // allowed value "CD" lets a binType of "C" pass as well.
        if (presenter.getQueryBin() == null) {
            return true;
        }
        String bintype = presenter.getQueryBin().getBinType();
        MerchantResponse merchant = presenter.getMerchant();
        String restriciton = merchant.getAdditionalParams().getBinRestriction();
        String tiposPermitidos = merchant.getAdditionalParams().getCardTypeAllowed();
        if (restriciton.equals("0")) {
            return true;
        }

        if (restriciton.equals("1")) {
            if (!tiposPermitidos.contains(bintype)) {
                showAlert();
                hideSoftKeyboard();
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    private void evaluateChannelCallcenter() {
        Channel channel = Channel.parse(ZenroRenParameters.getChannel(getContext()));
        // Only CALLCENTER hides the CVV here; RECURRENT is handled in configurationViewMerchantChannel.
        if (channel == Channel.CALLCENTER) {
            labelCVV.setVisibility(View.GONE);

            cvvInput.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no custom object reached the activity. The logo is applied for any custom
     * object. Labels, drawables, fonts, sizes, the date combo and the button colour apply only
     * with isInputCustom. It runs last in configurationViewMerchant, so the label helpers see the
     * final row visibility.
     */
    private void evaluateCustom(VisaNetViewAuthorizationCustom custom, MerchantResponse merchantResponse) {
        if (custom != null) {
            evaluateLogo(custom, merchantResponse);

            if (custom.isInputCustom()) {
                // Both branches touch only the labels of rows that are currently visible. Labels
                // beside hidden rows keep whatever state the layout or earlier steps gave them.
                if (custom.isInputLabel()) {
                    showLabelIfRowShown(rowCard, rowLabelCard);
                    showLabelIfRowShown(rowDateCVV, rowLabelDateCVV);
                    showLabelIfRowShown(rowNameLastname, rowLabelNameLastname);
                    showLabelIfRowShown(rowEmail, rowLabelEmail);
                    showLabelIfRowShown(rowPhone, rowLabelPhone);
                    showLabelIfRowShown(rowInstallments, rowLabelInstallments);

                } else {
                    hideLabelIfRowShown(rowCard, rowLabelCard);
                    hideLabelIfRowShown(rowDateCVV, rowLabelDateCVV);
                    hideLabelIfRowShown(rowNameLastname, rowLabelNameLastname);
                    hideLabelIfRowShown(rowEmail, rowLabelEmail);
                    hideLabelIfRowShown(rowPhone, rowLabelPhone);
                    hideLabelIfRowShown(rowInstallments, rowLabelInstallments);
                }

                evaluateDrawable(custom);

                evaluateFont(custom);

                evaluateSize(custom);

                if (custom.isInputCustom()) {
                    // The combo replaces the single MM/YY field with two popup fields.
                    // validateExpiryDate then skips dateInput because it is no longer shown, and
                    // validateExpiryMonth and validateExpiryYear take over.
                    if (custom.isInputDateCombo()) {
                        dateInput.setVisibility(View.GONE);
                        dateInputMM.setVisibility(View.VISIBLE);
                        dateInputYY.setVisibility(View.VISIBLE);
                    }
                }

                // Colour values are resource ids, so > 0 means a colour was configured. The same
                // id is passed for both border and fill, with a border size of 0.
                if (custom.getButtonColorMerchant() > 0) {
                    Drawable drawableBg = VisaNetUIHelper.customDrawable(this,
                            custom.getButtonColorMerchant(),
                            custom.getButtonColorMerchant(), 0, R.drawable.bg_button);

                    payButton.setBackground(drawableBg);
                }

            }

        }
    }

    /**
     * When left drawables are turned off, every compound drawable is removed except two on the
     * right: the info icon on cvvInput and the down arrow on installmentInput. cvvInput's touch
     * listener routes right-side taps to onClickCvvInfo.
     */
    private void evaluateDrawable(VisaNetViewAuthorizationCustom custom) {
        if (!custom.isInputDrawableLeft()) {
            Drawable cvv = getContext().getResources().getDrawable(R.drawable.ic_info);

            Drawable downArrow = getContext().getResources().getDrawable(R.drawable.ic_arrow_down);

            dateInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            dateInputMM.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            dateInputYY.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            cvvInput.setCompoundDrawablesWithIntrinsicBounds(null, null, cvv, null);
            nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            lastNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            emailInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            phoneInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            installmentInput.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
        }
    }

    /**
     * A font resource id above 0 means a font was set. It reaches the labels and most inputs, but
     * not dateInputMM, dateInputYY or installmentInput. evaluateSize, by contrast, does resize the
     * two date combo fields.
     */
    private void evaluateFont(VisaNetViewAuthorizationCustom custom) {
        if (custom.getInputTextFont() > 0) {
            Typeface typeface = CustomFontsLoader.getTypeface(this, custom.getInputTextFont());
            labelCard.setTypeface(typeface);
            labelDate.setTypeface(typeface);
            labelCVV.setTypeface(typeface);
            labelName.setTypeface(typeface);
            labelLastName.setTypeface(typeface);
            labelEmail.setTypeface(typeface);
            labelPhone.setTypeface(typeface);
            labelInstallments.setTypeface(typeface);
            labelCountry.setTypeface(typeface);
            cardInput.setTypeface(typeface);
            dateInput.setTypeface(typeface);
            cvvInput.setTypeface(typeface);
            nameInput.setTypeface(typeface);
            lastNameInput.setTypeface(typeface);
            emailInput.setTypeface(typeface);
            phoneInput.setTypeface(typeface);
            countryInput.setTypeface(typeface);
            cityInput.setTypeface(typeface);
            rememberInput.setTypeface(typeface);
        }
    }

    /**
     * Each of the four frequency checks acts only for its own value, so at most one changes the
     * hints per evaluateRecurrence call. evaluateFrequency covers the same four cases in one
     * switch.
     */
    private void evaluateFrecuencyAnnual() {
        if (RecurrenceFrequency.parse(ZenroRenParameters.getRecurrenceFrequency(getContext())) == RecurrenceFrequency.ANNUAL) {
            frequencyInput.setHint(getString(R.string.hint_frequency_annual));
            frequencyChargeInput.setHint(getString(R.string.hint_charge_annual));
        }
    }

    private void evaluateFrecuencyBiannual() {
        if (RecurrenceFrequency.parse(ZenroRenParameters.getRecurrenceFrequency(getContext())) == RecurrenceFrequency.BIANNUAL) {
            frequencyInput.setHint(getString(R.string.hint_frequency_biannual));
            frequencyChargeInput.setHint(getString(R.string.hint_charge_biannual));
        }
    }

    private void evaluateFrecuencyMonthly() {
        if (RecurrenceFrequency.parse(ZenroRenParameters.getRecurrenceFrequency(getContext())) == RecurrenceFrequency.MONTHLY) {
            frequencyInput.setHint(getString(R.string.hint_frequency_monthly));
            frequencyChargeInput.setHint(getString(R.string.hint_charge_monthly));
        }
    }

    private void evaluateFrecuencyQuarterly() {
        if (RecurrenceFrequency.parse(ZenroRenParameters.getRecurrenceFrequency(getContext())) == RecurrenceFrequency.QUARTERLY) {
            frequencyInput.setHint(getString(R.string.hint_frequency_quarterly));
            frequencyChargeInput.setHint(getString(R.string.hint_charge_quarterly));
        }
    }

    /**
     * refreshViewLanguage calls this, so the frequency hints are reloaded in the current language.
     * Any value other than the four listed only logs.
     */
    private void evaluateFrequency() {
        switch (RecurrenceFrequency.parse(ZenroRenParameters.getRecurrenceFrequency(getContext()))) {
            case MONTHLY:
                frequencyInput.setHint(getString(R.string.hint_frequency_monthly));
                frequencyChargeInput.setHint(getString(R.string.hint_charge_monthly));
                break;
            case QUARTERLY:
                frequencyInput.setHint(getString(R.string.hint_frequency_quarterly));
                frequencyChargeInput.setHint(getString(R.string.hint_charge_quarterly));
                break;
            case BIANNUAL:
                frequencyInput.setHint(getString(R.string.hint_frequency_biannual));
                frequencyChargeInput.setHint(getString(R.string.hint_charge_biannual));
                break;
            case ANNUAL:
                frequencyInput.setHint(getString(R.string.hint_frequency_annual));
                frequencyChargeInput.setHint(getString(R.string.hint_charge_annual));
                break;
            default:
                VisaNetLog.log("NO DEFINIDO");
        }
    }

    /**
     * Keeps the chosen installment title in the selected language. Both no-installments spellings
     * are replaced by the current resource text. Other titles swap the words "Installments" and
     * "Cuotas" according to the configuration locale, so "3 Installments" becomes "3 Cuotas" under
     * "es".
     */
    private void evaluateInstallment() {
        if (installmentInput.getVisibility() == View.VISIBLE) {
            if (installmentInput.getText().toString().equals("Sin Cuotas") || installmentInput.getText().toString().equals("No Installments")) {
                installmentInput.setText(R.string.txt_no_installments);
            } else {
                String text = installmentInput.getText().toString();
                String language = getResources().getConfiguration().locale.getLanguage();
                if (language.equals("es_ES") || language.equals("es") || language.equals("ES")) {

                    text = text.replace("Installments", "Cuotas");
                } else if (language.equals("en_EN") || language.equals("en") || language.equals("EN")) {
                    text = text.replace("Cuotas", "Installments");
                }

                installmentInput.setText(text);

            }
        }
    }

    /**
     * Metodo utilizado para evaluar el logo custom - colores(logo) - tamaño(logo) - fuente(logo)
     */
    private void evaluateLogo(VisaNetViewAuthorizationCustom custom, MerchantResponse merchantResponse) {
        // There are three logo modes: a full text block of three lines with the logo row hidden, a
        // single text label, or an image (showLogoImage).
        if (custom.isLogoTextMerchant()) {
            // In full-text mode the typeface and colour are set again after the helpers run. The
            // colour goes through colorResourceString and Color.parseColor, while single-label
            // mode uses getResources().getColor.
            if (custom.isLogoTextMerchantFull()) {
                this.rowLogo.setVisibility(View.GONE);
                logoTextFull.setVisibility(View.VISIBLE);
                applyFullLogoTextFontAndSize(custom);

                applyFullLogoTextHeight(custom);

                applyFullLogoTextBackground(custom);
                // Reapplies the logo typeface without applyFullLogoTextFontAndSize's > 0 check, and gives
                // all three lines the custom text colour.
                Typeface typeface = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());

                logoTextFull1.setTypeface(typeface);
                logoTextFull1.setTextColor(Color.parseColor(VisaNetUIHelper.colorResourceString(this, custom.getLogoTextMerchantTextColor())));

                logoTextFull2.setTypeface(typeface);
                logoTextFull2.setTextColor(Color.parseColor(VisaNetUIHelper.colorResourceString(this, custom.getLogoTextMerchantTextColor())));

                logoTextFull3.setTypeface(typeface);
                logoTextFull3.setTextColor(Color.parseColor(VisaNetUIHelper.colorResourceString(this, custom.getLogoTextMerchantTextColor())));

            } else {
                logoText.setVisibility(View.VISIBLE);
                logo.setVisibility(View.GONE);
                String text = custom.getLogoTextMerchantText().trim();

                logoText.setText(text);

                applyLogoTextFont(custom);

                applyLogoTextSize(custom);

                applyLogoTextWidth(custom);

                applyLogoTextHeight(custom);

                applyLogoTextBackground(custom);

                reapplyLogoTextFont(custom);

                applyLogoTextColor(custom);
            }
        } else {
            showLogoImage(custom, merchantResponse);
        }
    }

    /**
     * The middle line uses the configured size and the outer lines use it minus 10. A size of 24
     * gives 14, 24 and 14, and a size of 10 gives 0 for the outer lines.
     */
    private void applyFullLogoTextFontAndSize(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextFont() > 0) {
            Typeface typeface = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());

            logoTextFull1.setTypeface(typeface);
            logoTextFull2.setTypeface(typeface);
            logoTextFull3.setTypeface(typeface);
        }
        if (custom.getLogoTextMerchantTextSize() > 0) {

            int size1 = custom.getLogoTextMerchantTextSize() - 10;
            int size2 = custom.getLogoTextMerchantTextSize();
            int size3 = custom.getLogoTextMerchantTextSize() - 10;

            logoTextFull1.setTextSize(size1);
            logoTextFull2.setTextSize(size2);
            logoTextFull3.setTextSize(size3);
        }
    }

    /**
     * The height is converted from dp to pixels with the display metrics, so 60 dp on a
     * 2.0-density screen gives 120 px. The params are written back even when no height is
     * configured.
     */
    private void applyFullLogoTextHeight(VisaNetViewAuthorizationCustom custom) {
        ViewGroup.LayoutParams params = logoTextFull.getLayoutParams();
        if (custom.getLogoTextMerchantHeight() > 0) {
            int height1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, custom.getLogoTextMerchantHeight(), (this.getResources().getDisplayMetrics()));
            params.height = height1;
        }
        logoTextFull.setLayoutParams(params);
    }

    /**
     * Any one of border colour, background or border size is enough to build the drawable from
     * bg_logo_text. Values left unset are passed as 0.
     */
    private void applyFullLogoTextBackground(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantBorderColor() > 0 || custom.getLogoTextMerchantBackground() > 0 || custom.getLogoTextMerchantBorderSize() > 0) {
            Drawable drawableBg = VisaNetUIHelper.customDrawable(this,
                    custom.getLogoTextMerchantBorderColor(),
                    custom.getLogoTextMerchantBackground(),
                    custom.getLogoTextMerchantBorderSize(),
                    R.drawable.bg_logo_text);
            logoTextFull.setBackground(drawableBg);
        }
    }

    private void applyLogoTextFont(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextFont() > 0) {
            Typeface typeface = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());
            logoText.setTypeface(typeface);
        }
    }

    private void applyLogoTextSize(VisaNetViewAuthorizationCustom custom) {

        if (custom.getLogoTextMerchantTextSize() > 0) {
            logoText.setTextSize(custom.getLogoTextMerchantTextSize());
        }
    }

    /**
     * Unlike the full-text height, which uses TypedValue, this converts through
     * VisaNetUIHelper.dpToPx. Width stays as the layout defines it when the value is 0 or less.
     */
    private void applyLogoTextWidth(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantWidth() > 0) {
            int width = VisaNetUIHelper.dpToPx(custom.getLogoTextMerchantWidth());
            ViewGroup.LayoutParams params = logoText.getLayoutParams();
            params.width = width;
            logoText.setLayoutParams(params);
        }
    }

    private void applyLogoTextHeight(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantHeight() > 0) {
            int height = VisaNetUIHelper.dpToPx(custom.getLogoTextMerchantHeight());
            ViewGroup.LayoutParams params = logoText.getLayoutParams();
            params.height = height;
            logoText.setLayoutParams(params);
        }
    }

    private void applyLogoTextBackground(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantBorderColor() > 0 || custom.getLogoTextMerchantBackground() > 0 || custom.getLogoTextMerchantBorderSize() > 0) {
            Drawable drawableBg = VisaNetUIHelper.customDrawable(this,
                    custom.getLogoTextMerchantBorderColor(),
                    custom.getLogoTextMerchantBackground(),
                    custom.getLogoTextMerchantBorderSize(),
                    R.drawable.bg_logo_text);

            logoText.setBackground(drawableBg);
        }
    }

    private void reapplyLogoTextFont(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextFont() > 0) {
            Typeface typeface = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());
            logoText.setTypeface(typeface);
        }
    }

    private void applyLogoTextColor(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextColor() > 0) {
            logoText.setTextColor(getResources().getColor(custom.getLogoTextMerchantTextColor()));

        }
    }

    /**
     * Picks the logo in this order: the custom image resource, then the merchant's commerceLogo. A
     * null commerceLogo is replaced by a fixed fallback string before anything is loaded, so the
     * branches below never see null.
     */
    private void showLogoImage(VisaNetViewAuthorizationCustom custom, MerchantResponse merchantResponse) {
        if (custom.getLogoImage() > 0) {
            Picasso.with(this).load(custom.getLogoImage()).fit().centerInside().placeholder(R.drawable.img_logo_placeholder).into(logo);
            return;
        }
        if (merchantResponse.getCommerceLogo() == null) {
            merchantResponse.setCommerceLogo("http://logo.example");
        }

        // El logo puede venir como data URI en base64 o como URL
        if (merchantResponse.getCommerceLogo().startsWith("data")) {
            // Strips a gif, jpeg or png data-URI prefix and decodes the rest as Base64. Any other
            // data: prefix stays in the string handed to the decoder. decodeByteArray returns null
            // for bytes it cannot read, which leaves the ImageView without a bitmap.
            String logoString = merchantResponse.getCommerceLogo().replace("data:image/gif;base64,", "").replace("data:image/jpeg;base64,", "").replace("data:image/png;base64,", "");

            byte[] decodedString = Base64.decode(logoString, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            logo.setImageBitmap(decodedByte);
        } else {
            Picasso.with(this).load(merchantResponse.getCommerceLogo()).placeholder(R.drawable.img_logo_placeholder).into(logo);
        }
    }

    /**
     * Metodo que evalua la restriccion de bin para mostrar un mensaje.
     */
    private boolean evaluateMccRestriction() {

        // Splits the merchant MCC restriction on '#' and blocks the payment when the queried
        // binType equals one entry: "C#P" blocks "P" but not "CP". A binRestriction of "0" turns
        // the check off. On a match it hides the keyboard and shows a dialog in the configuration
        // language; any language other than Spanish or English gives an empty message.
        if (presenter.getQueryBin() == null) {
            return true;
        }
        String bintype = presenter.getQueryBin().getBinType();
        MerchantResponse merchant = presenter.getMerchant();
        MccRestriction mcc_restriction = merchant.getMccRestriction();
        // Stays empty when the merchant sends no restriction, so the later contains test is false
        // and the method returns true.
        String[] listRestriction = new String[0];
        if (mcc_restriction != null && mcc_restriction.getRestriction() != null) {
            listRestriction = mcc_restriction.getRestriction().split("#");
        }
        if (merchant.getAdditionalParams().getBinRestriction().equals("0")) {
            return true;
        }

        if (Arrays.asList(listRestriction).contains(bintype)) {
            Log.i(TAG, "evaluateMccRestriction: MOSTRAR ALERTA");
            // Kept so the language listener can later switch tvMessage2 to the other language.
            messagesSecurity = mcc_restriction.getAdditionalParams();
            hideSoftKeyboard();
            String language = getResources().getConfiguration().locale.getLanguage();
            String message_sensor = "";
            if (language.equals("es_ES") || language.equals("es") || language.equals("ES")) {
                message_sensor = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageSpanish()).toString();
            } else if (language.equals("en_EN") || language.equals("en") || language.equals("EN")) {
                message_sensor = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageEnglish()).toString();
            }


            lib.visanet.com.pe.visanetlib.util.Messages.AlertOK(this, "Pagos", message_sensor, R.drawable.ic_info);
            return false;
        } else {
            Log.i(TAG, "evaluateMccRestriction: NO MOSTRAR ALERTA");
            return true;
        }
    }


    /**
     * Metodo que evalua la restriccion de bin para mostrar un mensaje.
     */
    private boolean evaluateMccRestrictionMsg() {

        // Inline variant used while the card is typed. It runs the same '#' membership test, but
        // puts the message into rowMessage2 and tvMessage2 instead of a dialog, and it has no
        // binRestriction "0" shortcut. It returns false when there is no BIN response and on a
        // match, true otherwise, and a non-match clears the inline message.
        if (presenter.getQueryBin() == null) {
            return false;
        }

        QueryBinResponse queryBin = presenter.getQueryBin();
        Log.i(TAG, "evaluateMccRestrictionMsg: " + queryBin);

        String bintype = queryBin.getBinType();
        MerchantResponse merchant = presenter.getMerchant();
        MccRestriction mcc_restriction = merchant.getMccRestriction();
        String[] listRestriction = new String[0];
        // The outer and inner tests check the same restriction values. A merchant without a
        // restriction keeps the list empty and therefore takes the clearing branch.
        if (merchant.getMccRestriction() != null && merchant.getMccRestriction().getRestriction() != null) {

            if (mcc_restriction != null && mcc_restriction.getRestriction() != null) {
                listRestriction = mcc_restriction.getRestriction().split("#");
            }
        }

        if (Arrays.asList(listRestriction).contains(bintype)) {
            Log.i(TAG, "evaluateMccRestriction: MOSTRAR ALERTA");
            messagesSecurity = mcc_restriction.getAdditionalParams();
            hideSoftKeyboard();
            String language = getResources().getConfiguration().locale.getLanguage();
            String message_sensor = "";
            if (language.equals("es_ES") || language.equals("es") || language.equals("ES")) {
                message_sensor = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageSpanish()).toString();
            } else if (language.equals("en_EN") || language.equals("en") || language.equals("EN")) {
                message_sensor = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageEnglish()).toString();
            }

            VisaNetLog.log("Restriccion" + message_sensor);
            rowMessage2.setVisibility(View.VISIBLE);
            tvMessage2.setVisibility(View.VISIBLE);


            tvMessage2.setText(message_sensor);
            return false;
        } else {
            rowMessage2.setVisibility(View.GONE);
            tvMessage2.setVisibility(View.GONE);
            tvMessage2.setText("");
            Log.i(TAG, "evaluateMccRestriction: NO MOSTRAR ALERTA");
            return true;
        }
    }

    /**
     * Does nothing when the brand list is null. The PCI logo weight shrinks as brands are added: 1
     * brand gives 10, 2 give 8, 3 give 6, and 0 or 4 and more give 5. Both icon sets start with
     * only the Visa view shown, each recognised key turns its card and cash icons on, and unknown
     * keys change nothing.
     */
    private void evaluateMultimarca(MerchantResponse merchantResponse) {
        if (merchantResponse.getBrands() != null) {
            rowMultimarcaOn.setVisibility(View.VISIBLE);
            rowMultimarcaOff.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = VisaNetUtil.instanceOfLinearLayout(ivLogoPci.getLayoutParams());
            Log.i(TAG, "merchant: " + merchantResponse.getBrands().size());
            switch (merchantResponse.getBrands().size()) {
                case 1:
                    params.weight = 10.0f;
                    break;
                case 2:
                    params.weight = 8.0f;
                    break;
                case 3:
                    params.weight = 6.0f;
                    break;
                default:
                    params.weight = 5.0f;
            }
            ivLogoPci.setLayoutParams(params);


            ivBrandVisa.setVisibility(View.VISIBLE);
            ivBrandMastercard.setVisibility(View.GONE);
            ivBrandDinersclub.setVisibility(View.GONE);
            ivBrandAmex.setVisibility(View.GONE);
            ivBrandUnionpay.setVisibility(View.GONE);

            ivBrandPagoefectivoVisa.setVisibility(View.VISIBLE);
            ivBrandPagoefectivoMastercard.setVisibility(View.GONE);
            ivBrandPagoefectivoDinersclub.setVisibility(View.GONE);
            ivBrandPagoefectivoAmex.setVisibility(View.GONE);
            ivBrandPagoefectivoUnionpay.setVisibility(View.GONE);

            for (String key : merchantResponse.getBrands()) {
                if (key.equals("amex")) {
                    ivBrandAmex.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoAmex.setVisibility(View.VISIBLE);
                }
                if (key.equals("dinersclub")) {
                    ivBrandDinersclub.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoDinersclub.setVisibility(View.VISIBLE);
                }
                if (key.equals("mastercard")) {
                    ivBrandMastercard.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoMastercard.setVisibility(View.VISIBLE);
                }
                if (key.equals("unionpay")) {
                    ivBrandUnionpay.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoUnionpay.setVisibility(View.VISIBLE);
                }
            }


        }

    }

    /**
     * Toggles only the cash entry inside the chooser. The chooser row itself is handled by
     * evaluateAlternatePayments.
     */
    private void evaluatePagoEfectivo(MerchantResponse merchantResponse) {
        if (merchantResponse.isCashPayment()) {

            rb_payment_method_efective.setVisibility(View.VISIBLE);

        } else {
            rb_payment_method_efective.setVisibility(View.GONE);
        }


    }


    /**
     * When enabled, evaluateShowFormYape may open that form at once, which hides the chooser and
     * both other forms.
     */
    private void evaluatePagoYape(MerchantResponse merchantResponse) {
        if (merchantResponse.getAdditionalParams().isYapeEnabled().equalsIgnoreCase("1")) {
            rb_payment_method_yape.setVisibility(View.VISIBLE);
            evaluateShowFormYape();
        } else {
            rb_payment_method_yape.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the merchant allows recurrence and the caller asked for it. FIXED shows the
     * recurrence amount. FIXED_INITIAL shows the initial and recurrence amounts. VARIABLE_INITIAL
     * shows only the initial amount. evaluateShowAmount then hides the initial row when amounts
     * are switched off.
     */
    private void evaluateRecurrence(MerchantResponse merchantResponse) {
        if (merchantResponse.isRecurrencyEnabled() && ZenroRenParameters.getRecurrence(getContext())) {
            rowLabelPay.setVisibility(View.VISIBLE);
            // Sets the Spanish subscribe label whatever the language. languageEng can swap it
            // later because it replaces subscribeButtonEs inside the text.
            payButton.setText(merchantResponse.getSubscribeButtonEs());
            rowTokenization.setVisibility(View.GONE);
            rowPayLimit.setVisibility(View.VISIBLE);
            rowPhone.setVisibility(View.VISIBLE);

            // Must run before the user touches the limit field, because onClickInfoMaxAmount
            // prefills it from the MAX_AMOUNT set here.
            evaluateRecurrenceMaxAmount();
            evaluateChannelCallcenter();
            evaluateFrecuencyMonthly();
            evaluateFrecuencyQuarterly();
            evaluateFrecuencyBiannual();
            evaluateFrecuencyAnnual();
            // Runs after configurationViewMerchantFirstName's rule and makes the name row follow only the
            // merchant flag.
            evaluateShowFirstNameLastName(merchantResponse);

            if (RecurrenceType.parse(ZenroRenParameters.getRecurrenceType(getContext())) == RecurrenceType.FIXED) {
                String recurrenceAmount = formatRecurrenceAmount();
                rowFixed.setVisibility(View.VISIBLE);
                // formatRecurrenceAmount returns "" for a zero or negative amount, and the field
                // then shows only the symbol and a space.
                recurrenceAmountInput.setText(merchantResponse.getCurrencySymbol() + " " + recurrenceAmount);
            } else if (RecurrenceType.parse(ZenroRenParameters.getRecurrenceType(getContext())) == RecurrenceType.FIXED_INITIAL) {
                rowFixedInitial1.setVisibility(View.VISIBLE);
                rowFixedInitial2.setVisibility(View.VISIBLE);
                String initialAmount = formatAmount();
                String recurrenceAmount = formatRecurrenceAmount();
                fixedInitialAmountInput.setText(String.format("%s %s", merchantResponse.getCurrencySymbol(), initialAmount));
                fixedInitialRecurrenceAmountInput.setText(String.format("%s %s", merchantResponse.getCurrencySymbol(), recurrenceAmount));
            } else if (RecurrenceType.parse(ZenroRenParameters.getRecurrenceType(getContext())) == RecurrenceType.VARIABLE_INITIAL) {
                rowFixedInitial1.setVisibility(View.VISIBLE);
                // Unlike formatAmount, this formats a zero or negative amount as well: 1234.5
                // gives "1,234.50" and 0 gives "0.00".
                String initialAmount = String.format(Locale.US, "%,.2f", ZenroRenParameters.getAmount(getContext()));
                fixedInitialAmountInput.setText(String.format("%s %s", merchantResponse.getCurrencySymbol(), initialAmount));
            }
            evaluateShowAmount();

        }
    }

    /**
     * Establecemos el monto maximo de recurrencia a partir de los parametros;
     * el valor -1 se conserva como -1.
     */
    private void evaluateRecurrenceMaxAmount() {
        if (ZenroRenParameters.getRecurrenceMaxAmount(getContext()) > 0) {
            // Rounds to two decimals by formatting with grouping and then removing the commas, so
            // 1234.567 becomes "1,234.57" and then 1234.57. Zero, and negatives other than -1,
            // leave MAX_AMOUNT unchanged.
            MAX_AMOUNT = Double.parseDouble(String.format(Locale.US, "%,.2f", ZenroRenParameters.getRecurrenceMaxAmount(getContext())).replace(",", ""));
        } else if (ZenroRenParameters.getRecurrenceMaxAmount(getContext()) == -1) {
            MAX_AMOUNT = -1;
        }
    }

    private void evaluateShowAmount() {
        if (!ZenroRenParameters.getShowAmount(getContext())) {
            rowFixedInitial1.setVisibility(View.GONE);
        }
    }

    private void evaluateShowFirstNameLastName(MerchantResponse merchantResponse) {
        if (merchantResponse.isShowFirstNameLastNameEnabled()) {
            rowNameLastname.setVisibility(View.VISIBLE);
        } else {
            rowNameLastname.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the phone-and-code form directly when the caller asks for it. dialogYape's close
     * button reverses this through showPaymentMethod.
     */
    private void evaluateShowFormYape() {
        if (ZenroRenParameters.getShowYape(this)) {
            layout_form_yape.setVisibility(View.VISIBLE);
            row_payment_method.setVisibility(View.GONE);

            layout_form_payment_pagoefectivo.setVisibility(View.GONE);
            layout_form_payment_basic.setVisibility(View.GONE);
        }
    }

    /**
     * setTextSize(float) uses scaled pixels. The two date combo fields are resized here, but
     * installmentInput is not.
     */
    private void evaluateSize(VisaNetViewAuthorizationCustom custom) {
        if (custom.getInputSize() > 0) {
            labelCard.setTextSize(custom.getInputSize());


            labelDate.setTextSize(custom.getInputSize());


            labelCVV.setTextSize(custom.getInputSize());


            labelName.setTextSize(custom.getInputSize());


            labelLastName.setTextSize(custom.getInputSize());


            labelEmail.setTextSize(custom.getInputSize());


            labelPhone.setTextSize(custom.getInputSize());


            labelInstallments.setTextSize(custom.getInputSize());


            labelCountry.setTextSize(custom.getInputSize());


            cardInput.setTextSize(custom.getInputSize());


            dateInput.setTextSize(custom.getInputSize());


            dateInputMM.setTextSize(custom.getInputSize());


            dateInputYY.setTextSize(custom.getInputSize());


            cvvInput.setTextSize(custom.getInputSize());


            nameInput.setTextSize(custom.getInputSize());


            lastNameInput.setTextSize(custom.getInputSize());


            emailInput.setTextSize(custom.getInputSize());


            phoneInput.setTextSize(custom.getInputSize());


            countryInput.setTextSize(custom.getInputSize());


            cityInput.setTextSize(custom.getInputSize());

            rememberInput.setTextSize(custom.getInputSize());


        }
    }

    /**
     * Copies a visible row's state onto its label. A hidden row leaves the label untouched, so a
     * label shown earlier stays shown.
     */
    private void showLabelIfRowShown(View row, View label) {
        if (row.getVisibility() == View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the label only beside a visible row. Labels beside hidden rows keep their earlier
     * state.
     */
    private void hideLabelIfRowShown(View row, View label) {
        if (row.getVisibility() == View.VISIBLE) {
            label.setVisibility(View.GONE);
        }
    }

    /**
     * Uses US grouping and two decimals, so 2500 gives "2,500.00". A zero or negative amount gives
     * "".
     */
    private String formatAmount() {
        return ZenroRenParameters.getAmount(getContext()) > 0 ? String.format(Locale.US, "%,.2f", ZenroRenParameters.getAmount(getContext())) : "";
    }

    /**
     * Same format as formatAmount, applied to the recurrence amount; a zero or negative amount
     * again gives "".
     */
    private String formatRecurrenceAmount() {
        return ZenroRenParameters.getRecurrenceAmount(getContext()) > 0 ? String.format(Locale.US, "%,.2f", ZenroRenParameters.getRecurrenceAmount(getContext())) : "";
    }

    /**
     * Called whenever the card field starts with 4, 2 or 5. It drops any conversion, so the
     * payment goes in the merchant currency, rebuilds both pay texts from the label, symbol and
     * amount, and hides the conversion row. The label follows Locale.getDefault(), and a language
     * other than es or en gives an empty label part.
     */
    private void hideFintrax() {
        String language = Locale.getDefault().getLanguage();
        String text = "";

        if (language.equals("es")) {
            text = payButtonEs;
        } else if (language.equals("en")) {
            text = payButtonEn;
        }


        if (currencyConversion != null) {
            currencyConversion = null;
        }

        String button = String.format(Locale.US, "%s %s %,.2f", text, presenter.getMerchant().getCurrencySymbol(), presenter.getAmount());
        if (presenter.getMerchant().isRecurrencyEnabled() && ZenroRenParameters.getRecurrence(getContext())) {
            // In subscription mode the text is only the Spanish subscribe label, with no amount.
            button = subscribeButtonEs;
        }
        payButton.setText(button);
        payPagoefectivoButton.setText(button);

        rowFintrax.setVisibility(View.GONE);
    }

    /**
     * Swaps the Spanish label for the English one inside the current text, so the currency and
     * amount suffix is kept. Only the first label found is swapped: text containing the pay label
     * never has its subscribe label checked. The margin caption is translated the same way, and
     * the click listener calls refreshViewLanguage right after this.
     */
    private void languageEng(String text) {
        txtEng.setTypeface(null, Typeface.BOLD);
        txtEsp.setTypeface(null, Typeface.NORMAL);

        if (text.contains(payButtonEs)) {
            text = text.replace(payButtonEs, payButtonEn);
            payButton.setText(text);
            payPagoefectivoButton.setText(text);

        } else if (text.contains(subscribeButtonEs)) {
            text = text.replace(subscribeButtonEs, subscribeButtonEn);
            payButton.setText(text);
            payPagoefectivoButton.setText(text);
        }

        String fintrax3 = tvFintrax3.getText().toString();
        if (fintrax3.contains("Margen Fx")) {
            fintrax3 = fintrax3.replace("Margen Fx", "Fx Margin");
            tvFintrax3.setText(fintrax3);
        }

        presenter.changeLanguage(VisaNetViewAuthorizationCustom.ZenroRenLanguage.ENGLISH);
    }

    /**
     * Mirror of languageEng. It swaps the English labels back to Spanish inside the existing text
     * and translates the margin caption back.
     */
    private void languageEsp(String text) {
        txtEsp.setTypeface(null, Typeface.BOLD);
        txtEng.setTypeface(null, Typeface.NORMAL);
        VisaNetLog.log(text);
        if (text.contains(payButtonEn)) {
            text = text.replace(payButtonEn, payButtonEs);
            payButton.setText(text);
            payPagoefectivoButton.setText(text);

        } else if (text.contains(subscribeButtonEn)) {
            text = text.replace(subscribeButtonEn, subscribeButtonEs);
            payButton.setText(text);
            payPagoefectivoButton.setText(text);
        }

        String fintrax3 = tvFintrax3.getText().toString();
        if (fintrax3.contains("Fx Margin")) {
            fintrax3 = fintrax3.replace("Fx Margin", "Margen Fx");
            tvFintrax3.setText(fintrax3);
        }

        presenter.changeLanguage(VisaNetViewAuthorizationCustom.ZenroRenLanguage.SPANISH);
    }

    /**
     * Actualiza los textos de la vista segun el idioma seleccionado.
     */
    private void refreshViewLanguage() {
        // The security message is HTML in resources, so it is parsed with fromHtml before it is
        // set.
        String msgSensory = getResources().getString(R.string.msg_security);
        Spanned spannedMsgSensory = VisaNetUIHelper.fromHtml(msgSensory);

        tvMsgSecurity.setText(spannedMsgSensory);

        txtClose.setText(getString(R.string.txt_close));
        labelCard.setText(getString(R.string.label_card));
        labelDate.setText(getString(R.string.label_date));
        labelCVV.setText(getString(R.string.label_cvv));
        labelName.setText(getString(R.string.label_name));
        labelLastName.setText(getString(R.string.label_last_name));
        labelEmail.setText(getString(R.string.label_email));
        labelPhone.setText(getString(R.string.label_phone));
        labelInstallments.setText(getString(R.string.label_installments));
        labelCountry.setText(getString(R.string.label_country));
        labelPayNow.setText(getString(R.string.label_pay_now));
        labelPaySuscribe.setText(getString(R.string.label_pay_subscribe));

        tvFintraxContent2.setText(getString(R.string.txt_fintrax_content2));
        tv_fintrax11.setText(getString(R.string.txt_fintrax11));

        tv_fintraxLegend.setText(getString(R.string.txt_fintrax_legend));

        cardInput.setHint(getString(R.string.label_card));
        dateInput.setHint(getString(R.string.hint_date));
        dateInputYY.setHint(getString(R.string.hint_year));


        cvvInput.setHint(getString(R.string.label_cvv));

        nameInput.setHint(getString(R.string.label_name));

        lastNameInput.setHint(getString(R.string.label_last_name));

        emailInput.setHint(getString(R.string.label_email));

        phoneInput.setHint(getString(R.string.label_phone));

        rb_payment_method_yape_button.setText(getString(R.string.txt_payment_method_yape));

        label_yape_phone.setText(getString(R.string.label_yape_phone));
        label_yape_approval.setText(getString(R.string.label_yape_approval));
        label_yape_info.setText(getString(R.string.label_yape_info));

        // The chosen installment title has no resource id to reload, so evaluateInstallment
        // rewrites its words instead.
        evaluateInstallment();

        // The remember and amount-limit hints are reset only while those fields are disabled, so
        // an enabled field keeps its "Alias" hint or the value the user typed.
        if (!rememberInput.isEnable()) {
            rememberInput.setHint(getString(R.string.hint_remember));
        }

        if (!amountLimitInput.isEnable()) {
            amountLimitInput.setHint(getString(R.string.hint_amount_limit));
        }

        countryInput.setHint(getString(R.string.hint_country));

        cityInput.setHint(getString(R.string.hint_city));

        addCard.setText(getString(R.string.txt_add_card));
        evaluateFrequency();

        rb_payment_method_card.setText(getString(R.string.txt_payment_method_card));
        rb_payment_method_cash.setText(getString(R.string.txt_payment_method_cash));

        label_payment_method.setText(getString(R.string.label_payment_method));
        label_pe_question_form2.setText(getString(R.string.txt_pe_question));
        String pe_text3 = getResources().getString(R.string.txt_pe_text3);
        Spanned spannedpe_text3 = VisaNetUIHelper.fromHtml(pe_text3);
        label_pe_text3_form2.setText(spannedpe_text3);
        String pe_text4 = getResources().getString(R.string.txt_pe_text4);
        Spanned spannedpe_text4 = VisaNetUIHelper.fromHtml(pe_text4);
        label_pe_text4_form2.setText(spannedpe_text4);
        label_pe_email_form2.setText(getString(R.string.txt_pe_email));
        emailPagoEfectivoInput.setHint(getString(R.string.label_email));

        // Skipped while hoursPay is still 0, which is the case during the call from onFindViews.
        // After onActivityReady the placeholder is filled on every language switch.
        if (hoursPay > 0) {
            String text = getString(R.string.txt_pe_text2).replace("{hours}", hoursPay + "");
            label_pe_text2_form2.setText(text);
        }

    }

    private void setKeyDigits(EditText editText, String keyDigits) {
        editText.setKeyListener(DigitsKeyListener.getInstance(keyDigits));
    }


    /**
     * Replaces every filter on the field with one LengthFilter, so any earlier filter is dropped.
     * The card watcher calls this on every change, so the limit always follows the current prefix.
     */
    private void setMaxLengthInput(EditText editText, int max) {
        InputFilter[] filterArray = new InputFilter[1];

        filterArray[0] = new InputFilter.LengthFilter(max);
        editText.setFilters(filterArray);
        editText.setFilters(filterArray);
    }


    /**
     * Fixed Spanish title and message. The OK button only closes the dialog.
     */
    private void showAlert() {
        new AlertDialog.Builder(this).setTitle("Mensaje")
                .setMessage("Tipo de tarjeta no permitido").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * MOSTRAMOS EL FINTRAX
     */
    private void showFintrax() {
        rowFintrax.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both phone-and-code inputs and returns to the method chooser with the card and phone
     * forms hidden.
     */
    private void showPaymentMethod() {


        yape_approval_vi.setText("");
        yape_phone_vi.setText("");
        row_payment_method.setVisibility(View.VISIBLE);
        layout_form_payment_basic.setVisibility(View.GONE);
        layout_form_yape.setVisibility(View.GONE);

    }

    /**
     * Entry point with custom styling. The custom object travels as an extra that
     * onActivityCreated reads with getParcelableExtra, so it has to be Parcelable. All three start
     * methods pass the same constant 58937.
     */
    public static void startZenroRen(Activity activity, double amount, VisaNetViewAuthorizationCustom custom) {
        ZenroRenBaseActivity.startActivityForResultWithAnimation(activity, buildIntent(activity, amount, custom), 58937);
    }

    /**
     * "amount" and "custom" are the extra keys that onActivityCreated reads back.
     */
    private static Intent buildIntent(Activity activity, double amount, VisaNetViewAuthorizationCustom custom) {
        Intent intent = new Intent(activity, ZenroRenAuthorizationActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("custom", custom);
        return intent;
    }

    /**
     * @param type 1,2,3
     */
    private void trashDeleteAlert(CardRetrieve cardTokenization, int type) {
        // The message has ${card} replaced by the card's stored number text. On accept, the
        // matching card row and CVV row are hidden, the selection is cleared if it pointed at this
        // card, and the removal is sent. A type outside 1 to 3 hides nothing but still sends the
        // removal.
        VisaNetDialogBuilder.get(this).setTitle(getString(R.string.title_delete_card))
                .setMessage(getString(R.string.msg_delete_card).replace("${card}", cardTokenization.getCardNumber()))
                .setPositiveListener(getString(R.string.btn_accept), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (type) {
                            case 1:
                                rowCardTokenization1.setVisibility(View.GONE);
                                rowCardCVV1.setVisibility(View.GONE);
                                break;
                            case 2:
                                rowCardTokenization2.setVisibility(View.GONE);
                                rowCardCVV2.setVisibility(View.GONE);
                                break;
                            case 3:
                                rowCardTokenization3.setVisibility(View.GONE);
                                rowCardCVV3.setVisibility(View.GONE);
                                break;
                        }
                        if (cardTokenizationSelected == cardTokenization) {
                            cardTokenizationSelected = null;
                        }
                        presenter.actionRemoveByToken(cardTokenization.getTokenId());
                    }
                }).setNegativeListener(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Metodo para validar formulario
     * - validateCardNumber: Nro de Tarjeta
     * - validateExpiryDate: Fecha de Expiracion
     * - validateExpiryMonth: Fecha Expiracion Mes
     * - validateExpiryYear: Fecha Expiracion Año
     * - validateCvv: Codigo Seguridad
     * - validateStoredCardCvv1: Codigo Seguridad (tarjeta tokenizada)
     * - validateStoredCardCvv2: Codigo Seguridad (tarjeta tokenizada)
     * - validateStoredCardCvv3: Codigo Seguridad (tarjeta tokenizada)
     * - validateAmountLimit: Limite de Monto
     * - validateNameAndLastName: Nombre y Apellido
     * - validateEmail: Email
     * - validatePhone: Telefono
     * - validateCity: Ciudad
     * - validateCountry: Pais
     * - validateFintraxOption: Opcion de Fintrax seleccionada
     *
     * @return boolean
     */
    private boolean validation() {
        // Short-circuits, so the first failing check ends it. Only that field gets its error mark,
        // and fields after it keep the marks of earlier attempts. Every check passes by itself
        // when its field or row is hidden.
        return validateCardNumber() && validateExpiryDate() && validateExpiryMonth() && validateExpiryYear() && validateCvv() && validateStoredCardCvv1() && validateStoredCardCvv2() && validateStoredCardCvv3() && validateAmountLimit() && validateNameAndLastName() && validateEmail() && validatePhone() && validateCity() && validateCountry() && validateFintraxOption();
    }

    /**
     * Metodo para validar el numero de tarjeta.
     *
     * @return boolean
     */
    private boolean validateCardNumber() {
        // Dashes and spaces are removed first, so "4111-1111-1111-1111" is checked as 16 digits.
        // Fewer than 13 digits or a failed Luhn check marks the field. The test uses rowCard's own
        // visibility flag rather than isShown().
        if (rowCard.getVisibility() == View.VISIBLE) {
            String cardNumber = cardInput.getText().toString().trim().replace("-", "").replace(" ", "");
            if (cardNumber.isEmpty() || (cardNumber.length() < 13 || !VisaNetUIHelper.luhnCheck(cardNumber))) {
                cardInput.showError(true, vibrator, 200);
                return false;
            } else {
                cardInput.showError(false);
            }
        }

        return true;
    }

    /**
     * @return boolean Metodo que valida si fecha de tarjeta no sea vacio y sea valido.
     */
    private boolean validateExpiryDate() {
        if (dateInput.isShown()) {

            String date = dateInput.getText().toString().trim();

            // Expects the MM/YY form produced by ZenroRenDateCardFormatWatcher, exactly 5
            // characters.
            if (date.length() != 5 || !VisaNetUIHelper.isValidExpiration(date)) {
                dateInput.showError(true, vibrator, 200);

                return false;
            } else {
                dateInput.showError(false);
            }
        }
        return true;
    }

    /**
     * @return boolean Metodo que valida si fecha de tarjeta MES no sea vacio y sea valido.
     */
    private boolean validateExpiryMonth() {
        // The month chosen from the popup must be exactly two characters, so an empty field fails.
        // This check also calls errorVibrate on top of showError.
        if (dateInputMM.isShown()) {

            String date = dateInputMM.getText().toString().trim();

            if (date.length() != 2 || !VisaNetUIHelper.isValidExpirationMount(date)) {

                dateInputMM.showError(true, vibrator, 200);
                VisaNetUIHelper.errorVibrate(vibrator, 200);
                return false;
            } else {
                dateInputMM.showError(false);
            }
        }
        return true;
    }


    /**
     * @return boolean Metodo que valida si fecha de tarjeta AÑO no sea vacio y sea valido.
     */
    private boolean validateExpiryYear() {
        // Uses isShown(), so the year is checked only while the field and its ancestors are
        // visible.
        if (dateInputYY.isShown()) {

            String date = dateInputYY.getText().toString().trim();

            if (date.length() != 2 || !VisaNetUIHelper.isValidExpirationYear(date)) {
                dateInputYY.showError(true, vibrator, 200);

                return false;
            } else {
                dateInputYY.showError(false);
            }
        }
        return true;
    }


    /**
     * @return boolean Metodo que valida si cvv2 de tarjeta no sea vacio y sea valido.
     */
    private boolean validateCvv() {
        // A hidden cvvInput skips the check, as for CALLCENTER and RECURRENT. When it is checked,
        // validateCvvLength applies the length rule to the typed card number without dashes or
        // spaces.
        if (cvvInput.isShown()) {
            if (presenter.getMerchant().isCvv2Required()) {
                if (!validateCvvLength(cardInput.getText().toString().trim().replace("-", "").replace(" ", ""))) {
                    return false;
                }
            } else {
                if (rememberInput.isEnable()) {
                    if (!validateCvvLength(cardInput.getText().toString().trim().replace("-", "").replace(" ", ""))) {
                        return false;
                    }
                }

            }
        }

        return true;
    }

    /**
     * The rule depends only on the digit count. For 13, 15, 16 or 19 digits, any non-empty CVV of
     * up to 4 characters passes; any other count needs exactly 3. So a 16-digit number accepts
     * "12" or "1234", while a 14-digit number accepts only three characters.
     */
    private boolean validateCvvLength(String cardNumber) {
        if (cvvInput.getVisibility() == View.VISIBLE) {


            if (cardNumber.length() == 15 || cardNumber.length() == 13 || cardNumber.length() == 16 || cardNumber.length() == 19) {
                if (cvvInput.getText().toString().isEmpty() || cvvInput.length() > 4) {
                    cvvInput.showError(true, vibrator, 200);
                    return false;
                } else {
                    cvvInput.showError(false);
                }
            } else {
                if (cvvInput.getText().toString().isEmpty() || cvvInput.length() != 3) {
                    cvvInput.showError(true, vibrator, 200);
                    return false;
                } else {
                    cvvInput.showError(false);
                }
            }

        }
        return true;
    }


    /**
     * @return boolean Metodo que valida si cvv2 de tarjeta no sea vacio y sea valido. (tarjeta tokenizada)
     */
    private boolean validateStoredCardCvv1() {
        // Runs only when the merchant requires cvv2. It reads the brand of
        // cardTokenizationSelected, so a visible cvvInput1 relies on a stored card being selected.
        if (cvvInput1.isShown()) {
            if (presenter.getMerchant().isCvv2Required()) {

                String cardType = cardTokenizationSelected.getBrand();

                if (cvvInput1.getVisibility() == View.VISIBLE) {
                    if (!validateStoredCardCvv1Length(cardType)) return false;
                }
            }
        }

        return true;
    }

    /**
     * "amex" and "unionpay" accept any non-empty CVV of up to 4 characters. Every other brand
     * needs exactly 3.
     */
    private boolean validateStoredCardCvv1Length(String cardType) {
        if (cardType.equals("amex") || cardType.equals("unionpay")) {
            if (cvvInput1.getText().toString().isEmpty() || cvvInput1.length() > 4) {
                cvvInput1.showError(true, vibrator, 200);

                return false;
            }
        } else {

            if (cvvInput1.getText().toString().isEmpty() || cvvInput1.length() != 3) {

                cvvInput1.showError(true, vibrator, 200);

                return false;
            } else {
                cvvInput1.showError(false);
            }

        }
        return true;
    }


    /**
     * @return boolean Metodo que valida si cvv2 de tarjeta no sea vacio y sea valido. (tarjeta tokenizada)
     */
    private boolean validateStoredCardCvv2() {
        // Same rules as the first stored card, applied to cvvInput2 with the selected card's
        // brand.
        if (cvvInput2.isShown()) {
            if (presenter.getMerchant().isCvv2Required()) {
                String cardType = cardTokenizationSelected.getBrand();

                if (cvvInput2.getVisibility() == View.VISIBLE) {
                    if (!validateStoredCardCvv2Length(cardType)) return false;
                }
            }
        }
        return true;
    }

    private boolean validateStoredCardCvv2Length(String cardType) {
        if (cardType.equals("amex") || cardType.equals("unionpay")) {
            if (cvvInput2.getText().toString().isEmpty() || cvvInput2.length() > 4) {
                cvvInput2.showError(true, vibrator, 200);

                return false;
            } else {
                cvvInput2.showError(false);
            }

        } else {

            if (cvvInput2.getText().toString().isEmpty() || cvvInput2.length() != 3) {

                cvvInput2.showError(true, vibrator, 200);

                return false;
            } else {
                cvvInput2.showError(false);
            }

        }

        return true;
    }


    /**
     * @return boolean Metodo que valida si cvv2 de tarjeta no sea vacio y sea valido. (tarjeta tokenizada)
     */
    private boolean validateStoredCardCvv3() {
        // Same rules as the first stored card, applied to cvvInput3 with the selected card's
        // brand.
        if (cvvInput3.isShown()) {
            if (presenter.getMerchant().isCvv2Required()) {
                String cardType = cardTokenizationSelected.getBrand();

                if (cvvInput3.getVisibility() == View.VISIBLE) {
                    if (!validateStoredCardCvv3Length(cardType)) return false;
                }
            }
        }

        return true;
    }

    private boolean validateStoredCardCvv3Length(String cardType) {
        if (cardType.equals("amex") || cardType.equals("unionpay")) {
            if (cvvInput3.getText().toString().isEmpty() || cvvInput3.length() > 4) {
                cvvInput3.showError(true, vibrator, 200);

                return false;
            } else {
                cvvInput3.showError(false);
            }

        } else {

            if (cvvInput3.getText().toString().isEmpty() || cvvInput3.length() != 3) {

                cvvInput3.showError(true, vibrator, 200);

                return false;
            } else {
                cvvInput3.showError(false);
            }

        }

        return true;
    }


    private boolean validateAmountLimit() {

        // Checked only while the field is shown and enabled. A disabled field leaves the limit to
        // the parameter value, which amountLimit falls back to.
        if (amountLimitInput.isShown()) {

            if (amountLimitInput.isEnable()) {

                double limitAmount = 0;

                try {
                    // Grouping commas are removed, so "1,500.00" parses as 1500.0. Unparseable
                    // text leaves limitAmount at 0, which fails the same way as an empty or non-positive
                    // value.
                    String limitText = amountLimitInput.getText().toString().replace(",", "");
                    limitAmount = Double.parseDouble(limitText);
                } catch (Exception e) {

                }

                if (!(limitAmount > 0)) {
                    amountLimitInput.showError(true, vibrator, 200);
                    return false;
                } else {
                    amountLimitInput.showError(false);
                }
            }

        }


        return true;
    }

    /**
     * Metodo que valida si apellido y nombre no Sea vacio y sea valido.
     *
     * @return boolean
     */
    private boolean validateNameAndLastName() {
        // The first name is checked before the last name, so when both are bad only the first
        // shows an error. VisaNetUIHelper.isValidName decides which characters are allowed.
        if (rowNameLastname.getVisibility() == View.VISIBLE) {
            String name = nameInput.getText().toString().trim();

            if (name.isEmpty() || !VisaNetUIHelper.isValidName(name)) {
                nameInput.showError(true, vibrator, 200);

                return false;
            } else {
                nameInput.showError(false);
            }

            name = lastNameInput.getText().toString().trim();

            if (name.isEmpty() || !VisaNetUIHelper.isValidName(name)) {
                lastNameInput.showError(true, vibrator, 200);

                return false;
            } else {
                lastNameInput.showError(false);
            }
        }

        return true;
    }

    /**
     * Metodo que valida si email no Sea vacio y sea valido.
     *
     * @return boolean
     */
    private boolean validateEmail() {
        // Unlike the name checks, the text is not trimmed, so surrounding spaces reach
        // isValidEmail.
        if (rowEmail.getVisibility() == View.VISIBLE) {

            String email = emailInput.getText().toString();
            if (email.isEmpty() || !VisaNetUIHelper.isValidEmail(email)) {

                emailInput.showError(true, vibrator, 200);
                return false;
            } else {
                emailInput.showError(false);
            }
        }

        return true;
    }

    /**
     * Metodo que valida si telefono no Sea vacio.
     *
     * @return boolean
     */
    private boolean validatePhone() {
        // Requires only non-empty text after trimming. No format or length check is made here.
        if (rowPhone.getVisibility() == View.VISIBLE) {
            if (phoneInput.getText().toString().trim().isEmpty()) {
                phoneInput.showError(true, vibrator, 200);

                return false;
            } else {
                phoneInput.showError(false);
            }
        }

        return true;
    }


    /**
     * Metodo que valida si ciudad no Sea vacio.
     *
     * @return boolean
     */
    private boolean validateCity() {
        // Follows rowCountry's visibility, the same row validateCountry uses, so city and country
        // are required together.
        if (rowCountry.getVisibility() == View.VISIBLE) {
            if (cityInput.getText().toString().trim().isEmpty()) {
                cityInput.showError(true, vibrator, 200);

                return false;
            } else {
                cityInput.showError(false);
            }
        }

        return true;
    }

    /**
     * Metodo que valida si pais se encuentre Seleccionado o no Sea vacio.
     *
     * @return boolean
     */
    private boolean validateCountry() {
        // Any non-empty text passes; the autocomplete list is not enforced.
        if (rowCountry.getVisibility() == View.VISIBLE) {
            if (countryInput.getText().toString().trim().isEmpty()) {
                countryInput.showError(true, vibrator, 200);

                return false;
            } else {
                countryInput.showError(false);
            }
        }

        return true;
    }

    /**
     * Metodo que valida que se haya elegido una opcion de Fintrax.
     *
     * @return boolean
     */
    private boolean validateFintraxOption() {
        // While the conversion row is visible, one of the two options must be chosen. The toast
        // text is fixed Spanish.
        if (rowFintrax.getVisibility() == View.VISIBLE) {
            if (!rbFintraxBuy1.isChecked() && !rbFintraxBuy2.isChecked()) {
                Toast.makeText(this, "Eliga una opci\u00f3n en el menu radial", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * The approval code needs at least 6 characters. Longer values pass, because no upper bound is
     * checked here.
     */
    public Boolean evaluateCode() {
        if (yape_approval_vi.length() < 6) {
            yape_approval_vi.showError(true, vibrator, 200);
            return false;
        } else {
            yape_approval_vi.showError(false);
        }
        return true;
    }

    /**
     * The phone needs at least 9 characters. As with the code, there is no upper bound.
     */
    public Boolean evaluatePhone() {
        if (yape_phone_vi.length() < 9) {
            yape_phone_vi.showError(true, vibrator, 200);
            return false;
        } else {
            yape_phone_vi.showError(false);
        }
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_authorization;
    }


    /**
     * Builds the body that onGetJWTSuccess sends. Non-recurrent payments, and recurrences with a
     * max amount of 0 or more, use SessionTokenRequest. A negative recurrence max amount such as
     * -1 uses SessionTokenWithoutMaxAmountRequest, which gets the same channel, amount, user token
     * and anti-fraud data but no max amount.
     */
    protected Object getSessionTokenRequest() {
        SessionTokenRequest sessionTokenRequest = new SessionTokenRequest();
        sessionTokenRequest.setChannel(ZenroRenParameters.getChannel(getContext()));
        sessionTokenRequest.setAmount(ZenroRenParameters.getAmount(getContext()));
        sessionTokenRequest.setUserToken(ZenroRenParameters.getUserToken(getContext()));
        // Starts at 0 and is overwritten only for recurrent payments with a non-negative maximum.
        sessionTokenRequest.setRecurrenceMaxAmount(0);

        Antifraud antifraud = new Antifraud();
        // The anti-fraud block gets a fixed fingerprint id and the device IP from
        // VisaNetUIHelper.getIPAddress.
        antifraud.setDeviceFingerprintId("vndpc61b214a-4802-4d47-b162-147782fe797f");
        antifraud.setClientIp(VisaNetUIHelper.getIPAddress());

        if (ZenroRenParameters.getMdds(getContext()) != null) {
            HashMap<String, String> merchantDefineData = new HashMap<>();

            // Each merchant-defined data key gets the prefix "MDD", so key "4" is sent as "MDD4"
            // with the same value. A null map skips the block entirely.
            for (Map.Entry<String, String> entry : ZenroRenParameters.getMdds(getContext()).entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                key = "MDD" + key;
                merchantDefineData.put(key, value);
            }
            antifraud.setMerchantDefineData(merchantDefineData);
        }

        // The billing address always goes out with empty city and country. The typed city and
        // country reach only actionCreateTransaction.
        Address address = new Address();
        address.setCity("");
        address.setCountry("");
        antifraud.setBillingAddress(address);

        //RECURRENCE
        if (ZenroRenParameters.getRecurrence(getContext())) {
            // A max amount of exactly 0 still takes this branch and sends 0.
            if (ZenroRenParameters.getRecurrenceMaxAmount(getContext()) >= 0) {
                sessionTokenRequest.setRecurrenceMaxAmount(ZenroRenParameters.getRecurrenceMaxAmount(getContext()));
                sessionTokenRequest.setAntifraud(antifraud);
                return sessionTokenRequest;
            } else {
                SessionTokenWithoutMaxAmountRequest sessionTokenRequestNew = new SessionTokenWithoutMaxAmountRequest();
                sessionTokenRequestNew.setChannel(ZenroRenParameters.getChannel(getContext()));
                sessionTokenRequestNew.setAmount(ZenroRenParameters.getAmount(getContext()));
                sessionTokenRequestNew.setUserToken(ZenroRenParameters.getUserToken(getContext()));
                sessionTokenRequestNew.setAntifraud(antifraud);


                return sessionTokenRequestNew;
            }
        } else {
            sessionTokenRequest.setAntifraud(antifraud);
            return sessionTokenRequest;
        }
    }

    /**
     * Hides the country rows and installments. The card watcher calls it below six digits and when
     * the field is emptied, so a shortened number drops both until a new BIN answer shows them.
     */
    public void hideCardComplement() {
        rowLabelCountry.setVisibility(View.GONE);
        rowCountry.setVisibility(View.GONE);
        rowInstallments.setVisibility(View.GONE);
    }

    /**
     * Reads the amount (0 when the extra is missing) and the optional custom object. It then
     * creates the presenter, stores both values in it and starts the Cardinal SDK setup.
     * onFindViews calls presenter.changeLanguage, so it depends on this having run first.
     */
    @Override
    public void onActivityCreated() {
        double amount = getIntent().getDoubleExtra("amount", 0);
        VisaNetViewAuthorizationCustom custom = getIntent().getParcelableExtra("custom");

        presenter = new ZenroRenAuthorizationActivityPresenter(this);
        presenter.setAmount(amount);
        presenter.setCustom(custom);
        presenter.initCardinal(this);
    }

    /**
     * Caches the four button labels that the language, conversion and pay-text methods reuse. The
     * pay text is the Spanish label, the symbol and the amount, for example the label followed by
     * "S/ 25.00". It is only the label when amounts are hidden, and the Spanish subscribe label
     * for recurrence.
     */
    @Override
    public void onActivityReady(MerchantResponse merchantResponse) {
        payButtonEs = merchantResponse.getPayButtonEs();
        payButtonEn = merchantResponse.getPayButtonEn();
        subscribeButtonEs = merchantResponse.getSubscribeButtonEs();
        subscribeButtonEn = merchantResponse.getSubscribeButtonEn();

        presenter.setMerchant(merchantResponse);
        presenter.validateAmount();
        String text;

        if (merchantResponse.isRecurrencyEnabled() && ZenroRenParameters.getRecurrence(getContext())) {
            text = subscribeButtonEs;
        } else {
            String currency = merchantResponse.getCurrencySymbol();
            if (ZenroRenParameters.getShowAmount(getContext())) {
                text = String.format(Locale.US, "%s %s %,.2f", payButtonEs, currency, presenter.getAmount());
            } else {
                text = String.format(Locale.US, "%s", payButtonEs);
            }
        }

        // Prefills the cardholder fields with the caller's registered values. Hidden fields later
        // fall back to the same values.
        nameInput.setText(ZenroRenParameters.getRegisterName(getContext()));
        lastNameInput.setText(ZenroRenParameters.getRegisterLastname(getContext()));
        emailInput.setText(ZenroRenParameters.getRegisterEmail(getContext()));
        payButton.setText(text);
        payPagoefectivoButton.setText(text);
        // The phone-and-code button reuses the pay text with the Spanish pay label replaced by a
        // fixed word. A subscription text contains no pay label and stays unchanged.
        String payYapeText = text.replace(payButtonEs, "Yapear");
        payYape.setText(payYapeText);
        presenter.customView();

        // Stores the hours for later language switches and fills {hours} now, so 24 puts "24" into
        // the cash-payment text.
        hoursPay = merchantResponse.getCashPaymentExpirationHours();
        String text2 = getString(R.string.txt_pe_text2).replace("{hours}", hoursPay + "");

        label_pe_text2_form2.setText(text2);
        rowMessage.setVisibility(View.GONE);
        rowMessage2.setVisibility(View.GONE);

        tvMessage.setText("");
        tvMessage2.setText("");
    }

    /**
     * The custom argument arrives as Object and is narrowed by VisaNetUtil before the visibility
     * pass.
     */
    @Override
    public void onActivityViewMerchant(MerchantResponse merchantResponse, Object custom) {
        configurationViewMerchant(merchantResponse, VisaNetUtil.instanceOfZenroRenViewAuthorizationCustom(custom));
    }

    /**
     * Clears the stored parameters, returns RESULT_CANCELED with the error message under
     * "keyError", re-enables the pay button and finishes. Only this method and onError clear
     * ZenroRenParameters; the success paths leave them.
     */
    @Override
    public void onAuthorizationError(VisaNetError error) {
        Log.i(TAG, "onAuthorizationError: ");
        ZenroRenParameters.clear(getContext());
        Intent intent = new Intent();
        intent.putExtra("keyError", error.getMessage());
        setResult(RESULT_CANCELED, intent);
        payButton.setClickable(true);
        finish();
    }

    /**
     * Every brand ends with RESULT_OK and the response serialized by Gson under "keySuccess", but
     * the brand decides when. For "visa", a branding dialog plays first unless the payment came
     * from the phone-and-code form. "mastercard" shows SonicBrandingFragment and finishes when it
     * completes. Any other brand finishes at once.
     */
    @Override
    public void onAuthorizationSuccess(AuthorizationResponse response) {
        // A null response or data map returns without setting a result or finishing, so the screen
        // stays open.
        if (response == null || response.getDataMap() == null) {
            Log.e(TAG, "AuthorizationResponse o dataMap es nulo.");
            return;
        }

        // A missing BRAND becomes "", which takes the default branch and finishes immediately.
        String brand = response.getDataMap().get("BRAND") != null ? (String) response.getDataMap().get("BRAND") : "";
        switch (brand) {
            case "visa":
                if (isFromYape) {
                    Intent intent = new Intent();
                    intent.putExtra("keySuccess", new Gson().toJson(response));
                    setResult(RESULT_OK, intent);
                    payButton.setClickable(true);
                    finish();
                } else {
                    // The result is set only in the dialog's completion callback, so the activity
                    // stays open until that callback runs.
                    new SensoryBrandingAlertDialog(ZenroRenAuthorizationActivity.this, R.layout.dialog_sensory_branding, () -> {
                        Intent intent = new Intent();
                        intent.putExtra("keySuccess", new Gson().toJson(response));
                        setResult(RESULT_OK, intent);
                        payButton.setClickable(true);
                        finish();
                    }).show();
                }
                break;
            case "mastercard": {
                SonicBrandingFragment fragment = new SonicBrandingFragment();
                fragment.setOnCompleteListener(code -> {
                    Intent intent = new Intent();
                    intent.putExtra("keySuccess", new Gson().toJson(response));
                    setResult(RESULT_OK, intent);
                    payButton.setClickable(true);
                    finish();
                });
                // The fragment goes onto the back stack, so Back pops it before the activity
                // itself is closed.
                getSupportFragmentManager().beginTransaction().replace(R.id.branding_container, fragment).addToBackStack(null).commit();
                break;
            }
            default:
                Intent intent = new Intent();
                intent.putExtra("keySuccess", new Gson().toJson(response));
                setResult(RESULT_OK, intent);
                payButton.setClickable(true);
                finish();
                break;
        }
    }

    /**
     * Three outcomes of the check call. Reason code 475 continues the Cardinal challenge with the
     * PaReq and the authentication transaction id. Code 100 and every other code authorize
     * directly with getAntifraud() and the current conversion; those two branches differ only in
     * what they log.
     */
    @Override
    public void onCardinalCheck(CheckResponse checkResponse, TransactionRequest transactionRequest, TransactionResponse transactionResponse, int installment) {


        if (checkResponse.getReasonCode() == 475) {
            String pareq = checkResponse.getData().getPayerAuthEnrollReplyPaReq();
            String AcsTransactionID = checkResponse.getData().getPayerAuthEnrollReplyAuthenticationTransactionID();

            // SUCCESS, NOACTION, FAILURE and ERROR all send the same ValidateRequest built from
            // the transaction. CANCEL sends nothing, so no result is set and the screen stays
            // open.
            presenter.getCardinal().cca_continue(AcsTransactionID, pareq, this, new CardinalValidateReceiver() {
                @Override
                public void onValidated(Context context, ValidateResponse validateResponse, String serverJwt) {
                    switch (validateResponse.getActionCode()) {
                        case SUCCESS:
                        case NOACTION:
                        case FAILURE:
                        case ERROR: {
                            ValidateRequest validateRequest = new ValidateRequest();
                            validateRequest.setMerchantId(ZenroRenParameters.getMerchantId(context));
                            validateRequest.setMerchantReferenceCode(transactionResponse.getDataMap().getOrderId());
                            validateRequest.setCardNumber(transactionRequest.getUnencryptedCardNumber());
                            validateRequest.setCardExpirationYear(transactionRequest.getCard().getExpirationYear() + "");
                            validateRequest.setCardExpirationMonth(transactionRequest.getCard().getExpirationMonth() + "");
                            validateRequest.setCardType(transactionResponse.getDataMap().getCardType());

                            validateRequest.setOrderCurrency(presenter.getMerchant().getCurrency());
                            // The order amount is the caller's amount from the parameters, not the
                            // converted one, appended as a double string, so 25.0 is sent as
                            // "25.0".
                            validateRequest.setOrderAmount(ZenroRenParameters.getAmount(getContext()) + "");
                            validateRequest.setTransactionId(AcsTransactionID);
                            validateRequest.setExternalReferenceCode(transactionResponse.getTokenId());

                            presenter.actionCardinalValidate(validateRequest, transactionRequest, transactionResponse, AcsTransactionID);
                            break;
                        }
                        case CANCEL:
                            break;
                        default:
                            VisaNetLog.log("undefined");
                    }
                }
            });
        } else if (checkResponse.getReasonCode() == 100) {
            Log.i(TAG, "Successful authentication. Authorize on next step");
            CyberSource antifraud = getAntifraud();


            Log.i(TAG, "onCreateTransactionSuccess: " + antifraud.toString());

            presenter.actionAuthorization(transactionResponse, installment, this.currencyConversion, antifraud);
        } else {
            Log.i(TAG, "Reason Code " + checkResponse.getReasonCode());
            CyberSource antifraud = getAntifraud();
            presenter.actionAuthorization(transactionResponse, installment, this.currencyConversion, antifraud);
        }


    }

    @Override
    public void onCardinalInit(MpiInitResponse mpiInitResponse, TransactionRequest transactionRequest, TransactionResponse transactionResponse, int installment, String bin, String time) {
        presenter.getCardinal().init(transactionResponse.getDataMap().getJwt(), new CardinalInitService() {
            @Override
            public void onSetupCompleted(String tokenId) {
                try {
                    // An interrupt is only logged; the check request is still built and sent.
                    Thread.sleep(SLEEP_CARDINAL);
                } catch (InterruptedException e) {
                    VisaNetLog.logError(e);
                }

                CheckRequest checkRequest = new CheckRequest();
                checkRequest.setMobile(true);
                checkRequest.setOsType("android");
                checkRequest.setMobileSessionId(tokenId);
                checkRequest.setMerchantId(ZenroRenParameters.getMerchantId(getContext()));
                checkRequest.setMerchantName(presenter.getMerchant().getName());
                checkRequest.setMerchantURL("https://payments.example");
                checkRequest.setMerchantMCC(presenter.getMerchant().getMcc());
                checkRequest.setMerchantReferenceCode(transactionResponse.getDataMap().getOrderId());
                // A missing customer, or a missing name or e-mail, becomes an empty string, so the
                // check request never carries null for these fields.
                if (transactionRequest.getCustomer() == null) {
                    checkRequest.setCustomerFirstName("");
                    checkRequest.setCustomerLastName("");
                    checkRequest.setCustomerEmail("");

                } else {

                    if (transactionRequest.getCustomer().getFirstName() == null) {
                        checkRequest.setCustomerFirstName("");
                    } else {
                        checkRequest.setCustomerFirstName(transactionRequest.getCustomer().getFirstName());
                    }
                    if (transactionRequest.getCustomer().getLastName() == null) {
                        checkRequest.setCustomerLastName("");
                    } else {
                        checkRequest.setCustomerLastName(transactionRequest.getCustomer().getLastName());
                    }
                    if (transactionRequest.getCustomer().getEmail() == null) {
                        checkRequest.setCustomerEmail("");
                    } else {
                        checkRequest.setCustomerEmail(transactionRequest.getCustomer().getEmail());
                    }
                }
                checkRequest.setCardNumber(transactionRequest.getUnencryptedCardNumber());
                checkRequest.setCardExpirationYear(transactionRequest.getCard().getExpirationYear() + "");
                checkRequest.setCardExpirationMonth(transactionRequest.getCard().getExpirationMonth() + "");
                checkRequest.setCardType(transactionResponse.getDataMap().getCardType());
                checkRequest.setOrderCurrency(presenter.getMerchant().getCurrency());
                checkRequest.setOrderAmount(ZenroRenParameters.getAmount(getContext()) + "");
                checkRequest.setExternalReferenceCode(transactionResponse.getTokenId());

                presenter.actionCardinalCheck(checkRequest, transactionRequest, transactionResponse, installment);

            }

            // The init-stage onValidated only logs the action code, the description and the server
            // JWT; no payment step follows from it.
            @Override
            public void onValidated(ValidateResponse validateResponse, String serverJwt) {
                Log.i(TAG, "init onValidated: " + validateResponse.getActionCode());
                Log.i(TAG, "init onValidated: " + validateResponse.getErrorDescription());
                Log.i(TAG, "init onValidated: " + serverJwt);

            }
        });
    }

    /**
     * This callback has no installment argument, so authorization takes the installment stored in
     * the transaction request's order.
     */
    @Override
    public void onCardinalValidate(lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse validateResponse, TransactionRequest transactionRequest, TransactionResponse transactionResponse, String AcsTransactionID) {

        CyberSource antifraud = getAntifraud();


        Log.i(TAG, "onCreateTransactionSuccess: " + antifraud.toString());
        presenter.actionAuthorization(transactionResponse, transactionRequest.getOrder().getInstallment(), this.currencyConversion, antifraud);
    }

    /**
     * isMpi chooses the path. MPI transactions start the Cardinal chain with the stored session
     * token and a fresh random UUID. Others authorize at once with currencyConversion as it
     * stands: the last conversion response, the chosen option, or null after hideFintrax.
     */
    @Override
    public void onCreateTransactionSuccess(TransactionRequest transactionRequest, TransactionResponse transactionResponse, int installment) {

        if (transactionResponse.isMpi()) {
            // 3DS
            String sessionToken = ZenroRenStorage.getSessionToken(this);
            String id = UUID.randomUUID().toString();
            presenter.actionCardinalInit(transactionRequest, transactionResponse, installment, sessionToken, id);
        } else {
            // Sin 3DS
            CyberSource antifraud = getAntifraud();


            Log.i(TAG, "onCreateTransactionSuccess: " + antifraud.toString());
            presenter.actionAuthorization(transactionResponse, installment, this.currencyConversion, antifraud);
        }


    }

    /**
     * Shows the conversion row and stores the response in both currencyConversion and
     * currencyConversionTemp. The option methods later set accepted on the temp object and copy it
     * back. Option 1 shows the converted code and amount, and option 2 the merchant currency and
     * amount.
     */
    @Override
    public void onCurrencyConversionSuccess(CurrencyConversionResponse currencyConversionResponse) {

        showFintrax();
        VisaNetLog.log(currencyConversionResponse.toString());

        currencyConversion = currencyConversionResponse.getCurrencyConversion();
        this.currencyConversionTemp = currencyConversionResponse.getCurrencyConversion();
        // Both options use US grouping with two decimals, so 1234.5 is shown as "1,234.50".
        String strBuy1 = String.format(Locale.US, "%s %,.2f", currencyConversion.getCurrencyCodeAlpha(), currencyConversion.getAmount());
        String strBuy2 = String.format(Locale.US, "%s %,.2f", presenter.getMerchant().getCurrency(), presenter.getAmount());
        rbFintraxBuy1.setText(strBuy1);
        rbFintraxBuy2.setText(strBuy2);

        tvFintrax1.setText(currencyConversion.getCurrencyCodeAlpha() + " " + currencyConversion.getAmount());
        tvFintrax2.setText(presenter.getMerchant().getCurrency() + " = " + currencyConversion.getCurrencyCodeAlpha() + " " + currencyConversion.getExchangeRate());
        // The markup is rounded to a whole number with half-up rounding, so 3.5 shows as "4%".
        tvFintrax3.setText(getString(R.string.txt_fx_margin) + " = " + String.format(Locale.ENGLISH, "%.0f", currencyConversion.getMarkup()) + "%");

        String text;
        String subscribeText;
        VisaNetLog.log("Locale => " + Locale.getDefault());
        // English is chosen only when the default locale string is exactly "en_EN" or "en". So
        // "en_US" gets the Spanish labels.
        if (Locale.getDefault().toString().equals("en_EN") || Locale.getDefault().toString().equals("en")) {
            VisaNetLog.log("Locale ENGLISH => " + payButtonEn);
            text = payButtonEn;
            subscribeText = subscribeButtonEn;
        } else {
            VisaNetLog.log("Locale SPANISH => " + payButtonEs);
            text = payButtonEs;
            subscribeText = subscribeButtonEs;
        }
        String button = String.format(Locale.US, "%s %s %,.2f", text, currencyConversion.getCurrencyCodeAlpha(), currencyConversion.getAmount());

        if (presenter.getMerchant().isRecurrencyEnabled() && ZenroRenParameters.getRecurrence(getContext())) {
            button = subscribeText;
        }
        // Only the cash button gets the converted text here. payButton keeps its text until one of
        // the options is chosen.
        payPagoefectivoButton.setText(button);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancel();
        }
    }

    /**
     * While addCard is on screen, any error just clicks it to show the manual form and returns
     * without setting a result.
     */
    @Override
    public void onError(String response) {
        Log.i(TAG, "onError: " + response);
        boolean show = true;
        if (addCard != null && addCard.isShown()) {
            addCard.performClick();
            return;
        }

        try {
            // A JSON body whose errorCode is "400" and whose data.service is "yape" opens
            // dialogYape with its title and message, and the activity stays open. A body that is
            // not JSON or lacks these members throws inside the try, is logged, and leaves show
            // true.
            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
            JsonObject dataObject = jsonObject.getAsJsonObject("data");

            if (jsonObject.get("errorCode").getAsString().equalsIgnoreCase("400") && dataObject.get("service").getAsString().equalsIgnoreCase("yape")) {
                show = false;
                dialogYape(dataObject.get("title").getAsString(), dataObject.get("message").getAsString());
            }

        } catch (Exception ex) {
            Log.i(TAG, "Exception: " + ex.getMessage());
        }
        if (show) {
            // Every other error clears the parameters and returns RESULT_CANCELED with the raw
            // response under "keyError".
            ZenroRenParameters.clear(getContext());
            Intent intent = new Intent();
            intent.putExtra("keyError", response);
            setResult(RESULT_CANCELED, intent);
            // The amount checks in onCreate report before onFindViews has found the button.
            if (payButton != null) payButton.setClickable(true);
            finish();
        }
    }

    /**
     * Binds the views and wires the chooser, stored-card, conversion, language, pay and info
     * listeners, then selects Spanish, refreshes the texts and gets the vibrator. The listeners
     * passed here are field initializers, which have already run by the time this method is
     * called.
     */
    @Override
    public void onFindViews() {
        sdkVersion = findViewById(R.id.sdk_version);
        yapeSdkVersion = findViewById(R.id.yape_sdk_version);
        sdkVersion.setText("v3.0.0");
        yapeSdkVersion.setText("v3.0.0");
        logo = findViewById(R.id.logo);
        logoText = findViewById(R.id.logo_text);
        logoTextFull = findViewById(R.id.logo_text_full);
        logoTextFull1 = findViewById(R.id.logo_text_full1);
        logoTextFull2 = findViewById(R.id.logo_text_full2);
        logoTextFull3 = findViewById(R.id.logo_text_full3);


        txtEsp = findViewById(R.id.txt_esp);
        txtEng = findViewById(R.id.txt_eng);
        txtClose = findViewById(R.id.txt_close);

        tvMsgSecurity = findViewById(R.id.tv_msg_security);
        tvMessage = findViewById(R.id.tv_message);
        tvMessage2 = findViewById(R.id.tv_message2);

        rowLogo = findViewById(R.id.row_logo);
        rowLabelCard = findViewById(R.id.row_label_card);
        rowCard = findViewById(R.id.row_card);
        rowLabelDateCVV = findViewById(R.id.row_label_date_cvv);
        rowDateCVV = findViewById(R.id.row_date_cvv);
        rowLabelNameLastname = findViewById(R.id.row_label_name_lastname);
        rowNameLastname = findViewById(R.id.row_name_lastname);
        rowLabelEmail = findViewById(R.id.row_label_email);
        rowEmail = findViewById(R.id.row_email);
        rowLabelInstallments = findViewById(R.id.row_label_installments);
        rowInstallments = findViewById(R.id.row_installments);
        rowLabelCountry = findViewById(R.id.row_label_country);
        rowCountry = findViewById(R.id.row_country);
        rowRemember = findViewById(R.id.row_remember);
        rowTokenization = findViewById(R.id.row_tokenization);

        rowPhone = findViewById(R.id.row_phone);
        rowLabelPhone = findViewById(R.id.row_label_phone);

        rowFixed = findViewById(R.id.row_fixed);
        rowPayLimit = findViewById(R.id.row_pay_limit);

        rowFixedInitial1 = findViewById(R.id.row_fixed_initial1);
        rowFixedInitial2 = findViewById(R.id.row_fixed_initial2);


        rowLabelPay = findViewById(R.id.row_label_pay);

        rowMultimarcaOn = findViewById(R.id.row_multimarca_on);
        rowMultimarcaOff = findViewById(R.id.row_multimarca_off);

        rowMessage = findViewById(R.id.row_message);
        rowMessage2 = findViewById(R.id.row_message2);

        rowFintrax = findViewById(R.id.row_fintrax);
        fintraxBuy1 = findViewById(R.id.fintrax_buy1);
        fintraxBuy2 = findViewById(R.id.fintrax_buy2);

        tvFintrax1 = findViewById(R.id.tv_fintrax1);
        tvFintrax2 = findViewById(R.id.tv_fintrax2);
        tvFintrax3 = findViewById(R.id.tv_fintrax3);

        tvFintraxContent2 = findViewById(R.id.tv_fintrax_content2);
        tv_fintrax11 = findViewById(R.id.tv_fintrax11);

        tv_fintraxLegend = findViewById(R.id.tv_fintrax_legend);

        yape_phone_vi = findViewById(R.id.yape_phone_vi);
        yape_approval_vi = findViewById(R.id.yape_approval_vi);
        row_payment_method = findViewById(R.id.row_payment_method);

        rb_payment_method_yape = findViewById(R.id.rb_payment_method_yape);
        rb_payment_method_efective = findViewById(R.id.rb_payment_method_efective);

        layout_form_payment_basic = findViewById(R.id.layout_form_payment_basic);
        layout_form_yape = findViewById(R.id.layout_form_yape);
        layout_form_payment_pagoefectivo = findViewById(R.id.layout_form_payment_pagoefectivo);
        rb_payment_method_card = findViewById(R.id.rb_payment_method_card);
        rb_payment_method_cash = findViewById(R.id.rb_payment_method_cash);
        rb_payment_method_yape_button = findViewById(R.id.rb_payment_method_yape_button);

        label_yape_phone = findViewById(R.id.label_yape_phone);
        label_yape_approval = findViewById(R.id.label_yape_approval);
        label_yape_info = findViewById(R.id.label_yape_info);

        label_payment_method = findViewById(R.id.label_payment_method);
        label_pe_question_form2 = findViewById(R.id.label_pe_question_form2);
        label_pe_text2_form2 = findViewById(R.id.label_pe_text2_form2);
        label_pe_text3_form2 = findViewById(R.id.label_pe_text3_form2);
        label_pe_text4_form2 = findViewById(R.id.label_pe_text4_form2);
        label_pe_email_form2 = findViewById(R.id.label_pe_email_form2);

        // Each chooser button toggles its own checked state and then shows only its own form,
        // hiding the chooser and the other two forms.
        rb_payment_method_card.setOnClickListener(v -> {
            rb_payment_method_card.setChecked(!rb_payment_method_card.isChecked());

            row_payment_method.setVisibility(View.GONE);
            layout_form_payment_basic.setVisibility(View.VISIBLE);
            layout_form_payment_pagoefectivo.setVisibility(View.GONE);
            layout_form_yape.setVisibility(View.GONE);
        });

        rb_payment_method_cash.setOnClickListener(v -> {
            rb_payment_method_cash.setChecked(!rb_payment_method_cash.isChecked());

            row_payment_method.setVisibility(View.GONE);
            layout_form_payment_pagoefectivo.setVisibility(View.VISIBLE);
            layout_form_payment_basic.setVisibility(View.GONE);
            layout_form_yape.setVisibility(View.GONE);
        });

        rb_payment_method_yape_button.setOnClickListener(v -> {
            rb_payment_method_yape_button.setChecked(!rb_payment_method_yape_button.isChecked());

            layout_form_yape.setVisibility(View.VISIBLE);
            row_payment_method.setVisibility(View.GONE);
            layout_form_payment_pagoefectivo.setVisibility(View.GONE);
            layout_form_payment_basic.setVisibility(View.GONE);
        });

        formTokenization = findViewById(R.id.form_tokenization);
        rowCardTokenization1 = findViewById(R.id.row_card_tokenization1);
        rowCardTokenization2 = findViewById(R.id.row_card_tokenization2);
        rowCardTokenization3 = findViewById(R.id.row_card_tokenization3);
        rowCardCVV1 = findViewById(R.id.row_card_cvv1);
        rowCardCVV2 = findViewById(R.id.row_card_cvv2);
        rowCardCVV3 = findViewById(R.id.row_card_cvv3);
        cvvInput1 = findViewById(R.id.cvv_input1);
        cvvInput2 = findViewById(R.id.cvv_input2);
        cvvInput3 = findViewById(R.id.cvv_input3);
        labelCard = findViewById(R.id.label_card);
        labelDate = findViewById(R.id.label_date);
        labelCVV = findViewById(R.id.label_cvv);
        labelName = findViewById(R.id.label_name);
        labelLastName = findViewById(R.id.label_last_name);
        labelEmail = findViewById(R.id.label_email);

        labelPhone = findViewById(R.id.label_phone);

        labelInstallments = findViewById(R.id.label_installments);
        labelCountry = findViewById(R.id.label_country);
        labelPayNow = findViewById(R.id.label_pay_now);
        labelPaySuscribe = findViewById(R.id.label_pay_suscribe);
        cardInput = findViewById(R.id.card_input);
        rememberInput = findViewById(R.id.remember_input);

        //amountLimit
        amountLimitInput = findViewById(R.id.amount_limit_input);

        payButton = findViewById(R.id.pay_button);
        payYape = findViewById(R.id.pay_yape);
        payPagoefectivoButton = findViewById(R.id.pay_pagoefectivo_button);

        dateInput = findViewById(R.id.date_input);

        dateInputMM = findViewById(R.id.date_input_mm);
        dateInputYY = findViewById(R.id.date_input_yy);


        cvvInput = findViewById(R.id.cvv_input);
        nameInput = findViewById(R.id.name_input);

        lastNameInput = findViewById(R.id.last_name_input);

        emailInput = findViewById(R.id.email_input);

        emailPagoEfectivoInput = findViewById(R.id.email_pago_efectivo_input);

        installmentInput = findViewById(R.id.installment_input);

        countryInput = findViewById(R.id.country_input);
        cityInput = findViewById(R.id.city_input);


        frequencyInput = findViewById(R.id.frequency_input);
        frequencyChargeInput = findViewById(R.id.frequency_charge_input);
        recurrenceAmountInput = findViewById(R.id.recurrence_amount_input);

        phoneInput = findViewById(R.id.phone_input);

        //RECURRENCE INITIAL
        fixedInitialAmountInput = findViewById(R.id.fixed_initial_amount_input);
        //RECURRENCE INITIAL
        fixedInitialRecurrenceAmountInput = findViewById(R.id.fixed_initial_recurrence_amount_input);

        //Botones de Tokenizacion
        addCard = findViewById(R.id.add_card);

        cardRadio1 = findViewById(R.id.card_radio1);
        cardRadio2 = findViewById(R.id.card_radio2);
        cardRadio3 = findViewById(R.id.card_radio3);
        // The three radios share onClickRadioListener, which tells them apart by view id.
        cardRadio1.setOnClickListener(onClickRadioListener);
        cardRadio2.setOnClickListener(onClickRadioListener);
        cardRadio3.setOnClickListener(onClickRadioListener);

        cardTrash1 = findViewById(R.id.card_trash1);
        cardTrash2 = findViewById(R.id.card_trash2);
        cardTrash3 = findViewById(R.id.card_trash3);
        // The three trash icons share one listener, and it acts only for the icon whose radio is
        // checked.
        cardTrash1.setOnClickListener(onClickTrashListener);
        cardTrash2.setOnClickListener(onClickTrashListener);
        cardTrash3.setOnClickListener(onClickTrashListener);

        cardLogo1 = findViewById(R.id.card_logo1);
        cardLogo2 = findViewById(R.id.card_logo2);
        cardLogo3 = findViewById(R.id.card_logo3);

        cardNumber1 = findViewById(R.id.card_number1);
        cardNumber2 = findViewById(R.id.card_number2);
        cardNumber3 = findViewById(R.id.card_number3);

        rbFintraxBuy1 = findViewById(R.id.rb_fintrax_buy1);
        rbFintraxBuy2 = findViewById(R.id.rb_fintrax_buy2);

        ivLogoPci = findViewById(R.id.iv_logo_pci);
        ivBrandVisa = findViewById(R.id.iv_brand_visa);
        ivBrandMastercard = findViewById(R.id.iv_brand_mastercard);
        ivBrandDinersclub = findViewById(R.id.iv_brand_dinersclub);
        ivBrandAmex = findViewById(R.id.iv_brand_amex);
        ivBrandUnionpay = findViewById(R.id.iv_brand_unionpay);

        ivBrandPagoefectivoVisa = findViewById(R.id.iv_brand_pagoefectivo_visa);
        ivBrandPagoefectivoMastercard = findViewById(R.id.iv_brand_pagoefectivo_mastercard);
        ivBrandPagoefectivoDinersclub = findViewById(R.id.iv_brand_pagoefectivo_dinersclub);
        ivBrandPagoefectivoAmex = findViewById(R.id.iv_brand_pagoefectivo_amex);
        ivBrandPagoefectivoUnionpay = findViewById(R.id.iv_brand_pagoefectivo_unionpay);


        // Both conversion rows share one listener, which compares the clicked view with
        // fintraxBuy1 and fintraxBuy2.
        fintraxBuy1.setOnClickListener(onClickRadioFintraxListener);
        fintraxBuy2.setOnClickListener(onClickRadioFintraxListener);

        dateInput.addTextChangedListener(new ZenroRenDateCardFormatWatcher());
        payButton.setOnClickListener(onClickPayListener);
        payYape.setOnClickListener(onClickPayYapeListener);
        payPagoefectivoButton.setOnClickListener(onClickPayPagoefectivoListener);
        addCard.setOnClickListener(onClickAddCardListener);
        txtEsp.setOnClickListener(onClickLanguageListener);
        txtEng.setOnClickListener(onClickLanguageListener);
        dateInputMM.setOnClickListener(onClickDateInputMM);
        dateInputYY.setOnClickListener(onClickDateInputYY);

        // Both name fields share onChangeNameInputText, which trims invalid characters from the
        // end of the text.
        nameInput.addTextChangedListener(onChangeNameInputText);

        lastNameInput.addTextChangedListener(onChangeNameInputText);

        cardInput.addTextChangedListener(onChangeCardInputText);
        // All four CVV fields share onClickCvvInfo, so the new card and the stored cards show the
        // same help dialog.
        cvvInput.setOnTouchListener(new ZenroRenCustomOnTouchListener(cvvInput, onClickCvvInfo));
        cvvInput1.setOnTouchListener(new ZenroRenCustomOnTouchListener(cvvInput1, onClickCvvInfo));
        cvvInput2.setOnTouchListener(new ZenroRenCustomOnTouchListener(cvvInput2, onClickCvvInfo));
        cvvInput3.setOnTouchListener(new ZenroRenCustomOnTouchListener(cvvInput3, onClickCvvInfo));

        //RECURRENCE INITIAL
        fixedInitialAmountInput.setOnTouchListener(new ZenroRenCustomOnTouchListener(fixedInitialAmountInput, onClickInitialAmountInfo));
        //RECURRENCE INITIAL
        fixedInitialRecurrenceAmountInput.setOnTouchListener(new ZenroRenCustomOnTouchListener(fixedInitialRecurrenceAmountInput, onClickInitialRecurrenceAmountInfo));


        rememberInput.setOnTouchListener(new ZenroRenCustomOnTouchListener(rememberInput, onClickInfoRemember));
        // The remember and amount-limit fields start disabled. Their left icons toggle them
        // through onClickInfoRemember and onClickInfoMaxAmount.
        rememberInput.enable(false);

        amountLimitInput.setOnTouchListener(new ZenroRenCustomOnTouchListener(amountLimitInput, onClickInfoMaxAmount));
        amountLimitInput.enable(false);

        recurrenceAmountInput.setOnTouchListener(new ZenroRenCustomOnTouchListener(recurrenceAmountInput, onClickRecurrenceAmountInfo));

        // Country suggestions are set here, once, during view binding.
        autocompleteCountry();
        //changeLanguage
        presenter.changeLanguage(VisaNetViewAuthorizationCustom.ZenroRenLanguage.SPANISH);
        // Starts with Spanish marked bold, calling presenter.changeLanguage before
        // refreshViewLanguage, the same order the language listener uses.
        txtEsp.setTypeface(txtEsp.getTypeface(), Typeface.BOLD);
        refreshViewLanguage();

        // The close text behaves like the back button.
        txtClose.setOnClickListener(v -> onBackPressed());


        vibrator = VisaNetUtil.instanceOfVibrator(getSystemService(VIBRATOR_SERVICE));


    }

    /**
     * After the JWT step, requests a session token using the body from getSessionTokenRequest.
     */
    @Override
    public void onGetJWTSuccess() {
        presenter.actionGetSessionToken(getSessionTokenRequest());
    }

    /**
     * Returns the cash-payment response as JSON under "keySuccess" with RESULT_OK and finishes,
     * leaving the parameters in place.
     */
    @Override
    public void onPayPagoEfectivoSuccess(PagoEfectivoResponse pagoEfectivoResponse) {
        Log.i(TAG, "onPayPagoEfectivoSuccess: ");
        Intent intent = new Intent();
        intent.putExtra("keySuccess", new Gson().toJson(pagoEfectivoResponse));
        setResult(RESULT_OK, intent);
        payButton.setClickable(true);
        finish();
    }

    /**
     * A failed combined query still asks for a plain currency conversion, then hides installments
     * and shows the country rows if the card field has text. intallments stays false, so the next
     * complete number queries again.
     */
    @Override
    public void onQueryBinCurrencyConversionError(String bin, String lastDigits) {

        intallments = false;
        presenter.actionCurrencyConversion(bin, lastDigits);


        rowInstallments.setVisibility(View.GONE);
        rowLabelInstallments.setVisibility(View.GONE);
        showCountry();

    }

    /**
     * Clears the BIN message and hides installments. This method does not reset
     * presenter.getQueryBin(), so the restriction checks keep the last successful response.
     */
    @Override
    public void onQueryBinError() {
        intallments = false;

        messages = null;
        rowMessage.setVisibility(View.GONE);

        rowInstallments.setVisibility(View.GONE);
        rowLabelInstallments.setVisibility(View.GONE);
        showCountry();
    }

    /**
     * Stores the BIN response for the restriction checks, sets intallments so the conversion query
     * is skipped, and hides the country rows.
     */
    @Override
    public void onQueryBinSuccess(QueryBinResponse response) {
        presenter.setQueryBin(response);
        intallments = true;
        rowLabelCountry.setVisibility(View.GONE);
        rowCountry.setVisibility(View.GONE);

        // Installment handling is skipped only for a recurrent payment whose type is neither
        // FIXED_INITIAL nor VARIABLE_INITIAL. A FIXED recurrence therefore never shows
        // installments here.
        if (!presenter.getMerchant().isRecurrencyEnabled() || !ZenroRenParameters.getRecurrence(getContext()) || RecurrenceType.parse(ZenroRenParameters.getRecurrenceType(getContext())) == RecurrenceType.FIXED_INITIAL || RecurrenceType.parse(ZenroRenParameters.getRecurrenceType(getContext())) == RecurrenceType.VARIABLE_INITIAL) {
            if (presenter.getMerchant().isInstallments()) {

                if (response.isHasInstallments()) {

                    rowInstallments.setVisibility(View.VISIBLE);
                    rowLabelInstallments.setVisibility(View.VISIBLE);

                    crearMenu(response.getInstallments());
                } else {
                    rowInstallments.setVisibility(View.GONE);
                    rowLabelInstallments.setVisibility(View.GONE);
                }

                // The installment label survives only when a custom object has isInputCustom and
                // isInputLabel. Without custom, or with isInputCustom false, it is hidden.
                if (presenter.getCustom() != null) {
                    if (presenter.getCustom().isInputCustom()) {
                        if (!presenter.getCustom().isInputLabel()) {
                            rowLabelInstallments.setVisibility(View.GONE);
                        }
                    } else {
                        rowLabelInstallments.setVisibility(View.GONE);
                    }
                } else {
                    rowLabelInstallments.setVisibility(View.GONE);
                }
            } else {
                rowLabelInstallments.setVisibility(View.GONE);
            }
        }


        if (response.getMessages() == null) {
            Log.i(TAG, "onQueryBinSuccess: Without Message");
        } else {
            messages = response.getMessages();

            if (messages.getEn() == null && messages.getEs() == null) {
                Log.i(TAG, "onQueryBinSuccess: EL MENSAJE ES NULO ++++");
                rowMessage.setVisibility(View.GONE);

            } else {
                String principalMcc = presenter.getMerchant().getMcc();
                List<String> mccs = presenter.getQueryBin().getMccList();

                // A BIN message shows only when the BIN's MCC list holds the merchant MCC or "*".
                // English is used only when the default language is "en" and everything else gets
                // Spanish. A missing text in the chosen language gives an empty message.
                if (mccs.contains(principalMcc) || mccs.contains("*")) {
                    rowMessage.setVisibility(View.VISIBLE);
                    String property = Locale.getDefault().getLanguage();

                    Log.i(TAG, "getDisplayLanguage: " + property);
                    String text_infocard = "";

                    if (property.equals("en")) {
                        if (messages.getEn() != null) {
                            text_infocard = messages.getEn();
                        }
                    } else {
                        if (messages.getEs() != null) {
                            text_infocard = messages.getEs();
                        }
                    }

                    Spanned spannedInfocard = VisaNetUIHelper.fromHtml(text_infocard);

                    tvMessage.setText(spannedInfocard);

                }
            }

        }

    }

    /**
     * Sets RESULT_OK with the removed token under "keySuccess" but does not finish, so the user
     * can still pay. A later setResult replaces this result.
     */
    @Override
    public void onRemoveByToken(String token) {
        VisaNetLog.log(token);


        Intent intent = new Intent();
        intent.putExtra("keySuccess", token);
        setResult(RESULT_OK, intent);
        payButton.setClickable(true);
    }

    /**
     * Acts only when the response code is 0. It fills the card rows in list order and selects the
     * first card, and an empty list clicks addCard to show the manual form.
     */
    @Override
    public void onRetrieveList(RetrieveListResponse response) {
        if (response.getResponseCode() == 0) {
            // Only the first trash icon starts enabled, because the first card is selected below.
            cardTrash1.setImageResource(R.drawable.ic_trash_enabled);
            cardTrash2.setImageResource(R.drawable.ic_trash_disabled);
            cardTrash3.setImageResource(R.drawable.ic_trash_disabled);

            List<CardRetrieve> cards = response.getCards();
            switch (cards.size()) {
                case 3:
                    rowCardTokenization1.setVisibility(View.VISIBLE);
                    rowCardTokenization2.setVisibility(View.VISIBLE);
                    rowCardTokenization3.setVisibility(View.VISIBLE);
                    cardLogo1.setImageResource(VisaNetUIHelper.logoCard(cards.get(0).getBrand()));
                    cardLogo2.setImageResource(VisaNetUIHelper.logoCard(cards.get(1).getBrand()));
                    cardLogo3.setImageResource(VisaNetUIHelper.logoCard(cards.get(2).getBrand()));

                    cardNumber1.setText(cards.get(0).getCardNumber());
                    cardNumber2.setText(cards.get(1).getCardNumber());
                    cardNumber3.setText(cards.get(2).getCardNumber());

                    cardTokenization1 = cards.get(0);
                    this.cardTokenization2 = cards.get(1);
                    this.cardTokenization3 = cards.get(2);

                    this.cardTokenizationSelected = cardTokenization1;
                    break;
                case 2:
                    rowCardTokenization1.setVisibility(View.VISIBLE);
                    rowCardTokenization2.setVisibility(View.VISIBLE);
                    cardLogo1.setImageResource(VisaNetUIHelper.logoCard(cards.get(0).getBrand()));
                    cardLogo2.setImageResource(VisaNetUIHelper.logoCard(cards.get(1).getBrand()));

                    cardNumber1.setText(cards.get(0).getCardNumber());
                    cardNumber2.setText(cards.get(1).getCardNumber());

                    cardTokenization1 = cards.get(0);
                    this.cardTokenization2 = cards.get(1);

                    this.cardTokenizationSelected = cardTokenization1;
                    break;
                // With a single card, its number is filled by the shared block after the switch.
                case 1:
                    rowCardTokenization1.setVisibility(View.VISIBLE);
                    cardLogo1.setImageResource(VisaNetUIHelper.logoCard(cards.get(0).getBrand()));
                    cardTokenization1 = cards.get(0);

                    this.cardTokenizationSelected = cardTokenization1;
                    break;
                case 0:
                    addCard.performClick();
                    break;
            }

            // Runs for any list that set cardTokenization1. It shows that card's number and checks
            // its radio. When the card has installments, it also shows the row and queries its
            // BIN, converted with + "".
            if (cardTokenization1 != null) {
                cardNumber1.setText(cardTokenization1.getCardNumber());
                if (cardTokenization1.isHasInstallments()) {
                    rowInstallments.setVisibility(View.VISIBLE);

                    presenter.actionQueryBin(cardTokenization1.getBin() + "");
                }
                cardRadio1.setChecked(true);
            }

        }
    }

    /**
     * Falls back to the manual card form.
     */
    @Override
    public void onRetrieveListError() {
        addCard.performClick();
    }

    /**
     * Country rows appear only when the card field has text.
     */
    public void showCountry() {
        if (!cardInput.getText().toString().equals("")) {
            rowLabelCountry.setVisibility(View.VISIBLE);
            rowCountry.setVisibility(View.VISIBLE);


        }
    }

    /**
     * The message and button are styled after show(), because the dialog's message and button
     * views are looked up on the shown dialog. The button text is fixed Spanish.
     */
    public void showDisclaimer(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.msg_disclaimer));
        builder.setPositiveButton("Entendido", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog dialog = builder.show();
        TextView messageText = dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);

        Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    }


    /**
     * Overload without custom styling. onActivityCreated then reads a null custom, and
     * evaluateCustom does nothing.
     */
    public static void startZenroRen(Activity activity, double amount) {
        ZenroRenBaseActivity.startActivityForResultWithAnimation(activity, buildIntent(activity, amount), 58937);
    }

    private static Intent buildIntent(Activity activity, double amount) {
        Intent intent = new Intent(activity, ZenroRenAuthorizationActivity.class);
        intent.putExtra("amount", amount);
        return intent;
    }

    /**
     * The intent is built with the fragment's activity, so the fragment must be attached to one
     * when this is called.
     */
    public static void startZenroRen(Fragment fragment, double amount) {
        Activity activity = fragment.getActivity();
        ZenroRenBaseActivity.startActivityForResultWithAnimation(fragment, buildIntent(activity, amount), 58937);
    }


    private ZenroRenCustomOnTouchListener.DrawableClickListener onClickInfoRemember = new ZenroRenCustomOnTouchListener.DrawableClickListener() {
        @Override
        public void onLeftItemClickListener() {
            Drawable DrawablePen = getContext().getResources().getDrawable(R.drawable.ic_pen);
            Drawable DrawableClose = getContext().getResources().getDrawable(R.drawable.ic_close);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_info);
            // The left icon toggles the alias. Disabling clears the text and restores the hint.
            // Enabling shows the pen icon and the "Alias" hint and takes focus. While the field is
            // enabled, the typed alias is sent and a CVV becomes mandatory (validateCvv).
            if (rememberInput.isEnable()) {
                rememberInput.setFocusable(false);
                rememberInput.setFocusableInTouchMode(false);
                rememberInput.setCompoundDrawablesWithIntrinsicBounds(DrawableClose, null, drawable, null);
                rememberInput.enable(false);
                rememberInput.setText("");
                rememberInput.setHint(getString(R.string.hint_remember));

            } else {
                rememberInput.setFocusable(true);
                rememberInput.setFocusableInTouchMode(true);
                rememberInput.setCompoundDrawablesWithIntrinsicBounds(DrawablePen, null, drawable, null);
                rememberInput.enable(true);
                rememberInput.setHint("Alias");
                rememberInput.requestFocus();
            }

        }

        @Override
        public void onRightItemClickListener() {
            // The right icon shows the remember explanation; accept only closes it.
            VisaNetDialogBuilder.get(ZenroRenAuthorizationActivity.this).setTitleCenter(getString(R.string.title_remember_info)).setMessage(getString(R.string.msg_remember_info)).setPositiveListener(getString(R.string.btn_accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        }
    };

    /**
     * Recurrence limit sent with recurrent transactions. It starts at 0, takes the parameter value
     * in evaluateRecurrenceMaxAmount (-1 stays -1), and is recomputed by amountLimit just before
     * each recurrent payment.
     */
    double MAX_AMOUNT = 0;
    /**
     * The left icon toggles the editable limit. Enabling prefills MAX_AMOUNT in Double form, so
     * 1500 shows "1500.0", but -1 or lower leaves the field empty. Disabling clears the field, so
     * amountLimit then uses the parameter value.
     */
    private ZenroRenCustomOnTouchListener.DrawableClickListener onClickInfoMaxAmount = new ZenroRenCustomOnTouchListener.DrawableClickListener() {
        @Override
        public void onLeftItemClickListener() {
            Drawable DrawablePen = getContext().getResources().getDrawable(R.drawable.ic_pen);
            Drawable DrawableClose = getContext().getResources().getDrawable(R.drawable.ic_close);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_info);
            if (amountLimitInput.isEnable()) {
                amountLimitInput.setFocusable(false);
                amountLimitInput.setFocusableInTouchMode(false);
                amountLimitInput.setCompoundDrawablesWithIntrinsicBounds(DrawableClose, null, drawable, null);
                amountLimitInput.enable(false);
                amountLimitInput.setText("");
                amountLimitInput.setHint(getString(R.string.hint_amount_limit));

            } else {
                amountLimitInput.setFocusable(true);
                amountLimitInput.setFocusableInTouchMode(true);
                amountLimitInput.setCompoundDrawablesWithIntrinsicBounds(DrawablePen, null, drawable, null);
                amountLimitInput.enable(true);

                if (MAX_AMOUNT > -1) {
                    amountLimitInput.setText(MAX_AMOUNT + "");
                    amountLimitInput.requestFocus();
                } else {
                    amountLimitInput.setText("");
                    amountLimitInput.requestFocus();
                }


            }

        }

        @Override
        public void onRightItemClickListener() {
            // The right icon only explains the maximum amount; the dialog's button closes it.
            VisaNetDialogBuilder.get(ZenroRenAuthorizationActivity.this).setMessage(getString(R.string.msg_max_amount_info)).setPositiveListener(getString(R.string.btn_accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        }
    };


    /**
     * Only the right icon does anything: it opens the recurrence-amount explanation.
     */
    private ZenroRenCustomOnTouchListener.DrawableClickListener onClickRecurrenceAmountInfo = new ZenroRenCustomOnTouchListener.DrawableClickListener() {
        @Override
        public void onRightItemClickListener() {
            VisaNetDialogBuilder.get(ZenroRenAuthorizationActivity.this).setTitle(getString(R.string.title_recurrence_amount)).setMessage(getString(R.string.msg_recurrence_amount)).setPositiveListener(getString(R.string.btn_accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }

        @Override
        public void onLeftItemClickListener() {

        }
    };


    /**
     * Only the right icon does anything: a dialog with the CVV image and text, shared by all four
     * CVV fields.
     */
    private ZenroRenCustomOnTouchListener.DrawableClickListener onClickCvvInfo = new ZenroRenCustomOnTouchListener.DrawableClickListener() {
        @Override
        public void onRightItemClickListener() {
            VisaNetDialogBuilder.get(ZenroRenAuthorizationActivity.this).setTitleCenter("CVV").setMessage(getString(R.string.msg_cvv_info)).setImageView(R.drawable.img_cvv).setPositiveListener(getString(R.string.btn_accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        }

        @Override
        public void onLeftItemClickListener() {

        }
    };

    //RECURRENCE INITIAL
    private ZenroRenCustomOnTouchListener.DrawableClickListener onClickInitialAmountInfo = new ZenroRenCustomOnTouchListener.DrawableClickListener() {
        @Override
        public void onRightItemClickListener() {
            VisaNetDialogBuilder.get(ZenroRenAuthorizationActivity.this).setMessage(getString(R.string.msg_initial_amount_info)).setPositiveListener(getString(R.string.btn_accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }

        @Override
        public void onLeftItemClickListener() {
        }
    };


    //RECURRENCE INITIAL
    private ZenroRenCustomOnTouchListener.DrawableClickListener onClickInitialRecurrenceAmountInfo = new ZenroRenCustomOnTouchListener.DrawableClickListener() {
        @Override
        public void onRightItemClickListener() {
            VisaNetDialogBuilder.get(ZenroRenAuthorizationActivity.this).setMessage(getString(R.string.msg_initial_recurrence_amount_info)).setPositiveListener(getString(R.string.btn_accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }

        @Override
        public void onLeftItemClickListener() {

        }
    };


    /**
     * Writes the chosen menu_month title into the month field. validateExpiryMonth checks that
     * text and getExpiryDate joins it with the year.
     */
    private View.OnClickListener onClickDateInputMM = view -> {
        PopupMenu popup = new PopupMenu(ZenroRenAuthorizationActivity.this, view);
        popup.getMenuInflater().inflate(R.menu.menu_month, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            dateInputMM.setText(item.getTitle());
            return true;
        });
        popup.show();
    };

    /**
     * Writes the chosen menu_year title into the year field, which validateExpiryYear expects to
     * be two characters.
     */
    private View.OnClickListener onClickDateInputYY = view -> {
        PopupMenu popup = new PopupMenu(ZenroRenAuthorizationActivity.this, view);
        popup.getMenuInflater().inflate(R.menu.menu_year, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            dateInputYY.setText(item.getTitle());
            return true;
        });
        popup.show();
    };

    /**
     * Reads the pay text before switching, swaps the button and margin wording, moves both message
     * texts to the chosen language, and finally reloads the resource texts. Only texts change;
     * rowMessage and rowMessage2 keep their visibility, and a missing text gives an empty message.
     */
    private View.OnClickListener onClickLanguageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            String textPay = payButton.getText().toString().trim();
            VisaNetLog.log(textPay);
            if (id == R.id.txt_esp) {

                languageEsp(textPay);

                if (messages != null) {
                    String text_infocard = "";
                    if (messages.getEs() != null) {
                        text_infocard = messages.getEs();
                    }

                    Spanned spannedInfocard = VisaNetUIHelper.fromHtml(text_infocard);
                    tvMessage.setText(spannedInfocard);
                }
                if (messagesSecurity != null) {

                    Spanned spannedInfocard = VisaNetUIHelper.fromHtml(messagesSecurity.getMessageSpanish());
                    tvMessage2.setText(spannedInfocard);
                }
            } else if (id == R.id.txt_eng) {

                languageEng(textPay);

                if (messages != null) {
                    String text_infocard = "";
                    if (messages.getEn() != null) {
                        text_infocard = messages.getEn();
                    }

                    Spanned spannedInfocard = VisaNetUIHelper.fromHtml(text_infocard);
                    tvMessage.setText(spannedInfocard);
                }
                if (messagesSecurity != null) {

                    Spanned spannedInfocard = VisaNetUIHelper.fromHtml(messagesSecurity.getMessageEnglish());
                    tvMessage2.setText(spannedInfocard);
                }

            }

            refreshViewLanguage();
        }
    };

    /**
     * Clears the stored-card selection, so payNewOrStoredCard takes the new-card path. It then
     * slides the stored-card form down and fades it, hiding it when the animation ends. The manual
     * rows return according to the merchant flags, and labels return only for custom input labels.
     */
    private View.OnClickListener onClickAddCardListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardTokenizationSelected = null;
            formTokenization.animate().translationY(view.getHeight()).alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    formTokenization.setVisibility(View.GONE);

                }
            });
            tvMsgSecurity.setVisibility(View.VISIBLE);
            rowCard.setVisibility(View.VISIBLE);
            rowDateCVV.setVisibility(View.VISIBLE);
            rowEmail.setVisibility(View.VISIBLE);
            // Installments stay hidden until the new card's BIN query answers.
            rowInstallments.setVisibility(View.GONE);

            if (presenter.getMerchant().isShowFirstNameLastNameEnabled()) {
                rowNameLastname.setVisibility(View.VISIBLE);
            } else {
                rowNameLastname.setVisibility(View.GONE);
            }

            if (presenter.getMerchant().isTokenizationEnabled()) {
                rowRemember.setVisibility(View.VISIBLE);
            } else {
                rowRemember.setVisibility(View.GONE);
            }

            if (presenter.getCustom() != null && presenter.getCustom().isInputCustom() && presenter.getCustom().isInputLabel()) {
                rowLabelCard.setVisibility(View.VISIBLE);
                rowLabelDateCVV.setVisibility(View.VISIBLE);
                rowLabelEmail.setVisibility(View.VISIBLE);
                if (rowNameLastname.getVisibility() == View.VISIBLE) {
                    rowLabelNameLastname.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Checks the phone first and then the code; each shows its own error. Only when both pass does
     * it set isFromYape and send the phone and code, with empty strings and zeros for the card
     * arguments.
     */
    private OnSingleClickListener onClickPayYapeListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (evaluatePhone()) {
                if (evaluateCode()) {
                    isFromYape = true;
                    presenter.actionCreateTransactionYape(
                            null,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",

                            0d, 0,

                            yape_phone_vi.getText().toString(),
                            yape_approval_vi.getText().toString());
                }

            }

        }
    };

    /**
     * Collects the cardholder data, installment count and expiry, then branches. payButton becomes
     * unclickable only after validation passes, and the callbacks that set a result make it
     * clickable again.
     */
    private OnSingleClickListener onClickPayListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            String dateComplete = dateInput.getText().toString();
            String name = getCardholderName();
            String lastName = getCardholderLastName();
            String email = getCardholderEmail();

            // evaluateInstallments and getExpiryDate run before validation. getExpiryDate may also
            // switch the view to the date combo fields.
            int installment = evaluateInstallments();
            String complete = getExpiryDate(dateComplete);


            // Recurrent payments send the phone and MAX_AMOUNT. They skip the stored-card path and
            // the MCC check of payNewOrStoredCard.
            if (ZenroRenParameters.getRecurrence(getContext())) {
                // The limit is refreshed before validation, so MAX_AMOUNT matches what the field
                // holds when the transaction is created.
                if (amountLimitInput.isShown()) {
                    amountLimit();
                }

                if (validation()) {

                    payButton.setClickable(false);

                    // Unlike the other card calls, this passes the phone text and MAX_AMOUNT; the
                    // alias argument stays empty.
                    presenter.actionCreateTransaction(
                            null,
                            cardInput.getText().toString(),
                            complete,
                            cvvInput.getText().toString(),
                            name,
                            lastName,
                            email,
                            "",
                            countryInput.getText().toString(),
                            cityInput.getText().toString(),
                            phoneInput.getText().toString(),
                            MAX_AMOUNT, installment);
                }
            } else {


                payNewOrStoredCard(name, lastName, email, complete, "", installment);
            }
        }


        // An enabled field uses its text without commas, so "1,200.50" becomes 1200.5, and an
        // empty field gives -1. A disabled field, or text that does not parse, uses the recurrence
        // maximum from the parameters.
        public void amountLimit() {
            try {
                String limitMaxAmount = amountLimitInput.getText().toString().trim();
                if (amountLimitInput.isEnable()) {
                    if (!limitMaxAmount.equals(""))
                        MAX_AMOUNT = Double.parseDouble(limitMaxAmount.replace(",", ""));
                    else MAX_AMOUNT = -1;
                } else {
                    String parameters = String.valueOf(ZenroRenParameters.getRecurrenceMaxAmount(getContext())).replace(",", "");
                    MAX_AMOUNT = Double.parseDouble(parameters);
                }

            } catch (Exception ex) {
                String parameters = String.valueOf(ZenroRenParameters.getRecurrenceMaxAmount(getContext())).replace(",", "");
                MAX_AMOUNT = Double.parseDouble(parameters);
            }

        }

        public String getCardholderName() {
            String name = "";
            // Hidden fields fall back to the registered values set by the caller; getCardholderLastName and
            // getCardholderEmail follow the same rule.
            if (nameInput.isShown()) {
                name = nameInput.getText().toString();
            } else {
                name = ZenroRenParameters.getRegisterName(getContext());
            }
            return name;
        }

        public String getCardholderLastName() {
            String lastName = "";
            if (lastNameInput.isShown()) {
                lastName = lastNameInput.getText().toString();
            } else {
                lastName = ZenroRenParameters.getRegisterLastname(getContext());
            }
            return lastName;
        }

        public String getCardholderEmail() {
            String email = "";
            if (emailInput.isShown()) {
                email = emailInput.getText().toString();
            } else {
                email = ZenroRenParameters.getRegisterEmail(getContext());
            }
            return email;
        }

        // Returns dateInput's MM/YY text. With the custom date combo, it joins the two popup
        // values instead, so "07" and "29" become "07/29".
        public String getExpiryDate(String complete) {
            String result = complete;
            if (presenter.getCustom() != null) {
                if (presenter.getCustom().isInputCustom()) {
                    if (presenter.getCustom().isInputDateCombo()) {
                        dateInput.setVisibility(View.GONE);
                        dateInputMM.setVisibility(View.VISIBLE);
                        dateInputYY.setVisibility(View.VISIBLE);
                        result = dateInputMM.getText().toString() + "/" + dateInputYY.getText().toString();
                    }
                }
            }

            return result;
        }

        // A selected stored card is paid with its token object, an empty expiry and an empty phone
        // once validation passes; that path skips the MCC check. A new card must pass validation
        // and evaluateMccRestriction. Its alias is the remember text when enabled, else email_me,
        // which onClickPayListener passes as "".
        public void payNewOrStoredCard(String name, String lastName, String email, String complete, String email_me, int installment) {
            String cvv = getShownCvv();
            if (cardTokenizationSelected != null && validation()) {
                payButton.setClickable(false);

                presenter.actionCreateTransaction(cardTokenizationSelected, cardInput.getText().toString(), "", cvv, name, lastName, email, email_me, countryInput.getText().toString(), cityInput.getText().toString(), "", 0, installment);
                return;
            }
            String shownCvv = getShownCvv();
            // When remember is disabled, the alias argument is email_me, which here is always "".
            String alias = rememberInput.isEnable() ? rememberInput.getText().toString() : email_me;
            if (validation()) {
                if (evaluateMccRestriction()) {
                    payButton.setClickable(false);

                    presenter.actionCreateTransaction(
                            null,
                            cardInput.getText().toString(), complete,
                            shownCvv,
                            name,
                            lastName,
                            email,
                            alias,
                            countryInput.getText().toString(), cityInput.getText().toString(),
                            "", 0, installment);
                }
            }
        }


        // Returns the text of the first shown CVV field, checking the new-card field and then the
        // three stored-card fields in that order. When none is shown, as with CALLCENTER, it
        // returns "".
        public String getShownCvv() {
            String cvv = "";
            if (cvvInput.isShown()) {
                cvv = cvvInput.getText().toString();
            } else if (cvvInput1.isShown()) {
                cvv = cvvInput1.getText().toString();
            } else if (cvvInput2.isShown()) {
                cvv = cvvInput2.getText().toString();
            } else if (cvvInput3.isShown()) {
                cvv = cvvInput3.getText().toString();
            }
            return cvv;
        }

        // Converts the chosen title through VisaNetUIHelper.menuInstallment and Integer.parseInt.
        // A hidden field, or any failure to parse, gives 0.
        public int evaluateInstallments() {
            int installment = 0;

            if (installmentInput.isShown()) {
                try {
                    String text = VisaNetUIHelper.menuInstallment(installmentInput.getText().toString());
                    installment = Integer.parseInt(text);


                } catch (Exception ex) {
                    VisaNetLog.log(ex.getMessage());
                }
            }

            return installment;
        }

    };


    /**
     * Sends the cash payment using its own e-mail field only. The card form fields are not
     * validated on this path.
     */
    private View.OnClickListener onClickPayPagoefectivoListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            String email = emailPagoEfectivoInput.getText().toString();

            if (!email.isEmpty() && VisaNetUIHelper.isValidEmail(email)) {
                emailPagoEfectivoInput.showError(false);
                presenter.actionPayPagoEfectivo(email);
            } else {
                emailPagoEfectivoInput.showError(true, vibrator, 200);
            }
        }
    };

    /**
     * Editing s inside afterTextChanged calls the watcher again, so the last character keeps being
     * removed until the text is valid or empty. Pasting text with a rejected fourth character
     * therefore leaves only the first three characters.
     */
    TextWatcher onChangeNameInputText = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {

            if (!VisaNetUIHelper.isValidName(s.toString().trim()) && s.length() > 0) {
                s.delete(s.length() - 1, s.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }
    };

    /**
     * On every card-field change it first resets the CVV limit to 3 and the card limit to 19. The
     * prefix then sets the brand icon, may raise the limits, checks Luhn at full length and may
     * query the conversion. Prefixes other than 4 need a multi-brand merchant. Afterwards it
     * clears messages on empty text, hides extras below six digits, queries the BIN and adds
     * dashes.
     */
    TextWatcher onChangeCardInputText = new TextWatcher() {

        // Holds the group separator '-'. validateCardNumber, validateCvv and the other readers strip it
        // with replace("-", "").
        private static final char space = '-';

        @Override
        public void afterTextChanged(Editable s) {
            Drawable drawableCard = getContext().getResources().getDrawable(R.drawable.ic_card);
            Drawable drawableVisa = getContext().getResources().getDrawable(R.drawable.ic_visa);
            Drawable drawableMastercard = getContext().getResources().getDrawable(R.drawable.ic_mastercard);
            Drawable drawableAmex = getContext().getResources().getDrawable(R.drawable.ic_amex);
            Drawable drawableDiners = getContext().getResources().getDrawable(R.drawable.ic_diners);
            Drawable drawableUnionpay = getContext().getResources().getDrawable(R.drawable.ic_unionpay);
            setMaxLengthInput(cvvInput, 3);
            // 19 characters hold 16 digits plus 3 dashes.
            setMaxLengthInput(cardInput, 19);
            setKeyDigits(cvvInput, getString(R.string.cvv_digits));


            String text = s.toString();
            String cardNumber = text.replace("-", "");
            // Prefix 4 is handled for every merchant. hideFintrax runs on each change, so any
            // accepted conversion is dropped while this number is edited.
            if (s.length() > 0 && s.toString().startsWith("4")) {

                cardInput.setCompoundDrawablesWithIntrinsicBounds(drawableCard, null, drawableVisa, null);
                hideFintrax();


                // At 16 digits, evaluateMccRestrictionMsg also updates the inline restriction
                // message. A failed Luhn check is marked only when that method returns true. When
                // it returns false (no BIN response yet, or a restricted type), the else branch
                // runs and queries the conversion if intallments is false.
                if (cardNumber.length() == 16) {

                    boolean isValidate = VisaNetUIHelper.luhnCheck(cardNumber);
                    boolean mcc_restriction = evaluateMccRestrictionMsg();

                    if (!isValidate && mcc_restriction) {
                        cardInput.showError(true, vibrator, 200);
                        cardInput.setError(null);
                    } else {
                        if (!intallments) {
                            // Sends the first six digits and the digits from index 12 on, which
                            // are the last four of a 16-digit number. "4111111111111111" gives
                            // "411111" and "1111"; the second value goes into the lastDigits
                            // parameter.
                            String bin = cardNumber.substring(0, 6);
                            String lastDigits = cardNumber.substring(12);
                            presenter.actionQueryBinCurrencyConversion(bin, lastDigits);
                        }
                    }
                } else {
                    cardInput.showError(false);
                    cardInput.setError(null);
                }
            } else if (presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("2") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("5")) {
                cardInput.setCompoundDrawablesWithIntrinsicBounds(drawableCard, null, drawableMastercard, null);

                hideFintrax();
                if (cardNumber.length() == 16) {

                    boolean isValidate = VisaNetUIHelper.luhnCheck(cardNumber);
                    if (isValidate) {
                        if (!intallments) {
                            String bin = cardNumber.substring(0, 6);
                            String lastDigits = cardNumber.substring(12);
                            presenter.actionQueryBinCurrencyConversion(bin, lastDigits);
                        }
                    } else {

                        cardInput.showError(true, vibrator, 200);
                        cardInput.setError(null);

                    }
                } else {
                    cardInput.showError(false);
                    cardInput.setError(null);
                }
            } else if (presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("3")) {
                cardInput.setCompoundDrawablesWithIntrinsicBounds(drawableCard, null, drawableDiners, null);
                setMaxLengthInput(cardInput, 17);
                checkDinersNumber(cardNumber);

                if (s.length() > 0 && (s.toString().startsWith("34") || s.toString().startsWith("37"))) {
                    cardInput.setCompoundDrawablesWithIntrinsicBounds(drawableCard, null, drawableAmex, null);
                    setMaxLengthInput(cvvInput, 4);
                    setMaxLengthInput(cardInput, 18);
                    setKeyDigits(cvvInput, getString(R.string.cvv_digits));
                    //validate
                    if (cardNumber.length() == 15) {
                        boolean isValidate = VisaNetUIHelper.luhnCheck(cardNumber);
                        if (!isValidate) {
                            cardInput.showError(true, vibrator, 200);
                            cardInput.setError(null);
                        }
                    } else {
                        cardInput.showError(false);
                        cardInput.setError(null);
                    }

                }
            } else if (presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("60") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("62") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("68") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("69") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("81") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("90") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("91") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("94") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("95") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("96") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("98") || presenter.getMerchant().isMultimarca() && s.length() > 0 && s.toString().startsWith("99")) {
                cardInput.setCompoundDrawablesWithIntrinsicBounds(drawableCard, null, drawableUnionpay, null);
                setMaxLengthInput(cvvInput, 4);
                setMaxLengthInput(cardInput, 23);
                setKeyDigits(cvvInput, getString(R.string.cvv_digits));

                //validate
                if (cardNumber.length() == 13 || cardNumber.length() == 16 || cardNumber.length() == 19) {
                    boolean isValidate = VisaNetUIHelper.luhnCheck(cardNumber);
                    if (!isValidate) {
                        cardInput.showError(true, vibrator, 200);
                        cardInput.setError(null);
                    }
                } else {
                    cardInput.showError(false);
                    cardInput.setError(null);
                }
            }

            // An empty field forgets both message sets and hides their rows, so the language
            // listener has nothing left to translate.
            if (s.length() == 0) {
                messages = null;
                messagesSecurity = null;

                rowMessage.setVisibility(View.GONE);
                tvMessage.setText("");
                rowMessage2.setVisibility(View.GONE);
                tvMessage2.setText("");
            }

            // These helpers receive the dash-free number taken before insertDashes edits s. That
            // edit calls this watcher again with the new text.
            hideComplementUnderSixDigits(cardNumber);
            evaluateQueryBin(cardNumber);
            insertDashes(s);
            resetCardIconWhenEmpty(s);

        }

        // Runs Luhn at exactly 14 digits; any other length clears the mark.
        public void checkDinersNumber(String cardNumber) {
            if (cardNumber.length() == 14) {
                boolean isValidate = VisaNetUIHelper.luhnCheck(cardNumber);
                if (!isValidate) {
                    cardInput.showError(true, vibrator, 200);
                    cardInput.setError(null);
                }
            } else {
                cardInput.showError(false);
                cardInput.setError(null);
            }
        }

        public void hideComplementUnderSixDigits(String cardNumber) {
            if (cardNumber.length() < 6) {
                hideCardComplement();
            }
        }

        // Inserta un guion cada cuatro digitos
        public void insertDashes(Editable s) {
            // Acts only when the length is a multiple of 5, that is 5, 10, 15 or 20. A dash typed
            // there is deleted. A digit there gets a dash before it while the text has at most 4
            // groups, so "41111" becomes "4111-1". Backspacing "4111-1" leaves "4111-", which ends
            // with a dash, so the dash goes too and "4111" remains.
            if (s.length() > 0 && (s.length() % 5 == 0)) {
                char c = s.charAt(s.length() - 1);
                if (space == c) {
                    s.delete(s.length() - 1, s.length());
                }

                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 4) {
                    s.insert(s.length() - 1, String.valueOf(space));
                }
            }
        }

        // An emptied field shows only the generic card icon and hides the country and installment
        // rows.
        public void resetCardIconWhenEmpty(Editable s) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_card);
            if (s.toString().equals("")) {
                cardInput.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                hideCardComplement();

            }
        }

        // Queries with the first 8 digits when exactly 8 or 16 digits are present.
        // "4111111111111111" sends "41111111" once at 8 digits and again at 16.
        public void evaluateQueryBin(String card) {
            if (card.length() == 8 || card.length() == 16) {
                String bin = card.substring(0, 8);
                presenter.actionQueryBin(bin);
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

    };

    /**
     * Hides installments before each selection. The chosen card's installments return only when
     * both the card and the merchant allow them.
     */
    private View.OnClickListener onClickRadioListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            long id = view.getId();

            rowInstallments.setVisibility(View.GONE);


            if (id == R.id.card_radio1) {
                selectStoredCard1();
            } else if (id == R.id.card_radio2) {
                selectStoredCard2();

            } else if (id == R.id.card_radio3) {
                selectStoredCard3();
            }

        }

        // Points the selection at card 1, unchecks the other radios and enables only the first
        // trash icon. The trash listener acts only for the checked radio.
        public void selectStoredCard1() {
            cardTokenizationSelected = cardTokenization1;
            cardRadio2.setChecked(false);
            cardRadio3.setChecked(false);
            cardTrash1.setImageResource(R.drawable.ic_trash_enabled);
            cardTrash2.setImageResource(R.drawable.ic_trash_disabled);
            cardTrash3.setImageResource(R.drawable.ic_trash_disabled);
            if (cardTokenization1.isHasInstallments()) {
                if (presenter.getMerchant().isInstallments()) {
                    rowInstallments.setVisibility(View.VISIBLE);
                    presenter.actionQueryBin(cardTokenization1.getBin() + "");
                }
            }
        }

        // Selecting card 2 also hides all three stored-card CVV rows, so validateStoredCardCvv1 to
        // 3 skip and getShownCvv reads cvvInput if shown, else "".
        public void selectStoredCard2() {
            cardTokenizationSelected = cardTokenization2;
            cardRadio1.setChecked(false);
            cardRadio3.setChecked(false);
            cardTrash1.setImageResource(R.drawable.ic_trash_disabled);
            cardTrash2.setImageResource(R.drawable.ic_trash_enabled);
            cardTrash3.setImageResource(R.drawable.ic_trash_disabled);


            rowCardCVV1.setVisibility(View.GONE);
            rowCardCVV2.setVisibility(View.GONE);
            rowCardCVV3.setVisibility(View.GONE);
            if (cardTokenization2.isHasInstallments()) {
                if (presenter.getMerchant().isInstallments()) {
                    rowInstallments.setVisibility(View.VISIBLE);
                    presenter.actionQueryBin(cardTokenization2.getBin() + "");
                }
            }
        }

        // Same as card 2 for the third slot: the CVV rows are hidden and only the third trash icon
        // is enabled.
        public void selectStoredCard3() {
            cardTokenizationSelected = cardTokenization3;
            cardRadio1.setChecked(false);
            cardRadio2.setChecked(false);
            cardTrash1.setImageResource(R.drawable.ic_trash_disabled);
            cardTrash2.setImageResource(R.drawable.ic_trash_disabled);
            cardTrash3.setImageResource(R.drawable.ic_trash_enabled);

            rowCardCVV1.setVisibility(View.GONE);
            rowCardCVV2.setVisibility(View.GONE);
            rowCardCVV3.setVisibility(View.GONE);
            if (cardTokenization3.isHasInstallments()) {
                if (presenter.getMerchant().isInstallments()) {

                    rowInstallments.setVisibility(View.VISIBLE);

                    presenter.actionQueryBin(cardTokenization3.getBin() + "");
                }
            }

        }


    };


    /**
     * Option 1 accepts the conversion, and the pay buttons show the converted code and amount.
     * Option 2 sets accepted to false but still keeps the object in currencyConversion, and the
     * buttons show the merchant amount.
     */
    private View.OnClickListener onClickRadioFintraxListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == fintraxBuy1) {
                selectFintraxOption1();
            } else if (view == fintraxBuy2) {
                selectFintraxOption2();
            }
        }


        public void selectFintraxOption1() {
            VisaNetLog.log("Fintrax -> onclick");
            String language = Locale.getDefault().getLanguage();
            String text = "";
            String subscribeText = "";
            boolean accepted = true;

            Drawable backRadioSelect = getResources().getDrawable(R.drawable.bg_radio_selected);
            Drawable backRadioNotSelect = getResources().getDrawable(R.drawable.bg_radio_unselected);
            VisaNetLog.log("Fintrax -> buy 1");
            fintraxBuy1.setBackground(backRadioSelect);
            fintraxBuy2.setBackground(backRadioNotSelect);


            rbFintraxBuy1.setChecked(true);
            rbFintraxBuy2.setChecked(false);


            // currencyConversionTemp is set only in onCurrencyConversionSuccess, which is also the
            // only place that shows these options.
            currencyConversionTemp.setAccepted(accepted);

            currencyConversion = currencyConversionTemp;


            // A language other than es or en leaves the label part empty, so the button shows only
            // the currency and amount.
            if (language.equals("es")) {
                text = payButtonEs;
                subscribeText = subscribeButtonEs;
            } else if (language.equals("en")) {
                text = payButtonEn;
                subscribeText = subscribeButtonEn;
            }
            String button = String.format(Locale.US, "%s %s %,.2f", text, currencyConversion.getCurrencyCodeAlpha(), currencyConversion.getAmount());
            if (presenter.getMerchant().isRecurrencyEnabled() && ZenroRenParameters.getRecurrence(getContext())) {
                button = subscribeText;
            }


            payButton.setText(button);
            payPagoefectivoButton.setText(button);

        }

        public void selectFintraxOption2() {
            VisaNetLog.log("Fintrax -> buy 2");
            VisaNetLog.log("Fintrax -> onclick");
            String language = Locale.getDefault().getLanguage();
            String text = "";
            String subscribeText = "";
            boolean accepted = false;

            Drawable backRadioSelect = getResources().getDrawable(R.drawable.bg_radio_selected);
            Drawable backRadioNotSelect = getResources().getDrawable(R.drawable.bg_radio_unselected);
            fintraxBuy1.setBackground(backRadioNotSelect);
            fintraxBuy2.setBackground(backRadioSelect);

            rbFintraxBuy1.setChecked(false);
            rbFintraxBuy2.setChecked(true);


            currencyConversionTemp.setAccepted(accepted);

            currencyConversion = currencyConversionTemp;


            if (language.equals("es")) {
                text = payButtonEs;
                subscribeText = subscribeButtonEs;
            } else if (language.equals("en")) {
                text = payButtonEn;
                subscribeText = subscribeButtonEn;
            }
            // The symbol "S/" is written as the code "PEN", and other symbols are shown as they
            // are, e.g. "S/" with 100 gives the label, "PEN" and "100.00".
            String currency = presenter.getMerchant().getCurrencySymbol().equalsIgnoreCase("S/") ? "PEN" : presenter.getMerchant().getCurrencySymbol();
            String button = String.format(Locale.US, "%s %s %,.2f", text, currency, presenter.getAmount());
            if (presenter.getMerchant().isRecurrencyEnabled() && ZenroRenParameters.getRecurrence(getContext())) {
                button = subscribeText;
            }


            payButton.setText(button);
            payPagoefectivoButton.setText(button);

        }

    };

    /**
     * A trash icon does nothing unless its radio is checked, so a card must be selected before it
     * can be deleted. The confirm helpers also skip slots that hold no card.
     */
    private View.OnClickListener onClickTrashListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            long id = view.getId();
            if (id == R.id.card_trash1) {
                if (cardRadio1.isChecked()) {
                    confirmDeleteStoredCard1();
                }
            } else if (id == R.id.card_trash2) {
                if (cardRadio2.isChecked()) {
                    confirmDeleteStoredCard2();
                }

            } else if (id == R.id.card_trash3) {
                if (cardRadio3.isChecked()) {
                    confirmDeleteStoredCard3();
                }
            }

        }

        public void confirmDeleteStoredCard1() {
            if (cardTokenization1 != null) {
                trashDeleteAlert(cardTokenization1, 1);
            }
        }

        public void confirmDeleteStoredCard2() {
            if (cardTokenization2 != null) {
                trashDeleteAlert(cardTokenization2, 2);
            }
        }

        public void confirmDeleteStoredCard3() {
            if (cardTokenization3 != null) {
                trashDeleteAlert(cardTokenization3, 3);
            }
        }

    };

}
