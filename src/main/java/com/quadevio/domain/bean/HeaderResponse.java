/*
 * Carries the header of a response as plain mutable fields: consumer, pid, timestamp and varArg as
 * Strings, plus a status typed by the Status enum nested in Recibo.
 */
package com.quadevio.domain.bean;

import com.quadevio.domain.bean.Recibo.Status;

public class HeaderResponse {



    private String consumer;

    private String pid;

    private Status status;

    /**
     * Held as text, with no parsing or format check here, so callers must parse it themselves.
     */
    private String timestamp;

    /**
     * Free-form extra value; nothing in this class reads or restricts it.
     */
    private String varArg;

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
        return varArg;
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

    public void setVarArg(String varArg) {
        this.varArg = varArg;
    }
}
