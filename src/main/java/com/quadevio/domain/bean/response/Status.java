/*
 * Package-private holder for a type, code, message and message id. Its only constructor needs all
 * four values, and the setters can change each one afterwards.
 */
package com.quadevio.domain.bean.response;

class Status{
	String type;
	String code;
	String message;
	String msgid;
	public Status(String type, String code, String message, String msgid) {
		super();
		this.type = type;
		this.code = code;
		this.message = message;
		this.msgid = msgid;
	}
	public String getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public String getMsgid() {
		return msgid;
	}
	public String getType() {
		return type;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
