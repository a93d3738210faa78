package com.quadevio.data.repository.datasource;

import io.reactivex.Observable;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import channel.Channel2;
import com.quadevio.data.bean.CambiarClaveDto;
import com.quadevio.data.bean.HistorialComprasDto;
import com.quadevio.data.bean.NuevaNotificacionDto;
import com.quadevio.data.bean.ResponseAuditDto;
import com.quadevio.data.bean.SMSValidaDto;
import com.quadevio.data.bean.ValidaFullClaroDto;
import com.quadevio.data.bean.ValidateFingerprintDto;
import com.quadevio.data.bean.jwtoken.JsonWebTokenDto;
import com.quadevio.data.bean.mapper.ObtenerBandejaNotificacionesDtoMapper;
import com.quadevio.data.bean.responseConsumoGigas.ResponseConsumoGigasDto;
import com.quadevio.data.bean.userdata.UserdataDto;
import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.exception.RouteException;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import app.endpoints.ApiEndpoints;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import provider.AnalyticsProvider;
import provider.ConfigProvider;
import provider.SessionProvider;
import repository.MiClaroRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each operation builds a JSON body, checks connectivity, and returns an Observable that maps
 * the service DTO or runs the matching error handler. Offline calls emit DataAccessException.
 */
public class MiClaroDataSource implements MiClaroRepository {

    private AnalyticsProvider analytics;
    private SessionProvider session;
    private ConfigProvider appConfig;
    private MiClaroApiService apiService;
    private Context context;

    @Override
    public void loadNotificationInbox(final MiClaroRepository.BandejaNotificacionListener listener) {
        // With no logged-in user, nothing is sent and the listener is never called.
        final Usuario usuario = session.get().getUsuario();
        if (usuario == null) return;
        Map<String, Object> cuerpo = new HashMap<>();
        Map<String, Object> canal = new HashMap<>();
        cuerpo.put("identifier", AppUtils.getUserIdentifier(usuario));
        canal.put("id", AppUtils.getResourceString(context, Channel2.canalId));
        cuerpo.put("canal", canal);
        cuerpo.put("type", AppUtils.getIdentifierType(usuario));
        String pid = usuario.getUserId();
        String timeStamp = AppUtils.getIsoTimestamp();
        String footprint = AppUtils.getFormattedDate();
        RequestBody body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.e("application/json; charset=UTF-8"));
        apiService.obtenerNuevaBandejaNotificacion(timeStamp, footprint, pid, "android", body).enqueue(new Callback<NuevaNotificacionDto>() {
                                                                                             @Override
                                                                                             public void onResponse(Call<NuevaNotificacionDto> call, Response<NuevaNotificacionDto> response) {
                                                                                                 // The success log reads the user's email again from
                                                                                                 // the session at response time, not the usuario
                                                                                                 // captured above.
                                                                                                 MiClaroDataSource.getTracker(MiClaroDataSource.this).get().logSuccess("Operación exitosa", ApiEndpoints.Endpoint.OBTENER_BANDEJA, MiClaroDataSource.getStore(MiClaroDataSource.this).get().getUsuario().getEmail(), "0", "", "", "", "", "1", false);
                                                                                                 listener.onSuccess(ObtenerBandejaNotificacionesDtoMapper.toBusinessObject(response.a()));
                                                                                             }

                                                                                             @Override
                                                                                             public void onFailure(Call<NuevaNotificacionDto> call, Throwable t) {
                                                                                                 MiClaroDataSource.getTracker(MiClaroDataSource.this).get().logError(t, ApiEndpoints.Endpoint.OBTENER_BANDEJA);
                                                                                                 // Transport failures reach the listener as a
                                                                                                 // RouteException with status ERROR.
                                                                                                 listener.onError(new RouteException(t.getMessage(), call.X().k().toString(), AppUtils.ResultStatus.ERROR));
                                                                                             }
                                                                                         }
        );
    }

    @Override
    public Observable validateSmsCode(final String tipoDocumento, final String numeroDocumento, final String estePassword, final String operacion) {

        final Map<String, Object> cuerpo = new HashMap<>();
        final String clave = session.get().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();

        // Offline, no request is made; the returned supplier only emits DataAccessException.
        if (NetworkUtils.isConnected(context)) {
            cuerpo.put("tipoDocumento", tipoDocumento);
            cuerpo.put("numeroDocumento", numeroDocumento);
            cuerpo.put("codigoSecreto", estePassword);
            cuerpo.put("operacion", operacion);
            RequestBody video = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.e("application/json; charset=UTF-8"));
            return apiService.validaSMS(fecha, clave, video).doOnError(v -> onValidaSmsError(this, (Throwable) v)).map(v1 -> mapValidaSms(this, tipoDocumento, numeroDocumento, (SMSValidaDto) v1));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    @Override
    public Observable downloadReceipt(final String codigoPdf, final String fechaEmision, final String numeroFac, String linkDescarga, final String tipo_deudaPos, String eTICKETREFERENCIA) {

        final String clave = session.get().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final String tipoDoc;
        final String numDoc;

        // Postpaid document fields take precedence. TextUtils.isEmpty treats null and "" alike, so
        // either one falls back to the user's general document type or number.
        if (TextUtils.isEmpty(session.get().getUsuario().getPostpagoTipoDocumento())) {
            tipoDoc = session.get().getUsuario().getTipoDocumento();
        } else {
            tipoDoc = session.get().getUsuario().getPostpagoTipoDocumento();
        }

        if (TextUtils.isEmpty(session.get().getUsuario().getPostpagoNumeroDocumento())) {
            numDoc = session.get().getUsuario().getNumDocumento();
        } else {
            numDoc = session.get().getUsuario().getPostpagoNumeroDocumento();
        }

        if (NetworkUtils.isConnected(context)) {
            final Map<String, Object> cuerpo = new HashMap<>();
            cuerpo.put("tipoDocumento", tipoDoc);
            cuerpo.put("numeroDocumento", numDoc);
            cuerpo.put("idRecibo", codigoPdf);
            cuerpo.put("fecha", fechaEmision);
            cuerpo.put("numeroRecibo", numeroFac);
            cuerpo.put("tipoReciboDocumentoPago", linkDescarga);

            // idRecibo holds the whole serialized JSON body, not a receipt id; it is the payload
            // sent below.
            final String idRecibo = new JSONObject(cuerpo).toString();
            final String idCoid = AppUtils.defaultIfEmpty(eTICKETREFERENCIA, codigoPdf);
            final String referencia = AppUtils.getSessionType();
            final String tipoProducto = AppUtils.getLineTypeCode(tipo_deudaPos);
            final String tipoDocumento = AppUtils.getDocTypeCode(tipoDoc);

            RequestBody requestBody = RequestBody.create(idRecibo, MediaType.e("application/json; charset=UTF-8"));
            return apiService.descargarRecibo(fecha, clave, "miclaroapp", requestBody).doOnError(v -> onDescargarReciboError(this, (Throwable) v)).map(v -> mapDescargarRecibo(this, idCoid, tipoProducto, tipo_deudaPos, tipoDocumento, referencia, (Response) v));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    @Override
    public Observable validateFingerprint(final String resultado_vs, final String tokenMcl, final String codigo_matriz, final String strLongMatriz, final String[] strLongBase64Matriz, final String tipo_resultado, final String tipodocumento) {
        final String token = session.get().getTransactionId();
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
        // repeated when pCodOperacion is set below; keep the two in step. tipo_resultado must be
        // non-null.
        if (tipo_resultado.contains("Registro")) {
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
        if (tipo_resultado.contains("Registro")) {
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
        DatosAuditReniecRequestmap.put("numeroIdentificadorCliente", tokenMcl);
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
        DatosBiometriaRequestmap.put("tipoDocumento", "01");
        DatosBiometriaRequestmap.put("numeroDocumento", tokenMcl);
        DatosBiometriaRequestmap.put("tipoVerificacion", "2");
        List<Object> Huellasbiometrica = new ArrayList<>();
        Map<String, Object> huellasbiometrica = new HashMap<>();
        huellasbiometrica.put("idHuella", strLongMatriz);
        huellasbiometrica.put("calidadImagen", "2");
        // One entry is sent as a template (huellaImagen "0", format "100100"). Any other length is
        // sent as image mode with huellaTemplate "0". An empty array also takes the image branch
        // but adds no image fields below.
        if (strLongBase64Matriz.length == 1) {
            huellasbiometrica.put("huellaImagen", "0");
            huellasbiometrica.put("huellaTemplate", strLongBase64Matriz[0]);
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
        // This must use the same length test as the huellasBiometrica block above, so the optional
        // flag matches the template or image mode chosen there.
        if (strLongBase64Matriz.length == 1) {
            listaRequestOpcionalmap.put("campo", "flagBiometriaCliente");
            listaRequestOpcionalmap.put("valor", "2");
        } else {
            listaRequestOpcionalmap.put("campo", "flagIOS");
            listaRequestOpcionalmap.put("valor", "1");
        }
        listaRequestOpcional.add(listaRequestOpcionalmap);
        // The fingerprint array must hold at most six entries: index i picks the field name from
        // this table, so a seventh entry has no name and goes out of bounds.
        String[] array1Biometria = {"huellaImagenUno", "huellaImagenDos", "huellaImagenTres", "huellaImagenCuatro", "huellaImagenCinco", "huellaImagenSeis"};
        // Only multi-entry arrays add image fields. For example, three entries give four
        // listaRequestOpcional items: flagIOS, then huellaImagenUno, huellaImagenDos and
        // huellaImagenTres.
        if (strLongBase64Matriz.length > 1) {
            for (int i = 0; i < strLongBase64Matriz.length; i++) {
                Map<String, Object> listaRequestOpcionalmaps = new HashMap<>();
                listaRequestOpcionalmaps.put("campo", array1Biometria[i]);
                listaRequestOpcionalmaps.put("valor", strLongBase64Matriz[i]);
                listaRequestOpcional.add(listaRequestOpcionalmaps);
            }
        }
        validarIdentidadRequestmap.put("datosValidarIdentidadRequest", DatosValidarIdentidadRequestmap);
        validarIdentidadRequestmap.put("listaRequestOpcional", listaRequestOpcional);
        envio.put("validarIdentidadRequest", validarIdentidadRequestmap);

        envio.put("headerOSB", headerosbmap);

        // Final shape: MessageRequest{Header{HeaderRequest}, Body{validarIdentidadRequest,
        // headerOSB}}.
        parametros.put("Header", header);
        parametros.put("Body", envio);
        Map<String, Object> parametros2 = new HashMap<>();
        parametros2.put("MessageRequest", parametros);
        RequestBody body = RequestBody.create(new JSONObject(parametros2).toString(), MediaType.e("application/json; charset=UTF-8"));
        if (NetworkUtils.isConnected(context)) {
            String access = "application/json";
            String MessageServiceID = "gfdgfd";
            String user = "usrAppMiClaro";
            String system = "BIOMOVIL";
            String iPUser = "172.0.0.1";
            return apiService.validateFingerprint(token, access, MessageServiceID, user, fecha, codigo_matriz, system, iPUser, body).doOnError(v -> onValidateFingerprintError(this, resultado_vs, tokenMcl, tipo_resultado, tipodocumento, (Throwable) v)).map(v1 -> mapValidateFingerprint(this, resultado_vs, tokenMcl, tipo_resultado, tipodocumento, (ValidateFingerprintDto) v1));
        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }
    }

    @Override
    public Observable deleteAccount(final String value_correo, final String tipo_Num, final String docType) {

        final String clave = session.get().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario co_id = session.get().getUsuario();
        RequestBody body;
        Map<String, Object> cuerpo = new HashMap<>();
        cuerpo.put("email", value_correo);
        cuerpo.put("tipoDocumento", tipo_Num);
        cuerpo.put("numeroDocumento", docType);
        body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.e("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.deleteAccount(clave, fecha, co_id.getTokenId(), body).doOnError(v -> onDeleteAccountError(this, (Throwable) v)).map(v -> mapDeleteAccount(this, value_correo, tipo_Num, docType, (ResponseAuditDto) v));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    @Override
    public Observable changePassword(String email, String key, String tipoDocumento, String numeroDocumento, String operacion) {

        final String clave = session.get().getTransactionId();
        final String myTime = AppUtils.getIsoTimestamp();
        final Map<String, Object> cuerpo = new HashMap<>();
        cuerpo.put("email", email);
        cuerpo.put("nuevaContrasena", key);
        // Document type and number are sent only when email is empty; otherwise both go out as "".
        // email must be non-null for isEmpty.
        cuerpo.put("tipoDocumento", email.isEmpty() ? tipoDocumento : "");
        cuerpo.put("numeroDocumento", email.isEmpty() ? numeroDocumento : "");
        cuerpo.put("operacion", operacion);
        RequestBody body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.e("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.cambiarClave(myTime, clave, body).doOnError(v -> onCambiarClaveError(this, (Throwable) v)).map(v -> mapCambiarClave(this, email, tipoDocumento, numeroDocumento, (CambiarClaveDto) v));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    @Override
    public Observable validateFullClaro(String tipoDocumento, String nroDocumento, String strLineas) {

        final Usuario co_id = session.get().getUsuario();
        final String clave = session.get().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();

        final String cod_promocion;
        final String msisdn;
        final String strFullClaro;

        // strLineas is "promo;fullClaro;msisdn". For example, "P1;S;999" gives P1, S and 999, and
        // missing trailing parts become "". String.split drops trailing empty strings, so "P1;;"
        // yields a single element.
        String[] arrayDatos = strLineas.split(";");
        cod_promocion = arrayDatos[0];
        // strFullClaro is not part of the request body; it only reaches the response and error
        // handlers.
        strFullClaro = arrayDatos.length > 1 ? arrayDatos[1] : "";
        msisdn = arrayDatos.length > 2 ? arrayDatos[2] : "";

        final Map<String, Object> cuerpo = new HashMap<>();
        cuerpo.put("tipoDocumento", tipoDocumento);
        cuerpo.put("nroDocumento", nroDocumento);
        cuerpo.put("codigoPromocion", cod_promocion);
        cuerpo.put("msisdn", msisdn);
        RequestBody body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.e("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            MiClaroApiService miClaroApiService = apiService;
            String tokenId = co_id.getTokenId();
            // The header carries the session state as the literal text "true" or "false".
            String sesionFull = co_id.isSesionFull() ? "true" : "false";
            return miClaroApiService.getValidaFullClaro(clave, fecha, tokenId, sesionFull, body).doOnError(v -> onValidaFullClaroError(this, strFullClaro, co_id, (Throwable) v)).map(v -> mapValidaFullClaro(this, strFullClaro, tipoDocumento, co_id, (ValidaFullClaroDto) v));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }
    }

    @Override
    public Observable registerUserData2() {

        final String clave = session.get().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario co_id = session.get().getUsuario();
        final boolean active = co_id != null && co_id.isSesionFull();

        RequestBody body;
        Map<String, Object> cuerpo = new HashMap<>();
        // A full session identifies the user by document. Otherwise the phone number is sent
        // instead.
        if (active) {
            cuerpo.put("tipoDocumento", co_id.getTipoDocumento());
            cuerpo.put("numeroDocumento", co_id.getNumDocumento());
        } else {
            cuerpo.put("telefono", co_id.getMsisdn());
        }
        // Device description is "brand | model | market tag | OS release", joined with " | ".
        cuerpo.put("equipo", Build.BRAND + " | " + Build.MODEL + " | " + AppUtils.getMarketTag(context) + " | " + Build.VERSION.RELEASE);
        cuerpo.put("version", AppUtils.getAppVersionName(context));
        cuerpo.put("plataforma", AppUtils.getStoreName(context));
        cuerpo.put("fecha", fecha);
        cuerpo.put("ubicacion", "");
        body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.e("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.registerUserData(clave, fecha, co_id.getTokenId(), body).doOnError(v -> onRegisterUserDataError(this, (Throwable) v)).map(v -> mapUserdata(this, (UserdataDto) v));

        } else {

            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });

        }
    }

    @Override
    public Observable getDataUsage(Sucursal linea) {

        final String clave = session.get().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario co_id = session.get().getUsuario();

        PostPago linea_id = session.get().getPostPago();

        final boolean active = (co_id != null && co_id.isSesionFull());
        final String userIdentifier = co_id.isSesionFull() ? co_id.getEmail() : "";

        RequestBody body;
        Map<String, Object> cuerpo = new HashMap<>();
        // A full session sends the chosen line's number and client type. Otherwise the user's own
        // msisdn and client type are sent. Both branches take the plan code from the session's
        // postpaid data.
        if (co_id.isSesionFull()) {
            cuerpo.put("linea", linea.getNumero());
            cuerpo.put("codigoPlan", linea_id.getDetallePlanPostpago().getCodigoPlan());
            cuerpo.put("plataforma", "1");
            cuerpo.put("tipoCliente", linea.getTipoCliente());
        } else {
            cuerpo.put("linea", co_id.getMsisdn());
            cuerpo.put("codigoPlan", linea_id.getDetallePlanPostpago().getCodigoPlan());
            cuerpo.put("plataforma", "1");
            cuerpo.put("tipoCliente", co_id.getTipoCliente());
        }

        body = RequestBody.create(new JSONObject(cuerpo).toString(), MediaType.e("application/json; charset=UTF-8"));

        // The number is taken from the shared AppUtils.sucursal, not from the linea argument.
        // Without a full session it is the user's msisdn. With one, movil lines and IFI lines use
        // the line number, and every other line uses its coId.
        String num = active ? AppUtils.sucursal.getTipo().equalsIgnoreCase("movil") ? AppUtils.sucursal.getNumero() : AppUtils.sucursal.getTecnologia().equalsIgnoreCase("IFI") ? AppUtils.sucursal.getNumero() : AppUtils.sucursal.getCoId() : co_id.getMsisdn();

        if (NetworkUtils.isConnected(context)) {
            return apiService.getConsumoGigas(clave, fecha, co_id.getTokenId(), body).doOnError(v -> onConsumoGigasError(this, userIdentifier, num, active, (Throwable) v)
            ).map(v -> mapConsumoGigas(this, userIdentifier, num, active, (ResponseConsumoGigasDto) v));
        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }

    }

    @Override
    public Observable getPurchaseHistory(final String tipoDoc, final String numDoc, final String msisdn, final String fechaFin, final String mobileServices, final String pwd, final String posCat, final String segmento) {

        // The fetch mode is set before the network check, so it changes even when the call fails
        // offline.
        session.get().setFetchMode("on-demand");
        if (NetworkUtils.isConnected(context)) {

            RequestBody body;
            Map<String, Object> cuerpo = new HashMap<>();
            cuerpo.put("msisdn", msisdn);
            cuerpo.put("fechaInicial", fechaFin);
            cuerpo.put("fechaFinal", mobileServices);
            cuerpo.put("version", pwd);
            cuerpo.put("plataforma", "android");
            cuerpo.put("tipoLinea", posCat);
            cuerpo.put("tipoCliente", segmento);
            final String body2 = new JSONObject(cuerpo).toString();

            final String co_id = session.get().getTransactionId();
            final String fecha = AppUtils.getIsoTimestamp();

            body = RequestBody.create(body2, MediaType.e("application/json; charset=UTF-8"));

            return apiService.getHistorialCompras(fecha, co_id, body).doOnError(v -> onHistorialComprasError(this, (Throwable) v)).map(v1 -> mapHistorialCompras(this, tipoDoc, numDoc, msisdn, posCat, (HistorialComprasDto) v1));

        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }
    }

    @Override
    public Observable getJwtToken(final String postData, final String msisdn_num, List accion) {
        final String user_id = session.get().getTransactionId();
        final String fecha = AppUtils.getIsoTimestamp();
        final Usuario co_id = session.get().getUsuario();

        final boolean active = co_id != null && co_id.isSesionFull();
        final boolean opcion = co_id.isSesionFull();
        // clave carries the email only for a full session. It goes to the handlers, while opcion
        // is sent with the request.
        final String clave = opcion ? co_id.getEmail() : "";

        RequestBody body;
        Map<String, Object> envio = new HashMap<>();
        String valor = "";
        // A trailing "action" entry is taken out of the params and passed on separately
        if (accion != null && !accion.isEmpty()) {
            // Every element of accion must be a Map; the last one is cast without a check. Only a
            // single trailing "action" entry is removed. For example, [{campo:x}, {campo:"action",
            // valor:"v"}] gives valor "v" and leaves [{campo:x}].
            if (Objects.equals(((Map) accion.get(accion.size() - 1)).get("campo"), "action")) {
                valor = (String) ((Map) accion.get(accion.size() - 1)).get("valor");
                // This mutates the caller's list in place, and so does the idTransaccion add
                // below; the caller sees both changes.
                accion.remove(accion.size() - 1);
            }
        }

        envio.put("seccion", msisdn_num);
        envio.put("tokenSSO", postData);

        // accion must be non-null here; the null test above only guards the action extraction.
        accion.add(buildFieldMap("idTransaccion", user_id));
        envio.put("params", accion);
        body = RequestBody.create(new JSONObject(envio).toString(), MediaType.e("application/json; charset=UTF-8"));

        String nombre = "";
        String coId = "";
        String numero = "";
        String tipoLinea = "";
        String tipoFlujoApp = "";
        String tipoCliente = "";
        // The sucursal fields are read only when a line type is set; otherwise every field stays
        // "" and the classification below works on empty strings.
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
        // Service classification. A full session on a movil line gives PREPAGO/1 for Prepago
        // clients and POSTPAGO[-nombre]/2 otherwise. A non-movil line gives code 3. A session that
        // is not full sends all three values empty.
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
                    // For non-IFI, non-movil lines the label is tecnologia-nombre (for example "T"
                    // and "N" give "T-N"), and the number reported becomes the coId instead of the
                    // line number.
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
            // The lambdas need effectively final values. numero and valor are reassigned above, so
            // they are copied first.
            final String num = numero;
            final String cliente = tipoCliente;
            final String accionValor = valor;
            return apiService.getJwtoken(user_id, fecha, co_id.getTokenId(), opcion, body).doOnError(v -> onJwtokenError(this, clave, num, codigoServicio, tipoServicio, cliente, active, (Throwable) v)).map(v -> mapJwtoken(this, clave, num, codigoServicio, tipoServicio, cliente, msisdn_num, accionValor, active, (JsonWebTokenDto) v));
        } else {
            return Observable.create(emitter -> {
                emitter.onError(new DataAccessException());
            });
        }

    }

}
