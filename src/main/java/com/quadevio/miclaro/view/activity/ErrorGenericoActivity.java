/*
 * Generic error screen that shows the "toolbarTitle" extra and closes from any of its three
 * controls; only the negative button sets RESULT_OK first, so closing through the icon or the
 * positive button leaves the caller with RESULT_CANCELED.
 */
package com.quadevio.miclaro.view.activity;

import android.os.Bundle;

import app.binding.ConfirmDialogBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

public class ErrorGenericoActivity extends BaseActivity {

    private ConfirmDialogBinding binding;
    private String toolbarTitle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    public void setupViews() {
        // Without extras toolbarTitle stays null, and setText(null) shows empty text.
        if(getIntent().getExtras() != null){
            toolbarTitle = getIntent().getExtras().getString("toolbarTitle");
        }
        binding.footerText.setText(toolbarTitle);
        binding.negativeButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        binding.iconView.setOnClickListener(v -> finish());
        binding.positiveButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void injectDependencies(AppComponent graph) {
        // Application-graph injection followed by AppComponent2 injection with this activity.
        graph.inject(this);
        AppComponent2.builder()
                .appComponent(graph)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
