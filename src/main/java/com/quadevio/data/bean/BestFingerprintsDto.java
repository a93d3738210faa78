/*
 * Models one nested JSON reply as a tree of Gson-mapped beans, rooted at the single
 * MessageResponse field of the outer class. Parsing descends from MessageResponse into Header and
 * Body. Header leads to HeaderResponse and its status. Body splits into an inner header and an
 * inner body whose responseData carries two code/description pairs plus a long
 * headerReniecResponse block, and whose responseStatus carries an outcome. The beans share no
 * state and hold no logic, so any object level is null when its key is absent, and readers must
 * check each level before chaining getters.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Outer wrapper with one field; every nested class is static, so each can be created on its own
 * without an enclosing BestFingerprintsDto instance.
 */
public class BestFingerprintsDto {


    /**
     * Metadata under the top-level Header/HeaderResponse keys; none of its fields carry
     * annotations, so Gson fills them only from keys spelled exactly like the field names, case
     * included.
     */
    public static class HeaderResponseDto {

        private String consumer;
        private String pid;
        private StatusDto status;
        /**
         * Kept as the raw string from the reply; nothing here parses it as a date, so any format
         * check belongs to the caller.
         */
        private String timestamp;
        /**
         * The capitalised field name means the expected JSON key is VarArg with a capital V;
         * renaming the field to camelCase would silently stop it from being filled.
         */
        private String VarArg;


        public String getConsumer() {
            return consumer;
        }

        public String getPid() {
            return pid;
        }

        public StatusDto getStatus() {
            return status;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getVarArg() {
            return VarArg;
        }

        public void setConsumer(String consumer) {
            this.consumer = consumer;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Stores the reference as given; a null here makes getStatus() return null, so readers of
         * the status code must check it first.
         */
        public void setStatus(StatusDto status) {
            this.status = status;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * The parameter differs from the field only in case, so the assignment reaches the field
         * without this-qualification; renaming either one needs care so the parameter is not
         * assigned to itself.
         */
        public void setVarArg(String varArg) {
            VarArg = varArg;
        }


    }

    /**
     * Status block held in HeaderResponseDto.status; all four values stay strings, so a numeric
     * code is compared as text, e.g. "0" and "00" are not equal.
     */
    public static class StatusDto {

        private String code;
        private String message;
        private String msgid;
        private String type;

        public String getCode() { return code; }

        public String getMessage() { return message; }

        public String getMsgid() { return msgid; }

        public String getType() { return type; }

        public void setCode(String code) { this.code = code; }

        public void setMessage(String message) { this.message = message; }

        public void setMsgid(String msgid) { this.msgid = msgid; }

        public void setType(String type) { this.type = type; }

    }

    /**
     * Holds only the HeaderResponse object; the annotation maps the capitalised JSON key onto the
     * lower-case field, which Gson's default exact-name matching would otherwise miss.
     */
    static public class HeaderDto {
        @SerializedName("HeaderResponse")
        private HeaderResponseDto headerResponse;

        public HeaderResponseDto getHeaderResponse() {
            return headerResponse;
        }

        public void setHeaderResponse(HeaderResponseDto headerResponse) {
            this.headerResponse = headerResponse;
        }
    }

    /**
     * Two code/description pairs for the Derecha and Izquierda sides, reached through
     * ResponseDataDto.datosMejorHuellaResponse; fields map by exact name and stay null when the
     * reply omits them.
     */
    public static class DatosMejorHuellaResponseDto {
        private String codigoHuellaDerecha;
        private String codigoHuellaIzquierda;
        private String descripcionHuellaDerecha;
        private String descripcionHuellaIzquierda;


        public String getCodigoHuellaDerecha() {
            return codigoHuellaDerecha;
        }

        public String getCodigoHuellaIzquierda() {
            return codigoHuellaIzquierda;
        }

        public String getDescripcionHuellaDerecha () {
            return descripcionHuellaDerecha;
        }

        public String getDescripcionHuellaIzquierda () {
            return descripcionHuellaIzquierda;
        }

        public void setCodigoHuellaDerecha(String codigoHuellaDerecha) {
            this.codigoHuellaDerecha = codigoHuellaDerecha;
        }

        public void setCodigoHuellaIzquierda(String codigoHuellaIzquierda) {
            this.codigoHuellaIzquierda = codigoHuellaIzquierda;
        }

        public void setDescripcionHuellaDerecha(String descripcionHuellaDerecha) {
            this.descripcionHuellaDerecha = descripcionHuellaDerecha;
        }

        public void setDescripcionHuellaIzquierda(String descripcionHuellaIzquierda) {
            this.descripcionHuellaIzquierda = descripcionHuellaIzquierda;
        }
    }

    /**
     * Flat block of 43 String fields under responseData.headerReniecResponse, with no annotations,
     * so each JSON key must match its field name exactly. Dates, times, coordinates and numbers
     * are all kept as text, so nothing here validates or converts them, and an empty string stays
     * distinct from a missing key, which leaves null.
     */
    public static class HeaderReniecResponseDto {
        private String agenteSolicitanteServicio;
        private String autenticacionMensaje;
        private String codigoAdquirente;
        private String codigoAplicativo;
        private String codigoAutorizador;
        private String codigoGrupo;
        private String codigoIdentificacionDispositivo;
        private String codigoIdentificacionEstacion;
        private String codigoProcesadorAdquirente;
        /**
         * One of three codigoRespuesta fields in this tree, the others being in ResponseStatusDto
         * and InnerHeaderDto; each is read from a different level of the reply, so callers must
         * pick the level they mean.
         */
        private String codigoRespuesta;
        private String codigoSistemaLocalizacion;
        private String codigoSubGrupo;
        private String codigoTransaccion;
        private String fechaProceso;
        private String fechaTransaccion;
        private String horaProceso;
        private String horaTransaccion;
        private String institucionCanalizaServicio;
        private String institucionProveedorServicio;
        private String institucionSolicitanteServicio;
        /**
         * Coordinates arrive as strings; a caller needing numbers must parse them and handle a
         * null or malformed value itself.
         */
        private String latitudLocalizacion;
        private String longitudLocalizacion;
        private String marcaDispositivo;
        private String mensajeRespuesta;
        private String modeloDispositivo;
        private String modeloEstacion;
        private String numeroIdentificadorCliente;
        private String numeroOrden;
        private String numeroProceso;
        private String numeroTransaccion;
        private String origenRespuesta;
        private String puntoVentaSolicitanteServicio;
        private String reservado;
        private String sistemaOperativoEstacion;
        private String tipoDispositivo;
        private String tipoEstacion;
        private String tipoFormato;
        private String tipoIdentificacionDispositivo;
        private String tipoIdentificacionEstacion;
        private String tipoIdentificadorCliente;
        private String tipoMensaje;
        private String tipoRespuesta;
        private String versionAplicativo;

        public String getAgenteSolicitanteServicio() {
            return agenteSolicitanteServicio;
        }

        public String getAutenticacionMensaje() {
            return autenticacionMensaje;
        }

        public String getCodigoAdquirente() {
            return codigoAdquirente;
        }

        public String getCodigoAplicativo() {
            return codigoAplicativo;
        }

        public String getCodigoAutorizador() {
            return codigoAutorizador;
        }

        public String getCodigoGrupo() {
            return codigoGrupo;
        }

        public String getCodigoIdentificacionDispositivo() {
            return codigoIdentificacionDispositivo;
        }

        public String getCodigoIdentificacionEstacion() {
            return codigoIdentificacionEstacion;
        }

        public String getCodigoProcesadorAdquirente() {
            return codigoProcesadorAdquirente;
        }

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getCodigoSistemaLocalizacion() {
            return codigoSistemaLocalizacion;
        }

        public String getCodigoSubGrupo() {
            return codigoSubGrupo;
        }

        public String getCodigoTransaccion() {
            return codigoTransaccion;
        }

        public String getFechaProceso() {
            return fechaProceso;
        }

        public String getFechaTransaccion() {
            return fechaTransaccion;
        }

        public String getHoraProceso() {
            return horaProceso;
        }

        public String getHoraTransaccion() {
            return horaTransaccion;
        }

        public String getInstitucionCanalizaServicio() {
            return institucionCanalizaServicio;
        }

        public String getInstitucionProveedorServicio() {
            return institucionProveedorServicio;
        }

        public String getInstitucionSolicitanteServicio() {
            return institucionSolicitanteServicio;
        }

        public String getLatitudLocalizacion() {
            return latitudLocalizacion;
        }

        public String getLongitudLocalizacion() {
            return longitudLocalizacion;
        }

        public String getMarcaDispositivo() {
            return marcaDispositivo;
        }

        public String getMensajeRespuesta() {
            return mensajeRespuesta;
        }

        public String getModeloDispositivo() {
            return modeloDispositivo;
        }

        public String getModeloEstacion() {
            return modeloEstacion;
        }

        public String getNumeroIdentificadorCliente() {
            return numeroIdentificadorCliente;
        }

        public String getNumeroOrden() {
            return numeroOrden;
        }

        public String getNumeroProceso() {
            return numeroProceso;
        }

        public String getNumeroTransaccion() {
            return numeroTransaccion;
        }

        public String getOrigenRespuesta() {
            return origenRespuesta;
        }

        public String getPuntoVentaSolicitanteServicio() {
            return puntoVentaSolicitanteServicio;
        }

        public String getReservado() {
            return reservado;
        }

        public String getSistemaOperativoEstacion() {
            return sistemaOperativoEstacion;
        }

        public String getTipoDispositivo() {
            return tipoDispositivo;
        }

        public String getTipoEstacion() {
            return tipoEstacion;
        }

        public String getTipoFormato() {
            return tipoFormato;
        }

        public String getTipoIdentificacionDispositivo() {
            return tipoIdentificacionDispositivo;
        }

        public String getTipoIdentificacionEstacion() {
            return tipoIdentificacionEstacion;
        }

        public String getTipoIdentificadorCliente() {
            return tipoIdentificadorCliente;
        }

        public String getTipoMensaje() {
            return tipoMensaje;
        }

        public String getTipoRespuesta() {
            return tipoRespuesta;
        }

        public String getVersionAplicativo() {
            return versionAplicativo;
        }

        public void setAgenteSolicitanteServicio(String agenteSolicitanteServicio) {
            this.agenteSolicitanteServicio = agenteSolicitanteServicio;
        }

        public void setAutenticacionMensaje(String autenticacionMensaje) {
            this.autenticacionMensaje = autenticacionMensaje;
        }

        public void setCodigoAdquirente(String codigoAdquirente) {
            this.codigoAdquirente = codigoAdquirente;
        }

        public void setCodigoAplicativo(String codigoAplicativo) {
            this.codigoAplicativo = codigoAplicativo;
        }

        public void setCodigoAutorizador(String codigoAutorizador) {
            this.codigoAutorizador = codigoAutorizador;
        }

        public void setCodigoGrupo(String codigoGrupo) {
            this.codigoGrupo = codigoGrupo;
        }

        public void setCodigoIdentificacionDispositivo(String codigoIdentificacionDispositivo) {
            this.codigoIdentificacionDispositivo = codigoIdentificacionDispositivo;
        }

        public void setCodigoIdentificacionEstacion(String codigoIdentificacionEstacion) {
            this.codigoIdentificacionEstacion = codigoIdentificacionEstacion;
        }

        public void setCodigoProcesadorAdquirente(String codigoProcesadorAdquirente) {
            this.codigoProcesadorAdquirente = codigoProcesadorAdquirente;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setCodigoSistemaLocalizacion(String codigoSistemaLocalizacion) {
            this.codigoSistemaLocalizacion = codigoSistemaLocalizacion;
        }

        public void setCodigoSubGrupo(String codigoSubGrupo) {
            this.codigoSubGrupo = codigoSubGrupo;
        }

        public void setCodigoTransaccion(String codigoTransaccion) {
            this.codigoTransaccion = codigoTransaccion;
        }

        public void setFechaProceso(String fechaProceso) {
            this.fechaProceso = fechaProceso;
        }

        public void setFechaTransaccion(String fechaTransaccion) {
            this.fechaTransaccion = fechaTransaccion;
        }

        public void setHoraProceso(String horaProceso) {
            this.horaProceso = horaProceso;
        }

        public void setHoraTransaccion(String horaTransaccion) {
            this.horaTransaccion = horaTransaccion;
        }

        public void setInstitucionCanalizaServicio(String institucionCanalizaServicio) {
            this.institucionCanalizaServicio = institucionCanalizaServicio;
        }

        public void setInstitucionProveedorServicio(String institucionProveedorServicio) {
            this.institucionProveedorServicio = institucionProveedorServicio;
        }

        public void setInstitucionSolicitanteServicio(String institucionSolicitanteServicio) {
            this.institucionSolicitanteServicio = institucionSolicitanteServicio;
        }

        public void setLatitudLocalizacion(String latitudLocalizacion) {
            this.latitudLocalizacion = latitudLocalizacion;
        }

        public void setLongitudLocalizacion(String longitudLocalizacion) {
            this.longitudLocalizacion = longitudLocalizacion;
        }

        public void setMarcaDispositivo(String marcaDispositivo) {
            this.marcaDispositivo = marcaDispositivo;
        }

        public void setMensajeRespuesta(String mensajeRespuesta) {
            this.mensajeRespuesta = mensajeRespuesta;
        }

        public void setModeloDispositivo(String modeloDispositivo) {
            this.modeloDispositivo = modeloDispositivo;
        }

        public void setModeloEstacion(String modeloEstacion) {
            this.modeloEstacion = modeloEstacion;
        }

        public void setNumeroIdentificadorCliente(String numeroIdentificadorCliente) {
            this.numeroIdentificadorCliente = numeroIdentificadorCliente;
        }

        public void setNumeroOrden(String numeroOrden) {
            this.numeroOrden = numeroOrden;
        }

        public void setNumeroProceso(String numeroProceso) {
            this.numeroProceso = numeroProceso;
        }

        public void setNumeroTransaccion(String numeroTransaccion) {
            this.numeroTransaccion = numeroTransaccion;
        }

        public void setOrigenRespuesta(String origenRespuesta) {
            this.origenRespuesta = origenRespuesta;
        }

        public void setPuntoVentaSolicitanteServicio(String puntoVentaSolicitanteServicio) {
            this.puntoVentaSolicitanteServicio = puntoVentaSolicitanteServicio;
        }

        public void setReservado(String reservado) {
            this.reservado = reservado;
        }

        public void setSistemaOperativoEstacion(String sistemaOperativoEstacion) {
            this.sistemaOperativoEstacion = sistemaOperativoEstacion;
        }

        public void setTipoDispositivo(String tipoDispositivo) {
            this.tipoDispositivo = tipoDispositivo;
        }

        public void setTipoEstacion(String tipoEstacion) {
            this.tipoEstacion = tipoEstacion;
        }

        public void setTipoFormato(String tipoFormato) {
            this.tipoFormato = tipoFormato;
        }

        public void setTipoIdentificacionDispositivo(String tipoIdentificacionDispositivo) {
            this.tipoIdentificacionDispositivo = tipoIdentificacionDispositivo;
        }

        public void setTipoIdentificacionEstacion(String tipoIdentificacionEstacion) {
            this.tipoIdentificacionEstacion = tipoIdentificacionEstacion;
        }

        public void setTipoIdentificadorCliente(String tipoIdentificadorCliente) {
            this.tipoIdentificadorCliente = tipoIdentificadorCliente;
        }

        public void setTipoMensaje(String tipoMensaje) {
            this.tipoMensaje = tipoMensaje;
        }

        public void setTipoRespuesta(String tipoRespuesta) {
            this.tipoRespuesta = tipoRespuesta;
        }

        public void setVersionAplicativo(String versionAplicativo) {
            this.versionAplicativo = versionAplicativo;
        }
    }

    /**
     * Payload part of the inner body; the annotations name keys identical to the field names,
     * pinning the JSON spelling so a field rename does not break mapping.
     */
    public static class ResponseDataDto {
        @SerializedName("datosMejorHuellaResponse")
        private DatosMejorHuellaResponseDto datosMejorHuellaResponse;
        @SerializedName("headerReniecResponse")
        private HeaderReniecResponseDto headerReniecResponse;

        /**
         * Gives the Derecha/Izquierda code and description pairs, or null if the reply had no
         * datosMejorHuellaResponse key.
         */
        public DatosMejorHuellaResponseDto getDatosMejorHuellaResponse() {
            return datosMejorHuellaResponse;
        }

        /**
         * Null when the reply lacks headerReniecResponse, in which case none of its 43 fields can
         * be read.
         */
        public HeaderReniecResponseDto getHeaderReniecResponse() {
            return headerReniecResponse;
        }

        public void setDatosMejorHuellaResponse(DatosMejorHuellaResponseDto datosMejorHuellaResponse) {
            this.datosMejorHuellaResponse = datosMejorHuellaResponse;
        }

        public void setHeaderReniecResponse(HeaderReniecResponseDto headerReniecResponse) {
            this.headerReniecResponse = headerReniecResponse;
        }
    }

    /**
     * Outcome block beside responseData inside the inner body; it has its own codigoRespuesta and
     * descripcionRespuesta plus origen, fecha and ubicacionError text, and is filled independently
     * of the data block, so a status can arrive while responseData is null.
     */
    public static class ResponseStatusDto {


        private String  codigoRespuesta;
        private String  descripcionRespuesta;
        /**
         * Primitive int: a reply without estado leaves 0, which cannot be told apart from an
         * explicit 0, unlike the String fields that stay null when missing.
         */
        private int  estado;
        private String  fecha;
        private String  origen;
        private String  ubicacionError;

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getDescripcionRespuesta() {
            return descripcionRespuesta;
        }

        public int getEstado() {
            return estado;
        }

        public String getFecha() {
            return fecha;
        }

        public String getOrigen() {
            return origen;
        }

        public String getUbicacionError() {
            return ubicacionError;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setDescripcionRespuesta(String descripcionRespuesta) {
            this.descripcionRespuesta = descripcionRespuesta;
        }

        /**
         * Accepts any int; no range or meaning is enforced here.
         */
        public void setEstado(int estado) {
            this.estado = estado;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setOrigen(String origen) {
            this.origen = origen;
        }

        public void setUbicacionError(String ubicacionError) {
            this.ubicacionError = ubicacionError;
        }
    }

    /**
     * Header that sits inside Body under the lower-case key header, separate from the top-level
     * Header/HeaderResponse; it carries its own codigoRespuesta, idTransaccion and
     * mensajeRespuesta.
     */
    public static class InnerHeaderDto {
        private String codigoRespuesta;
        private String idTransaccion;
        private String mensajeRespuesta;

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getIdTransaccion() {
            return idTransaccion;
        }

        public String getMensajeRespuesta() {
            return mensajeRespuesta;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setIdTransaccion(String idTransaccion) {
            this.idTransaccion = idTransaccion;
        }

        public void setMensajeRespuesta(String mensajeRespuesta) {
            this.mensajeRespuesta = mensajeRespuesta;
        }
    }

    /**
     * Reached as MessageResponse, then Body, then body; its two parts are separate objects, so
     * either may be null while the other is filled.
     */
    public static class InnerBodyDto {
        @SerializedName("responseData")
        private ResponseDataDto responseData;
        @SerializedName("responseStatus")
        private ResponseStatusDto responseStatus;

        public ResponseDataDto getResponseData() {
            return responseData;
        }

        public ResponseStatusDto getResponseStatus() {
            return responseStatus;
        }

        public void setResponseData(ResponseDataDto responseData) {
            this.responseData = responseData;
        }

        public void setResponseStatus(ResponseStatusDto responseStatus) {
            this.responseStatus = responseStatus;
        }
    }

    /**
     * Value of the capitalised Body key; its own children use lower-case body and header keys, so
     * the same words appear at two levels with different case and the annotations keep them apart.
     */
    public static class BodyDto {
        @SerializedName("body")
        private InnerBodyDto body;
        @SerializedName("header")
        private InnerHeaderDto header;

        /**
         * Same name as MessageResponseDto.getBody() but one level deeper; both calls are chained
         * to reach responseData.
         */
        public InnerBodyDto getBody() {
            return body;
        }

        /**
         * Returns the inner header; the top-level transport header comes from
         * MessageResponseDto.getHeader() instead.
         */
        public InnerHeaderDto getHeader() {
            return header;
        }

        public void setBody(InnerBodyDto body) {
            this.body = body;
        }

        public void setHeader(InnerHeaderDto header) {
            this.header = header;
        }
    }

    /**
     * Both top-level children use capitalised keys, mapped by the annotations; reading a Derecha
     * code takes
     * getMessageResponse().getBody().getBody().getResponseData().getDatosMejorHuellaResponse().getCodigoHuellaDerecha(),
     * with a null check needed at each step.
     */
    public static class MessageResponseDto {

        @SerializedName("Header")
        private HeaderDto header;
        @SerializedName("Body")
        private BodyDto body;

        public BodyDto getBody() {
            return body;
        }

        /**
         * Returns the top-level HeaderDto, not the InnerHeaderDto that BodyDto.getHeader()
         * returns.
         */
        public HeaderDto getHeader() {
            return header;
        }

        public void setBody(BodyDto body) {
            this.body = body;
        }

        public void setHeader(HeaderDto header) {
            this.header = header;
        }
    }

    /**
     * Only field of the outer class, package-private rather than private; its capitalised name
     * already matches the key, and the annotation keeps that key fixed if the field is renamed.
     */
    @SerializedName("MessageResponse")
    MessageResponseDto MessageResponse;

    public MessageResponseDto getMessageResponse() {
        return MessageResponse;
    }

    /**
     * Replaces the whole parsed tree by reference; nothing is copied, so later changes to the
     * passed object show through getMessageResponse().
     */
    public void setMessageResponse(MessageResponseDto messageResponse) {
        MessageResponse = messageResponse;
    }
}
