/*
 * Nested mutable beans model a receipt reply. The root holds one MessageResponse, which pairs a
 * Header with a Body. The Header holds a HeaderResponse with a Status of codes and messages. The
 * Body holds result codes, a display ConfiguracionRecibo and a list of receipt sections. Sections
 * hold cards, cards hold Campos, and Campos hold Texto entries. Texto, Mensaje1 and Mensaje2 each
 * pair a string value with a shared Propiedades style. No method validates, copies or computes
 * anything, so each getter returns exactly the reference last passed to its setter, or the field
 * default when none was.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class Recibo {

    /**
     * The field shares its name with the nested type MessageResponse. Java picks the field in
     * expressions and the class in type positions, so both can coexist. The same pattern repeats
     * for Body, Header and HeaderResponse below.
     */
    private MessageResponse MessageResponse;

    public MessageResponse getMessageResponse() {
        return MessageResponse;
    }

    public void setMessageResponse(MessageResponse MessageResponse) {
        this.MessageResponse = MessageResponse;
    }

    /**
     * Static nested, so it can be built with new Recibo.MessageResponse() without an enclosing
     * Recibo instance, unlike the inner classes of ResponseZenroRenError.
     */
    public static class MessageResponse {

        private Body Body;
        private Header Header;

        public Body getBody() {
            return Body;
        }

        public Header getHeader() {
            return Header;
        }

        public void setBody(Body Body) {
            this.Body = Body;
        }

        public void setHeader(Header Header) {
            this.Header = Header;
        }

    }


    /**
     * Carries the call outcome beside the content. codigoRespuesta, mensajeRespuesta and
     * mensajeError are plain strings, and no constants or checks tie them together here.
     */
    public static class Body {

        private ConfiguracionRecibo configuracionRecibo;
        private String codigoRespuesta;
        /**
         * Boxed Boolean, so it stays null when unset. Unboxing it into a boolean, as in if
         * (body.getFlagRecibosPagados()), then throws NullPointerException.
         */
        private Boolean flagRecibosPagados;
        private String idTransaccion;
        private String mensajeError;
        private String mensajeRespuesta;
        /**
         * Initialised to null, not an empty list. A Body whose sections were never set returns
         * null, so loops over getSeccionesRecibos() must check for it first.
         */
        private List<SeccionesRecibo> seccionesRecibos = null;

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public ConfiguracionRecibo getConfiguracionRecibo() {
            return configuracionRecibo;
        }

        public Boolean getFlagRecibosPagados() {
            return flagRecibosPagados;
        }

        public String getIdTransaccion() {
            return idTransaccion;
        }

        public String getMensajeError() {
            return mensajeError;
        }

        public String getMensajeRespuesta() {
            return mensajeRespuesta;
        }

        public List<SeccionesRecibo> getSeccionesRecibos() {
            return seccionesRecibos;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setConfiguracionRecibo(ConfiguracionRecibo configuracionRecibo) {
            this.configuracionRecibo = configuracionRecibo;
        }

        public void setFlagRecibosPagados(Boolean flagRecibosPagados) {
            this.flagRecibosPagados = flagRecibosPagados;
        }

        public void setIdTransaccion(String idTransaccion) {
            this.idTransaccion = idTransaccion;
        }

        public void setMensajeError(String mensajeError) {
            this.mensajeError = mensajeError;
        }

        public void setMensajeRespuesta(String mensajeRespuesta) {
            this.mensajeRespuesta = mensajeRespuesta;
        }

        public void setSeccionesRecibos(List<SeccionesRecibo> seccionesRecibos) {
            this.seccionesRecibos = seccionesRecibos;
        }

    }


    /**
     * Holds the two styled message lists plus textoBoton and url. The url is stored as given, with
     * no parsing or format check.
     */
    public static class ConfiguracionRecibo {

        private List<Mensaje1> mensaje1;
        private List<Mensaje2> mensaje2;
        private String textoBoton;
        private String url;

        public List<Mensaje1> getMensaje1() {
            return mensaje1;
        }

        public List<Mensaje2> getMensaje2() {
            return mensaje2;
        }

        public String getTextoBoton() {
            return textoBoton;
        }

        public String getUrl() {
            return url;
        }

        public void setMensaje1(List<Mensaje1> mensaje1) {
            this.mensaje1 = mensaje1;
        }

        public void setMensaje2(List<Mensaje2> mensaje2) {
            this.mensaje2 = mensaje2;
        }

        public void setTextoBoton(String textoBoton) {
            this.textoBoton = textoBoton;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Mensaje1, Mensaje2 and Texto have the same two fields but are separate types. A
     * List<Mensaje1> therefore cannot be passed to setMensaje2 or setTextos without building new
     * objects.
     */
    public static class Mensaje1{
        private Propiedades propiedades;
        private String valor;

        public Propiedades getPropiedades() {
            return propiedades;
        }

        public String getValor() {
            return valor;
        }

        public void setPropiedades(Propiedades propiedades) {
            this.propiedades = propiedades;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    public static class Mensaje2{
        private Propiedades propiedades;
        private String valor;

        public Propiedades getPropiedades() {
            return propiedades;
        }

        public String getValor() {
            return valor;
        }

        public void setPropiedades(Propiedades propiedades) {
            this.propiedades = propiedades;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    public static class Propiedades{
        private String color;
        /**
         * Primitive int, so an unset tamano reads as 0 and cannot be told apart from an explicit
         * 0. color and tipo, being strings, read as null instead.
         */
        private int tamano;
        private String tipo;

        public String getColor() {
            return color;
        }

        public int getTamano() {
            return tamano;
        }

        public String getTipo() {
            return tipo;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTamano(int tamano) {
            this.tamano = tamano;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }


    public static class SeccionesRecibo {

        private String titulo;
        /**
         * Null until set, like seccionesRecibos in Body. A section whose cards were never set
         * returns null, while one given an empty list returns that list.
         */
        private List<Tarjeta> tarjetas = null;

        public List<Tarjeta> getTarjetas() {
            return tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTarjetas(List<Tarjeta> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

    }

    public static class Tarjeta{
        private Campos campos;
        /**
         * Boxed Boolean: null when absent, which is distinct from false.
         */
        private Boolean flagColumnas;
        /**
         * The amount is kept as text, so its formatting is preserved exactly. No arithmetic or
         * currency handling happens in this class.
         */
        private String monto;

        public Campos getCampos() {
            return campos;
        }

        public Boolean getFlagColumnas() {
            return flagColumnas;
        }

        public String getMonto() {
            return monto;
        }

        public void setCampos(Campos campos) {
            this.campos = campos;
        }

        public void setFlagColumnas(Boolean flagColumnas) {
            this.flagColumnas = flagColumnas;
        }

        public void setMonto(String monto) {
            this.monto = monto;
        }

    }

    /**
     * Holds its own color string alongside texts whose Propiedades carry another color field.
     * Nothing here reconciles the two.
     */
    public static class Campos{

        private String color;
        private List<Texto> textos;

        public String getColor() {
            return color;
        }

        public List<Texto> getTextos() {
            return textos;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTextos(List<Texto> textos) {
            this.textos = textos;
        }
    }

    public static class Texto{

        private Propiedades propiedades;
        private String valor;

        public Propiedades getPropiedades() {
            return propiedades;
        }

        public String getValor() {
            return valor;
        }

        public void setPropiedades(Propiedades propiedades) {
            this.propiedades = propiedades;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }
    /**
     * This is Recibo.Header, a different type from ResponseZenroRenError.Header in the same
     * package. Importing both nested names into one file clashes, so qualify one.
     */
    public static class Header {

        /**
         * Uses the same name-as-type pattern as MessageResponse above. getHeaderResponse() returns
         * null until setHeaderResponse is called, so a Header must be walked with null checks.
         */
        private HeaderResponse HeaderResponse;

        public HeaderResponse getHeaderResponse() {
            return HeaderResponse;
        }

        public void setHeaderResponse(HeaderResponse HeaderResponse) {
            this.HeaderResponse = HeaderResponse;
        }

    }


    public static class HeaderResponse {

        private Status status;
        /**
         * The timestamp is a raw string; no parsing, time zone or format is applied here.
         */
        private String timestamp;
        private String varArg;

        public Status getStatus() {
            return status;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getVarArg() {
            return varArg;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setVarArg(String varArg) {
            this.varArg = varArg;
        }

    }


    /**
     * Every Status field is a String, including code, so codes compare as text: "0" and "00" are
     * not equal.
     */
    public static class Status {

        private String code;
        private String message;
        private String msgid;
        private String type;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getMsgid() {
            return msgid;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMsgid(String msgid) {
            this.msgid = msgid;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

}
