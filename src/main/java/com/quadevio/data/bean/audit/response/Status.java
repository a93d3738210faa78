/*
 * Package-private status with type, code, message and msgid, each mapped by Gson to a key of the
 * same name and all four set together through the constructor.
 */
package com.quadevio.data.bean.audit.response;

import com.google.gson.annotations.SerializedName;


import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
class Status {
    @SerializedName("type")
    String type;
    @SerializedName("code")
    String code;
    @SerializedName("message")
    String message;
    @SerializedName("msgid")
    String msgid;

    public Status(String type, String code, String message, String msgid) {
        this.type = type;
        this.code = code;
        this.message = message;
        this.msgid = msgid;
    }
}
