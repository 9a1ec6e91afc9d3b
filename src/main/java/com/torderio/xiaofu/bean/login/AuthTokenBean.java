/*
 * Serializable holder of token data and account identifiers, with public fields and no logic, so
 * it can be passed around as one value.
 */
package com.torderio.xiaofu.bean.login;

import java.io.Serializable;

public class AuthTokenBean implements Serializable {
    public String access_token;
    public String customer_id;
    public String contact_id;
    public int expires_in;
    public String refresh_token;
    public String scope;
    public boolean has_wechat;
}
