/*
 * Connects four Room tables (SkinAnalysisFailBean, ShoppingCartBean, CustomerBean,
 * BehaviorTraceBean) to their DAO implementations and controls how the SQLite file is created,
 * checked, opened and emptied. createOpenHelper wraps a RoomOpenHelper around a delegate that
 * creates or drops the tables, passes lifecycle events to registered callbacks and compares the
 * on-disk schema with the expected columns. Each DAO getter builds one implementation bound to
 * this database on first use and caches it in a volatile field with double-checked locking.
 * createInvalidationTracker and clearAllTables name the same four tables, so a table added to the
 * schema must also be added in those places.
 */
package com.torderio.xiaofu.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torderio.xiaofu.database.room.dao.BehaviorTraceDao;
import com.torderio.xiaofu.database.room.dao.BehaviorTraceDaoImpl;
import com.torderio.xiaofu.database.room.dao.CustomerDao;
import com.torderio.xiaofu.database.room.dao.CustomerDaoImpl;
import com.torderio.xiaofu.database.room.dao.ShoppingCartDao;
import com.torderio.xiaofu.database.room.dao.ShoppingCartDaoImpl;
import com.torderio.xiaofu.database.room.dao.SkinAnalysisFailDao;
import com.torderio.xiaofu.database.room.dao.SkinAnalysisFailDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for AppDatabase. The four DAO fields below start null and are filled on first
 * request; from then on every call returns that same instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread that reads a non-null reference on the unlocked fast path also sees a
   * fully constructed CustomerDaoImpl. The three DAO fields that follow rely on the same
   * guarantee.
   */
  private volatile CustomerDao customerDao;

  private volatile ShoppingCartDao shoppingCartDao;

  private volatile SkinAnalysisFailDao skinAnalysisFailDao;

  private volatile BehaviorTraceDao behaviorTraceDao;

  /**
   * Returns the single CustomerDaoImpl for this database and creates it on the first call. If two
   * threads make the first call together, both pass the outer null check, but only one constructs
   * the DAO inside the lock and the other returns that result.
   */
  @Override
  public CustomerDao getCustomerDao() {
    // Fast path: once the DAO exists, no lock is taken.
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        // This second check, made under the lock, is what stops two threads that both passed the
        // first check from each building an instance.
        if(customerDao == null) {
          customerDao = new CustomerDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  /**
   * Same lazy double-checked pattern as getCustomerDao, applied to the shopping cart DAO.
   */
  @Override
  public ShoppingCartDao getShoppingCartDao() {
    if (shoppingCartDao != null) {
      return shoppingCartDao;
    } else {
      synchronized(this) {
        if(shoppingCartDao == null) {
          shoppingCartDao = new ShoppingCartDaoImpl(this);
        }
        return shoppingCartDao;
      }
    }
  }

  /**
   * Same pattern for the skin analysis fail DAO. All four getters lock on this database object, so
   * they block one another only while a DAO is first being created.
   */
  @Override
  public SkinAnalysisFailDao getSkinAnalysisFailDao() {
    if (skinAnalysisFailDao != null) {
      return skinAnalysisFailDao;
    } else {
      synchronized(this) {
        if(skinAnalysisFailDao == null) {
          skinAnalysisFailDao = new SkinAnalysisFailDaoImpl(this);
        }
        return skinAnalysisFailDao;
      }
    }
  }

  /**
   * Same pattern for the behavior trace DAO, with the same one-instance-per-database rule.
   */
  @Override
  public BehaviorTraceDao getBehaviorTraceDao() {
    if (behaviorTraceDao != null) {
      return behaviorTraceDao;
    } else {
      synchronized(this) {
        if(behaviorTraceDao == null) {
          behaviorTraceDao = new BehaviorTraceDaoImpl(this);
        }
        return behaviorTraceDao;
      }
    }
  }

  /**
   * Deletes every row from the four tables and keeps their schema. assertNotMainThread throws if
   * this is called on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is fetched before the try block so that the finally block can use it
    // for the checkpoint and the vacuum.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction. If any statement throws, the transaction is
      // rolled back and no table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SkinAnalysisFailBean`");
      _db.execSQL("DELETE FROM `ShoppingCartBean`");
      _db.execSQL("DELETE FROM `CustomerBean`");
      _db.execSQL("DELETE FROM `BehaviorTraceBean`");
      // Without this mark, endTransaction rolls back the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction begun above is always ended.
      super.endTransaction();
      // A full WAL checkpoint copies the deleted pages back into the main database file. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had an outer transaction
      // open, the endTransaction above closed only the inner level, inTransaction is still true
      // and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to reclaim the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the tables whose changes the InvalidationTracker reports to observers. The two empty
   * maps mean there are no shadow tables and no views. The names must match the tables created in
   * createAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "SkinAnalysisFailBean","ShoppingCartBean","CustomerBean","BehaviorTraceBean");
  }

  /**
   * Builds the SQLite open helper from the builder's configuration. The helper calls the delegate
   * below when the file is created, opened, migrated or validated.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 7. RoomOpenHelper compares it with the version stored in the file to decide
    // whether migrations or a destructive recreate must run. The two strings passed after the
    // delegate are the expected identity hash and an accepted legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary key is createTime alone, so two rows with the same createTime conflict. The
        // customer-prefixed columns are all nullable here, including the integer ones, unlike the
        // matching columns in CustomerBean.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkinAnalysisFailBean` (`userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `recordNo` TEXT NOT NULL, `picPathFullFace` TEXT NOT NULL, `uploadTaskIdFullFace` TEXT NOT NULL, `resultFullFace` TEXT NOT NULL, `originalImageUrl` TEXT NOT NULL, `fullFaceScore` TEXT NOT NULL, `deductions` TEXT NOT NULL, `bindFullFaceResult` INTEGER NOT NULL, `photoPaths` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `lng` TEXT NOT NULL, `lat` TEXT NOT NULL, `distinguishId` TEXT NOT NULL, `uploadTaskId` TEXT NOT NULL, `mKCFileUploadTaskInfo` TEXT NOT NULL, `equipmentPhotoBeans` TEXT NOT NULL, `cable` INTEGER NOT NULL, `kernelVersion` TEXT NOT NULL, `bleVersion` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceBindId` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `memo` TEXT NOT NULL, `customerdirectSellerId` TEXT, `customeruserid` TEXT, `customername` TEXT, `customersex` INTEGER, `customermobile` TEXT, `customernationcode` INTEGER, `customerremark` TEXT, `customersalesperson_id` INTEGER, `customerbirthDate` TEXT, `customerbirthday` TEXT, `customerphoto` TEXT, `customerbaby` TEXT, `customerred_dot` INTEGER, `customerage` INTEGER, `customercareer_level_code` INTEGER, `customerupdated_date` INTEGER, `customerpinyin` TEXT, `customerheaderWord` TEXT, `customeremail` TEXT, `customerbc` INTEGER, `customeraddress` TEXT, `customerscore` INTEGER, `customertestResults` TEXT, `customerdaysAgo` INTEGER, PRIMARY KEY(`createTime`))");
        // Keyed by the text id. Apart from id, num is the only NOT NULL column, so a null name or
        // price is stored as-is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCartBean` (`id` TEXT NOT NULL, `name` TEXT, `price` INTEGER, `priceUnit` TEXT, `saleUnit` TEXT, `thumbnailUrl` TEXT, `num` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (directSellerId, userid): the same userid may appear once under each
        // different directSellerId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerBean` (`directSellerId` TEXT NOT NULL, `userid` TEXT NOT NULL, `name` TEXT, `sex` INTEGER NOT NULL, `mobile` TEXT, `nationcode` INTEGER NOT NULL, `remark` TEXT, `salesperson_id` INTEGER NOT NULL, `birthDate` TEXT, `birthday` TEXT, `photo` TEXT, `baby` TEXT, `red_dot` INTEGER NOT NULL, `age` INTEGER NOT NULL, `career_level_code` INTEGER NOT NULL, `updated_date` INTEGER NOT NULL, `pinyin` TEXT, `headerWord` TEXT, `email` TEXT, `bc` INTEGER NOT NULL, `address` TEXT, `score` INTEGER NOT NULL, `testResults` TEXT, `daysAgo` INTEGER NOT NULL, PRIMARY KEY(`directSellerId`, `userid`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign increasing tid values that are
        // never reused, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BehaviorTraceBean` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `log` TEXT, `user_id` TEXT, `errorCount` INTEGER)");
        // room_master_table holds the identity hash of the schema that created the file.
        // RoomOpenHelper reads it on open to detect a file built from a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. The hash written here must
        // equal the first string passed to RoomOpenHelper below, otherwise opening reports a
        // mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4dbeb87eaf8ff0e324a8710dbaa1144d')");
      }

      // Used for destructive migration: drops the four entity tables, then notifies callbacks.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SkinAnalysisFailBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingCartBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerBean`");
        _db.execSQL("DROP TABLE IF EXISTS `BehaviorTraceBean`");
        // mCallbacks is null when no callbacks were registered. The indexed loop calls callbacks
        // in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file, so registered callbacks can seed data
      // into the empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database is opened, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker and the callbacks run, because
        // both may use this database through it.
        mDatabase = _db;
        // Sets up change tracking on the open connection. It runs before the callbacks so that
        // writes they make are tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to happen before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After migrations, removes any FTS sync triggers left in the file. This schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn by comparing the expected columns, foreign keys and indices with
      // what the file actually contains. The first mismatch returns a failure that makes opening
      // fail; its message shows both the expected and the found definitions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag, the column's position in the primary
        // key (0 means it is not part of the key) and a default value (null here). The capacity 51
        // equals the table's column count: 27 own columns plus 24 customer columns.
        final HashMap<String, TableInfo.Column> _columnsSkinAnalysisFailBean = new HashMap<String, TableInfo.Column>(51);
        _columnsSkinAnalysisFailBean.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks createTime as the only primary-key column. A file whose table has any
        // other key fails validation.
        _columnsSkinAnalysisFailBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("recordNo", new TableInfo.Column("recordNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("picPathFullFace", new TableInfo.Column("picPathFullFace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("uploadTaskIdFullFace", new TableInfo.Column("uploadTaskIdFullFace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("resultFullFace", new TableInfo.Column("resultFullFace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("originalImageUrl", new TableInfo.Column("originalImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("fullFaceScore", new TableInfo.Column("fullFaceScore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("deductions", new TableInfo.Column("deductions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("bindFullFaceResult", new TableInfo.Column("bindFullFaceResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("photoPaths", new TableInfo.Column("photoPaths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("distinguishId", new TableInfo.Column("distinguishId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("uploadTaskId", new TableInfo.Column("uploadTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("mKCFileUploadTaskInfo", new TableInfo.Column("mKCFileUploadTaskInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("equipmentPhotoBeans", new TableInfo.Column("equipmentPhotoBeans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("cable", new TableInfo.Column("cable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("kernelVersion", new TableInfo.Column("kernelVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("bleVersion", new TableInfo.Column("bleVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("deviceBindId", new TableInfo.Column("deviceBindId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, the customer columns are declared nullable (false). This matches the
        // CREATE statement; if the two disagree, even a freshly created file would fail
        // validation.
        _columnsSkinAnalysisFailBean.put("customerdirectSellerId", new TableInfo.Column("customerdirectSellerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customeruserid", new TableInfo.Column("customeruserid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customername", new TableInfo.Column("customername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customersex", new TableInfo.Column("customersex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customermobile", new TableInfo.Column("customermobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customernationcode", new TableInfo.Column("customernationcode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerremark", new TableInfo.Column("customerremark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customersalesperson_id", new TableInfo.Column("customersalesperson_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerbirthDate", new TableInfo.Column("customerbirthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerbirthday", new TableInfo.Column("customerbirthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerphoto", new TableInfo.Column("customerphoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerbaby", new TableInfo.Column("customerbaby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerred_dot", new TableInfo.Column("customerred_dot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerage", new TableInfo.Column("customerage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customercareer_level_code", new TableInfo.Column("customercareer_level_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerupdated_date", new TableInfo.Column("customerupdated_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerpinyin", new TableInfo.Column("customerpinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerheaderWord", new TableInfo.Column("customerheaderWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customeremail", new TableInfo.Column("customeremail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerbc", new TableInfo.Column("customerbc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customeraddress", new TableInfo.Column("customeraddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerscore", new TableInfo.Column("customerscore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customertestResults", new TableInfo.Column("customertestResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysisFailBean.put("customerdaysAgo", new TableInfo.Column("customerdaysAgo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. An extra index found in the file would count as
        // a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkinAnalysisFailBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkinAnalysisFailBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkinAnalysisFailBean = new TableInfo("SkinAnalysisFailBean", _columnsSkinAnalysisFailBean, _foreignKeysSkinAnalysisFailBean, _indicesSkinAnalysisFailBean);
        // Reads the table's actual structure from the open database so it can be compared with the
        // expectation built above.
        final TableInfo _existingSkinAnalysisFailBean = TableInfo.read(_db, "SkinAnalysisFailBean");
        // Returns at once on a mismatch, so the tables after this one are not checked. The message
        // names the table and its entity class.
        if (! _infoSkinAnalysisFailBean.equals(_existingSkinAnalysisFailBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SkinAnalysisFailBean(com.torderio.xiaofu.bean.SkinAnalysisFailBean).\n"
                  + " Expected:\n" + _infoSkinAnalysisFailBean + "\n"
                  + " Found:\n" + _existingSkinAnalysisFailBean);
        }
        // Capacity 7 equals the column count. id is key position 1, and num is the only other NOT
        // NULL column.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartBean = new HashMap<String, TableInfo.Column>(7);
        _columnsShoppingCartBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartBean.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartBean.put("priceUnit", new TableInfo.Column("priceUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartBean.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartBean.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartBean.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCartBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCartBean = new TableInfo("ShoppingCartBean", _columnsShoppingCartBean, _foreignKeysShoppingCartBean, _indicesShoppingCartBean);
        final TableInfo _existingShoppingCartBean = TableInfo.read(_db, "ShoppingCartBean");
        if (! _infoShoppingCartBean.equals(_existingShoppingCartBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingCartBean(com.torderio.xiaofu.bean.ShoppingCartBean).\n"
                  + " Expected:\n" + _infoShoppingCartBean + "\n"
                  + " Found:\n" + _existingShoppingCartBean);
        }
        // Key positions 1 and 2 fix the composite key order as directSellerId then userid. A file
        // created with the columns in the other order would not match.
        final HashMap<String, TableInfo.Column> _columnsCustomerBean = new HashMap<String, TableInfo.Column>(24);
        _columnsCustomerBean.put("directSellerId", new TableInfo.Column("directSellerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("userid", new TableInfo.Column("userid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("nationcode", new TableInfo.Column("nationcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("salesperson_id", new TableInfo.Column("salesperson_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("baby", new TableInfo.Column("baby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("red_dot", new TableInfo.Column("red_dot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("career_level_code", new TableInfo.Column("career_level_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("updated_date", new TableInfo.Column("updated_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("headerWord", new TableInfo.Column("headerWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("bc", new TableInfo.Column("bc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("testResults", new TableInfo.Column("testResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerBean.put("daysAgo", new TableInfo.Column("daysAgo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerBean = new TableInfo("CustomerBean", _columnsCustomerBean, _foreignKeysCustomerBean, _indicesCustomerBean);
        final TableInfo _existingCustomerBean = TableInfo.read(_db, "CustomerBean");
        if (! _infoCustomerBean.equals(_existingCustomerBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerBean(com.torderio.xiaofu.bean.CustomerBean).\n"
                  + " Expected:\n" + _infoCustomerBean + "\n"
                  + " Found:\n" + _existingCustomerBean);
        }
        // tid is not marked not-null because the CREATE statement declares it INTEGER PRIMARY KEY
        // without NOT NULL. The other three columns are nullable too.
        final HashMap<String, TableInfo.Column> _columnsBehaviorTraceBean = new HashMap<String, TableInfo.Column>(4);
        _columnsBehaviorTraceBean.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorTraceBean.put("log", new TableInfo.Column("log", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorTraceBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorTraceBean.put("errorCount", new TableInfo.Column("errorCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBehaviorTraceBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBehaviorTraceBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBehaviorTraceBean = new TableInfo("BehaviorTraceBean", _columnsBehaviorTraceBean, _foreignKeysBehaviorTraceBean, _indicesBehaviorTraceBean);
        final TableInfo _existingBehaviorTraceBean = TableInfo.read(_db, "BehaviorTraceBean");
        if (! _infoBehaviorTraceBean.equals(_existingBehaviorTraceBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BehaviorTraceBean(com.torderio.xiaofu.bean.behavior.BehaviorTraceBean).\n"
                  + " Expected:\n" + _infoBehaviorTraceBean + "\n"
                  + " Found:\n" + _existingBehaviorTraceBean);
        }
        // Reached only when all four tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4dbeb87eaf8ff0e324a8710dbaa1144d", "8a08c081310bba299c23410d85de6c01");
    // The file name comes from config.name. A null name, as used for an in-memory builder, opens
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen in the DatabaseConfiguration creates the helper, so a custom factory
    // replaces the SQLite layer without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so the list is always empty whatever specs are passed
   * in.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * An empty set: no AutoMigrationSpec class has to be supplied to the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs. Room checks
   * this map against the converters supplied to the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    _dependencies.put(SkinAnalysisFailDao.class, SkinAnalysisFailDaoImpl.getRequiredConverters());
    _dependencies.put(ShoppingCartDao.class, ShoppingCartDaoImpl.getRequiredConverters());
    _dependencies.put(CustomerDao.class, CustomerDaoImpl.getRequiredConverters());
    _dependencies.put(BehaviorTraceDao.class, BehaviorTraceDaoImpl.getRequiredConverters());
    return _dependencies;
  }
}
