/*
 * Maps a promotional banner response into an audit block and a Promocion holding the action,
 * button text, message, template number and image URL.
 */
package com.quadevio.data.bean.bannerpromocional;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ResponseBannerPromocionalDTO {

    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;
    @SerializedName("promocion")
    private Promocion promocion;

    /**
     * Promocion is a non-static inner class, so each instance belongs to an enclosing
     * ResponseBannerPromocionalDTO.
     */
    @Setter
    @Getter
    public class Promocion {
        /**
         * The Java names differ from the JSON keys: accion fills action, and textoBoton fills
         * boton.
         */
        @SerializedName("accion")
        private Action action;
        @SerializedName("textoBoton")
        private String boton;
        @SerializedName("mensaje")
        private String mensaje;
        @SerializedName("template")
        private int template;
        @SerializedName("urlImagen")
        private String urlImagen;
    }
}
