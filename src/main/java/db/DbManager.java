package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torderio.xiaofu.bean.TestTrackerBean;

/**
 * The app's own SQLite database beside Room: the device tests whose upload failed
 * (Tab_AnalyticalUploadFail, one row a seller and creation time) and the test tracker
 * (Tab_TestTracker). One open database is shared.
 */
public class DbManager extends SQLiteOpenHelper {
    private static final String NAME = "xiaofu.db";
    private static final String UPLOAD_FAIL_SQL = "CREATE TABLE if not exists Tab_AnalyticalUploadFail("
            + "userid text, createtime long, device_id text, lng float, lat float, distinguishid text, "
            + "uploadTaskId text, customer text, analyticalphotos text, photoPaths text, cable text, "
            + "kernelVersion text, bleVersion text, deviceName text, deviceBindId text, appVersion text, "
            + "primary key(userid, createtime))";
    private static DbManager instance;

    private DbManager(Context context) {
        super(context.getApplicationContext(), NAME, null, 1);
    }

    public static synchronized SQLiteDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(UPLOAD_FAIL_SQL);
        db.execSQL(TestTrackerBean.SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
