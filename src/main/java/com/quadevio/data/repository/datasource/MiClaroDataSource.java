package com.quadevio.data.repository.datasource;

import app.endpoints.ApiEndpoints;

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
import provider.AnalyticsTracker;
import provider.ConfigProvider;
import provider.SessionManager;
import retrofit2.Response;

/**
 * Data source that turns service DTOs into domain objects and logs each outcome to analytics. The
 * static map* helpers take the instance as their first argument and follow one pattern: a null DTO
 * throws DataStateException, a response code of "0" logs success and maps, and any other code logs
 * an error and throws MessageException with the server's description.
 */
public class MiClaroDataSource implements contract.MiClaroDataSource {
    private MiClaroApiService apiService;
    private SessionManager session;

    private AnalyticsTracker analytics;

    private ConfigProvider appConfig;

    private Context context;

    /**
     * The context is read only by mapPagoGestorPago, which passes it to AppUtils.getDeviceInfo.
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

    public static Userdata mapUserdataRegistra(MiClaroDataSource source, UserdataDto userdataDto) throws MessageException, DataStateException {
        // Unlike most helpers here, this one also treats a null audit response as
        // DataStateException.
        if (userdataDto != null && userdataDto.getAuditResponse() != null) {
            if (userdataDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().logSuccess(userdataDto.getAuditResponse().getDescripcionRespuesta(),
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
                        .logError(new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.USERDATA_REGISTRA);
                throw new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    public static ConsumoMegas mapConsumoMegasConsultar(MiClaroDataSource source, String msisdn, ConsumoMegasDto consumoMegasDto) throws MessageException, DataStateException {
        if (consumoMegasDto != null) {
            // The audit error is passed on before the response code is checked, so it is recorded
            // on both the success and the error path. A null audit response throws
            // NullPointerException here, not DataStateException.
            source.setServiceError(consumoMegasDto.getAuditResponse().getError());
            if (consumoMegasDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().logSuccess(consumoMegasDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.CAMBIO_MEGAS_CONSULTAR,
                        source.session.current().getUsuario().getEmail(),
                        "0",
                        "",
                        msisdn,
                        "1",
                        "1",
                        "1",
                        false);
                // Only reached for code "0". The session user must be present, since its email was
                // read for the success log.
                return ConsumoMegasDtoMapper.toBusinessObject(consumoMegasDto);
            } else {
                source.analytics.getTracker()
                        .logError(new MessageException(consumoMegasDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.CAMBIO_MEGAS_CONSULTAR);
                throw new MessageException(consumoMegasDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    public static TokenClaroResponse mapTokenBiometria(MiClaroDataSource source, String tipoNumeroDoc, String numeroDoc, String aplicativo, String msisdn, com.quadevio.data.bean.TokenClaroResponse tokenClaroResponse) throws DataStateException {
        // Any non-null response is logged as success and mapped. No response code is checked.
        if (tokenClaroResponse != null) {
            // The document is logged as "type-number", e.g. type "DNI" and number "12345678" give
            // "DNI-12345678".
            source.analytics.getTracker().logEvent("Operaci\u00f3n exitosa", AppUtils.ResultStatus.SUCCESS, ApiEndpoints.Endpoint.TOKEN_BIOMETRIA, "", "", tipoNumeroDoc + "-" + numeroDoc, "", "", "", "", aplicativo, "", "", msisdn, true, "", "", "");
            return TokenClaroToDtoMapper.toBusinessObject(tokenClaroResponse);
        } else {
            throw new DataStateException();
        }
    }

    /**
     * The log*Error helpers record a failure (e.g. a network error) for one endpoint without
     * throwing. The caller still decides what to do with the error.
     */
    public static void logConsumoMegasConsultarError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().logError(error, ApiEndpoints.Endpoint.CAMBIO_MEGAS_CONSULTAR);
    }

    public static void logOrdenarTarjetaError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().logError(error, ApiEndpoints.Endpoint.ORDENAR_TARJETA);
    }

    public static ObtenerDetalle mapObtenerDetalle(MiClaroDataSource source, Sucursal sucursal, ObtenerDetalleDto obtenerDetalleDto) throws MessageException, DataStateException {
        if (obtenerDetalleDto != null) {
            // The audit error is passed on before the code check, so both outcomes record it.
            source.setServiceError(obtenerDetalleDto.getAuditResponse().getError());
            if (obtenerDetalleDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // The user type is normalised to "" so the segment test below cannot dereference
                // null. An empty type counts as segment "1", like MASIVO and PREPAGO; every other
                // type gives "2".
                String tipoUsuario = TextUtils.isEmpty(source.session
                        .current()
                        .getUsuario()
                        .getTipoUsuario()) ? "" : source.session.current().getUsuario().getTipoUsuario();

                // The success text switches to "Operación exitosa - " plus the service detail only
                // when estadoServicio exists, both estado and detalle have values, and estado is
                // not "EN" (any case). Otherwise the audit description is logged.
                String description = obtenerDetalleDto.getEstadoServicio() != null && AppUtils.isNotEmpty(obtenerDetalleDto.getEstadoServicio().getEstado())
                        && AppUtils.isNotEmpty(obtenerDetalleDto.getEstadoServicio().getDetalle())
                        && !obtenerDetalleDto.getEstadoServicio().getEstado().equalsIgnoreCase("EN") ?
                        "Operación exitosa - " + obtenerDetalleDto.getEstadoServicio().getDetalle() : obtenerDetalleDto.getAuditResponse().getDescripcionRespuesta();

                source.analytics
                        .getTracker()
                        .logSuccess(description,
                                ApiEndpoints.Endpoint.SERVICIOS_DETALLES_HOME,
                                source.session.current().getUsuario().getEmail(),
                                "0",
                                "",
                                sucursal.getCustomerId(),
                                "3",
                                sucursal.getTecnologia() + "-" + sucursal.getNombre(),
                                (tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO")) ?
                                        "1" :
                                        "2",
                                false);

                // Only reached for code "0". The sucursal must be non-null, since its customer id,
                // technology and name were logged.
                return ObtenerDetalleToDtoMapper.toBusinessObject(obtenerDetalleDto);
            } else {
                source.analytics.getTracker()
                        .logError(new MessageException(obtenerDetalleDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.SERVICIOS_DETALLES_HOME);
                throw new MessageException(obtenerDetalleDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    /**
     * Only the error's message is carried into a new MessageException, so the original exception
     * type and stack trace are not logged. A session user must exist to read the email.
     */
    public static void logValidarFullClaroError(MiClaroDataSource source, String msisdn, Usuario usuario, Throwable error) {
        Log.e("", "");
        source.analytics.getTracker()
                .logErrorDetailed(new MessageException(error.getMessage()),
                        ApiEndpoints.Endpoint.VALIDAR_FULL_CLARO,
                        source.session.current().getUsuario().getEmail(),
                        "",
                        "",
                        "M\u00f3vil",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        msisdn,
                        usuario.isSesionFull(),
                        "",
                        "",
                        "");
    }

    /**
     * Success is decided by the "codigorespuesta" response header, not by the HTTP status. A
     * missing header counts as failure. The body is converted only on success.
     */
    public static ResponseDownload mapDescargaRecibo(MiClaroDataSource source, String statementDate, String currency, String amount, String deliveryType, String docTipoNum, Response<ResponseBody> result) throws RecibosException {
        String codigoRespuesta = result.headers().get("codigorespuesta");

        if (codigoRespuesta != null && codigoRespuesta.equalsIgnoreCase("0")) {
            source.analytics.getTracker().logEvent(result.message(),
                    AppUtils.ResultStatus.SUCCESS,
                    ApiEndpoints.Endpoint.DESCARGA_RECIBOS,
                    source.session.current().getUsuario().getEmail(),
                    "0",
                    "",
                    statementDate,
                    currency,
                    amount,
                    deliveryType,
                    "",
                    "",
                    docTipoNum,
                    "",
                    false,
                    "",
                    "",
                    "");

            return ResponseDownloadUtil.toResponseDownload(result.body());
        } else {
            // A non-null "tipoerror" header other than exactly "TECNICO" (case-sensitive, so
            // "tecnico" lands here) means the receipt is not ready yet. A missing header or
            // "TECNICO" gives the generic retry message. Both paths throw RecibosException with a
            // title and a detail line.
            String messageCode = result.headers().get("tipoerror");

            if (messageCode != null && !messageCode.equals("TECNICO")) {
                source.analytics.getTracker().logError(new MessageException("Pronto tendremos tu recibo listo"),
                        ApiEndpoints.Endpoint.DESCARGA_RECIBOS);
                throw new RecibosException("Pronto tendremos tu recibo listo",
                        "Estamos terminando de generar tu recibo. Vuelve dentro de unos días.");
            } else {
                source.analytics.getTracker().logError(new MessageException("Lo sentimos, tuvimos problemas para descargar tu recibo"),
                        ApiEndpoints.Endpoint.DESCARGA_RECIBOS);
                throw new RecibosException("Lo sentimos, tuvimos problemas para descargar tu recibo",
                        "Por favor, vuelve a intentar descargarlo.");
            }
        }
    }

    public static DataUsuario mapActualizarAlias(MiClaroDataSource source, String tipoDocumento, String numDocumento, String msisdn, String tipoLinea, String nombrePerfil, DataUsuarioDto dataUsuarioDto) throws MessageException, DataStateException {
        // The session state is set to "on-demand" before the null check, so it changes even when
        // the DTO is null and DataStateException is thrown.
        source.session.current().setState("on-demand");

        if (dataUsuarioDto != null) {
            if (dataUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().logSuccess(dataUsuarioDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_SERVICIO,
                        source.session.current().getUsuario().getEmail(),
                        "0",
                        tipoDocumento + "-" + numDocumento,
                        msisdn,
                        tipoLinea.equalsIgnoreCase("hogar") || !source.session.current().getUsuario().getTipoCliente().equalsIgnoreCase("PREPAGO") ?
                                "2" :
                                "1",
                        tipoLinea.equalsIgnoreCase("hogar") ? nombrePerfil : tipoLinea,
                        "1",
                        false);

                return DataUsuarioResponseDtoMapper.toBusinessObject(dataUsuarioDto);
            } else {
                source.analytics.getTracker()
                        .logError(new MessageException(dataUsuarioDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_SERVICIO);
                throw new MessageException(dataUsuarioDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    public static void logCambioMegasActualizarError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().logError(error, ApiEndpoints.Endpoint.CAMBIO_MEGAS_ACTUALIZAR);
    }

    public static BestFingerprintsResponse mapBestFingerprints(MiClaroDataSource source, String documentType, String documentNumber, String deviceInfo, String msisdn, BestFingerprintsDto bestFingerprintsDto) throws DataStateException {
        if (bestFingerprintsDto != null) {
            // The response code decides only which analytics call is made. The DTO is mapped and
            // returned in both cases, so a non-"0" code never throws here. Any null along the
            // nested messageResponse/body/body/responseStatus chain throws NullPointerException
            // rather than DataStateException.
            if (bestFingerprintsDto.getMessageResponse().getBody().getBody().getResponseStatus().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().logEvent(bestFingerprintsDto.getMessageResponse().getBody().getHeader().getMensajeRespuesta(),
                        AppUtils.ResultStatus.SUCCESS,
                        ApiEndpoints.Endpoint.DACTILARES_CONSULTAS,
                        "",
                        "",
                        documentType + "-" + documentNumber,
                        "",
                        "",
                        "",
                        "",
                        deviceInfo,
                        "",
                        "",
                        msisdn,
                        true,
                        "", "", "");
            } else {
                source.analytics.getTracker()
                        .logErrorDetailed(new MessageException(bestFingerprintsDto.getMessageResponse().getBody().getBody().getResponseStatus().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.DACTILARES_CONSULTAS,
                                "",
                                "",
                                "",
                                "",
                                "",
                                documentType + "-" + documentNumber,
                                deviceInfo,
                                "",
                                "",
                                msisdn,
                                true,
                                "", "", "");
            }

            return BestFingerprintsToDtoMapper.toBusinessObject(bestFingerprintsDto);
        } else {
            throw new DataStateException();
        }
    }

    public static ResponsePromotionalBanner mapBannerPromocional(MiClaroDataSource source, ResponseBannerPromocionalDTO responseBannerPromocionalDTO) throws MessageException, DataStateException {
        // A null audit response is treated like a null DTO and throws DataStateException.
        if (responseBannerPromocionalDTO != null && responseBannerPromocionalDTO.getAuditResponse() != null) {
            if (responseBannerPromocionalDTO.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().logSuccess(responseBannerPromocionalDTO.getAuditResponse().getDescripcionRespuesta(),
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
                        .logError(new MessageException(responseBannerPromocionalDTO.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.BANNER_PROMOCIONAL);
                throw new MessageException(responseBannerPromocionalDTO.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    public static void logServiciosDetallesError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().logError(error, ApiEndpoints.Endpoint.SERVICIOS_DETALLES_HOME);
    }

    /**
     * This has no null check and no response-code check: every call logs SUCCESS and maps pagoDTO.
     * pagoDTO, responseZenroRen and paymentReceipts must be non-null. The event text joins code and
     * description, e.g. code "5" with description "Rechazado" gives "5 | Rechazado".
     */
    public static ResponseMicroservicioPagos mapPagoGestorPago(MiClaroDataSource source, String msisdn, double amount, boolean flagJumpBio, String messageWMS, ResponseZenroRen responseZenroRen, List paymentReceipts, String cardTypeInfo, boolean isMasterCard, ResponseMicroservicioPagosDto pagoDTO) {
        source.analytics.getTracker()
                .logEvent(pagoDTO.getAuditResponse().getCodigoRespuesta() + " | " + pagoDTO.getAuditResponse().getDescripcionRespuesta(),
                        AppUtils.ResultStatus.SUCCESS,
                        ApiEndpoints.Endpoint.PAGO_GESTOR_PAGO,
                        msisdn,
                        String.valueOf(amount),
                        "",
                        "",
                        flagJumpBio ? "" : "2",
                        "",
                        "1",
                        messageWMS,
                        Build.MODEL + " | " + Build.BRAND,
                        AppUtils.getDeviceInfo(source.context),
                        responseZenroRen.getNroOrdenMotor(),
                        flagJumpBio,
                        String.valueOf(paymentReceipts.size()),
                        cardTypeInfo,
                        isMasterCard ? "PT" : "PP");

        return ResponseMicroservicioPagosToDtoMapper.toBusinessObject(pagoDTO);
    }

    public static Identificador mapObtenerIdentificador(MiClaroDataSource source, String documentType, String documentNumber, String msisdn, IdentificadorDto identificadorDto) throws DataStateException {
        // Any non-null DTO is logged as SUCCESS and mapped, with no response-code check. The audit
        // response must still be non-null, since its description is read for the log.
        if (identificadorDto != null) {
            source.analytics.getTracker().logEvent(identificadorDto.getAuditResponse().getDescripcionRespuesta(),
                    AppUtils.ResultStatus.SUCCESS,
                    ApiEndpoints.Endpoint.RECUPERAR_OBTENER_IDENTIFICADOR,
                    "",
                    "0",
                    documentType + "-" + documentNumber,
                    "",
                    "",
                    "",
                    "",
                    msisdn,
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

    public static void logActualizarAliasError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().logError(error, ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_SERVICIO);
    }

    public static AuditResponse mapAnularCancelacion(MiClaroDataSource source, ResponseAuditDto responseAuditDto) throws MessageException, DataStateException {
        if (responseAuditDto != null) {
            if (responseAuditDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // The user type is normalised to "" here for the same reason. An empty, MASIVO or
                // PREPAGO type gives segment "1"; anything else gives "2".
                String tipoUsuario = AppUtils.isNullOrEmpty(source.session
                        .current()
                        .getUsuario()
                        .getTipoUsuario()) ? "" : source.session.current().getUsuario().getTipoUsuario();

                // The branch data comes from the static AppUtils.sucursal, not from a
                // parameter. It must be set before this runs, or the log call throws
                // NullPointerException.
                source.analytics.getTracker().logSuccess(responseAuditDto.getAuditResponse().getDescripcionRespuesta(),
                        ApiEndpoints.Endpoint.ANULAR_CANCELACION_BAJA_FIJA,
                        source.session.current().getUsuario().getEmail(),
                        "0",
                        source.session.current().getUsuario().getTipoDocumento() + "-" + source.session.current().getUsuario().getNumDocumento(),
                        AppUtils.sucursal.getCustomerId(),
                        "3",
                        AppUtils.sucursal.getTecnologia() + "-" + AppUtils.sucursal.getNombre(),
                        (tipoUsuario.isEmpty() || tipoUsuario.equalsIgnoreCase("MASIVO") || tipoUsuario.equalsIgnoreCase("PREPAGO")) ?
                                "1" :
                                "2",
                        true);

                return AuditResponseDtoMapper.transformAuditResponse(responseAuditDto.getAuditResponse());
            } else {
                source.analytics.getTracker()
                        .logError(new MessageException(responseAuditDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.ANULAR_CANCELACION_BAJA_FIJA);
                throw new MessageException(responseAuditDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    public static ActualizarConsumoMegas mapActualizarConsumoMegas(MiClaroDataSource source, String msisdn, String category, ActualizarConsumoMegasDto actualizarConsumoMegasDto) throws MessageException, DataStateException {
        if (actualizarConsumoMegasDto != null) {
            if (actualizarConsumoMegasDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().logSuccess(actualizarConsumoMegasDto.getAuditResponse().getDescripcionRespuesta(),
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
                        .logError(new MessageException(actualizarConsumoMegasDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.CAMBIO_MEGAS_ACTUALIZAR);
                throw new MessageException(actualizarConsumoMegasDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    public static void logRecuperarIdentificadorError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().logError(error, ApiEndpoints.Endpoint.RECUPERAR_OBTENER_IDENTIFICADOR);
    }

    public static void logRecuperarEnviarCodigoError(MiClaroDataSource source, Throwable error) {
        source.analytics.getTracker().logError(error, ApiEndpoints.Endpoint.RECUPERAR_ENVIAR_CODIGO);
    }

    /**
     * Pure mapping, with no analytics and no instance needed. Null input throws
     * DataStateException.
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
     * Pure mapping, with no analytics. Null input throws DataStateException.
     */
    public static RecibosVencidos mapRecibosVencidos(RecibosVencidosDto recibosVencidosDto) throws DataStateException {
        if (recibosVencidosDto != null) {
            return RecibosVencidosToDtoMapper.toBusinessObject(recibosVencidosDto);
        } else {
            throw new DataStateException();
        }
    }

    public static ConfirmarUsuario mapConfirmarUsuario(MiClaroDataSource source, String numeroLinea, String tipoDoc, String documento, ConfirmarUsuarioDto confirmarUsuarioDto) throws MessageException, DataStateException {
        if (confirmarUsuarioDto != null) {
            // Codes "12", "13" and "14" are accepted as success alongside "0", so they are logged
            // as SUCCESS and mapped. Any other code throws MessageException.
            if (confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("0") ||
                    confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("12") ||
                    confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("13") ||
                    confirmarUsuarioDto.getAuditResponse().getCodigoRespuesta().equals("14")) {

                // The logged msisdn is the static AppUtils.phone, not the numeroLinea
                // argument, which goes in a separate field.
                source.analytics.getTracker().logEvent(confirmarUsuarioDto.getAuditResponse().getDescripcionRespuesta(),
                        AppUtils.ResultStatus.SUCCESS,
                        ApiEndpoints.Endpoint.REGISTRO_CONFIRMA_USUARIO,
                        numeroLinea,
                        "0",
                        tipoDoc + "-" + documento,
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
                        .logError(new MessageException(confirmarUsuarioDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.REGISTRO_CONFIRMA_USUARIO);
                throw new MessageException(confirmarUsuarioDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    public static Userdata mapUserdataConsulta(MiClaroDataSource source, Usuario usuario, UserdataDto userdataDto) throws MessageException, DataStateException {
        // A null audit response throws DataStateException. The email comes from the usuario
        // argument, not the session, so this works before a session user is set.
        if (userdataDto != null && userdataDto.getAuditResponse() != null) {
            if (userdataDto.getAuditResponse().getCodigoRespuesta().equals("0")) {
                source.analytics.getTracker().logSuccess(userdataDto.getAuditResponse().getDescripcionRespuesta(),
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
                        .logError(new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta()),
                                ApiEndpoints.Endpoint.USERDATA_CONSULTA);
                throw new MessageException(userdataDto.getAuditResponse().getDescripcionRespuesta());
            }
        } else {
            throw new DataStateException();
        }
    }

    // Accessor for the analytics tracker of a given instance.
    static AnalyticsTracker analyticsOf(MiClaroDataSource source) {
        return source.analytics;
    }
}
