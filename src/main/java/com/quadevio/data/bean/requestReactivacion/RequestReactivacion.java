/*
 * Envelope holding one MessageRequest; with no @SerializedName, Gson names the key after the
 * field, MessageRequest.
 */
package com.quadevio.data.bean.requestReactivacion;

public class RequestReactivacion {
    MessageRequest MessageRequest;

    public RequestReactivacion(com.quadevio.data.bean.requestReactivacion.MessageRequest messageRequest) {
        this.MessageRequest = messageRequest;
    }
}
