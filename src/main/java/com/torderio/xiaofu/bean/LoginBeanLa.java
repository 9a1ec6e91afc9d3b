/*
 * Plain mirror of a login response with private fields and accessors. It carries the same token
 * fields as LoginBean plus an error string, with expires_in held as an int. No logic or
 * persistence is attached; storing it is left to whoever copies its values into LoginBean or
 * elsewhere.
 */
package com.torderio.xiaofu.bean;

public class LoginBeanLa {

  private String access_token;
  private String token_type;
  /**
   * An int, unlike the long used for the same value in LoginBean, so copying it there widens
   * without loss.
   */
  private int expires_in;
  private String scope;
  private String authorized_consultant_key;
  private String authorized_consultant_subsidiary;
  private String authorized_consultant_suffix;
  private String authorized_contact_id;
  private String mac_key;
  private String mac_algorithm;
  /**
   * Present only in this response type. It stays null unless a value is supplied, so callers can
   * test it to tell a failed login from a successful one.
   */
  private String error;
  /**
   * consultantId, firstname and lastname also exist in LoginBean, but LoginBean.save does not
   * persist them.
   */
  private String consultantId;
  private String firstname;
  private String lastname;
  /**
   * The token that forwardRefreshToken in LoginBean checks for before any silent refresh can
   * start.
   */
  private String refresh_token;

  public String getAccess_token() {
    return access_token;
  }

  public String getToken_type() {
    return token_type;
  }

  public int getExpires_in() {
    return expires_in;
  }

  public String getScope() {
    return scope;
  }

  public String getAuthorized_consultant_key() {
    return authorized_consultant_key;
  }

  public String getAuthorized_consultant_subsidiary() {
    return authorized_consultant_subsidiary;
  }

  public String getAuthorized_consultant_suffix() {
    return authorized_consultant_suffix;
  }

  public String getAuthorized_contact_id() {
    return authorized_contact_id;
  }

  public String getMac_key() {
    return mac_key;
  }

  public String getMac_algorithm() {
    return mac_algorithm;
  }

  public String getError() {
    return error;
  }

  public String getConsultantId() {
    return consultantId;
  }

  public String getFirstname() {
    return firstname;
  }

  public String getLastname() {
    return lastname;
  }

  public String getRefresh_token() {
    return refresh_token;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public void setToken_type(String token_type) {
    this.token_type = token_type;
  }

  public void setExpires_in(int expires_in) {
    this.expires_in = expires_in;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  public void setAuthorized_consultant_key(String authorized_consultant_key) {
    this.authorized_consultant_key = authorized_consultant_key;
  }

  public void setAuthorized_consultant_subsidiary(String authorized_consultant_subsidiary) {
    this.authorized_consultant_subsidiary = authorized_consultant_subsidiary;
  }

  public void setAuthorized_consultant_suffix(String authorized_consultant_suffix) {
    this.authorized_consultant_suffix = authorized_consultant_suffix;
  }

  public void setAuthorized_contact_id(String authorized_contact_id) {
    this.authorized_contact_id = authorized_contact_id;
  }

  public void setMac_key(String mac_key) {
    this.mac_key = mac_key;
  }

  public void setMac_algorithm(String mac_algorithm) {
    this.mac_algorithm = mac_algorithm;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setConsultantId(String consultantId) {
    this.consultantId = consultantId;
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

  public void setRefresh_token(String refresh_token) {
    this.refresh_token = refresh_token;
  }
}
