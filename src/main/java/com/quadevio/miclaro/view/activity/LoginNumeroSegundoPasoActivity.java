/*
 * Runs the second login step: it asks the line-validation presenter to send an SMS code to the
 * user's msisdn, starts a 60-second countdown, and tries to fill the 4-digit code field from an
 * incoming SMS. Devices whose market tag contains "gms" use the user-consent flow; other devices
 * use a direct SMS_RECEIVED receiver. Submitting sends msisdn, user type and typed code to
 * validateLine, and the presenter answers through the LoginView callbacks, which either show an
 * inline error or move to another activity. The usuario extra read in onCreate is shared state:
 * requesting, validating and showing the number all do nothing when it is null.
 */
package com.quadevio.miclaro.view.activity;

import androidx.core.content.ContextCompat;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import app.binding.LoginFormBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.LineValidationPresenter;
import app.presenter.NotificationsPresenter;
import sms.SmsConsent;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.gms.common.api.Status;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import view.BaseView;
import view.LoginView;

public class LoginNumeroSegundoPasoActivity extends BaseActivity implements LoginView  , BaseView {

    /**
     * Inflated in onCreate and set to null in onDestroy; every view access in this class goes
     * through it.
     */
    LoginFormBinding binding ;

    @Inject
    LineValidationPresenter verificationPresenter;
    @Inject
    NotificationsPresenter presenter;

    @Inject
    FirebaseManager analytics;

    /**
     * One Timer thread runs one CountdownTask at a time; restartCountdown and onDestroy cancel the
     * timer.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    Usuario usuario;
    ProgressDialog loadingDialog;
    BroadcastReceiver smsReceiver;
    public final int smsPermissionRequestCode = 101;
    /**
     * Seconds left before the resend option appears; each tick lowers it by one, and the tick that
     * finds it at 0 puts it back to 60.
     */
    private int remainingSeconds = 60;
    /**
     * Resends still allowed. Starting at 2, the first two taps on hintText resend the code; the
     * third tap hides the resend rows and shows leftRow instead.
     */
    private int remainingResends = 2;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. The receiver launches it with the consent intent; on
     * RESULT_OK the shared SMS text comes back in the EXTRA_SMS_MESSAGE extra, and the code
     * extracted from it fills the field, which is then tinted green.
     */
    ActivityResultLauncher<Intent> consentLauncher=registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // El usuario aprobó compartir el mensaje
                        Intent data = result.getData();
                        if (data != null) {
                            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            if(!message.isEmpty()){
                                binding.inputField.setText(ViewUtils.extractCode(message));
                                binding.inputField.getBackground().mutate().setColorFilter(ViewUtils.getColor(getApplicationContext(),
                                        R.color.proper_green), PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    }
                }
            });
    /**
     * Builds one receiver for both SMS paths that registerSmsReceiver can register: SMS_RETRIEVED
     * from the consent API, or the raw SMS_RECEIVED broadcast.
     */
    public LoginNumeroSegundoPasoActivity() {
        smsReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

                    // Status code 0 is the Play services success code; only then do the extras
                    // carry the consent intent that shows the system prompt asking the user to
                    // share the message.
                    if (status.getStatusCode() == 0) {
                        Intent smsIntent = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");

                        try {
                            consentLauncher.launch(smsIntent);
                        } catch (ActivityNotFoundException e) {
                            abortBroadcast();
                        }
                    }
                } else if (intent.getAction().equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED")) {
                    String message = ViewUtils.getSmsBody(intent);

                    // Only a message that ViewUtils.isVerificationSms accepts fills and tints the
                    // field; any other SMS makes the receiver call abortBroadcast.
                    if (ViewUtils.isVerificationSms(message)) {

                        binding.inputField.setText(ViewUtils.extractCode(message));
                        binding.inputField.getBackground().mutate().setColorFilter(ViewUtils.getColor(getApplicationContext(),
                                R.color.proper_green), PorterDuff.Mode.SRC_ATOP);

                    } else {
                        abortBroadcast();
                    }
                }
            }
        };
    }

    /**
     * Asks the presenter to send a new SMS code to the user's msisdn; it does nothing when no
     * usuario came in the intent.
     */
    private void requestSmsCode() {

        if (this.usuario != null)
            this.verificationPresenter
                    .sendSmsCode(this.usuario.getMsisdn());
    }
    /**
     * true shows container and hides rightRow and linkText while the countdown runs; false does
     * the reverse, and the tick that reaches zero calls it that way.
     */
    private void setResendVisible(final boolean enable) {
        if (enable) {
            binding.container.setVisibility(View.VISIBLE);
            binding.rightRow.setVisibility(View.GONE);
            binding.linkText.setVisibility(View.GONE);
        } else {
            binding.container.setVisibility(View.GONE);
            binding.rightRow.setVisibility(View.VISIBLE);
            binding.linkText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides the enabled flag, it swaps the background drawable and text colour so the button
     * also looks disabled.
     */
    private void setSubmitEnabled(final boolean enable) {
        if (enable) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackground(ViewUtils.getDrawable(this,
                    R.drawable.button_primary));
            binding.submitButton.setTextColor(ViewUtils.getColor(this,
                    R.color.almost_white));
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(ViewUtils.getDrawable(this,
                    R.drawable.button_disable));
            binding.submitButton.setTextColor(ViewUtils.getColor(this,
                    R.color.white_about));
        }
    }

    /**
     * TimerTask.run executes on the Timer's own thread, so all view work is posted with
     * runOnUiThread. Worked example from 60: the first tick shows "00:59", and the tick that
     * lowers it to 9 uses the second pattern, giving "00:09". One tick after "00:00" is reached,
     * the task switches the rows back, resets the count to 60 and cancels itself.
     */
    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(() -> {

                try {
                    if (remainingSeconds > 0) {
                        --remainingSeconds;

                        if (remainingSeconds >= 10) {
                            binding.suffixText.setText(MessageFormat.format("00:{0}", remainingSeconds));
                        } else {
                            binding.suffixText.setText(MessageFormat.format("00:0{0}", remainingSeconds));
                        }


                    } else {
                        setResendVisible(false);
                        remainingSeconds = 60;
                        binding.suffixText.setText("00:00");
                        // Cancelling the task stops further ticks; the Timer object stays alive
                        // until restartCountdown or onDestroy cancels it.
                        countdownTask.cancel();
                    }
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * A TimerTask cannot be scheduled again once it has been cancelled, so every start or restart
     * needs a fresh instance.
     */
    private void createCountdownTask(final Context ctx) {
        this.countdownTask = new CountdownTask();
    }

    /**
     * The phone number is shown only when usuario is non-null.
     */
    private void initCountdown() {

        if (this.usuario != null)
            binding.dividerText.setText(ViewUtils.formatPhoneNumber(this.usuario.getMsisdn()));
        binding.leftRow.setVisibility(View.GONE);

        // The RECEIVE_SMS permission is needed for the direct SMS_RECEIVED path; the submit button
        // stays disabled until a 4-character code is typed.
        requestSmsPermission();
        setSubmitEnabled(false);
        setResendVisible(true);

        countdownTimer = new Timer();
        createCountdownTask(getApplicationContext());
        // The first tick comes one second after scheduling, then one per second.
        countdownTimer.scheduleAtFixedRate(countdownTask, 1000, 1000);
    }

    /**
     * The dialog cannot be dismissed by the user; showLoading replaces this instance with a new
     * one each time it is called.
     */
    private void initLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Cargando...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(false);
    }

    private void bindListeners() {

        binding.submitButton
                .setOnClickListener(view -> {
                    hideKeyboard();

                    try {
                        submitCode();
                    } catch (Exception e) {
                    }
                });

        binding.inputField
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence,
                                              int i, int i2, int i3) {
                        if (!binding.inputField.getText()
                                .toString()
                                .trim()
                                .isEmpty()) {
                            // The button is enabled only when the raw text length is exactly 4.
                            // Spaces count toward that length, even though the emptiness check
                            // trims them. For example, "123" and "12345" keep it disabled and
                            // "1234" enables it.
                            if (charSequence.length() == 4) {
                                setSubmitEnabled(true);
                            }else{
                                if(binding.inputField.getText().toString().trim().isEmpty()){

                                        binding.prefixText.setText(R.string.prefix_text);

                                }

                                setSubmitEnabled(false);
                            }
                        }else{
                            // An empty or whitespace-only field restores the default prefix text
                            // and keeps submit disabled.
                            if(binding.inputField.getText().toString().trim().isEmpty()){

                                binding.prefixText.setText(R.string.prefix_text);

                            }

                            setSubmitEnabled(false);

                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence,
                                                  int i, int i2, int i3) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });


        binding.inputField
                .setOnEditorActionListener((textView, id, keyEvent) -> {
                    // The keyboard's next action submits just like tapping the button.
                    if (id  == EditorInfo.IME_ACTION_NEXT) {

                        // performClick runs the same listener as a tap, so the keyboard is hidden
                        // before submitCode.
                        binding.submitButton.performClick();
                        return true;
                    }

                    return false;
                });

        // hintText triggers a resend, limited by remainingResends.
        binding.hintText
                .setOnClickListener(view -> onResendClick());

        binding.inputRow.iconImage
                .setOnClickListener(view -> onBackPressed());
    }

    private void attachView(){

        verificationPresenter.attachView(this);
    }

    /**
     * On the consent path the receiver is registered only after startUserConsent succeeds, so when
     * it fails nothing is registered; onDestroy tolerates that case.
     */
    private void registerSmsReceiver(){
        // Con servicios de Google se usa el consentimiento de SMS; si no, la lectura directa del SMS
        if(AppUtils.getMarketTag(getApplicationContext()).contains("gms")){
            SmsConsent.getClient(this).startUserConsent(null)
                    .onSuccess(aVoid -> ViewUtils
                            .registerReceiver(this, this.smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")))
                    .onFailure(e -> {
                    });
        }else{
            ViewUtils
                    .registerReceiver(this, this.smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        }

    }

    /**
     * Cancelling the old Timer ends its thread before a new Timer and a new task are created, so
     * two countdowns never tick together.
     */
    private void restartCountdown(){
        if (this.countdownTimer != null)
            this.countdownTimer.cancel();
        this.countdownTimer = new Timer();
        createCountdownTask(getApplicationContext());
        this.countdownTimer
                .scheduleAtFixedRate(countdownTask, 1000, 1000);
    }

    /**
     * The countdown is not reset here; it continues from remainingSeconds, which the task set back
     * to 60 when it reached zero. A resend also registers the SMS receiver again and restarts the
     * countdown.
     */
    private void onResendClick() {

        if (remainingResends > 0) {
            requestSmsCode();
            registerSmsReceiver();
            restartCountdown();
            setResendVisible(true);
            --remainingResends;
        } else {
            binding.rightRow.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
            binding.leftRow.setVisibility(View.VISIBLE);

            setSubmitEnabled(false);
        }
    }

    /**
     * The button is disabled while validateLine runs, so a second tap cannot send the code twice;
     * showErrorMessage turns it back on. Nothing happens when usuario is null.
     */
    private void submitCode() {

        if (this.usuario != null) {
            binding.submitButton.setEnabled(false);

            this.verificationPresenter
                    .validateLine(this.usuario.getMsisdn(),
                            this.usuario.getTipoUsuario(),
                            binding.inputField.getText().toString());
        }
    }

    public void requestSmsPermission() {

        // A value of 0 is PackageManager.PERMISSION_GRANTED, so the runtime prompt appears only
        // when RECEIVE_SMS is not yet granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECEIVE_SMS")
            != 0) {
            ActivityCompat.requestPermissions(this, new String[] { android.Manifest.permission.RECEIVE_SMS },
                smsPermissionRequestCode);
        }
    }
     @Override
     public void showError(final String value) {
         showErrorMessage(value);
     }

     /**
      * Shows the presenter's message under the field in the error style, closes the loading dialog
      * and allows another submit. Each call adds another watcher: once the text drops below 4
      * characters, they restore the normal hint style and hide the helper text.
      */
     @Override
     public void showErrorMessage(final String value) {

         binding.helperText.setText(value);
         binding.helperText.setVisibility(View.VISIBLE);
         binding.inputLayout.setErrorTextAppearance(R.style.ErrorTextAppearance);
         binding.inputLayout.setHintTextAppearance(R.style.ErrorTextAppearance);
         loadingDialog.dismiss();
         binding.submitButton.setEnabled(true);


         binding.inputField.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

             }

             @Override
             public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                 if(binding.inputField.getText().length() < 4){

                     binding.inputLayout.setHintTextAppearance(R.style.LogInTextAppearance);
                     binding.inputLayout.setErrorEnabled(false);
                     binding.helperText.setVisibility(View.GONE);

                 }


             }

             @Override
             public void afterTextChanged(Editable editable) {

             }
         });

     }
    /**
     * finishAffinity closes this activity and the login activities below it in the task, so Back
     * from MainActivity does not return here. hasError is stored under both "hasError" and
     * "error".
     */
    @Override
    public void openScreen(final boolean hasError, final String tipo) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("hasError", hasError);
        intent.putExtra("error", hasError);
        intent.putExtra("tipo", tipo);

        startActivity(intent);
        finishAffinity();
    }
    /**
     * Returns to LoginActivity and closes this screen so the code step is not kept on the back
     * stack.
     */
    @Override
    public void showGenericError() {


        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
    @Override
    public void showInvalidLine() {

        startActivity(new Intent(this, PortabilidadActivity.class));
        finish();
    }
    /**
     * Dismisses only the dialog that loadingDialog currently refers to, which is the latest one
     * showLoading created.
     */
    @Override
    public void hideLoading() {
        this.loadingDialog.dismiss();
    }
    /**
     * A new dialog is built on every call instead of reusing the one from initLoadingDialog.
     */
    @Override
    public void showLoading() {

        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage("Cargando...");
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
    }

    @Override
    public void showRetryLater() {

        startActivity(new Intent(this, MigracionActivity.class));
        finish();
    }

    /**
     * Builds the same MainActivity intent as openScreen, but with an empty tipo and validaBanner
     * set to true; the second flag parameter is not placed in the intent.
     */
    @Override
    public void navigateHome(boolean hasError, boolean value) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("hasError", hasError);
        intent.putExtra("error", hasError);
        intent.putExtra("tipo", "");
        intent.putExtra("validaBanner", true);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void showReplacementBlock() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("validaBanner", true);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void showInvalidDocument() {
        Intent intent = new Intent(this, MainActivity.class);
        // The message passed in "prepaidControl" is text for MainActivity to show; this screen
        // does not display it.
        intent.putExtra("prepaidControl","Al parecer tu plan no es compatible con la aplicación.\nPrueba migrando a un nuevo plan.");
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Logs the back event to analytics and then calls finish directly, so super.onBackPressed
     * never runs.
     */
    @Override
    public void onBackPressed() {
        analytics.logEvent(
                new EventParams.EventParamsBuilder()
                        .setEventName("regresar_click")
                        .setElement("atras")
                        .build());
        super.finish();
    }

    /**
     * The order matters: usuario must be read before requestSmsCode and initCountdown, which both
     * use it. The loading dialog must exist before attachView, since presenter error callbacks
     * dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LoginFormBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        usuario = (Usuario) getIntent().getSerializableExtra("usuario");

        Uri universalLink = this.getIntent().getData();
        // Only whether a token query parameter is present is logged, never its value.
        if (universalLink != null && universalLink.isHierarchical()) {
            final String token = universalLink.getQueryParameter("token");
            Log.i("MyApp", "Deep link clicked " + universalLink.getPath());
            Log.i("MyApp", "Token " + (token != null ? "received" : "missing"));
        }

        initLoadingDialog();
        attachView();
        requestSmsCode();
        initCountdown();
        bindListeners();
        registerSmsReceiver();
    }

    /**
     * The timer is cancelled so no more ticks are posted. The presenter is cleared before its
     * reference is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null)
            countdownTimer.cancel();
        countdownTimer = null;
        countdownTask = null;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
        verificationPresenter.clear();
        verificationPresenter = null;
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered.
            unregisterReceiver(smsReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered when the consent request failed.
        }
        binding = null;
    }

    /**
     * Injection happens twice: first through the application component, then through an
     * AppComponent2 built on top of it with an ActivityHolder for this activity and
     * RepositoryBindings.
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


}
