/*
 * Collects header values through chained setters and then builds a HeaderRequest. Each setter
 * stores its argument and returns this builder. build() passes the builder to
 * HeaderRequest(HeaderRequestBuilder), which reads all twelve getters. Eight fields start with
 * fixed defaults: country, dispositivo, language, modulo, operation, system, userId and wsIp.
 * consumer, msgType, pid and timestamp start empty and show as "" in the header unless the caller
 * sets them.
 */
package com.quadevio.data.bean.audit;

public class HeaderRequestBuilder {
    private String consumer = "";
    private String country = "PE";
    private String dispositivo = "APK MOVIL";
    /**
     * Named language here but exposed as getLenguaje and setLenguaje, to match the lenguaje field
     * in HeaderRequest, which is serialized under the key language.
     */
    private String language = "ES";
    private String modulo = "auditoriaCuentasAcme";
    private String msgType = "";
    private String operation = "registrarAuditoria";
    private String pid = "";
    private String system = "APPACME";
    private String timestamp = "";
    private String userId = "USRAPKACME";
    private String wsIp = "192.168.24.30";

    /**
     * Each call builds a fresh HeaderRequest from the current values, so one builder can be
     * reused, for example by setting a new timestamp before each build().
     */
    public HeaderRequest build() { return new HeaderRequest(this); }

    public String getConsumer() {
        return consumer;
    }

    public String getCountry() {
        return country;
    }

    public String getDispositivo() {
        return dispositivo;
    }

    public String getLenguaje() {
        return language;
    }

    public String getModulo() {
        return modulo;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOperation() {
        return operation;
    }

    public String getPid() {
        return pid;
    }

    public String getSystem() {
        return system;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getWsIp() {
        return wsIp;
    }

    /**
     * The setters do not check their input. A null reaches the HeaderRequest unchanged, and with
     * Gson's default settings that key is then left out.
     */
    public HeaderRequestBuilder setConsumer(String consumer) {
        this.consumer = consumer;
        return this;
    }

    public HeaderRequestBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public HeaderRequestBuilder setDispositivo(String dispositivo) {
        this.dispositivo = dispositivo;
        return this;
    }

    public HeaderRequestBuilder setLenguaje(String language) {
        this.language = language;
        return this;
    }

    public HeaderRequestBuilder setModulo(String modulo) {
        this.modulo = modulo;
        return this;
    }

    public HeaderRequestBuilder setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    public HeaderRequestBuilder setOperation(String operation) {
        this.operation = operation;
        return this;
    }

    public HeaderRequestBuilder setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public HeaderRequestBuilder setSystem(String system) {
        this.system = system;
        return this;
    }

    public HeaderRequestBuilder setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public HeaderRequestBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HeaderRequestBuilder setWsIp(String wsIp) {
        this.wsIp = wsIp;
        return this;
    }
}
