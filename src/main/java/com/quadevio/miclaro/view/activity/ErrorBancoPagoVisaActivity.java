package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.BottomNavBinding;
import app.di.AppComponent;
import app.presenter.MainPresenter;

/**
 * Muestra la respuesta al usuario sobre su pedido realizado por el portal de Banco Pago
 * @see com.quadevio.miclaro.view.activity.BaseActivity
 */
public class ErrorBancoPagoVisaActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Inject
    FirebaseManager analytics;

    @Inject
    MainPresenter sessionManager;

    LinearLayout menuContainer;
    private String dateText;
    private String timeText;
    private String orderNumber;
    BottomNavBinding binding;



    private void setupViews() {

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        Usuario usuario = sessionManager.refreshUser();

        // The returned container is used by child index below, so it needs at least two
        // RelativeLayout children.
        menuContainer = ViewUtils.setupMenuContainer(usuario, binding.bottomNavigation, binding.container, menuContainer, this);

        // Marks the payments tab. Of the menu container children, index 1 is shown and index 0
        // is hidden but keeps its space.
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_mis_consultas_pagos).setChecked(true);

        ((RelativeLayout) menuContainer.getChildAt(1)).setVisibility(View.VISIBLE);
        ((RelativeLayout) menuContainer.getChildAt(0)).setVisibility(View.INVISIBLE);

        // The text is empty only when there is no intent. A missing "responseZenroren" extra still
        // passes null to setText.
        binding.detailText.setText(getIntent() != null ? getIntent().getStringExtra("responseZenroren") : "");

        // Index 0 of getDateAndTime is the date and index 1 is the time. Each line makes its own
        // call.
        dateText = ViewUtils.readDateTime()[0];
        timeText = ViewUtils.readDateTime()[1];
        orderNumber = getIntent().getStringExtra("nroOrden");

        binding.footerText.setText(dateText);
        binding.statusText.setText(timeText);
        binding.counterText.setText(orderNumber);

        setupBackButton();

    }

    protected void setupBackButton() {
        binding.actionButton.setOnClickListener(v -> {
            resultIntent = new Intent();
            // The back button returns the same code as the payments tab and the system back key
            // (8), so the caller cannot tell these apart.
            setResult(8, resultIntent);
            finish();
        });
    }

    /**
     * Every handler replaces this with a new empty Intent before setResult, so no extras ever
     * reach the caller.
     */
    Intent resultIntent = new Intent();

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Result codes per tab: purchase 3, home 1, more 5, for you 4, payments 8. The caller
        // routes on these numbers.
        switch (item.getItemId()) {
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

        // Any other item returns false, so the bottom bar does not show it as selected.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Logs the back event, then finishes with code 8 directly instead of calling
        // super.onBackPressed.
        analytics.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build());

        resultIntent = new Intent();
        setResult(8, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=BottomNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run after setContentView, because setupViews reads the binding and the intent
        // extras.
        setupViews();
        ViewUtils.configureBottomNav(true, "postpago", binding.bottomNavigation, this, sessionManager.refreshUser().getSegmentoCliente());
        ViewUtils.setNavigationTab(binding.bottomNavigation, ViewUtils.currentTab, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding=null;
    }

    @Override
    protected void injectDependencies(AppComponent graph) {
        graph.inject(this);
        analytics = graph.firebaseManager();
        sessionManager = graph.mainPresenter();
    }
}
