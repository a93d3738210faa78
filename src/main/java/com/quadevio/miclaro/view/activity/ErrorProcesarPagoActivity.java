/*
 * Shows a failed payment: the order number, the current date and time, the response text from the
 * intent, and the title, description and image of a PaymentErrorCode passed as a serializable
 * extra. onCreate fills the views in setupView, logs a "transaccion_pagos" event with state
 * "denied" only on first creation, and then configures the bottom navigation. The action button,
 * back press and payments tab all finish with result code 8, while the other tabs return 1, 3, 4
 * or 5 so the caller can route.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.niubiz.PaymentErrorCode;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.BottomNavBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

public class ErrorProcesarPagoActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    FirebaseManager analyticsTracker;

    MainPresenter sessionManager;
    BottomNavBinding binding;

    Intent resultIntent = new Intent();
    LinearLayout menuContainer;

    private PaymentErrorCode paymentErrorCode;
    /**
     * Filled in setupView from the intent and ViewUtils.readDateTime.
     */
    private String orderNumber, dateText, hourText;

    private void setupView() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        Usuario usuario = sessionManager.refreshUser();
        menuContainer = ViewUtils.setupMenuContainer(usuario, binding.bottomNavigation, binding.container, menuContainer, this);
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_mis_consultas_pagos).setChecked(true);
        ((RelativeLayout) menuContainer.getChildAt(1)).setVisibility(View.VISIBLE);
        ((RelativeLayout) menuContainer.getChildAt(0)).setVisibility(View.INVISIBLE);
        // getStringExtra returns null when the extra is absent, which setText shows as empty.
        binding.detailText.setText(getIntent() != null ? getIntent().getStringExtra("responseZenroren") : "");
        orderNumber = getIntent().getStringExtra("nroOrden");
        paymentErrorCode = (PaymentErrorCode) getIntent().getSerializableExtra("paymentErrorCode");
        // Element 0 of readDateTime goes to footerText as the date and element 1 to statusText as
        // the hour.
        dateText = ViewUtils.readDateTime()[0];
        hourText = ViewUtils.readDateTime()[1];
        binding.footerText.setText(dateText);
        binding.statusText.setText(hourText);
        binding.counterText.setText(orderNumber);
        // Without an error code the hint, caption and icon keep their layout defaults, and
        // trackPaymentDenied then logs whatever hintText already holds.
        if (paymentErrorCode != null) {
            binding.hintText.setText(paymentErrorCode.getTitulo());
            binding.captionText.setText(paymentErrorCode.getDescripcion());
            GlideUtils.getRequestManager(this).load(paymentErrorCode.getImagen()).into(binding.icon);
        }
        setupCloseButton();
    }

    private void trackPaymentDenied(){
        // The error detail is the hint text, so this must run after setupView has filled it; a
        // full session also adds the 1-based branch number and lower-cased branch name.
        if(sessionManager.refreshUser().isSesionFull()){
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder().setEventName("transaccion_pagos")
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .setErrorDetail(binding.hintText.getText().toString()).setState("denied").build());
        }else {
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder().setEventName("transaccion_pagos").setErrorDetail(binding.hintText.getText().toString())
                    .setState("denied").build());
        }
    }

    void setupCloseButton(){
        // Returns 8, the same code as the payments tab, so the caller treats this as going back to
        // payments.
        binding.actionButton.setOnClickListener(v -> {
            setResult(8, resultIntent = new Intent());
            finish();
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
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
    public void onBackPressed() {
        // Back logs a "regresar_click" event and returns 8 instead of the default cancel result.
        analyticsTracker.logEvent(new EventParams.EventParamsBuilder().setEventName("regresar_click").setElement("atras").build());
        resultIntent = new Intent();
        setResult(8, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupView();
        // savedInstanceState is null only on first creation, so an activity recreated after
        // rotation does not log the denial again.
        if (savedInstanceState == null) {
            trackPaymentDenied();
        }
        ViewUtils.configureBottomNav(true, "postpago", binding.bottomNavigation, this, sessionManager.refreshUser().getSegmentoCliente());
        ViewUtils.setNavigationTab(binding.bottomNavigation, ViewUtils.currentTab, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void injectDependencies(AppComponent graph) {
        graph.inject(this);
        AppComponent2.builder()
                .appComponent(graph)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

}
