/*
 * Shows a confirmation screen after a data-consumption update and returns the user's choice to the
 * caller as an activity result. onCreate reads an ActualizarConsumoMegas and a session flag from
 * the starting intent, shows the confirmation description, then wires the buttons and bottom
 * navigation. Each button and handled menu item puts requestCode 100 and the confirmation texts'
 * MODO_RESULTADO into the result and finishes. Only the result code tells the caller which one was
 * chosen.
 */
package com.quadevio.miclaro.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.analytics.FirebaseManager;
import app.binding.BottomNavBinding2;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

import com.quadevio.domain.bean.ActualizarConsumoMegas;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.BaseActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ConsumoSuccessActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    BottomNavBinding2 binding;
    MainPresenter sessionManager;
    FirebaseManager sessionComponent;
    /**
     * True only when the starting intent carries isSesionFull as true. It picks the primary
     * button's result code and is passed to configureMenuItems.
     */
    private boolean sesionFull;
    /**
     * Every exit path reads its confirmation texts, so it must be non-null once onCreate has run.
     */
    ActualizarConsumoMegas consumoData;
    /**
     * Holds what setupBottomNavigationMenu returns; its first child is cast to RelativeLayout, and
     * a ClassCastException is thrown if it is anything else.
     */
    LinearLayout menuContainer;
    Intent resultIntent = new Intent();

    /**
     * Depends on consumoData, so it has to run after readIntentExtras.
     */
    private void bindConsumoDescription() {
        String descripcion = consumoData.getTextosConfirmacion().getDescripcion();
        binding.titleText.setText(descripcion);
    }

    /**
     * getSerializableExtra returns null for a missing extra rather than throwing, so a bad intent
     * only fails at the first use of consumoData.
     */
    private void readIntentExtras() {
        consumoData = (ActualizarConsumoMegas) getIntent().getSerializableExtra("actualizarConsumoMegas");
        sesionFull = getIntent().getBooleanExtra("isSesionFull", false);
    }

    /**
     * Calls sessionManager.refreshUser(), so the MainPresenter must already be injected when
     * onCreate reaches this call.
     */
    private void setupListeners() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        Usuario usuario = sessionManager.refreshUser();

        menuContainer = ViewUtils.setupBottomNavigationMenu(
                usuario, binding.bottomNavigation, binding.frameLayout, menuContainer, this);
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_home).setChecked(true);
        ((RelativeLayout) menuContainer.getChildAt(0)).setVisibility(View.VISIBLE);
        // The result code follows the session flag. With isSesionFull true the caller gets 3,
        // otherwise 2, the same codes the purchase and consultas menu items return.
        binding.primaryButton.setOnClickListener(view -> {
            resultIntent = new Intent();
            resultIntent.putExtra("requestCode", 100);
            resultIntent.putExtra("MODO_RESULTADO", consumoData.getTextosConfirmacion().getModoResultado());
            this.setResult(sesionFull ? 3 : 2, resultIntent);
            this.finish();
        });
        // The image and the secondary button both end with RESULT_OK through finishWithResult.
        binding.imageView.setOnClickListener(view -> {
            finishWithResult();
        });
        binding.secondaryButton.setOnClickListener(view -> {
            finishWithResult();
        });
    }

    /**
     * Codes per item: home 100, purchase 3, consultas 2, for you 4, more 5. Home returns the
     * starting intent with extras added. The others build a fresh intent, so only home also hands
     * back the original extras.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navigation_home:
                getIntent().putExtra("requestCode", 100);
                getIntent().putExtra("MODO_RESULTADO", consumoData.getTextosConfirmacion().getModoResultado());
                this.setResult(100, getIntent());
                finish();
                return true;
            case R.id.navigation_purchase:
                resultIntent = new Intent();
                resultIntent.putExtra("requestCode", 100);
                resultIntent.putExtra("MODO_RESULTADO", consumoData.getTextosConfirmacion().getModoResultado());
                this.setResult(3, resultIntent);
                finish();
                return true;
            case R.id.navigation_mis_consultas_pagos:
                resultIntent = new Intent();
                resultIntent.putExtra("requestCode", 100);
                resultIntent.putExtra("MODO_RESULTADO", consumoData.getTextosConfirmacion().getModoResultado());
                this.setResult(2, resultIntent);
                finish();
                return true;
            case R.id.navigation_for_you:
                resultIntent = new Intent();
                resultIntent.putExtra("requestCode", 100);
                resultIntent.putExtra("MODO_RESULTADO", consumoData.getTextosConfirmacion().getModoResultado());
                this.setResult(4, resultIntent);
                finish();
                return true;
            case R.id.navigation_more:
                resultIntent = new Intent();
                resultIntent.putExtra("requestCode", 100);
                resultIntent.putExtra("MODO_RESULTADO", consumoData.getTextosConfirmacion().getModoResultado());
                this.setResult(5, resultIntent);
                finish();
                return true;
        }
        // Any other item id is left unhandled and the activity stays open.
        return false;
    }

    /**
     * The order matters: extras are read before binding the description and wiring listeners.
     * refreshUser runs twice, inside setupListeners and again for the client segment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomNavBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        bindConsumoDescription();
        setupListeners();
        // Configures the menu for the prepago variant from the session flag and the refreshed
        // user's segment.
        ViewUtils.configureMenuItems(
                sesionFull,
                "prepago",
                binding.bottomNavigation,
                this,
                sessionManager.refreshUser().getSegmentoCliente());

        ViewUtils.styleBottomNavigation(
                binding.bottomNavigation,
                ViewUtils.BOTTOM_NAV_STYLE,
                this);

    }

    /**
     * Dropping the binding stops views being reached through this activity after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    // The back key is consumed; this screen is left only through its buttons or the menu.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like the home item, this returns the starting intent itself under RESULT_OK, so the caller
     * also receives the original extras.
     */
    public void finishWithResult() {
        getIntent().putExtra("requestCode", 100);
        getIntent().putExtra("MODO_RESULTADO", consumoData.getTextosConfirmacion().getModoResultado());
        this.setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Injects twice: first from the app-wide component, then from an AppComponent2 built on it
     * with an ActivityHolder for this activity and new RepositoryBindings. Any field both
     * components set keeps the second value.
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
