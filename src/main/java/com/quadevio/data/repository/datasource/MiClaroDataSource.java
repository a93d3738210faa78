/*
 * Connects the repository port to a Retrofit service. Request methods read the transaction id,
 * timestamps and user fields from the session, build a JSON body, and either return an RxJava
 * Observable or enqueue a Retrofit call with a listener. Observable chains put doOnError before
 * map, so the static log helpers see only service and transport errors. The static map and on
 * handlers check the audit code, report to the tracker, convert the DTO and, depending on the
 * handler, throw DataStateException or MessageException. Handlers also write the session user and
 * the static AppUtils fields sucursal, phone and userEmail, which later requests and reports read,
 * so call order matters.
 */
package com.quadevio.data.repository.datasource;

import app.config.ConfigProvider;
import com.quadevio.miclaro.R;
import app.endpoints.ApiEndpoints;
import app.session.SessionManager;
import core.AnalyticsTracker;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import com.quadevio.data.bean.ActualizarConsumoMegasDto;
import com.quadevio.data.bean.BestFingerprintsDto;
import com.quadevio.data.bean.ConfirmarUsuarioDto;
import com.quadevio.data.bean.ConsumoMegasDto;
import com.quadevio.data.bean.DataUsuarioDto;
import com.quadevio.data.bean.IdentificadorDto;
import com.quadevio.data.bean.RecibosVencidosDto;
import com.quadevio.data.bean.ResponseAuditDto;
import com.quadevio.data.bean.ResponseMicroservicioPagosDto;
import com.quadevio.data.bean.TipoDocumentoResponse;
import com.quadevio.data.bean.bannerpromocional.ResponseBannerPromocionalDTO;
import com.quadevio.data.bean.mapper.ActualizarConsumoMegasDtoMapper;
import com.quadevio.data.bean.mapper.AuditResponseDtoMapper;
import com.quadevio.data.bean.mapper.BannerPromocionalMapper;
import com.quadevio.data.bean.mapper.BestFingerprintsToDtoMapper;
import com.quadevio.data.bean.mapper.ConfirmarUsuarioDtoMapper;
import com.quadevio.data.bean.mapper.ConsumoMegasDtoMapper;
import com.quadevio.data.bean.mapper.DataUsuarioResponseDtoMapper;
import com.quadevio.data.bean.mapper.IdentificadorDtoMapper;
import com.quadevio.data.bean.mapper.ObtenerDetalleToDtoMapper;
import com.quadevio.data.bean.mapper.RecibosVencidosToDtoMapper;
import com.quadevio.data.bean.mapper.ResponseMicroservicioPagosToDtoMapper;
import com.quadevio.data.bean.mapper.TipoDocumentoDtoMapper;
import com.quadevio.data.bean.mapper.TokenClaroToDtoMapper;
import com.quadevio.data.bean.mapper.UserDataMapper;
import com.quadevio.data.bean.obtenerdetalleservicios.ObtenerDetalleDto;
import com.quadevio.data.bean.userdata.UserdataDto;
import com.quadevio.data.exception.DataStateException;
import com.quadevio.data.exception.MessageException;
import com.quadevio.data.exception.RecibosException;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.ResponseDownloadUtil;
import com.quadevio.domain.bean.ActualizarConsumoMegas;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.BestFingerprintsResponse;
import com.quadevio.domain.bean.ConfirmarUsuario;
import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.domain.bean.DataUsuario;
import com.quadevio.domain.bean.Identificador;
import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.RecibosVencidos;
import com.quadevio.domain.bean.ResponseDownload;
import com.quadevio.domain.bean.ResponseMicroservicioPagos;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.TokenClaroResponse;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.bannerpromocional.ResponsePromotionalBanner;
import com.quadevio.domain.bean.userdata.Userdata;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Response;
import app.endpoints.ApiEndpoints.Endpoint;
import com.quadevio.data.util.AppUtils.ResultStatus;
import com.quadevio.data.bean.ErrorDto;
import com.quadevio.data.bean.HistorialComprasDto;
import com.quadevio.data.bean.HomeSucursalesDto;
import com.quadevio.data.bean.ObtenerUsuarioDto;
import com.quadevio.data.bean.SMSEnviaDto;
import com.quadevio.data.bean.ValidaFullClaroDto;
import com.quadevio.data.bean.jwtoken.JsonWebTokenDto;
import com.quadevio.data.bean.mapper.ObtenerDatoUsuarioToDtoMapper;
import com.quadevio.data.bean.mapper.ObtenerHistorialCompraMapper;
import com.quadevio.data.bean.mapper.ResponseJsonWebTokenMapper;
import com.quadevio.data.bean.mapper.SMSEnviaDtoMapper;
import com.quadevio.data.bean.mapper.SucursalToDtoMapper;
import com.quadevio.data.bean.mapper.ValidaFullClaroToDtoMapper;
import com.quadevio.data.bean.tables.SucursalEntity;
import com.quadevio.domain.bean.ObtenerDatoUsuario;
import com.quadevio.domain.bean.ObtenerHistorialCompra;
import com.quadevio.domain.bean.SMSEnvia;
import com.quadevio.domain.bean.ValidaFullClaro;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.domain.bean.responseCancelarSolicitud.ResponseCancelarSolicitud;
import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.Observable;
import com.quadevio.data.bean.CambiarClaveDto;
import com.quadevio.data.bean.NuevaValidaBandejaDto;
import com.quadevio.data.bean.SMSValidaDto;
import com.quadevio.data.bean.ValidateFingerprintDto;
import com.quadevio.data.bean.mapper.CambiarClaveToDtoMapper;
import com.quadevio.data.bean.mapper.ResponseConsumoGigasMapper;
import com.quadevio.data.bean.mapper.ResponseDecryptInicioPagoMapper;
import com.quadevio.data.bean.mapper.SMSValidaDtoMapper;
import com.quadevio.data.bean.mapper.ValidaBandejaNotificacionesResponseDtoMapper;
import com.quadevio.data.bean.mapper.ValidateFingerprintToDtoMapper;
import com.quadevio.data.bean.responseConsumoGigas.ResponseConsumoGigasDto;
import com.quadevio.data.bean.responseInicioPago.ResponseDto;
import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.CambiarClave;
import com.quadevio.domain.bean.SMSValida;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.ValidateFingerprintResponse;
import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;
import io.reactivex.Observer;
import com.quadevio.data.exception.RouteException;
import com.quadevio.data.bean.ListaDetalleDocumento;
import com.quadevio.data.bean.ReporteFallaResponseDto;
import com.quadevio.data.bean.RequestConfirmarUsuario;
import com.quadevio.data.bean.SMSResponseDto;
import com.quadevio.data.bean.SugerenciaDto;
import com.quadevio.data.bean.mapper.ListaDocumentoPagosToDtoMapper;
import com.quadevio.data.bean.mapper.ReporteFallaResponseDtoMapper;
import com.quadevio.data.bean.mapper.SMSResponseToDtoMapper;
import com.quadevio.data.bean.mapper.SugerenciaResponseDtoMapper;
import com.quadevio.data.bean.requestMCPagos.PagoRecibos;
import com.quadevio.data.bean.requestMCPagos.RequestMicroservicioPagos;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Locale;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import com.quadevio.data.bean.ListaCuponesDto;
import com.quadevio.data.bean.LoginDto;
import com.quadevio.data.bean.RecibosHistoriaDto;
import com.quadevio.data.bean.UsuarioTokenInfoResponseDto;
import com.quadevio.data.bean.cambioplan.BannerContadorDto;
import com.quadevio.data.bean.mapper.BannerContadorResponseDtoMapper;
import com.quadevio.data.bean.mapper.HistoriaReciboResponseToDtoMapper;
import com.quadevio.data.bean.mapper.ListaCuponesResponseToDtoMapper;
import com.quadevio.data.bean.mapper.LoginResponseDtoMapper;
import com.quadevio.data.bean.mapper.UsuarioTokenInfoResponseDtoMapper;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.data.bean.NuevaNotificacionDto;
import com.quadevio.data.bean.mapper.ObtenerBandejaNotificacionesDtoMapper;
import java.util.Objects;
import com.quadevio.data.bean.mapper.RegistraServicioRequestToDtoMapper;
import com.quadevio.data.bean.requestMCPagos.CuentaCliente;
import com.quadevio.data.bean.requestMCPagos.InicioPago;
import com.quadevio.data.bean.requestMCPagos.OrdenPago;
import com.quadevio.data.bean.requestMCPagos.RequestMicroservicioIniciaPago;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MiClaroDataSource implements app.port.MiClaroDataSource {
    /**
     * Retrofit interface behind every request. Each service method takes the transaction id,
     * timestamp and token id in the order its own signature requires, so argument order cannot be
     * copied from one call to another.
     */
    private MiClaroApiService apiService;
    /**
     * Session store read on almost every request for the user, transaction id, credentials and
     * plan data. Handlers and callbacks also write back into it, so its contents depend on which
     * calls have already completed.
     */
    private SessionManager session;

    /**
     * Tracker wrapper. Every analytics report goes through getTracker(): the static handlers reach
     * it through their source argument, and the anonymous callbacks reach it through analyticsOf.
     */
    private AnalyticsTracker analytics;

    private ConfigProvider appConfig;

    /**
     * Android context used for the connectivity check, string resources, and the device, store and
     * app version details put into request bodies and reports.
     */
    private Context context;

    /**
     * Only stores the collaborators. Nothing touches the session, the network or the tracker until
     * a request method runs.
     */
    public MiClaroDataSource(MiClaroApiService miClaroApiService,
                             AnalyticsTracker analytics,
                             SessionManager sessionManager,
                             ConfigProvider appConfig, Context context) {
        this.apiService = miClaroApiService;
        this.session = sessionManager;
        this.analytics = analytics;
        this.appConfig = appConfig;
        this.context = context;
    }

    /**
     * Handler for registerUserData2. A null DTO or a missing audit block gives DataStateException
     * without a report. Code "0" reports success with no user details and maps through an instance
     * of UserDataMapper. Any other code is reported and rethrown as MessageException with the
     * service description, so the subscriber's error text is the same one the tracker received.
     */
    public static Userdata mapUserdataRegistra(MiClaroDataSource source, UserdataDto userdataDto) throws MessageException, DataStateException {
        if (userdataDto != null && userdataDto.getAuditResponse() != null) {
            // The code is compared with equals on the returned string, so it must be non-null;
            // "00" or " 0" would count as a rejection.
            if (userdataDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().reportSuccess(userdataDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.USERDATA_REGISTRA,
                        "",
                        "0",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false);
                return new UserDataMapper().transformReponse(userdataDto);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.USERDATA_REGISTRA);
                throw new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Handler for obtenerConsumoMegas, which passes the requested line as msisdn. Only the DTO is
     * checked for null here, so the audit block must be present.
     */
    public static ConsumoMegas mapConsumoMegasConsultar(MiClaroDataSource source, String msisdn, ConsumoMegasDto consumoMegasDto) throws MessageException, DataStateException {
        if (consumoMegasDto != null) {
            // The audit error is copied into the session user before the code is examined, so both
            // a success and a rejection replace whatever error an earlier response left there.
            source.setServiceError(consumoMegasDto.getAuditResponse().getError());
            if (consumoMegasDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // The success report reads the email from the session user, so a session user must
                // exist. The line number goes in the identifier slot next to fixed "1" values.
                source.analytics.getTracker().reportSuccess(consumoMegasDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.CAMBIO_MEGAS_CONSULTAR,
                        source.session.getData().getUsuario().getEmail(),
                        "0",
                        "",
                        msisdn,
                        "1",
                        "1",
                        "1",
                        false);
                return ConsumoMegasDtoMapper.toBusinessObject(consumoMegasDto);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(consumoMegasDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.CAMBIO_MEGAS_CONSULTAR);
                throw new MessageException(consumoMegasDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Handler for obtenerTokenClientes, which passes the operation text as aplicativo and the
     * contact as msisdn. No response code is examined: any non-null token response is reported as
     * a successful operation, and only a null one fails with DataStateException.
     */
    public static TokenClaroResponse mapTokenBiometria(MiClaroDataSource source, String tipoDoc, String numDoc, String aplicativo, String msisdn, com.quadevio.data.bean.TokenClaroResponse tokenClaroResponse) throws DataStateException {
        if (tokenClaroResponse != null) {
            // The document type and number are joined with "-", so "01" and "123" become "01-123".
            source.analytics.getTracker().reportSuccessDetailed("Operaci\u00f3n exitosa", AppUtils.ResultStatus.SUCCESS, ApiEndpoints.Endpoint.TOKEN_BIOMETRIA, "", "", tipoDoc + "-" + numDoc, "", "", "", "", aplicativo, "", "", msisdn, true, "", "", "");
            return TokenClaroToDtoMapper.toBusinessObject(tokenClaroResponse);
        } else {
            throw new DataStateException();
        }
    }

    /**
     * doOnError hook for obtenerConsumoMegas. doOnError only observes, so the same error still
     * reaches the subscriber after this report.
     */
    public static void logConsumoMegasConsultarError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().reportErrorSimple(error, ApiEndpoints.Endpoint.CAMBIO_MEGAS_CONSULTAR);
    }

    /**
     * doOnError hook for registrarServicio, whose success handler onOrdenarTarjeta reports under
     * the same endpoint constant.
     */
    public static void logOrdenarTarjetaError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().reportErrorSimple(error, ApiEndpoints.Endpoint.ORDENAR_TARJETA);
    }

    /**
     * Handler for getDetalleServicio. sucursal is the line that request was built from and must be
     * non-null, because its customer id, technology and name go into the success report.
     */
    public static ObtenerDetalle mapObtenerDetalle(MiClaroDataSource source, Sucursal sucursal, ObtenerDetalleDto obtenerDetalleDto) throws MessageException, DataStateException {
        if (obtenerDetalleDto != null) {
            // Stores the audit error in the session user first, for success and rejection alike.
            source.setServiceError(obtenerDetalleDto.getAuditResponse().getError());
            if (obtenerDetalleDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // An empty or null user type is turned into "", so the classification below can
                // call isEmpty and equalsIgnoreCase without a null check.
                String tipoUsuario = TextUtils.isEmpty(source.session
                        .getData()
                        .getUsuario()
                        .getTipoUsuario()) ? "" : source.session.getData().getUsuario().getTipoUsuario();

                // Chooses the reported text. When the service state exists, estado and detalle are
                // both non-empty, and estado is not "EN" in any case, the text becomes "Operación
                // exitosa - " plus detalle; estado "X" with detalle "Y" gives "Operación exitosa -
                // Y". Otherwise, including estado "en", the audit description is used.
                String description = obtenerDetalleDto.getEstadoServicio() != null && AppUtils.isNotEmpty(obtenerDetalleDto.getEstadoServicio().getEstado())
                        && AppUtils.isNotEmpty(obtenerDetalleDto.getEstadoServicio().getDetalle())
                        && !obtenerDetalleDto.getEstadoServicio().getEstado().equalsIgnoreCase("EN") ?
                        "Operación exitosa - " + obtenerDetalleDto.getEstadoServicio().getDetalle() : obtenerDetalleDto.getAuditResponse().getDescripcionRespuesta();

                // The user-class slot is "1" for an empty type or for "MASIVO" or "PREPAGO" in any
                // case, and "2" for any other type. The product slot joins technology and name
                // with "-", so "T" and "N" give "T-N".
                source.analytics
                        .getTracker()
                        .reportSuccess(description,
                                ApiEndpoints.Endpoint.SERVICIOS_DETALLES_HOME,
                                source.session.getData().getUsuario().getEmail(),
                                "0",
                                "",
                                sucursal.getCustomerId(),
                                "3",
                                sucursal.getTecnologia() + "-" + sucursal.getNombre(),
                                (tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO")) ?
                                        "1" :
                                        "2",
                                false);

                return ObtenerDetalleToDtoMapper.toBusinessObject(obtenerDetalleDto);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(obtenerDetalleDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.SERVICIOS_DETALLES_HOME);
                throw new MessageException(obtenerDetalleDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * doOnError hook for validateFullClaro. Only the message of the error is kept, wrapped in a
     * new MessageException, so the report does not carry the original exception type. usuario must
     * be non-null because isSesionFull is read, and the session user supplies the email.
     */
    public static void logValidarFullClaroError(MiClaroDataSource source, String fullClaro, Usuario usuario, Throwable error) {
        Log.e("", "");
        source.analytics.getTracker()
                .reportError(new MessageException(error.getMessage()),
                        ApiEndpoints.Endpoint.VALIDAR_FULL_CLARO,
                        source.session.getData().getUsuario().getEmail(),
                        "",
                        "",
                        "M\u00f3vil",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        fullClaro,
                        usuario.isSesionFull(),
                        "",
                        "",
                        "");
    }

    /**
     * Handler for downloadReceipt. The outcome comes from the response headers, not the body: a
     * "codigorespuesta" header equal to "0" in any case means success. Anything else, including a
     * missing header, is a failure. OkHttp header lookup ignores the case of the header name.
     */
    public static ResponseDownload mapDescargaRecibo(MiClaroDataSource source, String idCoid, String tipoLinea, String tipoDeuda, String tipoDocumento, String tipoSesion, Response<ResponseBody> result) throws RecibosException {
        String codigoRespuesta = result.headers().get("codigorespuesta");

        // On success the raw body is converted by ResponseDownloadUtil. The tracker receives the
        // HTTP status message as its text, with the receipt id, line type, debt type, document
        // type and session type in their slots.
        if (codigoRespuesta != null && codigoRespuesta.equalsIgnoreCase("0")) {
            source.analytics.getTracker().reportSuccessDetailed(result.message(),
                    AppUtils.ResultStatus.SUCCESS,
                    ApiEndpoints.Endpoint.DESCARGA_RECIBOS,
                    source.session.getData().getUsuario().getEmail(),
                    "0",
                    "",
                    idCoid,
                    tipoLinea,
                    tipoDeuda,
                    tipoDocumento,
                    "",
                    "",
                    tipoSesion,
                    "",
                    false,
                    "",
                    "",
                    "");

            return ResponseDownloadUtil.toResponseDownload(result.body());
        } else {
            // Failures are split by the "tipoerror" header. If it is present and not exactly
            // "TECNICO", the receipt is not ready yet. A missing header or "TECNICO" means a
            // download problem; for example, code "5" with no tipoerror header throws the
            // download-problem RecibosException.
            String messageCode = result.headers().get("tipoerror");

            // equals is case-sensitive here, so a lower-case "tecnico" takes the not-ready branch.
            if (messageCode != null && !messageCode.equals("TECNICO")) {
                source.analytics.getTracker().reportErrorSimple(new MessageException("Pronto tendremos tu recibo listo"),
                        ApiEndpoints.Endpoint.DESCARGA_RECIBOS);
                throw new RecibosException("Pronto tendremos tu recibo listo",
                        "Estamos terminando de generar tu recibo. Vuelve dentro de unos días.");
            } else {
                source.analytics.getTracker().reportErrorSimple(new MessageException("Lo sentimos, tuvimos problemas para descargar tu recibo"),
                        ApiEndpoints.Endpoint.DESCARGA_RECIBOS);
                throw new RecibosException("Lo sentimos, tuvimos problemas para descargar tu recibo",
                        "Por favor, vuelve a intentar descargarlo.");
            }
        }
    }

    /**
     * Handler for editaAlias, which passes the customer id as msisdn, the product type as
     * tipoLinea and the requested action as nombrePerfil.
     */
    public static DataUsuario mapActualizarAlias(MiClaroDataSource source, String tipoDocumento, String numDocumento, String msisdn, String tipoLinea, String nombrePerfil, DataUsuarioDto dataUsuarioDto) throws MessageException, DataStateException {
        // The action origin is set before the null check, so it becomes "on-demand" even when the
        // response is null and DataStateException follows.
        source.session.getData().setUserActionOrigin("on-demand");

        if (dataUsuarioDto != null) {
            if (dataUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // The class slot is "1" only for a non-hogar line of a user whose client type is
                // "PREPAGO". A "hogar" line or any other client type gives "2". The next slot
                // shows nombrePerfil for hogar lines and tipoLinea otherwise. tipoLinea must be
                // non-null, and the session client type must be non-null for non-hogar lines.
                source.analytics.getTracker().reportSuccess(dataUsuarioDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_SERVICIO,
                        source.session.getData().getUsuario().getEmail(),
                        "0",
                        tipoDocumento + "-" + numDocumento,
                        msisdn,
                        tipoLinea.equalsIgnoreCase("hogar") || !source.session.getData().getUsuario().getTipoCliente().equalsIgnoreCase("PREPAGO") ?
                                "2" :
                                "1",
                        tipoLinea.equalsIgnoreCase("hogar") ? nombrePerfil : tipoLinea,
                        "1",
                        false);

                return DataUsuarioResponseDtoMapper.toBusinessObject(dataUsuarioDto);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(dataUsuarioDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_SERVICIO);
                throw new MessageException(dataUsuarioDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * doOnError hook for actualizarConsumoMegas. It only reports, and the error continues on to
     * the subscriber.
     */
    public static void logCambioMegasActualizarError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().reportErrorSimple(error, ApiEndpoints.Endpoint.CAMBIO_MEGAS_ACTUALIZAR);
    }

    /**
     * Handler for obtenerMejorHuella, which passes the operation text as tipoRegistro and the
     * contact as tipoSesion. A rejected code is reported as an error but nothing is thrown, so the
     * subscriber gets a mapped result either way and must inspect its status. Only a null DTO
     * throws.
     */
    public static BestFingerprintsResponse mapBestFingerprints(MiClaroDataSource source, String documentType, String documentNumber, String tipoRegistro, String tipoSesion, BestFingerprintsDto bestFingerprintsDto) throws DataStateException {
        if (bestFingerprintsDto != null) {
            // The code sits four levels deep in the response, and every level must be non-null.
            // The success text comes from the header's message, while the code comes from the
            // inner body.
            if (bestFingerprintsDto.getMessageResponse().getBody().getBody().getResponseStatus().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().reportSuccessDetailed(bestFingerprintsDto.getMessageResponse().getBody().getHeader().getMensajeRespuesta(),
                        AppUtils.ResultStatus.SUCCESS,
                        ApiEndpoints.Endpoint.DACTILARES_CONSULTAS,
                        "",
                        "",
                        documentType + "-" + documentNumber,
                        "",
                        "",
                        "",
                        "",
                        tipoRegistro,
                        "",
                        "",
                        tipoSesion,
                        true,
                        "", "", "");
            } else {
                source.analytics.getTracker()
                        .reportError(new MessageException(bestFingerprintsDto.getMessageResponse().getBody().getBody().getResponseStatus().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.DACTILARES_CONSULTAS,
                                "",
                                "",
                                "",
                                "",
                                "",
                                documentType + "-" + documentNumber,
                                tipoRegistro,
                                "",
                                "",
                                tipoSesion,
                                true,
                                "", "", "");
            }

            return BestFingerprintsToDtoMapper.toBusinessObject(bestFingerprintsDto);
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Handler for getBannerPromocional. A null DTO or a missing audit block throws
     * DataStateException. Code "0" reports success with no user details; other codes are reported
     * and rethrown with the service description.
     */
    public static ResponsePromotionalBanner mapBannerPromocional(MiClaroDataSource source, ResponseBannerPromocionalDTO responseBannerPromocionalDTO) throws MessageException, DataStateException {
        if (responseBannerPromocionalDTO != null && responseBannerPromocionalDTO.getAuditResponse() != null) {
            if (responseBannerPromocionalDTO.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().reportSuccess(responseBannerPromocionalDTO.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.BANNER_PROMOCIONAL,
                        "",
                        "0",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false);
                return new BannerPromocionalMapper().transformReponse(responseBannerPromocionalDTO);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(responseBannerPromocionalDTO.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.BANNER_PROMOCIONAL);
                throw new MessageException(responseBannerPromocionalDTO.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * doOnError hook for getDetalleServicio. mapObtenerDetalle reports under the same endpoint on
     * the mapped path.
     */
    public static void logServiciosDetallesError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().reportErrorSimple(error, ApiEndpoints.Endpoint.SERVICIOS_DETALLES_HOME);
    }

    /**
     * This has no null check and no response-code check: every call logs SUCCESS and maps pagoDTO.
     * pagoDTO, responseZenroRen and listaDetalle must be non-null. The event text joins code and
     * description, e.g. code "5" with description "Rechazado" gives "5 | Rechazado".
     */
    public static ResponseMicroservicioPagos mapPagoGestorPago(MiClaroDataSource source, String email, double monto, boolean sesionFull, String detallesJson, ResponseZenroRen responseZenroRen, List listaDetalle, String correoReferencia, boolean pendientesCompletos, ResponseMicroservicioPagosDto pagoDTO) {
        // Same argument layout as onPagoGestorPago, except that this slot carries
        // AppUtils.getDeviceInfo where that method sends the connection type. microservicioPagos
        // maps through this method, so this is the success report that request produces.
        source.analytics.getTracker()
                .reportSuccessDetailed(pagoDTO.getAuditResponse().getCodigoRespuesta() + " | " + pagoDTO.getAuditResponse().getDescripcionRespuesta(),
                        AppUtils.ResultStatus.SUCCESS,
                        ApiEndpoints.Endpoint.PAGO_GESTOR_PAGO,
                        email,
                        String.valueOf(monto),
                        "",
                        "",
                        sesionFull ? "" : "2",
                        "",
                        "1",
                        detallesJson,
                        Build.MODEL + " | " + Build.BRAND,
                        AppUtils.getDeviceInfo(source.context),
                        responseZenroRen.getNroOrdenMotor(),
                        sesionFull,
                        String.valueOf(listaDetalle.size()),
                        correoReferencia,
                        pendientesCompletos ? "PT" : "PP");

        return ResponseMicroservicioPagosToDtoMapper.toBusinessObject(pagoDTO);
    }

    /**
     * Handler for getIdentificadores. No response code is checked: any non-null DTO is reported as
     * success and mapped, and only a null one throws. descripcionOperacion is the registration or
     * recovery text chosen by the caller. The audit block must be present because its description
     * is read.
     */
    public static Identificador mapObtenerIdentificador(MiClaroDataSource source, String documentType, String documentNumber, String descripcionOperacion, IdentificadorDto identificadorDto) throws DataStateException {
        if (identificadorDto != null) {
            source.analytics.getTracker().reportSuccessDetailed(identificadorDto.getAuditResponse().getDescripcionRespuesta(),
                    AppUtils.ResultStatus.SUCCESS,
                    ApiEndpoints.Endpoint.RECUPERAR_OBTENER_IDENTIFICADOR,
                    "",
                    "0",
                    documentType + "-" + documentNumber,
                    "",
                    "",
                    "",
                    "",
                    descripcionOperacion,
                    "",
                    "",
                    "",
                    true,
                    "",
                    "", "");
            return IdentificadorDtoMapper.toBusinessObject(identificadorDto);
        } else {
            throw new DataStateException();
        }
    }

    /**
     * doOnError hook for editaAlias.
     */
    public static void logActualizarAliasError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().reportErrorSimple(error, ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_SERVICIO);
    }

    /**
     * Handler for getAnularCancelacionFija. Only code "0" succeeds. Other codes are reported and
     * rethrown as MessageException with the service description, and a null DTO throws
     * DataStateException.
     */
    public static AuditResponse mapAnularCancelacion(MiClaroDataSource source, ResponseAuditDto responseAuditDto) throws MessageException, DataStateException {
        if (responseAuditDto != null) {
            if (responseAuditDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // A null or empty user type becomes "". The class slot below treats that like
                // "MASIVO" and "PREPAGO" and reports "1"; any other type gives "2".
                String tipoUsuario = AppUtils.isNullOrEmpty(source.session
                        .getData()
                        .getUsuario()
                        .getTipoUsuario()) ? "" : source.session.getData().getUsuario().getTipoUsuario();

                // The branch data comes from the static AppUtils.sucursal, not from a
                // parameter. It must be set before this runs, or the log call throws
                // NullPointerException.
                source.analytics.getTracker().reportSuccess(responseAuditDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.ANULAR_CANCELACION_BAJA_FIJA,
                        source.session.getData().getUsuario().getEmail(),
                        "0",
                        source.session.getData().getUsuario().getTipoDocumento() + "-" + source.session.getData().getUsuario().getNumDocumento(),
                        AppUtils.sucursal.getCustomerId(),
                        "3",
                        AppUtils.sucursal.getTecnologia() + "-" + AppUtils.sucursal.getNombre(),
                        (tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO")) ?
                                "1" :
                                "2",
                        true);

                // Only the converted audit block is returned; nothing else from the DTO reaches
                // the caller.
                return AuditResponseDtoMapper.transformAuditResponse(responseAuditDto.getAuditResponse());
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(responseAuditDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.ANULAR_CANCELACION_BAJA_FIJA);
                throw new MessageException(responseAuditDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Handler for actualizarConsumoMegas. A null or empty msisdn is reported as "", the category
     * goes in the line slot, and fixed values mark a mobile line. Codes other than "0" are
     * reported and rethrown with the service description.
     */
    public static ActualizarConsumoMegas mapActualizarConsumoMegas(MiClaroDataSource source, String msisdn, String category, ActualizarConsumoMegasDto actualizarConsumoMegasDto) throws MessageException, DataStateException {
        if (actualizarConsumoMegasDto != null) {
            if (actualizarConsumoMegasDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().reportSuccess(actualizarConsumoMegasDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.CAMBIO_MEGAS_ACTUALIZAR,
                        TextUtils.isEmpty(msisdn) ? "" : msisdn,
                        "0",
                        "",
                        category,
                        "1",
                        "MOVIL",
                        "1",
                        false);
                return ActualizarConsumoMegasDtoMapper.toBusinessObject(actualizarConsumoMegasDto);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(actualizarConsumoMegasDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.CAMBIO_MEGAS_ACTUALIZAR);
                throw new MessageException(actualizarConsumoMegasDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * doOnError hook for getIdentificadores.
     */
    public static void logRecuperarIdentificadorError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().reportErrorSimple(error, ApiEndpoints.Endpoint.RECUPERAR_OBTENER_IDENTIFICADOR);
    }

    /**
     * doOnError hook for the recovery branch of sendVerificationSms; the registration branch uses
     * onCrearPreUsuarioError instead.
     */
    public static void logRecuperarEnviarCodigoError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().reportErrorSimple(error, ApiEndpoints.Endpoint.RECUPERAR_ENVIAR_CODIGO);
    }

    /**
     * Reports nothing. A non-null response is converted by the static
     * TipoDocumentoDtoMapper.toBusinessObject, and a null one throws DataStateException.
     */
    public static TipoDocumento mapTipoDocumento(TipoDocumentoResponse tipoDocumentoResponse) throws DataStateException {
        if (tipoDocumentoResponse != null) {
            new TipoDocumentoDtoMapper();
            return TipoDocumentoDtoMapper.toBusinessObject(tipoDocumentoResponse);
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Handler for consultarRecibosVencidos. It reports nothing and checks no code, and that
     * request's error hook is onIgnoredError, so this endpoint leaves no analytics trace on any
     * path.
     */
    public static RecibosVencidos mapRecibosVencidos(RecibosVencidosDto recibosVencidosDto) throws DataStateException {
        if (recibosVencidosDto != null) {
            return RecibosVencidosToDtoMapper.toBusinessObject(recibosVencidosDto);
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Handler for confirmarUsuario. Codes "0", "12", "13" and "14" all take the success path,
     * report SUCCESS and return the mapped result, so the caller must tell them apart from the
     * result itself; for example, "13" is reported as a success. Every other code is reported and
     * rethrown as MessageException.
     */
    public static ConfirmarUsuario mapConfirmarUsuario(MiClaroDataSource source, String email, String tipoDocumento, String numeroDocumento, ConfirmarUsuarioDto confirmarUsuarioDto) throws MessageException, DataStateException {
        if (confirmarUsuarioDto != null) {
            if (confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("0") ||
                    confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("12") ||
                    confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("13") ||
                    confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("14")) {

                // The logged msisdn is the static AppUtils.phone, not the email
                // argument, which goes in a separate field.
                source.analytics.getTracker().reportSuccessDetailed(confirmarUsuarioDto.getAuditResponse().getDescripcionRespuesta(),
                        AppUtils.ResultStatus.SUCCESS,
                        ApiEndpoints.Endpoint.REGISTRO_CONFIRMA_USUARIO,
                        email,
                        "0",
                        tipoDocumento + "-" + numeroDocumento,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        AppUtils.phone,
                        true,
                        "", "", "");
                return ConfirmarUsuarioDtoMapper.toBusinessObject(confirmarUsuarioDto);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(confirmarUsuarioDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.REGISTRO_CONFIRMA_USUARIO);
                throw new MessageException(confirmarUsuarioDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Handler for registerUserData. The email comes from the usuario captured when the request was
     * built, not from the session at response time, so usuario must be non-null. A null DTO or
     * audit block throws DataStateException; codes other than "0" are reported and rethrown.
     */
    public static Userdata mapUserdataConsulta(MiClaroDataSource source, Usuario usuario, UserdataDto userdataDto) throws MessageException, DataStateException {
        if (userdataDto != null && userdataDto.getAuditResponse() != null) {
            if (userdataDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().reportSuccess(userdataDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.USERDATA_CONSULTA,
                        usuario.getEmail(),
                        "0",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false);
                return new UserDataMapper().transformReponse(userdataDto);
            } else {
                source.analytics.getTracker()
                        .reportErrorSimple(new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.USERDATA_CONSULTA);
                throw new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    // Accessor for the analytics tracker of a given instance.
    static AnalyticsTracker analyticsOf(MiClaroDataSource source) {
        // Anonymous Retrofit callbacks reach the tracker through this helper, passing the
        // enclosing instance. It returns the field exactly as the constructor stored it.
        return source.analytics;
    }

    /**
     * Cancelar programacion: valida la respuesta y la reporta.
     */
    public static ResponseCancelarSolicitud onCancelarSolicitud(
            MiClaroDataSource source,
            String email,
            String msisdn,
            String proceso,
            String segmentoCliente,
            String tipoCliente,
            HashMap params,
            boolean sesionFull,
            com.quadevio.data.bean.responseCancelarSolicitud.ResponseCancelarSolicitud solicitud)
            throws MessageException, DataStateException {
        // Handler for cancelarSolicitud. Both the DTO and its audit block must be present;
        // otherwise DataStateException is thrown before anything is reported or stored.
        if (solicitud == null || solicitud.getAuditResponse() == null)
            throw new DataStateException();
        // The audit error is stored in the session user before the code is examined.
        source.setServiceError(solicitud.getAuditResponse().getError());
        if (!solicitud.getAuditResponse().getCodigoRespuesta().equals("0")) {
            // The failure is reported before throwing so analytics records it; the caller only
            // sees the exception. This path takes the email from the session user, while the
            // success path uses the email parameter. params must hold a non-null
            // "transaccionNegocio" for toString(). tipoCliente must be non-null:
            // "corporativo" in any case maps to "2", anything else to "1".
            source.analytics.getTracker().reportError(
                    new MessageException(solicitud.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.CANCELAR_PROGRAMACION,
                    source.session.getData().getUsuario().getEmail(),
                    msisdn,
                    proceso,
                    segmentoCliente,
                    tipoCliente.equalsIgnoreCase("corporativo") ? "2" : "1",
                    "",
                    params.get("transaccionNegocio").toString(),
                    "",
                    "",
                    "",
                    sesionFull, "", "", "");
            throw new MessageException(solicitud.getAuditResponse().getDescripcionRespuesta());
        }
        // On code "0" the email argument (a full-session email, or "" from cancelarSolicitud)
        // fills the user slot. The process, segment, class and business transaction fill the
        // remaining slots of the detailed report.
        source.analytics.getTracker().reportSuccessDetailed(
                solicitud.getAuditResponse().getDescripcionRespuesta(),
                ResultStatus.SUCCESS,
                Endpoint.CANCELAR_PROGRAMACION,
                email,
                "",
                "",
                msisdn,
                proceso,
                segmentoCliente,
                tipoCliente.equalsIgnoreCase("corporativo") ? "2" : "1",
                params.get("transaccionNegocio").toString(),
                "",
                "",
                "",
                sesionFull,
                "",
                "", "");
        // The returned domain object is freshly constructed and no field of the service response
        // is copied into it, so the caller learns only that the request was accepted.
        return new ResponseCancelarSolicitud();
    }

    /**
     * doOnError hook for obtenerDatoUsuario.
     */
    public static void onObtenerDatosUsuarioError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.OBTENER_DATOS_USUARIO);
    }

    /**
     * Servicios validación full claro.
     */
    public static ValidaFullClaro onValidaFullClaro(
            MiClaroDataSource source,
            String fullClaro,
            String tipoDocumento,
            Usuario usuario,
            ValidaFullClaroDto dto) throws DataStateException {
        // Handler for validateFullClaro. Only a null DTO throws, and the audit block must be
        // present. A rejected code is reported without throwing, so both outcomes reach the
        // subscriber as a mapped result.
        if (dto == null) throw new DataStateException();
        // Stores the audit error in the session user before the code is examined.
        source.setServiceError(dto.getAuditResponse().getError());
        if (dto.getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("0")) {
            String tipoDescuento = "";
            String planRequerido ="";
            try {
                // A missing response or required-plan block gives "" through the ternaries. Any
                // exception from the nested getters is caught and discarded, leaving tipoDescuento
                // and planRequerido at "" or at whatever was assigned before the failure.
                tipoDescuento = dto.getFullClaroResponse() != null && dto.getFullClaroResponse().getPlanesRequeridos() != null ?
                        dto.getFullClaroResponse().getPlanesRequeridos().getTipo() : "";
                planRequerido = dto.getFullClaroResponse() != null && dto.getFullClaroResponse().getPlanesRequeridos() != null ?
                        dto.getFullClaroResponse().getPlanesRequeridos().getSolicitud() : "";
            }catch (Exception e){
            }
            // tipoDocumento must be non-null. "fijo" in any case maps to "2", anything else to "1".
            source.analytics.getTracker().reportSuccessDetailed(
                    dto.getAuditResponse().getDescripcionRespuesta(),
                    ResultStatus.SUCCESS,
                    Endpoint.VALIDAR_FULL_CLARO,
                    source.session.getData().getUsuario().getEmail(),
                    "0",
                    "",
                    "",
                    "",
                    "Móvil",
                    tipoDocumento.equalsIgnoreCase("fijo") ? "2" : "1",
                    planRequerido,
                    "",
                    "",
                    fullClaro,
                    usuario.isSesionFull(),
                    "",
                    "",
                    tipoDescuento
            );
        } else {
            // A rejection is reported with the session email, a fixed mobile-line marker and class
            // "1", but with no plan, discount or fullClaro text. Execution then continues to the
            // mapping below.
            source.analytics.getTracker().reportError(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.VALIDAR_FULL_CLARO,
                    source.session.getData().getUsuario().getEmail(),
                    "",
                    "",
                    "Móvil",
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    usuario.isSesionFull(), "", "", "");
        }
        return ValidaFullClaroToDtoMapper.toBusinessObject(dto);
    }

    /**
     * Guarda en el usuario de sesión el error devuelto por el servicio.
     */
    private void setServiceError(ErrorDto dto) {
        // Reads the session user, sets its service error from the mapped ErrorDto and stores it
        // back, so the session user must be non-null. Callers run this before checking the code,
        // so every response replaces the previous error, a successful one included.
        Usuario usuario = session.getData().getUsuario();
        usuario.setErrorService(AuditResponseDtoMapper.transformAuditResponseErrorService(dto));
        session.getData().setUsuario(usuario);
    }

    /**
     * Eliminar cuenta: el código "16" indica éxito.
     */
    public static AuditResponse onEliminarCuenta(
            MiClaroDataSource source,
            String email,
            String tipoDocumento,
            String numeroDocumento,
            ResponseAuditDto dto) throws MessageException, DataStateException {
        // Handler for deleteAccount. A null DTO throws DataStateException. A code such as "0"
        // counts as a rejection here and is reported and rethrown as MessageException with the
        // service description.
        if (dto == null) throw new DataStateException();
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("16")) {
            source.analytics.getTracker().reportErrorSimple(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.ELIMINAR_CUENTA);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        // The document type and number are joined with "-", e.g. "DNI" and "123" give "DNI-123".
        // The email goes in the first identifier slot.
        source.analytics.getTracker().reportSuccessDetailed(
                dto.getAuditResponse().getDescripcionRespuesta(),
                ResultStatus.SUCCESS,
                Endpoint.ELIMINAR_CUENTA,
                email,
                "0",
                tipoDocumento + "-" + numeroDocumento,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                true,
                "",
                "", "");
        // Returns only the converted audit block.
        return AuditResponseDtoMapper.transformAuditResponse(dto.getAuditResponse());
    }

    /**
     * Keep this argument layout in step with the success report in onPagoGestorPago. responseZenroRen and
     * listaDetalle must be non-null. The total goes through String.valueOf(double), so 49.9
     * becomes "49.9" and 50 becomes "50.0".
     */
    public static void onPagoGestorPagoError(MiClaroDataSource source,
                                             String email,
                                             double monto,
                                             boolean sesionFull,
                                             String detallesJson,
                                             ResponseZenroRen responseZenroRen,
                                             List listaDetalle,
                                             String correoReferencia,
                                             boolean pendientesCompletos,
                                             Throwable t) {
        // A failure is sent through reportSuccessDetailed with ResultStatus.ERROR, so it uses the
        // same slot layout as the success report. The message text is the throwable's own message.
        source.analytics.getTracker().reportSuccessDetailed(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.PAGO_GESTOR_PAGO,
                email,
                String.valueOf(monto),
                "",
                "",
                sesionFull ? "" : "2",
                "",
                "1",
                detallesJson,
                Build.MODEL + " | " + Build.BRAND,
                AppUtils.getConnectionType(source.context),
                responseZenroRen.getNroOrdenMotor(),
                sesionFull,
                "" + listaDetalle.size(),
                correoReferencia,
                pendientesCompletos ? "PT" : "PP");
    }

    /**
     * doOnError hook for confirmarUsuario.
     */
    public static void onConfirmarUsuarioError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.REGISTRO_CONFIRMA_USUARIO);
    }

    /**
     * Servicios detalles plan: guarda las sucursales y datos del cliente en sesión.
     * El código "-7" se trata como una lista de sucursales vacía.
     */
    public static HomeSucursalesDto onServiciosDetallesPlan(
            MiClaroDataSource source,
            Usuario usuario,
            HomeSucursalesDto dto) throws MessageException, DataStateException {
        // Handler for getSucursales. Both the DTO and its audit block must be present, or
        // DataStateException is thrown.
        if (dto == null || dto.getAuditResponse() == null)
            throw new DataStateException();
        // Stores the audit error in the session user before the code is examined.
        source.setServiceError(dto.getAuditResponse().getError());
        if (dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            // On code "0" the usuario captured by getSucursales is updated and then stored as the
            // session user further down this branch.
            usuario.setFlagActivarIFI(dto.isFlagActivarIFI());
            // The branch list must be non-null, and every entry needs a technology; "ifi" in any
            // case counts as IFI. hasIFI is only ever set to true here, so a user already flagged
            // stays flagged even if no IFI branch comes back.
            for (SucursalEntity sucursales : dto.getSucursales()) {
                if (sucursales.getTecnologia().equalsIgnoreCase("IFI"))
                    usuario.setHasIFI(true);
            }
            // The list is mapped twice: once for the session and once more to pick the first
            // branch as AppUtils.sucursal. Code "0" therefore needs at least one branch, since
            // get(0) on an empty list throws. That static branch is read later by
            // getAnularCancelacionFija, getDataUsage, getJwtToken and trackEvent.
            source.session.getData().setSucursales(SucursalToDtoMapper.transformListSucursal(dto.getSucursales()));
            AppUtils.sucursal = SucursalToDtoMapper.transformListSucursal(dto.getSucursales()).get((0));
            source.session.getData().setUsuario(usuario);
            // The points-and-segments block must be non-null. Its segment is what getCoupons sends
            // for full sessions.
            source.session.getData().setSegmentoFull(dto.getPuntosYsegmentos().getSegmento());
            source.session.getData().setAliasCliente(dto.getAliasCliente());
            source.session.getData().setClasificacionTipoServicio(dto.getClasificacionTipoServicio());
            source.analytics.getTracker().reportSuccess(dto.getAuditResponse().getDescripcionRespuesta(),
                    Endpoint.SERVICIOS_DETALLES_PLAN,
                    source.session.getData().getUsuario().getEmail(),
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "1",
                    false);
        } else if (dto.getAuditResponse().getCodigoRespuesta().equals("-7")) {
            // Code "-7" only empties the list on the DTO. The session, AppUtils.sucursal and the
            // tracker are left untouched, and the DTO itself is returned.
            dto.setSucursales(new ArrayList<>());
        } else {
            source.analytics.getTracker().reportErrorSimple(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.SERVICIOS_DETALLES_PLAN);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        return dto;
    }

    /**
     * doOnError hook for getSucursales.
     */
    public static void onServiciosDetallesPlanError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.SERVICIOS_DETALLES_PLAN);
    }

    /**
     * Ordenar tarjeta.
     */
    public static AuditResponse onOrdenarTarjeta(
            MiClaroDataSource source,
            List<Sucursal> sucursales,
            ResponseAuditDto dto) throws MessageException, DataStateException {

        // Handler for registrarServicio. A null DTO throws DataStateException; codes other than
        // "0" are reported and rethrown with the service description.
        if (dto == null) throw new DataStateException();
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            source.analytics.getTracker().reportErrorSimple(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.ORDENAR_TARJETA);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        // The first line in sucursales decides the reported identifier: a "hogar" line in any case
        // sends its customer id, and any other type sends its number. The list must be non-empty
        // and its first type non-null.
        source.analytics.getTracker().reportSuccess(
                dto.getAuditResponse().getDescripcionRespuesta(),
                Endpoint.ORDENAR_TARJETA,
                source.session.getData().getUsuario().getEmail(),
                "0",
                "",
                sucursales.get(0).getTipo().equalsIgnoreCase("hogar")
                        ? sucursales.get(0).getCustomerId()
                        : sucursales.get(0).getNumero(),
                "",
                "",
                "",
                false);

        return AuditResponseDtoMapper.transformAuditResponse(dto.getAuditResponse());
    }

    /**
     * doOnError hook for getPurchaseHistory.
     */
    public static void onHistorialComprasError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.HISTORIAL_COMPRAS);
    }

    /**
     * doOnError hook for getDataUsage. It receives the full-session email or "", and the number
     * chosen from the current branch or from the user's msisdn. ResultStatus.ERROR keeps the
     * layout of the success report in mapConsumoGigas.
     */
    public static void onConsumoGigasError(MiClaroDataSource source,
                                           String email,
                                           String msisdn,
                                           boolean sesionFull,
                                           Throwable t) {
        // Outside a full session, the service type slot is fixed to "2" instead of
        // AppUtils.getLineType().
        source.analytics.getTracker().reportSuccessDetailed(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.CONSUMO_GIGAS,
                email,
                "",
                "",
                msisdn,
                sesionFull ? AppUtils.getLineType() : "2",
                AppUtils.getProductDescription(),
                "1",
                "",
                "",
                "",
                "",
                sesionFull,
                "",
                "", "");
    }

    /**
     * doOnError hook for downloadReceipt. Header-level failures are reported separately by
     * mapDescargaRecibo.
     */
    public static void onDescargaRecibosError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.DESCARGA_RECIBOS);
    }

    /**
     * doOnError hook for consultarRecibosVencidos. It sends nothing to the tracker, and because
     * doOnError only observes, the error still reaches the subscriber.
     */
    public static void onIgnoredError(Throwable t) {
        Log.e("", "");
    }

    /**
     * doOnError hook for the registration branch of sendVerificationSms; mapSmsEnvia reports under
     * the same endpoint.
     */
    public static void onCrearPreUsuarioError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.CREAR_PRE_USUARIO);
    }

    /**
     * doOnError hook for registerUserData, paired with mapUserdataConsulta.
     */
    public static void onUserDataConsultaError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.USERDATA_CONSULTA);
    }

    /**
     * doOnError hook for deleteAccount.
     */
    public static void onEliminarCuentaError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.ELIMINAR_CUENTA);
    }

    /**
     * Obtener datos del usuario.
     */
    public static ObtenerDatoUsuario onObtenerDatoUsuario(
            MiClaroDataSource source,
            ObtenerUsuarioDto dto) throws MessageException, DataStateException {
        // Handler for obtenerDatoUsuario. A null DTO throws DataStateException, and codes other
        // than "0" are reported and rethrown. The success report carries no user details, only the
        // description and the "0" code.
        if (dto == null) throw new DataStateException();
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            source.analytics.getTracker().reportErrorSimple(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.OBTENER_DATOS_USUARIO);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        source.analytics.getTracker().reportSuccess(
                dto.getAuditResponse().getDescripcionRespuesta(),
                Endpoint.OBTENER_DATOS_USUARIO,
                "",
                "0", "", "", "", "", "", false);

        return ObtenerDatoUsuarioToDtoMapper.toBusinessObject(dto);
    }

    /**
     * Envío del código de recuperación. Los códigos "1", "2" y "3" se reportan como error
     * pero no interrumpen el flujo.
     */
    public static SMSEnvia onRecuperarEnviarCodigo(
            MiClaroDataSource source,
            String documentType,
            String documentNumber,
            String evento,
            String channel,
            SMSEnviaDto dto) throws MessageException, DataStateException {
        if (dto == null) throw new DataStateException();
        // Only "0" is reported as SUCCESS. The document type and number are joined with "-", e.g.
        // "DNI" and "123" give "DNI-123".
        if (dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            source.analytics.getTracker().reportSuccessDetailed(
                    dto.getAuditResponse().getDescripcionRespuesta(),
                    ResultStatus.SUCCESS,
                    Endpoint.RECUPERAR_ENVIAR_CODIGO,
                    "",
                    "0",
                    documentType + "-" + documentNumber,
                    "",
                    "",
                    "",
                    "",
                    evento,
                    "",
                    "",
                    channel,
                    true,
                    "",
                    "", "");
            return SMSEnviaDtoMapper.toBusinessObject(dto);
        }
        // Reached for every code except "0". The test throws unless the code is "1", "2" or "3";
        // the non-short-circuit | gives the same result as || here because both sides are plain
        // equals calls. For example, "4" is reported and thrown, while "2" falls through to the
        // report below and returns a mapped result.
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("1") && !(dto.getAuditResponse().getCodigoRespuesta()
                .equals("2") | dto.getAuditResponse().getCodigoRespuesta().equals("3"))) {
            source.analytics.getTracker().reportErrorSimple(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.RECUPERAR_ENVIAR_CODIGO);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        // Codes "1", "2" and "3" are reported as errors but still mapped and returned, so the
        // subscriber must read the status from the result.
        source.analytics.getTracker().reportErrorSimple(
                new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                Endpoint.RECUPERAR_ENVIAR_CODIGO);
        return SMSEnviaDtoMapper.toBusinessObject(dto);
    }

    /**
     * doOnError hook for getJwtToken. It receives the full-session email or "", the chosen number,
     * the service code and type, and the branch client type.
     */
    public static void onJsonWebTokenError(MiClaroDataSource source,
                                           String email,
                                           String msisdn,
                                           String codigoServicio,
                                           String tipoServicio,
                                           String tipoCliente,
                                           boolean sesionFull,
                                           Throwable t) {
        // tipoCliente must be non-null. "corporativo" in any case maps to "2", anything else
        // to "1".
        source.analytics.getTracker().reportSuccessDetailed(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.JSON_WEB_TOKEN,
                email,
                "",
                "",
                msisdn,
                codigoServicio,
                tipoServicio,
                tipoCliente.equalsIgnoreCase("corporativo") ? "2" : "1",
                "",
                "",
                "",
                "",
                sesionFull,
                "",
                "", "");
    }

    /**
     * Gestor de pago (Visa)
     */
    public static ResponseMicroservicioPagos onPagoGestorPago(
            MiClaroDataSource source,
            String email,
            double monto,
            boolean sesionFull,
            String detallesJson,
            ResponseZenroRen responseZenroRen,
            List listaDetalle,
            String correoReferencia,
            boolean pendientesCompletos,
            ResponseMicroservicioPagosDto dto)
            throws DataStateException {
        // Only a null DTO throws. Any other DTO, whatever its code, is reported as SUCCESS with
        // code and description joined, so code "5" and text "D" give "5 | D", and is then mapped.
        if (dto == null) throw new DataStateException();
        source.analytics.getTracker().reportSuccessDetailed(
                dto.getAuditResponse().getCodigoRespuesta() + " | " + dto.getAuditResponse().getDescripcionRespuesta(),
                ResultStatus.SUCCESS,
                Endpoint.PAGO_GESTOR_PAGO,
                email,
                String.valueOf(monto),
                "",
                "",
                sesionFull ? "" : "2",
                "",
                "1",
                detallesJson,
                Build.MODEL + " | " + Build.BRAND,
                AppUtils.getConnectionType(source.context),
                responseZenroRen.getNroOrdenMotor(),
                sesionFull,
                "" + listaDetalle.size(),
                correoReferencia,
                pendientesCompletos ? "PT" : "PP");
        return ResponseMicroservicioPagosToDtoMapper.toBusinessObject(dto);
    }

    /**
     * doOnError hook for changePassword.
     */
    public static void onRecuperarCambioClaveError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.RECUPERAR_CAMBIO_CLAVE);
    }

    /**
     * doOnError hook for validateSmsCode.
     */
    public static void onRecuperarValidaCodigoError(MiClaroDataSource source, Throwable t) {
        source.analytics.getTracker().reportErrorSimple(t, Endpoint.RECUPERAR_VALIDA_CODIGO);
    }

    /**
     * doOnError hook for iniciarPago. It receives the full-session email or "", the step-rounded
     * total, and whether every pending receipt was selected, which is reported as "PT" (all) or
     * "PP" (some). The amount goes through String.valueOf, so 50 is reported as "50.0".
     */
    public static void onPagoIniciaPagoError(MiClaroDataSource source,
                                             String email,
                                             double monto,
                                             boolean sesionFull,
                                             boolean pendientesCompletos,
                                             Throwable t) {
        source.analytics.getTracker().reportSuccessDetailed(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.PAGO_INICIA_PAGO,
                email,
                String.valueOf(monto),
                "",
                "",
                sesionFull ? "" : "2",
                "",
                "1",
                "",
                "",
                "",
                "",
                sesionFull,
                "",
                "",
                pendientesCompletos ? "PT" : "PP");
    }

    /**
     * Generar el JWT. Los códigos "0" y "1" se consideran éxito.
     */
    public static JsonWebToken jsonWebToken(
            MiClaroDataSource source,
            String email,
            String msisdn,
            String codigoServicio,
            String tipoServicio,
            String tipoCliente,
            String seccion,
            String accion,
            boolean sesionFull,
            JsonWebTokenDto dto) throws MessageException, DataStateException {
        // Handler for getJwtToken. Both the DTO and its audit block must be present, or
        // DataStateException is thrown before any report.
        if (dto == null || dto.getAuditResponse() == null)
            throw new DataStateException();
        if (dto.getAuditResponse().getCodigoRespuesta().equals("0") || dto.getAuditResponse().getCodigoRespuesta().equals("1")) {
            // When AppUtils.sucursal is null no report is sent, yet the result is still mapped and
            // returned. The branch is only tested for null here, never read.
            if (AppUtils.sucursal != null) {
                // On this path an empty tipoCliente reports "" through AppUtils.isNotEmpty.
                // The failure path below calls equalsIgnoreCase directly, so there it must be
                // non-null.
                source.analytics.getTracker().reportSuccessDetailed(
                        dto.getAuditResponse().getDescripcionRespuesta(),
                        ResultStatus.SUCCESS,
                        Endpoint.JSON_WEB_TOKEN,
                        email,
                        "",
                        "",
                        msisdn,
                        codigoServicio,
                        tipoServicio,
                        AppUtils.isNotEmpty(tipoCliente) ? (tipoCliente.equalsIgnoreCase("corporativo") ? "2" : "1") : "",
                        seccion,
                        "",
                        "",
                        accion,
                        sesionFull,
                        "",
                        "", ""
                );
            }
        } else {
            // The failure report is likewise skipped when there is no current branch, but the
            // MessageException below is thrown in both cases.
            if (AppUtils.sucursal != null) {
                source.analytics.getTracker().reportError(
                        new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                        Endpoint.JSON_WEB_TOKEN,
                        source.session.getData().getUsuario().getEmail(),
                        msisdn,
                        codigoServicio,
                        tipoServicio,
                        tipoCliente.equalsIgnoreCase("corporativo") ? "2" : "1",
                        "",
                        seccion,
                        "",
                        "",
                        accion,
                        sesionFull, "", "", ""
                );
            }
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        return (new ResponseJsonWebTokenMapper()).transformJWTReponse(dto);
    }

    /**
     * Obtiene historial de compras
     */
    public static ObtenerHistorialCompra onHistorialCompras(
            MiClaroDataSource source,
            String tipoDoc,
            String numDoc,
            String msisdn,
            String tipoLinea,
            HistorialComprasDto dto) throws MessageException, DataStateException {

        // Handler for getPurchaseHistory. Unlike most handlers, it reports a null DTO before
        // throwing DataStateException.
        if (dto == null) {
            source.analytics.getTracker().reportErrorSimple(
                    new Throwable("HistorialComprasDto Null"),
                    Endpoint.HISTORIAL_COMPRAS);
            throw new DataStateException();
        }
        // Stores the audit error in the session user before the code is examined.
        source.setServiceError(dto.getAuditResponse().getError());
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            source.analytics.getTracker().reportErrorSimple(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.HISTORIAL_COMPRAS);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        // A null numDoc is reported as "".
        source.analytics.getTracker().reportSuccess(
                dto.getAuditResponse().getDescripcionRespuesta(),
                Endpoint.HISTORIAL_COMPRAS,
                tipoDoc,
                "0",
                numDoc != null ? numDoc : "",
                msisdn,
                tipoLinea,
                AppUtils.getProductDescription(),
                "1",
                false);
        return ObtenerHistorialCompraMapper.transform(dto);
    }

/**
 * Implements the repository contract. Each network method returns an Observable that fails with
 * DataAccessException when offline. The static map and log helpers receive the data source, source,
 * to reach its tracker and session.
 */
    public static SMSEnvia mapSmsEnvia(final MiClaroDataSource source, String documentType, String documentNumber, String origen, String channel, SMSEnviaDto model) throws MessageException, DataStateException {
        // Handler for the registration branch of sendVerificationSms, where origen is the
        // operation text and channel is the destination prefixed with "SMS-" or "Correo-". Code
        // "0" is reported as success and mapped; "1", "2" and "3" are reported as errors but still
        // returned. Any other code is reported and thrown, and a null DTO throws
        // DataStateException.
        if (model == null) {
            throw new DataStateException();
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            // The document is joined with "-", so "01" and "123" become "01-123".
            source.analytics.getTracker().reportSuccessDetailed(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.CREAR_PRE_USUARIO,
                    "", "0", documentType + "-" + documentNumber, "", "", "", "", origen, "", "", channel, true, "", "", "");
            return SMSEnviaDtoMapper.toBusinessObject(model);
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("1") ||
                model.getAuditResponse().getCodigoRespuesta().equals("2") ||
                model.getAuditResponse().getCodigoRespuesta().equals("3")) {
            source.analytics.getTracker().reportErrorSimple(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.CREAR_PRE_USUARIO);
            return SMSEnviaDtoMapper.toBusinessObject(model);
        } else {
            source.analytics.getTracker().reportErrorSimple(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.CREAR_PRE_USUARIO);
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
    }

    /**
     * doOnError hook for cancelarSolicitud. It uses the ERROR status of reportSuccessDetailed, so
     * its slots match the success report in onCancelarSolicitud.
     */
    public static void logCancelarProgramacionError(final MiClaroDataSource source, String email, String msisdn, String proceso, String segmentoCliente, String tipoCliente, HashMap params, boolean sesionFull, Throwable throwable) {
        // A tipoCliente of "corporativo" in any case maps to "2", everything else to "1". params
        // must hold a non-null "transaccionNegocio", because toString is called on it.
        source.analytics.getTracker().reportSuccessDetailed(throwable.getMessage(), ResultStatus.ERROR, Endpoint.CANCELAR_PROGRAMACION,
                email, "", "", msisdn, proceso, segmentoCliente, tipoCliente.equalsIgnoreCase("corporativo") ? "2" : "1",
                params.get("transaccionNegocio").toString(), "", "", "", sesionFull, "", "", "");
    }


    /**
     * doOnError hook for microservicioPagos, which passes it the same values it gives
     * mapPagoGestorPago. Failure and success reports therefore carry the same amount, detail JSON,
     * order number and selection flag.
     */
    public static void logPagoGestorPagoError(final MiClaroDataSource source, String email, double monto, boolean isSessionFull, String detallesJson, ResponseZenroRen responseZenroRen, List listaDetalle, String correoReferencia, boolean pendientesCompletos, Throwable throwable) {
        // A full session sends "" in that slot, otherwise "2". The line count is sent as text, and
        // pendientesCompletos maps to "PT", otherwise "PP".
        source.analytics.getTracker().reportSuccessDetailed(throwable.getMessage(), ResultStatus.ERROR, Endpoint.PAGO_GESTOR_PAGO, email,
                String.valueOf(monto), "", "", isSessionFull ? "" : "2", "",
                "1", detallesJson, Build.MODEL + " | " + Build.BRAND, AppUtils.getConnectionType(source.context),
                responseZenroRen.getNroOrdenMotor(), isSessionFull, listaDetalle.size() + "", correoReferencia, pendientesCompletos ? "PT" : "PP");
    }


    /**
     * doOnError hook for getNotificationCounter.
     */
    public static void logObtenerContadorError(final MiClaroDataSource source, Throwable throwable) {
        source.analytics.getTracker().reportErrorSimple(throwable, Endpoint.OBTENER_CONTADOR);
    }

    /**
     * Handler for validateSmsCode. Code "0" reports success and maps; every other code is reported
     * and thrown as MessageException; a null DTO throws DataStateException.
     */
    public static SMSValida mapSmsValida(final MiClaroDataSource source, String tipoDocumento, String numeroDocumento, SMSValidaDto model) throws MessageException, DataStateException {
        if (model == null) {
            throw new DataStateException();
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            // A null session email is reported as "". AppUtils.phone and AppUtils.userEmail hold
            // the operation text and the prefixed destination written by sendVerificationSms, so
            // this report reflects the last code sent, not anything in this request.
            source.analytics.getTracker().reportSuccessDetailed(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.RECUPERAR_VALIDA_CODIGO,
                    source.session.getData().getUsuario().getEmail() == null ? "" : source.session.getData().getUsuario().getEmail(),
                    "0", tipoDocumento + "-" + numeroDocumento, "", "", "", "", AppUtils.phone, "", "", AppUtils.userEmail, true, "", "", "");
            return SMSValidaDtoMapper.toBusinessObject(model);
        } else {
            source.analytics.getTracker().reportErrorSimple(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.RECUPERAR_VALIDA_CODIGO);
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
    }

    /**
     * Handler for iniciarPago. The DTO and its audit block must be present. A rejected code throws
     * MessageException without a tracker report, and because iniciarPago places its error hook
     * before map, onPagoIniciaPagoError does not see that exception either.
     */
    public static com.quadevio.domain.bean.Response mapInicioPayment(final MiClaroDataSource source, String email, double monto, boolean isSessionFull, boolean pendientesCompletos, ResponseDto model) throws MessageException, DataStateException {
        if (model == null || model.getAuditResponse() == null) {
            throw new DataStateException();
        }
        // Stores the audit error in the session user before the code is examined.
        source.setServiceError(model.getAuditResponse().getError());
        if (!model.getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("0")) {
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
        // Code and description are joined with " | ". The motor order number is turned into text
        // with "" +, so a null value is reported as "null".
        source.analytics.getTracker().reportSuccessDetailed(model.getAuditResponse().getCodigoRespuesta() + " | " + model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.PAGO_INICIA_PAGO,
                email, String.valueOf(monto), "", "", isSessionFull ? "" : "2", "", "1", "", "", "",
                "" + model.getNumeroOrdenMotor(), isSessionFull, "", "", pendientesCompletos ? "PT" : "PP");
        return new ResponseDecryptInicioPagoMapper().transformInicioPago(model);
    }

    /**
     * doOnError hook for obtenerTokenClientes, which passes the operation text as origen and the
     * contact as tipoDocumento; the document is joined with "-".
     */
    public static void logTokenBiometriaError(final MiClaroDataSource source, String tipoDoc, String numDoc, String origen, String tipoDocumento, Throwable throwable) {
        source.analytics.getTracker().reportError(throwable, Endpoint.TOKEN_BIOMETRIA,
                "", "", "", "", "", tipoDoc + "-" + numDoc, origen, "", "", tipoDocumento, true, "", "", "");
    }

    /**
     * doOnError hook for getAnularCancelacionFija.
     */
    public static void logAnularCancelacionError(final MiClaroDataSource source, Throwable throwable) {
        source.analytics.getTracker().reportErrorSimple(throwable, Endpoint.ANULAR_CANCELACION_BAJA_FIJA);
    }

    /**
     * doOnError hook for registerUserData2, paired with mapUserdataRegistra.
     */
    public static void logUserdataRegistraError(final MiClaroDataSource source, Throwable throwable) {
        source.analytics.getTracker().reportErrorSimple(throwable, Endpoint.USERDATA_REGISTRA);
    }

    /**
     * Handler for getDataUsage. Both the DTO and its audit block must be present. The audit error
     * is stored in the session user; then any code other than "0" is reported with the session
     * email and a fixed "2" and rethrown with the service description.
     */
    public static ResponseConsumoGigas mapConsumoGigas(final MiClaroDataSource source, String email, String msisdn, boolean isSessionFull, ResponseConsumoGigasDto model) throws MessageException, DataStateException {
        if (model == null || model.getAuditResponse() == null) {
            throw new DataStateException();
        }
        source.setServiceError(model.getAuditResponse().getError());
        if (!model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            source.analytics.getTracker().reportError(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.CONSUMO_GIGAS,
                    source.session.getData().getUsuario().getEmail(), msisdn, "2", "", "", "", "", "", "", "", isSessionFull, "", "", "");
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
        // The success report uses the email argument, which is the full-session email or "".
        // Outside a full session the service-type slot is the fixed "2" rather than
        // AppUtils.getLineType().
        source.analytics.getTracker().reportSuccessDetailed(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.CONSUMO_GIGAS,
                email, "", "", msisdn, isSessionFull ? AppUtils.getLineType() : "2", AppUtils.getProductDescription(), "1", "", "", "", "", isSessionFull, "", "", "");
        return new ResponseConsumoGigasMapper().transformConsumoGigasReponse(model);
    }

    /**
     * Handler for validateFingerprint, which passes the operation text as origen and the contact
     * as tipoDocumento. A rejected code is reported with the session email but not thrown, so the
     * subscriber gets a mapped result unless the DTO is null. Every nested level of the response
     * must be non-null.
     */
    public static ValidateFingerprintResponse mapValidateFingerprint(final MiClaroDataSource source, String tipoDoc, String numDoc, String origen, String tipoDocumento, ValidateFingerprintDto model) throws DataStateException {
        if (model == null) {
            throw new DataStateException();
        }
        if (model.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseStatus().getCodigoRespuesta().equals("0")) {
            source.analytics.getTracker().reportSuccessDetailed(model.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseStatus().getDescripcionRespuesta(),
                    AppUtils.ResultStatus.SUCCESS, Endpoint.VALIDACION_IDENTIDAD, source.session.getData().getUsuario().getEmail(),
                    "", tipoDoc + "-" + numDoc, "", "", "", "", origen, "", "", tipoDocumento, true, "", "", "");
        } else {
            source.analytics.getTracker().reportError(new MessageException(model.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseStatus().getDescripcionRespuesta()),
                    Endpoint.VALIDACION_IDENTIDAD, source.session.getData().getUsuario().getEmail(),
                    "", "", "", "", tipoDoc + "-" + numDoc, origen, "", "", tipoDocumento, true, "", "", "");
        }
        return ValidateFingerprintToDtoMapper.toBusinessObject(model);
    }

    /**
     * doOnError hook for obtenerMejorHuella, with the same slot layout as the rejection report in
     * mapBestFingerprints.
     */
    public static void logDactilaresError(final MiClaroDataSource source, String tipoDoc, String numDoc, String origen, String tipoDocumento, Throwable throwable) {
        source.analytics.getTracker().reportError(throwable, Endpoint.DACTILARES_CONSULTAS,
                "", "", "", "", "", tipoDoc + "-" + numDoc, origen, "", "", tipoDocumento, true, "", "", "");
    }

    /**
     * Handler for changePassword. Code "0" is reported as success and mapped; "1" and "2" are
     * reported as errors but still returned; other codes are reported and thrown. The success
     * report's later slots reuse AppUtils.phone and AppUtils.userEmail from the last
     * sendVerificationSms call.
     */
    public static CambiarClave mapCambiarClave(final MiClaroDataSource source, String email, String tipoDocumento, String numeroDocumento, CambiarClaveDto model) throws MessageException, DataStateException {
        if (model == null) {
            throw new DataStateException();
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("0")) {
            source.analytics.getTracker().reportSuccessDetailed(model.getAuditResponse().getDescripcionRespuesta(), AppUtils.ResultStatus.SUCCESS, Endpoint.RECUPERAR_CAMBIO_CLAVE,
                    email, "0", tipoDocumento + "-" + numeroDocumento, "", "", "", "", AppUtils.phone, "", "", AppUtils.userEmail, true, "", "", "");
            return CambiarClaveToDtoMapper.toBusinessObject(model);
        } else if (model.getAuditResponse().getCodigoRespuesta().equals("1") ||
                model.getAuditResponse().getCodigoRespuesta().equals("2")) {
            source.analytics.getTracker().reportErrorSimple(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.RECUPERAR_CAMBIO_CLAVE);
            return CambiarClaveToDtoMapper.toBusinessObject(model);
        } else {
            source.analytics.getTracker().reportErrorSimple(new MessageException(model.getAuditResponse().getDescripcionRespuesta()), Endpoint.RECUPERAR_CAMBIO_CLAVE);
            throw new MessageException(model.getAuditResponse().getDescripcionRespuesta());
        }
    }

    /**
     * Handler for getNotificationCounter. No code is examined: any non-null DTO is reported with
     * the fixed text "Operación exitosa" and the user's full-session flag, then mapped. A null DTO
     * is reported with the text "Error", and then DataStateException is thrown.
     */
    public static ValidaBandeja mapValidaBandeja(final MiClaroDataSource source, Usuario usuario, NuevaValidaBandejaDto model) throws DataStateException {
        if (model == null) {
            source.analytics.getTracker().reportErrorSimple(new MessageException("Error"), Endpoint.OBTENER_CONTADOR);
            throw new DataStateException();
        }
        source.analytics.getTracker().reportSuccess("Operación exitosa", Endpoint.OBTENER_CONTADOR,
                source.session.getData().getUsuario().getEmail(), "0", "", "", "", "", "1", usuario.isSesionFull());
        return ValidaBandejaNotificacionesResponseDtoMapper.toBusinessObject(model);
    }

    /**
     * doOnError hook for validateFingerprint. It reads the session email, so a session user must
     * exist.
     */
    public static void logValidacionIdentidadError(final MiClaroDataSource source, String tipoDoc, String numDoc, String origen, String tipoDocumento, Throwable throwable) {
        source.analytics.getTracker().reportError(throwable, Endpoint.VALIDACION_IDENTIDAD, source.session.getData().getUsuario().getEmail(),
                "", "", "", "", tipoDoc + "-" + numDoc, origen, "", "", tipoDocumento, true, "", "", "");
    }


    /**
     * Looks up the identifiers registered for a document. codigoOperacion must be non-null and is
     * sent as operacion. A case-sensitive test for "Recuperar" picks the recovery or registration
     * text, which is used only in the report.
     */
    @Override
    public Observable getIdentificadores(String numDoc, String tipoDoc, final String codigoOperacion) {
        // Marks the user action as on-demand before the network check, so the origin changes even
        // when no request is sent.
        session.getData().setUserActionOrigin("on-demand");

        final String token = session.getData().getTransactionId();
        final String timestamp = AppUtils.getIsoTimestamp();

        // Offline, no request is made. The caller gets an Observable that fails with
        // DataAccessException.
        if (NetworkUtils.isConnected(context)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("tipoDocumento", tipoDoc);
            data.put("numeroDocumento", numDoc);
            data.put("operacion", codigoOperacion);
            final String descripcionOperacion = codigoOperacion.contains("Recuperar") ? "Recuperación de contraseña" : "Registro de usuario";
            RequestBody requestBody = RequestBody.create(new JSONObject(data).toString(), MediaType.parse("application/json; charset=UTF-8"));
            // doOnError sits before map, so the log helper sees service and transport errors but
            // not the DataStateException or MessageException thrown by the handler inside map;
            // those reach the subscriber with only the report the handler itself made. Every
            // request chain in this class uses this order. This service takes the timestamp before
            // the token.
            return apiService.getListaIdentificacores(timestamp, token, requestBody)
                    .doOnError(throwable -> logRecuperarIdentificadorError(this, throwable))
                    .map(dto -> mapObtenerIdentificador(this, tipoDoc, numDoc, descripcionOperacion, dto));
        } else {
            return Observable.create(subscriber -> subscriber.onError(new DataAccessException()));
        }
    }

    /**
     * Fetches the promotional banner. The JSON body is built from param before the connectivity
     * check. The session user must be non-null because its token id is sent.
     */
    @Override
    public Observable getBannerPromocional(HashMap param) {
        final String token = session.getData().getTransactionId();
        final String timestamp = AppUtils.getIsoTimestamp();
        final Usuario user = session.getData().getUsuario();

        JSONObject params = new JSONObject(param);
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            // This service takes the transaction id before the timestamp, the reverse of
            // getIdentificadores.
            return apiService.requestBannerPromocional(token, timestamp, user.getTokenId(), body)
                    .doOnError(throwable -> logBannerError(this, throwable))
                    .map(dto -> mapBannerPromocional(this, dto));
        } else {
            return Observable.create(subscriber -> subscriber.onError(new DataAccessException()));
        }
    }

    /**
     * Reports a client-side event and sends no request. status "success" in any case becomes
     * SUCCESS and anything else becomes ERROR, so status must be non-null. codigoEndpoint must
     * also be non-null because equalsIgnoreCase is called on it.
     */
    @Override
    public Observable trackEvent(final String mensaje, final String status, final String codigoEndpoint,
                            final String detalle, final String monto, final String orden,
                            final String origen, final String tipoDocumento, final String applicationCode,
                            final String categoria, final String medioPago,
                            final String nombreMetroPago, final String deviceFromMetroPago,
                            final String referenceMonto, final boolean isSessionFull,
                            final String destino, String endpoint, final String sign) {

        final Usuario user = session.getData().getUsuario();
        // A new transaction id is generated for every event except the payment endpoint tested
        // here. Later requests that read getTransactionId therefore use the new id, while that
        // payment event keeps the current one.
        if (Endpoint.fromCode(codigoEndpoint) != Endpoint.PAGO_NIUBIZ) {
            session.getData().generateTransactionId();
        }
        // A null user counts as a non-full session, and the email is reported only for full
        // sessions.
        final boolean sessionFull = user == null ? false : user.isSesionFull();
        final String email = sessionFull ? user.getEmail() : "";

        final Endpoint endpointEnum;
        // Code "T0149" in any case selects a fixed enum constant and sets its path to the endpoint
        // argument. Enum constants are shared, so that path stays set for every later report that
        // uses the same constant.
        if (codigoEndpoint.equalsIgnoreCase("T0149")) {
            endpointEnum = Endpoint.REGISTRO_FULL_CLARO;
            endpointEnum.setPath(endpoint);
        } else {
            endpointEnum = Endpoint.fromCode(codigoEndpoint);
        }

        final String valOrigen;
        final String valNsrAccion;
        final String valTipoDocumento;


        // In a full session with a current branch, origin, document-type slot and action come from
        // AppUtils.sucursal and the caller's values are ignored. A "movil" branch sends its number
        // with "1" and "PREPAGO" for prepaid users, or "2" and "POSTPAGO" otherwise. A non-mobile
        // IFI branch sends its number and "IFI". Any other branch sends its coId and
        // technology-name, so "T" and "N" give "T-N". Both non-mobile cases use "3".
        if (sessionFull && AppUtils.sucursal != null) {
            if (AppUtils.sucursal.getTipo().equalsIgnoreCase("movil")) {
                valOrigen = AppUtils.sucursal.getNumero();
                // The user's client type must be non-null on this path.
                if (user.getTipoCliente().equalsIgnoreCase("Prepago")) {
                    valTipoDocumento = "1";
                    valNsrAccion = "PREPAGO";
                } else {
                    valTipoDocumento = "2";
                    valNsrAccion = "POSTPAGO";
                }
            } else {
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
            // Without a full session or a current branch, the caller's origin, document type and
            // application code pass through unchanged.
            valOrigen = origen;
            valTipoDocumento = tipoDocumento;
            valNsrAccion = applicationCode;
        }


        // monto is already text. String.valueOf on a null String yields "null", and that text is
        // what gets reported.
        if (status.equalsIgnoreCase("success")) {
            analytics.getTracker().reportSuccessDetailed(mensaje, ResultStatus.SUCCESS, endpointEnum, email, String.valueOf(monto),
                    orden, valOrigen, valTipoDocumento, valNsrAccion, categoria, medioPago,
                    nombreMetroPago, deviceFromMetroPago, referenceMonto, sessionFull, "",
                    "", sign);
        } else {
            analytics.getTracker().reportSuccessDetailed(mensaje, ResultStatus.ERROR, endpointEnum, email, String.valueOf(monto),
                    orden, valOrigen, valTipoDocumento, valNsrAccion, categoria, medioPago,
                    nombreMetroPago, deviceFromMetroPago, referenceMonto, sessionFull, "",
                    "", sign);
        }
        // The event is only tracked; the returned stream never emits.
        return new Observable() {
            @Override
            protected void subscribeActual(Observer subscriber) {

            }
        };
    }

    /**
     * Registers device and app details for the current user, and maps the answer with
     * mapUserdataConsulta. sessionFull tolerates a null user, but the body and the call read the
     * user's msisdn and token id, so a session user must exist.
     */
    @Override
    public Observable registerUserData() {
        final String token = session.getData().getTransactionId();
        final String timestamp = AppUtils.getIsoTimestamp();
        final Usuario user = session.getData().getUsuario();
        final boolean sessionFull = user == null ? false : user.isSesionFull();

        HashMap<String, Object> data = new HashMap<>();

        // A full session identifies the user by document type and number, and any other session by
        // phone number. The rest of the body is the same in both cases.
        if (sessionFull) {
            data.put("tipoDocumento", user.getTipoDocumento());
            data.put("numeroDocumento", user.getNumDocumento());
        } else {
            data.put("telefono", user.getMsisdn());
        }
        // The device text joins brand, model, market tag and OS release with " | ", in that order.
        data.put("equipo", Build.BRAND + " | " + Build.MODEL + " | " + AppUtils.getMarketTag(context) + " | " + Build.VERSION.RELEASE);
        data.put("version", AppUtils.getAppVersionName(context));
        data.put("plataforma", AppUtils.getStoreName(context));
        data.put("fecha", timestamp);
        data.put("ubicacion", "");

        RequestBody requestBody = RequestBody.create(new JSONObject(data).toString(), MediaType.parse("application/json; charset=UTF-8"));


        if (NetworkUtils.isConnected(context)) {
            return apiService.requestUserData(token, timestamp, user.getTokenId(), requestBody)
                    .doOnError(throwable -> onUserDataConsultaError(this, throwable))
                    .map(dto -> mapUserdataConsulta(this, user, dto));
        } else {
            return Observable.create(subscriber -> subscriber.onError(new DataAccessException()));
        }
    }

    /**
     * doOnError hook for getBannerPromocional.
     */
    public static void logBannerError(final MiClaroDataSource source, Throwable throwable) {
        source.analytics.getTracker().reportErrorSimple(throwable, Endpoint.BANNER_PROMOCIONAL);
    }

    /**
     * Posts the result of a card payment for the selected pending receipts. It groups receipts by
     * customer, builds one detail per customer and a rounded total, fills the payment record from
     * responseZenroRen and the session, and reports through logPagoGestorPagoError and
     * mapPagoGestorPago. There is no connectivity check before the call.
     */
    @Override
    public Observable microservicioPagos(List listaPendientes,
                                            ResponseZenroRen responseZenroRen,
                                            String tipoDocumento,
                                            String numeroDocumento,
                                            String msisdn,
                                            String canal,
                                            String codigoServicio
    ) {
        String tokenAuthorization = session.getData().getTransactionId();
        RecibosHistoria recibosHistoria = session.getData().getRecibosHistoria();

        // The flag starts true and becomes false only when the selected list, the receipt history,
        // its pending block and its card list all exist and the sizes differ. For example, 2
        // selected out of 3 pending gives false, later reported as "PP". A missing level leaves it
        // true, reported as "PT".
        boolean compararPendientes = true;
        if (listaPendientes != null) {
            if (recibosHistoria != null){
                if (recibosHistoria.getPendientesPago() != null){
                    if (recibosHistoria.getPendientesPago().getTarjetas() != null){
                        if (listaPendientes.size() == recibosHistoria.getPendientesPago().getTarjetas().size()) compararPendientes = true;
                        else compararPendientes = false;
                    }
                }
            }
        }

        String timestamp = AppUtils.getIsoTimestamp();

        Usuario usuario = session.getData().getUsuario();
        PostPago postPago = session.getData().getPostPago();
        HashMap<String, List<RecibosHistoria.TarjetaPendiente>> mapTarjetasPendientes = new HashMap<>();

        // The null check above guards only the comparison. This loop casts and iterates
        // listaPendientes, so it must be non-null and hold TarjetaPendiente entries. Entries with
        // the same customer id end up in one list, in selection order.
        for (RecibosHistoria.TarjetaPendiente tarjetaPendiente: (List<RecibosHistoria.TarjetaPendiente>) listaPendientes) {
            List<RecibosHistoria.TarjetaPendiente> listaAux = new ArrayList<>();
            if (mapTarjetasPendientes.containsKey(tarjetaPendiente.getCustomerId())){
                listaAux = mapTarjetasPendientes.get(tarjetaPendiente.getCustomerId());
                listaAux.add(tarjetaPendiente);
            } else {
                listaAux.add(tarjetaPendiente);
                mapTarjetasPendientes.put(tarjetaPendiente.getCustomerId(), listaAux);
            }
        }

        List<ListaDetalleDocumento> pagoRecibosLst = new ArrayList<>();
        double totalPagar = 0D;
        String productoMigrado = "";
        String tipoLinea = "01";
        double montoPagarPorCliente;

        // For each customer the amounts are summed and a migrated product is looked for. HashMap
        // key order is undefined, so the order of the details, and of the JSON below, can differ
        // from the selection order.
        for (String keyTarjetaPendiente: mapTarjetasPendientes.keySet()) {
            montoPagarPorCliente = 0D;
            productoMigrado = "";
            tipoLinea = "01";
            //identificar si es plan migrado o no
            for (RecibosHistoria.TarjetaPendiente tarjetaPendiente:
                 mapTarjetasPendientes.get(keyTarjetaPendiente)) {
                // Each amount is parsed with Double.parseDouble, so a blank or non-numeric monto
                // throws NumberFormatException and the method fails before any request is made.
                montoPagarPorCliente = montoPagarPorCliente + Double.parseDouble(tarjetaPendiente.getMonto());
                // A card counts as migrated only if it has exactly one service of type "POSTPAGO"
                // (case-sensitive) holding exactly one product. A leading "51" is stripped, so
                // "51123" becomes "123". When several cards qualify, the last one wins.
                if (tarjetaPendiente.getServicios().size() == 1  &&
                        tarjetaPendiente.getServicios().get(0).getProductos().size() == 1 &&
                        tarjetaPendiente.getServicios().get(0).getTipo().equals("POSTPAGO")){
                    productoMigrado = tarjetaPendiente.getServicios().get(0).getProductos().get(0);
                    if (productoMigrado.startsWith("51")){
                        productoMigrado = productoMigrado.substring(2,productoMigrado.length());
                    }
                }
            }

            // A migrated product switches the line type from "01" to "02" and replaces the first
            // card's customer id as the detail's identifier.
            if (!productoMigrado.isEmpty()){
                tipoLinea = "02";
            }

            totalPagar += montoPagarPorCliente;

            // The detail amount is the double turned into text, so 10.5 becomes "10.5" and 10
            // becomes "10.0". Customer id, type and technology always come from the first card of
            // the group.
            ListaDetalleDocumento listaDetalleDocumento = new ListaDetalleDocumento(productoMigrado.isEmpty() ? mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getCustomerId() : productoMigrado,
                    tipoLinea,
                    montoPagarPorCliente + "",
                    ListaDocumentoPagosToDtoMapper.listaDocumentosList(mapTarjetasPendientes.get(keyTarjetaPendiente)), mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getCustomerId(), mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getTipo(), mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getTecnologia());
            pagoRecibosLst.add(listaDetalleDocumento);
        }

        // A non-zero total is rounded to cents and then passed through a two-decimal Locale.US
        // format and parsed back. For example, 10.1 plus 20.2 is 30.299999999999997; times 100
        // that rounds to 3030, giving 30.3. A zero total skips this step.
        if (totalPagar != 0) {
            totalPagar = Math.round(totalPagar * 100d) / 100d;
            String formato = String.format(Locale.US, "%.2f", totalPagar).replaceAll(",", ".");

            totalPagar = Double.parseDouble(formato);
        }

        // The principal customer id comes from AppUtils.getPostpaidProduct. When that is null or
        // empty, the first selected receipt's customer id is used instead, so listaPendientes must
        // not be empty.
        String customerIdPrincipal = AppUtils.getPostpaidProduct(listaPendientes);

        // The reference email is the user's email in a full session; otherwise it is the postpaid
        // plan's user email when that detail exists, else "". correoSesion, used for reporting, is
        // "" outside full sessions.
        String correoReferencia = usuario.isSesionFull() ? usuario.getEmail() :
                postPago != null ? postPago.getDetallePlanPostpago() != null ? postPago.getDetallePlanPostpago().getCorreoUsuario() : "" : "";
        String correoSesion = usuario.isSesionFull() ? usuario.getEmail() :  "";

        // Estado "17" blanks the card brand, masked card and authorization code. Other states read
        // them from getDataMap, which must then be non-null, and every '*' in the card mask
        // becomes 'X', so "12**34" is sent as "12XX34". The estado text must be numeric because it
        // is parsed with Integer.parseInt for the last field.
        PagoRecibos pagoRecibos = new PagoRecibos(
                responseZenroRen.getEstado().equals("17") ? "" : responseZenroRen.getDataMap().getBRAND(),
                responseZenroRen.getEstado().equals("17") ? "" : responseZenroRen.getDataMap().getCARD().replaceAll("\\*", "X"),
                responseZenroRen.getNroOrdenMotor(),
                "miclaroapp",
                responseZenroRen.getEstado().equals("17") ? "" : responseZenroRen.getDataMap().getAUTHORIZATIONCODE(),
                correoReferencia,
                "PEN",
                totalPagar + "",
                pagoRecibosLst,
                responseZenroRen.getCodigoComercio(),
                "5",
                AppUtils.isNullOrEmpty(customerIdPrincipal) ? ((RecibosHistoria.TarjetaPendiente) listaPendientes.get(0)).getCustomerId() : customerIdPrincipal,
                responseZenroRen.getNroOrdenPortal(),
                responseZenroRen.getNroOrdenMotor(),
                "3",
                Integer.parseInt(responseZenroRen.getEstado())

        );
        RequestMicroservicioPagos requestMicroservicioPagos = new RequestMicroservicioPagos(pagoRecibos, tipoDocumento, numeroDocumento, msisdn, "");

        boolean sesionFull = usuario.isSesionFull();

        // Builds the detail JSON for the report by string concatenation: one object per detail,
        // with its first document number, identifier and amount. One detail gives [{"numero":"N",
        // "identificador":"I", "monto":"10.5"}]. Each detail must have at least one document.
        String cadenaJsonLSTDetalles = "[";
        for (int i = 0; i < pagoRecibosLst.size(); i++) {

            String numero = pagoRecibosLst.get(i).getListaDetalleDocumentos().get(0).getNumero();
            String linea = pagoRecibosLst.get(i).getIdentificador();
            String monto = pagoRecibosLst.get(i).getMonto();

            String objLstDetalleJson = "{"
                    + "\"numero\":\"" + numero + "\", "
                    + "\"identificador\":\"" + linea + "\", "
                    + "\"monto\":\"" + monto + "\""
                    +"}";

            cadenaJsonLSTDetalles += objLstDetalleJson + (i == pagoRecibosLst.size() - 1 ? "" : ", ");
        }

        cadenaJsonLSTDetalles += "]";

        // The report field is capped at 200 characters, so a long list is cut mid-object and the
        // stored text is then not valid JSON.
        if (cadenaJsonLSTDetalles.length() > 200) cadenaJsonLSTDetalles = cadenaJsonLSTDetalles.substring(0,200);

        String forward = "";
        try {
            // The forward value joins action code and description with " | ", converts the text as
            // the Spanish comments below describe, and strips the accents left after NFD, so
            // "Operación" ends as "Operacion". Any exception, such as a null data map, leaves the
            // last value assigned, which is "" if this first line failed.
            forward = responseZenroRen.getDataMap().getACTION_CODE() + " | " +  responseZenroRen.getDataMap().getACTION_DESCRIPTION();

            // Primero decodificar el mensaje UTF-8 como si estuviera mal codificado como ISO_8859_1
            forward = new String(forward.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);

            // Eliminar tildes y caracteres especiales
            forward = Normalizer.normalize(forward, Normalizer.Form.NFD);
            forward = forward.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        } catch (Exception e){}

        final double montoTotal = totalPagar;
        final String detallesJson = cadenaJsonLSTDetalles;
        final boolean pendientesCompletos = compararPendientes;

        // The fourth argument is "false" when the state is "9" and "true" otherwise. The error
        // hook and the mapper receive correoSesion as the email and correoReferencia separately,
        // together with the detail list whose size is reported as the number of lines.
        return apiService.microservicioPagos(tokenAuthorization,
                        timestamp,
                        "application/json",
                        responseZenroRen.getEstado().equals("9") ? "false" : "true",
                        forward,
                        "Android", session.getData().getUsuario().getTokenId(),
                        requestMicroservicioPagos)
                .doOnError(throwable -> logPagoGestorPagoError(this, correoSesion, montoTotal, sesionFull,
                        detallesJson, responseZenroRen, pagoRecibosLst, correoReferencia, pendientesCompletos,
                        throwable))
                .map(responseMicroservicioPagosDto -> mapPagoGestorPago(this, correoSesion, montoTotal, sesionFull,
                        detallesJson, responseZenroRen, pagoRecibosLst, correoReferencia, pendientesCompletos,
                        responseMicroservicioPagosDto));

    }

    /**
     * Confirms a new user's registration. The request object carries the email, document,
     * promotions flag and password, and the result goes through mapConfirmarUsuario.
     */
    @Override
    public Observable confirmarUsuario(final String email,
                                          final String tipoDocumento,
                                          final String numeroDocumento,
                                          final boolean envioPromociones,
                                          final String contrasena)
    {
        final RequestConfirmarUsuario requestConfirmarUsuario = new RequestConfirmarUsuario(email, tipoDocumento, numeroDocumento, envioPromociones, contrasena);
        final String authorization = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();

        if (NetworkUtils.isConnected(context)) {
            return apiService.confirmarUsuario(fecha, authorization, requestConfirmarUsuario)
                    .doOnError(throwable -> onConfirmarUsuarioError(this, throwable))
                    .map(confirmarUsuarioDto -> mapConfirmarUsuario(this, email, tipoDocumento,
                            numeroDocumento, confirmarUsuarioDto));

        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }

    /**
     * Fetches the service detail of one line. miSucursal must be non-null because its number,
     * technology and plan code are sent, and it is also passed on for the success report. The
     * platform and version values are fixed.
     */
    @Override
    public Observable getDetalleServicio(final String accion,
                                            final String numeroDocumento,
                                            final String tipoDocumento,
                                            final String idDireccion,
                                            Sucursal miSucursal)
    {
        Usuario usuario = session.getData().getUsuario();
        String fecha = AppUtils.getIsoTimestamp();
        String token = session.getData().getTransactionId();

        Map<String, String> map = new HashMap<>();
        map.put("nroDocumento", numeroDocumento);
        map.put("tipoDocumento", tipoDocumento);
        map.put("idDireccion", idDireccion);
        map.put("plataforma", "ANDROID");
        map.put("accion", accion);
        map.put("msisdn", miSucursal.getNumero());
        map.put("tecnologia", miSucursal.getTecnologia());
        map.put("codPlan", miSucursal.getCodPlan());
        String version = "6.4.3";
        map.put("version", version);

        JSONObject jsonObject = new JSONObject(map);


        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.parse("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.getDetalleServicio(usuario.getTokenId(), fecha, token, requestBody)
                    .doOnError(throwable -> logServiciosDetallesError(this, throwable))
                    .map(obtenerDetalleDto -> mapObtenerDetalle(this, miSucursal, obtenerDetalleDto));

        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }

    /**
     * Sends free-text feedback through a callback instead of an Observable. There is no
     * connectivity check and no tracker report. The session user must be non-null because its
     * phone number is sent as userId; the other info values are fixed text.
     */
    @Override
    public void sendSugerencia(final String value, final SugerenciaListener sugerenciaListener) {
        Map<String, Object> map = new HashMap<>();
        Usuario usuario = session.getData().getUsuario();

        Map<String, String> info = new HashMap<>();
        info.put("userAgent", "Mozilla/5.0 (iPhone; CPU iPhone OS 10_2_1 like Mac OS X) AppleWebKit/602.4.6 (KHTML, like Gecko)");
        info.put("versionCode", "2933");
        info.put("versionName", "6.4.3");
        info.put("soVersion", "Android." + Build.VERSION.SDK_INT);
        info.put("userId", usuario.getTelefono());

        map.put("userMail", "user@mail.example");
        map.put("message", value);
        map.put("info", info);

        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.parse("application/json; charset=UTF-8"));
        apiService.sendSugerencia("application/json", "application/json",
                "http://feedback.example:8090/appFeedback/service/feedback/application/improvement/pe/com.example.app",
                requestBody).enqueue(new Callback<SugerenciaDto>() {
            @Override
            public void onResponse(Call<SugerenciaDto> call, Response<SugerenciaDto> response) {
                // Only a 2xx status maps the body. Any other status, or a transport failure, gives
                // the listener a RouteException carrying the message and the request URL.
                if (response.isSuccessful()) {
                    sugerenciaListener.onSuccess(SugerenciaResponseDtoMapper.toBusinessObject(response.body()));
                } else {
                    sugerenciaListener.onError(new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                }
            }

            @Override
            public void onFailure(Call<SugerenciaDto> call, Throwable t) {
                sugerenciaListener.onError(new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
            }
        });
    }

    /**
     * Requests annulment of a fixed-service cancellation for the current branch. AppUtils.sucursal
     * is read while the body is built, before the connectivity check, so getSucursales must
     * already have set it. The session user supplies document, email and names.
     */
    @Override
    public Observable getAnularCancelacionFija() {
        String authorization = session.getData().getTransactionId();
        String fecha = AppUtils.getIsoTimestamp();
        Usuario usuario = session.getData().getUsuario();
        // The product type is "IFI" for an IFI branch in any case, and technology-name otherwise,
        // so "T" and "N" give "T-N".
        String tipoProducto = AppUtils.sucursal.getTecnologia().equalsIgnoreCase("IFI") ? "IFI" :
                AppUtils.sucursal.getTecnologia() + "-" + AppUtils.sucursal.getNombre();
        Map<String, Object> map = new HashMap<>();

        Map<String, String> cancelarBajaFijaRequest = new HashMap<>();
        cancelarBajaFijaRequest.put("tipoProducto", tipoProducto);
        cancelarBajaFijaRequest.put("cuentaCliente", AppUtils.sucursal.getCustomerId());
        cancelarBajaFijaRequest.put("tipoDocumento", usuario.getTipoDocumento());
        cancelarBajaFijaRequest.put("numeroDocumento", usuario.getNumDocumento());
        cancelarBajaFijaRequest.put("coId", AppUtils.sucursal.getCoId());
        cancelarBajaFijaRequest.put("telefonoCliente", AppUtils.sucursal.getNumero());
        cancelarBajaFijaRequest.put("correoCliente", usuario.getEmail());
        cancelarBajaFijaRequest.put("nombreCliente", usuario.getNombres());
        cancelarBajaFijaRequest.put("apellidoCliente", usuario.getApellidos());
        cancelarBajaFijaRequest.put("planActual", AppUtils.sucursal.getNombrePlan());

        // parametrosAdicionales always holds exactly one entry, with empty clave and valor.
        List<Map<String, String>> parametrosAdicionales = new ArrayList<>();


        Map<String, String> parametrosAdicionalesResult = new HashMap<>();
        parametrosAdicionalesResult.put("clave", "");
        parametrosAdicionalesResult.put("valor", "");

        parametrosAdicionales.add(parametrosAdicionalesResult);

        map.put("cancelarBajaFijaRequest", cancelarBajaFijaRequest);
        map.put("parametrosAdicionales", parametrosAdicionales);

        JSONObject jsonObject = new JSONObject(map);

        // MediaType.get is used here; it throws IllegalArgumentException on a malformed type,
        // where MediaType.parse returns null.
        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.get("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.getAnularCancelacionFija(authorization, fecha, usuario.getTokenId(), requestBody)
                    .doOnError(throwable -> logAnularCancelacionError(this, throwable))
                    .map(responseAuditDto -> mapAnularCancelacion(this, responseAuditDto));
        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }

    /**
     * Sends a failure report the same way sendSugerencia sends feedback: no connectivity check, no
     * tracker report, fixed info values and the session user's phone as userId. The listener
     * receives the mapped body on a 2xx status and a RouteException otherwise.
     */
    @Override
    public void sendReporteFalla(final String correo, final String value, final ReporteFallaListener reporteFallaListener) {
        Map<String, Object> map = new HashMap<>();
        Usuario usuario = session.getData().getUsuario();

        Map<String, String> info = new HashMap<>();
        info.put("userAgent", "Mozilla/5.0 (iPhone; CPU iPhone OS 10_2_1 like Mac OS X) AppleWebKit/602.4.6 (KHTML, like Gecko)");
        info.put("versionCode", "2933");
        info.put("versionName", "6.4.3");
        info.put("soVersion", "Android." + Build.VERSION.SDK_INT);
        info.put("userId", usuario.getTelefono());

        map.put("userMail", "user@mail.example");
        map.put("message", value);
        map.put("info", info);

        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.parse("application/json; charset=UTF-8"));
        apiService.sendReporteFalla("http://feedback.example:8090/appFeedback/service/feedback/application/failure/pe/com.example.app",
                requestBody).enqueue(new Callback<ReporteFallaResponseDto>() {
            @Override
            public void onResponse(Call<ReporteFallaResponseDto> call, Response<ReporteFallaResponseDto> response) {
                if (response.isSuccessful()) {
                    reporteFallaListener.onSuccess(ReporteFallaResponseDtoMapper.toBusinessObject(response.body()));
                } else {
                    reporteFallaListener.onError(new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                }
            }

            @Override
            public void onFailure(Call<ReporteFallaResponseDto> call, Throwable t) {
                reporteFallaListener.onError(new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
            }
        });
    }

    /**
     * Validates an SMS code through a callback. On a 2xx status the body must be non-null; its
     * audit description, or "" when the audit block is missing, is reported as success before the
     * listener runs. A non-2xx status reaches the listener as RouteException without a report,
     * while a transport failure is both reported and passed on.
     */
    @Override
    public void validateSMS(final String telefono, final String codigoVerificacion, final SmsListener smsListener) {
        String timestampString = AppUtils.getIsoTimestamp();
        String token = session.getData().getTransactionId();
        Usuario usuario = session.getData().getUsuario();
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("msisdn", telefono);
        jsonMap.put("codeSms", codigoVerificacion);
        jsonMap.put("canal", "miclaroapp");
        JSONObject jsonObject = new JSONObject(jsonMap);
        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.parse("application/json; charset=UTF-8"));

        apiService.validateSMS(usuario.getTokenId(), timestampString, token, requestBody).enqueue(new Callback<SMSResponseDto>() {
            @Override
            public void onResponse(Call<SMSResponseDto> call, Response<SMSResponseDto> response) {
                if (response.isSuccessful()){
                    analytics.getTracker().reportSuccess(response.body().getAuditResponse() != null ? response.body().getAuditResponse().getDescripcionRespuesta() : "",
                            ApiEndpoints.Endpoint.SMS_VALIDA,
                            "", "0", "", "","",
                            "", "", false);
                    smsListener.onSuccess(SMSResponseToDtoMapper.toBusinessObject(response.body()));
                }else{
                    smsListener.onError(new RouteException(response.message(),call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                }
            }

            @Override
            public void onFailure(Call<SMSResponseDto> call, Throwable t) {
                analytics.getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.SMS_VALIDA);
                smsListener.onError(new RouteException(t.getMessage(),call.request().url().toString(), AppUtils.ResultStatus.ERROR));
            }
        });

    }

    /**
     * Registers the push token for the current user. Nothing is sent and the listener is never
     * called when the user is missing or invalid, or when the identifier or the stored token is
     * null or empty.
     */
    @Override
    public void enviarNuevaMigraPortaToken(LogoutListener listener) {
        Usuario usuario = session.getData().getUsuario();
        if (usuario != null && usuario.esUsuarioValido()) {
            String token = session.getData().getFirebaseToken();
            String identifier = AppUtils.getUserIdentifier(usuario);
            String identifierType = AppUtils.getIdentifierType(usuario);
            if (!AppUtils.isNullOrEmpty(identifier) && !AppUtils.isNullOrEmpty(token)) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("identificador", identifier);
                hashMap.put("tipo", identifierType);
                HashMap<String, String> channel = new HashMap<>();
                channel.put("id", AppUtils.getResourceString(context, R.string.CHANNEL2));
                hashMap.put("canal", channel);
                HashMap<String, String> token2 = new HashMap<>();
                token2.put("cVersion", "6.4.3");
                token2.put("deviceId", Build.BRAND + " | " + Build.MODEL);
                token2.put("deviceVersion", AppUtils.getOsVersion());
                token2.put("platform", "android");
                token2.put("token", token);
                hashMap.put("token", token2);
                JSONObject jsonObject = new JSONObject(hashMap);
                RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=UTF-8"));
                apiService.enviarNuevaMigraPortaToken(requestBody).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A 2xx response with a null body calls neither listener method.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The listener runs before the report and before the counters are
                                // reset, so at that moment it still sees the previous counter
                                // values and the previous old token.
                                listener.onSuccess();

                                analytics.getTracker().reportSuccess("Operación exitosa",
                                        ApiEndpoints.Endpoint.REGISTRA_MOVIL,
                                        session.getData().getUsuario().getEmail(),
                                        "0", "", "",
                                        "", "", "1",
                                        false);

                                // Reinicia el estado guardado y registra el token enviado
                                session.getData().setTokenRegistrar(0);
                                session.getData().setTokenMigrar(0);
                                session.getData().setTokenPortar(0);
                                session.getData().setTokenActualizar(0);
                                session.getData().setFirebaseOldToken(token);
                            }
                        } else {
                            listener.onError(new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        analytics.getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.REGISTRA_MOVIL);
                        listener.onError(new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                    }
                });
            }
        }
    }

    /**
     * Changes a line's alias. A full session sends the user's own document, which is filled in
     * only inside the connected branch below. A prepaid user sends the prepaid plan's document,
     * and anyone else the postpaid plan's document, or "" when there is no postpaid data. The
     * session client type must be non-null for the prepaid test.
     */
    @Override
    public Observable editaAlias(final String customerId,
                                    final String alias,
                                    final String tipoProducto,
                                    final String accionRealizada) {
        String keyUser = session.getData().getTransactionId();
        String tipoCliente = session.getData().getUsuario().getTipoCliente();

        String tipoDocumento = "";
        String numeroDocumento = "";
        // The flag holds the full-session state; in that case both values stay "" until they are
        // replaced from the user below.
        boolean sesionBasica = session.getData().getUsuario().isSesionFull();
        if (sesionBasica) {
            tipoDocumento = "";
            numeroDocumento = "";
        }
        else if (tipoCliente.equalsIgnoreCase("PREPAGO")) {
            // For prepaid users, the prepaid plan data and its document must be present.
            tipoDocumento = session.getData().getPrepago().getObtenerDatosPlan().getDocumento().getCodigo();
            numeroDocumento = session.getData().getPrepago().getObtenerDatosPlan().getDocumento().getNumero();
        }
        else {
            tipoDocumento = session.getData().getPostPago() != null ? session.getData().getPostPago().getDetallePlanPostpago().getDocumento().getCodigo() : "";
            numeroDocumento = session.getData().getPostPago() != null ? session.getData().getPostPago().getDetallePlanPostpago().getDocumento().getNumero() : "";
        }

        String fecha = AppUtils.getIsoTimestamp();
        if (NetworkUtils.isConnected(context)) {

            Map<String, Object> map = new HashMap<>();
            if (session.getData().getUsuario().isSesionFull()) {
                tipoDocumento = session.getData().getUsuario().getTipoDocumento();
            }
            if (session.getData().getUsuario().isSesionFull()) {
                numeroDocumento = session.getData().getUsuario().getNumDocumento();
            }

            map.put("tipoDocumento", tipoDocumento);
            map.put("numeroDocumento", numeroDocumento);
            map.put("descripcionAlias", alias);
            // Any product type other than exactly "hogar" gets "51" prepended to the customer id,
            // so "123" becomes "51123". This check is case-sensitive, unlike the "hogar" checks in
            // mapActualizarAlias.
            map.put("customerId", tipoProducto.equals("hogar") ? customerId : "51" + customerId);
            map.put("tipoProducto", tipoProducto);

            JSONObject jsonObject = new JSONObject(map);

            RequestBody requestBody =
                    RequestBody.create(jsonObject.toString(),
                            MediaType.parse("application/json; charset=UTF-8"));

            final String tipoDocumentoAlias = tipoDocumento;
            final String numeroDocumentoAlias = numeroDocumento;
            return apiService.editaAlias(keyUser, fecha, requestBody)
                    .doOnError(throwable -> logActualizarAliasError(this, throwable))
                    .map(dataUsuarioDto -> mapActualizarAlias(this, tipoDocumentoAlias, numeroDocumentoAlias,
                            customerId, tipoProducto, accionRealizada, dataUsuarioDto));

        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }


/**
 * Each method builds a JSON body from the session user, calls apiService, reports the outcome to
 * the tracker, and answers through a callback or an Observable.
 */
   @Override
    public void updateBannerCounter(Sucursal sucursal, String email, String identifier, String appId, String eventType, BannerCallback callback) {
        // Updates the counter of a promotional banner. msisdn starts as the email argument and is
        // replaced by the user's msisdn only when that argument is null or empty and the session
        // is not full. The document comes from the user in a full session and from the postpaid
        // fields otherwise.
        Usuario usuario = session.getData().getUsuario();

        Map requestMap = new HashMap();
        requestMap.put("codigoPromocion", identifier);
        requestMap.put("msisdn", email);
        if (AppUtils.isNullOrEmpty(email) && !usuario.isSesionFull()) {
            requestMap.put("msisdn", usuario.getMsisdn());
        }
        if (usuario.isSesionFull()) {
            requestMap.put("tipoDocumento", usuario.getTipoDocumento());
            requestMap.put("numeroDocumento", usuario.getNumDocumento());
        } else {
            requestMap.put("tipoDocumento", usuario.getPostpagoTipoDocumento());
            requestMap.put("numeroDocumento", usuario.getPostpagoNumeroDocumento());
        }
        boolean isFull = usuario.isSesionFull();
        // Customer type, line type and product type are worked out before the call so the callback
        // can report them. buildPlanParams receives null as its second argument.
        String custType = AppUtils.getProductId(isFull, eventType, sucursal);
        Map planInfo = AppUtils.buildPlanParams(eventType, null);
        String lineType = (String) planInfo.get("tipoLinea");
        String productType = (String) planInfo.get("tipoProducto");
        String timestamp = AppUtils.getIsoTimestamp();
        String apiKey = session.getData().getTransactionId();
        String messageId = usuario.getTokenId();
        String json = new JSONObject(requestMap).toString();
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        Call<BannerContadorDto> call = apiService.updateBannerContador(apiKey, timestamp, messageId, appId, body);
        call.enqueue(new Callback<BannerContadorDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                // A 2xx body must be non-null and have an audit block. Code "0" in any case is
                // reported as success and any other code as an error, but both are handed to
                // callback.onSuccess, so the caller must check the code itself. A non-2xx status
                // gives a RouteException without a report.
                if (response.isSuccessful()) {
                    if (((BannerContadorDto) response.body()).getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("0")) {
                        analyticsOf(MiClaroDataSource.this).getTracker().reportSuccessDetailed(((BannerContadorDto) response.body()).getAuditResponse().getDescripcionRespuesta(),
                                AppUtils.ResultStatus.SUCCESS, ApiEndpoints.Endpoint.UPDATE_CONTADOR_BANNER, session.getData().getUsuario().getEmail(), "0", "", custType, lineType, productType, "1", identifier, "", "", "", isFull, "", "", "");
                    } else {
                        analyticsOf(MiClaroDataSource.this).getTracker().reportError(new MessageException(((BannerContadorDto) response.body()).getAuditResponse().getDescripcionRespuesta()), ApiEndpoints.Endpoint.UPDATE_CONTADOR_BANNER, session.getData().getUsuario().getEmail(), custType, lineType, productType, "1", "", identifier, "", "", "", isFull, "", "", "");
                    }
                    callback.onSuccess(BannerContadorResponseDtoMapper.toBusinessObject((BannerContadorDto) response.body()));
                } else {
                    RouteException ex = new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR);
                    callback.onError(ex);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.UPDATE_CONTADOR_BANNER);
                RouteException ex = new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR);
                callback.onError(ex);
            }
        });
    }

    /**
     * Logs in with the given user type, user name and password. The session user must be non-null
     * for its token id, and the fourth service argument is sent empty.
     */
    @Override
    public void login(String username, String password, String userType, LoginCallback callback) {
        Usuario usuario = session.getData().getUsuario();
        String timestamp = AppUtils.getIsoTimestamp();
        HashMap data = new HashMap();
        data.put("tipoUsuario", userType);
        data.put("usuario", username);
        data.put("clave", password);
        String json = (new JSONObject(data)).toString();
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        Call<LoginDto> call = apiService.getLogin(session.getData().getTransactionId(), usuario.getTokenId(), timestamp, "", body);
        call.enqueue(new Callback<LoginDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null && ((LoginDto) response.body()).getAuditResponse() != null) {
                    // The code is parsed with Integer.parseInt, so a non-numeric code throws
                    // inside the callback and neither callback method runs. AppUtils.isSuccessCode
                    // decides success.
                    int code = Integer.parseInt(((LoginDto) response.body()).getAuditResponse().getCodigoRespuesta());
                    if (AppUtils.isSuccessCode(code)) {
                        // The success report takes the email and document from the response's user
                        // data, not from the session, so that data must be present.
                        analyticsOf(MiClaroDataSource.this).getTracker().reportSuccess(((LoginDto) response.body()).getAuditResponse().getDescripcionRespuesta(), ApiEndpoints.Endpoint.LOGIN, ((LoginDto) response.body()).getDatoUsuario().getEmail(), "0", ((LoginDto) response.body()).getDatoUsuario().getTipoDocumento() + "-" + ((LoginDto) response.body()).getDatoUsuario().getNumDocumento(), "", "", "", "", true);
                        callback.onSuccess(LoginResponseDtoMapper.toBusinessObject((LoginDto) response.body()));
                    } else {
                        // A rejected login is tracked as a failure but still handed to the caller as a result
                        Throwable throwable = new Throwable(((LoginDto) response.body()).getAuditResponse().getDescripcionRespuesta());
                        analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(throwable, ApiEndpoints.Endpoint.LOGIN);
                        callback.onSuccess(LoginResponseDtoMapper.toBusinessObject((LoginDto) response.body()));
                    }
                } else {
                    // A missing body or audit block is reported with the HTTP message and reaches
                    // the caller through AppUtils.buildThrowableError.
                    Throwable throwable = new Throwable(response.message());
                    analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(throwable, ApiEndpoints.Endpoint.LOGIN);
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.LOGIN);
                callback.onError(AppUtils.buildThrowableError(call, t));
            }
        });
    }

    /**
     * Sends nothing to the service; it only reports a logout, with actionId as the message text,
     * categoryId in the user slot and customDimension in the document slot.
     */
    @Override
    public void logout(String categoryId, String actionId, String label, String customDimension, String screenView) {
        analytics.getTracker().reportSuccess(actionId, ApiEndpoints.Endpoint.CERRAR_SESION, categoryId, "0", customDimension, "", "", "", "", true);
    }

    /**
     * Fetches the unread notification counter. A missing session user fails immediately with
     * DataAccessException, before the connectivity check. The request is keyed by the user's
     * identifier, identifier type and user id rather than the token id.
     */
    @Override
    public Observable getNotificationCounter() {
        Usuario user = session.getData().getUsuario();
        if (user == null) {
            return Observable.create((observer) -> {
                observer.onError(new DataAccessException());
            });
        } else {
            Map mapRequest = new HashMap();
            mapRequest.put("identifier", AppUtils.getUserIdentifier(user));
            Map channelMap = new HashMap();
            channelMap.put("id", AppUtils.getResourceString(context, R.string.CHANNEL2));
            mapRequest.put("canal", channelMap);
            mapRequest.put("type", AppUtils.getIdentifierType(user));
            String tokenId = user.getUserId();
            String timestamp = AppUtils.getIsoTimestamp();
            // The version argument is AppUtils.getFormattedDate(), passed where other calls send a
            // version.
            String version = AppUtils.getFormattedDate();
            String jsonRequest = new JSONObject(mapRequest).toString();
            RequestBody body = RequestBody.create(jsonRequest, MediaType.parse("application/json; charset=UTF-8"));
            if (NetworkUtils.isConnected(context))
                return apiService.nuevaValidaBandejaNotificacionesContador(timestamp, version, tokenId, "android", body)
                        .doOnError(throwable -> logObtenerContadorError(this, throwable))
                        .map((response) -> mapValidaBandeja(this, user, response));
            else
                return Observable.create((observer) -> {
                    observer.onError(new DataAccessException());
                });
        }
    }

    /**
     * Loads the user's branches. onServiciosDetallesPlan then stores them in the session and sets
     * AppUtils.sucursal to the first one, which many later requests and reports rely on. The
     * session user must exist for its segment and token id.
     */
    @Override
    public Observable getSucursales(String nroDocumento, String tipoDocumento) {
        String apiKey = this.session.getData().getTransactionId();
        Usuario user = this.session.getData().getUsuario();
        String now = AppUtils.getIsoTimestamp();
        HashMap map = new HashMap();
        map.put("nroDocumento", nroDocumento);
        map.put("tipoDocumento", tipoDocumento);
        map.put("version", AppUtils.getAppVersionName(context));
        map.put("segmentoCliente", user.getSegmentoCliente());
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        if (NetworkUtils.isConnected(context))
            return this.apiService.getSucursales(apiKey, user.getTokenId(), now, body)
                    .doOnError(throwable -> onServiciosDetallesPlanError(this, throwable))
                    .map((response) -> onServiciosDetallesPlan(this, user, response));
        else
            return Observable.create((observer) -> {
                observer.onError(new DataAccessException());
            });
    }

    /**
     * Loads club coupons. The segment is the stored full-session segment, or the prepaid or
     * postpaid club segment, which is empty when that data is missing. A full session sends an
     * empty phone and client type; a lite session sends the phone and the user's client type,
     * which must be non-null.
     */
    @Override
    public void getCoupons(CouponsCallback callback) {
        Usuario user = this.session.getData().getUsuario();
        String now = AppUtils.getIsoTimestamp();
        String segment;
        if (user.isSesionFull())
            segment = this.session.getData().getSegmentoFull();
        else if (user.getTipoCliente().equals("PREPAGO"))
            segment = this.session.getData().getPrepago() != null && this.session.getData().getPrepago().getClaroclub() != null ? this.session.getData().getPrepago().getClaroclub().getSegmento() : "";
        else
            segment = this.session.getData().getPostPago() != null && this.session.getData().getPostPago().getClaroclub() != null ? this.session.getData().getPostPago().getClaroclub().getSegmento() : "";
        HashMap map = new HashMap();
        String customerClass = "";
        map.put("telefono", (user.isSesionFull()) ? "" : user.getTelefono());
        map.put("tipoDocumento", user.getTipoDocumento());
        map.put("numeroDocumento", user.getNumDocumento());
        map.put("segmento", segment);
        map.put("tipoCliente", (user.isSesionFull()) ? customerClass : user.getTipoCliente());
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        Call<ListaCuponesDto> call = apiService.getListaCupones(session.getData().getTransactionId(), user.getTokenId(), now, body);
        call.enqueue(new Callback<ListaCuponesDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null && ((ListaCuponesDto) response.body()).getAuditResponse() != null) {
                    String descripcion = ((ListaCuponesDto) response.body()).getAuditResponse().getDescripcionRespuesta();
                    int code = Integer.parseInt(((ListaCuponesDto) response.body()).getAuditResponse().getCodigoRespuesta());
                    // The success report is sent before the code is checked, so a rejected code is
                    // also reported as success. The code must be numeric for parseInt, and only
                    // codes accepted by AppUtils.isSuccessCode reach onSuccess.
                    analyticsOf(MiClaroDataSource.this).getTracker().reportSuccess(((ListaCuponesDto) response.body()).getAuditResponse().getDescripcionRespuesta(), ApiEndpoints.Endpoint.CUPONES_CLUB, session.getData().getUsuario().getEmail(), "0", "", "", "", "", "", false);
                    if (AppUtils.isSuccessCode(code)) {
                        callback.onSuccess(ListaCuponesResponseToDtoMapper.toBusinessObject((ListaCuponesDto) response.body()));
                    } else {
                        callback.onError(AppUtils.buildResponseError(call, descripcion));
                    }
                } else {
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.CUPONES_CLUB);
                callback.onError(AppUtils.buildThrowableError(call, t));
            }
        });
    }

    /**
     * Fetches the notification tray. When the user is missing, the identifier is null or empty, or
     * the device is offline, the method returns without calling the callback at all.
     */
    @Override
    public void fetchNotificationTray(NotificationCallback callback) {
        Usuario user = this.session.getData().getUsuario();
        if ((user != null)) {
            String identifier = AppUtils.getUserIdentifier(user);
            String type = AppUtils.getIdentifierType(user);
            if (!AppUtils.isNullOrEmpty(identifier)) {
                Map mapRequest = new HashMap();
                mapRequest.put("identifier", identifier);
                Map channelMap = new HashMap();
                channelMap.put("id", AppUtils.getResourceString(context, R.string.CHANNEL2));
                mapRequest.put("canal", channelMap);
                mapRequest.put("type", type);
                String tokenId = user.getUserId();
                String now = AppUtils.getIsoTimestamp();
                String version = AppUtils.getFormattedDate();
                String json = new JSONObject(mapRequest).toString();
                RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
                if (NetworkUtils.isConnected(context)) {
                    Call<NuevaValidaBandejaDto> call = this.apiService.nuevaValidaBandejaNotificaciones(now, version, tokenId, "android", body);
                    call.enqueue(new Callback<NuevaValidaBandejaDto>() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // On a non-2xx status the callback receives a RouteException first,
                            // and the generic "Error" report follows.
                            if (response.isSuccessful()) {
                                analyticsOf(MiClaroDataSource.this).getTracker().reportSuccess("Operación exitosa", ApiEndpoints.Endpoint.OBTENER_CONTADOR, session.getData().getUsuario().getEmail(), "0", "", "", "", "", "1", false);
                                callback.onSuccess(ValidaBandejaNotificacionesResponseDtoMapper.toBusinessObject((NuevaValidaBandejaDto) response.body()));
                            } else {
                                RouteException ex = new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR);
                                callback.onError(ex);
                                analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(new MessageException("Error"), ApiEndpoints.Endpoint.OBTENER_CONTADOR);
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.OBTENER_CONTADOR);
                            RouteException ex = new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR);
                            callback.onError(ex);
                        }
                    });
                }
            }
        }
    }

    /**
     * Loads the receipt history. A full session sends document, service classification and segment
     * with an empty msisdn; otherwise only the phone is sent, with empty document fields.
     */
    @Override
    public void getReceiptHistory(ReceiptsCallback callback) {
        Usuario user = this.session.getData().getUsuario();
        String now = AppUtils.getIsoTimestamp();
        HashMap map = new HashMap();
        if (user.isSesionFull()) {
            map.put("tipoDocumento", user.getTipoDocumento());
            map.put("numeroDocumento", user.getNumDocumento());
            map.put("msisdn", "");
            map.put("clasificacionTipoServicio", this.session.getData().getClasificacionTipoServicio());
            map.put("segmentoCliente", user.getSegmentoCliente());
        } else {
            map.put("tipoDocumento", "");
            map.put("numeroDocumento", "");
            map.put("msisdn", user.getTelefono());
        }
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        // The fourth service argument is the fixed integer 1 and the fifth a fixed version text.
        Call<RecibosHistoriaDto> call = this.apiService.obtenerHistoriaRecibos(user.getTokenId(), this.session.getData().getTransactionId(), now, 1, "6.4.3", body);
        call.enqueue(new Callback<RecibosHistoriaDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null && ((RecibosHistoriaDto) response.body()).getAuditResponse() != null) {
                    // Stores the audit error in the session user before the code is examined.
                    MiClaroDataSource.this.setServiceError(((RecibosHistoriaDto) response.body()).getAuditResponse().getError());
                    String descripcion = ((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta();
                    int code = Integer.parseInt(((RecibosHistoriaDto) response.body()).getAuditResponse().getCodigoRespuesta());
                    if (AppUtils.isSuccessCode(code)) {
                        analyticsOf(MiClaroDataSource.this).getTracker().reportSuccess(((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta(), ApiEndpoints.Endpoint.CONSULTAR_RECIBOS, session.getData().getUsuario().getEmail(), "0", "", "", "2", "", "1", false);
                        callback.onSuccess(HistoriaReciboResponseToDtoMapper.toBusinessObject((RecibosHistoriaDto) response.body()));
                    } else {
                        // This text is built from getMensajeError when the description is
                        // non-empty, and from a fixed message otherwise. It only goes to Log.e;
                        // the tracker gets the description and the callback gets descripcion.
                        String descripcionRespuesta = (!TextUtils.isEmpty(((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta())) ? ((RecibosHistoriaDto) response.body()).getAuditResponse().getMensajeError() : "Ocurrio un error";
                        Throwable throwable = new Throwable(descripcionRespuesta);
                        Log.e("Exception", "Error: " + throwable);
                        analyticsOf(MiClaroDataSource.this).getTracker().reportError(new MessageException(((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta()), ApiEndpoints.Endpoint.CONSULTAR_RECIBOS, session.getData().getUsuario().getEmail(), "", "", "", "", "", "", "", "", "", user.isSesionFull(), "", "", "");
                        callback.onError(AppUtils.buildResponseError(call, descripcion));
                    }
                } else {
                    // A response message of "ok" in any case is replaced by a fixed text for the
                    // log and the report, while the callback receives the raw message.
                    String message = !response.message().equalsIgnoreCase("ok") ? response.message() : "Ocurrio un error";
                    Throwable throwable = new Throwable(message);
                    Log.e("Exception", "Error: " + throwable);
                    analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(throwable, ApiEndpoints.Endpoint.CONSULTAR_RECIBOS);
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On a transport failure the callback runs before the report.
                callback.onError(AppUtils.buildThrowableError(call, t));
                analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.CONSULTAR_RECIBOS);
            }
        });
    }

    /**
     * Builds one pair with the keys "campo" and "valor". getJwtToken reads this shape for its
     * trailing action entry and uses it for the idTransaccion entry it appends.
     */
    public Map buildFieldMap(String field, String value) {
        Map fieldMap = new HashMap();
        fieldMap.put("campo", field);
        fieldMap.put("valor", value);
        return fieldMap;
    }

    /**
     * Fetches service token information. Nothing is sent and the callback is never called when the
     * session has no credentials. The body carries the API user name and password from those
     * credentials and a fixed version.
     */
    @Override
    public void getUserTokenInfo(String entityType, String identifier, String plataforma, String nroServicio, String tipoCliente, TokenInfoCallback callback) {
        Credentials credentials = this.session.getData().getCredentials();
        if (credentials == null) {
            return;
        }
        Map map = new HashMap();
        String username = credentials.getUserApiName();
        String password = credentials.getUserApiPassword();
        map.put("username", username);
        map.put("password", password);
        map.put("plataforma", plataforma);
        map.put("version", "6.4.3");
        // A full session always sends "login" as tipoCliente and ignores the tipoCliente passed in.
        String type = (this.session.getData().getUsuario() != null && this.session.getData().getUsuario().isSesionFull()) ? "login" : tipoCliente;
        map.put("tipoCliente", type);
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        Call<UsuarioTokenInfoResponseDto> call = this.apiService.getUsuarioTokenInfoResponse(body);
        call.enqueue(new Callback<UsuarioTokenInfoResponseDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                // A missing session user is replaced by a new Usuario, which is stored only when
                // the response carries a date.
                Usuario user = session.getData().getUsuario();
                if (user == null) user = new Usuario();
                if (response != null && response.body() != null && ((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse() != null) {
                    // When AppUtils.hasFecha accepts the audit date, the install date is set only
                    // if it is still null or empty, so it keeps the first date seen; the service
                    // date is overwritten on every such response.
                    if (AppUtils.hasFecha(((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getFecha())) {
                        if (AppUtils.isNullOrEmpty(user.getInstallDate()))
                            user.setInstallDate(((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getFecha());
                        user.setServiceDate(((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getFecha());
                        session.getData().setUsuario(user);
                    }
                    String mensajeRespuesta = ((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getMesajeRespuesta();
                    int codigo = ((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getCodigoRespuesta();
                    // Codes 0, 2 (maintenance), 3 (forced update) and 4 go to the caller. On failure
                    // the error carries getMesajeRespuesta, not the description.
                    if (AppUtils.isIdf0234(codigo)) {
                        callback.onSuccess(UsuarioTokenInfoResponseDtoMapper.toBusinessObject((UsuarioTokenInfoResponseDto) response.body()));
                    } else callback.onError(AppUtils.buildResponseError(call, mensajeRespuesta));
                } else {
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onError(AppUtils.buildThrowableError(call, t));
            }
        });
    }

    /**
     * Sends a verification code for registration or password recovery. Before the request,
     * AppUtils.userEmail receives the destination prefixed with "Correo-" if it contains "@" or
     * "SMS-" otherwise, and AppUtils.phone receives the operation text. mapSmsValida,
     * mapCambiarClave and mapConfirmarUsuario later report these static values.
     */
    @Override
    public Observable sendVerificationSms(String documentType, String documentNumber, String deliveryChannel, boolean implicitSignUp) {
        final String apiKey = session.getData().getTransactionId();
        String now = AppUtils.getIsoTimestamp();
        if (NetworkUtils.isConnected(context)) {
            HashMap map = new HashMap();
            map.put("tipoDocumento", documentType);
            map.put("numeroDocumento", documentNumber);
            // deliveryChannel must be non-null for contains.
            final String prefix = deliveryChannel.contains("@") ? "Correo-" : "SMS-";
            final String channel = prefix + deliveryChannel;
            AppUtils.userEmail = channel;
            final String phone;
            // implicitSignUp false means registration: the destination goes in destinatario and
            // the origin becomes "started". True means recovery: the destination goes in
            // mailCelEnvio and the origin becomes "on-demand".
            if (!implicitSignUp) {
                map.put("destinatario", deliveryChannel);
                phone = "Registro de usuario";
            } else {
                map.put("mailCelEnvio", deliveryChannel);
                phone = "Recuperación de contraseña";
            }
            AppUtils.phone = phone;
            String json = new JSONObject(map).toString();
            RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
            if (!implicitSignUp) {
                session.getData().setUserActionOrigin("started");
                // Both branches send the transaction id prefixed with "MSUV2-"; only the service
                // method, error hook and handler differ.
                return apiService.sendSMS(now, "MSUV2-" + apiKey, requestBody)
                        .doOnError(throwable -> onCrearPreUsuarioError(this, throwable))
                        .map(response -> mapSmsEnvia(this, documentType, documentNumber, phone, channel, response));
            } else {
                session.getData().setUserActionOrigin("on-demand");
                return apiService.sendSMSRecupera(now, "MSUV2-" + apiKey, requestBody)
                        .doOnError(throwable -> logRecuperarEnviarCodigoError(this, throwable))
                        .map(response -> onRecuperarEnviarCodigo(this, documentType, documentNumber, phone, channel, response));
            }
        } else {
            return Observable.create((observer) -> {
                observer.onError(new DataAccessException());
            });
        }
    }

/**
 * Each operation builds a JSON body, checks connectivity, and returns an Observable that maps
 * the service DTO or runs the matching error handler. Offline calls emit DataAccessException.
 */
    @Override
    public void loadNotificationInbox(final BandejaNotificacionListener listener) {
        // Loads the notification tray through a callback. A missing user returns without calling
        // the listener, and there is no connectivity check.
        final Usuario usuario = session.getData().getUsuario();
        if (usuario == null) return;
        Map<String, Object> cuerpo = new HashMap<>();
        Map<String, Object> canal = new HashMap<>();
        cuerpo.put("identifier", AppUtils.getUserIdentifier(usuario));
        canal.put("id", AppUtils.getResourceString(context, R.string.CHANNEL2));
        cuerpo.put("canal", canal);
        cuerpo.put("type", AppUtils.getIdentifierType(usuario));
        String pid = usuario.getUserId();
        String timeStamp = AppUtils.getIsoTimestamp();
        String footprint = AppUtils.getFormattedDate();
        RequestBody body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.parse("application/json; charset=UTF-8"));
        apiService.obtenerNuevaBandejaNotificacion(timeStamp, footprint, pid, "android", body).enqueue(new Callback<NuevaNotificacionDto>() {
                                                                                             @Override
                                                                                             public void onResponse(Call<NuevaNotificacionDto> call, Response<NuevaNotificacionDto> response) {
                                                                                                 // Every HTTP response, whatever its status, is
                                                                                                 // reported as success and its body is passed to the
                                                                                                 // mapper; only transport failures reach onError.
                                                                                                 MiClaroDataSource.analyticsOf(MiClaroDataSource.this).getTracker().reportSuccess("Operación exitosa", ApiEndpoints.Endpoint.OBTENER_BANDEJA, MiClaroDataSource.this.session.getData().getUsuario().getEmail(), "0", "", "", "", "", "1", false);
                                                                                                 listener.onSuccess(ObtenerBandejaNotificacionesDtoMapper.toBusinessObject(response.body()));
                                                                                             }

                                                                                             @Override
                                                                                             public void onFailure(Call<NuevaNotificacionDto> call, Throwable t) {
                                                                                                 MiClaroDataSource.analyticsOf(MiClaroDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.OBTENER_BANDEJA);
                                                                                                 listener.onError(new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                                                                                             }
                                                                                         }
        );
    }

    /**
     * Validates the code received by SMS or mail for the given document and operation; the result
     * goes through mapSmsValida.
     */
    @Override
    public Observable validateSmsCode(final String tipoDocumento, final String numeroDocumento, final String codigoSecreto, final String operacion) {

        final Map<String, Object> cuerpo = new HashMap<>();
        final String clave = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();

        if (NetworkUtils.isConnected(context)) {
            cuerpo.put("tipoDocumento", tipoDocumento);
            cuerpo.put("numeroDocumento", numeroDocumento);
            cuerpo.put("codigoSecreto", codigoSecreto);
            cuerpo.put("operacion", operacion);
            RequestBody body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.parse("application/json; charset=UTF-8"));
            return apiService.validaSMS(fecha, clave, body).doOnError(throwable -> onRecuperarValidaCodigoError(this, throwable)).map(dto -> mapSmsValida(this, tipoDocumento, numeroDocumento, dto));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    /**
     * Downloads one receipt as a file response. Each document field, type and number, is taken
     * from the postpaid fields when those are non-empty, and from the user's own document
     * otherwise.
     */
    @Override
    public Observable downloadReceipt(final String idRecibo, final String fechaEmision, final String numeroRecibo, String tipoRecibo, final String tipo_deudaPos, String eTICKETREFERENCIA) {

        final String clave = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final String tipoDoc;
        final String numDoc;

        if (TextUtils.isEmpty(session.getData().getUsuario().getPostpagoTipoDocumento())) {
            tipoDoc = session.getData().getUsuario().getTipoDocumento();
        } else {
            tipoDoc = session.getData().getUsuario().getPostpagoTipoDocumento();
        }

        if (TextUtils.isEmpty(session.getData().getUsuario().getPostpagoNumeroDocumento())) {
            numDoc = session.getData().getUsuario().getNumDocumento();
        } else {
            numDoc = session.getData().getUsuario().getPostpagoNumeroDocumento();
        }

        if (NetworkUtils.isConnected(context)) {
            final Map<String, Object> cuerpo = new HashMap<>();
            cuerpo.put("tipoDocumento", tipoDoc);
            cuerpo.put("numeroDocumento", numDoc);
            cuerpo.put("idRecibo", idRecibo);
            cuerpo.put("fecha", fechaEmision);
            cuerpo.put("numeroRecibo", numeroRecibo);
            cuerpo.put("tipoReciboDocumentoPago", tipoRecibo);

            final String json = new JSONObject(cuerpo).toString();
            // The reported receipt id is eTICKETREFERENCIA unless that is empty, in which case
            // idRecibo is used.
            final String idCoid = AppUtils.defaultIfEmpty(eTICKETREFERENCIA, idRecibo);
            final String tipoSesion = AppUtils.getSessionType();
            final String tipoLinea = AppUtils.getLineTypeCode(tipo_deudaPos);
            final String tipoDocumento = AppUtils.getDocTypeCode(tipoDoc);

            RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
            // The service returns Response<ResponseBody>, so mapDescargaRecibo can read the status
            // headers.
            return apiService.descargarRecibo(fecha, clave, "miclaroapp", requestBody).doOnError(throwable -> onDescargaRecibosError(this, throwable)).map(response -> mapDescargaRecibo(this, idCoid, tipoLinea, tipo_deudaPos, tipoDocumento, tipoSesion, response));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    /**
     * Validates identity from fingerprint data. The request nests MessageRequest, which holds
     * Header with HeaderRequest, and Body with validarIdentidadRequest and headerOSB. The fixed
     * codes inside are sent as they stand.
     */
    @Override
    public Observable validateFingerprint(final String tipoDocumento, final String numeroDocumento, final String accessToken, final String idHuella, final String[] minutiae, final String tipoOperacion, final String contacto) {
        final String token = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        Map<String, Object> envio = new HashMap<>();
        Map<String, Object> parametros = new HashMap<>();
        Map<String, Object> header = new HashMap<>();
        Map<String, Object> HeaderRequest = new HashMap<>();
        HeaderRequest.put("consumer", "");
        HeaderRequest.put("country", "PE");
        HeaderRequest.put("dispositivo", "APK MOVIL");
        HeaderRequest.put("language", "ES");
        HeaderRequest.put("modulo", "");
        HeaderRequest.put("msgType", "Request");
        // Both operation codes depend on the same case-sensitive "Registro" substring test,
        // repeated when pCodOperacion is set below; keep the two in step. tipoOperacion must be
        // non-null.
        if (tipoOperacion.contains("Registro")) {
            HeaderRequest.put("operation", "registromiclaro");
        } else {
            HeaderRequest.put("operation", "recuperamiclaro");
        }
        HeaderRequest.put("pid", token);
        HeaderRequest.put("system", "APPMICLARO");
        HeaderRequest.put("timestamp", fecha);
        HeaderRequest.put("userId", "USRAPKMICLARO");
        HeaderRequest.put("wsIp", "192.168.24.11");
        header.put("HeaderRequest", HeaderRequest);
        Map<String, Object> headerosbmap = new HashMap<>();
        headerosbmap.put("canal", "miclaroapp");
        headerosbmap.put("idAplicacion", "miclaroapp");
        headerosbmap.put("usuarioAplicacion", "USRBIOMOVIL");
        headerosbmap.put("usuarioSesion", "USRBIOMOVIL");
        headerosbmap.put("idTransaccionESB", token);
        headerosbmap.put("idTransaccionNegocio", token);
        headerosbmap.put("fechaInicio", "2019-06-21T09:43:21.328-05:00");
        headerosbmap.put("nodoAdicional", "");
        Map<String, Object> validarIdentidadRequestmap = new HashMap<>();
        Map<String, Object> DatosValidarIdentidadRequestmap = new HashMap<>();
        DatosValidarIdentidadRequestmap.put("codOfiVenta", "VVPT");
        DatosValidarIdentidadRequestmap.put("pSistema", "APPMICLARO");
        if (tipoOperacion.contains("Registro")) {
            DatosValidarIdentidadRequestmap.put("pCodOperacion", "APPMCL01");
        } else {
            DatosValidarIdentidadRequestmap.put("pCodOperacion", "APPMCL02");
        }
        DatosValidarIdentidadRequestmap.put("flagBiometria", "1");
        Map<String, Object> DatosAuditReniecRequestmap = new HashMap<>();
        DatosAuditReniecRequestmap.put("autenticacionMensaje", "0180822103039852");
        DatosAuditReniecRequestmap.put("codigoIdentificacionDispositivo", "01");
        DatosAuditReniecRequestmap.put("latitudLocalizacion", "0");
        DatosAuditReniecRequestmap.put("longitudLocalizacion", "0");
        DatosAuditReniecRequestmap.put("marcaDispositivo", "DERMALOG");
        DatosAuditReniecRequestmap.put("modeloDispositivo", "00");
        DatosAuditReniecRequestmap.put("numeroIdentificadorCliente", numeroDocumento);
        DatosAuditReniecRequestmap.put("numeroOrden", "0190420094317976");
        DatosAuditReniecRequestmap.put("numeroTransaccion", token);
        DatosAuditReniecRequestmap.put("tipoDispositivo", "01");
        DatosAuditReniecRequestmap.put("tipoEstacion", "00");
        DatosAuditReniecRequestmap.put("tipoIdentificacionDispositivo", "01");
        DatosAuditReniecRequestmap.put("tipoIdentificadorCliente", "01");
        DatosAuditReniecRequestmap.put("versionAplicativo", "6.4.3");
        DatosValidarIdentidadRequestmap.put("datosAuditReniecRequest", DatosAuditReniecRequestmap);
        DatosValidarIdentidadRequestmap.put("oficina", "02");
        DatosValidarIdentidadRequestmap.put("tipoError", "1");
        DatosValidarIdentidadRequestmap.put("tipoOperacion", "01");
        DatosValidarIdentidadRequestmap.put("codCanal", "55");
        DatosValidarIdentidadRequestmap.put("linea", "Indefinida");
        DatosValidarIdentidadRequestmap.put("tipoOrigen", "2");
        Map<String, Object> DatosBiometriaRequestmap = new HashMap<>();
        DatosBiometriaRequestmap.put("tipoIdentificacionInstitucion", "01");
        DatosBiometriaRequestmap.put("numeroIdentificadorInstitucion", "20467534026");
        // The biometric block fixes the document type at "01" and takes only numeroDocumento from
        // the caller; tipoDocumento reaches only the reports.
        DatosBiometriaRequestmap.put("tipoDocumento", "01");
        DatosBiometriaRequestmap.put("numeroDocumento", numeroDocumento);
        DatosBiometriaRequestmap.put("tipoVerificacion", "2");
        List<Object> Huellasbiometrica = new ArrayList<>();
        Map<String, Object> huellasbiometrica = new HashMap<>();
        huellasbiometrica.put("idHuella", idHuella);
        huellasbiometrica.put("calidadImagen", "2");
        // One minutiae entry is sent as a template with image "0". Any other count, zero included,
        // sends the image placeholder with template "0" and a different format code.
        if (minutiae.length == 1) {
            huellasbiometrica.put("huellaImagen", "0");
            huellasbiometrica.put("huellaTemplate", minutiae[0]);
            huellasbiometrica.put("formatoBiometrico", "100100");
        } else {
            String cadenatotal = "111";
            huellasbiometrica.put("huellaImagen", cadenatotal);
            huellasbiometrica.put("huellaTemplate", "0");
            huellasbiometrica.put("formatoBiometrico", "200100");
        }
        Huellasbiometrica.add(huellasbiometrica);
        DatosBiometriaRequestmap.put("huellasBiometrica", Huellasbiometrica);
        DatosValidarIdentidadRequestmap.put("datosBiometriaRequest", DatosBiometriaRequestmap);
        List<Object> listaRequestOpcional = new ArrayList<>();
        Map<String, Object> listaRequestOpcionalmap = new HashMap<>();
        // The single optional field records which branch was taken: flagBiometriaCliente "2" for
        // one template, flagIOS "1" otherwise.
        if (minutiae.length == 1) {
            listaRequestOpcionalmap.put("campo", "flagBiometriaCliente");
            listaRequestOpcionalmap.put("valor", "2");
        } else {
            listaRequestOpcionalmap.put("campo", "flagIOS");
            listaRequestOpcionalmap.put("valor", "1");
        }
        listaRequestOpcional.add(listaRequestOpcionalmap);
        String[] array1Biometria = {"huellaImagenUno", "huellaImagenDos", "huellaImagenTres", "huellaImagenCuatro", "huellaImagenCinco", "huellaImagenSeis"};
        // With two or more entries, each one is added under the next name in array1Biometria, so
        // at most six entries fit; a seventh would throw ArrayIndexOutOfBoundsException. minutiae
        // must be non-null.
        if (minutiae.length > 1) {
            for (int i = 0; i < minutiae.length; i++) {
                Map<String, Object> listaRequestOpcionalmaps = new HashMap<>();
                listaRequestOpcionalmaps.put("campo", array1Biometria[i]);
                listaRequestOpcionalmaps.put("valor", minutiae[i]);
                listaRequestOpcional.add(listaRequestOpcionalmaps);
            }
        }
        validarIdentidadRequestmap.put("datosValidarIdentidadRequest", DatosValidarIdentidadRequestmap);
        validarIdentidadRequestmap.put("listaRequestOpcional", listaRequestOpcional);
        envio.put("validarIdentidadRequest", validarIdentidadRequestmap);

        envio.put("headerOSB", headerosbmap);

        parametros.put("Header", header);
        parametros.put("Body", envio);
        Map<String, Object> parametros2 = new HashMap<>();
        parametros2.put("MessageRequest", parametros);
        RequestBody body = RequestBody.create(new JSONObject(parametros2).toString(), MediaType.parse("application/json; charset=UTF-8"));
        if (NetworkUtils.isConnected(context)) {
            String access = "application/json";
            String MessageServiceID = "gfdgfd";
            String user = "usrAppMiClaro";
            String system = "BIOMOVIL";
            String iPUser = "172.0.0.1";
            // The handlers receive tipoOperacion as origen and contacto in the tipoDocumento
            // position; accessToken is passed straight to the service.
            return apiService.validateFingerprint(token, access, MessageServiceID, user, fecha, accessToken, system, iPUser, body).doOnError(throwable -> logValidacionIdentidadError(this, tipoDocumento, numeroDocumento, tipoOperacion, contacto, throwable)).map(dto -> mapValidateFingerprint(this, tipoDocumento, numeroDocumento, tipoOperacion, contacto, dto));
        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }
    }

    /**
     * Deletes the account for the given email and document. The session user must be non-null for
     * its token id, and onEliminarCuenta accepts only code "16".
     */
    @Override
    public Observable deleteAccount(final String email, final String tipoDocumento, final String numeroDocumento) {

        final String clave = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario usuario = session.getData().getUsuario();
        RequestBody body;
        Map<String, Object> cuerpo = new HashMap<>();
        cuerpo.put("email", email);
        cuerpo.put("tipoDocumento", tipoDocumento);
        cuerpo.put("numeroDocumento", numeroDocumento);
        body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.parse("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.deleteAccount(clave, fecha, usuario.getTokenId(), body).doOnError(throwable -> onEliminarCuentaError(this, throwable)).map(dto -> onEliminarCuenta(this, email, tipoDocumento, numeroDocumento, dto));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    /**
     * Sets a new password. email must be non-null. When it is empty the document is sent; when it
     * is not, both document fields are sent as "". So an empty email with "01" and "123" sends
     * that document, while any email blanks it.
     */
    @Override
    public Observable changePassword(String email, String nuevaContrasena, String tipoDocumento, String numeroDocumento, String operacion) {

        final String clave = session.getData().getTransactionId();
        final String myTime = AppUtils.getIsoTimestamp();
        final Map<String, Object> cuerpo = new HashMap<>();
        cuerpo.put("email", email);
        cuerpo.put("nuevaContrasena", nuevaContrasena);
        cuerpo.put("tipoDocumento", email.isEmpty() ? tipoDocumento : "");
        cuerpo.put("numeroDocumento", email.isEmpty() ? numeroDocumento : "");
        cuerpo.put("operacion", operacion);
        RequestBody body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.parse("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.cambiarClave(myTime, clave, body).doOnError(throwable -> onRecuperarCambioClaveError(this, throwable)).map(dto -> mapCambiarClave(this, email, tipoDocumento, numeroDocumento, dto));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    /**
     * Validates a promotion for a document. strLineas is split on ";" into promotion code, flag
     * text and msisdn, with missing parts becoming "": "P1;S" gives "P1", "S" and "". String.split
     * drops trailing empty strings, so "P1;;" has one part. The flag text only feeds the reports.
     */
    @Override
    public Observable validateFullClaro(String tipoDocumento, String nroDocumento, String strLineas) {

        final Usuario usuario = session.getData().getUsuario();
        final String clave = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();

        final String cod_promocion;
        final String msisdn;
        final String strFullClaro;

        String[] arrayDatos = strLineas.split(";");
        cod_promocion = arrayDatos[0];
        strFullClaro = arrayDatos.length > 1 ? arrayDatos[1] : "";
        msisdn = arrayDatos.length > 2 ? arrayDatos[2] : "";

        final Map<String, Object> cuerpo = new HashMap<>();
        cuerpo.put("tipoDocumento", tipoDocumento);
        cuerpo.put("nroDocumento", nroDocumento);
        cuerpo.put("codigoPromocion", cod_promocion);
        cuerpo.put("msisdn", msisdn);
        RequestBody body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.parse("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            MiClaroApiService miClaroApiService = apiService;
            String tokenId = usuario.getTokenId();
            // The full-session flag is sent as the text "true" or "false".
            String sesionFull = usuario.isSesionFull() ? "true" : "false";
            return miClaroApiService.getValidaFullClaro(clave, fecha, tokenId, sesionFull, body).doOnError(throwable -> logValidarFullClaroError(this, strFullClaro, usuario, throwable)).map(dto -> onValidaFullClaro(this, strFullClaro, tipoDocumento, usuario, dto));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }
    }

    /**
     * Registers device and app details with the same body as registerUserData, but calls
     * registerUserData on the service and maps with mapUserdataRegistra. A null user is treated as
     * non-full and then read for its msisdn, so a session user must exist.
     */
    @Override
    public Observable registerUserData2() {

        final String clave = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario usuario = session.getData().getUsuario();
        final boolean active = usuario != null && usuario.isSesionFull();

        RequestBody body;
        Map<String, Object> cuerpo = new HashMap<>();
        if (active) {
            cuerpo.put("tipoDocumento", usuario.getTipoDocumento());
            cuerpo.put("numeroDocumento", usuario.getNumDocumento());
        } else {
            cuerpo.put("telefono", usuario.getMsisdn());
        }
        cuerpo.put("equipo", Build.BRAND + " | " + Build.MODEL + " | " + AppUtils.getMarketTag(context) + " | " + Build.VERSION.RELEASE);
        cuerpo.put("version", AppUtils.getAppVersionName(context));
        cuerpo.put("plataforma", AppUtils.getStoreName(context));
        cuerpo.put("fecha", fecha);
        cuerpo.put("ubicacion", "");
        body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.parse("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.registerUserData(clave, fecha, usuario.getTokenId(), body).doOnError(throwable -> logUserdataRegistraError(this, throwable)).map(dto -> mapUserdataRegistra(this, dto));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    /**
     * Fetches data usage for a line. The postpaid data and its plan detail must be present on both
     * paths, because the plan code is read from them. A full session sends the line's number and
     * client type; a lite session sends the user's msisdn and client type.
     */
    @Override
    public Observable getDataUsage(Sucursal linea) {

        final String clave = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario usuario = session.getData().getUsuario();

        PostPago postPago = session.getData().getPostPago();

        final boolean active = (usuario != null && usuario.isSesionFull());
        final String userIdentifier = usuario.isSesionFull() ? usuario.getEmail() : "";

        RequestBody body;
        Map<String, Object> cuerpo = new HashMap<>();
        if (usuario.isSesionFull()) {
            cuerpo.put("linea", linea.getNumero());
            cuerpo.put("codigoPlan", postPago.getDetallePlanPostpago().getCodigoPlan());
            cuerpo.put("plataforma", "1");
            cuerpo.put("tipoCliente", linea.getTipoCliente());
        } else {
            cuerpo.put("linea", usuario.getMsisdn());
            cuerpo.put("codigoPlan", postPago.getDetallePlanPostpago().getCodigoPlan());
            cuerpo.put("plataforma", "1");
            cuerpo.put("tipoCliente", usuario.getTipoCliente());
        }

        body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.parse("application/json; charset=UTF-8"));

        // In a full session the reported number comes from AppUtils.sucursal, which must then be
        // set: a "movil" branch or an IFI branch gives its number, and any other branch gives its
        // coId. A lite session reports the user's msisdn.
        String num = active ? AppUtils.sucursal.getTipo().equalsIgnoreCase("movil") ? AppUtils.sucursal.getNumero() : AppUtils.sucursal.getTecnologia().equalsIgnoreCase("IFI") ? AppUtils.sucursal.getNumero() : AppUtils.sucursal.getCoId() : usuario.getMsisdn();

        if (NetworkUtils.isConnected(context)) {
            return apiService.getConsumoGigas(clave, fecha, usuario.getTokenId(), body).doOnError(throwable -> onConsumoGigasError(this, userIdentifier, num, active, throwable)
            ).map(dto -> mapConsumoGigas(this, userIdentifier, num, active, dto));
        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }

    }

    /**
     * Fetches purchase history for a line and date range. tipoDoc and numDoc are not sent; they
     * reach only onHistorialCompras for the report. The action origin is set before the
     * connectivity check.
     */
    @Override
    public Observable getPurchaseHistory(final String tipoDoc, final String numDoc, final String msisdn, final String fechaInicial, final String fechaFinal, final String version, final String tipoLinea, final String tipoCliente) {

        session.getData().setUserActionOrigin("on-demand");
        if (NetworkUtils.isConnected(context)) {

            RequestBody body;
            Map<String, Object> cuerpo = new HashMap<>();
            cuerpo.put("msisdn", msisdn);
            cuerpo.put("fechaInicial", fechaInicial);
            cuerpo.put("fechaFinal", fechaFinal);
            cuerpo.put("version", version);
            cuerpo.put("plataforma", "android");
            cuerpo.put("tipoLinea", tipoLinea);
            cuerpo.put("tipoCliente", tipoCliente);
            final String json = new JSONObject(cuerpo).toString();

            final String transactionId = session.getData().getTransactionId();
            final String fecha = AppUtils.getIsoTimestamp();

            body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));

            return apiService.getHistorialCompras(fecha, transactionId, body).doOnError(throwable -> onHistorialComprasError(this, throwable)).map(dto -> onHistorialCompras(this, tipoDoc, numDoc, msisdn, tipoLinea, dto));

        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }
    }

    /**
     * Requests a JWT for a section. usuario must be non-null because opcion reads it directly.
     * accion must be non-null because an entry is appended to it below, even though the removal
     * step guards against null.
     */
    @Override
    public Observable getJwtToken(final String tokenSso, final String seccion, List accion) {
        final String transactionId = session.getData().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario usuario = session.getData().getUsuario();

        final boolean active = usuario != null && usuario.isSesionFull();
        final boolean opcion = usuario.isSesionFull();
        // email is set only for a full session. It goes to the handlers, while opcion
        // is sent with the request.
        final String email = opcion ? usuario.getEmail() : "";

        RequestBody body;
        Map<String, Object> envio = new HashMap<>();
        String valor = "";
        // A trailing "action" entry is taken out of the params and passed on separately
        if (accion != null && !accion.isEmpty()) {
            if (Objects.equals(((Map) accion.get(accion.size() - 1)).get("campo"), "action")) {
                valor = (String) ((Map) accion.get(accion.size() - 1)).get("valor");
                accion.remove(accion.size() - 1);
            }
        }

        envio.put("seccion", seccion);
        envio.put("tokenSSO", tokenSso);

        // accion is the caller's list and is changed in place: its trailing action entry, if any,
        // was removed above, and an idTransaccion pair is appended here.
        accion.add(buildFieldMap("idTransaccion", transactionId));
        envio.put("params", accion);
        body = RequestBody.create(new JSONObject(envio).toString(), MediaType.parse("application/json; charset=UTF-8"));

        String nombre = "";
        String coId = "";
        String numero = "";
        String tipoLinea = "";
        String tipoFlujoApp = "";
        String tipoCliente = "";
        // Branch details are read only when AppUtils.sucursal exists and has a type; otherwise all
        // stay "" and a full session falls to the non-mobile path below.
        if (AppUtils.sucursal != null && AppUtils.isNotEmpty(AppUtils.sucursal.getTipo())) {
            tipoLinea = AppUtils.sucursal.getTipo();
            tipoFlujoApp = AppUtils.sucursal.getTecnologia();
            coId = AppUtils.sucursal.getCoId();
            numero = AppUtils.sucursal.getNumero();
            tipoCliente = AppUtils.sucursal.getTipoCliente();
            nombre = AppUtils.sucursal.getNombre();
        }

        String tipoServicio;
        String codigoServicio;
        // In a full session, a prepaid "movil" line gives "PREPAGO" and "1"; another mobile line
        // gives "POSTPAGO" plus "-name" when the name is non-empty ("N" gives "POSTPAGO-N") and
        // "2". IFI gives "IFI"; anything else gives technology-name, with the number replaced by
        // the coId; non-mobile lines get "3". A lite session clears code, type and number.
        if (active) {
            if (AppUtils.isNotEmpty(tipoLinea) && tipoLinea.equalsIgnoreCase("movil")) {
                if (AppUtils.isNotEmpty(tipoCliente) && tipoCliente.equalsIgnoreCase("Prepago")) {
                    tipoServicio = "PREPAGO";
                    codigoServicio = "1";
                } else {
                    tipoServicio = "POSTPAGO" + (AppUtils.isNotEmpty(nombre) ? "-" + nombre : "");
                    codigoServicio = "2";
                }
            } else {
                if (AppUtils.isNotEmpty(tipoFlujoApp) && tipoFlujoApp.equalsIgnoreCase("IFI")) {
                    tipoServicio = "IFI";
                } else {
                    tipoServicio = tipoFlujoApp + "-" + nombre;
                    numero = coId;
                }
                codigoServicio = "3";
            }
        } else {
            codigoServicio = "";
            tipoServicio = "";
            numero = "";
        }

        if (NetworkUtils.isConnected(context)) {
            final String num = numero;
            final String cliente = tipoCliente;
            final String accionValor = valor;
            // opcion, the full-session flag, is sent with the request. The handlers receive
            // active, the same flag with a null-user guard.
            return apiService.getJwtoken(transactionId, fecha, usuario.getTokenId(), opcion, body).doOnError(throwable -> onJsonWebTokenError(this, email, num, codigoServicio, tipoServicio, cliente, active, throwable)).map(dto -> jsonWebToken(this, email, num, codigoServicio, tipoServicio, cliente, seccion, accionValor, active, dto));
        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }

    }


  /**
   * Asks for the best fingerprints to capture for a document. The request nests MessageRequest,
   * which holds Header with HeaderRequest, and Body with inner body and header maps. tokenTemporal
   * is sent both as access_token in the header map and as a service argument. The fixed codes are
   * sent as they stand.
   */
  @Override
  public Observable obtenerMejorHuella(String tipoDocumento, String numeroDocumento, String tokenTemporal, String tipoOperacion, String contacto) {

    final String pid = session.getData().getTransactionId();

    final String wsTimestamp = com.quadevio.data.util.AppUtils.getIsoTimestamp();

    //Mejor Huella header con operacion
    Map<String, String> headerReniec = null;

    //Mejor Huella body
    String date = com.quadevio.data.util.AppUtils.getCurrentDate();
        String hour = com.quadevio.data.util.AppUtils.getCurrentTime();

    //Mejor Huella body llamada
    Map datosMejorHuellaRequest = new HashMap<String, String>();
    // The document type is fixed at "01" whatever tipoDocumento says; tipoDocumento reaches only
    // the reports.
    datosMejorHuellaRequest.put("numeroDocumentoPersona", numeroDocumento);
    datosMejorHuellaRequest.put("numeroRuc", "");
    datosMejorHuellaRequest.put("tipoDocumentoPersona", "01");
    datosMejorHuellaRequest.put("tipoVerificacion", "2");

    //Mejor Huella Body REniec
    headerReniec = new HashMap<String, String>();
    headerReniec.put("agenteSolicitanteServicio", "00");
    headerReniec.put("autenticacionMensaje", "1234567890123450");
    headerReniec.put("codigoAdquirente", "00");
    headerReniec.put("codigoAplicativo", "");
    headerReniec.put("codigoGrupo", "00");
    headerReniec.put("codigoIdentificacionDispositivo", "01");
    headerReniec.put("codigoIdentificacionEstacion", "00");
    headerReniec.put("codigoProcesadorAdquirente", "00");
    headerReniec.put("codigoSistemaLocalizacion", "PSISTGEO001");
    headerReniec.put("codigoSubGrupo", "01");
    headerReniec.put("codigoTransaccion", "510000");
    // The date loses its dashes, and the time keeps its first eight characters without colons, so
    // a time of "13:45:07.123" becomes "134507". getCurrentTime must return at least eight
    // characters.
    headerReniec.put("fechaTransaccion",date.replace("-", ""));
    headerReniec.put("horaTransaccion",hour.substring(0, 8).replace(":", ""));
    headerReniec.put("institucionCanalizaServicio", "100000");
    headerReniec.put("institucionProveedorServicio", "300000");
    headerReniec.put("institucionSolicitanteServicio", "100000");
    headerReniec.put("latitudLocalizacion", "0");
    headerReniec.put("longitudLocalizacion", "0");
    headerReniec.put("marcaDispositivo", "DERMALOG");
    headerReniec.put("modeloDispositivo", "00");
    headerReniec.put("modeloEstacion", "00");
    headerReniec.put("numeroIdentificadorCliente", numeroDocumento);
    headerReniec.put("numeroOrden", "0200206120003338");
    headerReniec.put("numeroTransaccion", "0230413113310405");
    headerReniec.put("puntoVentaSolicitanteServicio", "00000000000");
    headerReniec.put("reservado", "");
    headerReniec.put("sistemaOperativoEstacion", "00");
    headerReniec.put("tipoDispositivo", "01");
    headerReniec.put("tipoEstacion", "00");
    headerReniec.put("tipoFormato", "0002");
    headerReniec.put("tipoIdentificacionDispositivo", "01");
    headerReniec.put("tipoIdentificacionEstacion", "01");
    headerReniec.put("tipoIdentificadorCliente", "01");
    headerReniec.put("tipoMensaje", "0200");
    headerReniec.put("versionAplicativo", "Versión: 6.4.3");

    Map bodyMap = new HashMap<String, Map>();
    bodyMap.put("datosMejorHuellaRequest", datosMejorHuellaRequest);
    bodyMap.put("headerReniecRequest", headerReniec);


    Map headerMap = new HashMap<String, String>();
    headerMap.put("canal", "BIOMOVIL"); //BIOMOVIL
    headerMap.put("fechaInicio", "1581008403339");
    headerMap.put("idAplicacion", "miclaroapp");
    headerMap.put("idTransaccionESB", "");
    headerMap.put("idTransaccionNegocio", pid);
    headerMap.put("nodoAdicional", "127.0.0.1");
    headerMap.put("usuarioAplicacion", "USRBIOMOVIL"); //USRBIOMOVIL
    headerMap.put("usuarioSesion", "USRBIOMOVIL"); //USRBIOMOVIL

    Map requestMap = new HashMap<String, Map>();
    requestMap.put("body", bodyMap);
    requestMap.put("header", headerMap);

    //Mejor Huella MessageRequest Header -> parent
    Map headerRequest = new HashMap<String, String>();
    headerRequest.put("access_token", tokenTemporal);
    headerRequest.put("consumer", "movil");
    headerRequest.put("country", "PE");
    headerRequest.put("dispositivo", "APK MOVIL");
    headerRequest.put("language", "ES");
    headerRequest.put("modulo", "");
    headerRequest.put("msgType", "Request");
    // The operation is chosen by the same case-sensitive "Registro" test used in
    // validateFingerprint.
    if(tipoOperacion.contains("Registro"))
      headerRequest.put("operation", "registromiclaro");
    else
      headerRequest.put("operation", "recuperamiclaro");
    headerRequest.put("pid", pid);
    headerRequest.put("system", "APPMICLARO");
    headerRequest.put("timestamp", wsTimestamp);
    headerRequest.put("userId", "USRAPKMICLARO");
    headerRequest.put("wsIp", "192.168.161.10");

    // MessageRequest
    Map headerMap2 = new HashMap<String, Map>();
    headerMap2.put("HeaderRequest", headerRequest);

    Map requestMap2 = new HashMap<String, Map>();
    requestMap2.put("Body", requestMap);
    requestMap2.put("Header", headerMap2);

    Map messageRequest = new HashMap<String, Map>();
    messageRequest.put("MessageRequest", requestMap2);

    String json = new JSONObject(messageRequest).toString();

    RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));

    if (NetworkUtils.isConnected(context)) {
      // The handlers receive tipoOperacion in the tipoRegistro or origen position and contacto in
      // the tipoSesion or tipoDocumento position.
      return apiService.getBestFingerprints(
        pid,
        "application/json",
        "gfdgfd",
        "usrAppMiClaro",
        wsTimestamp,
        tokenTemporal,
        body
      )
        .doOnError(throwable -> logDactilaresError(
          this,
          tipoDocumento,
          numeroDocumento,
          tipoOperacion, contacto,
          throwable
          )
        ).map(bestFingerprintsDto -> mapBestFingerprints(
          this,
          tipoDocumento,
          numeroDocumento,
          tipoOperacion,
          contacto,
          bestFingerprintsDto
        ));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  /**
   * Switches the line between automatic and controlled data consumption: isChecked true sends
   * "Automático" and false sends "Controlado".
   */
  @Override
  public Observable actualizarConsumoMegas(String msisdn, String tipoConsumoLocal, boolean isChecked) {
    final String sessionToken = session.getData().getTransactionId();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    if (NetworkUtils.isConnected(context)) {

      HashMap<String, String> params = new HashMap<>();
      params.put("msisdn", msisdn);
      params.put("tipoConsumoMegas", isChecked ? "Automático" : "Controlado");

      JSONObject jsonObject = new JSONObject(params);
      String jsonStr = jsonObject.toString();
      RequestBody request = RequestBody.create(jsonStr, MediaType.parse("application/json; charset=UTF-8"));

      return apiService.actualizarConsumoMegas(wsTimestamp, sessionToken, request)
        .doOnError(throwable ->
          logCambioMegasActualizarError(this, throwable)
        )
        .map(dto ->
          mapActualizarConsumoMegas(
            this,
            tipoConsumoLocal,
            msisdn,
            dto
          )
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  /**
   * Looks up user data by document and email; the result goes through onObtenerDatoUsuario.
   */
  @Override
  public Observable obtenerDatoUsuario(String tipoDoc, String numDoc, String correo) {

    final String sessionToken = session.getData().getTransactionId();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    if (NetworkUtils.isConnected(context)) {

      HashMap<String, String> params = new HashMap<>();
      params.put("tipoDocumento", tipoDoc);
      params.put("numeroDocumento", numDoc);
      params.put("email", correo);
      JSONObject jsonObject = new JSONObject(params);
      String jsonStr = jsonObject.toString();
      RequestBody request = RequestBody.create(jsonStr, MediaType.parse("application/json; charset=UTF-8"));

      return apiService.obtenerDatoUsuario(wsTimestamp, sessionToken, request)
        .doOnError(throwable ->
          onObtenerDatosUsuarioError(this, throwable)
        )
        .map(dto ->
          onObtenerDatoUsuario(this, dto)
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  /**
   * Starts a card payment for the selected receipts. It needs the session user and a receipt
   * history with pending cards. It builds an order with date and time taken from the history's
   * audit date, a customer account, and per-customer details as microservicioPagos does, then
   * reports through onPagoIniciaPagoError and mapInicioPayment.
   */
  @Override
  public Observable iniciarPago(String numeroOrdenPortal, List recibosSeleccionados, ResponseZenroRen completeReponseVisa) {

    final Usuario usuario = session.getData().getUsuario();

    final PostPago postPago = session.getData().getPostPago();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    final RecibosHistoria consultaRecibos = session.getData().getRecibosHistoria();

    final String entityName = "604";

    String channelType = "3";

    String paymentMode = "4";

    String ordenPagoIdentificador = "";

    String email = "";

    String sessionToken = session.getData().getTransactionId();

    // isAllChecked is true when as many receipts are selected as there are pending cards;
    // consultaRecibos and its pending block must exist. It is reported as "PT" or "PP".
    boolean isAllChecked = recibosSeleccionados.size() == consultaRecibos.getPendientesPago().getTarjetas().size();

    // The account email is the user's email in a full session; otherwise the postpaid plan's user
    // email, or "". correlationPago, used only for reporting, stays "" outside a full session.
    if (usuario.isSesionFull()) {
      email = usuario.getEmail();
    } else {
      if (postPago != null && postPago.getDetallePlanPostpago() != null) {
        email = postPago.getDetallePlanPostpago().getCorreoUsuario();
      } else {
        email = "";
      }
    }

    String correlationPago = "";

    if (usuario.isSesionFull()) {
      correlationPago = usuario.getEmail();
    }

    double total = 0.0;

    // The total is rounded to cents after every addition, not only at the end: 10.1 and then 20.2
    // give 10.1 and then 30.3. Each monto must parse as a double.
    for (RecibosHistoria.TarjetaPendiente agrupadorPago : (List<RecibosHistoria.TarjetaPendiente>) recibosSeleccionados) {
      total += Double.parseDouble(agrupadorPago.getMonto());
      total = Double.parseDouble(String.format(Locale.US, "%.2f", (Math.round(total * 100.0) / 100.0)).replaceAll(",", "."));
    }

    Log.e("TOTAL INICIAPAGO: ", "" + total);
    Locale locale = Locale.getDefault();
    String datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    SimpleDateFormat sdf = new SimpleDateFormat(datePattern, locale);
    Date d;
    String day = "";
    String hour = "";
    try {
      // The audit date is parsed with a pattern that ends in a zone offset, and the audit block
      // must be present. On ParseException, day and hour stay "". Formatting uses the device's
      // default time zone, so day and hour can differ from the clock time written in the audit
      // date.
      d = sdf.parse(consultaRecibos.getAuditResponse().getFecha());
      locale = Locale.getDefault();
      day = new SimpleDateFormat("dd/MM/yyyy", locale).format(d);

      locale = Locale.getDefault();
      hour = new SimpleDateFormat("HH:mm:ss", locale).format(d);
    } catch (ParseException e) {
      Log.e("Exception", "Error: ", e);
    }

    // customerId comes from AppUtils.getCustomerId; when it is empty the first selected receipt's
    // customer id is used, so recibosSeleccionados must not be empty.
    final String customerId = AppUtils.getCustomerId(recibosSeleccionados);
    String nombres = "";
    // A lite session takes names and document from the receipt history's personal data, which must
    // be present. Null names are sent as "".
    if (usuario.isSesionFull()) {
      nombres = usuario.getNombres();
    } else {
      nombres = consultaRecibos.getDatosPersonales().getNombres();
    }
    String apellidos = "";

    if (usuario.isSesionFull()) {
      apellidos = usuario.getApellidos();
    } else {
      apellidos = consultaRecibos.getDatosPersonales().getApellidos();
    }

    String totalString = total + "";
    OrdenPago orden = new OrdenPago(entityName, day, numeroOrdenPortal, hour, channelType, totalString, paymentMode);

    String tipoDocumento = "";
    String numeroDocumento = "";

    if (usuario.isSesionFull()) {
      tipoDocumento = usuario.getTipoDocumento();
    } else {
      tipoDocumento = consultaRecibos.getDatosPersonales().getDocumentoIdentidad().getTipo();
    }
    if (usuario.isSesionFull()) {
      numeroDocumento = usuario.getNumDocumento();
    } else {
      numeroDocumento = consultaRecibos.getDatosPersonales().getDocumentoIdentidad().getNumero();
    }

    CuentaCliente cuenta = new CuentaCliente("", ordenPagoIdentificador, email, tipoDocumento, numeroDocumento, customerId.isEmpty() ? ((RecibosHistoria.TarjetaPendiente) recibosSeleccionados.get(0)).getCustomerId() : customerId, ((RecibosHistoria.TarjetaPendiente) recibosSeleccionados.get(0)).getCustomerId(), apellidos == null ? "" : apellidos, "3", nombres == null ? "" : nombres);

    InicioPago inicio = new InicioPago(orden, cuenta);

    Usuario datosUsuarios = session.getData().getUsuario();
    Map<String, List<RecibosHistoria.TarjetaPendiente>> mapa = new HashMap<>();

    // Agrupa los recibos seleccionados por customerId
    for (RecibosHistoria.TarjetaPendiente tarjeta : (List<RecibosHistoria.TarjetaPendiente>) recibosSeleccionados) {
      List<RecibosHistoria.TarjetaPendiente> lista = new ArrayList<RecibosHistoria.TarjetaPendiente>();
      if (mapa.containsKey(tarjeta.getCustomerId())) {
        mapa.get(tarjeta.getCustomerId()).add(tarjeta);
      } else {
        lista.add(tarjeta);
        mapa.put(tarjeta.getCustomerId(), lista);
      }
    }
    String codigoProductoMisPlanes = "";
    String codigo_documento_generado = "";
    double monto_por_documento = 0.0;
    double monto_total_todo_servicio = 0.0;

    List<ListaDetalleDocumento> detalleDocumentos = new ArrayList<>();

    for (String key : mapa.keySet()) {

      codigoProductoMisPlanes = "";
      monto_por_documento = 0.0;
      codigo_documento_generado = "";

      // Same migrated-product rule as microservicioPagos: one POSTPAGO service with one product
      // marks the group, a leading "51" is stripped, and the document code becomes "02" instead of
      // "01".
      for (RecibosHistoria.TarjetaPendiente tarjeta : mapa.get(key)) {
        monto_por_documento += Double.parseDouble(tarjeta.getMonto());
        if (tarjeta.getServicios().size() == 1) {
          if (tarjeta.getServicios().get(0).getProductos().size() == 1) {
            if (tarjeta.getServicios().get(0).getTipo().equals("POSTPAGO")) {
              codigoProductoMisPlanes = tarjeta.getServicios().get(0).getProductos().get(0);
              if (codigoProductoMisPlanes.startsWith("51")) {
                codigoProductoMisPlanes = codigoProductoMisPlanes.substring(2, codigoProductoMisPlanes.length());
              }
            }
          }
        }
      }

      monto_total_todo_servicio += monto_por_documento;

      if (!codigoProductoMisPlanes.isEmpty()) {
        codigo_documento_generado = codigoProductoMisPlanes;
      } else {
        codigo_documento_generado = mapa.get(key).get(0).getCustomerId();
      }

      String numeroDocumentoPagoGenerado = "";
      if (!codigoProductoMisPlanes.isEmpty()) {
        numeroDocumentoPagoGenerado = "02";
      } else {
        numeroDocumentoPagoGenerado = "01";
      }
      ListaDetalleDocumento listaDetalleDocumento = new ListaDetalleDocumento(
        codigo_documento_generado,
        numeroDocumentoPagoGenerado,
        monto_por_documento + "",
        ListaDocumentoPagosToDtoMapper.listaDocumentosList(mapa.get(key)),
        mapa.get(key).get(0).getCustomerId(),
        mapa.get(key).get(0).getTipo(),
        mapa.get(key).get(0).getTecnologia()
      );
      detalleDocumentos.add(listaDetalleDocumento);
    }

    // The overall amount is rounded once at the end, while total was rounded at every step. The
    // order carries total and the payment record carries this amount, so the two can differ when
    // the amounts have more than two decimals.
    monto_total_todo_servicio = monto_total_todo_servicio != 0 ? Double.parseDouble(String.format(Locale.US, "%.2f", (Math.round(monto_total_todo_servicio * 100.0) / 100.0)).replaceAll(",", ".")) : monto_total_todo_servicio;
    String montoPagarPorTodosLosRecibosGenerados = monto_total_todo_servicio + "";

    String identificadorToken = AppUtils.isNullOrEmpty(customerId) ? ((RecibosHistoria.TarjetaPendiente) recibosSeleccionados.get(0)).getCustomerId() : customerId;

    // Card fields, commerce code and motor order are blank, and the state is 0, in this record.
    PagoRecibos recibos =
      new PagoRecibos( "", "", "",
        "miclaroapp", "",
        email, "PEN", montoPagarPorTodosLosRecibosGenerados,
        detalleDocumentos,
        "",
        "5",
        identificadorToken,
        numeroOrdenPortal,
        "",
        "3",
        0);

    RequestMicroservicioIniciaPago requestMicroservicioIniciaPago = new RequestMicroservicioIniciaPago(recibos, inicio);
    boolean finalSesionFull = usuario.isSesionFull();
    if (NetworkUtils.isConnected(context)) {

      Log.d("iniciarPago: ", "total:" + total);
      String finalCorrelationPago = correlationPago;
      double finalTotal = total;
      // The full-session flag is sent as text through + "". The handlers receive correlationPago,
      // total and isAllChecked.
      return apiService.iniciarApp(sessionToken,
        datosUsuarios.isSesionFull() + "", "6.4.3", wsTimestamp, "Android", requestMicroservicioIniciaPago)
        .doOnError(throwable ->
          onPagoIniciaPagoError(this, finalCorrelationPago, finalTotal, finalSesionFull, isAllChecked, throwable)
        )
        .map(responseDto ->
          mapInicioPayment(this, finalCorrelationPago, finalTotal, finalSesionFull, isAllChecked, responseDto)
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable obtenerTokenClientes(String tipoDoc, String numDoc, String tipoOperacion, String contacto) {
    // Only client credentials are sent. The document, operation and contact are passed only to the
    // handlers.
    HashMap<String, String> params = new HashMap<>();

    params.put("client_id", "YOUR_CLIENT_ID");
    params.put("client_secret", "YOUR_CLIENT_SECRET");

    JSONObject jsonObject = new JSONObject(params);
    String jsonStr = jsonObject.toString();
    RequestBody request = RequestBody.create(jsonStr, MediaType.parse("application/json; charset=UTF-8"));

    if (NetworkUtils.isConnected(context)) {
      return apiService.getTokenClientes(request)
        .doOnError(throwable ->
          logTokenBiometriaError(
            this,
            tipoDoc,
            numDoc,
            tipoOperacion,
            contacto,
            throwable
          )
        )
        .map(tokenClaroResponse ->
          mapTokenBiometria(
            this,
            tipoDoc,
            numDoc,
            tipoOperacion,
            contacto,
            tokenClaroResponse
          )
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  /**
   * Counts overdue receipts for a line. The session must hold credentials, whose audit auth value
   * is sent, and a user, for its token id. Neither the error hook onIgnoredError nor
   * mapRecibosVencidos reports anything.
   */
  @Override
  public Observable consultarRecibosVencidos(String numeroLinea, String tipoDocumento, String numeroDocumento) {
    final String jwtToken = session.getData().getCredentials().getAuditAuth();

    final Usuario usuario = session.getData().getUsuario();

    final String sessionToken = session.getData().getTransactionId();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    HashMap<String, String> params = new HashMap<>();
    params.put("msisdn", numeroLinea);
    params.put("tipoDocumento", tipoDocumento);
    params.put("numeroDocumento", numeroDocumento);

    JSONObject jsonObject = new JSONObject(params);
    String jsonStr = jsonObject.toString();
    RequestBody request = RequestBody.create(jsonStr, MediaType.parse("application/json; charset=UTF-8"));


    if (NetworkUtils.isConnected(context)) {
      return apiService.getContadorRecibosVencidos(
        wsTimestamp,
        "YOUR_APP_CLIENT_ID",
        sessionToken,
        "usrAppMiClaro",
        jwtToken,
        usuario.getTokenId(),
        "application/json",
        "6.4.3",
        request ).doOnError(throwable -> onIgnoredError(throwable)).

        map(recibosVencidosDto -> mapRecibosVencidos(recibosVencidosDto));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  /**
   * Registers the principal service for the given lines. The user's document is joined as
   * type-number, so "01" and "123" give "01-123", and passed with the lines to the request mapper.
   * onOrdenarTarjeta then reports using the first line, so lineas must be non-empty and hold
   * Sucursal entries.
   */
  @Override
  public Observable registrarServicio(List lineas) {
    final String sessionToken = session.getData().getTransactionId();
    final Usuario usuario = session.getData().getUsuario();

    final String wsTimestamp = AppUtils.getIsoTimestamp();
    String TipoCodigoDocumento = usuario.getTipoDocumento() + "-" + usuario.getNumDocumento();

    if (NetworkUtils.isConnected(context)) {
      return apiService.registraServicioPrincipal(sessionToken,
        wsTimestamp,
        "miclaroapp",

        RegistraServicioRequestToDtoMapper.toBusinessObject(lineas, TipoCodigoDocumento)).
        doOnError(throwable -> logOrdenarTarjetaError(this, throwable)).
        map(auditResponseDto -> onOrdenarTarjeta(this, lineas, auditResponseDto));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  /**
   * Reads the data-consumption mode of a line. The session type is sent as "FULL" or "LITE", and
   * the line number is also passed to the handler for the report.
   */
  @Override
  public Observable obtenerConsumoMegas(String numeroLinea) {

    final String sessionToken = session.getData().getTransactionId();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    if (NetworkUtils.isConnected(context)) {

      HashMap<String, String> params = new HashMap<>();

      params.put("msisdn", numeroLinea);
      String tipoSesion = session.getData().getUsuario().isSesionFull() ? "FULL" : "LITE";
      params.put("tipoSesion", tipoSesion);


      JSONObject jsonObject = new JSONObject(params);
      String jsonStr = jsonObject.toString();
      RequestBody request = RequestBody.create(jsonStr, MediaType.parse("application/json; charset=UTF-8"));

      return apiService.getConsumoMegas(wsTimestamp, sessionToken, request)
        .doOnError(throwable ->
          logConsumoMegasConsultarError(
            this,
            throwable
          )
        )
        .map(consumoMegas ->
          mapConsumoMegasConsultar(
            this,
            numeroLinea,
            consumoMegas
          )
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  /**
   * Cancels a scheduled request. params is sent whole as the JSON body. It must hold non-null
   * tecnologia, tecnologiaServicio, coId, linea, tipoCliente and nombre, plus transaccionNegocio
   * for the reports. The session user must exist because isSesionFull is read on it directly.
   */
  @Override
  public Observable cancelarSolicitud(HashMap params) {
    final String sessionToken = session.getData().getTransactionId();
    final String wsTimestamp = AppUtils.getIsoTimestamp();
    final Usuario usuario = session.getData().getUsuario();
    final boolean sesionFull = usuario != null && usuario.isSesionFull();
    String emailPHR = usuario.isSesionFull() ? usuario.getEmail() : "";
    JSONObject jsonObject = new JSONObject(params);
    String jsonStr = jsonObject.toString();
    RequestBody request = RequestBody.create(jsonStr, MediaType.parse("application/json; charset=UTF-8"));

    String key_tecnologia = params.get("tecnologia").toString() ;
    String key_tecnologiaServicio = params.get("tecnologiaServicio").toString() ;
    String key_coId = params.get("coId").toString() ;
    String key_desServicio = params.get("linea").toString() ;

    String key_tipoCliente = params.get("tipoCliente").toString() ;
    String key_nombre = params.get("nombre").toString() ;

    String msisdnPHR = "";
    String segmentoCliente = "";
    String proceso_phr = "";

    // Only full sessions classify the line; a lite session reports empty msisdn, segment and
    // process. A "movil" line gives "PREPAGO" and "1" for a prepaid client, or "POSTPAGO" and "2",
    // with linea as msisdn. An IFI service gives "IFI" with linea. Any other gives technology-name
    // with coId, so "T" and "N" give "T-N". Non-mobile lines use process "3".
    if (sesionFull) {
      if (AppUtils.isNotEmpty(key_tecnologia) && key_tecnologia.equalsIgnoreCase("movil")) {
        if(key_tipoCliente.equalsIgnoreCase("Prepago")) {
          segmentoCliente = "PREPAGO";
          proceso_phr = "1";
        } else {
          segmentoCliente = "POSTPAGO";
          proceso_phr = "2";
        }
        msisdnPHR = key_desServicio;
      } else {
        if(AppUtils.isNotEmpty(key_tecnologiaServicio) && key_tecnologiaServicio.equalsIgnoreCase("IFI")) {
          segmentoCliente = "IFI";
          msisdnPHR = key_desServicio;
        } else {
          segmentoCliente = key_tecnologiaServicio + "-" + key_nombre;
          msisdnPHR = key_coId;
        }
        proceso_phr = "3";
      }
    }

    if (NetworkUtils.isConnected(context)) {

      HashMap finalParams = params;
      String finalEmailPHR = emailPHR;
      String finalMsisdnPHR = msisdnPHR;
      String finalProceso_phr = proceso_phr;
      String finalSegmentoCliente = segmentoCliente;
      return apiService.getCancelarSolicitud(
        sessionToken,
        wsTimestamp,
        usuario.getTokenId(),
        request
      ).doOnError(throwable -> logCancelarProgramacionError(
        this,
        finalEmailPHR,
        finalMsisdnPHR,
        finalProceso_phr,
        finalSegmentoCliente,
        key_tipoCliente,
        finalParams,
        sesionFull,
        throwable
      )).map(responseCancelarSolicitud -> onCancelarSolicitud(
        this,
        finalEmailPHR,
        finalMsisdnPHR,
        finalProceso_phr,
        finalSegmentoCliente,
        key_tipoCliente,
        finalParams,
        sesionFull,
        responseCancelarSolicitud
      ));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

}
