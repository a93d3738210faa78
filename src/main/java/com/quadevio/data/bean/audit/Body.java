/*
 * Holds one audit record's body as a flat set of string fields, which Gson writes under the keys
 * named in the @SerializedName annotations. An instance comes from one of two constructors.
 * BodyBuilder.build() passes the builder into Body(BodyBuilder), which copies the builder's values
 * field by field. Body(String) sets only request and leaves every other field at its empty-string
 * initializer. The plain setters let a caller adjust an instance after it is built and before it
 * is serialized.
 */
package com.quadevio.data.bean.audit;

import com.google.gson.annotations.SerializedName;

public class Body {
    /**
     * Every field except request starts as an empty string, so an instance made with Body(String)
     * writes each of these keys with the value "" instead of leaving it out.
     */
    @SerializedName("applicationId")
    String applicationId = "";
    @SerializedName("operationCode")
    String operationCode = "";
    @SerializedName("pagina")
    String pagina = "";
    @SerializedName("transactionId")
    String transactionId = "";
    /**
     * Kept as text here, while BodyBuilder stores it as an AppUtils.ResultStatus and turns it into
     * text with getValue() during build. For that reason setEstado below accepts any string, not
     * only a status value.
     */
    @SerializedName("estado")
    String estado = "";
    @SerializedName("fecha")
    String fecha = "";
    @SerializedName("hora")
    String hora = "";
    @SerializedName("claroId")
    String claroId = "";
    @SerializedName("sessionId")
    String sessionId = "";
    @SerializedName("remoteHost")
    String remoteHost = "";
    @SerializedName("localHost")
    String localHost = "";
    @SerializedName("userAgent")
    String userAgent = "";
    @SerializedName("responsetype")
    String responsetype = "";
    @SerializedName("cuentaVinculada")
    String cuentaVinculada = "";
    @SerializedName("asesor")
    String asesor = "";
    @SerializedName("servicio")
    String servicio = "";
    @SerializedName("tipoProducto")
    String tipoProducto = "";
    @SerializedName("tipoLinea")
    String tipoLinea = "";
    @SerializedName("tipoUsuario")
    String tipoUsuario = "";
    @SerializedName("perfil")
    String perfil = "";
    @SerializedName("monto")
    String monto = "";
    @SerializedName("descripcionOperacion")
    String descripcionOperacion = "";
    @SerializedName("reservado1")
    String reservado1 = "";
    @SerializedName("reservado2")
    String reservado2 = "";
    @SerializedName("reservado3")
    String reservado3 = "";
    @SerializedName("reservado4")
    String reservado4 = "";
    @SerializedName("reservado5")
    String reservado5 = "";
    /**
     * Has no initializer and is not copied by Body(BodyBuilder), so it stays null on instances
     * made by the builder. With Gson's default settings a null field is left out of the JSON, so
     * the request key appears only when Body(String) was given a non-null value.
     */
    @SerializedName("request")
    String request;

    /**
     * Sets only request, so the other fields keep "" rather than the non-empty BodyBuilder
     * defaults for applicationId, responsetype, tipoProducto, perfil and monto. A Body made this
     * way and one made by the builder therefore differ in those keys.
     */
    public Body(String request) {
        this.request = request;
    }

    /**
     * The getters return the stored strings directly. Gson reads the fields themselves through
     * reflection, not these methods.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public String getAsesor() {
        return asesor;
    }

    public String getClaroId() {
        return claroId;
    }

    public String getCuentaVinculada() {
        return cuentaVinculada;
    }

    public String getDescripcionOperacion() {
        return descripcionOperacion;
    }

    public String getEstado() {
        return estado;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getLocalHost() {
        return localHost;
    }

    public String getMonto() {
        return monto;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public String getPagina() {
        return pagina;
    }

    public String getPerfil() {
        return perfil;
    }

    public String getRemoteHost() {
        return remoteHost;
    }

    public String getReservado1() {
        return reservado1;
    }

    public String getReservado2() {
        return reservado2;
    }

    public String getReservado3() {
        return reservado3;
    }

    public String getReservado4() {
        return reservado4;
    }

    public String getReservado5() {
        return reservado5;
    }

    public String getResponsetype() {
        return responsetype;
    }

    public String getServicio() {
        return servicio;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTipoLinea() {
        return tipoLinea;
    }

    public String getTipoProducto() {
        return tipoProducto;
    }

    public String getTipoUsuario() {
        return tipoUsuario;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * The setters store the value as given, with no checks. Under Gson's default settings a null
     * stored here drops the key from the output, while an empty string keeps it.
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAsesor(String asesor) {
        this.asesor = asesor;
    }

    public void setClaroId(String claroId) {
        this.claroId = claroId;
    }

    public void setCuentaVinculada(String cuentaVinculada) {
        this.cuentaVinculada = cuentaVinculada;
    }

    public void setDescripcionOperacion(String descripcionOperacion) {
        this.descripcionOperacion = descripcionOperacion;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setLocalHost(String localHost) {
        this.localHost = localHost;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setPagina(String pagina) {
        this.pagina = pagina;
    }

    public void setPerfil(String perfil) {
        this.perfil = perfil;
    }

    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    public void setReservado1(String reservado1) {
        this.reservado1 = reservado1;
    }

    public void setReservado2(String reservado2) {
        this.reservado2 = reservado2;
    }

    public void setReservado3(String reservado3) {
        this.reservado3 = reservado3;
    }

    public void setReservado4(String reservado4) {
        this.reservado4 = reservado4;
    }

    public void setReservado5(String reservado5) {
        this.reservado5 = reservado5;
    }

    public void setResponsetype(String responsetype) {
        this.responsetype = responsetype;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTipoLinea(String tipoLinea) {
        this.tipoLinea = tipoLinea;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }

    public void setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public Body(BodyBuilder builder) {
        this.applicationId = builder.getApplicationId();
        this.operationCode = builder.getOperationCode();
        this.pagina = builder.getPagina();
        this.transactionId = builder.getTransactionId();
        // getEstado() calls getValue() on the builder's enum, so if the builder's estado was set
        // to null this line throws NullPointerException.
        this.estado = builder.getEstado();
        this.fecha = builder.getFecha();
        this.hora = builder.getHora();
        this.claroId = builder.getClaroId();
        this.sessionId = builder.getSessionId();
        this.remoteHost = builder.getRemoteHost();
        this.localHost = builder.getLocalHost();
        this.userAgent = builder.getUserAgent();
        this.responsetype = builder.getResponsetype();
        this.cuentaVinculada = builder.getCuentaVinculada();
        this.asesor = builder.getAsesor();
        this.servicio = builder.getServicio();
        this.tipoProducto = builder.getTipoProducto();
        this.tipoLinea = builder.getTipoLinea();
        this.tipoUsuario = builder.getTipoUsuario();
        this.perfil = builder.getPerfil();
        this.monto = builder.getMonto();
        this.descripcionOperacion = builder.getDescripcionOperacion();
        this.reservado1 = builder.getReservado1();
        this.reservado2 = builder.getReservado2();
        this.reservado3 = builder.getReservado3();
        this.reservado4 = builder.getReservado4();
        this.reservado5 = builder.getReservado5();
    }
}
