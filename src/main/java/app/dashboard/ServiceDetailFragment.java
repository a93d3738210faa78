/*
 * Fragment hosted inside a HomeFragment that shows a service's detail. onCreateView loads the
 * per-segment configuration into services when it exists, registers itself as the HomePresenter's
 * detail view, takes the parent as its DashboardHost, and sets up the scroll listener, the decline
 * card and the IFI transfer card. The presenter then pushes showDetalle, showBanner and
 * showTooltip. The static fields scrollY and enabled are shared across instances; the scroll
 * listener changes the parent's pull-to-refresh only while enabled is true. binding is cleared in
 * onDestroyView, and the methods that start with a binding check then do nothing.
 */
package app.dashboard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.fragments.HomeFragment;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import javax.inject.Inject;

import app.analytics.FirebaseManager;
import app.binding.ListScreenBinding2;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.ui.adapter.BranchAdapter;

import view.ActivityCallbacks;
import view.DashboardHost;
import view.ServiceDetailView;

public class ServiceDetailFragment extends BaseFragment implements ServiceDetailView {

    ListScreenBinding2 binding;

    /**
     * Last offset recorded by the scroll listener. It is static, so every instance shares it.
     */
    public static int scrollY;

    /**
     * Set in onCreateView by casting the parent fragment to HomeFragment. That cast throws
     * ClassCastException if the fragment is hosted anywhere else.
     */
    DashboardHost parentListener;
    /**
     * Cast from the host activity, which must implement ActivityCallbacks or the cast throws.
     */
    ActivityCallbacks activityCallbacks;
    ServiceDetailFragment currentFragment;

    /**
     * Created once in initDialog and reused by every showTooltip call.
     */
    Dialog detailDialog;
    /**
     * Stored by showDetalle. showBanner shows nothing until it is set.
     */
    ObtenerDetalle detail;
    /**
     * Static gate shared across instances. While it is false, the scroll listener leaves the
     * refresh layout unchanged.
     */
    public static boolean enabled = false;

    @Inject
    MainPresenter presenter;

    @Inject
    FirebaseManager analyticsTracker;

    @Inject
    HomePresenter serviceDetailPresenter;

    /**
     * Replaced by a new adapter on each showDetalle that lists plan items.
     */
    BranchAdapter detailAdapter;

    private void setupRecyclerView() {
        if (binding == null) return;

        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setHasFixedSize(true);
    }


    /**
     * Stays null when the segment has no configuration. The decline, IFI and banner setups all
     * check for null before using it.
     */
    ClaroWebOsiptel services;

    /**
     * Kept in a field so onDestroyView can remove the same listener instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    private void setupScrollListener() {
        if (binding == null || binding.scrollBottom == null) return;

        // Pull-to-refresh is only enabled while the content is scrolled to the top
        scrollChangedListener = () -> {
            // The listener can fire after onDestroyView has cleared the binding, so it checks
            // again here.
            if (binding == null || binding.scrollBottom == null) return;
            // Does nothing when the parent has no refresh layout or the static gate is off.
            if (parentListener.getRefreshLayout() == null || !enabled)
                return;

            // At offset 0, pull-to-refresh is enabled. At any other offset, for example 120, a
            // running refresh is stopped and refresh is disabled.
            scrollY = binding.scrollBottom.getScrollY();

            if (scrollY == 0) {
                if (parentListener != null)
                    parentListener.getRefreshLayout().setEnabled(true);
            } else {
                if (parentListener == null || parentListener.getRefreshLayout() == null) return;

                parentListener.getRefreshLayout().setRefreshing(false);
                parentListener.getRefreshLayout().setEnabled(false);
            }
        };
        binding.scrollBottom.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * Attaches this view to the presenter and creates the message dialog.
     */
    private void initDialog() {
        // Must run before the presenter pushes detail, banner or tooltip calls to this view.
        serviceDetailPresenter.setDetailView(this);
        detailDialog = new Dialog(getContext());
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
        AppComponent2.builder().appComponent(component).activityHolder(new ActivityHolder(getActivity())).repositoryBindings(new RepositoryBindings()).build().inject(this);
    }

    public static ServiceDetailFragment newInstance() {
        return new ServiceDetailFragment();
    }

    /**
     * Applies only to a selected branch whose technology is IFI, ignoring case. Does nothing when
     * services was not loaded in onCreateView.
     */
    private void setupIfiTransfer() {
        if (binding == null || services == null) return;
        if (ViewUtils.selectedSucursal != null) {
            if (ViewUtils.isNotEmpty(ViewUtils.selectedSucursal.getTecnologia()) && ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("IFI")) {
                // The hidden flag removes the whole group section and skips the caption and its
                // click action.
                if (services.getOtherManagement().getTransferIFI().isIs_hidden()) {
                    binding.groupSection.setVisibility(View.GONE);
                    return;
                } else {
                    binding.groupSection.setVisibility(View.VISIBLE);
                    binding.captionLabel.setText(services.getOtherManagement().getTransferIFI().getCard_title_two());

                    ServiceDetailFragment me = this;
                    binding.captionLabel.setOnClickListener(v -> {
                        // The selected branch is saved as the transfer branch before the IFI
                        // transfer web view opens with the card title.
                        ViewUtils.transferBranch = ViewUtils.selectedSucursal;
                        me.parentListener.openWebview(WebviewActivity.Section.TRASLADO_IFI, me.services.getOtherManagement().getTransferIFI().getCard_title());
                    });
                }
            }
        }
    }

    private void setupDeclineCard() {
        if (binding == null) return;
        if (services == null || services.getFija() == null)
            return;

        // Hiding bottomRow does not skip the lines below, so the title, the button text and the
        // click action are still set.
        if (services.getFija().getDecline() != null && services.getFija().getDecline().isIs_hidden()) {
            binding.bottomRow.setVisibility(View.GONE);
        }

        if (services.getFija().getDecline() == null) return;

        binding.detailLabel.setText(services.getFija().getDecline().getCard_title());
        binding.statusLabel.setText(services.getFija().getDecline().getCard_button());

        ServiceDetailFragment me = this;

        binding.statusLabel.setOnClickListener(v -> {
            // Both conditions are checked at click time, so the session state comes from
            // refreshUser() when the click happens.
            if (ViewUtils.isNotEmpty(services.getFija().getDecline().getUrl()) && presenter.refreshUser().isSesionFull()) {
                me.parentListener.openWebview(WebviewActivity.Section.BAJA_FIJA, services.getFija().getDecline().getWebview_title());
            }
        });
    }

    /**
     * Consumes a one-time global flag. The flag is reset before the click is replayed, so the
     * replay happens only once. The click reaches the listener that bindBannerButton set on
     * titleText.
     */
    private void performPendingClick() {
        if (ViewUtils.pendingChangePlanClick) {
            ViewUtils.pendingChangePlanClick = false;
            binding.titleText.performClick();
        }
    }

    /**
     * Shows the service status panel when the service state is "ET",
     * otherwise lists the items of the first plan detail.
     *
     * @param detail service detail to show
     */
    @Override
    public void showDetalle(ObtenerDetalle detail) {
        if (binding == null) return;

        // Stored for showBanner, which needs a non-null detail before it shows anything.
        this.detail = detail;

        // Only an exact, case-sensitive "ET" selects the status panel. A null status object falls
        // through to the item list.
        if (detail.getEstadoServicio() != null &&
                detail.getEstadoServicio().getEstado().equals("ET")) {
            binding.scrollBottom.setVisibility(View.GONE);
            binding.scrollTop.setVisibility(View.VISIBLE);

            binding.includedPanel.titleText.setVisibility(View.GONE);
            binding.includedPanel.actionButton.setVisibility(View.GONE);

            // Regular font passed to showServiceStatus for the status texts.
            Typeface normalTypeface = ResourcesCompat.getFont(requireContext(), R.font.mc_regular);

            ViewUtils.showServiceStatus(
                    binding.includedPanel.iconImage,
                    binding.includedPanel.bodyText,
                    binding.includedPanel.includedPanel.textOne,
                    binding.includedPanel.includedPanel.textThree,
                    detail,
                    getActivity(),
                    normalTypeface);

        } else {
            binding.scrollBottom.setVisibility(View.VISIBLE);
            binding.scrollTop.setVisibility(View.GONE);

            // Only the first plan detail's items are listed, so the plan list must hold at least
            // one entry.
            detailAdapter = new BranchAdapter(detail.getDetallePlan().get(0).getItems(), this);

            // Nested scrolling is disabled and the layout frozen, so the list moves with
            // scrollBottom rather than scrolling by itself.
            binding.listView.setNestedScrollingEnabled(false);
            binding.listView.setLayoutFrozen(true);
            binding.listView.setAdapter(detailAdapter);
        }

    }

    /**
     * Shows the plan change banner when there is no full session or the
     * selected branch belongs to the given customer.
     */
    public void showBanner(BannerMiClaro.Card card, String coid) {
        if (binding == null) return;

        // Both panels are hidden first, so any early return below leaves no banner on screen.
        binding.leftPanel.setVisibility(View.GONE);
        binding.centerPanel.setVisibility(View.GONE);

        // With a full session, the banner is shown only when a branch is selected and its
        // customer id matches coid, ignoring case.
        if (presenter.refreshUser().isSesionFull() && (ViewUtils.selectedSucursal == null || !ViewUtils.selectedSucursal.getCustomerId().equalsIgnoreCase(coid))) {
            return;
        }

        // Every condition is required: services loaded, change plan not hidden, a card, and a
        // detail already received from showDetalle.
        if (services != null && !services.getFija().getChangePlan().isIs_hidden() && card != null && detail != null) {
            // An icon URL selects the centered panel with the icon. Without it, the left panel
            // with the button is used.
            if (ViewUtils.isNotEmpty(card.getUrlIcono())) {
                binding.leftPanel.setVisibility(View.GONE);
                binding.centerPanel.setVisibility(View.VISIBLE);

                ViewUtils.setFormattedText(binding.valueLabel, card.getMensaje());

                binding.badgeLabel.setText(ViewUtils.selectedSucursal.getNombre());

                GlideUtils.getRequestManager(this)
                        .load(card.getUrlIcono())
                        .into(binding.iconImage);
            } else {
                binding.leftPanel.setVisibility(View.VISIBLE);
                binding.centerPanel.setVisibility(View.GONE);

                ViewUtils.setFormattedText(binding.subtitleLabel, card.getMensaje());

                binding.hintLabel.setText(ViewUtils.selectedSucursal.getNombre());
                binding.titleText.setText(card.getDescripcionBoton());

                // Wires the click on titleText that performPendingClick may replay below.
                ViewUtils.bindBannerButton(
                        card,
                        binding.titleText,
                        parentListener,
                        getContext(),
                        services.getFija().getChangePlan().getWebview_title());
            }
        }

        // Runs even when no banner was shown, as long as the session check above did not return
        // early.
        performPendingClick();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /*
         * Inflate the layout
         */
        binding = ListScreenBinding2.inflate(inflater, container, false);
        ConstraintLayout view = binding.getRoot();

        activityCallbacks = (ActivityCallbacks) getActivity();
        currentFragment = this;

        // The segment's configuration is checked for non-empty text before it is turned into
        // services; otherwise services stays null.
        if (ViewUtils.isNotEmpty(ViewUtils.getClaroWebOsiptelConfig(presenter.refreshUser().getSegmentoCliente(), analyticsTracker))) {
            services = ViewUtils.getClaroWebOsiptel(presenter.refreshUser().getSegmentoCliente(), analyticsTracker);
        }

        /*
         * Attach the presenter and create the dialog
         */

        initDialog();


        // Must be set before the scroll listener or the IFI click can use it.
        parentListener = (HomeFragment) getParentFragment();

        setupScrollListener();

        /*
         * Setup RecyclerView with its layout manager
         */

        setupRecyclerView();

        // The decline and IFI setups rely on services having been loaded a few lines above.
        setupDeclineCard();

        setupIfiTransfer();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll listener is removed through the activity before the binding is cleared.
        ViewUtils.removeScrollListener(getActivity(), scrollChangedListener);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the given message in a dismissable dialog
     *
     * @param message message to show
     */
    @Override
    public void showTooltip(String message) {
        // The content view is set again on the same dialog each time, so the views looked up below
        // are fresh for this call.
        detailDialog.setContentView(R.layout.dialog_detail_message);
        detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The window attributes are read and written back unchanged.
        WindowManager.LayoutParams layoutParams = detailDialog.getWindow().getAttributes();

        detailDialog.getWindow().setAttributes(layoutParams);
        detailDialog.show();

        ServiceDetailFragment me = this;
        // Each call attaches a new dismiss listener to the dialog's button.
        Button action = detailDialog.findViewById(R.id.btn_dialog_dismiss);
        action.setOnClickListener(v -> me.detailDialog.dismiss());

        TextView postRequestMessage = detailDialog.findViewById(R.id.txt_dialog_text);
        ViewUtils.setFormattedText(postRequestMessage, message);
    }
}
