/*
 * Screen for an optional or forced app update, driven by extras from the caller. These are the
 * title and detail texts, a store URL, the hard-update flag, an error flag and whether the session
 * is full. The hard-update flag decides which controls show, the logo and button text, and which
 * analytics events and screen name are logged. The action button opens a store app. Closing or
 * going back either returns to home with the stored section and error flag, when the session is
 * full, or just finishes.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.Section;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.binding.MainScreenBinding;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

import java.security.AccessController;

import javax.inject.Inject;

public class UpdateActivity extends BaseActivity {
    /**
     * Passed to home as hasError when the screen closes.
     */
    boolean hasSucursalesError = false;
    /**
     * When true, close and back go to home instead of the previous screen.
     */
    boolean sessionFull = false;
    boolean hardUpdate = false;
    /**
     * Set to this activity in onCreate; the shop click listener uses it to start the web view.
     */
    Context context;
    /**
     * May be null or empty; openStore then substitutes a default store address.
     */
    String marketUrl;
    public Section section = Section.NO_SECTION;

    @Inject
    FirebaseManager remoteConfig;

    @Inject
    MainPresenter mainPresenter;

    MainScreenBinding binding;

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without extras, all flags stay false and the texts stay as inflated; the action and
        // close buttons still get their listeners below.
        Bundle bundle = getIntent().getExtras();
        this.context = this;
        if (bundle != null) {
            ViewUtils.setText(binding.footerText, bundle.getString("mensaje_titulo"));
            ViewUtils.setText(binding.bodyText, bundle.getString("mensaje_detalle"));
            marketUrl = bundle.getString("url_market");
            hardUpdate = bundle.getBoolean("is_hard_update", false);
            hasSucursalesError = bundle.getBoolean("isErrorSucursales", false);
            sessionFull = bundle.getBoolean("isSesionFull", false);

            // The extra is removed after reading, so later reads of this intent do not see it; the
            // field keeps the value for closeScreen.
            Section sectionValue = (Section) getIntent().getSerializableExtra("sectionValue");
            if (sectionValue != null) {
                this.section = sectionValue;
                getIntent().removeExtra("sectionValue");
            }

            // A forced update hides titleText, one of the two close targets, leaving the close button
            // and back.
            binding.titleText.setVisibility(hardUpdate ? View.GONE : View.VISIBLE);
            // The shop link shows only for a forced update with the remote-config flag on.
            binding.headerText.setVisibility(hardUpdate && remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGMOSTRATTIENDACLAROACTIVADO) ? View.VISIBLE : View.GONE);

            // Logs a click event, sends a transaction record through the presenter, then opens the
            // shop page in a web view.
            binding.headerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remoteConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("nuevaversion_click")
                            .setElement("ir a comprar paquetes").build());
                    mainPresenter.sendTransactionRequest("Operación exitosa", "success", "T0155", "", "", "", "", "",
                            "", "", "Portal de compras - update forzoso", "",
                            "", "http://shop.example/wps/portal/rootcompras?cn=3", false, "", "",
                            "");
                    Intent i = new Intent(context, WebviewActivity.class);
                    i.putExtra("url", "http://shop.example/wps/portal/rootcompras?cn=3");
                    i.putExtra("titulo", "Compras");
                    i.putExtra("webiewSection", WebviewActivity.Section.NO_SECTION.getName());
                    context.startActivity(i);
                }

            });

        }


        // The event name depends on hardUpdate, so forced and optional downloads are counted
        // apart.
        binding.actionButton.setOnClickListener(v -> {
            if (hardUpdate) {
                remoteConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("versionforzada_click")
                        .setElement("descargar nueva version").build());
            } else {
                remoteConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("nuevaversion_click")
                        .setElement("descargar nueva version").build());
            }
            openStore();
        });


        // Must run after the extras are read, because it checks hardUpdate.
        setupButtons();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void setupButtons() {
        if (hardUpdate) {
            // A forced update swaps in another logo and button text.
            GlideUtils.getRequestManager(this).load(2131231221).into(binding.logoImage);
            binding.actionButton.setText("Actualizar");
        }

        binding.titleText.setOnClickListener((v) -> closeScreen());
        binding.closeButton.setOnClickListener((v) -> closeScreen());
    }


    // Opens Google Play when available, otherwise Huawei AppGallery
    private void openStore() {
        // The first store app with a launch intent that resolves is used, and if neither has one
        // nothing happens. Only the first branch uses marketUrl; the second always opens a fixed
        // details URI. Any exception is swallowed, so a failed launch leaves the screen as it is.
        try {
            if (AccessController.getContext() != null) {
                PackageManager packageManager = getPackageManager();
                Intent googlePlay = packageManager.getLaunchIntentForPackage("com.android.vending");
                Intent appGallery = packageManager.getLaunchIntentForPackage("com.huawei.appmarket");
                if (googlePlay != null &&
                        packageManager.resolveActivity(googlePlay, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    boolean hasUrl = marketUrl != null && !marketUrl.isEmpty();
                    if (!hasUrl) {
                        // The default is written back to marketUrl, so later presses reuse it.
                        marketUrl = "https://play.google.com/store/apps/details?id=com.example.selfcare&hl=es_PE";
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                } else if (appGallery != null &&
                        packageManager.resolveActivity(appGallery, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("appmarket://details?id=com.example.selfcare")));
                }
            }
        } catch (Exception exs) {
            return;
        }

    }

    public void closeScreen() {
        // With a full session, home opens with SINGLE_TOP and the stored section; otherwise the
        // screen just finishes and shows what lies beneath.
        if (sessionFull) {
            Intent intent = new Intent(UpdateActivity.this, MainActivity.class);
            intent.putExtra("hasError", hasSucursalesError);
            intent.putExtra("sectionValue", section);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name is logged on every resume, not only the first.
        if (hardUpdate) {
            remoteConfig.logScreenView("descarga forzosa");
        } else {
            remoteConfig.logScreenView("descarga opcional");
        }
    }

    @Override
    public void onBackPressed() {
        remoteConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("regresar_click")
                .setElement("atras").build());
        // Back always logs its event, then with a full session behaves like the close button.
        if (sessionFull) {
            closeScreen();
        } else {
            super.onBackPressed();
        }
    }

}
