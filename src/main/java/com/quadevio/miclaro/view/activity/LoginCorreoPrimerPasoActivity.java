/*
 * Runs the first login step, where the user picks a document type from a list the presenter loads,
 * then types a document number and a password. onCreate binds the layout, wires listeners, reads
 * the launch extras and asks the presenter for document types; onDocumentTypesLoaded then fills
 * the spinner, and the text watchers enable the login button only once those types have arrived. A
 * click builds a "code|number" token and hands it to the presenter, which calls back through the
 * LoginView methods to navigate, retry or show errors. The document rules shared across these
 * steps live in minLength, selectedDocument and documentsLoaded, and the session mode lives in
 * isSessionFull and isLite.
 */
package com.quadevio.miclaro.view.activity;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quadevio.domain.bean.ListaDocumentos;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.features.ActivaChip;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ImageLoader;
import com.quadevio.miclaro.view.util.MaskUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import notifications.NotificationHelper;

import databinding.LoginActivityBinding;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import java.security.AccessController;
import java.util.List;
import java.util.Objects;

import injection.ActivityInjector;
import injection.DependencyGraph;

import modules.LoginComponentModule;
import modules.LoginModule;

import presenters.LoginPresenter;
import presenters.LoginRouter;
import presenters.SessionManager;

import contracts.LoginCallbacks;
import contracts.LoginView;

import dialogs.CorporateDialog;

import tracking.Transactions;

public class LoginCorreoPrimerPasoActivity extends BaseActivity implements LoginView, LoginCallbacks {
    private static final int noneIndex = 0;
    private static final int defaultIndex = 1;
    /**
     * Read from the "transaccionNegocio" extra and passed to the session manager when
     * openAccountFlow requests a microfront.
     */
    String businessTransaction;
    LoginActivityBinding binding;
    /**
     * Starts as an empty instance and is replaced by the spinner's current item each time
     * loadSelectedDocument runs.
     */
    ListaDocumentos selectedDocument = new ListaDocumentos();
    ProgressDialog progressDialog;
    AnalyticsTracker analyticsTracker;
    SessionManager sessionManager;
    LoginRouter router;
    LoginPresenter presenter;
    Context context;
    /**
     * Minimum document-number length for the selected type. The spinner listener sets it to 11 for
     * "001", 8 for "002" and 4 for the alphanumeric types; both text watchers compare against it.
     */
    int minLength;
    /**
     * Becomes true only in onDocumentTypesLoaded. Until then both watchers keep the button
     * disabled, and onStart asks for the list again.
     */
    boolean documentsLoaded = false;
    boolean isSessionFull = false;
    /**
     * When true, a successful login returns RESULT_OK to the caller instead of opening a
     * microfront.
     */
    boolean returnsWithResult = false;
    boolean isLite = false;
    /**
     * Filled by loadSessionDocument from the current user's stored document when the screen opens
     * in full-session mode; left empty otherwise.
     */
    String documentType = "";
    String documentNumber = "";
    String microfrontTitle;
    String section;


    /**
     * Keeps the enabled flag, background and text colour in step, so a disabled button also looks
     * inactive. Every path that gates login goes through here.
     */
    private void setLoginButtonState(boolean enabled) {
        if (enabled) {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setBackground(MaskUtils.getDrawable(LoginCorreoPrimerPasoActivity.this, R.drawable.button_rounded));
            binding.loginButton.setTextColor(MaskUtils.getColor(LoginCorreoPrimerPasoActivity.this, R.color.white));
        } else {
            binding.loginButton.setEnabled(false);
            binding.loginButton.setBackground(MaskUtils.getDrawable(LoginCorreoPrimerPasoActivity.this, R.drawable.button_inactive_rounded));
            binding.loginButton.setTextColor(MaskUtils.getColor(LoginCorreoPrimerPasoActivity.this, R.color.aluminium));
        }
    }

    /**
     * Clears notifications twice: first through the app's own helper, then through the system
     * NotificationManager, which drops every notification this app has posted.
     */
    private void cancelNotifications() {
        NotificationHelper.clearAll(this);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Follows the InputFilter contract. Returning "" rejects the whole inserted range, and null
     * accepts it unchanged. Pasting "12a" therefore inserts nothing, not "12".
     */
    private static CharSequence isDigitsOnly(CharSequence source, int start, int end) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    /**
     * Same contract as isDigitsOnly, but letters are also allowed. Any space or symbol in the
     * inserted range rejects all of it.
     */
    private static CharSequence isAlphanumeric(CharSequence source, int start, int end) {
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    /**
     * Called from both spinner setup and selection. It also dismisses the progress dialog, so
     * progressDialog must already exist when the spinner fires.
     */
    private void loadSelectedDocument() {
        selectedDocument = (ListaDocumentos) binding.documentTypeSpinner.getSelectedItem();
        progressDialog.dismiss();
    }


    private void requestDocumentTypes() {
        presenter.loadDocumentTypes();
    }

    /**
     * Builds the chip-activation banner from a JSON config value parsed into ActivaChip. The three
     * target strings are captured now, so the click uses the config as it was when the screen was
     * created.
     */
    private void setupChipBanner() {
        ActivaChip activaChip = new Gson().fromJson(analyticsTracker.getConfigValue(AnalyticsTracker.Builder.MICLAROLINKACTIVATECHIP), ActivaChip.class);
        binding.chipBanner.chipTitle.setText(activaChip.getTitle());
        ImageLoader.with(this).load(activaChip.getIcon_image()).into(binding.chipBanner.chipIcon);
        String url_play_store = activaChip.getUrl_play_store();
        String url_app_gallery = activaChip.getUrl_app_gallery();
        String android_bundle_id = activaChip.getAndroid_bundle_id();
        // Tries the chip app itself first, then a URL for the first store app that can be
        // resolved; if none resolves, the click only logs the analytics event.
        binding.chipBanner.chipButton.setOnClickListener(v -> {
            analyticsTracker.logEvent(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion_click").setLabel("activa tu chip").build());
            try {
                if (AccessController.getContext() != null) {
                    // The launch intent is checked again with resolveActivity before use, so a
                    // package with no launchable default activity falls through to the store
                    // links.
                    Intent intent1 = context.getPackageManager().getLaunchIntentForPackage(android_bundle_id);
                    if (intent1 != null && context.getPackageManager().resolveActivity(intent1, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        trackExternalLink("Activar chip app - login full", android_bundle_id);
                        context.startActivity(intent1);

                    } else {


                        // Two store apps are probed by package name. Only the first one that is
                        // installed and resolvable gets its URL opened.
                        Intent intent2 = LoginCorreoPrimerPasoActivity.this.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                        Intent intent3 = LoginCorreoPrimerPasoActivity.this.getPackageManager().getLaunchIntentForPackage("com.huawei.appmarket");
                        if (intent2 != null && getPackageManager().resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            trackExternalLink("Activar chip google store - login full", url_play_store);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_play_store)));

                        } else if (intent3 != null && getPackageManager().resolveActivity(intent3, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            trackExternalLink("Activar chip huawei store - login full", url_app_gallery);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_app_gallery)));

                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure while resolving or starting an activity is printed and swallowed, so
                // the banner click never crashes the screen.
                ex.printStackTrace();
            }

        });
    }

    /**
     * Second listener on the password field; it runs after the one added in setupFieldWatchers. It
     * enables login only when the password is non-empty, the document number has reached minLength
     * and the document types have loaded.
     */
    private void bindPasswordWatcher() {
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text rather than the callback's count, so deletions are
                // handled the same way as insertions.
                final int passwordLength = binding.passwordInput.getText().toString().length();
                if (passwordLength > 0 && binding.documentNumberInput.getText().toString().length() >= minLength && documentsLoaded) {
                    setLoginButtonState(true);
                } else {
                    setLoginButtonState(false);
                }
            }

        });
    }

    private void setupFieldWatchers() {

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted by this edit, not the field's total
                // length. Typing one key at a time never clears the error; only inserting six or
                // more characters at once does.
                if (count > 5) {
                    binding.passwordLayout.setErrorEnabled(false);
                    binding.passwordLayout.setError(null);
                    // The paths that clear an error set this appearance; the error paths in
                    // onLoginFailure and showPasswordError set the other value.
                    binding.passwordLayout.setErrorTextAppearance(2132017482);
                    binding.passwordLayout.setHintTextAppearance(2132017482);

                    binding.passwordErrorText.setVisibility(View.GONE);
                }

            }


        });
        binding.documentNumberInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Starts from the same rule as the password watcher, then for types "001" and "002"
            // requires an exact length and clears every error display when it matches.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                boolean enableLogin = false;
                final int documentNumberLength = binding.documentNumberInput.getText().toString().length();
                if (binding.passwordInput.getText().toString().length() > 0 && binding.documentNumberInput.getText().toString().length() >= minLength && documentsLoaded)
                    enableLogin = true;
                // For "002" with minLength 8, a 9-character value shows the document error and
                // keeps login disabled, while exactly 8 characters hide both error texts and reset
                // both layouts.
                if (documentNumberLength != 0 && documentNumberLength >= minLength && selectedDocument != null && selectedDocument.getCodigo() != null)
                    if (selectedDocument.getCodigo().equals("001") || selectedDocument.getCodigo().equals("002"))
                        if (documentNumberLength != minLength) {
                            binding.documentErrorText.setVisibility(View.VISIBLE);
                            enableLogin = false;
                        } else {
                            binding.documentErrorText.setVisibility(View.GONE);
                            binding.passwordErrorText.setVisibility(View.GONE);
                            binding.documentNumberLayout.setErrorTextAppearance(2132017482);
                            binding.documentNumberLayout.setHintTextAppearance(2132017482);
                            binding.passwordLayout.setErrorTextAppearance(2132017482);
                            binding.passwordLayout.setHintTextAppearance(2132017482);

                            binding.passwordLayout.setErrorEnabled(false);
                            binding.passwordLayout.setError(null);
                            binding.documentNumberLayout.setErrorEnabled(false);
                            binding.documentNumberLayout.setError(null);
                        }

                // Without this guard, typing before the types arrive could enable the button even
                // though no document is selected.
                if (documentsLoaded) setLoginButtonState(enableLogin);
            }

        });

    }

    /**
     * Not cancelable, so the user cannot dismiss the loading message with back or an outside tap.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));

    }

    /**
     * Reads the first selection right after the adapter is set, then reacts to later picks by
     * wiping the fields and applying the new type's limits.
     */
    private void setupDocumentSpinner() {
        loadSelectedDocument();


        binding.documentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Called before the type changes, so the old number and password never carry over
                // to a new type.
                clearFormFields();
                loadSelectedDocument();
                switch (selectedDocument.getCodigo()) {
                    case "001":
                        minLength = 11;
                        // Example for "001": numeric keyboard, at most 11 characters, digits only,
                        // and minLength 11, so login needs exactly 11 digits.
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        binding.documentNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), (source, start, end, dest, dstart, dend) -> isDigitsOnly(source, start, end)});
                        // Clears again under the new filters, which runs the watchers with the
                        // updated minLength and leaves the button disabled.
                        clearFormFields();
                        break;
                    case "002":
                        minLength = 8;
                        binding.documentNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), (source, start, end, dest, dstart, dend) -> isDigitsOnly(source, start, end)});
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        clearFormFields();
                        break;
                    // These six codes share a 4 to 12 character alphanumeric rule; "006" differs
                    // only in allowing up to 20 characters.
                    case "004":
                    case "008":
                    case "007":
                    case "009":
                    case "010":
                    case "999":
                        minLength = 4;
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.documentNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), (source, start, end, dest, dstart, dend) -> isAlphanumeric(source, start, end)});
                        clearFormFields();
                        break;
                    case "006":
                        minLength = 4;
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.documentNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), (source, start, end, dest, dstart, dend) -> isAlphanumeric(source, start, end)});
                        clearFormFields();
                        break;
                    // In this branch minLength, the input type and the field's filters all stay as
                    // they were before.
                    default:
                        InputFilter filter = new InputFilter() {
                            public CharSequence filter(CharSequence source, int start,
                                                       int end, Spanned dest, int dstart, int dend) {
                                for (int i = start; i < end; i++) {
                                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                                        return "";
                                    }
                                }
                                return null;
                            }
                        };
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Attaches this screen to the presenter before any listener can trigger a presenter call, and
     * starts with login disabled.
     */
    private void setupListeners() {
        presenter.attachView(this);
        setLoginButtonState(false);
        setupFieldWatchers();
        bindPasswordWatcher();
        binding.backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.registerButton.setOnClickListener(view -> {
            analyticsTracker.logEvent(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion_click").setLabel("registrarme").build());
            startActivity(new Intent(getBaseContext(), RegistraUsuarioActivity.class));
        });
        // Builds the credential as the type code, a "|" and the number, for example "002" and
        // "12345678" giving "002|12345678". Full-session mode uses loginFullSession unless the
        // lite flag is set.
        binding.loginButton.setOnClickListener(view -> {
            analyticsTracker.logEvent(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion_click").setLabel("ingresar").build());
            hideKeyboard();
            String sessionToken = null;
            // If the document field is empty, sessionToken stays null and the requireNonNull below
            // throws a NullPointerException.
            if (!binding.documentNumberInput.getText().toString().isEmpty())
                sessionToken = selectedDocument.getCodigo().concat("|").concat(binding.documentNumberInput.getText().toString());
            if (isSessionFull && !isLite) {
                presenter.loginFullSession(Objects.requireNonNull(sessionToken), Objects.requireNonNull(binding.passwordInput.getText()).toString());
            } else {
                presenter.login(Objects.requireNonNull(sessionToken), Objects.requireNonNull(binding.passwordInput.getText()).toString());
            }
        });
        // The visible selector row opens the hidden spinner's dropdown.
        binding.documentTypeSelector.setOnClickListener(v -> binding.documentTypeSpinner.performClick());
        binding.forgotPasswordButton.setOnClickListener(view -> {
            analyticsTracker.logEvent(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion_click").setLabel("olvidaste la contrasena").build());
            startActivity(new Intent(getBaseContext(), RecuperarClaveActivity.class));
        });
    }

    /**
     * Setting the text to "" fires both text watchers, which see empty fields and so also call for
     * a disabled button.
     */
    private void clearFormFields() {
        binding.documentNumberInput.setText("");
        binding.passwordInput.setText("");
        setLoginButtonState(false);
    }


    /**
     * Records a successful transaction under the external-URL code. Only the screen label and the
     * URL vary; the other positional arguments are empty strings.
     */
    private void trackExternalLink(String pantallaURL, String url) {
        sessionManager.trackTransaction("Operaci\u00f3n exitosa", "success", Transactions.Transaction.URLS_EXTERNAS.getCode(), "", "", "", "", "", "", "", pantallaURL, "", "", url, false, "", "", "");
    }

    /**
     * Runs when the presenter delivers the document types. It does nothing if the screen was
     * already destroyed, because binding is then null.
     */
    @Override
    public void onDocumentTypesLoaded(TipoDocumento tipoDeDocumento) {
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_config, tipoDeDocumento.getListaDocumentosDtos());
        if (binding != null) {
            binding.documentTypeSpinner.setAdapter(spinnerArrayAdapter);
            // setupDocumentSpinner runs before documentsLoaded is set, so the watcher runs caused
            // by that first selection still keep the button disabled.
            setupDocumentSpinner();
            documentsLoaded = true;
            if (isSessionFull && MaskUtils.isNotEmpty(documentType)) {
                new Handler().postDelayed(() -> {
                }, 800);
            }
        }
    }

    /**
     * Only in full-session mode. It takes the document from the user record when the user is
     * already full-session, otherwise from the prepaid plan for "prepago" clients (compared
     * ignoring case) and from the postpaid plan for every other client type.
     */
    private void loadSessionDocument() {
        if (isSessionFull) {
            if (sessionManager.getUser().isSesionFull()) {
                documentType = sessionManager.getUser().getTipoDocumento();
                documentNumber = sessionManager.getUser().getNumDocumento();
            } else {
                if (sessionManager.getUser().getTipoCliente().equalsIgnoreCase("prepago")) {
                    // If the plan data or its detail object is missing, documentType and
                    // documentNumber keep their empty defaults.
                    if (sessionManager.getPrepaidData() != null && sessionManager.getPrepaidData().getObtenerDatosPlan() != null) {
                        documentType = sessionManager.getPrepaidData().getObtenerDatosPlan().getDocumento().getCodigo();
                        documentNumber = sessionManager.getPrepaidData().getObtenerDatosPlan().getDocumento().getNumero();
                    }
                } else {
                    if (sessionManager.getPostpaidData() != null && sessionManager.getPostpaidData().getDetallePlanPostpago() != null) {
                        documentType = sessionManager.getPostpaidData().getDetallePlanPostpago().getDocumento().getCodigo();
                        documentNumber = sessionManager.getPostpaidData().getDetallePlanPostpago().getDocumento().getNumero();
                    }
                }
            }
        }
    }

    /**
     * Every flag defaults to false when the screen is launched without extras, and
     * presenter.setSessionFull is then not called.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            isSessionFull = getIntent().getExtras().getBoolean("isSessionFull", false); // definir sesion full  o limitada aqui
            returnsWithResult = getIntent().getExtras().getBoolean("isGoActivityResult", false);
            isLite = getIntent().getExtras().getBoolean("isLite", false);
            businessTransaction = getIntent().getExtras().getString("transaccionNegocio");
            microfrontTitle = getIntent().getExtras().getString("titleMicrofront");
            section = getIntent().getExtras().getString("section");
            presenter.setSessionFull(isSessionFull);
        }
        // Only ever sets the shared lite flag to true here; this method never resets it to false.
        if (isLite)
            MaskUtils.isLiteSession = true;

        loadSessionDocument();
        // Full-session mode hides registration, the store link and the chip button, since the user
        // already has an account.
        if (isSessionFull) {
            binding.registerButton.setVisibility(View.GONE);
            binding.registerPrompt.setVisibility(View.GONE);
            binding.storeLink.setVisibility(View.GONE);
            binding.chipBanner.chipButton.setVisibility(View.GONE);
            MaskUtils.isNotEmpty(documentType);

        }
    }

    @Override
    public void onEmptyState() {

    }

    /**
     * Re-requests the document types through the base class's retry helper and disables login
     * while the new list is pending.
     */
    @Override
    public void retryDocumentRequest() {
        if (binding == null) return;
        runWithRetry(() -> presenter.loadDocumentTypes(), LoginCorreoPrimerPasoActivity.this);
        setLoginButtonState(false);
    }

    /**
     * Logs the back event before closing, then notifies MaskUtils that login was closed and
     * applies the custom exit transition.
     */
    @Override
    public void onBackPressed() {
        analyticsTracker.logEvent(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("regresar_click").setLabel("atras").build());
        super.onBackPressed();
        MaskUtils.onLoginClosed();
        overridePendingTransition(2130772022, 2130772021);
        finish();
    }


    /**
     * Order matters here: binding must exist before setupChipBanner and setupListeners touch
     * views. The chip click reads context only when tapped, so setting it afterwards is enough.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupChipBanner();
        context = this;
        // Attaches this screen to the injected session manager before any presenter or session
        // callback can arrive.
        sessionManager.attachView(this);
        showProgress();
        setupListeners();
        // Reads the extras after the listeners are wired. The login click reads isSessionFull and
        // isLite only when tapped, so it still sees the values from the extras.
        readIntentExtras();
        requestDocumentTypes();
        initProgressDialog();
        // A temporary 100-character cap; choosing a document type replaces this filter set.
        binding.documentNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Disabled up front. The watchers take over on the first edit.
        setLoginButtonState(false);

        MaskUtils.setHtmlText(binding.storeLink, analyticsTracker.getConfigValue(AnalyticsTracker.Builder.TIENDACLAROTEXT));
        // Records the store visit under transaction code "T0155", then opens the configured URL in
        // a Custom Tab with custom start and exit animations.
        binding.storeLink.setOnClickListener(view -> {
            analyticsTracker.logEvent(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion_click").setLabel("tienda claro").build());
            String url = analyticsTracker.getConfigValue(AnalyticsTracker.Builder.URLTIENDACLARO);
            sessionManager.trackTransaction("Operaci\u00f3n exitosa", "success", "T0155", "", "", "", "", "", "", "", "Tienda Virtual", "", "", url, false, "", "", "");
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setStartAnimations(context, 2130772028, 2130772027);
            builder.setExitAnimations(context, 2130772024, 2130772023);
            builder.build().launchUrl(context, Uri.parse(url));

        });

    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so late callbacks can detect a destroyed screen. onDocumentTypesLoaded,
        // retryDocumentRequest, onLoginFailure, showPasswordError and showServiceError check for null.
        binding = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsTracker.logScreen("login full");

    }

    /**
     * On a first launch, onCreate and onStart both request the types unless the first response
     * arrives in between; on later restarts this covers an earlier load that failed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!documentsLoaded) requestDocumentTypes();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void onLoginSuccess(String trackingFailure) {
        analyticsTracker.logResult(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion").setStatus("success").build());
    }

    /**
     * When launched for a result, returns RESULT_OK with the "1003" extra set to "paraTi".
     * Otherwise it opens the microfront with the token's section URL and JWT, and in both cases
     * this screen finishes.
     */
    @Override
    public void navigateAfterLogin(JsonWebToken jwt, String username, String apellidoNombre, WebviewActivity.Section webview) {
        if (returnsWithResult) {
            Intent result = new Intent();
            result.putExtra("1003", "paraTi");
            setResult(Activity.RESULT_OK, result);
            finish();
        } else {
            hideProgress();
            MaskUtils.openMicrofront(this, jwt.getUrlSeccion(), webview.getValue(), apellidoNombre, jwt.getJwtToken(), true);
            finish();
        }
    }

    /**
     * Starts MainActivity in a new cleared task with login extras and the current branch, cancels
     * notifications, then finishAffinity closes every activity in this task.
     */
    @Override
    public void navigateToMain() {
        MaskUtils.onLoginCompleted();
        onSessionStarted();
        hideProgress();
        Intent mainMenuIntent = new Intent(this, MainActivity.class);
        mainMenuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainMenuIntent.putExtra("login", true);
        mainMenuIntent.putExtra("error", false);
        mainMenuIntent.putExtra("clearBadge", true);
        mainMenuIntent.putExtra("currentSucursal", MaskUtils.currentSucursal);
        cancelNotifications();
        startActivity(mainMenuIntent);
        finishAffinity();
    }

    /**
     * Both branches request the same microfront. They differ only in how the data list is built:
     * from the user alone for a full session, or with postpaid and prepaid data otherwise. The
     * title falls back to an empty string.
     */
    @Override
    public void openAccountFlow(String cuenta) {
        String mensajeConfirmacion = "";
        if (sessionManager.getUser().isSesionFull()) {
            List dataList;
            dataList = MaskUtils.buildFullSessionData(sessionManager.getUser(), businessTransaction);
            if (MaskUtils.isNotEmpty(microfrontTitle))
                mensajeConfirmacion = microfrontTitle;
            sessionManager.requestMicrofront(cuenta, businessTransaction, mensajeConfirmacion, WebviewActivity.Section.fromValue(section), dataList);
        } else {
            List dataList;
            dataList = MaskUtils.buildSessionData(sessionManager.getUser(), sessionManager.getPostpaidData(), sessionManager.getPrepaidData(), businessTransaction);
            if (MaskUtils.isNotEmpty(microfrontTitle))
                mensajeConfirmacion = microfrontTitle;
            sessionManager.requestMicrofront(cuenta, businessTransaction, mensajeConfirmacion, WebviewActivity.Section.fromValue(section), dataList);
        }
    }

    /**
     * Like navigateToMain, but flags the error and skips the session-start step and the branch
     * extra. Any open progress dialog is dismissed first so it does not outlive the activity.
     */
    @Override
    public void navigateToMainWithError() {
        MaskUtils.onLoginCompleted();
        Intent mainMenuIntent = new Intent(this, MainActivity.class);
        mainMenuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        hideLoading();
        mainMenuIntent.putExtra("clearBadge", true);
        mainMenuIntent.putExtra("error", true);
        cancelNotifications();
        startActivity(mainMenuIntent);
        finishAffinity();
    }

    /**
     * The message "reintentar" is a signal, not text to show: it re-runs the login through the
     * retry helper. Any other message is rendered as HTML under the document field, which then
     * takes focus.
     */
    @Override
    public void onLoginFailure(String trackingFailure) {
        if (binding == null) return;
        analyticsTracker.logResult(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion").setStatus("failure").setMessage(trackingFailure).build());
        if (trackingFailure.equals("reintentar")) {
            runWithRetry(() -> {
                showProgress();
                String sessionToken = null;
                if (!binding.documentNumberInput.getText().toString().isEmpty())
                    sessionToken = selectedDocument.getCodigo().concat("|").concat(Objects.requireNonNull(binding.documentNumberInput.getText()).toString());

                // The retry always calls presenter.login, even when the screen opened in
                // full-session mode.
                presenter.login(Objects.requireNonNull(sessionToken), Objects.requireNonNull(binding.passwordInput.getText()).toString());

            }, LoginCorreoPrimerPasoActivity.this);
        } else {
            MaskUtils.setHtmlText(binding.documentErrorText, trackingFailure);
            binding.documentErrorText.setVisibility(View.VISIBLE);
            binding.documentNumberLayout.getEditText().requestFocus();
            binding.documentNumberLayout.setErrorTextAppearance(2132017481);
            binding.documentNumberLayout.setHintTextAppearance(2132017481);
        }
    }


    @Override
    public void showCorporateDialog(String username) {
        CorporateDialog.newInstance(username).show(getSupportFragmentManager(), "corporativo");
    }

    /**
     * Injects through the activity injector, then builds a login graph from the component and
     * login modules; presenter, router and tracker fields are filled by these two calls.
     */
    @Override
    protected void injectDependencies(ActivityInjector injector) {
        injector.inject(this);
        DependencyGraph.builder().activityInjector(injector).loginComponentModule(new LoginComponentModule(this)).loginModule(new LoginModule()).build().inject(this);
    }

    @Override
    public void onLoadFallback(String trackingFailure) {
        handleFallback();
    }

    /**
     * Shows the presenter's message under the password field, switches the layout to the error
     * appearance and logs a failed login with that message.
     */
    @Override
    public void showPasswordError(String trackingFailure) {
        if (binding == null) return;
        binding.passwordErrorText.setText(trackingFailure);
        binding.passwordErrorText.setVisibility(View.VISIBLE);
        binding.passwordLayout.setErrorTextAppearance(2132017481);
        binding.passwordLayout.setHintTextAppearance(2132017481);
        analyticsTracker.logResult(new AnalyticsEvent.AnalyticsEventBuilder().setEventName("inicio_sesion").setStatus("failure").setMessage(trackingFailure).build());
    }

    @Override
    public void onRegistrationMessage(String message) {
    }

    @Override
    public void onMessageDismissed(String targetScreen) {
    }

    @Override
    public void openWebView(String url, String title, String analyticsScreen, boolean addSessionToken) {
        startWebView(url, title, analyticsScreen, addSessionToken);
    }

    /**
     * Centres the snackbar text both by alignment and by gravity, so the text is centred whichever
     * setting applies.
     */
    @Override
    public void showServiceError() {
        if (binding == null) return;
        final Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), R.string.error_service_down, Snackbar.LENGTH_SHORT);

        TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        snackBar.show();

    }

    /**
     * Hides the loading view first, so the long retry message is not covered by the progress
     * indicator.
     */
    @Override
    public void showRetrySnackbar() {
        this.hideProgress();
        final Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), "Por favor, vuelve a intentarlo en unos minutos", Snackbar.LENGTH_LONG);
        TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        snackBar.show();
    }

    /**
     * Only hides the progress; the failure values and screen are not used here.
     */
    @Override
    public void onWebviewError(String failureTrackingValue, String errorMessage, WebviewActivity.Section screen) {
        hideProgress();
    }

}
