/*
 * Handles the screen reached from an email-verification deep link. It reads the link's token and
 * whether the link is a password-recovery one, then asks SmsValidationPresenter to validate the
 * token as soon as the activity is created. Presenter callbacks fill the document type, number and
 * email fields and switch between the success panel (leftPanel) and the failure panel
 * (rightPanel). The continue button either forwards those fields to the next registration or
 * recovery screen, or requests a token through TokenPresenter when ViewUtils.flagBiometrico is set
 * and the document type is "002". In that case the token feeds FingerprintPresenter and then the
 * fingerprint scan screen, and the recuperar flag, set once from the link, picks the operation
 * name and destination at each step.
 */
package com.quadevio.miclaro.view.activity;

import app.di.AppComponent2;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NavUtils;

import com.quadevio.domain.bean.BestFingerprintsResponse;
import com.quadevio.domain.bean.ObtenerUsuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import javax.inject.Inject;

import app.binding.FooterBinding;

import app.di.AppComponent;

import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

import app.presenter.FingerprintPresenter;
import app.presenter.SmsValidationPresenter;
import app.presenter.TokenPresenter;

import view.EmailVerificationView;
import view.FingerprintView;
import view.FingerprintView2;

public class VerificarEmailActivity extends BaseActivity
        implements EmailVerificationView, View.OnClickListener, FingerprintView2, FingerprintView {


    @Inject
    SmsValidationPresenter smsValidationPresenter;

    @Inject
    TokenPresenter tokenPresenter;

    @Inject
    FingerprintPresenter fingerprintPresenter;

    FooterBinding binding;
    ProgressDialog progressDialog;
    /**
     * Filled only by showToken and forwarded to the fingerprint scan screen. The token field below
     * holds the deep link's query value instead.
     */
    String accessToken = "";
    String tipoDocumento = "";
    String nroDocumento = "";
    String correo = "";
    String token = "";
    /**
     * Stays false unless the deep link contains the deeplink_email_change string.
     */
    boolean recuperar;
    private String correoPrefix = "Correo-";

    /**
     * onCreate builds this before sendVerification, because showLoading, showError and hideLoading
     * dereference progressDialog without a null check.
     */
    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    /**
     * With no data or a non-hierarchical URI it returns with token empty and recuperar false, so
     * sendVerification still runs as account creation. Uri.getQueryParameter gives null when the
     * link has no token parameter. A link containing deeplink_email_change sets recuperar true,
     * one containing only deeplink_email sets it false, and any other link goes back to
     * LoginActivity through onBackPressed.
     */
    private void readDeepLink() {
        Uri data = getIntent().getData();
        if (data == null || !data.isHierarchical())
            return;
        String url = getIntent().getDataString();
        token = data.getQueryParameter("token");
        // Solo se aceptan enlaces de verificación de correo; el segundo indica recuperación de contraseña.
        if (url.contains(getString(R.string.deeplink_email))
                || url.contains(getString(R.string.deeplink_email_change)))
            recuperar = url.contains(getString(R.string.deeplink_email_change));
        else
            onBackPressed();
    }

    private void setupListeners() {
        setupBackListener();
        setupResendListener();
        setupContinueListener();
    }

    private void initPresenters() {
        smsValidationPresenter.setView(this);
        tokenPresenter.setView(this);
        fingerprintPresenter.setView(this);
    }

    /**
     * The last argument names the operation for the presenter. The title tap calls this again when
     * the presenter is at step 1.
     */
    private void sendVerification() {
        if (recuperar) smsValidationPresenter.validateSms(tipoDocumento, nroDocumento, token, "RecuperarContrasena");
        else smsValidationPresenter.validateSms(tipoDocumento, nroDocumento, token, "CrearCuenta");
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Stores the document identity that every later request and extra uses, and shows the success
     * panel.
     */
    @Override
    public void showDocument(String docType, String docNum) {
        tipoDocumento = docType;
        nroDocumento = docNum;
        binding.rightPanel.setVisibility(View.GONE);
        binding.leftPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmail(String email) {
        correo = email;
        binding.leftText.setText(email);
    }

    /**
     * The parameter shadows the deep-link token field, so the fingerprint lookup receives the new
     * access token. It returns early once onDestroy has set binding to null.
     */
    @Override
    public void showToken(String token) {
        if (binding == null) return;
        accessToken = token;

        if (recuperar) {
            fingerprintPresenter.fetchBestFingerprints(tipoDocumento, nroDocumento, token, "Recuperacón de contraseña", correoPrefix+correo);
        } else {
            fingerprintPresenter.fetchBestFingerprints(tipoDocumento, nroDocumento, token, "Registro de Usuario", correoPrefix+correo);
        }
    }

    /**
     * Any failure opens the generic biometric error screen without showing message, and this
     * screen finishes.
     */
    @Override
    public void error(String message) {
        Intent intent = new Intent(this, BiometriaErrorGenericoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * When no email has arrived yet, the email text and title are hidden as well. Hiding titleText
     * also removes the resend tap target set in setupResendListener.
     */
    @Override
    public void showError(String message) {
        if (correo.isEmpty()) {
            binding.leftText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
        binding.rightText.setText("Tuvimos un problema al verificar tu correo,\n Inténtalo nuevamente");
        binding.leftPanel.setVisibility(View.GONE);
        binding.rightPanel.setVisibility(View.VISIBLE);
        progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        binding.leftPanel.setVisibility(View.GONE);
        binding.rightPanel.setVisibility(View.GONE);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showErrorMessage(String message) {
        showError(message);
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * In recovery mode back goes to LoginActivity; otherwise the activity only finishes, returning
     * to the screen below it.
     */
    void setupBackListener() {
        VerificarEmailActivity activity = this;
        binding.includedRow.iconImage.setOnClickListener(c -> {
            if (activity.recuperar)
                NavUtils.navigateUpTo(activity, new Intent(activity, LoginActivity.class));
            else activity.finish();
        });
    }

    public void setupContinueListener() {
        VerificarEmailActivity activity = this;
        binding.actionButton.setOnClickListener((View view) -> {
            // Biometric path: the dialog is shown here and the flow continues in showToken once
            // the token arrives, then in showBestFingerprints.
            if (ViewUtils.flagBiometrico && activity.tipoDocumento.equals("002")) {
                activity.progressDialog.show();
                if (activity.recuperar)
                    activity.tokenPresenter.requestToken(activity.tipoDocumento, activity.nroDocumento, "Recuperación de contraseña", correoPrefix + activity.correo);
                else
                    activity.tokenPresenter.requestToken(activity.tipoDocumento, activity.nroDocumento, "Registro de usuario", correoPrefix + activity.correo);
                return;
            }

            Intent intent;
            // Otherwise the fields are forwarded and this screen finishes. Recovery goes to
            // NuevaContrasenaActivity and account creation to VerificarPreviaSMSActivity, which
            // reads isEmail to show the received address.
            if (activity.recuperar)
                intent = new Intent(activity, NuevaContrasenaActivity.class);
            else
                intent = new Intent(activity, VerificarPreviaSMSActivity.class);

            intent.putExtra("tipoDocumento", activity.tipoDocumento);
            intent.putExtra("nroDocumento", activity.nroDocumento);
            intent.putExtra("correo", activity.correo);
            intent.putExtra("isEmail", true);
            intent.putExtra("recuperar", activity.recuperar);
            activity.startActivity(intent);
            activity.finish();
        });
    }

    public void setupResendListener() {
        VerificarEmailActivity activity = this;
        binding.titleText.setOnClickListener((View view) -> {
            // The presenter's step decides what a tap retries: step 1 repeats the validation, step
            // 2 requests user data again, and any other step does nothing.
            switch (activity.smsValidationPresenter.getStep()) {
                case 1:
                    activity.sendVerification();
                    break;
                case 2:
                    activity.smsValidationPresenter.requestUserData();
                    break;
            }
        });
    }

    /**
     * Fills the document fields and email from the user lookup and shows the success panel. Unlike
     * setEmail, it leaves leftText unchanged.
     */
    @Override
    public void showUserIdentifier(ObtenerUsuario response) {
        binding.rightPanel.setVisibility(View.GONE);
        binding.leftPanel.setVisibility(View.VISIBLE);
        tipoDocumento = response.getTipoDocumento();
        nroDocumento = response.getNumeroDocumento();
        correo = response.getEmail();
    }

    /**
     * Last step of the biometric path: passes the identity, recuperar, the access token and the
     * serialized best fingers to EscaneoHuellaActivity, then finishes.
     */
    @Override
    public void showBestFingerprints(BestFingerprintsResponse.DatosMejorHuellaResponse fingerprints) {
        Intent intent = new Intent(this, EscaneoHuellaActivity.class);
        intent.putExtra("tipoDocumento", tipoDocumento);
        intent.putExtra("nroDocumento", nroDocumento);
        intent.putExtra("correo", correo);
        intent.putExtra("isEmail", true);
        intent.putExtra("recuperar", recuperar);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("bestFingers", ViewUtils.serializeBestFingers(fingerprints));
        startActivity(intent);
        finish();
    }

    /**
     * readDeepLink also calls this to leave when the link is not an email link.
     */
    @Override
    public void onBackPressed() {
        NavUtils.navigateUpTo(this, new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.show_from_left, R.anim.hide_to_right);
    }


    /**
     * recuperar must be read and the presenters and dialog prepared before sendVerification starts
     * a request whose callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FooterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readDeepLink();
        initPresenters();
        setupProgressDialog();
        sendVerification();
        setupListeners();
    }

    /**
     * After this, binding is null; the presenters' pending requests are disposed, so no callback comes.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        progressDialog.dismiss();
        progressDialog = null;
        smsValidationPresenter.onDestroy();
        tokenPresenter.onDestroy();
        fingerprintPresenter.onDestroy();
        this.smsValidationPresenter = null;
        binding = null;
    }

    /**
     * Fields are injected twice: first by the app-wide component, then by an AppComponent2 built
     * for this activity around an ActivityHolder.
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
