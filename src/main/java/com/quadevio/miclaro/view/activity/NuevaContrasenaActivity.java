/*
 * Collects a new password twice and submits it with the document data taken from the intent. Edits
 * to the first field run ViewUtils rule and strength checks that write into validationFlags; edits
 * to the second field show or hide a mismatch message. updateSubmitButton combines those results
 * with field emptiness and layout error states, and the submit button sends the second field's
 * text to PasswordPresenter. The presenter's callbacks either finish the activity stack and move
 * on to a success or login screen, or show the error with a retry snackbar or a message.
 */
package com.quadevio.miclaro.view.activity;

import app.di.AppComponent2;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.NavUtils;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WhatsAppLauncher;

import app.di.AppComponent;
import app.binding.DeviceSpecs;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.PasswordPresenter;
import app.analytics.FirebaseManager;
import view.NuevaContrasenaView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class NuevaContrasenaActivity extends BaseActivity implements NuevaContrasenaView {
  boolean recover = false;
  /**
   * Stays empty when the "correo" extra is missing; onPasswordChanged then opens the login screen
   * instead of the success screen.
   */
  String email = "";
  /**
   * documentType and documentNumber become null when their extras are missing and are passed to
   * submitPasswordChange unchanged.
   */
  String documentType = "";
  String documentNumber = "";
  boolean isEmail;
  /**
   * Three checks, all false at start; Arrays.asList gives a fixed-size list, so entries can be
   * replaced but not added. Submit needs every entry true.
   */
  List validationFlags = Arrays.asList(false, false, false);
  /**
   * Set to this in onCreate; the login link navigates up from it.
   */
  Activity currentActivity;
  ProgressDialog progressDialog;
  /**
   * Replaced in onCreate by four collected text views; the first-field watcher names this field
   * explicitly because its own local of the same name shadows it.
   */
  List inputLayouts = new ArrayList<>();
  DeviceSpecs binding;
  @Inject PasswordPresenter presenter;
  @Inject FirebaseManager analytics;

  private void setupPasswordWatcher() {

    binding.emailInput.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void afterTextChanged(Editable s) {}

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Rebuilt on each keystroke: the two input fields and their layouts, in matching
            // order.
            List inputFields =
                Arrays.asList(
                    binding.emailInput,
                    binding.passwordInput

                    );
            List inputLayouts =
                Arrays.asList(
                    binding.emailLayout,
                    binding.passwordLayout

                    );
            // Both helpers get the same validationFlags and collected views; the button update
            // runs last so it sees their results.
            ViewUtils.validatePasswordFields(
                inputFields,
                inputLayouts,
                binding.versionText,
                s,
                validationFlags,
                binding.logoImage,
                NuevaContrasenaActivity.this.inputLayouts);
            ViewUtils.checkPasswordStrength(
                s.toString(), getApplicationContext(),validationFlags, binding.logoImage,
                    NuevaContrasenaActivity.this.inputLayouts);

            updateSubmitButton();
          }
        });
  }

  private void setupConfirmWatcher() {
    // Only edits to the second field recompute the mismatch text; later edits to the first field
    // leave it as it was.
    binding.passwordInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The mismatch text appears only when the second field is non-empty and differs from
            // the first, letter case included. "Abc1" and "abc1" do not count as a match.
            if (!binding
                    .passwordInput
                    .getText()
                    .toString()
                    .equals(binding.emailInput.getText().toString())
                && binding.passwordInput.getText().length() > 0) {

              // While versionText is visible, updateSubmitButton keeps the button disabled.
              binding.versionText.setVisibility(View.VISIBLE);

              binding.passwordLayout.setErrorTextAppearance(R.style.styleErrorInputs);
              binding.passwordLayout.setHintTextAppearance(R.style.styleErrorInputs);
              updateSubmitButton();
            } else {
              binding.versionText.setVisibility(View.GONE);
              // Clearing the layout's error state lets updateSubmitButton pass its isErrorEnabled
              // check.
              binding.passwordLayout.setErrorEnabled(false);
              updateSubmitButton();

              binding.passwordLayout.setHintTextAppearance(R.style.styleTitleInputs);
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  @Override
  public void onLoginError() {}

  public void onHostMessage(String message) {}

  private void readIntentExtras() {
    documentType = getIntent().getStringExtra("tipoDocumento");
    documentNumber = getIntent().getStringExtra("nroDocumento");
    isEmail = getIntent().getBooleanExtra("isEmail", false);
    recover = getIntent().getBooleanExtra("recuperar", false);
    // The null check means email is never null after this; both calls read the same extra.
    email = getIntent().getStringExtra("correo") != null ? getIntent().getStringExtra("correo") : "";
  }

  public boolean areFieldsEmpty() {
    // True when either field is empty: first field "a" with second field "" gives true.
    return (binding.emailInput.getText().toString().isEmpty()
        || binding.passwordInput.getText().toString().isEmpty());
  }

  public void updateSubmitButton() {
    // Enabled only when all three flags are true, both fields have text, neither layout shows an
    // error and the mismatch text is hidden; any one failing disables it.
    ViewUtils.setButtonEnabled(
        (ViewUtils.areAllValid(validationFlags)
            && !areFieldsEmpty()
            && !binding.passwordLayout.isErrorEnabled()
            && !binding.emailLayout.isErrorEnabled()
            && binding.versionText.getVisibility() == View.GONE),
        binding.submitButton,
        this);
  }

  void setupLoginLink() {
    binding.socialBinding.iconImage.setOnClickListener(
        v -> {
          Intent intent = new Intent(getBaseContext(), LoginActivity.class);
          // NavUtils.navigateUpTo returns to the login screen as the up target of currentActivity.
          NavUtils.navigateUpTo(currentActivity, intent);
        });
  }

  @Override
  public void onLoginSuccess() {}

  void setupSubmitListener() {
    // Sends the second field's text; the button is enabled only when it equals the first, so both
    // hold the same value.
    binding.submitButton.setOnClickListener(
        v ->
            presenter.submitPasswordChange(
                email,
                binding.passwordInput.getText().toString(),
                documentType,
                documentNumber));
  }

  @Override
  public void onPasswordChanged() {
    // A non-empty email leads to the success screen with key "recuperarcontrasena", an empty one
    // to login; finishAffinity first removes this activity and those below it in the task, so back
    // cannot return to the form.
    if (!email.isEmpty()) {
    dismissProgressDialog();
    finishAffinity();
    Intent intent = new Intent(this,SuccessfulCambioContrasenaActivity.class);
    intent.putExtra("key", "recuperarcontrasena");
    startActivity(intent);

    } else  {
      dismissProgressDialog();
      finishAffinity();
      Intent intent =
          new Intent(this, LoginActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public void onPasswordChangeError(String errorCode, String errorMessage) {
    dismissProgressDialog();
    // With no message the error counts as retryable: the snackbar shows loading and resubmits the
    // current fields, and the button is re-enabled.
    if (errorMessage == null) {
      showRetrySnackbar(
          () -> {
            showLoading();
            presenter.submitPasswordChange(
                email,
                binding.passwordInput.getText().toString(),
                documentType,
                documentNumber);
          },
          this);
      ViewUtils.setButtonEnabled(true, binding.submitButton, this);
    } else {
      binding.errorText.setVisibility(View.VISIBLE);
      binding.errorText.setText(errorMessage);
      // The message is shown as given; error code "2" leaves the button disabled, any other code
      // enables it.
      ViewUtils.setButtonEnabled(!errorCode.equals("2"), binding.submitButton, this);
    }
    // Both branches reveal the form container with the denied-access caption and a WhatsApp chat
    // shortcut tagged "recuperarError".
    binding.formContainer.setVisibility(View.VISIBLE);
    binding.footerBinding.captionText.setText(R.string.label_denied_access);
    binding.footerBinding.firstImage.setOnClickListener(
        v -> WhatsAppLauncher.openChat(this, "recuperarError"));
  }

  @Override
  public void hideLoading() {
    // Relies on progressDialog having been created in onCreate.
    progressDialog.dismiss();
  }

  @Override
  public void showLoading() {
    progressDialog.show();
  }

  @Override
  public void onBackPressed() {

    // Back always goes to login, clearing activities above it, rather than the default back step.
    Intent intent =
        new Intent(this, LoginActivity.class);
    intent
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order: binding first, presenter bound to this view, progress dialog ready before any
    // callback, extras read, collected views ready before the watchers that pass them, then the
    // listeners and the screen-view event.
    binding = DeviceSpecs.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The title text comes from the FirebaseManager string keyed by
    // RemoteConfigKey.REGISTRATE_TXT.
    ViewUtils.bindText(binding.titleText,analytics.getString(FirebaseManager.RemoteConfigKey.REGISTRATE_TXT));
    currentActivity = this;
    presenter.setView(this);
    progressDialog = new ProgressDialog(NuevaContrasenaActivity.this);
    configureDialog(progressDialog);
    readIntentExtras();
    inputLayouts =
        ViewUtils.collectTextViews(
            binding.helpText, binding.hintText, binding.linkText, binding.subtitleText);
    setupPasswordWatcher();
    setupConfirmWatcher();
    setupSubmitListener();
    setupLoginLink();
    analytics.logScreenView("recupera contrasena");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    binding =null;
  }

  @Override
  protected void injectDependencies(AppComponent appComponent) {
    // Injected twice: by the application component, then by an AppComponent2 built on it with an
    // ActivityHolder wrapping this activity.
    appComponent.inject(this);
    AppComponent2.builder()
        .appComponent(appComponent)
        .activityHolder(new ActivityHolder(this))
        .repositoryBindings(new RepositoryBindings())
        .build()
        .inject(this);
  }
}
