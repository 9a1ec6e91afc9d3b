/*
 * Persists connection-tracking rows in a local SQLite table through DbManager's database. A new
 * tracker is built with the public constructor, which stamps the id, time, OS release, brand text,
 * contact id and a one-item operation list; setters fill the rest. save writes the tracker,
 * queryAll reads all rows back, and delete removes one by trackingId. The operation list lives as
 * a JSON string in the trackingOperation field, converted by Gson in its getter and setter. The
 * instrumentVersion field has no column, so it is lost on a save and read cycle.
 */
package com.torderio.xiaofu.bean;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torderio.xiaofu.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import db.DbManager;

public class TestTrackerBean {
    public static final int FIELD_TYPE_DEVICE_ID = 1;
    public static final int FIELD_TYPE_USER_ID = 2;
    public static final int FIELD_TYPE_DISTINGUISH_ID = 3;
    public static final int FIELD_TYPE_CONNECTION_TYPE = 4;
    private static final String tabName = "Tab_TestTracker";
    private static final String TAG = TestTrackerBean.class.getSimpleName();
    /**
     * Eleven text columns, keyed by trackingId; queryAll reads them by position, so their order
     * here must match the cursor indexes 0 to 10 used there.
     */
    public static final String SQL =
            "CREATE TABLE if not exists "
                    + tabName
                    + "("
                    + "trackingId text, "
                    + " mobileIdentity text, "
                    + "mobileSystem text, "
                    + "mobileBrand text, "
                    + "deviceId text, "
                    + "contactId text, "
                    + "userId text, "
                    + "distinguish_id text, "
                    + "connectionType text, "
                    + "trackingOperation text, "
                    + "operationTime text, primary key(trackingId)"
                    + ")";

    /**
     * 设备连接方式 01：有线连接 02:WIFI连接
     */
    public static final String CONNECTION_TYPE_WIRED = "01";
    public static final String CONNECTION_TYPE_WIRELESS = "02";

    private String trackingId; // 唯一标识/关联本次检测记录（时间戳）
    private String mobileIdentity; // 设备唯一标识
    private String mobileSystem; // 操作系统版本
    private String mobileBrand; // 设备品牌
    private String deviceId; // 设备ID
    private String contactId; // 客户ID
    private String userId; // 顾问ID
    private String distinguish_id; // 测试记录ID
    private int instrumentVersion; // 机器版本
    private String connectionType; // 连接方式
    private String trackingOperation; // 连接时操作
    private String operationTime; // 连接时操作时间（时间戳）

    // ----------------------------
    // query表数据
    // ----------------------------
    public static List<TestTrackerBean> queryAll(Context context) {
        // Returns an empty list when the table has no rows; each row becomes a bean made with the
        // private constructor, so none of the public constructor's stamping runs.
        List<TestTrackerBean> trackerList = new ArrayList<>();
        SQLiteDatabase readableDatabase = DbManager.getDatabase(context);
        String sql = "select * from " + tabName;
        Cursor c = readableDatabase.rawQuery(sql, null);
        while (c.moveToNext()) {
            TestTrackerBean testTrackerBean = new TestTrackerBean();
            // select * yields columns in table order, so index 0 is trackingId and index 10 is
            // operationTime; inserting a column in SQL would shift every index after it.
            testTrackerBean.trackingId = c.getString(0);
            testTrackerBean.mobileIdentity = c.getString(1);
            testTrackerBean.mobileSystem = c.getString(2);
            testTrackerBean.mobileBrand = c.getString(3);
            testTrackerBean.deviceId = c.getString(4);
            testTrackerBean.contactId = c.getString(5);
            testTrackerBean.userId = c.getString(6);
            testTrackerBean.distinguish_id = c.getString(7);
            testTrackerBean.connectionType = c.getString(8);
            testTrackerBean.trackingOperation = c.getString(9);
            testTrackerBean.operationTime = c.getString(10);
            trackerList.add(testTrackerBean);
        }
        c.close();
        return trackerList;
    }

    /**
     * Rebuilds the table with the current SQL schema while keeping its rows. The order matters:
     * renaming first frees the name so the CREATE TABLE if not exists actually creates a fresh
     * table, and the copy must finish before the DROP or the rows are lost.
     */
    public static void updateDeviceIdFieldType(SQLiteDatabase database) {
        String TEMP_TABLE_NAME = "Tab_TestTracker_update_device_id_field_type";
        //修改表名
        database.execSQL("ALTER TABLE " + tabName + " RENAME TO " + TEMP_TABLE_NAME);
        //添加一个新表
        database.execSQL(SQL);
        // Lists the eleven columns by name so the copy goes column to column by name rather than
        // by position between the old and new tables.
        String columnStr = "trackingId," +
                "" +
                "mobileIdentity," +
                "mobileSystem," +
                "mobileBrand," +
                "deviceId," +
                "contactId," +
                "userId," +
                "distinguish_id," +
                "connectionType," +
                "trackingOperation," +
                "operationTime";
        //将旧表的数据复制到新表
        database.execSQL("INSERT INTO " + tabName + "(" + columnStr + ") SELECT " +
                columnStr + " FROM " + TEMP_TABLE_NAME);
        //删除临时表
        database.execSQL("DROP TABLE " + TEMP_TABLE_NAME);
    }

    /**
     * trackingId and operationTime come from two separate clock reads, so they can differ by a
     * millisecond or more. operationType becomes the single element of the stored list, e.g. 3 is
     * stored as the JSON text [3].
     */
    public TestTrackerBean(int operationType) {
        this.trackingId = String.valueOf(System.currentTimeMillis());
        this.mobileSystem = android.os.Build.VERSION.RELEASE;
        // For brands containing vivo or oppo, ignoring case, only the model is kept; otherwise
        // brand and model are joined by a space, e.g. brand Xiaomi and model M2007 give Xiaomi
        // M2007.
        if (AppUtil.getBrand().toLowerCase().contains("vivo")
                || AppUtil.getBrand().toLowerCase().contains("oppo")) {
            this.mobileBrand = AppUtil.getModel();
        } else {
            this.mobileBrand = AppUtil.getBrand() + " " + AppUtil.getModel();
        }
        this.contactId = String.valueOf(LoginUserInfoBean.get().contact_id);
        this.operationTime = String.valueOf(System.currentTimeMillis());
        List<Integer> operationList = new ArrayList<>();
        operationList.add(operationType);
        this.setTrackingOperation(operationList);
    }

    /**
     * Used only by queryAll, which then sets every persisted field from the cursor.
     */
    private TestTrackerBean() {}


    public void delete(Context context) {
        SQLiteDatabase writableDatabase = DbManager.getDatabase(context);
        // The id is bound as a parameter; removes the row sharing this bean's trackingId, or
        // nothing if none matches.
        writableDatabase.execSQL("delete from " + tabName + " where trackingId = ?", new Object[]{trackingId});
    }

    // ----------------------------
    // 以下为get和set方法
    // ----------------------------
    public String getConnectionType() {
        return connectionType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDistinguish_id() {
        return distinguish_id;
    }

    public int getInstrumentVersion() {
        return instrumentVersion;
    }

    public String getMobileBrand() {
        return mobileBrand;
    }

    public String getMobileIdentity() {
        return mobileIdentity;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public List<Integer> getTrackingOperation() {
        // Parses the stored JSON on each call and hands back a new list, so changes to the
        // returned list are not kept unless passed back through setTrackingOperation.
        Gson gson = new Gson();
        return gson.fromJson(trackingOperation, new TypeToken<List<Integer>>() {}.getType());
    }

    public String getUserId() {
        return userId;
    }

    public void save(Context context) {
        SQLiteDatabase writableDatabase = DbManager.getDatabase(context);
        // replace into overwrites the existing row with the same trackingId, so saving one bean
        // twice updates it instead of failing on the primary key.
        writableDatabase.execSQL(
                "replace into " + tabName + "("
                        + "trackingId, "
                        + "mobileIdentity, "
                        + "mobileSystem, "
                        + "mobileBrand, "
                        + "deviceId, "
                        + "contactId, "
                        + "userId, "
                        + "distinguish_id, "
                        + "connectionType, "
                        + "trackingOperation, "
                        + "operationTime"
                        + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{
                        this.trackingId,
                        this.mobileIdentity,
                        this.mobileSystem,
                        this.mobileBrand,
                        this.deviceId,
                        this.contactId,
                        this.userId,
                        this.distinguish_id,
                        this.connectionType,
                        this.trackingOperation,
                        this.operationTime
                }
        );
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistinguish_id(String distinguish_id) {
        this.distinguish_id = distinguish_id;
    }

    public void setInstrumentVersion(int instrumentVersion) {
        this.instrumentVersion = instrumentVersion;
    }

    public void setMobileBrand(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public void setMobileIdentity(String mobileIdentity) {
        this.mobileIdentity = mobileIdentity;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setTrackingOperation(List<Integer> trackingOperation) {
        Gson gson = new Gson();
        // Stores the list as JSON text, e.g. a list of 1 and 4 becomes [1,4], which is what save
        // writes and getTrackingOperation reads back.
        this.trackingOperation = gson.toJson(trackingOperation);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
