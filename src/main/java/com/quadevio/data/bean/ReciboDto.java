/*
 * Models a receipt response as a tree of mutable beans. ReciboDto holds one MessageResponseDto,
 * which branches into a HeaderDto carrying status and timestamp and a BodyDto carrying result
 * codes, a ConfiguracionRecibo and a list of sections. Each section lists cards whose fields hold
 * styled texts. Every nested type is a non-static inner class, so code outside a ReciboDto must
 * build one through an enclosing instance, as in recibo.new BodyDto(). Setters only assign their
 * argument and getters only return the field, so unset object fields read back as null, unset ints
 * as 0, and nothing is validated.
 */
package com.quadevio.data.bean;

import java.util.List;

/**
 * Passes itself as the type argument of BaseResponseDto; the only state this class adds is the
 * MessageResponse root below.
 */
public class ReciboDto extends BaseResponseDto<ReciboDto> {

    /**
     * Root of the whole tree; it stays null until setMessageResponse is called, so readers must
     * check it before walking down to Body or Header.
     */
    private MessageResponseDto MessageResponse;

    public  MessageResponseDto getMessageResponse(){
        return MessageResponse;
    }

    public void setMessageResponse(MessageResponseDto MessageResponse){
        this.MessageResponse = MessageResponse;
    }

    /**
     * Mensaje1, Mensaje2 and TextoDto share one shape, a PropiedadesDto plus a text value, yet are
     * separate types, so a list typed on one cannot hold the others.
     */
    public class Mensaje2 {

        private PropiedadesDto propiedades;
        private String valor;

        public PropiedadesDto getPropiedades(){return propiedades;}
        public String getValor(){
            return valor;
        }

        public void setPropiedades(PropiedadesDto propiedades){
            this.propiedades = propiedades;
        }
        public void setValor(String valor){
            this.valor = valor;
        }

    }

    public class Mensaje1 {

        private PropiedadesDto propiedades;
        private String valor;

        public PropiedadesDto getPropiedades(){return propiedades;}
        public String getValor(){
            return valor;
        }

        public void setPropiedades(PropiedadesDto propiedades){
            this.propiedades = propiedades;
        }
        public void setValor(String valor){
            this.valor = valor;
        }

    }

    /**
     * Groups the two message lists with a button text and a url; each list is stored as the
     * caller's own reference and is null until set.
     */
    public class ConfiguracionRecibo {

        private List<Mensaje1> mensaje1;
        private List<Mensaje2> mensaje2;
        private String textoBoton;
        private String url;

        public List<Mensaje1> getMensaje1(){return mensaje1;}
        public List<Mensaje2> getMensaje2(){return mensaje2;}
        public String getTextoBoton(){return textoBoton;}
        public String getUrl(){return url;}

        public void setMensaje1(List<Mensaje1> mensaje1){
            this.mensaje1 = mensaje1;
        }
        public void setMensaje2(List<Mensaje2> mensaje2){
            this.mensaje2 = mensaje2;
        }
        public void setTextoBoton(String textoBoton){
            this.textoBoton = textoBoton;
        }
        public void setUrl(String url){
            this.url = url;
        }

    }

    /**
     * Style record shared by Mensaje1, Mensaje2 and TextoDto: a color, a type and a size.
     */
    public class PropiedadesDto {

        private String color;
        /**
         * Primitive int, so a PropiedadesDto whose size was never set reports 0, which cannot be
         * told apart from an explicit 0.
         */
        private int tamano;
        private String tipo;

        public String getColor(){
            return color;
        }
        public int getTamano(){
            return tamano;
        }
        public String getTipo(){
            return tipo;
        }

        public void setColor(String color){
            this.color = color;
        }

        public void setTamano(int tamano){
            this.tamano = tamano;
        }
        public void setTipo(String tipo){
            this.tipo = tipo;
        }
    }

    public class TextoDto {

        private PropiedadesDto propiedades;
        private String valor;

        public PropiedadesDto getPropiedades(){return propiedades;}
        public String getValor(){
            return valor;
        }

        public void setPropiedades(PropiedadesDto propiedades){
            this.propiedades = propiedades;
        }
        public void setValor(String valor){
            this.valor = valor;
        }
    }

    /**
     * Pairs a color with the list of TextoDto entries that a TarjetaDto carries.
     */
    public class CamposDto {

        private String color;
        private List<TextoDto> textos;

        public String getColor(){
            return color;
        }
        public List<TextoDto> getTextos(){
            return textos;
        }

        public void setColor(String color){
            this.color = color;
        }

        public void setTextos(List<TextoDto> textos){
            this.textos = textos;
        }
    }

    public class TarjetaDto {

        private CamposDto campos;
        /**
         * Boolean wrapper, so it may be null; unboxing it into a boolean, as in if
         * (tarjeta.getFlagColumnas()), throws NullPointerException when unset.
         */
        private Boolean flagColumnas;
        /**
         * Amount kept as text; no parsing or rounding happens here, so callers converting it must
         * handle formats and nulls themselves.
         */
        private String monto;

        public CamposDto getCampos(){
            return campos;
        }
        public Boolean getFlagColumnas(){
            return flagColumnas;
        }
        public String getMonto(){
            return monto;
        }

        public void setCampos(CamposDto campos){
            this.campos = campos;
        }

        public void setFlagColumnas(Boolean flagColumnas){
            this.flagColumnas = flagColumnas;
        }
        public void setMonto(String monto){
            this.monto = monto;
        }

    }

    public class SeccionesReciboDto {

        private String titulo;
        /**
         * The explicit null matches the default; getTarjetas returns null, not an empty list,
         * until setTarjetas runs.
         */
        private List<TarjetaDto> tarjetas = null;

        public List<TarjetaDto> getTarjetas(){
            return tarjetas;
        }
        public String getTitulo(){
            return titulo;
        }

        public void setTarjetas(List<TarjetaDto> tarjetas){
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo){
            this.titulo = titulo;
        }
    }

    /**
     * Adds one level between MessageResponseDto and HeaderResponseDto, so the status is reached as
     * getHeader().getHeaderResponse().getStatus().
     */
    public  class HeaderDto {
        private HeaderResponseDto HeaderResponse;

        public HeaderResponseDto getHeaderResponse(){return HeaderResponse;}
        public void setHeaderResponse(HeaderResponseDto HeaderResponse){
            this.HeaderResponse = HeaderResponse;
        }

    }

    public class BodyDto {

        private String codigoRespuesta;
        private ConfiguracionRecibo configuracionRecibo;
        /**
         * Boolean wrapper like flagColumnas: null when unset, so check it before unboxing.
         */
        private Boolean flagRecibosPagados;
        private String idTransaccion;
        private String mensajeError;
        private String mensajeRespuesta;
        /**
         * Null until set; iterate only after a null check, since no empty list is created.
         */
        private List<SeccionesReciboDto> seccionesRecibos = null;

        public String getCodigoRespuesta(){
            return codigoRespuesta;
        }
        public ConfiguracionRecibo getConfiguracionRecibo(){
            return  configuracionRecibo;
        }
        public Boolean getFlagRecibosPagados(){
            return flagRecibosPagados;
        }
        public String getIdTransaccion(){
            return  idTransaccion;
        }
        public String getMensajeError(){
            return mensajeError;
        }
        public String getMensajeRespuesta(){
            return  mensajeRespuesta;
        }
        public List<SeccionesReciboDto> getSeccionesRecibos() { return seccionesRecibos; }

        public void setCodigoRespuesta(String codigoRespuesta){
            this.codigoRespuesta = codigoRespuesta;
        }
        public void setConfiguracionRecibo(ConfiguracionRecibo configuracionRecibo){
            this.configuracionRecibo = configuracionRecibo;
        }
        public void setFlagRecibosPagados(Boolean flagRecibosPagados){
            this.flagRecibosPagados = flagRecibosPagados;
        }
        public void setIdTransaccion(String idTransaccion){
            this.idTransaccion = idTransaccion;
        }
        public void setMensajeError(String mensajeError){
            this.mensajeError = mensajeError;
        }
        public void  setMensajeRespuesta(String mensajeRespuesta){
            this.mensajeRespuesta = mensajeRespuesta;
        }
        public void setSeccionesRecibos(List<SeccionesReciboDto> seccionesRecibos) {
            this.seccionesRecibos = seccionesRecibos;
        }
    }

    /**
     * Splits the reply into Body and Header; either may be null independently, as nothing ties
     * their setters together.
     */
    public class MessageResponseDto {

        private BodyDto Body;
        private HeaderDto Header;

        public BodyDto getBody(){
            return Body;
        }
        public HeaderDto getHeader(){
            return Header;
        }

        public void setBody(BodyDto Body){
            this.Body = Body;
        }
        public void setHeader(HeaderDto Header){
            this.Header = Header;
        }
    }

    /**
     * All four status fields, code included, are strings, so comparisons against codes must use
     * equals rather than ==.
     */
    public class StatusDto {

        private String code;
        private String message;
        private String msgid;
        private String type;

        public String getCode(){
            return code;
        }
        public String getMessage(){
            return  message;
        }
        public String getMsgid(){
            return msgid;
        }
        public String getType(){
            return  type;
        }

        public void setCode(String code){
            this.code = code;
        }
        public void setMessage(String message){
            this.message = message;
        }
        public void setMsgid(String msgid){
            this.msgid = msgid;
        }
        public void setType(String type){
            this.type = type;
        }
    }

    /**
     * The timestamp is kept as an unparsed string; status points to a StatusDto and stays null
     * until set.
     */
    public class HeaderResponseDto {

        private StatusDto status;
        private String timestamp;
        private String varArg;

        public StatusDto getStatus(){
            return status;
        }
        public String getTimestamp(){
            return timestamp;
        }
        public String getVarArg(){
            return varArg;
        }

        public void setStatus(StatusDto status){
            this.status = status;
        }
        public void setTimestamp(String timestamp){
            this.timestamp = timestamp;
        }
        public void setVarArg(String varArg){
            this.varArg = varArg;
        }
    }
}
