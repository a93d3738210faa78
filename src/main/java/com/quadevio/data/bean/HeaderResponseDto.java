/*
 * Holds the header response fields consumer, pid, status, timestamp and varArg, each bound by Gson
 * to a JSON key of the same name.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.quadevio.data.bean.ValidateFingerprintDto.StatusDto;


public class HeaderResponseDto {

    /**
     * SerializedName pins each key, so renaming a field leaves the JSON key unchanged.
     */
    @SerializedName("consumer")
    private String consumer;

    @SerializedName("pid")
    private String pid;

    /**
     * This reuses the StatusDto nested in ValidateFingerprintDto rather than a type of its own.
     */
    @SerializedName("status")
    private StatusDto status;

    /**
     * The timestamp stays a raw string, and no parsing or format check happens here.
     */
    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("varArg")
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
