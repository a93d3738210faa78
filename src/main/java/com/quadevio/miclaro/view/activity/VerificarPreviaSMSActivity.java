/*
 * Collects the rest of the registration data and submits it through LoginPresenter2.registerUser:
 * the email, unless it came from the email flow, plus the password, its confirmation and the
 * privacy and marketing consents. The isEmail extra decides the flow: when set, the received email
 * is shown read-only; otherwise submit reads the address from emailInput. Text watchers and the
 * privacy checkbox each call updateSubmitButton, which enables submit only when the password
 * checks in fieldsValid pass and the fields agree. The presenter reports back through
 * showProgress/hideProgress, showConfirmationError, navigateHome and showLoginError.
 */
package com.quadevio.miclaro.view.activity;

import app.di.AppComponent2;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WhatsAppLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.binding.VerificarPreviaSmsBinding;

import app.analytics.FirebaseManager;

import app.di.AppComponent;

import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

import app.presenter.LoginPresenter2;

import view.SmsVerificationView;

public class VerificarPreviaSMSActivity extends BaseActivity
        implements SmsVerificationView {

    @Inject
    LoginPresenter2 registrationPresenter;

    @Inject
    FirebaseManager legalTexts;

    VerificarPreviaSmsBinding binding;
    ProgressDialog progressDialog;
    /**
     * Filled from intent extras; getStringExtra gives null when an extra is missing.
     */
    String tipoDocumento = "";
    String nroDocumento = "";
    /**
     * Stays empty in the typed-email flow until submit copies emailInput into it.
     */
    String correo = "";
    boolean isEmailFlow;
    /**
     * Empty at construction, then replaced in initViews by the four dataField views passed to
     * ViewUtils.validatePassword.
     */
    List fieldErrors;
    /**
     * Three password checks, all false at the start. Arrays.asList gives a fixed-size list whose
     * elements can be replaced but not added or removed, and updateSubmitButton requires every
     * element to be true.
     */
    List fieldsValid = Arrays.asList(false, false, false);

    public VerificarPreviaSMSActivity() {
        fieldErrors = new ArrayList();
    }

    private void resetErrors() {
    }

    private void clearState() {
    }


    /**
     * progressDialog is created in initViews; the check covers calls that arrive before then.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        if (progressDialog != null )
            progressDialog.show();
    }

    private void prepareLayout() {
    }

    /**
     * Sets the presenter view and dialog, wires the click listeners, then swaps fieldErrors for
     * the view list. It runs before readIntentExtras, so isEmailFlow is still false here; the
     * listeners read it only when tapped.
     */
    private void initViews() {
        registrationPresenter.setView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Registrando usuario...");
        setupTermsLink();
        setupEmailListener();
        setupMarketingCheckbox();
        setupSubmitListener();
        setupLoginButton();
        fieldErrors = ViewUtils.asViewList(binding.dataField1,binding.dataField2,binding.dataField3,binding.dataField4);
    }

    /**
     * In the email flow, emailText shows the address from the previous screen and submit sends
     * correo. Otherwise smsContainer is shown and submit sends the typed email.
     */
    private void readIntentExtras() {
        if (binding == null) return;
        tipoDocumento = getIntent().getStringExtra("tipoDocumento");
        nroDocumento = getIntent().getStringExtra("nroDocumento");
        isEmailFlow = getIntent().getBooleanExtra("isEmail", false);

        if (isEmailFlow) {
            correo = getIntent().getStringExtra("correo");
            binding.emailContainer.setVisibility(View.VISIBLE);
            binding.smsContainer.setVisibility(View.GONE);
            binding.emailText.setText(correo);
        } else {
            binding.emailContainer.setVisibility(View.GONE);
            binding.smsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void bindPasswordWatcher() {
        // Listener para el password.
        if (binding == null) return;
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (binding == null) return;
                // The pattern is checked on the uppercased text: at least one letter, at least one
                // digit, only letters and digits, 8 to 12 characters. For example, "clave123"
                // passes, while "clavesegura" has no digit and "c1" is too short, so both take the
                // error branch below.
                if (binding.passwordInput.getText().length() > 5 && binding.passwordInput.getText().toString().toUpperCase().matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,12}+$")) {
                    // The confirmation match is case-sensitive, so "Abc12345" and "abc12345" do not
                    // count as equal.
                    if (binding.confirmInput.length() > 0 && !binding.passwordInput.getText().toString().equals(binding.confirmInput.getText().toString())) {
                        binding.confirmLayout.setErrorTextAppearance(R.style.style_error);
                        binding.confirmLayout.setHintTextAppearance(R.style.style_error);
                        binding.confirmError.setVisibility(View.VISIBLE);
                    } else {
                        binding.confirmError.setVisibility(View.GONE);
                        binding.confirmLayout.setErrorEnabled(false);
                        binding.confirmLayout.setHintTextAppearance(R.style.style_terms);
                    }
                    // All three branches pass fieldsValid and fieldErrors to validatePassword,
                    // which updateSubmitButton and the dataField views then rely on.
                    ViewUtils.validatePassword(s.toString(), getApplicationContext(), fieldsValid, binding.validationMessage, fieldErrors);

                    binding.passwordLayout.setErrorEnabled(false);
                    binding.passwordLayout.setHintTextAppearance(R.style.style_terms);
                }
                else if (binding.passwordInput.getText().length() > 0) {
                    ViewUtils.validatePassword(s.toString(), getApplicationContext(), fieldsValid, binding.validationMessage, fieldErrors);
                    binding.passwordLayout.setErrorTextAppearance(R.style.style_error);
                    binding.passwordLayout.setHintTextAppearance(R.style.style_error);

                }
                else  {
                    ViewUtils.validatePassword(s.toString(), getApplicationContext(),fieldsValid, binding.validationMessage, fieldErrors);
                    binding.passwordLayout.setErrorEnabled(false);
                    binding.passwordLayout.setHintTextAppearance(R.style.style_terms);
                }
                // Runs after every change, whichever branch was taken.
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void bindEmailWatcher() {
        // Listener para el correo.
        if (binding == null) return;
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding == null) return;
                // Submit is re-evaluated on every change, so clearing the field disables it.
                updateSubmitButton();
                // The message also shows for an empty field, because every change is checked.
                if (!ViewUtils.isValidEmail(binding.emailInput.getText().toString())) {
                    binding.emailError.setText("Ingresa un correo válido");
                    binding.emailError.setVisibility(View.VISIBLE);
                } else {

                    binding.emailError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void bindConfirmWatcher() {
        // Listener para el confirm.
        if (binding == null)
            return;
        binding.confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding == null)return;
                // Case-sensitive, like the password watcher. Submit is rechecked only when the
                // fields match or the confirmation is empty; on a mismatch, updateSubmitButton
                // still blocks through confirmError's visibility.
                if (!binding.confirmInput.getText().toString()
                        .equals(binding.passwordInput.getText().toString())
                        && binding.confirmInput.getText().length() > 0) {
                    binding.confirmError.setVisibility(View.VISIBLE);
                    binding.confirmLayout.setErrorTextAppearance(R.style.style_error);
                    binding.confirmLayout.setHintTextAppearance(R.style.style_error);
                } else {
                    binding.confirmError.setVisibility(View.GONE);
                    binding.confirmLayout.setErrorEnabled(false);
                    updateSubmitButton();
                    binding.confirmLayout.setHintTextAppearance(R.style.style_terms);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showConfirmationError(String errorCode, String message) {
        if (binding == null) return;
        clearState();
        // A null code offers a retry snackbar and hides the inline error area. The lambda reads
        // the fields when tapped, not now, so edits made since the failure are the ones sent.
        if (errorCode == null) {
            VerificarPreviaSMSActivity activity = this;
            showRetrySnackbar(() -> activity.registrationPresenter.registerUser(
                    activity.isEmailFlow ? activity.correo : activity.binding.emailInput.getText().toString(),
                    activity.tipoDocumento, activity.nroDocumento,
                    activity.binding.marketingCheckbox.isChecked(),
                    activity.binding.passwordInput.getText().toString()), this);
            binding.errorContainer.setVisibility(View.GONE);
            return;
        }
        // Code "12" puts the message under the email and any other code under the SMS area. Both
        // show the help container, whose button opens a WhatsApp chat with "registrarError".
        if (errorCode.equals("12")) {
            binding.emailError.setText(message);
            binding.emailError.setVisibility(View.VISIBLE);
            binding.smsError.setVisibility(View.GONE);
        } else {
            binding.smsError.setText(message);
            binding.smsError.setVisibility(View.VISIBLE);
            binding.emailError.setVisibility(View.GONE);
        }
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.retryView.retryMessage.setText(R.string.forgot_password_helper);
        VerificarPreviaSMSActivity activity = this;
        binding.retryView.retryButton.setOnClickListener(view -> {
            WhatsAppLauncher.openChat(activity, "registrarError");
        });

        // Code "14" disables submit until a later updateSubmitButton call. Any other code enables
        // it directly, whatever the form state.
        if (errorCode.equals("14")) {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_disabled, null));
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.UnselectedTab));
        } else {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corner, null));
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.TextWhite));
        }
    }

    /**
     * Only logs; the message is not shown on screen.
     */
    public void showError(String message) {
        Log.e("error recuperar", "recuperar contrasena");
    }

    /**
     * Clearing the task removes the registration screens from the back stack; MainActivity
     * receives loginCorreo "1000".
     */
    @Override
    public void navigateHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("loginCorreo", "1000");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * finishAffinity closes this activity and those below it in the task, then LoginActivity
     * starts with the same loginCorreo extra.
     */
    @Override
    public void showLoginError() {
        finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("loginCorreo", "1000");
        startActivity(intent);
    }

    /**
     * Two alternatives. Both need every fieldsValid check true, both passwords non-empty, neither
     * layout error-enabled and the privacy box checked. The first also needs a valid typed email
     * and either a non-empty correo or a typed email with no confirmation error. The second needs
     * emailText non-empty and no confirmation error. For example, in the email flow with matching
     * valid passwords and privacy checked, the second passes even when emailInput is empty.
     */
    public void updateSubmitButton() {
        if (binding == null) return;
        if ((ViewUtils.allTrue(fieldsValid) && !hasEmptyFields() && ViewUtils.isValidEmail(binding.emailInput.getText().toString()) &&
                !binding.confirmLayout.isErrorEnabled() && !binding.passwordLayout.isErrorEnabled() &&
                binding.privacyCheckbox.isChecked() && (correo.length() > 0
                || (binding.emailInput.getText().toString().length() > 0 &&
                binding.confirmError.getVisibility() == View.GONE))) ||
                (ViewUtils.allTrue(fieldsValid) && !hasEmptyFields()
                        && !binding.confirmLayout.isErrorEnabled() &&
                        !binding.passwordLayout.isErrorEnabled() && binding.privacyCheckbox.isChecked()
                        && binding.emailText.getText().toString().length() > 0 && binding.confirmError.getVisibility() == View.GONE)) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corner, null));
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.TextWhite));
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_disabled, null));
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.UnselectedTab));
        }
    }

    /**
     * Returns to an existing LoginActivity, clearing activities above it, and finishes this
     * screen.
     */
    void setupLoginButton() {
        // Acción volver a login
        if (binding == null) return;
        VerificarPreviaSMSActivity activity = this;
        binding.loginLayout.loginButton.setOnClickListener(view -> {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        });
    }

    void setupSubmitListener() {
        // Llamado al servicio de registro de usuario.
        if (binding == null)
            return;
        VerificarPreviaSMSActivity activity = this;
        binding.submitButton.setOnClickListener(view -> {
            activity.resetErrors();
            // In the typed-email flow the address is copied into correo, so later
            // updateSubmitButton calls see a non-empty correo.
            if (!activity.isEmailFlow) activity.correo = activity.binding.emailInput.getText().toString();
            activity.binding.emailError.setVisibility(View.GONE);
            // Sends the marketing choice as checked at this moment; progress and the outcome come
            // back through presenter callbacks.
            activity.registrationPresenter.registerUser(activity.correo,
                    activity.tipoDocumento, activity.nroDocumento,
                    activity.binding.marketingCheckbox.isChecked(),
                    activity.binding.passwordInput.getText().toString());
        });
    }

    void setupEmailListener() {
        // Gestiona botón aceptar términos y política.
        if (binding == null)
            return;
        VerificarPreviaSMSActivity activity = this;
        // Checking the privacy box, by a click or by accepting the terms dialog, re-evaluates submit,
        // because the button depends on it.
        binding.privacyCheckbox.setOnCheckedChangeListener((box, checked) -> activity.updateSubmitButton());
    }

    void setupMarketingCheckbox() {
        // Abre detalle de aceptar campañas.
        if (binding == null) return;
        // The text is read once at setup, so the dialog shows the config value from when the
        // screen was built. The marketing checkbox is handed to the dialog.
        String publicityText = legalTexts.getString(FirebaseManager.RemoteConfigKey.MICLARO_PERSONAL_DATA);
        VerificarPreviaSMSActivity activity = this;
        binding.marketingLink.setOnClickListener((View view) -> ViewUtils.showTermsDialog(activity,
                "Solicitud para recibir publicidad de Claro", publicityText, "Acepto", activity.binding.marketingCheckbox));
    }

    void setupTermsLink() {
        // Abre detalle de términos y condiciones.
        if (binding == null)
            return;
        // Same pattern with the privacy checkbox, whose change listener re-evaluates submit.
        String termsText = legalTexts.getString(FirebaseManager.RemoteConfigKey.MICLARO_PRIVACY_NOTICE);
        VerificarPreviaSMSActivity activity = this;
        binding.termsLink.setOnClickListener((View view) -> ViewUtils.showTermsDialog(activity,
                "Terminos y Condiciones", termsText, "Aceptar Términos y Condiciones", activity.binding.privacyCheckbox));
    }

    /**
     * Uses binding without a null check; its shown caller, updateSubmitButton, checks binding
     * first. The email field is not part of this check.
     */
    public boolean hasEmptyFields() {
        // Validación de textbox vacio
        return binding.passwordInput.getText().toString().isEmpty() ||
                binding.confirmInput.getText().toString().isEmpty();
    }

    /**
     * Back always returns to LoginActivity, reusing it through CLEAR_TOP, and finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each setup step after this returns early if binding is null, so binding must be inflated
        // first. The watchers are attached last, after the extras have chosen the flow.
        super.onCreate(savedInstanceState);
        binding = VerificarPreviaSmsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        prepareLayout();
        initViews();
        readIntentExtras();
        bindEmailWatcher();
        bindPasswordWatcher();
        bindConfirmWatcher();
    }

    @Override
    protected void onDestroy(){
        // The dialog is dismissed while the activity is still alive so its window does not outlive
        // it. binding is then set to null, so watcher and presenter callbacks that arrive later
        // return early.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Fields are injected twice: first by the app-wide component, then by an AppComponent2
        // built for this activity around an ActivityHolder.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }


}
