/*
 * Maps a JSON response into an audit block and a ResponseDataDto holding the flagCard and iccid
 * values, with both classes Serializable.
 */
package com.quadevio.data.bean.esim;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DatoseSIMDto implements Serializable {

    @SerializedName("auditResponse")
    private AuditResponseDto auditResponseDto;

    @SerializedName("responseData")
    private ResponseDataDto responseDataDto;

    @Getter
    @Setter
    public static class ResponseDataDto implements Serializable {

        /**
         * The Java fields carry a Dto suffix, so SerializedName keeps the JSON keys flagCard and
         * iccid.
         */
        @SerializedName("flagCard")
        boolean flagCardDto;

        @SerializedName("iccid")
        String iccidDto;

        /**
         * For a boolean field, Lombok would generate isFlagCardDto, so this adds the get-style
         * name alongside it.
         */
        public boolean getFlagCardDto() {
            return flagCardDto;
        }

    }

}
