/*
 * Shows the help-center menu: onCreateView logs a screen view and routes six buttons to onClick,
 * which runs the tapped action and then logs a "centro_ayuda_click" event naming it. Suggestion
 * and report push FeedbackFragment into the page container with a back-stack entry. Rating sets a
 * shared flag and calls the presenter. Call asks for CALL_PHONE before dialing an advisor number
 * chosen by client type. Claims records a transaction and then opens a remote-config URL in a
 * Custom Tab. The back button logs its own event and pops the back stack.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.HelpCenterBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.endpoints.ApiEndpoints;
import app.presenter.ClienteTipoPresenter;
import app.presenter.MainPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.UserSessionPresenter;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import view.ActivityCallbacks;

public class HelpCenterFragment extends BaseFragment implements View.OnClickListener {

    HelpCenterBinding binding;

    ActivityCallbacks listener;

    @Inject
    ShoppingPresenter presenter;

    @Inject
    UserSessionPresenter dataManager;

    @Inject
    MainPresenter eventTracker;

    @Inject
    FirebaseManager analytics;

    @Inject
    ClienteTipoPresenter session;

    /**
     * Injects through the given component and then through an AppComponent2 holding the current
     * activity, so the fragment must already be attached.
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

    public static HelpCenterFragment newInstance() {
        return new HelpCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearLayout layout;

        binding = HelpCenterBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        // Logged on every view creation, so returning from a pushed FeedbackFragment logs the
        // screen view again.
        analytics.logScreenView("centro de ayuda");

        // The cast fails with ClassCastException if the host activity does not implement
        // ActivityCallbacks.
        listener = (ActivityCallbacks) getActivity();

        binding.suggestionButton.setOnClickListener(this);
        binding.reportButton.setOnClickListener(this);
        binding.ratingButton.setOnClickListener(this);
        binding.callButton.setOnClickListener(this);
        binding.claimsButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        return layout;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        // Shared by every case below but the back button, which logs its own event and returns;
        // each other case only sets the element before the single log call at the end.
        EventParams.EventParamsBuilder builder = new EventParams.EventParamsBuilder()
                .setEventName("centro_ayuda_click");

        switch (v.getId()) {
            case R.id.suggestionButton:

                builder.setElement("envia una sugerencia");

                openSuggestion();
                break;

            case R.id.reportButton:

                builder.setElement("reporta una falla");

                openReport();
                break;

            case R.id.ratingButton:

                builder.setElement("califica tu experiencia");

                openRating();
                break;

            case R.id.callButton:

                builder.setElement("llama a un asesor");

                requestCallPermission();
                break;

            case R.id.claimsButton:

                builder.setElement("atencion de reclamos");

                // One remote-config read feeds both the transaction record and the Custom Tab, so
                // both use the same URL.
                String urlClaims = analytics.getString(FirebaseManager.RemoteConfigKey.URLATENCIONRECLAMOS);

                // Records the external-link visit as a successful transaction before the tab
                // opens; it is sent whether or not the launch below succeeds.
                eventTracker.sendTransactionRequest(
                        "Operación exitosa", "success",
                        ApiEndpoints.Endpoint.URLS_EXTERNAS.getCode(),
                        "", "", "",
                        "", "", "",
                        "", "Portal Reclamos", "",
                        "", urlClaims, false,
                        "", "", "");

                CustomTabsIntent.Builder actionSheetBuilder = new CustomTabsIntent.Builder();
                // Custom slide animations for the tab opening and for returning from it.
                actionSheetBuilder.setStartAnimations(requireActivity(), R.anim.anim_dialog_open, R.anim.anim_dialog_close);
                actionSheetBuilder.setExitAnimations(requireActivity(), R.anim.exit_to_bottom, R.anim.enter_from_top);

                CustomTabsIntent actionSheet = actionSheetBuilder.build();

                // If no app can show the URL, the error is only logged; the click event after the
                // switch is still sent.
                try {
                    actionSheet.launchUrl(requireContext(), Uri.parse(urlClaims));
                } catch (ActivityNotFoundException e) {
                    Log.e("Exception", "Error: ", e);
                }

                break;

            case R.id.backButton:

                analytics.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("regresar_click")
                        .setElement("atras")
                        .build()
                );

                // Pops one entry when the stack holds any.
                if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                } else {
                    requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Returns early so the shared centro_ayuda_click event is not logged for the back
                // button.
                return;
        }

        analytics.logEvent(builder.build());
    }

    private void openSuggestion() {
        FeedbackFragment fragment = FeedbackFragment.newInstance("Sugerencia");
        String fragmentTag = FeedbackFragment.class.getSimpleName();

        showFragment(fragment, fragmentTag);
    }

    private void openReport() {
        FeedbackFragment fragment = FeedbackFragment.newInstance("Reporte");
        String fragmentTag = FeedbackFragment.class.getSimpleName();

        showFragment(fragment, fragmentTag);
    }

    private void openRating() {
        // The flag is set before presenter.hideDialog(), so anything that call triggers already
        // sees it.
        ViewUtils.setRatingRequested(true);

        presenter.hideDialog();
    }

    private void requestCallPermission() {
        Dexter.withActivity(getActivity())
                .withPermission("android.permission.CALL_PHONE")
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        callNumber();
                    }

                    // On denial no call is placed; the click event has already been logged.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing lets the request go on to the system permission dialog
                        // instead of stopping at the rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    private void callNumber() {

        final String ASESOR_SIN_LINEA = "123";
        final String ASESOR_CON_LINEA = "135";
        final String CLIENTE_CORPORATIVO = "CORPORATIVO";

        // For example, a client type of "corporativo" matches in any case and dials 135; any other
        // type dials 123.
        Intent intent = new Intent(Intent.ACTION_CALL);

        // Corporate clients are routed to a separate advisor line
        if (session.getTipoCliente().equalsIgnoreCase(CLIENTE_CORPORATIVO)) {
            intent.setData(Uri.parse("tel:" + ASESOR_CON_LINEA));
        } else {
            intent.setData(Uri.parse("tel:" + ASESOR_SIN_LINEA));
        }

        // The permission result arrives asynchronously, so the fragment may be detached by then;
        // the IllegalStateException startActivity throws in that case is ignored.
        try {
            startActivity(intent);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Replaces the content of pagesFrameLayout and adds a back-stack entry under the tag, so back
     * returns to the help center. Both feedback screens share the FeedbackFragment tag. A null
     * fragment, or any exception during the transaction, leaves the screen unchanged.
     */
    public void showFragment(Fragment fragment, String tag) {

        if (fragment != null) {
            try {

                FragmentManager manager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.pagesFrameLayout, fragment);
                transaction.addToBackStack(tag);
                transaction.commit();

            } catch (Exception ignore) {
            }
        }
    }
}
