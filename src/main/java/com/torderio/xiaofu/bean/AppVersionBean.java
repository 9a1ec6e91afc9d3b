/*
 * Version record for one platform: brand name, description, download url, version code and name,
 * forced and optional update thresholds, and switches that enable elastic and pore analysis.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AppVersionBean implements Serializable
{
	public static final long serialVersionUID = 1000026L;
	public String brand_name;
	public String description;
	public int is_show_elastic;//   是否开放弹力分析
	public int is_show_pore;//   是否开放毛孔分析
	public int must_update_version;// 强制升版本
	public String platform;//平台
	public int prompt_update_version;// 可选升版本
	public String url;//升级链接
	public int version_code;//版本code
	public String version_name;//版本name
}
