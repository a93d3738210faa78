/*
 * Drives the home dashboard: a pager of line cards (sucursales) above a two-tab pager of balance
 * and plan pages built by BalancePagerAdapter. Selecting a card asks HomePresenter to load
 * prepaid, postpaid or fixed-line data, and the presenters answer through the callbacks
 * implemented here, which rebuild the tabs and pass banners to the pages. A full session gets its
 * card list from the presenter; a lite session builds one card from cached plan data plus a
 * trailing placeholder card. Static fields here, on the page fragments and on ViewUtils carry the
 * selected card, pending navigation and pull-to-refresh permission. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.quadevio.miclaro.view.fragments;

import io.reactivex.Completable;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.quadevio.clarocommontools.wildbanner.banner.WildBanner;
import com.quadevio.clarocommontools.wildbanner.presentation.BannerCustom;
import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;
import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.BannerPreferences;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.FullClaroPreferences;
import com.quadevio.domain.bean.LineasContratadas;
import com.quadevio.domain.bean.NotificationsScreenList;
import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.bannerpromocional.ResponsePromotionalBanner;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.CardRechargePrepagoPortal;
import com.quadevio.domain.bean.features.ChatbotCard;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.features.DataeSIM;
import com.quadevio.domain.bean.features.IconoAlertaOperaciones;
import com.quadevio.domain.bean.features.LinkApp;
import com.quadevio.domain.bean.features.MaratonPrepagoPreferences;
import com.quadevio.domain.bean.features.NPSQualtrixPreferences;
import com.quadevio.domain.bean.features.NetflixPreferences;
import com.quadevio.domain.bean.features.PromotionalBannerPreferences;
import com.quadevio.domain.bean.features.VarsCancellationPreferences;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.activity.EncuestaActivity;
import com.quadevio.miclaro.view.activity.ErrorGenericoActivity;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.LoginActivity.LoginType;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.MaintenanceActivity;
import com.quadevio.miclaro.view.activity.MigracionActivity;
import com.quadevio.miclaro.view.activity.PortabilidadActivity;
import com.quadevio.miclaro.view.activity.ServicioeSIMActivity;
import com.quadevio.miclaro.view.activity.UpdateActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity.Section;
import com.quadevio.miclaro.view.util.BranchPosition;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.DefaultValues;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.ViewUtils.ActionType;
import com.quadevio.miclaro.view.util.ViewUtils.FontStyle;
import com.quadevio.miclaro.view.util.WindowInsetsUtils;
import com.quadevio.miclaro.view.util.pulltorefresh.PullRefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pririmex.digital.Pririmex;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ui.adapter.BalancePagerAdapter;
import app.ui.adapter.BranchAdapter3;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.analytics.FirebaseManager.RemoteConfigKey;
import app.banner.FullClaroBannerDialog;
import app.banner.IfiBannerDialog;
import app.banner.LoginPromptDialog;
import app.banner.MaratonPrepagoDialog;
import app.banner.NetflixBannerDialog;
import app.binding.FragmentInicioBinding;
import app.callbacks.BalanceCallback;
import app.host.BannerHost;
import callbacks.EsimListener;
import provider.MsisdnProvider;
import app.plan.PlanActionsListener;
import callbacks.SecondaryHandler;
import app.cards.CardFragment;
import app.cards.CardPageListener;
import app.cards.CardPagerAdapter;
import app.cards.CardSelectionListener;
import app.dashboard.BalanceFragment;
import app.dashboard.BaseFragment;
import app.dashboard.DashboardServiceFragment;
import app.dashboard.PostpaidPlanFragment;
import app.dashboard.PrepagoFragment;
import app.dashboard.ServiceDetailFragment;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints.Endpoint;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import flags.AppFlags;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.UserInfoPresenter;
import app.presenter.AlertaReciboPresenter;
import view.ActivityCallbacks;
import view.BannerView;
import view.DashboardHost;
import view.ListDataView;
import view.OtherManagementView;
import view.PageCallback;
import view.QrSimView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for several presenters at once. registerPresenters wires it to each of them,
 * so every callback below can arrive after an asynchronous load. Any callback that touches the
 * layout must therefore check binding first, because the view may already be gone when the answer
 * comes back.
 */
public class HomeFragment extends BaseFragment implements DashboardHost, ListDataView, CardSelectionListener, PageCallback,
        BalanceCallback, MsisdnProvider, SecondaryHandler, BannerHost, BannerView, OtherManagementView, QrSimView {
    /**
     * A value of -1 means no starting tab was requested. Any other value makes setupTabs open the
     * plan tab (tabPlan) and then reset this field to -1. It is static, so it survives until the
     * next instance consumes it.
     */
    static int initialTab = -1;
    /**
     * Set only through newInstance(boolean). When it is true, loadInitialData hides the cards and
     * the header and shows pendingLayout instead. refreshAfterDelay later rebuilds both and clears
     * the flag. It is static and public, so other classes can read it too.
     */
    public static boolean isLoadingPending;
    /**
     * Holds the notification that opened home, if any. showSucursales resolves its sucursal id
     * into pendingSucursalIndex through findSucursalIndex. The field is reset to null by every
     * newInstance overload except the notification one.
     */
    static NotificationsScreenList.NotificationScreen pendingNotificationScreen;
    /**
     * Index of the card that should be selected once the list is loaded; -1 means none.
     * selectPendingTab reads it, and openPlanDetail sets it to the position of the full-plan card.
     */
    static int pendingSucursalIndex = -1;
    /**
     * Static so that at most one login prompt exists across instances. showLoginPrompt only
     * creates a new dialog when this field is null.
     */
    public static LoginPromptDialog loginPromptDialog;
    PlanActionsListener pageListener;
    VarsCancellationPreferences cancellationPreferences;
    Usuario usuario;
    PostPago postPago;
    Prepago prepago;
    ResumenAlertaRecibo.Detalle billSummary;
    ChipConsulta.BloqueoReposicion replacementBlock;
    CardPagerAdapter pagerAdapter;
    /**
     * Mirrors the pullRefresh argument of the last setupLayout call. While it is true,
     * updateRefreshState lets only app.dashboard.HomeFragment's scroll position decide whether
     * pull-to-refresh is enabled.
     */
    boolean isRefreshing;
    ProgressDialog progressDialog;
    BalancePagerAdapter fragmentAdapter;
    LinearLayout containerLayout;
    TextView titleText;
    TabLayout tabLayout;
    /**
     * Points at the card pager of whichever header section toggleLayout chose last. setupPager and
     * showSucursales fill it, so toggleLayout must run before either of them.
     */
    public ViewPager viewPager;
    ClaroWebOsiptel webLinks;
    /**
     * Self reference set in onCreateView. openWebview(Section, String) and openJwtWebview do
     * nothing while it is still null.
     */
    HomeFragment homeFragment;
    Dialog cardDialog;
    /**
     * Action of the last promotional banner shown. It is kept so wildBannerReceiver can act on it
     * when the banner's button broadcast arrives later.
     */
    Action promoAction;
    private SoporteListener soporteListener;
    FullClaroBannerDialog slideshowDialog;
    FirebaseManager analytics;
    NetflixBannerDialog netflixDialog;
    NotificationsPresenter presenter;
    IfiBannerDialog ifiDialog;
    ShoppingPresenter bannerPresenter;
    MaratonPrepagoDialog maratonDialog;
    FullClaroBannerDialog fullClaroBannerDialog;
    HomePresenter homePresenter;
    FragmentManager childFragmentManager;
    FragmentInicioBinding binding;
    boolean showServiceLines;
    UserInfoPresenter dashboardPresenter;
    AlertaReciboPresenter alertaReciboPresenter;
    MainPresenter preferencesPresenter;
    /**
     * Remembers the first card flagged isFlagFullClaro together with its index. showSessionBanners
     * uses it to decide on the tutorial, and openPlanDetail uses its position to jump to that
     * card.
     */
    BranchPosition flagFullSelection;
    Dialog npsDialog;
    Dialog loadingDialog;
    Context context;
    ActivityCallbacks hostActivity;
    /**
     * Cards shown in the card pager. A lite session builds the list in setupPager; a full session
     * replaces it wholesale in showSucursales. Index 0 is the first real line.
     */
    private List<Sucursal> sucursales = new ArrayList<>();
    public boolean reloading = false;
    /**
     * True while the selected card is not a mobile ("movil") line. It is passed to
     * BalancePagerAdapter and chooses the branch in updateRefreshState.
     */
    private boolean isFixedLine = false;
    /**
     * Set by reloadTabs(true) and consumed once by refreshAfterDelay, which then builds the tabs
     * in pull-refresh mode.
     */
    boolean pendingRefresh = false;
    /**
     * Page indexes of the lower pager: 0 holds balances and 1 holds the plan.
     */
    final int tabSaldos = 0;
    final int tabPlan = 1;
    /**
     * registerForActivityResult must be called before the fragment is created, which a field
     * initializer satisfies. The launcher is used by onRequestSuccess, and its result code goes to
     * onActivityResultCode.
     */
    ActivityResultLauncher<Intent> errorLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    (ActivityResult result) -> {
                        onActivityResultCode(result.getResultCode());
                    }
            );
    /**
     * Added to the lower pager in setupTabs. That method removes the listener before adding it
     * again, so rebuilding the tabs never registers it twice.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Page changes can still arrive after onDestroyView has cleared the binding; this
            // check stops that late event.
            if (binding == null) {
                return;
            }
            updateRefreshState(position);
            // instantiateItem hands back the fragment the adapter already holds for that position,
            // so this call only reads the page for analytics and does not create a new one.
            trackTabAnalytics((Fragment) fragmentAdapter.instantiateItem(binding.pager, position), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
    /**
     * Registered in onCreateView and unregistered in onDestroyView. Each extra is checked in a
     * fixed order, and the first one that matches handles the broadcast and returns.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that carries no extras is ignored entirely.
            if (intent.getExtras() != null) {
                if (intent.getBooleanExtra("pull_refresh_balance", false)) {
                    pullRefreshBalance();
                    return;
                }
                if (intent.getBooleanExtra("validate_sorted_primary_banners_to_show", false)) {
                    showSessionBanners();
                    return;
                }
                if (intent.getBooleanExtra("validate_onboarding_to_show", false)) {
                    hostActivity.checkOnboarding();
                    return;
                }
                // Only the presence of the key matters here; its string value is the customer id
                // the banners were requested for.
                if (intent.getExtras().containsKey("validate_sorted_secundary_banners_to_show")) {
                    String customerId = intent.getStringExtra("validate_sorted_secundary_banners_to_show");
                    // In a full session the dialogs are dropped when the broadcast belongs to
                    // another card. For example, selected customer id "A1" and extra "a1" compare
                    // equal ignoring case, so the dialogs are shown; "B2" returns. A null extra
                    // never matches, so it also returns whenever a card is selected. A lite
                    // session skips this check.
                    if (homePresenter != null && homePresenter.getCurrentUser().isSesionFull()) {
                        Sucursal selected = ViewUtils.selectedSucursal;
                        if (selected != null && !selected.getCustomerId().equalsIgnoreCase(customerId)) {
                            return;
                        }
                    }
                    showPromotionalDialogs();
                }
            }
        }
    };
    /**
     * Handles the click broadcast sent by the promotional WildBanner and runs the action stored in
     * promoAction. getExtras() is read without a null check, so the broadcast is expected to carry
     * extras.
     */
    BroadcastReceiver wildBannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras().containsKey("BUTTON_CLICK")) {
                Action action = promoAction;
                if (action != null) {
                    // ActionType.fromValue maps the stored tipo string onto the enum. Unknown
                    // values fall into the default branch and do nothing.
                    switch (ActionType.fromValue(action.getTipo())) {
                        case APP: {
                            // For APP actions the valor field holds JSON that Gson turns into
                            // LinkApp, giving the package id and the two store URLs that
                            // ViewUtils.openApp uses.
                            LinkApp app = new Gson().fromJson(promoAction.getValor(), LinkApp.class);
                            ViewUtils.openApp(getActivity(), app.getAndroid_bundle_id(), app.getUrl_play_store(),
                                    app.getUrl_app_gallery());
                            break;
                        }
                        case JWT:
                            // DefaultValues.version is set to "1" before each webview opened from
                            // this class. The same step appears in navigateToSection, openNetflix
                            // and onMaratonBannerClicked.
                            DefaultValues.version = "1";
                            openJwtWebview(Section.fromName(promoAction.getValor()), "Elemento promocional");
                            return;
                        case WEB:
                            ViewUtils.openBrowser(promoAction.getValor(), getActivity());
                            return;
                        case SECTION:
                            navigateToSection(promoAction.getValor());
                            return;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * Pending host-level navigation wins over the inbox. If any of the four ViewUtils flags is
     * set, the host activity opens that screen and pendingOpenInbox is left as it is for a later
     * call. Otherwise a pending inbox request is cleared and served by clicking the notifications
     * button, which runs the listener set in setupNotificationButtons.
     */
    private void handlePendingNavigation() {
        if (binding != null) {
            if (ViewUtils.pendingHostNavigation || ViewUtils.pendingDeepLink || ViewUtils.pendingPushAction
                    || ViewUtils.pendingLinkAction) {
                hostActivity.openPendingScreen();
                return;
            }
            if (ViewUtils.pendingOpenInbox) {
                ViewUtils.pendingOpenInbox = false;
                binding.infoSection.notificationsButton.performClick();
            }
        }
    }

    /**
     * Chooses the header for a lite session and the first dialog to offer. A prepaid user keeps
     * the current header and may see the IFI dialog. A postpaid user without the full-plan flag
     * gets the info header. A postpaid user with the flag gets the status header and its icon,
     * then the IFI or the tutorial dialog unless preferences block dialogs.
     */
    private void updateFullClaroVisibility() {
        if (preferencesPresenter == null) return;
        // refreshUser() returns the user that supplies tipoCliente here. The comparison ignores
        // case, so "Prepago" and "PREPAGO" take the same branch.
        if (preferencesPresenter.refreshUser().getTipoCliente().equalsIgnoreCase("prepago")) {
            homePresenter.setWelcomeText(titleText);
            if (prepago != null && prepago.getObtenerDatosPlan() != null
                    && prepago.getObtenerDatosPlan().isFlagActivarIFI()) {
                showIfiDialog();
            }
            return;
        }
        if (postPago == null
                || postPago.getDetallePlanPostpago() == null
                || !postPago.getDetallePlanPostpago().isFlagFullClaro()) {
            toggleLayout(false);
            homePresenter.setWelcomeText(titleText);
            return;
        }
        toggleLayout(true);
        homePresenter.setWelcomeText(titleText);
        setupFullClaroBanner();
        // When ViewUtils.isPreferencesBlocked is true, no dialog is offered, but the header and
        // its icon are still set up.
        boolean blocked = ViewUtils.isPreferencesBlocked(
                preferencesPresenter.getOtherPreferences(),
                context
        );
        if (!blocked) {
            if (postPago.getDetallePlanPostpago().isFlagActivarIFI()) {
                showIfiDialog();
            } else {
                showTutorialDialog();
            }
        }
    }

    /**
     * Maps a notification section name onto in-app navigation. Bottom-navigation cases select an
     * item by its resource id and may set a ViewUtils flag for the destination to read. The others
     * open a webview or click a view. Names that match no case, and the view-based cases without a
     * binding, do nothing.
     */
    private void navigateToSection(String nextAction) {
        switch (BandejaNotificacion.NotificationSection.getNotificationSectionEnum(nextAction)) {
            case DETALLE_PLAN:
                // "SC05" marks a pending plan-detail request. navigateToNotificationScreen
                // consumes it and opens the plan tab.
                ViewUtils.setPendingSection("SC05");
                navigateToNotificationScreen();
                return;
            case PAGOS:
                hostActivity.getBottomNavigation().setSelectedItemId(2131361875);
                return;
            case PORTAL_COMPRAS:
                hostActivity.getBottomNavigation().setSelectedItemId(2131361862);
                return;
            case PORTAL_RECARGAS: {
                // The recharge portal URL comes from remote config as JSON. Gson parses it into
                // CardRechargePrepagoPortal before the host activity opens the URL.
                CardRechargePrepagoPortal rechargeLink = new Gson().fromJson(analytics.getString(RemoteConfigKey.MICLAROCARDRECHARGEPREPAGOPORTAL), CardRechargePrepagoPortal.class);
                hostActivity.openWebUrl(rechargeLink.getUrlPortalRecargas());
                return;
            }
            case PARA_TI:
                hostActivity.getBottomNavigation().setSelectedItemId(2131361874);
                return;
            case CLARO_CLUB:
                hostActivity.getBottomNavigation().setSelectedItemId(2131361868);
                ViewUtils.openClaroClub = true;
                return;
            case MIS_OPERACIONES:
                hostActivity.getBottomNavigation().setSelectedItemId(2131361868);
                ViewUtils.pendingOperations = true;
                return;
            // Clicking the notifications button reuses its own listener, which opens the inbox and
            // logs the click event.
            case BANDEJA: {
                if (binding == null) {
                    break;
                }
                View bandeja = binding.infoSection.notificationsButton;
                if (bandeja != null) {
                    bandeja.performClick();
                }
                break;
            }
            case PERFIL:
                hostActivity.getBottomNavigation().setSelectedItemId(2131361868);
                ViewUtils.pendingProfile = true;
                return;
            case FULL_CLARO:
                hostActivity.getBottomNavigation().setSelectedItemId(2131361868);
                ViewUtils.pendingFullClaro = true;
                return;
            // Any visible overlay banner is hidden first, so it is not left on screen behind the
            // plan-change webview.
            case CAMBIO_PLAN: {
                if (binding == null) {
                    break;
                }
                View overlay = binding.overlayLayout;
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    hideOverlayBanner();
                }
                DefaultValues.version = "1";
                openWebview(Section.CAMBIO_PLAN, webLinks.getPostpago().getChangePlan().getWebview_title());
                return;
            }
            case MIGRACION_PLAN: {
                if (binding == null) {
                    break;
                }
                View overlay = binding.overlayLayout;
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    hideOverlayBanner();
                }
                DefaultValues.version = "1";
                // The migration webview title is taken from the prepaid or the postpaid link set,
                // depending on the user's customer type.
                openWebview(Section.MIGRACION_PLAN,
                        (usuario.getTipoCliente().equalsIgnoreCase("prepago") ? webLinks.getPrepago() : webLinks.getPostpago())
                                .getMigration().getWebview_title());
                return;
            }
            default:
                break;
        }
    }

    /**
     * Used only by onCreateView for a full session. It starts the presenter's list load through
     * fetchList.
     */
    private void clearSession() {
        homePresenter.fetchList();
    }

    /**
     * Builds the card list for a lite session. A prepaid card (id "1") needs prepago data and
     * getTipoCliente2 equal to "PREPAGO" in exactly that case. Otherwise a postpaid card (id "2")
     * is added when postpaid data exists. A placeholder card (id "3") always follows. The list is
     * appended to without clearing, so refreshAfterDelay clears it before calling this method.
     */
    private void setupPager() {
        if (binding == null) {
            return;
        }
        if (prepago != null && alertaReciboPresenter.getTipoCliente2().equals("PREPAGO")) {
            // The prepaid card's boolean argument is the negation of the tariff detail's error
            // flag, so a tariff lookup that failed yields false.
            sucursales.add(new Sucursal(prepago.getObtenerDatosPlan().getAlias(), "Prepago", usuario.getTelefono(),
                    prepago.getObtenerDatosPlan().getNombreTarifa(), "Prepago", "1",
                    !prepago.getDetalleTarifaLinea().getFlagError().booleanValue(),
                    prepago.getObtenerDatosPlan().getTipoPlan()));
            // These static flags tell the page fragments which of them may turn on
            // pull-to-refresh: the prepaid balance page for prepaid cards, the postpaid balance
            // page for postpaid cards.
            SaldosPrePagoFragment.isSwipeRefreshEnabled = true;
            BalanceFragment.scrollRefreshEnabled = false;
        } else {
            if (postPago != null) {
                sucursales.add(new Sucursal(postPago.getDetallePlanPostpago().getAlias(), "Postpago", usuario.getTelefono(),
                        postPago.getDetallePlanPostpago().getNombrePlan(), "Postpago", "2", false, ""));
                SaldosPrePagoFragment.isSwipeRefreshEnabled = false;
                BalanceFragment.scrollRefreshEnabled = true;
                // A postpaid line in emergency state shows the emergency panel straight away,
                // replacing the tabs.
                if (postPago.isStateEmergency()) {
                    showPostpagoEmergency(postPago);
                }
            }
        }

        // This placeholder ends up at index 1 next to a single real line. That is why the
        // lite-session checks compare selectedSucursalIndex with 1 to show the login or
        // contracted-lines view instead of tabs.
        sucursales.add(new Sucursal("", "", "", "", "", "3", true, ""));

        // The second argument is 2 dp converted to pixels by dpToPx. The adapter also receives
        // loadingLayout and the lower pager.
        pagerAdapter = new CardPagerAdapter(
                requireActivity().getSupportFragmentManager(),
                dpToPx(2, requireContext()), this, sucursales, binding.loadingLayout, binding.pager, this);

        CardPageListener cardPageListener = new CardPageListener(viewPager, pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);
        // An offscreen page limit of 3 keeps up to three cards on each side of the current one
        // alive.
        viewPager.setOffscreenPageLimit(3);
        // animateScale(true) is used here because the list always holds at least two cards: one
        // line plus the placeholder.
        cardPageListener.animateScale(true);
    }

    /**
     * Switches between the status header (full plan) and the info header, and points
     * containerLayout, titleText, tabLayout and viewPager at the chosen section. Later code writes
     * through these fields, so it always targets whichever header is visible. Any exception leaves
     * the fields as they were.
     */
    private void toggleLayout(boolean isFullClaro) {
        if (binding == null) return;
        try {
            if (isFullClaro) {
                containerLayout = binding.statusSection.contentLayout;
                titleText = binding.statusSection.titleLabel;
                tabLayout = binding.statusSection.tabLayout;
                viewPager = binding.statusSection.viewPagerContent;
                binding.infoSection.layout.setVisibility(View.GONE);
                binding.statusSection.contentLayout.setVisibility(View.VISIBLE);
            } else {
                containerLayout = binding.infoSection.layout;
                titleText = binding.infoSection.title;
                tabLayout = binding.infoSection.tabs;
                viewPager = binding.infoSection.pager;
                containerLayout.setVisibility(View.VISIBLE);
                binding.statusSection.contentLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) { }
    }

    /**
     * Shows the unread count as text, for example 4 becomes "4", and swaps the preview icon to the
     * badge drawable. Nothing happens when the section has no badge view.
     */
    private void setBadge(TextView badgeText, ImageView previewImage, int badgeCount) {
        if (badgeText != null) {
            badgeText.setText("" + badgeCount);
            badgeText.setVisibility(View.VISIBLE);
            GlideUtils.getRequestManager(requireContext()).load(2131230906).into(previewImage);
        }
    }

    private void setupScrollListener() {
        if (binding == null || binding.emergencySection.scrollView == null) {
            return;
        }
        // Pull to refresh only works while the emergency panel is scrolled to the top
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            // Nothing changes unless one of the two balance-page refresh flags is on, so a plan
            // tab keeps its own setting.
            if (binding.emergencySection.scrollView != null && getSwipeRefreshLayout() != null
                    && (BalanceFragment.scrollRefreshEnabled || DashboardServiceFragment.swipeRefreshEnabled)) {
                if (binding.emergencySection.scrollView.getScrollY() == 0) {
                    getSwipeRefreshLayout().setEnabled(true);
                    return;
                }
                // Scrolled away from the top, any running spinner is stopped before the gesture is
                // disabled.
                if (getSwipeRefreshLayout() != null) {
                    getSwipeRefreshLayout().setRefreshing(false);
                    getSwipeRefreshLayout().setEnabled(false);
                }
            }
        };
        binding.emergencySection.scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(listener);
    }

    /**
     * Wires the actions of the emergency panel. Each one uses DebouncedClickListener, so a quick
     * second tap is not handled again.
     */
    private void setupButtons() {
        if (binding == null) { return; }
        binding.emergencySection.actions.splitDebtButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                Context context = v.getContext();
                // A full session opens the split-debt page from the full-session remote-config
                // key; a lite session uses the lite key.
                openCustomTab(context, analytics.getString(usuario.isSesionFull()
                        ? RemoteConfigKey.URLFRACCIONARDEUDAEMERGENCIA
                        : RemoteConfigKey.URLFRACCIONARDEUDALITEEMERGENCIA));
            }
        });
        binding.emergencySection.actions.payButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (getActivity() != null && getActivity() instanceof ActivityCallbacks) {
                    ((ActivityCallbacks) getActivity()).getBottomNavigation().setSelectedItemId((Integer) ViewUtils.navItems[1].getScreenObject());
                }
            }
        });
        binding.emergencySection.moreInfoButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                openCustomTab(v.getContext(), analytics.getString(RemoteConfigKey.URLMASINFORMACIONEMERGENCIA));
            }
        });
        binding.emergencySection.moreInfoLink.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                openCustomTab(v.getContext(), analytics.getString(RemoteConfigKey.URLMASINFORMACIONEMERGENCIA));
            }
        });
        binding.emergencySection.actions.notesButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Builds a fresh notes dialog on every tap from a layout resource, with a
                // transparent window so only the layout's own shape shows.
                Dialog dialog = new Dialog(v.getContext());
                dialog.setContentView(2131558763);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
                // The text is set after show(), so findViewById already finds the inflated views.
                ViewUtils.setTextSafe((TextView) dialog.findViewById(2131363646), getString(2131951921));
                dialog.findViewById(2131362003).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Every factory resets the pending notification state, because those fields are static and
     * would otherwise leak into the next instance. This overload leaves initialTab and
     * isLoadingPending untouched.
     */
    public static HomeFragment newInstance() {
        pendingNotificationScreen = null;
        pendingSucursalIndex = -1;
        return new HomeFragment();
    }

    /**
     * Any value other than -1 opens the plan tab when setupTabs runs.
     */
    public static HomeFragment newInstance(int initialTab) {
        pendingNotificationScreen = null;
        pendingSucursalIndex = -1;
        HomeFragment.initialTab = initialTab;
        return new HomeFragment();
    }

    /**
     * Keeps the notification and the card index for showSucursales. The index can later be
     * replaced by the result of findSucursalIndex.
     */
    public static HomeFragment newInstance(NotificationsScreenList.NotificationScreen notificationScreen, int sucursalIndex) {
        HomeFragment.pendingNotificationScreen = notificationScreen;
        HomeFragment.pendingSucursalIndex = sucursalIndex;
        return new HomeFragment();
    }

    /**
     * true makes loadInitialData show pendingLayout until refreshAfterDelay rebuilds the screen.
     */
    public static HomeFragment newInstance(boolean loadingPending) {
        HomeFragment.pendingNotificationScreen = null;
        HomeFragment.pendingSucursalIndex = -1;
        HomeFragment.isLoadingPending = loadingPending;
        return new HomeFragment();
    }

    /**
     * Opens the URL in a Custom Tab with enter and exit animation resources. Uri.parse does not
     * check the string, so an empty remote-config value still gets launched.
     */
    private void openCustomTab(Context context, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setStartAnimations(context, 2130772028, 2130772027);
        builder.setExitAnimations(context, 2130772024, 2130772023);
        builder.build().launchUrl(context, Uri.parse(url));
    }

    /**
     * Opens WebviewActivity on a plain URL with an empty section extra, so no token is involved.
     * The operations icon uses this overload.
     */
    private void openWebview(String url, String title) {
        Intent WebviewIntent = new Intent(context, WebviewActivity.class);
        WebviewIntent.putExtra("url", url);
        WebviewIntent.putExtra("webiewSection", "");
        WebviewIntent.putExtra("titulo", title);
        context.startActivity(WebviewIntent);
    }

    /**
     * The in-app message button opens the same dialog type as the full-plan icon but caches it in
     * fullClaroBannerDialog, so it is independent of slideshowDialog. IllegalStateException from
     * showing after state is saved is logged and dropped.
     */
    private void setupSlideshow() {
        binding.statusSection.inAppMessageButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                try {
                    if (fullClaroBannerDialog == null) {
                        fullClaroBannerDialog = FullClaroBannerDialog.newInstance();
                    }
                    fullClaroBannerDialog.show(getChildFragmentManager(), "slideshow");
                } catch (IllegalStateException ex) {
                    Log.e("Exception", "Error: ", ex);
                }
            }
        });
    }

    /**
     * Index -1 (nothing pending) and index 0 both start the first card's load directly through
     * selectFirstSucursal. Any other index only moves the pager. pendingSucursalIndex is not
     * cleared here.
     */
    private synchronized void selectPendingTab() {
        int index = pendingSucursalIndex;
        if (index != -1) {
            viewPager.setCurrentItem(index, true);
            if (pendingSucursalIndex == 0) {
                selectFirstSucursal();
            }
        } else {
            selectFirstSucursal();
        }
    }

    /**
     * Runs when a line has loaded. It turns on the matching pull-to-refresh flag, stops the
     * spinner for full sessions, and then hands the line kind and customer type to the existing
     * tab adapter so its pages match.
     */
    private void onSessionReady() {
        if (binding == null) return;
        if (alertaReciboPresenter.getTipoCliente2().equals("prepago")) {
            SaldosPrePagoFragment.isSwipeRefreshEnabled = true;
        } else {
            BalanceFragment.scrollRefreshEnabled = true;
        }
        if (usuario.isSesionFull()) {
            DashboardServiceFragment.swipeRefreshEnabled = true;
            binding.pullRefresh.setRefreshing(false);
        }
        // isFixedLine must already reflect the loaded card, because the adapter picks its pages
        // from it.
        fragmentAdapter.update(isFixedLine, alertaReciboPresenter.getTipoCliente2());
        updateTabVisibility();
    }

    /**
     * Forgets the dialog references so the show methods, which only act while their field is null,
     * may open them again for the newly selected card. maratonDialog is not cleared here, unlike
     * in resetDialogs.
     */
    private void clearCachedFragments() {
        slideshowDialog = null;
        netflixDialog = null;
        ifiDialog = null;
    }

    /**
     * Pull-to-refresh path for a full session. It repeats onCardSelected's choice of load but
     * passes true as the first argument and marks the origin as PULL_TO_REFRESH. A "movil" card
     * named neither "Prepago" nor "Postpago" starts no request but still shows the loading layout.
     * An out-of-range selected index is swallowed by the catch, leaving the views unchanged.
     */
    private void reloadSelectedSucursal() {
        if (binding != null) {
            homePresenter.getSession().setUserActionOrigin(SyncTrigger.PULL_TO_REFRESH.getValue());
            try {
                Sucursal sucursal = sucursales.get(ViewUtils.selectedSucursalIndex);
                if (sucursal.getTipo().equals("movil")) {
                    if (sucursal.getNombre().equals("Prepago")) {
                        homePresenter.setPostpago(null);
                        homePresenter.setBillDetail(null);
                        homePresenter.setReplacementBlock(null);
                        Usuario user = homePresenter.getCurrentUser();
                        // The cached user's customer type is switched before the fetch, and
                        // alertaReciboPresenter gets the updated user, so later getTipoCliente2
                        // calls agree with the card.
                        user.setTipoCliente("prepago");
                        alertaReciboPresenter.updateUsuario(user);
                        homePresenter.fetchPrepago(true, sucursal.getNumero(), sucursal.getNombre());
                        isFixedLine = false;
                    } else if (sucursal.getNombre().equals("Postpago")) {
                        isFixedLine = false;
                        homePresenter.setPrepago(null);
                        homePresenter.setReplacementBlock(null);
                        Usuario user = homePresenter.getCurrentUser();
                        user.setTipoCliente("postpago");
                        alertaReciboPresenter.updateUsuario(user);
                        homePresenter.fetchPostpagoDetail(true, sucursal.getNumero(), sucursal.getNombre());
                    }
                } else {
                    isFixedLine = true;
                    homePresenter.fetchDetalle(true, usuario.getNumDocumento(), usuario.getTipoDocumento(), sucursal);
                }
                // The tabs and the scroll view are hidden and the loading layout shown until a
                // result callback rebuilds them.
                binding.scrollView.setVisibility(View.GONE);
                binding.slidingTabs.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
            } catch (Exception ex) { }
        }
    }

    /**
     * Removes banner cards from the balance pages before a lite refresh. Prepaid users clear only
     * the first SaldosPrePagoFragment. Others clear the first BalanceFragment and the first
     * DashboardServiceFragment in separate try blocks, so a failure in one search does not skip
     * the other. Passing null with "" is how a page is told to drop its banner.
     */
    private void clearBannerCards() {
        boolean isPrepago = usuario.getTipoCliente().equalsIgnoreCase("prepago");
        int i = 0;
        if (isPrepago) {
            try {
                for (; i < fragmentAdapter.getFragments().size(); i++) {
                    if (fragmentAdapter.getFragments().get(i) instanceof SaldosPrePagoFragment) {
                        ((SaldosPrePagoFragment) fragmentAdapter.getFragments().get(i)).showBanner(null, "");
                        return;
                    }
                }
            } catch (Exception ignored) { }
        } else {
            int j = 0;
            try {
                for (; j < fragmentAdapter.getFragments().size(); j++) {
                    if (fragmentAdapter.getFragments().get(j) instanceof BalanceFragment) {
                        ((BalanceFragment) fragmentAdapter.getFragments().get(j)).showBanner(null, "");
                        break;
                    }
                }
            } catch (Exception ignored) { }
            try {
                for (; i < fragmentAdapter.getFragments().size(); i++) {
                    if (fragmentAdapter.getFragments().get(i) instanceof DashboardServiceFragment) {
                        ((DashboardServiceFragment) fragmentAdapter.getFragments().get(i)).showBanner(null, "");
                        return;
                    }
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * Starts a reload. A full session cancels in-flight requests, refreshes the token and reloads
     * the selected card. A lite session clears banner cards and refreshes the user.
     * Completable.fromAction(...).subscribe() without a scheduler runs the action at once on the
     * calling thread, and the action re-reads homePresenter so a cleared field is skipped.
     */
    private void pullRefreshBalance() {
        if (homePresenter != null) {
            // reloading stays true after this method; nothing in this class resets it.
            reloading = true;
            if (homePresenter.getCurrentUser() != null && homePresenter.getCurrentUser().isSesionFull()) {
                homePresenter.cancelAll();
                Completable.fromAction(() -> {
                    HomePresenter current = homePresenter;
                    if (current != null) {
                        current.refreshToken();
                    }
                }).subscribe();
                reloadSelectedSucursal();
                return;
            }
            clearBannerCards();
            Completable.fromAction(() -> {
                HomePresenter current = homePresenter;
                if (current != null) {
                    current.refreshUser();
                }
            }).subscribe();
        }
    }

    /**
     * Maps the shown page to a screen name. Balance and services pages log "pestana servicios",
     * plan pages "pestana plan", and app.dashboard.HomeFragment logs nothing.
     */
    private void trackTabAnalytics(Fragment fragment, int position) {
        if (!(fragment instanceof SaldosPrePagoFragment) && !(fragment instanceof BalanceFragment)) {
            if (!(fragment instanceof ServiceDetailFragment) && !(fragment instanceof PrepagoFragment)
                    && !(fragment instanceof PostpaidPlanFragment)) {
                if (fragment instanceof app.dashboard.HomeFragment) {
                    return;
                }
                // A DashboardServiceFragment is logged like the balance pages, and a class that
                // matches no check logs nothing.
                if (fragment instanceof DashboardServiceFragment) {
                    analytics.logScreenView("pestana servicios");
                }
                return;
            }
            analytics.logScreenView("pestana plan");
            return;
        }
        analytics.logScreenView("pestana servicios");
    }

    /**
     * Logs a tab tap. A full session adds the 1-based card number and the card name in lower case,
     * for example index 2 on a card named "Postpago" gives "3" and "postpago". Both stay empty
     * when no card is selected. A lite session sends only the customer type.
     */
    private void trackTabSelectEvent(String element) {
        if (homePresenter == null) {
            return;
        }
        if (homePresenter.getCurrentUser().isSesionFull()) {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("dashboard_saldo_click")
                    .setElement(element)
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(ViewUtils.selectedSucursal != null
                            ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .build());
            return;
        }
        analytics.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("dashboard_saldo_click")
                .setElement(element)
                .setProfileLineType(homePresenter.getCurrentUser().getTipoCliente().toLowerCase())
                .build());
    }

    /**
     * Hides the overlay and clears the banner and card list in the stored BannerPreferences, so
     * the previous card's banner is not kept for the next one. onCardSelected calls this before
     * switching cards.
     */
    private void hideBannerLayout() {
        if (binding != null) {
            binding.overlayLayout.setVisibility(View.GONE);
            BannerPreferences preferences = homePresenter.getSession().getBannerPreferences();
            if (preferences != null) {
                preferences.setBanner(null);
                preferences.setCardList(null);
                homePresenter.getSession().setBannerPreferences(preferences);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space, so the icon does not shift, and the
     * preview goes back to the plain drawable.
     */
    private void clearBadge(TextView badgeText, ImageView previewImage) {
        if (badgeText != null) {
            badgeText.setVisibility(View.INVISIBLE);
            GlideUtils.getRequestManager(requireContext()).load(2131231215).into(previewImage);
        }
    }

    /**
     * Reads the operations alert icon setup from remote config JSON and applies it to both
     * headers, so it looks right whichever header toggleLayout shows. The click listeners are
     * attached even when the icon is hidden, and they capture the URL and title read at this
     * moment.
     */
    private void setupOperacionesIcon() {
        IconoAlertaOperaciones operaciones = new Gson().fromJson(analytics.getString(RemoteConfigKey.MICLARO_URL_ICONO_ALERTA), IconoAlertaOperaciones.class);
        // A missing remote-config value would make Gson return null, and this call would then
        // throw.
        if (operaciones.isShowIcon()) {
            binding.infoSection.operationsIcon.setVisibility(View.VISIBLE);
            binding.statusSection.operationsIcon.setVisibility(View.VISIBLE);
            if (ViewUtils.hasText(operaciones.getIcon())) {
                GlideUtils.getRequestManager(context).load(operaciones.getIcon()).into(binding.infoSection.operationsIcon);
                GlideUtils.getRequestManager(context).load(operaciones.getIcon()).into(binding.statusSection.operationsIcon);
            }
        } else {
            binding.infoSection.operationsIcon.setVisibility(View.GONE);
            binding.statusSection.operationsIcon.setVisibility(View.GONE);
        }
        String url = operaciones.getUrl();
        String title = operaciones.getTitle();
        binding.infoSection.operationsIcon.setOnClickListener(v -> openWebview(url, title));
        binding.statusSection.operationsIcon.setOnClickListener(v -> openWebview(url, title));
    }

    /**
     * Both headers get the same listener. navigateToSection and handlePendingNavigation trigger it
     * through performClick on the info header button.
     */
    private void setupNotificationButtons() {
        if (binding == null) {
            return;
        }
        binding.infoSection.notificationsButton.setOnClickListener(v -> {
            hostActivity.openNotifications();
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("notificaciones_click")
                    .setElement("notificaciones")
                    .build());
        });
        binding.statusSection.notificationsButton.setOnClickListener(v -> {
            hostActivity.openNotifications();
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("notificaciones_click")
                    .setElement("notificaciones")
                    .build());
        });
    }

    /**
     * Must run before any load starts, because the presenters deliver their results to the views
     * set here. onCreateView calls it before fetching anything.
     */
    private void registerPresenters() {
        homePresenter.setView(this);
        dashboardPresenter.setCallback(this);
        presenter.setView(this);
        presenter.setInboxView(this);
        preferencesPresenter.setBannerView(this);
        preferencesPresenter.setQrSimView(this);
    }

    /**
     * Clears AppFlags.npsPending before opening the survey, so showPromotionalDialogs does not
     * offer it again in this process.
     */
    private void openSurvey(String url) {
        if (getActivity() != null) {
            AppFlags.npsPending = false;
            Intent intent = new Intent(getActivity(), EncuestaActivity.class);
            intent.putExtra("qualtrixSurveyUrl", url);
            startActivity(intent);
        }
    }

    /**
     * Shows the full-plan tutorial at most once per slideshowDialog reference. It is skipped while
     * an IFI dialog is held, and also when the stored full-plan preferences exist and have
     * showBanner off. A missing preferences object counts as permission. The reference is cleared
     * by resetDialogs, clearCachedFragments and onDestroy.
     */
    private void showTutorialDialog() {
        if (ifiDialog != null) return;
        OtherPreferences other = preferencesPresenter.getOtherPreferences();
        other = (other == null) ? new OtherPreferences() : other;
        FullClaroPreferences prefs = other.getFullClaroPreferences();
        boolean shouldShow = (prefs == null) || prefs.isShowBanner();
        if (!shouldShow) return;
        Bundle args = new Bundle();
        if (slideshowDialog == null) {
            slideshowDialog = FullClaroBannerDialog.newInstance();
            slideshowDialog.setArguments(args);
            slideshowDialog.show(getChildFragmentManager(), "slideshow");
        }
    }

    /**
     * Decides whether the pull-to-refresh gesture may start on the given lower tab. Each branch
     * turns on the static flag of the page now visible and turns off the other one, then enables
     * refresh only when that page's static scroll offset is 0. For example, a postpaid mobile line
     * on tab 1 with PostpaidPlanFragment.scrollY at 120 stops the spinner and disables refresh.
     * Positions other than 0 and 1 change nothing.
     */
    private void updateRefreshState(int position) {
        if (binding != null) {
            if (position == 0) {
                Usuario user = usuario;
                if (user != null) {
                    PullRefreshLayout pullRefresh = binding.pullRefresh;
                    if (pullRefresh != null) {
                        // While the layout was built from a pull refresh (isRefreshing), only
                        // app.dashboard.HomeFragment's scroll state decides. Otherwise the page class is
                        // chosen by fixed line and customer type.
                        if (!isRefreshing) {
                            if (!isFixedLine) {
                                if (user.getTipoCliente().equalsIgnoreCase("prepago")) {
                                    PrepagoFragment.scrollTrackingEnabled = false;
                                    SaldosPrePagoFragment.isSwipeRefreshEnabled = true;
                                    if (SaldosPrePagoFragment.scrollOffset == 0) {
                                        binding.pullRefresh.setEnabled(true);
                                        return;
                                    }
                                    binding.pullRefresh.setRefreshing(false);
                                    binding.pullRefresh.setEnabled(false);
                                    return;
                                }
                                PostpaidPlanFragment.scrollTracking = false;
                                BalanceFragment.scrollRefreshEnabled = true;
                                if (BalanceFragment.scrollOffset == 0) {
                                    binding.pullRefresh.setEnabled(true);
                                    return;
                                }
                                binding.pullRefresh.setRefreshing(false);
                                binding.pullRefresh.setEnabled(false);
                                return;
                            }
                            DashboardServiceFragment.swipeRefreshEnabled = true;
                            ServiceDetailFragment.enabled = false;
                            if (DashboardServiceFragment.scrollY == 0) {
                                pullRefresh.setEnabled(true);
                                return;
                            }
                            pullRefresh.setRefreshing(false);
                            binding.pullRefresh.setEnabled(false);
                            return;
                        }
                        app.dashboard.HomeFragment.isRefreshEnabled = true;
                        if (app.dashboard.HomeFragment.scrollY == 0) {
                            pullRefresh.setEnabled(true);
                            return;
                        }
                        pullRefresh.setRefreshing(false);
                        binding.pullRefresh.setEnabled(false);
                        return;
                    }
                }
            } else if (position == 1) {
                BalanceFragment.scrollRefreshEnabled = false;
                DashboardServiceFragment.swipeRefreshEnabled = false;
                Usuario user = usuario;
                if (user != null) {
                    PullRefreshLayout pullRefresh = binding.pullRefresh;
                    if (pullRefresh != null) {
                        if (!isRefreshing) {
                            if (!isFixedLine) {
                                if (user.getTipoCliente().equalsIgnoreCase("prepago")) {
                                    PrepagoFragment.scrollTrackingEnabled = true;
                                    SaldosPrePagoFragment.isSwipeRefreshEnabled = false;
                                    if (PrepagoFragment.scrollY == 0) {
                                        binding.pullRefresh.setEnabled(true);
                                        return;
                                    }
                                    binding.pullRefresh.setRefreshing(false);
                                    binding.pullRefresh.setEnabled(false);
                                    return;
                                }
                                PostpaidPlanFragment.scrollTracking = true;
                                BalanceFragment.scrollRefreshEnabled = false;
                                if (PostpaidPlanFragment.scrollY == 0) {
                                    binding.pullRefresh.setEnabled(true);
                                    return;
                                }
                                binding.pullRefresh.setRefreshing(false);
                                binding.pullRefresh.setEnabled(false);
                                return;
                            }
                            DashboardServiceFragment.swipeRefreshEnabled = false;
                            ServiceDetailFragment.enabled = true;
                            if (DashboardServiceFragment.scrollY == 0) {
                                pullRefresh.setEnabled(true);
                                return;
                            }
                            pullRefresh.setRefreshing(false);
                            binding.pullRefresh.setEnabled(false);
                            return;
                        }
                        app.dashboard.HomeFragment.isRefreshEnabled = true;
                        if (app.dashboard.HomeFragment.scrollY == 0) {
                            pullRefresh.setEnabled(true);
                            return;
                        }
                        pullRefresh.setRefreshing(false);
                        binding.pullRefresh.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Lite-session setup from cached presenter data. Order matters: updateFullClaroVisibility
     * picks the header and its views, setupLayout builds the tabs, and setupPager fills the card
     * pager. onCreateView calls toggleLayout(false) beforehand, so viewPager and tabLayout are set
     * even on the prepaid path, which does not toggle.
     */
    private void loadInitialData() {
        if (homePresenter != null) {
            ViewUtils.selectedSucursalIndex = 0;
            isFixedLine = false;
            postPago = homePresenter.getPostpago();
            prepago = homePresenter.getPrepago();
            billSummary = alertaReciboPresenter.getDetalle();
            replacementBlock = homePresenter.getReplacementBlock();
            updateFullClaroVisibility();
            // ViewUtils.pendingReload is passed as the pull-refresh mode, so a reload requested
            // elsewhere shapes the first tab build.
            setupLayout(ViewUtils.pendingReload);
            setupPager();
            // The session refresh runs once; the ViewUtils flag is cleared straight after, so the
            // next home instance does not repeat it.
            if (ViewUtils.shouldRefreshSession()) {
                refreshSession();
                ViewUtils.setRefreshSession(false);
            }
            // Only the window feature is configured here; onDestroy dismisses the dialog and
            // clears the field.
            loadingDialog = new Dialog(requireActivity());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dashboard is replaced by pendingLayout and the host loader is hidden.
            // refreshAfterDelay later shows the cards and header again.
            if (isLoadingPending) {
                containerLayout.setVisibility(View.GONE);
                binding.cardsLayout.setVisibility(View.GONE);
                binding.pendingLayout.setVisibility(View.VISIBLE);
                hostActivity.hideLoading();
            }
        }
    }

    /**
     * Counts how often the promotional banner may be requested per period. The install date falls
     * back to the service date, so the first run gives a day difference of 0. Outside the period's
     * day the count goes back to 0. Below maxRepetitions the count rises and trackAppState runs;
     * reaching the maximum stores the date. After the maximum, a new day restarts the count at 1.
     * A periodicity of 0 throws ArithmeticException, which the catch logs.
     */
    private void showPromotionalBanner() {
        try {
            PromotionalBannerPreferences appSettings = preferencesPresenter.getPromotionalBannerPreferences2();
            PromotionalBannerPreferences remoteSettings = new Gson().fromJson(analytics.getString(RemoteConfigKey.MICLAROPROMOTIONALBANNERCONFIG), PromotionalBannerPreferences.class);
            if (ViewUtils.isInstallDateEmpty(usuario.getInstallDate()))
                usuario.setInstallDate(usuario.getServiceDate());
            if (!ViewUtils.isPreferencesBlocked(preferencesPresenter.getOtherPreferences(), context)) {
                if (!remoteSettings.isActive() || !ViewUtils.hasText(usuario.getServiceDate())) {
                    preferencesPresenter.trackAppState();
                    return;
                }
                long daysDiff = ViewUtils.daysBetween(usuario.getServiceDate(), usuario.getInstallDate());
                // Worked case with periodicity 7 and maxRepetitions 2: day 0 gives count 1 and
                // then count 2 with the date stored. A third request on day 0 does nothing. Day 3
                // resets the count to 0. Day 7 finds the count at the maximum and a later date, so
                // it restarts at 1.
                if (daysDiff % remoteSettings.getPeriodicity() != 0L) {
                    appSettings.setCountRepetitions(0);
                    preferencesPresenter.savePromotionalBannerPreferences(appSettings);
                    return;
                }
                if (appSettings.getCountRepetitions() < remoteSettings.getMaxRepetitions()) {
                    appSettings.setCountRepetitions(appSettings.getCountRepetitions() + 1);
                    if (appSettings.getCountRepetitions() == remoteSettings.getMaxRepetitions()) {
                        appSettings.setLastRepetitionsDate(usuario.getServiceDate());
                    }
                    preferencesPresenter.savePromotionalBannerPreferences(appSettings);
                    preferencesPresenter.trackAppState();
                    return;
                }
                if (appSettings.getCountRepetitions() >= remoteSettings.getMaxRepetitions()
                        && ViewUtils.daysBetween(usuario.getServiceDate(), appSettings.getLastRepetitionsDate()) > 0L) {
                    appSettings.setLastRepetitionsDate(usuario.getServiceDate());
                    appSettings.setCountRepetitions(1);
                    preferencesPresenter.savePromotionalBannerPreferences(appSettings);
                    preferencesPresenter.trackAppState();
                }
            }
        } catch (Exception ex) {
            Log.e("Exception", "Error: ", ex);
        }
    }

    /**
     * Run on every pull-to-refresh so each dialog may be offered again after the reload.
     */
    private void resetDialogs() {
        ifiDialog = null;
        slideshowDialog = null;
        netflixDialog = null;
        maratonDialog = null;
    }

    /**
     * Builds and shows the survey invitation at most once per fragment instance, because npsDialog
     * is never cleared after dismiss. If the dialog cannot be built, the method returns before any
     * view is looked up.
     */
    private void showNpsSurvey(String surveyUrl) {
        if (npsDialog == null && getActivity() != null) {
            try {
                npsDialog = new Dialog(getActivity());
                npsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                npsDialog.setContentView(2131558761);
                npsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                npsDialog.setCancelable(false);
            } catch (Exception ex) {
                return;
            }

            ImageView ratingImage = npsDialog.findViewById(2131362546);
            TextView ratingTitle = npsDialog.findViewById(2131363531);
            TextView ratingText = npsDialog.findViewById(2131363428);
            Button appraiseButton = npsDialog.findViewById(2131362018);
            TextView laterButton = npsDialog.findViewById(2131362000);

            // Title, subtitle, button text and image all come from the same remote-config JSON
            // that showPromotionalDialogs uses for the count threshold.
            NPSQualtrixPreferences prefs = new Gson().fromJson(analytics.getString(RemoteConfigKey.MICLARONPSQUALTRIXPREFERENCES), NPSQualtrixPreferences.class);
            ViewUtils.setTextSafe(ratingTitle, prefs.getTitle());
            ViewUtils.setTextSafe(ratingText, prefs.getSubtitle());
            appraiseButton.setText(prefs.getButton());
            GlideUtils.getRequestManager(this).load(prefs.getImage()).into(ratingImage);

            // Both buttons send the same transaction and differ in one argument: "1" for the rate
            // button and "2" for the later button. Only the rate button opens the survey.
            appraiseButton.setOnClickListener(v -> {
                if (preferencesPresenter != null) {
                    preferencesPresenter.sendTransactionRequest(
                            "Operación exitosa", "success", Endpoint.NPS_CALIFICANOS.getCode(),
                            "", "", "", "", "", "", "1", "", "",
                            "", "1", true, "", "", "");
                }
                openSurvey(surveyUrl);
                if (npsDialog != null) npsDialog.dismiss();
            });

            laterButton.setOnClickListener(v -> {
                if (preferencesPresenter != null) {
                    preferencesPresenter.sendTransactionRequest(
                            "Operación exitosa", "success", Endpoint.NPS_CALIFICANOS.getCode(),
                            "", "", "", "", "", "", "1", "", "",
                            "", "2", true, "", "", "");
                }
                if (npsDialog != null) npsDialog.dismiss();
            });
            // The count is reset when the dialog is shown, not when a button is tapped, so simply
            // showing it starts the count again.
            if (preferencesPresenter != null) {
                preferencesPresenter.resetNpsCount();
            }
            if (npsDialog != null) npsDialog.show();
        }
    }

    /**
     * Multiplies by the display density. For example, 2 dp at a density of 2.75 gives 5.5 px.
     */
    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Builds a new tab adapter for the current line and attaches it to the lower pager and its tab
     * strip. A pending initialTab opens the plan tab once. Otherwise balances open and both titles
     * are tinted. The static refresh flag for the customer type is then set. An
     * IllegalStateException, for example from getChildFragmentManager once the fragment is
     * detached, leaves the old tabs in place.
     */
    private void setupTabs(boolean pullRefresh) {
        if (binding == null) return;
        try {
            fragmentAdapter = new BalancePagerAdapter(getChildFragmentManager(), isFixedLine,
                    pullRefresh, this, this);
            fragmentAdapter.setServiceType(alertaReciboPresenter.getTipoCliente2());

            binding.pager.setAdapter(fragmentAdapter);
            // Removing before adding keeps exactly one copy of the listener when tabs are rebuilt.
            binding.pager.removeOnPageChangeListener(pageChangeListener);
            binding.pager.addOnPageChangeListener(pageChangeListener);
            binding.slidingTabs.setViewPager(binding.pager);
            if (initialTab != -1) {
                binding.slidingTabs.setCurrentTab(tabPlan);
                // setCurrentTab is followed by an explicit updateRefreshState, so the refresh
                // gesture matches the opened tab without waiting for a page event.
                updateRefreshState(tabPlan);
                initialTab = -1;
            } else {
                binding.slidingTabs.setCurrentTab(tabSaldos);
                trackTabAnalytics((Fragment) fragmentAdapter.instantiateItem(binding.pager, 0), initialTab);
                updateRefreshState(tabSaldos);
                binding.slidingTabs.getTitleView(0).setTextColor(ContextCompat.getColor(context, 2131099723));
                binding.slidingTabs.getTitleView(1).setTextColor(ContextCompat.getColor(context, 2131099726));
            }
            // The customer type is compared with two string resources. A type matching neither
            // turns on the service page's flag instead.
            if (alertaReciboPresenter.getTipoCliente2().equals(getString(2131952481))) {
                SaldosPrePagoFragment.isSwipeRefreshEnabled = true;
            } else if (alertaReciboPresenter.getTipoCliente2().equals(getString(2131952480))) {
                BalanceFragment.scrollRefreshEnabled = true;
            } else {
                DashboardServiceFragment.swipeRefreshEnabled = true;
            }

            // applyTypefaceToTab re-sets each title text with a font span. It runs after the
            // colours are set, since only the text is replaced.
            applyTypefaceToTab(binding.slidingTabs.getTitleView(0));
            applyTypefaceToTab(binding.slidingTabs.getTitleView(1));

            binding.slidingTabs.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {
                        trackTabSelectEvent("saldos");
                        return;
                    }
                    trackTabSelectEvent("plan");
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        } catch (IllegalStateException ignored) { }
    }

    /**
     * Loads the contracted lines shown on the lite placeholder card. A document is taken from
     * prepaid plan data, or from postpaid data when the postpaid type contains "empleado" or
     * "masivo" but not "corporativo". For example, "Masivo Residencial" qualifies. Missing
     * document data or no msisdn shows the error layout without a retry button, so that case
     * cannot be retried.
     */
    private void loadEmergencyInfo() {
        hostActivity.showLoading();
        binding.linesSection.errorLayout.setVisibility(View.GONE);
        binding.linesSection.contentLayout.setVisibility(View.INVISIBLE);
        String numeroLinea = usuario.getMsisdn();
        // A "negocios" segment skips the document lookup, so numeroDocumento stays empty and the
        // error layout is shown.
        boolean isNegocios = usuario.getSegmentoCliente().equalsIgnoreCase("negocios");
        String tipoDocumento = "";
        String numeroDocumento;

        if (!isNegocios || usuario.getSegmentoCliente().equalsIgnoreCase("corporativo")) {
            if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                tipoDocumento = prepago.getObtenerDatosPlan().getDocumento().getCodigo();
                numeroDocumento = prepago.getObtenerDatosPlan().getDocumento().getNumero();
            } else if (!postPago.getDetallePlanPostpago().getTipoCliente().toLowerCase().contains("corporativo")
                    && (postPago.getDetallePlanPostpago().getTipoCliente().toLowerCase().contains("empleado")
                    || postPago.getDetallePlanPostpago().getTipoCliente().toLowerCase().contains("masivo"))) {
                tipoDocumento = postPago.getDetallePlanPostpago().getDocumento().getCodigo();
                numeroDocumento = postPago.getDetallePlanPostpago().getDocumento().getNumero();
            } else {
                numeroDocumento = "";
            }
        } else {
            numeroDocumento = "";
        }
        if (ViewUtils.hasText(tipoDocumento) && ViewUtils.hasText(numeroDocumento) && ViewUtils.hasText(numeroLinea)) {
            homePresenter.fetchLineas(tipoDocumento, numeroDocumento, numeroLinea);
            return;
        }
        hostActivity.hideLoading();
        binding.linesSection.contentLayout.setVisibility(View.GONE);
        binding.linesSection.errorLayout.setVisibility(View.VISIBLE);
        binding.linesSection.retryButton.setVisibility(View.GONE);
    }

    /**
     * On the lite placeholder card (index 1) the lower tabs stay hidden; every other case shows
     * them. The loading layout is hidden in both cases.
     */
    private void updateTabVisibility() {
        if (binding == null) { return; }
        if (!(usuario.isSesionFull()) && ViewUtils.selectedSucursalIndex == 1) {
            binding.slidingTabs.setVisibility(View.GONE);
        } else {
            binding.slidingTabs.setVisibility(View.VISIBLE);
        }
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Starts the load for card 0 and expects the list to hold at least one card. An empty tipo
     * starts nothing. Unlike onCardSelected, any "movil" card whose name is not "Prepago" takes
     * the postpaid path, and the first argument of each fetch is false because this is not a
     * pull-to-refresh.
     */
    private void selectFirstSucursal() {
        if (binding == null) { return; }
        if (sucursales.get(0).getTipo().equals("hogar")) {
            isFixedLine = true;
        }
        String planName = this.sucursales.get(0).getNombre();
        if (!(sucursales.get(0)).getTipo().isEmpty()) {
            if ((sucursales.get(0)).getTipo().equals("movil")) {
                if (planName.equals("Prepago")) {
                    homePresenter.setPostpago(null);
                    homePresenter.setBillDetail(null);
                    homePresenter.setReplacementBlock(null);
                    Usuario user = homePresenter.getCurrentUser();
                    user.setTipoCliente("prepago");
                    alertaReciboPresenter.updateUsuario(user);
                    homePresenter.fetchPrepago(false, sucursales.get(0).getNumero(), sucursales.get(0).getNombre());
                    isFixedLine = false;
                } else {
                    isFixedLine = false;
                    homePresenter.setPrepago(null);
                    homePresenter.setReplacementBlock(null);
                    Usuario user = homePresenter.getCurrentUser();
                    user.setTipoCliente("postpago");
                    alertaReciboPresenter.updateUsuario(user);
                    homePresenter.fetchPostpagoDetail(false, sucursales.get(0).getNumero(), sucursales.get(0).getNombre());
                }
            } else {
                isFixedLine = true;
                homePresenter.fetchDetalle(false, usuario.getNumDocumento(), usuario.getTipoDocumento(), sucursales.get(0));
            }
        }
    }

    /**
     * Maintenance wins over a forced update. Both read flags that the pull-to-refresh listener has
     * just asked remote config to refresh. A hard update finishes the host activity through
     * showUpdateDialog.
     */
    private void checkForceUpdate() {
        if (analytics.getBoolean(RemoteConfigKey.MICLAROFLAGACTIVARMANTENIMIENTO)) {
            openMaintenance("");
            return;
        }
        if (analytics.getBoolean(RemoteConfigKey.MICLAROFLAGACTIVARUPDATEFORZOSO)) {
            showUpdateDialog("¡Nos hemos renovado!",
                    "Ya puedes descargar la última\nversión del app MiApp",
                    "", true);
        }
    }

    /**
     * Returns the index of the first card matching a notification's line id, or -1. MSISDN matches
     * the bare number or the number prefixed with "51": card "987654321" matches both "987654321"
     * and "51987654321". CUSTOMER_ID matches only cards of tipo "hogar". Other id types return -1.
     */
    private int findSucursalIndex(BandejaNotificacion.NotificationSucursalIdType notificationSucursalIdType, String idSucursal) {
        int retVal = -1;
        switch (notificationSucursalIdType) {
            case MSISDN:
                for (int i = 0; i < sucursales.size(); i++) {
                    if (sucursales.get(i).getNumero().equalsIgnoreCase(idSucursal) ||
                            ("51" + sucursales.get(i).getNumero()).equalsIgnoreCase(idSucursal)) {
                        retVal = i;
                        break;
                    }
                }
                break;
            case CUSTOMER_ID:
                for (int i = 0; i < sucursales.size(); i++) {
                    if (sucursales.get(i).getCustomerId().equalsIgnoreCase(idSucursal) &&
                            sucursales.get(i).getTipo().equalsIgnoreCase("hogar")) {
                        retVal = i;
                        break;
                    }
                }
                break;
            default:
                break;
        }
        return retVal;
    }

    /**
     * Serves a pending section once the tabs exist. "SC05" opens the plan tab, after 400 ms in a
     * full session with pages and at once otherwise. Any other section is looked up among the
     * saved notification screens by intent action; a DETALLE_PLAN match is removed, saved and
     * followed by the delayed plan tab. Host-level pending navigation is then checked in every
     * case.
     */
    private void navigateToNotificationScreen() {
        if (binding == null) {
            return;
        }
        if (ViewUtils.getPendingSection().equalsIgnoreCase("SC05")) {
            ViewUtils.setPendingSection("");
            if (usuario.isSesionFull() && fragmentAdapter.getFragments() != null && !fragmentAdapter.getFragments().isEmpty()) {
                // The plan tab is opened after a short delay so the pager has its pages
                if (!((Fragment) fragmentAdapter.getFragments().get(0)).getClass().getSimpleName().equalsIgnoreCase("SaldosFragment")) {
                    // The delayed action reads binding when it runs; if the view was destroyed by
                    // then, the null binding throws inside the try and is only logged.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            binding.slidingTabs.setCurrentTab(1);
                            updateRefreshState(1);
                        } catch (Exception ex) {
                            Log.e("Exception", "Error: ", ex);
                        }
                    }, 400L);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            binding.slidingTabs.setCurrentTab(1);
                            updateRefreshState(1);
                        } catch (Exception ex) {
                            Log.e("Exception", "Error: ", ex);
                        }
                    }, 400L);
                }
            } else {
                binding.slidingTabs.setCurrentTab(1);
                updateRefreshState(1);
            }
        } else {
            NotificationsScreenList list = presenter.getNotificationsList();
            if (list != null && list.getNotificationScreenList() != null) {
                for (int i = 0; i < list.getNotificationScreenList().size(); i++) {
                    if (ViewUtils.getPendingSection()
                            .equalsIgnoreCase(((NotificationsScreenList.NotificationScreen) list.getNotificationScreenList()
                                    .get(i)).getIntentAction())) {
                        if (((NotificationsScreenList.NotificationScreen) list.getNotificationScreenList().get(i))
                                .getNotificationSection() == BandejaNotificacion.NotificationSection.DETALLE_PLAN) {
                            // The entry is removed while iterating, which is safe only because the
                            // loop breaks right after.
                            list.getNotificationScreenList().remove(i);
                            presenter.saveNotifications(list);
                            ViewUtils.setPendingSection("");
                            if (usuario.isSesionFull()) {
                                if (!((Fragment) fragmentAdapter.getFragments().get(0)).getClass().getSimpleName()
                                        .equalsIgnoreCase("SaldosFragment")) {
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        try {
                                            binding.slidingTabs.setCurrentTab(1);
                                            updateRefreshState(1);
                                        } catch (Exception ex) {
                                            Log.e("Exception", "Error: ", ex);
                                        }
                                    }, 400L);
                                    break;
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    try {
                                        binding.slidingTabs.setCurrentTab(1);
                                        updateRefreshState(1);
                                    } catch (Exception ex) {
                                        Log.e("Exception", "Error: ", ex);
                                    }
                                }, 400L);
                                break;
                            }
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                try {
                                    binding.slidingTabs.setCurrentTab(1);
                                    updateRefreshState(1);
                                } catch (Exception ex) {
                                    Log.e("Exception", "Error: ", ex);
                                }
                            }, 400L);
                        }
                        break;
                    }
                }
            }
        }
        handlePendingNavigation();
    }

    /**
     * Opens plan detail from a balance page. On the lite placeholder card it switches the host's
     * bottom navigation with pendingTab 0 and "SC05" set. In a full session on a card other than
     * the full-plan one, it selects that card with "SC05" still pending. Otherwise the plan tab
     * opens at once.
     */
    private void openPlanDetail() {
        ViewUtils.setPendingSection("SC05");
        if (!usuario.isSesionFull() && ViewUtils.selectedSucursalIndex == 1) {
            ViewUtils.pendingTab = 0;
            ViewUtils.setPendingSection("SC05");
            hostActivity.getBottomNavigation().setSelectedItemId(2131361863);
            return;
        }
        if (usuario.isSesionFull() && ViewUtils.selectedSucursalIndex != flagFullSelection.getPosition()) {
            pendingSucursalIndex = flagFullSelection.getPosition();
            selectPendingTab();
            return;
        }
        navigateToNotificationScreen();
    }

    /**
     * Offers at most one promotional item per call, in priority order: the offer flagged by
     * AppFlags.netflixPending, the maraton banner, the NPS survey, then the promotional banner.
     * The first one that applies returns. When the stored NPS count has reached the remote
     * max_count, the intercept is evaluated asynchronously and its result chooses between the
     * survey and the promotional banner.
     */
    private void showPromotionalDialogs() {
        // Parsed before the presenter check, so this Gson call runs even when the method returns
        // on the next line.
        MaratonPrepagoPreferences maratonSettings = new Gson().fromJson(analytics.getString(RemoteConfigKey.MICLAROMARATONPREPAGOBANNER), MaratonPrepagoPreferences.class);
        if (preferencesPresenter == null) return;
        OtherPreferences otherPrefs = preferencesPresenter.getOtherPreferences();
        if (otherPrefs == null) {
            otherPrefs = new OtherPreferences();
        }
        NetflixPreferences netflixPrefs = otherPrefs.getNetflixPreferences();
        MaratonPrepagoPreferences maratonPrefs = otherPrefs.getMaratonPrepagoPreferences();
        // The Netflix offer is only for a plan that includes Netflix.
        if (AppFlags.netflixPending && AppFlags.flagNetflix && (netflixPrefs == null || netflixPrefs.isShowBanner())) {
            showNetflixDialog();
            return;
        }
        if (maratonSettings.isVisible() && AppFlags.maratonPending && (maratonPrefs == null || maratonPrefs.isShowBanner())) {
            showMaratonDialog();
            return;
        }
        if (AppFlags.npsPending) {
            // Blocked preferences stop the NPS step and the promotional banner that would
            // otherwise follow it.
            if (ViewUtils.isPreferencesBlocked(preferencesPresenter.getOtherPreferences(), context)) {
                return;
            }
            NPSQualtrixPreferences npsSettings = new Gson().fromJson(analytics.getString(RemoteConfigKey.MICLARONPSQUALTRIXPREFERENCES), NPSQualtrixPreferences.class);
            if (preferencesPresenter.getNpsQualtrixPreferences2().getCount() >= npsSettings.getMax_count()) {
                // new Handler() binds to the calling thread's looper, so the 0 ms delay still
                // defers the intercept until after the current message.
                new Handler().postDelayed(() ->
                        Pririmex.instance().evaluateIntercept(
                                analytics.getString(RemoteConfigKey.QUALTRIX_INTERCEPTOR_ID),
                                result -> {
                                    result.setLastDisplayedTime();
                                    if (result.passed()) {
                                        showNpsSurvey(result.getSurveyUrl());
                                        return;
                                    }
                                    showPromotionalBanner();
                                }
                        ), 0L);
                return;
            }
            showPromotionalBanner();
        } else if (AppFlags.promotionalPending) {
            showPromotionalBanner();
        }
    }

    /**
     * Shows the overlay banner and passes its cards to the lower pages. It returns early when the
     * action is a plan change that the customer type's links hide, when the selected card belongs
     * to another customer id, or on the lite placeholder card, which still saves the preferences.
     * Cards in the DETALLE_PLAN section go to a plan page and cards in SALDOS go to a balance
     * page.
     */
    @Override
    public void showBanner(BannerMiClaro banner,
                                  String tipoCliente,
                                  String bannerId,
                                  String shown) {
        if (binding == null) {
            return;
        }
        View overlay = binding.overlayLayout;
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        // The banner proceeds unless it is a CAMBIO_PLAN action hidden for this type. For example,
        // tipoCliente "postpago" with the postpaid changePlan is_hidden true makes the whole test
        // false, so only the hidden overlay remains. A banner with no body or no action always
        // passes.
        if (banner.getBanner() == null
                || banner.getBanner().getAccion() == null
                || BandejaNotificacion.NotificationSection
                .getNotificationSectionEnum(banner.getBanner().getAccion().getValor())
                != BandejaNotificacion.NotificationSection.CAMBIO_PLAN
                || ((!tipoCliente.equalsIgnoreCase("postpago")
                || !webLinks.getPostpago().getChangePlan().isIs_hidden())
                && (!tipoCliente.equalsIgnoreCase("fijo")
                || !webLinks.getFija().getChangePlan().isIs_hidden()))) {
            if (ViewUtils.selectedSucursal != null
                    && ViewUtils.hasText(ViewUtils.selectedSucursal.getCustomerId())
                    && !ViewUtils.selectedSucursal.getCustomerId()
                    .equalsIgnoreCase(ViewUtils.customerId)) {
                return;
            }
            // Description and preferences are stored before the layout checks, so they are kept
            // even when the overlay is not shown.
            ViewUtils.bannerDescription = banner.getDescripcion();
            BannerPreferences prefs = new BannerPreferences();
            prefs.setCardList(banner.getCards());
            prefs.setBanner(banner.getBanner());
            if (bannerPresenter != null) {
                bannerPresenter.saveBannerPreferences(prefs);
            }

            if (binding.overlayLayout == null) {
                return;
            }
            if (usuario != null
                    && !usuario.isSesionFull()
                    && ViewUtils.selectedSucursalIndex == 1) {
                return;
            }

            if (banner.getBanner() != null) {
                if (ViewUtils.hasText(banner.getBanner().getUrlImagen())) {
                    if (getActivity() != null) {
                        try {
                            if (binding.bannerImage != null) {
                                // The overlay is shown only after Picasso has loaded the image. On
                                // success it slides in from 100 px below; on failure it stays
                                // hidden.
                                Picasso.with(getActivity())
                                        .load(banner.getBanner().getUrlImagen())
                                        .into(binding.bannerImage, new Callback() {
                                            @Override
                                            public void onError() {
                                                if (binding != null) {
                                                    binding.overlayLayout.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onSuccess() {
                                                if (binding != null) {
                                                    animateViewIn(
                                                            true,
                                                            binding.overlayLayout,
                                                            0, 0, 100, 0
                                                    );
                                                }
                                            }
                                        });
                            }
                        } catch (Exception ignored) { }
                    }
                } else {
                    binding.overlayLayout.setVisibility(View.GONE);
                }
                if (ViewUtils.hasText(banner.getBanner().getMensaje())) {
                    ViewUtils.setTextSafe(
                            binding.bannerMessage,
                            banner.getBanner().getMensaje()
                    );
                }
                if (binding.bannerCloseButton != null) {
                    // Closing reports "false" to loadBanner, and tapping the overlay reports
                    // "true", together with the banner id.
                    binding.bannerCloseButton.setOnClickListener(v -> {
                        hideBanner();
                        homePresenter.loadBanner(bannerId, "false");
                    });
                }
                // Only WEB and SECTION actions make the overlay clickable. Other action types
                // leave it without a listener from this call.
                if (banner.getBanner().getAccion() != null) {
                    if (banner.getBanner().getAccion()
                            .getTipo()
                            .equalsIgnoreCase(ActionType.WEB.name())) {
                        if (binding.overlayLayout != null) {
                            binding.overlayLayout.setOnClickListener(v -> {
                                homePresenter.loadBanner(bannerId, "true");
                                if (ViewUtils.hasText(banner.getBanner()
                                        .getAccion()
                                        .getValor())) {
                                    hideBanner();
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setStartAnimations(requireContext(), 2130772028, 2130772027);
                                    builder.setExitAnimations(requireContext(), 2130772024, 2130772023);
                                    builder.build().launchUrl(requireContext(), Uri.parse(banner.getBanner().getAccion().getValor()));
                                }
                            });
                        }
                    } else if (banner.getBanner()
                            .getAccion()
                            .getTipo()
                            .equalsIgnoreCase(ActionType.SECTION.name())) {
                        if (binding.overlayLayout != null) {
                            binding.overlayLayout.setOnClickListener(v -> {
                                homePresenter.loadBanner(bannerId, "true");
                                hideBanner();
                                navigateToSection(
                                        banner.getBanner()
                                                .getAccion()
                                                .getValor()
                                );
                            });
                        }
                    }
                }
            }

            // Cards are handed out only when the selected card belongs to ViewUtils.customerId, or
            // when there is no selected card or customer id to compare.
            if ((ViewUtils.selectedSucursal == null
                    || ViewUtils.selectedSucursal.getCustomerId() == null
                    || ViewUtils.selectedSucursal.getCustomerId()
                    .equalsIgnoreCase(ViewUtils.customerId))
                    && banner.getCards() != null
                    && !banner.getCards().isEmpty()) {
                for (BannerMiClaro.Card card : banner.getCards()) {
                    if (!ViewUtils.hasText(card.getSeccion())) {
                        continue;
                    }
                    // i is declared inside the loop, so each card searches the pages from index 0.
                    int i = 0;
                    if (card.getSeccion()
                            .equalsIgnoreCase(
                                    BandejaNotificacion.NotificationSection.DETALLE_PLAN
                                            .getNotificationSectionName())) {
                        if (tipoCliente.equalsIgnoreCase("postpago")) {
                            try {
                                for (int j = 0;
                                     j < fragmentAdapter.getFragments().size();
                                     j++) {
                                    Fragment page = (Fragment) fragmentAdapter.getFragments().get(j);
                                    if (page instanceof PostpaidPlanFragment) {
                                        PostpaidPlanFragment frag =
                                                (PostpaidPlanFragment) page;
                                        if (frag.isAdded() && frag.getView() != null) {
                                            frag.bindBanner(
                                                    card,
                                                    shown
                                            );
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception ignored) { }
                        } else {
                            // Non-postpaid plan cards go to the first ServiceDetailFragment, which
                            // ends the search. Every PrepagoFragment met before it also receives
                            // the card.
                            try {
                                for (int j = 0;
                                     j < fragmentAdapter.getFragments().size();
                                     j++) {
                                    if (fragmentAdapter.getFragments().get(j) instanceof ServiceDetailFragment) {
                                        ((ServiceDetailFragment) fragmentAdapter.getFragments().get(j)).showBanner(
                                                card,
                                                shown
                                        );
                                        break;
                                    }
                                    if (fragmentAdapter.getFragments().get(j) instanceof PrepagoFragment) {
                                        ((PrepagoFragment) fragmentAdapter.getFragments().get(j)).showBanner(card);
                                    }
                                }
                            } catch (Exception ignored) { }
                        }
                    }

                    if (card.getSeccion()
                            .equalsIgnoreCase(
                                    BandejaNotificacion.NotificationSection.SALDOS
                                            .getNotificationSectionName())) {
                        if (tipoCliente.equalsIgnoreCase("prepago")) {
                            try {
                                for (; i < fragmentAdapter.getFragments().size(); i++) {
                                    if (fragmentAdapter.getFragments().get(i) instanceof SaldosPrePagoFragment) {
                                        ((SaldosPrePagoFragment) fragmentAdapter.getFragments().get(i)).showBanner(
                                                card,
                                                shown
                                        );
                                        break;
                                    }
                                }
                            } catch (Exception ignored) { }
                        } else {
                            // Postpaid balance cards go to the first BalanceFragment; any other
                            // non-prepaid type goes to the first DashboardServiceFragment.
                            boolean isPostpago = tipoCliente.equalsIgnoreCase("postpago");
                            try {
                                if (isPostpago) {
                                    for (; i < fragmentAdapter.getFragments().size(); i++) {
                                        if (fragmentAdapter.getFragments().get(i) instanceof BalanceFragment) {
                                            ((BalanceFragment) fragmentAdapter.getFragments().get(i)).showBanner(
                                                    card,
                                                    shown
                                            );
                                            break;
                                        }
                                    }
                                    continue;
                                }
                                for (; i < fragmentAdapter.getFragments().size(); i++) {
                                    if (fragmentAdapter.getFragments().get(i) instanceof DashboardServiceFragment) {
                                        ((DashboardServiceFragment) fragmentAdapter.getFragments().get(i)).showBanner(
                                                card,
                                                shown
                                        );
                                        break;
                                    }
                                }
                            } catch (Exception ignored) { }
                        }
                    }
                }
            }
        }
    }

    /**
     * Slides the overlay 100 px down over 350 ms; animateBannerOut hides it when the animation
     * ends.
     */
    public void hideBanner() {
        if (binding == null) return;
        animateBannerOut(true, binding.overlayLayout, 0, 0, 0, 100);
    }

    /**
     * With animate false, or without a binding, nothing happens at all and the view keeps its
     * visibility.
     */
    void animateBannerOut(boolean animate, View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
        if (binding != null && animate) {
            Animation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
            anim.setDuration(350L);
            anim.setInterpolator(new AccelerateInterpolator(1f));
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(anim);
        }
    }

    @Override
    public void showGenericError() {
        hostActivity.hideLoading();
        // Needs an attached activity, because getActivity() is dereferenced to find the content
        // view for the snackbar.
        Snackbar errorSnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Por favor, vuelve a intentarlo en unos minutos", Snackbar.LENGTH_LONG);
        TextView errorSnackbarText = errorSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        errorSnackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        errorSnackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        errorSnackbar.show();
    }

    /**
     * With no title view chosen yet, the info header is selected first so setWelcomeText has a
     * target. Failures are swallowed.
     */
    public void restoreLayout() {
        try {
            if (titleText == null) toggleLayout(false);
            homePresenter.setWelcomeText(titleText);
        } catch (Exception ignored) { }
    }

    /**
     * Goes through openWebview(Section, String), so a lite session gets the login prompt instead
     * of the webview.
     */
    @Override
    public void openNetflix() {
        DefaultValues.version = "1";
        openWebview(Section.NETFLIX, "Netflix");
    }

    /**
     * Loads the full-plan icon URL from remote config into the status header. A tap shows
     * slideshowDialog, creating it only when it is missing. The in-app message button is wired in
     * the same step.
     */
    public void setupFullClaroBanner() {
        if (binding == null) return;
        GlideUtils.getRequestManager(this).load(analytics.getString(RemoteConfigKey.ICONOFULLCLAROHOME)).into(binding.statusSection.fullClaroIcon);
        binding.statusSection.fullClaroIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                try {
                    if (slideshowDialog == null) {
                        slideshowDialog = FullClaroBannerDialog.newInstance();
                    }
                    slideshowDialog.show(getChildFragmentManager(), "slideshow");
                } catch (IllegalStateException ex) {
                    Log.e("Exception", "Error: ", ex);
                }
            }
        });
        setupSlideshow();
    }

    /**
     * Records the first card flagged isFlagFullClaro and chooses the header from it.
     * flagFullSelection is not cleared first, so a value from an earlier list survives when the
     * new list has no flagged card. The tutorial is offered only when preferences do not block
     * dialogs.
     */
    public void setupSucursalFullClaro(List<Sucursal> sucursales) {
        for (int i = 0; i < sucursales.size(); i++) {
            if (sucursales.get(i).isFlagFullClaro()) {
                flagFullSelection = new BranchPosition(sucursales.get(i), i);
                break;
            }
        }
        if (flagFullSelection != null) {
            toggleLayout(true);
            homePresenter.setWelcomeText(titleText);
            setupFullClaroBanner();
            boolean blocked = ViewUtils.isPreferencesBlocked(preferencesPresenter.getOtherPreferences(), context);
            if (!blocked) {
                showTutorialDialog();
            }
        } else {
            toggleLayout(false);
            homePresenter.setWelcomeText(titleText);
        }
    }

    @Override
    public void onReturnToPlan() {
        if (binding != null) {
            binding.slidingTabs.setCurrentTab(1);
            if (pageListener != null) {
                pageListener.expandDetails();
            }
        }
    }

    @Override
    public void onUserDataUnavailable() {
        hostActivity.showLoading();
        bannerPresenter.clearSession();
    }

    /**
     * Shows one login prompt at a time. The static reference is cleared by LoginPromptDialog when
     * it closes, not in this class.
     */
    public void showLoginPrompt(String message, String transaccionNegocio, String titleMicrofront, Section section, boolean isSessionFull) {
        // Only IllegalStateException is caught, for example from showing the dialog after the
        // state was saved; any other exception propagates.
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("withCallbacks", false);
            bundle.putString("section", "");
            bundle.putString("message", message);
            bundle.putBoolean("isSessionFull", isSessionFull);
            bundle.putString("transaccionNegocio", transaccionNegocio);
            bundle.putString("titleMicrofront", titleMicrofront);
            // This second put replaces the empty "section" value stored above.
            bundle.putString("section", section.getName());
            bundle.putString("loginType",
                    (isSessionFull ? LoginType.LOGIN_JWT_FULL : LoginType.LOGIN_JWT_LITE).getName());
            if (loginPromptDialog == null) {
                loginPromptDialog = LoginPromptDialog.newInstance();
                loginPromptDialog.setArguments(bundle);
                loginPromptDialog.setCancelable(false);
                loginPromptDialog.show(getChildFragmentManager(), "slideshow");
            }
        } catch (IllegalStateException ex) {
            Log.e("Exception", "Error: ", ex);
        }
    }

    @Override
    public void showPromotionalBanner(ResponsePromotionalBanner banner) {
        // Shown once while pending, as the Netflix offer: each page of a line asks for it.
        if (!AppFlags.promotionalPending) return;
        AppFlags.promotionalPending = false;
        // The action is kept for wildBannerReceiver, since the banner's button click comes back as
        // a broadcast rather than a direct callback.
        promoAction = banner.getPromocion().getAction();
        BannerCustom custom = new BannerCustom();
        custom.setBannerImageURL(banner.getPromocion().getUrlImagen());
        custom.setBannerButton(banner.getPromocion().getBoton());
        custom.setBannerMessage(banner.getPromocion().getMensaje());
        custom.setTemplate(banner.getPromocion().getTemplate());
        WildBanner.show(requireActivity(), custom);
    }

    @Override
    public void showLineError(boolean pullRefresh) {
        if (binding != null) {
            setupLayout(pullRefresh);
            navigateToNotificationScreen();
            if (binding.overlayLayout.getVisibility() == View.VISIBLE && pullRefresh) {
                hideOverlayBanner();
            }
        }
    }

    @Override
    public void openWebview(JsonWebToken jwtRespuesta, String webviewSectionName, String webviewSectionTitle, Section section) {
        // The section name, title and token from the JWT response go to
        // ViewUtils.openTokenWebview, with the host loader hidden first.
        hostActivity.hideLoading();
        ViewUtils.openTokenWebview(getActivity(), jwtRespuesta.getUrlSeccion(), section.getName(), webviewSectionTitle, jwtRespuesta.getJwtToken(), true);
    }

    @Override
    public void setSimCardFlag(boolean active) {
        DataeSIM sim = (DataeSIM) analytics.getObject(RemoteConfigKey.MICLARO_VAR_ESIM_CARD, DataeSIM.class);
        for (Fragment fragment : (ArrayList<Fragment>) fragmentAdapter.getFragments()) {
            if (fragment instanceof EsimListener && fragment.isAdded() && fragment.getView() != null) {
                ((EsimListener) fragment).onEsimStatus(active, sim);
                break;
            }
        }
    }

    @Override
    public void onInboxUpdated(ActualizaBandeja bandeja) {
    }

    @Override
    public void showNotificationError(String message) {
    }

    /**
     * Rebuilds the lower tabs and wires pull-to-refresh and the login buttons. A lite session also
     * serves pending navigation here. The refresh listener ignores pulls on the lite placeholder
     * card; otherwise it toggles the host's support state off, refreshes remote config, checks for
     * a forced update, reloads and resets dialogs. A NullPointerException shows the connection
     * snackbar.
     */
    public void setupLayout(boolean pullRefresh) {
        if (binding == null) { return; }
        try {
            // Must be set before setupTabs, because setupTabs calls updateRefreshState, which
            // reads it.
            isRefreshing = pullRefresh;
            if (usuario != null && usuario.isSesionFull()) {
                binding.pullRefresh.setRefreshing(false);
            }
            setupTabs(pullRefresh);
            if (usuario != null && !usuario.isSesionFull()) {
                navigateToNotificationScreen();
            }
            soporteListener.onSoporteToggled(true);
            binding.pullRefresh.setOnRefreshListener(() -> {
                if (!(usuario.isSesionFull()) && ViewUtils.selectedSucursalIndex == 1) {
                    binding.pullRefresh.setRefreshing(false);
                    return;
                }
                soporteListener.onSoporteToggled(false);
                analytics.refreshRemoteConfig();
                // Execution continues to pullRefreshBalance even when this starts another
                // activity.
                checkForceUpdate();
                pullRefreshBalance();
                resetDialogs();
            });
            updateTabVisibility();
            // Both login buttons open LoginActivity for the lite web login type.
            binding.loginButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View view) {
                    Intent login = new Intent(getActivity(), LoginActivity.class);
                    login.putExtra("loginType", LoginType.LOGIN_WEB_LITE.getName());
                    startActivity(login);
                }
            });
            binding.linesSection.loginButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View view) {
                    Intent login = new Intent(getActivity(), LoginActivity.class);
                    login.putExtra("loginType", LoginType.LOGIN_WEB_LITE.getName());
                    startActivity(login);
                }
            });
        } catch (NullPointerException ex) {
            showConnectionError();
            Log.e("Exception", "Error: ", ex);
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onMaratonBannerClicked() {
        // Goes through openJwtWebview, which builds token parameters for both full and lite
        // sessions.
        DefaultValues.version = "1";
        openJwtWebview(Section.MARATON_PREPAGO, "Maratón Prepago");
    }

    public void refreshSession() {
        // Fetches the user again and clears alertaReciboPresenter's cache, then stops the spinner.
        if (binding != null) {
            homePresenter.fetchUser();
            this.alertaReciboPresenter.clear();
            if (binding.pullRefresh != null) {
                binding.pullRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onIfiBannerClicked() {
        openWebview(Section.IFI, "Activación IFI");
    }

    /**
     * The snackbar message resource depends on whether ViewUtils reports no connection at all.
     */
    public void showConnectionError() {
        if (binding != null) {
            if (binding.pullRefresh != null) {
                binding.pullRefresh.setRefreshing(false);
            }
            if (getActivity() != null) {
                Snackbar snackbar;
                if (ViewUtils.getConnectionState(getActivity()) == ViewUtils.noConnection) {
                    snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), 2131951884, Snackbar.LENGTH_SHORT);
                } else {
                    snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), 2131951883, Snackbar.LENGTH_SHORT);
                }
                TextView snackbarText = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
                snackbar.show();
            }
        }
    }

    @Override
    public void showNotificationDetail(BandejaNotificacion notificacion) {
    }

    public void onShoppingError(String message) {
        // The error reaches the host's SoporteListener only while bannerPresenter reports a
        // logged-in user.
        if (bannerPresenter != null && bannerPresenter.isLoggedIn()) {
            if (soporteListener != null) {
                soporteListener.onError(message);
            }
        }
    }

    @Override
    public void onInboxValidated(ValidaBandeja bandeja) {
        // Uses the count already stored in ViewUtils.badgeCount rather than the ValidaBandeja
        // argument.
        updateBadge(ViewUtils.badgeCount);
    }

    @Override
    public void showDetailError(boolean pullRefresh) {
        if (binding != null) {
            isFixedLine = true;
            setupLayout(pullRefresh);
            navigateToNotificationScreen();
            if (binding.slidingTabs.getCurrentTab() == 0) {
                binding.slidingTabs.getTitleView(0).setTextColor(ContextCompat.getColor(context, 2131099723));
                binding.slidingTabs.getTitleView(1).setTextColor(ContextCompat.getColor(context, 2131099726));
            } else {
                binding.slidingTabs.getTitleView(0).setTextColor(ContextCompat.getColor(context, 2131099726));
                binding.slidingTabs.getTitleView(1).setTextColor(ContextCompat.getColor(context, 2131099723));
            }
            if (binding.overlayLayout.getVisibility() == View.VISIBLE && pullRefresh) {
                hideOverlayBanner();
            }
        }
    }

    /**
     * A positive count shows the badge on both headers, for example 3 as "3"; 0 or below clears
     * both.
     */
    public void updateBadge(int count) {
        if (binding != null) {
            if (count > 0) {
                setBadge(binding.statusSection.badgeText, binding.statusSection.badgeIcon, count);
                setBadge(binding.infoSection.badgeText, binding.infoSection.badgeIcon, count);
                return;
            }
            clearBadge(binding.statusSection.badgeText, binding.statusSection.badgeIcon);
            clearBadge(binding.infoSection.badgeText, binding.infoSection.badgeIcon);
        }
    }

    @Override
    public void onValidationError() {
    }

    /**
     * Rebuilds the lower tabs on the UI thread. Setting the adapter to null and back makes the
     * pager drop and recreate its pages. A full reload also sets pendingRefresh and schedules
     * refreshAfterDelay, which runs 400 ms later, after onLineLoaded here.
     */
    public void reloadTabs(boolean fullReload) {
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> {
                if (binding == null) {
                    return;
                }
                if (fullReload) {
                    pendingRefresh = true;
                    refreshAfterDelay();
                }
                binding.pullRefresh.setRefreshing(false);
                fragmentAdapter.setPlanMode(fullReload);
                binding.pager.setAdapter(null);
                binding.pager.setAdapter(fragmentAdapter);
                binding.slidingTabs.setCurrentTab(0);
                onLineLoaded();
            });
        }
    }

    @Override
    public void onInboxRefreshed(ActualizaBandeja bandeja) {
    }

    public void onServiceLinesEmpty() {
    }

    @Override
    public void onAlternateTokenResponse(String transaccionNegocio, String titleMicrofront, Section section) {
        // The prompt uses a message from resources and the session type read at this moment.
        hostActivity.hideLoading();
        showLoginPrompt(getResources().getString(2131952498), transaccionNegocio, titleMicrofront, section,
                homePresenter.getCurrentUser().isSesionFull());
    }

    @Override
    public PullRefreshLayout getSwipeRefreshLayout() {
        if (binding != null) {
            return binding.pullRefresh;
        }
        return null;
    }

    /**
     * Refreshes only the first SaldosPrePagoFragment found, if the adapter exists.
     */
    void notifySaldosFragment() {
        if (fragmentAdapter != null && fragmentAdapter.getFragments() != null) {
            for (Object item : fragmentAdapter.getFragments()) {
                if (item instanceof SaldosPrePagoFragment) {
                    ((SaldosPrePagoFragment) item).refreshContent();
                    return;
                }
            }
        }
    }

    @Override
    public void showDetalleEmergency(ObtenerDetalle detalle) {
        if (binding != null && isViewAttached()) {
            setupScrollListener();
            ViewUtils.setTextSafe(binding.emergencySection.messageText, detalle.getEstadoEmergencia().getMensaje());
            binding.emergencySection.postpagoLayout.setVisibility(View.GONE);
            binding.emergencySection.generalLayout.setVisibility(View.VISIBLE);
            binding.emergencySection.container.setVisibility(View.VISIBLE);
            binding.pager.setVisibility(View.GONE);
            binding.slidingTabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onModeResult(String mode) {
        try {
            if (homePresenter != null) {
                homePresenter.cancelAll();
            }
            if (!TextUtils.isEmpty(mode)) {
                sucursales.get(CardPagerAdapter.getCurrentPosition()).setDetalle(mode);
                pagerAdapter.setSucursales(sucursales);
                Sucursal sucursal = sucursales.get(CardPagerAdapter.getCurrentPosition());
                homePresenter.getSession().setSucursal(sucursal);
                CardFragment cardFragment = pagerAdapter.getCurrentCard();
                Intent intent = new Intent();
                intent.putExtra("MODO_RESULTADO", mode);
                cardFragment.onActivityResult(100, -1, intent);
            }
            pullRefreshBalance();
        } catch (Exception ignored) { }
    }

    public void openShopping(String url) {
        // Refetches the user before opening the shopping URL, and does nothing once either
        // presenter is cleared.
        if (homePresenter != null && bannerPresenter != null) {
            homePresenter.fetchUser();
            hostActivity.openWebUrl(url);
        }
    }

    @Override
    public void showQrSim(String qr, String codAct, String date) {
        hostActivity.hideLoading();
        Intent intent = new Intent(getContext(), ServicioeSIMActivity.class);
        intent.putExtra("QR_STRING", qr);
        intent.putExtra("COD_ACT", codAct);
        intent.putExtra("DATE", date);
        if (usuario.isSesionFull()) {
            intent.putExtra("PHONE_NUMBER", ViewUtils.selectedSucursal.getNumero());
        } else {
            intent.putExtra("PHONE_NUMBER", usuario.getMsisdn());
        }
        startActivity(intent);
    }

    @Override
    public void onBannerClosed() {
    }

    @Override
    public void showQrSimError() {
    }

    @Override
    public void onCancelSolicitudError() {
        cardDialog.findViewById(2131362801).setVisibility(View.GONE);
        cardDialog.findViewById(2131362820).setVisibility(View.VISIBLE);
        ImageView errorIcon = cardDialog.findViewById(2131362524);
        if (ViewUtils.getConnectionState(requireActivity()) != ViewUtils.noConnection) {
            ErrorService errorService = preferencesPresenter.refreshUser().getErrorService();
            if (errorService != null) {
                ViewUtils.setTextSafe((TextView) cardDialog.findViewById(2131363741), errorService.getTitulo());
                ViewUtils.setTextSafe((TextView) cardDialog.findViewById(2131363648), errorService.getMensaje());
                if (ViewUtils.hasText(errorService.getIcono())) {
                    GlideUtils.getRequestManager(this).load(errorService.getIcono()).into(errorIcon);
                    return;
                }
                GlideUtils.getRequestManager(this)
                        .load("https://assets.example/iconos/error_3@3x.png").into(errorIcon);
            }
        }
    }

    public void openMaintenance(String message) {
        // The message argument is not used; the host activity is finished after the maintenance
        // screen starts.
        startActivity(new Intent(getActivity(), MaintenanceActivity.class));
        requireActivity().finish();
    }

    @Override
    public String getMsisdn() {
        try {
            List<Sucursal> list = sucursales;
            return list.get(list.size() > 1 ? CardPagerAdapter.getCurrentPosition() : 0).getNumero();
        } catch (Exception ex) {
            Log.e("Exception", "Error: ", ex);
            return "";
        }
    }

    @Override
    public void onRequestSuccess() {
        cardDialog.dismiss();
        Intent intent = new Intent(getActivity(), ErrorGenericoActivity.class);
        intent.putExtra("toolbarTitle", "Baja de servicio");
        errorLauncher.launch(intent);
    }

    @Override
    public void showUpdateDialog(String title, String detail, String marketUrl, boolean isHardUpdate) {
        Intent intent = new Intent(getActivity(), UpdateActivity.class);
        intent.putExtra("mensaje_titulo", title);
        intent.putExtra("mensaje_detalle", detail);
        intent.putExtra("url_market", marketUrl);
        intent.putExtra("is_hard_update", isHardUpdate);
        startActivity(intent);
        if (isHardUpdate) {
            requireActivity().finish();
        }
    }

    @Override
    public void hideOverlayBanner() {
        if (binding == null) return;
        binding.overlayLayout.setVisibility(View.GONE);
    }

    public void onCancellationStarted() {
    }

    @Override
    public void showLineasContratadasError() {
        hostActivity.hideLoading();
        binding.linesSection.contentLayout.setVisibility(View.GONE);
        binding.linesSection.errorLayout.setVisibility(View.VISIBLE);
        binding.linesSection.errorImage.setImageDrawable(ViewUtils.getDrawable(requireContext(), 2131231174));
        binding.linesSection.errorTitle.setText("Hubo un inconveniente al procesar la información");
        binding.linesSection.errorMessage.setText("No hemos podido atender tu solicitud.\n Por favor, reinténtalo en unos minutos.");
        binding.linesSection.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * A full session redraws the cards from the current list; a lite session reruns the
     * cached-data setup.
     */
    public void loadDashboard() {
        if (usuario.isSesionFull()) {
            showSucursales(sucursales);
            return;
        }
        loadInitialData();
    }

    @Override
    public void openBalanceOptions() {
        openPlanDetail();
    }

    @Override
    public void updateInboxBadge(ValidaBandeja bandeja) {
        ViewUtils.badgeCount = bandeja.getNotificaciones().getContadorNoLeidas();
        updateBadge(ViewUtils.badgeCount);
    }

    @Override
    public void onResponseCodeFive() {
        startActivity(new Intent(getActivity(), PortabilidadActivity.class));
        requireActivity().finish();
    }

    @Override
    public void hideLoading() {
        if (binding != null) {
            View loading = binding.loadingLayout;
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
            View content = binding.contentLayout;
            if (content != null) {
                content.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideEmergency() {
        // Restores the pager after an emergency panel. Tabs come back for a full session or for
        // the lite session's real card (index 0), never on the placeholder.
        if (binding != null && isViewAttached()) {
            binding.emergencySection.container.setVisibility(View.GONE);
            binding.pager.setVisibility(View.VISIBLE);
            if (homePresenter.getCurrentUser().isSesionFull()
                    || !homePresenter.getCurrentUser().isSesionFull() && ViewUtils.selectedSucursalIndex == 0) {
                binding.slidingTabs.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setPageListener(PlanActionsListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void showLoading() {
        if (binding != null) {
            View loading = binding.loadingLayout;
            if (loading != null) {
                loading.setVisibility(View.VISIBLE);
            }
            View content = binding.contentLayout;
            if (content != null) {
                content.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAlertDetail(ResumenAlertaRecibo.Detalle detalle) {
        DashboardServiceFragment.alertaDetalle = detalle;
    }

    @Override
    public void onResponseCodeSix() {
        startActivity(new Intent(getActivity(), MigracionActivity.class));
        requireActivity().finish();
    }

    @Override
    public void showPostpagoEmergency(PostPago postPago) {
        if (binding != null && isViewAttached()) {
            setupScrollListener();
            ViewUtils.setTextSafe(binding.emergencySection.messageText, postPago.getEstadoEmergencia().getMensaje());
            binding.emergencySection.postpagoLayout.setVisibility(View.VISIBLE);
            binding.emergencySection.generalLayout.setVisibility(View.GONE);
            binding.emergencySection.container.setVisibility(View.VISIBLE);
            binding.pager.setVisibility(View.GONE);
            binding.slidingTabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerCardClick(BannerMiClaro.Card card) {
        cardDialog = new Dialog(requireContext());
        View dialogView = LayoutInflater.from(getActivity()).inflate(2131558528, null);
        cardDialog.setContentView(dialogView);
        cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = cardDialog.getWindow().getAttributes();
        cardDialog.getWindow().setAttributes(attributes);
        WindowInsetsUtils.applyWindowInsetsPadding(dialogView);
        cardDialog.show();
        TextView descriptionText = cardDialog.findViewById(2131363656);
        TextView titleView = cardDialog.findViewById(2131363739);
        TextView progressText = cardDialog.findViewById(2131363736);
        TextView successTitle = cardDialog.findViewById(2131363742);
        TextView successText = cardDialog.findViewById(2131363683);
        Button confirmButton = cardDialog.findViewById(2131361966);
        Button cancelButton = cardDialog.findViewById(2131361967);
        Button callButton = cardDialog.findViewById(2131362004);
        Button closeButton = cardDialog.findViewById(2131361968);
        Button finishButton = cardDialog.findViewById(2131361969);
        LinearLayout confirmLayout = cardDialog.findViewById(2131362807);
        LinearLayout progressLayout = cardDialog.findViewById(2131362801);
        Button chatButton = cardDialog.findViewById(2131362001);
        TextView chatText = cardDialog.findViewById(2131363744);
        RelativeLayout chatLayout = cardDialog.findViewById(2131363186);
        setCancellationTexts(card, titleView, descriptionText, progressText, confirmButton);
        // Parsed before setCancellationResultTexts, which reads it on the non-annulment path.
        cancellationPreferences = new Gson()
                .fromJson(analytics.getString(RemoteConfigKey.VARIABLEEXITOCANCELACION), VarsCancellationPreferences.class);
        setCancellationResultTexts(card, successTitle, successText);
        confirmButton.setOnClickListener(v -> {
            Sucursal selected = ViewUtils.selectedSucursal;
            confirmLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            if (ViewUtils.isAnnulment()) {
                homePresenter.checkAudit();
                return;
            }
            HashMap map = new HashMap<>();
            map.put("idContrato", card.getCodigoPromocion());
            map.put("transaccionNegocio", card.getNombre());
            map.put("estado", card.getEstado());
            // A lite session has no selected card data, so technology and contract fields stay
            // empty and the document, name and email come from the cached prepago or postpago
            // plan.
            boolean sesionFull = usuario.isSesionFull();
            String noEmail = "";
            if (sesionFull) {
                map.put("tecnologia", selected.getTipo());
                map.put("tecnologiaServicio", selected.getTecnologia());
                map.put("coId", selected.getCoId());
                map.put("linea", selected.getNumero());
                map.put("tipoCliente", usuario.getTipoCliente());
                map.put("flagMigracion", "" + selected.getFlagMigracion());
                map.put("tipoServicio", selected.getTipoServicio());
                map.put("customerId", selected.getCustomerId());
                map.put("numeroDocumento", usuario.getNumDocumento());
                map.put("tipoDocumento", usuario.getTipoDocumento());
                map.put("nombre", usuario.getNombres());
                map.put("apellidoCompleto", usuario.getApellidos());
                map.put("email", usuario.getEmail());
            } else {
                map.put("tecnologia", "movil");
                map.put("tecnologiaServicio", "");
                map.put("coId", "");
                map.put("linea", usuario.getMsisdn());
                map.put("tipoCliente", usuario.getTipoCliente());
                map.put("flagMigracion", usuario.getTipoCliente().equalsIgnoreCase("prepago")
                        ? "" : "" + postPago.getDetallePlanPostpago().getFlagMigracion());
                map.put("tipoServicio", usuario.getTipoCliente().equalsIgnoreCase("prepago") ? "prepago" : "postpago");
                map.put("customerId", "");
                map.put("numeroDocumento",
                        usuario.getTipoCliente().equalsIgnoreCase("prepago")
                                ? prepago.getObtenerDatosPlan().getDocumento().getNumero()
                                : postPago.getDetallePlanPostpago().getDocumento().getNumero());
                map.put("tipoDocumento",
                        usuario.getTipoCliente().equalsIgnoreCase("prepago")
                                ? prepago.getObtenerDatosPlan().getDocumento().getCodigo()
                                : postPago.getDetallePlanPostpago().getDocumento().getCodigo());
                map.put("nombre",
                        usuario.getTipoCliente().equalsIgnoreCase("prepago")
                                ? prepago.getObtenerDatosPlan().getNombreUsuario()
                                : postPago.getDetallePlanPostpago().getNombreUsuario());
                map.put("apellidoCompleto", "");
                map.put("email",
                        !usuario.getTipoCliente().equalsIgnoreCase("prepago") ? postPago.getDetallePlanPostpago().getEmail()
                                : noEmail);
            }
            homePresenter.cancelSolicitud(map);
        });
        cancelButton.setOnClickListener(v -> cardDialog.dismiss());
        callButton.setOnClickListener(v -> ViewUtils.callNumber(getActivity(), "555"));
        closeButton.setOnClickListener(v -> cardDialog.dismiss());
        finishButton.setOnClickListener(v -> {
            pullRefreshBalance();
            cardDialog.dismiss();
        });
        ChatbotCard chatbotCard = new Gson().fromJson(analytics.getString(RemoteConfigKey.MICLAROLINKWHATSAPPADVISOR), ChatbotCard.class);
        if (!chatbotCard.isHidden()) {
            callButton.setVisibility(View.GONE);
            chatLayout.setVisibility(View.VISIBLE);
            if (chatbotCard.isWhatsappEnabled()) {
                chatText.setText(chatbotCard.getWhatsappButton().getTitle());
                // The card title is appended with spaces replaced, so "Plan Extra" becomes
                // "Plan%20Extra".
                chatButton.setOnClickListener(v -> ViewUtils.openBrowser(
                        chatbotCard.getWhatsappButton().getUrl() + card.getTitulo().replaceAll(" ", "%20"), requireActivity()));
            } else {
                chatText.setText(chatbotCard.getWebviewButton().getTitle());
                chatButton.setOnClickListener(v -> {
                    String url = chatbotCard.getWebviewButton().getUrl().concat(ViewUtils.getChatbotParams());
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                });
            }
        } else {
            callButton.setVisibility(View.VISIBLE);
            chatLayout.setVisibility(View.GONE);
        }
        // Not cancelable, so only the dialog's own buttons close it.
        cardDialog.setCancelable(false);
    }

    public void onBadgeCountChanged(int count) {
        if (hostActivity != null) {
            hostActivity.onBadgeCountChanged(count);
        }
    }

    @Override
    public void openWebview(Section section, String title) {
        if (preferencesPresenter != null && homeFragment != null) {
            if (homePresenter.getCurrentUser().isSesionFull()) {
                preferencesPresenter.setWebviewView(homeFragment);
                String webviewSectionName = section.getName();
                List tokenParams = ViewUtils.buildSucursalesList(homePresenter.getCurrentUser(), webviewSectionName);
                hostActivity.showLoading();
                preferencesPresenter.requestWebviewToken(preferencesPresenter.getSsoToken(), webviewSectionName,
                        title, section, tokenParams);
                return;
            }
            showLoginPrompt(getResources().getString(2131952475), "", "", section,
                    homePresenter.getCurrentUser().isSesionFull());
        }
    }

    @Override
    public void showTokenError() {
        hostActivity.hideLoading();
        showConnectionError();
    }

    public void applyTypefaceToTab(TextView view) {
        // Spans the whole title with the family of the fourth entry in ViewUtils.fonts.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString string = new SpannableString(view.getText());
        FontStyle font = ViewUtils.fonts[3];
        string.setSpan(new TypefaceSpan(font.getFamily()), 0, string.length(), 0);
        builder.append(string);
        view.setText(builder);
    }

    public void showIncompatiblePlan() {
        // Hides the pending layout and the spinner before the snackbar, so the screen is not left
        // waiting.
        if (binding == null) {
            return;
        }
        View pending = binding.pendingLayout;
        if (pending != null) {
            pending.setVisibility(View.GONE);
        }
        PullRefreshLayout pullRefresh = binding.pullRefresh;
        if (pullRefresh != null) {
            pullRefresh.setRefreshing(false);
        }
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                "Al parecer tu plan no es compatible con la aplicación.\nPrueba migrando a un nuevo plan.", Snackbar.LENGTH_LONG);
        TextView snackbarText = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    public void setCancellationResultTexts(BannerMiClaro.Card card, TextView titleView, TextView subtitleView) {
        // An annulment title reads "¡" + capitalized title + " anulada!", and the email line is
        // added only when the user has one. Otherwise the title is remote HTML with "[Operation]"
        // replaced by the card title; 63 is Html.FROM_HTML_MODE_COMPACT.
        if (ViewUtils.isAnnulment()) {
            titleView.setText("¡" + ViewUtils.capitalize(card.getTitulo()) + " anulada!");
            if (usuario.getEmail() != null && !usuario.getEmail().isEmpty()) {
                ViewUtils.setTextSafe(subtitleView, "Te hemos enviado una copia de la constancia a <b>" + usuario.getEmail() + "</b>");
            }
            return;
        }
        titleView.setText(String.valueOf(Html.fromHtml(cancellationPreferences.getSuccess().getTitle(), 63))
                .replace("[Operation]", card.getTitulo()));
        subtitleView.setText(cancellationPreferences.getSuccess().getSubtitle());
    }

    @Override
    public void showLineasContratadas(LineasContratadas contratadas) {
        // The list wraps its content but is capped at 15% of the screen height; a 2400 px screen
        // gives 360 px.
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int maxHeight = (int) (metrics.heightPixels * 0.15);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.linesSection.linesList.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.matchConstraintMaxHeight = maxHeight;
        binding.linesSection.linesList.setLayoutParams(layoutParams);
        binding.linesSection.titleText.setText(contratadas.getTitulo());
        binding.linesSection.dateText.setText(contratadas.getFecha());
        binding.linesSection.linesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.linesSection.linesList.setHasFixedSize(true);
        BranchAdapter3 adapter = new BranchAdapter3(contratadas.getSucursales());
        binding.linesSection.linesList.setAdapter(adapter);
        binding.linesSection.linesList.setNestedScrollingEnabled(true);
        binding.linesSection.linesList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.linesSection.linesList.setVerticalScrollBarEnabled(true);
        binding.linesSection.linesList.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.linesSection.contentLayout.setVisibility(View.VISIBLE);
        hostActivity.hideLoading();
    }

    @Override
    public void onLineLoaded() {
        if (binding == null) {
            return;
        }
        try {
            onSessionReady();
            if (binding.slidingTabs.getCurrentTab() == 0) {
                binding.slidingTabs.getTitleView(0).setTextColor(ContextCompat.getColor(context, 2131099723));
                binding.slidingTabs.getTitleView(1).setTextColor(ContextCompat.getColor(context, 2131099726));
            } else {
                binding.slidingTabs.getTitleView(0).setTextColor(ContextCompat.getColor(context, 2131099726));
                binding.slidingTabs.getTitleView(1).setTextColor(ContextCompat.getColor(context, 2131099723));
            }
        } catch (Exception ex) {
            Log.e("Exception", "Error: ", ex);
        }
        new Handler().postDelayed(() -> soporteListener.onSoporteToggled(true), 3000L);
    }

    public void setCancellationTexts(BannerMiClaro.Card card, TextView titleView, TextView descriptionView, TextView progressView, Button button) {
        // Annulment mode names the selected card as "name | number" in the description and sets
        // the button text from resources; cancellation mode only styles the three texts with the
        // card title.
        if (ViewUtils.isAnnulment()) {
            String service = ViewUtils.selectedSucursal.getNombre() + " | " + ViewUtils.selectedSucursal.getNumero();
            ViewUtils.setStyledText(titleView, "Anulación de", card.getTitulo());
            ViewUtils.setTextSafe(descriptionView,
                    "<font color='#595959'>Tu servicio</font><br><b><font color='#212121'>" + service
                            + "</font></b><br><font color='#595959'>tiene una solicitud de cancelación en proceso.<br><br>¿Deseas anular la solicitud?</font>");
            ViewUtils.setStyledText(progressView, "Estamos anulando\ntu", card.getTitulo());
            button.setText(2131952073);
            return;
        }
        ViewUtils.setStyledText(titleView, "Cancelar ", card.getTitulo());
        ViewUtils.setStyledText(descriptionView, "¿Estás seguro de que deseas cancelar\ntu ", card.getTitulo() + "?");
        ViewUtils.setStyledText(progressView, "Estamos cancelando\ntu ", card.getTitulo());
    }

    @Override
    public void onCardSelected(int position) {
        if (binding == null) { return; }
        hideBannerLayout();
        ViewUtils.selectedSucursalIndex = position;
        if (sucursales != null) {
            ViewUtils.selectedSucursal = sucursales.get(position);
            AppUtils.sucursal = sucursales.get(position);
        }
        if (!usuario.isSesionFull()) {
            if (position == 1) {
                showServiceLines = analytics.getBoolean(RemoteConfigKey.MICLARO_VAR_SERVICE_LINES);
                binding.overlayLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                // The touch listener only stops the pull-to-refresh layout from taking the gesture
                // and returns false, so scrolling still works.
                binding.scrollView.setOnTouchListener((v, event) -> {
                    binding.pullRefresh.requestDisallowInterceptTouchEvent(true);
                    return false;
                });
                binding.slidingTabs.setVisibility(View.GONE);

                // A remote flag chooses between the contracted-lines list and the plain login view
                // on the placeholder card.
                if (showServiceLines) {
                    binding.loginImage.setVisibility(View.GONE);
                    binding.loginButton.setVisibility(View.GONE);
                    binding.linesSection.linesLayout.setVisibility(View.VISIBLE);
                    binding.linesSection.linesList.setOnTouchListener((v, event) -> {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        binding.pullRefresh.requestDisallowInterceptTouchEvent(true);
                        return false;
                    });
                    loadEmergencyInfo();
                    binding.linesSection.retryButton.setOnClickListener(v -> loadEmergencyInfo());
                    return;
                }
                binding.loginImage.setVisibility(View.VISIBLE);
                binding.loginButton.setVisibility(View.VISIBLE);
                binding.linesSection.contentLayout.setVisibility(View.GONE);
                return;
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            if (homePresenter.getPostpago() != null && homePresenter.getPostpago().isStateEmergency()) {
                binding.slidingTabs.setVisibility(View.GONE);
                return;
            }
            binding.slidingTabs.setVisibility(View.VISIBLE);
            return;
        }
        analytics.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("dashboard_saldo_click")
                .setElement("perfil")
                .setProfileNumber("" + (position + 1))
                .setProfileLineType(sucursales.get(position).getNombre().toLowerCase())
                .build());
        clearCachedFragments();
        homePresenter.cancelAll();
        homePresenter.getSession().setUserActionOrigin(SyncTrigger.STARTED.getValue());
        homePresenter.getSession().setSucursalCount(sucursales.size());
        homePresenter.getSession().setSucursal(sucursales.get(position));

        if (sucursales.get(position).getTipo().equals("movil")) {
            if (sucursales.get(position).getNombre().equals("Prepago")) {
                homePresenter.setPostpago(null);
                homePresenter.setBillDetail(null);
                homePresenter.setReplacementBlock(null);
                Usuario user = homePresenter.getCurrentUser();
                user.setTipoCliente("prepago");
                alertaReciboPresenter.updateUsuario(user);
                homePresenter.fetchPrepago(false, sucursales.get(position).getNumero(), sucursales.get(position).getNombre());
                isFixedLine = false;
            } else {
                if (sucursales.get(position).getNombre().equals("Postpago")) {
                    isFixedLine = false;
                    homePresenter.setPrepago(null);
                    homePresenter.setReplacementBlock(null);
                    Usuario user = homePresenter.getCurrentUser();
                    user.setTipoCliente("postpago");
                    alertaReciboPresenter.updateUsuario(user);
                    homePresenter.fetchPostpagoDetail(false, sucursales.get(position).getNumero(), sucursales.get(position).getNombre());
                }
            }
        } else {
            isFixedLine = true;
            homePresenter.fetchDetalle(false, usuario.getNumDocumento(), usuario.getTipoDocumento(), sucursales.get(position));
        }
        // The loading layout stays until a result callback rebuilds the tabs for the new card.
        binding.scrollView.setVisibility(View.GONE);
        binding.slidingTabs.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    void animateViewIn(boolean animate, View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
        // With animate false the view is still made visible, only without the slide.
        if (binding == null) { return; }
        if (animate) {
            Animation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
            anim.setDuration(400L);
            anim.setInterpolator(new AccelerateInterpolator(1f));
            if (view != null) view.startAnimation(anim);
        }
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCardsEmpty() {
    }

    @Override
    public void onCardsChanged() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void showCancellationPending() {
        // Swaps the progress layout for the pending layout in the open cancellation dialog.
        cardDialog.findViewById(2131362801).setVisibility(View.GONE);
        cardDialog.findViewById(2131362822).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            ((MainActivity) context).setResultHandler(this);
            ((MainActivity) context).setSecondaryHandler(this);
            soporteListener = (SoporteListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("MainActivity must implement SoporteListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInicioBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getActivity();
        analytics.logScreenView("home");
        homeFragment = this;
        ViewUtils.registerReceiverSafe(getActivity(), refreshReceiver,
                new IntentFilter("com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION"));
        ViewUtils.registerReceiverSafe(getActivity(), wildBannerReceiver,
                new IntentFilter("BROADCAST_WILD_BANNER"));
        registerPresenters();
        hostActivity = (ActivityCallbacks) getActivity();
        usuario = homePresenter.getCurrentUser();
        setupOperacionesIcon();
        setupNotificationButtons();
        presenter.loadUser();
        childFragmentManager = requireActivity().getSupportFragmentManager();

        // Web links exist only when the user's segment has a key. Code that reads webLinks later,
        // such as navigateToSection and showBanner, relies on this having set it.
        if (ViewUtils.hasText(ViewUtils.getSegmentKey(usuario.getSegmentoCliente(), analytics))) {
            webLinks = ViewUtils.resolveWebLinks(usuario.getSegmentoCliente(), analytics);
        }

        setupButtons();

        if (usuario.isSesionFull()) {
            homePresenter.fetchRecibos(usuario.getTipoDocumento(), usuario.getNumDocumento(), "");
            binding.loadingLayout.setVisibility(View.VISIBLE);
            clearSession();
        } else {
            // A lite postpaid, non-corporate user with a phone number loads receipts by phone
            // instead of by document.
            if (!usuario.getTipoCliente().equalsIgnoreCase("prepago") &&
                    !usuario.getTipoCliente().equalsIgnoreCase("corporativo") &&
                    ViewUtils.hasText(usuario.getTelefono())) {
                homePresenter.fetchRecibos("", "", usuario.getTelefono());
            }
            toggleLayout(false);
            loadInitialData();
            boolean validaBanner = requireActivity().getIntent().getBooleanExtra("validaBanner", false);
            if (validaBanner) {
                // The extra is removed once read, so the service and SIM loads run once per
                // intent.
                requireActivity().getIntent().removeExtra("validaBanner");
                if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                    homePresenter.loadServiceData(ViewUtils.selectedSucursal, "prepago", "NAV", "EN",
                            "prepago", "prepago", false, "");
                    homePresenter.loadSim("prepago");
                } else {
                    boolean isFlagFullClaro = false;
                    if (postPago.getDetallePlanPostpago() != null) {
                        isFlagFullClaro = postPago.getDetallePlanPostpago().isFlagFullClaro();
                    }
                    if (postPago.getEstadoServicio() != null) {
                        String estado = postPago.getEstadoServicio().getEstado();
                        // Postpaid service data and the SIM load start only when the service state
                        // is "EN".
                        if (estado.equals("EN")) {
                            homePresenter.loadServiceData(ViewUtils.selectedSucursal, "Postpago", "NAV", postPago.getEstadoServicio().getEstado(),
                                    postPago.getDetallePlanPostpago().getTipoCliente(), "Postpago", isFlagFullClaro, "");
                            homePresenter.loadSim("postpago");
                        }
                    }
                }
            } else {
                if (!usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                    homePresenter.refreshUser();
                }
            }
        }
        // The lower pager is turned off here; its pages still change through the tab strip.
        binding.pager.setEnabled(false);
        GlideUtils.getRequestManager(this).load(analytics.getString(RemoteConfigKey.ICONOINICIASESION)).into(binding.loginImage);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        bannerPresenter = null;
        homePresenter = null;
        dashboardPresenter = null;
        alertaReciboPresenter = null;
        preferencesPresenter = null;

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;

        context = null;
        fragmentAdapter = null;
        usuario = null;
        postPago = null;
        prepago = null;
        billSummary = null;
        replacementBlock = null;
        slideshowDialog = null;
        netflixDialog = null;
        ifiDialog = null;
        binding = null;
    }

    /**
     * Cancelled after the binding is cleared. homePresenter is still set here because onDestroy
     * runs later. A home another one replaced has nothing left pending: the loads are the new one's.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        requireActivity().unregisterReceiver(refreshReceiver);
        requireActivity().unregisterReceiver(wildBannerReceiver);
        homePresenter.cancelAll(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onError(String message) {
        try {
            restoreLayout();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Snackbar errorSnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Ocurrió un error inesperado.\n Por favor inténtalo en unos minutos.", Snackbar.LENGTH_LONG);
            TextView errorSnackbarText = errorSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            errorSnackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            errorSnackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
            errorSnackbar.show();
        } catch (Exception ignored) { }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPostpagoView(boolean isMasivo) {
        if (isMasivo) {
            usuario.setTipoCliente("masivo");
            return;
        }
        usuario.setTipoCliente("prepago");
    }

    public void showIfiDialog() {
        // A full session needs the user's IFI flag; a lite session always qualifies. ifiDialog is
        // kept after showing, so the dialog appears once until the references are reset.
        if (ifiDialog == null && (usuario.isSesionFull() && usuario.isFlagActivarIFI() || !usuario.isSesionFull())) {
            Bundle args = new Bundle();
            ifiDialog = IfiBannerDialog.newInstance();
            ifiDialog.setArguments(args);
            ifiDialog.show(getChildFragmentManager(), "slideshow");
        }
    }

    public void showMaratonDialog() {
        // Skipped when preferences block dialogs or another dialog is held. A new instance is
        // created on each allowed call, since maratonDialog is not checked first.
        if (ViewUtils.isPreferencesBlocked(preferencesPresenter.getOtherPreferences(), context)) {
            return;
        }
        try {
            if (slideshowDialog != null || ifiDialog != null) {
                return;
            }
            OtherPreferences other = preferencesPresenter.getOtherPreferences();
            other = (other == null) ? new OtherPreferences() : other;
            MaratonPrepagoPreferences prefs = other.getMaratonPrepagoPreferences();
            boolean shouldShow = ((prefs == null) || prefs.isShowBanner());
            if (!shouldShow) return;
            maratonDialog = MaratonPrepagoDialog.newInstance();
            maratonDialog.show(getChildFragmentManager(), "slideshow");
        } catch (IllegalStateException ignored) { }
    }

    public void showNetflixDialog() {
        // Shown at most once per netflixDialog reference, and AppFlags.netflixPending is cleared
        // when it opens, so showPromotionalDialogs moves on to its next item.
        if (ViewUtils.isPreferencesBlocked(preferencesPresenter.getOtherPreferences(), context)) {
            return;
        }
        try {
            if (slideshowDialog == null && ifiDialog == null) {
                OtherPreferences preferences = preferencesPresenter.getOtherPreferences();
                preferences = (preferences == null) ? new OtherPreferences() : preferences;
                NetflixPreferences netFlixPreferences = preferences.getNetflixPreferences();
                if (netFlixPreferences == null || netFlixPreferences.isShowBanner()) {
                    Bundle args = new Bundle();
                    if (netflixDialog == null) {
                        netflixDialog = NetflixBannerDialog.newInstance();
                        netflixDialog.setArguments(args);
                        netflixDialog.show(getChildFragmentManager(), "slideshow");
                        AppFlags.netflixPending = false;
                    }
                }
            }
        } catch (IllegalStateException ignored) { }
    }

    public void onNotificationsRequested() {
        // Asks the notifications presenter to validate the inbox; the answer comes back through
        // onInboxValidated or updateInboxBadge.
        if (presenter != null) {
            presenter.loadValidation();
        }
    }

    public void refreshAfterDelay() {
        // Runs 400 ms later on the main thread. It re-reads cached data, rebuilds tabs and cards
        // when a load was pending, updates the badge, clears the presenters' caches and stops the
        // spinner. It then rebinds the plan and balance pages in whichever order the adapter
        // created them.
        if (isAdded()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (binding == null) return;
                if (bannerPresenter != null) {
                    bannerPresenter.refreshView();
                }
                if (homePresenter != null) {
                    homePresenter.fetchUser();
                    usuario = homePresenter.getCurrentUser();
                    postPago = homePresenter.getPostpago();
                    prepago = homePresenter.getPrepago();
                    billSummary = homePresenter.getBillDetail();
                    replacementBlock = homePresenter.getReplacementBlock();
                }

                if (isLoadingPending) {
                    if (pendingRefresh) {
                        setupLayout(true);
                        pendingRefresh = false;
                    } else {
                        setupLayout(false);
                    }
                    // setupPager appends, so the old cards are cleared first.
                    sucursales.clear();
                    setupPager();
                    binding.cardsLayout.setVisibility(View.VISIBLE);
                    containerLayout.setVisibility(View.VISIBLE);
                    binding.pendingLayout.setVisibility(View.GONE);
                    isLoadingPending = false;
                    bannerPresenter.hideDialog();
                }
                if (bannerPresenter != null) {
                    bannerPresenter.setBadgeCount(ViewUtils.badgeCount);
                }
                if (alertaReciboPresenter != null) {
                    alertaReciboPresenter.clear();
                }
                if (preferencesPresenter != null) {
                    preferencesPresenter.clearCachedLines();
                }
                if (binding != null && binding.pullRefresh != null) {
                    binding.pullRefresh.setRefreshing(false);
                }
                try {
                    // The first page's class name tells whether the plan page is at index 0 or 1.
                    // The error pages of a failed full reload have no plan or balances to rebind.
                    if (fragmentAdapter.getFragments().get(0) instanceof app.dashboard.HomeFragment) return;
                    if (!((Fragment) fragmentAdapter.getFragments().get(0)).getClass().getSimpleName().equalsIgnoreCase("SaldosFragment")
                            && !((Fragment) fragmentAdapter.getFragments().get(0)).getClass().getSimpleName()
                            .equalsIgnoreCase("SaldosPrepagoFragment")) {
                        // When page 0 is not a balance page, prepaid users have the plan at 0 and
                        // balances at 1. Postpaid users take balance 0 and plan 1 in both
                        // branches.
                        if (homePresenter.getTipoCliente3().equalsIgnoreCase("PREPAGO")) {
                            ((PrepagoFragment) fragmentAdapter.getFragments().get(0)).renderPlan();
                            ((SaldosPrePagoFragment) fragmentAdapter.getFragments().get(1)).refreshContent();
                        } else {
                            ((PostpaidPlanFragment) fragmentAdapter.getFragments().get(1)).bindPlanDetails();
                            ((BalanceFragment) fragmentAdapter.getFragments().get(0)).bindServiceState();
                        }
                    } else if (homePresenter.getTipoCliente3().equalsIgnoreCase("PREPAGO")) {
                        ((PrepagoFragment) fragmentAdapter.getFragments().get(1)).renderPlan();
                        ((SaldosPrePagoFragment) fragmentAdapter.getFragments().get(0)).refreshContent();
                    } else {
                        ((PostpaidPlanFragment) fragmentAdapter.getFragments().get(1)).bindPlanDetails();
                        ((BalanceFragment) fragmentAdapter.getFragments().get(0)).bindServiceState();
                    }
                    notifySaldosFragment();
                } catch (Exception ex) {
                    Log.e("Exception", "Error: ", ex);
                }
            }, 400L);
        }
    }

    @Override
    public synchronized void showSucursales(List sucursalList) {
        List<Sucursal> sucursales = sucursalList;
        try {
            String numbers = "";
            String types = "";
            for (Sucursal sucursal : sucursales) {
                numbers += (bannerPresenter.encryptShoppingParam(sucursal.getNumero()) + " - ");
                types += (sucursal.getTipoServicio() + " - ");
            }
            // Each entry ends with " - ", so three characters are cut: "a - b - " becomes "a - b".
            // An empty list makes substring throw, which skips only the event.
            String dashboardNumbers = numbers.substring(0, numbers.length() - 3);
            String dashboardLines = types.substring(0, types.length() - 3);
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("dashboard_vista_perfiles")
                    .setDashboardNumbers(dashboardNumbers)
                    .setDashboardLines(dashboardLines)
                    .build());
        } catch (Exception ignored) { }
        setupSucursalFullClaro(sucursales);
        homePresenter.getSession().setUserActionOrigin(SyncTrigger.STARTED.getValue());
        this.sucursales = sucursales;

        if (sucursales != null && !sucursales.isEmpty()) {
            ViewUtils.selectedSucursal = sucursales.get(0);
            AppUtils.sucursal = sucursales.get(0);
            ViewUtils.selectedSucursalIndex = 0;
        }

        pagerAdapter = new CardPagerAdapter(
                requireActivity().getSupportFragmentManager(),
                dpToPx(2, requireContext()),
                this,
                sucursales,
                binding.loadingLayout,
                binding.pager,
                this
        );

        CardPageListener cardPageListener = new CardPageListener(viewPager, pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setOffscreenPageLimit(3);

        if (sucursales.size() == 1) {
            cardPageListener.animateScale(false);
            selectFirstSucursal();
        } else {
            cardPageListener.animateScale(true);

            if (ViewUtils.getPendingSection().equalsIgnoreCase("SC05") || pendingSucursalIndex != -1 || pendingNotificationScreen != null) {
                if (pendingNotificationScreen != null &&
                        ViewUtils.hasText(pendingNotificationScreen.getIdSucursal())) {
                    // A notification id that matches no card gives -1, so selectPendingTab falls
                    // back to the first card.
                    pendingSucursalIndex =
                            findSucursalIndex(pendingNotificationScreen.getNotificationSucursalIdType(),
                                    pendingNotificationScreen.getIdSucursal());
                }
                homePresenter.getSession().setSucursal(sucursales.get(0));
                selectPendingTab();
            } else {
                selectFirstSucursal();
            }
        }
        // The session keeps card 0 after the pending selection, until a card selection stores
        // another one.
        homePresenter.getSession().setSucursal(sucursales.get(0));
    }

    @Override
    public void openJwtWebview(Section section, String title) {
        if (preferencesPresenter != null && homeFragment != null) {
            preferencesPresenter.setWebviewView(homeFragment);
            String webviewSectionName = section.getName();
            hostActivity.showLoading();
            List tokenParams = homePresenter.getCurrentUser().isSesionFull()
                    ? ViewUtils.buildSucursalesList(homePresenter.getCurrentUser(), webviewSectionName)
                    : ViewUtils.buildSectionList(preferencesPresenter.refreshUser(),
                    preferencesPresenter.getTipoCliente4(), preferencesPresenter.getTipoCliente4(),
                    webviewSectionName);
            preferencesPresenter.requestWebviewToken(preferencesPresenter.getSsoToken(), webviewSectionName,
                    title, section, tokenParams);
        }
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    public void showSessionBanners() {
        // Offers one dialog for the session. A full session prefers IFI when the user's flag is
        // set, then the tutorial when a full-plan card exists. A lite prepaid user gets IFI from
        // plan data. A lite postpaid user gets IFI, then the tutorial when the plan has the
        // full-plan flag.
        try {
            Usuario user = usuario;
            if (user != null) {
                if (user.isSesionFull()) {
                    if (ifiDialog == null && usuario.isFlagActivarIFI()) {
                        Bundle args = new Bundle();
                        ifiDialog = IfiBannerDialog.newInstance();
                        ifiDialog.setArguments(args);
                        ifiDialog.show(getChildFragmentManager(), "slideshow");
                        return;
                    }
                    if (flagFullSelection != null) {
                        showTutorialDialog();
                        return;
                    }
                } else if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                    if (prepago != null && prepago.getObtenerDatosPlan() != null
                            && prepago.getObtenerDatosPlan().isFlagActivarIFI()) {
                        showIfiDialog();
                        return;
                    }
                } else {
                    if (postPago != null && postPago.getDetallePlanPostpago() != null
                            && postPago.getDetallePlanPostpago().isFlagActivarIFI()) {
                        showIfiDialog();
                        return;
                    }
                    if (postPago != null && postPago.getDetallePlanPostpago() != null
                            && postPago.getDetallePlanPostpago().isFlagFullClaro()) {
                        showTutorialDialog();
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Exception", "Error: ", ex);
        }
    }

    public void onActivityResultCode(int resultCode) {
        // Treats page 0 of the lower pager as a DashboardServiceFragment; another page class there
        // makes the cast throw.
        if (resultCode == Activity.RESULT_OK) {
            DashboardServiceFragment fragment = (DashboardServiceFragment) fragmentAdapter.getFragments().get(0);
            if (fragment != null) {
                fragment.onReopenDetail();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public PullRefreshLayout getRefreshLayout() {
        return getSwipeRefreshLayout();
    }

    @Override
    public void showMessage(String message) {
        onSuccess(message);
    }

    @Override
    public void showServiceError(String message) {
        onError(message);
    }

    @Override
    public void showHomeError(boolean pullRefresh) {
        showLineError(pullRefresh);
    }

    @Override
    public void onAuditError() {
        onCancelSolicitudError();
    }

    @Override
    public void onUserRefreshed() {
        refreshAfterDelay();
    }

    @Override
    public void onResponseCodeFour() {
        openMaintenance("");
    }

    @Override
    public void showRecibosVencidos(int count) {
        ViewUtils.overdueReceiptCount = count;
    }

    @Override
    public void updateUserName(String name) {
        ViewUtils.setTextSafe(titleText, name);
    }

    @Override
    public void onSimCardClick() {
        hostActivity.showLoading();
        preferencesPresenter.requestQrSim();
    }

    @Override
    public void onBannerClick(BannerMiClaro.Card card) {
        onBannerCardClick(card);
    }

    @Override
    public void cancelRequest(BannerMiClaro.Card card) {
        onBannerCardClick(card);
    }

    @Override
    public void reload(Sucursal sucursal) {
        pullRefreshBalance();
    }

    @Override
    public void onPromotionalBannerError() {
    }

    @Override
    public void showNotifications(List notifications) {
    }

    @Override
    public void onInboxUpdateError() {
    }

    @Override
    public void onUserRegistered() {
        onNotificationsRequested();
    }

    @Override
    public void onRegisterError() {
    }

    @Override
    public void release() {
    }

    /**
     * Implemented by the host activity, which onAttach checks. onSoporteToggled(false) is sent
     * when a pull starts, and true after tab setup and 3 seconds after a line loads. onError
     * carries shopping errors while the user is logged in.
     */
    public interface SoporteListener {
        void onSoporteToggled(boolean isSoporte);

        void onError(String errorMessage);
    }
}
