/*
 * Pairs a Header with a Body. The fields share their type names, and the no-argument constructor
 * leaves both null.
 */
package com.quadevio.domain.bean.response;

public class MessageResponse {
	Header Header;
	public MessageResponse(){}

	public Body getBody() {
		return Body;
	}

	public Header getHeader() {
		return Header;
	}

	public void setBody(Body body) {
		Body = body;
	}

	public void setHeader(Header header) {
		Header = header;
	}

	Body Body;
	public MessageResponse(Header header, Body body) {
		super();
		Header = header;
		Body = body;
	}
}
