package app.port;

import app.endpoints.ApiEndpoints;

import com.quadevio.data.util.AppUtils;

/**
 * Posts one audit record per API outcome (AuditReportDataSource).
 */
public interface AuditReporter {
    void reportError(Throwable th, ApiEndpoints.Endpoint endpoint, String claroId, String serviceId, String lineType, String productType, String userType, String document, String reservado2, String reservado3, String reservado4, String reservado5, boolean useApi, String asesor, String cuentaVinculada, String pagina);

    void reportSuccess(String description, ApiEndpoints.Endpoint endpoint, String claroId, String monto, String document, String serviceId, String lineType, String productType, String userType, boolean useApi);

    void reportSuccessDetailed(String description, AppUtils.ResultStatus status, ApiEndpoints.Endpoint endpoint, String claroId, String monto, String document, String serviceId, String lineType, String productType, String userType, String reservado2, String reservado3, String reservado4, String reservado5, boolean useApi, String asesor, String cuentaVinculada, String pagina);

    void reportErrorSimple(Throwable th, ApiEndpoints.Endpoint endpoint);
}
