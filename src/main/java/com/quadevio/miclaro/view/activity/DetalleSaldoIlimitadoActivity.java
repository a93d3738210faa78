/*
 * Shows the detail screen for a line's unlimited balance, mainly for the internet and the combined
 * calls-and-SMS categories, using static values that newInstance stores before the activity
 * starts. onCreate inflates the binding and binds the views, then setupHeader and
 * setupDetailSection fill the header, the balance lists, the speed bar, the tariff and
 * international blocks, and the postpaid-only cards that remote configuration controls. The gigas
 * consumption panel loads asynchronously: showConsumoGigas or onRetryClick call
 * presenter.selectSucursal, and the presenter answers through showGigas or showGigasError.
 * onBackPressed closes an open sub-panel before it leaves the screen, and onActivityResult passes
 * most child results on to this screen's caller. Static ViewUtils state (selected branch,
 * pending-open flags, previous menu item) links this screen to others.
 */
package com.quadevio.miclaro.view.activity;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.ButtonImagePanelBinding;
import app.binding.MainBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.endpoints.ApiEndpoints;
import app.banner.LoginPromptDialog;
import app.presenter.MainPresenter;
import app.ui.adapter.BalanceItemAdapter;
import app.ui.adapter.BalanceSectionAdapter;
import app.ui.adapter.DataUsageAdapter;

import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.UsageCategory;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import provider.MsisdnProvider;

import java.util.List;

import view.GigasView;

public class DetalleSaldoIlimitadoActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener, GigasView, BalanceItemAdapter.DetailCallback {
    /**
     * Static, so every instance shares it and the last newInstance call wins. It picks the branch
     * in setupDetailSection, the coverage text, the analytics event name and the screen view
     * logged in onResume.
     */
    static UsageCategory category;
    /**
     * Static. showLoginDialog creates and shows a dialog only while this is null, and nothing in
     * this class sets it back to null.
     */
    public static LoginPromptDialog loginDialog;
    /**
     * Static. Only the consumption-mode button reads it, and only for full-session users.
     */
    private static MsisdnProvider msisdnProvider;
    /**
     * Static title written into titleLabel by setupHeader.
     */
    private static String title;
    /**
     * Set to this in onCreate. The web views and the consumption-mode transition use it as their
     * context.
     */
    Activity hostActivity;
    MainBinding binding;
    BottomNavigationView bottomNavigation;
    TextView titleLabel;
    TextView statusLabel;
    TextView valueText;
    TextView degradationText;
    FrameLayout headerFrame;
    RecyclerView detailRecycler;
    ImageView iconView;
    LinearLayout headerLayout;
    ProgressBar progressBar;
    MainPresenter presenter;
    LinearLayout limitContainer;
    TextView consumedText;
    Button upgradeButton;
    ImageView upgradeIcon;
    LinearLayout statusContainer;
    /**
     * Passed to bottom-menu handling and returned with result code 6 when the coverage dialog's
     * buy button is pressed.
     */
    Intent resultIntent = new Intent();
    /**
     * Set to INTERNET or VOZ by the matching branch of setupDetailSection.
     */
    String lineType = "";
    /**
     * Holds an empty Usuario until setupHeader replaces it with presenter data. Session and
     * segment checks made before that point read the default object.
     */
    Usuario usuario = new Usuario();
    MainPresenter mainPresenter;
    FirebaseManager firebaseManager;
    /**
     * Created in onCreate after setupDetailSection, and reused by showPurchaseDialog for its
     * wifi/no-connection message.
     */
    Dialog alertDialog;
    /**
     * Both of these are created in setupHeader, so showCoverageDialog and showDetailModal depend
     * on setupHeader having run.
     */
    Dialog coverageDialog;
    Dialog billingDialog;
    boolean firstLoad = true;
    /**
     * Replaces the shared dialog's content every time it is called. An exception anywhere, for
     * example a null dialog or a missing view, is caught and nothing is shown.
     */
    private void showPurchaseDialog() {
        try {
            alertDialog.setContentView(R.layout.wifi_opciones_layout);
            alertDialog.setCancelable(false);
            ImageView imageView=alertDialog.findViewById(R.id.imaclose);
            imageView.setOnClickListener(v -> {
                // previousItemId holds the bottom-menu item to check again when the purchase is
                // dropped; 0 means there is nothing to restore. It is reset after use so the
                // restore happens only once.
                if (ViewUtils.previousItemId!=0) {
                    bottomNavigation.getMenu().findItem(ViewUtils.previousItemId).setChecked(true);
                    ViewUtils.previousItemId=0;
                }
                alertDialog.dismiss();
            });
            TextView textView=alertDialog.findViewById(R.id.txmsgop);
            // Fills the resource's format placeholder with the fixed phrase "una compra".
            textView.setText(String.format(getResources().getString(R.string.msg_acceso_internet_un), "una compra"));
            // A transparent window background lets the layout's own shape show through without the
            // default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }catch (Exception e){}
    }
    /**
     * Retry action of the consumption panel's error view. It puts the panel back into its loading
     * state before requesting the data again. It returns at once when the binding has been cleared
     * by onDestroy.
     */
    private void onRetryClick() {
        if (binding == null) return;
        binding.consumoGigas.loadingLayout.setVisibility(View.VISIBLE);
        binding.consumoGigas.contentLayout.setVisibility(View.GONE);
        binding.consumoGigas.errorPanel.contentLayout.setVisibility(View.GONE);
        // Selecting the branch again repeats the load. The loading view stays visible until
        // showGigas or showGigasError changes it.
        presenter.selectSucursal(ViewUtils.selectedSucursal);
        // Full-session users also get a profile number and line type: the number is the branch
        // index plus one, so index 0 is logged as "1". Both fields are empty when no branch is
        // selected.
        if (usuario.isSesionFull()) {
            firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_click")
                    .setElement("volver a intentar")
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        } else {
            firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_click")
                    .setElement("volver a intentar")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        }
    }
    /**
     * Must run after setContentView, because findViewById searches the inflated layout. Some views
     * come straight from binding fields and others are looked up by id.
     */
    private void bindViews() {
        bottomNavigation = binding.bottomNavigation;
        titleLabel = findViewById(R.id.text);
        statusLabel = findViewById(R.id.txtChoclo);
        valueText = findViewById(R.id.txtDescChoclo);
        degradationText = findViewById(R.id.txtMensaje);
        headerFrame = binding.frameContainer;
        detailRecycler = findViewById(R.id.saldoRecyclerView);
        iconView = findViewById(R.id.imageView2);
        progressBar = binding.progressBar;
        limitContainer = findViewById(R.id.llLimit);
        consumedText = findViewById(R.id.txtLimit);
        upgradeButton = findViewById(R.id.btnAddSpeed);
        upgradeIcon = findViewById(R.id.imgdegrade);
        statusContainer = findViewById(R.id.llDegradacion);
    }
    // Stores the values shown by the next instance of this screen
    public static DetalleSaldoIlimitadoActivity newInstance(UsageCategory cat, String mainTitle, MsisdnProvider provider) {
        // Only these static assignments reach the activity that Android actually creates. The
        // object returned below is a plain constructor call, not a started screen.
        category = cat;
        title = mainTitle;
        msisdnProvider = provider;
        return new DetalleSaldoIlimitadoActivity();
    }
    /**
     * The event name follows the category: VOZ and MINYSMS log detalle_llamadas_click, SMS logs
     * detalle_sms_click, and INTERNET or any other value logs detalle_megas_click. Full sessions
     * add the selected branch profile; other sessions add only the lower-cased client type.
     */
    private void trackDetailClick(String elementName) {
        String eventName = category == UsageCategory.VOZ ? "detalle_llamadas_click" : category == UsageCategory.SMS ? "detalle_sms_click" : category == UsageCategory.INTERNET ? "detalle_megas_click" : category == UsageCategory.MINYSMS ? "detalle_llamadas_click" : "detalle_megas_click";
        if (mainPresenter.refreshUser().isSesionFull()) {
            firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName(eventName)
                    .setElement(elementName)
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .build());
        } else {
            firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName(eventName)
                    .setElement(elementName)
                    .setProfileLineType(mainPresenter.refreshUser().getTipoCliente().toLowerCase())
                    .build());
        }
    }
    /**
     * Logged from showGigasError. It uses the same profile fields as onRetryClick, plus the shared
     * ViewUtils.errorDetail text.
     */
    private void trackConsumoGigasError() {
        if (usuario.isSesionFull()) {
            firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_consumo_gigas")
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        } else {
            firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_consumo_gigas")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        }
    }
    /**
     * Called only from the MINYSMS branch of setupDetailSection. The card appears only when the
     * segment has configuration and the postpaid call-register entry isn't flagged hidden. The
     * option titles and listeners are bound inside the card's click handler, so they are rebuilt
     * each time the card is opened.
     */
    private void setupCallRegisterSection() {
        if (binding == null) return;
        if (ViewUtils.isNotEmpty(ViewUtils.getOsiptelConfig(usuario.getSegmentoCliente(), firebaseManager))) {
            ClaroWebOsiptel web = ViewUtils.getClaroWebOsiptel(usuario.getSegmentoCliente(), firebaseManager);
            // The card stays hidden when the web configuration or its postpaid part is null, or
            // when the entry is marked hidden.
            boolean hide = web == null || web.getPostpago() == null || web.getPostpago().getCallRegister().isIs_hidden();
            if (!hide) {
                binding.callRegisterCard.setVisibility(View.VISIBLE);
                binding.callRegisterTitle.setText(web.getPostpago().getCallRegister().getCard_title());
                binding.callRegisterCard.setOnClickListener(v -> {
                    firebaseManager.logScreenView("eleccion de registro de llamadas");
                    trackDetailClick("registro de llamadas");
                    // Swaps the main detail view for the call-register panel; onBackPressed
                    // reverses the swap.
                    binding.callRegisterLayout.setVisibility(View.VISIBLE);
                    binding.detailLayout.setVisibility(View.GONE);
                    // The first option needs a non-empty options list and a non-empty title. Its
                    // button gets a listener only when the option also has a URL; without one the
                    // button stays inert.
                    if (!web.getPostpago().getCallRegister().getOptions().isEmpty() && ViewUtils.isNotEmpty(web.getPostpago().getCallRegister().getOptions().get(0).getTitle())) {
                        binding.firstOptionTitle.setText(web.getPostpago().getCallRegister().getOptions().get(0).getTitle());
                        if (ViewUtils.isNotEmpty(web.getPostpago().getCallRegister().getOptions().get(0).getUrl())) {
                            binding.firstOptionButton.setOnClickListener(view -> {
                                // A user without a full session gets the login prompt instead of
                                // the web page.
                                if (!usuario.isSesionFull()) {
                                    showLoginDialog();
                                    return;
                                }
                                // Builds a pipe-separated list of key,value pairs (user, channel,
                                // document, web option 2, product, formatted branch number and an
                                // empty coId) and encrypts it with the remote-config key and salt.
                                // It needs a selected branch.
                                String paramWeb = ViewUtils.encrypt("userId," + usuario.getEmail() + "|canal,1|tipoDocumento," + usuario.getTipoDocumento() + "|numeroDocumento," + usuario.getNumDocumento() + "|opcionWeb,2|tipoProducto,1|msisdn," + ViewUtils.formatNumber(ViewUtils.selectedSucursal.getNumero()) + "|coId,", firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY), firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));
                                String key = presenter.getCredentials().getShoppingPortalKey();
                                // This URL is built from the fixed-line additional-services
                                // address. It only feeds the transaction record below, while the
                                // page that opens uses the option's own URL. Newlines are stripped
                                // from the result.
                                String recordedUrl = web.getFija().getAditionalServices().getUrl().concat(paramWeb).replaceAll("\\n", "");
                                try {
                                    // The DES-encrypted URL goes into the transaction request. The
                                    // web view then opens the option URL with the parameter
                                    // appended. If either step throws, the error is printed and no
                                    // page opens.
                                    String encUrl = presenter.encryptDes(recordedUrl, key);
                                    presenter.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(), "", "", "", "", "", "", "1", "Detalle de llamadas", "", "", encUrl, false, "", "", "");
                                    ViewUtils.openWebView(hostActivity, web.getPostpago().getCallRegister().getOptions().get(0).getUrl().concat(paramWeb), "Detalle de llamadas", "", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                    // The second option is read only when there are at least two options and it
                    // has a title and a URL.
                    if (web.getPostpago().getCallRegister().getOptions().size() > 1 && ViewUtils.isNotEmpty(web.getPostpago().getCallRegister().getOptions().get(1).getTitle())) {
                        binding.secondOptionTitle.setText(web.getPostpago().getCallRegister().getOptions().get(1).getTitle());
                        if (ViewUtils.isNotEmpty(web.getPostpago().getCallRegister().getOptions().get(1).getUrl())) {
                            binding.secondOptionButton.setOnClickListener(view -> {
                                if (!usuario.isSesionFull()) {
                                    showLoginDialog();
                                    return;
                                }
                                // Opens the confirmation modal with the option's modal_info texts.
                                // The URL is opened only after the user presses continue in
                                // showDetailModal.
                                showDetailModal(web.getPostpago().getCallRegister().getOptions().get(1).getUrl(), web.getPostpago().getCallRegister().getOptions().get(1).getModal_info().getTitle(), web.getPostpago().getCallRegister().getOptions().get(1).getModal_info().getBody(), web.getPostpago().getCallRegister().getOptions().get(1).getModal_info().getButton_title());
                            });
                        }
                    }
                    // The panel's back button goes through onBackPressed, which hides the panel
                    // and shows the detail view again instead of leaving the screen.
                    binding.callRegisterBackButton.setOnClickListener(view -> onBackPressed());
                });
            }
        }
    }
    /**
     * Passes a fixed message and the lite web login type to the dialog. It is non-cancelable, so
     * the user has to act on it.
     */
    private void showLoginDialog() {
        getSupportFragmentManager().beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putBoolean("withCallbacks", false);
        arguments.putString("section", "");
        arguments.putString("message", getResources().getString(R.string.instalar_app_no_cliente));
        arguments.putString("loginType", LoginActivity.LoginType.LOGIN_WEB_LITE.getName());
        if (loginDialog == null) {
            loginDialog = LoginPromptDialog.newInstance();
            loginDialog.setArguments(arguments);
            loginDialog.setCancelable(false);
            loginDialog.show(getSupportFragmentManager(), "slideshow");
        }
    }
    /**
     * Fills the consumption panel's error view (body, title and image) from the ErrorService
     * stored on the user returned by refreshUser.
     */
    private void showServiceError() {
        if (binding == null) return;
        ErrorService err = presenter.refreshUser().getErrorService();
        ButtonImagePanelBinding errorPanel = binding.consumoGigas.errorPanel;
        ViewUtils.showErrorService(this, err, errorPanel.bodyText, errorPanel.titleText, errorPanel.imageView);
    }
    /**
     * Opened from the consumption card or a pending-open flag. The branch request is made after
     * the loading state is shown, so a fast reply cannot be hidden again by this method.
     */
    private void showConsumoGigas() {
        if (binding == null) return;
        binding.consumoGigas.containerLayout.setVisibility(View.VISIBLE);
        binding.consumoGigas.contentLayout.setVisibility(View.GONE);
        binding.consumoGigas.loadingLayout.setVisibility(View.VISIBLE);
        // The consumption panel replaces detailLayout, and onBackPressed restores it. The loading
        // view stays up until showGigas or showGigasError hides it.
        binding.detailLayout.setVisibility(View.GONE);
        presenter.selectSucursal(ViewUtils.selectedSucursal);
        firebaseManager.logScreenView("historia de consumo de gigas");
    }
    /**
     * Called only for non-prepaid users. The history block shows when configuration exists and
     * isn't hidden. The purchases card is hidden or filled with text, while its click listener is
     * set in setupHeader. The consumption card shows only in the INTERNET category.
     */
    private void setupConsumptionHistory() {
        if (binding == null) return;
        if (ViewUtils.isNotEmpty(ViewUtils.getOsiptelConfig(usuario.getSegmentoCliente(), firebaseManager))) {
            ClaroWebOsiptel web = ViewUtils.getClaroWebOsiptel(usuario.getSegmentoCliente(), firebaseManager);
            boolean hide = web == null || web.getPostpago() == null || web.getPostpago().getConsumptionHistory() == null || web.getPostpago().getConsumptionHistory().isIs_hidden();
            if (!hide) {
                binding.consumptionHistoryLayout.setVisibility(View.VISIBLE);
                binding.consumptionHistoryTitle.setText(web.getPostpago().getConsumptionHistory().getTitle());
                if (web.getPostpago().getConsumptionHistory().getPurchasesCard().isIs_hidden()) {
                    binding.purchasesCard.setVisibility(View.GONE);
                } else {
                    binding.purchasesTitle.setText(web.getPostpago().getConsumptionHistory().getPurchasesCard().getCard_title());
                    binding.purchasesDescription.setText(web.getPostpago().getConsumptionHistory().getPurchasesCard().getCard_description());
                }
                // The consumption panel's back and retry listeners are wired only here. Outside
                // the INTERNET category the panel cannot be opened, so they aren't needed.
                if (category == UsageCategory.INTERNET && !web.getPostpago().getConsumptionHistory().getConsumptionCard().isIs_hidden()) {
                    binding.consumptionCard.setVisibility(View.VISIBLE);
                    binding.consumptionTitle.setText(web.getPostpago().getConsumptionHistory().getConsumptionCard().getCard_title());
                    binding.consumptionDescription.setText(web.getPostpago().getConsumptionHistory().getConsumptionCard().getCard_description());
                    binding.consumptionCard.setOnClickListener(view -> {
                        trackDetailClick("consumo de gigas");
                        showConsumoGigas();
                    });
                    binding.consumoGigas.backButton.setOnClickListener(view -> onBackPressed());
                    binding.consumoGigas.errorPanel.actionButton.setOnClickListener(view -> onRetryClick());
                }
            }
        }
    }
    // Opens the section that was requested before this screen was shown
    private void handlePendingClicks() {
        if (binding == null) return;
        // The flags are checked in a fixed order (consumption, purchases, call register) and at
        // most one is handled per call. Each flag is cleared after its click so the section does
        // not open again on a later call. performClick does nothing if the card never got a
        // listener.
        if (ViewUtils.openConsumoGigas) {
            binding.consumptionCard.performClick();
            ViewUtils.openConsumoGigas = false;
        } else if (ViewUtils.openHistorialCompras) {
            binding.purchasesCard.performClick();
            ViewUtils.openHistorialCompras = false;
        } else if (ViewUtils.openRegistroLlamadas) {
            binding.callRegisterCard.performClick();
            ViewUtils.openRegistroLlamadas = false;
        }
    }
    /**
     * Only anonymous users with the wifi popup flag can see the dialog. With the flag on, wifi or
     * no connection shows the dialog, mobile data goes to the store, and any other connection
     * value does nothing. A full session always goes straight to buyPackage.
     */
    public void handleBuyClick(int flag) {
        if (mainPresenter == null) return;
        boolean isAnonymous = !mainPresenter.hasFullSession();
        boolean popup = false;
        if (isAnonymous) {
            // The prepaid or postpaid source is chosen by a case-insensitive match on "prepago". A
            // missing object counts as flag off.
            if (mainPresenter.getTipoCliente4().equalsIgnoreCase("prepago")) {
                popup = mainPresenter.getPrepago() != null && mainPresenter.getPrepago().isFlagPopUpWifi();
            } else {
                popup = mainPresenter.getPostPago() != null && mainPresenter.getPostPago().isFlagPopUpWifi();
            }
        }
        if (popup) {
            int wifi = ViewUtils.getConnectionType(this);
            if (wifi == ViewUtils.connectionWifi) {
                showPurchaseDialog();
            } else if (wifi == ViewUtils.connectionMobile) {
                buyPackage(flag);
            } else if (wifi == ViewUtils.connectionNone) {
                showPurchaseDialog();
            }
        } else {
            buyPackage(flag);
        }
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Menu navigation is handled by the shared ViewUtils helper, which receives resultIntent
        // and the current user.
        return ViewUtils.onMenuItemSelected(menuItem, resultIntent, presenter.refreshUser(), DetalleSaldoIlimitadoActivity.this);
    }
    public void setupBackButton() {
        if (binding == null) return;
        binding.backButton.setOnClickListener(view -> {
            DetalleSaldoIlimitadoActivity.this.onBackPressed();
        });
    }
    /**
     * Chooses prepaid or postpaid balance lists from the user's client type. Only postpaid users
     * pass a package list to the adapters. The category then decides which header, progress and
     * section views are filled. It returns early if either presenter or binding is missing.
     */
    public void setupDetailSection() {
        if (mainPresenter == null) return;
        if (binding == null) return;
        Usuario user = mainPresenter.refreshUser();
        PostPago post = mainPresenter.getPostPago();
        Prepago pre = mainPresenter.getPrepago();
        PostPago.ListaDetalleSaldos list = null;
        List<PostPago.DetallePaquetes> packages = null;
        if (user.getTipoCliente().equalsIgnoreCase("PREPAGO")) {
            list = pre.getConsumosPrepago().getListaDetalleSaldos();
        } else {
            list = post.getConsumosPostpago().getListaDetalleSaldos();
            packages = post.getDetallePaquetes();
        }
        // Without balance data no lists are built, but pending-open requests are still honoured.
        if (list == null) {
            handlePendingClicks();
            return;
        }
        detailRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailRecycler.setHasFixedSize(true);
        // A missing section becomes null. The adapter receives all four sections plus the category
        // and client type and decides what to render.
        BalanceSectionAdapter adapter = new BalanceSectionAdapter(list.getDetalleMegas() != null ? list.getDetalleMegas().getSeccionDetalleSaldo() : null, list.getDetalleMinutos() != null ? list.getDetalleMinutos().getSeccionDetalleSaldo() : null, list.getDetalleSms() != null ? list.getDetalleSms().getSeccionDetalleSaldo() : null, list.getDetalleMinYSMS() != null ? list.getDetalleMinYSMS().getSeccionDetalleSaldo() : null, category, user.getTipoCliente(), packages);
        adapter.setContext(this);
        adapter.setListener(this);
        detailRecycler.setAdapter(adapter);
        // Green is the default background. The MINYSMS branch replaces it with turquoise, although
        // that branch hides the progress bar.
        Drawable backDrawable = ViewUtils.getDrawable(this, R.drawable.fondo_verde);
        if (category == UsageCategory.INTERNET) {
            firebaseManager.logScreenView("detalle gigas");
            iconView.setImageDrawable(ViewUtils.getDrawable(this, R.drawable.ic_detalle_internet_verde));
            titleLabel.setTextColor(ViewUtils.getColor(this, R.color.verde));
            statusLabel.setText("Te quedan");
            valueText.setText(post.getConsumosPostpago().getDegradacion().getDisponible() + " " + post.getConsumosPostpago().getDegradacion().getUnidad() + " en alta velocidad");
            ViewUtils.setText(degradationText, post.getConsumosPostpago().getDegradacion().getMensaje());
            backDrawable = ViewUtils.getDrawable(this, R.drawable.fondo_verde);
            lineType = "INTERNET";
            // Only prepaid lines without a tariff error get this block. The first text is used as
            // the title and the second, when present, as the description.
            if (user.getTipoCliente().equalsIgnoreCase("PREPAGO") && !pre.getDetalleTarifaLinea().getFlagError() && !pre.getDetalleTarifaLinea().getTextos().isEmpty()) {
                // The remote feature "detalle_gigas" decides the visibility of both the tariff
                // block and its divider.
                binding.tarifaLayout.setVisibility(ViewUtils.getFeatureVisibility("detalle_gigas", firebaseManager));
                binding.tarifaDivider.setVisibility(ViewUtils.getFeatureVisibility("detalle_gigas", firebaseManager));
                binding.tarifaTitle.setText(pre.getDetalleTarifaLinea().getTextos().get(0));
                if (pre.getDetalleTarifaLinea().getTextos().size() > 1) {
                    ViewUtils.setText(binding.tarifaDescription, pre.getDetalleTarifaLinea().getTextos().get(1));
                }
            }
            // The international list is built only when the megas detail has a non-empty
            // international section. Otherwise the whole international layout is hidden.
            if (list.getDetalleMegas() != null && list.getDetalleMegas().getSeccionInternacional() != null && !list.getDetalleMegas().getSeccionInternacional().isEmpty()) {
                binding.internacionalRecycler.setLayoutManager(new LinearLayoutManager(this));
                binding.internacionalRecycler.setHasFixedSize(true);
                BalanceSectionAdapter adapterInternacional = new BalanceSectionAdapter(list.getDetalleMegas() != null ? list.getDetalleMegas().getSeccionInternacional() : null, list.getDetalleMegas() != null ? list.getDetalleMegas().getSeccionInternacional() : null, list.getDetalleMegas() != null ? list.getDetalleMegas().getSeccionInternacional() : null, list.getDetalleMegas() != null ? list.getDetalleMegas().getSeccionInternacional() : null, category, user.getTipoCliente(), packages);
                adapterInternacional.setContext(this);
                adapterInternacional.setListener(this);
                binding.internacionalRecycler.setAdapter(adapterInternacional);
            } else {
                binding.internacionalLayout.setVisibility(View.GONE);
            }
            binding.secondaryLayout.setVisibility(View.GONE);
            float percent = 0;
            // The bar fills only when the degradation data has the experience flag set. Otherwise
            // percent stays 0 and the bar animates to empty.
            if (post.getConsumosPostpago() != null && post.getConsumosPostpago().getDegradacion() != null && post.getConsumosPostpago().getDegradacion().isFlagExperiencia()) {
                percent = (float) post.getConsumosPostpago().getDegradacion().getPorcentajeDisponible();
                // Both "D" and "PD" get the icon and the click listener. Only "D" also shows the
                // consumed amount and makes the upgrade button visible, so under "PD" the listener
                // is set on a button this code doesn't reveal.
                if (post.getConsumosPostpago().getDegradacion().getEstadoDegrada().equals("D") || post.getConsumosPostpago().getDegradacion().getEstadoDegrada().equals("PD")) {
                    if (post.getConsumosPostpago().getDegradacion().getEstadoDegrada().equals("D")) {
                        limitContainer.setVisibility(View.VISIBLE);
                        consumedText.setText(post.getConsumosPostpago().getDegradacion().getConsumido() + " " + post.getConsumosPostpago().getDegradacion().getUnidad());
                        upgradeButton.setVisibility(View.VISIBLE);
                    }
                    upgradeIcon.setImageDrawable(ViewUtils.getDrawable(this, R.drawable.ic_celular_lineas_adicionales));
                    // The debounced listener ignores quick repeat taps. The click is logged and
                    // then goes through handleBuyClick so that anonymous users can get the
                    // connection dialog.
                    upgradeButton.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSafeClick(View clickView) {
                            DetalleSaldoIlimitadoActivity.this.trackDetailClick("compra mas velocidad");
                            handleBuyClick(1);
                        }
                    });
                }
            }
            // Any non-zero percentage below 1 is still shown as 1
            float target = percent == 0 ? 0 : percent < 1 ? 1 : (int) percent;
            // The cast truncates the decimals: 37.8 becomes 37, 0.4 becomes 1 and 0 stays 0. The
            // bar animates from 0 to that value over 400 ms, and the maximum of 100 makes the
            // value a percentage of the bar.
            ProgressAnimation progressAnimation = new ProgressAnimation(progressBar, 0, target);
            progressAnimation.setDuration(400);
            progressBar.startAnimation(progressAnimation);
            progressBar.setMax(100);
            progressBar.setProgressDrawable(backDrawable);
        } else if (category == UsageCategory.MINYSMS) {
            // The unlimited calls-and-SMS view shows fixed text and hides the status container and
            // the progress bar, since there is no remaining amount to show.
            firebaseManager.logScreenView("llamadas y sms");
            iconView.setImageDrawable(ViewUtils.getDrawable(this, R.drawable.ic_detalle_voz));
            titleLabel.setTextColor(ViewUtils.getColor(this, R.color.turquesa));
            statusLabel.setText("Tienes");
            valueText.setText("Llamadas y SMS ilimitados");
            statusContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            backDrawable = ViewUtils.getDrawable(this, R.drawable.fondo_turquesa);
            lineType = "VOZ";
            if (list.getDetalleMinYSMS().getSeccionInternacional() != null && !list.getDetalleMinYSMS().getSeccionInternacional().isEmpty()) {
                binding.internacionalRecycler.setLayoutManager(new LinearLayoutManager(this));
                binding.internacionalRecycler.setHasFixedSize(true);
                BalanceSectionAdapter adapterInternacional = new BalanceSectionAdapter(list.getDetalleMinYSMS() != null ? list.getDetalleMinYSMS().getSeccionInternacional() : null, list.getDetalleMinYSMS() != null ? list.getDetalleMinYSMS().getSeccionInternacional() : null, list.getDetalleMinYSMS() != null ? list.getDetalleMinYSMS().getSeccionInternacional() : null, list.getDetalleMinYSMS() != null ? list.getDetalleMinYSMS().getSeccionInternacional() : null, category, user.getTipoCliente(), packages);
                adapterInternacional.setContext(this);
                adapterInternacional.setListener(this);
                binding.internacionalRecycler.setAdapter(adapterInternacional);
            } else {
                binding.internacionalLayout.setVisibility(View.GONE);
            }
            binding.secondaryLayout.setVisibility(View.GONE);
            // Only this category can show the call-register card.
            setupCallRegisterSection();
        }
        // Prepaid users never see the consumption-history block.
        if (!user.getTipoCliente().equalsIgnoreCase("prepago")) {
            setupConsumptionHistory();
        }
        // Runs last so that every card listener is already set when a pending flag triggers
        // performClick.
        handlePendingClicks();
    }
    /**
     * Must run before setupDetailSection. It loads usuario and creates the coverage and billing
     * dialogs that later clicks use.
     */
    public void setupHeader() {
        usuario = mainPresenter.refreshUser();
        headerLayout = ViewUtils.inflateHeader(presenter.refreshUser(), bottomNavigation, headerFrame, headerLayout, this);
        bottomNavigation.setOnItemSelectedListener(this);
        // Assumes the first child of the inflated header is a RelativeLayout and makes it visible.
        RelativeLayout layout = (RelativeLayout) headerLayout.getChildAt(0);
        layout.setVisibility(View.VISIBLE);
        titleLabel.setText(title);
        coverageDialog = new Dialog(this);
        billingDialog = new Dialog(this);
        binding.coberturaButton.setOnClickListener(view -> {
            trackDetailClick("cobertura internacional");
            showCoverageDialog();
        });
        // An empty listener makes the overlay take every tap, so the views under it do not receive
        // them.
        binding.overlayView.setOnClickListener(view -> {
        });
        binding.purchasesCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View clickView) {
                firebaseManager.logScreenView("historial de compras");
                trackDetailClick("historial de compras y recargas");
                Intent historialComprasIntent = new Intent(DetalleSaldoIlimitadoActivity.this, HistorialComprasActivity.class);
                // Started with request code 1. onActivityResult acts on the result code only, so
                // the purchase-history result is forwarded the same way as any other child result.
                startActivityForResult(historialComprasIntent, 1);
                overridePendingTransition(R.anim.no_anim, R.anim.from_right_close);
            }
        });
        setupConsumoButton();
    }
    /**
     * Takes the purchase URL from the postpaid data first, then the prepaid data, then a fixed
     * store address. An empty URL opens nothing and only restores the previous bottom-menu
     * selection.
     */
    public void buyPackage(int flag) {
        if (mainPresenter == null) return;
        String url = mainPresenter.getPostPago() != null ? mainPresenter.getPostPago().getUrlCompraPaquete() : mainPresenter.getPrepago() != null ? mainPresenter.getPrepago().getUrlCompraPaquete() : "http://compras.tienda.example/wps/portal/rootcompras?cn=3";
        if (!url.equalsIgnoreCase("")) {
            try {
                String hashKey = presenter.getCredentials().getShoppingPortalKey();
                // The presenter builds the line-number parameter from the shopping-portal key, and
                // it is appended to the URL. Any exception is printed and no page opens.
                String listNum = mainPresenter.buildListNumParam(hashKey);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setStartAnimations(this, R.anim.abc_slide_in_bottom, R.anim.abc_fade_in);
                builder.setExitAnimations(this, R.anim.abc_grow_fade_in_from_bottom, R.anim.abc_shrink_fade_out_from_bottom);
                ViewUtils.openUrl(this, url.concat(listNum), "detalleHogar");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (ViewUtils.previousItemId!=0) {
                bottomNavigation.getMenu().findItem(ViewUtils.previousItemId).setChecked(true);
                ViewUtils.previousItemId=0;
            }
        }
    }
    /**
     * Opens the consumption-mode screen in mode 2 with request code 100. For a full session the
     * number comes from msisdnProvider; otherwise it is the user's own msisdn.
     */
    public void setupConsumoButton() {
        if (binding == null) return;
        binding.modoConsumoButton.setOnClickListener(view -> {
            Intent intent = new Intent(DetalleSaldoIlimitadoActivity.this.getBaseContext(), ModoConsumoActivity.class);
            intent.putExtra("isSesionFull", DetalleSaldoIlimitadoActivity.this.mainPresenter.refreshUser().isSesionFull());
            intent.putExtra("modoConsumo", 2);
            intent.putExtra("numero", mainPresenter.refreshUser().isSesionFull() ? msisdnProvider.getMsisdn() : mainPresenter.refreshUser().getMsisdn());
            startActivityForResult(intent, 100);
            DetalleSaldoIlimitadoActivity.this.hostActivity.overridePendingTransition(R.anim.no_anim, R.anim.from_right_close);
        });
    }
    /**
     * Re-inflates its content on every call. The buy button ends this screen with result code 6.
     * VOZ and MINYSMS share the voice text; a category not listed keeps the layout's default text.
     */
    public void showCoverageDialog() {
        coverageDialog.setContentView(R.layout.cobertura_vista);
        coverageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = coverageDialog.getWindow().getAttributes();
        coverageDialog.getWindow().setAttributes(params);
        coverageDialog.show();
        coverageDialog.findViewById(R.id.btn_ir_a_comprar_paquete).setOnClickListener(view -> {
            DetalleSaldoIlimitadoActivity.this.setResult(6, DetalleSaldoIlimitadoActivity.this.resultIntent);
            DetalleSaldoIlimitadoActivity.this.finish();
        });
        coverageDialog.findViewById(R.id.btCerrar).setOnClickListener(view -> DetalleSaldoIlimitadoActivity.this.coverageDialog.dismiss());
        TextView txt = coverageDialog.findViewById(R.id.textView7);
        if (category == UsageCategory.VOZ) {
            txt.setText(R.string.cobertura_voz);
        } else if (category == UsageCategory.SMS) {
            txt.setText(R.string.cobertura_sms);
        } else if (category == UsageCategory.INTERNET) {
            txt.setText(R.string.cobertura_plan);
        } else if (category == UsageCategory.MINYSMS) {
            txt.setText(R.string.cobertura_voz);
        }
    }
    /**
     * Presenter callback for a failed consumption load. It leaves only the error view visible,
     * fills it from the user's error service and logs the error.
     */
    @Override
    public void showGigasError() {
        if (binding == null) return;
        binding.consumoGigas.loadingLayout.setVisibility(View.GONE);
        binding.consumoGigas.contentLayout.setVisibility(View.GONE);
        binding.consumoGigas.errorPanel.contentLayout.setVisibility(View.VISIBLE);
        binding.consumoGigas.loadingLayout.setVisibility(View.GONE);
        showServiceError();
        trackConsumoGigasError();
    }
    @Override
    public void onDetailClosed() {
        if (presenter != null) {
            presenter.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.POPUP_COBERTURA.getCode(), "", " ", mainPresenter.refreshUser().getTipoDocumento() + "-" + mainPresenter.refreshUser().getNumDocumento(), "", "", "", "1", "", "", "", "on-demand", mainPresenter.refreshUser().isSesionFull(), "", "", "");
        }
    }
    /**
     * Shows title, body and button label in the reused billing dialog. Continue builds the same
     * encrypted parameters as the first call-register option but with web option 1, records the
     * DES-encrypted URL and opens the plain URL with the parameter appended.
     */
    public void showDetailModal(String url, String title, String body, String action) {
        billingDialog.setContentView(R.layout.modal_url);
        billingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = billingDialog.getWindow().getAttributes();
        billingDialog.getWindow().setAttributes(params);
        billingDialog.show();
        Button btnContinue = billingDialog.findViewById(R.id.btn_continuar);
        btnContinue.setOnClickListener(view -> {
            DetalleSaldoIlimitadoActivity.this.billingDialog.dismiss();
            String paramNew = ViewUtils.encrypt("userId," + DetalleSaldoIlimitadoActivity.this.usuario.getEmail() + "|canal,1|tipoDocumento," + DetalleSaldoIlimitadoActivity.this.usuario.getTipoDocumento() + "|numeroDocumento," + DetalleSaldoIlimitadoActivity.this.usuario.getNumDocumento() + "|opcionWeb,1|tipoProducto,1|msisdn," + ViewUtils.formatNumber(ViewUtils.selectedSucursal.getNumero()) + "|coId,", firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY), firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));
            String hashKeyNew = DetalleSaldoIlimitadoActivity.this.presenter.getCredentials().getShoppingPortalKey();
            String newUrl = url.concat(paramNew).replaceAll("\\n", "");
            try {
                String encryptedUrl = DetalleSaldoIlimitadoActivity.this.presenter.encryptDes(newUrl, hashKeyNew);
                DetalleSaldoIlimitadoActivity.this.presenter.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(), "", "", "", "", "", "", "1", "Suscripción a facturación detallada", "", "", encryptedUrl, false, "", "", "");
                ViewUtils.openWebView(hostActivity, url.concat(paramNew), "Detalle de facturación mensual", "", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        Button btnCancel = billingDialog.findViewById(R.id.btn_cancelar);
        btnCancel.setOnClickListener(view -> billingDialog.dismiss());
        TextView messageText = billingDialog.findViewById(R.id.textView7);
        TextView titleText = billingDialog.findViewById(R.id.textView5);
        titleText.setText(title);
        messageText.setText(body);
        btnContinue.setText(action);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
            case 2:
            case 3:
                // When the child tagged its data with request_code 1000 the data is forwarded
                // untouched; otherwise non-null data is tagged with requestCode 100 first.
                if (data != null && data.getIntExtra("request_code", 0) == 1000) {
                    setResult(RESULT_OK == resultCode ? 1 : resultCode, data);
                    finish();
                } else {
                    if (data != null) {
                        data.putExtra("requestCode", 100);
                    }
                    setResult(RESULT_OK == resultCode ? 1 : resultCode, data);
                    finish();
                }
                break;
            case 6:
            case 9:
                break;
            case 1001:
                finish();
                break;
            case RESULT_CANCELED:
                break;
            default:
                setResult(resultCode, data);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        if (binding == null) return;
        firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build());
        if (binding.callRegisterLayout.getVisibility() == View.VISIBLE) {
            binding.callRegisterLayout.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.VISIBLE);
        } else if (binding.consumoGigas.containerLayout.getVisibility() == View.VISIBLE) {
            binding.consumoGigas.containerLayout.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding must exist before bindViews, and setupHeader must run
        // before setupDetailSection. Exceptions from the greeting or the detail section are
        // printed so that the bottom menu is still set up.
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;
        // presenter must already be injected here, and it receives this screen as the gigas view
        // before any request is made.
        presenter.setGigasView(this);
        bindViews();
        setupHeader();
        setupBackButton();
        try {
            binding.greetingText.setText(mainPresenter.buildGreeting());
            setupDetailSection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The menu uses usuario as loaded by setupHeader and the segment from a fresh refreshUser
        // call.
        ViewUtils.setupBottomMenu(usuario.isSesionFull(), usuario.getTipoCliente(), bottomNavigation, this, presenter.refreshUser().getSegmentoCliente());
        ViewUtils.selectMenuItem(bottomNavigation, ViewUtils.currentTab, this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding makes presenter callbacks that arrive late return early through
        // their null checks.
        binding = null;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen view again each time the screen returns to the foreground, for the two
        // categories this screen lays out.
        if (category == UsageCategory.INTERNET) {
            firebaseManager.logScreenView("detalle gigas");
        } else if (category == UsageCategory.MINYSMS) {
            firebaseManager.logScreenView("llamadas y sms");
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
        AppComponent2.builder()
                .appComponent(component)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
    @Override
    public void showGigas(ResponseConsumoGigas response) {
        if (binding == null) return;
        binding.consumoGigas.loadingLayout.setVisibility(View.GONE);
        binding.consumoGigas.contentLayout.setVisibility(View.VISIBLE);
        binding.consumoGigas.errorPanel.contentLayout.setVisibility(View.GONE);
        if (ViewUtils.isEmpty(response.getHistorialMegas().getDatosPlan())) {
            binding.consumoGigas.planLayout.setVisibility(View.GONE);
        } else {
            binding.consumoGigas.planLayout.setVisibility(View.VISIBLE);
            binding.consumoGigas.planDatosText.setText(response.getHistorialMegas().getDatosPlan() + " " + response.getHistorialMegas().getUnidad());
            binding.consumoGigas.planNombreText.setText(usuario.isSesionFull() ? ViewUtils.selectedSucursal.getNombrePlan() : "");
        }
        if (response.getHistorialMegas().getConsumos() != null && !response.getHistorialMegas().getConsumos().isEmpty()) {
            binding.consumoGigas.consumosLayout.setVisibility(View.VISIBLE);
            binding.consumoGigas.consumosRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.consumoGigas.consumosRecycler.setHasFixedSize(true);
            DataUsageAdapter adapter = new DataUsageAdapter();
            adapter.setItems(response.getHistorialMegas().getConsumos());
            adapter.setContext(this);
            binding.consumoGigas.consumosRecycler.setAdapter(adapter);
            // The month count is the list size, so six entries show "Últimos 6 meses".
            binding.consumoGigas.mesesText.setText("Últimos " + response.getHistorialMegas().getConsumos().size() + " meses");
            binding.consumoGigas.totalText.setText(response.getHistorialMegas().getTotal() + " " + response.getHistorialMegas().getUnidad());
            binding.consumoGigas.consumosRecycler.setVisibility(View.VISIBLE);
            binding.consumoGigas.promedioText.setVisibility(View.VISIBLE);
            binding.consumoGigas.sinConsumosLayout.setVisibility(View.GONE);
        } else {
            binding.consumoGigas.consumosRecycler.setVisibility(View.GONE);
            binding.consumoGigas.promedioText.setVisibility(View.GONE);
            binding.consumoGigas.sinConsumosLayout.setVisibility(View.VISIBLE);
        }
        // The average text is filled even when the list is empty, but in that case the branch
        // above has already hidden it.
        binding.consumoGigas.promedioText.setText("PROMEDIO: " + response.getHistorialMegas().getPromedio() + " " + response.getHistorialMegas().getUnidad());
        ViewUtils.setText(binding.consumoGigas.mensajeText, response.getHistorialMegas().getMensaje());
        binding.consumoGigas.extraView.setVisibility(View.GONE);
    }
}
