/*
 * Keeps records of analysis uploads that failed in the SQLite table Tab_AnalyticalUploadFail,
 * reached through DbManager.getDatabase(context), with one row per user id and creation time. save
 * writes all sixteen columns with "replace into", so saving again with the same userid and
 * createtime overwrites the earlier row. The three read methods run the same sixteen-column select
 * and fill one bean per row. They then parse the stored JSON strings customer and analyticalphotos
 * with Gson into customerBean and equipmentPhotoBeans. The table that SQL creates must exist
 * before any of these calls, and each select's column order must match cursor indexes 0 to 15.
 */
package com.torderio.xiaofu.bean;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import db.DbManager;

public class AnalyticalUploadFailBean implements Serializable
{
	/**
	 * Fixed version for Java serialization; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	public static final long serialVersionUID = 1000020L;
	public String userid;
	public long createtime;
	public String device_id;
	public float lng;
	public float lat;
	public String distinguishid = "";
	public String uploadTaskId = "";
	/**
	 * JSON text of a CustomerBean; save stores only this string, so edits made to customerBean
	 * alone are not written.
	 */
	public String customer;
	/**
	 * JSON text of an EquipmentPhotoBean array; the read methods parse it into
	 * equipmentPhotoBeans, but save writes only this string.
	 */
	public String analyticalphotos;
	
	public String cable;
	public String kernelVersion;
	public String bleVersion;
	public String deviceName;
	public String deviceBindId;
	public String appVersion;
	
	/**
	 * equipmentPhotoBeans and customerBean have no columns; they are filled only when a row is
	 * read back.
	 */
	public EquipmentPhotoBean[] equipmentPhotoBeans;
	public CustomerBean customerBean;
	public String photoPaths;
	
	/**
	 * Removes at most one row, since userid and createtime together form the table's primary key.
	 */
	public static void delete(Context context,String userid,long createtime)
	{
		DbManager.getDatabase(context).execSQL("delete from Tab_AnalyticalUploadFail where userid = ? and  createtime = ? ", new Object[]{userid, createtime});
	}
	
	/**
	 * Removes every failed upload stored for one user, whatever its createtime.
	 */
	public static void delete(Context context,String userid)
	{
		DbManager.getDatabase(context).execSQL("delete from Tab_AnalyticalUploadFail where userid = ? ", new Object[]{userid});
	}
	
	public static void deleteAll(Context context)
	{
		DbManager.getDatabase(context).execSQL("delete from Tab_AnalyticalUploadFail");
	}
	
	public void save(Context context)
	{
		// On a primary-key clash the whole row is replaced with this bean's values, nulls
		// included. Example: two saves with userid "u1" and createtime 5 leave one row holding the
		// second call's values.
		DbManager.getDatabase(context).execSQL("replace into Tab_AnalyticalUploadFail(userid, createtime, device_id, lng, lat, distinguishid, uploadTaskId, customer, analyticalphotos, photoPaths, cable, kernelVersion, bleVersion, deviceName, deviceBindId,appVersion) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{userid, createtime, device_id, lng, lat, distinguishid, uploadTaskId, customer, analyticalphotos, photoPaths, cable, kernelVersion, bleVersion, deviceName, deviceBindId, appVersion});
	}
	  
	/**
	 * Returns the rows of every user; an empty table gives an empty list, not null. Gson returns
	 * null for a null JSON string, so a null customer or analyticalphotos column leaves the parsed
	 * field null.
	 */
	public static ArrayList<AnalyticalUploadFailBean> getBeans(Context context)
	{
		ArrayList<AnalyticalUploadFailBean> beans = new ArrayList<AnalyticalUploadFailBean>();
		Gson gson = new Gson();
		Cursor cursor = DbManager.getDatabase(context).rawQuery("select userid, createtime, device_id, lng, lat, distinguishid, uploadTaskId, customer, analyticalphotos, photoPaths, cable, kernelVersion, bleVersion, deviceName, deviceBindId, appVersion from Tab_AnalyticalUploadFail",null);
		// The cursor starts before the first row, so moveToNext visits each row exactly once and
		// returns false on an empty result.
		while(cursor.moveToNext()){
			AnalyticalUploadFailBean b = new AnalyticalUploadFailBean();
			b.userid = cursor.getString(0);
			b.createtime = cursor.getLong(1);
			b.device_id = cursor.getString(2);
			b.lng = cursor.getFloat(3);
			b.lat = cursor.getFloat(4);
			b.distinguishid = cursor.getString(5);
			b.uploadTaskId = cursor.getString(6);
			b.customer = cursor.getString(7);
			b.analyticalphotos = cursor.getString(8);
			b.photoPaths = cursor.getString(9);
			b.cable = cursor.getString(10);
			b.kernelVersion = cursor.getString(11);
			b.bleVersion = cursor.getString(12);
			b.deviceName = cursor.getString(13);
			b.deviceBindId = cursor.getString(14);
			b.appVersion = cursor.getString(15);
			b.equipmentPhotoBeans = gson.fromJson(b.analyticalphotos, EquipmentPhotoBean[].class);
			b.customerBean = gson.fromJson(b.customer, CustomerBean.class);
			beans.add(b);
		}
		// Closing after the loop releases the cursor; the returned beans no longer depend on it.
		cursor.close();
		return beans;
	}
	
	/**
	 * Same mapping as getBeans(context), limited to rows whose userid matches the bound argument.
	 */
	public static ArrayList<AnalyticalUploadFailBean> getBeans(Context context,String userid)
	{
		ArrayList<AnalyticalUploadFailBean> beans = new ArrayList<AnalyticalUploadFailBean>();
		Gson gson = new Gson();
		String sql = "select userid, createtime, device_id, lng, lat, distinguishid, uploadTaskId, customer, analyticalphotos, photoPaths, cable, kernelVersion, bleVersion, deviceName, deviceBindId, appVersion from Tab_AnalyticalUploadFail where userid = ?";
		Cursor cursor = DbManager.getDatabase(context).rawQuery(sql,new String[]{userid});
		while(cursor.moveToNext()){
			AnalyticalUploadFailBean b = new AnalyticalUploadFailBean();
			b.userid = cursor.getString(0);
			b.createtime = cursor.getLong(1);
			b.device_id = cursor.getString(2);
			b.lng = cursor.getFloat(3);
			b.lat = cursor.getFloat(4);
			b.distinguishid = cursor.getString(5);
			b.uploadTaskId = cursor.getString(6);
			b.customer = cursor.getString(7);
			b.analyticalphotos = cursor.getString(8);
			b.photoPaths = cursor.getString(9);
			b.cable = cursor.getString(10);
			b.kernelVersion = cursor.getString(11);
			b.bleVersion = cursor.getString(12);
			b.deviceName = cursor.getString(13);
			b.deviceBindId = cursor.getString(14);
			b.appVersion = cursor.getString(15);
			b.equipmentPhotoBeans = gson.fromJson(b.analyticalphotos, EquipmentPhotoBean[].class);
			b.customerBean = gson.fromJson(b.customer, CustomerBean.class);
			beans.add(b);
		}
		cursor.close();
		return beans;
	}
	public static AnalyticalUploadFailBean getBean(Context context,String userid,long createtime)
	{
		Gson gson = new Gson();
		String sql = "select userid, createtime, device_id, lng, lat, distinguishid, uploadTaskId, customer, analyticalphotos, photoPaths, cable, kernelVersion, bleVersion, deviceName, deviceBindId, appVersion from Tab_AnalyticalUploadFail where userid = ? and  createtime = ? ";
		// rawQuery binds only strings, so createtime goes in as text; the column's declared type
		// "long" gives it numeric affinity, and SQLite converts the text before comparing.
		Cursor cursor = DbManager.getDatabase(context).rawQuery(sql,new String[]{userid,createtime+""});	
		// Stays null when no row matches, which is what callers get back in that case.
		AnalyticalUploadFailBean b = null;
		// A single if is enough, because the primary key allows at most one row per userid and
		// createtime.
		if (cursor.moveToNext()) {
			b = new AnalyticalUploadFailBean();
			b.userid = cursor.getString(0);
			b.createtime = cursor.getLong(1);
			b.device_id = cursor.getString(2);
			b.lng = cursor.getFloat(3);
			b.lat = cursor.getFloat(4);
			b.distinguishid = cursor.getString(5);
			b.uploadTaskId = cursor.getString(6);
			b.customer = cursor.getString(7);
			b.analyticalphotos = cursor.getString(8);
			b.photoPaths = cursor.getString(9);
			b.cable = cursor.getString(10);
			b.kernelVersion = cursor.getString(11);
			b.bleVersion = cursor.getString(12);
			b.deviceName = cursor.getString(13);
			b.deviceBindId = cursor.getString(14);
			b.appVersion = cursor.getString(15);
			b.equipmentPhotoBeans = gson.fromJson(b.analyticalphotos, EquipmentPhotoBean[].class);
			b.customerBean = gson.fromJson(b.customer, CustomerBean.class);
		}
		cursor.close();
		return b;
	}
	
	/**
	 * Table definition; "if not exists" lets it run on every start without error, and the
	 * composite primary key is what makes save's "replace into" overwrite instead of duplicate.
	 */
	public static String SQL = "CREATE TABLE if not exists Tab_AnalyticalUploadFail"
					 + "("
					 + "userid text,  createtime long, "
					 + "device_id text, lng float, lat float, distinguishid text, uploadTaskId text, customer text, analyticalphotos text, photoPaths text, "
					 + "cable text, kernelVersion text, bleVersion text, deviceName text, deviceBindId text, appVersion text, "
					 + "primary key(userid, createtime)"
					 + ")";
}
