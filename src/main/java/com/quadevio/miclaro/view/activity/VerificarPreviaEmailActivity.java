/*
 * Shows the user's masked email and asks the presenter to send a verification message for the
 * document and email passed in the intent. onCreate reads the extras first, since the email mask,
 * the button handlers and the request all use them, then attaches itself to the presenter as its
 * view so callbacks reach this activity. The request is sent automatically unless the previous
 * screen flagged it as already sent, and the send button can resend it. Presenter results are
 * reported to analytics under the recovery or registration flow, chosen by the recuperar extra.
 */
package com.quadevio.miclaro.view.activity;

import androidx.core.app.NavUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.MaskUtils;

import databinding.VerificarPreviaEmailBinding;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import di.ActivityInjector;
import di.DependencyGraph;

import modules.LoginComponentModule;
import modules.LoginModule;

import presenter.VerificarEmailPresenter;

import contract.VerificarEmailView;

public class VerificarPreviaEmailActivity extends BaseActivity implements VerificarEmailView {

    String tipoDocumento = "";
    String nroDocumento = "";
    String correo = "";
    /**
     * Picks between the recupera_contrasena and registrate analytics flows, and is forwarded to
     * the presenter with each request.
     */
    boolean esRecuperar = false;
    boolean esIdentificador;
    boolean msgEnviado;

    VerificarEmailPresenter presenter;
    ProgressDialog progressDialog;
    VerificarPreviaEmailBinding binding;

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
        DependencyGraph.builder()
                .activityInjector(activityInjector)
                .loginComponentModule(new LoginComponentModule(this))
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }

    AnalyticsTracker tracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerificarPreviaEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readExtras();
        setupEmail();
        createProgressDialog();
        // Must run before solicitarVerificacion so the presenter has a view to report back to.
        attachPresenter();
        //Solo si no le llego un mensaje por parte de la pantalla anterior con el correo enviado
        if (!msgEnviado) {
            solicitarVerificacion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
        // Detaching stops the presenter from calling back into this destroyed activity. The
        // presenter is then set to null, so nothing may call it after this point.
        presenter.detachView();
        presenter = null;
        binding = null;
    }

    private void solicitarVerificacion() {
        presenter.solicitarVerificacion(tipoDocumento, nroDocumento, correo, esIdentificador, esRecuperar);
    }

    /**
     * Prepares a non-cancelable spinner dialog without showing it. showLoading replaces it with a
     * fresh dialog every time it shows one.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    private void readExtras() {
        // getStringExtra returns null for a missing key, which replaces the empty-string defaults.
        // Each boolean extra defaults to false.
        tipoDocumento = getIntent().getStringExtra("tipoDocumento");
        nroDocumento = getIntent().getStringExtra("nroDocumento");
        correo = getIntent().getStringExtra("correo");
        esIdentificador = getIntent().getBooleanExtra("identificador", false);
        esRecuperar = getIntent().getBooleanExtra("recuperar", false);
        msgEnviado = getIntent().getBooleanExtra("msgEnviado", false);
    }

    private void setupEmail() {
        String correoEnmascarado = MaskUtils.maskEmail(correo);
        binding.tvCorreo.setText(correoEnmascarado);
        setupSendButton();
        setupLoginLink();
    }

    private void attachPresenter() {
        presenter.attachView(this);
    }

    void setupLoginLink()
    {
        // Returns to LoginActivity the same way the back button does, but without the custom slide
        // animation.
        binding.layoutLogin.btnLogin.setOnClickListener(v -> {
            NavUtils.navigateUpTo(this, new Intent(this, LoginActivity.class));
        });
    }

    public void setupSendButton()
    {
        binding.btnEnviar.setOnClickListener(v -> {
            // Shows the spinner before resending; onSuccess dismisses it through hideLoading.
            showLoading();
            solicitarVerificacion();
        });

    }

    @Override
    public void onServerMessage(String message) {
        // Only dismisses the spinner; the message itself is not shown here.
        if (progressDialog != null)
            progressDialog.dismiss();

    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();

    }

    @Override
    public void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Navigates up to LoginActivity instead of the default back behavior, then plays a
        // slide-out animation.
        NavUtils.navigateUpTo(this, new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.none, R.anim.slide_outhalf_to_right);
    }


    @Override
    public void onSuccess(String message) {
        // Success is tracked under the flow chosen by esRecuperar before the spinner is hidden.
        if (esRecuperar) {
            tracker.track(new AnalyticsEvent.AnalyticsEventBuilder().flow("recupera_contrasena").status("success").build());
        } else {
            tracker.track(new AnalyticsEvent.AnalyticsEventBuilder().flow("registrate").status("success").build());
        }
        hideLoading();
    }

    @Override
    public void onFailure(String codError, String message) {
        // Failure is tracked with the presenter's message as the error text, in the same flow
        // choice as onSuccess.
        if (esRecuperar) {
            tracker.track(new AnalyticsEvent.AnalyticsEventBuilder().flow("recupera_contrasena").status("failure").errorMessage( message).build());
        } else {
            tracker.track(new AnalyticsEvent.AnalyticsEventBuilder().flow("registrate").status("failure").errorMessage(message).build());
        }
    }
}
