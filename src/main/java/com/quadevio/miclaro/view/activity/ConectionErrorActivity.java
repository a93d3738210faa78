/*
 * Builds a configurable connection-error screen from remote-config JSON: an icon with a bundled
 * fallback, a title, a description and three optional buttons. Each button's config decides
 * whether it appears, its text, a remotely loaded icon and its action. A click first sends an
 * audit transaction when the config asks for one. It then either restarts the app at the splash
 * screen (RETRY) or opens the configured URL in the in-app web view or an external browser (WEB).
 */
package com.quadevio.miclaro.view.activity;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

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

import com.bumptech.glide.request.target.CustomTarget;

public class ConectionErrorActivity extends BaseActivity {

    ErrorScreenBinding binding;

    FirebaseManager firebaseManager;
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
                .inject(this);
    }

    private void bindButton(ErrorScreen.ButtonConfig buttonConfig, TextView button) {
        // Hidden buttons are GONE and take no space; visible ones get text, an optional icon and,
        // only with a non-blank action, a click listener.
        if (buttonConfig.isHidden()) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            ViewUtils.setText(button, buttonConfig.getText());

            // The icon is applied through a MaterialButton cast, so an icon may only be configured
            // on MaterialButton views. A cleared load removes the icon.
            if (!ViewUtils.isBlank(buttonConfig.getIcon())) {
                Glide.with(this)
                        .asBitmap()
                        .load(buttonConfig.getIcon())
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The bitmap is wrapped in a BitmapDrawable built with this
                                // activity's resources so it is scaled for the screen density.
                                setIcon(resource, transition);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                ((MaterialButton) button).setIcon(null);
                            }

                            public void setIcon(Bitmap resource, Transition<? super Bitmap> transition) {
                                ((MaterialButton) button).setIcon(new BitmapDrawable(getResources(), resource));
                            }

                        });
            }

            if (!ViewUtils.isBlank(buttonConfig.getAction())) {
                button.setOnClickListener(v -> handleButtonAction(buttonConfig));
            }
        }
    }

    private void handleButtonAction(ErrorScreen.ButtonConfig buttonConfig) {
        trackAuditButton(buttonConfig);
        // Any action other than RETRY and WEB does nothing beyond the audit call.
        switch (buttonConfig.getAction()) {
            case "RETRY":
                goToSplash();
                break;
            case "WEB":
                if (buttonConfig.isInApp()) {
                    openWebView(buttonConfig.getUrl(), buttonConfig.getInAppTitle());
                } else {
                    ViewUtils.openBrowser(buttonConfig.getUrl(), this);
                }
                break;
        }
    }

    public void goToSplash() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        startActivity(intent);
        // finish removes the error screen so going back from the splash does not return here.
        finish();
    }

    private void loadErrorScreen() {

        ErrorScreen errorScreen = new Gson().fromJson(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLARO_VAR_ERROR_SCREEN), ErrorScreen.class);
        // If the configured icon fails to load, the bundled error_conection drawable is shown
        // instead.
        Glide.with(this)
                .load(errorScreen.getUrlIcon())
                .error(ViewUtils.getPlaceholder(this, R.drawable.error_conection))
                .into(binding.icon);

        binding.title.setText(errorScreen.getTitle());
        binding.description.setText(errorScreen.getDescription());

        // Buttons are bound in a fixed order: primary, secondary, extra.
        bindButton(errorScreen.getBtnPrimary(), binding.btnPrimary);
        bindButton(errorScreen.getBtnSecundary(), binding.btnSecondary);
        bindButton(errorScreen.getBtnExtra(), binding.btnExtra);
    }

    private void trackAuditButton(ErrorScreen.ButtonConfig buttonConfig) {

        // Only configs with audit set send anything; the endpoint's path is set from the button
        // URL before its code is read for the request, which also carries the button text.
        if (buttonConfig.isAudit()) {
            ApiEndpoints.Endpoint endpoint = ApiEndpoints.Endpoint.ERROR_BUTTONS;
            endpoint.setPath(buttonConfig.getUrl());
            sessionManager.sendTransactionRequest("Operación exitosa", "success", endpoint.getCode(), "", "0", "", " ", " ", " ", "1", buttonConfig.getText(), "", " ", "on-demand",
                    sessionManager.refreshUser().isSesionFull(), "", "", "");
        }

    }

    private void openWebView(String url, String title) {
        // The web view receives the URL, an empty section and the configured title as extras.
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webiewSection", "");
        intent.putExtra("titulo", title);
        startActivity(intent);
    }

}
