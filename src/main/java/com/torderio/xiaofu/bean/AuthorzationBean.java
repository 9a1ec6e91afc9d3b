/*
 * Groups the per-file upload authorization entries in list under one uuid.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AuthorzationBean implements Serializable
{

	public static final long serialVersionUID = 1000007L;
	public  String uuid;
	public  AuthorzationFileKeyBean[]  list;//上传文件

}
