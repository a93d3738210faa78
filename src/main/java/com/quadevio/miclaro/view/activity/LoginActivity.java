/*
 * Hosts the login screen. onCreate first reads the intent extras into fields that choose the login
 * type and the arguments for the first fragment. It then builds two tabs that each swap a login
 * fragment into R.id.frame, a chip-activation banner set up from remote config, and a store link.
 * Presenters call back through HostContract and BaseView. On success, onLoadComplete refreshes the
 * token and starts MainActivity as a new task. onCancel does the same with an error flag, and the
 * BaseView methods show or hide the progress dialog and show snackbars.
 */
package com.quadevio.miclaro.view.activity;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.RemotePopupDialog;
import app.binding.CardItemBinding2;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.login.LoginFragment;
import app.login.LoginFragment2;
import app.presenter.LoginPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.SmsPresenter;

import com.quadevio.domain.bean.features.ActivaChip;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import notification.NotificationHelper;

import java.security.AccessController;

import view.BaseView;
import view.HostContract;

public class LoginActivity extends BaseActivity implements HostContract, BaseView {

    /**
     * Set by injectDependencies; readIntentExtras calls loginPresenter without a null check, so it
     * must be injected before onCreate.
     */
    SmsPresenter presenter;
    LoginPresenter loginPresenter;
    NotificationsPresenter navigator;
    FragmentManager fragmentManager;
    FirebaseManager analytics;
    MainPresenter sessionManager;

    CardItemBinding2 binding;

    /**
     * Defaults used when the intent has no extras; readIntentExtras overwrites them from the
     * extras.
     */
    boolean sessionFull = false;
    boolean goActivityResult = false;
    boolean lite = false;
    String businessTransaction;
    String microfrontTitle;
    String section;

    /**
     * Filled only by loadDocumentData, and only for the JWT and web-lite login types; otherwise
     * they stay empty.
     */
    String documentType = "";
    String documentNumber = "";

    /**
     * The raw "loginType" extra; it is passed on unchanged to the first-tab fragment.
     */
    String loginTypeValue = "";
    /**
     * Stays LOGIN_NORMAL unless a non-empty extra is given; a name that matches no constant
     * becomes NO_TYPE.
     */
    LoginType loginType = LoginType.LOGIN_NORMAL;
    /**
     * Built in setupProgressDialog; only onCancel dismisses it in this class.
     */
    ProgressDialog progressDialog4;
    /**
     * Set in onCreate after setupChipBanner. The banner click reads it only when clicked, so it is
     * already set by then.
     */
    Context activityContext;

    /**
     * Clears the helper's notifications and every notification of this app before leaving for
     * MainActivity.
     */
    private void clearNotifications() {
        NotificationHelper.clearAll(this);
        ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * With extras present, each field comes from its key and loginPresenter is enabled from
     * sessionFull. For example, "login_jwt_lite" maps to LOGIN_JWT_LITE because the match ignores
     * case.
     */
    private void readIntentExtras(){
        if (getIntent().getExtras() != null) {
            sessionFull = getIntent().getExtras().getBoolean("isSessionFull", false);
            goActivityResult = getIntent().getExtras().getBoolean("isGoActivityResult", false);
            lite = getIntent().getExtras().getBoolean("isLite", false);
            businessTransaction = getIntent().getExtras().getString("transaccionNegocio");
            microfrontTitle = getIntent().getExtras().getString("titleMicrofront");
            section = getIntent().getExtras().getString("section");
            loginPresenter.setEnabled(sessionFull);
            loginTypeValue = getIntent().getExtras().getString("loginType");
            if (ViewUtils.isNotEmpty(loginTypeValue)) {
                loginType = LoginType.fromName(loginTypeValue);
            }
        } else {
            loginType = LoginType.LOGIN_NORMAL;
        }
        if (lite) {
            // Sets the global lite flag; nothing here sets it back to false.
            ViewUtils.isLiteMode = true;
        }
    }

    private void setupChipBanner() {
        if (binding == null) return;
        final ActivaChip chipModel;
        // The remote-config value must parse to an ActivaChip, since its getters are called
        // without a null check.
        chipModel = new Gson().fromJson(analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROLINKACTIVATECHIP), ActivaChip.class);
        binding.header.contentLayout.setText(chipModel.getTitle());

        GlideUtils.getRequestManager(LoginActivity.this).load(chipModel.getIcon_image()).into(binding.header.actionButton);
        final String urlGoogleStore = chipModel.getUrl_play_store();
        final String urlHuaweiStore = chipModel.getUrl_app_gallery();
        final String appLink = chipModel.getAndroid_bundle_id();

        // On click, tries in order: launch the installed app named by the bundle id, else open the
        // first store URL if the "com.android.vending" package resolves, else the second store
        // URL. Each path is recorded with trackExternalLink first, nothing happens when none
        // applies, and exceptions are only logged.
        binding.header.imageView.setOnClickListener(v -> {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("inicio_sesion_click")
                            .setElement("activa tu chip")
                            .build()
            );
            try {
                if(AccessController.getContext() != null) {
                    Intent existIntentApp = activityContext.getPackageManager().
                            getLaunchIntentForPackage(appLink);
                    if (existIntentApp != null && activityContext.getPackageManager().
                            resolveActivity(existIntentApp, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        trackExternalLink(
                                "Activar chip app - login full",
                                appLink
                        );
                        activityContext.startActivity(existIntentApp);
                        // Returning here keeps the store links from opening as well.
                        return;
                    }

                    // The store packages are only checked to be present; the store URL itself is
                    // opened as an ACTION_VIEW intent.
                    Intent existGoogleStore = getPackageManager().
                            getLaunchIntentForPackage("com.android.vending");
                    Intent existHuawiStore = getPackageManager().
                            getLaunchIntentForPackage("com.huawei.appmarket");
                    if (existGoogleStore != null && getPackageManager().
                            resolveActivity(existGoogleStore, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        trackExternalLink(
                                "Activar chip google store - login full",
                                urlGoogleStore
                        );
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlGoogleStore)));
                        return;
                    }
                    if (existHuawiStore != null && getPackageManager().
                            resolveActivity(existHuawiStore, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        trackExternalLink(
                                "Activar chip huawei store - login full",
                                urlHuaweiStore
                        );
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlHuaweiStore)));
                    }
                }
            } catch (Exception ex) {
                Log.e("Exception", "Error: ", ex);
            }
        });
    }

    /**
     * Only the first tab's fragment gets the intent extras as arguments. Tab clicks replace it
     * with fresh instances; the first tab's instance gets the same arguments again.
     */
    private void setupTabs(){
        if(binding == null) return;
        // Carries the extras read by readIntentExtras; it is built once and copied for each later
        // first-tab click.
        Bundle bundle = new Bundle();
        bundle.putString("transaccionNegocio", businessTransaction);
        bundle.putString("titleMicrofront", microfrontTitle);
        bundle.putString("section", section);
        bundle.putString("loginType", loginTypeValue);
        bundle.putBoolean("isGoActivityResult", goActivityResult);
        Fragment loginFragment = LoginFragment.newInstance();
        loginFragment.setArguments(bundle);
        showFragment(loginFragment);

        binding.contentArea.setOnClickListener(v -> {
            // The visible bottom bar marks the selected tab, so clicking the tab that is already
            // selected does nothing.
            if (binding.bottomLeft.getVisibility() != View.VISIBLE) {
                Fragment firstFragment = LoginFragment.newInstance();
                firstFragment.setArguments(new Bundle(bundle));
                showFragment(firstFragment);
                applyTabStyle(binding.titleText, true);
                binding.titleText.setTextColor(getColor(R.color.darkGray));
                binding.bottomLeft.setVisibility(View.VISIBLE);
                applyTabStyle(binding.subtitleText, false);
                binding.subtitleText.setTextColor(getColor(R.color.purpleSubTitle));
                binding.bottomRight.setVisibility(View.INVISIBLE);
            }
        });

        binding.footerArea.setOnClickListener(v -> {
            if (binding.bottomRight.getVisibility() != View.VISIBLE) {
                // The second tab's fragment gets no arguments.
                showFragment(LoginFragment2.newInstance());
                applyTabStyle(binding.subtitleText, true);
                binding.subtitleText.setTextColor(getColor(R.color.darkGray));
                binding.bottomRight.setVisibility(View.VISIBLE);
                applyTabStyle(binding.titleText, false);
                binding.titleText.setTextColor(getColor(R.color.purpleSubTitle));
                binding.bottomLeft.setVisibility(View.INVISIBLE);
             }
        });
    }

    private void setupProgressDialog(){
        // Cannot be cancelled, so the user cannot dismiss it while work is running.
        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setCancelable(false);
        progressDialog4.setMessage(getString(R.string.progress_dialog_message4));
    }

    private void loadInitialData(){
        if(loginPresenter != null) {
            // Registers this activity as the presenter's BaseView; skipped when no presenter was
            // injected.
            loginPresenter.attachActivity(this);
        }
    }

    private void trackExternalLink(String seccion, String url){
        // Records an external-link transaction under the URLS_EXTERNAS code with the given section
        // and URL; skipped when sessionManager is null.
        if (sessionManager != null) sessionManager.sendTransactionRequest(
                "Operación exitosa",
                "success",
                ApiEndpoints.Endpoint.URLS_EXTERNAS.getCode(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                seccion,
                "",
                "",
                url,
                false,
                "",
                "",
                ""
        );
    }

    /**
     * Loads documentType and documentNumber values from user pre-loaded data.
     */
    private void loadDocumentData(){
        // Only the three token and web-lite types load data. A full session takes the user's
        // document; a prepaid client ("prepago", case ignored) takes the prepaid plan's document;
        // any other client takes the postpaid plan's. A missing plan leaves both values unchanged.
        switch (loginType) {
            case LOGIN_WEB_LITE:
            case LOGIN_JWT_FULL:
            case LOGIN_JWT_LITE:
                if(sessionManager.refreshUser().isSesionFull()){
                    documentType = sessionManager.refreshUser().getTipoDocumento();
                    documentNumber = sessionManager.refreshUser().getNumDocumento();
                } else if(sessionManager.refreshUser().getTipoCliente().equalsIgnoreCase("prepago")){
                    if(sessionManager.getPrepago() != null &&
                            sessionManager.getPrepago().getObtenerDatosPlan() != null){
                        documentType = sessionManager.getPrepago().getObtenerDatosPlan()
                                .getDocumento().getCodigo();
                        documentNumber = sessionManager.getPrepago().getObtenerDatosPlan()
                                .getDocumento().getNumero();
                    }
                } else {
                    if(sessionManager.getPostPago() != null &&
                            sessionManager.getPostPago().getDetallePlanPostpago() != null){
                        documentType = sessionManager.getPostPago().getDetallePlanPostpago()
                                .getDocumento().getCodigo();
                        documentNumber = sessionManager.getPostPago().getDetallePlanPostpago()
                                .getDocumento().getNumero();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up login type screen.
     */
    private void configureForLoginType(){
        if(binding == null) return;
        // Document data loads first, whatever the login type.
        loadDocumentData();
        switch (loginType) {
            case LOGIN_WEB_LITE:
            case LOGIN_JWT_FULL:
            case LOGIN_JWT_LITE:
                // These login types hide the action icon, the store text, the chip banner and the
                // right column; NO_TYPE and LOGIN_NORMAL keep them.
                binding.actionIcon.setVisibility(View.GONE);
                binding.detailText.setVisibility(View.GONE);
                binding.header.imageView.setVisibility(View.GONE);
                binding.rightColumn.setVisibility(View.GONE);
                break;
            case LOGIN_NORMAL:
            default:
                break;
        }
    }

    @Override
    public void onRedirect(String message) {
        // Shows the message in a RemotePopupDialog tagged "corporativo".
        RemotePopupDialog.newInstance(message)
                .show(getSupportFragmentManager(), "corporativo");
    }

    @SuppressWarnings("deprecation")
    public void applyTabStyle(TextView textView, boolean isSlected) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString spString = new SpannableString(textView.getText());

        ViewUtils.FontStyle fontStyle;
        if (isSlected) {
            fontStyle = ViewUtils.fontStyles[4];
        } else {
            fontStyle = ViewUtils.fontStyles[3];
        }
        spString.setSpan(new TypefaceSpan(fontStyle.getFamily()), 0, spString.length(), 0);
        ssb.append(spString);
        textView.setText(ssb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardItemBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before setupTabs, because showFragment uses it to show the first fragment.
        fragmentManager = getSupportFragmentManager();
        // Extras come first, since setupTabs, loadInitialData and configureForLoginType all read
        // the fields it fills.
        readIntentExtras();
        setupTabs();
        setupChipBanner();
        activityContext = this;
        // Progress shows before the presenter is attached, so the first request runs with the
        // dialog up.
        showProgress();
        loadInitialData();
        configureForLoginType();
        setupProgressDialog();
        ViewUtils.applyText(
                binding.detailText,
                analytics.getString(FirebaseManager.RemoteConfigKey.TIENDACLAROTEXT)
        );
        // The store text logs a click, records a "T0155" transaction with the remote-config URL,
        // then opens that URL in a Custom Tab with slide animations.
        binding.detailText.setOnClickListener(view -> {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("inicio_sesion_click")
                            .setElement("tienda acme")
                            .build()
            );
            String url = analytics.getString(FirebaseManager.RemoteConfigKey.URLTIENDACLARO);
            sessionManager.sendTransactionRequest(
                    "Operación exitosa",
                    "success",
                    "T0155",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Tienda Virtual",
                    "",
                    "",
                    url,
                    false,
                    "",
                    "",
                    ""
            );

            CustomTabsIntent.Builder actionSheetBuilder = new CustomTabsIntent.Builder();
            actionSheetBuilder.setStartAnimations(activityContext, R.anim.left_to_right, R.anim.right_to_left);
            actionSheetBuilder.setExitAnimations(activityContext, R.anim.left_exit, R.anim.right_exit);
            actionSheetBuilder.build().launchUrl(activityContext, Uri.parse(url));
        });
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Only passes the call to the superclass.
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding makes setupChipBanner, setupTabs and configureForLoginType return
        // early if they run again.
        binding = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not only the first.
        analytics.logScreenView("login full");
    }

    @Override
    protected void onStart() {
        super.onStart();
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

    public void showFragment(Fragment fragment) {
        // A null fragment is ignored. The transaction replaces whatever R.id.frame holds, and any
        // exception it throws is ignored too.
        if(fragment != null) {
            try {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();
            } catch (Exception ex){}
        }
    }

    /**
     * HostContract.
     **/
    @Override
    public void onStatusMessage(String statusMessage) {

    }

    @Override
    public void onHostNavigate(String title, String detail, String marketUrl, boolean forced) {
        // Forwards the update prompt to openUpdateScreen.
        openUpdateScreen(title, detail, marketUrl, forced);
    }

    @Override
    public void onLoadComplete() {
        // After a successful login: clears ViewUtils state, refreshes the token, hides progress,
        // then starts MainActivity in a fresh task with the login flags and the selected sucursal,
        // and finishAffinity closes this task's activities.
        ViewUtils.resetState();
        onSessionRefresh();
        hideProgress();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("login", true);
        intent.putExtra("error", false);
        intent.putExtra("clearBadge", true);
        intent.putExtra("currentSucursal", ViewUtils.selectedSucursal);
        clearNotifications();
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onRequestFailed(String profileType){
        // Logs an "inicio_sesion" event; profileType is not used.
        analytics.logEventDetails(
                new EventParams.EventParamsBuilder()
                        .setEventName("inicio_sesion")
                        .setState("success")
                        .build()
        );
    }

    @Override
    public void onHostEvent(String event) {

    }

    /**
     * Maps each login type to the string the "loginType" extra carries; NO_TYPE has the empty
     * string.
     */
    public enum LoginType {
        NO_TYPE(""),
        LOGIN_NORMAL("LOGIN_NORMAL"),
        LOGIN_JWT_FULL("LOGIN_JWT_FULL"),
        LOGIN_JWT_LITE("LOGIN_JWT_LITE"),
        LOGIN_WEB_LITE("LOGIN_WEB_LITE");

        private String name;

        private LoginType(String s){
            name = s;
        }

        public String getName() {
            return name;
        }

        /**
         * Case-insensitive linear search. For example, "login_normal" gives LOGIN_NORMAL and ""
         * gives NO_TYPE, as does any unmatched or null name, because equalsIgnoreCase(null) is
         * false.
         */
        public static LoginType fromName(String type){
            for(LoginType current : values()){
                if(current.getName().equalsIgnoreCase(type)){
                    return current;
                }
            }
            return NO_TYPE;
        }
    }

    @Override
    public void onSessionRefresh() {
        // A session refresh here only refreshes the push token.
        refreshFirebaseToken();
    }

    @Override
    public void onNotify(String message) {
        // Any notice opens the maintenance screen; the message is not used.
        openMaintenanceScreen();
    }

    @Override
    public void onCancel() {
        // Clears state and restarts MainActivity in a fresh task with error set to true. Both
        // progress dialogs are dismissed before leaving.
        ViewUtils.resetState();
        Intent maintenanceIntent = new Intent(this, MainActivity.class);
        maintenanceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (progressDialog4 != null && progressDialog4.isShowing()){
            progressDialog4.dismiss();
        }
        dismissProgressDialog();
        maintenanceIntent.putExtra("clearBadge", true);
        maintenanceIntent.putExtra("error", true);
        clearNotifications();
        startActivity(maintenanceIntent);
        finishAffinity();
    }

    /**
     * BaseView, for LoginPresenter.attachActivity.
     **/
    @Override
    public void showLoading() {
        // Maps the BaseView loading callbacks onto the progress dialog.
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showErrorMessage(String message) {
        // Hides progress before the snackbar, so an error never leaves the dialog up.
        hideProgress();
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onNavigateBack() {
    }

    @Override
    public void onFragmentViewCreated() {
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void onRetryRequested() {
        if (loginPresenter != null) {
            // Offers a retry snackbar that asks the presenter to load the document types again;
            // nothing is offered without a presenter.
            showRetrySnackbar(() -> loginPresenter.loadDocumentTypes(),
                    this);
        }
    }
}
