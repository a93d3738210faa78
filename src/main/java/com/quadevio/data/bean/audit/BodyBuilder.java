/*
 * Collects audit body values through chained setters and hands them to a new Body when build() is
 * called. Each setter stores its argument and returns this builder. The fields start at defaults,
 * so a caller sets only what differs. The application id, response type, product type, profile and
 * amount have fixed non-empty values, the status begins as AppUtils.ResultStatus.ERROR, and the
 * rest start empty. The getters serve the Body(BodyBuilder) constructor, which reads each one once
 * during build().
 */
package com.quadevio.data.bean.audit;

import com.quadevio.data.util.AppUtils;

public class BodyBuilder {
    /**
     * Five fields here have non-empty defaults: applicationId, responsetype, tipoProducto, perfil
     * and monto. monto holds the text "0", not a number, so Body serializes it as a JSON string.
     */
    private String applicationId = "Acme App";
    private String operationCode = "";
    private String pagina = "";
    private String transactionId = "";
    /**
     * Stored as the enum rather than as text, so callers pick from the defined statuses. It starts
     * as ERROR, so a record built without a call to setEstado carries the text of ERROR in its
     * estado.
     */
    private AppUtils.ResultStatus estado = AppUtils.ResultStatus.ERROR;
    private String fecha = "";
    private String hora = "";
    private String claroId = "";
    private String sessionId = "";
    private String remoteHost = "";
    private String localHost = "";
    private String userAgent = "";
    private String responsetype = "*/*";
    private String cuentaVinculada = "";
    private String asesor = "";
    private String servicio = "";
    private String tipoProducto = "MOVIL";
    private String tipoLinea = "";
    private String tipoUsuario = "";
    private String perfil = "1";
    private String monto = "0";
    private String descripcionOperacion = "";
    private String reservado1 = "";
    private String reservado2 = "";
    private String reservado3 = "";
    private String reservado4 = "";
    private String reservado5 = "";

    /**
     * Each call creates a new Body from the current values, so one builder can produce several
     * Bodies, for example by changing only setOperationCode between calls. A Body built earlier
     * does not change when the builder is modified afterwards.
     */
    public Body build() { return new Body(this); }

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

    /**
     * The only getter that does not return its field as is: it converts the enum to text through
     * getValue(). A null estado makes this call throw NullPointerException.
     */
    public String getEstado() {
        return estado.getValue();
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
     * The setters assign without validation and return this, so calls chain, as in new
     * BodyBuilder().setOperationCode(code).setEstado(status).build(). A null argument is stored,
     * and Body copies it unchanged.
     */
    public BodyBuilder setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public BodyBuilder setAsesor(String asesor) {
        this.asesor = asesor;
        return this;
    }

    public BodyBuilder setClaroId(String claroId) {
        this.claroId = claroId;
        return this;
    }

    public BodyBuilder setCuentaVinculada(String cuentaVinculada) {
        this.cuentaVinculada = cuentaVinculada;
        return this;
    }

    public BodyBuilder setDescripcionOperacion(String descripcionOperacion) {
        this.descripcionOperacion = descripcionOperacion;
        return this;
    }

    /**
     * Accepts null, but build() then fails inside getEstado().
     */
    public BodyBuilder setEstado(AppUtils.ResultStatus estado) {
        this.estado = estado;
        return this;
    }

    public BodyBuilder setFecha(String fecha) {
        this.fecha = fecha;
        return this;
    }

    public BodyBuilder setHora(String hora) {
        this.hora = hora;
        return this;
    }

    public BodyBuilder setLocalHost(String localHost) {
        this.localHost = localHost;
        return this;
    }

    public BodyBuilder setMonto(String monto) {
        this.monto = monto;
        return this;
    }

    public BodyBuilder setOperationCode(String operationCode) {
        this.operationCode = operationCode;
        return this;
    }

    public BodyBuilder setPagina(String pagina) {
        this.pagina = pagina;
        return this;
    }

    public BodyBuilder setPerfil(String perfil) {
        this.perfil = perfil;
        return this;
    }

    public BodyBuilder setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
        return this;
    }

    public BodyBuilder setReservado1(String reservado1) {
        this.reservado1 = reservado1;
        return this;
    }

    public BodyBuilder setReservado2(String reservado2) {
        this.reservado2 = reservado2;
        return this;
    }

    public BodyBuilder setReservado3(String reservado3) {
        this.reservado3 = reservado3;
        return this;
    }

    public BodyBuilder setReservado4(String reservado4) {
        this.reservado4 = reservado4;
        return this;
    }

    public BodyBuilder setReservado5(String reservado5) {
        this.reservado5 = reservado5;
        return this;
    }

    public BodyBuilder setResponsetype(String responsetype) {
        this.responsetype = responsetype;
        return this;
    }

    public BodyBuilder setServicio(String servicio) {
        this.servicio = servicio;
        return this;
    }

    public BodyBuilder setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public BodyBuilder setTipoLinea(String tipoLinea) {
        this.tipoLinea = tipoLinea;
        return this;
    }

    public BodyBuilder setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
        return this;
    }

    public BodyBuilder setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
        return this;
    }

    public BodyBuilder setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public BodyBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
