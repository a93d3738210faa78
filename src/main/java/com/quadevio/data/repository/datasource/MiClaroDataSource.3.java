package com.quadevio.data.repository.datasource;

import io.reactivex.Observable;

import android.content.Context;
import android.os.Build;
import com.quadevio.data.bean.CambiarClaveDto;
import com.quadevio.data.bean.IdentificadorDto;
import com.quadevio.data.bean.NuevaValidaBandejaDto;
import com.quadevio.data.bean.SMSEnviaDto;
import com.quadevio.data.bean.SMSValidaDto;
import com.quadevio.data.bean.ValidateFingerprintDto;
import com.quadevio.data.bean.bannerpromocional.ResponseBannerPromocionalDTO;
import com.quadevio.data.bean.mapper.CambiarClaveToDtoMapper;
import com.quadevio.data.bean.mapper.ResponseConsumoGigasMapper;
import com.quadevio.data.bean.mapper.ResponseDecryptInicioPagoMapper;
import com.quadevio.data.bean.mapper.SMSEnviaDtoMapper;
import com.quadevio.data.bean.mapper.SMSValidaDtoMapper;
import com.quadevio.data.bean.mapper.ValidaBandejaNotificacionesResponseDtoMapper;
import com.quadevio.data.bean.mapper.ValidateFingerprintToDtoMapper;
import com.quadevio.data.bean.responseConsumoGigas.ResponseConsumoGigasDto;
import com.quadevio.data.bean.responseInicioPago.ResponseDto;
import com.quadevio.data.bean.userdata.UserdataDto;
import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.exception.DataStateException;
import com.quadevio.data.exception.MessageException;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.AppUtils.ResultStatus;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.CambiarClave;
import com.quadevio.domain.bean.Response;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.SMSEnvia;
import com.quadevio.domain.bean.SMSValida;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.ValidateFingerprintResponse;
import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;
import contracts.MiClaroDataRepositorySource;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import providers.AnalyticsTracker;
import providers.SessionManager;
import reactive.AsyncObserver;
import tracking.TrackingCodes.Endpoint;

/**
 * Implements the repository contract. Each network method returns an Observable that fails with
 * DataAccessException when offline. The static map and log helpers receive the data source as vm
 * to reach its tracker and session.
 */
public class MiClaroDataSource implements MiClaroDataRepositorySource {

    private Context context;
    private MiClaroApiService apiService;
    private SessionManager sessionProvider;
    private AnalyticsTracker analytics;

    /**
     * Maps the SMS send response by its audit code. "0" is tracked as success. "1", "2" and "3"
     * are tracked as failures but still return the mapped object, so the caller must read the code
     * itself. Any other code throws MessageException. A null model throws DataStateException.
     */
    public static SMSEnvia mapSmsEnvia(final MiClaroDataSource vm, String nombre, String tipoCliente, String origen, String tipoDocumento, SMSEnviaDto model) throws MessageException, DataStateException {
        if (model == null) {
            throw new DataStateException();
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            vm.analytics.getTracker().track(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.CREAR_PRE_USUARIO,
                    "", "0", nombre + "-" + tipoCliente, "", "", "", "", origen, "", "", tipoDocumento, true, "", "", "");
            return SMSEnviaDtoMapper.toBusinessObject(model);
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("1") ||
                model.getAuditResponse().getCodigoRespuesta().equals("2") ||
                model.getAuditResponse().getCodigoRespuesta().equals("3")) {
            vm.analytics.getTracker().trackFailure(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.CREAR_PRE_USUARIO);
            return SMSEnviaDtoMapper.toBusinessObject(model);
        } else {
            vm.analytics.getTracker().trackFailure(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.CREAR_PRE_USUARIO);
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
    }

    public static void logCancelarProgramacionError(final MiClaroDataSource vm, String email, String telefono, String origen, String tipoDocumento, String nombreProducto, HashMap params, boolean isSessionFull, Throwable throwable) {
        // A product name of "corporativo" in any case maps to "2", everything else to "1". params
        // must hold a non-null "transaccionNegocio", because toString is called on it.
        vm.analytics.getTracker().track(throwable.getMessage(), ResultStatus.ERROR, Endpoint.CANCELAR_PROGRAMACION,
                email, "", "", telefono, origen, tipoDocumento, nombreProducto.equalsIgnoreCase("corporativo") ? "2" : "1",
                params.get("transaccionNegocio").toString(), "", "", "", isSessionFull, "", "", "");
    }


    public static void logPagoGestorPagoError(final MiClaroDataSource vm, String seccion, double monto, boolean isSessionFull, String tipoDeRecarga, ResponseZenroRen responseZenroRen, List linesToPay, String celular, boolean isFooter, Throwable throwable) {
        // A full session sends "" in that slot, otherwise "2". The line count is sent as text, and
        // the footer flag maps to "PT", otherwise "PP".
        vm.analytics.getTracker().track(throwable.getMessage(), ResultStatus.ERROR, Endpoint.PAGO_GESTOR_PAGO, seccion,
                String.valueOf(monto), "", "", isSessionFull ? "" : "2", "",
                "1", tipoDeRecarga, Build.MODEL + " | " + Build.BRAND, AppUtils.getConnectionType(vm.context),
                responseZenroRen.getNroOrdenMotor(), isSessionFull, linesToPay.size() + "", celular, isFooter ? "PT" : "PP");
    }


    public static void logObtenerContadorError(final MiClaroDataSource vm, Throwable throwable) {
        vm.analytics.getTracker().trackFailure(throwable, Endpoint.OBTENER_CONTADOR);
    }

    /**
     * Only code "0" succeeds. Every other code is tracked and thrown as MessageException.
     */
    public static SMSValida mapSmsValida(final MiClaroDataSource vm, String msisdn, String nombre, SMSValidaDto model) throws MessageException, DataStateException {
        if (model == null) {
            throw new DataStateException();
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            // A null session email is tracked as "".
            vm.analytics.getTracker().track(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.RECUPERAR_VALIDA_CODIGO,
                    vm.sessionProvider.getSession().getUser().getEmail() == null ? "" : vm.sessionProvider.getSession().getUser().getEmail(),
                    "0", msisdn + "-" + nombre, "", "", "", "", AppUtils.phone, "", "", AppUtils.userEmail, true, "", "", "");
            return SMSValidaDtoMapper.toBusinessObject(model);
        } else {
            vm.analytics.getTracker().trackFailure(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.RECUPERAR_VALIDA_CODIGO);
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
    }

    /**
     * Order matters here. Nulls raise DataStateException, then checkError runs, then the code
     * check. Success is tracked only when all three pass. The code compare ignores case, unlike
     * the other mappers.
     */
    public static Response mapInicioPayment(final MiClaroDataSource vm, String seccion, double monto, boolean isSessionFull, boolean isFooter, ResponseDto model) throws MessageException, DataStateException {
        if (model == null || model.getAuditResponse() == null) {
            throw new DataStateException();
        }
        // Runs before the code check, so an error block in the audit response is handled even when
        // the code is "0".
        vm.checkError(model.getAuditResponse().getError());
        if (!model.getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("0")) {
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
        vm.analytics.getTracker().track(model.getAuditResponse().getCodigoRespuesta() + " | " + model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.PAGO_INICIA_PAGO,
                seccion, String.valueOf(monto), "", "", isSessionFull ? "" : "2", "", "1", "", "", "",
                "" + model.getNumeroOrdenMotor(), isSessionFull, "", "", isFooter ? "PT" : "PP");
        return new ResponseDecryptInicioPagoMapper().transformInicioPago(model);
    }

    public static void logTokenBiometriaError(final MiClaroDataSource vm, String msisdn, String compania, String origen, String tipoDocumento, Throwable throwable) {
        vm.analytics.getTracker().trackError(throwable, Endpoint.TOKEN_BIOMETRIA,
                "", "", "", "", "", msisdn + "-" + compania, origen, "", "", tipoDocumento, true, "", "", "");
    }

    public static void logAnularCancelacionError(final MiClaroDataSource vm, Throwable throwable) {
        vm.analytics.getTracker().trackFailure(throwable, Endpoint.ANULAR_CANCELACION_BAJA_FIJA);
    }

    public static void logUserdataRegistraError(final MiClaroDataSource vm, Throwable throwable) {
        vm.analytics.getTracker().trackFailure(throwable, Endpoint.USERDATA_REGISTRA);
    }

    public static ResponseConsumoGigas mapConsumoGigas(final MiClaroDataSource vm, String email, String msisdn, boolean isSessionFull, ResponseConsumoGigasDto model) throws MessageException, DataStateException {
        if (model == null || model.getAuditResponse() == null) {
            throw new DataStateException();
        }
        // As in mapInicioPayment, the error block is checked before the response code.
        vm.checkError(model.getAuditResponse().getError());
        if (!model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            // Failures are tracked with the session email, not the email argument, and with a
            // fixed "2". Success uses the email argument and the line type.
            vm.analytics.getTracker().trackError(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.CONSUMO_GIGAS,
                    vm.sessionProvider.getSession().getUser().getEmail(), msisdn, "2", "", "", "", "", "", "", "", isSessionFull, "", "", "");
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
        // A non-full session reports "2" instead of the line type.
        vm.analytics.getTracker().track(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.CONSUMO_GIGAS,
                email, "", "", msisdn, isSessionFull ? AppUtils.getLineType() : "2", AppUtils.getProductDescription(), "1", "", "", "", "", isSessionFull, "", "", "");
        return new ResponseConsumoGigasMapper().transformConsumoGigasReponse(model);
    }

    /**
     * Never throws on a non-zero identity code. Success and failure are both tracked and then
     * mapped, so the caller decides from the returned object.
     */
    public static ValidateFingerprintResponse mapValidateFingerprint(final MiClaroDataSource vm, String msisdn, String compania, String origen, String tipoDocumento, ValidateFingerprintDto model) throws DataStateException {
        if (model == null) {
            throw new DataStateException();
        }
        if (model.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseStatus().getCodigoRespuesta().equals("0")) {
            vm.analytics.getTracker().track(model.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseStatus().getDescripcionRespuesta(),
                    AppUtils.ResultStatus.SUCCESS, Endpoint.VALIDACION_IDENTIDAD, vm.sessionProvider.getSession().getUser().getEmail(),
                    "", msisdn + "-" + compania, "", "", "", "", origen, "", "", tipoDocumento, true, "", "", "");
        } else {
            vm.analytics.getTracker().trackError(new MessageException(model.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseStatus().getDescripcionRespuesta()),
                    Endpoint.VALIDACION_IDENTIDAD, vm.sessionProvider.getSession().getUser().getEmail(),
                    "", "", "", "", msisdn + "-" + compania, origen, "", "", tipoDocumento, true, "", "", "");
        }
        return ValidateFingerprintToDtoMapper.toBusinessObject(model);
    }

    public static void logDactilaresError(final MiClaroDataSource vm, String msisdn, String compania, String origen, String tipoDocumento, Throwable throwable) {
        vm.analytics.getTracker().trackError(throwable, Endpoint.DACTILARES_CONSULTAS,
                "", "", "", "", "", msisdn + "-" + compania, origen, "", "", tipoDocumento, true, "", "", "");
    }

    /**
     * Follows the same scheme as mapSmsEnvia, except that only "1" and "2" return the mapped
     * object after a tracked failure. Every other non-zero code throws.
     */
    public static CambiarClave mapCambiarClave(final MiClaroDataSource vm, String email, String msisdn, String compania, CambiarClaveDto model) throws MessageException, DataStateException {
        if (model == null) {
            throw new DataStateException();
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            vm.analytics.getTracker().track(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.RECUPERAR_CAMBIO_CLAVE,
                    email, "0", msisdn + "-" + compania, "", "", "", "", AppUtils.phone, "", "", AppUtils.userEmail, true, "", "", "");
            return CambiarClaveToDtoMapper.toBusinessObject(model);
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("1") ||
                model.getAuditResponse().getCodigoRespuesta().equals("2")) {
            vm.analytics.getTracker().trackFailure(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.RECUPERAR_CAMBIO_CLAVE);
            return CambiarClaveToDtoMapper.toBusinessObject(model);
        } else {
            vm.analytics.getTracker().trackFailure(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.RECUPERAR_CAMBIO_CLAVE);
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
    }

    /**
     * A null model is tracked as a failure on OBTENER_CONTADOR before DataStateException is
     * thrown. Every non-null model counts as success.
     */
    public static ValidaBandeja mapValidaBandeja(final MiClaroDataSource vm, Usuario usuario, NuevaValidaBandejaDto model) throws DataStateException {
        if (model == null) {
            vm.analytics.getTracker().trackFailure(new MessageException("Error"), Endpoint.OBTENER_CONTADOR);
            throw new DataStateException();
        }
        vm.analytics.getTracker().trackSuccess("Operación exitosa", Endpoint.OBTENER_CONTADOR,
                vm.sessionProvider.getSession().getUser().getEmail(), "0", "", "", "", "", "1", usuario.isSesionFull());
        return ValidaBandejaNotificacionesResponseDtoMapper.toBusinessObject(model);
    }

    public static void logValidacionIdentidadError(final MiClaroDataSource vm, String msisdn, String compania, String origen, String tipoDocumento, Throwable throwable) {
        vm.analytics.getTracker().trackError(throwable, Endpoint.VALIDACION_IDENTIDAD, vm.sessionProvider.getSession().getUser().getEmail(),
                "", "", "", "", msisdn + "-" + compania, origen, "", "", tipoDocumento, true, "", "", "");
    }


    @Override
    public Observable getIdentificadores(String numDoc, String tipoDoc, final String codigoOperacion) {
        // The origin is set before the token is read, and it is set even when there is no network.
        sessionProvider.getSession().setOrigin("on-demand");

        final String token = sessionProvider.getSession().getToken();
        final String timestamp = AppUtils.getIsoTimestamp();

        // Offline, no request is made. The caller gets an Observable that fails with
        // DataAccessException.
        if (NetworkUtils.isConnected(context)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("tipoDocumento", tipoDoc);
            data.put("numeroDocumento", numDoc);
            data.put("operacion", codigoOperacion);
            // The check is case-sensitive. Any operation code not containing "Recuperar" is
            // described as user registration.
            final String descripcionOperacion = codigoOperacion.contains("Recuperar") ? "Recuperación de contraseña" : "Registro de usuario";
            RequestBody requestBody = RequestBody.create(new JSONObject(data).toString(), MediaType.e("application/json; charset=UTF-8"));
            // Errors are logged in handleError before mapping. mapIdentificador receives the
            // document values and the chosen description for tracking.
            return apiService.getListaIdentificacores(timestamp, token, requestBody)
                    .handleError(throwable -> logIdentificadorError(this, (Throwable) throwable))
                    .map(src -> mapIdentificador(this, tipoDoc, numDoc, descripcionOperacion, (IdentificadorDto) src));
        } else {
            return Observable.create(subscriber -> subscriber.onError(new DataAccessException()));
        }
    }

    @Override
    public Observable getBannerPromocional(HashMap param) {
        final String token = sessionProvider.getSession().getToken();
        final String timestamp = AppUtils.getIsoTimestamp();
        final Usuario user = sessionProvider.getSession().getUser();

        // The body is built before the network check, so it is created even when the call is not
        // made.
        JSONObject params = new JSONObject(param);
        RequestBody body = RequestBody.create(params.toString(), MediaType.e("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.requestBannerPromocional(token, timestamp, user.getTokenId(), body)
                    .handleError(throwable -> logBannerError(this, (Throwable) throwable))
                    .map(r -> mapBannerPromocional(this, (ResponseBannerPromocionalDTO) r));
        } else {
            return Observable.create(subscriber -> subscriber.onError(new DataAccessException()));
        }
    }

    @Override
    public Observable trackEvent(final String mensaje, final String status, final String codigoEndpoint,
                            final String detalle, final String monto, final String orden,
                            final String origen, final String tipoDocumento, final String applicationCode,
                            final String categoria, final String medioPago,
                            final String nombreMetroPago, final String deviceFromMetroPago,
                            final String referenceMonto, final boolean isSessionFull,
                            final String destino, String endpoint, final String sign) {

        final Usuario user = sessionProvider.getSession().getUser();
        // Every endpoint except PAGO_NIUBIZ refreshes the session before tracking. A code that
        // fromCode cannot resolve still triggers the refresh.
        if (Endpoint.fromCode(codigoEndpoint) != Endpoint.PAGO_NIUBIZ) {
            sessionProvider.getSession().refresh();
        }
        // A missing user counts as a non-full session. The email is then "" and the sucursal
        // branch is skipped.
        final boolean sessionFull = user == null ? false : user.isSesionFull();
        final String email = sessionFull ? user.getEmail() : "";

        final Endpoint endpointEnum;
        // Endpoint constants are shared singletons, so the path set here stays on
        // REGISTRO_FULL_CLARO for every later use of that constant until another T0149 call
        // overwrites it.
        if (codigoEndpoint.equalsIgnoreCase("T0149")) {
            endpointEnum = Endpoint.REGISTRO_FULL_CLARO;
            endpointEnum.setPath(endpoint);
        } else {
            endpointEnum = Endpoint.fromCode(codigoEndpoint);
        }

        final String valOrigen;
        final String valNsrAccion;
        final String valTipoDocumento;


        // With a full session and a selected sucursal, the sucursal replaces the caller's origen,
        // tipoDocumento and applicationCode. The caller's values are used only otherwise.
        if (sessionFull && AppUtils.sucursal != null) {
            if (AppUtils.sucursal.getTipo().equalsIgnoreCase("movil")) {
                valOrigen = AppUtils.sucursal.getNumero();
                // The tipoCliente compare ignores case. Anything other than "Prepago" counts as
                // postpaid.
                if (user.getTipoCliente().equalsIgnoreCase("Prepago")) {
                    valTipoDocumento = "1";
                    valNsrAccion = "PREPAGO";
                } else {
                    valTipoDocumento = "2";
                    valNsrAccion = "POSTPAGO";
                }
            } else {
                // Fixed lines: IFI reports its number. Any other technology reports coId and
                // "tecnologia-nombre", for example tecnologia "A" and nombre "B" give "A-B". Both
                // report tipoDocumento "3".
                if (AppUtils.sucursal.getTecnologia().equalsIgnoreCase("IFI")) {
                    valOrigen = AppUtils.sucursal.getNumero();
                    valNsrAccion = "IFI";
                } else {
                    valOrigen = AppUtils.sucursal.getCoId();
                    valNsrAccion = AppUtils.sucursal.getTecnologia() + "-" + AppUtils.sucursal.getNombre();
                }
                valTipoDocumento = "3";
            }
        } else {
            valOrigen = origen;
            valTipoDocumento = tipoDocumento;
            valNsrAccion = applicationCode;
        }


        // The status compare ignores case. Any value other than "success", including unknown ones,
        // is tracked as ERROR.
        if (status.equalsIgnoreCase("success")) {
            // monto is already a String, so a null monto is tracked as the text "null".
            analytics.getTracker().track(mensaje, ResultStatus.SUCCESS, endpointEnum, email, String.valueOf(monto),
                    orden, valOrigen, valTipoDocumento, valNsrAccion, categoria, medioPago,
                    nombreMetroPago, deviceFromMetroPago, referenceMonto, sessionFull, "",
                    "", sign);
        } else {
            analytics.getTracker().track(mensaje, ResultStatus.ERROR, endpointEnum, email, String.valueOf(monto),
                    orden, valOrigen, valTipoDocumento, valNsrAccion, categoria, medioPago,
                    nombreMetroPago, deviceFromMetroPago, referenceMonto, sessionFull, "",
                    "", sign);
        }
        // The event is only tracked; the returned stream never emits.
        return new Observable() {
            @Override
            protected void onSubscribe(AsyncObserver subscriber) {

            }
        };
    }

    @Override
    public Observable registerUserData() {
        final String token = sessionProvider.getSession().getToken();
        final String timestamp = AppUtils.getIsoTimestamp();
        final Usuario user = sessionProvider.getSession().getUser();
        final boolean sessionFull = user == null ? false : user.isSesionFull();

        HashMap<String, Object> data = new HashMap<>();

        // A full session identifies the user by document type and number, a partial one by phone.
        // Only one of the two sets goes into the body.
        if (sessionFull) {
            data.put("tipoDocumento", user.getTipoDocumento());
            data.put("numeroDocumento", user.getNumDocumento());
        } else {
            data.put("telefono", user.getMsisdn());
        }
        // Built in the order brand, model, market tag, release, for example "B | M | T | 13".
        data.put("equipo", Build.BRAND + " | " + Build.MODEL + " | " + AppUtils.getMarketTag(context) + " | " + Build.VERSION.RELEASE);
        data.put("version", AppUtils.getAppVersionName(context));
        data.put("plataforma", AppUtils.getStoreName(context));
        data.put("fecha", timestamp);
        // Always sent empty.
        data.put("ubicacion", "");

        RequestBody requestBody = RequestBody.create(new JSONObject(data).toString(), MediaType.e("application/json; charset=UTF-8"));


        if (NetworkUtils.isConnected(context)) {
            return apiService.requestUserData(token, timestamp, user.getTokenId(), requestBody)
                    .handleError(throwable -> logUserdataError(this, (Throwable) throwable))
                    .map(r -> mapUserdata(this, user, (UserdataDto) r));
        } else {
            return Observable.create(subscriber -> subscriber.onError(new DataAccessException()));
        }
    }

    public static void logBannerError(final MiClaroDataSource vm, Throwable throwable) {
        vm.analytics.getTracker().trackFailure(throwable, Endpoint.BANNER_PROMOCIONAL);
    }
}
