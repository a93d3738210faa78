/*
 * Fragment that asks a presenter to check whether the user qualifies for an upgrade offer, then
 * shows either the offer or an error state. onCreateView inflates the binding, registers itself as
 * the presenter's view, reads the user, the postpaid data and the identifier, and then calls
 * refreshData. refreshData picks a document source and calls validateFullClaro. The presenter
 * answers through onFullClaroValidated, which fills in the benefits, the required plans, the
 * activate button and the web link, or through onFullClaroRejected, which shows the error footer.
 * The retry button runs refreshData again. binding is cleared in onDestroyView, so the methods
 * that start with a binding check do nothing for callbacks that arrive after the view is gone.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaFullClaro;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.DefaultValues;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.binding.DetailBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.FullClaroPresenter;
import app.presenter.MainPresenter;
import app.ui.adapter.StringListAdapter;

import view.DialogCallbacks;
import view.FullClaroView;

/**
 * Shows the benefits and required plans of the upgrade offer for the
 * current user, and the error state when the validation fails.
 */

public class FullClaroFragment extends BaseFragment implements FullClaroView, DialogCallbacks {

    /**
     * Used only by showError, which reads the error texts from presenter.refreshUser(); filled by
     * injectDependencies or by FullClaroFragmentInjector.
     */
    @Inject
    MainPresenter presenter;

    @Inject
    FirebaseManager analyticsTracker;

    /**
     * Sends the validation and registration requests and supplies the user and postpaid data. It
     * must be injected before onCreateView, which calls it directly.
     */
    @Inject
    FullClaroPresenter fullClaroPresenter;

    /**
     * Read from the presenter in onCreateView. refreshData and the click handlers call
     * isSesionFull on it, so they depend on onCreateView having run first.
     */
    private Usuario user;
    /**
     * May be null. refreshData checks each level down to the document code and number before using
     * it.
     */
    private PostPago postPaidData;
    /**
     * Defaults to empty. A fragment built with the no-arg constructor takes it from its arguments
     * (as the system restores them); without them, refreshData goes to the empty state.
     */
    private String identifier = "";

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    DetailBinding binding;

    /**
     * Cleared when the login dialog reports that it has closed.
     */
    LoginPromptDialog listener;

    /**
     * Looked up by id from the binding root in onCreateView, not through binding fields.
     */
    TextView webLinkView;
    TextView descriptionView;

    Button activateButton;

    /**
     * Requests the validation with the session user's document, or else
     * with the postpaid document; shows the error state when neither applies.
     */
    private void refreshData() {
        // Also reached from the retry click, so this guard covers clicks that arrive after the
        // view is destroyed.
        if (binding == null) return;

        // Puts the screen into its waiting layout before the request is sent. onFullClaroValidated
        // later shows sectionTwo and hides sectionThree, and onFullClaroRejected shows the footer
        // and hides sectionThree.
        binding.sectionThree.setVisibility(View.VISIBLE);
        binding.sectionTwo.setVisibility(View.GONE);

        binding.footerInclude.contentLayout.setVisibility(View.GONE);

        // First source: a full session with a non-empty identifier. The request uses the user's
        // own document type and number, and the third argument is "identifier;version;coid".
        if (user.isSesionFull() && ViewUtils.isNotEmpty(identifier)) {
            // Stays empty when no branch is selected. For example, identifier "abc" then sends
            // "abc;<version>;" with an empty last field.
            String coid = "";

            if (ViewUtils.selectedSucursal != null) {
                // For IFI or GSM technology (ignoring case), the branch's number is used; any
                // other technology uses its CoId. A GSM branch with number N gives
                // "abc;<version>;N".
                coid = ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("IFI") ||
                        ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("GSM") ? ViewUtils.selectedSucursal.getNumero() :
                        ViewUtils.selectedSucursal.getCoId();
            }

            fullClaroPresenter.validateFullClaro(user.getTipoDocumento(),
                    user.getNumDocumento(), identifier + ";" +
                            DefaultValues.version + ";" + coid);

        } else if (postPaidData != null &&
                postPaidData.getDetallePlanPostpago() != null &&
                postPaidData.getDetallePlanPostpago().getDocumento() != null &&
                ViewUtils.isNotEmpty(postPaidData.getDetallePlanPostpago().getDocumento().getCodigo()) &&
                ViewUtils.isNotEmpty(postPaidData.getDetallePlanPostpago().getDocumento().getNumero()) &&
                ViewUtils.isNotEmpty(identifier)) {
            // Fallback: the postpaid plan's document code and number are used, and the last field
            // is the user's msisdn instead of a branch value.
            fullClaroPresenter.validateFullClaro(
                    postPaidData.getDetallePlanPostpago().getDocumento().getCodigo(),
                    postPaidData.getDetallePlanPostpago().getDocumento().getNumero(),
                    identifier + ";" + DefaultValues.version + ";" + user.getMsisdn());
        } else {
            // Reached without any request when the identifier is empty, because both branches
            // require it. It is also reached when there is no full session and the postpaid
            // document is incomplete.
            onFullClaroRejected();
        }
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        // A second component is built on top of the first, with an ActivityHolder for the current
        // activity and new RepositoryBindings, and it injects this fragment too.
        component.inject(this);
        AppComponent2.builder().appComponent(component).activityHolder(new ActivityHolder(getActivity())).repositoryBindings(new RepositoryBindings()).build().inject(this);
    }

    /**
     * The identifier is stored both in the field and in the arguments by the constructor below.
     */
    public static FullClaroFragment newInstance(String identifier) {
        return new FullClaroFragment(identifier);
    }

    /**
     * onCreateView reads the identifier back from the arguments and falls back to this field only
     * when the key is missing.
     */
    public FullClaroFragment(String identifier) {
        this.identifier = identifier;
        // Also kept in the arguments, which a fragment recreated by the system gets back.
        Bundle args = new Bundle();
        args.putString("identifier", identifier);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment, which needs a public no-argument constructor.
     */
    public FullClaroFragment() {
        super();
    }

    /**
     * Retries the validation request and logs the retry click
     */

    private void setupRetryButton() {
        if (binding == null) return;

        // refreshData runs before the event is logged, so the footer is already hidden and
        // sectionThree shown when the click is tracked.
        binding.footerInclude.actionButton.setOnClickListener(v -> {
            refreshData();

            // A full session adds the branch position and the branch name in lower case. The
            // position is 1-based: selectedSucursalIndex 0 is logged as "1". Both values are empty
            // strings when no branch is selected.
            if (user.isSesionFull()) {
                analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("error_click")
                        .setElement("volver a intentar")
                        .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                        .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                        .setErrorDetail(ViewUtils.errorDetail)
                        .build());
            } else {
                analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("error_click")
                        .setElement("volver a intentar")
                        .setErrorDetail(ViewUtils.errorDetail)
                        .build());
            }
        });

    }

    /**
     * Shows the application error message
     */

    private void showError() {
        if (binding == null) return;

        // Fills the footer's body, title and image from the error service of the refreshed user.
        ViewUtils.showErrorService(getActivity(),
                presenter.refreshUser().getErrorService(),
                binding.footerInclude.bodyText,
                binding.footerInclude.titleText,
                binding.footerInclude.imageView);
    }

    /**
     * Opens the application's Webview using the dedicated activity
     *
     * @param url page to open, forced to https
     */
    private void openWebview(String url) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);

        intent.putExtra("url", url.replaceAll("http:", "https:"));
        // Fixed title for the web view screen, whatever the URL.
        intent.putExtra("titulo", "Quiero ser Full Vexa");

        startActivity(intent);
    }

    /**
     * Setup of the back button and the previous instance action
     */

    public void setupBackButton() {
        if (binding == null) return;
        binding.actionButton.setOnClickListener(v -> {
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("regresar_click")
                    .setElement("atras")
                    .build()
            );

            // Removes the top entry of the activity's fragment back stack. requireActivity throws
            // if the fragment is no longer attached.
            requireActivity().getSupportFragmentManager().popBackStack();
        });
    }

    @Override
    public void onFullClaroRejected() {
        if (binding == null) return;

        // sectionTwo stays hidden, because refreshData hid it before the request was sent.
        binding.footerInclude.contentLayout.setVisibility(View.VISIBLE);
        binding.sectionThree.setVisibility(View.GONE);

        showError();
    }

    @Override
    public void onFullClaroValidated(ValidaFullClaro validaFullClaro) {
        // The activity is also needed below as the context for the layout manager and the adapter.
        if (binding == null || getActivity() == null) return;

        binding.sectionTwo.setVisibility(View.VISIBLE);
        binding.sectionThree.setVisibility(View.GONE);

        // Each optional text follows the same rule: if it is non-empty it is shown formatted,
        // otherwise its view is hidden.
        if (ViewUtils.isNotEmpty(validaFullClaro.getFullClaroResponse().getPlanesRequeridos().getTitulo())) {
            ViewUtils.setFormattedText(binding.detailSeven, validaFullClaro.getFullClaroResponse().getPlanesRequeridos().getTitulo());
        } else {
            binding.detailSeven.setVisibility(View.GONE);
        }

        if (validaFullClaro.getFullClaroResponse().getPlanesRequeridos().getDetalle() != null &&
                !validaFullClaro.getFullClaroResponse().getPlanesRequeridos().getDetalle().isEmpty()) {

            // A list holding a single empty entry is treated like an empty list, and the plan list
            // is hidden.
            if (validaFullClaro.getFullClaroResponse().getPlanesRequeridos().getDetalle().size() == 1 &&
                    ViewUtils.isEmpty(validaFullClaro.getFullClaroResponse().getPlanesRequeridos().getDetalle().get(0))) {
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                // A new layout manager and adapter are created on each successful validation.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recyclerView.setHasFixedSize(true);

                StringListAdapter stringListAdapter = new StringListAdapter();
                stringListAdapter.setItems(validaFullClaro.getFullClaroResponse().getPlanesRequeridos().getDetalle());
                stringListAdapter.setContext(getActivity());

                binding.recyclerView.setAdapter(stringListAdapter);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }

        if (ViewUtils.isNotEmpty(validaFullClaro.getFullClaroResponse().getBeneficios().getDescripcion())) {
            ViewUtils.setFormattedText(binding.detailOne, validaFullClaro.getFullClaroResponse().getBeneficios().getDescripcion());
        } else {
            binding.detailOne.setVisibility(View.GONE);
        }

        // Images are loaded through a request manager tied to this fragment. The speed and
        // gigabyte texts are set whether or not they are empty.
        GlideUtils.getRequestManager(this)
                .load(validaFullClaro.getFullClaroResponse().getBeneficios().getUrlImgVelocidad())
                .into(binding.iconTwo);

        binding.detailEight.setText(validaFullClaro.getFullClaroResponse().getBeneficios().getVelocidad());

        GlideUtils.getRequestManager(this)
                .load(validaFullClaro.getFullClaroResponse().getBeneficios().getUrlImgGigas())
                .into(binding.iconOne);

        binding.detailFour.setText(validaFullClaro.getFullClaroResponse().getBeneficios().getGigas());

        if (ViewUtils.isNotEmpty(validaFullClaro.getFullClaroResponse().getMsjLogin())) {
            ViewUtils.setFormattedText(binding.detailSix, validaFullClaro.getFullClaroResponse().getMsjLogin());
        } else {
            binding.detailSix.setVisibility(View.GONE);
        }

        // The button gets a label and a click action only when the response carries a label;
        // otherwise it is hidden.
        if (ViewUtils.isNotEmpty(validaFullClaro.getFullClaroResponse().getBtnFullClaro())) {
            activateButton.setText(validaFullClaro.getFullClaroResponse().getBtnFullClaro());

            activateButton.setOnClickListener(v -> {
                // Checked at click time. With a full session, the offer is registered and opened
                // only when the web view URL is non-empty; if it is empty, the click does nothing.
                if (user.isSesionFull()) {
                    String urlWeb = validaFullClaro.getFullClaroResponse().getUrlWebViewFullClaro();

                    if (ViewUtils.isNotEmpty(urlWeb)) {
                        analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                                .setEventName("fullclaro_click")
                                .setElement("quiero ser full vexa")
                                .build());

                        // Sends fixed status values together with the audit value and the app
                        // version. openWebview follows this call directly.
                        fullClaroPresenter.registerFullClaro("Operación exitosa",
                                "success", "T0149",
                                "", "", "",
                                "", "", "", "",
                                ViewUtils.auditValue, "", "",
                                DefaultValues.version, true, "", urlWeb, "");

                        openWebview(urlWeb);
                    }
                } else {
                    // A global flag is set before the login screen starts, so code elsewhere can
                    // tell the login began from this offer.
                    ViewUtils.loginFromFullClaro = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        } else {
            activateButton.setVisibility(View.GONE);
        }

        // When the flag is false, the button is disabled and restyled in outline form. This also
        // happens when the button was hidden above.
        if (!validaFullClaro.getFullClaroResponse().isFlagbtnFullClaro()){

            activateButton.setEnabled(false);

            activateButton.setBackground( ViewUtils.getDrawable(requireContext(), R.drawable.selector_btn_outback_green));
            activateButton.setTextColor(ViewUtils.getColor(requireContext(), R.color.colorPrimary));

        }

        if (ViewUtils.isNotEmpty(validaFullClaro.getFullClaroResponse().getDescripcionFullClaro())) {
            descriptionView.setText(validaFullClaro.getFullClaroResponse().getDescripcionFullClaro());
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // The link text and the link click are decided separately. The click is attached only when
        // the link URL is non-empty, even if the text is empty and hidden.
        if (ViewUtils.isNotEmpty(validaFullClaro.getFullClaroResponse().getLinkWebClaro())) {
            webLinkView.setText(validaFullClaro.getFullClaroResponse().getLinkWebClaro());
        } else {
            webLinkView.setVisibility(View.GONE);
        }

        if (ViewUtils.isNotEmpty(validaFullClaro.getFullClaroResponse().getUrlLinkWebClaro())) {
            webLinkView.setOnClickListener(v -> {
                analyticsTracker.logEvent(
                        new EventParams.EventParamsBuilder()
                                .setEventName("fullclaro_click")
                                .setElement("ir a la web de vexa")
                                .build());

                // Opens the link URL in a browser Custom Tab with custom enter and exit
                // animations, not in WebviewActivity.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setStartAnimations(getActivity(), 2130772028, 2130772027);
                builder.setExitAnimations(getActivity(), 2130772024, 2130772023);

                builder.build().launchUrl(getActivity(), Uri.parse(validaFullClaro.getFullClaroResponse().getUrlLinkWebClaro()));
            });
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /*
         * Inflate the view and the following layout
         */

        binding = DetailBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // These three views are read by onFullClaroValidated, so they must be set before
        // refreshData can lead to that callback.
        activateButton = view.findViewById(R.id.btn_switchFull_action);
        descriptionView = view.findViewById(R.id.txt_detail_four);
        webLinkView = view.findViewById(R.id.txt_detail_five);

        /*
         * Bind this view to the presenter and ask it for the user and the
         * postpaid objects
         */

        fullClaroPresenter.setView(this);

        // Must be read before refreshData, which calls isSesionFull on the user straight away.
        user = fullClaroPresenter.getUser();
        postPaidData = fullClaroPresenter.getPostPaid();
        // A stored argument replaces the field. A missing key keeps the current value, which is
        // the constructor's identifier or the empty default.
        if (getArguments() != null) identifier = getArguments().getString("identifier", identifier);

        /*
         * Request the validation on creation
         */

        refreshData();

        /*
         * Additional interface setup and return the layout of
         * the current fragment
         */

        setupRetryButton();
        // Listeners are wired after the request is sent, which is fine because they only act on
        // later clicks.
        setupBackButton();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, late presenter callbacks and retry clicks return at their binding checks.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged each time the view is created, including when it is recreated.
        analyticsTracker.logScreenView("detalle de full vexa");
    }

    @Override
    public void onLoginDialogClosed() {
        listener = null;
    }
}
