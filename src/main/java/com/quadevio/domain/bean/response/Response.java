/*
 * Outer wrapper holding one MessageResponse. Its only constructor takes that message, which may
 * still be null.
 */
package com.quadevio.domain.bean.response;

public class Response {
	MessageResponse MessageResponse;

	public MessageResponse getMessageResponse() {
		return MessageResponse;
	}

	public void setMessageResponse(MessageResponse response) {
		MessageResponse = response;
	}
	public Response(MessageResponse response) {
		MessageResponse = response;
	}
}
