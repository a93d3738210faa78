/*
 * Maps a JSON response into an audit block and a ResponseDataDto of three strings: cadenaQR,
 * codActivacion and fechaConfirm.
 */
package com.quadevio.data.bean.esim;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QReSIMDto implements Serializable {

    @SerializedName("auditResponse")
    private AuditResponseDto auditResponseDto;

    @SerializedName("responseData")
    private ResponseDataDto responseDataDto;

    @Getter
    @Setter
    public static class ResponseDataDto implements Serializable {

        /**
         * SerializedName binds these JSON keys to Dto-suffixed fields; without it, Gson would look
         * for keys such as cadenaQRDto instead.
         */
        @SerializedName("cadenaQR")
        String cadenaQRDto;
        @SerializedName("codActivacion")
        String codActivacionDto;
        /**
         * The value is kept as a raw string and is not parsed into a date.
         */
        @SerializedName("fechaConfirm")
        String fechaConfirmDto;

    }

}
