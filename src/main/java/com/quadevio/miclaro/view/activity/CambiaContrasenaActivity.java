/*
 * Drives a password change screen: watchers on the second and third inputs check the new password
 * and its confirmation, and keep the submit button enabled only while every check passes. A submit
 * shows the progress dialog and asks the presenter to authenticate the intent's email with the
 * text of the first input; the presenter then calls back onLoginSuccess or onLoginError. On
 * success the change is sent with the confirmation text and the document data from the intent, and
 * onPasswordChanged or onPasswordChangeError decides where the user goes next. The binding is
 * nulled in onDestroy, so most methods and watchers return early when it is null.
 */
package com.quadevio.miclaro.view.activity;

import androidx.core.app.NavUtils;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.analytics.FirebaseManager;
import app.binding.HomeScreenBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.presenter.PasswordPresenter;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WhatsAppLauncher;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import view.NuevaContrasenaView;

public class CambiaContrasenaActivity extends BaseActivity implements NuevaContrasenaView, NavigationBarView.OnItemSelectedListener {

    /**
     * Receives this activity as its view in onCreate and reports back through the
     * NuevaContrasenaView callbacks overridden below.
     */
    PasswordPresenter presenter;
    MainPresenter sessionManager;
    FirebaseManager firebaseManager;

    /**
     * Filled from intent extras in readIntentExtras; documentType and documentNumber become null
     * when their extras are absent, while email falls back to an empty string.
     */
    String documentType = "";
    String documentNumber = "";
    String email = "";

    HomeScreenBinding binding;
    LinearLayout rootLayout;
    Activity hostActivity;
    /**
     * Three check flags handed to ViewUtils on every keystroke in the new-password field;
     * Arrays.asList gives a fixed-size list, so flags can be replaced with set but the list never
     * grows or shrinks, and updateSubmitButton requires ViewUtils.allValid on it.
     */
    List<Boolean> newPasswordValid = Arrays.asList(new Boolean[]{false, false, false});
    ProgressDialog loadingDialog;
    /**
     * Replaced in setupViews by the list ViewUtils builds from three labels and the subtitle; the
     * watchers read this field only when they fire, so they get that replacement.
     */
    List<TextView> passwordErrors = new ArrayList<>();
    /**
     * Passed unchanged to ViewUtils.handleMenuItem on each bottom-navigation selection.
     */
    Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        binding = HomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;
        // The presenter and sessionManager are used right after super.onCreate, so they must
        // already be injected at this point.
        presenter.setView(this);
        loadingDialog = new ProgressDialog(this);
        configureDialog(loadingDialog);

        // setupViews runs before the watchers are attached, so passwordErrors already holds the
        // label list when they first fire.
        setupViews();
        readIntentExtras();
        watchNewPassword();
        watchConfirmPassword();
        ViewUtils.trackScreen(true, "postpago", binding.bottomNavigation, this, sessionManager.refreshUser().getSegmentoCliente());
        ViewUtils.applyBottomNavStyle(binding.bottomNavigation, ViewUtils.bottomNavStyle,this);
        // Runs last because it clicks label1, whose listener setupRecoverLink installed; the
        // pending flag is cleared before the click so it fires once per pending action.
        clickPendingAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the binding gone, late watcher calls hit their null guards instead of touching
        // released views.
        binding = null;
    }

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

    private void watchNewPassword() {
        if (binding == null) return;

        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding == null) return;
                // Each keystroke reruns the ViewUtils checks, which receive both new-password
                // fields, both layouts, the mismatch label and the flag list, then recomputes the
                // button state.
                ViewUtils.validateNewPassword(Arrays.asList(binding.secondInput, binding.thirdInput), Arrays.asList(binding.firstInputLayout, binding.secondInputLayout), binding.label5, s, newPasswordValid, binding.icon, passwordErrors);
                ViewUtils.updatePasswordStrength(s.toString(), getApplicationContext(), newPasswordValid, binding.icon, passwordErrors);
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void watchConfirmPassword() {
        if (binding == null) return;

        binding.thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding == null) return;

                // The comparison is case-sensitive, so "Clave1" and "clave1" do not match. An empty
                // confirmation never shows the mismatch label.
                if (!binding.thirdInput.getText().toString().equals(binding.secondInput.getText().toString()) && binding.thirdInput.getText().length() > 0) {
                    // label5 is made visible before updateSubmitButton, so its GONE check fails
                    // and the button turns off.
                    binding.label5.setVisibility(View.VISIBLE);
                    binding.secondInputLayout.setErrorTextAppearance(R.style.bold);
                    binding.secondInputLayout.setHintTextAppearance(R.style.bold);
                    updateSubmitButton();
                } else {
                    // The error is cleared before updateSubmitButton runs, so its isErrorEnabled
                    // check on this layout sees false.
                    binding.label5.setVisibility(View.GONE);
                    binding.secondInputLayout.setErrorEnabled(false);
                    updateSubmitButton();
                    binding.secondInputLayout.setHintTextAppearance(R.style.bolder);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void readIntentExtras() {
        documentType = getIntent().getStringExtra("tipoDocumento");
        documentNumber = getIntent().getStringExtra("nroDocumento");
        // The empty-string fallback matters because onPasswordChanged calls email.isEmpty(), which
        // would throw on null.
        email = (getIntent().getStringExtra("correo") != null) ? getIntent().getStringExtra("correo") : "";
    }

    public void showEmail(String email) {

    }

    private void setupViews() {
        if (binding == null) return;

        binding.bottomNavigation.setOnItemSelectedListener(this);
        Usuario user = sessionManager.refreshUser();
        // ViewUtils builds and returns the navigation layout; its child at index 0 is hidden and
        // the one at index 4 shown, and both casts require those children to be RelativeLayouts.
        rootLayout = ViewUtils.setupNavigation(user, binding.bottomNavigation, binding.frame, rootLayout, this);
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_more).setChecked(true);
        ((RelativeLayout) rootLayout.getChildAt(0)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) rootLayout.getChildAt(4)).setVisibility(View.VISIBLE);

        setupRecoverLink();
        setupLoginLink();
        binding.button.setOnClickListener(v -> onSubmitClicked());

        passwordErrors = ViewUtils.createErrorList(binding.label2, binding.label3, binding.label4, binding.subtitleText);
    }

    private void clickPendingAction() {
        if (ViewUtils.hasPendingAction()) {
            ViewUtils.setPendingAction(false);
            binding.label1.performClick();
        }
    }

    /**
     * Only the first step: the dialog stays open and the real change is sent from onLoginSuccess
     * once the presenter reports that authentication succeeded.
     */
    private void submitChange() {
        showProgressDialog();
        presenter.authenticate(email, binding.firstInput.getText().toString());
    }

    public void updateSubmitButton() {

        if (binding == null) return;

        // Every condition must hold. Example: all three flags true and both fields filled, but the
        // confirmation differs, so label5 is VISIBLE and the button stays disabled.
        boolean validFields = (ViewUtils.allValid(newPasswordValid)) && (!areFieldsEmpty()) && (!binding.secondInputLayout.isErrorEnabled())
                && (!binding.firstInputLayout.isErrorEnabled()) && (binding.label5.getVisibility() == View.GONE);

        ViewUtils.setButtonEnabled(validFields, binding.button, this);
    }

    void setupLoginLink() {

        if (binding == null) {
            return;
        }

        binding.avatar.setOnClickListener(v -> {
            Intent myIntent = new Intent(getBaseContext(), LoginActivity.class);
            // NavUtils.navigateUpTo goes up to LoginActivity and finishes this activity in the
            // process.
            NavUtils.navigateUpTo(hostActivity, myIntent);
        });
    }

    public void setupRecoverLink() {
        if (binding == null) return;

        binding.label1.setOnClickListener(v -> startActivity(new Intent(getBaseContext(), RecuperarClaveActivity.class)));
    }

    void onSubmitClicked() {

        if (binding == null) return;
        submitChange();
    }

    public boolean areFieldsEmpty() {

        if (binding != null) {
            // Only the new and confirmation fields are checked; the first input may be empty.
            // Without a binding this reports not empty.
            return (binding.secondInput.getText().toString().isEmpty()) || (binding.thirdInput.getText().toString().isEmpty());
        }

        return false;
    }

    @Override
    public void onLoginError() {
        dismissProgressDialog();

        // The watcher hides titleText and clears the third layout's error as soon as the first
        // input is edited, so the error shown below lasts only until the user retypes.
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.titleText.setVisibility(View.GONE);
                binding.thirdInputLayout.setErrorEnabled(false);
                binding.thirdInputLayout.setHintTextAppearance(R.style.bolder);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.thirdInputLayout.setErrorTextAppearance(R.style.bold);
        binding.thirdInputLayout.setHintTextAppearance(R.style.bold);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onLoginSuccess() {
        // The confirmation text is sent as the new password; the button is disabled while it
        // differs from the second input, so both hold the same value here.
        presenter.submitPasswordChange(this.email, binding.thirdInput.getText().toString(), this.documentType, this.documentNumber);
    }


    @Override
    public void onPasswordChanged() {
        // A non-empty email opens the success screen with request code 312 and closes this one;
        // otherwise finishAffinity clears the task and login starts fresh.
        if (!email.isEmpty()) {
            startActivityForResult(new Intent(this, SuccessfulCambioContrasenaActivity.class), 312);
            this.finish();
        } else {
            dismissProgressDialog();

            finishAffinity();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return ViewUtils.handleMenuItem(item, resultIntent, sessionManager.refreshUser(), this);
    }

    @Override
    public void onPasswordChangeError(String changeResultType, String msg) {
        dismissProgressDialog();
        // A null message gets a generic centered snackbar and a re-enabled button; a server
        // message is shown inline, and the button stays disabled only when changeResultType is
        // "2".
        if (msg == null) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Ocurrió un error al intentar cambiar contraseña", Snackbar.LENGTH_SHORT);
            TextView txtMsg = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            txtMsg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            txtMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            snackbar.show();
            ViewUtils.setButtonEnabled(true, binding.button, this);
        } else {
            binding.captionText.setVisibility(View.VISIBLE);
            binding.captionText.setText(msg);
            ViewUtils.setButtonEnabled((!changeResultType.equals("2")), binding.button, this);
        }
        // In both cases the help panel is shown with its WhatsApp shortcut.
        binding.container.setVisibility(View.VISIBLE);
        binding.includedPanel.captionText.setText(R.string.warn_whatsapp_message);
        binding.includedPanel.firstImage.setOnClickListener(view -> WhatsAppLauncher.openChat(this, "cambiarClaveError"));
    }
}
