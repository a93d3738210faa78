/*
 * Shows the postpaid plan detail page inside a parent HomeFragment and fills it from the PostPago
 * object that the injected MainPresenter returns. After the view is created, listeners are wired
 * first and then bindPlanDetails runs. That method shows one of three things: a maintenance block,
 * a no-plan view, or the plan content. For the plan content it builds styled text from colour and
 * type properties carried in the data, and it ends in bindMigrationCards, which loads the
 * segment-based config into planConfig. bindBanner reuses that config for the change-plan banners.
 * Static fields in ViewUtils can open the details or press the banner button once, and static
 * scroll fields decide when the host's swipe-to-refresh is enabled.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.WhatsAppViajero;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.features.DataeSIM;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.fragments.HomeFragment;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.SimCardBinder;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.InternationalMinutesDialog;
import app.binding.DetailScreenBinding2;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.plan.PlanActionsListener;
import app.plan.PlanStateListener;
import app.presenter.AlertaReciboPresenter;
import app.presenter.MainPresenter;
import app.ui.adapter.CharacteristicAdapter;
import app.ui.adapter.PostpaidFlagAdapter;

import callbacks.EsimListener;
import view.ActivityCallbacks;
import view.DashboardHost;

import java.util.ArrayList;

import javax.inject.Inject;

public class PostpaidPlanFragment extends BaseFragment implements PlanActionsListener, CharacteristicAdapter.CharacteristicListener, PlanStateListener, EsimListener {

    /**
     * Static flag read by the scroll listener; while it is false, scroll changes leave the host's
     * swipe-refresh state and BalanceFragment's flag untouched.
     */
    public static boolean scrollTracking = false;
    DetailScreenBinding2 binding;
    AlertaReciboPresenter presenter;
    @Inject
    MainPresenter account;
    DashboardHost host;
    Activity activity;
    ActivityCallbacks listener;
    PostPago plan;
    Dialog dialog;
    @Inject
    FirebaseManager analytics;
    /**
     * Last scroll offset recorded while tracking is on; being static, it is shared by every
     * instance of this fragment.
     */
    public static int scrollY;
    PostpaidPlanFragment fragmentRef;
    /**
     * Filled by bindMigrationCards and bindBanner only when the config value for the user's
     * segment is non-empty; otherwise it keeps its previous value, which is null until the first
     * successful load.
     */
    ClaroWebOsiptel planConfig;
    ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Registers on the scroll view's ViewTreeObserver and keeps the listener in scrollListener so
     * onDestroyView can remove it. The lambda checks binding again because a callback can arrive
     * after binding has been nulled.
     */
    private void addScrollListener() {
        if (binding == null || binding.scrollView == null) return;

        final PostpaidPlanFragment fragmentRef = this;

        scrollListener = () -> {
            if (fragmentRef.binding != null && fragmentRef.binding.scrollView != null) {
                if (PostpaidPlanFragment.scrollTracking) {
                    PostpaidPlanFragment.scrollY = fragmentRef.binding.scrollView.getScrollY(); // For ScrollView

                    // At offset 0 pull-to-refresh is allowed. At any other offset, for example
                    // 120, a running refresh animation is stopped and the gesture is disabled, so
                    // dragging inside the scrolled content does not start a refresh.
                    if(PostpaidPlanFragment.scrollY == 0) {
                        fragmentRef.host.getSwipeRefreshLayout().setEnabled(true);
                    }else {
                        fragmentRef.host.getSwipeRefreshLayout().setRefreshing(false);
                        fragmentRef.host.getSwipeRefreshLayout().setEnabled(false);
                    }

                    // Cleared on every tracked scroll event, whatever the offset.
                    BalanceFragment.scrollRefreshEnabled = false;
                }
            }
        };

        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    public static PostpaidPlanFragment newInstance() {
        return new PostpaidPlanFragment();
    }

    /**
     * Logs "dashboard_plan_click" with the given element label. Full sessions add a 1-based
     * profile number (selected index 0 gives "1") and the lowercased name of the selected
     * sucursal, or empty strings when none is selected. Other sessions send the user's lowercased
     * client type instead. Nothing is logged once account has been nulled.
     */
    private void trackPlanClick(String action) {
        if (account == null) return;
        if (account.refreshUser().isSesionFull()) {
            EventParams.EventParamsBuilder builder = new EventParams.EventParamsBuilder()
                    .setEventName("dashboard_plan_click")
                    .setElement(action)
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "");
            Sucursal sucursal = ViewUtils.selectedSucursal;
            analytics.logEvent(builder.setProfileLineType(sucursal != null ? sucursal.getNombre().toLowerCase() : "").build());
            return;
        }
        analytics.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("dashboard_plan_click")
                .setElement(action)
                .setProfileLineType(account.refreshUser().getTipoCliente().toLowerCase())
                .build());
    }

    /**
     * Waits 500 ms on the current thread's looper before reading coverageSection.getTop(), so
     * layout can run after a visibility change. The binding check inside the runnable matters
     * because the view may be gone by then.
     */
    private void scrollToContentTop() {
        if (binding == null) return;
        final PostpaidPlanFragment self = this;
        new Handler().postDelayed(() -> {
            // The view may have been destroyed before the delay ran out
            if (self.binding != null && self.binding.coverageSection != null) {
                self.binding.scrollView.smoothScrollTo(0, self.binding.coverageSection.getTop());
            }
        }, 500);
    }

    /**
     * Keeps the label and arrow in step with detailsContainer. When it is GONE they show the
     * "show" text and down arrow; otherwise they show the "hide" text and up arrow.
     */
    private void updateDetailsToggle() {
        if (binding == null) return;
        if (binding.detailsContainer.getVisibility() == View.GONE) {
            binding.detailsToggleText.setText(R.string.plan_detail_show);
            binding.detailsToggleIcon.setImageDrawable(ViewUtils.getDrawable(requireContext(), R.drawable.ic_arrow_down));
        } else {
            binding.detailsToggleText.setText(R.string.plan_detail_hide);
            binding.detailsToggleIcon.setImageDrawable(ViewUtils.getDrawable(requireContext(), R.drawable.ic_arrow_up));
        }
    }

    /**
     * flagMostrar decides whether the renewal block appears at all, and flag chooses the
     * active-renewal layout (title, message and icon) or the plain layout (title and date). Each
     * branch sets the visibility of every view it touches, so rebinding with a different state
     * leaves no stale views behind.
     */
    private void showRenovation(PostPago.Renovacion renovacion) {
        if(binding==null) return;

        if(renovacion.isFlagMostrar()){
            binding.renewalContainer.setVisibility(View.VISIBLE);
        }else{
            binding.renewalContainer.setVisibility(View.GONE);
            return;
        }

        if(renovacion.isFlag()){
            binding.renewalTitle.setVisibility(View.GONE);
            binding.activeRenewalTitle.setText(renovacion.getTituloRenovacionActiva());
            binding.activeRenewalMessage.setText(renovacion.getMensajeRenovacionActiva());

            binding.activeRenewalMessage.setVisibility(View.VISIBLE);
            binding.activeRenewalTitle.setVisibility(View.VISIBLE);
            binding.renewalDate.setVisibility(View.GONE);
            binding.activeRenewalIcon.setVisibility(View.VISIBLE);

        }else{
            binding.activeRenewalTitle.setVisibility(View.GONE);
            binding.activeRenewalMessage.setVisibility(View.GONE);
            binding.renewalTitle.setText(renovacion.getTituloRenovacion());
            binding.renewalTitle.setVisibility(View.VISIBLE);

            // A null renewal date is shown as an empty string rather than passed to setText.
            binding.renewalDate.setText(renovacion.getFechaRenovacion() != null ? renovacion.getFechaRenovacion() : "");
            binding.renewalDate.setVisibility(View.VISIBLE);
            binding.activeRenewalIcon.setVisibility(View.GONE);

        }
    }

    /**
     * PlanActionsListener entry point: it opens the details only if they are closed, but it
     * scrolls to the content top in both cases.
     */
    @Override
    public void expandDetails() {
        if (binding == null) return;
        if (binding.detailsContainer.getVisibility() == View.GONE) {
            binding.detailsContainer.setVisibility(View.VISIBLE);
            binding.detailsToggleText.setText(R.string.plan_detail_hide);
            binding.detailsToggleIcon.setImageDrawable(ViewUtils.getDrawable(requireContext(), 2131231137));
        }
        scrollToContentTop();
    }

    /**
     * Passes the eSIM state and data, along with the host for its actions, to SimCardBinder to
     * draw the SIM block.
     */
    @Override
    public void onEsimStatus(boolean isSimOutwallet, DataeSIM dataeSIM) {
        SimCardBinder.bindSimCard(getContext(),isSimOutwallet,binding.simContainer,dataeSIM, host);
    }

    /**
     * Main binding pass, called from onViewCreated after setupListeners. Each early return skips
     * the sections below it, but every path that shows plan content ends by calling
     * bindMigrationCards.
     */
    public void bindPlanDetails(){
        if(account==null || binding==null) return;

        // While replacementBlocked is set, the maintenance layout replaces the whole scroll
        // content and nothing else is bound.
        if(ViewUtils.replacementBlocked) {
            binding.scrollView.setVisibility(View.GONE);
            binding.blockedLine.contentLayout.setVisibility(View.VISIBLE);
            ViewUtils.showMaintenance(getActivity(), account.refreshBlockReplacement(), binding.blockedLine.contentLayout, listener);
            return;
        }else{
            binding.blockedLine.contentLayout.setVisibility(View.GONE);
        }
        // Stored in a field because bindBanner, bindMigrationCards and bindTravelWhatsApp read it
        // later.
        plan = account.getPostPago();
        if(plan!=null) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.noPlanView.setVisibility(View.GONE);
        }else{

            binding.scrollView.setVisibility(View.GONE);
            binding.noPlanView.setVisibility(View.VISIBLE);

            return;
        }

        // The title, characteristics list and cap text are bound only when a cap section exists
        // and refreshUser returns a user.
        if (plan.getSeccionesDetallePlan().getSeccionTope() != null && account.refreshUser() != null) {

            if(plan.getDetallePlanPostpago().getRenovacion()!=null){
                showRenovation(plan.getDetallePlanPostpago().getRenovacion());
            }else {
                binding.renewalContainer.setVisibility(View.GONE);
            }

            binding.planTitle.setText(plan.getSeccionesDetallePlan().getTitulo());
            binding.characteristicsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.characteristicsList.setHasFixedSize(true);
            CharacteristicAdapter characteristicAdapter = new CharacteristicAdapter(this);
            characteristicAdapter.setItems(plan.getSeccionesDetallePlan().getCaracteristicas());
            characteristicAdapter.setContext(getActivity());
            binding.characteristicsList.setAdapter(characteristicAdapter);

            binding.capTitle.setText(plan.getSeccionesDetallePlan().getSeccionTope().getTitulo());
            binding.capSubtitle.setText(plan.getSeccionesDetallePlan().getSeccionTope().getSubtitulo());

            ArrayList<PostPago.Texto> texts = plan.getSeccionesDetallePlan().getSeccionTope().getTexto();
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // Each Texto becomes one styled run. Its colour string goes through Color.parseColor,
            // which accepts forms such as "#RRGGBB" and throws IllegalArgumentException on an
            // unknown value. Its lowercased type picks the family and style through getFontStyle
            // with true. Runs are appended in order, so parts "Up to " and "20 GB" become one line
            // with each part styled on its own.
            for (int i = 0; i < texts.size(); i++) {
                String valor = texts.get(i).getValor();
                String color =  texts.get(i).getPropiedades().getColor();
                String type = texts.get(i).getPropiedades().getTipo().toLowerCase();
                SpannableString spannableString = new SpannableString(valor);

                int colorCode = Color.parseColor(color);
                spannableString.setSpan(new ForegroundColorSpan(colorCode), 0, spannableString.length(), 0);

                ViewUtils.FontStyle style = ViewUtils.getFontStyle(type, true);
                spannableString.setSpan(new TypefaceSpan(style.getFamily()), 0, spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(style.getStyle()), 0, spannableString.length(), 0);
                builder.append(spannableString);
            }
            binding.capText.setText(builder);
        }

        // Details start collapsed on every bind; only the user or the pending-expand flag below
        // reopens them.
        binding.detailsContainer.setVisibility(View.GONE);

        // Without an international coverage section the coverage block is hidden and binding goes
        // straight to the migration cards.
        if (plan.getSeccionesDetallePlan().getCoberturaInternacional() == null) {
            binding.coverageSection.setVisibility(View.GONE);
            bindMigrationCards();
            return;
        }

        ArrayList<PostPago.Bandera> americasFlags = plan.getSeccionesDetallePlan().getCoberturaInternacional().getBanderasAmerica() != null ? plan.getSeccionesDetallePlan().getCoberturaInternacional().getBanderasAmerica() : null;
        ArrayList<PostPago.Bandera> europeFlags = plan.getSeccionesDetallePlan().getCoberturaInternacional().getBanderasEuropa() != null ? plan.getSeccionesDetallePlan().getCoberturaInternacional().getBanderasEuropa() : null;

        // Solo mostrar en caso tenga banderas America.
        if (americasFlags == null || americasFlags.isEmpty()) {
            binding.coverageSection.setVisibility(View.GONE);
            bindMigrationCards();
            return;
        }

        // Built the same way as the cap text, except getFontStyle receives false.
        SpannableStringBuilder text1 = new SpannableStringBuilder();
        for (int i = 0; i < plan.getSeccionesDetallePlan().getCoberturaInternacional().getTexto1().size(); i++) {
            PostPago.Texto part = plan.getSeccionesDetallePlan().getCoberturaInternacional().getTexto1().get(i);

            ViewUtils.FontStyle style = ViewUtils.getFontStyle(part.getPropiedades().getTipo().toLowerCase(), false);

            SpannableString spannableString = new SpannableString(part.getValor());
            spannableString.setSpan(new TypefaceSpan(style.getFamily()), 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(style.getStyle()), 0, spannableString.length(), 0);

            int color = Color.parseColor(part.getPropiedades().getColor());
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
            text1.append(spannableString);
        }
        binding.coverageText1.setText(text1);

        // Placed after the early returns because bindTravelWhatsApp reads the coverage section
        // without checking it for null.
        bindTravelWhatsApp();

        SpannableStringBuilder text2 = new SpannableStringBuilder();
        for (int i = 0; i < plan.getSeccionesDetallePlan().getCoberturaInternacional().getTexto2().size(); i++) {
            PostPago.Texto part = plan.getSeccionesDetallePlan().getCoberturaInternacional().getTexto2().get(i);

            ViewUtils.FontStyle style = ViewUtils.getFontStyle(part.getPropiedades().getTipo().toLowerCase(), false);

            SpannableString spannableString = new SpannableString(part.getValor());
            spannableString.setSpan(new TypefaceSpan(style.getFamily()), 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(style.getStyle()), 0, spannableString.length(), 0);

            int color = Color.parseColor(part.getPropiedades().getColor());
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
            text2.append(spannableString);
        }
        binding.coverageText2.setText(text2);

        PostpaidFlagAdapter flagsAdapter = new PostpaidFlagAdapter();
        flagsAdapter.setContext(getContext());
        flagsAdapter.setFlags(americasFlags);
        binding.americaFlagsList.setAdapter(flagsAdapter);

        // Four flags per row, so for example 10 flags fill three rows of 4, 4 and 2.
        binding.americaFlagsList.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // A non-null list gets its adapter and makes the section visible. The check that follows
        // hides it again if the list is empty, so an empty list ends GONE even though its adapter
        // was set.
        if (europeFlags != null) {
            PostpaidFlagAdapter europeFlagsAdapter = new PostpaidFlagAdapter();
            europeFlagsAdapter.setContext(getContext());
            europeFlagsAdapter.setFlags(europeFlags);
            binding.europeFlagsList.setAdapter(europeFlagsAdapter);

            binding.europeFlagsList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            binding.europeFlagsList.setNestedScrollingEnabled(false);
            binding.europeSection.setVisibility(View.VISIBLE);
        }

        if (europeFlags == null || europeFlags.isEmpty()) {
            binding.europeSection.setVisibility(View.GONE);
        }

        binding.detailsContainer.setVisibility(View.GONE);

        // One-shot request: the flag is cleared before the click is simulated. performClick runs
        // the toggle listener from setupListeners, which is why setupListeners must run first;
        // that listener also logs "mas detalle" and scrolls.
        if (ViewUtils.expandDetailsPending) {
            ViewUtils.expandDetailsPending = false;
            binding.detailsToggleIcon.performClick();
        }

        // Brings the label and arrow in line with whatever visibility the details ended with.
        updateDetailsToggle();

        bindMigrationCards();
    }

    public void setupListeners() {
        if (binding == null) return;

        // Each call adds a new scroll listener and overwrites the field, so only the latest one
        // can be removed in onDestroyView.
        addScrollListener();

        // Opening the details logs the click and scrolls to the content top; closing them only
        // switches the label and icon back.
        binding.detailsToggleIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (binding.detailsContainer.getVisibility() == View.GONE) {
                    trackPlanClick("mas detalle");
                    binding.detailsContainer.setVisibility(View.VISIBLE);
                    binding.detailsToggleText.setText(R.string.plan_detail_hide);
                    scrollToContentTop();
                    binding.detailsToggleIcon.setImageDrawable(ViewUtils.getDrawable(requireContext(), 2131231137));
                } else {
                    binding.detailsContainer.setVisibility(View.GONE);
                    binding.detailsToggleText.setText(R.string.plan_detail_show);
                    binding.detailsToggleIcon.setImageDrawable(ViewUtils.getDrawable(requireContext(), 2131231136));
                }
            }
        });

        // Reads the plan from account at click time rather than from the plan field. Any exception
        // from parsing or starting the ACTION_VIEW intent, such as no app to handle the URI, is
        // swallowed, so the click then does nothing.
        binding.renewalContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                trackPlanClick("fecha de renovacion");
                PostPago postPago = account.getPostPago();
                if (postPago == null) return;
                if (postPago.getDetallePlanPostpago().getRenovacion() == null) return;

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(postPago.getDetallePlanPostpago().getRenovacion().getUrl()));
                    startActivity(intent);
                } catch (Exception ex) {

                }
            }
        });

        final PostpaidPlanFragment self = this;
        // Both titles are clickable children of renewalContainer, so a tap on a title shows the
        // info dialog instead of opening the renewal URL.
        binding.activeRenewalTitle.setOnClickListener(v -> self.showRenewalDialog());
        binding.renewalTitle.setOnClickListener(v -> self.showRenewalDialog());
    }

    /**
     * Fixed Spanish title, message and button text, passed to showMessageDialog with a no-op
     * callback.
     */
    public void showRenewalDialog() {

        String title = "Fecha de renovación";
        String message = "Si has tenido algún bloqueo o suspensión de tu línea, tu fecha de renovación se actualizará según la cantidad de días que estuvo inactiva.";
        String button = "Listo";

        showMessageDialog(()-> {}, getContext(),message,button,title);
    }

    /**
     * Tooltip keys are matched exactly and case-sensitively; any other non-empty tooltip does
     * nothing. The second key shows InternationalMinutesDialog through the child fragment manager.
     */
    @Override
    public void onCharacteristicClick(PostPago.Caracteristica c) {

        if(ViewUtils.isNotEmpty(c.getTooltip())){
            switch (c.getTooltip()){
                case "claroMusica":
                    showMusicDialog(c.getImagenTitulo());
                    break;
                case "minutosLDI":
                    InternationalMinutesDialog minutesDialog = InternationalMinutesDialog.newInstance();
                    minutesDialog.show(getChildFragmentManager(), null);
                    break;
            }
        }
    }

    /**
     * Both banners are hidden first, so each call starts from a clean state. In a full session
     * nothing more is shown unless the selected sucursal's customer id equals idclient, ignoring
     * case; that return also skips triggerPendingBanner. Showing a banner requires a loaded
     * planConfig, change-plan not hidden, and a non-null card and plan.
     */
    public void bindBanner(BannerMiClaro.Card card,String idclient){

        if(ViewUtils.isNotEmpty(ViewUtils.getOsiptelConfigValue(account.refreshUser().getSegmentoCliente(), analytics))){
            planConfig = ViewUtils.getOsiptelConfig(account.refreshUser().getSegmentoCliente(), analytics);
        }

        binding.changePlanIconBanner.setVisibility(View.GONE);
        binding.changePlanBanner.setVisibility(View.GONE);

        if(account.refreshUser().isSesionFull() && (ViewUtils.selectedSucursal == null || !ViewUtils.selectedSucursal.getCustomerId().equalsIgnoreCase(idclient))){
            return;
        }

        if(planConfig != null && !planConfig.getPostpago().getChangePlan().isIs_hidden() && card != null && plan != null) {

            // A card with an icon URL uses the icon banner with no button wiring. Otherwise the
            // button banner is used, with an optional button label taken from the card.
            if (ViewUtils.isNotEmpty(card.getUrlIcono())) {
                binding.changePlanBanner.setVisibility(View.GONE);
                binding.changePlanIconBanner.setVisibility(View.VISIBLE);
                ViewUtils.setFormattedText(binding.iconBannerMessage, card.getMensaje());
                binding.iconBannerPlanName.setText(plan.getDetallePlanPostpago().getNombrePlan());
                GlideUtils.getRequestManager(this)
                        .load(card.getUrlIcono())
                        .into(binding.iconBannerImage);

            } else {
                binding.changePlanBanner.setVisibility(View.VISIBLE);
                binding.changePlanIconBanner.setVisibility(View.GONE);
                ViewUtils.setFormattedText(binding.bannerMessage, card.getMensaje());
                binding.bannerPlanName.setText(plan.getDetallePlanPostpago().getNombrePlan());

                if (ViewUtils.isNotEmpty(card.getDescripcionBoton())) {
                    binding.changePlanButton.setText(card.getDescripcionBoton());
                }

                // The action type is compared case-insensitively with the enum names. WEB opens
                // the action value in a Custom Tab with slide animations, but only if the value is
                // non-empty. SECTION opens the change-plan webview with the configured title. Any
                // other type adds no listener.
                if(card.getAccion()!=null) {
                    if (card.getAccion().getTipo().equalsIgnoreCase(ViewUtils.ActionType.WEB.name())) {
                        binding.changePlanButton.setOnClickListener(v -> {
                            if (ViewUtils.isNotEmpty(card.getAccion().getValor())) {
                                trackPlanClick("cambia de plan");
                                host.onChangePlanSelected();
                                CustomTabsIntent.Builder tabBuilder = new CustomTabsIntent.Builder();
                                tabBuilder.setStartAnimations(requireContext(), R.anim.side_slide_out_end, R.anim.side_slide_out_start);
                                tabBuilder.setExitAnimations(requireContext(), R.anim.side_slide_in_end, R.anim.side_slide_in_start);
                                tabBuilder.build().launchUrl(requireContext(), Uri.parse(card.getAccion().getValor()));

                            }
                        });
                    }else if(card.getAccion().getTipo().equalsIgnoreCase(ViewUtils.ActionType.SECTION.name())){
                        binding.changePlanButton.setOnClickListener(v -> {
                            trackPlanClick("cambia de plan");
                            host.onChangePlanSelected();
                            host.openWebview(WebviewActivity.Section.CAMBIO_PLAN, planConfig.getPostpago().getChangePlan().getWebview_title());
                        });
                    }
                }
            }
        }

        // Reached only when the session check above did not return early, so a pending banner
        // click waits for a matching client.
        triggerPendingBanner();

    }

    /**
     * Builds a new Dialog on every call and keeps it in the dialog field. The transparent window
     * background lets the layout's own shape show through, and the window attributes are read and
     * written back unchanged.
     */
    public void showMusicDialog(String url) {

        dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_warranty);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(params);
        dialog.show();

        ImageView icon = dialog.findViewById(R.id.icon);
        Button button = dialog.findViewById(R.id.btn_warranty);

        GlideUtils.getRequestManager(this)
                .load(url)
                .into(icon);

        final PostpaidPlanFragment self = this;

        button.setOnClickListener(v -> {

            String packageClaroMusica = "com.claro.claromusica.latam";
            String storeClaroMusica = "https://play.google.com/store/apps/details?id="+packageClaroMusica+"&hl=es_PE&gl=US";
            String sistemClaroMusica = "appmarket://details?id="+packageClaroMusica;
            // Passes the package name plus a web store address and a market URI as fallbacks to
            // openAppOrStore.
            ViewUtils.openAppOrStore(self.getActivity(),packageClaroMusica,storeClaroMusica,sistemClaroMusica);
        });
    }

    /**
     * Reloads planConfig, then decides what the migration section shows. Employee and corporate
     * plans are matched by lowercased substring, so "Cliente Corporativo" hides the section before
     * any config is read.
     */
    public void bindMigrationCards(){
        if(binding==null) return;

        if(ViewUtils.isNotEmpty(ViewUtils.getOsiptelConfigValue(account.refreshUser().getSegmentoCliente(), analytics))){
            planConfig = ViewUtils.getOsiptelConfig(account.refreshUser().getSegmentoCliente(), analytics);
        }

        if(plan!=null && plan.getDetallePlanPostpago()!=null) {
            if (ViewUtils.isNotEmpty(plan.getDetallePlanPostpago().getTipoCliente())) {
                if (plan.getDetallePlanPostpago().getTipoCliente().toLowerCase().contains("empleado") || plan.getDetallePlanPostpago().getTipoCliente().toLowerCase().contains("corporativo")) {
                    binding.migrationSection.setVisibility(View.GONE);
                    return;
                }
            }
        }

        // If any required part of the config is missing, the whole section is hidden.
        if(planConfig==null || planConfig.getPostpago() == null || planConfig.getPostpago().getMigration() == null || planConfig.getPostpago().getDecline() == null) {
            binding.migrationSection.setVisibility(View.GONE);
            return;
        }

        // When both cards are hidden the section is hidden, but the code still goes on to set text
        // and listeners on the hidden views.
        if(planConfig.getPostpago().getMigration().isIs_hidden() && planConfig.getPostpago().getDecline().isIs_hidden()) {
            binding.migrationSection.setVisibility(View.GONE);
        }

        if(planConfig.getPostpago().getMigration().isIs_hidden()) {
            binding.migrationCard.setVisibility(View.GONE);
        }

        if(planConfig.getPostpago().getDecline().isIs_hidden()) {
            binding.declineCard.setVisibility(View.GONE);
        }

        // The separator is shown only when both cards are visible. No call here ever sets the
        // cards back to VISIBLE, so a hidden card stays hidden for the life of this view.
        if(binding.migrationCard.getVisibility()==View.GONE || binding.declineCard.getVisibility() == View.GONE){
            binding.migrationSeparator.setVisibility(View.GONE);
        }

        if(planConfig.getPostpago().getMigration()!=null) {
            binding.migrationTitle.setText(planConfig.getPostpago().getMigration().getCard_title());
            binding.migrationButton.setText(planConfig.getPostpago().getMigration().getCard_button());

            final PostpaidPlanFragment self = this;

            // The action is read from planConfig at click time, so a later bind that replaces
            // planConfig changes where the button goes. WEB opens a browser, JWT opens the
            // migration webview, and other types do nothing.
            binding.migrationButton.setOnClickListener(v -> {
                trackPlanClick("migrar tu linea a prepago");
                ViewUtils.ActionType type = ViewUtils.ActionType.fromValue(planConfig.getPostpago().getMigration().getAction().getTipo());
                switch (type) {
                    case WEB:
                        ViewUtils.openBrowser(planConfig.getPostpago().getMigration().getAction().getValor(), self.getActivity());
                        break;
                    case JWT:
                        host.openWebview(WebviewActivity.Section.MIGRACION_PLAN, planConfig.getPostpago().getMigration().getWebview_title());
                        break;
                }
            });
        }

        if(planConfig.getPostpago().getDecline()!=null) {
            binding.declineTitle.setText(planConfig.getPostpago().getDecline().getCard_title());
            binding.declineButton.setText(planConfig.getPostpago().getDecline().getCard_button());

            // A non-empty URL only acts as the condition; the button then opens the BAJA webview
            // section rather than that URL.
            binding.declineButton.setOnClickListener(v -> {
                if (ViewUtils.isNotEmpty(planConfig.getPostpago().getDecline().getUrl())) {
                    trackPlanClick("dar de baja");
                    host.openWebview(WebviewActivity.Section.BAJA, planConfig.getPostpago().getDecline().getWebview_title());
                }
            });
        }
    }

    /**
     * Requires plan and its coverage section to be non-null; bindPlanDetails checks both before
     * calling this. The block is shown only when getEstado is true.
     */
    public void bindTravelWhatsApp(){
        WhatsAppViajero whatsappviajero = plan.getSeccionesDetallePlan().getCoberturaInternacional().getWhatsappviajero();
        if(whatsappviajero!=null && whatsappviajero.getEstado()){

            binding.travelWhatsApp.container.setVisibility(View.VISIBLE);

            GlideUtils.getRequestManager(this)
                    .load(whatsappviajero.getUrl())
                    .into(binding.travelWhatsApp.image);

            ViewUtils.setFormattedText(binding.travelWhatsApp.title,whatsappviajero.getTitulo());
            ViewUtils.setFormattedText(binding.travelWhatsApp.description,whatsappviajero.getDescripcion());
        }else {
            binding.travelWhatsApp.container.setVisibility(View.GONE);
        }
    }

    /**
     * One-shot flag, cleared before the simulated click so it fires once. The click runs whichever
     * listener bindBanner last set on the button, or does nothing if none was set.
     */
    public void triggerPendingBanner(){
        if(ViewUtils.showCambioPlan){
            ViewUtils.showCambioPlan = false;
            binding.changePlanButton.performClick();
        }
    }

    /**
     * Injects twice: once with the app component, then with an AppComponent2 built on top of it
     * with this fragment's activity and repository bindings.
     */
    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
        AppComponent2.builder()
                .appComponent(component)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailScreenBinding2.inflate(inflater,container,false);
        View v = binding.getRoot();
        activity = getActivity();
        // The cast throws ClassCastException if the hosting activity does not implement
        // ActivityCallbacks.
        listener = (ActivityCallbacks)getActivity();

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        account = null;
        host = null;
        activity = null;
        binding=null;


    }

    /**
     * The scroll listener is removed before binding is nulled. Clearing account and host makes the
     * methods guarded on them return early if they are called after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.removeScrollListener(getActivity(), scrollListener);
        scrollListener = null;
        presenter = null;
        account = null;
        host = null;
        activity = null;
        binding=null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent must be a HomeFragment, otherwise this cast throws. The fragment registers as
        // the page listener before binding.
        host = (HomeFragment)getParentFragment();
        fragmentRef = this;

        ((HomeFragment)getParentFragment()).setPageListener(this);

        // Listeners are set before binding, so the performClick calls made during binding reach
        // real listeners.
        setupListeners();
        bindPlanDetails();
    }
}
