/*
 * Shows a generic service error under the bottom navigation bar and lets the user retry the failed
 * request. Dependencies come from a DependencyGraph built around this activity and the login
 * modules. onCreate builds the menu, attaches this view to ErrorServicePresenter and starts on the
 * error layout. The retry button switches to the loading layout and calls presenter.retry. The
 * presenter then answers through showErrorState, which returns to the error layout, or through
 * navigateBack, which closes the activity with result 7. The hardware back key is swallowed, so
 * the screen is left through the presenter or the navigation bar.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.MaskUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import metrics.AnalyticsTracker;

import injection.ActivityInjector;
import injection.DependencyGraph;

import module.LoginComponentModule;
import module.LoginModule;

import presentation.ErrorServicePresenter;
import presentation.ErrorServiceRouter;
import presentation.SessionManager;

import databinding.ErrorServiceBinding;

import contract.ErrorServiceView;

public class ErrorServiceActivity extends BaseActivity implements ErrorServiceView, BottomNavigationView.OnNavigationItemSelectedListener {

    @Inject
    ErrorServicePresenter presenter;

    @Inject
    ErrorServiceRouter router;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    SessionManager sessionManager;


    LinearLayout menuContainer;
    ErrorServiceBinding binding;


    private void setupNavigation() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        // The user comes from SessionManager and is read again on each menu selection and in
        // onCreate.
        Usuario data = sessionManager.getUsuario();

        menuContainer = MaskUtils.setupMenuContainer(data, binding.bottomNavigation, binding.menuLayout, menuContainer, this);
        // Marks the consult tab as selected and makes the first child of the menu container
        // visible.
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_consult).setChecked(true);
        ((RelativeLayout) menuContainer.getChildAt(0)).setVisibility(View.VISIBLE);

        setupRetryButton();
    }

    void setupRetryButton() {
        binding.buttonRetry.setOnClickListener(v -> {
            // Loading is shown before retry is called, so a showErrorState callback that arrives
            // during retry can still hide it again.
            binding.layoutLoading.setVisibility(View.VISIBLE);
            binding.layoutError.setVisibility(View.GONE);

            presenter.retry();
        });
    }

    /**
     * One shared intent is handed to MaskUtils.handleMenuItem on every selection instead of
     * creating a new one each time.
     */
    Intent resultIntent = new Intent();

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return MaskUtils.handleMenuItem(item, resultIntent, sessionManager.getUsuario(), this);
    }

    @Override
    public void showErrorState() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateBack() {
        // Result code 7 is sent without a data intent, so the caller receives only the code.
        setResult(7);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ErrorServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupNavigation();

        // Attaching after setupNavigation means the menu already exists before the presenter can
        // call back into this view.
        presenter.attachView(this);

        // The screen opens on the error layout. The loading layout appears only after the user
        // presses retry.
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        MaskUtils.trackScreen(true, "postpago", binding.bottomNavigation, this, sessionManager.getUsuario().getSegmentoCliente());
        MaskUtils.setupBottomNavigation(binding.bottomNavigation, MaskUtils.navigationDefaults, this);
        analytics.trackScreen("error generico");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding=null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK stops the default back handling, so the back key cannot dismiss
        // this screen. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void injectDependencies(ActivityInjector activityInjector) {
        // The activity is bound to the injector before the graph is built, and inject then fills
        // the four @Inject fields.
        activityInjector.bindActivity(this);
        DependencyGraph.builder()
                .activityInjector(activityInjector)
                .loginComponentModule(new LoginComponentModule(this))
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }
}
