/*
 * A screen of "other management" cards, each shown, hidden or titled from a remote-config entry
 * picked by the user's client segment. onViewCreated loads that config and the user from the
 * presenter, fills the cards through updateCards and registers this fragment as the click listener
 * for every card. A click logs an analytics event and either calls navigateToSection or, for
 * transaction history, builds a signed query and opens a webview. navigateToSection needs a full
 * session: it asks the presenter for a webview token, and the presenter answers through
 * openWebview, onAlternateTokenResponse or showTokenError, each of which hides the loading shown
 * before the request. Without a full session a login prompt dialog is shown instead.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity.Section;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.binding.FragmentOtherManagementBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.endpoints.ApiEndpoints;
import app.presenter.MainPresenter;
import view.ActivityCallbacks;
import view.OtherManagementView;

import java.util.List;

public class OtherManagementFragment extends BaseFragment implements OtherManagementView, View.OnClickListener {

    /**
     * Static, so it is shared by every instance; while it is non-null, showMicrofrontDialog shows
     * no further dialog.
     */
    public static LoginPromptDialog slideshowDialog;
    /**
     * Static copy of the last title given to newInstance, used only when the fragment has no
     * arguments.
     */
    private static String title;
    FirebaseManager tracker;
    MainPresenter presenter;
    ActivityCallbacks activityCallback;
    /**
     * Set to this in onViewCreated and handed to the presenter as the webview view; it stays null
     * until then.
     */
    OtherManagementFragment currentFragment;
    FragmentOtherManagementBinding vista;
    /**
     * A blank user until onViewCreated replaces it with presenter.refreshUser(); the
     * transaction-history query reads its email and document fields.
     */
    Usuario user = new Usuario();
    /**
     * Stays null when the segment config is invalid, which makes updateCards hide every card.
     */
    private ClaroWebOsiptel serviceInfo;

    private void updateCards() {
        // The binding is cleared in onDestroyView, so a call with no view does nothing.
        if (vista == null) return;
        // A missing change-number entry counts as "no info" and hides all six cards; the else
        // branch reads the other five entries without null checks, so the config must supply them
        // whenever change-number is present.
        if (serviceInfo == null || serviceInfo.getOtherManagement() == null ||
                serviceInfo.getOtherManagement().getChangeNumber() == null) {
            //no recibimo info
            vista.cardChangeNumber.setVisibility(View.GONE);
            vista.cardTransferService.setVisibility(View.GONE);
            vista.cardTemporarySuspension.setVisibility(View.GONE);
            vista.cardStatusRequests.setVisibility(View.GONE);
            vista.cardTransferIfi.setVisibility(View.GONE);
            vista.cardTransactionHistory.setVisibility(View.GONE);
        } else {
            if (serviceInfo.getOtherManagement().getChangeNumber().isIs_hidden()) {
                vista.cardChangeNumber.setVisibility(View.GONE);
            } else {
                vista.changeNumberTitle.setText(serviceInfo.getOtherManagement().getChangeNumber().getCard_title());
                vista.changeNumberDescription.setText(serviceInfo.getOtherManagement().getChangeNumber().getCard_description());
            }

            if (serviceInfo.getOtherManagement().getTransferService().isIs_hidden()) {
                vista.cardTransferService.setVisibility(View.GONE);
            } else {
                vista.transferServiceTitle.setText(serviceInfo.getOtherManagement().getTransferService().getCard_title());
                vista.transferServiceDescription.setText(serviceInfo.getOtherManagement().getTransferService().getCard_description());
            }
            if (serviceInfo.getOtherManagement().getTemporarySuspension().isIs_hidden()) {
                vista.cardTemporarySuspension.setVisibility(View.GONE);
            } else {
                vista.suspensionTitle.setText(serviceInfo.getOtherManagement().getTemporarySuspension().getCard_title());
                vista.suspensionDescription.setText(serviceInfo.getOtherManagement().getTemporarySuspension().getCard_description());
            }
            // The IFI card needs both a user with IFI and a config entry that is not hidden; a
            // user without IFI never sees it.
            if (presenter.refreshUser().hasIFI()) {
                if (serviceInfo.getOtherManagement().getTransferIFI().isIs_hidden()) {
                    vista.cardTransferIfi.setVisibility(View.GONE);
                } else {
                    vista.transferIfiTitle.setText(serviceInfo.getOtherManagement().getTransferIFI().getCard_title());
                    vista.transferIfiDescription.setText(serviceInfo.getOtherManagement().getTransferIFI().getCard_description());
                }
            } else {
                vista.cardTransferIfi.setVisibility(View.GONE);
            }
            if (serviceInfo.getOtherManagement().getStatusRequestsOtherManagement().isIs_hidden()) {
                vista.cardStatusRequests.setVisibility(View.GONE);
            } else {
                vista.statusRequestsTitle.setText(serviceInfo.getOtherManagement().getStatusRequestsOtherManagement().getCard_title());
                vista.statusRequestsDescription.setText(serviceInfo.getOtherManagement().getStatusRequestsOtherManagement().getCard_description());
            }

            if (serviceInfo.getOtherManagement().getTransactionHistory().isIs_hidden()) {
                vista.cardTransactionHistory.setVisibility(View.GONE);
            } else {
                vista.transactionHistoryTitle.setText(serviceInfo.getOtherManagement().getTransactionHistory().getCard_title());
                vista.transactionHistoryDescription.setText(serviceInfo.getOtherManagement().getTransactionHistory().getCard_description());
            }
        }
    }

    /**
     * The title goes both into the arguments and into the static field, and onViewCreated prefers
     * the argument value.
     */
    public static OtherManagementFragment newInstance(String title1) {
        OtherManagementFragment myFragment = new OtherManagementFragment();
        title = title1;
        Bundle args = new Bundle();
        args.putString("title", title1);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void showTokenError() {
        activityCallback.hideLoading();
        // Needs an attached activity, since getActivity() supplies the root content view.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Por favor, vuelve a intentarlo en unos minutos", Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    public void replaceFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            // Any exception from the transaction is swallowed, so a failed replace leaves the
            // current screen as it is with no message.
            try {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, fragment);
                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
            } catch (Exception e) {
            }
        }
    }

    public void showMicrofrontDialog(String message, String transaccionNegocio, String titleMicrofront, Section section, boolean isSessionFull) {
        String loginType;
        try {

            Bundle bundle = new Bundle();
            bundle.putBoolean("withCallbacks", false);
            bundle.putString("section", "");
            bundle.putString("message", message);
            bundle.putBoolean("isSessionFull", isSessionFull);
            bundle.putString("transaccionNegocio", transaccionNegocio);
            bundle.putString("titleMicrofront", titleMicrofront);
            // This replaces the empty "section" value put a few lines above.
            bundle.putString("section", section.getName());

            // A full session asks the prompt for the full JWT login type, anything else for the
            // lite type.
            if (isSessionFull) {
                loginType = LoginActivity.LoginType.LOGIN_JWT_FULL.getName();
            } else {
                loginType = LoginActivity.LoginType.LOGIN_JWT_LITE.getName();
            }
            bundle.putString("loginType", loginType);


            // At most one dialog is shown through this path while the static field is set.
            if (slideshowDialog == null) {
                slideshowDialog = LoginPromptDialog.newInstance();
                slideshowDialog.setArguments(bundle);
                slideshowDialog.setCancelable(false);

                slideshowDialog.show(getChildFragmentManager(), "slideshow");
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from showing the dialog clears the field, so a later call
            // can try again.
            slideshowDialog = null;
        }
    }

    @Override
    public void openWebview(JsonWebToken jsonWebToken, String titleResult, String transactionResult, Section section) {
        // The loading shown by navigateToSection is hidden before the token's section URL opens in
        // a webview.
        activityCallback.hideLoading();
        ViewUtils.openWebviewWithToken(getActivity(), jsonWebToken.getUrlSeccion(), section.getName(), transactionResult, jsonWebToken.getJwtToken(), true);
    }


    @Override
    public void onAlternateTokenResponse(String transaccionNegocio, String titleMicrofront, Section section) {
        activityCallback.hideLoading();
        // The presenter takes this path when it returns no usable token, so the user is prompted
        // to log in with a need-session message.
        showMicrofrontDialog(getResources().getString(R.string.need_session), transaccionNegocio, titleMicrofront, section, presenter.refreshUser().isSesionFull());
    }

    public void navigateToSection(Section section, String transactionResult) {
        if (presenter == null) return;
        // Only a full session requests a token; a lite session gets the login prompt with the
        // no-session message instead.
        if (presenter.refreshUser().isSesionFull()) {
            // The presenter reports the token result back to this fragment, which must already
            // have been through onViewCreated.
            presenter.setWebviewView(currentFragment);
            String sectionName = section.getName();
            // The branches whose type matches the section are sent with the token request.
            List<Sucursal> sucursales = ViewUtils.getSucursalesForSection(presenter.refreshUser(), sectionName);

            activityCallback.showLoading();
            presenter.requestWebviewToken(presenter.getSsoToken(), sectionName, transactionResult, section, sucursales);
        } else {
            showMicrofrontDialog(getResources().getString(R.string.no_sesion_lite_full), "", "", section, presenter.refreshUser().isSesionFull());
        }
    }

    @Override
    public void onClick(View view) {

        // Every branch that does not return early logs this generic event at the end of the
        // method, including backHome, which has also logged its own event.
        EventParams.EventParamsBuilder analyticsEventBuilder = new EventParams.EventParamsBuilder();
        analyticsEventBuilder.setEventName("otras_gestiones_click");

        switch (view.getId()) {


            case R.id.cardChangeNumber:
                // The element is the card title run through normalizeText and lowercased, and the
                // same raw title is passed on as the transaction label.
                analyticsEventBuilder.setElement(ViewUtils.normalizeText(vista.changeNumberTitle.getText().toString()).toLowerCase());
                navigateToSection(Section.CAMBIO_NUMERO, vista.changeNumberTitle.getText().toString());
                break;
            case R.id.cardTransferService:
                analyticsEventBuilder.setElement(ViewUtils.normalizeText(vista.transferServiceTitle.getText().toString()).toLowerCase());
                navigateToSection(Section.TRASLADO_SERVICIO, vista.transferServiceTitle.getText().toString());
                break;
            case R.id.cardTemporarySuspension:
                analyticsEventBuilder.setElement(ViewUtils.normalizeText(vista.suspensionTitle.getText().toString()).toLowerCase());
                navigateToSection(Section.SUSPENSION, vista.suspensionTitle.getText().toString());
                break;
            case R.id.cardTransferIfi:
                analyticsEventBuilder.setElement(ViewUtils.normalizeText(vista.transferIfiTitle.getText().toString()).toLowerCase());
                // With two or more IFI branches a selection screen opens; with one, or none, the
                // first IFI branch is stored globally and the section opens directly. For example,
                // a count of 2 pushes the selector and a count of 1 goes straight to TRASLADO_IFI.
                if (presenter.countIfiSucursales() > 1) {
                    replaceFragment(OtherManagementFragment2.newInstance(vista.transferIfiTitle.getText().toString(), OtherManagementFragment2.ManagementType.IFI, "Elige tu servicio:", false), OtherManagementFragment.class.getSimpleName());
                } else {
                    ViewUtils.selectedSucursal = presenter.getFirstIfiSucursal();
                    navigateToSection(Section.TRASLADO_IFI, vista.transferIfiTitle.getText().toString());
                }

                break;
            case R.id.cardStatusRequests:
                analyticsEventBuilder.setElement(ViewUtils.normalizeText(vista.statusRequestsTitle.getText().toString()).toLowerCase());
                navigateToSection(Section.HISTORIAL_TRANSACCIONES, vista.statusRequestsTitle.getText().toString());
                break;
            case R.id.backHome:
                tracker.logEvent(new EventParams.EventParamsBuilder().setEventName("regresar_click")
                        .setElement("atras")
                        .build());

                // One entry is popped when the back stack has any; otherwise the whole stack is
                // requested to pop.
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                } else {
                    getFragmentManager().popBackStack(null, getFragmentManager().POP_BACK_STACK_INCLUSIVE);
                }

                break;
            case R.id.cardTransactionHistory:
                // The returned list must be non-empty, because its first entry is read right
                // below.
                if (presenter.getSucursales() != null && (presenter.getSucursales() == null || !presenter.getSucursales().isEmpty())) {
                    Sucursal sucursal = (Sucursal) presenter.getSucursales().get(0);
                    String sign = "";
                    String productType = "";
                    String number = "";
                    String coid = "";


                    // A "movil" branch sends product type 1 with its number, and a "hogar" branch
                    // sends type 3 with its coId; any other type leaves all three empty.
                    if (sucursal.getTipo().equals("movil")) {
                        productType = "1";
                        number = sucursal.getNumero();
                    } else if (sucursal.getTipo().equals("hogar")) {
                        productType = "3";
                        coid = sucursal.getCoId();
                    }


                    // Key,value pairs joined by "|"; a mobile branch gives
                    // "userId,<email>|canal,1|tipoDocumento,<type>|numeroDocumento,<doc>|opcionWeb,3|tipoProducto,1|msisdn,<number>|coId,"
                    // with an empty coId at the end.
                    String queryPlain = "userId,"
                            + user.getEmail() + "|"
                            + "canal,"
                            + "1" + "|"
                            + "tipoDocumento,"
                            + user.getTipoDocumento() + "|"
                            + "numeroDocumento,"
                            + user.getNumDocumento() + "|"
                            + "opcionWeb,"
                            + "3" + "|"
                            + "tipoProducto,"
                            + productType + "|"
                            + "msisdn,"
                            + number + "|"
                            + "coId,"
                            + coid;


                    // The signature is the query encrypted with a key and salt read through the
                    // tracker's remote-config keys.
                    sign = ViewUtils.encrypt(queryPlain,
                            tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY)
                            , tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));

                    String encryptionKey = presenter.getCredentials().getShoppingPortalKey();
                    // The signature is appended to the configured URL and every newline is
                    // stripped from the result before it is DES-encrypted below.
                    String url = serviceInfo.getFija().getAditionalServices().getUrl().concat(sign).replaceAll("\\n", "");
                    try {
                        // The encrypted URL is recorded through sendTransactionRequest, while the
                        // webview opens a separate configured URL with the same signature
                        // appended.
                        String encryptedUrl = presenter.encryptDes(url, encryptionKey);
                        presenter.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(),
                                "", "", "", "", "", "", "1", "Historial Transacciones", "", "", encryptedUrl, false, "", "", "");

                        ViewUtils.openWebview(getActivity(), serviceInfo.getPrepago().getCallRegister().getUrl().concat(sign), "Historial de transacciones", "", false);

                    } catch (Exception e) {
                        // A failure in encryption, in the request or in opening the webview is
                        // only printed, and the click is still logged afterwards.
                        e.printStackTrace();

                    }
                } else {
                    // Returning here skips the final logEvent, so no click event is recorded when
                    // there are no branches.
                    return;
                }
                break;
        }
        tracker.logEvent(analyticsEventBuilder.build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vista = FragmentOtherManagementBinding.inflate(inflater, container, false);
        View rootView = vista.getRoot();
        // Relies on tracker having been injected before the view is created.
        tracker.logScreenView("otras gestiones");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here stops updateCards and click handlers from touching views that
        // are gone.
        vista = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending link is acted on once: the home tab is selected, then the link is cleared so
        // later resumes skip it.
        if ("link_to_home".equals(ViewUtils.pendingLink)) {
            activityCallback.getBottomNavigation().setSelectedItemId(R.id.navigation_home);
            ViewUtils.clearPendingLink();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement ActivityCallbacks, or this cast throws.
        activityCallback = (ActivityCallbacks) getActivity();
        currentFragment = this;
        // Arguments take priority over the static title, which only covers an instance created
        // without newInstance.
        vista.titleText.setText(getArguments() != null ? getArguments().getString("title") : title);
        user = presenter.refreshUser();
        // The service config is read only when the segment's config passes validation; otherwise
        // serviceInfo keeps its current value.
        if (ViewUtils.isValidConfig(ViewUtils.getSegmentConfig(user.getSegmentoCliente(), tracker))) {
            serviceInfo = ViewUtils.getClaroWebOsiptel(user.getSegmentoCliente(), tracker);
        }

        // The cards are filled before the listeners are set; hidden cards still get a listener but
        // cannot be tapped.
        updateCards();
        //listeners
        vista.cardChangeNumber.setOnClickListener(this);
        vista.cardTransferService.setOnClickListener(this);
        vista.cardTemporarySuspension.setOnClickListener(this);
        vista.cardStatusRequests.setOnClickListener(this);
        vista.cardTransferIfi.setOnClickListener(this);
        vista.cardTransactionHistory.setOnClickListener(this);
        vista.backHome.setOnClickListener(this);

    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        // A second component is built from the first one plus an activity holder and repository
        // bindings, and injects this fragment again after the first injection.
        AppComponent2.builder().appComponent(appComponent).activityHolder(new ActivityHolder(getActivity())).repositoryBindings(new RepositoryBindings())
                .build().inject(this);
    }
}
