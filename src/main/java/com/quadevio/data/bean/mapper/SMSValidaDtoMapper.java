package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.SMSValidaDto;
import com.quadevio.domain.bean.SMSValida;

/**
 * Convierte un SMSValidaDto en SMSValida.
 */
public class SMSValidaDtoMapper {
    /**
     * Package-private, so instances come only from within this package, such as through its
     * factory; the mapping itself is static.
     */
    SMSValidaDtoMapper() {}

    /**
     * Devuelve el objeto SMSValida.
     *
     * @param smsValidaDto el valor de respuesta sobre la validación del código SMS.
     * @return el objeto generado a partir de la respuesta de la validación de código SMS.
     */
    public static SMSValida toBusinessObject(SMSValidaDto smsValidaDto) {
        // Never returns null: a null DTO yields an empty SMSValida with no field copied.
        SMSValida smsValida = new SMSValida();
        if(smsValidaDto !=null){
            smsValida.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(smsValidaDto.getAuditResponse()));
            smsValida.setEmail(smsValidaDto.getEmail());
            smsValida.setResultado(smsValidaDto.getResultado());
            smsValida.setNumeroDocumento(smsValidaDto.getNumeroDocumento());
            smsValida.setTipoDocumento(smsValidaDto.getTipoDocumento());
            smsValida.setFlagBiometrico(smsValidaDto.getFlagBiometrico());
        }
        return smsValida;

    }


}
