/*
 * Holds the twelve string values of an audit request header, which Gson writes under the keys
 * named in the @SerializedName annotations. The no-argument constructor leaves every field as an
 * empty string. HeaderRequest(HeaderRequestBuilder) instead copies the builder's values, including
 * its non-empty defaults. The setters let a caller change individual values after the instance is
 * built.
 */
package com.quadevio.data.bean.audit;

import com.google.gson.annotations.SerializedName;

public class HeaderRequest {
    @SerializedName("consumer")
    String consumer = "";
    @SerializedName("country")
    String country = "";
    @SerializedName("dispositivo")
    String dispositivo = "";
    /**
     * The Java field is lenguaje but the JSON key is language, so the code and the payload use
     * different names for the same value. setLenguaje and getLenguaje follow the field name.
     */
    @SerializedName("language")
    String lenguaje = "";
    @SerializedName("modulo")
    String modulo = "";
    @SerializedName("msgType")
    String msgType = "";
    @SerializedName("operation")
    String operation = "";
    @SerializedName("pid")
    String pid = "";
    @SerializedName("system")
    String system = "";
    @SerializedName("timestamp")
    String timestamp = "";
    @SerializedName("userId")
    String userId = "";
    @SerializedName("wsIp")
    String wsIp = "";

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
        return lenguaje;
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

    public void setConsumer(String consumer) {
        this.consumer = consumer;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDispositivo(String dispositivo) {
        this.dispositivo = dispositivo;
    }

    public void setLenguaje(String lenguaje) {
        this.lenguaje = lenguaje;
    }

    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWsIp(String wsIp) {
        this.wsIp = wsIp;
    }

    /**
     * When deserializing, Gson uses a no-argument constructor if one exists. Keys missing from the
     * input therefore keep their empty-string initializers instead of becoming null.
     */
    public HeaderRequest() {
    }

    /**
     * Copies the builder's twelve values once, through its getters, so later changes to the
     * builder do not reach this instance. lenguaje is filled from the builder's language field by
     * way of getLenguaje().
     */
    public HeaderRequest(HeaderRequestBuilder builder) {
        this.consumer = builder.getConsumer();
        this.country = builder.getCountry();
        this.dispositivo = builder.getDispositivo();
        this.lenguaje = builder.getLenguaje();
        this.modulo = builder.getModulo();
        this.msgType = builder.getMsgType();
        this.operation = builder.getOperation();
        this.pid = builder.getPid();
        this.system = builder.getSystem();
        this.timestamp = builder.getTimestamp();
        this.userId = builder.getUserId();
        this.wsIp = builder.getWsIp();
    }
}
