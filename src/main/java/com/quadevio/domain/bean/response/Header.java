/*
 * Wraps a single HeaderResponse. Its only constructor requires one, so there is no no-argument way
 * to build it.
 */
package com.quadevio.domain.bean.response;

public class Header {
	HeaderResponse HeaderResponse;

	public HeaderResponse getHeaderResponse() {
		return HeaderResponse;
	}

	public void setHeaderResponse(HeaderResponse response) {
		HeaderResponse = response;
	}
	public Header(HeaderResponse response) {
		HeaderResponse = response;
	}
}
