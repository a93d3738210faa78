package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.SMSResponseDto;
import com.quadevio.domain.bean.SMS;

/**
 * Convierte un SMSResponseDto en SMS.
 */
public final class SMSResponseToDtoMapper {

    /**
     * Devuelve el objeto SMS.
     *
     * @param smsResponseDto la respuesta del servicio de validación de códigos SMS.
     * @return el objeto generado a partir de la respuesta del servicio de validación.
     */
    public static SMS toBusinessObject(final SMSResponseDto smsResponseDto){
        // Unlike the other mappers here, a null DTO yields null, so callers must check the result
        // before using it.
        SMS sms = null;

        if(smsResponseDto != null){

            SMS.AuditResponse auditResponse=new SMS.AuditResponse();
            if(smsResponseDto.getAuditResponse() != null){
                auditResponse.setServicio(smsResponseDto.getAuditResponse().getServicio());
                auditResponse.setMetodo(smsResponseDto.getAuditResponse().getMetodo());
                auditResponse.setIdTransaccion(smsResponseDto.getAuditResponse().getIdTransaccion());
                auditResponse.setCodigoRespuesta(smsResponseDto.getAuditResponse().getCodigoRespuesta());
                auditResponse.setDescripcionRespuesta(smsResponseDto.getAuditResponse().getDescripcionRespuesta());
                auditResponse.setFecha(smsResponseDto.getAuditResponse().getFecha());
            }

            // A non-null result always carries an audit response, empty when the DTO has none.
            sms=new SMS();
            sms.setAuditResponse(auditResponse);
            sms.setValid(smsResponseDto.isValid());

        }
         return sms;
    }

}
