package com.quadevio.data.repository.datasource;

import io.reactivex.Observable;

import contract.MiClaroDataSourceContract;
import contract.MiClaroDataSourceContract.LogoutListener;
import contract.MiClaroDataSourceContract.ReporteFallaListener;
import contract.MiClaroDataSourceContract.SmsListener;
import contract.MiClaroDataSourceContract.SugerenciaListener;

import core.AnalyticsTracker;
import core.ConfigProvider;
import core.SessionManager;

import app.endpoints.ApiEndpoints;

import config.Channel2;


import com.quadevio.data.exception.DataAccessException;
import com.quadevio.data.exception.RouteException;

import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.NetworkUtils;

import android.content.Context;
import android.os.Build;
import com.quadevio.data.bean.ConfirmarUsuarioDto;
import com.quadevio.data.bean.DataUsuarioDto;
import com.quadevio.data.bean.ListaDetalleDocumento;
import com.quadevio.data.bean.ReporteFallaResponseDto;
import com.quadevio.data.bean.RequestConfirmarUsuario;
import com.quadevio.data.bean.ResponseAuditDto;
import com.quadevio.data.bean.ResponseMicroservicioPagosDto;
import com.quadevio.data.bean.SMSResponseDto;
import com.quadevio.data.bean.SugerenciaDto;
import com.quadevio.data.bean.mapper.ListaDocumentoPagosToDtoMapper;
import com.quadevio.data.bean.mapper.ReporteFallaResponseDtoMapper;
import com.quadevio.data.bean.mapper.SMSResponseToDtoMapper;
import com.quadevio.data.bean.mapper.SugerenciaResponseDtoMapper;
import com.quadevio.data.bean.obtenerdetalleservicios.ObtenerDetalleDto;
import com.quadevio.data.bean.requestMCPagos.PagoRecibos;
import com.quadevio.data.bean.requestMCPagos.RequestMicroservicioPagos;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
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

public class MiClaroDataSource implements MiClaroDataSourceContract {
    private Context context;
    private ConfigProvider appConfig;
    private MiClaroApiService apiService;
    private SessionManager session;
    private AnalyticsTracker analytics;

    @Override
    public Observable microservicioPagos(List listaPendientes,
                                            ResponseZenroRen responseZenroRen,
                                            String tipoDocumento,
                                            String numeroDocumento,
                                            String customerId,
                                            String canal,
                                            String codigoServicio
    ) {
        String tokenAuthorization = session.getData().getAuthorization();
        RecibosHistoria recibosHistoria = session.getData().getRecibosHistoria();

        boolean compararPendientes = true;
        if (listaPendientes != null) {
            if (recibosHistoria != null){
                if (recibosHistoria.getPendientesPago() != null){
                    if (recibosHistoria.getPendientesPago().getTarjetas() != null){
                        if (listaPendientes.size() == ((List) recibosHistoria.getPendientesPago().getTarjetas()).size()) compararPendientes = true;
                        else compararPendientes = false;
                    }
                }
            }
        }

        String timestamp = AppUtils.getIsoTimestamp();

        Usuario usuario = session.getData().getUsuario();
        PostPago postPago = session.getData().getPostPago();
        HashMap<String, List<RecibosHistoria.TarjetaPendiente>> mapTarjetasPendientes = new HashMap<>();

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

        for (String keyTarjetaPendiente: mapTarjetasPendientes.keySet()) {
            montoPagarPorCliente = 0D;
            productoMigrado = "";
            tipoLinea = "01";
            //identificar si es plan migrado o no
            for (RecibosHistoria.TarjetaPendiente tarjetaPendiente:
                 mapTarjetasPendientes.get(keyTarjetaPendiente)) {
                montoPagarPorCliente = montoPagarPorCliente + Double.parseDouble(tarjetaPendiente.getMonto());
                if (tarjetaPendiente.getServicios().size() == 1  &&
                        tarjetaPendiente.getServicios().get(0).getProductos().size() == 1 &&
                        tarjetaPendiente.getServicios().get(0).getTipo().equals("POSTPAGO")){
                    productoMigrado = tarjetaPendiente.getServicios().get(0).getProductos().get(0);
                    if (productoMigrado.startsWith("51")){
                        productoMigrado = productoMigrado.substring(2,productoMigrado.length());
                    }
                }
            }

            if (!productoMigrado.isEmpty()){
                tipoLinea = "02";
            }

            totalPagar += montoPagarPorCliente;

            ListaDetalleDocumento listaDetalleDocumento = new ListaDetalleDocumento(productoMigrado.isEmpty() ? mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getCustomerId() : productoMigrado,
                    tipoLinea,
                    montoPagarPorCliente + "",
                    ListaDocumentoPagosToDtoMapper.listaDocumentosList(mapTarjetasPendientes.get(keyTarjetaPendiente)), mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getCustomerId(), mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getTipo(), mapTarjetasPendientes.get(keyTarjetaPendiente).get(0).getTecnologia());
            pagoRecibosLst.add(listaDetalleDocumento);
        }

        if (totalPagar != 0) {
            totalPagar = Math.round(totalPagar * 100d) / 100d;
            String formato = String.format(Locale.US, "%.2f", totalPagar).replaceAll(",", ".");

            totalPagar = Double.parseDouble(formato);
        }

        String customerIdPrincipal = AppUtils.getPostpaidProduct(listaPendientes);

        String correoReferencia = usuario.isSesionFull() ? usuario.getEmail() :
                postPago != null ? postPago.getDetallePlanPostpago() != null ? postPago.getDetallePlanPostpago().getCorreoUsuario() : "" : "";
        String correoSesion = usuario.isSesionFull() ? usuario.getEmail() :  "";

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
        RequestMicroservicioPagos requestMicroservicioPagos = new RequestMicroservicioPagos(pagoRecibos, tipoDocumento, numeroDocumento, customerId, "");

        boolean sesionFull = usuario.isSesionFull();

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

        if (cadenaJsonLSTDetalles.length() > 200) cadenaJsonLSTDetalles = cadenaJsonLSTDetalles.substring(0,200);

        String forward = "";
        try {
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

        return apiService.microservicioPagos(tokenAuthorization,
                        timestamp,
                        "application/json",
                        responseZenroRen.getEstado().equals("9") ? "false" : "true",
                        forward,
                        "Android", session.getData().getUsuario().getTokenId(),
                        requestMicroservicioPagos)
                .doOnError(throwable -> onMicroservicioPagosError(this, correoSesion, montoTotal, sesionFull,
                        detallesJson, responseZenroRen, pagoRecibosLst, correoReferencia, pendientesCompletos,
                        (Throwable) throwable))
                .map(responseMicroservicioPagosDto -> mapMicroservicioPagos(this, correoSesion, montoTotal, sesionFull,
                        detallesJson, responseZenroRen, pagoRecibosLst, correoReferencia, pendientesCompletos,
                        (ResponseMicroservicioPagosDto) responseMicroservicioPagosDto));

    }

    @Override
    public Observable confirmarUsuario(final String tipoDocumento,
                                          final String numeroDocumento,
                                          final String correoElectronico,
                                          final boolean consentimiento,
                                          final String tipoLinea)
    {
        final RequestConfirmarUsuario requestConfirmarUsuario = new RequestConfirmarUsuario(tipoDocumento, numeroDocumento, correoElectronico, consentimiento, tipoLinea);
        final String authorization = session.getData().getAuthorization();
        final String fecha = AppUtils.getIsoTimestamp();

        if (NetworkUtils.isConnected(context)) {
            return apiService.confirmarUsuario(fecha, authorization, requestConfirmarUsuario)
                    .doOnError(throwable -> onConfirmarUsuarioError(this, (Throwable) throwable))
                    .map(confirmarUsuarioDto -> mapConfirmarUsuario(this, tipoDocumento, numeroDocumento,
                            correoElectronico, (ConfirmarUsuarioDto) confirmarUsuarioDto));

        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }

    @Override
    public Observable getDetalleServicio(final String titulo,
                                            final String numeroDocumento,
                                            final String tipoDocumento,
                                            final String idDireccion,
                                            Sucursal miSucursal)
    {
        Usuario usuario = session.getData().getUsuario();
        String fecha = AppUtils.getIsoTimestamp();
        String token = session.getData().getAuthorization();

        Map<String, String> map = new HashMap<>();
        map.put("nroDocumento", numeroDocumento);
        map.put("tipoDocumento", tipoDocumento);
        map.put("idDireccion", idDireccion);
        map.put("plataforma", "ANDROID");
        map.put("accion", titulo);
        map.put("msisdn", miSucursal.getNumero());
        map.put("tecnologia", miSucursal.getTecnologia());
        map.put("codPlan", miSucursal.getCodPlan());
        String version = "6.4.3";
        map.put("version", version);

        JSONObject jsonObject = new JSONObject(map);


        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.e("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.getDetalleServicio(usuario.getTokenId(), fecha, token, requestBody)
                    .doOnError(throwable -> onDetalleServicioError(this, (Throwable) throwable))
                    .map(obtenerDetalleDto -> mapObtenerDetalle(this, miSucursal, (ObtenerDetalleDto) obtenerDetalleDto));

        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }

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
                        MediaType.e("application/json; charset=UTF-8"));
        apiService.sendSugerencia("application/json", "application/json",
                "http://feedback.example:8090/appFeedback/service/feedback/application/improvement/pe/com.example.app",
                requestBody).enqueue(new Callback<SugerenciaDto>() {
            @Override
            public void onResponse(Call<SugerenciaDto> call, Response<SugerenciaDto> response) {
                if (response.f()) {
                    sugerenciaListener.onSuccess(SugerenciaResponseDtoMapper.toBusinessObject(response.a()));
                } else {
                    sugerenciaListener.onError(new RouteException(response.g(), call.X().k().toString(), AppUtils.ResultStatus.ERROR));
                }
            }

            @Override
            public void onFailure(Call<SugerenciaDto> call, Throwable t) {
                sugerenciaListener.onError(new RouteException(t.getMessage(), call.X().k().toString(), AppUtils.ResultStatus.ERROR));
            }
        });
    }

    @Override
    public Observable getAnularCancelacionFija() {
        String authorization = session.getData().getAuthorization();
        String fecha = AppUtils.getIsoTimestamp();
        Usuario usuario = session.getData().getUsuario();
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

        List<Map<String, String>> parametrosAdicionales = new ArrayList<>();


        Map<String, String> parametrosAdicionalesResult = new HashMap<>();
        parametrosAdicionalesResult.put("clave", "");
        parametrosAdicionalesResult.put("valor", "");

        parametrosAdicionales.add(parametrosAdicionalesResult);

        map.put("cancelarBajaFijaRequest", cancelarBajaFijaRequest);
        map.put("parametrosAdicionales", parametrosAdicionales);

        JSONObject jsonObject = new JSONObject(map);

        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.g("application/json; charset=UTF-8"));

        if (NetworkUtils.isConnected(context)) {
            return apiService.getAnularCancelacionFija(authorization, fecha, usuario.getTokenId(), requestBody)
                    .doOnError(throwable -> onAnularCancelacionFijaError(this, (Throwable) throwable))
                    .map(responseAuditDto -> mapAuditResponse(this, (ResponseAuditDto) responseAuditDto));
        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }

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
                        MediaType.e("application/json; charset=UTF-8"));
        apiService.sendReporteFalla("http://feedback.example:8090/appFeedback/service/feedback/application/failure/pe/com.example.app",
                requestBody).enqueue(new Callback<ReporteFallaResponseDto>() {
            @Override
            public void onResponse(Call<ReporteFallaResponseDto> call, Response<ReporteFallaResponseDto> response) {
                if (response.f()) {
                    reporteFallaListener.onSuccess(ReporteFallaResponseDtoMapper.toBusinessObject(response.a()));
                } else {
                    reporteFallaListener.onError(new RouteException(response.g(), call.X().k().toString(), AppUtils.ResultStatus.ERROR));
                }
            }

            @Override
            public void onFailure(Call<ReporteFallaResponseDto> call, Throwable t) {
                reporteFallaListener.onError(new RouteException(t.getMessage(), call.X().k().toString(), AppUtils.ResultStatus.ERROR));
            }
        });
    }

    @Override
    public void validateSMS(final String telefono, final String codigoVerificacion, final SmsListener smsListener) {
        String timestampString = AppUtils.getIsoTimestamp();
        String token = session.getData().getAuthorization();
        Usuario usuario = session.getData().getUsuario();
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("msisdn", telefono);
        jsonMap.put("codeSms", codigoVerificacion);
        jsonMap.put("canal", "miclaroapp");
        JSONObject jsonObject = new JSONObject(jsonMap);
        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(),
                        MediaType.e("application/json; charset=UTF-8"));

        apiService.validateSMS(usuario.getTokenId(), timestampString, token, requestBody).enqueue(new Callback<SMSResponseDto>() {
            @Override
            public void onResponse(Call<SMSResponseDto> call, Response<SMSResponseDto> response) {
                if (response.f()){
                    analytics.getTracker().trackResponse(response.a().getAuditResponse().getDescripcionRespuesta(),
                            ApiEndpoints.Endpoint.SMS_VALIDA,
                            "", "0", "", "","",
                            "", "", false);
                    smsListener.onSuccess(SMSResponseToDtoMapper.toBusinessObject(response.a()));
                }else{
                    smsListener.onError(new RouteException(response.g(),call.X().k().toString(), AppUtils.ResultStatus.ERROR));
                }
            }

            @Override
            public void onFailure(Call<SMSResponseDto> call, Throwable t) {
                analytics.getTracker().trackError(t, ApiEndpoints.Endpoint.SMS_VALIDA);
                smsListener.onError(new RouteException(t.getMessage(),call.X().k().toString(), AppUtils.ResultStatus.ERROR));
            }
        });

    }

    @Override
    public void enviarNuevaMigraPortaToken(LogoutListener listener) {
        Usuario usuario = session.getData().getUsuario();
        if (usuario != null && usuario.esUsuarioValido()) {
            String token = session.getData().getDeviceToken();
            String identifier = AppUtils.getUserIdentifier(usuario);
            String identifierType = AppUtils.getIdentifierType(usuario);
            if (!AppUtils.isNullOrEmpty(identifier) && !AppUtils.isNullOrEmpty(token)) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("identificador", identifier);
                hashMap.put("tipo", identifierType);
                HashMap<String, String> channel = new HashMap<>();
                channel.put("id", AppUtils.getChannelId(context, Channel2.MOBILE_APP));
                hashMap.put("canal", channel);
                HashMap<String, String> token2 = new HashMap<>();
                token2.put("cVersion", "6.4.3");
                token2.put("deviceId", Build.BRAND + " | " + Build.MODEL);
                token2.put("deviceVersion", AppUtils.getOsVersion());
                token2.put("platform", "android");
                token2.put("token", token);
                hashMap.put("token", token2);
                JSONObject jsonObject = new JSONObject(hashMap);
                RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.e("application/json; charset=UTF-8"));
                apiService.enviarNuevaMigraPortaToken(requestBody).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.f()) {
                            if (response.a() != null) {
                                listener.onSuccess();

                                analytics.getTracker().trackResponse("Operación exitosa",
                                        ApiEndpoints.Endpoint.REGISTRA_MOVIL,
                                        session.getData().getUsuario().getEmail(),
                                        "0", "", "",
                                        "", "", "1",
                                        false);

                                // Reinicia el estado guardado y registra el token enviado
                                session.getData().setTokenRetries(0);
                                session.getData().setTokenFailures(0);
                                session.getData().setTokenPendingCount(0);
                                session.getData().setTokenErrorCount(0);
                                session.getData().setRegisteredToken(token);
                            }
                        } else {
                            listener.onError(new RouteException(response.g(), call.X().k().toString(), AppUtils.ResultStatus.ERROR));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        analytics.getTracker().trackError(t, ApiEndpoints.Endpoint.REGISTRA_MOVIL);
                        listener.onError(new RouteException(t.getMessage(), call.X().k().toString(), AppUtils.ResultStatus.ERROR));
                    }
                });
            }
        }
    }

    @Override
    public Observable editaAlias(final String customerId,
                                    final String descripcion,
                                    final String tipoProducto,
                                    final String accionRealizada) {
        String keyUser = session.getData().getAuthorization();
        String tipoCliente = session.getData().getUsuario().getTipoCliente();

        String tipoDocumento = "";
        String numeroDocumento = "";
        boolean sesionBasica = session.getData().getUsuario().isSesionFull();
        if (sesionBasica) {
            tipoDocumento = "";
            numeroDocumento = "";
        }
        else if (tipoCliente.equalsIgnoreCase("PREPAGO")) {
            tipoDocumento = session.getData().getPrePago().getObtenerDatosPlan().getDocumento().getCodigo();
            numeroDocumento = session.getData().getPrePago().getObtenerDatosPlan().getDocumento().getNumero();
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
            map.put("descripcionAlias", descripcion);
            map.put("customerId", tipoProducto.equals("hogar") ? customerId : "51" + customerId);
            map.put("tipoProducto", tipoProducto);

            JSONObject jsonObject = new JSONObject(map);

            RequestBody requestBody =
                    RequestBody.create(jsonObject.toString(),
                            MediaType.e("application/json; charset=UTF-8"));

            final String tipoDocumentoAlias = tipoDocumento;
            final String numeroDocumentoAlias = numeroDocumento;
            return apiService.editaAlias(keyUser, fecha, requestBody)
                    .doOnError(throwable -> onEditaAliasError(this, (Throwable) throwable))
                    .map(dataUsuarioDto -> mapDataUsuario(this, tipoDocumentoAlias, numeroDocumentoAlias,
                            customerId, tipoProducto, accionRealizada, (DataUsuarioDto) dataUsuarioDto));

        } else {
            return Observable.create(emitter -> emitter.onError(new DataAccessException()));
        }
    }

}
