/*
 * Maps the payment-start response DTO into the domain Response. It copies the four payment fields
 * directly and rebuilds the nested audit block as a new domain AuditResponse when the source has
 * one.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.responseInicioPago.ResponseDto;
import com.quadevio.domain.bean.Response;

public class ResponseDecryptInicioPagoMapper {

    public Response transformInicioPago(ResponseDto source) {
        // A null source returns this empty Response instead of null.
        Response target = new Response();

        if(source !=null){

            target.setCodigoComercio(source.getCodigoComercio());
            target.setNumeroOrdenMotor(source.getNumeroOrdenMotor());
            target.setTokenNiubiz(source.getTokenNiubiz());
            target.setVaultBlock(source.getVaultBlock());

            // Without this check a missing audit block would fail on getCodigoRespuesta; instead,
            // the target's audit field is left unset.
            if(source.getAuditResponse() !=null ){

                Response.AuditResponse auditResponse = new Response.AuditResponse();

                auditResponse.setCodigoRespuesta(source.getAuditResponse().getCodigoRespuesta());
                auditResponse.setDescripcionRespuesta(source.getAuditResponse().getDescripcionRespuesta());
                auditResponse.setFecha(source.getAuditResponse().getFecha());
                auditResponse.setIdTransaccion(source.getAuditResponse().getIdTransaccion());
                auditResponse.setMetodo(source.getAuditResponse().getMetodo());

                target.setAuditResponse(auditResponse);

            }

        }

        return target;
    }

}
