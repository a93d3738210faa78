package com.quadevio.data.repository.datasource;

import io.reactivex.Observable;

import android.content.Context;
import android.util.Log;

import com.quadevio.data.bean.ActualizarConsumoMegasDto;
import com.quadevio.data.bean.BestFingerprintsDto;
import com.quadevio.data.bean.ConsumoMegasDto;
import com.quadevio.data.bean.ListaDetalleDocumento;
import com.quadevio.data.bean.ObtenerUsuarioDto;
import com.quadevio.data.bean.RecibosVencidosDto;
import com.quadevio.data.bean.ResponseAuditDto;
import com.quadevio.data.bean.TokenClaroResponse;
import com.quadevio.data.bean.mapper.ListaDocumentoPagosToDtoMapper;
import com.quadevio.data.bean.mapper.RegistraServicioRequestToDtoMapper;
import com.quadevio.data.bean.requestMCPagos.CuentaCliente;
import com.quadevio.data.bean.requestMCPagos.InicioPago;
import com.quadevio.data.bean.requestMCPagos.OrdenPago;
import com.quadevio.data.bean.requestMCPagos.PagoRecibos;
import com.quadevio.data.bean.requestMCPagos.RequestMicroservicioIniciaPago;
import com.quadevio.data.bean.responseCancelarSolicitud.ResponseCancelarSolicitud;
import com.quadevio.data.bean.responseInicioPago.ResponseDto;
import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Usuario;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import datastore.MiClaroDataStore;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import preferences.SessionManager;

import org.json.JSONObject;

/**
 * Remote data store for these operations. Each method builds a JSON body and checks connectivity.
 * Online, it returns the API call passed through this class's error and mapping handlers. Offline,
 * it returns a supplier that fails with DataAccessException without calling the API.
 */
public class MiClaroDataSource implements MiClaroDataStore {

  private Context context;

  private SessionManager session;

  private MiClaroApiService apiService;

  @Override
  public Observable obtenerMejorHuella(String tipoDocumento, String numeroDocumento, String tokenTemporal, String tipoRegistro, String tipoSesion) {

    // The session token serves both as pid and as idTransaccionNegocio.
    final String pid = session.getData().getSessionToken();

    final String wsTimestamp = com.quadevio.data.util.AppUtils.getIsoTimestamp();

    //Mejor Huella header con operacion
    Map<String, String> headerReniec = null;

    //Mejor Huella body
    String date = com.quadevio.data.util.AppUtils.getCurrentDate();
        String hour = com.quadevio.data.util.AppUtils.getCurrentTime();

    //Mejor Huella body llamada
    Map datosMejorHuellaRequest = new HashMap<String, String>();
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
    // Removes the dashes from the current date.
    headerReniec.put("fechaTransaccion",date.replace("-", ""));
    // Keeps the first eight characters (HH:mm:ss) and drops the colons, leaving six digits. The
    // time string must have at least eight characters.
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

    // The body carries both the request data and the header map under fixed keys.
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
    // A case-sensitive match on "Registro" selects registration. Any other value selects recovery,
    // and a null value throws.
    if(tipoRegistro.contains("Registro"))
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

    // JSONObject nests the maps into the shape MessageRequest → {Header: {HeaderRequest}, Body:
    // {header, body}}.
    String response3 = new JSONObject(messageRequest).toString();

    RequestBody response4 = RequestBody.create(response3, MediaType.e("application/json; charset=UTF-8"));

    // The body is built before the connectivity check, so offline calls still do that work.
    if (NetworkUtils.isConnected(context)) {
      return apiService.getBestFingerprints(
        pid,
        "application/json",
        "gfdgfd",
        "usrAppMiClaro",
        wsTimestamp,
        tokenTemporal,
        response4
      )
        .doOnError(throwable -> mejorHuellaApiServiceDetalle(
          this,
          tipoDocumento,
          numeroDocumento,
          tipoRegistro, tipoSesion,
          (Throwable) throwable
          )
        ).map(bestFingerprintsDto -> mejorHuellaApiService(
          this,
          tipoDocumento,
          numeroDocumento,
          tipoRegistro,
          tipoSesion,
          (BestFingerprintsDto) bestFingerprintsDto
        ));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable actualizarConsumoMegas(String msisdn, String tipoConsumoLocal, boolean isChecked) {
    final String sessionToken = session.getData().getSessionToken();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    if (NetworkUtils.isConnected(context)) {

      HashMap<String, String> params = new HashMap<>();
      params.put("msisdn", msisdn);
      // Only the checkbox state decides the mode sent. tipoConsumoLocal is not sent and goes only
      // to the mapping handler.
      params.put("tipoConsumoMegas", isChecked ? "Automático" : "Controlado");

      JSONObject jsonObject = new JSONObject(params);
      String jsonStr = jsonObject.toString();
      RequestBody request = RequestBody.create(jsonStr, MediaType.e("application/json; charset=UTF-8"));

      return apiService.actualizarConsumoMegas(wsTimestamp, sessionToken, request)
        .doOnError(throwable ->
          actualizarMegasApiServiceError(this, (Throwable) throwable)
        )
        .map(user ->
          actualizarMegasApiService(
            this,
            tipoConsumoLocal,
            msisdn,
            (ActualizarConsumoMegasDto) user
          )
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable obtenerDatoUsuario(String tipoDoc, String numDoc, String correo) {

    final String sessionToken = session.getData().getSessionToken();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    if (NetworkUtils.isConnected(context)) {

      // The three fields go in the body. The timestamp and session token are passed separately.
      HashMap<String, String> params = new HashMap<>();
      params.put("tipoDocumento", tipoDoc);
      params.put("numeroDocumento", numDoc);
      params.put("email", correo);
      JSONObject jsonObject = new JSONObject(params);
      String jsonStr = jsonObject.toString();
      RequestBody request = RequestBody.create(jsonStr, MediaType.e("application/json; charset=UTF-8"));

      return apiService.obtenerDatoUsuario(wsTimestamp, sessionToken, request)
        .doOnError(throwable ->
          obtenerDatoUsuarioApiServiceDetalle(this, (Throwable) throwable)
        )
        .map(user ->
          obtenerDatoUsuarioApiService(this, (ObtenerUsuarioDto) user)
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable iniciarPago(String numeroCelular, List recibosSeleccionados, ResponseZenroRen completeReponseVisa) {

    final Usuario usuario = session.getData().getUsuario();

    final PostPago datosUsuario = session.getData().getPostPago();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    final RecibosHistoria consultaRecibos = session.getData().getRecibosHistoria();

    final String entityName = "604";

    String channelType = "3";

    String paymentMode = "4";

    String ordenPagoIdentificador = "";

    String email = "";

    String sessionToken = session.getData().getSessionToken();

    // Compares counts only, not which receipts were picked. The session must already hold the
    // receipt history with its pending cards.
    boolean isAllChecked = recibosSeleccionados.size() == consultaRecibos.getPendientesPago().getTarjetas().size();

    // A full session takes the e-mail from the user. Otherwise it comes from the postpaid plan
    // details, or stays "" when those are missing.
    if (usuario.isSesionFull()) {
      email = usuario.getEmail();
    } else {
      if (datosUsuario != null && datosUsuario.getDetallePlanPostpago() != null) {
        email = datosUsuario.getDetallePlanPostpago().getCorreoUsuario();
      } else {
        email = "";
      }
    }

    String correlationPago = "";

    // correlationPago stays "" unless the session is full.
    if (usuario.isSesionFull()) {
      correlationPago = usuario.getEmail();
    }

    // total is rounded after each receipt and feeds the order and the handlers. The grouped grand
    // total below is rounded once, separately.
    double total = 0.0;

    // The raw list must hold only TarjetaPendiente items, or the cast fails. Every getMonto() must
    // parse as a double.
    for (RecibosHistoria.TarjetaPendiente agrupadorPago : (List<RecibosHistoria.TarjetaPendiente>) recibosSeleccionados) {
      total += Double.parseDouble(agrupadorPago.getMonto());
      // Rounds the running sum to two decimals after every addition so binary error cannot build
      // up. For example, 0.1 + 0.2 = 0.30000000000000004, which becomes 0.3. Locale.US forces a
      // dot separator so parseDouble can read the formatted text back.
      total = Double.parseDouble(String.format(Locale.US, "%.2f", (Math.round(total * 100.0) / 100.0)).replaceAll(",", "."));
    }

    Log.e("TOTAL INICIAPAGO: ", "" + total);
    Locale locale = Locale.getDefault();
    // Expects the audit date as date, time with milliseconds and a zone offset. If parsing fails,
    // only the error is logged, and day and hour stay empty in the order.
    String response = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    SimpleDateFormat sdf = new SimpleDateFormat(response, locale);
    Date d;
    String day = "";
    String hour = "";
    try {
      d = sdf.parse(consultaRecibos.getAuditResponse().getFecha());
      locale = Locale.getDefault();
      day = new SimpleDateFormat("dd/MM/yyyy", locale).format(d);

      locale = Locale.getDefault();
      hour = new SimpleDateFormat("HH:mm:ss", locale).format(d);
    } catch (ParseException e) {
      Log.e("Exception", "Error: ", e);
    }

    final String customerId = AppUtils.getCustomerId(recibosSeleccionados);
    String nombres = "";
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

    // Double.toString drops trailing zeros, so 25.50 is sent as "25.5".
    String totalString = total + "";
    OrdenPago orden = new OrdenPago(entityName, day, numeroCelular, hour, channelType, totalString, paymentMode);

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

    // When getCustomerId finds no id for the selection, the first receipt's customerId is used.
    // Null surnames or names are sent as "". The selection must not be empty, because item 0 is
    // read.
    CuentaCliente cuenta = new CuentaCliente("", ordenPagoIdentificador, email, tipoDocumento, numeroDocumento, customerId.isEmpty() ? ((RecibosHistoria.TarjetaPendiente) recibosSeleccionados.get(0)).getCustomerId() : customerId, ((RecibosHistoria.TarjetaPendiente) recibosSeleccionados.get(0)).getCustomerId(), apellidos == null ? "" : apellidos, "3", nombres == null ? "" : nombres);

    InicioPago inicio = new InicioPago(orden, cuenta);

    Usuario datosUsuarios = session.getData().getUsuario();
    Map<String, List<RecibosHistoria.TarjetaPendiente>> mapa = new HashMap<>();

    // Agrupa los recibos seleccionados por customerId
    for (RecibosHistoria.TarjetaPendiente objeto : (List<RecibosHistoria.TarjetaPendiente>) recibosSeleccionados) {
      // A fresh list is built on every pass but is kept only when the customerId is new. Later
      // receipts for that id join the existing list.
      List<RecibosHistoria.TarjetaPendiente> lista = new ArrayList<RecibosHistoria.TarjetaPendiente>();
      if (mapa.containsKey(objeto.getCustomerId())) {
        mapa.get(objeto.getCustomerId()).add(objeto);
      } else {
        lista.add(objeto);
        mapa.put(objeto.getCustomerId(), lista);
      }
    }
    String codigoProductoMisPlanes = "";
    String codigo_documento_generado = "";
    double monto_por_documento = 0.0;
    double monto_total_todo_servicio = 0.0;

    List<ListaDetalleDocumento> detalleDocumentos = new ArrayList<>();

    // HashMap key order is not stable, so the order of detalleDocumentos can vary between calls.
    for (String key : mapa.keySet()) {

      // Per-group values are reset so nothing carries over from the previous customerId.
      codigoProductoMisPlanes = "";
      monto_por_documento = 0.0;
      codigo_documento_generado = "";

      for (RecibosHistoria.TarjetaPendiente obj : mapa.get(key)) {
        monto_por_documento += Double.parseDouble(obj.getMonto());
        // A product code is taken only from a receipt with exactly one service, of type POSTPAGO,
        // with exactly one product. Within a group, the last such receipt wins.
        if (obj.getServicios().size() == 1) {
          if (obj.getServicios().get(0).getProductos().size() == 1) {
            if (obj.getServicios().get(0).getTipo().equals("POSTPAGO")) {
              codigoProductoMisPlanes = obj.getServicios().get(0).getProductos().get(0);
              // Strips a leading "51", so "51987654321" becomes "987654321".
              if (codigoProductoMisPlanes.startsWith("51")) {
                codigoProductoMisPlanes = codigoProductoMisPlanes.substring(2, codigoProductoMisPlanes.length());
              }
            }
          }
        }
      }

      monto_total_todo_servicio += monto_por_documento;

      // With a product code, that code and type "02" identify the document. Otherwise the group's
      // customerId and "01" are used.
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

    // Only the grand total is rounded to two decimals; per-document amounts are sent as summed. A
    // zero total skips the format step and stays 0.0.
    monto_total_todo_servicio = monto_total_todo_servicio != 0 ? Double.parseDouble(String.format(Locale.US, "%.2f", (Math.round(monto_total_todo_servicio * 100.0) / 100.0)).replaceAll(",", ".")) : monto_total_todo_servicio;
    String montoPagarPorTodosLosRecibosGenerados = monto_total_todo_servicio + "";

    // Same fallback as the account's customer id, but also covers a null result.
    String identificadorToken = AppUtils.isNullOrEmpty(customerId) ? ((RecibosHistoria.TarjetaPendiente) recibosSeleccionados.get(0)).getCustomerId() : customerId;

    PagoRecibos recibos =
      new PagoRecibos( "", "", "",
        "miclaroapp", "",
        email, "PEN", montoPagarPorTodosLosRecibosGenerados,
        detalleDocumentos,
        "",
        "5",
        identificadorToken,
        numeroCelular,
        "",
        "3",
        0);

    RequestMicroservicioIniciaPago requestMicroservicioIniciaPago = new RequestMicroservicioIniciaPago(recibos, inicio);
    // Read once here so the lambdas below capture a fixed value.
    boolean finalSesionFull = usuario.isSesionFull();
    if (NetworkUtils.isConnected(context)) {

      Log.d("iniciarPago: ", "total:" + total);
      // Copied into effectively final locals because the lambdas cannot capture reassigned
      // variables.
      String finalCorrelationPago = correlationPago;
      double finalTotal = total;
      // The full-session flag comes from a second read of the session user and is sent as "true"
      // or "false".
      return apiService.iniciarApp(sessionToken,
        datosUsuarios.isSesionFull() + "", "6.4.3", wsTimestamp, "Android", requestMicroservicioIniciaPago)
        .doOnError(throwable ->
          iniciarPagoApiServiceDetalle(this, finalCorrelationPago, finalTotal, finalSesionFull, isAllChecked, (Throwable) throwable)
        )
        .map(responseDto ->
          iniciarPagoApiService(this, finalCorrelationPago, finalTotal, finalSesionFull, isAllChecked, (ResponseDto) responseDto)
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable obtenerTokenClientes(String tipoDoc, String numDoc, String email, String tipoActividad) {
    // Only client credentials are sent. The document, e-mail and activity are passed only to the
    // handlers.
    HashMap<String, String> params = new HashMap<>();

    params.put("client_id", "YOUR_CLIENT_ID");
    params.put("client_secret", "YOUR_CLIENT_SECRET");

    JSONObject jsonObject = new JSONObject(params);
    String jsonStr = jsonObject.toString();
    RequestBody request = RequestBody.create(jsonStr, MediaType.e("application/json; charset=UTF-8"));

    if (NetworkUtils.isConnected(context)) {
      return apiService.getTokenClientes(request)
        .doOnError(throwable ->
          obtenerTokenClientesApiServiceDetalle(
            this,
            tipoDoc,
            numDoc,
            email,
            tipoActividad,
            (Throwable) throwable
          )
        )
        .map(tokenClaroResponse ->
          obtenerTokenClientesApiService(
            this,
            tipoDoc,
            numDoc,
            email,
            tipoActividad,
            (TokenClaroResponse) tokenClaroResponse
          )
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable consultarRecibosVencidos(String numeroLinea, String tipoDocumento, String numeroDocumento) {
    // The session must hold audit data. Its auth value and the user's tokenId travel alongside the
    // session token.
    final String jwtToken = session.getData().getAuditoria().getAuditAuth();

    final Usuario usuario = session.getData().getUsuario();

    final String sessionToken = session.getData().getSessionToken();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    HashMap<String, String> params = new HashMap<>();
    params.put("msisdn", numeroLinea);
    params.put("tipoDocumento", tipoDocumento);
    params.put("numeroDocumento", numeroDocumento);

    JSONObject jsonObject = new JSONObject(params);
    String jsonStr = jsonObject.toString();
    RequestBody request = RequestBody.create(jsonStr, MediaType.e("application/json; charset=UTF-8"));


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
        request ).doOnError(throwable -> consultarRecibosVencidosActErrorApiService((Throwable) throwable)).

        map(recibosVencidosDto -> consultarRecibosVencidosActApiService((RecibosVencidosDto) recibosVencidosDto));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable registrarServicio(List lineas) {
    final String sessionToken = session.getData().getSessionToken();
    final Usuario usuario = session.getData().getUsuario();

    final String wsTimestamp = AppUtils.getIsoTimestamp();
    // Joins document type and number with a hyphen, for example type "01" and number "12345678"
    // give "01-12345678".
    String TipoCodigoDocumento = usuario.getTipoDocumento() + "-" + usuario.getNumDocumento();

    if (NetworkUtils.isConnected(context)) {
      return apiService.registraServicioPrincipal(sessionToken,
        wsTimestamp,
        "miclaroapp",

        RegistraServicioRequestToDtoMapper.toBusinessObject(lineas, TipoCodigoDocumento)).
        doOnError(throwable -> registrar_ServicioApiServiceContadorError(this, (Throwable) throwable)).
        map(auditResponseDto -> registrar_ServicioApiServiceContador(this, lineas, (ResponseAuditDto) auditResponseDto));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable obtenerConsumoMegas(String numeroLinea) {

    final String sessionToken = session.getData().getSessionToken();

    final String wsTimestamp = AppUtils.getIsoTimestamp();

    if (NetworkUtils.isConnected(context)) {

      HashMap<String, String> params = new HashMap<>();

      params.put("msisdn", numeroLinea);
      // The session mode is sent as "FULL" or "LITE".
      String tipoSesion = session.getData().getUsuario().isSesionFull() ? "FULL" : "LITE";
      params.put("tipoSesion", tipoSesion);


      JSONObject jsonObject = new JSONObject(params);
      String jsonStr = jsonObject.toString();
      RequestBody request = RequestBody.create(jsonStr, MediaType.e("application/json; charset=UTF-8"));

      return apiService.getConsumoMegas(wsTimestamp, sessionToken, request)
        .doOnError(throwable ->
          obtenerConsumoMegasApiServiceDetalle(
            this,
            (Throwable) throwable
          )
        )
        .map(consumoMegas ->
          obtenerConsumoMegasApiService(
            this,
            numeroLinea,
            (ConsumoMegasDto) consumoMegas
          )
        );
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

  @Override
  public Observable cancelarSolicitud(HashMap params) {
    final String sessionToken = session.getData().getSessionToken();
    final String wsTimestamp = AppUtils.getIsoTimestamp();
    final Usuario usuario = session.getData().getUsuario();
    // The PHR values below are filled only for full sessions. Otherwise they all stay "".
    final boolean sesionFull = usuario != null && usuario.isSesionFull();
    String emailPHR = usuario.isSesionFull() ? usuario.getEmail() : "";
    // The whole params map becomes the request body, including the keys read below.
    JSONObject jsonObject = new JSONObject(params);
    String jsonStr = jsonObject.toString();
    RequestBody request = RequestBody.create(jsonStr, MediaType.e("application/json; charset=UTF-8"));

    // params must contain non-null tecnologia, tecnologiaServicio, coId, linea, tipoCliente and
    // nombre, or toString() throws.
    String key_tecnologia = params.get("tecnologia").toString() ;
    String key_tecnologiaServicio = params.get("tecnologiaServicio").toString() ;
    String key_coId = params.get("coId").toString() ;
    String key_desServicio = params.get("linea").toString() ;

    String key_tipoCliente = params.get("tipoCliente").toString() ;
    String key_nombre = params.get("nombre").toString() ;

    String msisdnPHR = "";
    String segmentoCliente = "";
    String proceso_phr = "";

    if (sesionFull) {
      // For "movil", a "Prepago" client maps to PREPAGO with process "1", and anything else maps
      // to POSTPAGO with "2". Both use the line.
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
        // "IFI" keeps the line. Any other service uses coId, with segment
        // "tecnologiaServicio-nombre", for example "A" and "B" give "A-B". Both get process "3".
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

      // Final copies for capture by the handler lambdas.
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
      ).doOnError(throwable -> cancelarSucursalApiServiceDetalle(
        this,
        finalEmailPHR,
        finalMsisdnPHR,
        finalProceso_phr,
        finalSegmentoCliente,
        key_tipoCliente,
        finalParams,
        sesionFull,
        (Throwable) throwable
      )).map(responseCancelarSolicitud -> cancelarSucursalApiService(
        this,
        finalEmailPHR,
        finalMsisdnPHR,
        finalProceso_phr,
        finalSegmentoCliente,
        key_tipoCliente,
        finalParams,
        sesionFull,
        (ResponseCancelarSolicitud) responseCancelarSolicitud
      ));
    } else {
      return Observable.create(emitter -> emitter.onError(new DataAccessException()));
    }
  }

}
