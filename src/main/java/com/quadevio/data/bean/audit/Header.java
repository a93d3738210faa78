/*
 * Wraps a single HeaderRequest so that Gson nests it under the key HeaderRequest. The constructor
 * and the setter store the reference as given, including null.
 */
package com.quadevio.data.bean.audit;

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
