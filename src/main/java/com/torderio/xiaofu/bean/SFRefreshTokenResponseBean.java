/*
 * Holds a token refresh response: identity and instance URLs, scope, id and access tokens with
 * their type, issue time, a signature and community details. All ten fields are Strings behind
 * plain accessors, so nothing is parsed or checked here.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class SFRefreshTokenResponseBean implements Serializable {

	/**
	 * Snake_case names match the keys a default Gson reads, so a renamed field would no longer be
	 * filled from the response.
	 */
	private String id;
	private String instance_url;
	private String scope;
	private String sfdc_community_url;
	private String id_token;
	private String access_token;
	private String token_type;
	/**
	 * Kept as a String, so no numeric conversion happens here; callers that compare issue times
	 * must parse it themselves.
	 */
	private String issued_at;
	private String signature;
	private String sfdc_community_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInstance_url() {
		return instance_url;
	}

	public void setInstance_url(String instance_url) {
		this.instance_url = instance_url;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getSfdc_community_url() {
		return sfdc_community_url;
	}

	public void setSfdc_community_url(String sfdc_community_url) {
		this.sfdc_community_url = sfdc_community_url;
	}

	public String getId_token() {
		return id_token;
	}

	public void setId_token(String id_token) {
		this.id_token = id_token;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getToken_type() {
		return token_type;
	}

	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}

	public String getIssued_at() {
		return issued_at;
	}

	public void setIssued_at(String issued_at) {
		this.issued_at = issued_at;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSfdc_community_id() {
		return sfdc_community_id;
	}

	public void setSfdc_community_id(String sfdc_community_id) {
		this.sfdc_community_id = sfdc_community_id;
	}

}
