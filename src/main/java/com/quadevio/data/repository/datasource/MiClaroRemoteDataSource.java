/*
 * Fetches line, plan, eSIM, chip and bill-alert data for the signed-in session and turns service
 * DTOs into domain objects through the mapper classes. Each method reads the transaction id and
 * user token from SessionManager, builds a JSON body from its arguments and stored session data,
 * then either returns a chained Observable or enqueues a Call that answers a listener. Most
 * responses are judged by their audit code, and several methods send the outcome to the analytics
 * tracker before mapping or failing. The prepago and postpago paths also write back into the
 * session: the user's service-error field and, in the listener variants, the lite client alias.
 */
package com.quadevio.data.repository.datasource;

import io.reactivex.Observable;

import android.content.Context;
import android.text.TextUtils;

import com.quadevio.data.bean.ChipConsultaDto;
import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.data.bean.CuentaPrepagoDto;
import com.quadevio.data.bean.DetalleAlertaReciboDto;
import com.quadevio.data.bean.ErrorDto;
import com.quadevio.data.bean.mapper.AuditResponseDtoMapper;
import com.quadevio.data.bean.mapper.ChipConsultaDtoMapper;
import com.quadevio.data.bean.mapper.ConsultaBannerPlanResponseDtoMapper;
import com.quadevio.data.bean.mapper.DatoseSIMDtoMapper;
import com.quadevio.data.bean.mapper.DetalleAlertaReciboToDtoMapper;
import com.quadevio.data.bean.mapper.LineasContratadasToDtoMapper;
import com.quadevio.data.bean.mapper.PostpagoResponseDtoMapper;
import com.quadevio.data.bean.mapper.PrepagoResponseDtoMapper;
import com.quadevio.data.bean.mapper.QReSIMDtoMapper;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.exception.DataStateException;
import com.quadevio.data.exception.MessageException;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.AppUtils.ResultStatus;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.google.gson.Gson;

import app.endpoints.ApiEndpoints.Endpoint;

import app.session.SessionManager;
import core.AnalyticsTracker;
import app.port.ChipConsultaApi;

import java.util.HashMap;
import java.util.Map;


import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Remote source for account, plan, eSIM, chip and bill-alert lookups. Reactive methods return an
 * Observable that emits DataAccessException when no network is reported. Listener methods use
 * Retrofit's enqueue, which delivers callbacks on the Android main thread by default. Every
 * request body is a JSON object built from a raw HashMap.
 */
public class MiClaroRemoteDataSource implements ChipConsultaApi {
    /**
     * API facade used two ways: the reactive methods call endpoints that return Observables, and
     * the listener methods call endpoints that return Retrofit Call objects.
     */
    MiClaroApiService apiService;
    /**
     * Read by every request for the transaction id, user token and stored plan data, and written
     * by saveServiceError and the async callbacks.
     */
    SessionManager session;
    /**
     * Analytics sink; every report goes through getTracker() at the moment the event happens, not
     * when the request is built.
     */
    private AnalyticsTracker tracker;
    /**
     * Needed for the connectivity check and for the app version name sent in several request
     * bodies.
     */
    private Context context;

    /**
     * Collaborators are stored as given; nothing is called until a fetch method runs.
     */
    public MiClaroRemoteDataSource(MiClaroApiService apiService, SessionManager session, AnalyticsTracker tracker, Context context) {
        this.apiService = apiService;
        this.session = session;
        this.tracker = tracker;
        this.context = context;
    }

    /**
     * Reads the session user, replaces its service-error field with the mapped audit error, and
     * stores the user back. Callers run it before checking the response code, so the field is
     * refreshed on success and on failure alike.
     */
    private void saveServiceError(ErrorDto error) {
        Usuario usuario = session.getData().getUsuario();
        usuario.setErrorService(AuditResponseDtoMapper.transformAuditResponseErrorService(error));
        session.getData().setUsuario(usuario);
    }

    /**
     * Posts msisdn, tipoCliente, version, platform and accion with the full-detail flag set to
     * true. A code of "0" reports success and maps the DTO; any other code reports an error and
     * fails the stream with MessageException carrying the service description.
     */
    @Override
    public Observable fetchPrepago(String accion, String msisdn, String tipoCliente) {
        // The session's transaction id travels as the session token header on every call in this
        // class.
        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        AppUtils.getIsoTimestamp();
        Map map = new HashMap();
        map.put("msisdn", msisdn);
        map.put("tipoCliente", tipoCliente);
        map.put("version", AppUtils.getAppVersionName(context));
        map.put("plataforma", "ANDROID");
        map.put("accion", accion);
        // JSONObject serializes the raw map, so any key whose value is null is left out of the
        // body rather than sent as null.
        String requestParams = new JSONObject(map).toString();
        RequestBody params = RequestBody.create(MediaType.get("application/json; charset=UTF-8"), requestParams);

        // The body is built before the connectivity check, but nothing is sent when offline; the
        // stream built at the end of the method is returned instead.
        if (NetworkUtils.isConnected(context)) {
            // This endpoint gets a UTC timestamp, while most other calls here send the ISO
            // timestamp.
            return apiService.getPrepago(sessionToken,
                    usuario.getTokenId(),
                    AppUtils.getUtcTimestamp(),
                    true,
                    params)
                    .doOnError(throwable->tracker.getTracker().reportErrorSimple(throwable, Endpoint.ORG_PREPAGO))
                    .map(response -> {
                        // Guards against an absent response by failing the stream with
                        // DataStateException before any field is read.
                        if (response == null) {
                            throw new DataStateException();
                        }
                        // Runs before the code check so the stored service error matches the
                        // latest response whether it succeeded or not.
                        saveServiceError(response.getAuditResponse().getError());
                        if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                            // A null or empty user type becomes "" so the customer-kind test below
                            // sees an empty string.
                            String tipoUsuario = TextUtils.isEmpty(session.getData().getUsuario().getTipoUsuario()) ? "" : session.getData().getUsuario().getTipoUsuario();
                            // The customer-kind argument is "1" when the user type is empty,
                            // "MASIVO" or "PREPAGO" (any case) and "2" for any other value; line
                            // kind "1" and product "PREPAGO" are fixed for this endpoint.
                            tracker.getTracker().reportSuccess(response.getAuditResponse().getDescripcionRespuesta(),
                                    Endpoint.ORG_PREPAGO,
                                    session.getData().getUsuario().getEmail(),
                                    "0",
                                    "",
                                    msisdn,
                                    "1",
                                    "PREPAGO",
                                    tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO") ? "1" : "2",
                                    false);

                            return PrepagoResponseDtoMapper.toBusinessObject(response);
                        } else {

                            // Reported here because the doOnError above never sees this exception;
                            // a second instance with the same message is thrown to end the stream.
                            Exception exceptionError =new MessageException(response.getAuditResponse().getDescripcionRespuesta());
                            tracker.getTracker().reportErrorSimple(exceptionError,Endpoint.ORG_PREPAGO);
                            throw new MessageException(response.getAuditResponse().getDescripcionRespuesta());
                        }
                    });
        }

        // The offline result is built lazily: the error reaches each subscriber only when it
        // subscribes.
        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }

    /**
     * Sends document type, document number and msisdn, then maps any non-null response without
     * checking the audit code and without analytics events.
     */
    @Override
    public Observable fetchAlertaRecibo(String tipoDocumento, String nroDocumento, String msisdn) {
        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        String dateRequest = AppUtils.getIsoTimestamp();
        Map map = new HashMap();
        map.put("tipoDocumento", tipoDocumento);
        // The document number travels under the key "numeroDocumento" here, while
        // fetchLineasContratadas uses "nroDocumento".
        map.put("numeroDocumento", nroDocumento);
        map.put("msisdn", msisdn);
        String requestParams = new JSONObject(map).toString();
        RequestBody params = RequestBody.create(MediaType.get("application/json; charset=UTF-8"),
                requestParams);

        if (NetworkUtils.isConnected(context)) {
            return apiService.getFullAlertaRecibo(sessionToken,
                    usuario.getTokenId(),
                    dateRequest,
                    params)
                    .doOnError(throwable -> {
                    })
                    .map(response -> {
                        if (response == null) {
                            throw new DataStateException();
                        }
                        return DetalleAlertaReciboToDtoMapper.toBusinessObject(response);
                    });
        }

        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }

    /**
     * Builds the plan-change banner request from the arguments, the session user, the chosen
     * sucursal and the stored prepago/postpago data, then reports the result to analytics. Full
     * sessions take line data from the sucursal; other sessions take it from the user and the
     * stored plan objects. All analytics values are computed before the call, so the response
     * lambdas only read captured locals.
     */
    @Override
    public Observable fetchBannerCambioPlan(Sucursal sucursal, String tipoLinea, String accion, String estadoServicio,
                                               String tipoCliente, boolean isLineaAsociada, String tipoUsuario) {

        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        // Either stored plan may be null; every use below checks for null first and falls back or
        // skips keys.
        PostPago postPagoSelected = session.getData().getPostPago();
        Prepago prepagoSelected = session.getData().getPrepago();

        Map map = new HashMap();
        map.put("accion", accion);
        map.put("estadoServicio", estadoServicio);
        // Sent as the string "true" or "false", not as a JSON boolean.
        map.put("flagFullClaro", String.valueOf(isLineaAsociada));
        map.put("version", AppUtils.getAppVersionName(context));

        // "tipo" is tipoLinea in title case, e.g. "POSTPAGO" becomes "Postpago". The only
        // exception is "Prepago" with a tarifa named "Prepagado", where the tarifa name is sent as
        // is. When no prepago plan data is stored, the title-case rule applies. tipoLinea
        // must be non-empty, or substring(0, 1) throws.
        if (tipoLinea.equalsIgnoreCase("Prepago") && prepagoSelected != null && prepagoSelected.getObtenerDatosPlan() != null
                && prepagoSelected.getObtenerDatosPlan().getNombreTarifa().equalsIgnoreCase("Prepagado")) {
            map.put("tipo", prepagoSelected.getObtenerDatosPlan().getNombreTarifa());
        } else {
            map.put("tipo", tipoLinea.substring(0, 1).toUpperCase() + tipoLinea.substring(1).toLowerCase());
        }

        // Same title-case rule as "tipo": "PREPAGO" becomes "Prepago", and then becomes the tarifa
        // name when the stored prepago tarifa is "Prepagado". A null or empty tipoCliente is sent
        // as "".
        String tipoClienteFormateado;
        if (AppUtils.isNullOrEmpty(tipoCliente)) {
            tipoClienteFormateado = "";
        } else {
            tipoClienteFormateado = tipoCliente.substring(0, 1).toUpperCase() + tipoCliente.substring(1).toLowerCase();
            if (tipoClienteFormateado.equalsIgnoreCase("Prepago")
                    && prepagoSelected != null && prepagoSelected.getObtenerDatosPlan() != null
                    && prepagoSelected.getObtenerDatosPlan().getNombreTarifa().equalsIgnoreCase("Prepagado")) {
                tipoClienteFormateado = prepagoSelected.getObtenerDatosPlan().getNombreTarifa();
            }
        }

        map.put("tipoCliente", tipoClienteFormateado);
        map.put("version", AppUtils.getAppVersionName(context));

        // Full session branch: sucursal must be non-null here, since its fields are read without
        // checks.
        if (usuario.isSesionFull()) {
            map.put("tecnologia", sucursal.getTecnologia());
            map.put("customerId", sucursal.getCustomerId());

            map.put("numero", sucursal.getNumero());
            // An empty billing cycle is sent as "0", e.g. "" becomes "0" while "15" is sent
            // unchanged.
            map.put("cicloFacturacion", sucursal.getCicloFacturacion().isEmpty() ? "0" : sucursal.getCicloFacturacion());
            map.put("coId", sucursal.getCoId());
            map.put("codigoPlan", "");
            // Converted with String.valueOf, so the flag arrives as text.
            map.put("flagMigracion", String.valueOf(sucursal.getFlagMigracion()));
            map.put("tipoDocumento", usuario.getTipoDocumento());
            map.put("numeroDocumento", usuario.getNumDocumento());

            //PREPAGO
            if (sucursal.getTipoCliente().equalsIgnoreCase("Prepago")) {
                map.put("cargoFijo", "0");
                map.put("nombre", prepagoSelected != null && prepagoSelected.getObtenerDatosPlan() != null ? prepagoSelected.getObtenerDatosPlan().getNombrePlan() : "Prepago");
            } else {
                map.put("cargoFijo", sucursal.getCargoFijo());
                map.put("nombre", sucursal.getNombrePlan());
            }

        } else {
            // Non-full sessions have no sucursal data, so technology is fixed to "GSM" and the
            // customer and contract ids are empty.
            map.put("tecnologia", "GSM");
            map.put("customerId", "");
            // Uses the user's msisdn when non-empty, otherwise the stored telephone.
            map.put("numero", !usuario.getMsisdn().isEmpty() ? usuario.getMsisdn() : usuario.getTelefono());
            map.put("coId", "");
            // tipoCliente must be non-null in this branch, because equalsIgnoreCase is called on
            // it directly.
            if (tipoCliente.equalsIgnoreCase("Prepago")) {
                // Without stored prepago plan data, the document, plan, migration, cycle, charge
                // and name keys are not added at all, so the body lacks them.
                if (prepagoSelected != null && prepagoSelected.getObtenerDatosPlan() != null) {
                    map.put("tipoDocumento", prepagoSelected.getObtenerDatosPlan().getDocumento().getCodigo());
                    map.put("numeroDocumento", prepagoSelected.getObtenerDatosPlan().getDocumento().getNumero());
                    map.put("codigoPlan", "");
                    map.put("flagMigracion", "");
                    map.put("cicloFacturacion", "0");
                    map.put("cargoFijo", "0");
                    String plan = prepagoSelected.getObtenerDatosPlan().getNombrePlan();
                    // A plan name containing "prepagado" in any case sends the tarifa name
                    // instead, e.g. plan "Prepagado Max" sends the tarifa name, while "Plan 30" is
                    // sent as is.
                    if (plan.toLowerCase().contains("prepagado")) {
                        map.put("nombre", prepagoSelected.getObtenerDatosPlan().getNombreTarifa());
                    } else {
                        map.put("nombre", prepagoSelected.getObtenerDatosPlan().getNombrePlan());
                    }

                }
            } else {
                // Postpago data is used only when a plan detail is stored; otherwise the same keys
                // are left out of the body.
                if (postPagoSelected != null && postPagoSelected.getDetallePlanPostpago() != null) {
                    map.put("tipoDocumento", postPagoSelected.getDetallePlanPostpago().getDocumento().getCodigo());
                    map.put("numeroDocumento", postPagoSelected.getDetallePlanPostpago().getDocumento().getNumero());
                    map.put("codigoPlan", postPagoSelected.getDetallePlanPostpago().getCodigoPlan());
                    map.put("flagMigracion", String.valueOf(postPagoSelected.getDetallePlanPostpago().getFlagMigracion()));
                    // The billing cycle is the restart day of the stored postpago cycle.
                    map.put("cicloFacturacion", postPagoSelected.getDetallePlanPostpago().getReinicioCiclo().getDia());
                    // Scans the characteristics for the first one titled "Cargo mensual" (any
                    // case) and stops there. Its value loses the "S/ " prefix, e.g. "S/ 59.90"
                    // becomes "59.90". An empty value or no match leaves cargoFijo out of the
                    // body.
                    for (int i = 0; i < postPagoSelected.getSeccionesDetallePlan().getCaracteristicas().size(); i++) {
                        PostPago.Caracteristica caract = postPagoSelected.getSeccionesDetallePlan().getCaracteristicas().get(i);
                        if (caract.getTitulo().equalsIgnoreCase("Cargo mensual")) {
                            if (AppUtils.isNotEmpty(postPagoSelected.getSeccionesDetallePlan().getCaracteristicas().get(i).getValor())){
                                map.put("cargoFijo", postPagoSelected.getSeccionesDetallePlan().getCaracteristicas().get(i).getValor().replaceAll("S/ ", ""));
                            }
                            break;
                        }
                    }
                    map.put("nombre", postPagoSelected.getDetallePlanPostpago().getNombrePlan());

                }
            }
        }

        // productId, tipoLinea and tipoProducto come from AppUtils helpers and feed both the
        // success and the error report.
        boolean sesionFull = usuario.isSesionFull();
        String productId =  AppUtils.getProductId(sesionFull, tipoCliente, sucursal);
        Map<String, String> additionalInfo = AppUtils.buildPlanParams(tipoCliente, sucursal);
        String customAnalyticsTipoLinea = additionalInfo.get("tipoLinea");
        String customAnalyticsTipoProducto = additionalInfo.get("tipoProducto");

        String requestParams = new JSONObject(map).toString();
        RequestBody params = RequestBody.create(MediaType.get("application/json; charset=UTF-8"), requestParams);

        if (NetworkUtils.isConnected(context)) {
            // Header order for this endpoint is session token, UTC timestamp, user token, then the
            // full-session flag.
            return apiService.getBannerCambioPlan(
                    sessionToken,
                    AppUtils.getUtcTimestamp(),
                    usuario.getTokenId(),
                    usuario.isSesionFull(),
                    params)
                    .doOnError(throwable->tracker.getTracker().reportErrorSimple(throwable, Endpoint.VALIDAR_CAMBIO_PLAN))
                    .map(response -> {
                        if (response == null) {
                            throw new DataStateException();
                        }
                        if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                            // Computed for parity with the other success paths; the detailed
                            // report below does not take it.
                            String tipoUsuarioSesion = TextUtils.isEmpty(session.getData().getUsuario().getTipoUsuario()) ? "" : session.getData().getUsuario().getTipoUsuario();
                            String descripcion = response.getDescripcion();
                            String cardsAnalytics = "";
                            String cards = "";
                            String comma = "";
                            // Builds a JSON-like list of name/state pairs, e.g. cards A "ON" and B
                            // "OFF" give [{"A":"ON"},{"B":"OFF"}]. A null or empty card list
                            // leaves the analytics field as "".
                            if (response.getCards() != null && !response.getCards().isEmpty()) {
                                for (int i = 0; i < response.getCards().size(); i++) {
                                    comma = i == 0 ? "" : ",";
                                    cards += comma + "{\"" + response.getCards().get(i).getNombre() + "\":\"" + response.getCards().get(i).getEstado() + "\"}";
                                }
                                cards = "[" + cards + "]";
                                cardsAnalytics = cards;
                            }

                            // The line-kind argument is "2" only when tipoLinea is "fijo" in
                            // any case, and "1" otherwise.
                            tracker.getTracker().reportSuccessDetailed(response.getAuditResponse().getDescripcionRespuesta(),
                                    ResultStatus.SUCCESS,
                                    Endpoint.VALIDAR_CAMBIO_PLAN,
                                    session.getData().getUsuario().getEmail(),
                                    "0",
                                    "",
                                    productId,
                                    customAnalyticsTipoLinea,
                                    customAnalyticsTipoProducto,
                                    tipoLinea.equalsIgnoreCase("fijo") ? "2" : "1",
                                    descripcion,
                                    "",
                                    "",
                                    cardsAnalytics,
                                    sesionFull,
                                    "",
                                    "",
                                    "");
                            return ConsultaBannerPlanResponseDtoMapper.toBusinessObject(response);
                        } else {
                            // Failure report sends line kind "1" regardless of tipoLinea, unlike
                            // the success report.
                            tracker.getTracker().reportError(
                                    new MessageException(response.getAuditResponse().getDescripcionRespuesta()),
                                    Endpoint.VALIDAR_CAMBIO_PLAN,
                                    session.getData().getUsuario().getEmail(),
                                    productId,
                                    customAnalyticsTipoLinea,
                                    customAnalyticsTipoProducto,
                                    "1",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    sesionFull,
                                    "",
                                    "",
                                    "");
                            // A fresh MessageException with the same description ends the stream;
                            // the one passed to the tracker is only for reporting.
                            throw new MessageException(response.getAuditResponse().getDescripcionRespuesta());
                        }
                    });
        }

        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }

    /**
     * Looks up eSIM data for one number and reports success or failure to analytics before
     * mapping.
     */
    @Override
    public Observable fetchDatosEsim(Sucursal sucursalSelected, String msisdnSelected) {
        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        String dateRequest = AppUtils.getIsoTimestamp();
        Map map = new HashMap();

        String phoneNumber;

        // Full sessions take the number from the selected sucursal; other sessions use the user's
        // msisdn, or the telephone when the msisdn is empty.
        if(usuario.isSesionFull()) {
            phoneNumber = sucursalSelected.getNumero();
        }else{
            if(!usuario.getMsisdn().isEmpty()){
                phoneNumber = usuario.getMsisdn();
            }else{
                phoneNumber = usuario.getTelefono();
            }
        }

        map.put("msisdn", phoneNumber);
        String requestParams = new JSONObject(map).toString();
        // phoneNumber is assigned once on every path, so it is effectively final and can be
        // captured by the lambdas below.
        RequestBody params = RequestBody.create(requestParams, MediaType.parse("application/json; charset=UTF-8"));

        // Analytics line and product types are resolved before the call and reused in both report
        // branches.
        Map<String, String> additionalInfo = AppUtils.buildPlanParams(msisdnSelected, sucursalSelected);
        String customAnalyticsTipoLinea = additionalInfo.get("tipoLinea");
        String customAnalyticsTipoProducto = additionalInfo.get("tipoProducto");

        if (NetworkUtils.isConnected(context)) {
            return apiService.consultarDatoseSIM(
                    sessionToken,
                    dateRequest,
                    usuario.getTokenId(),
                    params)
                    .doOnError(throwable -> tracker.getTracker().reportErrorSimple(throwable,Endpoint.ESIM_CONSULTAR))
                    .map(response -> {
                        if (response == null) {
                            throw new DataStateException();
                        }
                        // Any code other than "0" reports an error with line kind "1" and fails
                        // the stream with the service description.
                        if (!response.getAuditResponseDto().getCodigoRespuesta().equals("0")) {
                            tracker.getTracker().reportError(new MessageException(response.getAuditResponseDto().getDescripcionRespuesta()),
                                    Endpoint.ESIM_CONSULTAR,
                                    session.getData().getUsuario().getEmail(),
                                    phoneNumber,
                                    customAnalyticsTipoLinea,
                                    customAnalyticsTipoProducto,
                                    "1",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    usuario.isSesionFull(),
                                    "",
                                    "",
                                    "");
                            throw new MessageException(response.getAuditResponseDto().getDescripcionRespuesta());
                        } else {

                            // Success sends result code "0" and line kind "1", then the DTO is
                            // mapped.
                            tracker.getTracker().reportSuccessDetailed(response.getAuditResponseDto().getDescripcionRespuesta(), ResultStatus.SUCCESS,
                                    Endpoint.ESIM_CONSULTAR,
                                    session.getData().getUsuario().getEmail(),
                                    "0",
                                    "",
                                    phoneNumber,
                                    customAnalyticsTipoLinea,
                                    customAnalyticsTipoProducto,
                                    "1",
                                    "",
                                    "",
                                    "",
                                    "",
                                    usuario.isSesionFull(),
                                    "",
                                    "",
                                    "");
                            return DatoseSIMDtoMapper.toBusinessObject(response);
                        }
                    });
        }

        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }

    /**
     * Lists the lines contracted under a document, with the number sent under "numero" and the
     * document number under "nroDocumento".
     */
    @Override
    public Observable fetchLineasContratadas(String tipoDocumento, String nroDocumento, String numero) {

        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        String dateRequest = AppUtils.getIsoTimestamp();
        Map map = new HashMap();
        map.put("tipoDocumento", tipoDocumento);
        map.put("nroDocumento", nroDocumento);
        map.put("numero", numero);
        String requestParams = new JSONObject(map).toString();
        RequestBody params = RequestBody.create(MediaType.get("application/json; charset=UTF-8"), requestParams);

        if (NetworkUtils.isConnected(context)) {
            return apiService.getLineasContratadas(sessionToken,
                    usuario.getTokenId(),
                    dateRequest,
                    params)
                    .doOnError(throwable -> tracker.getTracker().reportErrorSimple(throwable,Endpoint.LINEAS_CONTRATADAS))
                    .map(response-> {
                        if (response == null) {
                            throw new DataStateException();
                        }
                        if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                            // The email comes from the Usuario read when the request was built,
                            // while most other reports read the session user again at response
                            // time.
                            tracker.getTracker().reportSuccess(response.getAuditResponse().getDescripcionRespuesta(),
                                    Endpoint.LINEAS_CONTRATADAS,
                                            usuario.getEmail(),
                                            "0",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            false);

                            return LineasContratadasToDtoMapper.toBusinessObject(response);
                        } else {
                            // Reported here because doOnError above does not see exceptions thrown
                            // inside map.
                            tracker.getTracker().reportErrorSimple(new MessageException(response.getAuditResponse().getDescripcionRespuesta()), Endpoint.LINEAS_CONTRATADAS);
                            throw new MessageException(response.getAuditResponse().getDescripcionRespuesta());
                        }
                    });
        }

        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }

    /**
     * Same request shape and flow as fetchPrepago, but with the ISO timestamp and postpago
     * analytics labels.
     */
    @Override
    public Observable fetchPostpago(String accion, String msisdn, String tipoCliente) {
        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        String dateRequest = AppUtils.getIsoTimestamp();
        Map map = new HashMap();
        map.put("msisdn", msisdn);
        map.put("tipoCliente", tipoCliente);
        map.put("version", AppUtils.getAppVersionName(context));
        map.put("plataforma", "ANDROID");
        map.put("accion", accion);
        String requestParams = new JSONObject(map).toString();
        RequestBody params = RequestBody.create(MediaType.get("application/json; charset=UTF-8"), requestParams);

        if (NetworkUtils.isConnected(context)) {
            return apiService.getPostpago(sessionToken,
                    usuario.getTokenId(),
                    dateRequest,
                    true,
                    params)
                    .doOnError(throwable -> tracker.getTracker().reportErrorSimple(throwable,Endpoint.ORQ_POSTPAGO))
                    .map(response -> {
                        if (response == null) {
                            throw new DataStateException();
                        }
                        // Stores the audit error first so it is kept whether or not the code below
                        // counts as success.
                        saveServiceError(response.getAuditResponse().getError());
                        if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {

                            String tipoUsuario = TextUtils.isEmpty(session.getData().getUsuario().getTipoUsuario()) ? "" : session.getData().getUsuario().getTipoUsuario();
                            // With a service state whose estado and detalle are non-empty and
                            // estado is not "EN", the description becomes "Operación exitosa - "
                            // followed by detalle; an estado of "EN" or missing data keeps the
                            // audit description.
                            String descripcionServicio = response.getEstadoServicio() != null && AppUtils.isNotEmpty(response.getEstadoServicio().getEstado()) && AppUtils.isNotEmpty(response.getEstadoServicio().getDetalle())  && !response.getEstadoServicio().getEstado().equalsIgnoreCase("EN") ? "Operación exitosa - " + response.getEstadoServicio().getDetalle() : response.getAuditResponse().getDescripcionRespuesta();
                            // The plan name is appended with a dash, e.g. "Plan 1" produces the
                            // product label "POSTPAGO-Plan 1". Without plan detail nothing is
                            // appended.
                            String dataAditional = response.getDetallePlanPostpagoDto() != null && AppUtils.isNotEmpty(response.getDetallePlanPostpagoDto().getNombrePlan()) ? "-" + response.getDetallePlanPostpagoDto().getNombrePlan() : "";


                            // Line kind "2" marks this as a postpago event; the customer-kind rule
                            // matches fetchPrepago.
                            tracker.getTracker().reportSuccess(descripcionServicio,
                                    Endpoint.ORQ_POSTPAGO,
                                    session.getData().getUsuario().getEmail(),
                                    "0",
                                    "",
                                    msisdn,
                                    "2",
                                    "POSTPAGO" + dataAditional,
                                    tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO") ? "1" : "2",
                                    false);
                            return PostpagoResponseDtoMapper.toBusinessObject(response);
                        } else {

                            // Reported here since doOnError sits before map and misses this
                            // exception.
                            Exception exceptionError = new MessageException(response.getAuditResponse().getDescripcionRespuesta());
                            tracker.getTracker().reportErrorSimple(exceptionError,Endpoint.ORQ_POSTPAGO);
                            throw new MessageException(response.getAuditResponse().getDescripcionRespuesta());
                        }
                    });

        }

        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }

    /**
     * Checks the chip block state for a number; only the audit code is checked and no analytics
     * events are sent.
     */
    @Override
    public Observable fetchChipConsulta(String msisdn, String tipoCliente, String codigoBloqueo) {
        Usuario usuario = session.getData().getUsuario();
        String sessionToken = session.getData().getTransactionId();
        String dateRequest = AppUtils.getIsoTimestamp();
        Map map = new HashMap();
        map.put("msisdn", msisdn);
        map.put("tipoCliente", tipoCliente);
        map.put("codigoBloqueo", codigoBloqueo);
        String requestParams = new JSONObject(map).toString();

        RequestBody params = RequestBody.create(
                MediaType.get("application/json; charset=UTF-8"),
                requestParams);

        // The enabled flag is only read when connected, so offline callers still get
        // DataAccessException.
        if (NetworkUtils.isConnected(context)) {

            // With the service disabled a fixed successful answer is returned
            if (!AppUtils.enabled) {
                // The answer is parsed straight into the domain ChipConsulta, so the DTO mapper is
                // skipped and no request is made.
                return Observable.just(new Gson().fromJson("{\"auditResponse\": {\"idTransaccion\": \"dy2020110410315\",\"metodo\": \"ms-info-repochip/consulta\",\"fecha\": \"2023-07-17T08:44:28.922-05:00\",\"codigoRespuesta\": \"0\",\"descripcionRespuesta\": \"Operación Exitosa\"},\"flagBloqueoReposicion\": false}", ChipConsulta.class));
            }

            return apiService.getFullChipConsulta(sessionToken,
                    usuario.getTokenId(),
                    dateRequest,
                    params)
                    .doOnError(throwable->{
                    })
                    .map(response -> {
                        if (response == null) {
                            throw new DataStateException();
                        }

                        // Code "0" maps the DTO; any other code fails the stream with the service
                        // description.
                        if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                            return ChipConsultaDtoMapper.toBusinessObject(response);
                        } else {
                            throw new MessageException(response.getAuditResponse().getDescripcionRespuesta());
                        }
                    });
        }

        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }



    /**
     * Requests the eSIM QR for an ICCID, filling number, document and email through AppUtils
     * helpers that read the user, the selected sucursal and the stored plans.
     */
    @Override
    public Observable fetchQrEsim(Sucursal sucursalSelected,  String msisdnSelected,String iccid) {

        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        PostPago postPagoSelected = session.getData().getPostPago();
        Prepago prepagoSelected = session.getData().getPrepago();

        String dateRequest = AppUtils.getIsoTimestamp();
        Map map = new HashMap();
        map.put("iccid", iccid);
        String msisdn = AppUtils.getUserPhone(usuario, sucursalSelected);
        map.put("msisdn", msisdn);
        String tipoDocumento = AppUtils.getDocumentType(usuario,prepagoSelected,postPagoSelected);
        String nroDocumento = AppUtils.getDocumentNumber(usuario,prepagoSelected,postPagoSelected);

        String emailCliente = AppUtils.getUserEmail(usuario,prepagoSelected,postPagoSelected);

        map.put("tipoDocumento", tipoDocumento);
        map.put("nroDocumento", nroDocumento);

        map.put("emailCliente", emailCliente);

        // Analytics types are resolved before the call so both report branches can use them.
        Map<String, String> additionalInfo = AppUtils.buildPlanParams(msisdnSelected, sucursalSelected);
        String customAnalyticsTipoLinea = additionalInfo.get("tipoLinea");
        String customAnalyticsTipoProducto = additionalInfo.get("tipoProducto");

        String requestParams = new JSONObject(map).toString();
        RequestBody params = RequestBody.create(requestParams, MediaType.parse("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.obtenerQReSIM(
                    sessionToken,
                    dateRequest,
                    usuario.getTokenId(),
                    params)
                    .doOnError(throwable ->tracker.getTracker().reportErrorSimple(throwable,Endpoint.ESIM_OBTENER_QR))
                    .map(response -> {
                        if (response == null) {
                            throw new DataStateException();
                        }
                        // Non-"0" codes report an error with line kind "1" and fail the stream
                        // with the service description.
                        if (!response.getAuditResponseDto().getCodigoRespuesta().equals("0")) {
                            tracker.getTracker().reportError(new MessageException(response.getAuditResponseDto().getDescripcionRespuesta()),
                                    Endpoint.ESIM_OBTENER_QR,
                                    session.getData().getUsuario().getEmail(),
                                    msisdn,
                                    customAnalyticsTipoLinea,
                                    customAnalyticsTipoProducto,
                                    "1",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    usuario.isSesionFull(),
                                    "",
                                    "",
                                    "");
                            throw new MessageException(response.getAuditResponseDto().getDescripcionRespuesta());
                        } else {

                            // Unlike fetchDatosEsim, the result-code argument of this success
                            // report is "" instead of "0".
                            tracker.getTracker().reportSuccessDetailed(response.getAuditResponseDto().getDescripcionRespuesta(), ResultStatus.SUCCESS,
                                    Endpoint.ESIM_OBTENER_QR,
                                    session.getData().getUsuario().getEmail(),
                                    "",
                                    "",
                                    msisdn,
                                    customAnalyticsTipoLinea,
                                    customAnalyticsTipoProducto,
                                    "1",
                                    "",
                                    "",
                                    "",
                                    "",
                                    usuario.isSesionFull(),
                                    "",
                                    "",
                                    "");
                            return QReSIMDtoMapper.toBusinessObject(response);
                        }
                    });
        }

        return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }


    /**
     * Listener variant of the postpago lookup. tipoCliente comes from the session user, not an
     * argument, and there is no connectivity check, so offline failures arrive through onFailure.
     */
    @Override
    public void fetchPostpagoAsync(String accion, String msisdn , PostPagoListener listener) {
        Usuario usuario = session.getData().getUsuario();

        Map map = new HashMap();
        map.put("msisdn", msisdn);
        map.put("tipoCliente", usuario.getTipoCliente());
        map.put("version", AppUtils.getAppVersionName(context));
        map.put("plataforma", "ANDROID");
        map.put("accion", accion);

        String sessionToken = session.getData().getTransactionId();
        String dateRequest = AppUtils.getIsoTimestamp();

        String requestParams = new JSONObject(map).toString();
        RequestBody paramsRequest = RequestBody.create(
                MediaType.get("application/json; charset=UTF-8"),
                requestParams);

        // Header order here is user token first, then session token, with the full-detail flag set
        // to false.
        Call<CuentaPostpagoDto> call = apiService.getCuentaPostpago(
                usuario.getTokenId(),
                sessionToken,
                dateRequest,
                false,
                paramsRequest);

        call.enqueue(new Callback<CuentaPostpagoDto>() {
            // Retrofit leaves body() null for non-2xx responses, so HTTP errors take the else
            // branch and are built from the HTTP message.
            @Override
            public void onResponse(Call<CuentaPostpagoDto> call, Response<CuentaPostpagoDto> response) {
                if (response!=null && response.body()!=null && response.body().getAuditResponse()!=null) {
                    saveServiceError(response.body().getAuditResponse().getError());

                    // The lite client alias is updated only when plan detail is present; otherwise
                    // the previous alias stays in the session.
                    if(response.body().getDetallePlanPostpagoDto() != null){
                        session.getData().setAliasClienteLite(response.body().getDetallePlanPostpagoDto().getNombreUsuario());
                    }

                    // The audit description is kept for the error path; the success path derives
                    // its own description below.
                    String deescripcionServicio = response.body().getAuditResponse().getDescripcionRespuesta();

                    // The audit code must be numeric, or Integer.parseInt throws
                    // NumberFormatException inside this callback; AppUtils.isIdf0567 decides which
                    // codes count as success.
                    if (AppUtils.isIdf0567(Integer.parseInt(response.body().getAuditResponse().getCodigoRespuesta()))) {

                        String tipoUsuario = TextUtils.isEmpty(session.getData().getUsuario().getTipoUsuario()) ? "" : session.getData().getUsuario().getTipoUsuario();
                        String descripcionServicio = response.body().getEstadoServicio() != null && AppUtils.isNotEmpty(response.body().getEstadoServicio().getEstado()) && AppUtils.isNotEmpty(response.body().getEstadoServicio().getDetalle())  && !response.body().getEstadoServicio().getEstado().equalsIgnoreCase("EN") ? "Operación exitosa - " + response.body().getEstadoServicio().getDetalle() : response.body().getAuditResponse().getDescripcionRespuesta();
                        String dataAditional = response.body().getDetallePlanPostpagoDto() != null && AppUtils.isNotEmpty(response.body().getDetallePlanPostpagoDto().getNombrePlan()) ? "-" + response.body().getDetallePlanPostpagoDto().getNombrePlan() : "";

                        // The msisdn argument is sent empty here, unlike the reactive
                        // fetchPostpago, which passes the number.
                        tracker.getTracker().reportSuccess(descripcionServicio,
                                Endpoint.ORQ_POSTPAGO,
                                session.getData().getUsuario().getEmail(),
                                "0",
                                "",
                                "",
                                "2",
                                "POSTPAGO" + dataAditional,
                                tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO") ? "1" : "2",
                                false);

                        listener.onSuccess(PostpagoResponseDtoMapper.toBusinessObject(response.body()));
                    } else {
                        // The error wraps the service description, not the HTTP message.
                        listener.onError(AppUtils.buildResponseError(call,deescripcionServicio));
                    }
                }else{
                    listener.onError(AppUtils.buildThrowableError(call,new Throwable(response.message())));
                }

            }

            // Transport failures are reported to analytics before the listener hears of them.
            @Override
            public void onFailure(Call<CuentaPostpagoDto> call, Throwable throwable) {
                tracker.getTracker().reportErrorSimple(throwable,Endpoint.ORQ_POSTPAGO);
                listener.onError(AppUtils.buildThrowableError(call,throwable));
            }
        });

    }

    /**
     * Listener variant of the prepago lookup; its body carries no tipoCliente, and it uses a UTC
     * timestamp with the full-detail flag set to false.
     */
    @Override
    public void fetchPrepagoAsync(String accion, String msisdn , PrepagoListener listener) {

        Map map = new HashMap();
        map.put("msisdn", msisdn);
        map.put("version", AppUtils.getAppVersionName(context));
        map.put("plataforma", "ANDROID");
        map.put("accion", accion);

        String sessionToken = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();

        String requestParams = new JSONObject(map).toString();
        RequestBody paramsRequest = RequestBody.create(
                MediaType.get("application/json; charset=UTF-8"),
                requestParams);

        // As in fetchPostpagoAsync, the user token precedes the session token in this call.
        Call<CuentaPrepagoDto> call = apiService.getCuentaPrepago(
                usuario.getTokenId(),
                sessionToken,
                AppUtils.getUtcTimestamp(),
                false,
                paramsRequest);

        call.enqueue(new Callback<CuentaPrepagoDto>() {
            @Override
            public void onResponse(Call<CuentaPrepagoDto> call, Response<CuentaPrepagoDto> response) {

                if (response!=null && response.body()!=null && response.body().getAuditResponse()!=null) {
                    saveServiceError(response.body().getAuditResponse().getError());
                    // The alias is overwritten on every response that has an audit block, with ""
                    // when no plan data came back.
                    session.getData().setAliasClienteLite(response.body().getObtenerDatosPlan() != null ? response.body().getObtenerDatosPlan().getNombreUsuario() : "");
                    String descripcionServicio = response.body().getAuditResponse().getDescripcionRespuesta();
                    // Parsed once and reused by both the analytics test and the listener decision;
                    // a non-numeric code throws NumberFormatException here.
                    int codigoRespuesta = Integer.parseInt(response.body().getAuditResponse().getCodigoRespuesta());
                    String tipoUsuario = TextUtils.isEmpty(session.getData().getUsuario().getTipoUsuario()) ? "" : session.getData().getUsuario().getTipoUsuario();

                    // This success event is sent, with a blank email, only when the stored user
                    // type is non-null and the response code counts as success.
                    if(session.getData().getUsuario().getTipoUsuario()!=null && AppUtils.isIdf0456(codigoRespuesta)){
                        tracker.getTracker().reportSuccess(response.body().getAuditResponse().getDescripcionRespuesta(),
                                Endpoint.ORG_PREPAGO,
                                "",
                                "0",
                                "",
                                msisdn,
                                "1",
                                "PREPAGO",
                                tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO") ? "1" : "2",
                                false);
                    }

                    // The listener outcome depends only on the code, so a null user type
                    // suppresses the analytics event but not onSuccess.
                    if (AppUtils.isIdf0456(codigoRespuesta)) {

                        listener.onSuccess(PrepagoResponseDtoMapper.toBusinessObject(response.body()));

                    } else {
                        // The error wraps the service description from the audit block.
                        listener.onError(AppUtils.buildResponseError(call,descripcionServicio));
                    }
                }else{
                    listener.onError(AppUtils.buildThrowableError(call,new Throwable(response.message())));
                }

            }

            // Transport failures are reported to analytics first, then passed on to the listener.
            @Override
            public void onFailure(Call<CuentaPrepagoDto> call, Throwable throwable) {
                tracker.getTracker().reportErrorSimple(throwable,Endpoint.ORG_PREPAGO);
                listener.onError(AppUtils.buildThrowableError(call,throwable));
            }
        });
    }

    /**
     * Listener variant of the chip lookup with no analytics events and no connectivity check.
     */
    @Override
    public void fetchLiteChip(String msisdn, String tipoCliente, String codigoBloqueo, ChipConsultaListener listener) {
        Usuario usuario = session.getData().getUsuario();
        Map map = new HashMap();
        map.put("msisdn", msisdn);
        map.put("tipoCliente", tipoCliente);
        map.put("codigoBloqueo", codigoBloqueo);

        String sessionToken = session.getData().getTransactionId();
        String dateRequest = AppUtils.getIsoTimestamp();

        String requestParams = new JSONObject(map).toString();
        RequestBody paramsRequest = RequestBody.create(
                MediaType.get("application/json; charset=utf-8"),
                requestParams);

        // With the service disabled a fixed successful answer is returned
        if (!AppUtils.enabled) {
            listener.onSuccess(new Gson().fromJson("{\"auditResponse\": {\"idTransaccion\": \"dy2020110410315\",\"metodo\": \"ms-info-repochip/consulta\",\"fecha\": \"2023-07-17T08:44:28.922-05:00\",\"codigoRespuesta\": \"0\",\"descripcionRespuesta\": \"Operación Exitosa\"},\"flagBloqueoReposicion\": false}", ChipConsulta.class));
            return;
        }

        Call<ChipConsultaDto> call = apiService.getLiteChipConsulta(
                sessionToken,
                usuario.getTokenId(),
                dateRequest,
                paramsRequest);

        call.enqueue(new Callback<ChipConsultaDto>() {
            @Override
            public void onResponse(Call<ChipConsultaDto> call, Response<ChipConsultaDto> response) {
                // A missing body or audit block is reported with the HTTP message.
                if (response.body() != null && response.body().getAuditResponse() != null) {
                    if (response.body().getAuditResponse().getCodigoRespuesta().equals("0")) {
                        listener.onSuccess(ChipConsultaDtoMapper.toBusinessObject(response.body()));
                    } else {
                        // A non-"0" code also reports the HTTP message rather than the service
                        // description, so callers cannot tell it apart from an empty body by
                        // message alone.
                        listener.onError(AppUtils.buildThrowableError(call,new Throwable(response.message())));;
                    }
                }else{
                    listener.onError(AppUtils.buildThrowableError(call,new Throwable(response.message())));
                }

            }

            @Override
            public void onFailure(Call<ChipConsultaDto> call, Throwable throwable) {
                listener.onError(AppUtils.buildThrowableError(call,throwable));;
            }
        });
    }

    /**
     * Fetches the bill-alert summary for one number, sending the session user's client segment
     * alongside the msisdn.
     */
    @Override
    public void fetchLiteAlertaRecibo(String msisdnSelected, ResumenAlertaListener listener) {

        Usuario usuario = session.getData().getUsuario();

        Map map = new HashMap();
        map.put("msisdn", msisdnSelected);
        map.put("segmentoCliente", usuario.getSegmentoCliente());

        String sessionToken = session.getData().getTransactionId();
        String dateRequest = AppUtils.getIsoTimestamp();

        String requestParams = new JSONObject(map).toString();
        RequestBody paramsRequest = RequestBody.create(
                MediaType.get("application/json; charset=UTF-8"),
                requestParams);

        // No connectivity check is made; offline failures arrive through onFailure.
        Call<DetalleAlertaReciboDto> call = apiService.getLiteAlertaRecibo(
                sessionToken,
                usuario.getTokenId(),
                dateRequest,
                paramsRequest);

        call.enqueue(new Callback<DetalleAlertaReciboDto>() {
            @Override
            public void onResponse(Call<DetalleAlertaReciboDto> call, Response<DetalleAlertaReciboDto> response) {
                if (response.body() != null && response.body().getAuditResponse() != null) {
                    // Only code "0" maps the body; any other code and a missing body both report
                    // the HTTP message.
                    if (response.body().getAuditResponse().getCodigoRespuesta().equals("0")) {
                        listener.onSuccess(DetalleAlertaReciboToDtoMapper.toBusinessObject(response.body()));
                    } else {
                        listener.onError(AppUtils.buildThrowableError(call,new Throwable(response.message())));
                    }
                } else {
                    listener.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }

            }

            // No analytics event is sent here; the failure only reaches the listener.
            @Override
            public void onFailure(Call<DetalleAlertaReciboDto> call, Throwable throwable) {
                listener.onError(AppUtils.buildThrowableError(call,throwable));;
            }
        });
    }

}
