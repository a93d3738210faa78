/*
 * Runs the menu screen. When its view is created, it reads the current user, parses web
 * configuration from remote config, acts on at most one pending navigation flag held in ViewUtils,
 * and builds the chatbot card, the menu list and the logout button. Menu clicks dispatch on each
 * item's action type to fragments, browser or store links, signed web-portal URLs, or
 * JWT-protected web sections. Web sections need a full session, which registers this fragment with
 * sessionManager.setWebviewView and requests a token; lite sessions get a login prompt instead.
 * Logout records loginMode, and onReloadComplete or onRetryComplete later read it to decide how to
 * restart the flow.
 */
package app.dashboard;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.binding.MenuBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.DetailPresenter;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;
import app.ui.adapter.ChatbotAdapter;
import app.ui.adapter.SectionItemAdapter;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ChatbotCard;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.features.LinkApp;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.domain.bean.section_mas.MenuMas;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.DefaultValues;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import notification.NotificationHelper;

import java.io.IOException;
import java.util.List;



import io.reactivex.android.schedulers.AndroidSchedulers;

import app.callback.ExitAction;

import app.endpoints.ApiEndpoints;

import view.ActivityCallbacks;
import view.HomeView;
import view.OtherManagementView;

/**
 * One instance serves both view interfaces. detailPresenter receives this fragment in
 * onCreateView, and sessionManager receives it through setWebviewView before each token request.
 */
public class MenuFragment extends BaseFragment implements HomeView, OtherManagementView {

    /**
     * Static, so one prompt is shared by every MenuFragment. showLoginDialog and showJwtDialog
     * create and show a new dialog only when this is null or the previous one is no longer added,
     * so a second prompt does not stack on a visible one.
     */
    public static LoginPromptDialog loginPromptDialog;

    /**
     * newInstance writes this on every call; because it is static, all instances see the value
     * from the latest call.
     */
    static boolean fromLogin;

    /**
     * Stays zero until the logout button sets it from ViewUtils.getLoginMode. onReloadComplete and
     * onRetryComplete compare it to ViewUtils.MODE_FULL, so without a logout tap here they take
     * the non-full path.
     */
    int loginMode=0;

    /**
     * Valid only between onCreateView and onDestroyView, which sets it to null. The setup methods
     * return early while it is null.
     */
    MenuBinding binding;

    @Inject
    FirebaseManager analytics;

    @Inject
    HomePresenter homePresenter;

    @Inject
    ShoppingPresenter sessionCleaner;

    @Inject
    NotificationsPresenter notificationsPresenter;

    @Inject
    DetailPresenter detailPresenter;

    @Inject
    MainPresenter sessionManager;

    ProgressDialog progressDialog;

    Usuario user;
    /**
     * Captured in onCreateView; the WhatsApp chatbot click uses it to open the browser.
     */
    Activity activity;

    /**
     * Set only in onCreateView, and only when the user's segment has remote configuration. While
     * it is null, launchMiClaroWeb does nothing for full sessions.
     */
    private ClaroWebOsiptel webConfig;
    /**
     * Holds this fragment once onCreateView has run; openWebSection passes it to
     * sessionManager.setWebviewView.
     */
    MenuFragment menuFragment;
    /**
     * The host activity, cast in onCreateView, so the host must implement ActivityCallbacks.
     * openWebSection shows the loading indicator through it, and the token callbacks hide it.
     */
    ActivityCallbacks activityCallbacks;

    boolean pendingFlag=false;

    String logoutMessage="";

    /**
     * Wires the login button and the session-dependent views, then acts on one pending navigation
     * request. The ViewUtils flags are tested in a fixed priority order and each hit returns, so a
     * lower flag stays set until a later call whenever a higher one fires.
     */
    private void handlePendingNavigation() {
        if (binding==null) return;
        binding.btnLogin.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onSafeClick(View view) {
                notificationsPresenter.setNotificationType(1);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("loginType", LoginActivity.LoginType.LOGIN_WEB_LITE.getName());
                startActivity(intent);
            }
        });
        if (homePresenter!= null) {
            // Also sets the user field that setupMenu and the logout action read later. If
            // homePresenter is null, user keeps whatever it held before.
            user = homePresenter.getCurrentUser();
            binding.tvAppVersion.setText(String.format("Versi\u00f3n %s", ViewUtils.getAppVersion(requireContext())));
            // Only a full session swaps the login block for the logout button; otherwise both keep
            // their layout visibility.
            if (user.isSesionFull()) {
                binding.layoutLogin.setVisibility(View.GONE);
                binding.btnLogout.setVisibility(View.VISIBLE);
            }
        }

        // These one-shot flags are cleared right after the navigation starts, so coming back to
        // this screen does not repeat it.
        if (ViewUtils.openClaroClub) {
            showFragment(HelpFragment.newInstance(), HelpFragment.class.getSimpleName());
            ViewUtils.openClaroClub=false;
            return;
        }

        if (ViewUtils.pendingOperations) {
            openWebSection(WebviewActivity.Section.OPERACIONES, "Mis operaciones");
            ViewUtils.pendingOperations=false;
            return;
        }

        if (ViewUtils.pendingProfile) {
            showFragment(ProfileFragment.newInstance(), ProfileFragment.class.getSimpleName());
            ViewUtils.pendingProfile=false;
            return;
        }

        // This flag is not cleared here, so the profile opens again on every visit
        if (ViewUtils.keepProfileOpen) {
            showFragment(ProfileFragment.newInstance(), ProfileFragment.class.getSimpleName());
            return;
        }

        // The suspension and number-change flags are cleared before openWebSection runs, so they
        // are used up even when that call ends in the JWT prompt.
        if (ViewUtils.pendingSuspension) {
            ViewUtils.pendingSuspension = false;
            openWebSection(WebviewActivity.Section.SUSPENSION, "Suspensi\u00f3n temporal");
            return;
        }

        if (ViewUtils.pendingCambioNumero) {
            ViewUtils.pendingCambioNumero = false;
            openWebSection(WebviewActivity.Section.CAMBIO_NUMERO, "Cambio de n\u00famero");
            return;
        }

        // openAppointment clears the agenda flag itself before choosing between the line chooser
        // and the web section.
        if (ViewUtils.isAgendaPending()) {
            openAppointment();
            return;
        }

        // Neither isProfileRequested nor isLoginRequested is reset in this fragment.
        if (ViewUtils.isProfileRequested()) {
            showFragment(ProfileFragment.newInstance(), ProfileFragment.class.getSimpleName());
            return;
        }

        if (ViewUtils.isLoginRequested()) {
            // Reuses the listener attached at the top of this method, so the login flow is the
            // same as a tap; that listener has to be set before this point.
            binding.btnLogin.performClick();

        }
    }

    /**
     * The argument is stored only in the static fromLogin; the returned fragment gets no arguments
     * bundle.
     */
    public static MenuFragment newInstance(Boolean hasLoggedIn) {
        fromLogin=hasLoggedIn;
        return new MenuFragment();
    }

    /**
     * Opens the web-portal block named by blockName, using the first entry of
     * sessionManager.getSucursales(). A lite session gets the login prompt instead. A full session
     * with no branches or no webConfig does nothing.
     */
    private void launchMiClaroWeb(String blockName) {
        if (user.isSesionFull()) {
            if (sessionManager.getSucursales()!= null && !sessionManager.getSucursales().isEmpty() && webConfig != null) {
                Sucursal selectedSucursal = (Sucursal) sessionManager.getSucursales().get(0);
                String number = "";
                String productType = "";
                String coid = "";
                // Only "movil" and "hogar" fill these fields. For example, a movil entry with
                // number 987654321 gives productType "1", msisdn "51987654321" and an empty coId.
                // A hogar entry gives productType "3", its coId and an empty msisdn. Any other
                // type leaves all three empty.
                if (selectedSucursal.getTipo().equals("movil")) {
                    productType = "1";
                    number = "51" + selectedSucursal.getNumero();
                } else if (selectedSucursal.getTipo().equals("hogar")) {
                    productType = "3";
                    coid = selectedSucursal.getCoId();
                }
                // Each pair is written as key,value and the pairs are joined with |. blockName is
                // appended as given after the last separator, so a movil line with block X ends in
                // |coId,|X.
                String params = "userId," + user.getEmail() + "|"
                        + "canal,1|"
                        + "tipoDocumento," + user.getTipoDocumento() + "|"
                        + "numeroDocumento," + user.getNumDocumento() + "|"
                        + "tipoProducto," + productType + "|"
                        + "msisdn," + number + "|"
                        + "coId," + coid + "|"
                        + blockName;
                // Signs the parameter string with a key and a salt read from remote config; both
                // URLs below use the same signed string.
                String signedParams = ViewUtils.signParams(params,
                        analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY),
                        analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));
                String encryptionKey = sessionManager.getCredentials().getShoppingPortalKey();
                // Strips newline characters from the additional-services URL before encryptDes
                // encrypts it with the credentials' shopping portal key.
                String webToSend = webConfig.getFija().getAditionalServices().getUrl().concat(signedParams).replaceAll("\\n", "");
                try {
                    String encryptedUrl = sessionManager.encryptDes(webToSend, encryptionKey);
                    // Records the encrypted URL as a successful transaction before the page opens.
                    // Both calls share one try block, so an exception from encryption or from this
                    // request skips opening the page and is only printed.
                    sessionManager.sendTransactionRequest("Operaci\u00f3n exitosa",
                            "success",
                            ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(),
                            "", "", "",
                            "", "", "",
                            "1",
                            "MiClaroWeb",
                            "", "", encryptedUrl,
                            true,
                            "", "", "");
                    // The page opened is the prepaid call-register URL plus the same signed
                    // parameters, not the encrypted URL recorded above.
                    ViewUtils.openWebPage(getActivity(),
                            webConfig.getPrepago().getCallRegister().getUrl().concat(signedParams),
                            "MiClaroWeb",
                            "", false);
                } catch (Exception e) {e.printStackTrace(); }
            }
        }  else {
            showLoginDialog();
        }
    }

    /**
     * Clears the agenda flag first so handlePendingNavigation does not route here again. With more
     * than one mobile line the user picks a line. Otherwise the first mobile line becomes the
     * selected branch and the appointment section opens: two lines show the chooser, one goes
     * straight to the web section.
     */
    private void openAppointment() {
        ViewUtils.setAgendaPending(false);
        if (sessionManager.countMovilSucursales() > 1) {
            showFragment(
                    OtherManagementFragment2.newInstance(
                            "Agenda tu cita", OtherManagementFragment2.ManagementType.MOVIL,
                            "Elige a qu\u00e9 l\u00ednea deseas que se te notifique:", true),
                    OtherManagementFragment2.class.getSimpleName());
        } else {
            ViewUtils.setSelectedSucursal(sessionManager.getFirstMovilSucursal());
            openWebSection(WebviewActivity.Section.AGENDAMIENTO, "Agenda tu cita");
        }
    }

    /**
     * Shows the web-lite login prompt on the activity's fragment manager. An
     * IllegalStateException, which DialogFragment.show throws once the activity state is saved, is
     * swallowed, so the prompt is simply skipped.
     */
    private void showLoginDialog() {
        try {
            Bundle args = new Bundle();
            args.putBoolean("withCallbacks", false);
            args.putString("section", "");
            args.putString("message", this.getResources().getString(R.string.login_prompt_message));
            args.putString("loginType", LoginActivity.LoginType.LOGIN_WEB_LITE.getName());
            if (loginPromptDialog == null || !loginPromptDialog.isAdded()) {
                loginPromptDialog = LoginPromptDialog.newInstance();
                loginPromptDialog.setArguments(args);
                loginPromptDialog.setCancelable(false);
                loginPromptDialog.show(requireActivity().getSupportFragmentManager(), "slideshow");
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Builds a full-width, content-height confirmation from R.layout.dialog_logout. The
     * transparent window background lets the layout's own background show. Cancel only logs and
     * dismisses; accept logs, runs action, then dismisses.
     */
    private void showLogoutDialog(
            ExitAction action, Context context,
            String contentText, String successText,
            String cancelText) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_logout);

        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

        TextView contentMessage = dialog.findViewById(R.id.tvLogoutAppMessage);
        contentMessage.setText(contentText);

        Button cancelButton = dialog.findViewById(R.id.btnLogoutCancel);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onSafeClick(View view) {
                analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("cerrar_sesion_click")
                        .setElement("cancelar").build());
                dialog.dismiss();
            }
        });

        Button okButton = dialog.findViewById(R.id.btnLogoutAccept);
        okButton.setText(successText);
        okButton.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onSafeClick(View view) {
                analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("cerrar_sesion_click")
                        .setElement("cerrar sesion").build());
                // action runs before dismiss, so the logout steps start while the dialog is still
                // attached.
                action.execute();
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Builds the list from ViewUtils.buildMainMenu for the user field and routes each item click
     * by its action type. It relies on handlePendingNavigation having already set user.
     */
    private void setupMenu() {
        if (binding==null) return;

        MenuMas menuMas = ViewUtils.buildMainMenu(user, analytics);
        SectionItemAdapter menuPlatosAdapter = new SectionItemAdapter();

        binding.rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuPlatosAdapter.setItems(menuMas.getItems());
        menuPlatosAdapter.setContext(getActivity());
        // The adapter gets a freshly refreshed user from sessionManager rather than the user field
        // used to build the items. sessionManager also serves as the adapter's action handler.
        menuPlatosAdapter.setUser(sessionManager.refreshUser());
        menuPlatosAdapter.setActionHandler(sessionManager);

        menuPlatosAdapter.setItemClickListener(item -> {
            analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("menu_lateral_click")
                    .setElement(item.getTitle()).build());
            switch (ViewUtils.ActionType.fromValue(item.getAction().getTipo())) {
                case JWT:
                    // JWT items set the global DefaultValues.version to "2" before requesting the
                    // section; nothing here sets it back.
                    DefaultValues.version = "2";
                    openWebSection(WebviewActivity.Section.fromName(item.getAction().getValor()), item.getTitle());
                    break;
                case SECTION:
                    // Section.fromName maps unknown or null values to NO_SECTION, which has no
                    // case here, so such items do nothing.
                    switch (Section.fromName(item.getAction().getValor())) {
                        case AJUSTES:
                            showFragment(SettingsFragment.newInstance(), SettingsFragment.class.getSimpleName());
                            break;
                        case PERFIL:
                            showFragment(ProfileFragment.newInstance(), ProfileFragment.class.getSimpleName());
                            break;
                        case CLARO_CLUB:
                            showFragment(HelpFragment.newInstance(), HelpFragment.class.getSimpleName());
                            break;
                        case CENTRO_AYUDA:
                            showFragment(HelpCenterFragment.newInstance(), HelpCenterFragment.class.getSimpleName());
                            break;
                        case GESTION_ESTADO_SERVICIOS:
                            showFragment(OtherManagementFragment.newInstance(item.getTitle()), OtherManagementFragment.class.getSimpleName());
                            break;
                        case AGENDAMIENTO:
                            // Same routing as openAppointment, but it uses the item title and
                            // leaves the agenda flag untouched.
                            if (sessionManager.countMovilSucursales() > 1) {
                                showFragment(
                                        OtherManagementFragment2.newInstance(
                                                item.getTitle(),
                                                OtherManagementFragment2.ManagementType.MOVIL,
                                                "Elige a qu\u00e9 l\u00ednea deseas que se te notifique:", true),
                                        OtherManagementFragment2.class.getSimpleName());
                            } else {
                                ViewUtils.selectedSucursal = sessionManager.getFirstMovilSucursal();
                                openWebSection(WebviewActivity.Section.AGENDAMIENTO, item.getTitle());
                            }
                            break;
                        case MIS_OPERACIONES:
                            // Operations always open for the first mobile line, with no chooser.
                            ViewUtils.selectedSucursal = sessionManager.getFirstMovilSucursal();
                            openWebSection(WebviewActivity.Section.OPERACIONES, item.getTitle());
                            break;
                    }
                    break;
                case WEB:
                    ViewUtils.openBrowser(item.getAction().getValor(), getActivity());
                    break;
                case APP:
                    // The action value must be LinkApp JSON. Gson throws on malformed JSON, and
                    // that exception is not caught in this click handler.
                    LinkApp link_app = new com.google.gson.Gson()
                            .fromJson(item.getAction().getValor(),LinkApp.class);
                    ViewUtils.openInStore(getActivity(),
                            link_app.getAndroid_bundle_id(),
                            link_app.getUrl_play_store(), link_app.getUrl_app_gallery());
                    break;
                case MICLARO_WEB:
                    // The action value becomes the block name appended at the end of the signed
                    // parameters.
                    launchMiClaroWeb(item.getAction().getValor());
                    break;
                default: break;
            }
        });
        binding.rvMenu.setAdapter(menuPlatosAdapter);

    }

    /**
     * Reads the chatbot card JSON from remote config. With no value, the card keeps its layout
     * visibility. The card is shown only when both buttons are configured and the card is not
     * hidden.
     */
    private void setupChatbotCard() {
        if (binding==null) return;

        String remoteChatbotConfig = analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROCHATBOTCARD);
        if (ViewUtils.hasValue(remoteChatbotConfig)) {
            ChatbotCard chatbotCard = new com.google.gson.Gson()
                    .fromJson(analytics.getString(FirebaseManager.RemoteConfigKey.MICLAROCHATBOTCARD), ChatbotCard.class);
            if (chatbotCard != null && (chatbotCard.getWhatsappButton() != null && chatbotCard.getWebviewButton() !=null)) {
                if (!chatbotCard.isHidden()) {
                    binding.layoutChatbot.setVisibility(View.VISIBLE);
                    GlideUtils.getRequestManager(this).load(chatbotCard.getIcon_image()).into(binding.ivChatbotIcon);
                    binding.tvChatbotSubtitle.setText(chatbotCard.getSubtitle());
                    // Without languages only the list is hidden; the card itself stays visible.
                    if (chatbotCard.getLanguages() !=null && !chatbotCard.getLanguages().isEmpty()) {
                        ChatbotAdapter adapter = new ChatbotAdapter();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        binding.rvChatbotLanguages.setLayoutManager(linearLayoutManager);
                        binding.rvChatbotLanguages.setHasFixedSize(true);
                        adapter.setItems(chatbotCard.getLanguages());
                        adapter.setActivity(getActivity());
                        binding.rvChatbotLanguages.setAdapter(adapter);
                    } else {
                        binding.rvChatbotLanguages.setVisibility(View.GONE);
                    }
                    // The single chat button opens the WhatsApp URL in the browser when WhatsApp
                    // is enabled. Otherwise it opens the webview URL, with
                    // ViewUtils.getChatbotParams appended, through an ACTION_VIEW intent.
                    if (chatbotCard.isWhatsappEnabled()) {
                        binding.btnChatbot.setText(chatbotCard.getWhatsappButton().getTitle());
                        binding.btnChatbot.setOnClickListener(v -> {
                            analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("menu_lateral_click")
                                    .setElement("chatear").build());
                            ViewUtils.openBrowser(chatbotCard.getWhatsappButton().getUrl(), activity);
                        });
                    } else {
                        binding.btnChatbot.setText(chatbotCard.getWebviewButton().getTitle());
                        binding.btnChatbot.setOnClickListener(v -> {
                            analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("menu_lateral_click")
                                    .setElement("chatear").build());
                            String url = chatbotCard.getWebviewButton().getUrl().concat(ViewUtils.getChatbotParams());
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        });
                    }
                } else {
                    binding.layoutChatbot.setVisibility(View.GONE);
                }
            } else {
                binding.layoutChatbot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the navigation counter and restarts the task. In full mode it also clears the
     * selection and goes to the splash screen; any other mode goes to the login screen. The
     * clear-task flags leave no older screen to return to.
     */
    @Override
    public void onReloadComplete() {
        if (getActivity()!= null) {
            ViewUtils.navigationCounter = 0;
            if (loginMode== ViewUtils.MODE_FULL) {
                homePresenter.clearSelection();
                Intent i = new Intent(getActivity(), SplashScreenActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }
    }

    /**
     * Hides the loading started by openWebSection and shows a long snackbar with centred text. It
     * needs an attached activity for the content view.
     */
    @Override
    public void showTokenError() {
        activityCallbacks.hideLoading();
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                "Por favor, vuelve a intentarlo en unos minutos", Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    /**
     * The section key is written twice, so the section's name replaces the earlier empty value.
     * The login type follows isSessionFull: full JWT or lite JWT. This prompt uses the child
     * fragment manager, unlike showLoginDialog.
     */
    public void showJwtDialog(String message, String transactionNegocio,
                              String titleMicrofront, WebviewActivity.Section section, boolean isSessionFull) {
        try {
            Bundle args = new Bundle();
            args.putBoolean("withCallbacks", false);
            args.putString("section", "");
            args.putString("message", message);
            args.putBoolean("isSessionFull", isSessionFull);
            args.putString("transaccionNegocio", transactionNegocio);
            args.putString("titleMicrofront", titleMicrofront);
            args.putString("section", section.getName());
            args.putString("loginType", isSessionFull ? LoginActivity.LoginType.LOGIN_JWT_FULL.getName() : LoginActivity.LoginType.LOGIN_JWT_LITE.getName());
            if (loginPromptDialog == null || !loginPromptDialog.isAdded()) {
                loginPromptDialog = LoginPromptDialog.newInstance();
                loginPromptDialog.setArguments(args);
                loginPromptDialog.setCancelable(false);
                loginPromptDialog.show(getChildFragmentManager(), "slideshow");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Token success path: hides the loading indicator, then opens the secure webview with the
     * token's section URL and its JWT.
     */
    @Override
    public void openWebview(JsonWebToken jwtToken, String microfrontType, String title, WebviewActivity.Section section) {
        activityCallbacks.hideLoading();
        ViewUtils.openSecureWebview(getActivity(),
                jwtToken.getUrlSeccion(),
                section.getName(),
                title,
                jwtToken.getJwtToken(),
                true);
    }

    /**
     * A tap captures loginMode, which onReloadComplete and onRetryComplete read later, picks the
     * full or lite message, and asks for confirmation before running the steps below.
     */
    public void setupLogout() {
        if (binding==null) return;

        binding.btnLogout.setOnClickListener(v -> {
            analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("menu_lateral_click")
                    .setElement("cerrar sesion").build());
            loginMode = ViewUtils.getLoginMode(this.requireContext());
            logoutMessage = (loginMode == ViewUtils.MODE_FULL)
                    ? getContext().getResources().getString(R.string.logout_full)
                    : getContext().getResources().getString(R.string.logout_lite);

            showLogoutDialog(() -> {
                // Only the call to revokeFcmToken runs on the io scheduler. That method starts its
                // own io subscription for the deletion, so the steps below do not wait for it.
                Completable
                        .fromAction(this::revokeFcmToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
                // Reports the logout with the document as type-number; for example, type 1 and
                // number 12345678 give "1-12345678". It reads this.user, which
                // handlePendingNavigation set.
                detailPresenter.submitForm(this.user.getEmail(), "Operaci\u00f3n Exitosa",
                        "SUCCESS", this.user.getTipoDocumento() + "-"
                                + this.user.getNumDocumento(), "*");
                // Clears the notifications tracked by NotificationHelper, then every notification
                // this app has posted, through NotificationManager.
                NotificationHelper.clearAll(this.getContext());
                ((NotificationManager) this.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancelAll();
                // The inbox and the session are cleared before detailPresenter.reloadData and
                // onStart are called.
                notificationsPresenter.resetInbox();
                sessionCleaner.clearSession();
                detailPresenter.reloadData();
                detailPresenter.onStart();
            }, getContext(), logoutMessage, "Cerrar sesi\u00f3n", "Cancelar");
        });
    }

    /**
     * Deletes the Firebase instance ID on the io scheduler because deleteInstanceId blocks. An
     * IOException is only printed. A placeholder Object is returned because RxJava 2 fromCallable
     * must not emit null.
     */
    @SuppressLint("CheckResult")
    void revokeFcmToken() {
        Observable
                .fromCallable(() -> {
                    try {
                        FirebaseInstanceId.getInstance().deleteInstanceId();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return new Object();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Replaces the R.id.fragment container in the parent fragment manager and adds the change to
     * the back stack under stackTag, so Back returns here. A null fragment is ignored. Any
     * exception, such as a commit after the state is saved, is swallowed.
     */
    public void showFragment(Fragment fragment, String stackTag) {
        if (fragment==null) return;
        try {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, fragment);
            transaction.addToBackStack(stackTag);
            transaction.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Hides the loading indicator and asks for a JWT login with the given transaction and title.
     * Full or lite is chosen from the refreshed user's session.
     */
    @Override
    public void onAlternateTokenResponse(String transaccionNegocio, String titleMicrofront, WebviewActivity.Section section) {
        activityCallbacks.hideLoading();
        showJwtDialog(this.getResources().getString(R.string.jwt_prompt_message),
                transaccionNegocio, titleMicrofront, section, sessionManager.refreshUser().isSesionFull());
    }

    /**
     * For a full session, registers this fragment with sessionManager, shows loading, and requests
     * a webview token using the SSO token and the branches ViewUtils picks for this section.
     * openWebview, showTokenError and onAlternateTokenResponse each hide that loading. A lite
     * session gets the JWT prompt with an empty transaction and title instead.
     */
    public void openWebSection(WebviewActivity.Section section, String title) {
        if (sessionManager.refreshUser().isSesionFull()) {
            sessionManager.setWebviewView(menuFragment);
            String sectionName = section.getName();
            List<Sucursal> sucursales = ViewUtils.getSucursalesBySection(sessionManager.refreshUser(), sectionName);
            activityCallbacks.showLoading();
            sessionManager.requestWebviewToken(sessionManager.getSsoToken(), sectionName, title, section, sucursales);
        } else {
            showJwtDialog(this.getResources().getString(R.string.jwt_prompt_message_mix),
                    "", "", section,sessionManager.refreshUser().isSesionFull());
        }
    }

    /**
     * Order matters here. activityCallbacks, activity, menuFragment and webConfig are set before
     * handlePendingNavigation, and that method sets user before setupMenu and setupLogout read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MenuBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        analytics.logScreenView("mas");
        activityCallbacks = (ActivityCallbacks) getActivity();
        detailPresenter.setView(this);

        progressDialog = new ProgressDialog(getContext());

        activity = getActivity();

        menuFragment = this;

        // webConfig is parsed only when ViewUtils finds configuration for the current user's
        // segment.
        if (ViewUtils.hasValue(ViewUtils.getSegmentConfig(homePresenter.getCurrentUser().getSegmentoCliente(), analytics)))
            webConfig = ViewUtils.parseClaroWebOsiptel(homePresenter.getCurrentUser().getSegmentoCliente(), analytics);

        handlePendingNavigation();
        setupChatbotCard();
        setupMenu();
        setupLogout();

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding=null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Same reset as onReloadComplete but with no navigation: only the counter is reset and, in
     * full mode, the selection is cleared.
     */
    @Override
    public void onRetryComplete() {
        if (getActivity()!=null) {
            ViewUtils.navigationCounter=0;
            if (loginMode==ViewUtils.MODE_FULL) homePresenter.clearSelection();
        }
    }

    /**
     * Injects through the app component first, then through an AppComponent2 built from it with an
     * ActivityHolder for the current activity and a new RepositoryBindings.
     */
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
     * Menu section keys taken from item action values. fromName matches case-insensitively:
     * "perfil" gives PERFIL, while null or an unknown value gives NO_SECTION.
     */
    public enum Section{
        NO_SECTION(""),
        PERFIL("Perfil"),
        AJUSTES("Ajustes"),
        CLARO_CLUB("Claroclub"),
        CENTRO_AYUDA("Ayuda"),
        GESTION_ESTADO_SERVICIOS("Gestion"),
        AGENDAMIENTO("Agendamiento"),
        MIS_OPERACIONES("Operaciones");

        private String name;

        Section(String name)
        {
            this.name = name;
        }

        public static Section fromName(String name) {
            for (Section type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return NO_SECTION;
        }

        public String getName()
        {
            return name;
        }
    }
}
