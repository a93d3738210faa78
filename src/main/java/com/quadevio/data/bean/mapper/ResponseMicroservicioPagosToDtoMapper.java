/*
 * Maps a payments microservice response DTO to the domain ResponseMicroservicioPagos by rebuilding
 * only its audit block, which here also carries the msisdn field. No other field of the DTO is
 * copied.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ResponseMicroservicioPagosDto;
import com.quadevio.domain.bean.ResponseMicroservicioPagos;

/**
 * Convierte los datos contenidos en la respuesta del microservicio de pagos.
 */
public class ResponseMicroservicioPagosToDtoMapper {
    /**
     * Requires a non-null argument, since its getAuditResponse is called without a null check; the
     * result itself is never null.
     */
    public static ResponseMicroservicioPagos toBusinessObject(final ResponseMicroservicioPagosDto responseMicroservicioPagos) {
        final ResponseMicroservicioPagos microServicioPagoEnLinea = new ResponseMicroservicioPagos();

        // When the DTO has no audit block, the result comes back with its audit field unset.
        if(responseMicroservicioPagos.getAuditResponse() != null){
            ResponseMicroservicioPagos.AuditResponse auditResponse = new ResponseMicroservicioPagos.AuditResponse();
            auditResponse.setCodigoRespuesta(responseMicroservicioPagos.getAuditResponse().getCodigoRespuesta());
            auditResponse.setDescripcionRespuesta(responseMicroservicioPagos.getAuditResponse().getDescripcionRespuesta());
            auditResponse.setFecha(responseMicroservicioPagos.getAuditResponse().getFecha());
            auditResponse.setIdTransaccion(responseMicroservicioPagos.getAuditResponse().getIdTransaccion());
            auditResponse.setMetodo(responseMicroservicioPagos.getAuditResponse().getMetodo());
            auditResponse.setMsisdn(responseMicroservicioPagos.getAuditResponse().getMsisdn());

            microServicioPagoEnLinea.setAuditResponse(auditResponse);
        }
        return microServicioPagoEnLinea;
    }
}
