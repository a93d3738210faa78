/*
 * Models a nested JSON reply as plain beans that Gson fills by reflection, writing fields directly
 * rather than calling the setters. The root holds one MessageResponse, which splits into a Header
 * carrying a transport-level HeaderResponse and Status, and a Body whose ValidarIdentidadResponse
 * carries its own inner header, status and data. ResponseData groups an audit block, a biometric
 * block with its own list of entries, and a list of optional field/value pairs. No member
 * validates or converts anything: every leaf value is the raw JSON string, and any object or list
 * the JSON omits stays null. Code reading deep values must therefore null-check each step of the
 * chain.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;


import java.util.List;

/**
 * Root of the reply tree. All nested types are static, so Gson can create them without an
 * enclosing instance. Keep them static when adding new ones, or Gson cannot build them.
 */
public  class ValidateFingerprintResponse  {




    /**
     * The annotation fixes the JSON key as "MessageResponse", so renaming the field does not
     * change what it binds to. The field is package-private and shares its name with the nested
     * type. The accessors below spell the type with its outer class prefix, and Java tells field
     * and type apart by context.
     */
    @SerializedName("MessageResponse")
    MessageResponse MessageResponse;

    public ValidateFingerprintResponse.MessageResponse getMessageResponse() {
        return MessageResponse;
    }

    /**
     * Setters exist for building or changing the bean in code. Gson parsing never calls them, so
     * logic added here would not run on deserialised data.
     */
    public void setMessageResponse(ValidateFingerprintResponse.MessageResponse messageResponse) {
        MessageResponse = messageResponse;
    }

    /**
     * Top split of the reply. Both keys are capitalised ("Body", "Header") and Gson matches keys
     * case-sensitively, so a payload using "body" or "header" leaves these fields null.
     */
    public static class MessageResponse {

        @SerializedName("Body")
        private Body body;
        @SerializedName("Header")
        private Header header;

        public Body getBody() {
            return body;
        }

        public Header getHeader() {
            return header;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public void setHeader(Header header) {
            this.header = header;
        }

    }

    /**
     * One entry of the optional list under ResponseData. With no annotation, each field binds to
     * the JSON key equal to its own name (unless the Gson instance uses a different naming
     * policy). Renaming campo or valor therefore silently stops them from being filled. Neither
     * field is checked for presence.
     */
    public static class ListaResponseOpcional {

        private String campo;
        private String valor;

        public String getCampo() {
            return campo;
        }

        public String getValor() {
            return valor;
        }

        public void setCampo(String campo) {
            this.campo = campo;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * One element of DatosBiometriaResponse.listas. Both values stay as text. A caller comparing
     * porcentajeConfiabilidad numerically must parse it and handle null or non-numeric input
     * itself.
     */
    public static class ListaBiometriaResponse{

        private String idHuella;
        private String porcentajeConfiabilidad;

        public String getIdHuella() {
            return idHuella;
        }

        public String getPorcentajeConfiabilidad() {
            return porcentajeConfiabilidad;
        }

        public void setIdHuella(String idHuella) {
            this.idHuella = idHuella;
        }

        public void setPorcentajeConfiabilidad(String porcentajeConfiabilidad) {
            this.porcentajeConfiabilidad = porcentajeConfiabilidad;
        }
    }

    /**
     * Person and document data from the biometric block, all bound by field name. Date-like fields
     * such as fechaNacimiento, fechaEmision and fechaCaducidad stay as unparsed strings with no
     * format enforced here. Ordering or expiry checks must parse them first.
     */
    public static class DatosBiometriaResponse {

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
         * The annotation names the same key the field name would give, so it only pins the key
         * against a field rename. The field is null when "listas" is absent and an empty list when
         * the JSON sends [].
         */
        @SerializedName("listas")
        private List<ListaBiometriaResponse> listas;

        /**
         * Returns the held list itself rather than a copy, so changes made by the caller are seen
         * by anything else holding this bean. The result may be null.
         */
        public List<ListaBiometriaResponse> getListas() {
            return listas;
        }

        public void setListas(List<ListaBiometriaResponse> listas) {
            this.listas = listas;
        }

        /**
         * These fields sit after the list accessors but bind exactly like the ones above. Gson
         * matches by name, so declaration order has no effect on parsing.
         */
        private String nombres;
        private String numeroDocumento;
        private String sexo;
        private String tipoDocumento;

        public String getApellidoMaterno() {
            return apellidoMaterno;
        }

        public String getApellidoPaterno() {
            return apellidoPaterno;
        }

        public String getCodigoGrupoRestriccion() {
            return codigoGrupoRestriccion;
        }

        public String getCodigoRestriccion() {
            return codigoRestriccion;
        }

        public String getDescripcionGrupoRestriccion() {
            return descripcionGrupoRestriccion;
        }

        public String getDescripcionRestriccion() {
            return descripcionRestriccion;
        }

        public String getFechaCaducidad() {
            return fechaCaducidad;
        }

        public String getFechaEmision() {
            return fechaEmision;
        }

        public String getFechaNacimiento() {
            return fechaNacimiento;
        }

        public String getFirma() {
            return firma;
        }

        public String getFoto() {
            return foto;
        }

        public String getIdSesion() {
            return idSesion;
        }

        public String getNombres() {
            return nombres;
        }

        public String getNumeroDocumento() {
            return numeroDocumento;
        }

        public String getSexo() {
            return sexo;
        }

        public String getTipoDocumento() {
            return tipoDocumento;
        }


        public void setApellidoMaterno(String apellidoMaterno) {
            this.apellidoMaterno = apellidoMaterno;
        }

        public void setApellidoPaterno(String apellidoPaterno) {
            this.apellidoPaterno = apellidoPaterno;
        }

        public void setCodigoGrupoRestriccion(String codigoGrupoRestriccion) {
            this.codigoGrupoRestriccion = codigoGrupoRestriccion;
        }

        public void setCodigoRestriccion(String codigoRestriccion) {
            this.codigoRestriccion = codigoRestriccion;
        }

        public void setDescripcionGrupoRestriccion(String descripcionGrupoRestriccion) {
            this.descripcionGrupoRestriccion = descripcionGrupoRestriccion;
        }

        public void setDescripcionRestriccion(String descripcionRestriccion) {
            this.descripcionRestriccion = descripcionRestriccion;
        }

        public void setFechaCaducidad(String fechaCaducidad) {
            this.fechaCaducidad = fechaCaducidad;
        }

        public void setFechaEmision(String fechaEmision) {
            this.fechaEmision = fechaEmision;
        }

        public void setFechaNacimiento(String fechaNacimiento) {
            this.fechaNacimiento = fechaNacimiento;
        }

        public void setFirma(String firma) {
            this.firma = firma;
        }

        public void setFoto(String foto) {
            this.foto = foto;
        }

        public void setIdSesion(String idSesion) {
            this.idSesion = idSesion;
        }

        public void setNombres(String nombres) {
            this.nombres = nombres;
        }

        public void setNumeroDocumento(String numeroDocumento) {
            this.numeroDocumento = numeroDocumento;
        }

        public void setSexo(String sexo) {
            this.sexo = sexo;
        }

        public void setTipoDocumento(String tipoDocumento) {
            this.tipoDocumento = tipoDocumento;
        }
    }

    /**
     * Audit block of the reply. All eighteen fields are Strings bound by their own names.
     * fechaProceso and horaProceso arrive as separate strings, and the coordinates arrive as text,
     * so any time or distance arithmetic needs both parts parsed first.
     */
    public static class DatosAuditReniecResponse{


        private String autenticacionMensaje;
        private String codigoAutorizador;
        private String codigoIdentificacionDispositivo;
        /**
         * Shares its name with ResponseStatus.codigoRespuesta but is read from a different JSON
         * object. Nothing here keeps the two values in step, so check the one your logic actually
         * depends on.
         */
        private String codigoRespuesta;
        private String fechaProceso;
        private String horaProceso;
        /**
         * Latitude and longitude are independent strings. One may be present while the other is
         * null.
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

        public String getAutenticacionMensaje() {
            return autenticacionMensaje;
        }

        public String getCodigoAutorizador() {
            return codigoAutorizador;
        }

        public String getCodigoIdentificacionDispositivo() {
            return codigoIdentificacionDispositivo;
        }

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getFechaProceso() {
            return fechaProceso;
        }

        public String getHoraProceso() {
            return horaProceso;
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

        public String getNumeroIdentificadorCliente() {
            return numeroIdentificadorCliente;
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

        public String getTipoIdentificacionDispositivo() {
            return tipoIdentificacionDispositivo;
        }

        public String getTipoIdentificadorCliente() {
            return tipoIdentificadorCliente;
        }

        public String getTipoRespuesta() {
            return tipoRespuesta;
        }

        public void setAutenticacionMensaje(String autenticacionMensaje) {
            this.autenticacionMensaje = autenticacionMensaje;
        }

        public void setCodigoAutorizador(String codigoAutorizador) {
            this.codigoAutorizador = codigoAutorizador;
        }

        public void setCodigoIdentificacionDispositivo(String codigoIdentificacionDispositivo) {
            this.codigoIdentificacionDispositivo = codigoIdentificacionDispositivo;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setFechaProceso(String fechaProceso) {
            this.fechaProceso = fechaProceso;
        }

        public void setHoraProceso(String horaProceso) {
            this.horaProceso = horaProceso;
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

        public void setNumeroIdentificadorCliente(String numeroIdentificadorCliente) {
            this.numeroIdentificadorCliente = numeroIdentificadorCliente;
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

        public void setTipoIdentificacionDispositivo(String tipoIdentificacionDispositivo) {
            this.tipoIdentificacionDispositivo = tipoIdentificacionDispositivo;
        }

        public void setTipoIdentificadorCliente(String tipoIdentificadorCliente) {
            this.tipoIdentificadorCliente = tipoIdentificadorCliente;
        }

        public void setTipoRespuesta(String tipoRespuesta) {
            this.tipoRespuesta = tipoRespuesta;
        }
    }

    /**
     * Payload of the business reply. Each key is annotated with its own field name, and any of the
     * three parts may be null independently of the others.
     */
    public static class ResponseData{

        @SerializedName("datosAuditReniecResponse")
        private DatosAuditReniecResponse datosAuditReniecResponse;

        @SerializedName("datosBiometriaResponse")
        private DatosBiometriaResponse datosBiometriaResponse;

        /**
         * Null when the key is absent, not an empty list. Iterating without a null check throws a
         * NullPointerException on such replies.
         */
        @SerializedName("listaResponseOpcional")
        private List<ListaResponseOpcional> listaResponseOpcional;

        public DatosAuditReniecResponse getDatosAuditReniecResponse() {
            return datosAuditReniecResponse;
        }

        public DatosBiometriaResponse getDatosBiometriaResponse() {
            return datosBiometriaResponse;
        }

        /**
         * Hands out the live list, so callers that add or remove entries change this bean's state.
         */
        public List<ListaResponseOpcional> getListaResponseOpcional() {
            return listaResponseOpcional;
        }

        public void setDatosAuditReniecResponse(DatosAuditReniecResponse datosAuditReniecResponse) {
            this.datosAuditReniecResponse = datosAuditReniecResponse;
        }

        public void setDatosBiometriaResponse(DatosBiometriaResponse datosBiometriaResponse) {
            this.datosBiometriaResponse = datosBiometriaResponse;
        }

        public void setListaResponseOpcional(List<ListaResponseOpcional> listaResponseOpcional) {
            this.listaResponseOpcional = listaResponseOpcional;
        }
    }

    /**
     * Header nested under the lowercase key "headerResponse" inside ValidarIdentidadResponse. It
     * is distinct from HeaderResponse, which sits under Header with the capitalised key
     * "HeaderResponse". The two types are not interchangeable even though their names are close.
     */
    public static class InnerHeaderResponse{

        /**
         * fechaInicio and fechaFin are raw strings, so a duration needs both parsed with the same
         * format. Either may be null.
         */
        private String fechaFin;
        private String fechaInicio;
        private String idTransaccionESB;
        private String idTransaccionNegocio;
        private String nodoAdicional;

        public String getFechaFin() {
            return fechaFin;
        }

        public String getFechaInicio() {
            return fechaInicio;
        }

        public String getIdTransaccionESB() {
            return idTransaccionESB;
        }

        public String getIdTransaccionNegocio() {
            return idTransaccionNegocio;
        }

        public String getNodoAdicional() {
            return nodoAdicional;
        }


        public void setFechaFin(String fechaFin) {
            this.fechaFin = fechaFin;
        }

        public void setFechaInicio(String fechaInicio) {
            this.fechaInicio = fechaInicio;
        }

        public void setIdTransaccionESB(String idTransaccionESB) {
            this.idTransaccionESB = idTransaccionESB;
        }

        public void setIdTransaccionNegocio(String idTransaccionNegocio) {
            this.idTransaccionNegocio = idTransaccionNegocio;
        }

        public void setNodoAdicional(String nodoAdicional) {
            this.nodoAdicional = nodoAdicional;
        }
    }

    /**
     * Status of the business reply inside the body. It is separate from Status, which belongs to
     * the transport header. A success in one tells nothing about the other, so callers deciding on
     * the outcome must choose which to read.
     */
    public static class ResponseStatus{


        private String codigoRespuesta;
        private String descripcionRespuesta;
        private String estado;
        private String fecha;
        private String origen;
        private String ubicacionError;

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getDescripcionRespuesta() {
            return descripcionRespuesta;
        }

        public String getEstado() {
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

        public void setEstado(String estado) {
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
     * Business reply under Body. Its three parts bind to lowercase keys and each may be null.
     * Reading responseData does not imply responseStatus was sent.
     */
    public static class ValidarIdentidadResponse{

        @SerializedName("headerResponse")
        private InnerHeaderResponse headerResponse;
        @SerializedName("responseData")
        private ResponseData responseData;
        @SerializedName("responseStatus")
        private ResponseStatus responseStatus;

        public InnerHeaderResponse getHeaderResponse() {
            return headerResponse;
        }

        public ResponseData getResponseData() {
            return responseData;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        public void setHeaderResponse(InnerHeaderResponse headerResponse) {
            this.headerResponse = headerResponse;
        }

        public void setResponseData(ResponseData responseData) {
            this.responseData = responseData;
        }

        public void setResponseStatus(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }
    }

    /**
     * Holds only the business reply. It is null when the payload lacks the exact key
     * "validarIdentidadResponse".
     */
    public static class Body {
        @SerializedName("validarIdentidadResponse")
        private ValidarIdentidadResponse validarIdentidadResponse;

        public ValidarIdentidadResponse getValidarIdentidadResponse() {
            return validarIdentidadResponse;
        }

        public void setValidarIdentidadResponse(ValidarIdentidadResponse validarIdentidadResponse) {
            this.validarIdentidadResponse = validarIdentidadResponse;
        }
    }

    /**
     * Transport wrapper whose single field binds to the capitalised key "HeaderResponse". Changing
     * the annotation's case would leave it null for the current payloads.
     */
    public static class Header {
        @SerializedName("HeaderResponse")
        private HeaderResponse headerResponse;

        public HeaderResponse getHeaderResponse() {
            return headerResponse;
        }

        public void setHeaderResponse(HeaderResponse headerResponse) {
            this.headerResponse = headerResponse;
        }
    }

    /**
     * Transport-level header. Apart from status, every field binds by its own name and stays a raw
     * string.
     */
    public static class HeaderResponse{

        /**
         * Capitalised and unannotated, so it binds to the JSON key "VarArg" exactly. Renaming it
         * to camel case would change the key it reads.
         */
        private String VarArg;
        private String consumer;
        private String pid;
        /**
         * Nested Status object. It is null when "status" is absent, so getStatus().getCode() needs
         * a null check.
         */
        @SerializedName("status")
        private Status status;
        private String timestamp;

        public String getConsumer() {
            return consumer;
        }

        public String getPid() {
            return pid;
        }

        public Status getStatus() {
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

        public void setStatus(Status status) {
            this.status = status;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setVarArg(String VarArg) {
            this.VarArg = VarArg;
        }
    }

    /**
     * Status under the transport header. Code, message, msgid and type stay raw strings with no
     * fixed set of values enforced here. Comparisons against them should be written against the
     * strings the service actually sends.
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
