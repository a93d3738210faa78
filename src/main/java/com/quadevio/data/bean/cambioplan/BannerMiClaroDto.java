/*
 * Groups an audit result with one Banner, a list of Card entries and a description, all plain
 * Lombok-accessed fields; the nested classes are static, so they can be built without an enclosing
 * instance.
 */
package com.quadevio.data.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BannerMiClaroDto {
    private AuditResponse auditResponse;
    private Banner banner;
    /**
     * Nothing here initialises the list, so it is null until it is set.
     */
    private List<Card> cards;
    private String descripcion;

    /**
     * The DTO form of BannerMiClaro.Action; Banner and Card both use this one.
     */
    @Getter
    @Setter
    public static class Action {
        private String tipo;
        private String valor;
    }

    @Getter
    @Setter
    public static class Banner {
        private Action accion;
        private String codigoPromocion;
        private String mensaje;
        private String urlImagen;
    }

    @Getter
    @Setter
    public static class Card {
        /**
         * Card repeats Banner's accion, codigoPromocion and mensaje fields and adds button, state
         * and display text.
         */
        private Action accion;
        private String codigoPromocion;
        private String descripcionBoton;
        private String estado;
        private String mensaje;
        private String nombre;
        private String seccion;
        private String titulo;
        private String urlIcono;
    }
}
