/*
 * Holds three integer settings, share_email, share_sms and share_wechat, one per share channel.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AppShare implements Serializable
{
	
	public static final long serialVersionUID = 1000035L;
	public int share_email;
	public int share_sms;
	public int share_wechat;
}
