package app.port;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.quadevio.data.exception.RouteException;
import com.quadevio.domain.bean.BandejaNotificacion;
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

/**
 * The calls of MiClaroDataSource: login, SMS, passwords, inbox, coupons, bills, payments, fingerprint,
 * plans and megas, user data, banners, alias, feedback and event tracking.
 */
public interface MiClaroDataSource {
    Observable getIdentificadores(String numDoc, String tipoDoc, String codigoOperacion);
    Observable getBannerPromocional(HashMap param);
    Observable trackEvent(String mensaje, String status, String codigoEndpoint, String detalle, String monto, String orden, String origen, String tipoDocumento, String applicationCode, String categoria, String medioPago, String nombreMetroPago, String deviceFromMetroPago, String referenceMonto, boolean isSessionFull, String destino, String endpoint, String sign);
    Observable registerUserData();
    Observable microservicioPagos(List listaPendientes, ResponseZenroRen responseZenroRen, String tipoDocumento, String numeroDocumento, String msisdn, String canal, String codigoServicio);
    Observable confirmarUsuario(String email, String tipoDocumento, String numeroDocumento, boolean envioPromociones, String contrasena);
    Observable getDetalleServicio(String accion, String numeroDocumento, String tipoDocumento, String idDireccion, Sucursal miSucursal);
    void sendSugerencia(String value, SugerenciaListener sugerenciaListener);
    Observable getAnularCancelacionFija();
    void sendReporteFalla(String correo, String value, ReporteFallaListener reporteFallaListener);
    void validateSMS(String telefono, String codigoVerificacion, SmsListener smsListener);
    void enviarNuevaMigraPortaToken(LogoutListener listener);
    Observable editaAlias(String customerId, String alias, String tipoProducto, String accionRealizada);
    void updateBannerCounter(Sucursal sucursal, String email, String identifier, String appId, String eventType, BannerCallback callback);
    void login(String username, String password, String userType, LoginCallback callback);
    void logout(String categoryId, String actionId, String label, String customDimension, String screenView);
    Observable getNotificationCounter();
    Observable getSucursales(String nroDocumento, String tipoDocumento);
    void getCoupons(CouponsCallback callback);
    void fetchNotificationTray(NotificationCallback callback);
    void getReceiptHistory(ReceiptsCallback callback);
    void getUserTokenInfo(String entityType, String identifier, String plataforma, String nroServicio, String tipoCliente, TokenInfoCallback callback);
    Observable sendVerificationSms(String documentType, String documentNumber, String deliveryChannel, boolean implicitSignUp);
    void loadNotificationInbox(BandejaNotificacionListener listener);
    Observable validateSmsCode(String tipoDocumento, String numeroDocumento, String codigoSecreto, String operacion);
    Observable downloadReceipt(String idRecibo, String fechaEmision, String numeroRecibo, String tipoRecibo, String tipoLinea, String idCoid);
    Observable validateFingerprint(String tipoDocumento, String numeroDocumento, String accessToken, String idHuella, String[] minutiae, String tipoOperacion, String contacto);
    Observable deleteAccount(String email, String tipoDocumento, String numeroDocumento);
    Observable changePassword(String email, String nuevaContrasena, String tipoDocumento, String numeroDocumento, String operacion);
    Observable validateFullClaro(String tipoDocumento, String nroDocumento, String strLineas);
    Observable registerUserData2();
    Observable getDataUsage(Sucursal linea);
    Observable getPurchaseHistory(String tipoDoc, String numDoc, String msisdn, String fechaInicial, String fechaFinal, String version, String tipoLinea, String tipoCliente);
    Observable getJwtToken(String tokenSso, String seccion, List accion);
    Observable obtenerMejorHuella(String tipoDocumento, String numeroDocumento, String tokenTemporal, String tipoOperacion, String contacto);
    Observable actualizarConsumoMegas(String msisdn, String tipoConsumoLocal, boolean isChecked);
    Observable obtenerDatoUsuario(String tipoDoc, String numDoc, String correo);
    Observable iniciarPago(String numeroOrdenPortal, List recibosSeleccionados, ResponseZenroRen completeReponseVisa);
    Observable obtenerTokenClientes(String tipoDoc, String numDoc, String tipoOperacion, String contacto);
    Observable consultarRecibosVencidos(String numeroLinea, String tipoDocumento, String numeroDocumento);
    Observable registrarServicio(List lineas);
    Observable obtenerConsumoMegas(String numeroLinea);
    Observable cancelarSolicitud(HashMap params);

    interface BannerCallback {
        void onSuccess(BannerContador result);

        void onError(RouteException error);
    }

    interface CouponsCallback {
        void onSuccess(ListaCupones result);

        void onError(RouteException error);
    }

    interface LoginCallback {
        void onSuccess(Login result);

        void onError(RouteException error);
    }

    interface LogoutListener {
        void onSuccess();

        void onError(RouteException error);
    }

    interface BandejaNotificacionListener {
        void onSuccess(BandejaNotificacion result);

        void onError(RouteException error);
    }

    interface NotificationCallback {
        void onSuccess(ValidaBandeja result);

        void onError(RouteException error);
    }

    interface ReceiptsCallback {
        void onSuccess(RecibosHistoria result);

        void onError(RouteException error);
    }

    interface ReporteFallaListener {
        void onSuccess(ReporteFalla result);

        void onError(RouteException error);
    }

    interface SmsListener {
        void onSuccess(SMS result);

        void onError(RouteException error);
    }

    interface SugerenciaListener {
        void onSuccess(Sugerencia result);

        void onError(RouteException error);
    }

    interface TokenInfoCallback {
        void onSuccess(Usuario result);

        void onError(RouteException error);
    }
}
