/*
 * Shows the user's purchase and recharge history as two pager pages, with a bottom navigation bar
 * and an error panel in the toolbar. onCreate inflates the binding, reads the user from
 * sessionManager, builds the views and the pager adapter, attaches the presenter and asks it to
 * load the history. The presenter answers through showLoading, hideLoading, showHistory and
 * showError. showHistory gives each page its list and error message, while showError opens the
 * error panel, fills it and logs the error. The panel's action button runs the same load again.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.MainTabsBinding;
import app.dashboard.PurchaseListFragment;
import app.dashboard.RechargeFragment;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.HistorialPresenter;
import app.presenter.MainPresenter;
import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import view.PurchaseHistoryView;

public class HistorialComprasActivity extends BaseActivity implements PurchaseHistoryView, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by injectDependencies; onCreate calls sessionManager and presenter at once, so these
     * must be filled before onCreate runs.
     */
    HistorialPresenter presenter;
    MainPresenter sessionManager;
    FirebaseManager analytics;

    /**
     * Null before onCreate and after onDestroy; the view callbacks return early on null, so a
     * presenter answer that arrives late does nothing.
     */
    MainTabsBinding binding;
    LinearLayout bottomLayout;

    /**
     * Created in setupViews; showHistory reads its pages 0 and 1, and onDestroy clears its
     * fragments before dropping it.
     */
    private TabPagerAdapter pagerAdapter;

    /**
     * One Intent object reused for every bottom-navigation selection and handed to
     * ViewUtils.handleNavigationItem.
     */
    private Intent intent = new Intent();
    /**
     * User snapshot taken in onCreate; retryLoad and trackHistorialError read it, while the
     * navigation and error-panel paths call refreshUser again.
     */
    private Usuario usuario;

    /**
     * Logs "error_historial_cyr" with ViewUtils.errorDetail. A full session also gets the profile
     * number as the 1-based sucursal index (index 0 gives "1") and the lowercased sucursal name,
     * both empty when no sucursal is selected.
     */
    private void trackHistorialError() {
        if(usuario.isSesionFull()){
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("error_historial_cyr")
                            .setProfileNumber((ViewUtils.selectedSucursal != null) ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                            .setProfileLineType(
                                    (ViewUtils.selectedSucursal != null) ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : ""
                            )
                            .setErrorDetail(ViewUtils.errorDetail)
                            .build()
            );
        } else {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("error_historial_cyr")
                            .setErrorDetail(ViewUtils.errorDetail)
                            .build()
            );
        }
    }

    /**
     * Fills the toolbar error panel's body, title and image from the ErrorService of a freshly
     * read user.
     */
    private void setupErrorService() {
        if(binding == null) return;
        Usuario updatedSesion = sessionManager.refreshUser();
        ErrorService errorService = updatedSesion.getErrorService();
        ViewUtils.bindErrorService(
                this,
                errorService,
                binding.toolbarInclude.bodyText,
                binding.toolbarInclude.titleText,
                binding.toolbarInclude.imageView
        );
    }

    /**
     * Shared by the back button and the logo click: logs the back click, hands result code 9 to
     * the caller and closes.
     */
    protected void goBack(){
        analytics.logEvent(
                new EventParams.EventParamsBuilder()
                        .setEventName("regresar_click")
                        .setElement("atras")
                        .build()
        );
        setResult(9);
        finish();
    }

    /**
     * Repeats the onCreate load with the stored user, then logs the retry click with the same
     * profile fields as trackHistorialError.
     */
    protected void retryLoad(){
        presenter.loadPurchaseHistory(usuario, sessionManager.getCustomerIdentifier());
        if(usuario.isSesionFull()) {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("error_click")
                            .setElement("volver a intentar")
                            .setProfileNumber((ViewUtils.selectedSucursal != null) ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                            .setProfileLineType(
                                    (ViewUtils.selectedSucursal != null) ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : ""
                            )
                            .setErrorDetail(ViewUtils.errorDetail)
                            .build()
            );
        } else {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("error_click")
                            .setElement("volver a intentar")
                            .setErrorDetail(ViewUtils.errorDetail)
                            .build()
            );
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Reads the user fresh here instead of using the stored field, so navigation sees the
        // current session.
        Usuario usuario = sessionManager.refreshUser();
        return ViewUtils.handleNavigationItem(menuItem, intent, usuario, this);
    }

    @Override
    public void showError(String message) {
        if(binding == null) return;
        // Shows the panel that showLoading and showHistory hide.
        binding.toolbarInclude.contentLayout.setVisibility(View.VISIBLE);

        setupErrorService();
        trackHistorialError();
    }

    @Override
    public void hideLoading() {
        // Stops the spinner and also turns off indeterminate mode, the reverse of showLoading.
        if(binding != null && binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.progressBar.setIndeterminate(false);
        }
    }

    @Override
    public void showLoading() {
        if(binding == null) return;
        if(binding.progressBar != null) {
            binding.progressBar.setIndeterminate(true);
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // Hides the error panel while a load is running, so a new attempt clears an earlier error.
        binding.toolbarInclude.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which returns early when it is null.
        binding = MainTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        usuario = sessionManager.refreshUser();
        // setupViews creates pagerAdapter, which showHistory needs; it runs before the load starts
        // for that reason.
        setupViews();
        // Attach before loadPurchaseHistory so the results have a view to reach.
        presenter.attachView(this);
        presenter.loadPurchaseHistory(usuario, sessionManager.getCustomerIdentifier());
        // Builds the bottom menu for the session kind and client type, taking the segment from a
        // second refreshUser call.
        ViewUtils.setupBottomNavigation(usuario.isSesionFull(), usuario.getTipoCliente(), binding.bottomNavigation, this, sessionManager.refreshUser().getSegmentoCliente());
        // Highlights the tab stored in ViewUtils.currentTab.
        ViewUtils.selectBottomNavigationItem(binding.bottomNavigation, ViewUtils.currentTab, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's fragments, then drops the adapter. Detaching the presenter and
        // nulling the binding make any later callbacks return early.
        pagerAdapter.clearFragments();
        pagerAdapter = null;
        presenter.detach();
        binding = null;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injection runs in two steps: the app component first, then a second component built on
        // it with this activity and the repository bindings.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    /**
     * view.PurchaseHistoryView
     **/

    @Override
    public void showHistory(
            List purchaseList,
            String purchaseErrorMessage,
            List rechargeList,
            String rechargeErrorMessage) {
        if(binding == null) return;
        // The pager makes its pages on its first layout; an answer that comes before it waits for it.
        if(pagerAdapter.getFragment(0) == null || pagerAdapter.getFragment(1) == null) {
            // The posted call runs this whole method again after the next layout pass, and it
            // keeps posting until both pages exist.
            binding.viewPager.post(() -> showHistory(purchaseList, purchaseErrorMessage, rechargeList, rechargeErrorMessage));
            return;
        }

        // A result replaces any error panel still on screen.
        binding.toolbarInclude.contentLayout.setVisibility(View.GONE);

        Bundle arguments = new Bundle();
        // The cast needs the list to be an ArrayList; any other List type throws
        // ClassCastException here.
        arguments.putParcelableArrayList("PURCHASE_LIST", (ArrayList) purchaseList);
        arguments.putString("PURCHASE_MESSAGE_ERROR", purchaseErrorMessage);
        PurchaseListFragment purchaseFragment = (PurchaseListFragment) pagerAdapter.getFragment(0);
        purchaseFragment.loadPurchases(arguments);

        // A fresh Bundle, so the recharge page never gets the purchase keys.
        arguments = new Bundle();
        arguments.putParcelableArrayList("RECHARGE_LIST", (ArrayList) rechargeList);
        arguments.putString("RECHARGE_MESSAGE_ERROR", rechargeErrorMessage);
        RechargeFragment rechargeFragment = (RechargeFragment) pagerAdapter.getFragment(1);
        rechargeFragment.loadRecharges(arguments);

        boolean isFromBalance = getIntent().getBooleanExtra("IS_FROM_BALANCE", false);
        // Chooses the page from the IS_FROM_BALANCE extra: true gives page 1 (the recharge page),
        // false or missing gives page 0. The same rule is used in setupViews.
        int step = isFromBalance ? 1 : 0;
        binding.viewPager.setCurrentItem(step);
    }

    /**
     * Sets up views behaviors.
     */
    public void setupViews() {
        if(binding == null) return;
        Usuario usuario = sessionManager.refreshUser();
        // buildBottomMenu gets the current bottomLayout and returns the one to keep; its first
        // child is then shown.
        bottomLayout = ViewUtils.buildBottomMenu(usuario, binding.bottomNavigation, binding.frameContainer, bottomLayout, this);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        bottomLayout.getChildAt(0).setVisibility(View.VISIBLE);

        // The adapter must be in place before the tab strip is tied to the pager and before
        // showHistory looks up its pages.
        pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager(), this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        boolean isFromBalance = getIntent().getBooleanExtra("IS_FROM_BALANCE", false);
        int step =  isFromBalance ? 1 : 0;
        binding.viewPager.setCurrentItem(step);
        // All three callbacks are empty, so a page change starts nothing here.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The logo acts as the back button.
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // The error panel's action button starts the load again.
        binding.toolbarInclude.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
    }
}
