/*
 * Models a nested JSON envelope that Gson fills by reflection, with @SerializedName tying each
 * annotated field to its key. From the root the path runs through MessageResponse to Header, whose
 * HeaderResponse carries a StatusDto, and to Body, whose validarIdentidadResponse splits into an
 * inner header, responseData and responseStatus. responseData carries an audit record, a person
 * record with its listas entries, and a list of campo/valor pairs. Every nested class is static,
 * so it can be created without an outer instance. Values are Strings or lists of nested objects,
 * and nothing here checks, converts or defaults them.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import java.util.List;

public class ValidateFingerprintDto {

    /**
     * The JSON key starts with an uppercase letter; the annotation pins it even if the Gson
     * instance uses a field naming policy. The field is package-private rather than private, so
     * classes in com.quadevio.data.bean can read it directly, bypassing the getter.
     */
    @SerializedName("MessageResponse")
    MessageResponseDto MessageResponse;

    /**
     * Returns null when no MessageResponse key was parsed and setMessageResponse was never called.
     */
    public MessageResponseDto getMessageResponse() {
        return MessageResponse;
    }

    /**
     * The field is written without this., which works because its name differs in case from the
     * parameter.
     */
    public void setMessageResponse(MessageResponseDto messageResponse) {
        MessageResponse = messageResponse;
    }

    /**
     * One entry of listaResponseOpcional, kept as a raw pair of Strings. Nothing enforces unique
     * campo values, so duplicates survive as separate list entries.
     */
    public static class ListaResponseOpcionalDto {
        private String campo;
        private String valor;

        public String getCampo() { return campo; }

        public String getValor() { return valor; }

        public void setCampo(String campo) { this.campo = campo; }

        public void setValor(String valor) { this.valor = valor; }
    }

    /**
     * One entry of the listas array inside the person record. porcentajeConfiabilidad is stored as
     * text, so comparing it with a threshold requires the caller to parse it first.
     */
    public static class ListaBiometriaResponseDto {
        private String idHuella;
        private String porcentajeConfiabilidad;

        public String getIdHuella() { return idHuella; }

        public String getPorcentajeConfiabilidad() { return porcentajeConfiabilidad; }

        public void setIdHuella(String idHuella) { this.idHuella = idHuella; }

        public void setPorcentajeConfiabilidad(String porcentajeConfiabilidad) { this.porcentajeConfiabilidad = porcentajeConfiabilidad; }
    }

    /**
     * Dates, firma and foto are plain Strings kept in whatever form the reply carries. Nothing
     * here decodes or reformats them.
     */
    public static class DatosBiometriaResponseDto {
        private String apellidoMaterno;
        private String apellidoPaterno;
        private String codigoGrupoRestriccion;
        private String codigoRestriccion;
        private String descripcionGrupoRestriccion;
        private String descripcionRestriccion;
        private String fechaCaducidad;
        private String fechaEmision;
        private String fechaNacimiento;
        private String firma;
        private String foto;
        private String idSesion;
        /**
         * The key equals the field name, so this annotation changes nothing under Gson's default
         * naming. It does keep the key fixed if a naming policy is configured.
         */
        @SerializedName("listas")
        private List<ListaBiometriaResponseDto> listas;
        private String nombres;
        private String numeroDocumento;
        private String sexo;
        private String tipoDocumento;

        public String getApellidoMaterno() { return apellidoMaterno; }

        public String getApellidoPaterno() { return apellidoPaterno; }

        public String getCodigoGrupoRestriccion() { return codigoGrupoRestriccion; }

        public String getCodigoRestriccion() { return codigoRestriccion; }

        public String getDescripcionGrupoRestriccion() { return descripcionGrupoRestriccion; }

        public String getDescripcionRestriccion() { return descripcionRestriccion; }

        public String getFechaCaducidad() { return fechaCaducidad; }

        public String getFechaEmision() { return fechaEmision; }

        public String getFechaNacimiento() { return fechaNacimiento; }

        public String getFirma() { return firma; }

        public String getFoto() { return foto; }

        public String getIdSesion() { return idSesion; }

        /**
         * The field has no initializer, so this returns null when the key was absent. Callers must
         * check before iterating.
         */
        public List<ListaBiometriaResponseDto> getListas() { return listas; }

        public String getNombres() { return nombres; }

        public String getNumeroDocumento() { return numeroDocumento; }

        public String getSexo() { return sexo; }

        public String getTipoDocumento() { return tipoDocumento; }

        public void setApellidoMaterno(String apellidoMaterno) { this.apellidoMaterno = apellidoMaterno; }

        public void setApellidoPaterno(String apellidoPaterno) { this.apellidoPaterno = apellidoPaterno; }

        public void setCodigoGrupoRestriccion(String codigoGrupoRestriccion) { this.codigoGrupoRestriccion = codigoGrupoRestriccion; }

        public void setCodigoRestriccion(String codigoRestriccion) { this.codigoRestriccion = codigoRestriccion; }

        public void setDescripcionGrupoRestriccion(String descripcionGrupoRestriccion) { this.descripcionGrupoRestriccion = descripcionGrupoRestriccion; }

        public void setDescripcionRestriccion(String descripcionRestriccion) { this.descripcionRestriccion = descripcionRestriccion; }

        public void setFechaCaducidad(String fechaCaducidad) { this.fechaCaducidad = fechaCaducidad; }

        public void setFechaEmision(String fechaEmision) { this.fechaEmision = fechaEmision; }

        public void setFechaNacimiento(String fechaNacimiento) { this.fechaNacimiento = fechaNacimiento; }

        public void setFirma(String firma) { this.firma = firma; }

        public void setFoto(String foto) { this.foto = foto; }

        public void setIdSesion(String idSesion) { this.idSesion = idSesion; }

        /**
         * Stores the given list reference without copying it.
         */
        public void setListas(List<ListaBiometriaResponseDto> listas) { this.listas = listas; }

        public void setNombres(String nombres) { this.nombres = nombres; }

        public void setNumeroDocumento(String numeroDocumento) { this.numeroDocumento = numeroDocumento; }

        public void setSexo(String sexo) { this.sexo = sexo; }

        public void setTipoDocumento(String tipoDocumento) { this.tipoDocumento = tipoDocumento; }
    }

    /**
     * codigoRespuesta also exists in ResponseStatusDto, and StatusDto has its own code. The three
     * come from different JSON levels and are filled independently, so one of them says nothing
     * about the others.
     */
    public static class DatosAuditReniecResponseDto {
        private String autenticacionMensaje;
        private String codigoAutorizador;
        private String codigoIdentificacionDispositivo;
        private String codigoRespuesta;
        private String fechaProceso;
        private String horaProceso;
        /**
         * Coordinates arrive and stay as Strings, so convert them before doing any arithmetic.
         */
        private String latitudLocalizacion;
        private String longitudLocalizacion;
        private String marcaDispositivo;
        private String mensajeRespuesta;
        private String modeloDispositivo;
        private String numeroIdentificadorCliente;
        private String numeroProceso;
        private String numeroTransaccion;
        private String origenRespuesta;
        private String tipoIdentificacionDispositivo;
        private String tipoIdentificadorCliente;
        private String tipoRespuesta;

        public String getAutenticacionMensaje() { return autenticacionMensaje; }

        public String getCodigoAutorizador() { return codigoAutorizador; }

        public String getCodigoIdentificacionDispositivo() { return codigoIdentificacionDispositivo; }

        public String getCodigoRespuesta() { return codigoRespuesta; }

        public String getFechaProceso() { return fechaProceso; }

        public String getHoraProceso() { return horaProceso; }

        public String getLatitudLocalizacion() { return latitudLocalizacion; }

        public String getLongitudLocalizacion() { return longitudLocalizacion; }

        public String getMarcaDispositivo() { return marcaDispositivo; }

        public String getMensajeRespuesta() { return mensajeRespuesta; }

        public String getModeloDispositivo() { return modeloDispositivo; }

        public String getNumeroIdentificadorCliente() { return numeroIdentificadorCliente; }

        public String getNumeroProceso() { return numeroProceso; }

        public String getNumeroTransaccion() { return numeroTransaccion; }

        public String getOrigenRespuesta() { return origenRespuesta; }

        public String getTipoIdentificacionDispositivo() { return tipoIdentificacionDispositivo; }

        public String getTipoIdentificadorCliente() { return tipoIdentificadorCliente; }

        public String getTipoRespuesta() { return tipoRespuesta; }

        public void setAutenticacionMensaje(String autenticacionMensaje) { this.autenticacionMensaje = autenticacionMensaje; }

        public void setCodigoAutorizador(String codigoAutorizador) { this.codigoAutorizador = codigoAutorizador; }

        public void setCodigoIdentificacionDispositivo(String codigoIdentificacionDispositivo) { this.codigoIdentificacionDispositivo = codigoIdentificacionDispositivo; }

        public void setCodigoRespuesta(String codigoRespuesta) { this.codigoRespuesta = codigoRespuesta; }

        public void setFechaProceso(String fechaProceso) { this.fechaProceso = fechaProceso; }

        public void setHoraProceso(String horaProceso) { this.horaProceso = horaProceso; }

        public void setLatitudLocalizacion(String latitudLocalizacion) { this.latitudLocalizacion = latitudLocalizacion; }

        public void setLongitudLocalizacion(String longitudLocalizacion) { this.longitudLocalizacion = longitudLocalizacion; }

        public void setMarcaDispositivo(String marcaDispositivo) { this.marcaDispositivo = marcaDispositivo; }

        public void setMensajeRespuesta(String mensajeRespuesta) { this.mensajeRespuesta = mensajeRespuesta; }

        public void setModeloDispositivo(String modeloDispositivo) { this.modeloDispositivo = modeloDispositivo; }

        public void setNumeroIdentificadorCliente(String numeroIdentificadorCliente) { this.numeroIdentificadorCliente = numeroIdentificadorCliente; }

        public void setNumeroProceso(String numeroProceso) { this.numeroProceso = numeroProceso; }

        public void setNumeroTransaccion(String numeroTransaccion) { this.numeroTransaccion = numeroTransaccion; }

        public void setOrigenRespuesta(String origenRespuesta) { this.origenRespuesta = origenRespuesta; }

        public void setTipoIdentificacionDispositivo(String tipoIdentificacionDispositivo) { this.tipoIdentificacionDispositivo = tipoIdentificacionDispositivo; }

        public void setTipoIdentificadorCliente(String tipoIdentificadorCliente) { this.tipoIdentificadorCliente = tipoIdentificadorCliente; }

        public void setTipoRespuesta(String tipoRespuesta) { this.tipoRespuesta = tipoRespuesta; }
    }

    /**
     * Each annotation names the same key as its field. An absent key leaves its field null, so the
     * three getters can each return null independently of the others.
     */
    public static class ResponseDataDto {

        @SerializedName("datosAuditReniecResponse")
        private DatosAuditReniecResponseDto datosAuditReniecResponse;

        @SerializedName("datosBiometriaResponse")
        private DatosBiometriaResponseDto datosBiometriaResponse;

        @SerializedName("listaResponseOpcional")
        private List<ListaResponseOpcionalDto> listaResponseOpcional;


        public DatosAuditReniecResponseDto getDatosAuditReniecResponse() { return datosAuditReniecResponse; }

        public DatosBiometriaResponseDto getDatosBiometriaResponse() { return datosBiometriaResponse; }

        public List<ListaResponseOpcionalDto> getListaResponseOpcional() { return listaResponseOpcional; }

        public void setDatosAuditReniecResponse(DatosAuditReniecResponseDto datosAuditReniecResponse) { this.datosAuditReniecResponse = datosAuditReniecResponse; }

        public void setDatosBiometriaResponse(DatosBiometriaResponseDto datosBiometriaResponse) { this.datosBiometriaResponse = datosBiometriaResponse; }

        public void setListaResponseOpcional(List<ListaResponseOpcionalDto> listaResponseOpcional) { this.listaResponseOpcional = listaResponseOpcional; }
    }

    /**
     * This header sits inside validarIdentidadResponse and holds transaction ids, start and end
     * texts, and nodoAdicional. It is separate from HeaderResponseDto under Header, which holds
     * consumer, pid, status and timestamp.
     */
    public static class InnerHeaderResponseDto {
        private String fechaFin;
        private String fechaInicio;
        private String idTransaccionESB;
        private String idTransaccionNegocio;
        private String nodoAdicional;

        public String getFechaFin() { return fechaFin; }

        public String getFechaInicio() { return fechaInicio; }

        public String getIdTransaccionESB() { return idTransaccionESB; }

        public String getIdTransaccionNegocio() { return idTransaccionNegocio; }

        public String getNodoAdicional() { return nodoAdicional; }

        public void setFechaFin(String fechaFin) { this.fechaFin = fechaFin; }

        public void setFechaInicio(String fechaInicio) { this.fechaInicio = fechaInicio; }

        public void setIdTransaccionESB(String idTransaccionESB) { this.idTransaccionESB = idTransaccionESB; }

        public void setIdTransaccionNegocio(String idTransaccionNegocio) { this.idTransaccionNegocio = idTransaccionNegocio; }

        public void setNodoAdicional(String nodoAdicional) { this.nodoAdicional = nodoAdicional; }
    }

    /**
     * This status sits inside validarIdentidadResponse, unlike StatusDto, which is under the outer
     * Header. The two are mapped separately, so either may be null while the other is filled.
     */
    public static class ResponseStatusDto {
        private String codigoRespuesta;
        private String descripcionRespuesta;
        private String estado;
        private String fecha;
        private String origen;
        private String ubicacionError;

        public String getCodigoRespuesta() { return codigoRespuesta; }

        public String getDescripcionRespuesta() { return descripcionRespuesta; }

        public String getEstado() { return estado; }

        public String getFecha() { return fecha; }

        public String getOrigen() { return origen; }

        public String getUbicacionError() { return ubicacionError; }

        public void setCodigoRespuesta(String codigoRespuesta) { this.codigoRespuesta = codigoRespuesta; }

        public void setDescripcionRespuesta(String descripcionRespuesta) { this.descripcionRespuesta = descripcionRespuesta; }

        public void setEstado(String estado) { this.estado = estado; }

        public void setFecha(String fecha) { this.fecha = fecha; }

        public void setOrigen(String origen) { this.origen = origen; }

        public void setUbicacionError(String ubicacionError) { this.ubicacionError = ubicacionError; }
    }

    /**
     * Middle of the body path. Any of the three branches stays null if its key is missing, so a
     * chain like getResponseData().getDatosBiometriaResponse() needs a null check at each step.
     */
    public static class ValidarIdentidadResponseDto {

        @SerializedName("headerResponse")
        private InnerHeaderResponseDto headerResponse;
        @SerializedName("responseData")
        private ResponseDataDto responseData;
        @SerializedName("responseStatus")
        private ResponseStatusDto responseStatus;

        public InnerHeaderResponseDto getHeaderResponse() { return headerResponse; }

        public ResponseDataDto getResponseData() { return responseData; }

        public ResponseStatusDto getResponseStatus() { return responseStatus; }

        public void setHeaderResponse(InnerHeaderResponseDto headerResponse) { this.headerResponse = headerResponse; }

        public void setResponseData(ResponseDataDto responseData) { this.responseData = responseData; }

        public void setResponseStatus(ResponseStatusDto responseStatus) { this.responseStatus = responseStatus; }
    }

    /**
     * Only layer between Body and validarIdentidadResponse; it holds nothing else.
     */
    public static class BodyDto {
        @SerializedName("validarIdentidadResponse")
        private ValidarIdentidadResponseDto validarIdentidadResponse;

        public ValidarIdentidadResponseDto getValidarIdentidadResponse() {
            return validarIdentidadResponse;
        }

        public void setValidarIdentidadResponse(ValidarIdentidadResponseDto validarIdentidadResponse) {
            this.validarIdentidadResponse = validarIdentidadResponse;
        }
    }

    /**
     * No field is annotated, so under Gson's default naming the keys must match code, message,
     * msgid and type exactly.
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
     * VarArg starts with an uppercase letter and has no annotation, so under default naming the
     * key must be exactly VarArg. Renaming the field would silently stop Gson from filling it.
     */
    public static class HeaderResponseDto {
        private String VarArg;
        private String consumer;
        private String pid;

        /**
         * Redundant under default naming, but it keeps the status key fixed if a naming policy is
         * configured.
         */
        @SerializedName("status")
        private StatusDto status;

        private String timestamp;

        public String getConsumer() { return consumer; }

        public String getPid() { return pid; }

        public StatusDto getStatus() { return status; }

        public String getTimestamp() { return timestamp; }

        public String getVarArg() { return VarArg; }

        public void setConsumer(String consumer) { this.consumer = consumer; }

        public void setPid(String pid) { this.pid = pid; }

        public void setStatus(StatusDto status) { this.status = status; }

        public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

        /**
         * The field is written without this. because its name differs from the parameter only in
         * the case of the first letter.
         */
        public void setVarArg(String varArg) { VarArg = varArg; }
    }

    /**
     * Maps the capitalized HeaderResponse key to a lowercase field. Without the annotation,
     * default naming would look for headerResponse and leave the field null.
     */
    public static class HeaderDto {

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
     * Body and Header are capitalized in JSON while the fields are lowercase, and the annotations
     * connect them. Removing either annotation would leave that branch null under default naming.
     */
    public static class MessageResponseDto {

        @SerializedName("Body")
        private BodyDto body;

        @SerializedName("Header")
        private HeaderDto header;

        /**
         * Returns null when there is no Body key, which is the first null check on the path to
         * validarIdentidadResponse.
         */
        public BodyDto getBody() {
            return body;
        }

        /**
         * Returns null when there is no Header key; the outer StatusDto is then unreachable as
         * well.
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
}
