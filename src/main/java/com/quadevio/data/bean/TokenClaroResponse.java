/*
 * Holds a token reply with an access token, a lifetime, a scope and a type. The fields use
 * snake_case names while the accessors are camelCase.
 */
package com.quadevio.data.bean;

public class TokenClaroResponse {

	private String access_token;
	/**
	 * A boxed Integer, so it is null when unset, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer expires_in;
	private String scope;
	private String token_type;

	public String getAccessToken() {
		return access_token;
	}

	public Integer getExpiresIn() {
		return expires_in;
	}

	public String getScope() {
		return scope;
	}

	public String getTokenType() {
		return token_type;
	}

	public void setAccessToken(String access_token) {
		this.access_token = access_token;
	}

	public void setExpiresIn(Integer expires_in) {
		this.expires_in = expires_in;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setTokenType(String token_type) {
		this.token_type = token_type;
	}

}
