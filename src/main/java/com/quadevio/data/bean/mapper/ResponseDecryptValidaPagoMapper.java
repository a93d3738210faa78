/*
 * Converts a ValidaPagoMotorResponseDto into a ValidaPagoMotorResponse by copying codigoComercio,
 * codigoRespuesta, mensajeError and mensajeRespuesta.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ValidaPagoMotorResponseDto;
import com.quadevio.domain.bean.ValidaPagoMotorResponse;

public class ResponseDecryptValidaPagoMapper {

    /**
     * This is an instance method, unlike the static mappers, so callers need an object of this
     * class.
     */
    public ValidaPagoMotorResponse ValidaPago(ValidaPagoMotorResponseDto data) {

        // Created before the check, so null input yields an empty response with none of the four
        // fields set.
        ValidaPagoMotorResponse validaPago = new ValidaPagoMotorResponse();


        if(data != null){

            validaPago.setCodigoComercio(data.getCodigoComercio());
            validaPago.setCodigoRespuesta(data.getCodigoRespuesta());
            validaPago.setMensajeError(data.getMensajeError());
            validaPago.setMensajeRespuesta(data.getMensajeRespuesta());



        }

        return validaPago;
    }

}
