/*
 * Shows a service-error panel inside a dashboard parent and lets the user retry the failed load.
 * onCreateView inflates the settings-screen layout and picks the header and background from the
 * session state and from whether newInstance set a static BalanceCallback; showError then fills
 * the footer panel. A retry click logs an analytics event, switches the views into a loading state
 * and asks that callback, the branch presenter or HomeFragment.sectionCallback to reload. The
 * presenter reports back through onContentLoaded or onContentError. When the parent is a
 * DashboardHost, a scroll listener turns the host's swipe-to-refresh on and off by scroll
 * position.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.binding.SettingsScreenBinding;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.callbacks.BalanceCallback;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.BranchLocatorPresenter;
import app.presenter.HomePresenter;

import view.ContentListener;
import view.DashboardHost;

import javax.inject.Inject;

public class ErrorFragment extends BaseFragment implements ContentListener {

    SettingsScreenBinding binding;

    public String pageTitle = "";
    /**
     * Static, so the last scroll offset and the refresh flag are shared by every instance of this
     * fragment, not held per view.
     */
    public static int scrollY;
    public static boolean isRefreshEnabled;
    View rootView;
    DashboardHost dashboardHost;
    /**
     * A fresh Sucursal; the retry handler copies its number and type into numero and tipo.
     */
    public Sucursal sucursal = new Sucursal();
    public String numero = "";
    public String tipo = "";
    @Inject
    FirebaseManager tracker;

    @Inject
    HomePresenter appRepository;

    @Inject
    BranchLocatorPresenter presenter;

    /**
     * Static and shared by all instances, and HomeFragment's retry also falls back to it, so a
     * value set here outlives the fragment that received it.
     */
    public static BalanceCallback callback;

    /**
     * Stores the callback in the static field before creating the instance. Passing null clears
     * any earlier callback, which sends onCreateView and the retry handler down their no-callback
     * branches.
     */
    public static ErrorFragment newInstance(BalanceCallback localCallback) {
        callback = localCallback;
        return new ErrorFragment();
    }

    /**
     * Fills the footer's image, title and body views from the current user's error service; called
     * when the view is created and again after a failed reload.
     */
    private void showError() {
        ViewUtils.showErrorService(getActivity(),
                appRepository.getCurrentUser().getErrorService(), binding.includedFooter.imageView,
                binding.includedFooter.titleText,
                binding.includedFooter.bodyText);
    }

    private void setupScrollListener() {
        attachScrollListener();
    }

    /**
     * The lambda rechecks binding on every scroll event because onDestroyView sets it to null
     * while the observer can still hold the listener.
     */
    private void attachScrollListener() {
        if (binding != null && binding.scrollView != null) {
            ViewTreeObserver.OnScrollChangedListener scrollChangedListener = () -> {
                if (binding == null) return;
                View scrollView = binding.scrollView;
                // Reads ErrorFragment's own static flag; while it is false, scrolling leaves the
                // swipe layout untouched.
                if (scrollView != null && isRefreshEnabled) {
                    scrollY = scrollView.getScrollY();
                    // At offset 0 the host's pull-to-refresh is enabled. At any other offset, for
                    // example 120, a running refresh is stopped and the gesture is disabled, so
                    // dragging down scrolls the content instead.
                    if (scrollY == 0) {
                        // dashboardHost is non-null here because the listener is attached only
                        // when a parent DashboardFragment was found.
                        dashboardHost.getSwipeRefreshLayout().setEnabled(true);
                    } else {
                        dashboardHost.getSwipeRefreshLayout().setRefreshing(false);
                        dashboardHost.getSwipeRefreshLayout().setEnabled(false);
                    }
                    // Clears HomeFragment's static flag, which HomeFragment's own scroll listener
                    // checks before it touches the swipe layout.
                    HomeFragment.isRefreshEnabled = false;
                }
            };

            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    private void initLayout() {
        setupScrollListener();
        setupRetryButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsScreenBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // The presenter reports back to this fragment through the ContentListener methods, so the
        // binding must exist before a reload can finish.
        presenter.setView(this);

        // The cast throws ClassCastException if the parent fragment is not a DashboardHost. With
        // no parent the result is null and initLayout is skipped.
        dashboardHost = (DashboardHost) getParentFragment();
        if (dashboardHost != null) {
            initLayout();
        }

        binding.footer.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);

        appRepository.setWelcomeText(binding.includedHeader.headerTitle);
        // A full session or a pending retry shows the header. With a callback the fragment sits
        // inside a section, so it uses the body background and hides the header; otherwise it uses
        // the flower drawable.
        if (appRepository.getCurrentUser().isSesionFull() || ViewUtils.pendingRetry) {
            binding.includedHeader.headerContent.setVisibility(View.VISIBLE);
            binding.includedHeader.headerExtra.setVisibility(View.GONE);

            binding.content.setBackgroundColor(ViewUtils.getColor(requireContext(),
                    R.color.brand_claro_white));
            if (callback != null) {
                binding.scrollView.setBackgroundColor(ViewUtils.getColor(requireContext(),
                        R.color.brand_body_bg));
                binding.includedHeader.headerContent.setVisibility(View.GONE);
            } else {
                binding.scrollView.setBackground(ViewUtils.getDrawable(requireContext(), R.drawable.fondoflower));
            }
        } else {
            binding.includedHeader.headerExtra.setVisibility(View.GONE);
            binding.scrollView.setBackground(ViewUtils.getDrawable(requireContext(), R.drawable.fondoflower));
        }

        showError();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Needs an inflated binding. initLayout is its only caller and runs only when a DashboardHost
     * parent exists, so without one the retry button gets no listener.
     */
    protected void setupRetryButton() {
        binding.includedFooter.actionButton.setOnClickListener(view -> {

            if (appRepository.getCurrentUser().isSesionFull()) {
                // selectedSucursalIndex is zero-based, and the int addition runs before string
                // concatenation, so index 0 logs "1" and index 2 logs "3".
                tracker.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("error_click")
                        .setElement("volver a intentar")
                        .setProfileNumber(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursalIndex + 1 + "" : "")
                        .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                        .setErrorDetail(ViewUtils.errorDetail)
                        .build()
                );
            } else {
                tracker.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("error_click")
                        .setElement("volver a intentar")
                        .setErrorDetail(ViewUtils.errorDetail)
                        .build()
                );
            }

            // Enters the loading state before reloading. onContentLoaded() reverses it.
            binding.footer.setVisibility(View.VISIBLE);
            binding.includedHeader.headerContent.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            binding.content.setBackgroundColor(ViewUtils.getColor(requireContext(),
                    R.color.finale_purple));

            // With a full session, the static callback reloads if it is set, and otherwise the
            // presenter reloads branches. On a pending retry, this fragment's callback is tried
            // first and HomeFragment.sectionCallback second.
            if (appRepository.getCurrentUser().isSesionFull()) {
                numero = sucursal.getNumero();
                tipo = sucursal.getTipo();
                appRepository.getCurrentUser();

                if (callback != null) {
                    callback.reload(null);
                } else {
                    presenter.loadBranches();
                }
            } else if (ViewUtils.pendingRetry) {
                if (callback != null) {
                    callback.reload(null);
                } else if (HomeFragment.sectionCallback != null) {
                    HomeFragment.sectionCallback.reload(null);
                }
            }
        });
    }

    @Override
    public void onContentLoaded() {
        // Does nothing once the view has been destroyed.
        if (binding == null) return;
        binding.footer.setVisibility(View.GONE);
        binding.includedHeader.headerContent.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.includedHeader.headerExtra.setVisibility(View.GONE);
        // The getActivity check guards requireContext, which throws when the fragment is detached.
        if (getActivity() != null) {
            binding.scrollView.setBackground(ViewUtils.getDrawable(requireContext(), R.drawable.fondoflower));
            binding.content.setBackgroundColor(ViewUtils.getColor(requireContext(), R.color.brand_claro_white));
        }
        // A callback means the section-embedded mode, so the header stays hidden to match
        // onCreateView.
        if (callback != null) {
            binding.includedHeader.headerContent.setVisibility(View.GONE);
            binding.includedHeader.headerExtra.setVisibility(View.GONE);
        }
    }

    @Override
    public void onContentError() {
        // The reload failed: leave the loading state and show the error panel again.
        if (binding == null) return;
        binding.footer.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        showError();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, including a return from another screen.
        tracker.logScreenView("error generico");
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects twice: first from the app component, then from a new AppComponent2 built on each
        // call around the activity returned by getActivity() at that moment.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build().inject(this);
    }
}
