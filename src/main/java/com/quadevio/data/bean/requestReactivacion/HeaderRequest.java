/*
 * Gson-mapped message header of twelve String values, written under keys such as consumer,
 * operation, timestamp and userId. It is built either in full with the twelve-argument constructor
 * or with the no-argument one, which sets every field to an empty string. Header wraps it under
 * the key HeaderRequest.
 */
package com.quadevio.data.bean.requestReactivacion;

import com.google.gson.annotations.SerializedName;


public class HeaderRequest {
    @SerializedName("consumer")
    String consumer;
    @SerializedName("country")
    String country;
    @SerializedName("dispositivo")
    String dispositivo;
    /**
     * The Java field is lenguaje but the JSON key is language, so renaming the field leaves the
     * wire format unchanged, while editing the annotation changes it.
     */
    @SerializedName("language")
    String lenguaje;
    @SerializedName("modulo")
    String modulo;
    @SerializedName("msgType")
    String msgType;
    @SerializedName("operation")
    String operation;
    @SerializedName("pid")
    String pid;
    @SerializedName("system")
    String system;
    /**
     * Held as a String with no format enforced here, so whatever text the caller passes is sent
     * unchanged.
     */
    @SerializedName("timestamp")
    String timestamp;
    @SerializedName("userId")
    String userId;
    @SerializedName("wsIp")
    String wsIp;

    /**
     * Twelve positional String parameters in field-declaration order; swapping neighbors such as
     * msgType and operation compiles silently.
     */
    public HeaderRequest(String consumer, String country, String dispositivo, String lenguaje, String modulo, String msgType, String operation, String pid, String system, String timestamp, String userId, String wsIp) {
        this.consumer = consumer;
        this.country = country;
        this.dispositivo = dispositivo;
        this.lenguaje = lenguaje;
        this.modulo = modulo;
        this.msgType = msgType;
        this.operation = operation;
        this.pid = pid;
        this.system = system;
        this.timestamp = timestamp;
        this.userId = userId;
        this.wsIp = wsIp;
    }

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
     * Every field starts as an empty string rather than null, so Gson writes all twelve keys even
     * before any setter runs. Values passed as null to the other constructor are omitted by
     * default Gson instead.
     */
    public HeaderRequest() {
        this.consumer = "";
        this.country = "";
        this.dispositivo = "";
        this.lenguaje = "";
        this.modulo = "";
        this.msgType = "";
        this.operation = "";
        this.pid = "";
        this.system = "";
        this.timestamp = "";
        this.userId = "";
        this.wsIp = "";
    }
}
