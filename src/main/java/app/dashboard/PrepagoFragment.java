/*
 * Renders the prepaid plan section of a dashboard hosted inside a HomeFragment. onCreateView
 * inflates the binding and registers with planRegistry, and onViewCreated takes the parent as host
 * and balance-options provider, wires listeners, then calls renderPlan. renderPlan reads the
 * Prepago data from sessionManager and picks a maintenance footer, a "prepagado" layout that opens
 * a Custom Tab, or the tariff, tips and international-coverage lists. It then fills the migration
 * and decline cards from a ClaroWebOsiptel model built for the user's segment. Static fields and
 * ViewUtils static flags are shared across instances; the flags trigger one-shot automatic clicks,
 * and most view methods return early once the binding has been released.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.features.DataeSIM;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.fragments.HomeFragment;
import com.quadevio.miclaro.view.fragments.SaldosPrePagoFragment;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.SimCardBinder;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.DetailScreenBinding3;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.ui.adapter.PrepaidFlagAdapter;
import app.ui.adapter.PrepaidItemAdapter;
import app.ui.adapter.PrepagoAdapter;

import callbacks.EsimListener;
import provider.MsisdnProvider;
import app.plan.PlanActionsListener;
import app.plan.PlanStateListener;

import view.ActivityCallbacks;
import view.DashboardHost;
import view.OtherManagementView;

import java.util.ArrayList;

import javax.inject.Inject;

public class PrepagoFragment extends BaseFragment implements PlanActionsListener, OtherManagementView, PlanStateListener, EsimListener {

    /**
     * Set in onCreateView and nulled in onDestroyView and onDestroy, so code that can run after
     * the view is gone has to check it.
     */
    DetailScreenBinding3 binding;

    /**
     * planRegistry and sessionManager are separate injected MainPresenter references: planRegistry
     * receives this fragment in onCreateView and supplies the maintenance text, while
     * sessionManager supplies the Prepago data and the user.
     */
    @Inject
    MainPresenter planRegistry;
    @Inject
    MainPresenter sessionManager;
    @Inject
    FirebaseManager analytics;

    /**
     * Static, so every instance uses the provider passed to the most recent newInstance call, or
     * the parent HomeFragment set in onViewCreated.
     */
    private static MsisdnProvider planActions;

    /**
     * Last scroll offset of scrollContainer, shared by every instance and written only while
     * scrollTrackingEnabled is true.
     */
    public static int scrollY = 0;
    /**
     * Read by the scroll listener as a gate; nothing in this class sets it, so tracking stays off
     * until other code enables it.
     */
    public static boolean scrollTrackingEnabled = false;

    /**
     * Parent HomeFragment, set in onViewCreated and cleared on view destruction; used for swipe
     * refresh, JWT webviews, banner buttons and the login prompt.
     */
    DashboardHost host;

    Activity activity;

    /**
     * The activity cast in onCreateView; presenter callbacks call its hideLoading before they show
     * anything.
     */
    ActivityCallbacks hostActivity;

    PrepagoFragment selfReference;

    /**
     * Kept so onDestroyView can hand the same listener instance to ViewUtils.removeScrollListener.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Does nothing before the view exists; otherwise registers one listener per call, so it relies
     * on setupListeners running once per view.
     */
    private void attachScrollListener() {

        if (binding == null || binding.scrollContainer == null) return;

        PrepagoFragment fragment = this;
        // The listener can fire after the view is destroyed, so it checks binding again instead of
        // trusting the check above.
        scrollChangedListener = () -> {
            if (fragment.binding == null || fragment.binding.scrollContainer == null) return; // Check null

            if (scrollTrackingEnabled) {
                scrollY = fragment.binding.scrollContainer.getScrollY();
                if (fragment.host != null) {
                    // Pull-to-refresh is allowed only at the very top: at offset 0 the host's
                    // SwipeRefreshLayout is enabled, while any other offset, such as 120, stops a
                    // running refresh and disables it.
                    if (scrollY == 0) {
                        if (fragment.host.getSwipeRefreshLayout() != null)
                            fragment.host.getSwipeRefreshLayout().setEnabled(true);
                    } else {
                        if (fragment.host.getSwipeRefreshLayout() != null) {
                            fragment.host.getSwipeRefreshLayout().setRefreshing(false);
                            fragment.host.getSwipeRefreshLayout().setEnabled(false);
                        }
                    }
                }
                // Cleared on every tracked scroll event, whatever the offset.
                SaldosPrePagoFragment.isSwipeRefreshEnabled = false;
            }
        };
        // A ViewTreeObserver listener fires on scrolls anywhere in the window's view tree, which
        // is why the handler reads scrollContainer's own offset rather than assuming the event
        // came from it.
        binding.scrollContainer.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * Returns a fragment with no arguments bundle; the provider lives only in the static field
     * until onViewCreated replaces it with the parent.
     */
    public static PrepagoFragment newInstance(MsisdnProvider actions) {
        PrepagoFragment fragment = new PrepagoFragment();
        planActions = actions;
        return fragment;
    }

    /**
     * One-shot: the static flag is cleared before the click, so a later showBanner does not open
     * the banner again. performClick runs whatever listener bindBannerButton put on titleText, so
     * this must come after that binding.
     */
    private void autoOpenPendingBanner() {
        if (ViewUtils.showCambioPlan) {
            ViewUtils.showCambioPlan = false;
            binding.titleText.performClick();
        }
    }

    /**
     * With a full session, the event carries the selected branch's 1-based position (index 0
     * becomes "1") and its lower-cased name, or empty strings when no branch is selected.
     * Otherwise it carries only the lower-cased client type.
     */
    private void sendPlanClickEvent(String element) {
        if (sessionManager.refreshUser().isSesionFull()) {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("dashboard_plan_click")
                            .setElement(element)
                            .setProfileNumber(ViewUtils.selectedSucursal != null ? (ViewUtils.selectedSucursalIndex + 1) + "" : "")
                            .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                            .build()
            );
        } else {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("dashboard_plan_click")
                            .setElement(element)
                            .setProfileLineType(sessionManager.refreshUser().getTipoCliente().toLowerCase())
                            .build()
            );
        }
    }

    /**
     * Waits 500 ms on a Handler tied to the calling thread's Looper, so the layout after a
     * visibility change can place rowThree before its top is read and the container smooth-scrolls
     * to it.
     */
    private void scrollToTariffs() {
        if (binding == null) return;
        PrepagoFragment fragment = this;
        new Handler().postDelayed(() -> {
            // Within the 500 ms delay the view may have been destroyed, so binding is checked
            // again here.
            if (fragment.binding != null && fragment.binding.rowThree != null) { // Check null again inside delayed action
                int top = fragment.binding.rowThree.getTop();
                fragment.binding.scrollContainer.smoothScrollTo(0, top);
            }
        }, 500);
    }

    /**
     * Keeps label and icon in step with rowOne: collapsed pairs "Más detalles" with the first
     * drawable, expanded pairs "Mostrar menos" with the second. expandDetails and the
     * heroImage listener use the same pairing.
     */
    private void updateDetailsToggle() {
        if (binding == null) return;
        // Derives the label and icon from rowOne's current visibility rather than from stored
        // state, so it can follow any code that has just shown or hidden rowOne.
        if (binding.rowOne.getVisibility() == View.GONE) {
            binding.valueFive.setText("Más detalles");
            binding.heroImage.setImageDrawable(
                    ViewUtils.getDrawable(requireContext(), 2131231136));
        } else {
            binding.valueFive.setText("Mostrar menos");
            binding.heroImage.setImageDrawable(
                    ViewUtils.getDrawable(requireContext(), 2131231137));
        }
    }

    /**
     * Hides loading before the activity check, so the spinner is dismissed even when the fragment
     * is detached and no message can be shown.
     */
    @Override
    public void showTokenError() {
        hostActivity.hideLoading();
        if (getActivity() == null) return;
        Snackbar snack = Snackbar.make(getActivity().findViewById(android.R.id.content), "Por favor, vuelve a intentarlo en unos minutos", Snackbar.LENGTH_LONG);
        View snackView = snack.getView();
        // The default snackbar text view is looked up by Material's id so it can be centered both
        // by text alignment and by gravity.
        TextView snackText = snackView.findViewById(com.google.android.material.R.id.snackbar_text);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackText.setGravity(Gravity.CENTER_HORIZONTAL);
        snack.show();
    }

    /**
     * Only expands and never collapses; it scrolls to the tariffs even when rowOne was already
     * visible.
     */
    @Override
    public void expandDetails() {
        if (binding == null) return;
        if (binding.rowOne.getVisibility() == View.GONE) {
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.valueFive.setText("Mostrar menos");
            binding.heroImage.setImageDrawable(
                    ViewUtils.getDrawable(requireContext(), 2131231137));
        }
        scrollToTariffs();
    }

    /**
     * Hands the toolbar and host to SimCardBinder, which renders the SIM card state from the
     * dual-SIM flag and the eSIM data.
     */
    @Override
    public void onEsimStatus(boolean isDualSim, DataeSIM dataeSIM) {
        SimCardBinder.bindSimCard(getContext(), isDualSim, binding.toolbar, dataeSIM, host);
    }

    /**
     * Hides loading, then opens a webview using the response's section URL and JWT, the section's
     * name and the DATA_ENTRY value.
     */
    @Override
    public void openWebview(JsonWebToken response, String title, String DATA_ENTRY, WebviewActivity.Section section) {
        hostActivity.hideLoading();
        ViewUtils.openWebview(getActivity(), response.getUrlSeccion(), section.getName(), DATA_ENTRY, response.getJwtToken(), true);
    }

    /**
     * Runs from onViewCreated after setupListeners. Each call sets the visibility of the main
     * containers again, so calling it twice does not leave earlier state showing.
     */
    public void renderPlan() {
        if (binding == null) return;
        // When replacement is blocked, only the maintenance footer is shown, with text from
        // planRegistry, and nothing else is rendered.
        if (ViewUtils.replacementBlocked) {
            binding.scrollContainer.setVisibility(View.GONE);
            binding.footer.contentLayout.setVisibility(View.VISIBLE);
            ViewUtils.showMaintenance(getActivity(), planRegistry.refreshBlockReplacement(), binding.footer.contentLayout, hostActivity);
            return;
        }
        binding.scrollContainer.setVisibility(View.VISIBLE);
        binding.footer.contentLayout.setVisibility(View.GONE);

        // Stays null if sessionManager was cleared in onDestroy, which leads to the no-data branch
        // at the end.
        Prepago planData = null;

        if (sessionManager != null) {
            planData = sessionManager.getPrepago();
        }

        if (planData != null) {
            // The type match ignores case, so "Prepagado" also takes this branch, which shows
            // rowSeven instead of rowSix and skips the tariff, tips and coverage lists.
            if (planData.getObtenerDatosPlan() != null && planData.getObtenerDatosPlan().getTipoPlan().equalsIgnoreCase("prepagado")) {

                binding.rowSix.setVisibility(View.GONE);
                binding.rowSeven.setVisibility(View.VISIBLE);
                PrepagoFragment fragment = this;
                binding.topPanel.setOnClickListener(v -> {
                    // The URL is read from the remote config key when the panel is tapped, not
                    // when it is rendered.
                    String url = fragment.analytics.getString(
                            FirebaseManager.RemoteConfigKey.URLPLANPREPAGADO
                    );
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setStartAnimations(fragment.requireContext(), R.anim.tab_slide_in_right, R.anim.tab_slide_out_left);
                    builder.setExitAnimations(fragment.getContext(), R.anim.tab_slide_in_left, R.anim.tab_slide_out_right);
                    builder.build().launchUrl(fragment.getContext(), Uri.parse(url));
                });

            } else {
                binding.rowSeven.setVisibility(View.GONE);
                binding.rowSix.setVisibility(View.VISIBLE);
                // The tariff texts are shown only when there is no error flag and the list is
                // non-empty. Entry 0 goes to labelTwelve and entry 1 is formatted into
                // labelEleven, so two entries are read.
                if (!planData.getDetalleTarifaLinea().getFlagError() && !planData.getDetalleTarifaLinea().getTextos().isEmpty()) {
                    // Both views take their visibility from the "plan" feature setting, so the
                    // setting can hide them even when texts exist.
                    binding.primaryCard.setVisibility(ViewUtils.getFeatureVisibility("plan", analytics));
                    binding.labelTen.setVisibility(ViewUtils.getFeatureVisibility("plan", analytics));
                    binding.labelTwelve.setText(planData.getDetalleTarifaLinea().getTextos().get(0));
                    ViewUtils.setFormattedText(binding.labelEleven, planData.getDetalleTarifaLinea().getTextos().get(1));
                }

                // Without plan data, the tariff list, its title and the coverage row are hidden,
                // the cards are still shown, and the method returns early so the tips are never
                // bound.
                if (planData.getObtenerDatosPlan() == null) {
                    binding.rowFive.setVisibility(View.GONE);
                    binding.labelSeven.setVisibility(View.GONE);
                    binding.rowThree.setVisibility(View.GONE);
                    showMigrationAndDeclineCards();
                    return;
                }

                // The tariff list and its title appear only for a non-null, non-empty item list;
                // otherwise both are hidden.
                if (planData.getObtenerDatosPlan().getSeccionTarifas().getItems() != null && !planData.getObtenerDatosPlan().getSeccionTarifas().getItems().isEmpty()) {
                    binding.listTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.listTwo.setHasFixedSize(true);
                    PrepaidItemAdapter listAdapter = new PrepaidItemAdapter();
                    listAdapter.setItems(planData.getObtenerDatosPlan().getSeccionTarifas().getItems());
                    listAdapter.setContext(getActivity());
                    binding.listTwo.setAdapter(listAdapter);

                    binding.labelSeven.setVisibility(View.VISIBLE);
                    binding.labelSeven.setText(planData.getObtenerDatosPlan().getSeccionTarifas().getTitulo());
                    binding.rowFive.setVisibility(View.VISIBLE);
                } else {
                    binding.rowFive.setVisibility(View.GONE);
                    binding.labelSeven.setVisibility(View.GONE);
                }

                // In this branch the tips title and list are bound whenever plan data exists, with
                // no emptiness check.
                binding.labelEight.setText(planData.getObtenerDatosPlan().getSeccionTips().getTitulo());
                binding.listThree.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.listThree.setHasFixedSize(true);
                PrepagoAdapter listAdapter = new PrepagoAdapter();
                listAdapter.setItems(planData.getObtenerDatosPlan().getSeccionTips().getItems());
                listAdapter.setContext(getActivity());
                binding.listThree.setAdapter(listAdapter);

                // rowThree, the coverage block, stays visible only when coverage exists and has at
                // least one America flag; both other paths hide it.
                if (planData.getObtenerDatosPlan().getCoberturaInternacional() != null) {

                    ArrayList<Prepago.Bandera> flags = null;
                    if (planData.getObtenerDatosPlan().getCoberturaInternacional().getBanderasAmerica() != null) {
                        flags = planData.getObtenerDatosPlan().getCoberturaInternacional().getBanderasAmerica();
                    }
                    if (flags != null && !flags.isEmpty()) {
                        if (planData.getObtenerDatosPlan().getCoberturaInternacional().getTexto1() != null) {
                            // Each text part becomes its own run with a typeface, a style and a
                            // color covering its whole length, appended in order. A two-part text
                            // therefore yields one string with two separately styled runs.
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            for (int i = 0; i < planData.getObtenerDatosPlan().getCoberturaInternacional().getTexto1().size(); i++) {
                                Prepago.Texto text = planData.getObtenerDatosPlan().getCoberturaInternacional().getTexto1().get(i);

                                String type = text.getPropiedades().getTipo().toLowerCase();
                                ViewUtils.FontStyle style = new ViewUtils.FontStyle();
                                style = ViewUtils.getFontStyle(type, false);

                                SpannableString string = new SpannableString(text.getValor());
                                TypefaceSpan font = new TypefaceSpan(style.getFontFamily());
                                string.setSpan(font, 0, string.length(), 0);
                                StyleSpan span = new StyleSpan(style.getStyle());
                                string.setSpan(span, 0, string.length(), 0);

                                // Color.parseColor throws IllegalArgumentException for a color
                                // string it does not recognise, so every part must carry a
                                // parseable color.
                                int color = Color.parseColor(text.getPropiedades().getColor());
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                                string.setSpan(colorSpan, 0, string.length(), 0);
                                builder.append(string);
                            }
                            binding.valueOne.setText(builder);
                        }

                        // Same run-building as for the first text, targeting valueTwo.
                        if (planData.getObtenerDatosPlan().getCoberturaInternacional().getTexto2() != null) {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            for (int i = 0; i < planData.getObtenerDatosPlan().getCoberturaInternacional().getTexto2().size(); i++) {
                                Prepago.Texto text = planData.getObtenerDatosPlan().getCoberturaInternacional().getTexto2().get(i);

                                String type = text.getPropiedades().getTipo().toLowerCase();
                                ViewUtils.FontStyle style = new ViewUtils.FontStyle();
                                style = ViewUtils.getFontStyle(type, false);

                                SpannableString string = new SpannableString(text.getValor());
                                TypefaceSpan font = new TypefaceSpan(style.getFontFamily());
                                string.setSpan(font, 0, string.length(), 0);
                                StyleSpan span = new StyleSpan(style.getStyle());
                                string.setSpan(span, 0, string.length(), 0);

                                int color = Color.parseColor(text.getPropiedades().getColor());
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                                string.setSpan(colorSpan, 0, string.length(), 0);
                                builder.append(string);
                            }
                            binding.valueTwo.setText(builder);
                        }

                        PrepaidFlagAdapter flagsAdapter = new PrepaidFlagAdapter();
                        flagsAdapter.setContext(getContext());
                        flagsAdapter.setFlags(flags);
                        binding.listOne.setAdapter(flagsAdapter);
                        // Four columns, so for example 10 flags fill 3 rows. Nested scrolling is
                        // off so the grid moves with scrollContainer instead of scrolling on its
                        // own.
                        binding.listOne.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        binding.listOne.setNestedScrollingEnabled(false);
                        // The detail block starts collapsed on every render, regardless of its
                        // previous state.
                        binding.rowOne.setVisibility(View.GONE);
                        // One-shot expansion: the flag is cleared first, then heroImage is clicked
                        // so its listener can expand the just-hidden rowOne and log the click
                        // event. setupListeners must already have run for this click to do
                        // anything.
                        if (ViewUtils.expandPlanDetailsOnLoad) {
                            ViewUtils.expandPlanDetailsOnLoad = false;
                            binding.heroImage.performClick();
                            scrollToTariffs();
                        }
                        // Brings the label and icon in line with rowOne's final state, whether or
                        // not the automatic click expanded it.
                        updateDetailsToggle();
                    } else {
                        binding.rowThree.setVisibility(View.GONE);
                    }
                } else {
                    binding.rowThree.setVisibility(View.GONE);
                }
            }

            // Reached for both prepagado and other plan types that have plan data.
            showMigrationAndDeclineCards();


        } else {
            // No Prepago data at all: the content is hidden and labelSix is shown instead.
            binding.scrollContainer.setVisibility(View.GONE);
            binding.labelSix.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Called before renderPlan in onViewCreated so that the automatic heroImage click in
     * renderPlan finds a listener.
     */
    public void setupListeners() {
        if (binding == null) return;
        attachScrollListener();
        // Toggles the detail block. Expanding logs "mas detalle", shows rowOne, switches the
        // label, scrolls to the tariffs and swaps the icon; collapsing only hides it and restores
        // the label and icon.
        binding.heroImage.setOnClickListener(new DebouncedClickListener() {
            PrepagoFragment fragment = PrepagoFragment.this;
            @Override
            public void onSafeClick(View v) {
                if (fragment.binding.rowOne.getVisibility() == View.GONE) {
                    fragment.sendPlanClickEvent("mas detalle");
                    fragment.binding.rowOne.setVisibility(View.VISIBLE);
                    fragment.binding.valueFive.setText("Mostrar menos");
                    fragment.scrollToTariffs();
                    fragment.binding.heroImage.setImageDrawable(
                            ViewUtils.getDrawable(fragment.requireContext(), 2131231137));
                } else {
                    fragment.binding.rowOne.setVisibility(View.GONE);
                    fragment.binding.valueFive.setText("Más detalles");
                    fragment.binding.heroImage.setImageDrawable(
                            ViewUtils.getDrawable(fragment.requireContext(), 2131231136));
                }
            }
        });

        // Logs the click, then calls openBalanceOptions on the static provider.
        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                PrepagoFragment.this.sendPlanClickEvent("elige como consumir tu saldo");
                // Uses the static provider, set by newInstance and again from the parent in
                // onViewCreated.
                planActions.openBalanceOptions();
            }
        });
    }

    /**
     * rowTwo is hidden first and shown only when the segment's prepago change-plan entry exists
     * and is not hidden and both the card and the Prepago data are present; any other case leaves
     * it hidden.
     */
    public void showBanner(BannerMiClaro.Card card) {
        if (binding == null) return;
        binding.rowTwo.setVisibility(View.GONE);
        Prepago planData = null;
        if (sessionManager != null) {
            planData = sessionManager.getPrepago();
        }
        ClaroWebOsiptel clarowebModel = ViewUtils.getClaroWebOsiptel(sessionManager.refreshUser().getSegmentoCliente(), analytics);
        if (clarowebModel.getPrepago() != null && clarowebModel.getPrepago().getChangePlan() != null) {
            if (!clarowebModel.getPrepago().getChangePlan().isIs_hidden()) {
                if (card != null && planData != null) {
                    binding.rowTwo.setVisibility(View.VISIBLE);

                    ViewUtils.setFormattedText(binding.summary, card.getMensaje());

                    // Label choice: "prepagado" in any letter case selects that label, and any
                    // other plan type selects the "prepago" label.
                    if (planData.getObtenerDatosPlan().getTipoPlan().equalsIgnoreCase("prepagado")) {
                        binding.labelOne.setText(ViewUtils.getPlanLabel("prepagado"));
                    } else {
                        binding.labelOne.setText(ViewUtils.getPlanLabel("prepago"));
                    }

                    // The button text is replaced only when the card has a non-empty description;
                    // otherwise the layout's text stays.
                    if (ViewUtils.isNotEmpty(card.getDescripcionBoton())) {
                        binding.titleText.setText(card.getDescripcionBoton());
                    }

                    // Installs the titleText action before autoOpenPendingBanner can click it.
                    ViewUtils.bindBannerButton(card, binding.titleText, host, getContext(), clarowebModel.getPrepago().getChangePlan().getWebview_title());
                    autoOpenPendingBanner();

                }
            }
        }
    }

    /**
     * Does nothing unless the segment's config value is non-empty; in that case both cards keep
     * whatever visibility they already had.
     */
    public void showMigrationAndDeclineCards() {
        if (binding == null) return;

        if (ViewUtils.isNotEmpty(ViewUtils.getClaroWebConfig(sessionManager.refreshUser().getSegmentoCliente(), analytics))) {
            ClaroWebOsiptel clarowebModel = ViewUtils.getClaroWebOsiptel(sessionManager.refreshUser().getSegmentoCliente(), analytics);

            // The migration card is hidden when its entry is missing or flagged hidden; otherwise
            // it is filled with title, subtitle, description and button text.
            if (clarowebModel != null && clarowebModel.getPrepago() != null && clarowebModel.getPrepago().getMigration() != null) {
                if (clarowebModel.getPrepago().getMigration().isIs_hidden()) {
                    binding.secondaryCard.setVisibility(View.GONE);
                } else {
                    binding.secondaryCard.setVisibility(View.VISIBLE);
                    binding.labelFive.setText(clarowebModel.getPrepago().getMigration().getCard_title());
                    binding.labelFour.setText(clarowebModel.getPrepago().getMigration().getCard_subtitle());
                    binding.labelThree.setText(clarowebModel.getPrepago().getMigration().getCard_description());
                    binding.labelTwo.setText(clarowebModel.getPrepago().getMigration().getCard_button());
                    PrepagoFragment fragment = this;
                    binding.labelTwo.setOnClickListener(v -> {
                        // The tap acts only when the migration URL is non-empty. Action type JWT
                        // opens the MIGRACION_PLAN webview through the host, WEB opens the
                        // action's value in a browser, and any other type does nothing.
                        if (ViewUtils.isNotEmpty(clarowebModel.getPrepago().getMigration().getUrl())) {
                            ViewUtils.ActionType type = ViewUtils.ActionType.fromValue(clarowebModel.getPrepago().getMigration().getAction().getTipo());
                            switch (type) {
                                case JWT:
                                    fragment.host.openJwtWebview(WebviewActivity.Section.MIGRACION_PLAN, clarowebModel.getPrepago().getMigration().getWebview_title());
                                    break;
                                case WEB:
                                    ViewUtils.openBrowser(clarowebModel.getPrepago().getMigration().getAction().getValor(), fragment.getActivity());
                                    break;
                            }
                        }
                    });


                }
            } else {
                binding.secondaryCard.setVisibility(View.GONE);
            }

            // rowFour's visibility is changed only when a decline entry exists, unlike the
            // migration card, which is also hidden when its entry is missing.
            if (clarowebModel != null && clarowebModel.getPrepago() != null && clarowebModel.getPrepago().getDecline() != null) {
                if (clarowebModel.getPrepago().getDecline().isIs_hidden()) {
                    binding.rowFour.setVisibility(View.GONE);
                } else {
                    binding.rowFour.setVisibility(View.VISIBLE);
                    binding.valueFour.setText(clarowebModel.getPrepago().getDecline().getCard_title());
                    binding.valueThree.setText(clarowebModel.getPrepago().getDecline().getCard_button());
                    PrepagoFragment fragment = this;
                    binding.valueThree.setOnClickListener(v -> {
                        // Opens the BAJA_PREPAGO JWT webview through the host, with the configured
                        // title, only when the decline URL is non-empty.
                        if (ViewUtils.isNotEmpty(clarowebModel.getPrepago().getDecline().getUrl())) {
                            fragment.host.openJwtWebview(WebviewActivity.Section.BAJA_PREPAGO, clarowebModel.getPrepago().getDecline().getWebview_title());
                        }
                    });
                }
            }
        }
    }

    /**
     * Hides loading, then asks the host for a login prompt with a title from a string resource,
     * the message, the detail, the section and whether the session is full.
     */
    @Override
    public void onAlternateTokenResponse(String message, String detail, WebviewActivity.Section section) {
        hostActivity.hideLoading();
        host.showLoginPrompt(getResources().getString(2131952498), message, detail, section, sessionManager.refreshUser().isSesionFull());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned root is attached to the container by the
        // fragment machinery.
        binding = DetailScreenBinding3.inflate(inflater, container, false);
        View root = binding.getRoot();
        // planRegistry is an @Inject field, so dependency injection must already have run when the
        // view is created.
        planRegistry.setWebviewView(this);
        activity = getActivity();
        selfReference = this;
        // Throws ClassCastException if the hosting activity does not implement ActivityCallbacks.
        hostActivity = (ActivityCallbacks) getActivity();
        return root;
    }

    /**
     * Clears the view fields again, plus sessionManager, covering a destroy that follows
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sessionManager = null;
        host = null;
        binding = null;
        activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the stored listener through ViewUtils with the current activity, before the
        // binding it reads is cleared below.
        ViewUtils.removeScrollListener(getActivity(), scrollChangedListener);
        host = null;
        binding = null;
        activity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A parent that is not a HomeFragment fails the cast with ClassCastException; with no
        // parent, host is null and the listeners skip or fail on it.
        host = (HomeFragment) getParentFragment();
        // The parent is the provider that newInstance gets; a fragment recreated by the system
        // gets no newInstance call.
        planActions = (HomeFragment) getParentFragment();
        // Listeners first, then rendering, because renderPlan can click heroImage
        // programmatically.
        setupListeners();
        renderPlan();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects twice. The AppComponent2 built on top of the activity and repository bindings
        // runs last, so any field both components provide ends up holding the second one's
        // instance.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
