package com.quadevio.miclaro.view.activity;

import M0.b_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.analytics.FirebaseManager;
import app.binding.ErrorScreenBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.endpoints.ApiEndpoints;
import app.presenter.MainPresenter;

import com.quadevio.domain.bean.features.ErrorScreen;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.button.MaterialButton;

import L0.c_2;

/**
 * Error screen whose icon, texts and up to three buttons come from remote-config JSON.
 */
public class ConectionErrorActivity extends BaseActivity {

    ErrorScreenBinding binding;

    FirebaseManager presenter;
    MainPresenter sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ErrorScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadErrorScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
                .injectConectionError(this);
    }

    /**
     * A hidden button becomes GONE. A visible one gets its text, an optional icon and a click
     * handler only when an action is set.
     */
    private void bindButton(ErrorScreen.ButtonConfig buttonConfig, TextView button) {
        if (buttonConfig.isHidden()) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            ViewUtils.setText(button, buttonConfig.getText());

            // The icon is applied through a MaterialButton cast, so an icon may only be configured
            // on MaterialButton views. A failed load clears the icon.
            if (!ViewUtils.isBlank(buttonConfig.getIcon())) {
                com.bumptech.glide.c_2.w(this)
                        .m()
                        .x0(buttonConfig.getIcon())
                        .p0(new c_2() {

                            @Override
                            public void a(Object resource, b_2 transition) {
                                setIcon((Bitmap) resource, transition);
                            }

                            @Override
                            public void k(Drawable errorDrawable) {
                                ((MaterialButton) button).setIcon(null);
                            }

                            public void setIcon(Bitmap resource, b_2 transition) {
                                ((MaterialButton) button).setIcon(new BitmapDrawable(getResources(), resource));
                            }

                        });
            }

            if (!ViewUtils.isBlank(buttonConfig.getAction())) {
                button.setOnClickListener(v -> handleButtonAction(buttonConfig));
            }
        }
    }

    /**
     * Tracking runs before the action, so it is also sent for RETRY, which finishes this screen.
     * Actions other than RETRY and WEB only track.
     */
    private void handleButtonAction(ErrorScreen.ButtonConfig buttonConfig) {
        trackAuditButton(buttonConfig);
        switch (buttonConfig.getAction()) {
            case "RETRY":
                goToSplash();
                break;
            case "WEB":
                if (buttonConfig.isInApp()) {
                    openWebView(buttonConfig.getUrl(), buttonConfig.getInAppTitle());
                } else {
                    ViewUtils.openUrl(this, buttonConfig.getUrl());
                }
                break;
        }
    }

    /**
     * Finishing this screen means back from the splash does not return here.
     */
    public void goToSplash() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        startActivity(intent);
        finish();
    }

    private void loadErrorScreen() {

        // The JSON must include all three button configs, because bindButton reads them without
        // null checks.
        ErrorScreen errorScreen = new com.google.gson.e_2().m(presenter.getString(FirebaseManager.RemoteConfigKey.MICLARO_VAR_ERROR_SCREEN), ErrorScreen.class);
        com.bumptech.glide.c_2.w(this)
                .t(errorScreen.getUrlIcon())
                .h(ViewUtils.getPlaceholder(this, R.drawable.error_conection))
                .s0(binding.icon);

        binding.title.setText(errorScreen.getTitle());
        binding.description.setText(errorScreen.getDescription());

        bindButton(errorScreen.getBtnPrimary(), binding.btnPrimary);
        bindButton(errorScreen.getBtnSecundary(), binding.btnSecondary);
        bindButton(errorScreen.getBtnExtra(), binding.btnExtra);
    }

    private void trackAuditButton(ErrorScreen.ButtonConfig buttonConfig) {

        if (buttonConfig.isAudit()) {
            ApiEndpoints.Endpoint endpoint = ApiEndpoints.Endpoint.ERROR_BUTTONS;
            // The button's URL becomes the endpoint path before the audit request is sent.
            endpoint.setPath(buttonConfig.getUrl());
            sessionManager.sendTransactionRequest("Operación exitosa", "success", endpoint.getCode(), "", "0", "", " ", " ", " ", "1", buttonConfig.getText(), "", " ", "on-demand",
                    sessionManager.refreshUser().isSesionFull(), "", "", "");
        }

    }

    private void openWebView(String url, String title) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webiewSection", "");
        intent.putExtra("titulo", title);
        startActivity(intent);
    }

}
