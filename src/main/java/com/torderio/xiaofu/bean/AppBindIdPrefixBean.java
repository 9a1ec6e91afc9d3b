/*
 * Ties a numeric range, range_start to range_end, to wifi and bluetooth version records.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AppBindIdPrefixBean implements Serializable
{

	public static final long serialVersionUID = 1000033L;
	public int range_start;
	public int range_end;
	public AppVersionBean wifi;
	public AppVersionBean bluetooth;
	
}
