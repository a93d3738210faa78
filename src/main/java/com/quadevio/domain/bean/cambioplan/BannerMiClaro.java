/*
 * Models a reply that carries the shared audit block, a list of cards, one banner and a
 * description, all as plain fields behind getters and setters. No field here has @SerializedName,
 * so under Gson's default naming the JSON keys must equal the field names exactly. Card and Banner
 * each point to an Action, a type that ResponsePromotionalBanner.Promocion also reuses.
 */
package com.quadevio.domain.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

import java.util.List;

public class BannerMiClaro {

    private AuditResponse auditResponse;

    /**
     * The setter stores the given list itself, not a copy, so later changes to that list show
     * through getCards; it is null when the reply has no cards.
     */
    private List<Card> cards;

    /**
     * A single banner, separate from the card list; null when absent.
     */
    private Banner banner;

    private String descripcion;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public Banner getBanner() {
        return banner;
    }

    public List<Card> getCards() {
        return cards;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * One entry of the cards list, holding its texts, icon URL, button text, state and action.
     */
    public static class Card {

        private String codigoPromocion;

        private String mensaje;

        private String nombre;

        private String seccion;

        private String titulo;

        private String urlIcono;

        /**
         * The card's action has the same Action type as Banner's, so both are read the same way,
         * through tipo and valor.
         */
        private Action accion;

        private String descripcionBoton;

        /**
         * Held as free text; no set of allowed states is checked here.
         */
        private String estado;

        public String getCodigoPromocion() {
            return codigoPromocion;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getNombre() {
            return nombre;
        }

        public String getSeccion() {
            return seccion;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getUrlIcono() {
            return urlIcono;
        }

        public Action getAccion() {
            return accion;
        }

        public String getDescripcionBoton() {
            return descripcionBoton;
        }

        public String getEstado() {
            return estado;
        }

        public void setCodigoPromocion(String codigoPromocion) {
            this.codigoPromocion = codigoPromocion;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setSeccion(String seccion) {
            this.seccion = seccion;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setUrlIcono(String urlIcono) {
            this.urlIcono = urlIcono;
        }

        public void setAccion(Action accion) {
            this.accion = accion;
        }

        public void setDescripcionBoton(String descripcionBoton) {
            this.descripcionBoton = descripcionBoton;
        }

        public void setEstado(String estado) {
            this.estado = estado;
        }
    }

    /**
     * The action of a card, banner or promotion: its kind (tipo) and its target (valor).
     */
    public static class Action implements java.io.Serializable {

        /**
         * Action is Serializable and holds only Strings, so it can be serialized on its own even
         * though Card and Banner, which hold it, do not implement Serializable.
         */
        private String tipo;

        private String valor;

        public String getTipo() {
            return tipo;
        }

        public String getValor() {
            return valor;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Banner carries a subset of Card's data: the promotion code, message and action, plus an
     * image URL where Card has an icon URL.
     */
    public static class Banner {

        private String codigoPromocion;

        private String urlImagen;

        private String mensaje;

        /**
         * Null when the reply gives no action, so check it before reading tipo or valor.
         */
        private Action accion;

        public String getCodigoPromocion() {
            return codigoPromocion;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public String getMensaje() {
            return mensaje;
        }

        public Action getAccion() {
            return accion;
        }

        public void setCodigoPromocion(String codigoPromocion) {
            this.codigoPromocion = codigoPromocion;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setAccion(Action accion) {
            this.accion = accion;
        }
    }
}
