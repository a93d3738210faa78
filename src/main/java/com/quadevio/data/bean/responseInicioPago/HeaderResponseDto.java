package com.quadevio.data.bean.responseInicioPago;

import com.quadevio.data.bean.ValidateFingerprintDto.StatusDto;

/**
 * Clase HeaderResponseDto
 */
public class HeaderResponseDto {
    /**
     * All fields start null; the no-argument constructor sets nothing.
     */
    private String consumer;
    private String pid;
    /**
     * The only nested object in the header; it is null unless set, so read getStatus() with a null
     * check.
     */
    private StatusDto status;
    /**
     * The timestamp is kept as the raw string received; no date parsing or format check happens in
     * this class.
     */
    private String timestamp;
    private String varArg;

    /**
     * Metodo get de consumer
     * @return consumer
     */
    public String getConsumer() {
        return consumer;
    }

    /**
     * Metodo get de pid
     * @return pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * Metodo get de status
     * @return {@link StatusDto}
     */
    public StatusDto getStatus() {
        return status;
    }
    /**
     * Metodo get de timestamp
     * @return timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Metodo get de varArg
     * @return varArg
     */
    public String getVarArg() {
        return varArg;
    }

    /**
     * Metodo set de consumer
     * @param consumer
     */
    public void setConsumer(String consumer) {
        this.consumer = consumer;
    }

    /**
     * Metodo set de pid
     * @param pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Metodo set de status
     * @param {@link StatusDto}
     */
    public void setStatus(StatusDto status) {
        this.status = status;
    }

    /**
     * Metodo set de timestamp
     * @param timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    /**
     * Metodo set de varArg
     * @param varArg
     */
    public void setVarArg(String varArg) {
        this.varArg = varArg;
    }

    /**
     * Constructor Vacio
     */
    public HeaderResponseDto() { //Empty Constructor Default 
    }

}
