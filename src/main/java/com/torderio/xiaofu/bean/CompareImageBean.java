/*
 * Describes one skin comparison image: the dimension it shows, its level and description, its type
 * and part, and its URL. The constants give the known codes for types, dimensions and levels 0 to
 * 4. getImageUrlLarge and getImageUrlSmall add an x-oss-process resize and quality query to
 * aliyuncs.com URLs that carry a jpg, jpeg or png extension, cutting off any text after the
 * extension first. For other URLs, and whenever an exception is thrown, they return image_url
 * unchanged.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class CompareImageBean implements Serializable
{

	public static final long serialVersionUID = 1000024L;
	
	public static final int TYPE_STANDAED = 1;//标准
	public static final int TYPE_POLARIZED = 2;//偏振
	
	public static final int DIMENSION_WATER  = 1;//含水量
	public static final int DIMENSION_OIL  = 2;//含油量
	public static final int DIMENSION_SENSITIVE  = 3;//敏感度
	public static final int DIMENSION_PORE  = 4;//毛孔
	public static final int DIMENSION_ELASTIC  = 5;//弹力
	public static final int DIMENSION_SMOOTHNESS =21;//表皮平滑度
	public static final int DIMENSION_TVCOMPACTNESS =22;//真皮致密度
	public static final int DIMENSION_EWHITENESS  = 23;//表皮白度
	
	public static final int LEVEL_0  = 0;//0: 极差
	public static final int LEVEL_1  = 1;//1: 较差
	public static final int LEVEL_2  = 2;//2: 中等
	public static final int LEVEL_3  = 3;//3: 较好
	public static final int LEVEL_4  = 4;//4: 极好
	
	public int dimension;//维度：
	public String image_url;//图像url.
	public int level ;//肌肤状况等级：
	public String level_about;//肌肤状况描述.
	public int types;//类型.
	public int part;//检测按钮部位
	
	 /**
	  * Requests width 0, height 750 and quality 80. If image_url is null, contains() throws, and
	  * the catch returns the null image_url.
	  */
	 public String getImageUrlLarge(){
         try {
             return getImageUrl(0,750,80);
         }catch (Exception e){
             return image_url;
         }
     }

     public String getImageUrlSmall(){
         try {
             return getImageUrl(200,200,60);
         }catch (Exception e){
             return image_url;
         }
     }

     private String getImageUrl(int w,int h,int q){
         if(image_url.contains("aliyuncs.com")){
             // A URL that already ends with the extension gets the query appended directly;
             // otherwise the first extension found inside the URL decides where it is cut.
             if(image_url.endsWith(".jpg") || image_url.endsWith(".jpeg")  || image_url.endsWith(".png")){
                 return getString(image_url, w, h, q, null);
             }else if(image_url.contains(".jpg")){
                 // Example: ".../p.jpg?t=1" splits at ".jpg" into ".../p", which is rebuilt as
                 // ".../p.jpg" plus the new query, so "?t=1" is dropped.
                 return getString(image_url, w, h, q, ".jpg");
             }else if(image_url.contains(".jpeg")){
                 return getString(image_url, w, h, q, ".jpeg");

             }else if(image_url.contains(".png")){
                 return getString(image_url, w, h, q, ".png");
             }else{
                 return image_url;
             }
         }else{
                return image_url;
         }
     }

     private String getString (String image_url,int w,int h,int q,String endType){
         if(endType == null){
             return image_url + "?x-oss-process=image/resize,w_" + w + ",h_" + h + "/quality,q_" + q;
         }else {
             // Pattern.quote makes the dot literal; without it the regex dot would match any
             // character. The fallback below keeps image_url when the split yields no pieces.
             String[] ss = image_url.split(java.util.regex.Pattern.quote(endType));
             if (ss.length != 0) {
                 return ss[0] + endType + "?x-oss-process=image/resize,w_" + w + ",h_" + h + "/quality,q_" + q;
             } else {
                 return image_url;
             }
         }
     }

	public void setImage_url(String image_url)
	{
		this.image_url = image_url;
	}

	@Override public String toString()
	{
		return "CompareImageBean{" +
				"dimension=" + dimension +
				", image_url='" + image_url + '\'' +
				", level=" + level +
				", level_about='" + level_about + '\'' +
				", types=" + types +
				", part=" + part +
				'}';
	}
}
