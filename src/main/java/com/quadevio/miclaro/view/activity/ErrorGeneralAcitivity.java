/*
 * Shows the user's current service error, read from the refreshed user, under a bottom menu with
 * the payments tab selected. It never navigates itself: each exit sets a numeric result code and
 * finishes, leaving the launching activity to route. onCreate fills the error texts and image
 * through ViewUtils.bindErrorService, then sets up the menu and the retry button and configures
 * the bottom navigation. Retry logs an "error_click" event and returns code 8; the menu items
 * return home 1, purchase 3, for-you 4, more 5 and payments 8.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.MainBottomNavBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

public class ErrorGeneralAcitivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    FirebaseManager analyticsTracker;

    MainPresenter sessionManager;
    MainBottomNavBinding binding;

    /**
     * Replaced by a new empty Intent on every exit, so callers receive only the result code.
     */
    Intent resultIntent = new Intent();
    LinearLayout menuContainer;
    private void setupMenu(){
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        Usuario usuario = sessionManager.refreshUser();
        // Checks the payments item, shows child 1 and hides child 0 of the menu container; the
        // casts throw if those children are not RelativeLayouts.
        menuContainer = ViewUtils.setupMenuContainer(usuario, binding.bottomNavigation, binding.contentFrame, menuContainer, this);
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_mis_consultas_pagos).setChecked(true);
        ((RelativeLayout) menuContainer.getChildAt(1)).setVisibility(View.VISIBLE);
        ((RelativeLayout) menuContainer.getChildAt(0)).setVisibility(View.INVISIBLE);
        setupRetryButton();
    }

    private void setupError() {
        // Sets the button label here, while its click handler is attached later by
        // setupRetryButton.
        binding.headerBinding.actionButton.setText("Regresar a pagos");
        ErrorService errorService = sessionManager.refreshUser().getErrorService();
        ViewUtils.bindErrorService(this, errorService, binding.headerBinding.bodyText, binding.headerBinding.titleText,
                binding.headerBinding.imageView);
    }

    void setupRetryButton(){
        binding.headerBinding.actionButton.setOnClickListener(v -> {
            // For a full session the event adds the profile number as the 1-based branch index
            // (index 0 gives "1") and the branch name in lower case, and both are empty strings
            // when no branch is selected.
            if (sessionManager.refreshUser().isSesionFull()){
                analyticsTracker.logEvent(new EventParams.EventParamsBuilder().setEventName("error_click").setElement("volver a intentar")
                        .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                        .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                        .setErrorDetail(ViewUtils.errorDetail).build());
            }else {
                analyticsTracker.logEvent(new EventParams.EventParamsBuilder().setEventName("error_click").setElement("volver a intentar").setErrorDetail(ViewUtils.errorDetail).build());
            }
            // Code 8 is the same code the payments tab returns.
            setResult(8, resultIntent = new Intent());
            finish();
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // An item outside these five returns false, so the selection is not shown and the activity
        // stays open.
        switch (menuItem.getItemId()) {
            case R.id.navigation_purchase:
                resultIntent = new Intent();
                setResult(3, resultIntent);
                finish();
                return true;
            case R.id.navigation_home:
                resultIntent = new Intent();
                setResult(1, resultIntent);
                finish();
                return true;
            case R.id.navigation_more:
                resultIntent = new Intent();
                setResult(5, resultIntent);
                finish();
                return true;
            case R.id.navigation_for_you:
                resultIntent = new Intent();
                setResult(4, resultIntent);
                finish();
                return true;
            case R.id.navigation_mis_consultas_pagos:
                resultIntent = new Intent();
                setResult(8, resultIntent);
                finish();
                return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blue_badge_header_text);

        binding = MainBottomNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setupError runs before setupMenu, and each of them reads a fresh user from the session
        // manager.
        setupError();
        setupMenu();
        ViewUtils.configureBottomNav(true, "postpago", binding.bottomNavigation, this, sessionManager.refreshUser().getSegmentoCliente());
        // Selects the tab held in the static ViewUtils.currentTab, after setupMenu has checked the
        // payments item.
        ViewUtils.setNavigationTab(binding.bottomNavigation, ViewUtils.currentTab, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void injectDependencies(AppComponent graph) {
        // Application-graph injection, then AppComponent2 injection with this activity and the
        // repository bindings.
        graph.inject(this);
        AppComponent2.builder()
                .appComponent(graph)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
