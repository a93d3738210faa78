package com.quadevio.data.bean.esim;

import Z4.c_2;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QReSIMDto implements Serializable {

    @c_2("auditResponse")
    private AuditResponseDto auditResponseDto;

    @c_2("responseData")
    private ResponseDataDto responseDataDto;

    @Getter
    @Setter
    public static class ResponseDataDto implements Serializable {

        /**
         * All three values are kept as raw strings; the date is not parsed.
         */
        @c_2("cadenaQR")
        String cadenaQRDto;
        @c_2("codActivacion")
        String codActivacionDto;
        @c_2("fechaConfirm")
        String fechaConfirmDto;

    }

}
