/*
 * Declares the account, payment, authentication and notification requests a presenter can issue.
 * Every Observable, List and HashMap here is raw, so element and result types are not fixed by the
 * contract and callers must cast or check them. Identity is mostly passed as a document type and
 * number pair ahead of other strings, with the exceptions noted on the members.
 */
package app.presenter.contract;

import io.reactivex.Completable;
import io.reactivex.Observable;

import callback.AccountCallback;
import callback.AlertsCallback;
import callback.BranchCallback;
import callback.CatalogCallback;
import callback.ConfigCallback;
import callback.DebtsCallback;
import callback.ListCallback;
import callback.LoginCallback;
import callback.NotificationListener;
import callback.NotificationsCallback;
import callback.ProfileCallback;
import callback.LogoutCallback;
import callback.ReceiptsCallback;
import callback.TransactionCallback;
import callback.StatusCallback;

import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Sucursal;

import java.util.HashMap;
import java.util.List;

import app.cambioplan.BannerCallback;

/**
 * Fetch methods return an Observable, load methods return void and deliver through their
 * callback, and observe methods return an Completable.
 */
public interface PaymentService {
    Observable fetchIdentifiers(String tipoDoc,String numDoc, String codigoOperacion);

    /**
     * The parameters go in an untyped HashMap, so the compiler does not enforce the keys or value
     * types it needs; cancelRequest takes its input the same way.
     */
    Observable fetchPromoBanner(HashMap params);

    /**
     * Eighteen positional arguments, seventeen of them String and only isSessionFull boolean, so swapped
     * strings still compile and order must be checked at each call site.
     */
    Observable trackEvent(String mensaje, String status, String codigoEndpoint, String detalle, String monto, String orden, String origen, String tipoDocumento, String applicationCode, String categoria, String medioPago, String nombreMetroPago, String deviceFromMetroPago, String referenceMonto, boolean isSessionFull, String destino, String endpoint, String sign);

    Observable requestUserData();

    /**
     * Takes the List before the ResponseZenroRen, while sendPayment takes them the other
     * way round; a swap is caught only because the two types differ.
     */
    Observable confirmVisaPayment(List listaPendientes, ResponseZenroRen responseZenroRen, String tipoDocumento, String numeroDocumento, String msisdn, String canal, String codigoServicio);

    /**
     * The boolean envioPromociones sits between strings just before the password, so the email is
     * the first argument and the password the last.
     */
    Observable confirmUser(String email,String tipoDocumento, String numeroDocumento, boolean envioPromociones, String contrasena);

    Observable fetchServiceDetail(String accion,String numeroDocumento, String tipoDocumento, String idDireccion, Sucursal miSucursal);

    /**
     * Callback types are not matched to method names: this one takes a NotificationsCallback,
     * loadCoupons a BranchCallback and login a LoginCallback, so each must be read from its
     * signature.
     */
    void sendSuggestion(String value, NotificationsCallback callback);

    Observable annulFixedCancellation();

    void updateNotifications(List notificaciones, ListCallback callback);

    void fetchSegment(String tipoDocumento, String numeroDocumento, StatusCallback callback);

    void sendFaultReport(String correo, String value, AccountCallback callback);

    Observable fetchNotificationCounter();

    /**
     * Returns a Completable although it is not an observe method; like observeBills and
     * observeUpdates it signals only completion or an error, with no value.
     */
    Completable saveSucursalDetalle(String detalle, String coId);

    Completable observeBills(List sucursales);

    void updateBannerCounter(Sucursal sucursal, String email, String identifier, String appId, String eventType, BannerCallback callback);

    void fetchNotificationTray(ConfigCallback callback);

    /**
     * Argument order is ResponseZenroRen then List, the reverse of confirmVisaPayment.
     */
    Observable sendPayment(ResponseZenroRen responseApi, List tarjetaRequest, String tipoDocumento, String numeroDocumento, String msisdn, String preAuth, String codigoRespuesta);

    void fetchClientType(String msisdn, DebtsCallback callback);

    void validateSms(String telefono,String codigoVerificacion, ReceiptsCallback callback);

    void loadReceiptHistory(ProfileCallback callback);

    Observable fetchDocumentTypes();

    void loadNotificationInbox(NotificationListener callback);

    void login(String username,String password, String userType, LoginCallback callback);

    Completable observeUpdates();

    void loadCoupons(BranchCallback callback);

    Observable fetchSummary();

    void updateAlias(String nickName, AlertsCallback callback);

    void sendNotificationToken(LogoutCallback callback);

    void sendSms(String msisdn, CatalogCallback callback);

    Observable editAlias(String customerId,String alias, String tipoProducto, String coId, String accionRealizada);

    Observable sendVerificationSms(String documentType,String documentNumber, String deliveryChannel, boolean implicitSignUp);

    /**
     * Takes the document number before the document type, the reverse of fetchIdentifiers,
     * validateSmsCode and most other methods here; with both as String, a swap still compiles.
     */
    Observable fetchBalance(String nroDocumento,String tipoDocumento);

    Observable validateSmsCode(String tipoDocumento,String numeroDocumento, String codigoSecreto, String operacion);

    void loadUserTokenInfo(String entityType, String identifier, String plataforma, String nroServicio, String tipoCliente, TransactionCallback callback);

    Observable downloadReceipt(String idRecibo, String fechaEmision, String numeroRecibo, String tipoRecibo, String tipoLinea, String idCoid);

    /**
     * This and fetchBestFingerprint both start with document type, document number and a token and
     * end with operation type and contact; only this one also takes idHuella and the String array
     * of minutiae.
     */
    Observable validateFingerprint(String tipoDocumento,String numeroDocumento, String accessToken, String idHuella, String[] minutiae, String tipoOperacion, String contacto);

    Observable deleteAccount(String email,String tipoDocumento, String numeroDocumento);

    Observable changePassword(String email,String nuevaContrasena, String tipoDocumento, String numeroDocumento, String operacion);

    Observable validateFullClaro(String tipoDocumento,String nroDocumento, String strLineas);

    Observable registerUserData();

    Observable fetchDataUsage(Sucursal linea);

    /**
     * Both dates are plain Strings, so their format is set by the caller and not by the type; with
     * eight String arguments the order is easy to get wrong.
     */
    Observable fetchPurchaseHistory(String tipoDoc,String numDoc, String msisdn, String fechaInicial, String fechaFinal, String version, String tipoLinea, String tipoCliente);

    Observable fetchJwtToken(String tokenSso,String seccion, List accion);

    Observable cancelRequest(HashMap params);

    Observable registerServices(List sucursales);

    Observable updateDataConsumption(String msisdn,String tipoConsumoLocal, boolean isChecked);

    Observable fetchReceiptStatus(String numeroLinea,String tipoDocumento, String numeroDocumento);

    Observable fetchClientToken(String tipoDoc,String numDoc, String tipoOperacion, String contacto);

    /**
     * Puts the order number first, then the List, then the ResponseZenroRen, a third ordering next
     * to confirmVisaPayment and sendPayment.
     */
    Observable startPayment(String numeroOrdenPortal, List recibosSeleccionados, ResponseZenroRen completeReponseVisa);

    Observable fetchUserData(String tipoDoc,String numDoc, String correo);

    Observable fetchDataConsumption(String numeroLinea);

    Observable fetchBestFingerprint(String tipoDocumento,String numeroDocumento, String tokenTemporal, String tipoOperacion, String contacto);
}
