/*
 * Shows the error screen for the biometric flow. It reads the flow's Intent extras, picks a layout
 * variant from the tipoError extra, and wires two buttons. The secondary button always returns to
 * login. The primary button and Back both go through goToNextScreen, which either returns to login
 * or reopens the fingerprint scan with the same identity extras, so the user can retry.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ListItemBinding;

import app.di.AppComponent;

import app.di.AppComponent2;

import app.di.factory.ActivityHolder;

import app.di.factory.RepositoryBindings;

import com.quadevio.domain.bean.BestFingerprintsResponse;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import com.google.gson.Gson;

public class BiometriaErrorGenericoActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate. Its root is the content view.
     */
    ListItemBinding binding;

    String documentType = "";
    String documentNumber = "";
    String email = "";
    String accessToken = "";
    String finger = "";
    String mobileNumber = "";
    BestFingerprintsResponse.DatosMejorHuellaResponse bestFingers;
    boolean isEmail;
    boolean recover;

    /**
     * One key used both to read the email and to forward it, so the two sides stay in step.
     */
    String emailExtraKey = "correo";
    /**
     * Defaults to 0 when the extra is missing, which selects the plain right-panel layout.
     */
    int errorType;

    /**
     * Boxed, and set only by the cases -1, 0, 2 and 4 in onCreate. goToNextScreen unboxes it, so
     * it must be set before the primary button or Back is used.
     */
    Boolean goToLogin;

    private void readIntentExtras() {
        errorType = getIntent().getIntExtra("tipoError", 0);
        documentType = getIntent().getStringExtra("tipoDocumento");
        documentNumber = getIntent().getStringExtra("nroDocumento");
        // Missing email becomes an empty string. Other missing string extras stay null.
        email = getIntent().getStringExtra(emailExtraKey) != null ? getIntent().getStringExtra(emailExtraKey): "";
        isEmail = getIntent().getBooleanExtra("isEmail", false);
        recover = getIntent().getBooleanExtra("recuperar", false);
        accessToken = getIntent().getStringExtra("accessToken");
        // The fingerprint data arrives as JSON. Gson returns null for a null string, so a missing
        // extra leaves bestFingers null.
        bestFingers = new Gson().fromJson(getIntent().getStringExtra("bestFingers"), BestFingerprintsResponse.DatosMejorHuellaResponse.class);
        finger = getIntent().getStringExtra("dedo");
        mobileNumber = getIntent().getStringExtra("numeroMovil");
    }

    // Either returns to login or goes back to the fingerprint scan with the original extras.
    private void goToNextScreen() {
        if (goToLogin){
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP with NEW_TASK removes activities above an existing login screen instead of
            // stacking a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(this, EscaneoHuellaActivity.class);
            // CLEAR_TOP brings back an existing scan screen and drops this screen and anything
            // above it. The extras below rebuild its input.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tipoDocumento", documentType);
            intent.putExtra("nroDocumento", documentNumber);
            intent.putExtra(emailExtraKey, email);
            intent.putExtra("isEmail", isEmail);
            intent.putExtra("recuperar", recover);
            intent.putExtra("accessToken", accessToken);
            // Serialized back to JSON so the scan screen reads it the same way this screen did.
            intent.putExtra("bestFingers", ViewUtils.toJson(bestFingers));
            intent.putExtra("numeroMovil", mobileNumber);
            startActivity(intent);
            finish();
        }

    }
    /**
     * Back does the same as the primary button, instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        goToNextScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ListItemBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        // Must run before the switch, which depends on errorType.
        readIntentExtras();

        // For example, tipoError 4 shows the left panel with the data-rule texts and sets
        // goToLogin to false, so the primary button reopens the scan. Values -1, 0 and 2 send the
        // primary button to login.
        switch (errorType){
            case -1:
                binding.rightPanel.setVisibility(View.GONE);
                binding.leftPanel.setVisibility(View.VISIBLE);
                binding.detailText.setText(R.string.subtitle_error_biometria_no_permisos);
                ViewUtils.setImage(binding.badgeImage, R.drawable.ic_badge_app_off);
                binding.subtitleText.setText(R.string.error_biometria_title_sin_datos);
                binding.titleText.setVisibility(View.GONE);
                binding.primaryButton.setText(R.string.button_error_biometria_reintentar);
                goToLogin = true;
                break;
            case 0:
                // Case 0 only swaps the panels and keeps the layout's own texts.
                binding.leftPanel.setVisibility(View.GONE);
                binding.rightPanel.setVisibility(View.VISIBLE);
                goToLogin = true;
                break;
            case 2:
                binding.rightPanel.setVisibility(View.GONE);
                binding.leftPanel.setVisibility(View.VISIBLE);
                binding.detailText.setText(R.string.subtitle_no_datos);
                ViewUtils.setImage(binding.badgeImage, R.drawable.ic_icon_badge_error_without_data);
                binding.subtitleText.setText(R.string.error_biometria_title_no_datos);
                binding.titleText.setText(R.string.subtitle_intentalo_mas_tarde);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.primaryButton.setText(R.string.button_error_biometria_reintentar);
                goToLogin = true;
                break;
            case 4:
                binding.rightPanel.setVisibility(View.GONE);
                binding.leftPanel.setVisibility(View.VISIBLE);
                binding.detailText.setText(R.string.description_error_biometria_title_data);
                ViewUtils.setImage(binding.badgeImage, R.drawable.ic_set_of_rules);
                binding.subtitleText.setText(R.string.error_biometria_title_data);
                binding.titleText.setText(R.string.description_error_biometria_subtitle_data);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.primaryButton.setText(R.string.button_error_biometria_login);
                goToLogin = false;
                break;
        }

        // Always returns to login, whatever errorType is.
        binding.secondaryButton.setOnClickListener(e -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        binding.primaryButton.setOnClickListener(ignored -> {
            this.goToNextScreen();
        });

    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects through the app component first, then through an AppComponent2 built around this
        // activity, so members from both graphs are set.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
