package com.quadevio.data.bean;

import Z4.c_2;

/**
 * Every field except status is a String, so no format or range is checked here.
 */
public class HeaderResponseDto {

    @c_2("consumer")
    private String consumer;

    @c_2("pid")
    private String pid;

    @c_2("status")
    private StatusDto status;

    /**
     * The timestamp stays as received text; nothing here parses or validates it.
     */
    @c_2("timestamp")
    private String timestamp;

    @c_2("varArg")
    private String varArg;

    public HeaderResponseDto() {
    }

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
        return varArg;
    }

    public void setConsumer(String consumer) {
        this.consumer = consumer;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(StatusDto status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVarArg(String varArg) {
        this.varArg = varArg;
    }
}
