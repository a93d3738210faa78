/*
 * Fulfils the PaymentService contract mostly by forwarding each call to the RemoteDataSource that
 * ApiProvider supplies, asking for it afresh on every call. Observable methods return the data
 * source's stream, sometimes under another name or with reordered arguments. Callback methods
 * register an anonymous listener that passes a success value on and wraps a RouteException in
 * WrappedErrorInfo. Some methods also use the LocalStore from the same provider: fetchBalance and
 * registerServices clear and rewrite the stored sucursales for each emitted item, observeBills
 * rewrites and observeUpdates clears inside Completables that run only when subscribed, editAlias
 * and saveSucursalDetalle update one stored row, and fetchSummary reads the rows back.
 */
package app.gateway;

import io.reactivex.Completable;
import io.reactivex.Observable;

import core.ApiProvider;

import callback.AccountCallback;
import callback.AlertsCallback;
import callback.BranchCallback;
import callback.CatalogCallback;
import callback.ConfigCallback;
import callback.DebtsCallback;
import callback.ListCallback;
import callback.LoginCallback;
import callback.LogoutCallback;
import callback.NotificationListener;
import callback.NotificationsCallback;
import callback.ProfileCallback;
import callback.ReceiptsCallback;
import callback.StatusCallback;
import callback.TransactionCallback;

import app.cambioplan.BannerCallback;

import com.quadevio.data.repository.datasource.RemoteDataSource;

import app.presenter.contract.PaymentService;

import com.quadevio.data.bean.HomeSucursalesDto;
import com.quadevio.data.bean.mapper.HomeSucursalesToDtoMapper;
import com.quadevio.data.bean.mapper.SucursalToDtoMapper;
import com.quadevio.data.exception.RouteException;
import com.quadevio.data.exception.WrappedErrorInfo;
import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.DataUsuario;
import com.quadevio.domain.bean.ListaCupones;
import com.quadevio.domain.bean.Login;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ReporteFalla;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.SMS;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Sugerencia;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.cambioplan.BannerContador;

import core.LocalStore;

import java.util.HashMap;
import java.util.List;


/**
 * RemoteApiGateway - Capa Data (Gateway)
 *
 * Implementa PaymentService delegando cada operación en RemoteDataSource;
 * algunas operaciones además actualizan las sucursales guardadas en LocalStore.
 */
public class RemoteApiGateway implements PaymentService {

    /**
     * Source of both the RemoteDataSource and the LocalStore; the gateway holds neither directly
     * and fetches them through this on each call.
     */
    private final ApiProvider apiProvider;
    /**
     * Used only by fetchBalance, to turn the HomeSucursalesDto reply into the business object the
     * caller receives.
     */
    private final HomeSucursalesToDtoMapper mapper;

    public RemoteApiGateway(ApiProvider provider, HomeSucursalesToDtoMapper mapper) {
        this.apiProvider = provider;
        this.mapper = mapper;
    }

    @Override
    public Observable fetchIdentifiers(String tipoDoc, String numDoc, String codigoOperacion) {
        // tipoDoc and numDoc swap places here, because the data source takes numDoc first. Keep
        // this mapping if either signature changes.
        return apiProvider.getDataSource().getIdentificadores(numDoc, tipoDoc, codigoOperacion);
    }

    /**
     * The params map is handed on as the same object; this method neither reads nor copies it.
     */
    @Override
    public Observable fetchPromoBanner(HashMap params) {
        return apiProvider.getDataSource().getBannerPromocional(params);
    }

    /**
     * All 18 arguments go on in the same order. Seventeen are Strings, so a swap would still
     * compile; keep the order matched to the data source's signature. isSessionFull is the only
     * boolean.
     */
    @Override
    public Observable trackEvent(String mensaje, String status, String codigoEndpoint, String detalle, String monto,
                            String orden, String origen, String tipoDocumento, String applicationCode,
                            String categoria, String medioPago, String nombreMetroPago, String deviceFromMetroPago,
                            String referenceMonto, boolean isSessionFull, String destino, String endpoint, String sign) {
        return apiProvider.getDataSource().trackEvent(mensaje, status, codigoEndpoint, detalle, monto, orden, origen,
                tipoDocumento, applicationCode, categoria, medioPago, nombreMetroPago, deviceFromMetroPago, referenceMonto, isSessionFull, destino, endpoint,
                sign);
    }

    /**
     * requestUserData calls registerUserData on the data source, while registerUserData below
     * calls registerUserData2; keep these two pairings straight when editing either one.
     */
    @Override
    public Observable requestUserData() {
        return apiProvider.getDataSource().registerUserData();
    }

    /**
     * Served by microservicioPagos: the pending list and the ResponseZenroRen come first, then the
     * five Strings in the same order.
     */
    @Override
    public Observable confirmVisaPayment(List listaPendientes, ResponseZenroRen responseZenroRen, String tipoDocumento, String numeroDocumento,
                                  String msisdn, String canal, String codigoServicio) {
        return apiProvider.getDataSource().microservicioPagos(listaPendientes, responseZenroRen, tipoDocumento, numeroDocumento, msisdn, canal,
                codigoServicio);
    }

    @Override
    public Observable confirmUser(String email, String tipoDocumento, String numeroDocumento, boolean envioPromociones, String contrasena) {
        return apiProvider.getDataSource().confirmarUsuario(email, tipoDocumento, numeroDocumento, envioPromociones, contrasena);
    }

    @Override
    public Observable fetchServiceDetail(String accion, String numeroDocumento, String tipoDocumento, String idDireccion, Sucursal miSucursal) {
        return apiProvider.getDataSource().getDetalleServicio(accion, numeroDocumento, tipoDocumento, idDireccion, miSucursal);
    }

    /**
     * The reply is a Sugerencia handed to the NotificationsCallback. This and every other callback
     * method here returns before any result exists; the result arrives only through the listener.
     */
    @Override
    public void sendSuggestion(String value, NotificationsCallback callback) {
        this.apiProvider.getDataSource().sendSugerencia(value, new RemoteDataSource.SugerenciaListener() {
            @Override
            public void onError(RouteException error) {
                // Every listener in this class wraps the RouteException the same way, so on
                // failure callers only ever see WrappedErrorInfo.
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Sugerencia result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable annulFixedCancellation() {
        return apiProvider.getDataSource().getAnularCancelacionFija();
    }

    @Override
    public void updateNotifications(List notificaciones, ListCallback callback) {
        this.apiProvider.getDataSource().updateNotifications(notificaciones, new RemoteDataSource.ActualizaBandejaListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ActualizaBandeja result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void fetchSegment(String tipoDocumento, String numeroDocumento, StatusCallback callback) {
        this.apiProvider.getDataSource().fetchSegment(tipoDocumento, numeroDocumento, new RemoteDataSource.SegmentCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Usuario result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void sendFaultReport(String correo, String value, AccountCallback callback) {
        this.apiProvider.getDataSource().sendReporteFalla(correo, value, new RemoteDataSource.ReporteFallaListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ReporteFalla result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable fetchNotificationCounter() {
        return apiProvider.getDataSource().getNotificationCounter();
    }

    /**
     * Nothing is written when this method returns; the write runs each time the Completable is
     * subscribed, and again on each resubscription.
     */
    @Override
    public Completable saveSucursalDetalle(String detalle, String coId) {
        // The LocalStore is fetched at call time, and the lambda keeps that instance even if the
        // provider later hands out another one.
        LocalStore localStore = this.apiProvider.getLocalStore();
        return Completable.fromAction(() -> {
            // LocalStoreGateway writes detalle to the sucursal with coId through updateDetalle.
            localStore.saveUser(detalle, coId);
        });
    }

    /**
     * Unlike registerServices, nothing remote is called; the given list alone replaces the stored
     * sucursales.
     */
    @Override
    public Completable observeBills(List sucursales) {
        LocalStore localStore = this.apiProvider.getLocalStore();
        return Completable.fromAction(() -> {
            // Clearing first keeps old rows from surviving next to the new list. If saveSucursales
            // throws after the clear, the store is left empty and the Completable signals that
            // error.
            localStore.clearStore();
            // The list is converted to entities before saving, the same conversion
            // registerServices uses.
            localStore.saveSucursales(SucursalToDtoMapper.transformListSucursalToEntity(sucursales));
        });
    }

    @Override
    public void updateBannerCounter(Sucursal sucursal, String email, String identifier, String appId, String eventType,
                               BannerCallback callback) {
        // The BannerCallback from the cambioplan package is a different type from
        // RemoteDataSource.BannerCallback, so the listener type is written with its enclosing
        // class.
        this.apiProvider.getDataSource().updateBannerCounter(sucursal, email, identifier, appId, eventType,
                new RemoteDataSource.BannerCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(BannerContador result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void fetchNotificationTray(ConfigCallback callback) {
        this.apiProvider.getDataSource().fetchNotificationTray(new RemoteDataSource.NotificationCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ValidaBandeja result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * responseApi and tarjetaRequest come first, then the five Strings stay in the same positions,
     * with preAuth and codigoRespuesta last.
     */
    @Override
    public Observable sendPayment(ResponseZenroRen responseApi, List tarjetaRequest, String tipoDocumento, String numeroDocumento,
                                 String msisdn, String preAuth, String codigoRespuesta) {
        return apiProvider.getDataSource().sendPayment(responseApi, tarjetaRequest, tipoDocumento, numeroDocumento, msisdn, preAuth,
                codigoRespuesta);
    }

    @Override
    public void fetchClientType(String msisdn, DebtsCallback callback) {
        this.apiProvider.getDataSource().fetchClientType(msisdn, new RemoteDataSource.ClientTypeCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Usuario result, String extra) {
                // The data source also reports a second String, extra, which is dropped; only the
                // Usuario reaches the DebtsCallback.
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Uses the callback-style validateSMS, whereas validateSmsCode further down returns an
     * Observable from a different data-source method.
     */
    @Override
    public void validateSms(String telefono, String codigoVerificacion, ReceiptsCallback callback) {
        this.apiProvider.getDataSource().validateSMS(telefono, codigoVerificacion, new RemoteDataSource.SmsListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(SMS result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * getReceiptHistory takes no arguments, so the data source alone decides which history comes
     * back.
     */
    @Override
    public void loadReceiptHistory(ProfileCallback callback) {
        this.apiProvider.getDataSource().getReceiptHistory(new RemoteDataSource.ReceiptsCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(RecibosHistoria result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable fetchDocumentTypes() {
        return apiProvider.getDataSource().fetchDocumentTypes();
    }

    @Override
    public void loadNotificationInbox(NotificationListener callback) {
        this.apiProvider.getDataSource().loadNotificationInbox(new RemoteDataSource.BandejaNotificacionListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(BandejaNotificacion result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The credentials and userType pass straight to the data source, and the Login result reaches
     * the callback unchanged.
     */
    @Override
    public void login(String username, String password, String userType, LoginCallback callback) {
        this.apiProvider.getDataSource().login(username, password, userType, new RemoteDataSource.LoginCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Login result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Only empties the store when subscribed; it writes nothing back and calls nothing remote.
     */
    @Override
    public Completable observeUpdates() {
        LocalStore localStore = this.apiProvider.getLocalStore();
        return Completable.fromAction(() -> { localStore.clearStore(); });
    }

    @Override
    public void loadCoupons(BranchCallback callback) {
        this.apiProvider.getDataSource().getCoupons(new RemoteDataSource.CouponsCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ListaCupones result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Each subscription reads the store again through loadSession, then casts the emitted value to
     * List and converts it with transformListSucursal; a value that is not a List fails the stream
     * with ClassCastException.
     */
    @Override
    public Observable fetchSummary() {
        LocalStore localStore = this.apiProvider.getLocalStore();
        return localStore.loadSession().map((result) ->
            SucursalToDtoMapper.transformListSucursal((List) result));
    }

    /**
     * Only the data source is called; unlike editAlias, this leaves the stored sucursales
     * unchanged.
     */
    @Override
    public void updateAlias(String nickName, AlertsCallback callback) {
        this.apiProvider.getDataSource().updateAlias(nickName, new RemoteDataSource.AliasCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(DataUsuario result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Served by enviarNuevaMigraPortaToken, whose success carries no value, so the
     * LogoutCallback's onSuccess gets no argument.
     */
    @Override
    public void sendNotificationToken(LogoutCallback callback) {
        this.apiProvider.getDataSource().enviarNuevaMigraPortaToken(new RemoteDataSource.LogoutListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void sendSms(String msisdn, CatalogCallback callback) {
        this.apiProvider.getDataSource().sendSms(msisdn, new RemoteDataSource.SmsCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(SMS result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable editAlias(String customerId, String alias, String tipoProducto, String coId, String accionRealizada) {
        // If editaAlias fails or emits nothing, doOnNext never runs and the stored alias stays as
        // it was; on success it is written once for each emitted item.
        RemoteDataSource dataSource = this.apiProvider.getDataSource();
        LocalStore localStore = this.apiProvider.getLocalStore();
        // coId is not sent to the remote call. The lambda given to doOnNext stores alias through
        // savePreference for the sucursal with coId, which LocalStoreGateway writes with updateAlias.
        return dataSource.editaAlias(customerId, alias, tipoProducto, accionRealizada).doOnNext((result) ->
            localStore.savePreference(alias, coId));
    }

    @Override
    public Observable sendVerificationSms(String documentType, String documentNumber, String deliveryChannel, boolean implicitSignUp) {
        // implicitSignUp passes through untouched.
        return this.apiProvider.getDataSource().sendVerificationSms(documentType, documentNumber, deliveryChannel, implicitSignUp);
    }

    @Override
    public Observable fetchBalance(String nroDocumento, String tipoDocumento) {
        RemoteDataSource dataSource = this.apiProvider.getDataSource();
        LocalStore localStore = this.apiProvider.getLocalStore();
        // The lambda given to doOnNext casts the result to HomeSucursalesDto, then clears the store
        // before saving. It saves the DTO's sucursales as they come, with no entity conversion,
        // unlike observeBills and registerServices.
        Observable request = dataSource.getSucursales(nroDocumento, tipoDocumento).doOnNext((result) -> {
            // The cast runs before clearStore, so a reply of another type fails the stream with
            // ClassCastException while the stored sucursales are still intact.
            HomeSucursalesDto dto = (HomeSucursalesDto) result;
            localStore.clearStore();
            localStore.saveSucursales(dto.getSucursales());
        });
        // Copying the field into a local lets the lambda capture just the mapper. Because map
        // comes after doOnNext, each reply is saved locally before the caller gets the converted
        // object.
        HomeSucursalesToDtoMapper mapper = this.mapper;
        return request.map((result) -> mapper.toBusinessObject((HomeSucursalesDto) result));
    }

    @Override
    public Observable validateSmsCode(String tipoDocumento, String numeroDocumento, String codigoSecreto, String operacion) {
        return this.apiProvider.getDataSource().validateSmsCode(tipoDocumento, numeroDocumento, codigoSecreto, operacion);
    }

    @Override
    public void loadUserTokenInfo(String entityType, String identifier, String plataforma, String nroServicio, String tipoCliente,
                                TransactionCallback callback) {
        // The five Strings go on in order, and the Usuario result reaches the TransactionCallback
        // unchanged.
        this.apiProvider.getDataSource().getUserTokenInfo(entityType, identifier, plataforma, nroServicio, tipoCliente,
                new RemoteDataSource.TokenInfoCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Usuario result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Ejecuta la llamada de inmediato y devuelve una operación vacía.
     */
    public Completable logout(String categoryId, String actionId, String label, String customDimension, String screenView) {
        // Any exception from logout is thrown from this method itself, since the call runs
        // before the returned operation is created.
        this.apiProvider.getDataSource().logout(categoryId, actionId, label, customDimension, screenView);
        // The returned Completable is empty: subscribing completes it at once and does not repeat
        // the logout call.
        return Completable.fromAction(() -> {
        });
    }

    @Override
    public Observable downloadReceipt(String idRecibo, String fechaEmision, String numeroRecibo, String tipoRecibo,
                              String tipoLinea, String idCoid) {
        return this.apiProvider.getDataSource().downloadReceipt(idRecibo, fechaEmision, numeroRecibo, tipoRecibo, tipoLinea,
                idCoid);
    }

    @Override
    public Observable validateFingerprint(String tipoDocumento, String numeroDocumento, String accessToken, String idHuella,
                                  String[] minutiae, String tipoOperacion, String contacto) {
        // The minutiae array itself is passed on, so later changes to it are seen by
        // both sides.
        return this.apiProvider.getDataSource().validateFingerprint(tipoDocumento, numeroDocumento, accessToken, idHuella,
                minutiae, tipoOperacion, contacto);
    }

    /**
     * email comes first, then the document type and number, in the same order as the data source
     * takes them.
     */
    @Override
    public Observable deleteAccount(String email, String tipoDocumento, String numeroDocumento) {
        return this.apiProvider.getDataSource().deleteAccount(email, tipoDocumento, numeroDocumento);
    }

    /**
     * The new password travels second, between email and the document pair; the order matches the
     * data source's signature.
     */
    @Override
    public Observable changePassword(String email, String nuevaContrasena, String tipoDocumento, String numeroDocumento, String operacion) {
        return this.apiProvider.getDataSource().changePassword(email, nuevaContrasena, tipoDocumento, numeroDocumento, operacion);
    }

    /**
     * strLineas travels as a single String; this method neither builds nor splits it.
     */
    @Override
    public Observable validateFullClaro(String tipoDocumento, String nroDocumento, String strLineas) {
        return this.apiProvider.getDataSource().validateFullClaro(tipoDocumento, nroDocumento, strLineas);
    }

    @Override
    public Observable registerUserData() {
        return this.apiProvider.getDataSource().registerUserData2();
    }

    @Override
    public Observable fetchDataUsage(Sucursal linea) {
        return this.apiProvider.getDataSource().getDataUsage(linea);
    }

    /**
     * All eight Strings go on in the same order, the two dates included, which are passed as text
     * without parsing.
     */
    @Override
    public Observable fetchPurchaseHistory(String tipoDoc, String numDoc, String msisdn, String fechaInicial,
                               String fechaFinal, String version, String tipoLinea, String tipoCliente) {
        return this.apiProvider.getDataSource().getPurchaseHistory(tipoDoc, numDoc, msisdn, fechaInicial, fechaFinal,
                version, tipoLinea, tipoCliente);
    }

    /**
     * tokenSso, seccion and the accion list pass on in order, the list as the same object the
     * caller holds.
     */
    @Override
    public Observable fetchJwtToken(String tokenSso, String seccion, List accion) {
        return this.apiProvider.getDataSource().getJwtToken(tokenSso, seccion, accion);
    }

    /**
     * Like fetchPromoBanner, the whole params map is handed on as the same object, here to
     * cancelarSolicitud.
     */
    @Override
    public Observable cancelRequest(HashMap params) {
        return this.apiProvider.getDataSource().cancelarSolicitud(params);
    }

    @Override
    public Observable registerServices(List sucursales) {
        RemoteDataSource dataSource = this.apiProvider.getDataSource();
        LocalStore localStore = this.apiProvider.getLocalStore();
        // Unlike fetchBalance, the store is refilled from the sucursales the caller passed in, not
        // from the reply. The reply only triggers the write, so an error leaves the store
        // untouched.
        return dataSource.registrarServicio(sucursales).doOnNext((result) -> {
            // Clear then save runs for every emitted item, so each emission rewrites the same
            // list.
            localStore.clearStore();
            localStore.saveSucursales(SucursalToDtoMapper.transformListSucursalToEntity(sucursales));
        });
    }

    /**
     * updateDataConsumption and fetchDataConsumption are served by actualizarConsumoMegas and
     * obtenerConsumoMegas; only the names differ, and the arguments, isChecked included, pass
     * through unchanged.
     */
    @Override
    public Observable updateDataConsumption(String msisdn, String tipoConsumoLocal, boolean isChecked) {
        return this.apiProvider.getDataSource().actualizarConsumoMegas(msisdn, tipoConsumoLocal, isChecked);
    }

    @Override
    public Observable fetchReceiptStatus(String numeroLinea, String tipoDocumento, String numeroDocumento) {
        // Served by consultarRecibosVencidos, with the line number first and the document type and
        // number after it.
        return this.apiProvider.getDataSource().consultarRecibosVencidos(numeroLinea, tipoDocumento, numeroDocumento);
    }

    @Override
    public Observable fetchClientToken(String tipoDoc, String numDoc, String tipoOperacion, String contacto) {
        return this.apiProvider.getDataSource().obtenerTokenClientes(tipoDoc, numDoc, tipoOperacion, contacto);
    }

    /**
     * Served by iniciarPago; recibosSeleccionados and the ResponseZenroRen go through as given.
     */
    @Override
    public Observable startPayment(String numeroOrdenPortal, List recibosSeleccionados, ResponseZenroRen completeReponseVisa) {
        return this.apiProvider.getDataSource().iniciarPago(numeroOrdenPortal, recibosSeleccionados, completeReponseVisa);
    }

    @Override
    public Observable fetchUserData(String tipoDoc, String numDoc, String correo) {
        return this.apiProvider.getDataSource().obtenerDatoUsuario(tipoDoc, numDoc, correo);
    }

    @Override
    public Observable fetchDataConsumption(String numeroLinea) {
        return this.apiProvider.getDataSource().obtenerConsumoMegas(numeroLinea);
    }

    /**
     * Served by obtenerMejorHuella with the five Strings in the same order; validateFingerprint
     * above is the call that sends minutiae.
     */
    @Override
    public Observable fetchBestFingerprint(String tipoDocumento, String numeroDocumento, String tokenTemporal, String tipoOperacion, String contacto) {
        return this.apiProvider.getDataSource().obtenerMejorHuella(tipoDocumento, numeroDocumento, tokenTemporal, tipoOperacion, contacto);
    }
}
