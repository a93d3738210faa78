package com.quadevio.data.repository.datasource;

import io.reactivex.Observable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.quadevio.data.bean.HomeSucursalesDto;
import com.quadevio.data.bean.ListaCuponesDto;
import com.quadevio.data.bean.LoginDto;
import com.quadevio.data.bean.NuevaValidaBandejaDto;
import com.quadevio.data.bean.RecibosHistoriaDto;
import com.quadevio.data.bean.SMSEnviaDto;
import com.quadevio.data.bean.UsuarioTokenInfoResponseDto;
import com.quadevio.data.bean.cambioplan.BannerContadorDto;
import com.quadevio.data.bean.mapper.BannerContadorResponseDtoMapper;
import com.quadevio.data.bean.mapper.HistoriaReciboResponseToDtoMapper;
import com.quadevio.data.bean.mapper.ListaCuponesResponseToDtoMapper;
import com.quadevio.data.bean.mapper.LoginResponseDtoMapper;
import com.quadevio.data.bean.mapper.UsuarioTokenInfoResponseDtoMapper;
import com.quadevio.data.bean.mapper.ValidaBandejaNotificacionesResponseDtoMapper;
import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.exception.MessageException;
import com.quadevio.data.exception.RouteException;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import channel.Channel2;
import contract.DataSourceContract;
import app.endpoints.ApiEndpoints;
import providers.AnalyticsTracker;
import providers.ConfigProvider;
import providers.SessionManager;

/**
 * Each method builds a JSON body from the session user, calls apiService, reports the outcome to
 * the tracker, and answers through a callback or an Observable.
 */
public class MiClaroDataSource implements DataSourceContract {
    private MiClaroApiService apiService;
    private Context context;
    private ConfigProvider appConfig;
    private SessionManager session;
    private AnalyticsTracker analytics;

   @Override
    public void updateBannerCounter(Sucursal sucursal, String email, String identifier, String appId, String eventType, BannerCallback callback) {
        Usuario usuario = session.get().getUsuario();

        // msisdn starts as the email argument. It is replaced by the session msisdn only when the
        // email is null or empty and the session is not full, so a full session sends the email
        // value as it is.
        Map requestMap = new HashMap();
        requestMap.put("codigoPromocion", identifier);
        requestMap.put("msisdn", email);
        if (AppUtils.isNullOrEmpty(email) && !usuario.isSesionFull()) {
            requestMap.put("msisdn", usuario.getMsisdn());
        }
        // A full session sends its own document, and any other session sends the postpaid document
        // fields.
        if (usuario.isSesionFull()) {
            requestMap.put("tipoDocumento", usuario.getTipoDocumento());
            requestMap.put("numeroDocumento", usuario.getNumDocumento());
        } else {
            requestMap.put("tipoDocumento", usuario.getPostpagoTipoDocumento());
            requestMap.put("numeroDocumento", usuario.getPostpagoNumeroDocumento());
        }
        // isFull and the derived plan fields are captured now so that the asynchronous callbacks
        // track the values used for this request.
        boolean isFull = usuario.isSesionFull();
        String custType = AppUtils.getProductId(isFull, eventType, sucursal);
        Map planInfo = AppUtils.buildPlanParams(eventType, null);
        String lineType = (String) planInfo.get("tipoLinea");
        String productType = (String) planInfo.get("tipoProducto");
        String timestamp = AppUtils.getIsoTimestamp();
        String apiKey = session.get().getApiKey();
        String messageId = usuario.getTokenId();
        String json = new JSONObject(requestMap).toString();
        RequestBody body = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
        Call<BannerContadorDto> call = apiService.updateBannerContador(apiKey, timestamp, messageId, appId, body);
        call.enqueue(new Callback<BannerContadorDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Only an audit code of "0", compared ignoring case, counts as success for
                    // tracking.
                    if (((BannerContadorDto) response.body()).getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("0")) {
                        getTracker(MiClaroDataSource.this).get().trackSuccessDetail(((BannerContadorDto) response.body()).getAuditResponse().getDescripcionRespuesta(),
                                AppUtils.ResultStatus.SUCCESS, ApiEndpoints.Endpoint.UPDATE_CONTADOR_BANNER, getStore(MiClaroDataSource.this).get().getUsuario().getEmail(), "0", "", custType, lineType, productType, "1", identifier, "", "", "", isFull, "", "", "");
                    } else {
                        getTracker(MiClaroDataSource.this).get().trackErrorDetail(new MessageException(((BannerContadorDto) response.body()).getAuditResponse().getDescripcionRespuesta()), ApiEndpoints.Endpoint.UPDATE_CONTADOR_BANNER, getStore(MiClaroDataSource.this).get().getUsuario().getEmail(), custType, lineType, productType, "1", "", identifier, "", "", "", isFull, "", "", "");
                    }
                    // onSuccess is called for every 2xx response whatever the audit code is. The
                    // audit code only decides which tracking event is sent.
                    callback.onSuccess(BannerContadorResponseDtoMapper.toBusinessObject((BannerContadorDto) response.body()));
                } else {
                    // A non-2xx response goes straight to onError as a RouteException with ERROR
                    // status, and no tracking event is sent.
                    RouteException ex = new RouteException(response.message(), call.X().k().toString(), AppUtils.ResultStatus.ERROR);
                    callback.onError(ex);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A transport failure is tracked first and then reported to the callback.
                getTracker(MiClaroDataSource.this).get().trackFailure(t, ApiEndpoints.Endpoint.UPDATE_CONTADOR_BANNER);
                RouteException ex = new RouteException(t.getMessage(), call.X().k().toString(), AppUtils.ResultStatus.ERROR);
                callback.onError(ex);
            }
        });
    }

    @Override
    public void login(String username, String password, String userType, LoginCallback callback) {
        Usuario usuario = session.get().getUsuario();
        String timestamp = AppUtils.getIsoTimestamp();
        HashMap data = new HashMap();
        data.put("tipoUsuario", userType);
        data.put("usuario", username);
        data.put("clave", password);
        String json = (new JSONObject(data)).toString();
        RequestBody body = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
        Call<LoginDto> call = apiService.getLogin(session.get().getApiKey(), usuario.getTokenId(), timestamp, "", body);
        call.enqueue(new Callback<LoginDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null && ((LoginDto) response.body()).getAuditResponse() != null) {
                    // codigoRespuesta must be numeric, because Integer.parseInt throws on any
                    // other text inside this callback.
                    int code = Integer.parseInt(((LoginDto) response.body()).getAuditResponse().getCodigoRespuesta());
                    if (AppUtils.isSuccessCode(code)) {
                        // The tracked identifier joins document type and number with a dash; for
                        // example "DNI" and "12345678" give "DNI-12345678".
                        getTracker(MiClaroDataSource.this).get().trackSuccess(((LoginDto) response.body()).getAuditResponse().getDescripcionRespuesta(), ApiEndpoints.Endpoint.LOGIN, ((LoginDto) response.body()).getDatoUsuario().getEmail(), "0", ((LoginDto) response.body()).getDatoUsuario().getTipoDocumento() + "-" + ((LoginDto) response.body()).getDatoUsuario().getNumDocumento(), "", "", "", "", true);
                        callback.onSuccess(LoginResponseDtoMapper.toBusinessObject((LoginDto) response.body()));
                    } else {
                        // A rejected login is tracked as a failure but still handed to the caller as a result
                        Throwable throwable = new Throwable(((LoginDto) response.body()).getAuditResponse().getDescripcionRespuesta());
                        getTracker(MiClaroDataSource.this).get().trackFailure(throwable, ApiEndpoints.Endpoint.LOGIN);
                        callback.onSuccess(LoginResponseDtoMapper.toBusinessObject((LoginDto) response.body()));
                    }
                } else {
                    // A missing body or audit is tracked as a failure and ends in onError.
                    Throwable throwable = new Throwable(response.message());
                    getTracker(MiClaroDataSource.this).get().trackFailure(throwable, ApiEndpoints.Endpoint.LOGIN);
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                getTracker(MiClaroDataSource.this).get().trackFailure(t, ApiEndpoints.Endpoint.LOGIN);
                callback.onError(AppUtils.buildThrowableError(call, t));
            }
        });
    }

    @Override
    public void logout(String categoryId, String actionId, String label, String customDimension, String screenView) {
        // Logout only records an analytics event. No request is sent. categoryId goes in the
        // position where other calls pass the user's email.
        analytics.get().trackSuccess(actionId, ApiEndpoints.Endpoint.CERRAR_SESION, categoryId, "0", customDimension, "", "", "", "", true);
    }

    @Override
    public Observable getNotificationCounter() {
        Usuario user = session.get().getUsuario();
        // A null session user fails fast with DataAccessException and sends no request.
        if (user == null) {
            return Observable.create((observer) -> {
                observer.onError(new DataAccessException());
            });
        } else {
            Map mapRequest = new HashMap();
            mapRequest.put("identifier", AppUtils.getUserIdentifier(user));
            Map channelMap = new HashMap();
            channelMap.put("id", AppUtils.getResourceString(context, Channel2.CHANNEL));
            mapRequest.put("canal", channelMap);
            mapRequest.put("type", AppUtils.getIdentifierType(user));
            // These notification endpoints send getUserId, while the other endpoints send
            // getTokenId.
            String tokenId = user.getUserId();
            String timestamp = AppUtils.getIsoTimestamp();
            // The version argument here is a formatted date, not the app version.
            String version = AppUtils.getFormattedDate();
            String jsonRequest = new JSONObject(mapRequest).toString();
            RequestBody body = RequestBody.create(jsonRequest, MediaType.e("application/json; charset=UTF-8"));
            // Connectivity is checked only once, when the stream is built. Offline callers get
            // DataAccessException and no request is sent.
            if (NetworkUtils.isConnected(context))
                return apiService.nuevaValidaBandejaNotificacionesContador(timestamp, version, tokenId, "android", body)
                        .doOnError(err -> onNotificationCounterError(this, (Throwable) err))
                        .map((response) -> onNotificationCounterSuccess(this, user, (NuevaValidaBandejaDto) response));
            else
                return Observable.create((observer) -> {
                    observer.onError(new DataAccessException());
                });
        }
    }

    @Override
    public Observable getSucursales(String number, String type) {
        String apiKey = this.session.get().getApiKey();
        // The session user must be non-null here, because its segment and token are read without a
        // check.
        Usuario user = this.session.get().getUsuario();
        String now = AppUtils.getIsoTimestamp();
        HashMap map = new HashMap();
        map.put("nroDocumento", number);
        map.put("tipoDocumento", type);
        map.put("version", AppUtils.getAppVersionName(context));
        map.put("segmentoCliente", user.getSegmentoCliente());
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
        if (NetworkUtils.isConnected(context))
            return this.apiService.getSucursales(apiKey, user.getTokenId(), now, body)
                    .doOnError(err -> onSucursalesError(this, (Throwable) err))
                    .map((response) -> onSucursalesSuccess(this, user, (HomeSucursalesDto) response));
        else
            return Observable.create((observer) -> {
                observer.onError(new DataAccessException());
            });
    }

    @Override
    public void getCoupons(CouponsCallback callback) {
        Usuario user = this.session.get().getUsuario();
        String now = AppUtils.getIsoTimestamp();
        String segment;
        // The segment comes from the session for full sessions, and otherwise from the prepaid or
        // postpaid claroclub data, with "" when that data is absent. The "PREPAGO" match is
        // case-sensitive, and tipoCliente must be non-null for sessions that are not full.
        if (user.isSesionFull())
            segment = this.session.get().getSegmento();
        else if (user.getTipoCliente().equals("PREPAGO"))
            segment = this.session.get().getPrepago() != null && this.session.get().getPrepago().getClaroclub() != null ? this.session.get().getPrepago().getClaroclub().getSegmento() : "";
        else
            segment = this.session.get().getPostpago() != null && this.session.get().getPostpago().getClaroclub() != null ? this.session.get().getPostpago().getClaroclub().getSegmento() : "";
        HashMap map = new HashMap();
        // customerClass stays "", so a full session always sends an empty tipoCliente and an empty
        // telefono.
        String customerClass = "";
        map.put("telefono", (user.isSesionFull()) ? "" : user.getTelefono());
        map.put("tipoDocumento", user.getTipoDocumento());
        map.put("numeroDocumento", user.getNumDocumento());
        map.put("segmento", segment);
        map.put("tipoCliente", (user.isSesionFull()) ? customerClass : user.getTipoCliente());
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
        Call<ListaCuponesDto> call = apiService.getListaCupones(session.get().getApiKey(), user.getTokenId(), now, body);
        call.enqueue(new Callback<ListaCuponesDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null && ((ListaCuponesDto) response.body()).getAuditResponse() != null) {
                    String descripcion = ((ListaCuponesDto) response.body()).getAuditResponse().getDescripcionRespuesta();
                    int code = Integer.parseInt(((ListaCuponesDto) response.body()).getAuditResponse().getCodigoRespuesta());
                    // The success event is tracked for every parsed body before the code is
                    // checked, so coupon responses with failing codes are also recorded as
                    // successes.
                    getTracker(MiClaroDataSource.this).get().trackSuccess(((ListaCuponesDto) response.body()).getAuditResponse().getDescripcionRespuesta(), ApiEndpoints.Endpoint.CUPONES_CLUB, getStore(MiClaroDataSource.this).get().getUsuario().getEmail(), "0", "", "", "", "", "", false);
                    if (AppUtils.isSuccessCode(code)) {
                        callback.onSuccess(ListaCuponesResponseToDtoMapper.toBusinessObject((ListaCuponesDto) response.body()));
                    } else {
                        callback.onError(AppUtils.buildResponseError(call, descripcion));
                    }
                } else {
                    // A missing body or audit goes to onError without any tracking event.
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                getTracker(MiClaroDataSource.this).get().trackFailure(t, ApiEndpoints.Endpoint.CUPONES_CLUB);
                callback.onError(AppUtils.buildThrowableError(call, t));
            }
        });
    }

    @Override
    public void fetchNotificationTray(NotificationCallback callback) {
        // When the session has no user, the identifier is empty, or the device is offline, this
        // method returns without calling the callback, so callers get no success and no error.
        Usuario user = this.session.get().getUsuario();
        if ((user != null)) {
            String identifier = AppUtils.getUserIdentifier(user);
            String type = AppUtils.getIdentifierType(user);
            if (!AppUtils.isNullOrEmpty(identifier)) {
                Map mapRequest = new HashMap();
                mapRequest.put("identifier", identifier);
                Map channelMap = new HashMap();
                channelMap.put("id", AppUtils.getResourceString(context, Channel2.CHANNEL));
                mapRequest.put("canal", channelMap);
                mapRequest.put("type", type);
                String tokenId = user.getUserId();
                String now = AppUtils.getIsoTimestamp();
                String version = AppUtils.getFormattedDate();
                String json = new JSONObject(mapRequest).toString();
                RequestBody body = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
                if (NetworkUtils.isConnected(context)) {
                    Call<NuevaValidaBandejaDto> call = this.apiService.nuevaValidaBandejaNotificaciones(now, version, tokenId, "android", body);
                    call.enqueue(new Callback<NuevaValidaBandejaDto>() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response.isSuccessful()) {
                                // Any 2xx response counts as success, and it is tracked with a
                                // fixed description.
                                getTracker(MiClaroDataSource.this).get().trackSuccess("Operación exitosa", ApiEndpoints.Endpoint.OBTENER_CONTADOR, getStore(MiClaroDataSource.this).get().getUsuario().getEmail(), "0", "", "", "", "", "1", false);
                                callback.onSuccess(ValidaBandejaNotificacionesResponseDtoMapper.toBusinessObject((NuevaValidaBandejaDto) response.body()));
                            } else {
                                // In this branch the callback runs before the failure is tracked;
                                // in onFailure the order is reversed.
                                RouteException ex = new RouteException(response.message(), call.X().k().toString(), AppUtils.ResultStatus.ERROR);
                                callback.onError(ex);
                                getTracker(MiClaroDataSource.this).get().trackFailure(new MessageException("Error"), ApiEndpoints.Endpoint.OBTENER_CONTADOR);
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            getTracker(MiClaroDataSource.this).get().trackFailure(t, ApiEndpoints.Endpoint.OBTENER_CONTADOR);
                            RouteException ex = new RouteException(t.getMessage(), call.X().k().toString(), AppUtils.ResultStatus.ERROR);
                            callback.onError(ex);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void getReceiptHistory(ReceiptsCallback callback) {
        Usuario user = this.session.get().getUsuario();
        String now = AppUtils.getIsoTimestamp();
        HashMap map = new HashMap();
        // A full session queries by document and sends an empty msisdn. Any other session queries
        // by phone and sends empty document fields.
        if (user.isSesionFull()) {
            map.put("tipoDocumento", user.getTipoDocumento());
            map.put("numeroDocumento", user.getNumDocumento());
            map.put("msisdn", "");
            map.put("clasificacionTipoServicio", this.session.get().getClasificacionTipoServicio());
            map.put("segmentoCliente", user.getSegmentoCliente());
        } else {
            map.put("tipoDocumento", "");
            map.put("numeroDocumento", "");
            map.put("msisdn", user.getTelefono());
        }
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
        // This endpoint takes tokenId before apiKey, which is the reverse of the other calls. The
        // literal 1 and "6.4.3" are sent as given; getUserTokenInfo sends the same "6.4.3" as its
        // version.
        Call<RecibosHistoriaDto> call = this.apiService.obtenerHistoriaRecibos(user.getTokenId(), this.session.get().getApiKey(), now, 1, "6.4.3", body);
        call.enqueue(new Callback<RecibosHistoriaDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null && ((RecibosHistoriaDto) response.body()).getAuditResponse() != null) {
                    // handleError runs on every parsed body, including successful ones, before the
                    // response code is looked at.
                    handleError(MiClaroDataSource.this, ((RecibosHistoriaDto) response.body()).getAuditResponse().getError());
                    String descripcion = ((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta();
                    int code = Integer.parseInt(((RecibosHistoriaDto) response.body()).getAuditResponse().getCodigoRespuesta());
                    if (AppUtils.isSuccessCode(code)) {
                        getTracker(MiClaroDataSource.this).get().trackSuccess(((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta(), ApiEndpoints.Endpoint.CONSULTAR_RECIBOS, getStore(MiClaroDataSource.this).get().getUsuario().getEmail(), "0", "", "", "2", "", "1", false);
                        callback.onSuccess(HistoriaReciboResponseToDtoMapper.toBusinessObject((RecibosHistoriaDto) response.body()));
                    } else {
                        // When the description is non-empty, the logged message is taken from
                        // getMensajeError; otherwise the generic text is used. This message only
                        // goes to the log. The callback receives descripcion.
                        String descripcionRespuesta = (!TextUtils.isEmpty(((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta())) ? ((RecibosHistoriaDto) response.body()).getAuditResponse().getMensajeError() : "Ocurrio un error";
                        Throwable throwable = new Throwable(descripcionRespuesta);
                        Log.e("Exception", "Error: " + throwable);
                        getTracker(MiClaroDataSource.this).get().trackErrorDetail(new MessageException(((RecibosHistoriaDto) response.body()).getAuditResponse().getDescripcionRespuesta()), ApiEndpoints.Endpoint.CONSULTAR_RECIBOS, getStore(MiClaroDataSource.this).get().getUsuario().getEmail(), "", "", "", "", "", "", "", "", "", user.isSesionFull(), "", "", "");
                        callback.onError(AppUtils.buildResponseError(call, descripcion));
                    }
                } else {
                    // A reason phrase of "ok" is swapped for the generic text in the log and the
                    // tracker, but the callback still gets the raw response.message().
                    String message = !response.message().equalsIgnoreCase("ok") ? response.message() : "Ocurrio un error";
                    Throwable throwable = new Throwable(message);
                    Log.e("Exception", "Error: " + throwable);
                    getTracker(MiClaroDataSource.this).get().trackFailure(throwable, ApiEndpoints.Endpoint.CONSULTAR_RECIBOS);
                    callback.onError(AppUtils.buildThrowableError(call, new Throwable(response.message())));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Here the callback runs before tracking, which is the reverse of the other
                // failure handlers.
                callback.onError(AppUtils.buildThrowableError(call, t));
                getTracker(MiClaroDataSource.this).get().trackFailure(t, ApiEndpoints.Endpoint.CONSULTAR_RECIBOS);
            }
        });
    }

    /**
     * This builds a two-entry map; for example ("email", "x") gives {campo=email, valor=x}.
     */
    public Map buildFieldMap(String field, String value) {
        Map fieldMap = new HashMap();
        fieldMap.put("campo", field);
        fieldMap.put("valor", value);
        return fieldMap;
    }

    @Override
    public void getUserTokenInfo(String entityType, String identifier, String creds, String nroServicio, String userType, TokenInfoCallback callback) {
        Credentials credentials = this.session.get().getCredentials();
        // Without stored credentials this returns before any request is made, and the callback is
        // never called.
        if (credentials == null) {
            return;
        }
        Map map = new HashMap();
        String username = credentials.getUserApiName();
        String password = credentials.getUserApiPassword();
        map.put("username", username);
        map.put("password", password);
        map.put("plataforma", creds);
        map.put("version", "6.4.3");
        // A full session always sends "login" as tipoCliente and ignores userType.
        String type = (this.session.get().getUsuario() != null && this.session.get().getUsuario().isSesionFull()) ? "login" : userType;
        map.put("tipoCliente", type);
        String json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
        // This request carries only the JSON body, with no api key, token or timestamp arguments.
        Call<UsuarioTokenInfoResponseDto> call = this.apiService.getUsuarioTokenInfoResponse(body);
        call.enqueue(new Callback<UsuarioTokenInfoResponseDto>() {
            @Override
            public void onResponse(Call call, Response response) {
                // A missing stored user is replaced by a new Usuario, so a valid fecha can create
                // and save a user record.
                Usuario user = getStore(MiClaroDataSource.this).get().getUsuario();
                if (user == null) user = new Usuario();
                if (response != null && response.body() != null && ((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse() != null) {
                    // Whenever the audit carries a fecha, the user is saved before the code is
                    // checked, even if the call then reports an error. The install date is written
                    // only while it is still empty; the service date is overwritten every time.
                    if (AppUtils.hasFecha(((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getFecha())) {
                        if (AppUtils.isNullOrEmpty(user.getInstallDate()))
                            user.setInstallDate(((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getFecha());
                        user.setServiceDate(((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getFecha());
                        getStore(MiClaroDataSource.this).get().saveUsuario(user);
                    }
                    String mensajeRespuesta = ((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getMesajeRespuesta();
                    String codigo = ((UsuarioTokenInfoResponseDto) response.body()).getAuditResponse().getCodigoRespuesta();
                    // The code is checked as text here, unlike the numeric parse used by the other
                    // calls. On failure the error carries getMesajeRespuesta, not the description.
                    if (AppUtils.isSuccessCodeText(codigo)) {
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

    @Override
    public Observable sendVerificationSms(String documentType, String documentNumber, String deliveryChannel, boolean implicitSignUp) {
        final String apiKey = session.get().getApiKey();
        String now = AppUtils.getIsoTimestamp();
        // When offline, nothing is built and the static AppUtils fields keep their previous
        // values.
        if (NetworkUtils.isConnected(context)) {
            HashMap map = new HashMap();
            map.put("tipoDocumento", documentType);
            map.put("numeroDocumento", documentNumber);
            final String prefix = deliveryChannel.contains("@") ? "Correo-" : "SMS-";
            final String channel = prefix + deliveryChannel;
            // These static AppUtils fields are set before the request is sent, so they keep their
            // new values even if the call fails. phone holds a flow label, not a number.
            AppUtils.userEmail = channel;
            final String phone;
            // false means registration, which uses the "destinatario" key and the sendSMS
            // endpoint. true means recovery, which uses "mailCelEnvio" and sendSMSRecupera.
            if (!implicitSignUp) {
                map.put("destinatario", deliveryChannel);
                phone = "Registro de usuario";
            } else {
                map.put("mailCelEnvio", deliveryChannel);
                phone = "Recuperación de contraseña";
            }
            AppUtils.phone = phone;
            String json = new JSONObject(map).toString();
            RequestBody requestBody = RequestBody.create(json, MediaType.e("application/json; charset=UTF-8"));
            if (!implicitSignUp) {
                // The SMS flow state is stored before the request is made, so it is set whatever
                // the outcome.
                session.get().setSmsFlow("started");
                // The API key header is sent with the "MSUV2-" prefix on both SMS endpoints.
                return apiService.sendSMS(now, "MSUV2-" + apiKey, requestBody)
                        .doOnError(err -> onSmsError(this, (Throwable) err))
                        .map(response -> onSmsSuccess(this, documentType, documentNumber, phone, channel, (SMSEnviaDto) response));
            } else {
                session.get().setSmsFlow("on-demand");
                return apiService.sendSMSRecupera(now, "MSUV2-" + apiKey, requestBody)
                        .doOnError(err -> onSmsRecuperaError(this, (Throwable) err))
                        .map(response -> onSmsRecuperaSuccess(this, documentType, documentNumber, phone, channel, (SMSEnviaDto) response));
            }
        } else {
            return Observable.create((observer) -> {
                observer.onError(new DataAccessException());
            });
        }
    }
}
