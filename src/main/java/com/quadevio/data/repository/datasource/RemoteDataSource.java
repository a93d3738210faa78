/*
 * Carries out the repository's remote operations by calling the service client and translating the
 * replies for the caller. Each method reads the current session when it is called, to get the
 * user, the transaction id used as pid, the token, and the prepaid, postpaid and receipt data. The
 * callback methods queue Retrofit calls, then hand the caller a mapped business object or a
 * wrapped error, and most of them also report the result to the analytics tracker. The two
 * Observable methods return RxJava streams, which fail at once with DataAccessException when there
 * is no network. A user must already be stored in the session, because nearly every method
 * dereferences it without a null check.
 */
package com.quadevio.data.repository.datasource;

import com.quadevio.miclaro.R;

import io.reactivex.Observable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.quadevio.data.bean.DataUsuarioDto;
import com.quadevio.data.bean.ListaDetalleDocumento;
import com.quadevio.data.bean.NuevaActualizaBandejaDto;
import com.quadevio.data.bean.ResponseMicroservicioPagosDto;
import com.quadevio.data.bean.SMSResponseDto;
import com.quadevio.data.bean.TipoClienteResponseDto;
import com.quadevio.data.bean.TipoDocumentoResponse;
import com.quadevio.data.bean.mapper.ActualizaBandejaNotificacionesResponseDtoMapper;
import com.quadevio.data.bean.mapper.DataUsuarioResponseDtoMapper;
import com.quadevio.data.bean.mapper.ListaDocumentoPagosToDtoMapper;
import com.quadevio.data.bean.mapper.SMSResponseToDtoMapper;
import com.quadevio.data.bean.mapper.TipoClienteResponseToDtoMapper;
import com.quadevio.data.bean.requestMCPagos.PagoRecibos;
import com.quadevio.data.bean.requestMCPagos.RequestMicroservicioPagos;
import com.quadevio.data.bean.requestValidaPago.RequestValidaPago;
import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.exception.MessageException;
import com.quadevio.data.exception.RouteException;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.data.util.RsaEncryptor;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Usuario;
import com.google.gson.Gson;
import app.config.ConfigProvider;
import app.session.SessionManager;
import core.AnalyticsTracker;
import app.endpoints.ApiEndpoints;
import repository.DataRepository;
import repository.DataRepository.ActualizaBandejaListener;
import repository.DataRepository.AliasCallback;
import repository.DataRepository.ClientTypeCallback;
import repository.DataRepository.SegmentCallback;
import repository.DataRepository.SmsCallback;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DataRepository on top of MiClaroDataSource. The static helpers analyticsOf,
 * onPagoGestorPago and onPagoGestorPagoError, and the instance method mapTipoDocumento, are not
 * declared here, so they come from that superclass.
 */
public class RemoteDataSource extends MiClaroDataSource implements DataRepository {

    /**
     * The constructor arguments are kept here as well as passed to super. The session is read
     * again inside each method rather than cached, so requests always use the session state at the
     * moment of the call.
     */
    private MiClaroApiService api;
    private SessionManager session;
    private AnalyticsTracker analytics;
    private ConfigProvider config;
    private Context context;

    public RemoteDataSource(MiClaroApiService api, AnalyticsTracker analytics, SessionManager session,
                            ConfigProvider config, Context context) {
        // The same five dependencies go to the superclass, so both layers share one client,
        // tracker, session, config and context.
        super(api, analytics, session, config, context);
        this.api = api;
        this.session = session;
        this.analytics = analytics;
        this.config = config;
        this.context = context;
    }

    /**
     * Asks the service for the client type of a line and copies the returned segment into the
     * session user before the caller is notified.
     */
    @Override
    public void fetchClientType(String msisdn, ClientTypeCallback callback) {

        // Timestamp and pid are read once, so the request arguments match each other. The captured
        // user is also the object that the response handler later changes.
        String timestamp = AppUtils.getIsoTimestamp();
        String pid = session.getData().getTransactionId();
        Usuario user = session.getData().getUsuario();

        Map<String, Object> request = new HashMap<>();
        Map<String, Object> messageRequestDto = new HashMap<>();

        // HeaderRequest interno
        Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("consumer", "");
        headerRequest.put("country", "PE");
        headerRequest.put("dispositivo", "APK MOVIL");
        headerRequest.put("language", "ES");
        headerRequest.put("modulo", "identificausuario");
        headerRequest.put("msgType", "RequestRegistraEncuestaDto");
        headerRequest.put("operation", "obtenerTipoCliente");
        headerRequest.put("pid", pid);
        headerRequest.put("system", "APPSAMPLE");
        headerRequest.put("timestamp", timestamp);
        headerRequest.put("userId", "USRAPKSAMPLE");
        headerRequest.put("wsIp", "192.168.24.30");

        // Header
        Map<String, Object> headerNames = new HashMap<>();
        headerNames.put("HeaderRequest", headerRequest);

        // Body
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("msisdn", msisdn);
        bodyMap.put("encrypt", true);
        bodyMap.put("tipoDocumento", "");
        bodyMap.put("numeroDocumento", "");

        messageRequestDto.put("Header", headerNames);
        messageRequestDto.put("Body", bodyMap);

        // Top-level
        request.put("MessageRequestDto", messageRequestDto);

        // The JSON payload is built from bodyMap alone, for example
        // {"msisdn":"987654321","encrypt":true,"tipoDocumento":"","numeroDocumento":""}.
        // Timestamp, token and pid travel as separate call arguments.
        RequestBody body = RequestBody.create(new JSONObject(bodyMap).toString(), MediaType.parse("application/json; charset=UTF-8"));

        Call<TipoClienteResponseDto> tipoClienteCall = api.getTipoClienteHttpsResponse(
                timestamp, user.getTokenId(), pid, body
        );

        // Adds the resolved request URL to the shared ApiEndpoints.entries collection before the
        // call is queued.
        ApiEndpoints.entries.add(tipoClienteCall.request().url().toString());

        tipoClienteCall.enqueue(new Callback<TipoClienteResponseDto>() {
            @Override
            public void onResponse(Call<TipoClienteResponseDto> call, Response<TipoClienteResponseDto> response) {
                // A reply counts as usable only when the response, its body and the audit block
                // are all present. Otherwise the caller gets an error built from the HTTP status
                // message.
                if (null != response && null != response.body() && null != response.body().getAuditResponseDto()) {
                    String description = response.body().getAuditResponseDto().getDescripcionRespuesta();
                    // Integer.parseInt throws NumberFormatException when codigoRespuesta is not
                    // numeric, and this happens before any callback runs.
                    int code = Integer.parseInt(response.body().getAuditResponseDto().getCodigoRespuesta());
                    Usuario userDto = TipoClienteResponseToDtoMapper.toBusinessObject(response.body());
                    // A null or empty client type becomes "", so the equalsIgnoreCase check below
                    // cannot fail on null.
                    String tipoCliente = TextUtils.isEmpty(userDto.getTipoCliente()) ? "" : userDto.getTipoCliente();
                    String segmento = userDto.getSegmentoCliente();
                    // The segment is written to the user and put back into the session before the
                    // code is checked, so the session is updated even when the code leads to
                    // onError.
                    user.setSegmentoCliente(segmento);
                    RemoteDataSource.this.session.getData().setUsuario(user);
                    // Codes accepted by AppUtils.isIdf0, or the literal 2, count as success. Any
                    // other code reaches the caller as an error carrying the service description.
                    if (AppUtils.isIdf0(code) || code == 2) {
                        // The client-type flag sent to analytics is "1" when the type matches
                        // "PREPAGO" in any case, and "2" for every other value, including "".
                        RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportSuccess(response.body().getAuditResponseDto().getDescripcionRespuesta(), ApiEndpoints.Endpoint.OBTENER_TIPO_CLIENTE, "", "0", "", userDto.getMsisdn(), tipoCliente.equalsIgnoreCase("PREPAGO") ? "1" : "2", "", "", false);
                        // The caller receives the mapped user together with the URL that was
                        // actually called.
                        callback.onSuccess(userDto, call.request().url().toString());
                    } else {
                        callback.onError(AppUtils.buildResponseError(call, description));
                    }
                } else {
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call<TipoClienteResponseDto> call, Throwable t) {
                // A transport failure is first reported to analytics, then passed to the caller as
                // a throwable error tied to this call.
                RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.OBTENER_TIPO_CLIENTE);
                callback.onError(AppUtils.buildThrowableError(call, t));
            }
        });
    }

    /**
     * Looks up the client segment by document type and number, with an empty msisdn and encrypt
     * set to false. This method sends no analytics events.
     */
    @Override
    public void fetchSegment(String tipoDocumento, String numeroDocumento, SegmentCallback callback) {
        Usuario user = session.getData().getUsuario();
        String timestamp = AppUtils.getIsoTimestamp();
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("msisdn", "");
        bodyMap.put("encrypt", false);
        bodyMap.put("tipoDocumento", tipoDocumento);
        bodyMap.put("numeroDocumento", numeroDocumento);
        RequestBody body = RequestBody.create(new JSONObject(bodyMap).toString(), MediaType.parse("application/json; charset=UTF-8"));
        // The client method here takes the transaction id, then the token, then the timestamp.
        // fetchClientType passes timestamp, token, pid in that order.
        api.getSegmentoCliente(session.getData().getTransactionId(), user.getTokenId(), timestamp, body).enqueue(new Callback<TipoClienteResponseDto>() {
            @Override
            public void onResponse(Call<TipoClienteResponseDto> call, Response<TipoClienteResponseDto> response) {
                // Success depends only on the audit block being present. The response code inside
                // it is not checked, so the mapper also receives replies that carry a service
                // error code.
                if (null != response && null != response.body() && null != response.body().getAuditResponseDto()) {
                    callback.onSuccess(TipoClienteResponseToDtoMapper.toBusinessObjectFull(response.body()));
                } else {
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call<TipoClienteResponseDto> call, Throwable t) {
                callback.onError(AppUtils.buildThrowableError(call, t));
            }
        });
    }

    /**
     * Envío de SMS al número indicado.
     *
     * @param msisdn   número de destino.
     * @param callback SmsCallback.
     */
    @Override
    public void sendSms(String msisdn, SmsCallback callback) {
        String timestamp = AppUtils.getIsoTimestamp();
        String pid = session.getData().getTransactionId();
        Usuario user = session.getData().getUsuario();

        Map<String, Object> mainMap = new HashMap<>();
        Map<String, Object> messageRequestDtoMap = new HashMap<>();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("msisdn", msisdn);
        bodyMap.put("canal", "sampleapp");
        Map<String, Object> headerNamesMap = new HashMap<>();
        headerNamesMap.put("HeaderRequest", bodyMap);

        messageRequestDtoMap.put("HeaderNames", headerNamesMap);
        mainMap.put("MessageRequestDto", messageRequestDtoMap);
        // The request body is bodyMap alone, serialized as {"msisdn":"...","canal":"sampleapp"}.
        RequestBody body = RequestBody.create(new JSONObject(bodyMap).toString(), MediaType.parse("application/json; charset=UTF-8"));

        // The arguments go in this order: pid, timestamp, token.
        api.sendSMS(pid, timestamp, user.getTokenId(), body).enqueue(new Callback<SMSResponseDto>() {
            @Override
            public void onFailure(Call<SMSResponseDto> call, Throwable t) {
                RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.SMS_GENERA);
                callback.onError(new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
            }

            @Override
            public void onResponse(Call<SMSResponseDto> call, Response<SMSResponseDto> response) {
                // isSuccessful is true only for HTTP status 200 to 299. The analytics description
                // falls back to "" when the body has no audit response.
                if (response.isSuccessful()) {
                    RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportSuccess(response.body().getAuditResponse() != null ? response.body().getAuditResponse().getDescripcionRespuesta() : "", ApiEndpoints.Endpoint.SMS_GENERA, "", "0", "", "", "", "", "", false);
                    callback.onSuccess(SMSResponseToDtoMapper.toBusinessObject(response.body()));
                } else {
                    // An HTTP error reaches the caller as a RouteException holding the status
                    // message, the URL and ResultStatus.ERROR. Only transport failures in
                    // onFailure are reported to analytics.
                    callback.onError(new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                }
            }
        });
    }

    /**
     * Actualiza el alias del usuario.
     *
     * @param nickName  alias de usuario.
     * @param callback  AliasCallback.
     */
    @Override
    public void updateAlias(String nickName, AliasCallback callback) {
        Usuario user = session.getData().getUsuario();
        Map<String, Object> jsonParams = new HashMap<>();
        PostPago postPago = session.getData().getPostPago();
        Prepago prepago = session.getData().getPrepago();
        String msisdn;

        // A first identifier is built as "code-number" from the document in the prepaid or
        // postpaid plan data, for example "01" and "12345678" giving "01-12345678". If the plan or
        // its document is missing, the identifier is "". If the matching session object is null,
        // the method returns without calling the callback at all.
        if (user.getTipoCliente().equalsIgnoreCase("PREPAGO")) {
            if (null != prepago) {
                if (prepago.getObtenerDatosPlan() != null && prepago.getObtenerDatosPlan().getDocumento() != null) {
                    msisdn = prepago.getObtenerDatosPlan().getDocumento().getCodigo() + "-" + prepago.getObtenerDatosPlan().getDocumento().getNumero();
                } else {
                    msisdn = "";
                }
            } else {
                return;
            }
        } else {
            if (null != postPago) {
                if (postPago.getDetallePlanPostpago() != null && postPago.getDetallePlanPostpago().getDocumento() != null) {
                    String codigoDocumento = postPago.getDetallePlanPostpago().getDocumento().getCodigo();
                    String numeroDocumento = postPago.getDetallePlanPostpago().getDocumento().getNumero();
                    msisdn = codigoDocumento + "-" + numeroDocumento;
                } else {
                    msisdn = "";
                }
            } else {
                return;
            }
        }
        jsonParams.put("nombre", nickName);
        // In a full session, the user's own document type and number replace the plan-derived
        // value.
        if (user.isSesionFull()) {
            msisdn = user.getTipoDocumento() + "-" + user.getNumDocumento();
            jsonParams.put("msisdn", msisdn);
        } else {
            // In a session that is not full, a "corporativo" client (any case) sends its line with
            // "C" appended, so "987654321" becomes "987654321C". Other client types keep the
            // plan-derived document string.
            if (user.getTipoCliente().equalsIgnoreCase("corporativo")) {
                msisdn = String.format("%sC", user.getMsisdn());
            }
            jsonParams.put("msisdn", msisdn);
        }
        jsonParams.put("canal", "sampleapp");

        String timestamp = AppUtils.getIsoTimestamp();
        String pid = session.getData().getTransactionId();
        RequestBody body = RequestBody.create(new JSONObject(jsonParams).toString(), MediaType.parse("application/json; charset=UTF-8"));
        // Sends {"nombre","msisdn","canal"} to the user-edit endpoint, passing pid, timestamp and
        // token in that order.
        api.editaUsuario(pid, timestamp, user.getTokenId(), body).enqueue(new Callback<DataUsuarioDto>() {
            @Override
            public void onFailure(Call<DataUsuarioDto> call, Throwable t) {
                RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_USUARIO);
                callback.onError(new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
            }

            @Override
            public void onResponse(Call<DataUsuarioDto> call, Response<DataUsuarioDto> response) {
                if (response.isSuccessful()) {
                    // The email sent to analytics is read from the session when the response
                    // arrives, not when the request was built.
                    RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportSuccess(response.body().getAuditResponse() != null ? response.body().getAuditResponse().getDescripcionRespuesta() : "", ApiEndpoints.Endpoint.ACTUALIZAR_ALIAS_USUARIO, RemoteDataSource.this.session.getData().getUsuario().getEmail(), "0",  "", "", "", "", "", false);
                    callback.onSuccess(DataUsuarioResponseDtoMapper.toBusinessObject(response.body()));
                } else {
                    callback.onError(new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                }
            }
        });
    }

    /**
     * Reports read and seen states from the notification inbox to the service. If either the user
     * or the list is null, the method does nothing and the listener is never called.
     */
    @Override
    public void updateNotifications(List notificaciones, ActualizaBandejaListener listener) {
        Usuario user = session.getData().getUsuario();
        if (null != user && null != notificaciones) {
        // This call does not use the session token or transaction id. The user id goes in the
        // token argument, a fresh ISO timestamp goes in the first argument, and
        // AppUtils.getFormattedDate supplies the timestamp argument.
        String tokenId = user.getUserId();
        String idTransution = AppUtils.getIsoTimestamp();
        String timestamp = AppUtils.getFormattedDate();
            Map<String, Object> jsonParams = new HashMap<>();
            // The identifier and its type both come from the user through AppUtils, and the
            // channel id comes from the CHANNEL2 string resource.
            jsonParams.put("identifier", AppUtils.getUserIdentifier(user));
            HashMap<String, Object> mapCanal = new HashMap<>();
            mapCanal.put("id", AppUtils.getResourceString(context, R.string.CHANNEL2));
            jsonParams.put("canal", mapCanal);
            jsonParams.put("type", AppUtils.getIdentifierType(user));

            // Solo se envían las notificaciones leídas o vistas
            List<Object> list = new ArrayList<>();
            // The raw List is cast element by element, so any element that is not a Notificacion
            // throws ClassCastException. Notifications in other states are left out, and if none
            // qualify, an empty messageStatus array is still sent.
            for (BandejaNotificacion.Notificacion notificacion : (List<BandejaNotificacion.Notificacion>) notificaciones) {
                HashMap<String, Object> messageStatus = new HashMap<>();
                if (notificacion.getNotificationState() == BandejaNotificacion.NotificationState.READ) {
                    messageStatus.put("uid", notificacion.getUid());
                    messageStatus.put("status", "LEIDO");
                    list.add(messageStatus);
                } else if (notificacion.getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                    messageStatus.put("uid", notificacion.getUid());
                    messageStatus.put("status", "VISTO");
                    list.add(messageStatus);
                }
            }

            jsonParams.put("messageStatus", list);
            RequestBody body = RequestBody.create(new JSONObject(jsonParams).toString(), MediaType.parse("application/json; charset=UTF-8"));
            api.nuevaActualizaEstadoBandejaNtf(idTransution, timestamp, tokenId, "android", body).enqueue(new Callback<NuevaActualizaBandejaDto>() {
                @Override
                public void onFailure(Call<NuevaActualizaBandejaDto> call, Throwable t) {
                    RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportErrorSimple(t, ApiEndpoints.Endpoint.ACTUALIZAR_BANDEJA);
                    listener.onError(new RouteException(t.getMessage(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                }

                @Override
                public void onResponse(Call<NuevaActualizaBandejaDto> call, Response<NuevaActualizaBandejaDto> response) {
                    if (response.isSuccessful()) {
                        // Success is reported with a fixed description and a final flag of "1",
                        // and the body is mapped for the listener.
                        RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportSuccess("Operaci\u00f3n exitosa", ApiEndpoints.Endpoint.ACTUALIZAR_BANDEJA, RemoteDataSource.this.session.getData().getUsuario().getEmail(), "0", "", "", "", "", "1", false);
                        listener.onSuccess(ActualizaBandejaNotificacionesResponseDtoMapper.toBusinessObject(response.body()));
                    } else {
                        // On an HTTP error the listener is told first, and a generic
                        // MessageException is then reported to analytics.
                        listener.onError(new RouteException(response.message(), call.request().url().toString(), AppUtils.ResultStatus.ERROR));
                        RemoteDataSource.analyticsOf(RemoteDataSource.this).getTracker().reportErrorSimple(new MessageException("Error"), ApiEndpoints.Endpoint.ACTUALIZAR_BANDEJA);
                    }
                }
            });
        }
    }


    /**
     * Connectivity is checked when this method is called, not when the stream is subscribed to.
     * Online, each reply is converted by the inherited mapTipoDocumento. Offline, the returned
     * Observable emits DataAccessException as soon as it is subscribed.
     */
    @Override
    public Observable fetchDocumentTypes() {
        Usuario user = session.getData().getUsuario();
        String pid = session.getData().getTransactionId();
        String timestamp = AppUtils.getIsoTimestamp();
        if (NetworkUtils.isConnected(context)) {
            return api.getTipoDocumento(timestamp, pid, user.getTokenId()).map(resp -> mapTipoDocumento(resp));
        }
        return Observable.create(emitter ->
                emitter.onError(new DataAccessException())
        );
    }

    @Override
    public Observable sendPayment(ResponseZenroRen responseApi, List tarjetaRequest, String tipoDocumento,
                                     String numeroDocumento, String msisdn, String preAuth, String deleteReason) {
        // All session values are read up front. A missing credentials object or user causes an
        // exception here, before the network check.
        String publicReq = session.getData().getCredentials().getPublicReq();
        String pid = session.getData().getTransactionId();
        RecibosHistoria recibos = session.getData().getRecibosHistoria();
        // cantidadVenta stays true unless both the selection and the stored pending cards are
        // present and their counts differ. For example, with three pending cards and two selected,
        // it becomes false.
        boolean cantidadVenta = true;
        if (null != tarjetaRequest && null != recibos) {
            if (null != recibos.getPendientesPago()) {
                if (null != recibos.getPendientesPago().getTarjetas()) {
                    if (tarjetaRequest.size() != recibos.getPendientesPago().getTarjetas().size()) {
                        cantidadVenta = false;
                    }
                }
            }
        }
        Usuario usuario = session.getData().getUsuario();
        PostPago postPago = session.getData().getPostPago();
        // Agrupa las tarjetas pendientes por cliente
        HashMap<String, List<RecibosHistoria.TarjetaPendiente>> map = new HashMap<>();
        // Groups the selected cards by customer id, keeping the order of cards within each group.
        // Group iteration order follows the HashMap.
        for (RecibosHistoria.TarjetaPendiente tarjeta : (List<RecibosHistoria.TarjetaPendiente>) tarjetaRequest) {
            List<RecibosHistoria.TarjetaPendiente> tarjetaBody = new ArrayList<>();
            if (map.containsKey(tarjeta.getCustomerId())) {
                map.get(tarjeta.getCustomerId()).add(tarjeta);
            } else {
                tarjetaBody.add(tarjeta);
                map.put(tarjeta.getCustomerId(), tarjetaBody);
            }
        }
        List<ListaDetalleDocumento> listaDetalleDocumentos = new ArrayList<>();
        double monto = 0;
        // For each customer, the amount strings are summed. The identifier and type code are then
        // chosen from that customer's cards.
        for (String key : map.keySet()) {
            String customerId = "";
            double sum = 0;
            for (RecibosHistoria.TarjetaPendiente tarjeta : map.get(key)) {
                sum += Double.parseDouble(tarjeta.getMonto());
                // A card with exactly one service, of type "POSTPAGO" and holding exactly one
                // product, supplies that product as the identifier, with a leading "51" removed,
                // so "51987654321" becomes "987654321". If several cards qualify, the last one
                // wins.
                if (tarjeta.getServicios().size() == 1 && tarjeta.getServicios().get(0).getProductos().size() == 1 && tarjeta.getServicios().get(0).getTipo().equals("POSTPAGO")) {
                    customerId = tarjeta.getServicios().get(0).getProductos().get(0);
                    if (customerId.startsWith("51")) {
                        customerId = customerId.substring(2, customerId.length());
                    }
                }
            }
            monto += sum;
            // When no card qualified, the identifier is the first card's customer id with type
            // "01"; otherwise type "02". The amount string is Double.toString of the sum, so 100
            // becomes "100.0".
            listaDetalleDocumentos.add(new ListaDetalleDocumento(customerId.isEmpty() ? map.get(key).get(0).getCustomerId() : customerId, customerId.isEmpty() ? "01" : "02", sum + "", ListaDocumentoPagosToDtoMapper.listaDocumentosList(map.get(key)), map.get(key).get(0).getCustomerId(), map.get(key).get(0).getTipo(), map.get(key).get(0).getTecnologia()));
        }
        // The total is rounded to two decimals. For 0.1 + 0.2 = 0.30000000000000004, rounding
        // 30.000000000000004 gives 30, and dividing by 100 gives 0.3. The US-locale format then
        // gives "0.30", which parses back to 0.3. A total of zero is left as it is.
        if (monto != 0) {
            monto = Math.round(monto * 100.0) / 100.0;
            monto = Double.parseDouble(String.format(Locale.US, "%.2f", monto).replaceAll(",", "."));
        }
        String msisdnPos = AppUtils.getPostpaidProduct(tarjetaRequest);
        String correo;
        String email;
        // In a full session both email and correo take the user's email. Otherwise correo comes
        // from the postpaid plan detail when present, or is "", and email always ends up "".
        if (usuario.isSesionFull()) {
            email = usuario.getEmail();
            correo = email;
        } else {
            if (null != postPago) {
                if (postPago.getDetallePlanPostpago() != null) {
                    email = postPago.getDetallePlanPostpago().getCorreoUsuario();
                    correo = email;
                } else {
                    correo = "";
                }
            } else {
                correo = "";
            }
            email = "";
        }
        String numero;
        String identificador;
        String monto2;
        // Builds a JSON-style array text by hand, one object per customer, holding the first
        // document number, the identifier and the amount. Values are inserted without escaping.
        String jsonSrt = "[";
        for (int i = 0; i < listaDetalleDocumentos.size(); i++) {
            numero = listaDetalleDocumentos.get(i).getListaDetalleDocumentos().get(0).getNumero();
            identificador = listaDetalleDocumentos.get(i).getIdentificador();
            monto2 = listaDetalleDocumentos.get(i).getMonto();
            jsonSrt += "{\"numero\":\"" + numero + "\", "
                    + "\"identificador\":\"" + identificador + "\", "
                    + "\"monto\":\"" + monto2 + "\"}" + (i == listaDetalleDocumentos.size() - 1 ? "" : ", ");
        }
        jsonSrt += "]";

        // The text is cut to its first 200 characters, so a long list can end partway through an
        // entry.
        jsonSrt = jsonSrt.length() > 200 ? jsonSrt.substring(0, 200) : jsonSrt;
        String timestamp = AppUtils.getIsoTimestamp();
        // The validation payload is serialized with Gson. Integer.parseInt throws
        // NumberFormatException when the motor order number or the state is not numeric.
        String jsonRequest = new Gson().toJson(new RequestValidaPago(responseApi.getCodigoComercio(), 5, responseApi.getLinea(), responseApi.getNroOrdenPortal(), Integer.parseInt(responseApi.getNroOrdenMotor()), "3", Integer.parseInt(responseApi.getEstado())));
        RsaEncryptor encryptor = new RsaEncryptor();
        RSAPublicKey publicKey = null;
        // Failures while parsing the key or encrypting are only logged. If key parsing fails,
        // encryption is still attempted with a null key, and if encryption fails, encryptedData
        // stays "".
        try {
            publicKey = encryptor.getPublicKey(publicReq);
        } catch (IOException | GeneralSecurityException e) {
            Log.e("Exception", "Error: ", e);
        }
        String encryptedData = "";
        try {
            encryptedData = encryptor.encrypt(jsonRequest, publicKey);
        } catch (IOException | GeneralSecurityException e) {
            Log.e("Exception", "Error: ", e);
        }
        boolean sesionFull = usuario.isSesionFull();
        String telefono;
        try {
            // telefono is the text before the first comma of deleteReason, so "987654321,otro"
            // gives "987654321". It is "" when deleteReason is empty or when the split throws.
            telefono = AppUtils.isNotEmpty(deleteReason) ? deleteReason.split(",")[0] : "";
        } catch (Exception e) {
            telefono = "";
        }

        // When AppUtils finds no postpaid product, the first selected card's customer id is used
        // instead, which requires the selection to be non-empty.
        PagoRecibos pago = new PagoRecibos("", "", "", "", "", "", "", "",
                null, responseApi.getCodigoComercio(), "5",
                AppUtils.isNullOrEmpty(msisdnPos) ? ((RecibosHistoria.TarjetaPendiente) tarjetaRequest.get(0)).getCustomerId() : msisdnPos, responseApi.getNroOrdenPortal(), responseApi.getNroOrdenMotor(), "3", Integer.parseInt(responseApi.getEstado()));

        RequestMicroservicioPagos request = new RequestMicroservicioPagos(pago, tipoDocumento, numeroDocumento, msisdn, encryptedData);
        // Everything above, including encryption, runs before this connectivity check. Offline,
        // the returned Observable emits DataAccessException when subscribed.
        if (!NetworkUtils.isConnected(context)) {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }
        // The fourth argument is "false" when the state equals "9" and "true" for any other state.
        Observable<ResponseMicroservicioPagosDto> supplier = api.microservicioPagos(
                pid, timestamp, "application/json", responseApi.getEstado().equals("9") ? "false" : "true", telefono, "Android", session.getData().getUsuario().getTokenId(),
                request
        );

        // Several of these values were reassigned above, so effectively final copies are needed
        // for the lambdas below to capture them.
        String finalJsonSrt = jsonSrt;
        boolean finalSesionFull = sesionFull;
        boolean finalCantidadVenta = cantidadVenta;
        double finalMonto = monto;
        String finalCorreo = correo;
        String finalEmail = email;
        // doOnError passes the failure and the payment context to the inherited error handler, and
        // the error still reaches the subscriber. map replaces each reply with the result of
        // onPagoGestorPago.
        return supplier
                .doOnError(throwable -> RemoteDataSource.onPagoGestorPagoError(RemoteDataSource.this, finalEmail, finalMonto, finalSesionFull, finalJsonSrt, responseApi, listaDetalleDocumentos, finalCorreo, finalCantidadVenta, throwable))
                .map(responseDto -> RemoteDataSource.onPagoGestorPago(RemoteDataSource.this, finalEmail, finalMonto, finalSesionFull, finalJsonSrt, responseApi, listaDetalleDocumentos, finalCorreo, finalCantidadVenta, responseDto));
    }
}
