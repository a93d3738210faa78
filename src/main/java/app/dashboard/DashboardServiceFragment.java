/*
 * Renders one home-service summary card inside a parent dashboard fragment: the presenter pushes
 * service detail, an alert summary and an optional banner into it, and it switches between three
 * scroll layouts according to the service state code. The presenter is given this fragment in
 * onCreateView and given null in onDestroyView, and binding is cleared at that point, so late
 * calls land on the binding null checks. Static fields carry scroll position, the pull-to-refresh
 * gate and the current bill alert, and they are shared by every instance. Clicks log analytics
 * events and then hand navigation to the parent fragment or the hosting activity.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.SaldoSucursales;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.ChatbotCard;
import com.quadevio.domain.bean.features.LinkApp;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.DetalleSaldoHogarActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.fragments.HomeFragment;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.DefaultValues;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.ServiceType;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.analytics.UserSessionData;
import app.binding.DetailScreenBinding4;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import flags.AppFlags;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.ui.adapter.AdditionalServiceAdapter;
import app.ui.adapter.BalanceAdapter;

import app.endpoints.ApiEndpoints;

import view.ActivityCallbacks;
import view.BalanceFragment;
import view.DashboardHost;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Implements BalanceFragment so the balance adapter, which is given this fragment, can call back
 * into it, and so onReopenDetail can trigger a reload through the activity.
 */
public class DashboardServiceFragment extends BaseFragment implements BalanceFragment {
    /**
     * Supplies the current user (type, document, full-session flag) for analytics and banner
     * rules. It also receives this fragment as its card view so it can deliver data to the render
     * methods.
     */
    @Inject
    HomePresenter sessionManager;

    /**
     * Logs click events, sets user properties and reads remote config strings. It is also passed
     * to each new balance adapter so the adapter can log its own events.
     */
    @Inject
    FirebaseManager analyticsTracker;

    /**
     * Replaced by a new adapter each time showDetalle renders a balance list; the old adapter is
     * simply dropped.
     */
    BalanceAdapter saldoAdapter;

    /**
     * Sends the transaction record when the bill alert's pay button is tapped. That call is
     * skipped when this field is null.
     */
    @Inject
    MainPresenter eventTracker;

    /**
     * Static, so the last scroll offset is shared by every instance. It is only written while
     * swipeRefreshEnabled is true.
     */
    public static int scrollY;
    /**
     * Static gate read by the scroll listener. While it is false, scrolling leaves the parent's
     * pull-to-refresh state untouched.
     */
    public static boolean swipeRefreshEnabled;
    /**
     * Static bill alert read by showAlertCard. A null value hides the alert row.
     */
    public static ResumenAlertaRecibo.Detalle alertaDetalle;
    /**
     * Starts as an empty string so trackClick falls back to the generic home event name before the
     * first showDetalle call. showDetalle overwrites it.
     */
    String tecnologia = "";

    /**
     * Assigned in onCreateView by casting the parent fragment. It supplies the swipe-refresh
     * layout, webview opening and request cancellation.
     */
    DashboardHost parentFragment;
    /**
     * Assigned in onCreateView by casting the hosting activity. It is used for bottom-navigation
     * tab changes, navigation and refresh.
     */
    ActivityCallbacks mainActivity;
    /**
     * Non-null only between onCreateView and onDestroyView. Methods that can be called from
     * outside check it before touching views.
     */
    DetailScreenBinding4 binding;

    /**
     * Sets up the balance list with a vertical layout and a fixed size. The adapter is attached
     * later, in showDetalle.
     */
    private void setupLayoutManager() {
        if (binding == null) return;
        binding.listOne.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listOne.setHasFixedSize(true);
    }

    /**
     * Adds a scroll listener that lets the parent's pull-to-refresh work only while the content is
     * at the very top. Each call registers one more listener on the given view's tree observer.
     */
    private void observeScroll(final NestedScrollView nestedScrollView) {
        if (nestedScrollView == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = nestedScrollView.getViewTreeObserver();
        viewTreeObserver.addOnScrollChangedListener(() -> {
            if (nestedScrollView != null) {
                if (parentFragment != null && parentFragment.getSwipeRefreshLayout() != null) {
                    if (swipeRefreshEnabled) {
                        // Saves the offset in the static field so other code can read where this
                        // card was scrolled to.
                        scrollY = nestedScrollView.getScrollY();
                        // At offset 0 a downward pull should refresh, so refreshing is turned back
                        // on. Any other offset turns it off and cancels a running spinner, so that
                        // scrolling up inside the card is not taken as a refresh gesture.
                        if (scrollY == 0) {
                            if (parentFragment != null) {
                                parentFragment.getSwipeRefreshLayout().setEnabled(true);
                            }
                        } else {
                            if (parentFragment != null && parentFragment.getSwipeRefreshLayout() != null) {
                                parentFragment.getSwipeRefreshLayout().setRefreshing(false);
                                parentFragment.getSwipeRefreshLayout().setEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the fragment without an arguments bundle; all content arrives later through the
     * presenter calls.
     */
    public static DashboardServiceFragment newInstance() {
        return new DashboardServiceFragment();
    }

    /**
     * Opens the URL in a browser custom tab with fixed enter and exit animation resources.
     * Uri.parse does not check the URL, so a malformed string only fails when the tab tries to
     * load it.
     */
    private void openCustomTab(Context context, String url) {
        CustomTabsIntent.Builder actionSheetBuilder = new CustomTabsIntent.Builder();
        actionSheetBuilder.setStartAnimations(context, 2130772028, 2130772027);
        actionSheetBuilder.setExitAnimations(context, 2130772024, 2130772023);
        CustomTabsIntent actionSheet = actionSheetBuilder.build();
        actionSheet.launchUrl(context, Uri.parse(url));
    }

    /**
     * Logs a dashboard click for the given element. The event name depends on the stored
     * technology: "LTE" gives the LTE event, "IFI" gives the IFI event, and anything else,
     * including the initial empty string, gives the home event.
     */
    private void trackClick(String element) {
        String eventName = "dashboard_hogar_click";
        boolean isLte = tecnologia.equalsIgnoreCase("LTE");
        if (isLte) {
            eventName = "dashboard_lte_click";
        } else {
            boolean isIfi = tecnologia.equalsIgnoreCase("IFI");
            if (isIfi) {
                eventName = "dashboard_ifi_click";
            }
        }

        // The profile number is the 1-based index of the selected branch, so index 0 is sent as
        // "1". Both profile fields are sent as empty strings when no branch is selected.
        analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                .setEventName(eventName)
                .setElement(element)
                .setProfileNumber(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursalIndex + 1 + "" : "")
                .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                .build());
    }

    /**
     * Sends an app-internal broadcast asking the queries fragment to recheck which secondary
     * banners to show for this customer id.
     */
    private void broadcastSortedBanners(String customerId) {
        Intent actualizarFragmentoIntent = new Intent("com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION");
        // Setting the package limits delivery to receivers in this app, so other installed apps do
        // not get the customer id.
        actualizarFragmentoIntent.setPackage(requireContext().getPackageName());
        actualizarFragmentoIntent.putExtra("validate_sorted_secundary_banners_to_show", customerId);
        getActivity().sendBroadcast(actualizarFragmentoIntent);
    }

    /**
     * Fills the additional-services list, or hides its row when the detail has no such services
     * (null or empty list).
     */
    private void showAdditionalServices(ObtenerDetalle obtenerDetalle) {
        if (binding == null) return;
        if (obtenerDetalle.getListaServiciosAdicionales() == null || obtenerDetalle.getListaServiciosAdicionales().isEmpty()) {
            binding.rowThree.setVisibility(View.GONE);
            return;
        }
        binding.rowThree.setVisibility(View.VISIBLE);
        AdditionalServiceAdapter additionalServicesAdapter = new AdditionalServiceAdapter();
        binding.listTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        additionalServicesAdapter.setItems(obtenerDetalle.getListaServiciosAdicionales());
        additionalServicesAdapter.setContext(getContext());
        // Each tapped service is routed by its action type. A service with no action defaults to
        // the webview route with a default section.
        additionalServicesAdapter.setClickListener(additionalService -> {
            ViewUtils.ActionType type = ViewUtils.ActionType.JWT;
            if (additionalService.getAccion() != null) {
                type = ViewUtils.ActionType.fromType(additionalService.getAccion().getTipo());
            }
            switch (type) {
                case APP:
                    // For app actions the action value is a JSON object holding the package id and
                    // the two store URLs. openAppOrStore gets these so it can pick between
                    // launching the app and opening a store.
                    LinkApp linkApp = new Gson().fromJson(additionalService.getAccion().getValor(), LinkApp.class);
                    ViewUtils.openAppOrStore(getActivity(), linkApp.getAndroid_bundle_id(), linkApp.getUrl_play_store(), linkApp.getUrl_app_gallery());
                    break;
                case JWT:
                    analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                            .setEventName("dashboard_servicios_click")
                            .setElement("netflix")
                            .build());
                    // Sets a shared global before the webview opens; the webview flow reads it
                    // from DefaultValues.
                    DefaultValues.version = "2";
                    if (additionalService.getAccion() != null) {
                        // When an action exists, its value names the webview section. Otherwise a
                        // fixed default section is used with the same title.
                        parentFragment.openWebview(WebviewActivity.Section.fromName(additionalService.getAccion().getValor()), "Netflix");
                    } else
                        parentFragment.openWebview(WebviewActivity.Section.NETFLIX, "Netflix");
                    break;
                case WEB:
                    // Web actions use the action value directly as the URL. Action types outside
                    // these three cases do nothing when tapped.
                    ViewUtils.openBrowser(additionalService.getAccion().getValor(), getActivity());
                    break;
            }
        });
        binding.listTwo.setAdapter(additionalServicesAdapter);
    }

    /**
     * Simulates a tap on the summary banner so callers can run the same action as a real tap. That
     * action is present only when showBanner attached the cancel-request listener. Needs a live
     * binding, because this method does not check it for null.
     */
    public void triggerCardClick() {
        binding.summaryLayout.performClick();
    }

    /**
     * Shows or hides the bill alert row from the static alertaDetalle and wires its pay button.
     * Needs a live binding, because this method does not check it for null.
     */
    public void showAlertCard() {
        if (alertaDetalle != null) {
            binding.headerBinding.payButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // The line type sent with the transaction is "1" for an empty user type or for
                    // MASIVO and PREPAGO users, compared without case. Any other non-empty type
                    // gives "2". An empty type stops the check at the first test, so it stays "1".
                    String profileType = sessionManager.getCurrentUser().getTipoUsuario();
                    String profileLineType = "1";
                    if (!profileType.isEmpty() && !profileType.equalsIgnoreCase("MASIVO") && !profileType.equalsIgnoreCase("PREPAGO")) {
                        profileLineType = "2";
                    }
                    if (eventTracker != null) {
                        eventTracker.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.IR_A_PAGOS.getCode(),
                                "",
                                " ",
                                sessionManager.getCurrentUser().getTipoDocumento() + "-" + sessionManager.getCurrentUser().getNumDocumento(),
                                "",
                                "",
                                "",
                                profileLineType,
                                alertaDetalle.getDescripcion(),
                                "",
                                "",
                                "on-demand",
                                sessionManager.getCurrentUser().isSesionFull(),
                                "",
                                "",
                                "");
                    }
                    // Switches to the payments tab only while the alert row is visible.
                    if (binding.rowFour.getVisibility() == View.VISIBLE) {
                        // Changes the selected bottom-navigation item, which moves the user to the
                        // payments and queries tab.
                        mainActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_mis_consultas_pagos);
                    }
                }
            });
            ViewUtils.setHtmlText(binding.headerBinding.alertText, alertaDetalle.getAlerta());
            // The alert group picks the label background: E1, E2 and E3 each map to their own
            // drawable. Any other group leaves the background as it was.
            switch (alertaDetalle.getGrupo()) {
                case "E1":
                    binding.headerBinding.descriptionLabel.setBackground(ResourcesCompat.getDrawable(getResources(), 2131230959, null));
                    break;
                case "E2":
                    binding.headerBinding.descriptionLabel.setBackground(ResourcesCompat.getDrawable(getResources(), 2131230960, null));
                    break;
                case "E3":
                    binding.headerBinding.descriptionLabel.setBackground(ResourcesCompat.getDrawable(getResources(), 2131230955, null));
                    break;
            }
            binding.headerBinding.descriptionLabel.setText(alertaDetalle.getDescripcion());
            // The amount string is parsed with Double.valueOf and printed with two decimals after
            // the currency symbol, so "45.5" shows as the symbol followed by " 45.50". A value
            // that does not parse throws NumberFormatException. String.format uses the default
            // locale, so the decimal separator can be a comma.
            binding.headerBinding.amountLabel.setText(alertaDetalle.getSimboloMoneda() + " " + String.format("%.2f", Double.valueOf(alertaDetalle.getMonto())));
            binding.rowFour.setVisibility(View.VISIBLE);
        } else {
            binding.rowFour.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the summary banner, which starts hidden on every call. It only becomes visible when
     * data is present and the user is either not in a full session or the selected branch's
     * customer id matches customerId, compared without case.
     */
    public void showBanner(BannerMiClaro.Card data, String customerId) {
        if (binding != null) {
            binding.summaryLayout.setVisibility(View.GONE);
            // In a full session a banner that belongs to another customer stays hidden, so
            // switching branches does not show a stale banner.
            if (!((sessionManager.getCurrentUser().isSesionFull() && !ViewUtils.selectedSucursal.getCustomerId().equalsIgnoreCase(customerId)))) {
                if (data != null) {
                    binding.summaryLayout.setVisibility(View.VISIBLE);
                    if (ViewUtils.isNotEmpty(data.getMensaje())) {
                        ViewUtils.setHtmlText(binding.labelFour, data.getMensaje());
                    }

                    if (ViewUtils.isNotEmpty(data.getUrlIcono())) {
                        GlideUtils.getRequestManager(this).load(data.getUrlIcono()).into(binding.imageTwo);
                    }

                    // Only a cancel-request action gets a click listener, which passes the banner
                    // to the parent fragment. Other actions leave whatever listener was set
                    // before.
                    if (data.getAccion() != null && data.getAccion().getValor().equalsIgnoreCase("CancelarSolicitud")) {
                        binding.summaryLayout.setOnClickListener(view -> parentFragment.cancelRequest(data));
                    }
                }
            }
        }
    }

    /**
     * Main render entry called with the service detail and its technology. Nothing happens unless
     * a binding exists and the detail carries a service state. The state code picks the layout:
     * "EN" shows the balances layout, "ET" shows the status layout, and any other code shows the
     * message layout.
     */
    @Override
    public void showDetalle(ObtenerDetalle data, String tecnologia) {
        if (binding != null) {
            // Stored first so that trackClick, run later from click handlers, uses the technology
            // of this render.
            this.tecnologia = tecnologia;
            try {
                if (data.getEstadoServicio() != null) {
                    showAlertCard();
                    // These shared globals are set before any view work, so other screens see the
                    // new service state and flags even if rendering stops partway.
                    ViewUtils.serviceStatus = data.getEstadoServicio().getEstado();
                    AppFlags.flagNetflix = data.isFlagNetflix();
                    // Marks the flag as not yet loaded, so readers of flagNetflixLoaded load it
                    // again for this detail.
                    AppFlags.flagNetflixLoaded = false;

                    broadcastSortedBanners(ViewUtils.selectedSucursal.getCustomerId());

                    if (data.getEstadoServicio().getEstado().equals("EN")) {

                        binding.scrollThree.setVisibility(View.VISIBLE);
                        binding.scrollTwo.setVisibility(View.GONE);
                        binding.scrollOne.setVisibility(View.GONE);
                        binding.relativeRow.setVisibility(View.VISIBLE);

                        // The update timestamp is read by fixed character positions: characters
                        // 8–9 are the day, 5–6 the month and 11–15 the hour and minute. The label
                        // therefore reads "dd/MM - HH:mm". A string shorter than 16 characters
                        // throws StringIndexOutOfBoundsException, which the NullPointerException
                        // catch below does not handle.
                        String date = data.getFechaActualizacion().substring(8, 10) + "/" + data.getFechaActualizacion().substring(5, 7);

                        String time = data.getFechaActualizacion().substring(11, 16);

                        binding.labelTen.setText("Actualizado al " + date + " - " + time);
                        binding.rowTwo.setVisibility(View.GONE);
                        // Only the balances layout's scroll view is linked to pull-to-refresh
                        // here; the other layouts are linked in their own branches.
                        observeScroll(binding.scrollThree);

                        if (data.getSaldoSucursales() != null && !data.getSaldoSucursales().isEmpty()) {
                            UserSessionData.UserSessionDataBuilder userSessionDataBuilder = new UserSessionData.UserSessionDataBuilder();
                            // Plan names are matched by exact Spanish titles. A title that matches
                            // none of the three leaves that user property unset.
                            for (SaldoSucursales s : data.getSaldoSucursales()) {
                                if (s.getTitulo().equals("Teléfono")) userSessionDataBuilder.setPhonePlan(s.getSubtitulo());
                                if (s.getTitulo().equals("Televisión")) userSessionDataBuilder.setTvPlan(s.getSubtitulo());
                                if (s.getTitulo().equals("Internet")) userSessionDataBuilder.setInternetPlan(s.getSubtitulo());
                            }
                            analyticsTracker.setUserProperties(userSessionDataBuilder.build());

                            // With a technology given, the balance list is shown for every
                            // technology except IFI. With no technology, it is shown only for more
                            // than one balance, so an empty technology with a single balance
                            // leaves the list without an adapter.
                            if (ViewUtils.isNotEmpty(tecnologia)) {
                                if (!tecnologia.equalsIgnoreCase("IFI")) {
                                    saldoAdapter = new BalanceAdapter(data, getActivity(), this, tecnologia);
                                    saldoAdapter.setTracker(analyticsTracker);
                                    binding.listOne.setAdapter(saldoAdapter);
                                    binding.listOne.setNestedScrollingEnabled(false);
                                    binding.listOne.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (data.getSaldoSucursales().size() > 1) {
                                    saldoAdapter = new BalanceAdapter(data, getActivity(), this, tecnologia);
                                    saldoAdapter.setTracker(analyticsTracker);
                                    binding.listOne.setAdapter(saldoAdapter);
                                    binding.listOne.setNestedScrollingEnabled(false);
                                    binding.listOne.setVisibility(View.VISIBLE);
                                }
                            }

                            // The internet usage block appears for IFI and LTE, and for Satelital
                            // only when the first balance has degradation data. Every other
                            // technology hides it in the else branch below.
                            if (tecnologia.equalsIgnoreCase("IFI") || tecnologia.equalsIgnoreCase("LTE") || (tecnologia.equalsIgnoreCase("Satelital") && data.getSaldoSucursales().get(0).getDegradacion() != null)) {

                                binding.rowOne.setVisibility(View.VISIBLE);
                                binding.labelEight.setVisibility(View.VISIBLE);
                                // Reads the first plan entry, so an empty plan list throws
                                // IndexOutOfBoundsException here.
                                if (data.getDetallePlan().get(0).getReinicioCiclo() != null) {
                                    ViewUtils.setHtmlText(binding.labelFive, data.getDetallePlan().get(0).getReinicioCiclo().getDescripcion());
                                    binding.rowFive.setVisibility(View.VISIBLE);
                                }

                                if (data.getSaldoSucursales().get(0).getDegradacion() != null) {
                                    // Degradation state D hides the remaining-amount row and shows
                                    // the degraded row and recover button. PD and SD show the
                                    // remaining amount as "<available> <unit>" and hide the
                                    // button; SD uses a different icon. Other states leave these
                                    // views unchanged.
                                    if (data.getSaldoSucursales().get(0).getDegradacion().getEstadoDegrada().equals("D")) {
                                        binding.imageThree.setImageResource(2131231149);
                                        binding.rowSix.setVisibility(View.GONE);
                                        binding.rowNine.setVisibility(View.VISIBLE);
                                        binding.primaryButton.setVisibility(View.VISIBLE);
                                    } else if (data.getSaldoSucursales().get(0).getDegradacion().getEstadoDegrada().equals("PD")) {
                                        binding.imageThree.setImageResource(2131231149);
                                        binding.rowSix.setVisibility(View.VISIBLE);
                                        binding.rowNine.setVisibility(View.GONE);
                                        binding.primaryButton.setVisibility(View.GONE);

                                        binding.labelSeven.setText(data.getSaldoSucursales().get(0).getDegradacion().getDisponible() + " " +
                                                data.getSaldoSucursales().get(0).getDegradacion().getUnidad());
                                    } else if (data.getSaldoSucursales().get(0).getDegradacion().getEstadoDegrada().equals("SD")) {
                                        binding.imageThree.setImageResource(2131231261);
                                        binding.rowSix.setVisibility(View.VISIBLE);
                                        binding.rowNine.setVisibility(View.GONE);
                                        binding.primaryButton.setVisibility(View.GONE);

                                        binding.labelSeven.setText( data.getSaldoSucursales().get(0).getDegradacion().getDisponible() + " " +
                                                data.getSaldoSucursales().get(0).getDegradacion().getUnidad());
                                    }

                                    if( data.getSaldoSucursales().get(0).getDegradacion() != null) {

                                        // The available percentage drives an animated bar whose
                                        // maximum is set to 100 below.
                                        float value = (float)  data.getSaldoSucursales().get(0).getDegradacion().getPorcentajeDisponible();
                                        Drawable progressBarDrawable = ViewUtils.getDrawable(getContext(), 2131230923);
                                        // Any non-zero value below 1% is shown as 1%
                                        Animation animation = new ProgressAnimation(binding.loadingBar, 0f, value == (double) 0 ? 0: (value < 1) ? (float) 1 : (int) value);
                                        animation.setDuration(400);
                                        binding.loadingBar.startAnimation(animation);
                                        binding.loadingBar.setMax(100);
                                        binding.loadingBar.setProgressDrawable(progressBarDrawable);
                                    }

                                    binding.primaryButton.setOnClickListener(new DebouncedClickListener() {
                                        @Override
                                        public void onSafeClick(View view) {
                                            trackClick("recuperar velocidad");
                                            // Logs the recover-speed click and then asks the
                                            // activity to move to navigation target 1.
                                            mainActivity.navigateTo(1);
                                        }
                                    });

                                    // Tapping the usage row logs an internet click under the
                                    // technology's event name and then opens the internet balance
                                    // detail screen. The event name is empty for technologies
                                    // other than IFI, LTE and Satelital.
                                    binding.rowOne.setOnClickListener(view -> {
                                        String eventName = "";
                                        if (tecnologia.equalsIgnoreCase("IFI")) {
                                            eventName = "dashboard_ifi_click";
                                        } else if(tecnologia.equalsIgnoreCase("LTE")) {
                                            eventName = "dashboard_lte_click";
                                        } else if(tecnologia.equalsIgnoreCase("Satelital")) {
                                            eventName = "dashboard_hogar_click";
                                        }

                                        analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                                                .setEventName(eventName)
                                                .setElement("internet")
                                                .setProfileNumber(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursalIndex + 1 + "" : "")
                                                .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                                                .build());
                                        ServiceType serviceType = ServiceType.INTERNET;
                                        SaldoSucursales sucursal = data.getSaldoSucursales().get(0);
                                        DetalleSaldoHogarActivity detalleSaldoHogarActivity = DetalleSaldoHogarActivity.newInstance(serviceType, "Internet");
                                        Intent intent = new Intent(getActivity(), detalleSaldoHogarActivity.getClass());

                                        // The extras are added only for a service entry titled
                                        // "Internet"; if there are several, the last one wins. If
                                        // none matches, the screen starts without extras.
                                        for (int i = 0; i < data.getListaDetalleServicio().size(); i++) {
                                            if (data.getListaDetalleServicio().get(i).getTitulo().equals("Internet")) {
                                                intent.putExtra("SaldoSucursales", sucursal);
                                                intent.putExtra("tecnologia", tecnologia);
                                                intent.putExtra("listaDetalleServicio", (Serializable) data.getListaDetalleServicio().get(i));
                                                int includedServicesSize = data.getListaServiciosIncluidos().size();
                                            }
                                        }
                                        // The transition is overridden before the activity starts.
                                        // The result comes back under request code 34234 to
                                        // whoever handles it for the activity.
                                        getActivity().overridePendingTransition(2130772031, 2130772020);
                                        getActivity().startActivityForResult(intent, 34234);

                                    });
                                }

                                // Limited plans hide the unlimited-plan views and show " de
                                // <limit> <unit>" after the usage figure. This reads degradation
                                // data without a null check, so a limited plan with no degradation
                                // data throws a NullPointerException that the catch below absorbs.
                                if (!data.getSaldoSucursales().get(0).getFlagIlimitado()) {
                                    binding.rowEight.setVisibility(View.GONE);
                                    binding.labelTwo.setVisibility(View.GONE);
                                    binding.labelOne.setText(" de " + data.getSaldoSucursales().get(0).getDegradacion().getLimite() + " " +
                                            data.getSaldoSucursales().get(0).getDegradacion().getUnidad());
                                    binding.imageThree.setImageResource(2131231191);
                                    // A remaining percentage of exactly 0 switches to the
                                    // exhausted state: grey icon, dimmed labels and a button
                                    // relabelled to buy packages. The button keeps the click
                                    // listener set above.
                                    if (data.getSaldoSucursales().get(0).getDegradacion().getPorcentajeDisponible() == 0) {
                                        binding.rowSeven.setVisibility(View.VISIBLE);
                                        binding.rowSix.setVisibility(View.GONE);
                                        binding.rowNine.setVisibility(View.GONE);
                                        binding.imageThree.setColorFilter(ViewUtils.getColor(getContext(), android.R.color.darker_gray));
                                        binding.labelNine.setTextColor(ViewUtils.getColor(getContext(), 2131099720));
                                        binding.labelSix.setTextColor(ViewUtils.getColor(getContext(), 2131099720));

                                        binding.primaryButton.setVisibility(View.VISIBLE);
                                        binding.primaryButton.setText("Comprar paquetes");
                                    }
                                }
                            } else {
                                binding.rowOne.setVisibility(View.GONE);
                                binding.labelEight.setVisibility(View.GONE);
                            }
                        }
                        // Runs for every "EN" detail, including those with no balances, so the
                        // additional-services row is always refreshed for that state.
                        showAdditionalServices(data);
                    } else if (data.getEstadoServicio().getEstado().equals("ET")) {

                        binding.scrollThree.setVisibility(View.GONE);
                        binding.scrollTwo.setVisibility(View.GONE);
                        binding.scrollOne.setVisibility(View.VISIBLE);
                        // The status layout hides its footer title and button; bindServiceStatus
                        // fills the icon and text from the detail using the bold font.
                        binding.footerBinding.titleText.setVisibility(View.GONE);
                        binding.footerBinding.actionButton.setVisibility(View.GONE);

                        Typeface robotoBold = ResourcesCompat.getFont(requireContext(), 2131296268);
                        ViewUtils.bindServiceStatus(binding.footerBinding.iconImage, binding.footerBinding.bodyText, binding.footerBinding.includedPanel.textOne, binding.footerBinding.includedPanel.textThree, data, getActivity(), robotoBold);
                    } else {

                        binding.scrollThree.setVisibility(View.GONE);
                        binding.scrollTwo.setVisibility(View.VISIBLE);
                        binding.scrollOne.setVisibility(View.GONE);

                        // Each part of the message layout is shown only when its field is
                        // non-empty: image, HTML message, payment button and extra button.
                        if (ViewUtils.isNotEmpty(data.getEstadoServicio().getImageUrl())) {
                            binding.imageOne.setVisibility(View.VISIBLE);
                            GlideUtils.getRequestManager(this)
                                    .load(data.getEstadoServicio().getImageUrl())
                                    .into(binding.imageOne);
                        } else {
                            binding.imageOne.setVisibility(View.GONE);
                        }

                        if (ViewUtils.isNotEmpty(data.getEstadoServicio().getMensaje())) {
                            binding.labelThree.setVisibility(View.VISIBLE);
                            ViewUtils.setHtmlText(binding.labelThree, data.getEstadoServicio().getMensaje());
                        } else {
                            binding.labelThree.setVisibility(View.GONE);
                        }

                        if (ViewUtils.isNotEmpty(data.getEstadoServicio().getFlagPagos())) {
                            binding.secondaryButton.setVisibility(View.VISIBLE);
                            // The payment flag's text becomes the button label. For these states a
                            // tap changes the bottom-navigation tab to payments when the activity
                            // is available.
                            binding.secondaryButton.setText(data.getEstadoServicio().getFlagPagos());
                            binding.secondaryButton.setOnClickListener(view -> {
                                if (data.getEstadoServicio().getEstado().equals("ET")) {
                                    ViewUtils.dialNumber(getActivity(), "123");
                                } else {
                                    if(mainActivity != null) mainActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_mis_consultas_pagos);
                                }
                            });
                        } else {
                            binding.secondaryButton.setVisibility(View.GONE);
                        }

                        if (data.getEstadoServicio().getBotonAdicional() != null) {
                            if (ViewUtils.isNotEmpty(data.getEstadoServicio().getBotonAdicional().getTexto())) {
                                binding.titleText.setVisibility(View.VISIBLE);
                                binding.titleText.setText(data.getEstadoServicio().getBotonAdicional().getTexto());

                                // The extra button opens its URL in a custom tab. An empty URL
                                // makes the tap do nothing.
                                binding.titleText.setOnClickListener(view -> {
                                    if (!data.getEstadoServicio().getBotonAdicional().getUrl().isEmpty()) {
                                        openCustomTab(view.getContext(), data.getEstadoServicio().getBotonAdicional().getUrl());
                                    }
                                });
                            } else {
                                binding.titleText.setVisibility(View.GONE);
                            }
                        } else {
                            binding.titleText.setVisibility(View.GONE);
                        }

                        if (data.getEstadoServicio().getEstado().equals("ET")) {
                            Gson gson = new Gson();
                            ChatbotCard card = gson.fromJson(analyticsTracker.getString(FirebaseManager.RemoteConfigKey.MICLAROLINKWHATSAPPADVISOR), ChatbotCard.class);
                            if (!card.isHidden()) {
                                binding.secondaryButton.setVisibility(View.GONE);
                                binding.infoBinding.cardLayout.setVisibility(View.VISIBLE);
                                if (card.isWhatsappEnabled()) {
                                    binding.infoBinding.buttonText.setText(card.getWhatsappButton().getTitle());
                                    binding.infoBinding.actionButton.setOnClickListener(view -> {
                                        ViewUtils.openBrowser(card.getWhatsappButton().getUrl() + data.getEstadoServicio().getTitulo(), getActivity());
                                    });
                                } else {
                                    binding.infoBinding.buttonText.setText(card.getWebviewButton().getTitle());
                                    binding.infoBinding.actionButton.setOnClickListener(view -> {
                                        String url = card.getWebviewButton().getUrl().concat(ViewUtils.getUrlSuffix());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    });
                                }
                            } else {
                                binding.secondaryButton.setVisibility(View.VISIBLE);
                                binding.infoBinding.cardLayout.setVisibility(View.GONE);
                            }
                        }

                        // Links this layout's scroll view to pull-to-refresh in the same way as
                        // the balances layout.
                        observeScroll(binding.scrollTwo);
                    }
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the view and registers this fragment with the presenter before any data arrives. The
     * parent and activity casts throw ClassCastException if they are not of the expected types.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DetailScreenBinding4.inflate(inflater, container, false);
        View view = binding.getRoot();
        sessionManager.setCardView(this);

        parentFragment = (HomeFragment) getParentFragment();
        mainActivity = (ActivityCallbacks) getActivity();
        setupLayoutManager();
        // The technical-problems button logs its click and then opens a fixed companion app, or
        // that app's store page when it is not installed.
        binding.detailBinding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                trackClick("problemas tecnicos");
                PackageManager pm = getContext().getPackageManager();

                // Open the app if it is installed, otherwise its store page
                Intent launchIntent = pm.getLaunchIntentForPackage("com.claro.smarthome");
                if (launchIntent != null) {
                    // The new-task flag is added so the external app opens in its own task rather
                    // than inside this app's stack.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } else {
                    // If no app can handle the store URL, the exception is swallowed and the tap
                    // does nothing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.claro.smarthome")));
                    } catch (ActivityNotFoundException ignored) {

                    }
                }
            }
        });
        return view;
    }

    /**
     * Clearing binding makes the null-checked render methods return early if the presenter calls
     * them after the view is gone. Unregistering stops the presenter from delivering data to this
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        sessionManager.setCardView(null);
    }

    /**
     * Injects fields twice: first from the app component, then from a per-activity component built
     * on it. For any field both graphs can provide, the second injection runs last and its
     * instance wins.
     */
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

    /**
     * The balance adapter calls this to ask for a reopen; it is passed to the activity as a full
     * refresh.
     */
    @Override
    public void onReopenDetail() {
        mainActivity.refresh();
    }
}
