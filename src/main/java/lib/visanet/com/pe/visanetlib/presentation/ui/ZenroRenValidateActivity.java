/*
 * Android screen that collects card number, expiry and CVV and hands the outcome back to whoever
 * launched it for a result. A caller starts it through one of the static startZenroRen methods,
 * which put the amount and an optional customization object in the intent. onActivityCreated
 * creates the presenter and passes those extras to it, and the other callbacks and listeners then
 * use that presenter, so it must exist before any of them runs. After a session token is created
 * and stored, the presenter loads merchant data and calls back into onActivityReady; the register
 * button runs the field checks and sends the card data to the presenter. The result returns as
 * RESULT_OK with a JSON authorization under "keySuccess", or as RESULT_CANCELED with a message
 * under "keyError".
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import com.quadevio.miclaro.R;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;


import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;
import lib.visanet.com.pe.visanetlib.presentation.presenter.ZenroRenValidateActivityPresenter;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;
import lib.visanet.com.pe.visanetlib.util.custom.ZenroRenDateCardFormatWatcher;
import zenroren.gateway.SessionTokenService;

public class ZenroRenValidateActivity extends ZenroRenBaseActivity implements ZenroRenValidateActivityPresenter.View {

    TextView labelCard;
    TextView labelDate;
    TextView labelCVV;
    TextView labelName;
    TextView labelLastName;
    TextView labelDocumentType;
    TextView labelDocumentNumber;
    TextView labelPhone;
    TextView labelEmail;

    /**
     * Holds the card number as typed, including the spaces that cardTextWatcher inserts every four
     * digits.
     */
    EditText cardInput;
    /**
     * Expiry month and year are filled only from the popup menus in onClickDateInputMM and
     * onClickDateInputYY, never typed.
     */
    TextView dateInputMM;
    TextView dateInputYY;
    EditText cvvInput;

    /**
     * Combined expiry field that carries ZenroRenDateCardFormatWatcher and must hold exactly five
     * characters to pass validateExpiryDate.
     */
    VisaNetInputField dateInput;
    VisaNetInputField nameInput;
    VisaNetInputField lastNameInput;
    VisaNetInputField documentTypeInput;
    VisaNetInputField emailInput;
    VisaNetInputField documentNumberInput;
    VisaNetInputField phoneInput;

    Button registerButton;
    LinearLayout logoText;
    Toolbar toolbar;
    ImageView logo;


    LinearLayout logoTextFull;
    TableRow rowLogo;
    TextView logoYapeFull1;
    TextView logoYapeFull2;
    TextView logoYapeFull3;
    TextView logoYape1;
    TextView logoYape2;
    TextView logoYape3;


    /**
     * Created in onActivityCreated and used by every later callback and listener, including
     * onDestroy.
     */
    private ZenroRenValidateActivityPresenter presenter;

    /**
     * Builds an intent without a "custom" extra, so onActivityCreated reads null for it when the
     * fragment overload is used.
     */
    private static Intent buildIntent(Activity activity, double amount) {
        Intent intent = new Intent(activity, ZenroRenValidateActivity.class);
        intent.putExtra("amount", amount);
        return intent;
    }

    /**
     * Launches for a result with request code 58939, the same code the fragment overload uses, so
     * a caller handles both paths under one code.
     */
    public static void startZenroRen(Activity activity, double amount, VisaNetViewValidateCustom custom) {
        startActivityForResultWithAnimation(activity, buildIntent(activity, amount, custom), 58939);
    }

    /**
     * The customization object goes under "custom", the key onActivityCreated reads back with
     * getParcelableExtra.
     */
    private static Intent buildIntent(Activity activity, double amount, VisaNetViewValidateCustom custom) {
        Intent intent = new Intent(activity, ZenroRenValidateActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("custom", custom);
        return intent;
    }

    /**
     * Uses the fragment's host activity as the intent context, and passes no customization object.
     */
    public static void startZenroRen(Fragment fragment, double amount) {
        startActivityForResultWithAnimation(fragment, buildIntent(fragment.getActivity(), amount), 58939);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.validate_activity;
    }

    @Override
    public void onActivityCreated() {
        presenter = new ZenroRenValidateActivityPresenter(this);
        // Falls back to 0 when the intent carries no "amount" extra.
        presenter.setAmount(getIntent().getDoubleExtra("amount", 0));
        // The raw extra, which is null on the fragment path, goes through VisaNetUtil before it
        // reaches the presenter.
        presenter.setCustom(VisaNetUtil.instanceOfZenroRenViewValidateCustom(getIntent().getParcelableExtra("custom")));
    }

    @Override
    public void onFindViews() {

        logo = findViewById(R.id.logo);

        labelCard = findViewById(R.id.labelCard);
        labelDate = findViewById(R.id.labelDate);
        labelCVV = findViewById(R.id.labelCvv);
        labelName = findViewById(R.id.labelName);
        labelLastName = findViewById(R.id.labelLastName);
        labelDocumentType = findViewById(R.id.labelDocumentType);
        labelDocumentNumber = findViewById(R.id.labelDocumentNumber);
        labelPhone = findViewById(R.id.labelPhone);
        labelEmail = findViewById(R.id.labelEmail);


        cardInput = findViewById(R.id.cardInput);
        registerButton = findViewById(R.id.registerButton);
        documentTypeInput = findViewById(R.id.documentTypeInput);
        documentNumberInput = findViewById(R.id.documentNumberInput);
        dateInput = findViewById(R.id.dateInput);
        dateInputMM = findViewById(R.id.dateInputMM);
        dateInputYY = findViewById(R.id.dateInputYY);
        cvvInput = findViewById(R.id.cvvInput);

        nameInput = findViewById(R.id.nameInput);
        lastNameInput = findViewById(R.id.lastNameInput);
        emailInput = findViewById(R.id.emailInput);
        phoneInput = findViewById(R.id.phoneInput);


        rowLogo = findViewById(R.id.rowLogo);
        logoYapeFull1 = findViewById(R.id.logoYapeFull1);
        logoYapeFull2 = findViewById(R.id.logoYapeFull2);
        logoYapeFull3 = findViewById(R.id.logoYapeFull3);
        logoYape1 = findViewById(R.id.logoYape1);
        logoYape2 = findViewById(R.id.logoYape2);
        logoYape3 = findViewById(R.id.logoYape3);
        logoText = findViewById(R.id.logoText);
        logoTextFull = findViewById(R.id.logoTextFull);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, which is why getSupportActionBar is non-null on the
        // next lines; the title is blanked and the navigation arrow routes to onBackPressed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The date formatter runs on dateInput, while the register, document type and date pickers
        // get their click listeners here.
        dateInput.addTextChangedListener(new ZenroRenDateCardFormatWatcher());
        registerButton.setOnClickListener(onClickRegisterListener);
        documentTypeInput.setOnClickListener(onClickDocumentType);
        dateInputMM.setOnClickListener(onClickDateInputMM);
        dateInputYY.setOnClickListener(onClickDateInputYY);

        // Both watchers re-run the full validation on each edit and enable the register button
        // once it passes.
        cardInput.addTextChangedListener(cardTextWatcher);
        cvvInput.addTextChangedListener(cvvTextWatcher);
    }

    @Override
    public void onActivityReady(MerchantResponse merchantResponse) {
        // The merchant must be handed to the presenter before customView and validateAmount run,
        // since those two calls come after it in the same method.
        presenter.setMerchant(merchantResponse);
        presenter.customView();
        presenter.validateAmount();
    }

    @Override
    public void onActivityViewMerchant(MerchantResponse merchantResponse, Object custom) {
        ConfigurationViewMerchant(merchantResponse,  VisaNetUtil.instanceOfZenroRenViewValidateCustom(custom));
    }

    /**
     * Acts only when a customization object is present, and then it only logs the merchant
     * response; with no customization, nothing happens.
     */
    private void ConfigurationViewMerchant(MerchantResponse merchantResponse, VisaNetViewValidateCustom custom) {
        if (custom != null){
            VisaNetLog.log(merchantResponse.toString());
        }
    }

    @Override
    public void onGetJWTSuccess() {
        // The merchant configuration is read with a session token, which this flow creates first.
        SessionTokenRequest request = new SessionTokenRequest();
        request.setChannel(ZenroRenParameters.getChannel(getContext()));
        request.setAmount(ZenroRenParameters.getAmount(getContext()));
        request.setUserToken(ZenroRenParameters.getUserToken(getContext()));
        // Channel, amount and user token come from ZenroRenParameters and not from the intent's
        // "amount" extra; the progress indicator is shown before the call and hidden in both
        // callbacks.
        showProgressIndicator();
        new SessionTokenService(getContext()).createSessionToken(getContext(), request, new NiubizObjectResponseHandler<SessionTokenResponse>() {
            @Override
            public void onSuccess(SessionTokenResponse response) {
                hideProgressIndicator();
                // The session key is stored before merchant data is requested, in line with the
                // rule above that merchant configuration is read with a session token.
                ZenroRenStorage.saveSessionToken(getContext(), response.getSessionKey());
                presenter.actionGetMerchantData();
            }

            @Override
            public void onError(VisaNetError error) {
                hideProgressIndicator();
                // Qualified with the activity because the anonymous handler has its own
                // onError(VisaNetError); an unqualified call would resolve to the handler's method
                // and fail to compile with a String argument.
                ZenroRenValidateActivity.this.onError(error.getMessage());
            }
        });
    }

    @Override
    public void onError(String message) {
        // Failure path: RESULT_CANCELED carries the message under "keyError", and the screen
        // closes.
        Intent intent = new Intent();
        intent.putExtra("keyError", message);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onValidateSuccess(AuthorizationResponse response) {
        // The whole AuthorizationResponse is serialized with Gson, so the caller receives a JSON
        // string under "keySuccess" and must deserialize it.
        Gson gson = new Gson();
        String json = gson.toJson(response);
        Intent intent = new Intent();
        intent.putExtra("keySuccess", json);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending work when the screen is destroyed, so that nothing keeps
        // running for a screen that is gone.
        presenter.cancel();
    }

    /**
     * The && chain short-circuits, so checking stops at the first failing field and later fields
     * keep their previous error state; for example, an empty card number means no name or email
     * check runs. Each check passes automatically when its view is not shown.
     */
    private boolean validation() {
        return validateCardNumber() &&
                validateExpiryMonth() &&
                validateExpiryYear() &&
                validateExpiryDate() &&
                validateName() &&
                validateLastName() &&
                validateDocumentType() &&
                validateDocumentNumber() &&
                validatePhone()&&
                 validateEmail();
    }

    /**
     * Requires 19 characters, which is 16 digits plus the 3 spaces cardTextWatcher inserts, as in
     * 4111 1111 1111 1111, and then runs the Luhn check on the digits alone after stripping dashes
     * and spaces. On failure it sets no error itself and only clears the error on success.
     */
    private boolean validateCardNumber() {
        boolean isValid = true;
        if (cardInput.isShown()) {
            if (cardInput.getText().toString().isEmpty() || cardInput.length() != 15 + 4
                    || !VisaNetUIHelper.luhnCheck(cardInput.getText().toString().replace("-", "").replace(" ", ""))) {
                isValid = false;
            } else {
                cardInput.setError(null);
            }
        }
        return isValid;
    }

    private boolean validateExpiryMonth() {
        boolean isValid = true;
        if (dateInputMM.isShown()) {
            // Needs exactly two characters, such as a month title like 07 picked from the month
            // menu; an empty view fails on the first condition.
            if (dateInputMM.getText().toString().isEmpty() || dateInputMM.length() != 2) {
                isValid = false;
            } else {
                dateInputMM.setError(null);
            }
        }
        return isValid;
    }

    private boolean validateExpiryYear() {
        boolean isValid = true;
        if (dateInputYY.isShown()) {
            // Same two-character rule as the month, with the text coming from the year menu.
            if (dateInputYY.getText().toString().isEmpty() || dateInputYY.length() != 2) {
                isValid = false;
            } else {
                dateInputYY.setError(null);
            }
        }
        return isValid;
    }

    private boolean validateExpiryDate() {
        boolean isValid = true;
        if (dateInput.isShown()) {
            // Expects exactly five characters (2 + 3) after ZenroRenDateCardFormatWatcher has
            // formatted the input, and toggles the field's own error display either way.
            if (dateInput.getText().toString().isEmpty() || dateInput.length() != 2 + 3) {
                dateInput.showError(true);
                isValid = false;
            } else {
                dateInput.showError(false);
            }
        }
        return isValid;
    }

    private boolean validateName() {
        boolean isValid = true;
        if (nameInput.isShown()) {
            // Name, last name, document type, document number, phone and email are only checked
            // for being non-empty, with showError set or cleared to match.
            if (nameInput.getText().toString().isEmpty()) {
                nameInput.showError(true);
                isValid = false;
            } else {
                nameInput.showError(false);
            }
        }
        return isValid;
    }

    private boolean validateLastName() {
        boolean isValid = true;
        if (lastNameInput.isShown()) {
            if (lastNameInput.getText().toString().isEmpty()) {
                lastNameInput.showError(true);
                isValid = false;
            } else {
                lastNameInput.showError(false);
            }
        }
        return isValid;
    }

    private boolean validateDocumentType() {
        boolean isValid = true;
        if (documentTypeInput.isShown()) {
            // The text is set only by the onClickDocumentType popup, so this passes only after one
            // of its three known options has been picked.
            if (documentTypeInput.getText().toString().isEmpty()) {
                documentTypeInput.showError(true);
                isValid = false;
            } else {
                documentTypeInput.showError(false);
            }
        }
        return isValid;
    }

    private boolean validateDocumentNumber() {
        boolean isValid = true;
        if (documentNumberInput.isShown()) {
            if (documentNumberInput.getText().toString().isEmpty()) {
                documentNumberInput.showError(true);
                isValid = false;
            } else {
                documentNumberInput.showError(false);
            }
        }
        return isValid;
    }

    private boolean validatePhone() {
        boolean isValid = true;
        if (phoneInput.isShown()) {
            if (phoneInput.getText().toString().isEmpty()) {
                phoneInput.showError(true);
                isValid = false;
            }else{
                phoneInput.showError(false);
            }
        }
        return isValid;
    }

    private boolean validateEmail() {
        boolean isValid = true;
        if (emailInput.isShown()) {
            if (emailInput.getText().toString().isEmpty()) {
                emailInput.showError(true);
                isValid = false;
            }else{
                emailInput.showError(false);
            }
        }
        return isValid;
    }

    private View.OnClickListener onClickRegisterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Joins month and year with a slash, so 07 and 27 become 07/27; it is built on every
            // click but used only when validation passes. The card number is sent with its spaces.
            String date = dateInputMM.getText().toString()+"/"+dateInputYY.getText().toString();
            if (validation()){
                // Personal data comes from the values stored in ZenroRenParameters, not from the
                // name, email or document fields on this screen.
                presenter.actionValidate(cardInput.getText().toString(),
                        date,
                        cvvInput.getText().toString(),
                        ZenroRenParameters.getRegisterName(getContext()),
                        ZenroRenParameters.getRegisterLastname(getContext()),
                        ZenroRenParameters.getRegisterPhone(getContext()),
                        ZenroRenParameters.getRegisterEmail(getContext()),
                        ZenroRenParameters.getRegisterDocumentType(getContext()),
                        ZenroRenParameters.getRegisterDocumentId(getContext()));

            }


        }
    };

    private View.OnClickListener onClickDocumentType = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PopupMenu popupMenu = new PopupMenu(ZenroRenValidateActivity.this, view);
            popupMenu.getMenuInflater().inflate(R.menu.document_type_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    // The first two options copy the menu item's title into the field, while the
                    // CE option writes the fixed text C.E; any other item is consumed without
                    // changing the field.
                    if (item.getItemId() == R.id.documentTypeFirstOption) {
                        documentTypeInput.setText(item.getTitle());
                        return true;
                    }

                    if (item.getItemId() == R.id.documentTypeSecondOption) {
                        documentTypeInput.setText(item.getTitle());
                        return true;
                    }

                    if (item.getItemId() == R.id.documentTypeCeOption) {
                        documentTypeInput.setText("C.E");
                        return true;
                    }
                    return true;
                }
            });
            popupMenu.show();
        }
    };

    private View.OnClickListener onClickDateInputMM = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PopupMenu popupMenu = new PopupMenu(ZenroRenValidateActivity.this, view);
            popupMenu.getMenuInflater().inflate(R.menu.month_menu, popupMenu.getMenu());
            // A pick sets the month text, switches it to the selected color and clears any error
            // on the view.
            popupMenu.setOnMenuItemClickListener(item -> {
                dateInputMM.setText(item.getTitle());
                dateInputMM.setTextColor(getResources().getColor(R.color.selectedDateText));
                dateInputMM.setError(null);
                return true;
            });
            popupMenu.show();
            // show() does not wait for a pick, so this check sees the month as it was before the
            // menu opened; the pick itself does not re-run validation.
            if (validation()){
                registerButton.setEnabled(true);

            }
        }
    };

    private View.OnClickListener onClickDateInputYY = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PopupMenu popupMenu = new PopupMenu(ZenroRenValidateActivity.this, view);
            popupMenu.getMenuInflater().inflate(R.menu.year_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                dateInputYY.setText(item.getTitle());
                dateInputYY.setTextColor(getResources().getColor(R.color.selectedDateText));
                dateInputYY.setError(null);
                return true;
            });
            popupMenu.show();

            // As with the month, this runs when the menu opens, not after a year is chosen, and it
            // only ever enables the button.
            if (validation()){
                registerButton.setEnabled(true);

            }
        }
    };


    private TextWatcher cardTextWatcher = new TextWatcher() {

        // Separator inserted between groups of four digits.
        private static final char space = ' ';

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Editing the Editable here triggers this watcher again, and both helpers act only
            // when the length is a multiple of 5, which limits the nested passes.
            removeTrailingSpace(s);
            insertSpace(s);


            // Strips separators so the Luhn check runs only once exactly 16 digits are present;
            // shorter input gets no error from this watcher.
            String newText = s.toString().replace("-", "").replace(" ", "");
            if (newText.length() == 16){
                if (!VisaNetUIHelper.luhnCheck(newText)){
                    cardInput.setError("N\u00famero no valido");
                }
            }


            // Only enables the button; nothing in this watcher disables it when the input later
            // becomes invalid.
            if (validation()){
                registerButton.setEnabled(true);

            }
        }

        // Removes a space left at the end, so deleting the fifth digit of 4111 1 leaves 4111
        // rather than 4111 with a trailing space.
        public void removeTrailingSpace(Editable s) {
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);
                if (space == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
        }

        // Puts a space before a digit that lands at a length of 5, 10 or 15: typing 41111 becomes
        // 4111 1, and 4111 11111 becomes 4111 1111 1.
        public void insertSpace(Editable s) {
            if (s.length() > 0 && (s.length() % 5) == 0) {
                char c = s.charAt(s.length() - 1);
                // Only if its a digit where there should be a space we insert a space

                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                    s.insert(s.length() - 1, String.valueOf(space));
                }
            }
        }
    };


    private TextWatcher cvvTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any CVV edit re-runs the whole validation chain and enables the register button when
            // every shown field passes.
            if (validation()){
                registerButton.setEnabled(true);

            }
        }
    };
}
