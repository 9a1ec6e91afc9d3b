/*
 * Holds one banner entry, made up only of an image string.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class BannerBean implements Serializable
{
	public static final long serialVersionUID = 1000017L;
	public String image;
}
