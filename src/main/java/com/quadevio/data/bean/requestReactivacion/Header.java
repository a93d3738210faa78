package com.quadevio.data.bean.requestReactivacion;

import Z4.c_2;

public class Header {
    @c_2("HeaderRequest")
    HeaderRequest headerRequest;

    /**
     * Wraps a single HeaderRequest; the reference is kept, not copied.
     */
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
