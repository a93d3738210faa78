/*
 * Runs the main signed-in screen: a bottom navigation bar whose item selection swaps fragments
 * into the content container, plus a startup chain that runs after the layout is bound. onCreate
 * injects presenters, binds views, then picks the full or lite setup flow by session type; each
 * flow builds its menu and ends in checkNotificationPermission, which reaches continueStartup
 * directly, from the permission result, from the settings snackbar or on return from settings.
 * continueStartup either loads user data, whose callback opens onboarding or registration, or goes
 * straight to onboarding. Much state is shared through static ViewUtils fields (current tab,
 * previous item id, badge count, pending screens and one-shot flags), which onResume,
 * handlePendingNotifications, showInitialSection and onActivityResult read and clear. Fragment
 * tags such as "INICIO", "ConsultasPagosFragment" and the back-stack names are what later lookups
 * and onBackPressed depend on.
 */
package com.quadevio.miclaro.view.activity;

import androidx.browser.customtabs.CustomTabsIntent;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.BandejaNotificacion.NotificationSection;
import com.quadevio.domain.bean.BandejaNotificacion.NotificationState;
import com.quadevio.domain.bean.BandejaNotificaciones;
import com.quadevio.domain.bean.NotificationsScreenList;
import com.quadevio.domain.bean.NotificationsScreenList.NotificationScreen;
import com.quadevio.domain.bean.Response;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.features.CardRechargePrepagoPortal;
import com.quadevio.domain.bean.userdata.Userdata;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.fragments.HomeFragment;
import me.leolin.shortcutbadger.ShortcutBadger;
import view.Navigator2;
import com.quadevio.miclaro.view.fragments.SaldosPrePagoFragment;
import com.quadevio.miclaro.view.util.BottomNavigationHelper;
import com.quadevio.miclaro.view.util.NavigationRouter;
import com.quadevio.miclaro.view.util.Section;
import com.quadevio.miclaro.view.util.UsageCategory;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pririmex.digital.Pririmex;
import com.pririmex.digital.PririmexLogLevel;
import lib.visanet.com.pe.visanetlib.ZenroRen;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.analytics.UserSessionData;
import callback.LogoutCallback;
import app.theme.BuildConfig;
import app.dashboard.BandejaNotificacionesFragment;
import app.dashboard.MenuFragment;
import app.dashboard.ParaTiFragment;
import app.dashboard.PaymentsFragment;
import app.binding.MainTabsBinding2;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints;
import model.ServiceError;
import app.callbacks.BalanceCallback;
import provider.MsisdnProvider;
import callbacks.SecondaryHandler;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.AlertaReciboPresenter;
import app.presenter.ClienteTipoPresenter;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.PaymentView;
import app.presenter.ReceiptPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.UserSessionPresenter;
import app.presenter.contract.PaymentService;
import version.VersionComparator;
import view.ActivityCallbacks;
import view.GoogleUserDataView;
import view.ListDataView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity principal de la app con navegación por BottomNavigation (home, compras,
 * para ti, mis pagos, más).
 */
public class MainActivity extends BaseActivity implements ActivityCallbacks, Navigator2,
        HomeFragment.SoporteListener, app.dashboard.HomeFragment.HomeListener,
        NavigationBarView.OnItemSelectedListener, ListDataView, PaymentView, GoogleUserDataView, SaldosPrePagoFragment.OnModoChangedListener {

    /**
     * Callback set through setLogoutListener; onBackPressed calls it when the top back-stack entry
     * is "DeleteAccountFragment" and the tab bar is still visible.
     */
    public interface LogoutListener { void onLogout(); }

    /**
     * View binding for the main layout, set in onCreate and set back to null in onDestroy, which
     * is why the badge paths check it for null before touching the bar.
     */
    MainTabsBinding2 binding;
    /**
     * One plain dialog reused for the purchase-validation message and the advisor message;
     * onCreate creates it without a title and each use swaps its content view.
     */
    Dialog dialog;
    /**
     * Static, so it is shared by every instance of this activity; onNavigationItemSelected rejects
     * every selection while it is false. onCreate resets it to true and onSoporteToggled changes
     * it.
     */
    public static boolean navigationEnabled = true;
    /**
     * Created and registered by registerMiclaroReceiver; onDestroy unregisters it only when it is
     * non-null.
     */
    private BroadcastReceiver miclaroReceiver;
    /**
     * Copied from the "hasError" intent extra by showInitialSection when the extra is present.
     */
    boolean hasError = false;
    /**
     * Set to this activity in onCreate; areNotificationsEnabled and openNotifications get the
     * NotificationManager through it, so both need it assigned first.
     */
    Context appContext;
    /**
     * Section requested through the "sectionValue" extra in onStart or onResume, or set to
     * CAMBIO_PLAN by showInitialSection; it chooses the MenuFragment variant and whether
     * showInitialSection opens the plan view.
     */
    public Section currentSection = Section.NO_SECTION;
    /**
     * Receives the mode result for full sessions from onModoChanged and onActivityResult; it is
     * set only through setResultHandler, so it must be set before a code 100 result arrives in a
     * full session.
     */
    BalanceCallback resultHandler;
    /**
     * Asked to return to the plan when a result code 6 arrives in a full session; a null handler
     * is skipped.
     */
    SecondaryHandler secondaryHandler;
    FragmentManager fragmentManager;
    @Inject PaymentService paymentService;
    /**
     * This class only reads and dismisses this dialog, in openSurvey when a survey load was
     * flagged.
     */
    ProgressDialog progressDialog5;
    /**
     * True when the launch intent carried "clearBadge"; onCreate then zeroes the shared badge
     * count.
     */
    private boolean clearBadge;
    /**
     * Container holding one top view per tab; showContentChild shows the child at a tab's order
     * and hides the rest.
     */
    LinearLayout resourceView;
    /**
     * Set by hideBottomNavigation; on the delete-account back path it sends the user to
     * LoginActivity instead of calling the logout listener.
     */
    boolean tabBarHidden = false;
    @Inject ShoppingPresenter shoppingPresenter;
    @Inject public ReceiptPresenter receiptPresenter;
    @Inject NotificationsPresenter notificationsPresenter;
    @Inject AlertaReciboPresenter alertaReciboPresenter;
    @Inject UserSessionPresenter userSessionPresenter;
    @Inject ClienteTipoPresenter clienteTipoPresenter;
    @Inject HomePresenter homePresenter;
    /**
     * Main presenter: user refresh, the notification permission counter, user data loading and the
     * stored version token.
     */
    @Inject MainPresenter presenter;
    /**
     * Supplies remote config values (flags, URLs, ids, thresholds) and also logs analytics events
     * and screen views.
     */
    @Inject FirebaseManager remoteConfig;

    /**
     * Assigned in the constructor because activity result launchers have to be registered before
     * the activity reaches the started state.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    private LogoutListener logoutListener;

    /**
     * The badge is redrawn only when "actualizarBadge" is true. The count comes from
     * ViewUtils.badgeCount, not from the intent.
     */
    BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getExtras().containsKey("actualizarBadge") && intent.getBooleanExtra("actualizarBadge", false)) {

                // A broadcast that arrives after onDestroy finds binding null, so the null check
                // keeps it from touching released views.
                if (binding != null) {
                    ViewUtils.setBadge(binding.bottomNavigation, ViewUtils.badgeCount, context);
                }

            }

        }
    };

    /**
     * Registers the notification permission request. Whatever the user answers, an analytics
     * transaction records the answer, the presenter's permission counter is reset and startup
     * continues, so a refusal does not stop the startup chain.
     */
    public MainActivity() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        sendNotificationPermissionEvent("", "1:Permitir");
                    } else {
                        sendNotificationPermissionEvent("", "2:Rechazar");
                    }
                    // The presenter is field-injected after this constructor has run, hence the
                    // null check inside the callback.
                    if (presenter != null) {
                        presenter.resetNotificationCount();
                    }
                    continueStartup();
                }
        );
    }

    /**
     * Shows the non-cancelable plan-validation dialog used when a purchase is held back by the
     * connection type. Its back image re-checks the item saved in ViewUtils.previousItemId when
     * the purchase tab was tapped and then clears that id, so the purchase tab does not stay
     * highlighted. Any exception while building the dialog is swallowed and no dialog appears.
     */
    private void showPurchaseDialog() {
        try {
            dialog.setContentView(R.layout.dialogo_mensaje_validando_plan);
            dialog.setCancelable(false);
            ImageView img = dialog.findViewById(R.id.imgAnterior);
            img.setOnClickListener(view -> {
                if (ViewUtils.previousItemId != 0) {
                    MenuItem home = binding.bottomNavigation.getMenu().findItem(ViewUtils.previousItemId);

                    if (home != null)
                        home.setChecked(true);

                    ViewUtils.previousItemId = 0;
                }
                dialog.dismiss();
            });

            TextView validacion_plan = dialog.findViewById(R.id.validando_plan_actual);
            // The string resource is a format with one placeholder, filled here with "una compra".
            validacion_plan.setText(String.format(getResources().getString(R.string.validando_plan_actual_para_habilitar_un_c), "una compra"));
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Decides whether to ask for notifications at startup from a presenter counter and a remote
     * threshold; a counter above 100 is reset first. Example with threshold 3: counter 2 skips the
     * prompt, while counter 3 or -1 prompts when notifications are off. On API 33 and up the
     * prompt is the system permission request; below it, a snackbar with a shortcut to the app's
     * settings page. Every branch that shows no prompt calls continueStartup at once; the prompt
     * branches call it from their callbacks.
     */
    private void checkNotificationPermission() {

        if (presenter.getNotificationPermissionPreferences2().getCount() > 100) {
            if (presenter != null) {
                presenter.resetNotificationCount();
            }
        }

        int cont = presenter.getNotificationPermissionPreferences2().getCount();
        // The remote value must parse as a decimal int; Integer.parseInt throws
        // NumberFormatException otherwise.
        int max = Integer.parseInt(remoteConfig.getString(FirebaseManager.RemoteConfigKey.MICLARONOTIFICATIONPERMISSION));

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so only there
        // can the system dialog be requested.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((cont == -1 || cont >= max) && !areNotificationsEnabled()) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                continueStartup();
            }
        } else {
            if (!areNotificationsEnabled()) {
                if (cont == -1 || cont >= max) {
                    // Below API 33 the counter is reset before the snackbar shows, whether or not
                    // the user later taps the action.
                    if (presenter != null) {
                        presenter.resetNotificationCount();
                    }
                    Snackbar snack = Snackbar.make(findViewById(android.R.id.content), "Por favor, active las notificaciones en la configuraci\u00f3n de su dispositivo.", Snackbar.LENGTH_LONG)
                            .setAction("Ir", view -> {
                                // Tells onResume to call continueStartup when the user comes back
                                // from the app's settings page.
                                ViewUtils.returningFromSettings = true;

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri
                                        .parse("package:" + getPackageName()));
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // FLAG_ACTIVITY_NEW_TASK opens the settings page as its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }).addCallback(new Snackbar.Callback() {
                                @Override
                                public void onDismissed(Snackbar snackbar, int i) {
                                    // Any dismissal other than the action button continues startup
                                    // here; after the action button, onResume continues it through
                                    // returningFromSettings, so startup does not run twice.
                                    if (i != Snackbar.Callback.DISMISS_EVENT_ACTION)
                                        MainActivity.this.continueStartup();
                                }

                                @Override
                                public void onShown(Snackbar snackbar) {

                                }
                            });
                    // The snackbar's background, message text and action text are recoloured from
                    // app color resources.
                    View snackBarView = snack.getView();
                    snackBarView.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), R.color.blanco));
                    TextView textView = snackBarView
                            .findViewById(R.id.snackbar_text);
                    textView.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.gris_fondo_listas));
                    Button actionBtn = snackBarView
                            .findViewById(R.id.snackbar_action);
                    actionBtn.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.azul_celeste));
                    snack.show();
                } else {
                    continueStartup();
                }
            } else {
                continueStartup();
            }
        }
    }

    /**
     * Reports the app-wide notification switch from NotificationManager, not the state of any
     * single channel.
     */
    private Boolean areNotificationsEnabled() {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Builds a navigation state from the refreshed user (business segment, mobile user, full
     * session) and the number of mobile branches, then lets NavigationRouter move the bar to the
     * section; the router may call back openRechargePortal or selectInitialTab.
     */
    @Override
    public void openSection(Section section) {
        NavigationRouter.NavigationState state = new NavigationRouter.NavigationState(
                presenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("negocios"),
                ViewUtils.isMovilUser(presenter.refreshUser()),
                presenter.refreshUser().isSesionFull(),
                presenter.countMovilSucursales()
        );

        NavigationRouter.navigateToSection(
                section,
                binding.bottomNavigation,
                state,
                this::openRechargePortal,
                this::selectInitialTab
        );
    }

    /**
     * Handles every bottom-bar selection, including the programmatic setSelectedItemId calls made
     * elsewhere in this class. Each handled branch records the tab in ViewUtils.currentTab, which
     * onBackPressed reads. Returning false while navigation is disabled keeps the old item
     * selected; returning true lets the bar mark the new one, which the purchase path can later
     * undo through previousItemId.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (!navigationEnabled) return false;

        switch (item.getItemId()) {
            case R.id.navigation_home:
                ViewUtils.currentTab = ViewUtils.TabId.HOME;

                flashProgressDialog();

                // When isLoggedIn is true the dashboard home replaces the content directly;
                // otherwise showInitialSection picks the home variant from intent extras and
                // pending ViewUtils state.
                if (shoppingPresenter.isLoggedIn()) {
                    // Child 0 of resourceView is the home top view.
                    showContentChild(0);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content, app.dashboard.HomeFragment.newInstance());
                    fragmentTransaction.commit();
                } else {
                    item.setCheckable(true);
                    showContentChild(item.getOrder());
                    showInitialSection();
                }

                remoteConfig.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("menu_inferior_click")
                        .setElement("inicio")
                        .build());

                break;
            case R.id.navigation_purchase:

                ViewUtils.currentTab = ViewUtils.TabId.COMPRAS;
                // The item selected before the switch is saved so the purchase dialog, the
                // empty-URL path in openPurchaseUrl or onResume can check it again.
                ViewUtils.previousItemId = binding.bottomNavigation.getSelectedItemId();
                openShop(0);

                remoteConfig.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("menu_inferior_click")
                        .setElement("compras")
                        .build());
                break;
            case R.id.navigation_for_you:
                ViewUtils.currentTab = ViewUtils.TabId.PARATI;

                showContentChild(item.getOrder());
                // replaceFragment adds a back-stack entry named "ParaTiFragment", which
                // onBackPressed maps back to this tab.
                replaceFragment(ParaTiFragment.newInstance(), "ParaTiFragment");

                remoteConfig.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("menu_inferior_click")
                        .setElement("para ti")
                        .build());
                item.setCheckable(true);
                break;
            case R.id.navigation_mis_consultas_pagos:
                ViewUtils.currentTab = ViewUtils.TabId.PAGOS;

                item.setCheckable(true);
                showContentChild(item.getOrder());
                // The tag "ConsultasPagosFragment" is also what onActivityResult looks up to
                // forward payment authorization results.
                replaceFragment(PaymentsFragment.newInstance(), "ConsultasPagosFragment");

                remoteConfig.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("menu_inferior_click")
                        .setElement("pagos")
                        .build());
                break;
            case R.id.navigation_more:
                ViewUtils.currentTab = ViewUtils.TabId.MAS;

                showContentChild(item.getOrder());
                // The boolean depends only on currentSection, which onStart and onResume set from
                // the "sectionValue" extra.
                if (currentSection == Section.SECTION_CLARO_CLUB) {
                    replaceFragment(MenuFragment.newInstance(true), "MenuFragment");
                } else {
                    replaceFragment(MenuFragment.newInstance(false), "MenuFragment");
                }
                break;

        }
        return true;
    }

    /**
     * Reads a JSON object from remote config with Gson and opens its recharge-portal URL through
     * openWebUrl, which appends the shopping parameters. When the parsed object or its URL is null
     * nothing opens; JSON that Gson cannot parse throws out of this method.
     */
    private void openRechargePortal() {
        CardRechargePrepagoPortal rechargePortal = new Gson().fromJson(
                remoteConfig.getString(FirebaseManager.RemoteConfigKey.MICLAROCARDRECHARGEPREPAGOPORTAL),
                CardRechargePrepagoPortal.class
        );
        if (rechargePortal != null && rechargePortal.getUrlPortalRecargas() != null) {
            openWebUrl(rechargePortal.getUrlPortalRecargas());
        }
    }

    /**
     * Starts the Pririmex library with brand and project ids from remote config, then sets user
     * properties on its shared instance. Full sessions send document type and number, e-mail,
     * names and alias from the user; lite sessions send the phone number and lowercased client
     * type, and take alias and document from the prepaid or postpaid account depending on
     * tipoCliente.
     */
    private void initPririmex() {
        // Initialize Pririmex
        if (BuildConfig.DEBUG) {
            // INFO logging is turned on only in debug builds.
            Pririmex.instance().setLogLevel(PririmexLogLevel.INFO);
        }

        Pririmex.instance().initializeProject(remoteConfig.getString(FirebaseManager.RemoteConfigKey.QUALTRIX_BRAND_ID), remoteConfig.getString(FirebaseManager.RemoteConfigKey.QUALTRIX_PROJECT_ID), this);
        if (shoppingPresenter.getUser().isSesionFull()) {
            Pririmex.instance().properties.setString("tipo_login", "full");
            Pririmex.instance().properties.setString("tipo_doc", shoppingPresenter.getUser().getTipoDocumento());
            Pririmex.instance().properties.setString("numero_doc", shoppingPresenter.getUser().getNumDocumento());
            Pririmex.instance().properties.setString("correo_electronico", shoppingPresenter.getUser().getEmail());
            Pririmex.instance().properties.setString("nombre_completo", shoppingPresenter.getUser().getNombres());
            Pririmex.instance().properties.setString("alias", shoppingPresenter.getCustomerName());
            Pririmex.instance().properties.setString("plataforma", "ANDROID".toLowerCase());
        } else {
            Pririmex.instance().properties.setString("tipo_login", "lite");
            Pririmex.instance().properties.setString("msisdn", shoppingPresenter.getUser().getMsisdn());
            Pririmex.instance().properties.setString("tipo_producto", shoppingPresenter.getUser().getTipoCliente().toLowerCase());
            Pririmex.instance().properties.setString("plataforma", "ANDROID".toLowerCase());
            // Any tipoCliente other than "prepago", compared ignoring case, takes the postpaid
            // branch.
            if (shoppingPresenter.getUser().getTipoCliente().equalsIgnoreCase("prepago")) {
                if (shoppingPresenter.getPrepagoAccount() != null && shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan() != null) {
                    Pririmex.instance().properties.setString("alias", shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getNombreUsuario());
                    // Document fields are sent only when the document object exists and its code
                    // has text; the number is not checked separately.
                    if (shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento() != null && ViewUtils.hasText(shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento().getCodigo())) {
                        Pririmex.instance().properties.setString("tipo_doc", shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento().getCodigo());
                        Pririmex.instance().properties.setString("numero_doc", shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento().getNumero());
                    }
                }
            } else {
                if (shoppingPresenter.getPostPagoAccount() != null && shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago() != null) {
                    Pririmex.instance().properties.setString("alias", shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getNombreUsuario());
                    if (shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento() != null && ViewUtils.hasText(shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento().getCodigo())) {
                        Pririmex.instance().properties.setString("tipo_doc", shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento().getCodigo());
                        Pririmex.instance().properties.setString("numero_doc", shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento().getNumero());
                    }
                }
            }
        }
    }

    /**
     * Restores the branch selected before this activity was launched from the serializable
     * "currentSucursal" extra into ViewUtils. A missing extra or a null value leaves the current
     * selection as it is, and a failed cast or read is swallowed.
     */
    private void restoreSucursal() {
        try {
            if (getIntent().getExtras() != null) {
                Sucursal currentSucursal = (Sucursal) getIntent().getSerializableExtra("currentSucursal");
                if (currentSucursal != null) {
                    ViewUtils.setSelectedSucursal(currentSucursal);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends analytics user properties built from the session. The user id is document type, "-"
     * and document number passed through encryptShoppingParam; for example type "DNI" and number
     * "123" give the input "DNI-123". Full sessions take line type and number from the selected
     * branch (empty when none); lite sessions take the document from the prepaid or postpaid
     * account. Any exception, such as a missing document object, skips the update.
     */
    private void updateRemoteUser() {
        try {
            if (shoppingPresenter.getUser().isSesionFull()) {
                remoteConfig.setUserProperties(new UserSessionData.UserSessionDataBuilder()
                        .setUserId(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getUser().getTipoDocumento().concat("-").concat(shoppingPresenter.getUser().getNumDocumento())))
                        .setDocumentType(shoppingPresenter.getUser().getTipoDocumento())
                        .setDocumentId(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getUser().getNumDocumento()))
                        .setLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getTipoServicio() : "")
                        .setPhoneNumber(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNumero() : "")
                        .setSessionType("full").build());
            } else if (shoppingPresenter.getUser().getTipoCliente().equalsIgnoreCase("prepago")) {
                if (shoppingPresenter.getPrepagoAccount() != null && shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan() != null) {
                    remoteConfig.setUserProperties(new UserSessionData.UserSessionDataBuilder()
                            .setUserId(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento().getCodigo().concat("-").concat(shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento().getNumero())))
                            .setDocumentType(shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento().getCodigo())
                            .setDocumentId(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getPrepagoAccount().getObtenerDatosPlan().getDocumento().getNumero()))
                            .setLineType(shoppingPresenter.getUser().getTipoCliente().toLowerCase())
                            .setPhoneNumber(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getUser().getMsisdn()))
                            .setSessionType("lite").build());
                }
            } else {
                if (shoppingPresenter.getPostPagoAccount() != null && shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago() != null) {
                    remoteConfig.setUserProperties(new UserSessionData.UserSessionDataBuilder()
                            .setUserId(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento().getCodigo().concat("-").concat(shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento().getNumero())))
                            .setDocumentType(shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento().getCodigo())
                            .setDocumentId(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getPostPagoAccount().getDetallePlanPostpago().getDocumento().getNumero()))
                            .setLineType(shoppingPresenter.getUser().getTipoCliente().toLowerCase())
                            .setPhoneNumber(shoppingPresenter.encryptShoppingParam(shoppingPresenter.getUser().getMsisdn()))
                            .setSessionType("lite").build());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds the full-session bar from the bottom_navigation_main menu and adds the drawer layout
     * as the per-tab top views. This activity becomes the item listener before any selection, so
     * the setSelectedItemId call in the not-logged-in branch runs onNavigationItemSelected for
     * home. When isLoggedIn is true the dashboard home is committed directly and the overlay
     * hidden, with no selection event.
     */
    private void setupFullNavigation() {
        binding.bottomNavigation.inflateMenu(R.menu.bottom_navigation_main);
        resourceView = (LinearLayout) getLayoutInflater().inflate(R.layout.drawer_layout, null);
        binding.topFrame.addView(resourceView);

        BottomNavigationHelper.disableShiftMode(binding.bottomNavigation);
        binding.bottomNavigation.setOnItemSelectedListener(this);

        if (shoppingPresenter.isLoggedIn()) {
            hideLoadingOverlay();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content, app.dashboard.HomeFragment.newInstance());
            fragmentTransaction.commit();
        } else {
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }

        // Each title is rewritten as a SpannableString scaled to 90% of the normal text size over
        // its full length; a 6-character title gets the span from 0 to 6.
        Menu menu = binding.bottomNavigation.getMenu();

        for (int j = 0; j < menu.size(); j++) {
            MenuItem item = menu.getItem(j);

            SpannableString s = new SpannableString(menu.getItem(j).getTitle().toString());

            int size = s.length();

            s.setSpan(new RelativeSizeSpan(0.9f), 0, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            item.setTitle(s);
        }
    }

    /**
     * Lite sessions get a menu built by ViewUtils.setupLiteMenu from the refreshed user; its
     * return value becomes resourceView. Home is selected after the listener is set, so the
     * selection runs onNavigationItemSelected.
     */
    private void setupLiteNavigation() {
        Usuario usuario = presenter.refreshUser();
        resourceView = ViewUtils.setupLiteMenu(usuario, binding.bottomNavigation, binding.topFrame, resourceView, this);
        BottomNavigationHelper.disableShiftMode(binding.bottomNavigation);
        binding.bottomNavigation.setOnItemSelectedListener(this);
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
    }

    /**
     * Navigation is built first so the bar and resourceView exist before anything selects a tab;
     * the notification check comes last because it ends in continueStartup, directly or from a
     * callback.
     */
    private void setupFullFlow() {
        setupFullNavigation();
        checkOnboardingAndSurvey();
        checkNotificationPermission();
    }

    /**
     * The same chain as the full flow, with the intent's prepaid control message shown before the
     * notification check.
     */
    private void setupLiteFlow() {
        setupLiteNavigation();
        checkOnboardingAndSurvey();
        showPrepaidControlMessage();
        checkNotificationPermission();
    }

    /**
     * Passed to NavigationRouter as a callback. The payments tab is chosen, and auto debit flagged
     * in ViewUtils, only for non-business users with the remote auto-debit flag on who either have
     * a full session whose account number is not "movil-prepago" or a lite session that is not
     * prepaid. Example with the flag on: a lite prepaid user gets home, a lite postpaid user gets
     * payments.
     */
    private void selectInitialTab() {
        boolean flagMovilPrepago = shoppingPresenter.getAccountNumber().equalsIgnoreCase("movil-prepago");
        boolean isPrepago = presenter.refreshUser().getTipoCliente().equalsIgnoreCase("prepago");
        boolean fullSession = presenter.refreshUser().isSesionFull();
        boolean isDegocios = presenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("negocios");
        boolean isRemoteFlagDA = remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGDEBITOAUTOMATICOACTIVADO);

        if (!isDegocios && isRemoteFlagDA && ((fullSession && !flagMovilPrepago) || (!fullSession && !isPrepago))) {
            ViewUtils.setAutoDebitRequested(true);
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_mis_consultas_pagos);
        } else {
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    /**
     * Listens for the action in the IntentFilter below. The last entry of getFragments() is
     * checked; when it is the notifications inbox, the launcher badge is cleared through
     * ShortcutBadger. The fragment list must not be empty when a broadcast arrives, since index
     * size() - 1 is read.
     */
    private void registerMiclaroReceiver() {
        miclaroReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);

                if (!(fragment instanceof BandejaNotificacionesFragment)) {

                    intent.getIntExtra("com.quadevio.miclaro.contador", -1);

                } else {

                    ShortcutBadger.removeCount(MainActivity.this);

                }

            }
        };

        ViewUtils.registerReceiverCompat(this, miclaroReceiver, new IntentFilter("com.quadevio.miclaro"));
    }

    /**
     * The access token is saved as the SSO token only when it has text, so an empty token is not
     * stored here.
     */
    private void refreshAccessToken() {
        if (ViewUtils.hasText(shoppingPresenter.getUser().getAccessToken()))
            presenter.saveSsoToken(shoppingPresenter.getUser().getAccessToken());
    }

    /**
     * Reports the permission answer as a transaction with the PERMISO_NOTIFICACIONES endpoint
     * code, the given label and action, and the current user's type and session flag; the
     * remaining string fields are sent empty. The constructor's callback passes "1:Permitir" or
     * "2:Rechazar" as the action.
     */
    private void sendNotificationPermissionEvent(String label, String action) {
        if (presenter != null) {
            presenter.sendTransactionRequest(
                    "Operaci\u00f3n exitosa",
                    "success",
                    ApiEndpoints.Endpoint.PERMISO_NOTIFICACIONES.getCode(),
                    label,
                    "",
                    "",
                    "",
                    "",
                    "",
                    homePresenter.getCurrentUser().getTipoUsuario(),
                    "",
                    "",
                    "",
                    action,
                    homePresenter.getCurrentUser().isSesionFull(),
                    "",
                    "",
                    "");
        }
    }

    /**
     * Hides every child of resourceView with INVISIBLE, so they keep their layout space, then
     * shows the child at index, which callers take from the menu item's order. The index has to be
     * within the child count, since getChildAt returns null outside it.
     */
    private void showContentChild(int index) {
        int count = resourceView.getChildCount();

        for (int j = 0; j < count; j++) {
            View view = resourceView.getChildAt(j);
            view.setVisibility(View.INVISIBLE);
        }

        resourceView.getChildAt(index).setVisibility(View.VISIBLE);
    }

    /**
     * Opens EncuestaActivity with the survey URL from the intercept result; if a survey load was
     * flagged, the flag is cleared and the progress dialog dismissed first.
     */
    private void openSurvey(String surveyUrl) {
        if (ViewUtils.isSurveyLoading()) {
            ViewUtils.setSurveyLoading(false);
            if (progressDialog5 != null) {
                progressDialog5.dismiss();
            }
        }

        Intent intent = new Intent(MainActivity.this, EncuestaActivity.class);
        intent.putExtra("qualtrixSurveyUrl", surveyUrl);
        startActivity(intent);
    }

    /**
     * The value from shoppingPresenter.getCurrentPlan() is compared with the app version. The coachmark
     * screen opens and the version is saved when the stored value is empty, when it differs, or
     * when shoppingPresenter.hasPendingPayment() is true. Nothing happens while the remote onboarding flag
     * is off.
     */
    private void showOnboardingIfNeeded() {
        if (remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.ISONBOARDINGACTIVO)) {
            String currentVersion = ViewUtils.getAppVersion(this);
            String storedVersion = shoppingPresenter.getCurrentPlan();

            // Example: stored "6.0" against app "6.1" saves "6.1" and opens the coachmarks; equal
            // values open them only when a payment is pending.
            boolean needsUpdate = false;
            if (storedVersion.isEmpty()) {
                shoppingPresenter.saveToken(currentVersion);
                needsUpdate = true;
            } else if (!storedVersion.equals(currentVersion)) {
                shoppingPresenter.saveToken(currentVersion);
                needsUpdate = true;
            } else if (shoppingPresenter.hasPendingPayment()) {
                shoppingPresenter.saveToken(currentVersion);
                needsUpdate = true;
            }

            if (needsUpdate) {
                Intent intent = new Intent(MainActivity.this, CoachmarkActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Waits 2 seconds, or not at all when a survey load is already flagged, then asks Pririmex to
     * evaluate the intercept id from remote config. setLastDisplayedTime is called on every
     * result, and the survey opens only when the result passed. new Handler() binds to the calling
     * thread's looper, so this must run on the main thread.
     */
    private void checkSurveyIntercept() {
        long delayMillis = ViewUtils.isSurveyLoading() ? 0L : 2000L;

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            String qualtrixIntercetorId = remoteConfig.getString(FirebaseManager.RemoteConfigKey.QUALTRIX_INTERCEPTOR_ID);
            Pririmex.instance().evaluateIntercept(qualtrixIntercetorId, result -> {
                result.setLastDisplayedTime();
                if (result.passed()) {
                    openSurvey(result.getSurveyUrl());
                }
            });
        }, delayMillis);
    }

    /**
     * Reached when loaded user data says the user is not registered, or through
     * onRegisterRequired.
     */
    private void openGoogleUserData() {
        Intent intent = new Intent(MainActivity.this, GoogleUserDataActivity.class);
        startActivity(intent);
    }

    /**
     * Runs on each resume to act on the notification that opened the app, matched by
     * ViewUtils.getNotificationAction(). The first inbox entry whose title matches is marked SEEN
     * locally, the shared badge count drops by one and a READ state is synced for it. Then the
     * first screen entry with a matching intent action is checked against the screens allowed for
     * this user; for most sections the entry is removed and saved, ViewUtils flags are set and the
     * bar selects the target tab. Both lists must be present or nothing happens.
     */
    private void handlePendingNotifications() {
        NotificationsScreenList notificationsScreenList = notificationsPresenter.getNotificationsList();
        if (notificationsScreenList == null || notificationsScreenList.getNotificationScreenList() == null) {
            return;
        }

        BandejaNotificaciones bandeja = notificationsPresenter.getInbox();
        if (bandeja == null || bandeja.getListaBandeja() == null) {
            return;
        }

        for (int i = 0; i < bandeja.getListaBandeja().size(); i++) {
            // Only the first inbox entry whose title matches is handled; break stops the loop
            // there.
            if (ViewUtils.getNotificationAction().equalsIgnoreCase(bandeja.getListaBandeja().get(i).getTitulo())) {
                bandeja.getListaBandeja().get(i).setNotificationState(NotificationState.SEEN);
                ViewUtils.badgeCount--;

                // A fresh Notificacion carries only the uid, identifier, branch id type and READ
                // state as the payload for syncInbox.
                List<BandejaNotificacion.Notificacion> notificationList = new ArrayList<>();
                BandejaNotificacion.Notificacion notification = new BandejaNotificacion.Notificacion();
                notification.setUid(bandeja.getListaBandeja().get(i).getUid());
                notification.setIdentifier(bandeja.getListaBandeja().get(i).getIdentifier());
                notification.setNotificationSucursalIdType(bandeja.getListaBandeja().get(i).getNotificationSucursalIdType());
                notification.setNotificationState(NotificationState.READ);
                notificationList.add(notification);
                notificationsPresenter.syncInbox(notificationList);
                break;
            }
        }

        // k indexes the live list so remove(k) deletes exactly the matched entry; every branch
        // returns right after, so no shifted index is read.
        for (int k = 0; k < notificationsScreenList.getNotificationScreenList().size(); k++) {
            if (ViewUtils.getNotificationAction().equalsIgnoreCase(notificationsScreenList.getNotificationScreenList().get(k).getIntentAction())) {
                // Client type "masivo" or a full session picks massiveScreens, anything else
                // defaultScreens; when the matched section is not in that array the method returns
                // without acting.
                NotificationScreen[] notificationSection = (shoppingPresenter.getClientType().equalsIgnoreCase("masivo") || homePresenter.getCurrentUser().isSesionFull())
                        ? ViewUtils.massiveScreens
                        : ViewUtils.defaultScreens;

                for (NotificationScreen screen : notificationSection) {
                    if (screen.getNotificationSection() == notificationsScreenList.getNotificationScreenList().get(k).getNotificationSection()) {
                        NotificationSection section = notificationsScreenList.getNotificationScreenList().get(k).getNotificationSection();
                        NotificationScreen screenToShow = notificationsScreenList.getNotificationScreenList().get(k);

                        // Each case sets its ViewUtils flags before selecting the tab, because
                        // setSelectedItemId runs onNavigationItemSelected at once. getScreenObject
                        // is cast to int as the menu item id to select.
                        switch (section) {
                            case MIS_OPERACIONES:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                ViewUtils.pendingOperations = true;
                                ViewUtils.setPendingSection("");
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case PAGOS:
                            case NO_SECTION:
                            case PORTAL_COMPRAS:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                ViewUtils.setPendingSection("");
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case DETALLE_PLAN:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                ViewUtils.setPendingSection(section != NotificationSection.SALDOS ? "SC05" : "");
                                // Only full sessions keep the screen in ViewUtils.pendingScreen,
                                // which showInitialSection passes to the home fragment and then
                                // clears.
                                if (homePresenter.getCurrentUser().isSesionFull()) {
                                    ViewUtils.pendingScreen = screenToShow;
                                }
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case PARA_TI:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                ViewUtils.setPendingSection("");
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case CLARO_CLUB:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                ViewUtils.openClaroClub = true;
                                ViewUtils.setPendingSection("");
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case HISTORIAL_GIGAS:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                // Sections that lead to a deeper screen show the loading overlay
                                // before switching tabs.
                                showLoadingOverlay();
                                ViewUtils.openConsumoGigas = true;
                                if (homePresenter.getCurrentUser().isSesionFull()) {
                                    ViewUtils.pendingScreen = screenToShow;
                                }
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case HISTORIAL_COMPRAS:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                showLoadingOverlay();
                                ViewUtils.openHistorialCompras = true;
                                if (homePresenter.getCurrentUser().isSesionFull()) {
                                    ViewUtils.pendingScreen = screenToShow;
                                }
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case MODO_CONSUMO:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                showLoadingOverlay();
                                ViewUtils.setOpenModoConsumo(true);
                                if (homePresenter.getCurrentUser().isSesionFull()) {
                                    ViewUtils.pendingScreen = screenToShow;
                                }
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case BANDEJA:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                // pendingOpenInbox is set before the tab switch so it is already
                                // in place when the selection runs.
                                ViewUtils.pendingOpenInbox = true;
                                if (homePresenter.getCurrentUser().isSesionFull()) {
                                    ViewUtils.pendingScreen = screenToShow;
                                }
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case REGISTRO_LLAMADAS_POSTPAGO:
                            case REGISTRO_LLAMADAS_PREFIJA:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                showLoadingOverlay();
                                ViewUtils.openRegistroLlamadas = true;
                                if (homePresenter.getCurrentUser().isSesionFull()) {
                                    ViewUtils.pendingScreen = screenToShow;
                                }
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case CONTRATAR_SERVICIOS_TV_FIJA:
                                notificationsScreenList.getNotificationScreenList().remove(k);
                                notificationsPresenter.saveNotifications(notificationsScreenList);
                                showLoadingOverlay();
                                ViewUtils.contratarTvOpened = true;
                                if (homePresenter.getCurrentUser().isSesionFull()) {
                                    ViewUtils.pendingScreen = screenToShow;
                                }
                                binding.bottomNavigation.setSelectedItemId((int) screen.getScreenObject());
                                return;

                            case SALDOS:
                            case PORTAL_RECARGAS:
                                // Balance and recharge sections open the recharge portal instead
                                // of selecting a tab.
                                openRechargePortal();
                                return;

                            default:
                                return;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Ends the startup chain, reached from the permission result, the snackbar, the return from
     * settings or a check that needed no prompt. When ViewUtils.shouldLoadUserdata says so, judged
     * from the presenter's other preferences, user data is loaded and onUserdataLoaded continues;
     * otherwise onboarding is checked now.
     */
    private void continueStartup() {
        boolean missed = ViewUtils.shouldLoadUserdata(presenter.getOtherPreferences(), this);
        if (missed) {
            presenter.loadUserdata();
        } else {
            showOnboardingIfNeeded();
        }
    }

    /**
     * showFragment tags this HomeFragment "INICIO", so later tag lookups can find it.
     */
    public void showHomeFragment() {
        showFragment(HomeFragment.newInstance(true));
    }

    /**
     * Appends the shopping query parameters from buildListParams to the base URL and opens it
     * through ViewUtils.openBrowser. Failures, including a null base URL, are logged and
     * swallowed.
     */
    @Override
    public void openWebUrl(String urlBase) {
        try {
            String url = urlBase.concat(shoppingPresenter.buildListParams());
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setStartAnimations(this, R.anim.slide_out_up, R.anim.slide_in_up);
            builder.setExitAnimations(this, R.anim.slide_out_bottom, R.anim.slide_in_bottom);
            ViewUtils.openBrowser(url, this);
        } catch (Exception site) {
            Log.e("Exception", "Error: ", site);
        }
    }

    @Override
    public void prepareNavigation() {
    }

    /**
     * For lite sessions the account's flagPopUpWifi decides whether the connection type is checked
     * first. With the flag on, mobile data opens the purchase page, while Wi-Fi or no connection
     * shows the validation dialog; any other connection value does nothing. Full sessions, a flag
     * that is off or a missing account go straight to the purchase page.
     */
    @Override
    public void openShop(int position) {
        boolean flagAviso = false;
        if (!shoppingPresenter.getUser().isSesionFull()) {
            if (shoppingPresenter.getClientType().equalsIgnoreCase("prepago")) {
                if (homePresenter.getPrepago() != null)
                    flagAviso = homePresenter.getPrepago().isFlagPopUpWifi();
            } else {
                if (homePresenter.getPostpago() != null)
                    flagAviso = homePresenter.getPostpago().isFlagPopUpWifi();
            }
        }
        if (flagAviso) {
            int validacionCompra = ViewUtils.getConnectionType(MainActivity.this);
            if (validacionCompra == ViewUtils.CONNECTION_WIFI) {
                showPurchaseDialog();
            } else if (validacionCompra == ViewUtils.CONNECTION_MOBILE) {
                openPurchaseUrl(position);
            } else if (validacionCompra == ViewUtils.CONNECTION_NONE) {
                showPurchaseDialog();
            }

        } else {
            openPurchaseUrl(position);
        }
    }

    public void onRegisterRequired() {
        openGoogleUserData();
    }

    /**
     * Callback after presenter.loadUserdata from continueStartup. The user data version is saved
     * either way; a registered user has the modal hidden and moves on to onboarding, while an
     * unregistered one is sent to GoogleUserDataActivity.
     */
    @Override
    public void onUserdataLoaded(Userdata userData) {
        presenter.saveUserDataVersion();
        if (userData.isFlagRegistrado()) {
            presenter.hideUserdataModal();
            showOnboardingIfNeeded();
        } else {
            openGoogleUserData();
        }
    }

    @Override
    public BottomNavigationView getBottomNavigation() {
        return binding.bottomNavigation;
    }

    /**
     * Opens a balance detail for a usage category; esIlimitado picks the unlimited-balance screen
     * over the regular one. When a fragment tagged "DETALLE" exists, the detail factory is called
     * and that fragment is shown over the "INICIO" home. Otherwise an activity of the class the
     * factory returns is started with request code 1 and a slide-up transition.
     */
    @Override
    public void openUsageDetail(UsageCategory tipoServicio, String tipoVista, boolean esIlimitado,
                                  MsisdnProvider msisdnProvider) {
        Fragment fragment = fragmentManager.findFragmentByTag("INICIO");
        Fragment smsFragment = fragmentManager.findFragmentByTag("DETALLE");
        // The home's balance pages pass no provider: the home gives the number of the card on screen.
        if (msisdnProvider == null && fragment instanceof MsisdnProvider) msisdnProvider = (MsisdnProvider) fragment;

        if (smsFragment != null) {
            if (esIlimitado) {
                DetalleSaldoIlimitadoActivity.newInstance(tipoServicio, tipoVista, msisdnProvider);
            } else {
                DetalleSaldoActivity.crearPantalla(tipoServicio, tipoVista, msisdnProvider);
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragment != null) fragmentTransaction.hide(fragment);

            fragmentTransaction.show(smsFragment);

            fragmentTransaction.commit();
        } else {
            if (esIlimitado) {
                Class<?> newActivity;
                Intent intent;
                newActivity = DetalleSaldoIlimitadoActivity.newInstance(tipoServicio, tipoVista, msisdnProvider).getClass();
                intent = new Intent(MainActivity.this, newActivity);
                startActivityForResult(intent, 1);
            } else {
                Class<?> newActivity;
                Intent intent;
                newActivity = DetalleSaldoActivity.crearPantalla(tipoServicio, tipoVista, msisdnProvider).getClass();
                intent = new Intent(MainActivity.this, newActivity);
                startActivityForResult(intent, 1);
            }
            overridePendingTransition(R.anim.slide_out_up_exit, R.anim.slide_in_up_enter);
        }
    }

    /**
     * Only result 100 is handled: full sessions pass the message to resultHandler, lite sessions
     * reload the home in its true variant. onActivityResult applies the same rule when a result
     * intent's requestCode extra is 100.
     */
    @Override
    public void onModoChanged(int result, String message) {
        switch (result) {
            case 100:
                if (homePresenter.getCurrentUser().isSesionFull()) {
                    resultHandler.onModeResult(message);
                } else {
                    showFragment(HomeFragment.newInstance(true));
                }
                break;
        }
    }

    /**
     * When notificationsPresenter.getPhone() is empty, checkRegistrationStatus sends the
     * notification token. When it has text and the "sendTokenToAnalytics" preference in "userinfo"
     * is still true (its default), that preference is set to false with a synchronous commit.
     */
    public void syncTokenToAnalytics() {
        String estadoPermiso = notificationsPresenter.getPhone();

        if (getSharedPreferences("userinfo", MODE_PRIVATE).getBoolean("sendTokenToAnalytics", true) && !estadoPermiso.isEmpty()) {
            getSharedPreferences("userinfo", MODE_PRIVATE).edit().putBoolean("sendTokenToAnalytics", false).commit();
        }

        if (estadoPermiso.isEmpty()) {
            checkRegistrationStatus();
        }
    }

    @Override
    public void showMessage(String messageCode) {
    }

    public void onSurveyRequested() {
        checkSurveyIntercept();
    }

    @Override
    public void onInboxRefreshed(ActualizaBandeja response) {
    }

    @Override
    public void onUserRegistered() {

    }

    @Override
    public void showServiceError() {

    }

    @Override
    public void onInboxUpdated(ActualizaBandeja response) {

    }

    @Override
    public void showPaymentToken(Response response, String mobileNumberSize) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onUserdataError() {
    }

    @Override
    public void onUserdataRefreshed(Userdata userdata) {
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onValidationError() {

    }

    @Override
    public void onUserdataRefreshError() {

    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void showNotificationDetail(BandejaNotificacion response) {

    }

    @Override
    public void showNotificationError(String eventMessage) {
    }

    /**
     * If reading the count throws, the count keeps its previous value.
     */
    @Override
    public void onInboxValidated(ValidaBandeja bandeja) {
        try {
            // A null notifications object throws here and lands in the catch. Only the stored
            // count changes; the bar badge redraws later through updateBadge or badgeReceiver.
            ViewUtils.badgeCount = bandeja.getNotificaciones().getContadorNoLeidas();
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike replaceFragment, this does not add to the back stack. Only HomeFragment gets a tag
     * ("INICIO"), which openBalanceDetail and onActivityResult rely on. A null fragment is
     * ignored.
     */
    @Override
    public void showFragment(Fragment fragment) {
        if (null != fragment) {
            try {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                String nombreFragment = "";
                if (fragment instanceof HomeFragment)
                    nombreFragment = "INICIO";
                // Fragments other than HomeFragment get an empty tag, so findFragmentByTag cannot
                // reach them by name.
                fragmentTransaction.replace(R.id.content, fragment, nombreFragment);
                fragmentTransaction.commit();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Picks the home content in priority order: the intent's "tipo" error when isLoggedIn is true,
     * then the plan view (flag or SECTION_PLAN), then plan change, then a pending screen or
     * position kept in ViewUtils, and finally the plain home. The plan flag and the pending values
     * are cleared when used; showCambioPlan is left as it is.
     */
    public void showInitialSection() {
        String msg = "";
        if (getIntent().hasExtra("hasError")) {
            hasError = getIntent().getBooleanExtra("hasError", false);
            msg = getIntent().getStringExtra("tipo");
        }

        if (shoppingPresenter.isLoggedIn()) {
            // The current intent's "tipo" is used when it has text; otherwise msg, read earlier
            // from the same extra only when "hasError" is present, is passed as it is.
            showErrorFragment(ViewUtils.hasText(getIntent().getStringExtra("tipo")) ? getIntent().getStringExtra("tipo") : msg);
            return;
        }

        if (ViewUtils.showPlanSection || currentSection == Section.SECTION_PLAN) {
            ViewUtils.showPlanSection = false;
            // Removing "sectionValue" stops onStart and onResume from applying the section again.
            getIntent().removeExtra("sectionValue");
            showFragment(HomeFragment.newInstance(1));
            return;
        }

        if (ViewUtils.showCambioPlan) {
            currentSection = Section.CAMBIO_PLAN;
            showFragment(HomeFragment.newInstance(1));
        } else {
            // A pendingPosition of -1 means no pending position.
            if (ViewUtils.pendingScreen == null && ViewUtils.pendingPosition == -1) {
                showFragment(HomeFragment.newInstance());
            } else {
                showFragment(HomeFragment.newInstance(
                        ViewUtils.pendingScreen,
                        ViewUtils.pendingPosition));
                ViewUtils.pendingScreen = null;
                ViewUtils.pendingPosition = -1;
            }
        }
    }

    @Override
    public void showLoadingOverlay() {
        // The overlay and plain loading map to two separate base-class dialogs, so each hide call
        // must match the show that was used.
        showSecondaryProgressDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void hideLoadingOverlay() {
        dismissSecondaryProgressDialog();
    }

    public void setUserToken(String userToken) {
        // The token is passed to the presenter's session update.
        presenter.updateSession(userToken);
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public void setResultHandler(BalanceCallback resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setSecondaryHandler(SecondaryHandler secondaryHandler) {
        this.secondaryHandler = secondaryHandler;
    }

    /**
     * Disabling sets the static navigationEnabled, which makes onNavigationItemSelected reject
     * taps, and also disables the bar view itself.
     */
    @Override
    public void onSoporteToggled(boolean enabled) {
        navigationEnabled = enabled;
        if (binding != null) {
            binding.bottomNavigation.setEnabled(enabled);
        }
    }

    /**
     * Takes the package purchase URL from the postpaid account, else the prepaid one, else a fixed
     * default, and opens it with the shopping parameters appended; open errors are logged. An
     * empty URL opens nothing and instead re-checks the item saved in previousItemId when the
     * purchase tab was tapped, then clears that id.
     */
    public void openPurchaseUrl(int position) {
        String urlCompraPaquete;
        if (homePresenter.getPostpago() != null) {
            urlCompraPaquete = homePresenter.getPostpago().getUrlCompraPaquete();
        } else if (homePresenter.getPrepago() != null) {
            urlCompraPaquete = homePresenter.getPrepago().getUrlCompraPaquete();
        } else {
            urlCompraPaquete = "http://compras.portal.example/wps/portal/rootcompras?cn=3";
        }
        if (!urlCompraPaquete.equalsIgnoreCase("")) {
            try {
                String url = urlCompraPaquete.concat(shoppingPresenter.buildListParams());
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setStartAnimations(this, R.anim.slide_out_up, R.anim.slide_in_up);
                builder.setExitAnimations(this, R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                ViewUtils.openPurchasePage(this, url);
            } catch (Exception site) {
                Log.e("Exception", "Error: ", site);
            }
            return;
        }
        if (ViewUtils.previousItemId != 0) {
            MenuItem home = binding.bottomNavigation.getMenu().findItem(ViewUtils.previousItemId);

            if (home != null)
                home.setChecked(true);

            ViewUtils.previousItemId = 0;
        }
    }

    /**
     * Redraws the bar badge with the given count; after onDestroy has cleared binding nothing
     * happens.
     */
    @Override
    public void updateBadge(int count) {

        if (binding != null) {
            ViewUtils.setBadge(binding.bottomNavigation, count, this);
        }

    }

    /**
     * Only the shared count changes; the badge is redrawn when updateBadge or badgeReceiver runs.
     */
    public void incrementBadge() {
        try {
            ViewUtils.badgeCount++;
        } catch (Exception ignored) {
        }
    }

    /**
     * The count is zeroed and every notification this app has posted is cancelled before the
     * inbox opens with a back-stack entry.
     */
    @Override
    public void openNotifications() {
        ViewUtils.badgeCount = 0;
        ShortcutBadger.removeCount(this);

        NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();

        replaceFragment(BandejaNotificacionesFragment.newInstance(), "BandejaNotificacionesFragment");
    }

    /**
     * Replaces the content with HomeFragment tagged "INICIO" and no back-stack entry; exceptions,
     * such as committing after the state has been saved, are swallowed.
     */
    public void showInicioFragment() {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content, HomeFragment.newInstance(), "INICIO");
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onError(String errorMessage) {
        try {
            // The static defaultSection is set before the new dashboard HomeFragment is created
            // and committed; failures are logged.
            app.dashboard.HomeFragment.defaultSection = (errorMessage);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content, app.dashboard.HomeFragment.newInstance());
            fragmentTransaction.commit();
        } catch (Exception site) {
            Log.e("Exception", "Error: ", site);
        }
    }

    public void showErrorFragment(String error) {
        // Same steps as onError, but an exception from the commit is not caught here.
        app.dashboard.HomeFragment.defaultSection = (error);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, app.dashboard.HomeFragment.newInstance());
        fragmentTransaction.commit();
    }

    /**
     * true finishes the activity; false selects home, which runs onNavigationItemSelected.
     */
    public void exitOrHome(boolean exit) {
        if (exit) {
            finish();
        } else {
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    @Override
    protected void injectDependencies(@NonNull AppComponent appComponent) {
        appComponent.inject(this);

        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);

    }

    /**
     * Maps results from started screens to navigation. The checks run in sequence and several can
     * apply to one result: a requestCode extra of 100 delivers the mode result, a "1003" extra
     * with text opens the Para Ti tab, resultCode 1 to 8 selects a tab or reloads content,
     * ZenroRen authorization results go to the payments fragment, request 1002 opens payments and
     * request 1000 opens a webview in the home.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.getExtras() != null) {
            // 122 is only the default for a missing extra; any value other than 100 skips this
            // block.
            int requestCodeE = data.getIntExtra("requestCode", 122);
            if (requestCodeE == 100) {
                if (homePresenter.getCurrentUser().isSesionFull()) {
                    resultHandler.onModeResult(data.getStringExtra("MODO_RESULTADO"));
                } else {
                    showFragment(HomeFragment.newInstance(true));
                }
            }
        }

        if (data != null && data.getExtras() != null && ViewUtils.hasText(data.getExtras().getString("1003"))) {
            data.removeExtra("1003");
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_for_you);
        }

        // Example: a screen finishing with result code 2 selects the payments item, which runs
        // onNavigationItemSelected and pushes PaymentsFragment.
        switch (resultCode) {
            case 1:
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
                break;
            case 2:
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_mis_consultas_pagos);
                break;
            case 3:
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_purchase);
                break;
            case 4:
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_for_you);
                break;
            case 5:
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_more);
                break;
            case 6:
                // Code 6: lite sessions flag a plan reload and show the home at position 1; full
                // sessions ask secondaryHandler to return to the plan when one is set.
                if (!shoppingPresenter.getUser().isSesionFull()) {
                    ViewUtils.reloadPlan = true;
                    showFragment(HomeFragment.newInstance(1));
                } else {
                    if (secondaryHandler != null) {
                        secondaryHandler.onReturnToPlan();
                    }
                }
                break;
            case 7:
                HomeFragment fragmentHome = HomeFragment.newInstance();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.detach(fragmentHome);
                transaction.attach(fragmentHome);
                transaction.commit();
                break;
            case 8:
                // Code 8 pushes PaymentsFragment under "ConsultasPagosFragment", the tag the
                // ZenroRen block below looks up.
                replaceFragment(PaymentsFragment.newInstance(), "ConsultasPagosFragment");
                break;
        }

        // Se reenvía el resultado al Fragment de Mis Pagos
        if (requestCode == ZenroRen.ZENROREN_AUTHORIZATION) {
            // The lookup uses the tag replaceFragment gave PaymentsFragment; when that fragment is
            // not present nothing is forwarded.
            Fragment consultasPagosFragment = fragmentManager.findFragmentByTag("ConsultasPagosFragment");
            if (consultasPagosFragment != null) {
                consultasPagosFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (requestCode == 1002) {
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_mis_consultas_pagos);
        }

        if (requestCode == 1000 && data != null) {
            // This expects the result intent to carry "transaccionNegocio" and "webViewTitle". The
            // target is found only through the "INICIO" tag that showFragment gives to
            // HomeFragment.
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("INICIO");
            if (homeFragment != null) {
                homeFragment.openJwtWebview(
                        WebviewActivity.Section.fromName(data.getStringExtra("transaccionNegocio")),
                        data.getStringExtra("webViewTitle"));
            }
        }
    }

    /**
     * Logs a back event, then acts on the tab in ViewUtils.currentTab: from HOME the activity
     * finishes. From other tabs, entries on the framework fragment manager's back stack are popped
     * first; otherwise the name of the top support back-stack entry decides: inbox and balance
     * screens return to home with the stack cleared, payments, Para Ti and menu reselect home, and
     * DeleteAccountFragment logs out. With no support entry, id stays 0 and the default back
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        remoteConfig.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build());

        // fromPosition(getPosition()) maps the stored tab back to its TabId by position.
        ViewUtils.TabId lastTab = ViewUtils.TabId.fromPosition(ViewUtils.currentTab.getPosition());
        switch (lastTab) {
            case HOME:
                exitOrHome(true);
                break;
            default:
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    int id = 0;
                    boolean isLogout = false;
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    int backStackEntryCount = supportFragmentManager.getBackStackEntryCount() - 1;
                    if (backStackEntryCount >= 0) {
                        // Names come from the tags replaceFragment passes to addToBackStack; a
                        // name not listed here leaves id at 0 and falls through to the default
                        // back handling.
                        String name = supportFragmentManager.getBackStackEntryAt(backStackEntryCount).getName();
                        if (name.equalsIgnoreCase("SaldosFragment") || name.equalsIgnoreCase("DetalleSaldoActivity") || name.equalsIgnoreCase("ConsultasFragment") || name.equalsIgnoreCase("BandejaNotificacionesFragment")) {
                            id = R.id.navigation_home;
                        } else if (name.equalsIgnoreCase("ConsultasPagosFragment")) {
                            id = R.id.navigation_mis_consultas_pagos;
                        } else if (name.equalsIgnoreCase("ParaTiFragment")) {
                            id = R.id.navigation_for_you;
                        } else if (name.equalsIgnoreCase("MenuFragment")) {
                            id = R.id.navigation_more;
                        } else if (name.equalsIgnoreCase("DeleteAccountFragment")) {
                            id = R.id.navigation_more;
                            isLogout = true;
                        }
                        // setChecked only marks the item, without running
                        // onNavigationItemSelected.
                        MenuItem item = binding.bottomNavigation.getMenu().findItem(id);
                        if (item != null) {
                            item.setChecked(true);
                        }
                    }

                    if (id == R.id.navigation_home) {
                        // Popping everything inclusive before showing HomeFragment leaves home
                        // with no back entries under it.
                        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        showFragment(HomeFragment.newInstance());
                    } else if (id == R.id.navigation_mis_consultas_pagos) {
                        exitOrHome(false);
                    } else if (id == R.id.navigation_for_you) {
                        exitOrHome(false);
                    } else if (id == R.id.navigation_more) {
                        if (isLogout) {
                            if (tabBarHidden) {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                if (logoutListener != null) {
                                    logoutListener.onLogout();
                                }
                            }
                        } else {
                            exitOrHome(false);
                        }
                    } else {
                        super.onBackPressed();
                    }
                }

        }
    }

    /**
     * Order matters: the views are bound first, then the branch, Pririmex, analytics user and SSO
     * token are set from the session, then receivers, presenter views, fragmentManager and the
     * dialog, and only then the full or lite setup flow that uses them. Afterwards a one-time
     * version migration runs, the receiver for the action in registerMiclaroReceiver is
     * registered, the menu is configured and Crashlytics gets a user id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainTabsBinding2.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        // Reset because the static flag can still be false from an earlier instance.
        navigationEnabled = true;
        binding.bottomNavigation.setEnabled(true);
        restoreSucursal();
        initPririmex();
        updateRemoteUser();
        refreshAccessToken();

        // areNotificationsEnabled reads appContext, so this assignment must come before
        // checkNotificationPermission runs inside the setup flows below.
        appContext = this;
        // badgeReceiver is registered every time here, and onDestroy unregisters it.
        ViewUtils.registerReceiverCompat(this, badgeReceiver, new IntentFilter("com.quadevio.miclaro.view.activity.ACTION_ACTUALIZAR_BADGE"));
        shoppingPresenter.setView(this);
        receiptPresenter.setView(this);
        notificationsPresenter.setView(this);
        presenter.setUserdataView(this);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        fragmentManager = getSupportFragmentManager();
        clearBadge = getIntent().getBooleanExtra("clearBadge", false);

        if (clearBadge) {
            ViewUtils.badgeCount = 0;
        }
        binding.bottomNavigation.setEnabled(true);
        if (shoppingPresenter.isSessionFull()) {
            setupFullFlow();
        } else {
            setupLiteFlow();
        }

        // Migration: when the stored value is empty, or compares greater than "6.4.3", the user
        // e-mail in notificationsPresenter is cleared and "6.4.3" is stored. Example: stored
        // "6.5.0" is greater and gets reset, while "6.4.3" or "6.0.0" stays as it is.
        String versionMigracionCodigo = "6.4.3";
        try {
            if (!TextUtils.isEmpty(presenter.getStoredToken())) {
                boolean versionIgualesMigracion = new VersionComparator(presenter.getStoredToken()).isEqualTo(versionMigracionCodigo);
                boolean versionMayoresMigracion = new VersionComparator(presenter.getStoredToken()).isGreaterThan(versionMigracionCodigo);
                if (!versionIgualesMigracion && versionMayoresMigracion) {
                    notificationsPresenter.setUserEmail("");
                    presenter.saveToken(versionMigracionCodigo);
                }
            } else {
                notificationsPresenter.setUserEmail("");
                presenter.saveToken(versionMigracionCodigo);
            }

            // syncTokenToAnalytics shares the migration's try, so an exception in either is logged
            // and the rest of onCreate continues.
            syncTokenToAnalytics();
        } catch (Exception site) {
            Log.e("Exception", "Error: ", site);
        }

        registerMiclaroReceiver();

        // The menu is configured after the setup flows, from session type, client type and the
        // refreshed user's segment, then styled.
        ViewUtils.configureMenu(shoppingPresenter.getUser().isSesionFull(), shoppingPresenter.getClientType(), binding.bottomNavigation, this, presenter.refreshUser().getSegmentoCliente());
        ViewUtils.applyMenuStyle(binding.bottomNavigation);

        String identifier;
        try {
            // The Crashlytics user id is document type and number joined by "-" for full sessions,
            // or the phone number for lite ones; failures are ignored.
            if (shoppingPresenter.getUser().isSesionFull()) {
                identifier = shoppingPresenter.getUser().getTipoDocumento() + "-" + shoppingPresenter.getUser().getNumDocumento();
            } else {
                identifier = shoppingPresenter.getUser().getMsisdn();
            }

            FirebaseCrashlytics.getInstance().setUserId(identifier);
        } catch (Exception ignored) {
        }

        // Bandera global para el webview dinámico
        ViewUtils.webviewDynamic = remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGWEBVIEWDINAMICOACTIVADO);

        // openParaTi is a one-shot request: it is cleared and marked as opened, then the Para Ti
        // tab is selected, which runs the item listener.
        if (ViewUtils.openParaTi) {
            ViewUtils.openParaTi = false;
            ViewUtils.paraTiOpened = true;
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_for_you);
        }

    }

    /**
     * Unregisters both receivers and drops the binding; late badge callbacks check binding for
     * null for this reason.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (miclaroReceiver != null) {
            unregisterReceiver(miclaroReceiver);
        }
        unregisterReceiver(badgeReceiver);
        binding = null;
    }

    /**
     * Storing the new intent first makes onStart, onResume and showInitialSection read its extras
     * (sectionValue, hasError, tipo, prepaidControl) instead of the launch intent's.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Runs on each return to this screen: continues startup after the settings page, logs the home
     * view, clears presenter selections and cached lines, acts on a pending notification, shows
     * the prepaid message, shows a pending advisor dialog once, re-checks the item saved before a
     * purchase visit and applies a pending section request.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (ViewUtils.returningFromSettings) {
            ViewUtils.returningFromSettings = false;
            continueStartup();
        }

        remoteConfig.logScreenView("home");

        if (homePresenter != null) {
            homePresenter.clearSelection();
        }

        if (alertaReciboPresenter != null) {
            alertaReciboPresenter.clear();
        }

        if (presenter != null) {
            presenter.clearCachedLines();
        }

        handlePendingNotifications();
        showPrepaidControlMessage();

        // The flag is cleared before the dialog shows, so the advisor message appears once per
        // request.
        if (ViewUtils.isAdvisorMessagePending()) {
            ViewUtils.setAdvisorMessagePending(false);
            dialog.setContentView(R.layout.mensaje_retiro_pdv_automatico);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            TextView close = dialog.findViewById(R.id.close_button_retiro_pdv);
            close.setOnClickListener(view -> {
                remoteConfig.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("llama_asesor_click")
                        .setElement("listo")
                        .build());
                dialog.dismiss();
            });
        }

        // Coming back from the purchase page leaves the purchase item checked; setChecked restores
        // the earlier item without running onNavigationItemSelected, so no fragment is replaced.
        if (ViewUtils.previousItemId != 0) {
            MenuItem home = binding.bottomNavigation.getMenu().findItem(ViewUtils.previousItemId);

            if (home != null)
                home.setChecked(true);

            ViewUtils.previousItemId = 0;
        }


        // onStart may already have applied and removed this extra; whichever runs first applies it
        // once.
        Section target = (Section) getIntent().getSerializableExtra("sectionValue");
        if (target != null) {
            currentSection = target;

            // Limpiamos el valor del intent
            getIntent().removeExtra("sectionValue");

            shoppingPresenter.showDetail(currentSection);
        }

    }

    /**
     * Applies a "sectionValue" section from the intent through shoppingPresenter.showDetail and
     * removes the extra so onResume does not apply it again.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Section target = (Section) getIntent().getSerializableExtra("sectionValue");
        if (target != null) {
            currentSection = target;

            // Limpiamos el valor del intent
            getIntent().removeExtra("sectionValue");

            shoppingPresenter.showDetail(currentSection);
        }

    }

    /**
     * The code is stored as its decimal string; 5 becomes "5".
     */
    public void saveCode(int code) {
        // Nothing is stored while shoppingPresenter is still null.
        if (shoppingPresenter != null) shoppingPresenter.storeIdxpPortal("" + code);
    }

    /**
     * Shows the "prepaidControl" extra in a long snackbar with centered text when it is present
     * and not empty. The extra stays in the intent, so each call, including the one in onResume,
     * shows it again.
     */
    public void showPrepaidControlMessage() {
        String message = "";
        if (getIntent().hasExtra("prepaidControl")) {
            message = getIntent().getStringExtra("prepaidControl");
        }
        if (!message.equalsIgnoreCase("")) {
            Snackbar snack = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            TextView textView = snack.getView().findViewById(R.id.snackbar_text);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            snack.show();
        }
    }

    /**
     * Runs the notification settings prompt once when ViewUtils requests it, then clears that
     * request.
     */
    public void checkOnboardingAndSurvey() {
        if (ViewUtils.shouldPromptNotifications()) {
            promptNotificationSettings();
            ViewUtils.setPromptNotifications(false);
        }
    }

    /**
     * Two specific device model strings get a dialog whose "Habilitar" opens the app's
     * notification settings, passing the package and uid under both the legacy and the
     * android.provider extra names. Other devices walk ViewUtils.notificationSettingsIntents and
     * stop at the first that resolves; only when Build.MANUFACTURER matches the vendor string in
     * the check does a similar dialog launch that intent. Dialogs show only when
     * hasNotifications() is false, and "Cerrar" with the box checked records the choice like
     * "Habilitar".
     */
    public void promptNotificationSettings() {
        if (ViewUtils.getDeviceModel().equalsIgnoreCase("samsung SM-N9600")
                || ViewUtils.getDeviceModel().equalsIgnoreCase("samsung SM-G9600")) {
            if (!notificationsPresenter.hasNotifications()) {
                View checkBoxView = getLayoutInflater().inflate(R.layout.notification_checkbox, null);
                CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                        .setTitle("Habilitar Notificaciones")
                        .setPositiveButton("Habilitar", (dialogInterface, j) -> {
                            notificationsPresenter.setRecordEnabled(true);
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                            try {
                                startActivity(intent);
                            } catch (Exception exception) {
                            }
                        })
                        .setNegativeButton("Cerrar", (dialogInterface, j) -> {
                            if (checkBox.isChecked()) notificationsPresenter.setRecordEnabled(true);
                        }).setView(checkBoxView);
                alertDialog.create().show();
            }
        } else {
            for (Intent intent : ViewUtils.notificationSettingsIntents) {
                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                        if (!notificationsPresenter.hasNotifications()) {
                            View checkBoxView = getLayoutInflater().inflate(R.layout.notification_checkbox, null);
                            CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                                    .setTitle("Habilitar Notificaciones")
                                    .setPositiveButton("Habilitar", (dialogInterface, j) -> {
                                        notificationsPresenter.setRecordEnabled(true);
                                        try {
                                            startActivity(intent);
                                        } catch (Exception site) {
                                            Log.e("Exception", "Error: ", site);
                                        }
                                    })
                                    .setNegativeButton("Cerrar", (dialogInterface, j) -> {
                                        if (checkBox.isChecked()) notificationsPresenter.setRecordEnabled(true);
                                    }).setView(checkBoxView);
                            alertDialog.create().show();
                        }
                        break;
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Refreshes the notification token and sends it through paymentService; on error the user
     * e-mail in notificationsPresenter is cleared.
     */
    public void requestTokenAction(String action) {
        refreshFirebaseToken();
        paymentService.sendNotificationToken(new LogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(ServiceError defaultError) {
                notificationsPresenter.setUserEmail("");
            }
        });
    }

    /**
     * Checks three presenter values in order, each against 1: page number gives "actualizar",
     * notifications count gives "migrar", unread count gives "portar", and otherwise "registrar".
     * Example: page number 2 and notifications count 1 give "migrar".
     */
    public void checkRegistrationStatus() {
        if (notificationsPresenter.getPageNumber() == 1) {
            requestTokenAction("actualizar");
        } else {
            if (notificationsPresenter.getNotificationsCount() == 1) {
                requestTokenAction("migrar");
            } else {
                if (notificationsPresenter.getUnreadCount() == 1) {
                    requestTokenAction("portar");
                } else {
                    requestTokenAction("registrar");
                }
            }
        }
    }

    @Override
    public void checkOnboarding() {
        showOnboardingIfNeeded();
    }

    public void onReceiptsLoaded(List receiptMessage) {
    }

    public void hideBottomNavigation() {
        // GONE removes the bar from the layout; tabBarHidden then changes the delete-account back
        // path.
        binding.bottomNavigation.setVisibility(View.GONE);
        tabBarHidden = true;
    }

    /**
     * Unlike showFragment, this adds a back-stack entry named after the tag, which onBackPressed
     * reads to choose the tab; the tag also lets findFragmentByTag find the fragment later. Null
     * fragments are ignored and commit errors swallowed.
     */
    public void replaceFragment(Fragment fragment, String nombreFragment) {
        if (null != fragment) {
            try {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content, fragment, nombreFragment);
                fragmentTransaction.addToBackStack(nombreFragment);
                fragmentTransaction.commit();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void navigateTo(Fragment fragment) {
        // Goes through showFragment, so no back-stack entry is added.
        showFragment(fragment);
    }

    @Override
    public void navigateTo(int position) {
        // Both position-based routes open the shop with the given position.
        openShop(position);
    }

    @Override
    public void navigateToSection(int position) {
        openShop(position);
    }

    @Override
    public void openRechargePortal(String url) {
        openWebUrl(url);
    }

    @Override
    public void openConsumptionDetail(UsageCategory category, String title, boolean unlimited, MsisdnProvider msisdnProvider) {
        openUsageDetail(category, title, unlimited, msisdnProvider);
    }

    @Override
    public void hideDialog() {
        hideLoadingOverlay();
    }

    @Override
    public void openPendingScreen() {
        // Selecting the payments item runs onNavigationItemSelected, which records the PAGOS tab
        // and pushes PaymentsFragment.
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_mis_consultas_pagos);
    }

    @Override
    public void onBalanceLoaded() {
        prepareNavigation();
    }

    @Override
    public void refreshSelection() {
        // Reloads the home tagged "INICIO" without a back-stack entry; onErrorRetry does the same.
        showInicioFragment();
    }

    @Override
    public void onBadgeCountChanged(int count) {
        updateBadge(count);
    }

    @Override
    public void onErrorBack() {
        // Goes through onBackPressed, so the same tab-based back handling applies and a back event
        // is logged.
        goBack();
    }

    @Override
    public void onErrorRetry() {
        showInicioFragment();
    }

    @Override
    public void showNotifications(List notifications) {
    }

    @Override
    public void onInboxUpdateError() {
    }

    @Override
    public void onRegisterError() {
    }

    @Override
    public void release() {
    }
}
