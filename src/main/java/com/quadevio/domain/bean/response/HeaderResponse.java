/*
 * Header data of a response: consumer, timestamp, pid, varArg and a Status. Status is
 * package-private, so code in other packages can call getStatus but cannot declare a variable of
 * type Status.
 */
package com.quadevio.domain.bean.response;

public class HeaderResponse {
	String consumer;
	String timestamp;
	String pid;
	String varArg;
	public String getConsumer() {
		return consumer;
	}
	public String getPid() {
		return pid;
	}
	public Status getStatus() {
		return status;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getVarArg() {
		return varArg;
	}
	public void setConsumer(String consumer) {
		this.consumer = consumer;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setVarArg(String varArg) {
		this.varArg = varArg;
	}
	/**
	 * Null until setStatus is called. It is declared last, but that does not affect the accessors
	 * above.
	 */
	Status status;
}
