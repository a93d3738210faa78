/*
 * Shows a line's balances on the dashboard: it builds the balance, billing-cycle, usage and
 * receipt-alert cards from the presenter's prepaid or postpaid data, and wires their clicks to
 * navigation and analytics. Control enters through onViewCreated, which wires the card listeners
 * and then calls bindServiceState. That method reloads serviceType, prepaidData, postpaidData and
 * alertDetail through setupBalanceTexts, then shows the maintenance view, a service-state screen
 * or the full dashboard. The full dashboard binds the balance at once and binds the usage cards
 * through bindServiceData 400 ms later; that later pass also pushes user properties to analytics.
 * State is shared through static fields on ViewUtils and AppFlags and through the static
 * scrollOffset and scrollRefreshEnabled, which the scroll listener uses to switch the parent's
 * swipe refresh on and off.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.ChatbotCard;
import com.quadevio.domain.bean.features.LinkApp;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.HistorialComprasActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.fragments.HomeFragment;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.DefaultValues;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.UsageCategory;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import app.ui.adapter.AdditionalServiceAdapter;
import app.ui.adapter.ServiceGroupAdapter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.analytics.UserSessionData;
import app.binding.BalanceBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints;
import flags.AppFlags;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.AlertaReciboPresenter;
import app.presenter.MainPresenter;

import view.ActivityCallbacks;
import view.AlertaReciboView;
import view.DashboardHost;

import java.util.Locale;

/**
 * Fragment that receives AlertaReciboView callbacks from its presenter. The analytics field is
 * used for event logging, for remote config reads through getString and for setUserProperties, so
 * it must be non-null before any tracked click or data bind happens. Most binders dereference
 * binding directly, so they may only run between onCreateView and onDestroyView.
 */
public class BalanceFragment extends BaseFragment implements AlertaReciboView {

    /**
     * Takes no arguments and puts nothing in a Bundle; every value the fragment shows is read from
     * the presenter when bindServiceState runs.
     */
    public static BalanceFragment newInstance() {
        return new BalanceFragment();
    }

    /* *** --- Dependency Injection Fields --- *** */
    FirebaseManager analytics;
    /**
     * Supplies the replacement content for the maintenance view, the encryptDes call and
     * credentials used to hide the phone number sent to analytics, and the transaction request
     * sent from the receipt alert's pay button; bindAlert checks it for null before use, the other
     * callers do not.
     */
    MainPresenter  mainPresenter;

    /* *** --- Core View Fields --- *** */
    BalanceBinding      binding;
    /**
     * Set in onCreateView by casting the host activity, so an activity that does not implement
     * ActivityCallbacks makes that cast throw ClassCastException. It opens usage details, switches
     * sections, exposes the bottom navigation and receives onBalanceLoaded.
     */
    ActivityCallbacks   navigator;
    /**
     * Set in onViewCreated and onHiddenChanged from the parent fragment cast to HomeFragment, and
     * cleared on destroy. Banner clicks, web views opened from additional services and the
     * swipe-refresh toggling go through it; only the scroll listener checks it for null first.
     */
    DashboardHost parentCallback;
    /**
     * One Dialog per view, created without a title bar in onCreateView and reused by
     * showRechargeDialog, which replaces its content on every open. It is dismissed and set to
     * null in both destroy callbacks.
     */
    Dialog                      dialog;
    /**
     * Holds the activity captured in onCreateView; sendBannerBroadcast and the additional-services
     * adapter use it directly, so they need it to be non-null when called.
     */
    Context                     context;
    /**
     * Root of the inflated binding, handed back to the framework as this fragment's view.
     */
    View                        root;

    /* *** --- Presenter & Data Fields --- *** */
    AlertaReciboPresenter presenter;
    /**
     * Replaced by setupBalanceTexts only when serviceType is "prepago" (case ignored); on any
     * other type it keeps the value from an earlier bind.
     */
    Prepago                         prepaidData;
    /**
     * Replaced by setupBalanceTexts only when serviceType is not "prepago". bindServiceState
     * returns early when it or its getEstadoServicio() is null, so the postpaid binders called
     * after that check can dereference it.
     */
    PostPago                        postpaidData;
    /**
     * Client type from presenter.getTipoCliente2(), compared ignoring case with "prepago" to
     * choose the prepaid or postpaid path. Several methods call equalsIgnoreCase on it, so a null
     * value throws NullPointerException there.
     */
    String                          serviceType;
    /**
     * Receipt alert detail from presenter.getDetalle(); bindAlert shows the receipt alert card
     * when it is non-null and hides the card when it is null.
     */
    ResumenAlertaRecibo.Detalle     alertDetail;

    /* *** --- State Tracking Fields --- *** */
    public static int     scrollOffset;
    /**
     * scrollOffset and scrollRefreshEnabled are static, so every instance of this fragment shares
     * them. The scroll listener writes the current vertical offset into scrollOffset, but it
     * returns at once while scrollRefreshEnabled is false; this class only reads that flag.
     */
    public static boolean scrollRefreshEnabled;
    private BalanceFragment self;
    /**
     * The listener that setupScrollRefresh registered most recently. It is kept so
     * removeScrollListener can detach it before a replacement is added, and again when the view is
     * destroyed.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Injects this fragment twice: first through the given AppComponent, then through an
     * AppComponent2 built on top of it with a new ActivityHolder and a new RepositoryBindings.
     * ActivityHolder receives getActivity() as it is when this runs, which is null if the fragment
     * is not attached at that moment.
     */
    @Override
    protected void injectDependencies(final AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    /**
     * Inflates the binding and sets up per-view objects; no data is bound here, that starts in
     * onViewCreated. initPresenter runs before navigator, dialog and context are set, and it only
     * registers this fragment as the presenter's view if presenter is already non-null.
     * requireActivity() throws IllegalStateException when the fragment is not attached.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = BalanceBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        initPresenter();
        navigator = (ActivityCallbacks) getActivity();
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = getActivity();
        self = this;
        return root;
    }
    /**
     * Clears the same references that onDestroyView clears. The null check on dialog means that a
     * second pass after onDestroyView dismisses nothing and only writes nulls again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        parentCallback = null;
        if (dialog != null) dialog.dismiss();
        dialog = null;
        context = null;
        navigator = null;
        binding = null;
    }

    @Override
    public void onDestroyView() {
        // The scroll listener is removed before super.onDestroyView(), while getActivity() still
        // returns the host that ViewUtils.removeScrollListener receives. Once presenter and
        // binding are null below, bindServiceState returns at its first check.
        removeScrollListener();
        super.onDestroyView();
        presenter = null;
        parentCallback = null;
        if (dialog != null) dialog.dismiss();
        dialog = null;
        context = null;
        navigator = null;
        binding = null;
    }

    /**
     * Re-reads the parent fragment every time the hidden state changes, which restores
     * parentCallback after a destroy callback cleared it. The cast throws ClassCastException if
     * the parent is not a HomeFragment, and it gives null when there is no parent.
     */
    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        parentCallback = (HomeFragment) this.getParentFragment();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parentCallback must be set before setupClickListeners, because that method ends with
        // bindServiceState, and the listeners and scroll handling wired there call parentCallback.
        parentCallback = (HomeFragment) this.getParentFragment();
        setupClickListeners();
        binding.cycleCard.setOnClickListener(click -> {
        });
    }

    /**
     * Wires the card listeners, each a DebouncedClickListener, and then calls bindServiceState, so
     * the first data bind happens here. The listeners read binding and navigator when a click
     * happens, not when they are created.
     */
    private void setupClickListeners() {
        binding.dataCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                trackClick(BalanceFragment.this, "saldos disponible");
                // The click is tracked before this check. The detail screen opens only while
                // dataDetailIcon is VISIBLE; the binders set that icon INVISIBLE when there is no
                // data to detail, and then a click only logs the event. The voice and SMS cards
                // below follow the same rule with their own icons and categories.
                if (binding.dataDetailIcon.getVisibility() == View.VISIBLE) {
                    navigator.openUsageDetail(UsageCategory.INTERNET, "Detalle de Gigas", false, null);
                }
            }
        });
        binding.voiceCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                trackClick(BalanceFragment.this, "minutos disponibles");
                if (binding.voiceDetailIcon.getVisibility() == View.VISIBLE) {
                    navigator.openUsageDetail(UsageCategory.VOZ, "Detalle de Llamadas", false, null);
                }
            }
        });
        binding.smsCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                trackClick(BalanceFragment.this, "sms disponibles");
                if (binding.smsDetailIcon.getVisibility() == View.VISIBLE) {
                    navigator.openUsageDetail(UsageCategory.SMS, "Detalle de SMS", false, null);
                }
            }
        });
        binding.balanceCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A click while the fragment is detached does nothing. Because the activity starts
                // the history screen, the result for request code 1 goes to the activity's
                // onActivityResult and not to this fragment. overridePendingTransition is called
                // right after the start so the slide animations apply to this transition.
                if(getActivity()!=null){
                    trackClick(BalanceFragment.this, "detalle saldo");
                    Intent intent = new Intent(getActivity(), HistorialComprasActivity.class);
                    intent.putExtra("IS_FROM_BALANCE", true);
                    getActivity().startActivityForResult(intent,1);
                    getActivity().overridePendingTransition(R.anim.slide_up,R.anim.corrimiento_slide_left_short);
                }
            }
        });
        binding.rechargeInfoButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Routed through the static openRechargeDialog; showRechargeDialog reads dialog
                // and presenter.getPrepago(), so both must be non-null when the button is clicked.
                openRechargeDialog(BalanceFragment.this);
            }
        });
        // Called only after every listener above is set, because handlePendingDetailRequest,
        // reached from here, may call performClick on dataCard, and that click needs the data card
        // listener in place.
        bindServiceState();
    }

    /**
     * Public entry point that rebinds everything from the presenter's current data on each call,
     * so repeated calls reflect the latest values. It returns without doing anything while
     * presenter or binding is null, for example after onDestroyView.
     */
    public void bindServiceState() {
        if (presenter == null || binding == null) {
            return;
        }

        // ViewUtils.maintenanceMode is a static flag shared by the whole app. When it is set, the
        // content scroll is hidden, ViewUtils.showMaintenance fills the maintenance container
        // using mainPresenter.refreshBlockReplacement() and navigator, and no balance data is
        // read.
        if (ViewUtils.maintenanceMode) {
            binding.contentScroll.setVisibility(View.GONE);
            binding.maintenanceView.container.setVisibility(View.VISIBLE);
            ViewUtils.showMaintenance(getActivity(), mainPresenter.refreshBlockReplacement(), binding.maintenanceView.container, this.navigator);
            return;
        }

        // Visibility is reset before binding, so a maintenance view shown by an earlier call does
        // not stay on screen.
        binding.contentScroll.setVisibility(View.VISIBLE);
        binding.maintenanceView.container.setVisibility(View.GONE);
        // Must run before the checks below: it refreshes serviceType, prepaidData or postpaidData,
        // and alertDetail from the presenter, and every branch reads those fields.
        setupBalanceTexts();

        // Without postpaid data or its service status nothing below runs; a prepaid line only gets
        // its balance bound and the host told. Alerts, banner broadcast and scroll refresh are
        // left as they are.
        if (postpaidData == null || postpaidData.getEstadoServicio() == null) {
            // A type other than "prepago" with no postpaid service status returns here without
            // calling bindPrepaidBalance and without telling the host that the balance has loaded.
            if ("prepago".equalsIgnoreCase(serviceType)) {
                bindPrepaidBalance();
                this.navigator.onBalanceLoaded();
            }
            return;
        }
        // ViewUtils.serviceStatus and the two AppFlags fields are static, so other screens see the
        // state of the line bound last. The first AppFlags flag is false when the plan detail is
        // null, rather than throwing, and the second is reset to false on every bind.
        ViewUtils.serviceStatus  = postpaidData.getEstadoServicio().getEstado();
        AppFlags.flagNetflix = postpaidData.getDetallePlanPostpago() != null
                && postpaidData.getDetallePlanPostpago().isFlagNetflix();
        AppFlags.netflixShown = false;
        // customerId stays "" unless the session is full and a sucursal is selected. For example,
        // a session that is not full always broadcasts "".
        String     customerId = "";
        if (presenter.getUsuario().isSesionFull() && ViewUtils.selectedSucursal != null) {
            customerId = ViewUtils.selectedSucursal.getCustomerId();
        }
        // The broadcast is sent on every bind before the branch below, so its receivers get the
        // customer id whether the full dashboard or the service-state screen ends up shown.
        sendBannerBroadcast(customerId);
            // AppUtils.enabled forces the full dashboard whatever the estado is; otherwise only
            // estado "EN" gets it, and both branches run the same sequence. onBalanceLoaded comes
            // after the synchronous binders but before the delayed bindServiceData has run, so at
            // that point the usage cards may still hold their previous values.
            if (AppUtils.enabled) {
                binding.contentScroll.setVisibility(View.VISIBLE);
                binding.serviceStateScroll.setVisibility(View.GONE);
                bindPrepaidBalance();
                scheduleDataLoad();
                bindMisApps();
                bindAdditionalServices();
                setupScrollRefresh(binding.contentScroll);
                bindAlert();
                handlePendingDetailRequest();
                this.navigator.onBalanceLoaded();
            } else if (postpaidData.getEstadoServicio().getEstado().equals("EN")) {
                binding.contentScroll.setVisibility(View.VISIBLE);
                binding.serviceStateScroll.setVisibility(View.GONE);
                bindPrepaidBalance();
                scheduleDataLoad();
                bindMisApps();
                bindAdditionalServices();
                setupScrollRefresh(binding.contentScroll);
                bindAlert();
                handlePendingDetailRequest();
                this.navigator.onBalanceLoaded();
            } else {
                // Any other estado shows the service-state screen: the host is told first, then
                // contentScroll is hidden. The image, the message, the pay button and the extra
                // button are each shown only when their data is non-empty, and hidden otherwise.
                this.navigator.onBalanceLoaded();
                binding.contentScroll.setVisibility(View.GONE);
                binding.serviceStateScroll.setVisibility(View.VISIBLE);
                if (ViewUtils.isNotEmpty(postpaidData.getEstadoServicio().getImageUrl())) {
                    binding.serviceStateImage.setVisibility(View.VISIBLE);
                    GlideUtils.getRequestManager(this)
                              .load(postpaidData.getEstadoServicio().getImageUrl())
                              .into(binding.serviceStateImage);
                } else {
                    binding.serviceStateImage.setVisibility(View.GONE);
                }
                if (ViewUtils.isNotEmpty(postpaidData.getEstadoServicio().getMensaje())) {
                    binding.serviceStateMessage.setVisibility(View.VISIBLE);
                    // ViewUtils.setHtmlText receives the message as it comes from the service
                    // status, so HTML in it is rendered rather than shown as literal text.
                    ViewUtils.setHtmlText(binding.serviceStateMessage, postpaidData.getEstadoServicio().getMensaje());
                } else {
                    binding.serviceStateMessage.setVisibility(View.GONE);
                }
                if (ViewUtils.isNotEmpty(postpaidData.getEstadoServicio().getFlagPagos())) {

                    // The text of getFlagPagos() is also the button label. On click, estado "ET"
                    // dials through ViewUtils.callNumber with the fixed number given there, and
                    // any other estado selects navigation_mis_consultas_pagos in the bottom
                    // navigation; that step is skipped when navigator is null.
                    binding.serviceStatePayButton.setVisibility(View.VISIBLE);
                    binding.serviceStatePayButton.setText(postpaidData.getEstadoServicio().getFlagPagos());
                    binding.serviceStatePayButton.setOnClickListener(v -> {
                        // getEstado() is read again when the button is clicked, so the click
                        // follows whatever postpaidData holds at that time, not the value seen
                        // when the listener was set.
                        if(postpaidData.getEstadoServicio().getEstado().equals("ET")){
                            ViewUtils.callNumber(getActivity(), "123");
                        }else{
                            if (navigator != null) {
                                navigator.getBottomNavigation().setSelectedItemId(R.id.navigation_mis_consultas_pagos);
                            }
                        }
                    });
                } else {
                    binding.serviceStatePayButton.setVisibility(View.GONE);
                }
                // The extra button is shown only when getBotonAdicional() is non-null and its
                // getTexto() is non-empty. Its url is checked at click time: an empty url makes
                // the click do nothing, and a null url throws NullPointerException from isEmpty().
                if (postpaidData.getEstadoServicio().getBotonAdicional() != null) {
                    if (ViewUtils.isNotEmpty(postpaidData.getEstadoServicio().getBotonAdicional().getTexto())) {
                        binding.serviceStateExtraButton.setVisibility(View.VISIBLE);
                        binding.serviceStateExtraButton.setText(postpaidData.getEstadoServicio().getBotonAdicional().getTexto());
                        binding.serviceStateExtraButton.setOnClickListener(click -> {
                            if (!postpaidData.getEstadoServicio().getBotonAdicional()
                                    .getUrl()
                                    .isEmpty()) {
                                // The URL opens through CustomTabsIntent with custom enter and exit
                                // animations.
                                openUrlInCustomTab(
                                          click.getContext(),
                                          postpaidData.getEstadoServicio()
                                                    .getBotonAdicional()
                                                    .getUrl()
                                );
                            }
                        });
                    } else {
                        binding.serviceStateExtraButton.setVisibility(View.GONE);
                    }
                } else {
                    binding.serviceStateExtraButton.setVisibility(View.GONE);
                }
                // In estado "ET" the chatbot card comes from a JSON string read from remote config
                // through analytics.getString and parsed with Gson. A null parse result, or a card
                // marked hidden, hides the chatbot container and makes the pay button visible
                // again, even when the flagPagos check above had hidden it.
                if (postpaidData.getEstadoServicio().getEstado().equals("ET")) {
                    final ChatbotCard chatbotCard = new Gson().fromJson(
                              analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROLINKWHATSAPPADVISOR),
                              ChatbotCard.class
                    );
                    if (chatbotCard != null && !chatbotCard.isHidden()) {
                        binding.serviceStatePayButton.setVisibility(View.GONE);
                        binding.chatbot.container.setVisibility(View.VISIBLE);
                            // When the card's first-button flag is set, the action opens
                            // ViewUtils.openBrowser with that button's url and the service status
                            // getTitulo() appended, e.g. url "u?t=" and titulo "X" give "u?t=X".
                            // Otherwise the web-view button's url, with ViewUtils.getUrlParams()
                            // appended, is opened through an ACTION_VIEW intent.
                            if (chatbotCard.isWhatsappEnabled()) {
                                binding.chatbot.titleText.setText(chatbotCard.getWhatsappButton().getTitle());
                                binding.chatbot.actionButton.setOnClickListener(
                                          click -> {
                                              ViewUtils.openBrowser(
                                                        chatbotCard.getWhatsappButton().getUrl()
                                                        + postpaidData.getEstadoServicio().getTitulo(),
                                                        requireActivity()
                                              );
                                          }
                                );
                            } else {
                                binding.chatbot.titleText.setText(chatbotCard.getWebviewButton().getTitle());
                                binding.chatbot.actionButton.setOnClickListener(
                                          click -> {
                                              final String url = chatbotCard.getWebviewButton().getUrl().concat(ViewUtils.getUrlParams());
                                              // startActivity throws ActivityNotFoundException if
                                              // no installed app handles the parsed URI.
                                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                          }
                                );
                            }

                    } else {
                        binding.serviceStatePayButton.setVisibility(View.VISIBLE);
                        binding.chatbot.container.setVisibility(View.GONE);
                    }
                }
                // On this screen the swipe-refresh listener is attached to serviceStateScroll,
                // because contentScroll is hidden in this branch.
                setupScrollRefresh(binding.serviceStateScroll);
            }


    }
    /**
     * Puts a ForegroundColorSpan and a StyleSpan over the whole string, with span flags 0;
     * typeface is a Typeface style constant, and 0 is Typeface.NORMAL. Text that
     * ViewUtils.isNotEmpty rejects gives an empty SpannableString, so appending it adds nothing.
     * For example, colorText(redColor, 0, " Venció ") returns 8 characters that are all in
     * redColor.
     */
    SpannableString colorText(int color, int typeface, String stringToColorize) {
        if (ViewUtils.isNotEmpty(stringToColorize)) {
            SpannableString spannableString = new SpannableString(stringToColorize);

            spannableString
                      .setSpan(new ForegroundColorSpan(color), 0, stringToColorize.length(), 0);
            spannableString.setSpan(new StyleSpan(typeface), 0, stringToColorize.length(), 0);
            return spannableString;
        } else {
            return new SpannableString("");
        }
    }
    /**
     * Despite its name, it first refreshes serviceType, then either prepaidData or postpaidData,
     * and then alertDetail from the presenter, and only after that sets the fixed no-balance title
     * and subtitle. Only one of the two data fields is updated per call; the other keeps its
     * earlier value.
     */
    private void setupBalanceTexts() {
        serviceType = presenter.getTipoCliente2();
        if (serviceType.equalsIgnoreCase("prepago")) {
            prepaidData = presenter.getPrepago();
        } else {
            postpaidData = presenter.getPostPago();
        }
        alertDetail = presenter.getDetalle();
        SpannableString boldTitle, boldSub;
        SpannableStringBuilder builderTitle = new SpannableStringBuilder();
        SpannableStringBuilder builderSub   = new SpannableStringBuilder();
        boldTitle = new SpannableString("sin Megas,\n Minutos y SMS.");
        boldSub = new SpannableString("con el Mundo!");
        String titleText1  = "Te quedaste ";
        String subText1   = "¡Conéctate ";
        {
            // The span ends 26 and 13 are the exact lengths of boldTitle, whose newline and the
            // space after it count, and of boldSub. A string shorter than its end makes setSpan
            // throw IndexOutOfBoundsException, so these numbers must change whenever the text
            // changes. The result is "Te quedaste " in regular weight followed by the bold part.
            boldTitle.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 26, 0);
            boldSub.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 13, 0);
            builderTitle
                      .append(titleText1)
                      .append(boldTitle);
            builderSub
                      .append(subText1)
                      .append(boldSub);
        }
        binding.noBalanceTitleText.setText(builderTitle);
        binding.noBalanceSubtitleText.setText(builderSub);
    }

    /**
     * Takes a banner card and the customer id it was fetched for. The card view is hidden first,
     * so a rejected or null card leaves nothing shown. The message and icon are set only when
     * non-empty, otherwise the previous ones stay. Only action value "CancelarSolicitud" (case
     * ignored) sets a click listener, which hands the card to parentCallback. A listener set for
     * an earlier card stays when a later card has another action, and a null getValor() throws
     * NullPointerException.
     */
    public void showBanner(BannerMiClaro.Card card, String customerId) {
        binding.bannerCard.setVisibility(View.GONE);
        // In a full session, a card is dropped when no sucursal is selected or its customer id
        // differs (ignoring case) from the selected sucursal's.
        if (presenter.getUsuario().isSesionFull() && (ViewUtils.selectedSucursal == null
                || !ViewUtils.selectedSucursal
                                                            .getCustomerId()
                                                            .equalsIgnoreCase(customerId))) {
            return;
        }
        if (card != null) {
            binding.bannerCard.setVisibility(View.VISIBLE);
            if (ViewUtils.isNotEmpty(card.getMensaje())) {
                ViewUtils.setHtmlText(binding.bannerMessage, card.getMensaje());
            }
            if (ViewUtils.isNotEmpty(card.getUrlIcono())) {
                GlideUtils.getRequestManager(this).load(card.getUrlIcono()).into(binding.bannerIcon);
            }
            if (card.getAccion() != null) {
                if (card.getAccion()
                          .getValor()
                          .equalsIgnoreCase("CancelarSolicitud")) {
                    binding.bannerCard.setOnClickListener(
                              click -> {
                                  parentCallback.onBannerCardClick(card);
                              }
                    );
                }
            }
        }
    }

    /**
     * bindServiceData is posted with a 400 ms delay on a Handler from the no-argument constructor,
     * which uses the calling thread's Looper. setupPurchaseButtons runs immediately, so the buy
     * buttons work before the usage data appears. Nothing cancels the posted task; bindServiceData
     * returns when getContext() is null by then.
     */
    private void scheduleDataLoad() {
        new Handler().postDelayed(() -> {
            bindServiceData();
        }, 400L);
        setupPurchaseButtons();
    }

    /**
     * Binds the postpaid usage cards and builds the UserSessionData for analytics in a single
     * pass. The whole body sits in a try with an empty catch, so any exception, such as a null
     * nested field, a non-numeric getDiasRestantes or a missing getCompraPaquete(), stops binding
     * where it occurs and skips setUserProperties at the end. postpaidData is dereferenced early;
     * bindServiceState checks it before scheduling this call.
     */
    private void bindServiceData() {
        try {
            if (getContext() == null) {
                return;
            }
            final String phoneNumber;
            final String lineType;

                // A full session reads the line type and number from the selected sucursal and
                // uses "" for both when none is selected; any other session uses the client type
                // and getMsisdn() of the user.
                if (presenter.getUsuario().isSesionFull()) {
                    lineType = ViewUtils.selectedSucursal != null
                              ? ViewUtils.selectedSucursal.getTipoServicio()
                              : "";
                    phoneNumber = ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNumero() : "";
                } else {
                    lineType = presenter.getTipoCliente2();
                    phoneNumber = presenter.getUsuario().getMsisdn();
                }

                            final UserSessionData.UserSessionDataBuilder userSessionBuilder = new UserSessionData.UserSessionDataBuilder();
                            // The line type is lowercased only when non-empty, e.g. "ABC" becomes
                            // "abc", and an empty or null value is passed through unchanged. The
                            // phone number reaches analytics only after mainPresenter.encryptDes
                            // with the credentials' getShoppingPortalKey(); an empty number is
                            // passed through unencrypted.
                            final UserSessionData.UserSessionDataBuilder lineBuilder = userSessionBuilder.setLineType(
                                      ViewUtils.isNotEmpty(lineType)
                                      ? lineType.toLowerCase()
                                      : lineType
                            );
                            lineBuilder.setPhoneNumber(
                                      ViewUtils.isNotEmpty(phoneNumber)
                                      ? mainPresenter.encryptDes(
                                              phoneNumber,
                                              mainPresenter.getCredentials()
                                                        .getShoppingPortalKey()
                                    )
                                      : phoneNumber
                            );

                            // The plan name and the renewal fields are set only when the plan
                            // detail and getReinicioCiclo() exist; otherwise the builder gets none
                            // of them. setRenewalDate joins getDia() and getMes() with one space
                            // between them.
                            if (postpaidData.getDetallePlanPostpago() != null
                                        && postpaidData.getDetallePlanPostpago().getReinicioCiclo()
                                        != null) {
                                int days = Integer.parseInt(
                                          postpaidData.getDetallePlanPostpago()
                                                    .getReinicioCiclo()
                                                    .getDiasRestantes()
                                );
                                // The word is plural only for counts above 1: getDiasRestantes "5"
                                // gives "5 días", while "1" and "0" give "1 día" and "0 día".
                                // Integer.parseInt throws NumberFormatException on non-numeric
                                // text, and the outer catch ends the bind.
                                String plural = days > 1 ? " días" : " día";
                                userSessionBuilder.setCurrentPlan(
                                          postpaidData.getDetallePlanPostpago().getNombrePlan()
                                );
                                userSessionBuilder.setRenewalDate(
                                          postpaidData.getDetallePlanPostpago()
                                                    .getReinicioCiclo()
                                                    .getDia() + " "
                                          + postpaidData.getDetallePlanPostpago()
                                                    .getReinicioCiclo()
                                                    .getMes()
                                );
                                userSessionBuilder.setRenewalDays(
                                          postpaidData.getDetallePlanPostpago()
                                                    .getReinicioCiclo()
                                                    .getDiasRestantes()
                                          + plural
                                );
                            }
            // Degradation Experience
                            if (postpaidData.getConsumosPostpago() != null && postpaidData.getConsumosPostpago().getDegradacion() != null && postpaidData.getConsumosPostpago().getDegradacion().isFlagExperiencia()) {
                                // Under the degradation experience all three balances are reported
                                // as "ilimitado". The degraded data card and the combined minutes
                                // and SMS card are shown, and the cycle progress bar is hidden.
                                // The separate voice, SMS and data cards are not touched in this
                                // branch.
                                userSessionBuilder.setDataBalance("ilimitado");
                                userSessionBuilder.setMinutesBalance("ilimitado");
                                userSessionBuilder.setSmsBalance("ilimitado");
                                showUpdatedDate(postpaidData.getConsumosPostpago().getFechaActualizacion());
                                binding.updatedDateText.setVisibility(View.VISIBLE);
                                binding.degradedDataCard.setVisibility(View.VISIBLE);
                                binding.minSmsCard.setVisibility(View.VISIBLE);
                                binding.consumptionSection.setVisibility(View.VISIBLE);
                                binding.cycleProgressBar.setVisibility(View.GONE);
                                // getEstadoDegrada() picks the speed view. "D" shows the
                                // transferir icon, hides the remaining-speed layout and shows the
                                // degraded layout with the buy-speed button. "PD" and "SD" show
                                // the remaining speed as getDisponible() and getUnidad() joined by
                                // a space and hide the button; they differ only in the icon. A
                                // null or any other value leaves these views as they were.
                                if(postpaidData.getConsumosPostpago().getDegradacion().getEstadoDegrada()!= null ){
                                    if(postpaidData.getConsumosPostpago().getDegradacion().getEstadoDegrada().equals("D")){
                                        binding.speedIcon.setImageResource(R.drawable.transferir);
                                        binding.remainingSpeedLayout.setVisibility(View.GONE);
                                        binding.degradedLayout.setVisibility(View.VISIBLE);
                                        binding.buySpeedButton.setVisibility(View.VISIBLE);
                                    }else if(postpaidData.getConsumosPostpago().getDegradacion().getEstadoDegrada().equals("PD")){
                                        binding.speedIcon.setImageResource(R.drawable.transferir);
                                        binding.remainingSpeedLayout.setVisibility(View.VISIBLE);
                                        binding.degradedLayout.setVisibility(View.GONE);
                                        binding.buySpeedButton.setVisibility(View.GONE);
                                        binding.speedAvailableText.setText(postpaidData.getConsumosPostpago().getDegradacion().getDisponible()+" "+postpaidData.getConsumosPostpago().getDegradacion().getUnidad());
                                    }else if(postpaidData.getConsumosPostpago().getDegradacion().getEstadoDegrada().equals("SD")){
                                        binding.speedIcon.setImageResource(R.drawable.baseline_high_speed_accent_24);
                                        binding.remainingSpeedLayout.setVisibility(View.VISIBLE);
                                        binding.degradedLayout.setVisibility(View.GONE);
                                        binding.buySpeedButton.setVisibility(View.GONE);
                                        binding.speedAvailableText.setText(postpaidData.getConsumosPostpago().getDegradacion().getDisponible()+" "+postpaidData.getConsumosPostpago().getDegradacion().getUnidad());

                                    }


                                }
                                // Normalization: 0 stays 0, any other value below 1, negatives
                                // included, becomes 1, and larger values are truncated toward
                                // zero. For example 0.3 gives 1, -2 gives 1 and 42.9 gives 42, so
                                // a small nonzero remainder still draws a sliver of bar.
                                float progress = (float) postpaidData.getConsumosPostpago()
                                          .getDegradacion()
                                          .getPorcentajeDisponible();
                                Context     ctxt             = this.getContext();
                                Drawable    gigaDrawable     = ViewUtils.getDrawable(ctxt, R.drawable
                                          .progress_drawable_giga);
                                float       normalizedGigaProgress = progress == 0.0F
                                                                     ? 0F
                                                                     : progress < 1
                                                                       ? 1
                                                                       : (int) progress;
                                // ProgressAnimation receives 0 as the start and the normalized
                                // value as the end, over 400 ms. The maximum is set to 100, so the
                                // value is read as a percentage.
                                Animation   gigaAnimation    = new ProgressAnimation(
                                          binding.degradedProgressBar,
                                          0F,
                                          normalizedGigaProgress
                                );
                                gigaAnimation.setDuration(400);
                                binding.degradedProgressBar.startAnimation(gigaAnimation);
                                binding.degradedProgressBar.setMax(100);
                                binding.degradedProgressBar.setProgressDrawable(gigaDrawable);
                                // In this mode the buy-speed button tracks its click and then
                                // navigates to section 1. Both cards open their detail screen with
                                // the third argument set to true.
                                binding.buySpeedButton.setOnClickListener(
                                          new BuySpeedClickListener(this)
                                );
                                binding.degradedDataCard.setOnClickListener(click -> {
                                    trackDashboardClick("detalle gigas");
                                    this.navigator.openUsageDetail(UsageCategory.INTERNET,
                                              "Detalle de Gigas", true, null
                                    );
                                });
                                binding.minSmsCard.setOnClickListener(click -> {
                                    trackDashboardClick("detalle llamadas y sms");
                                    this.navigator.openUsageDetail(UsageCategory.MINYSMS,
                                                "Detalle de Llamadas y SMS", true,
                                                      null
                                    );
                                });

                            } else {
                                // End Degradation Experience
                                boolean flagVozIlimitado = false;
                                // Per-service flags and percentages that the loops below fill in.
                                // The unlimited flags make the matching progress bar full at 100,
                                // and the Paquete flags mark bundles whose getCompraPaquete() flag
                                // is set. Together they decide whether a single combined alert
                                // replaces the three alerts and whether setupPurchaseButtons runs
                                // again.
                                boolean flagDatosIlimitado = false;
                                boolean flagSmsIlimitado = false;
                                boolean flagMinysms = false;
                                boolean flagVozPaquete = false;
                                boolean flagDatosPaquete = false;
                                boolean flagSmsPaquete = false;
                                float   mbPercent = 0F;
                                float   vozPercent = 0F;
                                float   smsPercent = 0F;

                                // Each card is returned to its default look before binding, so a
                                // grey icon, a hidden card or a consumed layout left by earlier
                                // data does not carry over. An exception inside this reset is
                                // ignored, and binding continues with the code after it.
                                try {

                                    binding.dataIcon.clearColorFilter();
                                    binding.voiceIcon.clearColorFilter();
                                    binding.smsIcon.clearColorFilter();
                                    binding.dataAlertLayout.setVisibility(View.GONE);
                                    binding.voiceAlertLayout.setVisibility(View.GONE);
                                    binding.smsAlertLayout.setVisibility(View.GONE);
                                    binding.dataCard.setVisibility(View.VISIBLE);
                                    binding.voiceCard.setVisibility(View.VISIBLE);
                                    binding.smsCard.setVisibility(View.VISIBLE);
                                    binding.noBalanceLayout.setVisibility(View.GONE);
                                    binding.noBalanceUpdatedText.setVisibility(View.GONE);
                                    binding.updatedDateText.setVisibility(View.VISIBLE);
                                    binding.dataProgressLayout.setVisibility(View.VISIBLE);
                                    binding.voiceProgressLayout.setVisibility(View.VISIBLE);
                                    binding.smsProgressLayout.setVisibility(View.VISIBLE);
                                    binding.dataConsumedLayout.setVisibility(View.GONE);
                                    binding.voiceConsumedLayout.setVisibility(View.GONE);
                                    binding.smsConsumedLayout.setVisibility(View.GONE);

                                    binding.voiceDetailIcon.setVisibility(View.VISIBLE);
                                    binding.dataDetailIcon.setVisibility(View.VISIBLE);
                                    binding.smsDetailIcon.setVisibility(View.VISIBLE);
                                    binding.voiceTotalText.setVisibility(View.VISIBLE);
                                    binding.dataTotalText.setVisibility(View.VISIBLE);
                                    binding.smsTotalText.setVisibility(View.VISIBLE);
                                } catch (Exception ignore){

                                }

                                                // If getFlagSinSaldos() is true, the no-balance
                                                // layout takes the place of the usage cards;
                                                // otherwise the active bundles are walked. With
                                                // postpaidData null, the receipt alert and balance
                                                // cards are hidden and the detail icons become
                                                // INVISIBLE, so the card clicks only log their
                                                // event.
                                                if (postpaidData != null) {

                                                    if (!postpaidData.getConsumosPostpago().getFlagSinSaldos()) {
                                                        if (binding.consumptionSection != null){
                                                            binding.consumptionSection.setVisibility(View.VISIBLE);}
                                                        // This first loop looks only for the first "MINYSMS"
                                                        // bundle (case ignored) and stops there. flagMinysms
                                                        // takes that bundle's getFlagIlimitado(), so a
                                                        // limited MINYSMS bundle, or none at all, leads to
                                                        // the separate voice, SMS and data path below. An
                                                        // empty list leaves flagMinysms false.
                                                        for (int i = 0; i < postpaidData.getConsumosPostpago()
                                                                  .getResumenBolsaActiva()
                                                                  .size(); i++) {


                                                            if (postpaidData.getConsumosPostpago()
                                                                      .getResumenBolsaActiva()
                                                                      .get(i)
                                                                      .getServicio()
                                                                      .equalsIgnoreCase("MINYSMS")) {
                                                                flagMinysms = postpaidData.getConsumosPostpago()
                                                                          .getResumenBolsaActiva()
                                                                          .get(i)
                                                                          .getFlagIlimitado();
                                                                break;
                                                            }
                                                        }
                                                        // With unlimited combined minutes and SMS,
                                                        // minSmsCard replaces the voice and SMS cards, and
                                                        // its click tracks the event and opens the MINYSMS
                                                        // detail with the third argument set to true.
                                                        if (flagMinysms) {
                                                            userSessionBuilder.setMinutesBalance("ilimitado");
                                                            userSessionBuilder.setSmsBalance("ilimitado");
                                                            binding.minSmsCard.setVisibility(View.VISIBLE);
                                                            binding.voiceCard.setVisibility(View.GONE);
                                                            binding.smsCard.setVisibility(View.GONE);
                                                            binding.minSmsCard.setOnClickListener(
                                                                      click -> {
                                                                          trackDashboardClick(
                                                                                    "detalle llamadas y sms"
                                                                          );
                                                                          this.navigator.openUsageDetail(
                                                                                    UsageCategory.MINYSMS,
                                                                                    "Detalle de Llamadas y SMS",
                                                                                    true,
                                                                                    null
                                                                          );
                                                                      }
                                                            );
                                                            // With unlimited calls and SMS only the data bundle is shown
                                                            for (int i = 0; i < postpaidData.getConsumosPostpago()
                                                                      .getResumenBolsaActiva()
                                                                      .size(); i++) {
                                                                if (postpaidData.getConsumosPostpago()
                                                                          .getResumenBolsaActiva()
                                                                          .get(i)
                                                                          .getServicio()
                                                                          .equalsIgnoreCase("DATOS")) {
                                                                    flagDatosIlimitado = postpaidData
                                                                              .getConsumosPostpago()
                                                                              .getResumenBolsaActiva()
                                                                              .get(i)
                                                                              .getFlagIlimitado();
                                                                    // For limited data, analytics gets the available
                                                                    // value and unit. A 0 percent bundle greys the data
                                                                    // icon with SRC_IN, swaps the progress layout for
                                                                    // the consumed layout and shows the
                                                                    // data_label_blocker texts. Otherwise the texts
                                                                    // read, for example, value "2.5", unit "GB" and
                                                                    // total "10" as "2.5 GB " (with a trailing space)
                                                                    // and "de 10 GB".
                                                                    if (!flagDatosIlimitado) {
                                                                        userSessionBuilder.setDataBalance(
                                                                                  postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getDisponible().getValor()
                                                                                  + " "
                                                                                  + postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getDisponible().getUnidad()
                                                                        );
                                                                        mbPercent = (float) postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getPorcentajeDisponible();
                                                                        if (mbPercent == 0) {
                                                                            binding.dataIcon.setColorFilter(
                                                                                      ViewUtils.getColor(
                                                                                                getContext(),
                                                                                                android.R.color.darker_gray
                                                                                      ),
                                                                                      PorterDuff.Mode.SRC_IN
                                                                            );
                                                                            binding.dataAlertLayout.setVisibility(View.VISIBLE);
                                                                            binding.dataProgressLayout.setVisibility(View.GONE);
                                                                            binding.dataConsumedLayout.setVisibility(View.VISIBLE);
                                                                            binding.dataConsumedText.setText(
                                                                                      R.string.mi_plan_text_datos_consumidos
                                                                            );
                                                                            binding.dataAlertTitle.setText(
                                                                                      R.string.data_label_blocker
                                                                            );
                                                                            binding.dataAlertMessage.setText(
                                                                                      R.string.data_label_blocker2);
                                                                        } else {
                                                                            String availableData = postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getDisponible().getValor();
                                                                            String totalData = postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getTotal().getValor();
                                                                            // getCompraPaquete() is dereferenced for every
                                                                            // limited bundle with a nonzero percentage, so a
                                                                            // null value throws and ends the bind through the
                                                                            // outer catch. When its flag is set, the update
                                                                            // alert is shown and flagDatosPaquete is recorded.
                                                                            if (postpaidData
                                                                                      .getConsumosPostpago()
                                                                                      .getResumenBolsaActiva()
                                                                                      .get(i)
                                                                                      .getCompraPaquete()
                                                                                      .isFlag()) {
                                                                                binding.dataAlertLayout.setVisibility(View.VISIBLE);
                                                                                binding.dataAlertTitle.setText(
                                                                                          R.string.update_message
                                                                                );
                                                                                binding.dataAlertMessage.setText(
                                                                                          R.string.update_submessage2
                                                                                );
                                                                                flagDatosPaquete = true;
                                                                            }
                                                                            binding.dataAvailableText.setText(
                                                                                      availableData
                                                                                      + " "
                                                                                      + postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getDisponible().getUnidad()
                                                                                      + " "
                                                                            );
                                                                            binding.dataTotalText.setText(
                                                                                      "de "
                                                                                      + totalData
                                                                                      + " "
                                                                                      + postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getTotal().getUnidad()
                                                                            );
                                                                        }
                                                                    } else {

                                                                        // For unlimited data, fairUseLayout is shown when
                                                                        // the degradation isFlag() is set and the bundle has
                                                                        // no configuration-error flag, and hidden otherwise.
                                                                        // It is left unchanged when there is no degradation
                                                                        // object. The total text is hidden, and the bar
                                                                        // later fills to 100.
                                                                        if (postpaidData.getConsumosPostpago().getDegradacion() != null) {
                                                                            if (postpaidData.getConsumosPostpago().getDegradacion().isFlag() && !postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).isFlagErrorConfiguracion()) {
                                                                                binding.fairUseLayout.setVisibility(View.VISIBLE);
                                                                            } else {
                                                                                binding.fairUseLayout.setVisibility(View.GONE);
                                                                            }
                                                                        }

                                                                        userSessionBuilder.setDataBalance(
                                                                                  "ilimitado"
                                                                        );
                                                                        binding.dataAvailableText.setText(
                                                                                  "Gigas ilimitados"
                                                                        );
                                                                        binding.dataTotalText.setVisibility(
                                                                                  View.GONE
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                        // Each bundle is matched by getServicio(), case
                                                        // ignored, against "VOZ", "SMS" or "DATOS"; other
                                                        // services are skipped, and a null service throws.
                                                        // When two bundles share a service, the later one
                                                        // overwrites the texts and the flags and keeps its
                                                        // own values.
                                                        for (int i = 0; i < postpaidData.getConsumosPostpago()
                                                                  .getResumenBolsaActiva()
                                                                  .size(); i++) {
                                                            if (postpaidData.getConsumosPostpago()
                                                                      .getResumenBolsaActiva()
                                                                      .get(i)
                                                                      .getServicio()
                                                                      .equalsIgnoreCase("VOZ")) {
                                                                flagVozIlimitado = postpaidData.getConsumosPostpago()
                                                                          .getResumenBolsaActiva()
                                                                          .get(i)
                                                                          .getFlagIlimitado();
                                                                // Limited voice follows the data pattern with the
                                                                // voice views. At 0 percent it shows the consumed
                                                                // layout with the first_label_blocker texts;
                                                                // otherwise it shows the available and total texts,
                                                                // and a set getCompraPaquete() flag shows the voice
                                                                // update alert and records flagVozPaquete.
                                                                if (!flagVozIlimitado) {
                                                                    userSessionBuilder.setMinutesBalance(
                                                                              postpaidData
                                                                                        .getConsumosPostpago()
                                                                                        .getResumenBolsaActiva()
                                                                                        .get(i)
                                                                                        .getSaldos()
                                                                                        .getDisponible()
                                                                                        .getValor()
                                                                              + " "
                                                                              + postpaidData
                                                                                        .getConsumosPostpago()
                                                                                        .getResumenBolsaActiva()
                                                                                        .get(i)
                                                                                        .getSaldos()
                                                                                        .getDisponible()
                                                                                        .getUnidad()
                                                                    );
                                                                    vozPercent = (float) postpaidData
                                                                              .getConsumosPostpago()
                                                                              .getResumenBolsaActiva()
                                                                              .get(i)
                                                                              .getPorcentajeDisponible();
                                                                    if (vozPercent == 0) {
                                                                        binding.voiceIcon.setColorFilter(
                                                                                  ViewUtils.getColor(
                                                                                            getContext(),
                                                                                            android.R.color.darker_gray
                                                                                  ),
                                                                                  PorterDuff.Mode.SRC_IN
                                                                        );
                                                                        binding.voiceAlertLayout.setVisibility(
                                                                                  View.VISIBLE
                                                                        );
                                                                        binding.voiceProgressLayout.setVisibility(
                                                                                  View.GONE
                                                                        );
                                                                        binding.voiceConsumedLayout.setVisibility(
                                                                                  View.VISIBLE
                                                                        );
                                                                        binding.voiceConsumedText.setText(
                                                                                  R.string.mi_plan_text_minutos_consumidos
                                                                        );
                                                                        binding.voiceAlertTitle.setText(
                                                                                  R.string.first_label_blocker
                                                                        );
                                                                        binding.voiceAlertMessage.setText(
                                                                                  R.string.first_label_blocker2
                                                                        );
                                                                    } else {
                                                                        String availableData = postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getSaldos()
                                                                                  .getDisponible()
                                                                                  .getValor();
                                                                        String totalData = postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getSaldos()
                                                                                  .getTotal()
                                                                                  .getValor();
                                                                        if (postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getCompraPaquete()
                                                                                  .isFlag()) {
                                                                            flagVozPaquete = true;
                                                                            binding.voiceAlertLayout.setVisibility(
                                                                                      View.VISIBLE
                                                                            );
                                                                            binding.voiceAlertTitle.setText(
                                                                                      R.string.update_message_voz
                                                                            );
                                                                            binding.voiceAlertMessage.setText(
                                                                                      R.string.update_submessage_voz
                                                                            );
                                                                        }
                                                                        binding.voiceAvailableText.setText(
                                                                                  availableData
                                                                                  + " "
                                                                                  + postpaidData
                                                                                            .getConsumosPostpago()
                                                                                            .getResumenBolsaActiva()
                                                                                            .get(i)
                                                                                            .getSaldos()
                                                                                            .getDisponible()
                                                                                            .getUnidad()
                                                                                  + " "
                                                                        );
                                                                        binding.voiceTotalText.setText(
                                                                                  "de "
                                                                                  + totalData
                                                                                  + " "
                                                                                  + postpaidData
                                                                                            .getConsumosPostpago()
                                                                                            .getResumenBolsaActiva()
                                                                                            .get(i)
                                                                                            .getSaldos()
                                                                                            .getDisponible()
                                                                                            .getUnidad()
                                                                        );
                                                                    }
                                                                } else {
                                                                    // For unlimited voice, analytics gets "ilimitado",
                                                                    // the card shows "Llamadas ilimitadas" and the total
                                                                    // text is hidden; the voice bar later fills to 100.
                                                                    userSessionBuilder.setMinutesBalance(
                                                                              "ilimitado"
                                                                    );
                                                                    binding.voiceAvailableText.setText(
                                                                              "Llamadas ilimitadas"
                                                                    );
                                                                    binding.voiceTotalText.setVisibility(
                                                                              View.GONE
                                                                    );
                                                                }
                                                            } else if (postpaidData
                                                                                 .getConsumosPostpago()
                                                                                 .getResumenBolsaActiva()
                                                                                 .get(i)
                                                                                 .getServicio()
                                                                                 .equalsIgnoreCase(
                                                                                           "SMS"
                                                                                 )) {
                                                                flagSmsIlimitado = postpaidData
                                                                          .getConsumosPostpago()
                                                                          .getResumenBolsaActiva()
                                                                          .get(i)
                                                                          .getFlagIlimitado();
                                                                // Limited SMS follows the same pattern, using the
                                                                // mi_plan_text_zero texts at 0 percent and the SMS
                                                                // update texts when a package is offered.
                                                                // smsAlertMessage is written only when the binding
                                                                // has that view.
                                                                if (!flagSmsIlimitado) {
                                                                    userSessionBuilder.setSmsBalance(
                                                                              postpaidData
                                                                                        .getConsumosPostpago()
                                                                                        .getResumenBolsaActiva()
                                                                                        .get(i)
                                                                                        .getSaldos()
                                                                                        .getDisponible()
                                                                                        .getValor()
                                                                              + " "
                                                                              + postpaidData
                                                                                        .getConsumosPostpago()
                                                                                        .getResumenBolsaActiva()
                                                                                        .get(i)
                                                                                        .getSaldos()
                                                                                        .getDisponible()
                                                                                        .getUnidad()
                                                                    );
                                                                    smsPercent = (float) postpaidData
                                                                              .getConsumosPostpago()
                                                                              .getResumenBolsaActiva()
                                                                              .get(i)
                                                                              .getPorcentajeDisponible();
                                                                    if (smsPercent == 0) {
                                                                        binding.smsIcon.setColorFilter(
                                                                                  ViewUtils.getColor(
                                                                                            getContext(),
                                                                                            android.R.color.darker_gray
                                                                                  ),
                                                                                  PorterDuff.Mode.SRC_IN
                                                                        );
                                                                        binding.smsAlertLayout.setVisibility(
                                                                                  View.VISIBLE
                                                                        );
                                                                        binding.smsProgressLayout.setVisibility(
                                                                                  View.GONE
                                                                        );
                                                                        binding.smsConsumedLayout.setVisibility(
                                                                                  View.VISIBLE
                                                                        );

                                                                        binding.smsConsumedText.setText(
                                                                                  R.string.mi_plan_text_sms_consumidos
                                                                        );
                                                                        binding.smsAlertTitle.setText(
                                                                                  R.string.mi_plan_text_zero_3);
                                                                        if (binding.smsAlertMessage != null) binding.smsAlertMessage.setText(
                                                                                  R.string.mi_plan_text_zero_4);
                                                                    } else {
                                                                        String availableData = postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getSaldos()
                                                                                  .getDisponible()
                                                                                  .getValor();
                                                                        String totalData = postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getSaldos()
                                                                                  .getTotal()
                                                                                  .getValor();
                                                                        if (postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getCompraPaquete()
                                                                                  .isFlag()) {
                                                                            flagSmsPaquete = true;
                                                                            binding.smsAlertLayout.setVisibility(
                                                                                      View.VISIBLE
                                                                            );
                                                                            binding.smsAlertTitle.setText(
                                                                                      R.string.update_message_sms
                                                                            );
                                                                            if (binding.smsAlertMessage != null) binding.smsAlertMessage.setText(
                                                                                      R.string.update_submessage_sms);
                                                                        }
                                                                        binding.smsAvailableText.setText(
                                                                                  availableData
                                                                                  + " "
                                                                                  + postpaidData
                                                                                            .getConsumosPostpago()
                                                                                            .getResumenBolsaActiva()
                                                                                            .get(i)
                                                                                            .getSaldos()
                                                                                            .getDisponible()
                                                                                            .getUnidad()
                                                                                  + " "
                                                                        );
                                                                        binding.smsTotalText.setText(
                                                                                  "de "
                                                                                  + totalData
                                                                                  + " "
                                                                                  + postpaidData
                                                                                            .getConsumosPostpago()
                                                                                            .getResumenBolsaActiva()
                                                                                            .get(i)
                                                                                            .getSaldos()
                                                                                            .getDisponible()
                                                                                            .getUnidad()
                                                                        );
                                                                    }
                                                                } else {
                                                                    userSessionBuilder.setSmsBalance(
                                                                              "ilimitado"
                                                                    );
                                                                    binding.smsAvailableText.setText(
                                                                              "SMS ilimitados"
                                                                    );
                                                                    binding.smsTotalText.setVisibility(
                                                                              View.GONE
                                                                    );
                                                                }
                                                            } else if (postpaidData
                                                                                 .getConsumosPostpago()
                                                                                 .getResumenBolsaActiva()
                                                                                 .get(i)
                                                                                 .getServicio()
                                                                                 .equalsIgnoreCase(
                                                                                           "DATOS"
                                                                                 )) {
                                                                // DATOS on this path repeats the data handling of
                                                                // the combined path above, fairUseLayout rule for
                                                                // unlimited data included.
                                                                flagDatosIlimitado = postpaidData
                                                                          .getConsumosPostpago()
                                                                          .getResumenBolsaActiva()
                                                                          .get(i)
                                                                          .getFlagIlimitado();
                                                                if (!flagDatosIlimitado) {
                                                                    userSessionBuilder.setDataBalance(
                                                                              postpaidData
                                                                                        .getConsumosPostpago()
                                                                                        .getResumenBolsaActiva()
                                                                                        .get(i)
                                                                                        .getSaldos()
                                                                                        .getDisponible()
                                                                                        .getValor()
                                                                              + " "
                                                                              + postpaidData
                                                                                        .getConsumosPostpago()
                                                                                        .getResumenBolsaActiva()
                                                                                        .get(i)
                                                                                        .getSaldos()
                                                                                        .getDisponible()
                                                                                        .getUnidad()
                                                                    );
                                                                    mbPercent = (float) postpaidData
                                                                              .getConsumosPostpago()
                                                                              .getResumenBolsaActiva()
                                                                              .get(i)
                                                                              .getPorcentajeDisponible();
                                                                    if (mbPercent == 0) {
                                                                        binding.dataIcon.setColorFilter(
                                                                                  ViewUtils.getColor(
                                                                                            getContext(),
                                                                                            android.R.color.darker_gray
                                                                                  ),
                                                                                  PorterDuff.Mode.SRC_IN
                                                                        );
                                                                        binding.dataAlertLayout.setVisibility(
                                                                                  View.VISIBLE
                                                                        );
                                                                        binding.dataProgressLayout.setVisibility(
                                                                                  View.GONE
                                                                        );
                                                                        binding.dataConsumedLayout.setVisibility(
                                                                                  View.VISIBLE
                                                                        );

                                                                        binding.dataConsumedText.setText(
                                                                                  R.string.mi_plan_text_datos_consumidos
                                                                        );
                                                                        binding.dataAlertTitle.setText(
                                                                                  R.string.data_label_blocker
                                                                        );
                                                                        binding.dataAlertMessage.setText(
                                                                                  R.string.data_label_blocker2);
                                                                    } else {
                                                                        String availableData = postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getSaldos()
                                                                                  .getDisponible()
                                                                                  .getValor();
                                                                        String totalData = postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getSaldos()
                                                                                  .getTotal()
                                                                                  .getValor();
                                                                        if (postpaidData
                                                                                  .getConsumosPostpago()
                                                                                  .getResumenBolsaActiva()
                                                                                  .get(i)
                                                                                  .getCompraPaquete()
                                                                                  .isFlag()) {
                                                                            flagDatosPaquete = true;
                                                                            binding.dataAlertLayout.setVisibility(
                                                                                      View.VISIBLE
                                                                            );
                                                                            binding.dataAlertTitle.setText(
                                                                                      R.string.update_message
                                                                            );
                                                                            binding.dataAlertMessage.setText(
                                                                                      R.string.update_submessage2
                                                                            );
                                                                        }
                                                                        binding.dataAvailableText.setText(
                                                                                  availableData
                                                                                  + " "
                                                                                  + postpaidData
                                                                                            .getConsumosPostpago()
                                                                                            .getResumenBolsaActiva()
                                                                                            .get(i)
                                                                                            .getSaldos()
                                                                                            .getDisponible()
                                                                                            .getUnidad()
                                                                                  + " "
                                                                        );
                                                                        binding.dataTotalText.setText(
                                                                                  "de "
                                                                                  + totalData
                                                                                  + " "
                                                                                  + postpaidData
                                                                                            .getConsumosPostpago()
                                                                                            .getResumenBolsaActiva()
                                                                                            .get(i)
                                                                                            .getSaldos()
                                                                                            .getTotal()
                                                                                            .getUnidad()
                                                                        );
                                                                    }
                                                                } else {

                                                                    if (postpaidData.getConsumosPostpago().getDegradacion() != null) {
                                                                        if (postpaidData.getConsumosPostpago().getDegradacion().isFlag() && !postpaidData.getConsumosPostpago().getResumenBolsaActiva().get(i).isFlagErrorConfiguracion()) {
                                                                            binding.fairUseLayout.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                            binding.fairUseLayout.setVisibility(View.GONE);
                                                                        }
                                                                    }

                                                                    userSessionBuilder.setDataBalance(
                                                                              "ilimitado"
                                                                    );
                                                                    binding.dataAvailableText.setText(
                                                                              "Gigas ilimitados"
                                                                    );
                                                                    binding.dataTotalText.setVisibility(
                                                                              View.GONE
                                                                    );
                                                                }
                                                            }
                                                        }
                                                        }
                                                        // Every bundle offers a package purchase: show a single alert
                                                        if (flagDatosPaquete && flagVozPaquete && flagSmsPaquete) {
                                                            // Trace: when data, voice and SMS all carry a
                                                            // getCompraPaquete() flag, the data and voice alerts
                                                            // are hidden and the SMS alert shows one combined
                                                            // title and message, with its buy button wired here.
                                                            // If any flag is missing, each card keeps its own
                                                            // alert. On the combined MINYSMS path,
                                                            // flagVozPaquete and flagSmsPaquete stay false, so
                                                            // this never applies there.
                                                            binding.dataAlertLayout.setVisibility(View.GONE);
                                                            binding.voiceAlertLayout.setVisibility(View.GONE);
                                                            binding.smsAlertLayout.setVisibility(View.VISIBLE);
                                                            binding.smsBuyButton.setOnClickListener(new NavigateToPlansClickListener(this));
                                                            binding.smsAlertTitle.setText("Tu saldo se termina :(");
                                                            if (binding.smsAlertMessage != null) binding.smsAlertMessage.setText(
                                                                      "No te quedes sin conexión");
                                                        }


                                                    } else {
                                                        // With no balances, analytics gets "0 GB", "0 min"
                                                        // and "0 sms". Every usage card, minSmsCard
                                                        // included, is hidden, and the no-balance layout
                                                        // with its own updated-date text replaces the whole
                                                        // consumption section.
                                                        userSessionBuilder.setDataBalance("0 GB");
                                                        userSessionBuilder.setMinutesBalance(
                                                                  "0 min");
                                                        userSessionBuilder.setSmsBalance("0 sms");
                                                        binding.dataAlertLayout.setVisibility(View.GONE);
                                                        binding.voiceAlertLayout.setVisibility(View.GONE);
                                                        binding.smsAlertLayout.setVisibility(View.GONE);
                                                        binding.dataCard.setVisibility(View.GONE);
                                                        binding.voiceCard.setVisibility(View.GONE);
                                                        binding.smsCard.setVisibility(View.GONE);
                                                        binding.minSmsCard.setVisibility(View.GONE);
                                                        binding.noBalanceLayout.setVisibility(View.VISIBLE);
                                                        binding.noBalanceUpdatedText.setVisibility(View.VISIBLE);
                                                        binding.updatedDateText.setVisibility(View.GONE);
                                                        binding.consumptionSection.setVisibility(View.GONE);
                                                            }

                                                } else {
                                                    binding.receiptAlertCard.setVisibility(View.GONE);
                                                    binding.balanceCard.setVisibility(View.GONE);
                                                    binding.dataDetailIcon.setVisibility(View.INVISIBLE);
                                                    binding.voiceDetailIcon.setVisibility(View.INVISIBLE);
                                                    binding.smsDetailIcon.setVisibility(View.INVISIBLE);


                                }

                                // setupPurchaseButtons already ran in scheduleDataLoad. It runs
                                // again only when no purchase-package flag was set, which gives
                                // the buy buttons new listeners; otherwise the listeners from the
                                // earlier call stay.
                                if (!(flagDatosPaquete || flagVozPaquete || flagSmsPaquete)) {
                                    setupPurchaseButtons();
                                }
                                // Animate progress bars

                                            if (flagMinysms) {
                                                // On the combined unlimited minutes and SMS path
                                                // only the data bar is animated; otherwise all three
                                                // bars are. Each bar uses the same rule: unlimited
                                                // gives 100, 0 stays 0, a value below 1 becomes 1,
                                                // and anything else is truncated, so mbPercent 57.8
                                                // gives 57.
                                                Drawable dataDrawable     = ViewUtils.getDrawable(getContext(), R.drawable
                                                          .progress_drawable_giga );
                                                float    normalizedProgress = flagDatosIlimitado
                                                                              ? 100F
                                                                              : mbPercent == 0
                                                                                ? 0F
                                                                                : mbPercent < 1
                                                                                  ? 1
                                                                                  : (int) mbPercent;
                                                Animation   dataAnimation    = new ProgressAnimation(
                                                          binding.dataProgressBar,
                                                          0F,
                                                          normalizedProgress
                                                );
                                                dataAnimation.setDuration(400);
                                                binding.dataProgressBar.startAnimation(dataAnimation);
                                                binding.dataProgressBar.setMax(100);
                                                binding.dataProgressBar.setProgressDrawable(dataDrawable);
                                            } else {
                                                Drawable dataDrawable     = ViewUtils.getDrawable(getContext(), R.drawable
                                                          .progress_drawable_giga);
                                                float    normalizedProgress = flagDatosIlimitado
                                                                              ? 100F
                                                                              : mbPercent == 0
                                                                                ? 0F
                                                                                : mbPercent < 1
                                                                                  ? 1
                                                                                  : (int) mbPercent;
                                                Animation   dataAnimation    = new ProgressAnimation(
                                                          binding.dataProgressBar,
                                                          0F,
                                                          normalizedProgress
                                                );
                                                dataAnimation.setDuration(400);
                                                binding.dataProgressBar.startAnimation(dataAnimation);
                                                binding.dataProgressBar.setMax(100);
                                                binding.dataProgressBar.setProgressDrawable(dataDrawable);

                                                Drawable voiceDrawable     = ViewUtils.getDrawable(getContext(), R.drawable
                                                          .progress_drawable_minutes);
                                                float    normalizedVoiceProgress = flagVozIlimitado
                                                                                   ? 100F : vozPercent
                                                                                            == 0
                                                                                            ? 0F
                                                                                            : vozPercent
                                                                                              < 1
                                                                                              ? 1
                                                                                              : (int) vozPercent;
                                                Animation   voiceAnimation    = new ProgressAnimation(
                                                          binding.voiceProgressBar,
                                                          0F,
                                                          normalizedVoiceProgress
                                                );
                                                voiceAnimation.setDuration(400);
                                                binding.voiceProgressBar.startAnimation(voiceAnimation);
                                                binding.voiceProgressBar.setMax(100);
                                                binding.voiceProgressBar.setProgressDrawable(voiceDrawable);

                                                Drawable smsDrawable     = ViewUtils.getDrawable(getContext(), R.drawable
                                                          .progress_drawable_sms);
                                                float    normalizedSmsProgress = flagSmsIlimitado
                                                                                 ? 100F : smsPercent
                                                                                          == 0
                                                                                          ? 0F
                                                                                          : smsPercent
                                                                                            < 1
                                                                                            ? 1
                                                                                            : (int) smsPercent;
                                                Animation   smsAnimation    = new ProgressAnimation(
                                                          binding.smsProgressBar,
                                                          0F,
                                                          normalizedSmsProgress
                                                );
                                                smsAnimation.setDuration(400);
                                                binding.smsProgressBar.startAnimation(smsAnimation);
                                                binding.smsProgressBar.setMax(100);
                                                binding.smsProgressBar.setProgressDrawable(smsDrawable);
                                            }
                            }
                            // Reached only when nothing above threw. The builder then carries
                            // whichever balances and plan fields were set along the path taken;
                            // values that were not set are left off the builder.
                            analytics.setUserProperties(userSessionBuilder.build());
        } catch (Exception e) {
        }
    }

    /**
     * Maps the twelve abbreviations "ENE" through "DIC", in order, to "01" through "12", e.g.
     * "ABR" gives "04". Matching is case-sensitive, so "abr" and any other unknown text give "". A
     * null argument throws NullPointerException from the string switch.
     */
    public String toMonthNumber(String monthAbbreviation) {
        switch (monthAbbreviation) {
        case "ENE":
            return "01";
        case "FEB":
            return "02";
        case "MAR":
            return "03";
        case "ABR":
            return "04";
        case "MAY":
            return "05";
        case "JUN":
            return "06";
        case "JUL":
            return "07";
        case "AGO":
            return "08";
        case "SET":
            return "09";
        case "OCT":
            return "10";
        case "NOV":
            return "11";
        case "DIC":
            return "12";
        default:
            return "";
        }
    }

    /**
     * Binds the balance card for either kind of line, chosen by serviceType: the prepaid path
     * reads getRecargaPrepago(), the postpaid path reads the plan's getSaldoPrepago() and also
     * fills the billing-cycle card. Double.parseDouble and Integer.parseInt throw on non-numeric
     * text, and nothing in this method catches that.
     */
    private void bindPrepaidBalance() {
        // Shared colors & styles
        int          blackColor = Color.parseColor("#212121");
        int          redColor = Color.parseColor("#da272c");
        String       expiryDate;
        String       balance;
        String       expiryPrefix = " Vence el ";
        // showExpired and expiryPrefix together decide what the expiry text shows; the branches
        // below set them according to the balance and the expiry flag.
        boolean      showExpired = true;
        String       balancePrefix = "";
        if (serviceType.equalsIgnoreCase("prepago")) {
            if (prepaidData != null ) {
			    balance = prepaidData.getRecargaPrepago().getSaldoRecarga();
                expiryDate = prepaidData.getRecargaPrepago().getFechaVencimiento();
                binding.cycleCard.setVisibility(View.GONE);
                showUpdatedDate(prepaidData.getConsumosPrepago().getFechaActualizacion());
                binding.balanceCard.setVisibility(View.VISIBLE);
                // Prepaid traces: a balance of "0" hides the expiry text and the recharge button,
                // and the text holds the date alone. A nonzero balance with isFlagVencimiento()
                // shows the recharge button and only " Venció " in redColor, without the date. A
                // nonzero balance without the flag gives " Vence el " followed by the date in
                // blackColor. Because the comparison is numeric, "0.00" also counts as zero.
                if (Double.parseDouble(balance) == 0) {
                    binding.expiryText.setVisibility(View.GONE);
                    binding.rechargeInfoButton.setVisibility(View.GONE);
                    showExpired = false;
                    expiryPrefix = "";
                } else {
                    binding.expiryText.setVisibility(View.VISIBLE);

                    if (prepaidData.getRecargaPrepago().isFlagVencimiento()) {
                        binding.rechargeInfoButton.setVisibility(View.VISIBLE);
                        expiryPrefix = " Venció ";
                    } else {
                        binding.rechargeInfoButton.setVisibility(View.GONE);
                        showExpired = false;
                    }
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();

                if (showExpired) {
                    builder.append(colorText(redColor, 0, expiryPrefix));

                    binding.expiryText.setText(builder);
                } else {
                    builder.append(expiryPrefix);
                    builder.append(colorText(blackColor, 0, expiryDate));

                    binding.expiryText.setText(builder);
                }
            } else {
                // Without prepaid data, the receipt alert and balance cards are hidden and the
                // detail icons become INVISIBLE, so the usage card clicks only log their event.
                binding.receiptAlertCard.setVisibility(View.GONE);
                binding.balanceCard.setVisibility(View.GONE);
                binding.dataDetailIcon.setVisibility(View.INVISIBLE);
                binding.voiceDetailIcon.setVisibility(View.INVISIBLE);
                binding.smsDetailIcon.setVisibility(View.INVISIBLE);

            }
        } else {
            // The postpaid balance needs the plan detail and getSaldoPrepago(); getReinicioCiclo()
            // and getConsumosPostpago() are then dereferenced without their own null checks.
            if ((postpaidData != null
                        && postpaidData.getDetallePlanPostpago() != null
                        && postpaidData.getDetallePlanPostpago().getSaldoPrepago() != null)) {
                balance = postpaidData.getDetallePlanPostpago().getSaldoPrepago().getSaldo();
                expiryDate = postpaidData.getDetallePlanPostpago()
                          .getSaldoPrepago()
                          .getFechaVencimiento();

                binding.cycleCard.setVisibility(View.VISIBLE);
                // A one-character day gets a leading zero, e.g. "7" becomes "07", and the month
                // goes through toMonthNumber, so cycleDateText shows day and month in digits. An
                // unknown month leaves the part after the slash empty.
                String dayLastRenewal =
                          postpaidData.getDetallePlanPostpago()
                                    .getReinicioCiclo()
                                    .getDia().length() < 2
                                    ? "0" + postpaidData.getDetallePlanPostpago()
                                    .getReinicioCiclo()
                                    .getDia()
                                    : postpaidData.getDetallePlanPostpago()
                                    .getReinicioCiclo()
                                    .getDia();
                String monthLastRenewal = toMonthNumber(
                          postpaidData.getDetallePlanPostpago()
                                    .getReinicioCiclo()
                                    .getMes()
                );
                binding.cycleDateText.setText(
                          String.format("%s/%s", dayLastRenewal, monthLastRenewal));
                binding.cycleDaysText.setText(
                          postpaidData.getDetallePlanPostpago()
                                    .getReinicioCiclo()
                                    .getDiasRestantes()
                );
                Drawable date_drawable_circular = ViewUtils.getDrawable(
                          this.requireActivity(),
                          R.drawable.progress_drawable_date
                );

                    // The cycle bar animates to getPorcentajeDiasRestantes() as given, without the
                    // 0 or 1 normalization used for the usage bars.
                    Animation    animation    = new ProgressAnimation(
                              binding.cycleProgressBar,
                              0F,
                              (float) postpaidData.getDetallePlanPostpago()
                                        .getReinicioCiclo()
                                        .getPorcentajeDiasRestantes()
                    );
                    animation.setDuration(400);
                    binding.cycleProgressBar.startAnimation(animation);
                    binding.cycleProgressBar.setMax(100);
                    binding.cycleProgressBar.setProgressDrawable(date_drawable_circular);

                // " días" is used only above 1, so both "1" and "0" show " día".
                if (Integer.parseInt(postpaidData.getDetallePlanPostpago()
                                               .getReinicioCiclo()
                                               .getDiasRestantes()) > 1) {
                    binding.cycleDaysLabel.setText(" días");
                } else {
                    binding.cycleDaysLabel.setText(" día");
                }
                showUpdatedDate(postpaidData.getConsumosPostpago().getFechaActualizacion());
                // With isFlagSaldo() the card shows "Tu saldo es de " and "S/" joined to the
                // balance, e.g. "25.50" gives "S/25.50". balancePrefix then takes expiryPrefix,
                // which is " Vence el " unless the balance is zero. Without the flag the card is
                // hidden, balancePrefix stays "", and expiryText gets the bare date.
                if (postpaidData.getDetallePlanPostpago()
                          .getSaldoPrepago()
                          .isFlagSaldo()) {
                    binding.balanceCard.setVisibility(View.VISIBLE);
                    if (Double.parseDouble(balance) == 0) {
                        binding.expiryText.setVisibility(View.GONE);
                        expiryPrefix = "";
                    } else {
                        binding.expiryText.setVisibility(View.VISIBLE);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    String                 prefixo;
                    builder.append("Tu saldo es de ");
                    binding.balanceLabel.setText(builder);
                    SpannableStringBuilder builder2 = new SpannableStringBuilder();
                    prefixo = "S/";
                    builder2.append(prefixo + "");
                    builder2.append(balance);
                    binding.balanceText.setText(builder2);
                    balancePrefix = expiryPrefix;
                } else {
                    binding.balanceCard.setVisibility(View.GONE);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(balancePrefix);
                builder.append(colorText(blackColor, 0, expiryDate));

                binding.expiryText.setText(builder);
            } else {
                // Without saldo data only the balance card is hidden and the detail icons become
                // INVISIBLE; unlike the prepaid branch, the receipt alert card is left as it is.
                binding.balanceCard.setVisibility(View.GONE);
                binding.dataDetailIcon.setVisibility(View.INVISIBLE);
                binding.voiceDetailIcon.setVisibility(View.INVISIBLE);
                binding.smsDetailIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides the section when the service list is null or empty. Otherwise it builds a new adapter
     * on every call and gives it the list, the context and a click handler that switches on
     * ViewUtils.ActionType.fromValue of the item's getAccion().getTipo().
     */
    private void bindAdditionalServices() {
        if (postpaidData == null
                    || postpaidData.getConsumosPostpago() == null
                    || postpaidData.getConsumosPostpago().getListaServiciosAdicionales() == null
                    || postpaidData.getConsumosPostpago()
                              .getListaServiciosAdicionales()
                              .isEmpty()) {
            binding.additionalServicesLayout.setVisibility(View.GONE);
            return;
        }
        binding.additionalServicesLayout.setVisibility(View.VISIBLE);
        AdditionalServiceAdapter adapter = new AdditionalServiceAdapter();
        binding.additionalServicesList.setLayoutManager(new LinearLayoutManager(context));
        adapter.setItems(postpaidData.getConsumosPostpago().getListaServiciosAdicionales());
        adapter.setContext(context);
        adapter.setClickListener(
                  adicional -> {
                      ViewUtils.ActionType actionType = ViewUtils.ActionType
                                                                  .fromValue(
                                                                            adicional.getAccion()
                                                                                      .getTipo()
                                                                  );
                      switch (actionType) {
                      case APP: {
                          // For APP, getValor() holds JSON that Gson parses into LinkApp; its
                          // bundle id and both store URLs go to ViewUtils.openApp.
                          final LinkApp link = new Gson()
                                                         .fromJson(
                                                                   adicional.getAccion()
                                                                             .getValor(),
                                                                   LinkApp.class
                                                         );
                          ViewUtils.openApp(
                                    getActivity(),
                                    link.getAndroid_bundle_id(),
                                    link.getUrl_play_store(),
                                    link.getUrl_app_gallery()
                          );
                          break;
                      }
                      case WEB:
                          // For WEB, getValor() is used directly as the URL to open in a browser.
                          ViewUtils.openBrowser(
                                    adicional.getAccion().getValor(),
                                    getActivity()
                          );
                          break;
                      case JWT:
                          // For JWT, the click is logged as dashboard_servicios_click, the static
                          // DefaultValues.version is set to "2" before opening, and parentCallback
                          // opens the WebviewActivity.Section found by name from getValor();
                          // parentCallback must be set at click time.
                          analytics.logEvent(new EventParams.EventParamsBuilder().setEventName(
                                                                                           "dashboard_servicios_click")
                                                     .setElement("netflix")
                                                     .build()
                          );
                          DefaultValues.version  = "2";
                          parentCallback.openWebview(
                                    WebviewActivity.Section.fromName(
                                              adicional.getAccion().getValor()),
                                    "Netflix"
                          );
                          break;
                      // Any other action type is ignored, and the click does nothing.
                      default:
                          break;
                      }

                  }
        );
        binding.additionalServicesList.setAdapter(adapter);
    }

    /**
     * Reads fixed positions: characters 8–9 as the day, 5–6 as the month and 11–15 as the time. A
     * value laid out as yyyy-MM-ddTHH:mm... gives "Actualizado al dd/MM - HH:mm"; the separator
     * characters are not checked. Input shorter than 16 characters throws
     * StringIndexOutOfBoundsException, and null throws NullPointerException. Both date texts get
     * the same string.
     */
    private void showUpdatedDate(String dateTime) {
        String date = dateTime.substring(8, 10) + "/" + dateTime.substring(5, 7);
        String time = dateTime.substring(11, 16);
        if (binding.updatedDateText != null) {
            binding.updatedDateText.setText("Actualizado al " + date + " - " + time);
        }
        if (binding.noBalanceUpdatedText != null) {
            binding.noBalanceUpdatedText.setText("Actualizado al " + date + " - " + time);
        }
    }
    /**
     * Returns without touching the views when postpaidData or getConsumosPostpago() is null, so
     * they keep their last state, while an empty or null list hides both the title and the layout.
     * Otherwise the groups from getListadetalle() go to a new ServiceGroupAdapter.
     */
    private void bindMisApps() {
        if (postpaidData == null || postpaidData.getConsumosPostpago() == null) {
            return;
        }
        if (postpaidData.getConsumosPostpago().getMisApps() == null ||
                    postpaidData.getConsumosPostpago()
                              .getMisApps()
                              .getListadetalle() == null ||
                    postpaidData.getConsumosPostpago()
                              .getMisApps()
                              .getListadetalle()
                              .isEmpty()) {
            binding.myAppsTitle.setVisibility(View.GONE);
            binding.myAppsLayout.setVisibility(View.GONE);
            return;
        }


        binding.myAppsTitle.setVisibility(View.VISIBLE);
        binding.myAppsLayout.setVisibility(View.VISIBLE);
        binding.myAppsTitle.setText(
                postpaidData.getConsumosPostpago().getMisApps().getTitulo());
        binding.myAppsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip a full re-layout for them.
        binding.myAppsList.setHasFixedSize(true);
        ServiceGroupAdapter adapter = new ServiceGroupAdapter();
        adapter.setGroups(
                postpaidData.getConsumosPostpago().getMisApps().getListadetalle());
        adapter.setContext(getContext());
        binding.myAppsList.setAdapter(adapter);
        binding.myAppsDetailButton.setOnClickListener(click -> {
            trackDashboardClick("ver detalle");
            // The degradation experience flag is checked again at click time, and the third
            // argument to openUsageDetail is true only when that flag is set.
            if (postpaidData.getConsumosPostpago() != null
                        && postpaidData.getConsumosPostpago()
                                  .getDegradacion() != null
                        && postpaidData.getConsumosPostpago()
                                  .getDegradacion()
                                  .isFlagExperiencia()) {
                this.navigator.openUsageDetail(
                        UsageCategory.INTERNET, "Detalle de Megas", true, null);
            } else {
                this.navigator.openUsageDetail(
                        UsageCategory.INTERNET, "Detalle de Megas", false, null);
            }
        });
    }

    /**
     * The buyButton tracks "comprar" before navigating to section 1; the three per-card buy
     * buttons navigate to section 1 without tracking. Each call installs new listener instances
     * that replace the ones from the previous call.
     */
    public void setupPurchaseButtons() {
        binding.dataBuyButton.setOnClickListener(new NavigateToPlansClickListener(this));
        binding.buyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                trackClick(BalanceFragment.this, "comprar");
                navigator.navigateToSection(1);
            }
        });
        binding.voiceBuyButton.setOnClickListener(new NavigateToPlansClickListener(this));
        binding.smsBuyButton.setOnClickListener(new NavigateToPlansClickListener(this));
    }

    /**
     * Registers on the scroll view's ViewTreeObserver, which reports a scroll anywhere in the view
     * tree, while the listener reads this scrollView's getScrollY(). At offset 0 swipe refresh is
     * enabled; at any other offset it is disabled and any refresh in progress is stopped. Trace:
     * scrolling to 120 stores 120 in scrollOffset and turns refresh off, and returning to 0 turns
     * it back on.
     */
    private void setupScrollRefresh(final NestedScrollView scrollView) {
        if (scrollView == null) return;

        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            if (scrollView == null) return;
            boolean isRefreshAvailable = parentCallback != null
                                                 && parentCallback.getSwipeRefreshLayout() != null;
            if (!isRefreshAvailable || !scrollRefreshEnabled) return;

            int scrollY = scrollView.getScrollY();
            scrollOffset = scrollY;
            if (scrollY == 0) {

                if (parentCallback != null) {
                    parentCallback.getSwipeRefreshLayout().setEnabled(true);
                }
            } else {
                if (parentCallback != null
                            && parentCallback.getSwipeRefreshLayout() != null) {
                    parentCallback.getSwipeRefreshLayout().setRefreshing(false);
                    parentCallback.getSwipeRefreshLayout().setEnabled(false);
                }
            }
        };
        // Each call replaces the listener added by the previous call.
        removeScrollListener();
        scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
        scrollListener = listener;
    }

    /**
     * Hands the current listener, which may be null, to ViewUtils.removeScrollListener together
     * with the activity, then forgets it, so a later call does not pass the same listener again.
     */
    private void removeScrollListener() {
        ViewUtils.removeScrollListener(getActivity(), scrollListener);
        scrollListener = null;
    }

    /**
     * Registers this fragment as the presenter's view only when presenter is already set at the
     * time onCreateView runs; with presenter null nothing is registered.
     */
    private void initPresenter() {
        if (presenter != null) {
            presenter.setView(BalanceFragment.this);
        }
    }

    /**
     * A static nested class that keeps an explicit reference to the fragment. It reads navigator
     * when clicked and opens section 1 without any analytics event.
     */
    static class NavigateToPlansClickListener extends DebouncedClickListener {

        private final BalanceFragment fragment;

        NavigateToPlansClickListener(final BalanceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSafeClick(View v) {
            fragment.navigator.navigateToSection(1);
        }
    }

    /**
     * Like NavigateToPlansClickListener, but it first logs "compra mas velocidad" through the
     * static trackClick.
     */
    static class BuySpeedClickListener extends DebouncedClickListener {

        private final BalanceFragment fragment;

        BuySpeedClickListener(final BalanceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSafeClick(View v) {
            trackClick(fragment, "compra mas velocidad");
            fragment.navigator.navigateToSection(1);
        }
    }

    /**
     * Replaces the reused dialog's content on every open, so its views are looked up fresh each
     * time. The expiry date and balance are read from presenter.getPrepago() at open time. The
     * close icon and the button both just dismiss, and the transparent window background leaves
     * only the layout's own background visible.
     */
    private void showRechargeDialog() {
        dialog.setContentView(R.layout.dialog_paid_recharge);
        TextView expiryDate = dialog.findViewById(R.id.recharge_expiry_date);
        TextView balance = dialog.findViewById(R.id.recharge_balace);
        Button button = dialog.findViewById(R.id.dialog_button);
        ImageView cross = dialog.findViewById(R.id.info_cross);

        expiryDate.setText(presenter.getPrepago().getRecargaPrepago().getFechaVencimiento());
        balance.setText(presenter.getPrepago().getRecargaPrepago().getSaldoRecarga());
        button.setText("Listo");
        cross.setOnClickListener(
                  new DebouncedClickListener() {
                      @Override
                      public void onSafeClick(View v) {
                          dialog.dismiss();
                      }
                  }
        );
        button.setOnClickListener(
                  new DebouncedClickListener() {
                      @Override
                      public void onSafeClick(View v) {
                          dialog.dismiss();
                      }
                  }
        );
        dialog
                  .getWindow()
                  .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Opens the URL in an CustomTabsIntent with custom enter and exit animations.
     */
    private void openUrlInCustomTab(final Context context, final String url) {
        // Uri.parse does not validate the string, so a malformed url reaches launchUrl unchanged.
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setStartAnimations(context, R.anim.custom_tab_enter, R.anim.custom_tab_exit);
        builder.setExitAnimations(context, R.anim.custom_tab_pop_enter, R.anim.custom_tab_pop_exit);
        CustomTabsIntent actionSheet = builder.build();
        actionSheet.launchUrl(context, Uri.parse(url));
    }

    /**
     * Static wrapper so that callers holding only a BalanceFragment reference, such as the
     * anonymous listeners, can open the private recharge dialog.
     */
    static void openRechargeDialog(final BalanceFragment fragment) {
        fragment.showRechargeDialog();
    }

    /**
     * Static entry that lets the static nested listener classes reach the private
     * trackDashboardClick.
     */
    static void trackClick(final BalanceFragment fragment, final String elementName) {
        fragment.trackDashboardClick(elementName);
    }

    /**
     * Logs dashboard_saldo_click with the element name. A full session adds the profile number as
     * selectedSucursalIndex + 1 in text (index 0 gives "1") and the lowercased sucursal
     * getNombre(), both "" when no sucursal is selected. Any other session adds only the
     * lowercased client type. presenter must be non-null.
     */
    private void trackDashboardClick(final String elementName) {
        if (presenter.getUsuario().isSesionFull()) {
            analytics.logEvent(
                      new EventParams.EventParamsBuilder().setEventName("dashboard_saldo_click")
                                .setElement(elementName)
                                .setProfileNumber(
                                          ViewUtils.selectedSucursal != null ? (ViewUtils.selectedSucursalIndex + 1) + "" : "")

                                .setProfileLineType(ViewUtils.selectedSucursal != null
                                                              ? ViewUtils.selectedSucursal
                                                                        .getNombre()
                                                                        .toLowerCase()
                                                              : "")
                                .build()
            );
        } else {
            analytics.logEvent(
                      new EventParams.EventParamsBuilder().setEventName("dashboard_saldo_click")
                                .setElement(elementName)
                                .setProfileLineType(
                                          presenter.getUsuario().getTipoCliente().toLowerCase())
                                .build()
            );
        }
    }

    /**
     * Consumes the one-shot static request flags on ViewUtils so that a requested detail opens
     * once after a bind. pendingDataDetail wins over the secondary flag: when both are set, only
     * the first is cleared, and the secondary request stays pending for a later bind.
     * dataDetailSilent makes dataDetailOpened false instead of true. pendingMinSmsDetail is looked
     * at only when no data request is pending.
     */
    private void handlePendingDetailRequest() {
        if (ViewUtils.pendingDataDetail || ViewUtils.pendingDataDetailSecondary) {
            if (ViewUtils.pendingDataDetail) {
                if (ViewUtils.dataDetailSilent) {
                    ViewUtils.pendingDataDetail = false;
                    ViewUtils.dataDetailOpened = false;
                } else {
                    ViewUtils.pendingDataDetail = false;
                    ViewUtils.dataDetailOpened = true;
                }
            } else if (ViewUtils.pendingDataDetailSecondary) {
                ViewUtils.pendingDataDetailSecondary = false;
                ViewUtils.dataDetailSecondaryOpened = true;
            }
            // Under the degradation experience the internet detail opens directly with true.
            // Otherwise performClick on dataCard runs that card's listener, which logs the click
            // and opens the detail only while dataDetailIcon is VISIBLE.
            if (postpaidData.getConsumosPostpago() != null
                        && postpaidData.getConsumosPostpago()
                                  .getDegradacion() != null
                        && postpaidData.getConsumosPostpago()
                                  .getDegradacion()
                                  .isFlagExperiencia()) {
                this.navigator.openUsageDetail(UsageCategory.INTERNET, "Detalle de Gigas", true, null);
            } else {
                if (binding.dataCard != null) binding.dataCard.performClick();
            }
        } else if (ViewUtils.pendingMinSmsDetail) {
            ViewUtils.pendingMinSmsDetail = false;
            ViewUtils.minSmsDetailOpened = true;
            if (this.navigator != null) {
                this.navigator.openUsageDetail(UsageCategory.MINYSMS,
                        "Detalle de Llamadas y SMS", true, null
                );
            }
        }
    }

    /**
     * Shows the receipt alert when alertDetail is non-null. Its pay button sends a transaction
     * request when mainPresenter is set, then switches to navigation_mis_consultas_pagos if the
     * card is visible. The user-type argument is "1" for an empty type, "MASIVO" or "PREPAGO"
     * (case ignored) and "2" for anything else; getTipoUsuario() must be non-null.
     */
    private void bindAlert() {
        if (alertDetail != null) {
            binding.receiptAlert.payButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    final String tipoUsuario = presenter.getUsuario().getTipoUsuario();
                    if (mainPresenter != null) {
                        mainPresenter.sendTransactionRequest(
                                  "Operación exitosa",
                                  "success",
                                  ApiEndpoints.Endpoint.IR_A_PAGOS.getCode(),
                                  "",
                                  " ",
                                  presenter.getUsuario().getTipoDocumento() + "-" + presenter.getUsuario().getNumDocumento(),
                                  "",
                                  "",
                                  "",
                                  tipoUsuario.isEmpty()
                                  || tipoUsuario.equalsIgnoreCase("MASIVO")
                                  || tipoUsuario.equalsIgnoreCase("PREPAGO") ? "1"
                                                                             : "2",
                                  alertDetail.getDescripcion(),
                                  "",
                                  "",
                                  "on-demand",
                                  presenter.getUsuario().isSesionFull(),
                                  "",
                                  "",
                                  ""
                        );
                    }
                    if (binding.receiptAlertCard.getVisibility() == View.VISIBLE) {
                        navigator.getBottomNavigation().setSelectedItemId(R.id.navigation_mis_consultas_pagos);
                    }
                }
            });
            ViewUtils.setHtmlText(binding.receiptAlert.alertText, alertDetail.getAlerta());
            // The group picks the status background: E1 card_background_red, E2
            // card_background_yellow, E3 card_background_blue; any other group keeps the current
            // background, and a null group throws NullPointerException from the string switch.
            switch (alertDetail.getGrupo()) {
            case "E1": {
                binding.receiptAlert.statusText.setBackground(ResourcesCompat.getDrawable(getResources(),
                                                    R.drawable.card_background_red, null
                ));
                break;
            }
            case "E2": {
                binding.receiptAlert.statusText.setBackground(ResourcesCompat.getDrawable(getResources(),
                                                    R.drawable.card_background_yellow, null
                ));
                break;
            }
            case "E3": {
                binding.receiptAlert.statusText.setBackground(ResourcesCompat.getDrawable(getResources(),
                                                    R.drawable.card_background_blue, null
                ));
                break;
            }
            default:
                break;
            }
            binding.receiptAlert.statusText.setText(alertDetail.getDescripcion());
            // The amount is the currency symbol, a space, and the amount with two decimals
            // formatted in Locale.US, so the separator is a dot whatever the device locale: symbol
            // "S/" and 12.5 give "S/ 12.50".
            binding.receiptAlert.amountText.setText(
                      alertDetail.getSimboloMoneda()
                      + " "
                      + String.format(Locale.US, "%.2f", alertDetail.getMonto())
            );

            binding.receiptAlertCard.setVisibility(View.VISIBLE);
        } else {
            binding.receiptAlertCard.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the broadcast with setPackage set to this app's own package, so only receivers in this
     * app get it. The extra carries customerId, which is "" when there is none, and context must
     * be non-null when this runs.
     */
    private void sendBannerBroadcast(String customerId) {
        Intent broadcastIntent = new Intent(
                  "com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION");
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra(
                  "validate_sorted_secundary_banners_to_show",
                  customerId
        );
        context.sendBroadcast(broadcastIntent);
    }
}
