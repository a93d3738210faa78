/*
 * Lists branches for the mode passed to newInstance. The MOVIL and IFI modes fill a RecyclerView
 * from the presenter's branch lists, and any other mode shows no rows. onViewCreated reads the
 * arguments, refreshes the user, loads optional config used by IFI rows, and builds the list.
 * Tapping a row saves the branch in ViewUtils.selectedSucursal and calls navigateToSection. For a
 * full session that method asks the presenter for a webview token, whose reply comes back through
 * openWebview or onAlternateTokenResponse; otherwise it shows the login prompt dialog.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.binding.OtherManagementBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.ui.adapter.BranchAdapter2;
import app.ui.adapter.BranchDetailAdapter;

import java.util.List;

import javax.inject.Inject;

import view.ActivityCallbacks;
import view.OtherManagementView;

/**
 * Branch list screen. Its content depends on the values newInstance stores in the fragment's
 * arguments.
 */
public class OtherManagementFragment2 extends BaseFragment implements OtherManagementView {


    /**
     * The host activity cast to ActivityCallbacks in onViewCreated; used to show and hide the
     * loading indicator.
     */
    ActivityCallbacks listener;
    /**
     * Rebuilt on each call with that call's arguments.
     */
    public static LoginPromptDialog loadingDialog;

    /**
     * Starts as an empty Usuario from the constructor and is replaced by presenter.refreshUser()
     * in onViewCreated.
     */
    Usuario user;
    private ClaroWebOsiptel osiptelInfo;
    /**
     * These four are read from the arguments set by newInstance.
     */
    private String transactionName;
    private String subtitle;
    private boolean showHeader;
    private ManagementType managementType;
    /**
     * Set to this in onViewCreated and handed to the presenter as the webview view before a token
     * request.
     */
    OtherManagementFragment2 self;
    OtherManagementBinding binding;

    /**
     * Can also be set through OtherManagementInjector. It supplies the user, both branch lists,
     * the SSO token and the webview token requests.
     */
    @Inject MainPresenter presenter;
    @Inject FirebaseManager analytics;

    /**
     * Packs the four values into the arguments Bundle. managementType is stored as Serializable,
     * which enums are, so onViewCreated gets back the same constant.
     */
    public static OtherManagementFragment2 newInstance(String transactionNegocio, ManagementType managementType, String subtitle, boolean showHeader) {
        OtherManagementFragment2 fragment = new OtherManagementFragment2();
        Bundle args = new Bundle();
        args.putString("transactionName", transactionNegocio);
        args.putSerializable("managementType", managementType);
        args.putString("subtitle", subtitle);
        args.putBoolean("showHeader", showHeader);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each constant carries a string tag, empty for NO_TYPE. setupList handles only IFI and MOVIL,
     * so NO_TYPE and HOGAR show no rows.
     */
    public enum ManagementType {
        NO_TYPE(""),
        HOGAR("HOGAR"),
        MOVIL("MOVIL"),
        IFI("IFI");

        private String type;

        ManagementType(String type) {
            this.type = type;
        }
    }

    /**
     * Gives user a non-null value before onViewCreated replaces it.
     */
    public OtherManagementFragment2() {
        user = new Usuario();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout v;
        binding = OtherManagementBinding.inflate(inflater,container,false);
        v = binding.getRootView();
        // Runs on every view creation, so a return from the back stack logs the screen view again.
        analytics.logScreenView("otras gestiones");
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Clears the static dialog reference so it does not outlive this view.
        loadingDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listener = (ActivityCallbacks) getActivity();
        self = this;
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: null texts, showHeader false (left
        // panel hidden) and a null managementType, which makes setupList build nothing.
        if (args != null) {
            transactionName = args.getString("transactionName");
            managementType = (ManagementType) args.getSerializable("managementType");
            subtitle = args.getString("subtitle");
            showHeader = args.getBoolean("showHeader");
        }
        binding.footerText.setText(transactionName);
        binding.subtitleText.setText(subtitle);
        if (!showHeader) {
            binding.leftPanel.setVisibility(View.GONE);
        }
        // The refreshed user's segment drives the config lookup below; navigateToSection reads the
        // user again on each tap.
        user = presenter.refreshUser();


        // osiptelInfo is assigned only when the config is valid. While it is null, the IFI row
        // click names the section with transactionName.
        if (ViewUtils.isValid(ViewUtils.getOsiptelConfig(user.getSegmentoCliente(), analytics))) {
            osiptelInfo = ViewUtils.getClaroWebOsiptel(user.getSegmentoCliente(), analytics);
        }
        // The title comes from a remote config key, not from the arguments.
        ViewUtils.setText(binding.titleText, analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROSCHEDULEDISCLAIMER));
        // Must follow the argument reads, because setupList depends on managementType and binding.
        setupList();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build().inject(this);
    }

    /**
     * Hides the loading indicator, then shows a long Snackbar with centered text on the activity's
     * content view asking the user to retry later.
     */
    @Override
    public void showTokenError() {
        listener.hideLoading();
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Por favor, vuelve a intentarlo en unos minutos",
                Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    /**
     * Packs the message, transaction, title, section name and login type into a non-cancelable
     * LoginPromptDialog shown in the child fragment manager. isSesionFull picks the JWT full or
     * lite login type. If show throws IllegalStateException, for example after state is saved, the
     * exception is only printed.
     */
    public void showMicrofrontDialog(String message, String transactionNegocio, String titleMicrofront, WebviewActivity.Section section, boolean isSesionFull) {
        try {
            Bundle args = new Bundle();
            args.putBoolean("withCallbacks", false);
            args.putString("section", "");
            args.putString("message", message);
            args.putBoolean("isSessionFull", isSesionFull);
            args.putString("transaccionNegocio", transactionNegocio);
            args.putString("titleMicrofront", titleMicrofront);
            // Replaces the empty section entry put above, so the dialog receives the real section
            // name.
            args.putString("section", section.getName());
            args.putString("loginType", (isSesionFull ?
                    LoginActivity.LoginType.LOGIN_JWT_FULL.getName() : LoginActivity.LoginType.LOGIN_JWT_LITE.getName()));
            // A new dialog is built with these arguments on each call.
            loadingDialog = LoginPromptDialog.newInstance();
            loadingDialog.setArguments(args);
            loadingDialog.setCancelable(false);
            loadingDialog.show(getChildFragmentManager(), "slideshow");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to a token request: hides loading and opens the webview with the token's section URL,
     * the section name, the title and the JWT.
     */
    @Override
    public void openWebview(JsonWebToken jsonWebToken, String transactionNegocio, String titleMicrofront, WebviewActivity.Section section) {
        listener.hideLoading();
        ViewUtils.openWebview(getActivity(), jsonWebToken.getUrlSeccion(), section.getName(), titleMicrofront, jsonWebToken.getJwtToken(), true);
    }

    /**
     * Alternate reply from the presenter: hides loading and shows the login prompt with
     * horarios_message2 and the user's current session state.
     */
    @Override
    public void onAlternateTokenResponse(String message, String transactionNegocio, WebviewActivity.Section section) {
        listener.hideLoading();
        boolean isSessionFull = presenter.refreshUser().isSesionFull();
        showMicrofrontDialog(getResources().getString(R.string.horarios_message2), message, transactionNegocio, section, isSessionFull);
    }

    /**
     * Both branches use the same vertical, fixed-size layout manager. A null or empty list from
     * the presenter leaves the RecyclerView without an adapter. The back-icon listener is set for
     * every type once binding and managementType are non-null.
     */
    private void setupList() {
        if (binding != null && managementType != null) {
            switch (managementType) {
                case IFI:
                    List sucursalIFIList = presenter.getIfiSucursales();
                    if (sucursalIFIList != null && !sucursalIFIList.isEmpty()) {
                        BranchDetailAdapter adapter = new BranchDetailAdapter(sucursalIFIList, getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        binding.recyclerList.setLayoutManager(layoutManager);
                        binding.recyclerList.setHasFixedSize(true);
                        // IFI rows use the card description from osiptelInfo, when it is set, as
                        // the transaction name; MOVIL rows use transactionName.
                        adapter.setListener(sucursalIFI -> {
                            ViewUtils.selectedSucursal = sucursalIFI;
                            navigateToSection(WebviewActivity.Section.TRASLADO_IFI, osiptelInfo != null
                                    ? osiptelInfo.getOtherManagement().getTransferIFI().getCard_description()
                                    : transactionName);
                        });
                        binding.recyclerList.setAdapter(adapter);
                    }
                    break;
                case MOVIL:
                    List<Sucursal> sucursalList = presenter.getMovilSucursales();
                    if (sucursalList != null && !sucursalList.isEmpty()) {
                        BranchAdapter2 adapter = new BranchAdapter2(sucursalList, getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        binding.recyclerList.setLayoutManager(layoutManager);
                        binding.recyclerList.setHasFixedSize(true);
                        // The chosen branch is kept in the static ViewUtils.selectedSucursal for the
                        // webview section to read.
                        adapter.setListener(sucursal -> {
                            ViewUtils.selectedSucursal = sucursal;
                            navigateToSection(WebviewActivity.Section.AGENDAMIENTO, transactionName);
                        });
                        binding.recyclerList.setAdapter(adapter);
                    }
                    break;
            }
            // Pops one entry when the back stack has any; otherwise it requests an inclusive pop
            // of the whole stack.
            binding.iconImage.setOnClickListener(v -> {
                FragmentManager fm = getFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                } else {
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            });
        }
    }

    /**
     * A full session requests a webview token, and loading stays shown until openWebview
     * or onAlternateTokenResponse hides it. Other sessions get the horarios_message dialog instead.
     */
    public void navigateToSection(WebviewActivity.Section section, String transactionNegocio) {
        boolean isUserFullSession = presenter.refreshUser().isSesionFull();
        if(isUserFullSession){
            // Registers this fragment so the token reply reaches its openWebview or
            // onAlternateTokenResponse.
            presenter.setWebviewView(this.self);
            String sectionName = section.getName();
            // The extra parameters for the token request are derived from the current user and the
            // section name.
            List<String> list = ViewUtils.getSectionParams(presenter.refreshUser(),sectionName);
            listener.showLoading();
            presenter.requestWebviewToken(presenter.getSsoToken(),sectionName, transactionNegocio,section,list);
        }else {
            // Non-full session: the dialog gets an empty transaction and title. The session flag
            // is read again and, for the same user, is false, so the lite JWT login type is used.
            String claro_schedule = getResources().getString(R.string.horarios_message);
            boolean isSesionFull = presenter.refreshUser().isSesionFull();
            showMicrofrontDialog(claro_schedule, "", "", section, isSesionFull);
        }
    }
}
