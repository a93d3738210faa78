/*
 * Shows a service-error screen. onCreateView inflates the layout and fills the icon, footer and
 * caption from the session's ErrorService. It then sets the heading and retry button and logs an
 * "error_pagos" analytics event. The heading comes from the static title set in newInstance. The
 * raw service title is kept in errorTitle, and a plain-text copy goes into the shared
 * ViewUtils.errorDetail, which every logged event carries. Tapping the button logs "error_click"
 * and, only when the heading is "Pagos", opens either the recharge portal in a browser or
 * PaymentsFragment.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.ErrorFragmentBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;
import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.features.CardRechargePrepagoPortal;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;
import view.ActivityCallbacks;

public class ErrorFragment2 extends BaseFragment {

    ErrorFragmentBinding binding;

    /**
     * Static, so newInstance writes it for the whole class: every instance shows whatever the most
     * recent newInstance call passed.
     */
    static String title;

    @Inject
    ReceiptHistoryPresenter presenter;

    @Inject
    FirebaseManager analytics;

    @Inject
    MainPresenter session;

    ActivityCallbacks listener;
    Context context;
    /**
     * Raw, possibly HTML, title of the service error, or "" if there is none; setRechargeTitle and
     * retry search it for "recarga".
     */
    private String errorTitle = "";

    /**
     * Injects through the given component and then through an AppComponent2 built on it with the
     * current activity, so getActivity() must already return the host when this runs.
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

    public static ErrorFragment2 newInstance(String errorTitle) {
        ErrorFragment2 fragment = new ErrorFragment2();
        title = errorTitle;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ErrorFragmentBinding.inflate(inflater, container, false);
        context = getActivity();

        // The cast makes view creation fail with ClassCastException if the host activity does not
        // implement ActivityCallbacks.
        listener = (ActivityCallbacks) getActivity();
        // Must run before setupView and trackPaymentError: it sets errorTitle, which
        // setRechargeTitle reads, and ViewUtils.errorDetail, which the payment-error event sends.
        showServiceError();

        setupView();
        trackPaymentError();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // The binding is only valid between onCreateView and here; clearing it stops the destroyed
        // view from being held.
        binding = null;
    }

    private void setupView() {

        binding.titleText.setText(title);
        setRechargeTitle();

        binding.actionButton.setOnClickListener((view) -> {
            logRetryEvent();
            retry();
        });
    }

    private void setRechargeTitle() {
        // Case-insensitive substring test on the raw title. For example, "Error en tu Recarga"
        // lowercases to "error en tu recarga" and matches. Only then does the button text change;
        // otherwise it keeps the layout text.
        if (errorTitle.toLowerCase().contains("recarga")) {
            binding.actionButton.setText(R.string.payments_portal_recharge);
        }
    }

    private void logRetryEvent() {

        final String retryEventName = "error_click";
        final String retryEventElement = "volver a intentar";

        // In a full session, the selected branch, if any, adds a 1-based position and its
        // lowercase name; otherwise both parameters are left out.
        if (session.refreshUser().isSesionFull()) {

            String profilePos = "";

            if (ViewUtils.selectedSucursal != null) {
                // The compound assignment evaluates index + 1 before concatenating, so index 0
                // gives "1", not "01".
                profilePos += ViewUtils.selectedSucursalIndex + 1;
            }

            String profileLine = (ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "");
            trackError(retryEventName, retryEventElement, profilePos, profileLine);

        } else {
            trackError(retryEventName, retryEventElement, null, null);
        }
    }

    private void retry() {

        // Retry acts only for the "Pagos" heading, in any case; for any other heading the tap just
        // logs its event.
        if ("Pagos".equalsIgnoreCase(title)) {
            if (errorTitle.toLowerCase().contains("recarga")) {
                openRechargePortal();
            } else {
                PaymentsFragment fragment = PaymentsFragment.newInstance();
                listener.navigateTo(fragment);
            }
        }

    }

    public void openRechargePortal() {
        try {
            // Reads the portal settings as JSON from remote config, then appends the parameter
            // built from the shopping-portal key to the portal URL. Any exception here or while
            // opening the browser is caught, and the method simply returns.
            CardRechargePrepagoPortal portal = new Gson().fromJson(analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROCARDRECHARGEPREPAGOPORTAL), CardRechargePrepagoPortal.class);
            String number = session.getCredentials().getShoppingPortalKey();
            final String rechargeUrl = portal.getUrlPortalRecargas().concat(session.buildListNumParam(number));
            ViewUtils.prepareExternalNavigation(context);
            ViewUtils.openBrowser(rechargeUrl, getActivity());
        } catch (Exception e) {

        }
    }

    private void trackPaymentError() {

        final String paymentsEventName = "error_pagos";

        if (session.refreshUser().isSesionFull()) {

            String profilePos = "";

            if (ViewUtils.selectedSucursal != null) {
                profilePos += ViewUtils.selectedSucursalIndex + 1;
            }

            String profileLine = (ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "");
            trackError(paymentsEventName, null, profilePos, profileLine);

        } else {
            trackError(paymentsEventName, null, null, null);
        }
    }

    /**
     * Builds one event. The name is always set; element, profile number and line type are added
     * only when ViewUtils.isNotEmpty accepts them. The error detail is whatever
     * ViewUtils.errorDetail holds at call time, which may be a value left by an earlier screen if
     * this error had no title.
     */
    private void trackError(String eventName, String eventElement, String profileNumberPos, String profileLineType) {

        EventParams.EventParamsBuilder paramsBuilder = new EventParams.EventParamsBuilder()
                .setEventName(eventName);

        if (ViewUtils.isNotEmpty(eventElement))
            paramsBuilder.setElement(eventElement);

        if (ViewUtils.isNotEmpty(profileNumberPos))
            paramsBuilder.setProfileNumber(profileNumberPos);

        if (ViewUtils.isNotEmpty(profileLineType))
            paramsBuilder.setProfileLineType(profileLineType);

        paramsBuilder.setErrorDetail(ViewUtils.errorDetail);

        analytics.logEvent(paramsBuilder.build());
    }

    private void showServiceError() {

        // With no ErrorService, the icon, footer and caption keep their layout defaults and
        // errorTitle stays empty.
        ErrorService errorService = session.refreshUser().getErrorService();

        if (errorService != null) {

            String url;

            String baseUrl = "https://cdn.example/iconos/";
            url = baseUrl + "error_3@3x.png";

            // A non-empty icon URL from the service replaces the default CDN image.
            if (ViewUtils.isNotEmpty(errorService.getIcono()))
                url = errorService.getIcono();

            GlideUtils.getRequestManager(context)
                    .load(url)
                    .into(binding.imageView);

            // The title is used three ways: stripped of HTML for analytics, rendered as HTML in
            // the footer, and kept raw for the "recarga" checks.
            if (ViewUtils.isNotEmpty(errorService.getTitulo())) {
                ViewUtils.errorDetail = HtmlCompat.fromHtml(errorService.getTitulo(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                ViewUtils.setHtmlText(binding.footerText, errorService.getTitulo());
                errorTitle = errorService.getTitulo();
            }

            // The caption appears, rendered from HTML, only when the service sends a non-empty
            // message; otherwise it is removed from the layout.
            if (ViewUtils.isNotEmpty(errorService.getMensaje())) {
                binding.captionText.setVisibility(View.VISIBLE);
                ViewUtils.setHtmlText(binding.captionText, errorService.getMensaje());
            } else {
                binding.captionText.setVisibility(View.GONE);
            }
        }
    }
}
