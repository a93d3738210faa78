/*
 * Sends audit records for API calls to a remote audit service through MiClaroApiService. The
 * public report methods turn an error or success into description, status, endpoint path and code
 * plus customer fields. They fill reservado1 with a document taken from the argument, the session
 * user or the loaded prepaid or postpaid plan, and pass everything to sendAuditReport. That method
 * returns a lazy Completable that, on subscription, reads the session, builds the nested Request
 * with device fallbacks and enqueues a Retrofit call; every public method subscribes it on
 * Schedulers.io() and ignores the outcome. Success reports take the plan-based path when the
 * session is not full and useApi is false, and send the caller's values otherwise.
 */
package com.quadevio.data.repository.datasource;

import androidx.core.content.ContextCompat;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.quadevio.data.bean.audit.BodyBuilder;
import com.quadevio.data.bean.audit.Header;
import com.quadevio.data.bean.audit.HeaderRequestBuilder;
import com.quadevio.data.bean.audit.MessageRequest;
import com.quadevio.data.bean.audit.Request;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Enumeration;
import java.util.Objects;

import app.config.ConfigProvider;
import app.endpoints.ApiEndpoints;
import app.port.AuditReporter;
import app.session.SessionManager;

public class AuditReportDataSource implements AuditReporter {

    /**
     * Source of the user, plans, transaction id and audit credentials, read again on every report.
     */
    private SessionManager sessionManager;
    /**
     * Used for the device id, device info, session id and user agent; getDeviceId skips its work
     * when this is null.
     */
    private Context context;
    private MiClaroApiService apiService;
    /**
     * Only apiService, sessionManager and context are kept as fields.
     */
    public AuditReportDataSource(MiClaroApiService apiService,
                                 Context context,
                                 SessionManager sessionManager,
                                 ConfigProvider configProvider) {
        this.apiService = apiService;
        this.sessionManager = sessionManager;
        this.context = context;
    }

    /**
     * Sends an ERROR report with an empty monto; claroId, serviceId and the line, product and user
     * types go through unchanged, and only reservado1 is derived here. th and document must not be
     * null, and the session must hold a user when document is empty.
     */
    @Override
    public void reportError(Throwable th, ApiEndpoints.Endpoint endpoint, String claroId,
                            String serviceId, String lineType, String productType, String userType,
                            String document, String reservado2, String reservado3,
                            String reservado4, String reservado5, boolean useApi,
                            String asesor, String cuentaVinculada, String pagina) {

        String errorDescription = "";

        // A timeout is reported by its class name, java.net.SocketTimeoutException, whatever its
        // message; any other throwable is reported by its message, or "" when that is null.
        if (th instanceof SocketTimeoutException) {
            errorDescription = th.getClass().getName();
        } else if (th.getMessage() != null) {
            errorDescription = th.getMessage();
        }

        // The plans may be null and are checked below, but getData() itself is dereferenced three
        // times, so the session must hold data.
        final PostPago postPago = sessionManager.getData().getPostPago();
        final Prepago pProfile = sessionManager.getData().getPrepago();
        Usuario userLocal = sessionManager.getData().getUsuario();
        String reservado1 = "";

        // Precedence for reservado1: a non-empty document argument, then the user's document when useApi is
        // set, then the document in the loaded plan. If none applies it stays "". document must not
        // be null.
        if (!document.isEmpty()) {
            reservado1 = document;
        } else if (useApi) {
            // Joins document type and number with a dash, e.g. type T and number 123 give T-123;
            // an empty type sends the number alone. getTipoDocumento must not be null.
            if (!userLocal.getTipoDocumento().isEmpty()) {
                reservado1 = userLocal.getTipoDocumento().concat("-").concat(userLocal.getNumDocumento());
            } else {
                reservado1 = userLocal.getNumDocumento();
            }
        } else if ((postPago != null && postPago.getDetallePlanPostpago() != null) || (pProfile != null && pProfile.getObtenerDatosPlan() != null)) {
            // tipoCliente decides which plan supplies the document: exactly "PREPAGO" reads the
            // prepaid plan and anything else the postpaid one. If only the other plan is loaded,
            // reservado1 stays empty.
            if (userLocal.getTipoCliente().equals("PREPAGO")) {
                if (pProfile != null && pProfile.getObtenerDatosPlan() != null && pProfile.getObtenerDatosPlan().getDocumento() != null && AppUtils.isNotEmpty(pProfile.getObtenerDatosPlan().getDocumento().getCodigo())) {
                    // The guard already requires a non-empty codigo, so the dash prefix is always
                    // added, e.g. codigo C and numero 42 give C-42.
                    reservado1 = (!pProfile.getObtenerDatosPlan().getDocumento().getCodigo().isEmpty() ? pProfile.getObtenerDatosPlan().getDocumento().getCodigo() + "-" : "")
                            + pProfile.getObtenerDatosPlan().getDocumento().getNumero();
                }
            } else {
                if (postPago != null && postPago.getDetallePlanPostpago() != null && postPago.getDetallePlanPostpago().getDocumento() != null && AppUtils.isNotEmpty(postPago.getDetallePlanPostpago().getDocumento().getCodigo())) {
                    reservado1 = (!postPago.getDetallePlanPostpago().getDocumento().getCodigo().isEmpty() ? postPago.getDetallePlanPostpago().getDocumento().getCodigo() + "-" : "")
                            + postPago.getDetallePlanPostpago().getDocumento().getNumero();

                }
            }
        }

        // The endpoint's path is sent as the response type and its code as the operation code.
        // subscribe() has no error handler, so an exception inside the deferred action goes to
        // RxJava's global error handler rather than back to this caller.
        sendAuditReport(errorDescription, AppUtils.ResultStatus.ERROR, endpoint.getPath(), endpoint.getCode(), claroId, "", reservado1, serviceId, lineType, productType, userType, reservado2, reservado3, reservado4, reservado5, asesor, cuentaVinculada, pagina)
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    /**
     * Sends a SUCCESS report with every optional field empty, so sendAuditReport fills reservado2
     * to reservado5 with device model, brand, device info and action origin. A blank or null monto
     * becomes "0".
     */
    @Override
    public void reportSuccess(String description, ApiEndpoints.Endpoint endpoint, String claroId,
                              String monto, String document, String serviceId,
                              String lineType, String productType, String userType, boolean useApi) {

        // A session that is not full, on a call without useApi, takes the plan path: claroId is
        // sent as "", the line and product types come from the loaded plan and the user type from
        // getCustomerType. Otherwise the caller's values are sent as given.
        if (!sessionManager.getData().getUsuario().isSesionFull() && !useApi) {

            // lineType fills the plan parameter here, and productType and userType are not passed
            // on.
            sendAuditReportWithPlan(description, AppUtils.ResultStatus.SUCCESS, endpoint.getPath(), endpoint.getCode(), claroId,
                            TextUtils.isEmpty(monto) ? "0" : monto, serviceId, lineType, document, "", "", "", "", "", "", "")
                    .subscribeOn(Schedulers.io())
                    .subscribe();

        } else {

            sendAuditReportForUser(description, AppUtils.ResultStatus.SUCCESS, endpoint.getPath(), endpoint.getCode(), claroId,
                            TextUtils.isEmpty(monto) ? "0" : monto, serviceId, lineType, productType, userType, document, "", "", "", "", "", "", "")
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Same routing as reportSuccess, but the caller chooses the status and the reservado, asesor,
     * cuentaVinculada and pagina values; empty reservado values still get device defaults.
     */
    @Override
    public void reportSuccessDetailed(String description, AppUtils.ResultStatus status, ApiEndpoints.Endpoint endpoint, String claroId,
                                      String monto, String document, String serviceId,
                                      String lineType, String productType, String userType, String reservado2, String reservado3, String reservado4, String reservado5, boolean useApi, String asesor, String cuentaVinculada, String pagina) {
        if (!sessionManager.getData().getUsuario().isSesionFull() && !useApi) {
            sendAuditReportWithPlan(description, status, endpoint.getPath(), endpoint.getCode(), claroId,
                            TextUtils.isEmpty(monto) ? "0" : monto, serviceId, lineType, document, reservado2, reservado3, reservado4, reservado5, asesor, cuentaVinculada, pagina)
                    .subscribeOn(Schedulers.io())
                    .subscribe();

        } else {

            sendAuditReportForUser(description, status, endpoint.getPath(), endpoint.getCode(), claroId,
                            TextUtils.isEmpty(monto) ? "0" : monto, serviceId, lineType, productType, userType, document, reservado2, reservado3, reservado4, reservado5, asesor, cuentaVinculada, pagina)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Error report for callers that have only an endpoint: the description is derived as in
     * reportError and every identifying field is empty, so reservado1 is "" and reservado2 to
     * reservado5 take the device defaults.
     */
    @Override
    public void reportErrorSimple(Throwable th, ApiEndpoints.Endpoint endpoint) {
        String errorDescription = "";

        if (th instanceof SocketTimeoutException) {
            errorDescription = th.getClass().getName();
        } else if (th.getMessage() != null) {
            errorDescription = th.getMessage();
        }

        sendAuditReport(errorDescription, AppUtils.ResultStatus.ERROR, endpoint.getPath(), endpoint.getCode(), "", "", "", "", "", "", "", "", "", "", "", "", "", "")
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * Returns claroId unchanged; lastLoginInfo plays no part.
     */
    private String resolveClaroId(Usuario lastLoginInfo, String claroId) {
        return claroId;
    }

    /**
     * Defers all work to subscription. Each subscribe reads session state at that moment, builds a
     * new Request and enqueues one call, so subscribing twice sends two reports. The Completable
     * completes once the call is enqueued, not when the service answers.
     */
    private Completable sendAuditReport(String descriptionToken,
                                            final AppUtils.ResultStatus status,
                                            final String responsetype, final String operationCode,
                                            final String claroId, final String monto,
                                            final String reservado1, final String serviceId,
                                            final String lineType, final String productType,
                                            final String userType,
                                            String reservado2, String reservado3,
                                            final String reservado4, final String reservado5,
                                            final String asesor, String cuentaVinculada,
                                            String pagina) {

        return Completable.fromAction(() -> {
            String description = descriptionToken;

            // the audit service accepts descriptions shorter than 500 characters
            if (description != null &&
                    description.length() >= 500) {
                // For example, a 600-character text is sent as its first 499 characters.
                description = description.substring(0, 499);
            }

            // Unlike the public methods, this path tolerates a null user: the origin and the token
            // id then fall back to "".
            Usuario lastLoginInfo = sessionManager.getData().getUsuario();

            String userOrigin = "";
            if (lastLoginInfo != null) {
                // An empty action origin is reported as "started"; the origin is the reservado5
                // default. getUserActionOrigin must not return null.
                userOrigin = lastLoginInfo.getUserActionOrigin().isEmpty() ? "started" : lastLoginInfo.getUserActionOrigin();
            }

            // The same transaction id goes into the header pid, the body and both id arguments of
            // the API call.
            final String transactionId = sessionManager.getData().getTransactionId();
            final String formatedDate = AppUtils.getCurrentDate();
            final String dateTimeNow = AppUtils.getCurrentTime();
            final long duration = System.currentTimeMillis();
            final String claroIdTemp = resolveClaroId(lastLoginInfo, claroId);
            // getCredentials() must not be null; its audit auth value travels as a separate
            // argument of the call, not in the body.
            final String token = sessionManager.getData().getCredentials().getAuditAuth();


            // Each empty reservado2 to reservado5 is replaced by a device default: model, brand,
            // AppUtils device info and the user action origin. The profile is always "1" and the
            // Android release is appended to the user agent after " | ". The device id and the
            // first local IPv4 address fill localHost and remoteHost.
            Request request = new Request(new MessageRequest(
                    new Header(
                            new HeaderRequestBuilder()
                                    .setPid(transactionId)
                                    .setTimestamp(formatedDate)
                                    .build()
                    ),
                    new BodyBuilder()
                            .setApplicationId("YOUR_APPLICATION_ID")
                            .setClaroId(claroIdTemp)
                            .setDescripcionOperacion(description)
                            .setEstado(status)
                            .setFecha(formatedDate)
                            .setHora(dateTimeNow)
                            .setMonto(monto)
                            .setOperationCode(operationCode)
                            .setPerfil("1")
                            .setReservado1(reservado1)
                            .setReservado2(AppUtils.isNotEmpty(reservado2) ? reservado2 : Build.MODEL)
                            .setReservado3(AppUtils.isNotEmpty(reservado3) ? reservado3 : Build.BRAND)
                            .setReservado4(AppUtils.isNotEmpty(reservado4) ? reservado4 : AppUtils.getDeviceInfo(this.context))
                            .setReservado5(AppUtils.isNotEmpty(reservado5) ? reservado5 : userOrigin)
                            .setResponsetype(responsetype)
                            .setServicio(serviceId)
                            .setSessionId(AppUtils.getSessionId(this.context))
                            .setTipoLinea(lineType)
                            .setTipoProducto(productType)
                            .setTipoUsuario(userType)
                            .setTransactionId(transactionId)
                            .setUserAgent(AppUtils.getUserAgent(this.context) + " | " + Build.VERSION.RELEASE)
                            .setLocalHost(getDeviceId())
                            .setRemoteHost(getLocalIpAddress())
                            .setAsesor(asesor)
                            .setCuentaVinculada(cuentaVinculada)
                            .setPagina(pagina)
                            .build()

            ));

            // The token id is "" when no user is loaded, and the date argument is read again from
            // AppUtils. enqueue sends the call asynchronously and hands the outcome to
            // AuditReportCallback.
            apiService.sendReportToAudit(
                    lastLoginInfo != null ? lastLoginInfo.getTokenId() : "",
                    token,
                    "application/json", "YOUR_AUDIT_USER",
                    transactionId,
                    transactionId,
                    AppUtils.getCurrentDate(),
                    request)
                    .enqueue(new AuditReportCallback(this));

        });
    }

    /**
     * Maps the user to a numeric customer type. Segment "negocios", in any case, gives "5" and
     * wins over tipoCliente; otherwise tipoCliente "corporativo" gives "2", and anything else "1".
     * A user with segment Negocios and type corporativo gets "5". Each getter must return a
     * non-null string when reached.
     */
    public String getCustomerType(Usuario userLocal) {
        if (userLocal.getSegmentoCliente().equalsIgnoreCase("negocios")) {
            return "5";
        }

        if (userLocal.getTipoCliente().equalsIgnoreCase("corporativo")) {
            return "2";
        }

        return "1";
    }

    /**
     * Builds a report from the loaded plan instead of caller data: claroId is sent as "" and plan
     * carries the caller's line type. reservado1 and the line, product and user types are derived
     * from the session.
     */
    private Completable sendAuditReportWithPlan(String description, AppUtils.ResultStatus status, String responsetype, String operationCode,
                                                    String claroId, String monto, String serviceId, String plan,
                                                    String document, String reservado2, String reservado3, String reservado4, String reservado5, String asesor, String cuentaVinculada, String pagina) {

        String reservado1 = "";

        // Defaults kept when no later rule applies: tipo1 is the given plan and tipo2 "PREPAGO";
        // tipoLinea only matters in the default case of the plan switch.
        String tipo1 = plan;
        String tipo2 = "PREPAGO";
        String tipoLinea = "";

        final PostPago postPago = sessionManager.getData().getPostPago();
        final Prepago pProfile = sessionManager.getData().getPrepago();

        Usuario userlocal = sessionManager.getData().getUsuario();

        // Same plan-document choice as reportError, except that the postpaid document below is
        // taken even without a codigo.
        if ((postPago != null && postPago.getDetallePlanPostpago() != null) || (pProfile != null && pProfile.getObtenerDatosPlan() != null)) {
            if (userlocal.getTipoCliente().equals("PREPAGO")) {
                if (pProfile != null && pProfile.getObtenerDatosPlan() != null && pProfile.getObtenerDatosPlan().getDocumento() != null && AppUtils.isNotEmpty(pProfile.getObtenerDatosPlan().getDocumento().getCodigo())) {
                    String rsvado1 = (!pProfile.getObtenerDatosPlan().getDocumento().getCodigo().isEmpty() ? pProfile.getObtenerDatosPlan().getDocumento().getCodigo() + "-" : "")
                            + pProfile.getObtenerDatosPlan().getDocumento().getNumero();

                    reservado1 = rsvado1;
                }
            } else {
                if (postPago != null && postPago.getDetallePlanPostpago() != null && postPago.getDetallePlanPostpago().getDocumento() != null) {
                    // Either part may be missing: codigo C with an empty numero gives C-, an empty
                    // codigo with numero 42 gives 42, and both empty give "".
                    String rsvado1 = (AppUtils.isNotEmpty(postPago.getDetallePlanPostpago().getDocumento().getCodigo()) ? postPago.getDetallePlanPostpago().getDocumento().getCodigo() + "-" : "")
                            + (AppUtils.isNotEmpty(postPago.getDetallePlanPostpago().getDocumento().getNumero()) ? postPago.getDetallePlanPostpago().getDocumento().getNumero() : "");

                    reservado1 = rsvado1;
                }
            }
        }

        // Without a plan the user decides: an empty token id gives tipo1 "" and tipo2 MÓVIL;
        // otherwise "PREPAGO" gives 1/PREPAGO and any other tipoCliente gives 2/POSTPAGO.
        // getTokenId must not be null.
        if (TextUtils.isEmpty(plan)) {
            if(userlocal.getTokenId().isEmpty()) {
                tipo1 = "";
                tipo2 = "MÓVIL";
            }else if (userlocal.getTipoCliente().equals("PREPAGO")) {
                tipo1 = "1";
                tipo2 = "PREPAGO";
            } else {
                tipo1 = "2";
                tipo2 = "POSTPAGO";
            }
        } else {
            // With a plan, tipo1 keeps its value and only tipo2 changes: "1" gives PREPAGO and "2"
            // gives POSTPAGO. Any other code gives MÓVIL when there is no token id and the user's
            // line otherwise, e.g. plan 3 gives 3/PREPAGO for a logged-in prepaid user and 3/MÓVIL
            // for any other logged-in user.
            tipoLinea = userlocal.getTipoCliente().equalsIgnoreCase("PREPAGO") ? "PREPAGO" : "MÓVIL";
            switch (plan) {
                case "1":
                    tipo2 = "PREPAGO";
                    break;
                case "2":
                    tipo2 = "POSTPAGO";
                    break;
                default:
                    if (userlocal.getTokenId().isEmpty()) {
                        tipo2 = "MÓVIL";
                    } else {
                        tipo2 = tipoLinea;
                    }
                    break;
            }
        }


        // For the CAPTURA_HUELLA operation both types are sent empty, overriding every rule above.
        if (Objects.equals(operationCode, ApiEndpoints.Endpoint.CAPTURA_HUELLA.getCode())) {
            tipo1 = "";
            tipo2 = "";
        }

        // tipo1 is sent as the line type, tipo2 as the product type and this value as the user
        // type.
        String customerType = getCustomerType(userlocal);

        // The service id is picked by AppUtils.firstNotEmpty from serviceId, then the user's
        // telefono, then msisdn.
        return sendAuditReport(description, status, responsetype, operationCode,
                "", monto, reservado1,
                AppUtils.firstNotEmpty(serviceId, userlocal.getTelefono(), userlocal.getMsisdn()), tipo1,
                tipo2, customerType, reservado2, reservado3, reservado4, reservado5, asesor, cuentaVinculada, pagina);
    }

    /**
     * Sends the caller-supplied claroId, service id and types unchanged; only reservado1 is
     * filled, from the document or the stored user.
     */
    private Completable sendAuditReportForUser(String description,
                                                   AppUtils.ResultStatus status,
                                                   String responsetype, String operationCode,
                                                   String claroId, String monto,
                                                   String serviceId, String lineType,
                                                   String productType, String userType,
                                                   String document, String reservado2,
                                                   String reservado3, String reservado4, String reservado5,
                                                   String asesor, String cuentaVinculada, String pagina) {

        Usuario userlocal = sessionManager.getData().getUsuario();
        String rsvado1 = "";
        // A document number passed in wins over the stored user document. document must not
        // be null.
        if (!document.isEmpty()) {
            rsvado1 = document;
        } else {
            // e.g. tipoDocumento T and number 9 give T-9, and an empty type sends the number
            // alone. The session must hold a user with non-null document fields.
            rsvado1 = !userlocal.getTipoDocumento().isEmpty() ? userlocal.getTipoDocumento().concat("-").concat(userlocal.getNumDocumento()) : userlocal.getNumDocumento();
        }

        return sendAuditReport(description, status, responsetype, operationCode,
                claroId,
                monto, rsvado1,
                serviceId,
                lineType, productType, userType, reservado2, reservado3, reservado4, reservado5, asesor, cuentaVinculada, pagina);
    }


    /**
     * Returns "" when context is null, the id cannot be read or an exception is thrown, so the
     * report is still sent.
     */
    private String getDeviceId() {
        String deviceId = "";

        if (context != null) {
            final TelephonyManager mTelephony = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);

            try {
                // From Android 10 (API 29) ANDROID_ID is used, which needs no permission; older
                // versions read the telephony device id, and only when READ_PHONE_STATE is
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    if (mTelephony != null && ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        deviceId = mTelephony.getDeviceId();
                    }
                }
            } catch (Exception e) {
                // the device id stays empty when it cannot be read
            }
        }
        return deviceId;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, skipping IPv6.
     * With none, or after a SocketException or NullPointerException, it returns "".
     */
    private String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException | NullPointerException ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
