/*
 * Declares the HTTP requests the app sends to its backend and to a few outside gateways, as a
 * Retrofit interface whose implementation is built at run time from the annotations. Each method
 * maps its arguments onto named request headers and a body. Its return type decides how the
 * request runs: an RxJava Observable starts the request when subscribed, while a retrofit2.Call is
 * executed or enqueued by the caller. Bodies are either prebuilt okhttp3 RequestBody values sent
 * as they are, or typed request objects that a converter registered on the client must serialize.
 * No state is kept here; each request is built from its own arguments alone.
 */
package com.quadevio.data.net.dto;

import io.reactivex.Observable;

import com.quadevio.data.bean.ActualizarConsumoMegasDto;
import com.quadevio.data.bean.BestFingerprintsDto;
import com.quadevio.data.bean.CambiarClaveDto;
import com.quadevio.data.bean.ChipConsultaDto;
import com.quadevio.data.bean.ConfirmarUsuarioDto;
import com.quadevio.data.bean.ConsumoMegasDto;
import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.data.bean.CuentaPrepagoDto;
import com.quadevio.data.bean.DataUsuarioDto;
import com.quadevio.data.bean.DetalleAlertaReciboDto;
import com.quadevio.data.bean.HistorialComprasDto;
import com.quadevio.data.bean.HomeSucursalesDto;
import com.quadevio.data.bean.IdentificadorDto;
import com.quadevio.data.bean.LineasContratadasDto;
import com.quadevio.data.bean.ListaCuponesDto;
import com.quadevio.data.bean.LoginDto;
import com.quadevio.data.bean.MigraDto;
import com.quadevio.data.bean.NuevaActualizaBandejaDto;
import com.quadevio.data.bean.NuevaNotificacionDto;
import com.quadevio.data.bean.NuevaValidaBandejaDto;
import com.quadevio.data.bean.ObtenerUsuarioDto;
import com.quadevio.data.bean.RecibosHistoriaDto;
import com.quadevio.data.bean.RecibosVencidosDto;
import com.quadevio.data.bean.ReporteFallaResponseDto;
import com.quadevio.data.bean.RequestConfirmarUsuario;
import com.quadevio.data.bean.RequestRegistraServicioPrincipal;
import com.quadevio.data.bean.ResponseAuditDto;
import com.quadevio.data.bean.ResponseMicroservicioPagosDto;
import com.quadevio.data.bean.SMSEnviaDto;
import com.quadevio.data.bean.SMSResponseDto;
import com.quadevio.data.bean.SMSValidaDto;
import com.quadevio.data.bean.SugerenciaDto;
import com.quadevio.data.bean.TipoClienteResponseDto;
import com.quadevio.data.bean.TipoDocumentoResponse;
import com.quadevio.data.bean.TokenClaroResponse;
import com.quadevio.data.bean.UsuarioTokenInfoResponseDto;
import com.quadevio.data.bean.ValidaFullClaroDto;
import com.quadevio.data.bean.ValidateFingerprintDto;
import com.quadevio.data.bean.audit.Request;
import com.quadevio.data.bean.audit.response.Response;
import com.quadevio.data.bean.bannerpromocional.ResponseBannerPromocionalDTO;
import com.quadevio.data.bean.cambioplan.BannerContadorDto;
import com.quadevio.data.bean.cambioplan.BannerMiClaroDto;
import com.quadevio.data.bean.esim.DatoseSIMDto;
import com.quadevio.data.bean.esim.QReSIMDto;
import com.quadevio.data.bean.jwtoken.JsonWebTokenDto;
import com.quadevio.data.bean.obtenerdetalleservicios.ObtenerDetalleDto;
import com.quadevio.data.bean.requestMCPagos.RequestMicroservicioIniciaPago;
import com.quadevio.data.bean.requestMCPagos.RequestMicroservicioPagos;
import com.quadevio.data.bean.responseCancelarSolicitud.ResponseCancelarSolicitud;
import com.quadevio.data.bean.responseConsumoGigas.ResponseConsumoGigasDto;
import com.quadevio.data.bean.responseInicioPago.ResponseDto;
import com.quadevio.data.bean.userdata.UserdataDto;


import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import retrofit2.Call;

/**
 * Declarations for the app's backend calls. Every method except sendSugerencia and
 * sendReporteFalla names an absolute URL, so the base URL of the client built from this interface
 * does not affect them; those two take the full address from the caller. Several endpoints are
 * declared twice, once returning Observable and once returning retrofit2.Call. Most headers are
 * plain String parameters, so arguments passed in the wrong order still compile and only fail at
 * the server.
 */
public interface MiClaroApiService {

    /**
     * The boolean login header is sent as its text form, so the server receives the word true or
     * false. The three String headers are sent as passed, and a null String value leaves that
     * header out of the request.
     */
    @POST("https://api.service.example/app/v5/promociones/obtener")
    Observable<BannerMiClaroDto> getBannerCambioPlan(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("login") boolean login,
            @Body RequestBody body);

    /**
     * Sends only the timestamp and idTransaccion headers, with timestamp first; unlike the
     * promotion call above, no AuthorizationAPi header is attached.
     */
    @POST("https://api.service.example/app/v51/cambiomegas/modificar")
    Observable<ActualizarConsumoMegasDto> actualizarConsumoMegas(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * Header order here is idTransaccion then timestamp, the reverse of actualizarConsumoMegas
     * just above, so arguments copied between the two calls must be swapped.
     */
    @POST("https://api.service.example/app/alias/actualizar")
    Observable<DataUsuarioDto> editaAlias(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * Same URL and header order as getLiteChipConsulta; the two differ only in returning
     * Observable rather than Call.
     */
    @POST("https://api.service.example/app/v5/infobloqueo/consultar")
    Observable<ChipConsultaDto> getFullChipConsulta(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * Shares its URL and headers with getLiteAlertaRecibo. Because this one returns an Observable,
     * the POST is made on subscription, and each new subscription issues another request.
     */
    @POST("https://api.service.example/app/v5/recibos/resumenalertarecibo")
    Observable<DetalleAlertaReciboDto> getFullAlertaRecibo(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * Same URL as getCuentaPostpago, but here idTransaccion comes first and the token second,
     * while getCuentaPostpago takes the token first.
     */
    @POST("https://api.service.example/app/v5/cuenta/postpago")
    Observable<CuentaPostpagoDto> getPostpago(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Header("login") boolean login,
            @Body RequestBody body);

    /**
     * Mirrors getPostpago on the prepaid path with the same header order and boolean login header,
     * so both can be called with one argument list.
     */
    @POST("https://api.service.example/app/v5/cuenta/prepago")
    Observable<CuentaPrepagoDto> getPrepago(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Header("login") boolean login,
            @Body RequestBody body);

    /**
     * Headers go in the order idTransaccion, AuthorizationAPi, timestamp, the same order
     * getSucursales uses next.
     */
    @POST("https://api.service.example/app/servicios/obtenerservicioscliente")
    Observable<LineasContratadasDto> getLineasContratadas(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * Uses the same service group and header order as getLineasContratadas. The reply is decoded
     * into HomeSucursalesDto by the converter registered on the client.
     */
    @POST("https://api.service.example/app/servicios/obtenerdatosplan")
    Observable<HomeSucursalesDto> getSucursales(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * The only call in this group that takes AuthorizationAPi first, then timestamp, then
     * idTransaccion. Passing arguments in the order its neighbours use sends the token under the
     * timestamp header name.
     */
    @POST("https://api.service.example/app/servicios/obtenerdetalleservicios")
    Observable<ObtenerDetalleDto> getDetalleServicio(
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * Here the login header is a String rather than a boolean, so the caller controls its exact
     * text. Passing null omits the header instead of sending false.
     */
    @POST("https://api.service.example/app/v5/fullplan/obtenerplanesrequeridos")
    Observable<ValidaFullClaroDto> getValidaFullClaro(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("login") String login,
            @Body RequestBody body);

    /**
     * Sends only timestamp and idTransaccion, in that order, and no AuthorizationAPi header.
     */
    @POST("https://api.service.example/app/comprasrecargas/obtenerhistorial")
    Observable<HistorialComprasDto> getHistorialCompras(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);



    /**
     * Goes to a different host than most methods here and takes no header parameters, so all
     * per-request data travels in the body.
     */
    @POST("https://gateway.service.example/generatoken")
    Observable<TokenClaroResponse> getTokenClientes(
            @Body RequestBody body);

    /**
     * Returns a Call rather than an Observable, so the caller may run it with execute() or
     * enqueue it. A retrofit2.Call instance runs only once, so a retry needs clone().
     */
    @POST("https://api.service.example/app/v3/authenticate")
    Call<UsuarioTokenInfoResponseDto> getUsuarioTokenInfoResponse(
            @Body RequestBody body);

    /**
     * The body is a RequestMicroservicioIniciaPago object rather than a RequestBody, so a
     * converter on the client serializes it. If no registered converter accepts this type,
     * Retrofit fails when the method is first used.
     */
    @POST("https://api.service.example/app/v5/pagos/registrar")
    Observable<ResponseDto> iniciarApp(
            @Header("idTransaccion")String idTransaccion,
            @Header("login") String login,
            @Header("version") String version,
            @Header("timestamp")String timestamp,
            @Header("plataforma")String plataforma,
            @Body RequestMicroservicioIniciaPago body);

    /**
     * Sends eight header values, including both Authorization and AuthorizationAPi. The parameter
     * called id is sent as userId and the one called token as Authorization.
     */
    @POST("https://api.service.example/app/v5/recibos/obtenervencidos")
    Observable<RecibosVencidosDto> getContadorRecibosVencidos(
            @Header("timestamp") String timestamp,
            @Header("msgid") String msgid,
            @Header("idTransaccion")String idTransaccion,
            @Header("userId") String id,
            @Header("Authorization") String token,
            @Header("AuthorizationAPi") String authorizationAPI,
            @Header("accept") String accept,
            @Header("version") String version,
            @Body RequestBody body);

    /**
     * The token goes in a header literally named access_token rather than Authorization, and id is
     * sent as userId.
     */
    @POST("https://gateway.service.example/api/v1/dactilares/consultas")
    Observable<BestFingerprintsDto> getBestFingerprints(
            @Header("idTransaccion") String idTransaccion,
            @Header("accept") String accept,
            @Header("msgid") String msgid,
            @Header("userId") String id,
            @Header("timestamp") String timestamp,
            @Header("access_token") String token,
            @Body RequestBody body);

    /**
     * Takes the same six leading headers in the same order as getBestFingerprints, then
     * nombreAplicacion and ipAplicacion, so the first six arguments can be shared between the two
     * calls.
     */
    @POST("https://gateway.service.example/api/v1.0/validacionesidentidad")
    Observable<ValidateFingerprintDto> validateFingerprint(
            @Header("idTransaccion") String idTransaccion,
            @Header("accept") String accept,
            @Header("msgid") String msgid,
            @Header("userId") String id,
            @Header("timestamp") String timestamp,
            @Header("access_token") String token,
            @Header("nombreAplicacion") String nombreAplicacion,
            @Header("ipAplicacion") String ipAplicacion,
            @Body RequestBody body);

    /**
     * Call counterpart of getPostpago for the same URL, with the token moved to the first
     * position. As a Call, it can be run synchronously with execute() or asynchronously with
     * enqueue().
     */
    @POST("https://api.service.example/app/v5/cuenta/postpago")
    Call<CuentaPostpagoDto> getCuentaPostpago(
            @Header("AuthorizationAPi") String token,
            @Header("idTransaccion")String idTransaccion,
            @Header("timestamp")String timestamp,
            @Header("login") boolean login,
            @Body RequestBody body);

    /**
     * Same layout as getCuentaPostpago on the prepaid path; the login boolean is again sent as the
     * text true or false.
     */
    @POST("https://api.service.example/app/v5/cuenta/prepago")
    Call<CuentaPrepagoDto> getCuentaPrepago(
            @Header("AuthorizationAPi") String token,
            @Header("idTransaccion")String idTransaccion,
            @Header("timestamp")String timestamp,
            @Header("login") boolean login,
            @Body RequestBody body);

    /**
     * canal is an int here and is sent as its decimal text, while descargarRecibo takes canal as a
     * String. For example, a canal of 3 reaches the server as the header value 3 either way.
     */
    @POST("https://api.service.example/app/v5/recibos/consultar")
    Call<RecibosHistoriaDto> obtenerHistoriaRecibos(
            @Header("AuthorizationAPi") String token,
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp")String timestamp,
            @Header("canal")int canal,
            @Header("version") String version,
            @Body RequestBody body);

    /**
     * The body is a typed RequestMicroservicioPagos object serialized by the client's converter.
     * The error and response headers before plataforma are plain Strings, so passing null for
     * either omits it rather than sending an empty value.
     */
    @POST("https://api.service.example/app/v5/pagos/recibos")
    Observable<ResponseMicroservicioPagosDto> microservicioPagos(
            @Header("idTransaccion")String idTransaccion,
            @Header("timestamp")String timestamp,
            @Header("accept")String accept,
            @Header("errorNiubiz")String errorNiubiz,
            @Header("respuestaNiubiz")String respuestaNiubiz,
            @Header("plataforma")String plataforma,
            @Header("AuthorizationAPi") String token,
            @Body RequestMicroservicioPagos body);

    /**
     * Sends only timestamp then idTransaccion; every call from here through validaSMS uses this
     * same two-header order.
     */
    @POST("https://api.service.example/app/v51/usuario/obteneridentificadores")
    Observable<IdentificadorDto> getListaIdentificacores(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * Uses the same two headers as the identifier lookup above and decodes the reply as
     * ObtenerUsuarioDto.
     */
    @POST("https://api.service.example/app/v51/usuario/obtenerdatosusuario")
    Observable<ObtenerUsuarioDto> obtenerDatoUsuario(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * sendSMSRecupera and sendSMS both decode into SMSEnviaDto but post to different paths, so the
     * reply type alone does not show which request produced it.
     */
    @POST("https://api.service.example/app/v51/usuario/enviarcodigo")
    Observable<SMSEnviaDto> sendSMSRecupera(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * This sendSMS is overloaded by a later sendSMS that takes three String headers and returns a
     * Call. Java picks between them by argument count, so adding or dropping one String argument
     * switches both the endpoint and the return type.
     */
    @POST("https://api.service.example/app/v51/usuario/crearpreusuario")
    Observable<SMSEnviaDto> sendSMS(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * Posts to the v51 user path. validateSMS further down uses a different path, takes
     * AuthorizationAPi and returns SMSResponseDto.
     */
    @POST("https://api.service.example/app/v51/usuario/validarcodigo")
    Observable<SMSValidaDto> validaSMS(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * Decodes into the audit Response type, the same one sendReportToAudit returns, and takes no
     * header parameters.
     */
    @POST("https://clients.service.example/remuevetoken")
    Call<Response> eliminarToken(
            @Body RequestBody body);

    /**
     * The reply is kept as an untyped Gson JsonObject, so callers read its fields by name. A JSON
     * reply that is not an object fails conversion.
     */
    @POST("https://api.service.example/notificaciones/v2/mobile/registro")
    Call<com.google.gson.JsonObject> enviarNuevaMigraPortaToken(
            @Body RequestBody body);

    /**
     * Login returns a Call, so the caller can wait on it synchronously. The ambiente header is
     * passed through as given and dropped if null.
     */
    @POST("https://api.service.example/app/v51/usuario/autenticar")
    Call<LoginDto> getLogin(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Header("ambiente") String ambiente,
            @Body RequestBody body);

    /**
     * Call twin of getFullAlertaRecibo with the same URL and headers, for callers that need the
     * result through a Call rather than a subscription.
     */
    @POST("https://api.service.example/app/v5/recibos/resumenalertarecibo")
    Call<DetalleAlertaReciboDto> getLiteAlertaRecibo(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * The parameter spelled autorizationAPi is still sent under the header name AuthorizationAPi,
     * because only the annotation value sets the header name.
     */
    @POST("https://api.service.example/app/landingcupones/cupones")
    Call<ListaCuponesDto> getListaCupones(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String autorizationAPi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * The Response delivered by this Call carries the HTTP status. A non-2xx reply therefore
     * reaches onResponse with a null body, not onFailure.
     */
    @POST("https://api.service.example/app/v5/infobloqueo/consultar")
    Call<ChipConsultaDto> getLiteChipConsulta(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * Uses its own header set of request-id, request-date, User-ID and client-id, all Strings in
     * that order. The three notification-tray calls that follow use the same set and order.
     */
    @POST("https://api.service.example/notificaciones/v2/mobile/bandeja/contador")
    Call<NuevaValidaBandejaDto> nuevaValidaBandejaNotificaciones(
            @Header("request-id") String requestId,
            @Header("request-date") String requestDate,
            @Header("User-ID") String idUser,
            @Header("client-id") String clientId,
            @Body RequestBody body);

    /**
     * Observable twin of nuevaValidaBandejaNotificaciones on the same counter URL.
     */
    @POST("https://api.service.example/notificaciones/v2/mobile/bandeja/contador")
    Observable<NuevaValidaBandejaDto> nuevaValidaBandejaNotificacionesContador(
            @Header("request-id") String requestId,
            @Header("request-date") String requestDate,
            @Header("User-ID") String idUser,
            @Header("client-id") String clientId,
            @Body RequestBody body);

    /**
     * POSTs to the tray path itself; nuevaActualizaEstadoBandejaNtf sends PUT to this same URL, so
     * the HTTP method, not the path, tells the two apart.
     */
    @POST("https://api.service.example/notificaciones/v2/mobile/bandeja")
    Call<NuevaNotificacionDto> obtenerNuevaBandejaNotificacion(
            @Header("request-id") String requestId,
            @Header("request-date") String requestDate,
            @Header("User-ID") String idUser,
            @Header("client-id") String clientId,
            @Body RequestBody body);

    /**
     * A PUT with a body, whose headers match the POST above in name and order.
     */
    @PUT("https://api.service.example/notificaciones/v2/mobile/bandeja")
    Call<NuevaActualizaBandejaDto> nuevaActualizaEstadoBandejaNtf(
            @Header("request-id") String requestId,
            @Header("request-date") String requestDate,
            @Header("User-ID") String idUser,
            @Header("client-id") String clientId,
            @Body RequestBody body);

    /**
     * The fixed Accept header asks for plain text, and the result is typed as String, so the
     * client needs a converter that yields a String from the body. The token goes in the
     * Authorization header, and with no body parameter Retrofit sends an empty body.
     */
    @Headers("Accept:text/plain")
    @POST("https://apiprod-nlb.vnforapps.com/api.security/v1/security")
    Observable<String> getTokenNiubiz(
            @Header("Authorization") String authorizacion);

    /**
     * Same URL as getTipoClienteHttpsResponse, but here idTransaccion comes first and timestamp
     * third, the reverse of that method; AuthorizationAPi stays in the middle in both.
     */
    @POST("https://api.service.example/app/identificausuario/obtenertipocliente")
    Call<TipoClienteResponseDto> getSegmentoCliente(
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String AuthorizationApi,
            @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * Headers go in the order idTransaccion, timestamp, AuthorizationAPi, the order every call
     * from here through obtenerQReSIM uses.
     */
    @POST("https://api.service.example/app/solicitudes/anularcancelacionfija")
    Observable<ResponseAuditDto> getAnularCancelacionFija(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String autorizationAPi,
            @Body RequestBody body);

    /**
     * Decodes into ResponseCancelarSolicitud, while getAnularCancelacionFija decodes into
     * ResponseAuditDto, so the two solicitudes calls return different shapes.
     */
    @POST("https://api.service.example/app/solicitudes/cancelarprogramacion")
    Observable<ResponseCancelarSolicitud> getCancelarSolicitud(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String autorizationAPi,
            @Body RequestBody body);

    /**
     * Adds the boolean login header after the usual three; it is sent as the text true or false.
     */
    @POST("https://api.service.example/app/v51/usuario/obtenerjwt")
    Observable<JsonWebTokenDto> getJwtoken(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String autorizationAPi,
            @Header("login") boolean login,
            @Body RequestBody body);

    /**
     * Posts to the modal subpath of the promotion endpoint that getBannerCambioPlan uses, with a
     * different header order and no login header.
     */
    @POST("https://api.service.example/app/v5/promociones/obtener/modal")
    Observable<ResponseBannerPromocionalDTO> requestBannerPromocional(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String autorizationAPi,
            @Body RequestBody body);

    /**
     * consultarDatoseSIM and obtenerQReSIM share their headers and header order and differ only in
     * path and reply type.
     */
    @POST("https://api.service.example/app/servicios/obteneresim")
    Observable<DatoseSIMDto> consultarDatoseSIM(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationAPI,
            @Body RequestBody body);

    @POST("https://api.service.example/app/servicios/obtenerqr")
    Observable<QReSIMDto> obtenerQReSIM(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Body RequestBody body);

    @POST("https://api.service.example/app/v5/recibos/descargar")
    @Streaming
    Observable<retrofit2.Response<ResponseBody>> descargarRecibo(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Header("canal") String canal,
            @Body RequestBody body);

    /**
     * contadorMaximo is a String header, so the caller formats the number; for example, a maximum
     * of 5 is passed as "5".
     */
    @POST("https://api.service.example/app/v5/promociones/banner/actualizarcontador")
    Call<BannerContadorDto> updateBannerContador(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationAPi,
            @Header("contadorMaximo") String contadorMaximo,
            @Body RequestBody body);


    /**
     * The typed RequestRegistraServicioPrincipal body needs the client's converter. No
     * AuthorizationAPi header is sent, and canal is a String, as in descargarRecibo.
     */
    @POST("https://api.service.example/app/servicios/registrarservicioprincipal")
    Observable<ResponseAuditDto> registraServicioPrincipal(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("canal") String canal,
            @Body RequestRegistraServicioPrincipal requestRegistraServicioPrincipal);

    /**
     * Posts to the cambiomegas obtener path; actualizarConsumoMegas posts to the matching
     * modificar path with the same header order.
     */
    @POST("https://api.service.example/app/v51/cambiomegas/obtener")
    Observable<ConsumoMegasDto> getConsumoMegas(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * Same URL and reply type as getSegmentoCliente, but with timestamp first and idTransaccion
     * last.
     */
    @POST("https://api.service.example/app/identificausuario/obtenertipocliente")
    Call<TipoClienteResponseDto> getTipoClienteHttpsResponse(
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String AuthorizationApi,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * Headers go in the order idTransaccion, timestamp, AuthorizationAPi, matching the
     * cancellation and eSIM calls.
     */
    @POST("https://api.service.example/app/comprasrecargas/obtenerhistorialmegas")
    Observable<ResponseConsumoGigasDto> getConsumoGigas(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationAPI,
            @Body RequestBody body);

    /**
     * Sends only timestamp then idTransaccion, with no token header.
     */
    @POST("https://api.service.example/app/v51/usuario/cambiarclave")
    Observable<CambiarClaveDto> cambiarClave(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    /**
     * The typed RequestConfirmarUsuario body is serialized by the client's converter; only two
     * headers are sent.
     */
    @POST("https://api.service.example/app/v51/usuario/confirmarusuario")
    Observable<ConfirmarUsuarioDto> confirmarUsuario(@Header("timestamp") String timestamp,
                                                        @Header("idTransaccion") String idTransaccion,
                                                        @Body RequestConfirmarUsuario requestConfirmarUsuario);

    /**
     * Shares its first two headers with editaAlias, adds AuthorizationAPi, and returns the same
     * DataUsuarioDto, but as a Call.
     */
    @POST("https://api.service.example/app/v5/datospersonales/actualizar")
    Call<DataUsuarioDto> editaUsuario(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String autorizationAPi,
            @Body RequestBody body);

    /**
     * Nothing is sent until the Observable is subscribed, and disposing the subscription cancels a
     * request still in flight.
     */
    @POST("https://api.service.example/app/v51/usuario/eliminarcuenta")
    Observable<ResponseAuditDto> deleteAccount(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationApi,
            @Body RequestBody body);

    /**
     * registerUserData and requestUserData share their headers and the UserdataDto reply type and
     * differ only in path.
     */
    @POST("https://api.service.example/app/v51/usuario/userdata/registrar")
    Observable<UserdataDto> registerUserData(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationApi,
            @Body RequestBody body);

    @POST("https://api.service.example/app/v51/usuario/userdata/consultar")
    Observable<UserdataDto> requestUserData(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationApi,
            @Body RequestBody body);

    @POST
    Call<SugerenciaDto> sendSugerencia(
            @Header("Content-Type") String instancia,
            @Header("accept") String contentType,
            @Url String url,
            @Body RequestBody body);

    /**
     * Only the URL and body change between calls. A relative url value would be resolved against
     * the client's base URL rather than used as is.
     */
    @POST
    Call<ReporteFallaResponseDto> sendReporteFalla(
            @Url String url,
            @Body RequestBody body);

    /**
     * The body is the typed audit Request. The first two Strings go to AuthorizationAPi and
     * Authorization, so swapping them sends each token under the other name.
     */
    @POST("https://api.service.example/app/auditoriacuentas/registrarauditoria")
    Call<Response> sendReportToAudit(
            @Header("AuthorizationAPi") String autorizationApi,
            @Header("Authorization") String autorization,
            @Header("accept") String accept,
            @Header("userId") String userId,
            @Header("idTransaccion") String idTransaccion,
            @Header("msgid") String msgid,
            @Header("timestamp") String timestamp,
            @Body Request body);

    /**
     * Overload of the earlier sendSMS that adds an AuthorizationAPi header, posts to a different
     * path and returns Call<SMSResponseDto>.
     */
    @POST("https://api.service.example/app/v5/sms/genera")
    Call<SMSResponseDto> sendSMS(
            @Header("idTransaccion") String idTransaccion,
            @Header("timestamp") String timestamp,
            @Header("AuthorizationAPi") String authorizationApi,
            @Body RequestBody body);

    /**
     * Headers go in the order AuthorizationAPi, timestamp, idTransaccion, while sendSMS above
     * starts with idTransaccion, so the two take their arguments in different orders.
     */
    @POST("https://api.service.example/app/v5/sms/valida")
    Call<SMSResponseDto> validateSMS(
            @Header("AuthorizationAPi") String authorizationApi,
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Body RequestBody body);

    @GET("https://api.service.example/app/v51/usuario/obtenercodigosdocumentos")
    Observable<TipoDocumentoResponse> getTipoDocumento(
            @Header("timestamp") String timestamp,
            @Header("idTransaccion") String idTransaccion,
            @Header("AuthorizationAPi") String authorizationApi);
}
