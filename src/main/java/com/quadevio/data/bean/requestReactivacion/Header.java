/*
 * Wraps one HeaderRequest so that Gson nests it under the key "HeaderRequest", giving
 * {"HeaderRequest":{…}} when this Header is serialized.
 */
package com.quadevio.data.bean.requestReactivacion;

import com.google.gson.annotations.SerializedName;


public class Header {
    @SerializedName("HeaderRequest")
    HeaderRequest headerRequest;

    public Header(HeaderRequest headerRequest) {
        this.headerRequest = headerRequest;
    }

    public HeaderRequest getHeaderRequest() {
        return headerRequest;
    }

    public void setHeaderRequest(HeaderRequest headerRequest) {
        this.headerRequest = headerRequest;
    }
}
