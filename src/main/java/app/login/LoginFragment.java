/*
 * Runs a login screen that takes a document type, a document number and a password and sends them
 * to the injected LoginPresenter. onCreateView reads the launch arguments, wires the listeners and
 * asks the presenter for document types. showDocumentTypes filters that list by a remote config
 * value, fills the spinner and, for the session-based login types, preselects the session's
 * document after a delay. Text watchers enable the submit button only while the fields meet the
 * selected type's length rules. Once a token arrives, the activity either gets a result or opens
 * the web view; most other callbacks are forwarded to the HostContract activity.
 */
package app.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.LoginBinding;
import app.dashboard.BaseFragment;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.callback.ExitAction;
import app.presenter.LoginPresenter;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;
import view.HostContract;
import view.LoginView3;
import view.OtherManagementView;

import com.quadevio.domain.bean.ListaDocumentos;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.features.TiposDocumentosActivos;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.ErrorWithToolbarActivity;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.RecuperarClaveActivity;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Fragment de inicio de sesión con tipo y número de documento y contraseña.
 *
 * Recibe por arguments:
 *  - "loginType": LoginActivity.LoginType (por defecto LOGIN_NORMAL)
 *  - "transaccionNegocio": transacción a cargar tras el login
 *  - "titleMicrofront": título del microfront
 *  - "section": WebviewActivity.Section destino tras el login
 *  - "isGoActivityResult": devolver un resultado a la Activity en lugar de navegar
 */
public class LoginFragment extends BaseFragment implements LoginView3, OtherManagementView {

    /**
     * Created in onCreateView right after the document types are requested; readSelectedDocument
     * dismisses it, so it has to exist by the time showDocumentTypes runs.
     */
    ProgressDialog progressDialog;

    /**
     * Inflated in onCreateView and set to null in onDestroyView; presenter callbacks and the
     * delayed prefill check it because they can arrive after the view is gone.
     */
    LoginBinding binding;

    @Inject
    LoginPresenter presenter;
    /**
     * Launch argument passed on to the web view token request in continueWithToken.
     */
    String businessTransaction;
    String microfrontTitle;
    String section;
    /**
     * Starts as an empty ListaDocumentos and is replaced from the spinner by readSelectedDocument.
     * On submit its code is joined to the typed number as "code|number".
     */
    ListaDocumentos selectedDocument = new ListaDocumentos();
    /**
     * True only for the codes 004, 007, 008, 009, 010 and 999; the number watcher then asks for 4
     * characters and does not check documentsLoaded.
     */
    boolean alphanumeric = false;
    /**
     * Set once the spinner adapter is in place; until then neither text watcher turns the submit
     * button on.
     */
    boolean documentsLoaded = false;
    /**
     * From "isGoActivityResult"; when true, openWebview ends the activity with RESULT_OK instead
     * of opening the web view.
     */
    boolean goActivityResult = false;
    /**
     * Raised by the delayed prefill when it moves the spinner, so that onItemSelected writes
     * documentNumber after its own clearInputs calls instead of the number being erased.
     */
    boolean pendingFlag = false;
    /**
     * Minimum number length for the current type: 11 for 001, 8 for 002, 4 for the text types. It
     * starts at 0, and a code no case handles keeps the previous value.
     */
    int documentLength;
    /**
     * Filled from the session by loadDocumentFromSession; in LOGIN_NORMAL mode they stay empty, so
     * showDocumentTypes skips the prefill.
     */
    String documentType = "";
    String documentNumber = "";
    /**
     * Raw "loginType" argument; only a non-empty value is parsed, otherwise loginType keeps
     * LOGIN_NORMAL.
     */
    String loginTypeName = "";
    LoginActivity.LoginType loginType = LoginActivity.LoginType.LOGIN_NORMAL;
    @Inject
    FirebaseManager analytics;
    @Inject
    MainPresenter session;
    @Inject
    ReceiptHistoryPresenter coordinator;

    /**
     * Host activity captured in onCreateView; the forwarding callbacks do nothing while it is
     * null.
     */
    HostContract listener;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading_message));
    }

    /**
     * Must run after setupClickListeners, because performClick opens registration only once the
     * register listener exists. The ViewUtils flag is cleared before the click, so the request is
     * used once.
     */
    private void autoSubmitIfRequested() {
        // Si quedó pendiente abrir el registro, se consume el indicador y se abre.
        if (ViewUtils.isRegisterPending()) {
            ViewUtils.setRegisterPending(false);
            binding.registerButton.performClick();
        }
    }

    /**
     * Chooses the document source by session kind. A full session uses the user's own document; a
     * client type equal to "prepago" in any letter case uses the prepaid plan; anything else uses
     * the postpaid plan. When the plan data is null, both fields keep their earlier values.
     */
    private void loadDocumentFromSession() {
        if (session.refreshUser().isSesionFull()) {
            documentType = session.refreshUser().getTipoDocumento();
            documentNumber = session.refreshUser().getNumDocumento();
        } else if (session.refreshUser().getTipoCliente().equalsIgnoreCase("prepago")) {
            if (session.getPrepago() != null && session.getPrepago().getObtenerDatosPlan() != null) {
                documentType = session.getPrepago().getObtenerDatosPlan().getDocumento().getCodigo();
                documentNumber = session.getPrepago().getObtenerDatosPlan().getDocumento().getNumero();
            }
        } else {
            if (session.getPostPago() != null && session.getPostPago().getDetallePlanPostpago() != null) {
                documentType = session.getPostPago().getDetallePlanPostpago().getDocumento().getCodigo();
                documentNumber = session.getPostPago().getDetallePlanPostpago().getDocumento().getNumero();
            }
        }
    }

    private void setupLoginMode() {
        if (binding == null) return;
        // Only the three session-based types prefill the document, and LOGIN_JWT_FULL also hides
        // registration; LOGIN_NORMAL matches no case.
        switch (loginType) {
            case LOGIN_JWT_FULL:
                binding.registerButton.setVisibility(View.GONE);
                loadDocumentFromSession();
                break;
            case LOGIN_JWT_LITE:
                loadDocumentFromSession();
                break;
            case LOGIN_WEB_LITE:
                loadDocumentFromSession();
                break;
        }
        // Set for every login type, outside the switch.
        binding.forgotPasswordButton.setOnClickListener(view -> {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("inicio_sesion_click")
                    .setElement("olvidaste la contrasena")
                    .build());
            startActivity(new Intent(getContext(), RecuperarClaveActivity.class));
        });
    }

    /**
     * Called on each type change so that a number typed under one type's filters never remains
     * under another's.
     */
    private void clearInputs() {
        if (binding == null) return;
        binding.documentNumberInput.setText("");
        binding.passwordInput.setText("");
        styleSubmitButton(false);
    }

    /**
     * Habilita o deshabilita el botón de ingreso y ajusta su estilo.
     */
    private void styleSubmitButton(boolean enabled) {
        if (binding == null) return;
        if (enabled) {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setBackground(ViewUtils.getDrawable(getContext(), R.drawable.action_button_green_filed));
            binding.loginButton.setTextColor(ViewUtils.getColor(getContext(), R.color.white));
        } else {
            binding.loginButton.setEnabled(false);
            binding.loginButton.setBackground(ViewUtils.getDrawable(getContext(), R.drawable.action_button_inactive));
            binding.loginButton.setTextColor(ViewUtils.getColor(getContext(), R.color.base_text_graph_coment));
        }
    }

    private void setupClickListeners() {
        if (binding == null) return;
        // Attaches the fragment to both presenters; onCreateView runs this before
        // loadDocumentTypes, so the attachment exists before the types are requested.
        presenter.attachFragment(this);
        session.setWebviewView(this);
        // Estado inicial: botón deshabilitado hasta que se ingresen credenciales
        styleSubmitButton(false);

        // Validación en tiempo real para habilitar/deshabilitar el botón.
        setupFieldValidation();
        // Adds a second password watcher that recomputes readiness on each password change.
        setupDocumentWatcher();

        binding.registerButton.setOnClickListener(view -> {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("inicio_sesion_click")
                    .setElement("registrarme")
                    .build());
            startActivity(new Intent(getContext(), RegistraUsuarioActivity.class));
        });

        // Example: type 002 with number 12345678 gives "002|12345678". That goes to
        // presenter.login in LOGIN_JWT_FULL mode and to loginWithEmail in every other mode. With
        // an empty number, the click only logs the event and hides the keyboard.
        binding.loginButton.setOnClickListener(view -> {
            if (binding == null) return;
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("inicio_sesion_click")
                    .setElement("ingresar")
                    .build());
            hideKeyboard();

            String docAndType = null;
            if (!binding.documentNumberInput.getText().toString().isEmpty()) {
                docAndType = selectedDocument.getCodigo().concat("|")
                        .concat(binding.documentNumberInput.getText().toString());
            }

            if (!ViewUtils.isNullOrEmpty(docAndType)) {
                switch (loginType) {
                    case LOGIN_JWT_FULL:
                        presenter.login(Objects.requireNonNull(docAndType),
                                Objects.requireNonNull(binding.passwordInput.getText()).toString());
                        break;
                    default:
                        presenter.loginWithEmail(Objects.requireNonNull(docAndType),
                                Objects.requireNonNull(binding.passwordInput.getText()).toString());
                        break;
                }
            }
        });

        // Lets a tap anywhere on the container open the spinner's selector.
        binding.documentTypeContainer.setOnClickListener(view -> {
            // Delegar al spinner de documento para abrir el selector
            binding.documentTypeSpinner.performClick();
        });
    }

    /**
     * Recarga el {@link #selectedDocument} desde el spinner actual.
     */
    private void readSelectedDocument() {
        if (binding == null) return;
        selectedDocument = (ListaDocumentos) binding.documentTypeSpinner.getSelectedItem();
        // Depends on createProgressDialog having run in onCreateView.
        progressDialog.dismiss();
    }

    /**
     * Solicita al presenter los tipos de documento.
     */
    private void loadDocumentTypes() {
        presenter.loadDocumentTypes();
    }

    /**
     * Reacciona a cambios del dropdown del tipo de documento (DNI/CE/etc) y
     * re-dimensiona/setea el inputFilter del campo de número.
     */
    private void setupDocumentSpinner() {
        if (binding == null) return;
        // Reads the first selection before the listener is installed, so selectedDocument matches
        // the spinner immediately.
        readSelectedDocument();

        binding.documentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset first so that only the text codes set it again; a code no case matches
                // leaves it false and keeps the earlier length and filters.
                alphanumeric = false;
                clearInputs();
                readSelectedDocument();

                // Example: choosing 002 allows at most 8 digits, and the number watcher then
                // requires exactly 8. The text codes take 4 to 12 letters or digits. Code 006
                // takes 4 to 20 but leaves alphanumeric false, so it also waits for
                // documentsLoaded.
                switch (selectedDocument.getCodigo()) {
                    case "001":
                        documentLength = 11;
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        binding.documentNumberInput.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(11),
                                LoginFragment::digitsOnlyFilter
                        });
                        clearInputs();
                        break;
                    case "002":
                        documentLength = 8;
                        binding.documentNumberInput.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(8),
                                LoginFragment::digitsOnlyFilter
                        });
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        clearInputs();
                        break;
                    case "004":
                    case "007":
                    case "008":
                    case "009":
                    case "010":
                    case "999":
                        documentLength = 4;
                        alphanumeric = true;
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.documentNumberInput.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(12),
                                LoginFragment::alphanumericFilter
                        });
                        clearInputs();
                        break;
                    case "006":
                        documentLength = 4;
                        binding.documentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.documentNumberInput.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(20),
                                LoginFragment::alphanumericFilter
                        });
                        clearInputs();
                        break;
                }

                // Apply the prefilled number after the type change has cleared the fields.
                if (pendingFlag) {
                    pendingFlag = false;
                    binding.documentNumberInput.setText(documentNumber);
                }

                InputFilter filter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        return null;
                    }
                };
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Filtro: solo acepta dígitos.
     */
    private static CharSequence digitsOnlyFilter(CharSequence source, int start, int end,
                                                 Spanned dest, int dstart, int dend) {
        // Returning "" drops the whole inserted chunk, and returning null keeps it as typed. So
        // pasting "12a4" inserts nothing, while "1234" goes in whole.
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    /**
     * Filtro: solo acepta alfanuméricos.
     */
    private static CharSequence alphanumericFilter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {
        // Same rule with letters or digits, so one space or hyphen drops the whole insertion.
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    /**
     * Escucha el campo de contraseña y re-dispara la validación del botón.
     */
    private void setupDocumentWatcher() {
        if (binding == null) return;
        // Both watchers use documentLength, which is 4 for the text types, so this check matches
        // the alphanumeric minimum. For 001 and 002 the LengthFilter caps the number at
        // documentLength, so reaching that length means matching it exactly.
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding == null) return;
                // Habilita el botón solo cuando ambos campos son válidos
                boolean ready = binding.passwordInput.getText().toString().length() > 0
                        && binding.documentNumberInput.getText().toString().length() >= documentLength
                        && documentsLoaded;
                setSubmitEnabled(ready);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Valida los campos y habilita o deshabilita el botón de login.
     */
    private void setupFieldValidation() {
        if (binding == null) return;
        // Password field
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is cleared once the field holds 6 or more characters.
                if (binding != null && s.length() > 5) {
                    binding.passwordLayout.setErrorEnabled(false);
                    binding.passwordLayout.setError(null);
                    binding.passwordLayout.setErrorTextAppearance(R.style.LoginFragmentInputEditLayoutDefaultStyle);
                    binding.passwordLayout.setHintTextAppearance(R.style.LoginFragmentInputEditLayoutDefaultStyle);
                    binding.passwordErrorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Document number field
        binding.documentNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding == null) return;
                int len = binding.documentNumberInput.getText().toString().length();
                boolean enabled;

                if (alphanumeric) {
                    // Tipos de doc alfanuméricos: 4 caracteres mínimo
                    enabled = binding.passwordInput.getText().toString().length() > 0 && len >= 4;
                } else {
                    enabled = binding.passwordInput.getText().toString().length() > 0
                            && len >= documentLength
                            && documentsLoaded;
                }

                // Documentos 001 y 002: la longitud debe ser exacta
                if (len != 0 && len >= documentLength
                        && selectedDocument != null
                        && selectedDocument.getCodigo() != null
                        && (selectedDocument.getCodigo().equals("001")
                        || selectedDocument.getCodigo().equals("002"))) {
                    // Example with 002: exactly 8 characters clears every error style on both
                    // fields, while a longer number shows documentErrorText and blocks the button.
                    if (len == documentLength) {
                        binding.documentErrorText.setVisibility(View.GONE);
                        binding.passwordErrorText.setVisibility(View.GONE);
                        binding.documentNumberLayout.setErrorTextAppearance(R.style.LoginFragmentInputEditLayoutDefaultStyle);
                        binding.documentNumberLayout.setHintTextAppearance(R.style.LoginFragmentInputEditLayoutDefaultStyle);
                        binding.passwordLayout.setErrorTextAppearance(R.style.LoginFragmentInputEditLayoutDefaultStyle);
                        binding.passwordLayout.setHintTextAppearance(R.style.LoginFragmentInputEditLayoutDefaultStyle);
                        binding.passwordLayout.setErrorEnabled(false);
                        binding.passwordLayout.setError(null);
                        binding.documentNumberLayout.setErrorEnabled(false);
                        binding.documentNumberLayout.setError(null);
                    } else {
                        binding.documentErrorText.setVisibility(View.VISIBLE);
                        enabled = false;
                    }
                } else if (len != 0 && len < documentLength) {
                    enabled = false;
                }

                // Before the types load nothing changes here, so the button keeps the disabled
                // state set in setupClickListeners.
                if (documentsLoaded) {
                    setSubmitEnabled(enabled);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setSubmitEnabled(boolean enabled) {
        styleSubmitButton(enabled);
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects twice: first through appComponent, then through an AppComponent2 built on it
        // with the host activity and a RepositoryBindings; the second injection runs after the
        // first.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this.getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginBinding.inflate(inflater, container, false);

        // The cast throws ClassCastException when the host activity does not implement
        // HostContract; with no activity attached, listener is null.
        this.listener = (HostContract) getActivity();
        if (getArguments() != null) {
            businessTransaction = getArguments().getString("transaccionNegocio");
            microfrontTitle = getArguments().getString("titleMicrofront");
            section = getArguments().getString("section");
            goActivityResult = getArguments().getBoolean("isGoActivityResult", false);
            loginTypeName = getArguments().getString("loginType");
            if (ViewUtils.isNotEmpty(loginTypeName)) {
                loginType = LoginActivity.LoginType.fromName(loginTypeName);
            }
        }

        // Order matters: listeners and presenter attachment come before the document-type request,
        // and the register listener exists before autoSubmitIfRequested clicks it.
        showLoading();
        setupClickListeners();
        setupLoginMode();
        loadDocumentTypes();
        createProgressDialog();
        // Until a type is chosen the number field has only a 100-character cap; onItemSelected
        // replaces this filter.
        binding.documentNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        autoSubmitIfRequested();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every binding null check in this class guards against this point onward.
        binding = null;
    }

    @Override
    public void continueWithToken(String jwtToken) {
        // A full session gets the full-session parameter list; otherwise the list is built from
        // the user plus the postpaid and prepaid data. A missing microfront title becomes "", the
        // section is parsed from the "section" argument, and jwtToken is passed on unchanged.
        List webViewParams;
        if (session.refreshUser().isSesionFull()) {
            webViewParams = ViewUtils.getFullSessionParams(session.refreshUser(), businessTransaction);
        } else {
            webViewParams = ViewUtils.getSessionParams(session.refreshUser(), session.getPostPago(), session.getPrepago(), businessTransaction);
        }
        session.requestWebviewToken(jwtToken, businessTransaction,
                ViewUtils.isNotEmpty(microfrontTitle) ? microfrontTitle : "",
                WebviewActivity.Section.fromName(section),
                webViewParams);
    }

    @Override
    public void openWebview(JsonWebToken jsonWebToken,
                               String fullName,
                               String lastName,
                               WebviewActivity.Section section) {
        // In result mode the activity closes with RESULT_OK without hiding the loading indicator
        // or opening the web view.
        if (goActivityResult) {
            Intent result = new Intent();
            result.putExtra("1003", "paraTi");
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
            return;
        }
        hideLoading();
        // Navegar a la sección destino con el JWT.
        ViewUtils.openWebview(getActivity(), jsonWebToken.getUrlSeccion(), section.getName(),
                lastName, jsonWebToken.getJwtToken(), true);
        // Finishing after starting the web view removes this login screen from the back stack.
        getActivity().finish();
    }

    @Override
    public void onAlternateTokenResponse(String fullName,
                                   String lastName,
                                   WebviewActivity.Section section) {
        // Only stops the loading indicator.
        hideLoading();
    }

    @Override
    public void showRetry(String title) {
        if (binding == null) return;
        // Every failure is logged with the title as its error name before the branch.
        analytics.logEventDetails(new EventParams.EventParamsBuilder()
                .setEventName("inicio_sesion")
                .setState("failure")
                .setErrorName(title)
                .build());

        // Only the exact title "reintentar" offers a retry. The retry rebuilds the request from
        // the current fields and, unless the document field is empty, calls loginWithEmail,
        // whatever the login type.
        if (title.equals("reintentar")) {
            showRetrySnackbar(() -> {
                showLoading();
                String docAndType = null;
                if (!binding.documentNumberInput.getText().toString().isEmpty()) {
                    docAndType = selectedDocument.getCodigo().concat("|")
                            .concat(Objects.requireNonNull(binding.documentNumberInput.getText()).toString());
                }
                if (docAndType != null) {
                    presenter.loginWithEmail(Objects.requireNonNull(docAndType),
                            Objects.requireNonNull(binding.passwordInput.getText()).toString());
                } else {
                    hideLoading();
                }
            }, getActivity());
        } else {
            // Any other title is shown as the document error text, with focus moved to the number
            // field and error styling applied.
            ViewUtils.setText(binding.documentErrorText, title);
            binding.documentErrorText.setVisibility(View.VISIBLE);
            binding.documentNumberLayout.getEditText().requestFocus();
            binding.documentNumberLayout.setErrorTextAppearance(R.style.LoginFragmentInputEditLayoutErrorStyle);
            binding.documentNumberLayout.setHintTextAppearance(R.style.LoginFragmentInputEditLayoutErrorStyle);
        }
    }

    @Override
    public void showMessage(String message) {
        // These forwarding callbacks only pass the call to the host and are skipped when none was
        // captured.
        if (listener != null) listener.onStatusMessage(message);
    }

    @Override
    public void showError(String message) {
        if (listener != null) listener.onNotify(message);
    }

    @Override
    public void showErrorMessage(String event) {
        if (listener != null) listener.onHostEvent(event);
    }

    @Override
    public void showPasswordError(String message) {
        // The host is told even after the view is gone; the inline error and the analytics event
        // need the binding.
        if (listener != null) listener.onRequestFailed(message);
        if (binding == null) return;
        binding.passwordErrorText.setText(message);
        binding.passwordErrorText.setVisibility(View.VISIBLE);
        binding.passwordLayout.setErrorTextAppearance(R.style.LoginFragmentInputEditLayoutErrorStyle);
        binding.passwordLayout.setHintTextAppearance(R.style.LoginFragmentInputEditLayoutErrorStyle);
        analytics.logEventDetails(new EventParams.EventParamsBuilder()
                .setEventName("inicio_sesion")
                .setState("failure")
                .setErrorName(message)
                .build());
    }

    @Override
    public void showAuditError(String section) {
        if (listener != null) listener.onRedirect(section);
    }

    @Override
    public void showNoBranches() {
        if (listener != null) listener.onSessionRefresh();
    }

    @Override
    public void showUpdateDialog(String nextSection, String microfrontTitle, String webviewBusinessTransaction, boolean webviewJwtRequired) {
        if (listener != null) listener.onHostNavigate(nextSection, microfrontTitle, webviewBusinessTransaction, webviewJwtRequired);
    }

    @Override
    public void showBranchError() {
        if (listener != null) listener.onCancel();
    }

    @Override
    public void navigateToHome() {
        if (listener != null) listener.onLoadComplete();
    }

    @Override
    public void showLoading() {
        if (listener != null) listener.showProgress();
    }

    @Override
    public void hideLoading() {
        if (listener != null) listener.hideProgress();
    }

    @Override
    public void showTokenError() {
        hideLoading();
        //Mostrar Snackbar de "vuelve a intentarlo en unos minutos"
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Por favor, vuelve a intentarlo en unos minutos", Snackbar.LENGTH_LONG);
        // Centers the message by finding the Material snackbar_text view.
        View snackbarView = snackbar.getView();
        TextView tv = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    @Override
    public void showFallbackError() {
        // Shows the snackbar only while both the view and the activity exist.
        if (binding != null && getActivity() != null) {
            Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.generic_server_down_error_open_dashboard, Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            TextView tv = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            snackbar.show();
        }
    }

    @Override
    public void showDocumentError() {
        Intent intent = new Intent(getContext(), ErrorWithToolbarActivity.class);
        intent.putExtra("", "Login");
        // Starts the error screen in a new task and clears the existing one, so back does not lead
        // to this login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showDocumentTypes(TipoDocumento tipoDocumento) {
        if (binding == null) return;
        // Gson returns null for a null config string, so a missing value raises a
        // NullPointerException. Catching it leaves the spinner without an adapter and
        // documentsLoaded false.
        try {
            TiposDocumentosActivos tiposDocumentosActivos = new Gson().fromJson(
                    analytics.getString(FirebaseManager.RemoteConfigKey.VAR_CODIGOS_DOCUMENTOS_ACTIVOS),
                    TiposDocumentosActivos.class);

            // Filtrar la lista de tipos de documento según los activos en Remote Config
            for (int i = 0; i < tipoDocumento.getListaDocumentosDtos().size(); i++) {
                // Removing an item shifts later items left, so i-- makes the next pass recheck the
                // same index. Example: codes [001, 002, 004] with only 002 active: index 0 is
                // removed, 002 is kept, then 004 at index 1 is removed.
                if (!tiposDocumentosActivos.getListaDocumentosLogin()
                        .contains(tipoDocumento.getListaDocumentosDtos().get(i).getCodigo())) {
                    tipoDocumento.getListaDocumentosDtos().remove(i);
                    i--;
                }
            }

            ArrayAdapter<ListaDocumentos> adapter = new ArrayAdapter<>(getActivity(),
                    R.layout.item_spinner_mandatory_data, tipoDocumento.getListaDocumentosDtos());
            binding.documentTypeSpinner.setAdapter(adapter);
            setupDocumentSpinner();
            // Set only after the adapter and the selection listener are in place.
            documentsLoaded = true;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Si vino pre-llenado de la sesión, inyectar en los campos tras un breve delay.
        switch (loginType) {
            case LOGIN_JWT_FULL:
            case LOGIN_JWT_LITE:
            case LOGIN_WEB_LITE:
                if (ViewUtils.isNotEmpty(documentType)) {
                    new Handler().postDelayed(() -> {
                        if (binding == null) return;
                        int position = findDocumentPosition(binding.documentTypeSpinner, documentType);
                        // A position change makes onItemSelected clear the fields, so the number
                        // is handed over through pendingFlag. If the type is already selected,
                        // nothing clears the fields and the number is written directly.
                        if (position != binding.documentTypeSpinner.getSelectedItemPosition()) {
                            pendingFlag = true;
                            binding.documentTypeSpinner.setSelection(position);
                        } else {
                            binding.documentNumberInput.setText(documentNumber);
                        }
                    }, 800);
                }
                break;
        }
    }

    /**
     * Encuentra la posición del tipo de documento en el adapter del dropdown.
     */
    public int findDocumentPosition(Spinner spinner, String documentType) {
        // Returns 0, the first item, for an empty type or when no code matches ignoring letter
        // case; for example "002" finds the item whose code is "002".
        if (documentType == null || documentType.isEmpty()) return 0;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getItemAtPosition(i) != null) {
                ListaDocumentos doc = (ListaDocumentos) spinner.getAdapter().getItem(i);
                if (doc.getCodigo().equalsIgnoreCase(documentType)) return i;
            }
        }
        return 0;
    }

    /**
     * Oculta el teclado virtual.
     */
    public void hideKeyboard() {
        // Uses the focused view's window token; with no focus, a new unattached View gives the
        // call a view to read the token from.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) view = new View(getContext());
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Muestra un Snackbar con la acción "Reintentar".
     *
     * @param exitAction acción a ejecutar al pulsar "Reintentar"
     * @param activity   Activity del llamador
     */
    public void showRetrySnackbar(ExitAction exitAction, Activity activity) {
        // Tapping "Reintentar" runs exitAction. The background, text and action colors are set by
        // finding the Material snackbar views.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                R.string.retry_snackbar, Snackbar.LENGTH_LONG)
                .setAction("Reintentar", view1 -> exitAction.execute());

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ViewUtils.getColor(getContext(), R.color.title));
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(ViewUtils.getColor(getContext(), R.color.white));
        Button button = snackbarView.findViewById(com.google.android.material.R.id.snackbar_action);
        button.setTextColor(ViewUtils.getColor(getContext(), R.color.colorAccent));
        snackbar.show();
    }
}
