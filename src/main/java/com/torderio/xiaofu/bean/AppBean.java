/*
 * Holds app configuration: version records for wifi, bluetooth, framework_2in1 and the app, share
 * settings, and per-key lists of bind-id ranges.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AppBean implements Serializable
{
	public static final long serialVersionUID = 1000025L;
	public HashMap<String, List<AppBindIdPrefixBean>> deviceVersions;
	public AppVersionBean wifi;
	public AppVersionBean bluetooth;
	public AppVersionBean framework_2in1;
	public AppVersionBean appVersion;
	public AppShare appShare;
	
}
