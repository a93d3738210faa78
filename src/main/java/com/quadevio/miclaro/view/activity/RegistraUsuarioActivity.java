/*
 * Runs an account-registration screen in three steps: the user picks a document type, types the
 * document number, has it looked up, and then picks a phone number or email to which SmsPresenter2
 * sends a code. onCreate builds a non-cancelable loading dialog, asks IdentityCheckPresenter for
 * document types and calls registerDevice on an io thread. The types arrive in showDocumentType,
 * which filters them against a remote-config list and sets the input length and keyboard for each
 * code. Lookup results come back as contact lists (showPlans, showList) or as error states, and
 * showMessage opens VerificarSMSActivity. The spinner, radio and text listeners write the shared
 * fields selectedDocument, selectedContact, isMail, alphanumeric and documentLength, which
 * updateContinueButton and the Continue handler read.
 */
package com.quadevio.miclaro.view.activity;

import app.di.AppComponent2;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.RemotePopupDialog;
import app.binding.WebDetailBinding;
import app.di.AppComponent;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.IdentityCheckPresenter;
import app.presenter.SmsPresenter2;

import com.quadevio.domain.bean.ListaDocumentos;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.features.CardsRegistroRecupero;
import com.quadevio.domain.bean.features.TiposDocumentosActivos;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.model.SelectableOption;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WhatsAppLauncher;
import com.google.gson.Gson;

import javax.inject.Inject;

import view.SmsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the view for both presenters and as its own click listener for the three
 * dropdown-arrow icons wired in initViews.
 */
public class RegistraUsuarioActivity extends BaseActivity implements ActivityView, SmsView, View.OnClickListener {

    /**
     * Used for loadDocumentTypes, lookupIdentifier and registerDevice; attached to this view in
     * initViews and cancelled in onDestroy.
     */
    @Inject
    IdentityCheckPresenter presenter;

    /**
     * Sends the verification code through enviar; it gets this view in initViews and again on
     * every onResume.
     */
    @Inject
    SmsPresenter2 registroPresenter;

    @Inject
    FirebaseManager tracker;

    /**
     * Parsed from remote-config JSON in initViews; the text watcher reads it later to decide
     * whether the info card comes back after an edit, so it must be set before the first
     * keystroke.
     */
    CardsRegistroRecupero cardsRegistro;
    private WebDetailBinding binding;

    /**
     * Loading popup built in initViews; shown by showLoadingDialog and closed by confirmDocument
     * or hideDialog.
     */
    Dialog dialog;
    AlertDialog.Builder dialogBuilder;
    /**
     * Starts as an empty bean and is replaced with the spinner's item in confirmDocument; its code
     * is sent with every lookup and send, and the switch in setupDocumentListener reads it.
     */
    ListaDocumentos selectedDocument = new ListaDocumentos();
    /**
     * When false, typing the full documentLength starts the lookup by itself. When true, the user
     * must press Continue.
     */
    boolean alphanumeric;
    /**
     * The default of 8 matches the "002" case; setupDocumentListener overwrites it and turns it
     * into the input's LengthFilter.
     */
    int documentLength = 8;
    /**
     * Unmasked key of the chosen phone or email. An empty string means no contact is chosen, which
     * makes the Continue button look up the document instead of sending the code.
     */
    String selectedContact = "";
    /**
     * Tells which channel selectedContact belongs to; it is passed to enviar and to
     * VerificarSMSActivity.
     */
    boolean isMail;
    /**
     * Screen tag given to WhatsAppLauncher.openChat by the help icons; showErrorCode uses a
     * different tag.
     */
    String helpScreen = "registrar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews must run first because it creates dialog and attaches the presenters.
        // showLoadingDialog calls dialog.show(), which would throw on a null dialog. initForm adds
        // the watcher that reads cardsRegistro, which initViews fills.
        initViews();
        showLoadingDialog();
        initForm();
        loadDocuments();
    }


    /**
     * Fire-and-forget: registerDevice runs on an io-scheduler thread, and nothing here observes
     * its completion or result.
     */
    private void loadDocuments() {
        Completable.fromAction(() -> presenter.registerDevice())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The button starts disabled. Only updateContinueButton, showErrorCode and the state resets
     * enable or disable it later.
     */
    private void initForm() {
        if (binding == null) return;
        binding.firstButton.setEnabled(false);
        addInputWatcher();
    }


    private void addInputWatcher() {
        if (binding == null) return;
        // Every edit either starts an automatic lookup (numeric types at full length) or clears
        // the previous lookup's results and re-evaluates the button.
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding == null) return;
                if (!alphanumeric) {
                    // A complete numeric document triggers the lookup right away
                    if (binding.inputEdit.getText().toString().length() == documentLength) {
                        // Example: with "002", documentLength is 8, so the eighth digit starts the
                        // lookup. The LengthFilter set in setupDocumentListener caps input at that
                        // length, so an exact-equality test is enough.
                        binding.firstLayout.setVisibility(View.GONE);
                        presenter.lookupIdentifier(selectedDocument.getCodigo(), binding.inputEdit.getText().toString(), "CrearCuenta");
                        binding.progressBar.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // The info card is hidden when a lookup starts or Continue is tapped. It comes
                // back on the next edit only if remote config enables it.
                if (cardsRegistro.getRegistroCard().isShown()) {
                    binding.firstLayout.setVisibility(View.VISIBLE);
                }

                // Any change to the number invalidates the previous lookup, so error styling, both
                // contact sections, the status text, the cancel button and the help area are all
                // hidden before the button is re-evaluated.
                binding.inputLayout.setErrorEnabled(false);
                binding.inputLayout.setHintTextAppearance(R.style.hint_style);
                binding.countText.setVisibility(View.GONE);
                binding.includedFour.layout.setVisibility(View.GONE);
                binding.includedThree.layout.setVisibility(View.GONE);
                binding.footerText.setVisibility(View.GONE);
                binding.secondButton.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.secondLayout.setVisibility(View.GONE);
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Resets the label to "Continuar", which the Continue handler compares against, then enables
     * or disables the button under one of three rules picked by alphanumeric and selectedContact.
     */
    private void updateContinueButton() {
        if (binding == null) return;
        binding.firstButton.setText("Continuar");
        if (!alphanumeric) {
            // In numeric mode the button also needs a chosen contact, so before any contact list
            // arrives it stays grey. The lookup itself is started by the text watcher, not by this
            // button.
            if (selectedContact.isEmpty() || selectedDocument.getCodigo().isEmpty()
                    || binding.inputEdit.getText().toString().isEmpty()
                    || binding.inputEdit.getText().toString().length() < documentLength) {
                binding.firstButton.setEnabled(false);
                binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_shape, null));
                binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
                return;
            }

            binding.firstButton.setEnabled(true);
            binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_enabled_shape, null));
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            return;
        }

        // For alphanumeric types with no contact yet, the button (which then starts the lookup)
        // needs at least 4 characters; for example "AB1" stays disabled and "AB12" enables it.
        if (selectedContact.isEmpty()) {
            if (binding.inputEdit.getText().toString().isEmpty()
                    || binding.inputEdit.getText().toString().length() < 4) {
                binding.firstButton.setEnabled(false);
                binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_shape, null));
                binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
                return;
            }

            binding.firstButton.setEnabled(true);
            binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_enabled_shape, null));
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            return;
        }


        // Once a contact is chosen in alphanumeric mode, a non-empty number and document code are
        // enough to allow sending.
        if (selectedDocument.getCodigo().isEmpty() || binding.inputEdit.getText().toString().isEmpty()) {
            binding.firstButton.setEnabled(false);
            binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_shape, null));
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
            return;
        }

        binding.firstButton.setEnabled(true);
        binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_enabled_shape, null));
        binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.white));


    }


    /**
     * Opens LoginActivity before finishing only when the shared ViewUtils.returnToLogin flag is
     * set; otherwise this screen just finishes and reveals whatever is below it in the task.
     */
    private void exitToLogin() {
        if (ViewUtils.returnToLogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        finish();
    }

    /**
     * Shows the modal loader, then requests the document types whose result reaches
     * showDocumentType.
     */
    private void showLoadingDialog() {
        dialog.show();
        presenter.loadDocumentTypes();
    }

    /**
     * Copies the spinner's current item into selectedDocument and closes the loading popup, so
     * selecting a type also ends the initial loading state.
     */
    private void confirmDocument() {
        if (binding == null) return;
        selectedDocument = (ListaDocumentos) binding.spinner.getSelectedItem();
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackScreenView();
        // Re-registers this activity with registroPresenter each time it comes back to the
        // foreground.
        registroPresenter.setView(this);
    }

    private void trackScreenView() {
        tracker.logScreenView("registro");
    }

    /**
     * Shows the empty-contacts state. It resets isMail, shows the contact card with all its groups
     * hidden plus the help area with the empty-list caption, and removes the Continue button and
     * footer.
     */
    @Override
    public void hideLoading() {
        if (binding == null) return;
        isMail = false;
        binding.progressBar.setVisibility(View.GONE);
        binding.includedThree.layout.setVisibility(View.GONE);
        binding.includedFour.layout.setVisibility(View.VISIBLE);
        binding.includedFour.secondGroup.setVisibility(View.GONE);
        binding.includedFour.firstGroup.setVisibility(View.GONE);
        binding.includedFour.subtitleText.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        // The help icon opens a WhatsApp chat tagged with helpScreen.
        binding.includedTwo.firstImage.setOnClickListener(e -> WhatsAppLauncher.openChat(this, helpScreen));
        binding.includedTwo.captionText.setText(R.string.firstTitleErrorEmptyList);
        binding.footerText.setVisibility(View.GONE);
        binding.firstButton.setVisibility(View.GONE);
    }

    @Override
    public void showPopup(String message) {
        RemotePopupDialog.newInstance(message).show(getSupportFragmentManager(), "corporativo");
    }

    @Override
    public void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * Renders the message as HTML under the input, switches the input's hint and error text to the
     * error style, and logs a failure event.
     */
    @Override
    public void showError(String error) {
        if (binding == null) return;
        binding.countText.setVisibility(View.VISIBLE);
        ViewUtils.setHtmlText(binding.countText, error);
        binding.inputLayout.setErrorTextAppearance(R.style.error_style);
        binding.inputLayout.setHintTextAppearance(R.style.error_style);
        // Must come after setHtmlText, because the logged error name is read back from countText.
        trackRegistrationFailure();
    }

    /**
     * Logs a "registrate" failure whose error name is whatever countText currently shows. Callers
     * must set the text first.
     */
    private void trackRegistrationFailure() {
        tracker.logEventDetails(new EventParams.EventParamsBuilder()
                .setEventName("registrate")
                .setState("failure")
                .setErrorName(binding.countText.getText().toString())
                .build()
        );
    }


    /**
     * binding is nulled after the presenter is cancelled. Every callback and listener that checks
     * binding first then does nothing if a result arrives after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
        binding = null;
    }

    /**
     * Logs the back tap and runs the same exit path as the header back icon before the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        tracker.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build()
        );
        exitToLogin();
        super.onBackPressed();
    }

    /**
     * The header back icon goes through exitToLogin, so it may open LoginActivity.
     */
    void setupBackButton() {
        if (binding == null) return;
        binding.includedOne.iconImage.setOnClickListener(e -> exitToLogin());
    }


    /**
     * The cancel button, shown by onLoginSuccess, just finishes without the login check.
     */
    void setupCancelButton() {
        if (binding == null) return;
        binding.secondButton.setOnClickListener(e -> finish());
    }


    /**
     * Passes the document type, number, contact and channel to VerificarSMSActivity, then returns
     * this form to its disabled, no-contact state for when the user comes back.
     */
    @Override
    public void showMessage(String encryptedToken) {
        if (binding == null) return;
        Intent intent = new Intent(this, VerificarSMSActivity.class);
        intent.putExtra("tokenEnviado", true);
        intent.putExtra("recuperar", false);
        intent.putExtra("envioMailCel", selectedContact);
        intent.putExtra("isMail", isMail);
        intent.putExtra("tipoDocumento", selectedDocument.getCodigo());
        intent.putExtra("nroDocumento", binding.inputEdit.getText().toString());
        startActivity(intent);
        binding.firstButton.setEnabled(false);
        // Clearing selectedContact means the next Continue tap looks up the document again instead
        // of resending to the old contact.
        selectedContact = "";
        binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_shape, null));
        binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
        binding.countText.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.GONE);
    }

    /**
     * Offers a retry that shows the loading state and repeats the lookup with the current document
     * type and number.
     */
    @Override
    public void showWarning(String message) {
        showRetrySnackbar(() -> {
            if (binding == null) return;
            showLoading();
            presenter.lookupIdentifier(selectedDocument.getCodigo(),
                    binding.inputEdit.getText().toString(), "CrearCuenta");
        }, this);
    }

    /**
     * Shows the registerExisted message, formatted with the selected document type's display text,
     * in error style with the cancel button visible. It is logged as a registration failure.
     */
    @Override
    public void onLoginSuccess() {
        if (binding == null) return;
        binding.secondButton.setVisibility(View.VISIBLE);
        binding.countText.setVisibility(View.VISIBLE);
        binding.inputLayout.setErrorTextAppearance(R.style.error_style);
        binding.inputLayout.setHintTextAppearance(R.style.error_style);
        // The spinner item's toString() fills the format placeholder, so the message names the
        // document type the user picked.
        binding.countText.setText(String.format(getString(R.string.registerExisted), binding.spinner.getSelectedItem().toString()));
        trackRegistrationFailure();
    }

    /**
     * Ignores the title and opens the maintenance screen from the base class.
     */
    @Override
    public void showTitle(String title) {
        openMaintenanceScreen();
    }

    /**
     * Forwards all four values unchanged to the base class's update screen.
     */
    @Override
    public void showUserData(String documentName, String documentNumber, String cuentaEnviado, boolean isMail) {
        openUpdateScreen(documentName, documentNumber, cuentaEnviado, isMail);
    }

    /**
     * Offers a retry that reloads the document types, the same request made in onCreate.
     */
    @Override
    public void goToNextScreen() {
        showRetrySnackbar(() -> {
            showLoading();
            presenter.loadDocumentTypes();
        }, this);

    }

    /**
     * Same retry as showWarning: it re-runs the lookup for the current type and number.
     */
    @Override
    public void showProgress() {
        showRetrySnackbar(() -> {
            if (binding == null) return;
            showLoading();
            presenter.lookupIdentifier(selectedDocument.getCodigo(),
                    binding.inputEdit.getText().toString(), "CrearCuenta");
        }, this);
    }

    /**
     * Ends every loading state at once: it hides the progress bar, dismisses the popup and
     * re-enables the input that showLoading disabled.
     */
    @Override
    public void hideDialog() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        binding.inputEdit.setEnabled(true);
    }

    /**
     * Shows the recaptcha_error string in error style and logs it as a registration failure, with
     * the same event fields as trackRegistrationFailure.
     */
    @Override
    public void hideProgress() {
        if (binding == null) return;
        binding.countText.setVisibility(View.VISIBLE);
        binding.countText.setText(getString(R.string.recaptcha_error));
        binding.inputLayout.setErrorTextAppearance(R.style.error_style);
        binding.inputLayout.setHintTextAppearance(R.style.error_style);
        tracker.logEventDetails(new EventParams.EventParamsBuilder()
                .setEventName("registrate")
                .setState("failure")
                .setErrorName(binding.countText.getText().toString())
                .build()
        );
    }

    /**
     * Blocks input while a request runs. The progress bar shows, errors and the cancel button
     * hide, and both the button and the input are disabled until hideDialog re-enables the input.
     */
    @Override
    public void showLoading() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.countText.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.GONE);
        binding.firstButton.setEnabled(false);
        binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_shape, null));
        binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
        binding.inputEdit.setEnabled(false);

    }

    /**
     * Filters the received document list in place against the remote-config whitelist, then fills
     * the type spinner and attaches its listener.
     */
    @Override
    public void showDocumentType(TipoDocumento tipoDocumento) {
        if (binding == null) return;
        Gson gson = new Gson();

        TiposDocumentosActivos documentosActivos;
        // The whitelist is JSON in remote config; its registration list holds the document codes
        // allowed on this screen.
        String jsonLocal = tracker.getString(FirebaseManager.RemoteConfigKey.VAR_CODIGOS_DOCUMENTOS_ACTIVOS);
        documentosActivos = gson.fromJson(jsonLocal, TiposDocumentosActivos.class);

        // Keep only the document types enabled for registration
        for (int i = 0; i < tipoDocumento.getListaDocumentosDtos().size(); i++) {
            // Removing shifts later items left, so i is decremented to check the same slot again.
            // Example: for [A,B,C] with A and B not allowed, A is removed at i=0, i becomes -1
            // then 0, and B is tested and removed next, leaving [C].
            if (!documentosActivos.getListaDocumentosRegistro().contains(tipoDocumento.getListaDocumentosDtos().get(i).getCodigo())) {
                tipoDocumento.getListaDocumentosDtos().remove(i);
                i--;
            }
        }
        // With a single allowed type there is nothing to choose, so the arrow is hidden and the
        // spinner locked.
        if (tipoDocumento.getListaDocumentosDtos().size() == 1) {
            binding.iconEnd.setVisibility(View.INVISIBLE);
            binding.spinner.setEnabled(false);
        } else {
            binding.iconEnd.setVisibility(View.VISIBLE);
            binding.spinner.setEnabled(true);
        }

        ArrayAdapter<ListaDocumentos> adapter = new ArrayAdapter<>(this, R.layout.item_style_blue, tipoDocumento.getListaDocumentosDtos());
        binding.spinner.setAdapter(adapter);

        // The listener is attached after the adapter is set; selectedDocument stays the empty
        // initial bean until it runs confirmDocument.
        setupDocumentListener();
    }

    private void setupDocumentListener() {
        if (binding == null) return;
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each type change clears the number, hides prior results and reconfigures the
                // input for the new type.
                if (binding == null) return;
                // Clearing the text fires the watcher with an empty string. It cannot match
                // documentLength, so it only resets the form and the button.
                binding.inputEdit.setText("");
                updateContinueButton();
                binding.countText.setVisibility(View.GONE);
                binding.secondButton.setVisibility(View.GONE);

                // Must run before the switch, which reads the newly selected code.
                confirmDocument();

                // Example: "001" allows 11 digits, numeric, with auto-lookup; "006" allows 20
                // characters of text, with the button enabled from 4 characters. A code not listed
                // keeps the previous length, keyboard and mode.
                switch (selectedDocument.getCodigo()) {
                    case "001":
                        documentLength = 11;
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        alphanumeric = false;
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        break;
                    case "002":
                        documentLength = 8;
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        alphanumeric = false;
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        break;
                    case "007":
                    case "008":
                    case "009":
                    case "010":
                    case "004":
                    case "999":
                        documentLength = 12;
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        alphanumeric = true;
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        break;
                    case "006":
                        documentLength = 20;
                        alphanumeric = true;
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        break;
                }

                // setFilters replaces any earlier filter, so the cap always equals the current
                // documentLength, which the watcher's equality test needs.
                binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(documentLength)});
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the loading popup, attaches both presenters, loads remote-config texts and the info
     * card, and wires the buttons. onCreate depends on it running before the other setup steps.
     */
    private void initViews() {
        if (binding == null) return;
        dialog = new Dialog(this);
        dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.loading_popup, null);
        dialogBuilder.setView(dialogView);
        dialog = new Dialog(this);
        // Only this instance is kept: the AlertDialog that wraps the loading_popup layout.
        dialog = dialogBuilder.create();
        // The popup cannot be dismissed by the user; it closes only through confirmDocument or
        // hideDialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated popup content visible.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        presenter.attachView(this);
        registroPresenter.setView(this);


        ViewUtils.setHtmlText(binding.subtitleText, tracker.getString(FirebaseManager.RemoteConfigKey.REGISTRATE_TXT));
        binding.includedFour.imageView.setOnClickListener(this);
        binding.includedThree.imageView.setOnClickListener(this);
        binding.iconEnd.setOnClickListener(this);
        binding.statusText.setVisibility(View.GONE);

        // Converts 140 dp to pixels for the card's maximum height; for example, a density of 2.0
        // gives 280 px.
        final float scale = this.getApplicationContext().getResources().getDisplayMetrics().density;
        int height = (int) (scale * 140.0);
        binding.firstLayout.setMaxHeight(height);
        // The card's HTML content is loaded straight into the WebView when its flag is on;
        // otherwise the card area stays hidden.
        cardsRegistro = new Gson().fromJson(tracker.getString(FirebaseManager.RemoteConfigKey.VAR_CARDS_REGISTRO_RECUPERO), CardsRegistroRecupero.class);
        if (cardsRegistro.getRegistroCard().isShown()) {
            binding.firstLayout.setVisibility(View.VISIBLE);
            binding.webView.setVerticalScrollBarEnabled(false);
            binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            binding.webView.loadDataWithBaseURL(null, cardsRegistro.getRegistroCard().getContent(), "text/html", "UTF-8", null);
        } else {
            binding.firstLayout.setVisibility(View.GONE);
        }
        setupBackButton();
        setupContinueButton();
        setupCancelButton();
    }

    /**
     * One button serves three roles, chosen in this order: a phone call when labelled as such, a
     * code send when a contact is chosen, and otherwise a document lookup.
     */
    void setupContinueButton() {
        if (binding == null) return;
        binding.firstButton.setOnClickListener(e -> {
            if(binding == null) return;
            tracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("registrate_click")
                    .setElement("continuar")
                    .build());
            binding.firstLayout.setVisibility(View.GONE);
            // updateContinueButton always resets the label to "Continuar", so this branch runs
            // only while some other code has set the call label.
            if (binding.firstButton.getText().toString().equalsIgnoreCase("Llamar a un asesor")) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:000000000"));
                // The call may be refused, for example when the CALL_PHONE permission is missing.
                // The exception is printed and the screen stays as it is.
                try {
                    startActivity(intent);
                } catch (IllegalStateException | SecurityException e1) {
                    e1.printStackTrace();
                }

                return;
            }

            //Check if valid selected contact mail or phone
            if (!selectedContact.isEmpty()) {
                if (isMail) {
                    registroPresenter.enviar(selectedDocument.getCodigo(), binding.inputEdit.getText().toString(), selectedContact, isMail, false);
                } else {
                    registroPresenter.enviar(selectedDocument.getCodigo(), binding.inputEdit.getText().toString(), selectedContact, isMail, false);
                }

                return;
            }

            // No contact chosen yet, so this tap looks up the document; the result then fills the
            // contact choices.
            presenter.lookupIdentifier(selectedDocument.getCodigo(),
                    binding.inputEdit.getText().toString(), "CrearCuenta");
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows both channels in one card with a radio choice, and selects phone by default.
     */
    @Override
    public void showPlans(List mobileAccounts, List emailAccounts) {
        if (binding == null) return;
        binding.includedFour.firstRadio.setEnabled(true);
        binding.includedFour.secondRadio.setEnabled(true);
        ArrayList<SelectableOption> phoneOptions = buildContactOptions(mobileAccounts, false);
        ArrayList<SelectableOption> mailOptions = buildContactOptions(emailAccounts, true);

        binding.includedFour.layout.setVisibility(View.VISIBLE);
        binding.includedThree.layout.setVisibility(View.GONE);
        binding.includedFour.secondGroup.setVisibility(View.VISIBLE);
        this.binding.statusText.setVisibility(View.GONE);

        // Email is evaluated before phone, so selectedContact ends up holding the phone section's
        // value. That matches the phone radio checked below.
        updateEmailSection(emailAccounts.size(), mailOptions);
        updatePhoneSection(mobileAccounts.size(), phoneOptions);

        // Switching radios re-runs the matching section update, which resets selectedContact and
        // the button for that channel.
        binding.includedFour.radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.firstRadio:
                    isMail = true;
                    binding.secondLayout.setVisibility(View.VISIBLE);
                    binding.statusText.setVisibility(View.GONE);
                    binding.includedTwo.firstImage.setOnClickListener(e -> WhatsAppLauncher.openChat(this, helpScreen));
                    updateEmailSection(emailAccounts.size(), mailOptions);
                    break;
                case R.id.secondRadio:
                    binding.secondLayout.setVisibility(View.GONE);
                    binding.footerText.setVisibility(View.VISIBLE);
                    isMail = false;
                    updatePhoneSection(mobileAccounts.size(), phoneOptions);
                    binding.footerText.setText(R.string.contactNumber);
                    binding.statusText.setVisibility(View.GONE);
                    break;
                default:
            }
        });


        // Checking the phone radio runs the listener's phone branch, which shows the footer and
        // hides the help area.
        binding.includedFour.radioGroup.check(binding.includedFour.secondRadio.getId());
        binding.footerText.setVisibility(View.VISIBLE);
    }

    /**
     * With exactly one number it is chosen automatically and shown masked. Any other count,
     * including zero, shows the dropdown with selectedContact cleared.
     */
    private void updatePhoneSection(int numberSize, ArrayList<SelectableOption> options) {
        if (numberSize == 1) {
            binding.includedFour.firstGroup.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setVisibility(View.VISIBLE);
            selectedContact = options.get(0).getKey();
            binding.includedFour.subtitleText.setText(options.get(0).getLabel());
            updateContinueButton();
            return;
        }

        binding.includedFour.firstGroup.setVisibility(View.VISIBLE);
        binding.includedFour.subtitleText.setVisibility(View.GONE);
        binding.includedFour.subtitleText.setText("");
        selectedContact = "";
        populateNumberSpinner(options);
    }

    /**
     * Zero emails disables the button and hides the choice area; one is chosen automatically; more
     * show the dropdown with nothing chosen.
     */
    private void updateEmailSection(int emailSize, ArrayList<SelectableOption> mailOptions) {
        if (emailSize == 0) {
            binding.firstButton.setEnabled(false);
            binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_shape, null));
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
            binding.includedFour.firstGroup.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setVisibility(View.GONE);
            binding.includedTwo.captionText.setText(R.string.firstTitleErrorEmptyList);
            binding.footerText.setVisibility(View.GONE);
            return;
        }

        if (emailSize == 1) {
            binding.includedFour.firstGroup.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setVisibility(View.VISIBLE);
            selectedContact = mailOptions.get(0).getKey();
            binding.includedFour.subtitleText.setText(mailOptions.get(0).getLabel());
            binding.includedTwo.captionText.setText(R.string.secondTitleErrorEmptyList);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerText.setText(R.string.comment_line_two);
            updateContinueButton();
            return;
        }

        binding.includedFour.firstGroup.setVisibility(View.VISIBLE);
        binding.includedFour.subtitleText.setVisibility(View.GONE);
        binding.includedFour.subtitleText.setText("");
        selectedContact = "";
        binding.includedTwo.captionText.setText(R.string.secondTitleErrorEmptyList);
        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.setText(R.string.comment_line_two);
        populateNumberSpinner(mailOptions);
    }

    /**
     * Shows a single-channel card. isPhone picks the title, the footer, the masking and whether
     * the help area is shown.
     */
    @Override
    public void showList(List list, boolean isPhone) {
        if (binding == null) return;
        ArrayList<SelectableOption> options = buildContactOptions(list, !isPhone);

        binding.includedFour.layout.setVisibility(View.GONE);
        binding.includedThree.layout.setVisibility(View.VISIBLE);
        binding.includedThree.titleText.setText(isPhone ? "Número de celular" : "Correo electrónico");

        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.setText(isPhone ? R.string.contactNumber : R.string.comment_line_two);
        // Sets the channel that enviar and VerificarSMSActivity will receive.
        this.isMail = !isPhone;

        if (!isPhone) {
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.includedTwo.firstImage.setOnClickListener(e -> WhatsAppLauncher.openChat(this, helpScreen));
            binding.includedTwo.captionText.setText(R.string.secondTitleErrorEmptyList);
        } else binding.secondLayout.setVisibility(View.GONE);

        // A single entry is chosen automatically. selectedContact takes the raw string, while the
        // label shows the masked form.
        if (list.size() == 1) {
            binding.includedThree.group.setVisibility(View.GONE);
            selectedContact = (String) list.get(0);
            binding.includedThree.subtitleText.setText(options.get(0).getLabel());

            updateContinueButton();
            return;
        }
        populateContactSpinner(options, isPhone);
    }

    /**
     * Pairs each raw contact (the key) with its masked label, then appends a placeholder whose
     * empty key leaves no contact chosen.
     */
    private ArrayList<SelectableOption> buildContactOptions(List list, boolean isEmailList) {
        ArrayList<SelectableOption> options = new ArrayList<>();
        for (Object entry : list) {
            String key = (String) entry;
            String label = isEmailList ? ViewUtils.maskEmail(key) : ViewUtils.maskPhone(key);
            options.add(new SelectableOption(key, label));
        }

        // The placeholder goes last; the spinner adapters hide it from the list
        if (isEmailList) {
            options.add(new SelectableOption("", "Selecciona tu correo"));
        } else {
            options.add(new SelectableOption("", "Selecciona tu número Nubefon"));
        }
        return options;
    }

    /**
     * Fills the dropdown in the combined card. The listener copies each choice's key into
     * selectedContact and re-checks the button.
     */
    private void populateNumberSpinner(ArrayList<SelectableOption> options) {
        if (binding == null) return;
        // Reports one item fewer, so the trailing placeholder is left out of the dropdown list.
        ArrayAdapter<SelectableOption> adapter = new ArrayAdapter<SelectableOption>(this, R.layout.item_style_blue, options) {
            @Override
            public int getCount() {
                return options.size() - 1;
            }
        };
        binding.includedFour.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SelectableOption option = (SelectableOption) adapterView.getSelectedItem();
                selectedContact = option.getKey();
                updateContinueButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.includedFour.spinner.setAdapter(adapter);
        // For two numbers, options holds 3 entries and getCount() is 2, so setSelection(2) targets
        // the placeholder's index. The spinner then starts on the prompt rather than a real
        // contact.
        if (adapter.getCount() > 0) {
            binding.includedFour.spinner.setSelection(adapter.getCount());
        }
        // With no real entries getCount() is 0 and no selection is made, so a null selected item
        // maps to an empty contact.
        selectedContact = binding.includedFour.spinner.getSelectedItem() == null ? ""
                : ((SelectableOption) binding.includedFour.spinner.getSelectedItem()).getKey();
    }

    /**
     * Same placeholder-hiding scheme as populateNumberSpinner, for the single-channel card, and it
     * also shows that card's choice group and footer.
     */
    private void populateContactSpinner(ArrayList<SelectableOption> options, boolean isPhone) {
        if (binding == null) return;
        binding.includedThree.group.setVisibility(View.VISIBLE);
        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.setText(isPhone ? R.string.contactNumber : R.string.comment_line_two);

        ArrayAdapter<SelectableOption> contactAdapter = new ArrayAdapter<SelectableOption>(this, R.layout.item_style_blue, options) {
            @Override
            public int getCount() {
                return options.size() - 1;
            }
        };
        binding.includedThree.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SelectableOption option = (SelectableOption) adapterView.getSelectedItem();
                selectedContact = option.getKey();
                updateContinueButton();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.includedThree.spinner.setAdapter(contactAdapter);
        if (contactAdapter.getCount() > 0)
            binding.includedThree.spinner.setSelection(contactAdapter.getCount());
        // Reads the initially selected item's key, which is empty when the placeholder is
        // selected.
        selectedContact = ((SelectableOption) binding.includedThree.spinner.getSelectedItem()).getKey();
    }

    /**
     * Code "2" leaves the button usable and any other code disables it. The message always shows
     * with the help area, and code "3" picks the block caption.
     */
    @Override
    public void showErrorCode(String errorCode, String errorMessage) {
        if (binding == null) return;
        if (errorCode.equals("2")) {
            binding.firstButton.setEnabled(true);
            binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_enabled_shape, null));
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            binding.firstButton.setEnabled(false);
            binding.firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.register_button_shape, null));
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
        }

        binding.statusText.setText(errorMessage);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        if (errorCode.equals("3"))
            binding.includedTwo.captionText.setText(R.string.statusErrorMessageBlock);
        else
            binding.includedTwo.captionText.setText(R.string.statusErrorMessageOrange);
        // This help chat uses the "registrarError" tag instead of helpScreen.
        binding.includedTwo.firstImage.setOnClickListener(e -> WhatsAppLauncher.openChat(this, "registrarError"));

    }

    /**
     * Injects twice: first from the app component, then from a child component built with this
     * activity's holder and repository bindings.
     */
    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    /**
     * Each arrow icon opens its matching dropdown, so tapping the icon works like tapping the
     * spinner.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.docSpinnerImage) {
            if (binding != null) binding.spinner.performClick();
        }

        if (id == R.id.cellSpinnerImage) {
            if (binding != null) binding.includedFour.spinner.performClick();
        }
        if (id == R.id.emailSpinnerImage) {
            if (binding != null) binding.includedThree.spinner.performClick();
        }
    }
}
