/*
 * Implements the shopping cart DAO on a RoomDatabase, building its insert, update and delete
 * statements once in the constructor and reusing them across calls. Writes bind a cart bean's
 * seven columns to numbered placeholders, and reads turn each cursor row back into a bean through
 * its seven-argument constructor. The totals and the full list are also offered as LiveData, which
 * Room's invalidation tracker recomputes whenever the ShoppingCartBean table changes. Two methods
 * hand this DAO to the interface's default implementations, so the DAO calls those make land
 * inside the transaction opened around them.
 */
package com.torderio.xiaofu.database.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torderio.xiaofu.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for ShoppingCartBean; the delete and update adapters locate rows by id. Every write
 * runs between beginTransaction() and endTransaction(), with setTransactionSuccessful() reached only on success.
 */
public final class ShoppingCartDaoImpl implements ShoppingCartDao {
  /**
   * Supplies transactions, compiled statements, cursors and the invalidation tracker that drives
   * the LiveData queries.
   */
  private final RoomDatabase database;

  /**
   * Backs insertReplace and insertAllReplace; a row that conflicts with the new bean is
   * overwritten.
   */
  private final EntityInsertionAdapter<ShoppingCartBean> insertOrReplaceAdapter;

  /**
   * Backs insertIgnore; on a conflict the existing row is kept and the new bean is dropped.
   */
  private final EntityInsertionAdapter<ShoppingCartBean> insertOrIgnoreAdapter;

  /**
   * Backs delete, matching rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingCartBean> deleteAdapter;

  /**
   * Backs upsert, rewriting every column of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingCartBean> updateAdapter;

  /**
   * A shared statement is compiled once, so each use must pair acquire with release.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ShoppingCartDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ShoppingCartBean>(database) {
      @Override
      protected String createQuery() {
        // The column order fixes the bind indices, with id at 1 through num at 7; the cursor
        // mapping reads the same seven names.
        return "INSERT OR REPLACE INTO `ShoppingCartBean` (`id`,`name`,`price`,`priceUnit`,`saleUnit`,`thumbnailUrl`,`num`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShoppingCartBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(3);
        } else {
          // price is bound through intValue, so it is stored as an integer.
          statement.bindLong(3, entity.getPrice().intValue());
        }
        if (entity.getPriceUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPriceUnit());
        }
        if (entity.getSaleUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSaleUnit());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailUrl());
        }
        // num has no null branch; it is bound directly as a primitive count.
        statement.bindLong(7, entity.getNum());
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<ShoppingCartBean>(database) {
      @Override
      protected String createQuery() {
        // The bindings are identical to the replace adapter's; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `ShoppingCartBean` (`id`,`name`,`price`,`priceUnit`,`saleUnit`,`thumbnailUrl`,`num`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShoppingCartBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPrice().intValue());
        }
        if (entity.getPriceUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPriceUnit());
        }
        if (entity.getSaleUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSaleUnit());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailUrl());
        }
        statement.bindLong(7, entity.getNum());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ShoppingCartBean>(database) {
      @Override
      protected String createQuery() {
        // A null id binds NULL, and id = NULL never matches, so such a bean deletes nothing.
        return "DELETE FROM `ShoppingCartBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShoppingCartBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShoppingCartBean>(database) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes whatever that
        // statement had changed.
        return "UPDATE OR ABORT `ShoppingCartBean` SET `id` = ?,`name` = ?,`price` = ?,`priceUnit` = ?,`saleUnit` = ?,`thumbnailUrl` = ?,`num` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShoppingCartBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPrice().intValue());
        }
        if (entity.getPriceUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPriceUnit());
        }
        if (entity.getSaleUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSaleUnit());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailUrl());
        }
        statement.bindLong(7, entity.getNum());
        // The id is bound again for the WHERE clause, so SET id = ? writes back the same id and
        // the row keeps its identity.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getId());
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM ShoppingCartBean WHERE id = ?";
      }
    };
    // With no WHERE clause, this statement empties the cart table.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM ShoppingCartBean";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No outside converters are needed because every column is a string or an integer.
    return Collections.emptyList();
  }

  @Override
  public void upsert(final ShoppingCartBean shoppingCartBean) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Only the UPDATE runs, so an id with no existing row leaves the table as it was; the
      // affected-row count from handle is discarded.
      this.updateAdapter.handle(shoppingCartBean);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Runs the interface's default implementation inside one transaction.
  @Override
  public void insertIfAbsent(final ShoppingCartBean shoppingCartBean) {
    // If the default implementation throws, setTransactionSuccessful() is skipped while endTransaction() still runs.
    this.database.beginTransaction();
    try {
      // DefaultImpls is how Kotlin gives Java access to interface default bodies; since it
      // receives this DAO, the DAO calls it makes run inside the transaction opened above.
      ShoppingCartDao.DefaultImpls.insertIfAbsent(this, shoppingCartBean);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertReplace(final ShoppingCartBean shoppingCartBean) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Any row that conflicts with the bean is replaced, within a transaction of its own.
      this.insertOrReplaceAdapter.insert(shoppingCartBean);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAllReplace(final List<ShoppingCartBean> shoppingCartBeans) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All elements go through one beginTransaction()/endTransaction() bracket; if any row throws, setTransactionSuccessful() is skipped for the
      // whole list.
      this.insertOrReplaceAdapter.insert(shoppingCartBeans);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final ShoppingCartBean shoppingCartBean) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // insertAndReturnId gives the new row id, or -1 when the IGNORE clause skipped the insert;
    // inserting id "a" twice returns -1 the second time and keeps the first row's values.
    try {
      // The adapter's result is kept and returned only after endTransaction() has run in finally.
      long _result = this.insertOrIgnoreAdapter.insertAndReturnId(shoppingCartBean);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final ShoppingCartBean shoppingCartBean) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here.
      this.deleteAdapter.handle(shoppingCartBean);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getTotalCount() {
    // SUM adds num over all rows, so cart quantities of 2 and 3 give 5.
    final String _sql = "SELECT SUM(num) FROM ShoppingCartBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker what to watch, and false means the query runs
    // outside a transaction; the callable runs again after each change to ShoppingCartBean.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"ShoppingCartBean"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // SUM returns one row even on an empty table, holding NULL, so the LiveData then carries
          // null rather than 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, so it stays acquired
        // for as long as the LiveData can run it again.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getTotalPrice() {
    // Each row adds num times price: 2 at 150 plus 1 at 300 gives 600; a NULL price makes that
    // product NULL, and SUM skips NULLs.
    final String _sql = "SELECT SUM(num * price) FROM ShoppingCartBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"ShoppingCartBean"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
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

  @Override
  public LiveData<List<ShoppingCartBean>> getAllLiveData() {
    final String _sql = "SELECT * FROM ShoppingCartBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the whole cart as a list and queries it again whenever the table changes.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"ShoppingCartBean"}, false, new Callable<List<ShoppingCartBean>>() {
      @Override
      public List<ShoppingCartBean> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once on each run; a missing column throws.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceUnit");
          final int _cursorIndexOfSaleUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
          final int _cursorIndexOfThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          // An empty table gives an empty list, not null.
          final List<ShoppingCartBean> _result = new ArrayList<ShoppingCartBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCartBean _item;
            final String _tmpId;
            // Each nullable column is checked with isNull first, so NULL becomes a null field
            // rather than a value read by getString or getInt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final String _tmpPriceUnit;
            if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
              _tmpPriceUnit = null;
            } else {
              _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
            }
            final String _tmpSaleUnit;
            if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
              _tmpSaleUnit = null;
            } else {
              _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final int _tmpNum;
            // num is read without a null check, matching the primitive int the constructor takes.
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            // The arguments follow the constructor order: id, name, price, priceUnit, saleUnit,
            // thumbnailUrl, num.
            _item = new ShoppingCartBean(_tmpId,_tmpName,_tmpPrice,_tmpPriceUnit,_tmpSaleUnit,_tmpThumbnailUrl,_tmpNum);
            _result.add(_item);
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

  // Runs the interface's default implementation inside one transaction.
  @Override
  public void replaceAll(final List<ShoppingCartBean> shoppingCartBeans) {
    // If the default implementation throws, setTransactionSuccessful() is skipped while endTransaction() still runs.
    this.database.beginTransaction();
    try {
      // This one also receives this DAO, so every write the default replaceAll makes commits or
      // rolls back with this transaction.
      ShoppingCartDao.DefaultImpls.replaceAll(this, shoppingCartBeans);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public ShoppingCartBean query(final String id) {
    final String _sql = "SELECT * FROM ShoppingCartBean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; id = NULL never matches, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceUnit");
      final int _cursorIndexOfSaleUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final ShoppingCartBean _result;
      // Only the first matching row is read; when nothing matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        final String _tmpPriceUnit;
        if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
          _tmpPriceUnit = null;
        } else {
          _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
        }
        final String _tmpSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _result = new ShoppingCartBean(_tmpId,_tmpName,_tmpPrice,_tmpPriceUnit,_tmpSaleUnit,_tmpThumbnailUrl,_tmpNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the pooled statement is released at once, not on finalize as
      // in the LiveData queries.
      _statement.release();
    }
  }

  @Override
  public List<ShoppingCartBean> getAll() {
    // Runs on the calling thread and returns a snapshot; later changes to the table do not reach
    // this list.
    final String _sql = "SELECT * FROM ShoppingCartBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceUnit");
      final int _cursorIndexOfSaleUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final List<ShoppingCartBean> _result = new ArrayList<ShoppingCartBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShoppingCartBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        final String _tmpPriceUnit;
        if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
          _tmpPriceUnit = null;
        } else {
          _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
        }
        final String _tmpSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item = new ShoppingCartBean(_tmpId,_tmpName,_tmpPrice,_tmpPriceUnit,_tmpSaleUnit,_tmpThumbnailUrl,_tmpNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final String id) {
    this.database.assertNotSuspendingTransaction();
    // The statement is bound before beginTransaction() and released after endTransaction() in finally, so a throwing executeUpdateDelete() still
    // hands it back.
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // There are no arguments to bind, so the acquired statement goes straight to execution inside
    // the transaction.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }
}
