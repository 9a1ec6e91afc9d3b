package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class UploadProductBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds. Changing it
	 * stops older serialized data from deserializing.
	 */
	public static final long serialVersionUID = 1000022L;

	public String product_id;//产品id
	public String product_name;//产品名称
	public String product_desc;//产品描述
	public String product_thumbnail_url;//产品icon
	public String product_price;//价格
	public String product_video_url;//产品视频
	public int amount;//数量
	public String recommend_reson;//推荐理由
	public String distinguish_id;//检测报告id
	public String type_name;//类别名称
	public String type_id;//类别id
	public String image;//产品图片
	public String specifications;//产品规格
}
