/*
 * Implements the trace DAO on a RoomDatabase, building three write statements once in the
 * constructor and reusing them on each call. Inserts and deletes go through Room entity adapters
 * that bind a bean's fields to numbered placeholders, and the log map is stored as JSON text
 * through the map converter. The query walks a cursor column by column, turning NULL columns into
 * null fields and parsing the JSON back into a map. Each write first asserts it is not inside a
 * suspending transaction, then runs inside its own begin, mark-successful and end bracket.
 */
package com.torderio.xiaofu.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torderio.xiaofu.bean.behavior.BehaviorTraceBean;
import com.torderio.xiaofu.database.room.converters.MapJsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BehaviorTraceDaoImpl implements BehaviorTraceDao {
    /**
     * The adapters, shared statement and query all get their transactions, compiled statements and
     * cursors from this database.
     */
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE means a row that conflicts with an existing one overwrites it instead of
     * failing the insert.
     */
    private final EntityInsertionAdapter<BehaviorTraceBean> insertionAdapter;

    /**
     * The insert binding and the query mapping both use this one converter instance.
     */
    private final MapJsonConverter mapConverter = new MapJsonConverter();

    private final EntityDeletionOrUpdateAdapter<BehaviorTraceBean> deletionAdapter;

    private final SharedSQLiteStatement deleteByUserIdStatement;

    public BehaviorTraceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BehaviorTraceBean>(database) {
            @Override
            protected String createQuery() {
                // The column list fixes the bind indices used below: tid is 1, log 2, user_id 3
                // and errorCount 4.
                return "INSERT OR REPLACE INTO `BehaviorTraceBean` (`tid`,`log`,`user_id`,`errorCount`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BehaviorTraceBean entity) {
                if (entity.getTid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getTid().intValue());
                }
                // A null log map comes back from the converter as null and is stored as NULL, not
                // as JSON text.
                String logJson = mapConverter.toJson3(entity.getLog());
                if (logJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, logJson);
                }

                if (entity.getUser_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUser_id());
                }
                if (entity.getErrorCount() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getErrorCount().intValue());
                }

            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BehaviorTraceBean>(database) {
            @Override
            protected String createQuery() {
                // Only tid is bound, so a row is matched by tid alone and the bean's other fields
                // play no part in the delete.
                return "DELETE FROM `BehaviorTraceBean` WHERE `tid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BehaviorTraceBean entity) {
                if (entity.getTid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getTid().intValue());
                }
            }
        };
        // The shared statement is compiled once and reused, so each use must acquire it and then
        // release it.
        this.deleteByUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Same rule as the interface query: only rows with the given user_id and an
                // errorCount above 10 are removed.
                return "delete from BehaviorTraceBean where user_id=? and errorCount > 10";
            }
        };
    }

    /**
     * Nothing has to be supplied from outside; the map converter is created directly as a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(final BehaviorTraceBean behaviorTraceBean) {
        // Throws if called within a suspending transaction, before a blocking transaction is
        // opened here.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful() is reached only when the adapter call returns normally; endTransaction() runs in finally either
        // way, so every beginTransaction() is paired with one endTransaction().
        try {
            this.deletionAdapter.handle(behaviorTraceBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertOrReplace(final BehaviorTraceBean behaviorTraceBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(behaviorTraceBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<BehaviorTraceBean> queryByUserId(long userid) {
        final String _sql = "select * from BehaviorTraceBean where user_id=?";
        // The second argument tells Room the query takes one bind argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long parameter is bound as given and compared against user_id.
        _statement.bindLong(_argIndex, userid);
        this.database.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up once before the loop; a missing column throws instead
            // of reading the wrong data.
            final int _cursorIndexOfTid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfLog = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfErrorCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
            // getCount sizes the list in advance; when no rows match, the method returns an empty
            // list, not null.
            final List<BehaviorTraceBean> _result = new ArrayList<BehaviorTraceBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BehaviorTraceBean _item;
                final Integer _tmpTid;
                // Checking isNull first means a NULL column becomes a null Integer rather than
                // whatever number getInt would read.
                if (_cursor.isNull(_cursorIndexOfTid)) {
                    _tmpTid = null;
                } else {
                    _tmpTid = _cursor.getInt(_cursorIndexOfTid);
                }
                _item = new BehaviorTraceBean();
                _item.setTid(_tmpTid);
                final Map<String, Object> _tmpLog;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLog)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLog);
                }
                // A NULL log column passes through the converter as null, so the bean's log is
                // null rather than an empty map.
                _tmpLog = mapConverter.fromJson2(_tmp);

                _item.setLog(_tmpLog);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUserId);
                final Integer _tmpErrorCount;
                if (_cursor.isNull(_cursorIndexOfErrorCount)) {
                    _tmpErrorCount = null;
                } else {
                    _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
                }
                _item.setErrorCount(_tmpErrorCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUserId(String userid) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before beginTransaction() and released only after endTransaction(), inside finally, so
        // a failing executeUpdateDelete() still hands it back.
        final SupportSQLiteStatement _stmt = this.deleteByUserIdStatement.acquire();
        int _argIndex = 1;
        // A null user id binds NULL, and user_id = NULL is never true in SQL, so no row is
        // deleted.
        if (userid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUserIdStatement.release(_stmt);
        }
    }

}
