package app.port;

import app.endpoints.ApiEndpoints;

import com.quadevio.data.util.AppUtils;

/**
 * Posts one audit record per API outcome (AuditReportDataSource).
 */
public interface AuditReporter {
    void reportError(Throwable th, ApiEndpoints.Endpoint endpoint, String claroId, String phoneNumber, String monto, String plan, String accountType, String token, String fingerprint, String sdkVersion, String network, String appVersion, boolean useApi, String areaPrincipal, String origin, String idConfirm);

    void reportSuccess(String description, ApiEndpoints.Endpoint endpoint, String claroId, String monto, String phoneNumber, String cadenaJsonOIdConfirm, String plan, String fingerprint, String sdkVersion, boolean useApi);

    void reportSuccessDetailed(String description, AppUtils.ResultStatus status, ApiEndpoints.Endpoint endpoint, String claroId, String monto, String phoneNumber, String cadenaJsonOIdConfirm, String plan, String fingerprint, String sdkVersion, String idDevice, String token, String osVersion, String sdkVersionTokenization, boolean useApi, String idPayment, String respuestaSQPago, String idAcknowledgement);

    void reportErrorSimple(Throwable th, ApiEndpoints.Endpoint endpoint);
}
