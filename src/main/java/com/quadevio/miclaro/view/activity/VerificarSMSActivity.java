/*
 * Runs the one-time code check for password recovery or account registration, where the code
 * arrives by SMS or e-mail. onCreate reads the intent extras, wires the presenters, requests a
 * code unless one was already sent, starts a 60-second resend countdown and registers an SMS
 * receiver. A six-character code enables submit, and submitCode asks the presenter to validate it.
 * The answer comes back through showMessage, which either opens the next screen or, when the
 * biometric flag is set and documentType is "002", chains a token request and a best-fingerprints
 * lookup before opening the fingerprint scan. The submitted flag, the Timer and the shared
 * secondsRemaining counter tie these callbacks together.
 */
package com.quadevio.miclaro.view.activity;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.ActivityVerificarSmsBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.FingerprintPresenter;
import app.presenter.SmsPresenter2;
import app.presenter.TokenPresenter;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.BestFingerprintsResponse;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.gms.common.api.Status;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.app.NavUtils;

import sms.SmsConsent;

import view.FingerprintView;
import view.FingerprintView2;
import view.SmsView;

public class VerificarSMSActivity
extends BaseActivity implements SmsView, FingerprintView2, FingerprintView {
    /**
     * View binding; set in onCreate and nulled in onDestroy, so callbacks that check it for null
     * do nothing once the screen is gone.
     */
    ActivityVerificarSmsBinding binding;
    ProgressDialog progressDialog11;
    private Timer timer;
    /**
     * Replaced by a fresh CountdownTask whenever the countdown restarts, because a TimerTask can
     * be scheduled only once.
     */
    private TimerTask countdownTask;
    boolean isMail;
    /**
     * Request code passed to requestPermissions when asking for RECEIVE_SMS.
     */
    public final int internalcodigoPermisoSMS = 101;
    String documentType = "";
    String documentNumber = "";
    String contactValue = "";
    /**
     * Either "SMS-" or "Correo-", set in readIntentExtras; it is prepended to contactValue to
     * build the channel string sent with token and fingerprint requests.
     */
    String channelPrefix = "";
    SmsPresenter2 verificationPresenter;
    boolean isPasswordRecovery;
    String accessToken = "";
    /**
     * True only between submitCode and the next requestSmsCode; showMessage acts only while it is
     * true.
     */
    boolean submitted;
    /**
     * Read from the "tokenEnviado" extra; when true, onCreate skips the initial code request.
     */
    boolean tokenSent;
    /**
     * Seconds left before the resend option appears; decremented by CountdownTask and reset to 60
     * when it reaches zero.
     */
    private int secondsRemaining = 60;
    FingerprintPresenter fingerprintPresenter;
    /**
     * Resends still allowed: with 2, the first and second taps each send a code, and the third
     * shows the no-attempts layout.
     */
    private int resendAttemptsLeft = 2;
    /**
     * Used as the intent extra key, not as a value: the recovery flag is read from and forwarded
     * under the key "recuperar".
     */
    private String flowType = "recuperar";

    TokenPresenter tokenPresenter;

    FirebaseManager analytics;

    public VerificarSMSActivity() {
    }


    /**
     * Fills the code field from an incoming message; which of its two branches runs depends on the
     * filter registerSmsReceiver chose.
     */
    BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // The consent API delivers its result as a Status in the extras; only status code
                // 0 is handled, any other code is ignored.
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

                switch (status.getStatusCode()) {
                    case 0:
                        Intent consentIntent = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                        try {
                            // Shows the user-consent prompt; the chosen message comes back in
                            // consentLauncher's callback.
                            consentLauncher.launch(consentIntent);
                        } catch (ActivityNotFoundException e) {
                            abortBroadcast();
                        }
                        break;
                }
            } else if (intent.getAction().equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED")) {
                // Plain SMS path: the raw body is checked for a code, the code is copied into the
                // field and the field is tinted green.
                String codigo = ViewUtils.getSmsBody(intent);
                if (ViewUtils.isCodeMessage(codigo)) {
                    binding.codeInput.setText(ViewUtils.extractCode(codigo));
                    binding.codeInput.getBackground().mutate().setColorFilter(ViewUtils.getColor(getApplicationContext(), R.color.green_color), PorterDuff.Mode.SRC_ATOP);
                } else {
                    abortBroadcast();
                }
            }
        }
    };
    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> consentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            // The message text is reduced to its code by ViewUtils.extractCode
                            // before filling the field; a cancelled prompt or empty text leaves
                            // the field unchanged.
                            if (!message.isEmpty()) {
                                binding.codeInput.setText(ViewUtils.extractCode(message));
                                binding.codeInput.getBackground().mutate().setColorFilter(ViewUtils.getColor(getApplicationContext(), R.color.green_color), PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    }
                }
            });

    /**
     * Logs a failure event whose error name is the description, under "recupera_contrasena" or
     * "registrate" depending on the flow.
     */
    @Override
    public void showErrorCode(String code, String description) {
        EventParams params;
        if (isPasswordRecovery) {
            params = new EventParams.EventParamsBuilder()
                    .setEventName("recupera_contrasena")
                    .setState("failure")
                    .setErrorName(description)
                    .build();
        }
        else {
            params = new EventParams.EventParamsBuilder()
                    .setEventName("registrate")
                    .setState("failure")
                    .setErrorName(description)
                    .build();
        }
        analytics.logEventDetails(params);
    }
    /**
     * Handles the validation success message; the submitted guard makes a message that arrives
     * before the user has submitted a code do nothing.
     */
    @Override
    public void showMessage(String message) {
        if ((binding == null) || !submitted) return;

        // Biometric branch: instead of navigating now, it requests a token, and showToken
        // continues the chain.
        if (ViewUtils.flagBiometrico && documentType.equals("002")){
            if(isPasswordRecovery){
                // The last argument is the channel string, e.g. "SMS-" followed by the phone
                // number, or "Correo-" followed by the address.
                tokenPresenter.requestToken(documentType, documentNumber , "Recuperaci\u00f3n de contrase\u00f1a" , channelPrefix + contactValue);
            }else{
                tokenPresenter.requestToken(documentType, documentNumber , "Registro de usuario" , channelPrefix + contactValue);
            }
        }else {
            // Submit is disabled before leaving so a second tap cannot start the next screen
            // twice.
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(ViewUtils.getDrawable(this, R.drawable.button_disable));
            binding.submitButton.setTextColor(ViewUtils.getColor(this, R.color.red_color));

            if (isPasswordRecovery) {
                analytics.logEventDetails(new EventParams.EventParamsBuilder()
                        .setEventName("recupera_contrasena")
                        .setState("success")
                        .build());

                Intent intent = new Intent(VerificarSMSActivity.this, NuevaContrasenaActivity.class);
                intent.putExtra("tipoDocumento", documentType);
                intent.putExtra("nroDocumento", documentNumber);
                // Forwards the recovery flag under the same "recuperar" key this screen read it
                // from.
                intent.putExtra(flowType, isPasswordRecovery);
                if (isMail) {
                    intent.putExtra("correo", contactValue);
                }
                startActivity(intent);
            } else {
                analytics.logEventDetails(new EventParams.EventParamsBuilder()
                        .setEventName("registrate")
                        .setState("success")
                        .build());

                Intent intent = new Intent(VerificarSMSActivity.this, VerificarPreviaSMSActivity.class);
                intent.putExtra("tipoDocumento", documentType);
                intent.putExtra("nroDocumento", documentNumber);
                startActivity(intent);
            }
        }
    }
    /**
     * Shows the validation error below the field, closes the progress dialog and disables submit;
     * only the recovery flow logs a failure event.
     */
    @Override
    public void showError(String message) {
        if(isPasswordRecovery){
            analytics.logEventDetails(new EventParams.EventParamsBuilder()
                    .setEventName("recupera_contrasena")
                    .setState("failure")
                    .setErrorName(message)
                    .build());
        }
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
        progressDialog11.dismiss();

        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackground(ViewUtils.getDrawable(this, R.drawable.button_disable));
        binding.submitButton.setTextColor(ViewUtils.getColor(this, R.color.red_color));

        // Clears the error display as soon as the code is edited to fewer than six characters, so
        // a stale message is not left next to a new attempt.
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.codeInput.getText().length() < 6) {
                    binding.codeInputLayout.setHintTextAppearance(R.style.hintLoginCodigo);
                    binding.codeInputLayout.setErrorEnabled(false);
                    binding.errorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Last step of the biometric chain: opens the fingerprint scan with the document, the contact,
     * the token saved in showToken and the best-fingerprints data serialized to JSON.
     */
    @Override
    public void showBestFingerprints(BestFingerprintsResponse.DatosMejorHuellaResponse datosMejorHuellaResponse) {
        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackground(ViewUtils.getDrawable(this, R.drawable.button_disable));
        binding.submitButton.setTextColor(ViewUtils.getColor(this, R.color.red_color));

        Intent intent = new Intent(VerificarSMSActivity.this, EscaneoHuellaActivity.class);
        intent.putExtra("tipoDocumento", documentType);
        intent.putExtra("nroDocumento", documentNumber);
        intent.putExtra(flowType, isPasswordRecovery);
        if (isMail) {
            intent.putExtra("isEmail", true);
            intent.putExtra("correo", contactValue);
        }
        // Sent in both channels, so for an e-mail flow "numeroMovil" carries the address.
        intent.putExtra("numeroMovil", contactValue);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("bestFingers", ViewUtils.toJson(datosMejorHuellaResponse));
        startActivity(intent);
    }

    /**
     * Any failure in the token or fingerprint chain ends here: the generic biometric error screen
     * opens and this screen finishes.
     */
    @Override
    public void error(String message) {
        Intent intent = new Intent(VerificarSMSActivity.this, BiometriaErrorGenericoActivity.class);
        // CLEAR_TOP removes screens above an existing instance of the error activity, and NEW_TASK
        // lets it start in a new task where the system allows.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Null check allows calls after onDestroy has released the dialog; hideLoading delegates here.
     */
    @Override
    public void hideProgress() {
        if (progressDialog11 != null) {
            progressDialog11.dismiss();
        }

    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * The message is not shown: error() follows and opens the error screen.
     */
    @Override
    public void showErrorMessage(String message) {
    }

    /**
     * Recreates the dialog if onDestroy already released it, then shows a non-cancellable spinner.
     */
    @Override
    public void showLoading() {
        if (progressDialog11 == null) {
            progressDialog11 = new ProgressDialog(this);
        }
        progressDialog11.setMessage("Cargando...");
        progressDialog11.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog11.setCancelable(false);
        progressDialog11.show();
    }

    /**
     * Second step of the biometric chain: uses the token to ask for the best fingerprints, whose
     * answer reaches showBestFingerprints.
     */
    @Override
    public void showToken(String token) {
        if (binding == null) return;
        if (isPasswordRecovery) {
            fingerprintPresenter.fetchBestFingerprints(documentType, documentNumber, token, "Recuperaci\u00f3n de contrase\u00f1a", channelPrefix + contactValue);
        } else {
            fingerprintPresenter.fetchBestFingerprints(documentType, documentNumber, token, "Registro de usuario", channelPrefix + contactValue);
        }
        // Kept for showBestFingerprints, which passes it on to the scan screen.
        accessToken = token;
    }
    /**
     * Asks the presenter to send a code over the selected channel; submitted is cleared so a
     * message tied to sending does not trigger navigation in showMessage.
     */
    private void requestSmsCode() {
        verificationPresenter.enviar(documentType, documentNumber, contactValue, isMail, isPasswordRecovery);
        submitted = false;
    }
    /**
     * Toolbar back mirrors onBackPressed without its analytics event or transition.
     */
    void setupCancelButton() {
        binding.toolbar.backButton.setOnClickListener(v -> {
            if (isPasswordRecovery) {
                NavUtils.navigateUpTo(VerificarSMSActivity.this, new Intent(VerificarSMSActivity.this, LoginActivity.class));
            } else {
                finish();
            }
        });
    }
    /**
     * Logs the back click; in recovery, navigates up to the login screen, clearing screens above
     * it, otherwise just finishes.
     */
    @Override
    public void onBackPressed() {
        analytics.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build());
        if (isPasswordRecovery) {
            NavUtils.navigateUpTo(this, new Intent(this, LoginActivity.class));
        } else {
            finish();
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_to_rigth);
    }

    /**
     * Order matters: the binding must exist before readIntentExtras sets texts, and presenters get
     * their view before requestSmsCode uses one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerificarSmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();


        // Overrides what readIntentExtras set, so the masked phone or e-mail is always visible
        // here, including in the SMS flow where readIntentExtras hid it.
        String maskedValue = isMail ?
                ViewUtils.maskEmail(contactValue) :
                ViewUtils.maskPhone(contactValue);
        binding.contactText.setVisibility(View.VISIBLE);
        binding.contactText.setText(maskedValue);

        createProgressDialog();
        initPresenters();

        if (!tokenSent) {
            requestSmsCode();
        }

        // The countdown starts even when no code was requested here, because a previous screen may
        // already have sent one.
        startCountdown();
        setupListeners();
        registerSmsReceiver();
    }

    /**
     * Stops the countdown, releases the dialog and presenter and unregisters the receiver before
     * the binding is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer = null;
        countdownTask = null;
        progressDialog11.dismiss();
        progressDialog11 = null;
        verificationPresenter.clear();
        verificationPresenter = null;
        // The receiver may never have been registered, e.g. when starting user consent fails;
        // unregisterReceiver then throws IllegalArgumentException, which is ignored.
        try {
            unregisterReceiver(smsReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        binding = null;
    }

    /**
     * True shows the timer and hides the resend controls; false does the opposite once the
     * countdown ends.
     */
    private void applyCodeEntryVisibility(boolean showCodeEntry) {
        if (showCodeEntry) {
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.resendLayout.setVisibility(View.GONE);
            binding.resendLabel.setVisibility(View.GONE);
        } else {
            binding.countdownLayout.setVisibility(View.GONE);
            binding.resendLayout.setVisibility(View.VISIBLE);
            binding.resendLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the submit button between the active and disabled looks; only a six-character code
     * turns it on.
     */
    private void applySubmitButtonState(boolean enabled) {
        if (enabled) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackground(ViewUtils.getDrawable(this, R.drawable.button_background));
            binding.submitButton.setTextColor(ViewUtils.getColor(this, R.color.white));
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(ViewUtils.getDrawable(this, R.drawable.button_disable));
            binding.submitButton.setTextColor(ViewUtils.getColor(this, R.color.red_color));
        }
    }

    /**
     * Builds a fresh task each time, since a TimerTask that was scheduled or cancelled cannot be
     * scheduled again.
     */
    private void createCountdownTask(Context context) {
        countdownTask = new CountdownTask(this);
    }

    /**
     * Injects through the app component and then through an AppComponent2 built around it with an
     * ActivityHolder for this activity and new RepositoryBindings.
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
     * First countdown: hides the no-attempts layout, asks for SMS permission, disables submit and
     * shows the timer.
     */
    private void startCountdown() {
        binding.noAttemptsLayout.setVisibility(View.GONE);
        requestSmsPermission();
        applySubmitButtonState(false);
        applyCodeEntryVisibility(true);
        timer = new Timer();
        createCountdownTask(getApplicationContext());
        // First tick after one second, then one per second; each tick updates the views on the UI
        // thread.
        timer.scheduleAtFixedRate(countdownTask, 1000, 1000);
    }

    private void createProgressDialog() {
        progressDialog11 = new ProgressDialog(this);
        progressDialog11.setMessage("Cargando...");
        progressDialog11.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog11.setCancelable(false);
    }

    /**
     * Wires submit, automatic enabling of submit at six characters, the keyboard Next action,
     * resend and back.
     */
    private void setupListeners() {
        // Any exception thrown while submitting is caught here and ignored, so a tap never crashes
        // the screen.
        binding.submitButton.setOnClickListener( v -> {
            try {
                submitCode();
            } catch (Exception ignored) {
            }
        });
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables submit only for exactly six characters that are not all blank: "12345"
                // and "1234567" leave it disabled, "123456" enables it.
                if (!binding.codeInput.getText().toString().trim().isEmpty() && s.length() == 6){
                    applySubmitButtonState(true);
                } else {
                    if (binding.codeInput.getText().toString().trim().isEmpty()) {
                        binding.titleText.setText(R.string.ingresa_codigo);
                    }
                    applySubmitButtonState(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard Next action triggers the same click as the submit button.
        binding.codeInput.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_NEXT){
                binding.submitButton.performClick();
                return true;
            } else return false;
        });

        setupResendButton();
        setupCancelButton();
    }

    /**
     * Must run after the binding exists, since it sets channel-specific title and resend texts.
     */
    private void readIntentExtras() {
        documentType = getIntent().getStringExtra("tipoDocumento");
        documentNumber = getIntent().getStringExtra("nroDocumento");
        // Holds the phone number or the e-mail address, depending on isMail.
        contactValue = getIntent().getStringExtra("envioMailCel");
        isMail = getIntent().getBooleanExtra("isMail", false);
        if (isMail) {
            channelPrefix = "Correo-";
            binding.titleText.setText(R.string.verificar_correo_codigo);
            binding.contactText.setVisibility(View.VISIBLE);
            binding.contactText.setText(ViewUtils.maskEmail(contactValue));
            binding.resendLabel.setText(R.string.sms_reenviar_correo);
        } else {
            channelPrefix = "SMS-";
            binding.titleText.setText(R.string.verificar_sms_codigo);
            binding.contactText.setVisibility(View.GONE);
            binding.resendLabel.setText(R.string.sms_reenviar_nav);
        }
        // Defaults to registration when the "recuperar" extra is missing.
        isPasswordRecovery = getIntent().getBooleanExtra(flowType, false);
        tokenSent = getIntent().getBooleanExtra("tokenEnviado", false);
        submitted = false;
        // A deep-link URI is only logged: its path and whether it carries a token query parameter.
        Uri data = getIntent().getData();
        if (data != null && data.isHierarchical()) {
            Log.i("MyApp", "Deep link clicked " + data.getPath());
            String token = data.getQueryParameter("token");
            Log.i("MyApp", "Token " + (token != null ? "received" : "missing"));
        }
    }
    /**
     * All three presenters report back to this activity, which implements their view interfaces.
     */
    private void initPresenters() {
        verificationPresenter.setView(this);
        tokenPresenter.setView(this);
        fingerprintPresenter.setView(this);
    }

    /**
     * Called again on every resend, so a new consent request starts each time a code is sent.
     */
    private void registerSmsReceiver() {
        // Builds whose market tag contains "gms" use the user-consent API and listen for
        // SMS_RETRIEVED only after consent starts successfully; others listen for raw
        // SMS_RECEIVED, which needs the RECEIVE_SMS permission.
        if (AppUtils.getMarketTag(getApplicationContext()).contains("gms")) {
            SmsConsent.getClient(this).startUserConsent(null)
                    .onSuccess(unused -> ViewUtils.registerReceiver(
                            this, smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")))
                    .onFailure(e -> {
                    });
        } else {
            // Raw SMS path, which depends on the permission requested in requestSmsPermission.
            ViewUtils.registerReceiver(this, smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        }
    }

    /**
     * Restarts the countdown on a new Timer, since a cancelled Timer cannot take new tasks.
     */
    private void scheduleCountdown() {
        timer.cancel();
        timer = new Timer();
        createCountdownTask(getApplicationContext());
        timer.scheduleAtFixedRate(countdownTask, 1000, 1000);
    }
    /**
     * Each allowed resend sends a new code, re-registers the receiver and restarts the timer; when
     * none are left, it shows the no-attempts layout and keeps submit disabled.
     */
    private void resendCode() {
        if (resendAttemptsLeft > 0) {
            requestSmsCode();
            registerSmsReceiver();
            scheduleCountdown();
            applyCodeEntryVisibility(true);
            resendAttemptsLeft--;
        } else {
            binding.resendLayout.setVisibility(View.GONE);
            binding.countdownLayout.setVisibility(View.GONE);
            binding.noAttemptsLayout.setVisibility(View.VISIBLE);
            applySubmitButtonState(false);
        }
    }
    /**
     * Sets submitted first so the presenter's success message is acted on; the purpose string
     * depends on the flow.
     */
    private void submitCode() {
        submitted = true;
        hideKeyboard();
        if (isPasswordRecovery) {
            verificationPresenter.validar(
                    documentType,
                    documentNumber,
                    binding.codeInput.getText().toString(),
                    "RecuperarContrasena");
        } else {
            verificationPresenter.validar(
                    documentType,
                    documentNumber,
                    binding.codeInput.getText().toString(),
                    "CrearCuenta");
        }
        // Disabled until a result arrives; showError keeps it off, and editing the code back to
        // six characters turns it on again.
        binding.submitButton.setEnabled(false);
    }

    /**
     * Tapping resend runs resendCode, which spends one of the remaining attempts.
     */
    public void setupResendButton() {
        binding.resendButton.setOnClickListener(v -> resendCode());
    }

    /**
     * Asked only in the SMS channel and only if not yet granted; an e-mail code needs no SMS
     * access.
     */
    public void requestSmsPermission() {
        if (!isMail && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECEIVE_SMS}, internalcodigoPermisoSMS);
        }
    }

    /** Countdown para reenviar sms */
    static class CountdownTask extends TimerTask {
        /**
         * Explicit reference to the activity, used to reach its counter, binding and task from the
         * timer thread.
         */
        final VerificarSMSActivity activity;

        CountdownTask(VerificarSMSActivity activity) {
            this.activity = activity;
        }

        /**
         * Runs on the Timer's background thread and posts all work to the UI thread, since views
         * may only be touched there.
         */
        @Override
        public void run() {
            activity.runOnUiThread(() -> {
                try {
                    // Example: from 60 the first tick shows "00:59", 9 shows "00:09", and 1
                    // becomes "00:00"; the next tick then finds zero and ends the countdown.
                    if (activity.secondsRemaining > 0) {
                        activity.secondsRemaining--;
                        // Below ten a leading zero is added by hand, since MessageFormat prints
                        // the number without padding.
                        if (activity.secondsRemaining >= 10) {
                            activity.binding.timerText.setText(MessageFormat.format("00:{0}", activity.secondsRemaining));
                        } else {
                            activity.binding.timerText.setText(MessageFormat.format("00:0{0}", activity.secondsRemaining));
                        }
                    } else {
                        // End of the countdown: resend controls appear, the counter is reset to 60
                        // for the next round and this task is cancelled.
                        activity.applyCodeEntryVisibility(false);
                        activity.secondsRemaining = 60;
                        activity.binding.timerText.setText("00:00");
                        activity.countdownTask.cancel();
                    }

                } catch (Exception ignored) {
                }
            });
        }
    }
}
