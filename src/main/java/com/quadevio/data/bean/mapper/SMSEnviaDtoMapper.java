package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.SMSEnviaDto;
import com.quadevio.domain.bean.SMSEnvia;

/**
 * Convierte un SMSEnviaDto en SMSEnvia.
 */
public class SMSEnviaDtoMapper {
    /**
     * Package-private, so only this package, including its factory, creates instances; the mapping
     * is static.
     */
    SMSEnviaDtoMapper() {}

    /**
     * Devuelve el Objeto SMSEnvia.
     *
     * @param smsEnviaDto el objeto SMSEnviaDto.
     * @return el objeto generado con la respuesta que el servicio envía luego de enviar el código SMS.
     */
    public static SMSEnvia toBusinessObject(SMSEnviaDto smsEnviaDto) {
        // A null DTO gives an empty SMSEnvia, never null.
        SMSEnvia smsEnvia= new SMSEnvia();
        if(smsEnviaDto !=null){
            smsEnvia.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(smsEnviaDto.getAuditResponse()));
            smsEnvia.setResultado(smsEnviaDto.getResultado());
        }
        return smsEnvia;
    }
}
