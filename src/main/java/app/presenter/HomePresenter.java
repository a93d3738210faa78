/*
 * Runs the home dashboard for a phone line. It registers the app user, loads prepaid or postpaid
 * line data, checks the chip's replacement-block state and fetches bill-alert summaries, then
 * requests a banner and eSIM data and pushes every result to one DashboardHost view. The
 * self-service path runs loadUserData → handleResponse → fetchConsulta, and then either
 * loadServiceData plus loadSim for prepaid lines, or fetchResumenAlerta → loadPostpago for
 * postpaid lines. The branch path runs fetchPrepago, fetchPostpagoDetail or fetchDetalle →
 * fetchPostpago (a chip query) → ResumenAlertaCallback → loadServiceData. Steps pass state through
 * the SessionStore and through static ViewUtils fields (selectedSucursal, selectedPrepago,
 * selectedPostpago, navType, customerId and several flags); setView must come before any load, and
 * cancelAll disposes the pending line loads.
 */
package app.presenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.BannerPreferences;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.LineasContratadas;
import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.RecibosVencidos;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.cambioplan.BannerContador;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.esim.DatoseSIM;
import com.quadevio.domain.bean.responseCancelarSolicitud.ResponseCancelarSolicitud;

import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.presentation.SucursalLoader;
import app.presentation.ChipConsultaLoader;
import app.presentation.CompletableQueryUseCase;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.LoadTask;
import app.presentation.MapQuery;
import app.presentation.MapRequest;
import app.presentation.NavigationPresenter;
import app.presentation.NoArgQueryUseCase;
import app.presentation.PullNavQuery;
import app.presentation.PullNavRequest;
import app.presentation.ServiceQuery;
import app.presentation.StringQueryTask;
import app.presentation.StringQueryUseCase;
import app.presentation.BranchTask;
import app.presentation.TripleQueryPresenter;

import app.contract.AlertSummaryTask;
import app.contract.ChipQueryTask;
import app.contract.CompletionTask;
import app.contract.PostPagoTask;
import app.contract.PrepagoTask;
import app.contract.SessionStore;
import app.contract.UserLookupTask;
import app.contract.UserRegisterTask;

import model.ServiceError;

import view.BalanceFragment;
import view.DashboardHost;
import view.ServiceDetailView;

import app.interactor.SucursalInteractor;
import app.usecase.SimUseCase;
import observer.ErrorCallback;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps one DashboardHost at a time; every callback reports to whichever view is current when the
 * reply arrives. The card and detail views are needed only by the fixed-service detail path in
 * DetalleCallback and ResumenAlertaCallback.
 */
public class HomePresenter {

    /**
     * setWelcomeText styles characters 0–5 ("Hola,") and 6 to the end (the name), so those span
     * offsets assume exactly this six-character prefix.
     */
    private String greeting = "Hola, ";
    private Context context;
    private DashboardHost view;
    private ServiceDetailView detailView;
    private BalanceFragment cardView;
    /**
     * Despite the field name, fetchPostpago uses it to run the chip query for lines picked from
     * the branch list.
     */
    private StringQueryTask chipUseCase;
    private ServiceQuery billUseCase;
    private UserRegisterTask userService;
    private UserLookupTask msisdnService;
    private AlertSummaryTask resumenService;
    private PostPagoTask postpagoService;
    private PrepagoTask prepagoService;
    private PullNavRequest postpagoUseCase;
    private PullNavQuery prepagoUseCase;
    /**
     * Snapshot of the session user taken in the constructor; several methods reassign it from the
     * session after they change the stored user, so it can lag behind the session between calls.
     */
    private Usuario user;
    private Prepago prepago;
    private PostPago postpago;
    private ResumenAlertaRecibo.Detalle billDetail;
    private ChipConsulta.BloqueoReposicion replacementBlock;
    private SessionStore sessionManager;
    private ChipConsultaLoader consultaUseCase;
    private NavigationPresenter detalleUseCase;
    private NoArgQueryUseCase listUseCase;
    private CompletionTask lineService;
    private CompletableQueryUseCase contactUseCase;
    private SucursalInteractor bannerContadorService;
    private SimUseCase simUseCase;
    private TripleQueryPresenter recibosUseCase;
    private LoadTask auditUseCase;
    private BranchTask bannerMiClaroUseCase;
    /**
     * Also compared against the session branch's name in ResumenAlertaCallback to choose between
     * the postpaid view and the fixed-service detail cards.
     */
    private String postpaidType = "Postpago";
    private MapQuery cancelSolicitudUseCase;
    /**
     * Set by fetchDetalle; DetalleCallback reads its fixed charge and billing cycle, and
     * ResumenAlertaCallback reads its technology.
     */
    private Sucursal sucursal;
    private MapRequest contratoUseCase;
    private StringQueryUseCase lineasUseCase;

    /**
     * Reads the session user immediately, so the session must already hold a user whose
     * tipoCliente is non-null. Only the cached line matching that type is loaded into a field; the
     * other one stays null until a getter re-reads it.
     */
    public HomePresenter(Context context, UserRegisterTask userService, UserLookupTask msisdnService, PrepagoTask prepagoService, PostPagoTask postpagoService, SessionStore sessionManager, CompletionTask lineService, NoArgQueryUseCase listUseCase, NavigationPresenter detalleUseCase, PullNavRequest postpagoUseCase, ChipConsultaLoader consultaUseCase, StringQueryTask chipUseCase, ServiceQuery billUseCase, AlertSummaryTask resumenService, PullNavQuery prepagoUseCase, CompletableQueryUseCase contactUseCase, SucursalLoader bannerContadorService, BranchTask bannerMiClaroUseCase, SimUseCase simUseCase, TripleQueryPresenter recibosUseCase, MapQuery cancelSolicitudUseCase, LoadTask auditUseCase, MapRequest contratoUseCase, StringQueryUseCase lineasUseCase) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.userService = userService;
        this.msisdnService = msisdnService;
        this.listUseCase = listUseCase;
        this.lineService = lineService;
        this.prepagoService = prepagoService;
        this.postpagoService = postpagoService;
        this.postpagoUseCase = postpagoUseCase;
        this.consultaUseCase = consultaUseCase;
        this.chipUseCase = chipUseCase;
        this.billUseCase = billUseCase;
        this.resumenService = resumenService;


        user = sessionManager.getUser();

        // Any type other than "prepago" (compared without case), for example "masivo", takes the
        // postpaid branch.
        if (user.getTipoCliente().equalsIgnoreCase("prepago")) {
            prepago = sessionManager.getPrepago();
        } else {
            postpago = sessionManager.getPostPagoValue();
        }

        billDetail = sessionManager.getAlertDetail();
        replacementBlock = sessionManager.getReplacementBlock();


        this.prepagoUseCase = prepagoUseCase;
        this.detalleUseCase = detalleUseCase;
        this.contactUseCase = contactUseCase;
        this.bannerContadorService = bannerContadorService;
        this.bannerMiClaroUseCase = bannerMiClaroUseCase;
        this.simUseCase = simUseCase;
        this.recibosUseCase = recibosUseCase;
        this.cancelSolicitudUseCase = cancelSolicitudUseCase;
        this.auditUseCase = auditUseCase;
        this.contratoUseCase = contratoUseCase;
        this.lineasUseCase = lineasUseCase;
    }

    /**
     * Keeps the stored preferences object but empties its banner and card list and writes it back,
     * so a failed banner request does not leave the previous line's banner in place; when nothing
     * is stored it does nothing.
     */
    private void clearBannerPreferences() {

        BannerPreferences bannerPreferences = sessionManager.getBannerPreferences();

        if (bannerPreferences != null) {
            bannerPreferences.setBanner(null);
            bannerPreferences.setCardList(null);
            sessionManager.setBannerPreferences(bannerPreferences);
        }

    }

    /**
     * Chip query for the self-service path. Clearing the stored replacement block first means the
     * result reflects only this line, even when the query fails or never reports a block.
     */
    private void fetchConsulta(String number, String type, String code) {

        sessionManager.setReplacementBlock(null);

        try {

            consultaUseCase.queryChip(number, type, code, new ChipQueryTask.ChipQueryListener() {
                @Override
                public void onSuccess(ChipConsulta response) {

                    // Only code "0" moves the flow on; for any other code this listener changes
                    // neither the view nor the flags.
                    if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {

                        ViewUtils.chipFailed = false;

                        // A blocked line stores the block for getReplacementBlock, raises the
                        // global flag, and ends the flow here, so no banner, SIM or alert load
                        // follows.
                        if (response.getFlagBloqueoReposicion()) {

                            sessionManager.setReplacementBlock(response.getBloqueoReposicion());
                            ViewUtils.replacementBlocked = true;
                            view.hideLoading();
                            view.showHomeError(false);
                        } else {

                            ViewUtils.replacementBlocked = false;

                            // type is the normalized value passed by handleResponse, either
                            // "prepago" or "postpago".
                            if (type.equalsIgnoreCase("prepago")) {


                                view.hideLoading();
                                // The navigation value comes from ViewUtils.navType, which the
                                // loadUserData listener sets to "PULL" or "NAV" just before
                                // handleResponse runs; the service state is always "EN" and the
                                // full flag is false.
                                loadServiceData(ViewUtils.selectedSucursal, "prepago", ViewUtils.navType, "EN", "prepago", "prepago", false, "");
                                loadSim("prepago");
                                view.showHomeError(false);
                            } else {
                                // The postpaid banner is not requested here; it is loaded by
                                // loadPostpago once the alert summary succeeds.
                                fetchResumenAlerta(user.getTelefono());

                                // Reads the postpaid value that handleResponse stored moments
                                // earlier; an emergency state gets its own screen, and otherwise
                                // loading stays visible until the alert summary answers.
                                if (sessionManager.getPostPagoValue().isStateEmergency()) {
                                    view.showPostpagoEmergency(sessionManager.getPostPagoValue());
                                } else {
                                    view.showLoading();
                                }

                            }
                        }
                    }
                }

                @Override
                public void onError(ServiceError serviceError) {
                    if (view != null) {
                        // The global chipFailed flag records the failed query; the home screen is
                        // switched to its error state.
                        ViewUtils.chipFailed = true;
                        view.showHomeError(true);
                    }

                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while starting the query land here; the loading indicator is
            // hidden and no error is shown.
            if (view != null) {
                view.hideLoading();
            }

        }

    }

    /**
     * error is the numeric audit code parsed in loadUserData. Codes 5, 6 and 4 each get their own
     * view callback, 0 stores the line and goes on to the chip query, and any other code shows a
     * service error. For example, a prepaid reply with code "0" and a locked tariff ends in
     * fetchConsulta(phone, "prepago", "true").
     */
    private void handleResponse(int error, String type, Object data) {
        if (error == 5) {
            view.onResponseCodeFive();
        } else if (error == 6) {
            view.onResponseCodeSix();
        } else if (error == 4) {
            view.onResponseCodeFour();
        } else if (error == 0) {

            String accountCode = "";

            if (type.equalsIgnoreCase("prepago")) {
                Prepago prepago = (Prepago) data;
                sessionManager.setPrepago(prepago);

                // When the club block exists and its isFlagError is true, its points are stored as
                // the session's auth token, turned into text by string concatenation.
                if ((prepago.getClaroclub() != null && prepago.getClaroclub().isFlagError())) {
                    sessionManager.setAuthToken(prepago.getClaroclub().getPuntos() + "");
                }

                accountCode = prepago.getDetalleTarifaLinea().getLocked() ? "true" : "false";
            } else {
                PostPago postpago = (PostPago) data;


                // The postpaid plan's document number and document code are copied into the
                // session user and saved back before the line itself is stored.
                Usuario usuario = sessionManager.getUser();
                usuario.setPostpagoNumeroDocumento(postpago.getDetallePlanPostpago().getDocumento().getNumero());
                usuario.setPostpagoTipoDocumento(postpago.getDetallePlanPostpago().getDocumento().getCodigo());
                sessionManager.setUser(usuario);

                sessionManager.setPostPago(postpago);

                if ((postpago.getClaroclub() != null && postpago.getClaroclub().isFlagError())) {
                    sessionManager.setAuthToken(postpago.getClaroclub().getPuntos() + "");
                }
                // For postpaid lines the block code sent to the chip query is the service state's
                // codBloqueo instead of the "true"/"false" text used for prepaid.
                accountCode = postpago.getEstadoServicio().getCodBloqueo();

            }

            // The phone comes from the user field, not from a fresh session read.
            fetchConsulta(user.getTelefono(), type.equalsIgnoreCase("prepago") ? "prepago" : "postpago", accountCode);
        } else {
            // A null type yields an empty service name for the error view.
            String service = type != null ? type.equalsIgnoreCase("prepago") ? "prepago" : "postpago" : "";
            view.showServiceError(service);
        }
    }

    /**
     * Clears the stored alert detail first so an answer that does not match leaves none behind.
     */
    private void fetchResumenAlerta(String number) {
        sessionManager.setAlertDetail(null);

        resumenService.fetchAlertSummary(number, new AlertSummaryTask.AlertSummaryListener() {
            @Override
            public void onSuccess(ResumenAlertaRecibo response) {

                // A detail is stored only when the code is "0" and there is exactly one entry; two
                // or more entries store nothing.
                if (response.getAuditResponse().getCodigoRespuesta().equals("0") && response.getDetalle().size() == 1) {
                    sessionManager.setAlertDetail(response.getDetalle().get(0));
                }

                view.hideLoading();
                view.showHomeError(false);
                // The postpaid banner and SIM load only on this success path; on error the home is
                // shown without them.
                loadPostpago();
            }

            @Override
            public void onError(ServiceError serviceError) {

                if (view != null) {
                    view.hideLoading();
                    view.showHomeError(false);
                }

            }
        });
    }

    /**
     * Codes 0 and 4 merge the token, user id, isNew flag, market URL and code into the session
     * user and reload the line. Code 2 shows a message, code 3 shows an update dialog with true as
     * its last argument, and any other code shows a generic error.
     */
    private void handleUsuarioResponse(Usuario response) {
        switch (response.getCodigoRespuesta()) {
            case 0:
            case 4:
                Usuario usuario = sessionManager.getUser();
                usuario.setTokenId(response.getTokenId());
                usuario.setUserId(response.getUserId());
                usuario.setIsNew(response.getIsNew());
                usuario.setUrl_market(response.getUrl_market());
                usuario.setCodigoRespuesta(response.getCodigoRespuesta());
                sessionManager.setUser(usuario);
                user = sessionManager.getUser();

                // On a prepaid connection where both the phone and the client type are empty, the
                // MSISDN is looked up first and loadMsisdn then calls loadUserData; if only one of
                // them is empty, loadUserData runs and reports the data as unavailable.
                if (ViewUtils.getConnectionType(context) == ViewUtils.prepagoType) {
                    if (user.getTelefono().isEmpty() && user.getTipoCliente().isEmpty()) {
                        loadMsisdn("");
                    } else {
                        loadUserData(true);
                    }
                } else {
                    loadUserData(true);
                }

                // Code 4 additionally offers an update dialog with false as its last argument, but
                // only when the session's hasFeature accepts the attempt count.
                if (response.getCodigoRespuesta() == 4 ) {

                    if (sessionManager.hasFeature(response.getNumberAttempts())) {
                        view.showUpdateDialog(response.getMensajeTitulo(), response.getMensajeDetalle(), response.getUrl_market(), false);
                    }
                }
                break;
            case 2:
                view.showMessage("Nothing to show!");
                break;
            case 3:
                view.showUpdateDialog(response.getMensajeTitulo(), response.getMensajeDetalle(), response.getUrl_market(), true);
                break;
            default:
                view.showGenericError();
                break;

        }
    }

    /**
     * Used after refreshToken: code 0 and unknown codes do nothing, and no line data is reloaded.
     * Code 4 merges the same user fields as handleUsuarioResponse and may offer the dialog.
     */
    private void handleUsuarioAlert(Usuario response) {
        switch (response.getCodigoRespuesta()) {

            case 2:
                view.showMessage("Nothing to show!");
                break;
            case 3:
                view.showUpdateDialog(response.getMensajeTitulo(), response.getMensajeDetalle(), response.getUrl_market(), true);
                break;
            case 4:

                Usuario usuario = sessionManager.getUser();
                usuario.setTokenId(response.getTokenId());
                usuario.setUserId(response.getUserId());
                usuario.setIsNew(response.getIsNew());
                usuario.setUrl_market(response.getUrl_market());
                usuario.setCodigoRespuesta(response.getCodigoRespuesta());
                sessionManager.setUser(usuario);
                user = sessionManager.getUser();

                if (sessionManager.hasFeature(response.getNumberAttempts())) {
                    view.showUpdateDialog(response.getMensajeTitulo(), response.getMensajeDetalle(), response.getUrl_market(), false);
                }

                break;
        }
    }

    // Loads the banner for the cached postpaid line once its alert summary is in
    private void loadPostpago() {
        // Reads the postpaid line that the loadUserData listener put into
        // ViewUtils.selectedPostpago, and uses the stored navigation type as the banner's
        // navigation value.
        PostPago postpago = ViewUtils.selectedPostpago;
        String nfc = ViewUtils.navType;
        boolean isFullFlag;

        // In a full session the selected branch's flag takes precedence over the plan's flag;
        // without a selected branch, or outside a full session, the plan's flag is used.
        if (user.isSesionFull()) {
            Sucursal selected = ViewUtils.selectedSucursal;
            isFullFlag = selected != null ? selected.isFlagFullClaro() : postpago.getDetallePlanPostpago().isFlagFullClaro();
        } else {
            isFullFlag = postpago.getDetallePlanPostpago().isFlagFullClaro();
        }

        // The banner and SIM load only for service state "EN" with a valid client type; any other
        // line gets neither.
        if (postpago.getEstadoServicio() != null && postpago.getEstadoServicio().getEstado().equals("EN")
                && ViewUtils.isValidValue(postpago.getDetallePlanPostpago().getTipoCliente())) {
            loadServiceData(ViewUtils.selectedSucursal, postpaidType, nfc, postpago.getEstadoServicio().getEstado(),
                    postpago.getDetallePlanPostpago().getTipoCliente(), postpaidType, isFullFlag, "");
            loadSim("postpago");
        }
    }

    /**
     * Registers again with blank credentials. The client type is sent as the account code only
     * outside a full session; otherwise an empty string is sent.
     */
    public void refreshUser() {
        user = sessionManager.getUser();

        String accountCode = "";

        if (user != null && !user.isSesionFull()) {
            if (user.getTipoCliente() != null) {
                accountCode = user.getTipoCliente();
            }


        }

        userService.registerUser("", "", "android", ViewUtils.getAppVersion(context), accountCode, new UserRegisterTask.UserRegisterListener() {
            @Override
            public void onSuccess(Usuario response) {
                // The cache is cleared even when no view is attached, but the response is
                // processed only while a view is present.
                sessionManager.clearCache();
                if (view != null) {
                    view.onUserRefreshed();
                    handleUsuarioResponse(response);
                }

            }

            @Override
            public void onError(ServiceError serviceError) {
                if (view != null) {
                    view.showGenericError();
                }
            }
        });
    }


    //<editor-fold desc="Banner">
    public void loadServiceData(Sucursal sucursal, String serviceType, String param, String type, String t, String t2, boolean nfc, String msisdn) {

        // Shows loading, then takes one of two routes to the banner. A full session first fetches
        // the branch list (fetchSucursalDetails) to work out the full flag across all branches,
        // and ignores the nfc argument. Otherwise the banner is requested directly with the given
        // flag. In both routes the callback receives t2 as its client type and t as its state;
        // loadPostpago, for example, passes t = the plan's client type and t2 = "Postpago".
        view.showLoading();

        if (user.isSesionFull()) {
            fetchSucursalDetails(sucursal, serviceType, param, type, t, t2, false, msisdn);
        } else {
            bannerMiClaroUseCase.findBranch(new BannerMiClaroCallback(t2, t, getCurrentUser().isSesionFull() ? ViewUtils.customerId : ""), sucursal, serviceType, param, type, t, nfc, msisdn);
        }

    }

    /**
     * Carries the labels and customer id that are handed to showBanner along with the response.
     */
    private final class BannerMiClaroCallback extends ErrorIgnoringSubscriber<BannerMiClaro> {
        private String tipoCliente;
        private String estadoServicio;
        private String customerId;


        public BannerMiClaroCallback(String tipoCliente, String estado, String customerId) {

            this.tipoCliente = tipoCliente;
            this.estadoServicio = estado;
            this.customerId = customerId;
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed request wipes the stored banner so no stale one is shown, and stops the
            // loading indicator.
            clearBannerPreferences();
            view.hideLoading();
        }

        @Override
        public void onSuccess(BannerMiClaro response) {

            // Resets the presenter's cached line fields; the session and the ViewUtils selections
            // are left as they are.
            clearSelection();

            // A non-zero code wipes the stored banner instead of showing it; loading is hidden in
            // both cases.
            if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {

                view.showBanner(response, tipoCliente, estadoServicio, customerId);
            } else {
                clearBannerPreferences();
            }
            view.hideLoading();
        }
    }
    //</editor-fold>

    public void fetchRecibos(String tipoDocumento, String numeroDocumento, String id) {
        // A fresh callback is created for each call, so concurrent requests each report on their
        // own.
        recibosUseCase.load(new RecibosVencidosCallback(), tipoDocumento, numeroDocumento, id);
    }

    ////SIM
    private final class SimCallback extends ErrorIgnoringSubscriber<DatoseSIM> {

        /**
         * Errors are dropped, so the view keeps whatever SIM flag it last received.
         */
        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onSuccess(DatoseSIM response) {
            handleSim(response);
        }

        /**
         * Stores the eSIM ICCID as the session id and passes the card flag to the view.
         */
        public void handleSim(DatoseSIM response) {

            sessionManager.setSessionId(response.getResponseData().getIccid());
            view.setSimCardFlag(response.getResponseData().getFlagCard());
        }
    }

    //// DETALLE

    public Usuario fetchUser() {
        // Refreshes the cached user from the session and returns it.
        user = sessionManager.getUser();
        return user;
    }

    /**
     * sucursal must be non-null because its customer id is read here; it is kept for the detail
     * and bill-summary callbacks.
     */
    public void fetchDetalle(boolean refresh, String numeroDocumento, String tipoDocumento, Sucursal sucursal) {

        this.sucursal = sucursal;

        view.showLoading();

        detalleUseCase.load(new DetalleCallback(refresh), refresh, numeroDocumento, tipoDocumento, sucursal.getCustomerId(), sucursal);
    }

    /**
     * Despite the name, this runs the chip query for the selected line. charge true sends the flow
     * to the bill summary (postpaid), and false loads the banner and SIM straight away (prepaid).
     */
    public void fetchPostpago(String msisdn, String tipoCliente, String codigoBloqueo, boolean charge, String type2, boolean nfc, PostPago postPago) {

        chipUseCase.query(new ChipConsultaCallback(charge, type2, nfc, postPago), msisdn, tipoCliente, codigoBloqueo);

    }

    /**
     * Passes the contracted-lines result, or the failure, directly to the view.
     */
    private final class LineasContratadasCallback extends ErrorIgnoringSubscriber<LineasContratadas> {
        @Override
        public void onSuccess(LineasContratadas response) {
            view.showLineasContratadas(response);
        }

        @Override
        public void onError(Throwable e) {
            view.showLineasContratadasError();
        }
    }

    public void fetchLineas(String tipoDocumento, String nroDocumento, String numero) {
        lineasUseCase.subscribe(new LineasContratadasCallback(), tipoDocumento, nroDocumento, numero);
    }

    /**
     * Holds the context of one chip query: the charge flag picks the route, type is the
     * "PULL"/"NAV" navigation value, nfc is the full flag, and postpago is the line reused after
     * the bill summary.
     */
    private final class ChipConsultaCallback extends ErrorIgnoringSubscriber<ChipConsulta> {

        boolean charge, nfc;
        String type;
        PostPago postpago;


        public ChipConsultaCallback(boolean charge, String type, Boolean nfc, PostPago postPago) {
            this.charge = charge;
            this.type = type;
            this.nfc = nfc;
            this.postpago = postPago;
        }

        @Override
        public void onError(Throwable throwable) {
            view.showLineError(true);
        }

        @Override
        public void onSuccess(ChipConsulta response) {
            handleConsulta(response);
        }

        public void handleConsulta(ChipConsulta response) {

            // Only code "0" is handled further; any other code shows the line error.
            if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {

                ViewUtils.chipFailed = false;

                // A blocked line stores the block and raises the global flag, then shows the line
                // without an error and without a banner.
                if (response.getFlagBloqueoReposicion()) {
                    sessionManager.setReplacementBlock(response.getBloqueoReposicion());

                    ViewUtils.replacementBlocked = true;

                    view.showLineError(false);
                } else {

                    ViewUtils.replacementBlocked = false;

                    // Postpaid: the bill summary is requested with the session user's document
                    // data; the customer id is then copied from the selected branch when there is
                    // one.
                    if (charge) {
                        billUseCase.subscribe(new ResumenAlertaCallback(postpago, type, nfc), sessionManager.getUser().getTipoDocumento(), sessionManager.getUser().getNumDocumento(), "");
                        if (ViewUtils.selectedSucursal != null) {
                            ViewUtils.customerId = ViewUtils.selectedSucursal.getCustomerId();
                        }

                    } else {
                        // Prepaid: the line view is shown at once and the banner is requested with
                        // the navigation value, state "EN" and the stored full flag.
                        view.showLineError(false);
                        view.showPostpagoView(false);
                        view.onLineLoaded();

                        if (ViewUtils.selectedSucursal != null) {
                            ViewUtils.customerId = ViewUtils.selectedSucursal.getCustomerId();
                        }

                        loadServiceData(ViewUtils.selectedSucursal, "prepago", type, "EN", "prepago", "prepago", nfc, "");
                        loadSim("prepago");
                    }
                }

            } else {
                // Any non-zero code is reported as a line error.
                view.showLineError(true);
            }
        }
    }

    /**
     * Both outcomes of a cancellation request are passed straight to the view.
     */
    private final class CancelarCallback extends ErrorIgnoringSubscriber<ResponseCancelarSolicitud> {
        @Override
        public void onSuccess(ResponseCancelarSolicitud response) {
            handleCancel(response);
        }

        public void handleCancel(ResponseCancelarSolicitud response) {
            view.onRequestSuccess();
        }

        @Override
        public void onError(Throwable e) {
            view.onCancelSolicitudError();
        }
    }

    /**
     * refresh decides whether the follow-up chip query is labelled "PULL" or "NAV".
     */
    private final class PrepagoCallback extends ErrorIgnoringSubscriber<Prepago> {
        private boolean refresh;

        public PrepagoCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(Prepago response) {
            handlePrepago(response);
        }

        @Override
        public void onError(Throwable throwable) {
            view.showDetailError(true);
            view.showLineError(true);
        }

        public void handlePrepago(Prepago response) {
            // The reply becomes the selected prepaid line before its code is checked, so a failed
            // reply is also kept there.
            ViewUtils.selectedPrepago = response;

            clearSelection();

            if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {


                String nfc = refresh ? "PULL" : "NAV";

                user = sessionManager.getUser();
                // Marking the session user as "prepago" steers loadSim and later type checks to
                // the prepaid branch.
                user.setTipoCliente("prepago");
                sessionManager.setUser(user);

                // Both cached lines are cleared before the new one is stored, so only the current
                // line type stays in the session.
                sessionManager.setPostPago(null);
                sessionManager.setPrepago(null);

                sessionManager.setPrepago(response);

                // ViewUtils.selectedSucursal must be set here. A locked tariff becomes the block
                // code "true" and an unlocked one "false", and charge false routes the chip query
                // to the prepaid branch.
                fetchPostpago(ViewUtils.selectedSucursal.getNumero(), "prepago", response.getDetalleTarifaLinea().getLocked() ? "true" : "false", false, nfc, false, null);
            } else {
                view.showDetailError(true);
                view.showLineError(true);
            }
        }
    }

    private final class PostPagoCallback extends ErrorIgnoringSubscriber<PostPago> {
        private boolean refresh;

        public PostPagoCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(PostPago response) {
            handlePostpago(response);

        }

        @Override
        public void onError(Throwable throwable) {
            view.showLineError(true);
        }

        public void handlePostpago(PostPago response) {
            clearSelection();

            if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // Unlike the prepaid callback, the reply becomes the selected postpaid line only
                // when its code is "0".
                ViewUtils.selectedPostpago = response;

                String nfc = refresh ? "PULL" : "NAV";

                boolean isFullFlag = false;

                // Same precedence as loadPostpago: in a full session the selected branch's flag
                // wins, otherwise the plan's flag is used.
                if (user.isSesionFull()) {
                    if (ViewUtils.selectedSucursal != null) {
                        isFullFlag = ViewUtils.selectedSucursal.isFlagFullClaro();
                    } else {
                        isFullFlag = response.getDetallePlanPostpago().isFlagFullClaro();
                    }
                } else {
                    isFullFlag = response.getDetallePlanPostpago().isFlagFullClaro();
                }


                user = sessionManager.getUser();
                // The session user's client type is taken from the plan, so later loadSim calls
                // classify this line by it.
                user.setTipoCliente(response.getDetallePlanPostpago().getTipoCliente());

                sessionManager.setUser(user);
                sessionManager.setPrepago(null);
                sessionManager.setPostPago(null);

                sessionManager.setPostPago(response);

                // charge true sends the chip query to the bill summary, and the response is passed
                // along so the banner can be loaded from it afterwards.
                fetchPostpago(ViewUtils.selectedSucursal.getNumero(), "postpago", response.getEstadoServicio().getCodBloqueo(), true, nfc, isFullFlag, response);
            } else {
                view.showDetailError(true);
                view.showLineError(true);
            }
        }
    }

    /**
     * Shows loading; the prepaid callback then continues with the chip query.
     */
    public void fetchPrepago(boolean refresh, String msisdn, String tipoCliente) {

        view.showLoading();

        prepagoUseCase.subscribe(new PrepagoCallback(refresh), refresh, msisdn, tipoCliente);
    }

    /**
     * Shows loading; the postpaid callback then continues with the chip query and bill summary.
     */
    public void fetchPostpagoDetail(boolean refresh, String msisdn, String tipoCliente) {

        view.showLoading();

        postpagoUseCase.subscribe(new PostPagoCallback(refresh), refresh, msisdn, tipoCliente);
    }


    /**
     * This and the other getters re-read the session each time and update the matching field
     * before returning it.
     */
    public ChipConsulta.BloqueoReposicion getReplacementBlock() {
        replacementBlock = sessionManager.getReplacementBlock();
        return replacementBlock;
    }

    public ResumenAlertaRecibo.Detalle getBillDetail() {
        billDetail = sessionManager.getAlertDetail();
        return billDetail;
    }


    public PostPago getPostpago() {
        postpago = sessionManager.getPostPagoValue();
        return postpago;
    }

    public Prepago getPrepago() {

        prepago = sessionManager.getPrepago();
        return prepago;
    }

    /**
     * Fills the branch picker; the same list use case also drives fetchSucursalDetails.
     */
    public void fetchList() {
        listUseCase.subscribe(new ListCallback());
    }

    /**
     * Arguments are passed through in the order loadServiceData received them;
     * SucursalListCallback stores them under its own field names.
     */
    public void fetchSucursalDetails(Sucursal sucursal, String number, String type, String type2, String t, String t2, boolean nfc, String id) {
        listUseCase.subscribe(new SucursalListCallback(sucursal, number, type, type2, t, t2, nfc, id));
    }

    public String getTipoCliente3() {
        return getCurrentUser().getTipoCliente();
    }

    /**
     * An empty list is reported through onError("") instead of an empty picker.
     */
    private final class ListCallback extends ErrorIgnoringSubscriber<List> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        public void handleList(List response) {

            if (!response.isEmpty()) {
                try {
                    // Exceptions thrown by the view while it shows the list are printed and
                    // otherwise ignored.
                    view.showSucursales(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                view.onError("");
            }
        }

        @Override
        public void onSuccess(List response) {
            handleList(response);
        }
    }

    /**
     * Field names differ from the arguments they hold. For loadServiceData(s, S, P, E, T, T2, …)
     * the fields become tipoCliente=S, address=P, param=E, type2=T and serviceType=T2, and the
     * banner request then passes (T2, T) to the callback and S, P, E, T to findBranch, the same
     * order as the direct route.
     */
    private final class SucursalListCallback extends ErrorIgnoringSubscriber<List> {
        private Sucursal sucursal;
        private boolean nfc;
        private String id;
        private String tipoCliente;
        private String address;
        private String param;
        private String type2;
        private String serviceType;

        public SucursalListCallback(Sucursal sucursal, String number, String type, String type2, String t, String t2, Boolean nfc, String id) {
            this.sucursal = sucursal;
            this.tipoCliente = number;
            this.address = type;
            this.param = type2;
            this.type2 = t;
            this.serviceType = t2;
            this.nfc = nfc;
            this.id = id;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.hideLoading();
        }

        public void handleSucursalList(List response) {

            // An empty branch list only hides loading, and no banner is requested.
            if (!response.isEmpty()) {
                boolean isFlyFullClaro = false;
                try {
                    // The loop stops at the first branch whose full flag is set. For branches
                    // whose flags are false, true, false, it ends at the second one with true; if
                    // none is set the flag stays false.
                    for (int i = 0; i < response.size(); i++) {
                        if (((Sucursal) response.get(i)).isFlagFullClaro()) {
                            isFlyFullClaro = ((Sucursal) response.get(i)).isFlagFullClaro();
                            break;
                        }
                    }

                    Log.e("flagFullClaroGeneral", "" + isFlyFullClaro);

                    // The computed flag replaces the caller's flag, and the customer id is passed
                    // only when the freshly read session user is a full session.
                    bannerMiClaroUseCase.findBranch(new BannerMiClaroCallback(serviceType, type2, getCurrentUser().isSesionFull() ? ViewUtils.customerId : ""), sucursal, tipoCliente, address, param, type2, isFlyFullClaro, id);


                } catch (Exception e) {
                    // Any exception here, including a list item that is not a Sucursal, is printed
                    // and no banner is requested.
                    e.printStackTrace();
                }
            } else {
                view.hideLoading();
            }
        }

        @Override
        public void onSuccess(List response) {
            handleSucursalList(response);
        }
    }

    /**
     * Both setters write straight to the session; the presenter fields pick up the new value on
     * the next getter call.
     */
    public void setReplacementBlock(ChipConsulta.BloqueoReposicion replacementBlock) {
        getSession().setReplacementBlock(replacementBlock);
    }

    public void setBillDetail(ResumenAlertaRecibo.Detalle billDetail) {
        getSession().setAlertDetail(billDetail);
    }

    /**
     * The card and detail views must both be set before fetchDetalle for the plan items to be
     * edited and the bill summary requested.
     */
    public void setCardView(BalanceFragment cardView) {
        this.cardView = cardView;
    }

    public void setDetailView(ServiceDetailView detailView) {
        this.detailView = detailView;
    }

    public void setPostpago(PostPago postpago) {
        sessionManager.setPostPago(postpago);
    }

    public void setPrepago(Prepago prepago) {
        sessionManager.setPrepago(prepago);
    }

    public void setWelcomeText(TextView name) {
        // A full session greets with the first space-separated word of the email, any other
        // session with the first word of the phone; for example, a phone of "987 654 321" gives
        // "987".
        String message = getCurrentUser().isSesionFull() ? sessionManager.getEmail().split(" ")[0] : sessionManager.getPhone().split(" ")[0];


        SpannableString spannableString = new SpannableString(greeting + message);

        StyleSpan fontStyle = new StyleSpan(ViewUtils.textStyles[1].getTypefaceStyle());
        StyleSpan fontStyle2 = new StyleSpan(ViewUtils.textStyles[4].getTypefaceStyle());

        // For "Hola, 987" (length 9), style 1 covers indices 0–5 ("Hola,"), the space at index 5
        // stays plain, and style 4 covers indices 6–9 ("987").
        spannableString.setSpan(fontStyle, 0, 5, 0);
        spannableString.setSpan(fontStyle2, 6, spannableString.length(), 0);

        name.setText(spannableString);
    }


    /**
     * Reads the user from the session as it is now (the presenter outlives log-in and log-out).
     */
    public Usuario getCurrentUser() {
        return user = this.sessionManager.getUser();
    }

    public SessionStore getSession() {
        return this.sessionManager;
    }

    /**
     * Clears only the presenter's own fields; the session values and the ViewUtils selections are
     * kept.
     */
    public void clearSelection() {

        prepago = null;
        postpago = null;
        billDetail = null;
        replacementBlock = null;
    }

    /**
     * refresh only chooses the "PULL" or "NAV" label used for the banner request.
     */
    private final class DetalleCallback extends ErrorIgnoringSubscriber<ObtenerDetalle> {

        boolean refresh;

        public DetalleCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            view.showDetailError(true);
        }

        public void handleDetalle(ObtenerDetalle response) {

            // Only code "0" updates the session; any other code shows the detail error.
            if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                ViewUtils.saveDetalle(response);

                String nfc = refresh ? "PULL" : "NAV";
                user = sessionManager.getUser();
                // Fixed-service details always mark the session user as "masivo", which loadSim
                // later uses.
                user.setTipoCliente("masivo");
                sessionManager.setUser(user);

                boolean isFullFlag = false;

                // The full flag stays false outside a full session, or when no branch is selected.
                if (user.isSesionFull()) {
                    if (ViewUtils.selectedSucursal != null) {
                        isFullFlag = ViewUtils.selectedSucursal.isFlagFullClaro();
                    }
                }

                view.showDetailError(false);

                // An emergency state skips the plan edits and the bill summary; the banner may
                // still load below.
                if (response.isStateEmergency()) {
                    view.showDetalleEmergency(response);
                } else {

                    if (cardView != null && detailView != null) {

                        // The last two plan items are overwritten, so the plan needs at least two.
                        // With 5 items, index 3 gets "S/ " plus the fixed charge (e.g. "S/ 59.90")
                        // and index 4 gets the billing cycle plus " de cada mes".
                        int end = response.getDetallePlan().get(0).getItems().size();

                        response.getDetallePlan().get(0).getItems().get(end - 2).setValor("S/ " + sucursal.getCargoFijo());
                        response.getDetallePlan().get(0).getItems().get(end - 1).setValor(sucursal.getCicloFacturacion() + " de cada mes");

                        // This constructor leaves the postpaid line null, so ResumenAlertaCallback
                        // shows the detail cards instead of loading a postpaid banner.
                        billUseCase.subscribe(new ResumenAlertaCallback(response), sessionManager.getUser().getTipoDocumento(),
                                sessionManager.getUser().getNumDocumento(), "");
                    }
                }

                if (ViewUtils.selectedSucursal != null) {
                    ViewUtils.customerId = ViewUtils.selectedSucursal.getCustomerId();
                }

                // fetchDetalle's loading ends with the detail; loadServiceData shows it again for the banner it loads.
                view.hideLoading();
                // The "Fijo" banner is requested only when the service state is present and equals
                // "EN".
                if (response.getEstadoServicio() != null) {
                    if (response.getEstadoServicio().getEstado().equals("EN")) {
                        loadServiceData(ViewUtils.selectedSucursal, "Fijo", nfc,
                                response.getEstadoServicio().getEstado(), "Fijo", "Fijo", isFullFlag,
                                "");
                    }
                }
            } else {
                view.showDetailError(true);
            }
        }

        @Override
        public void onSuccess(ObtenerDetalle response) {
            handleDetalle(response);
        }
    }

    private final class RecibosVencidosCallback extends ErrorIgnoringSubscriber<RecibosVencidos> {

        /**
         * Errors are dropped, and the count shown earlier stays on screen.
         */
        @Override
        public void onError(Throwable e) {
        }

        public void handleRecibosVencidos(RecibosVencidos response) {
            // On code "0" the overdue count is shown and also cached in
            // ViewUtils.overdueReceiptCount.
            if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                Log.e("recibosVencidos", "Exito");
                view.showRecibosVencidos(response.getCantidadRecibosVencidos());
                ViewUtils.overdueReceiptCount = response.getCantidadRecibosVencidos();
            }
        }

        @Override
        public void onSuccess(RecibosVencidos response) {
            handleRecibosVencidos(response);
        }
    }

    /**
     * One class serves two routes: the single-argument constructor (fixed detail) leaves postpago
     * null, and the three-argument constructor (postpaid) leaves detalle null. The session
     * branch's name then decides which view is refreshed.
     */
    private final class ResumenAlertaCallback extends ErrorIgnoringSubscriber<ResumenAlertaRecibo> {
        ObtenerDetalle detalle;
        PostPago postpago;
        boolean nfc;
        String type;

        public ResumenAlertaCallback(ObtenerDetalle detalle) {
            this.detalle = detalle;
        }

        public ResumenAlertaCallback(PostPago postpago, String type, boolean nfc) {
            this.postpago = postpago;
            this.type = type;
            this.nfc = nfc;
        }


        @Override
        public void onError(Throwable e) {

            // On failure no alert detail is kept, but the same views are still filled as on
            // success.
            sessionManager.setAlertDetail(null);

            // A branch named "Postpago" shows the postpaid view and, if the line is known, its
            // banner, SIM and emergency state; any other branch shows the fixed detail cards with
            // no alert.
            if (sessionManager.getSucursal().getNombre().equals(postpaidType)) {

                view.showLineError(false);
                view.showPostpagoView(true);

                if (postpago != null) {


                    if (ViewUtils.isValidValue(postpago.getDetallePlanPostpago().getTipoCliente())) {

                        if (postpago.getEstadoServicio() != null) {
                            if (postpago.getEstadoServicio().getEstado().equals("EN")) {

                                loadServiceData(ViewUtils.selectedSucursal, postpaidType, type, postpago.getEstadoServicio().getEstado(), postpago.getDetallePlanPostpago().getTipoCliente(), postpaidType, nfc, "");
                                loadSim("postpago");
                            }
                        }
                    }

                    if (postpago.isStateEmergency()) {
                        view.showPostpagoEmergency(postpago);
                    } else {
                        view.onLineLoaded();
                    }
                }

            } else {
                view.showAlertDetail(sessionManager.getAlertDetail());
                cardView.showDetalle(detalle, sucursal.getTecnologia());
                detailView.showDetalle(detalle);
            }
        }

        /**
         * Clears both the cached and the stored alert detail before matching, so an answer without
         * a match leaves none.
         */
        public void handleResumen(ResumenAlertaRecibo response) {
            billDetail = null;
            sessionManager.setAlertDetail(null);

            // Matching needs code "0", at least one detail and a non-null customer id on the
            // session branch.
            if (response.getAuditResponse().getCodigoRespuesta().equals("0") && !response.getDetalle().isEmpty() && sessionManager.getSucursal().getCustomerId() != null) {
                for (int i = 0; i < response.getDetalle().size(); i++) {
                    // The first detail whose account id equals the branch's customer id is stored
                    // and saved; for ids A and B with customer id B, the second one is chosen.
                    if (response.getDetalle().get(i).getIdCuenta().equals(sessionManager.getSucursal().getCustomerId())) {
                        sessionManager.setAlertDetail(response.getDetalle().get(i));
                        ViewUtils.saveDetalleRecibo(response.getDetalle().get(i));
                        break;
                    }
                }
            }

            // The branch name picks the view: the postpaid screen, or the alert plus the detail
            // cards for the fixed service.
            if (sessionManager.getSucursal().getNombre().equals(postpaidType)) {

                view.showLineError(false);
                view.showPostpagoView(true);

            } else {
                view.showAlertDetail(sessionManager.getAlertDetail());
                cardView.showDetalle(detalle, sucursal.getTecnologia());
                detailView.showDetalle(detalle);
            }

            // Only the postpaid route has a line here, so only it loads the banner and SIM and
            // then reports either an emergency or a loaded line.
            if (postpago != null) {

                if (ViewUtils.isValidValue(postpago.getDetallePlanPostpago().getTipoCliente())) {

                    if (postpago.getEstadoServicio() != null) {
                        if (postpago.getEstadoServicio().getEstado().equals("EN")) {
                            loadServiceData(ViewUtils.selectedSucursal, postpaidType, type, postpago.getEstadoServicio().getEstado(), postpago.getDetallePlanPostpago().getTipoCliente(), postpaidType, nfc, "");
                            loadSim("postpago");
                        }
                    }
                }

                if (postpago.isStateEmergency()) {
                    view.showPostpagoEmergency(postpago);
                } else {
                    view.onLineLoaded();
                }
            }
        }

        @Override
        public void onSuccess(ResumenAlertaRecibo response) {
            handleResumen(response);
        }
    }

    /**
     * Clears the cache and marks the action as on-demand before reporting the banner to the
     * counter service.
     */
    public void loadBanner(String type, String correo) {
        sessionManager.clearCache();

        sessionManager.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());


        BannerPreferences bannerPreferences = sessionManager.getBannerPreferences();


        String bannerId = "";
        String id = "";

        // The promotion code is sent only when a stored banner has a valid code; otherwise it
        // stays empty.
        if (bannerPreferences != null && sessionManager.getBannerPreferences().getBanner() != null && ViewUtils.isValidValue(sessionManager.getBannerPreferences().getBanner().getCodigoPromocion())) {
            bannerId = sessionManager.getBannerPreferences().getBanner().getCodigoPromocion();
        }

        // In a full session, "IFI" and "GSM" branches (compared without case) are identified by
        // their number and other technologies by their contract id; with no selected branch the id
        // stays empty. Any other session sends the user's MSISDN.
        if (user.isSesionFull()) {
            if (ViewUtils.selectedSucursal != null) {

                if (ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("IFI") || ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("GSM")) {
                    id = ViewUtils.selectedSucursal.getNumero();
                } else {
                    id = ViewUtils.selectedSucursal.getCoId();
                }

            }
        } else {
            id = user.getMsisdn();
        }

        // Both the reply and any error are discarded.
        bannerContadorService.loadSucursal(ViewUtils.selectedSucursal, id, bannerId, correo, type, new SucursalInteractor.Callback() {
            @Override
            public void onSuccess(BannerContador response) {

            }

            @Override
            public void onError(ServiceError serviceError) {

            }
        });

    }

    public void saveSucursalDetalle(String detalle, String coId) {

        // Neither completion nor failure is reported anywhere.
        contactUseCase.subscribe(new ErrorCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, detalle, coId);


    }

    /**
     * A fresh AuditCallback is used for each check.
     */
    public void checkAudit() {
        auditUseCase.load(new AuditCallback());
    }

    /**
     * The map is passed unchanged to the cancellation use case.
     */
    public void cancelSolicitud(HashMap<String, String> mapa) {
        cancelSolicitudUseCase.subscribe(new CancelarCallback(), mapa);
    }

    private final class AuditCallback extends ErrorIgnoringSubscriber<AuditResponse> {

        @Override
        public void onError(Throwable e) {
            view.onAuditError();
        }

        @Override
        public void onSuccess(AuditResponse response) {
            handleAudit(response);
        }


        /**
         * Code "0" reports success through the same view callback that cancelSolicitud uses; any
         * other code reports an audit error.
         */
        public void handleAudit(AuditResponse response) {
            if (response.getCodigoRespuesta().equals("0")) {
                view.onRequestSuccess();
            } else {
                view.onAuditError();
            }

        }
    }

    /**
     * pullToRefresh chooses the "PULL" or "NAV" label that is stored in ViewUtils.navType on
     * success. An empty phone or client type stops here and reports the data as unavailable.
     */
    public void loadUserData(boolean pullToRefresh) {
        String nfc = pullToRefresh ? "PULL" : "NAV";
        if (user.getTelefono().isEmpty() || user.getTipoCliente().isEmpty()) {
            if (view != null) {
                view.onUserDataUnavailable();
            }
            return;
        } else {

            try {
                // The origin is marked as pull-to-refresh whatever the pullToRefresh flag says.
                sessionManager.setUserActionOrigin(SyncTrigger.PULL_TO_REFRESH.getValue());
                String phone = user.getTelefono();
                String type = user.getTipoCliente();

                // The client type is compared without case; anything other than "prepago" loads
                // postpaid data.
                if (type.equalsIgnoreCase("prepago")) {
                    prepagoService.requestPrepago(pullToRefresh, phone, new PrepagoTask.PrepagoListener() {
                        @Override
                        public void onSuccess(Prepago response) {
                            // The selected line and the navigation type are set before
                            // handleResponse, because fetchConsulta and loadPostpago read them
                            // from ViewUtils.
                            ViewUtils.selectedPrepago = response;

                            ViewUtils.navType = nfc;

                            // The audit code text is parsed as an integer; for example "5" leads
                            // to onResponseCodeFive.
                            handleResponse(Integer.parseInt(response.getAuditResponse().getCodigoRespuesta()), type, response);
                        }

                        @Override
                        public void onError(ServiceError serviceError) {
                            if (view != null) {
                                view.showServiceError("prepago");
                                // A failed load shows both the typed service error and the generic
                                // error.
                                view.showGenericError();
                            }
                        }
                    });
                } else {
                    postpagoService.requestPostPago(pullToRefresh, phone, new PostPagoTask.PostPagoListener() {
                        @Override
                        public void onSuccess(PostPago response) {

                            // The reply is kept as the selected postpaid line before
                            // handleResponse checks its code.
                            ViewUtils.selectedPostpago = response;
                            ViewUtils.navType = nfc;

                            handleResponse(Integer.parseInt(response.getAuditResponse().getCodigoRespuesta()), type, response);

                        }

                        @Override
                        public void onError(ServiceError serviceError) {

                            if (view != null) {
                                view.showServiceError("postpago");
                                view.showGenericError();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Only exceptions thrown while starting the request land here.
                if (view != null) {
                    view.onUserDataUnavailable();
                }
            }
        }
    }

    /**
     * Cancels the pending loads of the lines, their details and eSIM status; the use cases stay
     * usable for later loads.
     */
    public void cancelAll() {
        // Only these seven use cases are disposed; the banner, receipts, contracted-lines, audit,
        // contract and cancellation requests are not disposed here.
        postpagoUseCase.dispose();
        billUseCase.dispose();
        chipUseCase.dispose();
        detalleUseCase.dispose();
        prepagoUseCase.dispose();
        listUseCase.dispose();
        simUseCase.dispose();
    }

    /** Cancels the loads the given view asked for: none once another view replaced it. */
    public void cancelAll(DashboardHost dashboard) {
        // Compares references, so only the exact view object that is currently attached triggers
        // the cancellation.
        if (view == dashboard) cancelAll();
    }

    public void loadSim(String type) {
        // An upper-cased session type that is neither prepaid nor corporate is replaced by the
        // stored postpaid plan's type, or by "masivo" when no postpaid line is stored.
        String tipoCliente = sessionManager.getUser().getTipoCliente().toUpperCase();

        if (!tipoCliente.equalsIgnoreCase("prepago") && !tipoCliente.equalsIgnoreCase("corporativo")) {
            if (sessionManager.getPostPagoValue() != null) {
                tipoCliente = sessionManager.getPostPagoValue().getDetallePlanPostpago().getTipoCliente().toUpperCase();
            } else {
                tipoCliente = "masivo";
            }
        } else {
            tipoCliente = tipoCliente.toUpperCase();
        }


        // Types containing "EMPLEADO" skip the eSIM request; for example, a plan type of "empleado
        // vip" becomes "EMPLEADO VIP" and is skipped.
        if (!tipoCliente.contains("EMPLEADO")) {
            simUseCase.fetch(new SimCallback(), ViewUtils.selectedSucursal, type);
        }

    }

    /**
     * Same registration as refreshUser, but only the token is copied before handleUsuarioAlert
     * runs; the cache is not cleared and errors are ignored.
     */
    public void refreshToken() {

        user = sessionManager.getUser();

        String version = ViewUtils.getAppVersion(context);

        String accountCode = "";

        if (user != null && !user.isSesionFull()) {
            if (user.getTipoCliente() != null) {
                accountCode = user.getTipoCliente();
            }


        }


        userService.registerUser("", "", "android", version, accountCode, new UserRegisterTask.UserRegisterListener() {
            @Override
            public void onSuccess(Usuario response) {
                Usuario usuario = sessionManager.getUser();
                usuario.setTokenId(response.getTokenId());
                sessionManager.setUser(usuario);
                handleUsuarioAlert(response);
            }

            @Override
            public void onError(ServiceError serviceError) {

            }
        });


    }


    public void loadMsisdn(String id) {
        try {
            // A returned MSISDN becomes the user's phone and msisdn together with the returned
            // client type, and loadUserData(true) then loads the line. An empty or null MSISDN
            // reports the data as unavailable.
            msisdnService.fetchUser(id, new UserLookupTask.UserLookupListener() {
                @Override
                public void onSuccess(Usuario response) {

                    if (response.getMsisdn() != null && !response.getMsisdn().isEmpty()) {

                        Usuario usuario = sessionManager.getUser();
                        usuario.setTelefono(response.getMsisdn());
                        usuario.setMsisdn(response.getMsisdn());
                        usuario.setTipoCliente(response.getTipoCliente());

                        sessionManager.setUser(usuario);
                        user = sessionManager.getUser();

                        loadUserData(true);
                    } else {
                        if (view != null) {
                            view.onUserDataUnavailable();
                        }

                    }
                }

                // A lookup error is not reported, so the view keeps its current state.
                @Override
                public void onError(ServiceError serviceError) {


                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Must be called before any load. Several callbacks use view without a null check. A view
     * that replaces another cancels what the other asked for, so its replies reach no one.
     */
    public void setView(DashboardHost dashboard) {
        // Compares references: attaching the same view again keeps its pending loads, while a
        // first attach or a different view cancels them.
        if (view != dashboard) cancelAll();
        view = dashboard;
    }
}
