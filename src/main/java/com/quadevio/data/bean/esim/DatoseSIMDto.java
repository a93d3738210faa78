package com.quadevio.data.bean.esim;

import Z4.c_2;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DatoseSIMDto implements Serializable {

    /**
     * Serializing this succeeds only if AuditResponseDto is serializable too.
     */
    @c_2("auditResponse")
    private AuditResponseDto auditResponseDto;

    @c_2("responseData")
    private ResponseDataDto responseDataDto;

    /**
     * Same simple name as QReSIMDto.ResponseDataDto, but a distinct type.
     */
    @Getter
    @Setter
    public static class ResponseDataDto implements Serializable {

        @c_2("flagCard")
        boolean flagCardDto;

        @c_2("iccid")
        String iccidDto;

        /**
         * Lombok generates isFlagCardDto for this boolean, so both accessors exist.
         */
        public boolean getFlagCardDto() {
            return flagCardDto;
        }

    }

}
