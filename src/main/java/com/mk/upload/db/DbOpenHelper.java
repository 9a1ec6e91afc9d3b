/*
 * Persists upload jobs in one SQLite table so that their state outlives the process. A single
 * shared instance from getInstence owns a cached writable connection. rsToTask turns rows into
 * MKCFileUploadJob objects, and status changes go through update, which the mark methods wrap.
 * Most methods lock on the shared instance. The status column holds MKCFileUploadStatus values,
 * which getStoped, reSetRunning and startTask move between.
 */
package com.mk.upload.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadStatus;

import java.util.ArrayList;
import java.util.List;

public class DbOpenHelper extends SQLiteOpenHelper {
    private Context context;
    private static final String TABLE_NAME = "job";

    /**
     * Created on the first getInstence call; later calls return this same instance and ignore
     * their context argument.
     */
    private static DbOpenHelper dbOpenHelper;
    private static final String fileName = "upload.sql";
    private SQLiteDatabase database;

    public static DbOpenHelper getInstence(Context context) {
        if (dbOpenHelper == null) {
            // Opens upload.sql at schema version 2. onUpgrade is empty, so a database from an
            // older version keeps its existing table unchanged.
            dbOpenHelper = new DbOpenHelper(context, fileName, null, 2);
        }
        return dbOpenHelper;
    }

    private DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Each row is one job, and the autoincrement id becomes jobId. rsToTask does not read the
     * created column, and contentType, contentHash and contentLength are not stored.
     */
    public static final String CREATE_DOWNLOAD_INFO = "CREATE TABLE IF NOT EXISTS job "
            + "(id integer primary key autoincrement,"
            + "taskId text,"
            + "status number default 0,"
            + "created number default 0,"
            + "total number default 0,"
            + "unfinished number default 0,path text,"
            + "uri text);";

    SQLiteDatabase sqLiteDatabase;

    /**
     * Reuses the cached connection and reopens it through getWritableDatabase only when it is
     * missing or closed.
     */
    public SQLiteDatabase getDatabase() {
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {

            sqLiteDatabase = this.getWritableDatabase();
            return sqLiteDatabase;
        } else {
            return sqLiteDatabase;
        }
    }

    /**
     * Maps the cursor's current row to a job; job fields that have no column keep their default
     * values.
     */
    private MKCFileUploadJob rsToTask(Cursor rs) {
        MKCFileUploadJob job = new MKCFileUploadJob();
        job.jobId = rs.getInt(rs.getColumnIndex("id"));
        job.taskId = rs.getString(rs.getColumnIndex("taskId"));
        job.path = rs.getString(rs.getColumnIndex("path"));
        job.unfinished = rs.getInt(rs.getColumnIndex("unfinished"));
        job.total = rs.getInt(rs.getColumnIndex("total"));
        job.status = rs.getInt(rs.getColumnIndex("status"));
        job.uri = rs.getString(rs.getColumnIndex("uri"));
        return job;
    }


    /**
     * Ordered by id, which is insertion order; an unknown taskId gives an empty list.
     */
    public List<MKCFileUploadJob> getJobByTask(String taskId) {
        Cursor cursor = getDatabase().query(TABLE_NAME, null, "taskId=?",
                new String[]{taskId}, null, null, "id");
        List<MKCFileUploadJob> jobsList = new ArrayList<>();
        while (cursor.moveToNext()) {
            jobsList.add(rsToTask(cursor));
        }
        cursor.close();
        return jobsList;
    }


    /**
     * The literal "1" equals MKCFileUploadStopped.
     */
    public List<MKCFileUploadJob> getStoped() {
        synchronized (dbOpenHelper) {
            Cursor cursor = getDatabase().query(TABLE_NAME, null, "status=?",
                    new String[]{"1"}, null, null, null);
            List<MKCFileUploadJob> jobsList = new ArrayList<>();
            while (cursor.moveToNext()) {
                jobsList.add(rsToTask(cursor));
            }
            cursor.close();
            return jobsList;
        }
    }


    /**
     * Returns the new row id, which becomes jobId, or -1 if SQLiteDatabase.insert fails.
     */
    public long insert(ContentValues values) {
        synchronized (dbOpenHelper) {
            return getDatabase().insert(TABLE_NAME, null, values);
        }
    }


    /**
     * Returns true only when exactly one row changed, so an unknown jobId gives false. The uri is
     * saved together with the Completed status.
     */
    public boolean markCompleted(int jobId, String uri) {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadCompleted);
        values.put("uri", uri);
        return update(jobId, values) == 1;
    }


    public boolean markFailed(int jobId) {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadFailed);
        return update(jobId, values) == 1;
    }


    public boolean markRunning(int jobId) {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadRunning);
        return update(jobId, values) == 1;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_DOWNLOAD_INFO);
    }


    /**
     * Turns every row at Running ("2") into Stopped so that getStoped returns it again. Returns
     * true whatever the row count.
     */
    public boolean reSetRunning() {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadStopped);
        synchronized (dbOpenHelper) {
            getDatabase().update(TABLE_NAME, values, "status = ?", new String[]{"2"});
        }
        return true;
    }


    public int removeJob(int jobId) {
        synchronized (dbOpenHelper) {
            return getDatabase().delete(TABLE_NAME, "id = ?", new String[]{jobId + ""});
        }
    }

    /**
     * 通过path删除job (这个path在表结构之中有)
     *
     * @param path
     * @return
     */
    public int removeJobByPath(String path) {
        synchronized (dbOpenHelper) {
            return getDatabase().delete(TABLE_NAME, "path = ?", new String[]{path});
        }
    }


    public int removeTask(String taskId) {
        synchronized (dbOpenHelper) {
            return getDatabase().delete(TABLE_NAME, "taskId = ?", new String[]{taskId});
        }
    }


    /**
     * Only this task's Failed rows go back to Stopped; rows in other states are left as they are.
     */
    public void startTask(String taskId) {
        synchronized (dbOpenHelper) {
            ContentValues values = new ContentValues();
            values.put("status", MKCFileUploadStatus.MKCFileUploadStopped);
            getDatabase().update(TABLE_NAME, values, "taskId=? and status=? ",
                    new String[]{taskId, MKCFileUploadStatus.MKCFileUploadFailed + ""});
        }
    }


    /**
     * Returns the number of changed rows. Matching on the primary key makes this 0 or 1, and the
     * mark methods compare it with 1.
     */
    public int update(long id, ContentValues contentValues) {
        synchronized (dbOpenHelper) {
            return getDatabase().update(TABLE_NAME, contentValues,
                    "id = ?", new String[]{id + ""});
        }
    }


    /**
     * Writes both sizes in one update. The row count is discarded, so an unknown job_id passes
     * without notice.
     */
    public void updateTotal(long total, long unfinished, int job_id) {
        ContentValues values = new ContentValues();
        values.put("total", total);
        values.put("unfinished", unfinished);
        update(job_id, values);
    }


    public void updateUri(String uri, int job_id) {
        ContentValues values = new ContentValues();
        values.put("uri", uri);
        update(job_id, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
