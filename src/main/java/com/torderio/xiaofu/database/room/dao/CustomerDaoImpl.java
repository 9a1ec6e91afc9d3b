/*
 * Maps CustomerBean objects to and from rows of the CustomerBean SQLite table through Room, either
 * for all customers of one directSellerId or for a single customer keyed by directSellerId plus
 * userid. Writes go through statement holders built once in the constructor: an INSERT OR IGNORE,
 * a DELETE by key, an UPDATE OR ABORT by key and a shared statement that empties the table. Each
 * write runs inside a transaction on the shared RoomDatabase. Reads bind their arguments into a
 * RoomSQLiteQuery, walk the cursor and copy every column into a new CustomerBean, with testResults
 * passing through a StringTypeConverter in both directions. The observe methods wrap those reads
 * in LiveData that Room's invalidation tracker reruns when the table changes, while the query
 * methods run once on the calling thread.
 */
package com.torderio.xiaofu.database.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.StringTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete data access object for CustomerBean. Each override does one of two things: it binds
 * arguments and maps a cursor, or it brackets a statement or superclass call with
 * beginTransaction, setTransactionSuccessful and endTransaction. In the second case an exception
 * skips setTransactionSuccessful, so endTransaction rolls the change back.
 */
public final class CustomerDaoImpl extends CustomerDao {
  /**
   * Database that every statement, query and transaction runs on; it also supplies the
   * invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT OR IGNORE for a whole CustomerBean; the adapter keeps its compiled statement
   * and rebinds every column on each insert.
   */
  private final EntityInsertionAdapter<CustomerBean> __insertionAdapterOfCustomerBean;

  /**
   * Deletes the row whose directSellerId and userid match the entity's; those two columns serve as
   * the row key for both delete and update.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerBean> __deletionAdapterOfCustomerBean;

  /**
   * Rewrites every column of the row found by directSellerId and userid, and leaves the table
   * unchanged when no row matches.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerBean> __updateAdapterOfCustomerBean;

  /**
   * Statement that removes every row of CustomerBean; deleteAll acquires it and must release it
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Single converter instance used by every adapter and query to store testResults as one TEXT
   * column and read it back; rows only round-trip if stringToSomeObjectList undoes
   * someObjectListToString.
   */
  private final StringTypeConverter typeConverter = new StringTypeConverter();

  /**
   * Only builds the statement holders around the given database; no SQL is executed here.
   */
  public CustomerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerBean = new EntityInsertionAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders run in the same order, 24 of each, and bind below
        // depends on that order: placeholder 1 is directSellerId, 20 is bc and 24 is daysAgo. OR
        // IGNORE means that a row clashing with an existing one on its key or another unique
        // constraint is skipped silently instead of raising an error.
        return "INSERT OR IGNORE INTO `CustomerBean` (`directSellerId`,`userid`,`name`,`sex`,`mobile`,`nationcode`,`remark`,`salesperson_id`,`birthDate`,`birthday`,`photo`,`baby`,`red_dot`,`age`,`career_level_code`,`updated_date`,`pinyin`,`headerWord`,`email`,`bc`,`address`,`score`,`testResults`,`daysAgo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the 24 placeholders by position. Nullable text fields become SQL
      // NULL when unset, while numeric and boolean fields go through bindLong with no null branch.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomerBean entity) {
        // Each text field is tested first because bindString rejects a null value; the test turns
        // a missing value into SQL NULL instead.
        if (entity.directSellerId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.directSellerId);
        }
        if (entity.userid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userid);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        // sex is bound straight through bindLong with no null test, and the same goes for
        // nationcode, salesperson_id, red_dot, age, career_level_code and updated_date.
        statement.bindLong(4, entity.sex);
        if (entity.mobile == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.mobile);
        }
        statement.bindLong(6, entity.nationcode);
        if (entity.remark == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.remark);
        }
        statement.bindLong(8, entity.salesperson_id);
        if (entity.birthDate == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.birthDate);
        }
        if (entity.birthday == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.birthday);
        }
        if (entity.photo == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.photo);
        }
        if (entity.baby == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.baby);
        }
        statement.bindLong(13, entity.red_dot);
        statement.bindLong(14, entity.age);
        statement.bindLong(15, entity.career_level_code);
        statement.bindLong(16, entity.updated_date);
        // pinyin and headerWord, like score, testResults and daysAgo further down, are read
        // through getters, so the stored value is whatever those getters return at bind time. Each
        // nullable getter is called twice, once for the null test and once to bind.
        if (entity.getPinyin() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPinyin());
        }
        if (entity.getHeaderWord() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getHeaderWord());
        }
        if (entity.email == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.email);
        }
        // SQLite has no boolean type, so bc is stored as 1 for true and 0 for false; the readers
        // map any non-zero integer back to true.
        final int _tmp = entity.bc ? 1 : 0;
        statement.bindLong(20, _tmp);
        if (entity.address == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.address);
        }
        statement.bindLong(22, entity.getScore());
        // The converter flattens testResults into one string; if it yields null, column 23 is
        // stored as NULL rather than as text.
        final String _tmp_1 = typeConverter.someObjectListToString(entity.getTestResults());
        if (_tmp_1 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_1);
        }
        // daysAgo fills the last placeholder, 24. Adding a column means extending the SQL and this
        // bind sequence together, both here and in the update adapter.
        statement.bindLong(24, entity.getDaysAgo());
      }
    };
    this.__deletionAdapterOfCustomerBean = new EntityDeletionOrUpdateAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key columns are bound, so the rest of the passed entity is ignored. A null
        // directSellerId or userid binds NULL, and because '= NULL' is never true in SQL, such an
        // entity deletes nothing.
        return "DELETE FROM `CustomerBean` WHERE `directSellerId` = ? AND `userid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomerBean entity) {
        if (entity.directSellerId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.directSellerId);
        }
        if (entity.userid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userid);
        }
      }
    };
    this.__updateAdapterOfCustomerBean = new EntityDeletionOrUpdateAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        // Sets all 24 columns from the entity, then finds the row through placeholders 25 and 26,
        // which repeat directSellerId and userid. Because the SET values for those two columns
        // equal the WHERE values, the key itself never changes. OR ABORT makes a constraint
        // violation abort the statement and throw, so the surrounding transaction is not marked
        // successful and is rolled back.
        return "UPDATE OR ABORT `CustomerBean` SET `directSellerId` = ?,`userid` = ?,`name` = ?,`sex` = ?,`mobile` = ?,`nationcode` = ?,`remark` = ?,`salesperson_id` = ?,`birthDate` = ?,`birthday` = ?,`photo` = ?,`baby` = ?,`red_dot` = ?,`age` = ?,`career_level_code` = ?,`updated_date` = ?,`pinyin` = ?,`headerWord` = ?,`email` = ?,`bc` = ?,`address` = ?,`score` = ?,`testResults` = ?,`daysAgo` = ? WHERE `directSellerId` = ? AND `userid` = ?";
      }

      // Placeholders 1 to 24 follow exactly the order used by the insertion adapter's bind, so a
      // change to one sequence must be mirrored in the other.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomerBean entity) {
        if (entity.directSellerId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.directSellerId);
        }
        if (entity.userid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userid);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        statement.bindLong(4, entity.sex);
        if (entity.mobile == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.mobile);
        }
        statement.bindLong(6, entity.nationcode);
        if (entity.remark == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.remark);
        }
        statement.bindLong(8, entity.salesperson_id);
        if (entity.birthDate == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.birthDate);
        }
        if (entity.birthday == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.birthday);
        }
        if (entity.photo == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.photo);
        }
        if (entity.baby == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.baby);
        }
        statement.bindLong(13, entity.red_dot);
        statement.bindLong(14, entity.age);
        statement.bindLong(15, entity.career_level_code);
        statement.bindLong(16, entity.updated_date);
        if (entity.getPinyin() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPinyin());
        }
        if (entity.getHeaderWord() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getHeaderWord());
        }
        if (entity.email == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.email);
        }
        final int _tmp = entity.bc ? 1 : 0;
        statement.bindLong(20, _tmp);
        if (entity.address == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.address);
        }
        statement.bindLong(22, entity.getScore());
        final String _tmp_1 = typeConverter.someObjectListToString(entity.getTestResults());
        if (_tmp_1 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_1);
        }
        statement.bindLong(24, entity.getDaysAgo());
        // Placeholders 25 and 26 feed the WHERE clause. A null key field binds NULL, which matches
        // no row, so nothing is updated.
        if (entity.directSellerId == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.directSellerId);
        }
        if (entity.userid == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.userid);
        }
      }
    };
    // Holds the statement that empties the table; it is compiled on first use and reused across
    // deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every customer of every directSellerId, not
        // just one seller's rows.
        final String _query = "delete from CustomerBean";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the only converter in use, typeConverter, is created directly as
   * a field rather than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void upsertEach(final List<CustomerBean> list) {
    // All rows written by the parent implementation share one transaction, so either every row is
    // committed or none is. If super.upsertEach throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      super.upsertEach(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table inside its own transaction.
   */
  @Override
  public void deleteAll() {
    // This is Room's guard against running a blocking write from inside a suspending transaction
    // on another thread; in that case it throws instead of running.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before the transaction starts; the finally block releases it on
    // every path, including failures.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded. On an
      // already empty table it removes zero rows and succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the statement stays held until the transaction
      // has either committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding every customer of one directSellerId, refreshed whenever the
   * CustomerBean table changes.
   */
  @Override
  public LiveData<List<CustomerBean>> observeByDirectSellerId(final String directSellerId) {
    // ORDER BY ROWID orders the list by SQLite's internal row ids rather than by whatever scan
    // order the planner picks. A null directSellerId binds NULL and, since '= NULL' never matches,
    // produces an empty list.
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? order by ROWID";
    // The query object is acquired and bound once here, and every rerun of the callable below
    // reuses it, so it is not released at the end of a run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    // The tracker reruns the callable after any committed write to CustomerBean, including writes
    // that touch only other sellers' rows, and publishes the fresh list. Nothing is queried until
    // the LiveData has an active observer. The false argument means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomerBean"}, false, new Callable<List<CustomerBean>>() {
      @Override
      public List<CustomerBean> call() throws Exception {
        // false asks for the cursor as it is rather than a copied one, and the null signal means
        // the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, so SELECT *
          // may return the columns in any order. getColumnIndexOrThrow throws if a column is
          // absent from the table, for example when the stored schema lacks daysAgo.
          final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
          final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTestResults = CursorUtil.getColumnIndexOrThrow(_cursor, "testResults");
          final int _cursorIndexOfDaysAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "daysAgo");
          // The capacity is preset to the row count, so adding rows never has to grow the list. An
          // empty result gives an empty list, never null.
          final List<CustomerBean> _result = new ArrayList<CustomerBean>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and creates
          // one new CustomerBean per row.
          while (_cursor.moveToNext()) {
            final CustomerBean _item;
            _item = new CustomerBean();
            if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
              _item.directSellerId = null;
            } else {
              _item.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _item.userid = null;
            } else {
              _item.userid = _cursor.getString(_cursorIndexOfUserid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            // Numeric columns are read without a null test; an Android cursor reads NULL as 0, so
            // a NULL sex becomes 0.
            _item.sex = _cursor.getInt(_cursorIndexOfSex);
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _item.mobile = null;
            } else {
              _item.mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _item.birthDate = null;
            } else {
              _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _item.birthday = null;
            } else {
              _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _item.photo = null;
            } else {
              _item.photo = _cursor.getString(_cursorIndexOfPhoto);
            }
            if (_cursor.isNull(_cursorIndexOfBaby)) {
              _item.baby = null;
            } else {
              _item.baby = _cursor.getString(_cursorIndexOfBaby);
            }
            _item.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
            _item.age = _cursor.getInt(_cursorIndexOfAge);
            _item.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
            // updated_date and salesperson_id are read with getLong, matching the bindLong used to
            // store them. The other integer columns use getInt, which keeps only the low 32 bits
            // of a larger stored value.
            _item.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            // Values collected in temporaries go through setters, so they land wherever those
            // setters put them; most other columns are written straight into fields.
            _item.setPinyin(_tmpPinyin);
            final String _tmpHeaderWord;
            if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
              _tmpHeaderWord = null;
            } else {
              _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
            }
            _item.setHeaderWord(_tmpHeaderWord);
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _item.email = null;
            } else {
              _item.email = _cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBc);
            // For example, a stored 1 or 2 gives true, 0 gives false, and a NULL, read as 0, also
            // gives false.
            _item.bc = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _item.address = null;
            } else {
              _item.address = _cursor.getString(_cursorIndexOfAddress);
            }
            // score and daysAgo come back through setters, mirroring the getters used when
            // binding.
            _item.setScore(_cursor.getInt(_cursorIndexOfScore));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTestResults)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
            }
            // A NULL testResults column is passed to the converter as null, so the list set on the
            // bean is whatever the converter returns for null.
            _item.setTestResults(typeConverter.stringToSomeObjectList(_tmp_1));
            _item.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even if mapping throws, while the query stays bound
          // for the next rerun.
          _cursor.close();
        }
      }

      // Because the callable may run many times, the query object goes back to Room's pool only
      // when the callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of observeByDirectSellerId: it uses the same SQL, ordering and mapping,
   * runs once and holds the calling thread until every row is read.
   */
  @Override
  public List<CustomerBean> queryByDirectSellerId(final String directSellerId) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? order by ROWID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    // The guard runs before the query because this call blocks the caller directly, unlike the
    // LiveData variant, whose callable runs on Room's query executor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTestResults = CursorUtil.getColumnIndexOrThrow(_cursor, "testResults");
      final int _cursorIndexOfDaysAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "daysAgo");
      // An unknown directSellerId reaches this point with zero rows and returns an empty list.
      final List<CustomerBean> _result = new ArrayList<CustomerBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerBean _item;
        _item = new CustomerBean();
        if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
          _item.directSellerId = null;
        } else {
          _item.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _item.userid = null;
        } else {
          _item.userid = _cursor.getString(_cursorIndexOfUserid);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _item.birthDate = null;
        } else {
          _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _item.birthday = null;
        } else {
          _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.photo = null;
        } else {
          _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _item.baby = null;
        } else {
          _item.baby = _cursor.getString(_cursorIndexOfBaby);
        }
        _item.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        _item.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
        _item.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpHeaderWord;
        if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
          _tmpHeaderWord = null;
        } else {
          _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
        }
        _item.setHeaderWord(_tmpHeaderWord);
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBc);
        _item.bc = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setScore(_cursor.getInt(_cursorIndexOfScore));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTestResults)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
        }
        _item.setTestResults(typeConverter.stringToSomeObjectList(_tmp_1));
        _item.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used only once here, so it is released right after the cursor closes.
      _statement.release();
    }
  }

  /**
   * LiveData for a single customer identified by directSellerId plus userid.
   */
  @Override
  public LiveData<CustomerBean> observeByCustomerId(final String directSellerId,
      final String customerId) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? AND userid =?";
    // Two placeholders, one per argument; acquire takes the count so the pooled query object has
    // room for both bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    // The second placeholder takes customerId and is compared with the userid column, so callers
    // must pass a userid value here.
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Set up the same way as the list variant, but the callable yields one bean or null, so
    // observers receive null whenever the customer is absent, for instance after deleteAll.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomerBean"}, false, new Callable<CustomerBean>() {
      @Override
      public CustomerBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
          final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTestResults = CursorUtil.getColumnIndexOrThrow(_cursor, "testResults");
          final int _cursorIndexOfDaysAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "daysAgo");
          final CustomerBean _result;
          // If the query returns more than one row, only the first is mapped and the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            _result = new CustomerBean();
            if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
              _result.directSellerId = null;
            } else {
              _result.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _result.userid = null;
            } else {
              _result.userid = _cursor.getString(_cursorIndexOfUserid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.sex = _cursor.getInt(_cursorIndexOfSex);
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _result.mobile = null;
            } else {
              _result.mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _result.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _result.remark = null;
            } else {
              _result.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _result.birthDate = null;
            } else {
              _result.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _result.birthday = null;
            } else {
              _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _result.photo = null;
            } else {
              _result.photo = _cursor.getString(_cursorIndexOfPhoto);
            }
            if (_cursor.isNull(_cursorIndexOfBaby)) {
              _result.baby = null;
            } else {
              _result.baby = _cursor.getString(_cursorIndexOfBaby);
            }
            _result.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
            _result.age = _cursor.getInt(_cursorIndexOfAge);
            _result.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
            _result.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            _result.setPinyin(_tmpPinyin);
            final String _tmpHeaderWord;
            if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
              _tmpHeaderWord = null;
            } else {
              _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
            }
            _result.setHeaderWord(_tmpHeaderWord);
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.email = null;
            } else {
              _result.email = _cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBc);
            _result.bc = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _result.address = null;
            } else {
              _result.address = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setScore(_cursor.getInt(_cursorIndexOfScore));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTestResults)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
            }
            _result.setTestResults(typeConverter.stringToSomeObjectList(_tmp_1));
            _result.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
          } else {
            // A missing row, including the case where either argument is null, yields null rather
            // than an empty bean.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking single-customer lookup that returns the bean for directSellerId plus userid, or null,
   * and releases the query before returning.
   */
  @Override
  public CustomerBean queryByCustomerId(final String directSellerId, final String customerId) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? AND userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTestResults = CursorUtil.getColumnIndexOrThrow(_cursor, "testResults");
      final int _cursorIndexOfDaysAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "daysAgo");
      final CustomerBean _result;
      if (_cursor.moveToFirst()) {
        _result = new CustomerBean();
        if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
          _result.directSellerId = null;
        } else {
          _result.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _result.userid = null;
        } else {
          _result.userid = _cursor.getString(_cursorIndexOfUserid);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _result.birthDate = null;
        } else {
          _result.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _result.birthday = null;
        } else {
          _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.photo = null;
        } else {
          _result.photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _result.baby = null;
        } else {
          _result.baby = _cursor.getString(_cursorIndexOfBaby);
        }
        _result.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
        _result.age = _cursor.getInt(_cursorIndexOfAge);
        _result.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
        _result.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _result.setPinyin(_tmpPinyin);
        final String _tmpHeaderWord;
        if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
          _tmpHeaderWord = null;
        } else {
          _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
        }
        _result.setHeaderWord(_tmpHeaderWord);
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBc);
        _result.bc = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null;
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setScore(_cursor.getInt(_cursorIndexOfScore));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTestResults)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
        }
        _result.setTestResults(typeConverter.stringToSomeObjectList(_tmp_1));
        _result.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the customers of one seller whose name contains the given text anywhere. The order is
   * unspecified because the SQL has no ORDER BY.
   */
  @Override
  public List<CustomerBean> searchByName(final String directSellerId, final String name) {
    // The pattern is built inside SQL by concatenating '%', the bound name and '%'. For example,
    // name "li" gives '%li%', which matches both "Lisa" and "Ali" because SQLite's LIKE ignores
    // ASCII case by default. An empty name gives '%%', which matches every non-null name, and any
    // '%' or '_' inside the argument still acts as a wildcard.
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? AND name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // A null name makes the whole pattern NULL, and LIKE NULL is never true, so the result is an
    // empty list; rows whose name is NULL never match either.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTestResults = CursorUtil.getColumnIndexOrThrow(_cursor, "testResults");
      final int _cursorIndexOfDaysAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "daysAgo");
      // Matching rows are mapped exactly as in queryByDirectSellerId, with one new bean per row.
      final List<CustomerBean> _result = new ArrayList<CustomerBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerBean _item;
        _item = new CustomerBean();
        if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
          _item.directSellerId = null;
        } else {
          _item.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _item.userid = null;
        } else {
          _item.userid = _cursor.getString(_cursorIndexOfUserid);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _item.birthDate = null;
        } else {
          _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _item.birthday = null;
        } else {
          _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.photo = null;
        } else {
          _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _item.baby = null;
        } else {
          _item.baby = _cursor.getString(_cursorIndexOfBaby);
        }
        _item.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        _item.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
        _item.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpHeaderWord;
        if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
          _tmpHeaderWord = null;
        } else {
          _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
        }
        _item.setHeaderWord(_tmpHeaderWord);
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBc);
        _item.bc = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setScore(_cursor.getInt(_cursorIndexOfScore));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTestResults)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
        }
        _item.setTestResults(typeConverter.stringToSomeObjectList(_tmp_1));
        _item.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Wraps the superclass's insertIfAbsent in one transaction, so whatever reads and writes it
   * performs either commit together or not at all.
   */
  @Override
  public void insertIfAbsent(final CustomerBean obj) {
    __db.beginTransaction();
    try {
      super.insertIfAbsent(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes through the key-based adapter inside a transaction. The adapter's count of deleted
   * rows is not returned, so a missing row goes unnoticed.
   */
  @Override
  public void delete(final CustomerBean obj) {
    __db.assertNotSuspendingTransaction();
    // delete, insertIgnore and upsert each open their own transaction. Called inside an outer
    // transaction they nest, and the outermost transaction decides the final commit.
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomerBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts obj with INSERT OR IGNORE and returns the new row id. When a conflict makes SQLite
   * skip the row, nothing is inserted and the returned id is -1.
   */
  @Override
  public long insertIgnore(final CustomerBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before setTransactionSuccessful and returned from inside try; the
      // finally block still ends, and so commits, the transaction before the caller receives it.
      final long _result = __insertionAdapterOfCustomerBean.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs only the UPDATE OR ABORT adapter. An existing row with the same directSellerId and userid
   * has every column overwritten, and when no such row exists nothing is written.
   */
  @Override
  public void upsert(final CustomerBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded, so the caller
      // cannot tell whether a row matched.
      __updateAdapterOfCustomerBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
