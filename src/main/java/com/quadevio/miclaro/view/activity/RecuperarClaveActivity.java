/*
 * Runs a password-recovery form: the user picks a document type, types its number, a lookup runs,
 * and the screen then offers the phone numbers or mail addresses returned so the user can choose
 * where a code goes before VerificarSMSActivity opens. onCreate attaches the presenter and
 * requests document types. showDocumentType fills the type spinner, whose listener sets the length
 * and character rules that the text watcher then enforces. The watcher starts the lookup by itself
 * for codes 001 and 002 once the exact length is reached, while the other types wait for the
 * continue button. The view callbacks showPlans and showList then fill selectedContact and
 * mailSelected, the two values the continue button sends on.
 */
package com.quadevio.miclaro.view.activity;

import app.di.AppComponent2;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.quadevio.domain.bean.ListaDocumentos;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.features.CardsRegistroRecupero;
import com.quadevio.domain.bean.features.TiposDocumentosActivos;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.model.SelectableOption;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WhatsAppLauncher;
import com.google.gson.Gson;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.WebFormBinding;
import app.di.AppComponent;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.SessionStartPresenter;

import view.SessionStartView;

import java.util.ArrayList;
import java.util.List;

public class RecuperarClaveActivity
        extends BaseActivity
        implements View.OnClickListener, SessionStartView {

    /**
     * Set in onCreate and set to null in onDestroy; all view access in this class goes through it.
     */
    WebFormBinding binding;
    SessionStartPresenter presenter;
    /**
     * Length at which the typed number is treated as long enough. The type spinner listener sets
     * it per document code (11 for 001, 8 for 002, 4 for the rest) and the text watcher reads it.
     */
    int minLength;
    /**
     * Key of the contact the code will be sent to, passed on as "envioMailCel". Null or empty
     * means nothing is chosen, and then the continue button starts a lookup instead of leaving the
     * screen.
     */
    String selectedContact;
    /**
     * True when the chosen contact is a mail address. Set by showList and by the radio listener in
     * showPlans.
     */
    boolean mailSelected;
    /**
     * Starts as an empty ListaDocumentos so the watcher's code checks have an object before the
     * spinner reports a selection. readSelectedDocument replaces it.
     */
    ListaDocumentos selectedDocument = new ListaDocumentos();
    /**
     * Becomes true only after showDocumentType has filled the type spinner. Until then the watcher
     * never enables continue for the alphanumeric types.
     */
    boolean documentsLoaded = false;
    /**
     * Card settings parsed from remote config in onCreate. The watcher reads them to decide
     * whether the card layout reappears when the input is cleared or shortened.
     */
    CardsRegistroRecupero recoveryCards;
    /**
     * Flow name handed to WhatsAppLauncher.openChat from the help image.
     */
    String flowName = "recuperar";

    /**
     * Serves both for remote-config strings (cards, active document codes) and for event and
     * screen logging.
     */
    FirebaseManager analytics;

    /**
     * Shared by both contact spinners. It copies the chosen option's key into selectedContact and
     * enables continue only for a real contact, because the placeholder appended by
     * buildContactItems has an empty key. Picking the placeholder clears selectedContact but
     * leaves the button as it was.
     */
    private AdapterView.OnItemSelectedListener contactSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SelectableOption selectedOption =
                    (SelectableOption) parent.getSelectedItem();
            selectedContact = selectedOption.getKey();
            if (!selectedContact.equals("")) {
                styleContinueEnabled();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Validates the number as it is typed. previousText holds the text before each edit so
     * onTextChanged can skip calls that leave the text the same. previousLength remembers the last
     * length seen on the alphanumeric path.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        String previousText ;
        int previousLength ;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            previousText = s.toString();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Ignores changes that leave the text identical, such as setText("") on a field that
            // is already empty.
            if(!previousText.equals(s.toString())){

                // An empty field resets to the starting look: continue is disabled and the card is
                // shown again if remote config enables it.
                if (binding.inputEdit.getText().toString().length() == 0) {

                    hideFieldErrors();
                    styleContinueDisabled();

                    if (recoveryCards.getRecuperoCard().isShown()) {
                        binding.firstLayout.setVisibility(View.VISIBLE);
                    }

                } else {

                    // At or above minLength the number is long enough to act on, and the card is
                    // hidden to make room for the contact choices.
                    if (binding.inputEdit.getText().toString().length() >= minLength) {

                        binding.firstLayout.setVisibility(View.GONE);

                        hideFieldErrors();

                        // For 001 and 002, minLength equals their LengthFilter maximum (11 and 8).
                        // Reaching exactly minLength therefore means the number is complete, and
                        // the lookup starts without pressing continue. Example: for 002, typing
                        // the eighth digit calls lookupIdentifier with that 8-digit string.
                        if (selectedDocument != null && selectedDocument.getCodigo() != null && (selectedDocument.getCodigo().equals("001") || selectedDocument.getCodigo().equals("002"))) {
                            if (binding.inputEdit.getText().toString().length() == minLength) {
                                // The keyboard is closed before the lookup. The focus check avoids
                                // reading a window token from a null view.
                                InputMethodManager methodManager = (InputMethodManager)
                                        getApplicationContext().getSystemService(
                                                Context.INPUT_METHOD_SERVICE);
                                if (getCurrentFocus() != null) {
                                    methodManager.hideSoftInputFromWindow(
                                            getCurrentFocus().getWindowToken(), 0);
                                }
                                // showProgress locks the field and continue while the lookup runs.
                                // hideLoading is what unlocks the field again.
                                showProgress();
                                presenter.lookupIdentifier(
                                        selectedDocument.getCodigo(),
                                        binding.inputEdit.getText().toString(),
                                        "RecuperarContrasena");
                                binding.progressBar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For alphanumeric types, an edit that changes the length hides
                            // contacts from an earlier lookup. Example: after a lookup on "AB12",
                            // typing "AB123" changes the length from 4 to 5 and hides both contact
                            // layouts.
                            if (binding.inputEdit.getText().toString().length() != previousLength) {
                                binding.includedFour.layout.setVisibility(View.GONE);
                                binding.includedThree.layout.setVisibility(View.GONE);
                            }

                            // For these types continue is enabled here instead of starting a
                            // lookup. The click handler runs the lookup when no contact is chosen
                            // yet.
                            if (documentsLoaded) {
                                styleContinueEnabled();
                            }
                            previousLength = binding.inputEdit.getText().toString().length();
                        }

                    } else {

                        // Below minLength, the card returns and the footer, help layout and
                        // progress are hidden. The presenter is asked to cancel any pending
                        // lookup, and continue is disabled.
                        if (binding.inputEdit.getText().toString().length() < minLength) {
                            if (recoveryCards.getRecuperoCard().isShown()) {
                                binding.firstLayout.setVisibility(View.VISIBLE);
                            }
                            binding.footerText.setVisibility(View.GONE);
                            binding.secondLayout.setVisibility(View.GONE);
                            hideLoading();
                            presenter.cancelLookup();
                            hideFieldErrors();
                            styleContinueDisabled();
                        }
                    }
                }

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shows several contacts of one kind in the includedThree spinner. The adapter reports one
     * item fewer than the list holds, which keeps the trailing placeholder out of the dropdown,
     * and setSelection(getCount()) targets the placeholder's index. Example: two numbers give
     * three items, a count of 2 and selection index 2, the "Selecciona tu número Claro" entry.
     * selectedContact takes the key read before that selection. Continue stays disabled until
     * contactSelectionListener sees a non-empty key.
     */
    private void showPhoneChoices(ArrayList contactItems, boolean isPhone) {
        binding.includedThree.group.setVisibility(View.VISIBLE);
        binding.footerText.setText(isPhone ? R.string.txt_footer_sms : R.string.txt_footer_mail);
        ArrayAdapter<SelectableOption> phoneAdapter = new ArrayAdapter<SelectableOption>
                (this, android.R.layout.simple_spinner_dropdown_item, contactItems) {
            @Override
            public int getCount() {
                return contactItems.size() - 1; // Truncate the list
            }
        };
        phoneAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        binding.includedThree.spinner.setAdapter(phoneAdapter);
        SelectableOption option =
                (SelectableOption)
                        binding.includedThree.spinner.getSelectedItem();
        if (phoneAdapter.getCount() > 0) {
            binding.includedThree.spinner.setSelection(phoneAdapter.getCount());
        }
        selectedContact = option.getKey();
        styleContinueDisabled();
    }

    /**
     * Uses the same placeholder handling as showPhoneChoices, but for the includedFour spinner,
     * which showPlans uses for both mail and phone lists. A null current item leaves
     * selectedContact empty.
     */
    private void showMailChoices(ArrayList contactItems) {
        ArrayAdapter<SelectableOption> mailAdapter = new ArrayAdapter<SelectableOption>
                (this, android.R.layout.simple_spinner_dropdown_item, contactItems) {
            @Override
            public int getCount() {
                return contactItems.size() - 1; // Truncate the list
            }
        };

        mailAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        binding.includedFour.spinner.setAdapter(mailAdapter);

        SelectableOption option =
                (SelectableOption)
                        binding.includedFour.spinner.getSelectedItem();
        if (mailAdapter.getCount() > 0) {
            binding.includedFour.spinner.setSelection(mailAdapter.getCount());
        }
        selectedContact = option != null ? option.getKey() : "";
        styleContinueDisabled();
    }

    /**
     * Runs the AppComponent injection, then a second injection through an AppComponent2 built on
     * it with an ActivityHolder for this activity and new RepositoryBindings. presenter and
     * analytics are not assigned anywhere in this class, so onCreate relies on them being set by
     * this step.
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
     * The binding must exist before setupListeners. The presenter is attached before
     * requestDocumentTypes so the document list can reach this view. recoveryCards is parsed only
     * after these calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = WebFormBinding.inflate(getLayoutInflater());
        View viewRoot = binding.getRoot();
        setContentView(viewRoot);
        setupListeners();
        showProgressDialog();
        presenter.attachView(this);
        requestDocumentTypes();
        setupInitialState();
        startPresenterTask();

        //exclusivo de los cards
        recoveryCards = new Gson().fromJson(
                analytics.getString(FirebaseManager.RemoteConfigKey.VAR_CARDS_REGISTRO_RECUPERO),
                CardsRegistroRecupero.class);

        // Caps the card area at 140 dp converted with the display density. For example, density
        // 2.0 gives 280 px, and density 2.625 gives 367.5, truncated to 367.
        double heightInDp = 140.0;
        float scale = getApplicationContext().getResources().getDisplayMetrics().density;
        int heightInPixels = (int) (heightInDp * scale);
        binding.firstLayout.setMaxHeight(heightInPixels);

        if (recoveryCards.getRecuperoCard().isShown()) {
            binding.firstLayout.setVisibility(View.VISIBLE);
            binding.webView.setVerticalScrollBarEnabled(false);
            binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // The card content is HTML from remote config, loaded with no base URL and no history
            // URL.
            binding.webView.loadDataWithBaseURL(
                    null,
                    recoveryCards.getRecuperoCard().getContent(),
                    "text/html",
                    "UTF-8",
                    null);

        } else {
            binding.firstLayout.setVisibility(View.GONE);
        }
    }

    /**
     * InputFilter body for digit-only types: returning null keeps the inserted text and returning
     * "" drops it. The whole inserted range is dropped if any character fails, so pasting "12a4"
     * inserts nothing rather than "124".
     */
    private static CharSequence filterDigits(CharSequence source, int start, int end) {
        for (int index = start; index < end; index++) {
            if (!Character.isDigit(source.charAt(index))) {
                return "";
            }
        }
        return null;
    }

    /**
     * Same contract as filterDigits, but letters are also allowed. A space or hyphen anywhere in a
     * paste rejects the whole paste.
     */
    private static CharSequence filterAlphanumeric(CharSequence source, int start, int end) {
        for (int index = start; index < end; index++) {
            if (!Character.isLetterOrDigit(source.charAt(index))) {
                return "";
            }
        }

        return null;
    }

    /**
     * Wraps each raw contact string as a SelectableOption keyed by the raw value, with a label
     * formatted as mail or phone. A placeholder with an empty key is then appended last. The
     * result is always one item longer than contacts, which the spinner adapters rely on when they
     * subtract one. Example: two mails give three items.
     */
    private ArrayList buildContactItems(List contacts, boolean isMail) {
        ArrayList contactItems = new ArrayList();
        for (Object contactObject : contacts) {
            String key = (String) contactObject;
            String label;
            label = isMail ? ViewUtils.formatEmail(key) : ViewUtils.formatPhone(key);
            contactItems.add(new SelectableOption(key, label));
        }
        if (isMail) {
            contactItems.add(new SelectableOption("", "Selecciona tu correo"));
        } else {
            contactItems.add(new SelectableOption("", "Selecciona tu número Claro"));
        }
        return contactItems;
    }

    /**
     * Returns null when binding.spinner has no selection, as Spinner.getSelectedItem does.
     */
    private void readSelectedDocument() {
        selectedDocument = (ListaDocumentos) binding.spinner.getSelectedItem();
    }

    private void requestDocumentTypes() {
        presenter.loadDocumentTypes();
    }

    /**
     * Sets the disabled state and the disabled look together; styleContinueEnabled is the
     * counterpart.
     */
    private void styleContinueDisabled() {
        binding.button.setEnabled(false);
        binding.button.setBackground(ViewUtils.getDrawable(this, R.drawable.bg_round_button_disabled));
        binding.button.setTextColor(ViewUtils.getColor(this, R.color.color_secondary_base_2));
    }

    /**
     * Called once from setupInitialState. Adding the watcher a second time would run it twice per
     * edit.
     */
    private void attachInputWatcher() {
        binding.inputEdit.addTextChangedListener(inputWatcher);
    }

    /**
     * Called from showDocumentType after the adapter is set. The initial selection is read first,
     * so selectedDocument is valid before the listener fires.
     */
    private void setupDocumentSelector() {
        readSelectedDocument();
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Each type change first empties the field, then applies the type's rules: minLength,
            // keyboard type, and a LengthFilter plus a character filter. setFilters replaces any
            // earlier filters. The chosen contact and both contact layouts are reset so nothing
            // from the previous type carries over. A code not listed in the switch keeps the
            // previous type's rules.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                InputFilter filter;
                binding.inputEdit.setText("");
                readSelectedDocument();

                switch (selectedDocument.getCodigo()) {
                    case "001":
                        minLength = 11;
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        filter = (source, start, end, dest, dstart, dend) ->
                                filterDigits(source, start, end);
                        // Type 001 accepts exactly 11 digits, since minLength and the maximum
                        // length are both 11.
                        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), filter});
                        binding.inputEdit.setText("");
                        selectedContact = "";
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        styleContinueDisabled();
                        break;
                    case "002":
                        minLength = 8;
                        filter = (source, start, end, dest, dstart, dend) ->
                                filterDigits(source, start, end);
                        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), filter});
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        binding.inputEdit.setText("");
                        selectedContact = "";
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        styleContinueDisabled();
                        break;
                    case "004":
                    case "007":
                    case "010":
                    case "008":
                    case "009":
                    case "999":
                        // These codes accept 4 to 12 letters or digits. 006 below differs only in
                        // allowing up to 20.
                        minLength = 4;
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        filter = (source, start, end, dest, dstart, dend) ->
                                filterAlphanumeric(source, start, end);
                        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), filter});
                        binding.inputEdit.setText("");
                        selectedContact = "";
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        styleContinueDisabled();
                        break;
                    case "006":
                        minLength = 4;
                        binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        filter = (source, start, end, dest, dstart, dend) ->
                                filterAlphanumeric(source, start, end);
                        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter});
                        binding.inputEdit.setText("");
                        selectedContact = "";
                        binding.includedFour.layout.setVisibility(View.GONE);
                        binding.includedThree.layout.setVisibility(View.GONE);
                        styleContinueDisabled();
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both contact spinners report through the same listener.
        binding.includedFour.spinner.setOnItemSelectedListener(contactSelectionListener);
        binding.includedThree.spinner.setOnItemSelectedListener(contactSelectionListener);
    }

    /**
     * Continue starts disabled, and the watcher is attached after setupListeners has installed the
     * click handlers.
     */
    private void setupInitialState() {
        binding.button.setEnabled(false);
        attachInputWatcher();
        binding.statusText.setVisibility(View.GONE);
    }

    /**
     * ViewUtils.openLoginOnBack decides whether LoginActivity is opened first. In both cases this
     * activity finishes.
     */
    private void exitToLogin() {
        if (ViewUtils.openLoginOnBack) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            finish();
        }
    }

    private void styleContinueEnabled() {
        binding.button.setEnabled(true);
        binding.button.setBackground(ViewUtils.getDrawable(this, R.drawable.bg_round_button_primary));
        binding.button.setTextColor(ViewUtils.getColor(this, R.color.default_color));
    }

    /**
     * Clears the field's error state and hides both contact layouts. Any caller that clears
     * errors, showProgress included, therefore also removes contacts from the screen.
     */
    private void hideFieldErrors() {
        binding.countText.setVisibility(View.GONE);
        binding.inputLayout.setErrorEnabled(false);
        binding.inputLayout.setError("");
        binding.countText.setText("");
        binding.inputLayout.setErrorTextAppearance(R.style.EditTextHintOk);
        binding.inputLayout.setHintTextAppearance(R.style.EditTextHintOk);
        binding.includedFour.layout.setVisibility(View.GONE);
        binding.includedThree.layout.setVisibility(View.GONE);
    }

    /**
     * registerDevice runs on the RxJava io scheduler. subscribe has no callbacks, so nothing on
     * this screen waits for or reacts to the result.
     */
    private void startPresenterTask() {
        Completable.fromAction(() -> presenter.registerDevice())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Sets the mail part of includedFour from the number of mails. None disables continue. One is
     * selected outright and continue is enabled. Several show a spinner and clear selectedContact.
     * mailOptions includes the trailing placeholder, so with one mail, index 0 is the real
     * address.
     */
    private void updateMailOptions(int mailOptionsSize,
                                   ArrayList mailOptions) {
        if (mailOptionsSize == 0) {
            binding.includedTwo.captionText.setText(R.string.txt_desc_mail);
            binding.includedFour.firstGroup.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.GONE);
            styleContinueDisabled();
        } else if (mailOptionsSize == 1) {
            binding.includedTwo.captionText.setText(R.string.txt_desc_sms1);
            binding.includedFour.firstGroup.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setVisibility(View.VISIBLE);
            selectedContact = ((SelectableOption) mailOptions.get(0)).getKey();
            binding.includedFour.subtitleText.setText(((SelectableOption)
                    mailOptions.get(0)).getLabel());
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerText.setText(R.string.txt_footer_mail);
            styleContinueEnabled();
        } else {
            binding.includedTwo.captionText.setText(R.string.txt_desc_sms1);
            binding.includedFour.firstGroup.setVisibility(View.VISIBLE);
            binding.includedFour.subtitleText.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setText("");
            selectedContact = "";
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerText.setText(R.string.txt_footer_mail);
            showMailChoices(mailOptions);
        }
    }

    /**
     * Phone counterpart of updateMailOptions, sharing subtitleText and the includedFour spinner.
     * One number is selected outright. Any other count, zero included, goes to showMailChoices;
     * with zero numbers the list holds only the placeholder and the adapter count is 0.
     */
    private void updatePhoneOptions(int phoneOptionsSize,
                                    ArrayList phoneOptions) {
        if (phoneOptionsSize == 1) {
            binding.includedFour.firstGroup.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setVisibility(View.VISIBLE);
            selectedContact = ((SelectableOption) phoneOptions.get(0)).getKey();
            binding.includedFour.subtitleText.setText(((SelectableOption)
                    phoneOptions.get(0)).getLabel());
            styleContinueEnabled();
        } else {
            binding.includedFour.firstGroup.setVisibility(View.VISIBLE);
            binding.includedFour.subtitleText.setVisibility(View.GONE);
            binding.includedFour.subtitleText.setText("");
            selectedContact = "";
            showMailChoices(phoneOptions);
        }
    }

    /**
     * Hides the contact layouts. The retry action repeats the lookup for the current type and
     * text.
     */
    @Override
    public void showGenericError(String errorMessage) {
        binding.includedFour.layout.setVisibility(View.GONE);
        binding.includedThree.layout.setVisibility(View.GONE);
        showRetrySnackbar(() -> {
            showProgress();
            presenter.lookupIdentifier(selectedDocument.getCodigo(),
                    binding.inputEdit.getText().toString(), "RecuperarContrasena");
            binding.progressBar.setVisibility(View.VISIBLE);

        }, this);
    }

    /**
     * The retry repeats the same lookup as showGenericError but does not hide the contact layouts
     * first.
     */
    @Override
    public void showEmptyList() {
        showRetrySnackbar(() -> {
            showProgress();
            presenter.lookupIdentifier(
                    selectedDocument.getCodigo(),
                    binding.inputEdit.getText().toString(),
                    "RecuperarContrasena");
            binding.progressBar.setVisibility(View.VISIBLE);
        }, this);
    }

    public void onInputCheckError() {
        // Re-runs the input validation on the current text
        showRetrySnackbar(() -> inputWatcher.onTextChanged(
                binding.inputEdit.getText().toString(), 0, 0, 0), this);
    }

    /**
     * Shows the message in countText with the error styles; hideFieldErrors undoes all of this.
     */
    @Override
    public void showError(String error) {
        binding.countText.setVisibility(View.VISIBLE);

        ViewUtils.setFormattedText(binding.countText, error);

        binding.inputLayout.setErrorTextAppearance(R.style.EditTextHintError);
        binding.inputLayout.setHintTextAppearance(R.style.EditTextHintError);
        binding.includedFour.layout.setVisibility(View.GONE);
        binding.includedThree.layout.setVisibility(View.GONE);
    }

    /**
     * Unlocks only the field. Continue stays disabled, as showProgress left it, until another path
     * enables it.
     */
    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.inputEdit.setEnabled(true);
    }

    /**
     * Runs before each lookup or reload: hides errors and contacts, disables continue and locks
     * the field.
     */
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        hideFieldErrors();
        styleContinueDisabled();
        binding.inputEdit.setEnabled(false);
    }

    /**
     * Keeps only the document types whose code appears in the recovery list from remote config,
     * removing the rest in place. After a removal, i is stepped back so the element that shifted
     * into slot i is checked. Example: with codes 001, 003, 002 and active codes 001 and 002, 003
     * is removed at i=1, i drops to 0, and the loop then checks 002 at index 1. When one type is
     * left, the spinner is locked and its arrow hidden.
     */
    @Override
    public void showDocumentType(TipoDocumento document) {
        dismissProgressDialog();
        TiposDocumentosActivos typeDocuments = new Gson().fromJson(
                analytics.getString(FirebaseManager.RemoteConfigKey.VAR_CODIGOS_DOCUMENTOS_ACTIVOS),
                TiposDocumentosActivos.class);
        int i = 0;
        for (i = 0; i < document.getListaDocumentosDtos().size(); i++) {
            if (typeDocuments.getListaDocumentosRecupero().contains(((ListaDocumentos) document.getListaDocumentosDtos().get(i)).getCodigo())) {
                continue;
            }
            document.getListaDocumentosDtos().remove(i);
            i--;
        }

        if (document.getListaDocumentosDtos().size() == 1) {

            binding.iconEnd.setVisibility(View.INVISIBLE);
            binding.spinner.setEnabled(false);
        } else {
            binding.iconEnd.setVisibility(View.VISIBLE);
            binding.spinner.setEnabled(true);
        }

        // The adapter must be set before setupDocumentSelector reads the selection.
        // documentsLoaded becomes true only after that.
        ArrayAdapter<ListaDocumentos> documentsAdapter = new ArrayAdapter<>(
                this, R.layout.simple_spinner_item,
                document.getListaDocumentosDtos());
        binding.spinner.setAdapter(documentsAdapter);
        setupDocumentSelector();
        documentsLoaded = true;
    }

    /**
     * The retry reloads the document types, and showProgress locks the field meanwhile.
     */
    @Override
    public void showLoadError() {
        dismissProgressDialog();
        showRetrySnackbar(() -> {
            showProgress();
            presenter.loadDocumentTypes();
        }, this);
    }

    /**
     * Shows both phones and mails in includedFour, with radio buttons to switch between them. Both
     * update methods run first, phone last, so the phone branch's selectedContact and subtitle are
     * what remain. The radio listener is installed before check(secondRadio), so checking that
     * button runs the phone branch. RadioGroup.check does nothing when the button is already
     * checked; in that case the earlier updatePhoneOptions call has already set the phone state.
     */
    @Override
    public void showPlans(List msisdns,
                                   List mails) {
        binding.inputLayout.setErrorEnabled(false);
        binding.inputLayout.setErrorTextAppearance(R.style.EditTextHintOk);
        binding.inputLayout.setHintTextAppearance(R.style.EditTextHintOk);
        binding.includedFour.firstRadio.setEnabled(true);
        binding.includedFour.secondRadio.setEnabled(true);
        mailSelected = false;
        ArrayList phoneOptions = buildContactItems(msisdns, false);
        ArrayList mailOptions = buildContactItems(mails, true);
        binding.includedFour.layout.setVisibility(View.VISIBLE);
        binding.includedThree.layout.setVisibility(View.GONE);
        binding.includedFour.secondGroup.setVisibility(View.VISIBLE);
        binding.includedFour.subtitleText.setText("");
        binding.statusText.setVisibility(View.GONE);

        updateMailOptions(mails.size(), mailOptions);
        updatePhoneOptions(msisdns.size(), phoneOptions);
        // The first radio switches to mail mode and shows the help layout with a WhatsApp chat
        // link. The second radio switches back to phones with the SMS footer.
        binding.includedFour.radioGroup.setOnCheckedChangeListener((radioGroup, checkedRadioButtonId) -> {
            switch (checkedRadioButtonId) {
                case R.id.firstRadio:
                    mailSelected = true;
                    binding.secondLayout.setVisibility(View.VISIBLE);
                    binding.includedTwo.firstImage.setOnClickListener(view ->
                            WhatsAppLauncher.openChat(this, flowName));
                    updateMailOptions(mails.size(), mailOptions);
                    break;
                case R.id.secondRadio:
                    mailSelected = false;
                    binding.secondLayout.setVisibility(View.GONE);
                    updatePhoneOptions(msisdns.size(), phoneOptions);
                    binding.footerText.setVisibility(View.VISIBLE);
                    binding.footerText.setText(R.string.txt_footer_sms);
                    break;
            }
        });
        binding.includedFour.radioGroup.check(binding.includedFour.secondRadio.getId());
        binding.footerText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows contacts of one kind in includedThree. isPhone selects the labels, the texts and the
     * value of mailSelected. With one contact, its raw string is selected and continue is enabled.
     * Otherwise showPhoneChoices builds the spinner.
     */
    @Override
    public void showList(List contacts, boolean isPhone) {
        binding.inputLayout.setErrorEnabled(false);
        binding.inputLayout.setErrorTextAppearance(R.style.EditTextHintOk);
        binding.inputLayout.setHintTextAppearance(R.style.EditTextHintOk);
        ArrayList contactOptions = buildContactItems(contacts, !isPhone);
        binding.includedFour.layout.setVisibility(View.GONE);
        binding.includedThree.layout.setVisibility(View.VISIBLE);
        binding.footerText.setText(isPhone ? R.string.txt_footer_sms : R.string.txt_footer_mail);
        binding.includedThree.titleText.setText(isPhone ? "Número de celular" :
                "Correo registrado en mi cuenta Claro");
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.statusText.setVisibility(View.GONE);
        mailSelected = !isPhone;
        if (contacts.size() == 1) {
            binding.includedThree.group.setVisibility(View.GONE);
            selectedContact = (String) contacts.get(0);
            binding.includedThree.subtitleText.setText(((SelectableOption) contactOptions.get(0)).getLabel());
            binding.includedTwo.captionText.setText(R.string.txt_desc_sms1);
            binding.includedTwo.firstImage.setOnClickListener(view ->
                    WhatsAppLauncher.openChat(this, flowName));
            styleContinueEnabled();
        } else {
            showPhoneChoices(contactOptions, isPhone);
        }
    }

    /**
     * Passes all arguments to openUpdateScreen.
     */
    @Override
    public void showUserData(String link, String title, String message, boolean closingCleanly) {
        openUpdateScreen(link, title, message, closingCleanly);
    }

    /**
     * Ignores the message and opens the maintenance screen.
     */
    @Override
    public void showTitle(String maintenanceMessage) {
        openMaintenanceScreen();
    }

    void setBackClickListener() {
        binding.includedOne.iconImage.setOnClickListener(view -> exitToLogin());
    }

    /**
     * Logs the click, then either moves on or starts a lookup. With a contact key,
     * VerificarSMSActivity starts with the document code, number and contact, "tokenEnviado" false
     * and "recuperar" true, and this activity stays open. Without a key, the alphanumeric types
     * start the lookup here. For 001 and 002 nothing further happens, because the watcher runs
     * their lookup.
     */
    public void setContinueClickListener() {
        binding.button.setOnClickListener(view -> {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("recupera_contrasena_click")
                    .setElement("continuar")
                    .build());
            if (!(selectedContact == null || selectedContact.isEmpty())) {
                Intent smsIntent = new Intent(this, VerificarSMSActivity.class);

                smsIntent.putExtra("tokenEnviado", false);
                smsIntent.putExtra("envioMailCel", selectedContact);
                smsIntent.putExtra("tipoDocumento", selectedDocument.getCodigo());
                smsIntent.putExtra("nroDocumento", binding.inputEdit.getText().toString());
                // The mail flag comes from mailSelected, which follows the first radio and showList.
                smsIntent.putExtra("isMail", mailSelected);
                smsIntent.putExtra("recuperar", true);

                startActivity(smsIntent);
            } else if (selectedDocument.getCodigo().equals("006") ||
                    selectedDocument.getCodigo().equals("004") ||
                    selectedDocument.getCodigo().equals("007") ||
                    selectedDocument.getCodigo().equals("008") ||
                    selectedDocument.getCodigo().equals("009") ||
                    selectedDocument.getCodigo().equals("010") ||
                    selectedDocument.getCodigo().equals("999")
            ) {
                InputMethodManager methodManager = (InputMethodManager)
                        getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    methodManager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), 0);
                }
                showProgress();
                presenter.lookupIdentifier(
                        selectedDocument.getCodigo(),
                        binding.inputEdit.getText().toString(),
                        "RecuperarContrasena");
            }
        });
    }

    /**
     * The two contact images and the type arrow share onClick.
     */
    void setupListeners() {
        setBackClickListener();
        setContinueClickListener();
        binding.includedFour.imageView.setOnClickListener(this);
        binding.includedThree.imageView.setOnClickListener(this);
        binding.iconEnd.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitToLogin();
    }

    /**
     * Each listed id opens its spinner's dropdown; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_contact:
                binding.spinner.performClick();
                break;
            case R.id.phone_number_spinner:
                binding.includedThree.spinner.performClick();
                break;
            case R.id.contact_spinner:
                binding.includedFour.spinner.performClick();
                break;
        }
    }

    /**
     * Stops presenter work and drops the binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
        binding = null;
    }

    /**
     * Logs a screen view on every resume, including returns from VerificarSMSActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        analytics.logScreenView("recupera contrasena");
    }
}
