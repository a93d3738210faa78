/*
 * Dashboard home screen that shares the settings-screen layout with ErrorFragment. It shows the
 * welcome header, an alert icon controlled by remote config, a notifications button and a footer
 * error panel with a retry button. A retry click logs analytics, enters a loading state and
 * reloads through the static sectionCallback, the branch presenter, ErrorFragment.callback or the
 * hosting activity's HomeListener, chosen by session state and ViewUtils.pendingRetry. The
 * presenter reports results through onContentLoaded and onContentError. The static
 * sectionCallback, scrollY and isRefreshEnabled are shared by every instance, and ErrorFragment
 * also reads or writes them.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.features.IconoAlertaOperaciones;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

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
import view.Navigator2;

import java.util.Objects;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements ContentListener {

    /**
     * Set from the hosting activity in onCreateView; that cast throws if the activity is not a
     * Navigator2.
     */
    Navigator2 navigator;

    DashboardHost dashboardHost;
    SettingsScreenBinding binding;
    /**
     * Kept so that onDestroyView can pass this same instance to ViewUtils.removeScrollListener.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public String pageTitle = "";
    public static String defaultSection = "hogar";
    public Sucursal sucursal = new Sucursal();
    public String numero = "";
    public String tipo = "";

    public static int scrollY;
    /**
     * The scroll listener checks this before changing the swipe layout, and ErrorFragment's scroll
     * listener sets it to false.
     */
    public static boolean isRefreshEnabled;

    @Inject
    FirebaseManager tracker;

    @Inject
    HomePresenter appRepository;

    @Inject
    BranchLocatorPresenter presenter;

    /**
     * Static, so the last callback set through newInstance(callback) stays in place for later
     * instances, including those made by the no-argument newInstance, which leaves it unchanged.
     */
    public static BalanceCallback sectionCallback;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    public static HomeFragment newInstance(BalanceCallback callback) {
        sectionCallback = callback;
        return new HomeFragment();
    }

    /**
     * Starts WebviewActivity with the url and title extras and an empty section extra;
     * getContext() must be non-null when the click happens.
     */
    private void openWebview(String url, String tittle) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webiewSection", "");
        intent.putExtra("titulo", tittle);
        getContext().startActivity(intent);
    }

    private void loadAlertIcon() {
        // Parses the remote-config string as JSON into IconoAlertaOperaciones. showIcon controls
        // visibility, and Glide loads the image only when the icon URL is non-empty.
        Gson gson = new Gson();
        String remoteConfig = tracker.getString(FirebaseManager.RemoteConfigKey.MICLARO_URL_ICONO_ALERTA);
        IconoAlertaOperaciones iconoResponse = gson.fromJson(remoteConfig, IconoAlertaOperaciones.class);
        if (iconoResponse.isShowIcon()) {
            binding.includedHeader.alertIcon.setVisibility(View.VISIBLE);
            if (ViewUtils.isNotEmpty(iconoResponse.getIcon())) {
                GlideUtils.getRequestManager(getContext()).load(iconoResponse.getIcon()).into(binding.includedHeader.alertIcon);
            }
        } else {
            binding.includedHeader.alertIcon.setVisibility(View.GONE);
        }
        // The click listener is set whether or not the icon is visible, and it keeps the url and
        // title read at this point.
        String webviewUrl = iconoResponse.getUrl();
        String title = iconoResponse.getTitle();
        binding.includedHeader.alertIcon.setOnClickListener(view -> openWebview(webviewUrl, title));
    }

    private void showError() {
        // Returns early after onDestroyView, once the footer views are gone.
        if (binding == null) return;
        ViewUtils.showErrorService(getActivity(), appRepository.getCurrentUser().getErrorService(),
                binding.includedFooter.imageView, binding.includedFooter.titleText, binding.includedFooter.bodyText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement HomeListener, the exception is printed and
            // listener stays null; retry and onContentError then skip the listener call.
            listener = (HomeListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsScreenBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        navigator = (Navigator2) getActivity();
        presenter.setView(this);

        // Null when there is no parent fragment; then no scroll listener is attached and
        // scrollChangedListener stays null.
        dashboardHost = (DashboardHost) getParentFragment();
        if (dashboardHost != null) {
            initScrollListener();
        }

        binding.footer.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);

        appRepository.setWelcomeText(binding.includedHeader.headerTitle);
        loadAlertIcon();
        // Same header logic as ErrorFragment, except that the no-callback case also shows the
        // decoration view.
        if (appRepository.getCurrentUser().isSesionFull() || ViewUtils.pendingRetry) {
            binding.includedHeader.headerContent.setVisibility(View.VISIBLE);
            binding.includedHeader.headerExtra.setVisibility(View.GONE);

            binding.content.setBackgroundColor(ViewUtils.getColor(getContext(),
                    R.color.brand_claro_white));
            if (sectionCallback != null) {
                binding.scrollView.setBackgroundColor(ViewUtils.getColor(getContext(),
                        R.color.brand_body_bg));
                binding.includedHeader.headerContent.setVisibility(View.GONE);
            } else {
                binding.includedHeader.decorationView.setVisibility(View.VISIBLE);
                binding.scrollView.setBackground(ViewUtils.getDrawable(Objects.requireNonNull(getContext()), R.drawable.fondoflower));
            }
        } else {
            binding.includedHeader.headerExtra.setVisibility(View.GONE);
            binding.scrollView.setBackground(ViewUtils.getDrawable(requireContext(), R.drawable.fondoflower));
        }

        showError();
        binding.includedHeader.notificationsButton.setOnClickListener(view -> {
                tracker.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("notificaciones_click")
                        .setElement("notificaciones")
                        .build()
                );
                navigator.openNotifications();
                }
        );
        // Runs after showError, so the footer panel is filled before its button is wired.
        setupRetryButton();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ViewUtils.removeScrollListener(getActivity(), scrollChangedListener);
        scrollChangedListener = null;
        super.onDestroyView();
        // Cleared after super so that listeners which check binding stop touching the views.
        binding = null;
    }

    protected void setupRetryButton() {
        if (binding == null) return;
        binding.includedFooter.actionButton.setOnClickListener(view -> {

            if (appRepository.getCurrentUser().isSesionFull()) {
                // Logged as a one-based string, so index 1 becomes "2"; with no selected line,
                // both profile fields are empty strings.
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

            // The loading state shows the footer, hides the header and scroll content and tints
            // the content. onContentLoaded reverses it, while onContentError hands control to the
            // listener.
            binding.footer.setVisibility(View.VISIBLE);
            binding.includedHeader.headerContent.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            binding.content.setBackgroundColor(ViewUtils.getColor(getContext(),
                    R.color.finale_purple));

            if (appRepository.getCurrentUser().isSesionFull()) {
                numero = sucursal.getNumero();
                tipo = sucursal.getTipo();
                appRepository.getCurrentUser();

                if (sectionCallback != null) {
                    sectionCallback.reload(null);
                } else {
                    presenter.loadBranches();
                }
            } else if (ViewUtils.pendingRetry) {
                // Cleared before reloading, so a second click reaches this branch only if
                // something sets the flag again. Here sectionCallback takes precedence over
                // ErrorFragment.callback, the reverse of ErrorFragment's order.
                ViewUtils.pendingRetry = false;
                if (sectionCallback != null) {
                    sectionCallback.reload(null);
                } else if (ErrorFragment.callback != null) {
                    ErrorFragment.callback.reload(null);
                }
            } else {
                // Neither a full session nor a pending retry, so the hosting activity handles the
                // retry.
                if (listener != null) {
                    listener.onErrorRetry();
                }
            }
        });
    }

    @Override
    public void onContentLoaded() {
        if (binding != null) {
            binding.footer.setVisibility(View.GONE);
            binding.includedHeader.headerContent.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.includedHeader.headerExtra.setVisibility(View.GONE);
            if (getActivity() != null) {
                binding.scrollView.setBackground(ViewUtils.getDrawable(requireContext(), R.drawable.fondoflower));
                binding.content.setBackgroundColor(ViewUtils.getColor(getContext(), R.color.brand_claro_white));
            }
            // Section-embedded mode keeps the header hidden, as in onCreateView.
            if (sectionCallback != null) {
                binding.includedHeader.headerContent.setVisibility(View.GONE);
                binding.includedHeader.headerExtra.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onContentError() {
        // Unlike ErrorFragment, a failed reload does not restore any views here; the activity's
        // onErrorBack decides what happens next.
        if (listener != null) {
            listener.onErrorBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.logScreenView("error generico");
    }

    private HomeListener listener;

    /**
     * Implemented by the hosting activity. onErrorBack is called after a failed reload, and
     * onErrorRetry for a retry with neither a full session nor a pending retry.
     */
    public interface HomeListener {
        void onErrorBack();
        void onErrorRetry();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects twice: first from the app component, then from a new AppComponent2 built on each
        // call around the current activity.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build().inject(this);
    }

    private void setupScrollListener() {
        attachScrollListener();
    }

    private void attachScrollListener() {
        // Nothing is registered before the binding exists. The lambda rechecks the binding and the
        // host's swipe layout on every scroll event because either can become null later.
        if (binding == null || binding.scrollView == null) {
            return;
        }

        scrollChangedListener = () -> {
            if (binding == null || binding.scrollView == null) return;

            if (dashboardHost != null && dashboardHost.getSwipeRefreshLayout() != null) {
                // At offset 0 pull-to-refresh is enabled. At any other offset, for example 80, a
                // running refresh is stopped and the gesture is disabled.
                if (HomeFragment.isRefreshEnabled) {
                    scrollY = binding.scrollView.getScrollY();
                    if (scrollY == 0) {
                        if (dashboardHost != null) {
                            dashboardHost.getSwipeRefreshLayout().setEnabled(true);
                        }
                    } else {
                        if (dashboardHost != null && dashboardHost.getSwipeRefreshLayout() != null) {
                            dashboardHost.getSwipeRefreshLayout().setRefreshing(false);
                            dashboardHost.getSwipeRefreshLayout().setEnabled(false);
                        }
                    }
                }
            }
        };

        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    private void initScrollListener() {
        setupScrollListener();
    }
}
