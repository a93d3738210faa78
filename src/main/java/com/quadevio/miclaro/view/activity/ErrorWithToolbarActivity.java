/*
 * Error screen whose exits all lead to login: the back gesture and a tap on photoImage both call
 * goToLogin, which starts LoginActivity with NEW_TASK and CLEAR_TOP and finishes this screen. The
 * view shows the user's ErrorService icon, title and message, using a fixed icon URL when no icon
 * text is set and hiding the message when it is empty. Tapping infoLayout first tries openOsiptel,
 * then opens a fixed portal page in a Custom Tab. onCreate calls injectDependencies itself, before
 * inflating the layout.
 */
package com.quadevio.miclaro.view.activity;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.analytics.FirebaseManager;
import app.binding.ItemCardBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

public class ErrorWithToolbarActivity extends BaseActivity {
    ItemCardBinding binding;
    /**
     * Read in readTitle; it stays null without extras, leaving titleText empty.
     */
    private String title;
    MainPresenter sessionManager;

    FirebaseManager analyticsTracker;

    private void readTitle() {
        if(getIntent().getExtras() != null){
            title = getIntent().getExtras().getString("");
        }
    }

    private void setupBackHandler() {
        // Enabled from creation, so every back press while this activity is active goes to login
        // instead of simply closing.
        OnBackPressedCallback back = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goToLogin();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, back);
    }

    private void setupView(){
        binding.titleText.setText(title);
        ErrorService errorService = sessionManager.refreshUser().getErrorService();
        // A null error service leaves the icon, title and message at their layout defaults.
        if (errorService != null) {
            GlideUtils.getRequestManager(this)
                    .load(ViewUtils.hasText(errorService.getIcono()) ? errorService.getIcono() : "https://assets.example/icons/error_3@3x.png")
                    .into(binding.badgeImage);
            // The title is set only when it has text, while the message row is shown or hidden
            // depending on whether it has text.
            if(ViewUtils.hasText(errorService.getTitulo())) ViewUtils.setTextSafely(binding.dateText, errorService.getTitulo());
            if(ViewUtils.hasText(errorService.getMensaje())){
                binding.nameText.setVisibility(View.VISIBLE);
                ViewUtils.setTextSafely(binding.nameText, errorService.getMensaje());
            }else binding.nameText.setVisibility(View.GONE);
        }

        binding.photoImage.setOnClickListener(view -> goToLogin());
        binding.infoLayout.setOnClickListener(v -> {
            // Failures inside openOsiptel are swallowed there, so the Custom Tab below still
            // opens.
            openOsiptel();
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setStartAnimations(ErrorWithToolbarActivity.this, R.anim.push_up_in, R.anim.push_down_in);
            builder.setExitAnimations(ErrorWithToolbarActivity.this,  R.anim.push_up_out,  R.anim.push_down_out);
            builder.build().launchUrl(ErrorWithToolbarActivity.this, Uri.parse("https://portal.example/wps/portal/?utm_source=app&utm_medium=referral&utm_campaign=login"));
        });

    }

    private void openOsiptel(){

        ClaroWebOsiptel claroWebOsiptel = ViewUtils
                .getOsiptelFeatures(sessionManager.refreshUser().getSegmentoCliente(), analyticsTracker);

        try {
            // Uses the prepaid call-register URL from the features chosen for the user's segment;
            // a null anywhere in this chain, or any other exception, is ignored.
            ViewUtils.openUrl(this, claroWebOsiptel.getPrepago().getCallRegister().getUrl(), "PortalWeb", "", false);
        }catch (Exception ignored){}

    }

    void goToLogin(){
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, an existing LoginActivity in the task has the activities above it
        // cleared rather than getting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = ((AndroidApplication) getApplication()).getAppComponent();
        // Run explicitly before setupView, which needs sessionManager and analyticsTracker to be
        // assigned.
        injectDependencies(component);
        binding = ItemCardBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        readTitle();
        setupView();
        setupBackHandler();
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
