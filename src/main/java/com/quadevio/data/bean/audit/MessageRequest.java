package com.quadevio.data.bean.audit;

import com.google.gson.annotations.SerializedName;

/**
 * The MessageRequest envelope of an audit record: its Header and Body.
 */
public class MessageRequest {
    @SerializedName("Header")
    Header header;
    @SerializedName("Body")
    Body body;

    public MessageRequest(Header header, Body body) {
        this.header = header;
        this.body = body;
    }

    public Body getBody() {
        return body;
    }
}
