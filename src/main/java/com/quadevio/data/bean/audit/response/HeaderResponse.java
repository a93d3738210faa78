/*
 * Carries header metadata and a nested Status; consumer and pid have no annotation, so Gson keys
 * them by their field names.
 */
package com.quadevio.data.bean.audit.response;

import com.google.gson.annotations.SerializedName;


import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HeaderResponse {
    String consumer;
    String pid;
    @SerializedName("status")
    Status status;
    @SerializedName("timestamp")
    String timestamp;
    @SerializedName("varArg")
    String varArg;
}
