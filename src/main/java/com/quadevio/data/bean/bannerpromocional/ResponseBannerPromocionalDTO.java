package com.quadevio.data.bean.bannerpromocional;

import Z4.c_2;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.domain.bean.Action;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ResponseBannerPromocionalDTO {

    @c_2("auditResponse")
    private AuditResponseDto auditResponse;
    @c_2("promocion")
    private Promocion promocion;

    /**
     * This is an inner class, so each instance needs an enclosing ResponseBannerPromocionalDTO.
     */
    @Setter
    @Getter
    public class Promocion {
        /**
         * The field names action and boton differ from their annotation strings.
         */
        @c_2("accion")
        private Action action;
        @c_2("textoBoton")
        private String boton;
        @c_2("mensaje")
        private String mensaje;
        /**
         * This is a primitive int, so it reads 0 when never set.
         */
        @c_2("template")
        private int template;
        @c_2("urlImagen")
        private String urlImagen;
    }
}
