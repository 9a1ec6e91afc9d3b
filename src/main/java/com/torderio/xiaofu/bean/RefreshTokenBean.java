/*
 * Holds a token refresh response in public fields, with a fixed serialVersionUID for stable Java
 * serialization.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class RefreshTokenBean implements Serializable {

	public static final long serialVersionUID = 1000003L;
	public  String access_token;
	public  String token_type;
	public  long expires_in;
	public  String scope;

}
