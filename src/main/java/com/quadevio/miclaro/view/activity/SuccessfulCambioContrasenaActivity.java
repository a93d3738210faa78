/*
 * Screen with two modes, chosen by the "key" string extra. With a non-empty key, the bottom menu
 * is hidden and both close controls go to login and finish every activity of the same affinity.
 * Without it, the menu is built for the current user, the "more" item is checked, and closing just
 * finishes. onCreate inflates the binding before setupViews, which reads it, and then configures
 * the bottom navigation as postpaid.
 */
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

import app.binding.ActivitySuccessfulCambioBinding;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

import javax.inject.Inject;

public class SuccessfulCambioContrasenaActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    @Inject
    MainPresenter userSession;
    @Inject
    FirebaseManager remoteConfig;
    /**
     * Empty intent reused by ViewUtils.handleMenuItem on every menu selection.
     */
    Intent data = new Intent();
    /**
     * Returned by ViewUtils.buildMenuLayout; setupViews expects it non-null with at least five
     * children, since it reads children 0 and 4.
     */
    LinearLayout menuLayout;
    ActivitySuccessfulCambioBinding binding;
    String token;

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

    private void setupViews() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);

        Usuario usuario = userSession.refreshUser();
        menuLayout = ViewUtils.buildMenuLayout(usuario, binding.bottomNavigation, binding.menuContainer, menuLayout, this);

        token = getIntent().getStringExtra("key");

        // A null key and an empty key are both treated as absent.
        if (token != null && !token.isEmpty()) {
            menuLayout.setVisibility(View.GONE);
            binding.bottomNavigation.setVisibility(View.GONE);
            binding.menuContainer.setVisibility(View.GONE);
        } else {
            binding.bottomNavigation.getMenu().findItem(R.id.navigation_more).setChecked(true);
            // Child 0 is hidden with INVISIBLE, which keeps its space, and child 4 is shown; both
            // are cast to RelativeLayout, so the built layout must hold that type at those
            // positions.
            RelativeLayout preclaroSection = (RelativeLayout) menuLayout.getChildAt(0);
            RelativeLayout postclaroSection = (RelativeLayout) menuLayout.getChildAt(4);
            preclaroSection.setVisibility(View.INVISIBLE);
            postclaroSection.setVisibility(View.VISIBLE);
        }

        binding.closeButton.setOnClickListener(v -> closeOrGoToLogin());
        binding.backButton.setOnClickListener(v -> closeOrGoToLogin());
    }

    private void closeOrGoToLogin() {
        // finishAffinity also closes the activities of this affinity below, so back from login
        // cannot return to them.
        if (token != null && !token.isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handling is delegated with a freshly read user, so a session change since creation is
        // picked up.
        return ViewUtils.handleMenuItem(item, data, userSession.refreshUser(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySuccessfulCambioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
        // Runs after setupViews, so it acts on the menu built there.
        ViewUtils.configureBottomNav(true, "postpago", binding.bottomNavigation, this, userSession.refreshUser().getSegmentoCliente());
        ViewUtils.setupNavigation(binding.bottomNavigation, ViewUtils.DEFAULT_MENU_THEME, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
