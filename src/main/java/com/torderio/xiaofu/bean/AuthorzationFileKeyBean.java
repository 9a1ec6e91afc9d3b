/*
 * Carries what one file upload needs: the Authorization and X-amz header values, byte size,
 * content type, host, object key and URI. It also keeps the local file path and a name alongside
 * them.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AuthorzationFileKeyBean implements Serializable
{

	public static final long serialVersionUID = 1000008L;
	public String authorization;//Authorization伴随Header;
	public String contentHash;//X-amz-Content-Sha256伴随Header;
	public long 	contentLength;//图片文件大小，单位byte，用于上传;
	public String contentType;//用于上传图片文件Header中的Content-Type头部内容;
	public String 	host;//上传Host用到的Header;
	public String objectKey;//图片对象key，用于上传及根据key获取图片;
	public String uri;//上传、获取图片的URI;
	public String xamzDate;//X-amz-Date伴随Header;
	
	public String fileLocalPath;
	public String name;
}
