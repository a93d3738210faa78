package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversion;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;

/**
 * The state the authorization screen shares between its steps: the views it finds in onFindViews,
 * the stored cards, the currency-conversion offer and the merchant's button texts.
 */
abstract class ZenroRenBaseAuthAActivity extends ZenroRenBaseActivity {

    VisaNetInputField amountLimitInput;
    VisaNetInputField cardInput;
    VisaNetInputField cityInput;
    VisaNetInputField countryInput;
    VisaNetInputField cvvInput;
    VisaNetInputField cvvInput1;
    VisaNetInputField cvvInput2;
    VisaNetInputField cvvInput3;
    VisaNetInputField dateInput;
    VisaNetInputField dateInputMM;
    VisaNetInputField dateInputYY;
    VisaNetInputField emailInput;
    VisaNetInputField emailPagoEfectivoInput;
    VisaNetInputField fixedInitialAmountInput;
    VisaNetInputField fixedInitialRecurrenceAmountInput;
    VisaNetInputField frequencyChargeInput;
    VisaNetInputField frequencyInput;
    VisaNetInputField installmentInput;
    VisaNetInputField lastNameInput;
    VisaNetInputField nameInput;
    VisaNetInputField phoneInput;
    VisaNetInputField recurrenceAmountInput;
    VisaNetInputField rememberInput;
    VisaNetInputField yape_approval_vi;
    VisaNetInputField yape_phone_vi;

    TextView addCard;
    TextView cardNumber1;
    TextView cardNumber2;
    TextView cardNumber3;
    TextView labelCountry;
    TextView labelEmail;
    TextView labelInstallments;
    TextView labelLastName;
    TextView labelPaySuscribe;
    TextView labelPhone;
    TextView label_payment_method;
    TextView label_pe_email_form2;
    TextView label_pe_question_form2;
    TextView label_pe_text2_form2;
    TextView label_pe_text3_form2;
    TextView label_pe_text4_form2;
    TextView label_yape_approval;
    TextView label_yape_info;
    TextView label_yape_phone;
    TextView logoText;
    TextView logoTextFull1;
    TextView logoTextFull2;
    TextView logoTextFull3;
    TextView tvFintrax1;
    TextView tvFintrax2;
    TextView tvFintrax3;
    TextView tvFintraxContent2;
    TextView tv_fintrax11;
    TextView tv_fintraxLegend;
    TextView txtClose;
    TextView txtEng;
    TextView txtEsp;

    Button payButton;
    Button payPagoefectivoButton;
    Button payYape;

    ImageView cardLogo1;
    ImageView cardLogo2;
    ImageView cardLogo3;
    ImageView cardTrash1;
    ImageView cardTrash2;
    ImageView cardTrash3;
    ImageView ivBrandAmex;
    ImageView ivBrandDinersclub;
    ImageView ivBrandMastercard;
    ImageView ivBrandPagoefectivoAmex;
    ImageView ivBrandPagoefectivoDinersclub;
    ImageView ivBrandPagoefectivoMastercard;
    ImageView ivBrandPagoefectivoUnionpay;
    ImageView ivBrandPagoefectivoVisa;
    ImageView ivBrandUnionpay;
    ImageView ivBrandVisa;
    ImageView ivLogoPci;

    RadioButton cardRadio1;
    RadioButton cardRadio2;
    RadioButton cardRadio3;
    RadioButton rbFintraxBuy1;
    RadioButton rbFintraxBuy2;
    RadioButton rb_payment_method_card;
    RadioButton rb_payment_method_cash;
    RadioButton rb_payment_method_yape_button;

    LinearLayout fintraxBuy1;
    LinearLayout fintraxBuy2;
    LinearLayout formTokenization;
    LinearLayout layout_form_payment_basic;
    LinearLayout layout_form_payment_pagoefectivo;
    LinearLayout layout_form_yape;
    LinearLayout logoTextFull;
    LinearLayout rb_payment_method_efective;
    LinearLayout rb_payment_method_yape;
    LinearLayout rowCard;
    LinearLayout rowCardCVV1;
    LinearLayout rowCardCVV2;
    LinearLayout rowCardCVV3;
    LinearLayout rowCardTokenization1;
    LinearLayout rowCardTokenization2;
    LinearLayout rowCardTokenization3;
    LinearLayout rowCountry;
    LinearLayout rowDateCVV;
    LinearLayout rowEmail;
    LinearLayout rowFintrax;
    LinearLayout rowFixed;
    LinearLayout rowFixedInitial1;
    LinearLayout rowFixedInitial2;
    LinearLayout rowInstallments;
    LinearLayout rowLabelCard;
    LinearLayout rowLabelCountry;
    LinearLayout rowLabelDateCVV;
    LinearLayout rowLabelEmail;
    LinearLayout rowLabelInstallments;
    LinearLayout rowLabelNameLastname;
    LinearLayout rowLabelPay;
    LinearLayout rowLabelPhone;
    LinearLayout rowLogo;
    LinearLayout rowMessage;
    LinearLayout rowMessage2;
    LinearLayout rowMultimarcaOff;
    LinearLayout rowMultimarcaOn;
    LinearLayout rowNameLastname;
    LinearLayout rowPayLimit;
    LinearLayout rowPhone;
    LinearLayout rowRemember;
    LinearLayout rowTokenization;
    LinearLayout row_payment_method;

    CardRetrieve cardTokenization1;
    CardRetrieve cardTokenization2;
    CardRetrieve cardTokenization3;
    CardRetrieve cardTokenizationSelected;

    CurrencyConversion currencyConversion;
    CurrencyConversion currencyConversionTemp;

    String payButtonEn;
    String payButtonEs;
    String subscribeButtonEn;
    String subscribeButtonEs;
}
