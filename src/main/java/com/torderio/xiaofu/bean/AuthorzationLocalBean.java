/*
 * Describes a local image for which authorization is requested: hash, byte size, object key and
 * name, with the content type defaulting to image/jpeg.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AuthorzationLocalBean implements Serializable
{
	

	public static final long serialVersionUID = 1000009L;
	public String contentType = "image/jpeg";
	public String contentHash;
	public long 	contentLength;//图片文件大小，单位byte;
	public String objectKey;//图片对象key;
	public String objectName;//图片名称;
	
}
