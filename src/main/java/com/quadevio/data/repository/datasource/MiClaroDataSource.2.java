package com.quadevio.data.repository.datasource;

import app.endpoints.ApiEndpoints.Endpoint;
import provider.AnalyticsTracker;
import provider.SessionManager;
import store.DataStore;
import com.quadevio.data.exception.DataStateException;
import com.quadevio.data.exception.MessageException;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.AppUtils.ResultStatus;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import com.quadevio.data.bean.ErrorDto;
import com.quadevio.data.bean.HistorialComprasDto;
import com.quadevio.data.bean.HomeSucursalesDto;
import com.quadevio.data.bean.ObtenerUsuarioDto;
import com.quadevio.data.bean.ResponseAuditDto;
import com.quadevio.data.bean.ResponseMicroservicioPagosDto;
import com.quadevio.data.bean.SMSEnviaDto;
import com.quadevio.data.bean.ValidaFullClaroDto;
import com.quadevio.data.bean.jwtoken.JsonWebTokenDto;
import com.quadevio.data.bean.mapper.AuditResponseDtoMapper;
import com.quadevio.data.bean.mapper.ObtenerDatoUsuarioToDtoMapper;
import com.quadevio.data.bean.mapper.ObtenerHistorialCompraMapper;
import com.quadevio.data.bean.mapper.ResponseJsonWebTokenMapper;
import com.quadevio.data.bean.mapper.ResponseMicroservicioPagosToDtoMapper;
import com.quadevio.data.bean.mapper.SMSEnviaDtoMapper;
import com.quadevio.data.bean.mapper.SucursalToDtoMapper;
import com.quadevio.data.bean.mapper.ValidaFullClaroToDtoMapper;
import com.quadevio.data.bean.tables.SucursalEntity;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.ObtenerDatoUsuario;
import com.quadevio.domain.bean.ObtenerHistorialCompra;
import com.quadevio.domain.bean.ResponseMicroservicioPagos;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.SMSEnvia;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaFullClaro;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.domain.bean.responseCancelarSolicitud.ResponseCancelarSolicitud;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-store side of the Mi Claro API. Each static handler takes the instance explicitly, so it
 * can reach private fields from outside. Handlers share one rule: a null response throws
 * DataStateException. Otherwise the outcome is reported to analytics and the response is either
 * mapped to a domain object or a MessageException is thrown.
 */
public class MiClaroDataSource implements DataStore {

    private Context context;
    private SessionManager session;
    private MiClaroApiService apiService;
    private AnalyticsTracker analytics;

    /**
     * Cancelar programacion: valida la respuesta y la reporta.
     */
    public static ResponseCancelarSolicitud onCancelarSolicitud(
            MiClaroDataSource store,
            String email,
            String msisdn,
            String productDescription,
            String lineType,
            String positionCustomer,
            HashMap params,
            boolean activoCloseFull,
            com.quadevio.data.bean.responseCancelarSolicitud.ResponseCancelarSolicitud solicitud)
            throws MessageException, DataStateException {
        // A missing audit block is rejected before anything touches the session.
        if (solicitud == null || solicitud.getAuditResponse() == null)
            throw new DataStateException();
        // The service error is saved before the code is checked, so failed calls also leave their
        // error on the session user.
        store.setServiceError(solicitud.getAuditResponse().getError());
        if (!solicitud.getAuditResponse().getCodigoRespuesta().equals("0")) {
            // The failure is reported before throwing so analytics records it; the caller only
            // sees the exception. This path takes the email from the session user, while the
            // success path uses the email parameter. params must hold a non-null
            // "transaccionNegocio" for toString(). positionCustomer must be non-null:
            // "corporativo" in any case maps to "2", anything else to "1".
            store.analytics.getReporter().reportFailure(
                    new MessageException(solicitud.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.CANCELAR_PROGRAMACION,
                    store.session.getStorage().getUsuario().getEmail(),
                    msisdn,
                    productDescription,
                    lineType,
                    positionCustomer.equalsIgnoreCase("corporativo") ? "2" : "1",
                    "",
                    params.get("transaccionNegocio").toString(),
                    "",
                    "",
                    "",
                    activoCloseFull, "", "", "");
            throw new MessageException(solicitud.getAuditResponse().getDescripcionRespuesta());
        }
        store.analytics.getReporter().reportResult(
                solicitud.getAuditResponse().getDescripcionRespuesta(),
                ResultStatus.SUCCESS,
                Endpoint.CANCELAR_PROGRAMACION,
                email,
                "",
                "",
                msisdn,
                productDescription,
                lineType,
                positionCustomer.equalsIgnoreCase("corporativo") ? "2" : "1",
                params.get("transaccionNegocio").toString(),
                "",
                "",
                "",
                activoCloseFull,
                "",
                "", "");
        // Returns a new domain ResponseCancelarSolicitud, not the data bean of the same simple
        // name passed in.
        return new ResponseCancelarSolicitud();
    }

    public static void onObtenerDatosUsuarioError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.OBTENER_DATOS_USUARIO);
    }

    /**
     * Servicios validación full claro.
     */
    public static ValidaFullClaro onValidaFullClaro(
            MiClaroDataSource store,
            String bucle,
            String lineType,
            Usuario usuario,
            ValidaFullClaroDto dto) throws DataStateException {
        if (dto == null) throw new DataStateException();
        // Only dto is null-checked here. getAuditResponse() is assumed present.
        store.setServiceError(dto.getAuditResponse().getError());
        if (dto.getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("0")) {
            String tipoDescuento = "";
            String planRequerido ="";
            // Both values stay "" when FullClaroResponse or PlanesRequeridos is absent. If reading
            // them throws, each keeps what was assigned so far and reporting goes on.
            try {
                tipoDescuento = dto.getFullClaroResponse() != null && dto.getFullClaroResponse().getPlanesRequeridos() != null ?
                        dto.getFullClaroResponse().getPlanesRequeridos().getTipo() : "";
                planRequerido = dto.getFullClaroResponse() != null && dto.getFullClaroResponse().getPlanesRequeridos() != null ?
                        dto.getFullClaroResponse().getPlanesRequeridos().getSolicitud() : "";
            }catch (Exception e){
            }
            // lineType must be non-null. "fijo" in any case maps to "2", anything else to "1".
            store.analytics.getReporter().reportResult(
                    dto.getAuditResponse().getDescripcionRespuesta(),
                    ResultStatus.SUCCESS,
                    Endpoint.VALIDAR_FULL_CLARO,
                    store.session.getStorage().getUsuario().getEmail(),
                    "0",
                    "",
                    "",
                    "",
                    "Móvil",
                    lineType.equalsIgnoreCase("fijo") ? "2" : "1",
                    planRequerido,
                    "",
                    "",
                    bucle,
                    usuario.isSesionFull(),
                    "",
                    "",
                    tipoDescuento
            );
        } else {
            // A failed validation is reported but not thrown. The dto is still mapped and returned
            // below, so callers must check the code themselves.
            store.analytics.getReporter().reportFailure(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.VALIDAR_FULL_CLARO,
                    store.session.getStorage().getUsuario().getEmail(),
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
        // The user is written back with saveUsuario so the error is persisted in storage, not only
        // set on the loaded object.
        Usuario usuario = session.getStorage().getUsuario();
        usuario.setErrorService(AuditResponseDtoMapper.transformAuditResponseErrorService(dto));
        session.getStorage().saveUsuario(usuario);
    }

    /**
     * Eliminar cuenta: el código "16" indica éxito.
     */
    public static AuditResponse onEliminarCuenta(
            MiClaroDataSource store,
            String msisdn,
            String contratoLocal,
            String tipoContratoLocal,
            ResponseAuditDto dto) throws MessageException, DataStateException {
        if (dto == null) throw new DataStateException();
        // Unlike the other handlers, success here is code "16". A "0" is reported and thrown as a
        // failure. This handler does not call setServiceError.
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("16")) {
            store.analytics.getReporter().reportError(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.ELIMINAR_CUENTA);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        // The contract and its type are joined with "-", e.g. "123" and "A" give "123-A". The
        // msisdn goes in the first identifier slot.
        store.analytics.getReporter().reportResult(
                dto.getAuditResponse().getDescripcionRespuesta(),
                ResultStatus.SUCCESS,
                Endpoint.ELIMINAR_CUENTA,
                msisdn,
                "0",
                contratoLocal + "-" + tipoContratoLocal,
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
        return AuditResponseDtoMapper.transformAuditResponse(dto.getAuditResponse());
    }

    /**
     * Keep this argument layout in step with the success report in onPagoGestorPago. nroOrder and
     * listaDetalle must be non-null. The total goes through String.valueOf(double), so 49.9
     * becomes "49.9" and 50 becomes "50.0".
     */
    public static void onPagoGestorPagoError(MiClaroDataSource store,
                                             String msisdn,
                                             double mProductPriceTotal,
                                             boolean isIFI,
                                             String campaignUUID,
                                             ResponseZenroRen nroOrder,
                                             List listaDetalle,
                                             String bucle,
                                             boolean checkCloseFull,
                                             Throwable t) {
        store.analytics.getReporter().reportResult(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.PAGO_GESTOR_PAGO,
                msisdn,
                String.valueOf(mProductPriceTotal),
                "",
                "",
                isIFI ? "" : "2",
                "",
                "1",
                campaignUUID,
                Build.MODEL + " | " + Build.BRAND,
                AppUtils.getConnectionType(store.context),
                nroOrder.getNroOrdenMotor(),
                isIFI,
                "" + listaDetalle.size(),
                bucle,
                checkCloseFull ? "PT" : "PP");
    }

    public static void onConfirmarUsuarioError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.REGISTRO_CONFIRMA_USUARIO);
    }

    /**
     * Servicios detalles plan: guarda las sucursales y datos del cliente en sesión.
     * El código "-7" se trata como una lista de sucursales vacía.
     */
    public static HomeSucursalesDto onServiciosDetallesPlan(
            MiClaroDataSource store,
            Usuario usuario,
            HomeSucursalesDto dto) throws MessageException, DataStateException {
        // Both the dto and its audit block are required before the service error is saved.
        if (dto == null || dto.getAuditResponse() == null)
            throw new DataStateException();
        store.setServiceError(dto.getAuditResponse().getError());
        if (dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            usuario.setFlagActivarIFI(dto.isFlagActivarIFI());
            // The IFI flag is only ever set to true here, never cleared. A user who had an IFI
            // sucursal keeps the flag even if this list has none.
            for (SucursalEntity sucursales : dto.getSucursales()) {
                if (sucursales.getTecnologia().equalsIgnoreCase("IFI"))
                    usuario.setHasIFI(true);
            }
            // Branches are saved to session before the user, segment, alias and service
            // classification. All of these are written only on code "0".
            store.session.getStorage().saveSucursales(SucursalToDtoMapper.transformListSucursal(dto.getSucursales()));
            // Assumes at least one sucursal when the code is "0", since get(0) throws on an empty
            // list. The list is mapped again, separately from the copy saved above. The first
            // element is kept in the static AppUtils.sucursal, and jsonWebToken reports only while
            // that is non-null.
            AppUtils.sucursal = (Sucursal) SucursalToDtoMapper.transformListSucursal(dto.getSucursales()).get((0));
            store.session.getStorage().saveUsuario(usuario);
            // getPuntosYsegmentos() must be non-null on a "0" response.
            store.session.getStorage().saveSegmento(dto.getPuntosYsegmentos().getSegmento());
            store.session.getStorage().saveAliasCliente(dto.getAliasCliente());
            store.session.getStorage().saveClasificacionTipoServicio(dto.getClasificacionTipoServicio());
            store.analytics.getReporter().reportSuccess(dto.getAuditResponse().getDescripcionRespuesta(),
                    Endpoint.SERVICIOS_DETALLES_PLAN,
                    store.session.getStorage().getUsuario().getEmail(),
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "1",
                    false);
        } else if (dto.getAuditResponse().getCodigoRespuesta().equals("-7")) {
            dto.setSucursales(new ArrayList<>());
        } else {
            store.analytics.getReporter().reportError(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.SERVICIOS_DETALLES_PLAN);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        return dto;
    }

    public static void onServiciosDetallesPlanError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.SERVICIOS_DETALLES_PLAN);
    }

    /**
     * Ordenar tarjeta.
     */
    public static AuditResponse onOrdenarTarjeta(
            MiClaroDataSource store,
            List<Sucursal> sucursales,
            ResponseAuditDto dto) throws MessageException, DataStateException {

        if (dto == null) throw new DataStateException();
        // The failure is reported before the throw so it is recorded even though the caller only
        // gets the exception.
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            store.analytics.getReporter().reportError(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.ORDENAR_TARJETA);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        // The reported identifier comes from the first sucursal: customerId when its type is
        // "hogar" in any case, otherwise its numero. sucursales must be non-empty.
        store.analytics.getReporter().reportSuccess(
                dto.getAuditResponse().getDescripcionRespuesta(),
                Endpoint.ORDENAR_TARJETA,
                store.session.getStorage().getUsuario().getEmail(),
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

    public static void onHistorialComprasError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.HISTORIAL_COMPRAS);
    }

    public static void onConsumoGigasError(MiClaroDataSource store,
                                           String email,
                                           String msisdn,
                                           boolean activoCloseFull,
                                           Throwable t) {
        // With close-full off, the service type slot is fixed to "2" instead of
        // AppUtils.getLineType().
        store.analytics.getReporter().reportResult(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.CONSUMO_GIGAS,
                email,
                "",
                "",
                msisdn,
                activoCloseFull ? AppUtils.getLineType() : "2",
                AppUtils.getProductDescription(),
                "1",
                "",
                "",
                "",
                "",
                activoCloseFull,
                "",
                "", "");
    }

    public static void onDescargaRecibosError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.DESCARGA_RECIBOS);
    }

    public static void onIgnoredError(Throwable t) {
        Log.e("", "");
    }

    public static void onCrearPreUsuarioError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.CREAR_PRE_USUARIO);
    }

    public static void onUserDataConsultaError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.USERDATA_CONSULTA);
    }

    public static void onEliminarCuentaError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.ELIMINAR_CUENTA);
    }

    /**
     * Obtener datos del usuario.
     */
    public static ObtenerDatoUsuario onObtenerDatoUsuario(
            MiClaroDataSource store,
            ObtenerUsuarioDto dto) throws MessageException, DataStateException {
        if (dto == null) throw new DataStateException();
        // Any code other than "0" is reported and thrown. No service error is saved for this
        // endpoint.
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            store.analytics.getReporter().reportError(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.OBTENER_DATOS_USUARIO);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        store.analytics.getReporter().reportSuccess(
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
            MiClaroDataSource store,
            String msisdn,
            String tipoLinea,
            String evento,
            String idEvento,
            SMSEnviaDto dto) throws MessageException, DataStateException {
        if (dto == null) throw new DataStateException();
        // Only "0" is reported as SUCCESS. The msisdn and line type are joined with "-", e.g.
        // "999" and "M" give "999-M".
        if (dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            store.analytics.getReporter().reportResult(
                    dto.getAuditResponse().getDescripcionRespuesta(),
                    ResultStatus.SUCCESS,
                    Endpoint.RECUPERAR_ENVIAR_CODIGO,
                    "",
                    "0",
                    msisdn + "-" + tipoLinea,
                    "",
                    "",
                    "",
                    "",
                    evento,
                    "",
                    "",
                    idEvento,
                    true,
                    "",
                    "", "");
            return SMSEnviaDtoMapper.toBusinessObject(dto);
        }
        // Codes "1", "2" and "3" do not throw. They are reported as an error, then mapped and
        // returned like a success, so callers must tell them apart from "0". Any other code
        // throws.
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("1") && !(dto.getAuditResponse().getCodigoRespuesta()
                .equals("2") | dto.getAuditResponse().getCodigoRespuesta().equals("3"))) {
            store.analytics.getReporter().reportError(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.RECUPERAR_ENVIAR_CODIGO);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        store.analytics.getReporter().reportError(
                new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                Endpoint.RECUPERAR_ENVIAR_CODIGO);
        return SMSEnviaDtoMapper.toBusinessObject(dto);
    }

    public static void onJsonWebTokenError(MiClaroDataSource store,
                                           String accountId,
                                           String msisdn,
                                           String productDescription,
                                           String lineType,
                                           String positionCustomer,
                                           boolean activoCloseFull,
                                           Throwable t) {
        // positionCustomer must be non-null. "corporativo" in any case maps to "2", anything else
        // to "1".
        store.analytics.getReporter().reportResult(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.JSON_WEB_TOKEN,
                accountId,
                "",
                "",
                msisdn,
                productDescription,
                lineType,
                positionCustomer.equalsIgnoreCase("corporativo") ? "2" : "1",
                "",
                "",
                "",
                "",
                activoCloseFull,
                "",
                "", "");
    }

    /**
     * Gestor de pago (Visa)
     */
    public static ResponseMicroservicioPagos onPagoGestorPago(
            MiClaroDataSource store,
            String msisdn,
            double mProductPriceTotal,
            boolean isIFI,
            String campaignUUID,
            ResponseZenroRen nroOrder,
            List listaDetalle,
            String bucle,
            boolean checkCloseFull,
            ResponseMicroservicioPagosDto dto)
            throws DataStateException {
        // This handler never checks the response code. Every non-null response is reported as
        // SUCCESS and mapped, so callers must read the code from the result. The code is prefixed
        // to the description, e.g. "0" and "OK" give "0 | OK".
        if (dto == null) throw new DataStateException();
        store.analytics.getReporter().reportResult(
                dto.getAuditResponse().getCodigoRespuesta() + " | " + dto.getAuditResponse().getDescripcionRespuesta(),
                ResultStatus.SUCCESS,
                Endpoint.PAGO_GESTOR_PAGO,
                msisdn,
                String.valueOf(mProductPriceTotal),
                "",
                "",
                isIFI ? "" : "2",
                "",
                "1",
                campaignUUID,
                Build.MODEL + " | " + Build.BRAND,
                AppUtils.getConnectionType(store.context),
                nroOrder.getNroOrdenMotor(),
                isIFI,
                "" + listaDetalle.size(),
                bucle,
                checkCloseFull ? "PT" : "PP");
        return ResponseMicroservicioPagosToDtoMapper.toBusinessObject(dto);
    }

    public static void onRecuperarCambioClaveError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.RECUPERAR_CAMBIO_CLAVE);
    }

    public static void onRecuperarValidaCodigoError(MiClaroDataSource store, Throwable t) {
        store.analytics.getReporter().reportError(t, Endpoint.RECUPERAR_VALIDA_CODIGO);
    }

    public static void onPagoIniciaPagoError(MiClaroDataSource store,
                                             String msisdn,
                                             double mProductPriceTotal,
                                             boolean isIFI,
                                             boolean checkCloseFull,
                                             Throwable t) {
        store.analytics.getReporter().reportResult(t.getMessage(),
                ResultStatus.ERROR,
                Endpoint.PAGO_INICIA_PAGO,
                msisdn,
                String.valueOf(mProductPriceTotal),
                "",
                "",
                isIFI ? "" : "2",
                "",
                "1",
                "",
                "",
                "",
                "",
                isIFI,
                "",
                "",
                checkCloseFull ? "PT" : "PP");
    }

    /**
     * Generar el JWT. Los códigos "0" y "1" se consideran éxito.
     */
    public static JsonWebToken jsonWebToken(
            MiClaroDataSource store,
            String accountId,
            String msisdn,
            String productDescription,
            String lineType,
            String positionCustomer,
            String IS,
            String IC,
            boolean activoCloseFull,
            JsonWebTokenDto dto) throws MessageException, DataStateException {
        if (dto == null || dto.getAuditResponse() == null)
            throw new DataStateException();
        // Both "0" and "1" count as success and return a mapped token.
        if (dto.getAuditResponse().getCodigoRespuesta().equals("0") || dto.getAuditResponse().getCodigoRespuesta().equals("1")) {
            // Reporting is skipped entirely until onServiciosDetallesPlan has set
            // AppUtils.sucursal. The token is still returned, or the exception still thrown,
            // either way.
            if (AppUtils.sucursal != null) {
                // On this path an empty positionCustomer reports "" through AppUtils.isNotEmpty.
                // The failure path below calls equalsIgnoreCase directly, so there it must be
                // non-null.
                store.analytics.getReporter().reportResult(
                        dto.getAuditResponse().getDescripcionRespuesta(),
                        ResultStatus.SUCCESS,
                        Endpoint.JSON_WEB_TOKEN,
                        accountId,
                        "",
                        "",
                        msisdn,
                        productDescription,
                        lineType,
                        AppUtils.isNotEmpty(positionCustomer) ? (positionCustomer.equalsIgnoreCase("corporativo") ? "2" : "1") : "",
                        IS,
                        "",
                        "",
                        IC,
                        activoCloseFull,
                        "",
                        "", ""
                );
            }
        } else {
            if (AppUtils.sucursal != null) {
                store.analytics.getReporter().reportFailure(
                        new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                        Endpoint.JSON_WEB_TOKEN,
                        store.session.getStorage().getUsuario().getEmail(),
                        msisdn,
                        productDescription,
                        lineType,
                        positionCustomer.equalsIgnoreCase("corporativo") ? "2" : "1",
                        "",
                        IS,
                        "",
                        "",
                        IC,
                        activoCloseFull, "", "", ""
                );
            }
            // Thrown whether or not the failure was reported above.
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        return (new ResponseJsonWebTokenMapper()).transformJWTReponse(dto);
    }

    /**
     * Obtiene historial de compras
     */
    public static ObtenerHistorialCompra onHistorialCompras(
            MiClaroDataSource store,
            String bucle,
            String linea,
            String lineType,
            String categoria,
            HistorialComprasDto dto) throws MessageException, DataStateException {

        // This is the only handler that reports a null response before throwing
        // DataStateException.
        if (dto == null) {
            store.analytics.getReporter().reportError(
                    new Throwable("HistorialComprasDto Null"),
                    Endpoint.HISTORIAL_COMPRAS);
            throw new DataStateException();
        }
        // The service error is saved before the code check, so a failed call still updates the
        // session user.
        store.setServiceError(dto.getAuditResponse().getError());
        if (!dto.getAuditResponse().getCodigoRespuesta().equals("0")) {
            store.analytics.getReporter().reportError(
                    new MessageException(dto.getAuditResponse().getDescripcionRespuesta()),
                    Endpoint.HISTORIAL_COMPRAS);
            throw new MessageException(dto.getAuditResponse().getDescripcionRespuesta());
        }
        // A null linea is reported as "".
        store.analytics.getReporter().reportSuccess(
                dto.getAuditResponse().getDescripcionRespuesta(),
                Endpoint.HISTORIAL_COMPRAS,
                bucle,
                "0",
                linea != null ? linea : "",
                lineType,
                categoria,
                AppUtils.getProductDescription(),
                "1",
                false);
        return ObtenerHistorialCompraMapper.transform(dto);
    }
}
