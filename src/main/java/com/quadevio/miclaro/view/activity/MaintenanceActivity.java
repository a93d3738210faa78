/*
 * Shows the maintenance layout, whose close button simply finishes the activity. Dependencies are
 * injected through the application component and an AppComponent2 built from it.
 */
package com.quadevio.miclaro.view.activity;

import android.os.Bundle;

import app.binding.MaintenanceBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

import javax.inject.Inject;

public class MaintenanceActivity extends BaseActivity {

    MaintenanceBinding binding ;
    @Inject
    MainPresenter mainPresenter;

    /**
     * The close button only finishes this screen; nothing else is opened.
     */
    public void setupBackButton(){
        binding.closeButton.setOnClickListener(v -> finish());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MaintenanceBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setupBackButton();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is dropped after destruction so the released views are no longer referenced.
        binding = null;


    }

    /**
     * The same two-stage injection as the other activities: the application component first, then
     * AppComponent2 with an ActivityHolder for this activity.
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
