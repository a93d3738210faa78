/*
 * Shows the splash layout, starts the presenter's timer and its configuration load, and when
 * onSplashFinished fires, checks the session, opens LoginActivity with "fromPortability" set and
 * finishes.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quadevio.miclaro.R;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.SplashPresenter;
import view.SplashView;

public class PortabilidadActivity extends BaseActivity implements SplashView {

    SplashPresenter portabilityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        attachPresenterView();
        portabilityPresenter.startSplashTimer();
        loadPortabilityData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and dropped before super.onDestroy runs.
        portabilityPresenter.release();
        portabilityPresenter = null;
        super.onDestroy();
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

    private void loadPortabilityData() {
        portabilityPresenter.loadConfiguration();
    }

    private void attachPresenterView() {
        portabilityPresenter.setSplashView(this);
    }

    // ==================== SplashView Implementation ====================

    @Override
    public void onSplashFinished() {
        // LoginActivity is started whatever checkSession finds, and this activity finishes so it
        // leaves the back stack.
        portabilityPresenter.checkSession();

        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("fromPortability", true);
        startActivity(loginIntent);
        finish();
    }
}
