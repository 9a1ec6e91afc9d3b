/*
 * Stores SkinAnalysisFailBean rows in the SkinAnalysisFailBean table and reads them back through
 * Room. Each bean's nested CustomerBean is flattened into 24 columns whose names start with
 * "customer", and two list-like fields are turned into strings by the two converter fields. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and three shared
 * DELETE statements, and the write methods reuse these on every call, each inside its own
 * transaction. Every read method binds its arguments into a pooled query, maps each cursor row
 * into a new bean with the same column-to-field code, and then releases the query. The LiveData
 * reader is different: it keeps its query and runs it again whenever the table changes. Every
 * query and every shared DELETE filters on userId, which callers pass as the directSellerId
 * argument, while the entity adapters find a row by createTime alone.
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

import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.StringTypeConverter;
import com.torderio.xiaofu.database.room.converters.EquipmentPhotoBeanConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SkinAnalysisFailDao against one RoomDatabase. Each adapter, statement and converter
 * field is created once and then shared by every call on the instance, so the SQL text and bind
 * order in the constructor are the one place that decides how a bean maps onto columns. Each read
 * method repeats the same column-to-field mapping. A change to the entity's columns has to be made
 * the same way in the insert binder, in the update binder and in every read loop, or the indices
 * and names stop lining up.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkinAnalysisFailDaoImpl extends SkinAnalysisFailDao {
  // The database every statement runs on. Write methods use it to open and close their
  // transactions, read methods pass it to DBUtil.query, and observeByRecordId takes its
  // invalidation tracker to learn when the table has changed.
  private final RoomDatabase __db;

  // Binds a whole bean into the 51-column INSERT OR IGNORE statement; only insertIgnore uses it.
  // Because of OR IGNORE, an insert that would violate a constraint of the table, such as a clash
  // with an existing key, leaves the stored row untouched and raises no error.
  private final EntityInsertionAdapter<SkinAnalysisFailBean> __insertionAdapterOfSkinAnalysisFailBean;

  // Deletes by createTime alone; only delete uses it. No other field of the passed bean, userId
  // included, has any say in which row is removed.
  private final EntityDeletionOrUpdateAdapter<SkinAnalysisFailBean> __deletionAdapterOfSkinAnalysisFailBean;

  // Rewrites every column of the row whose createTime equals the bean's; only upsert uses it. With
  // OR ABORT, a constraint failure stops the statement with an exception and nothing from that
  // statement is written.
  private final EntityDeletionOrUpdateAdapter<SkinAnalysisFailBean> __updateAdapterOfSkinAnalysisFailBean;

  // Compiled DELETE that matches userId and recordId, reused by deleteByRecordId. A
  // SharedSQLiteStatement hands out its cached statement when no other caller holds it and
  // otherwise builds a new one. Each caller must release what it acquired, which the finally
  // blocks of the delete methods do.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordIdQuery;

  // Compiled DELETE that matches userId and createTime, used only by deleteByCreateTime and shared
  // across its calls in the same acquire and release pattern.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreateTimeQuery;

  // Compiled DELETE that matches userId and the embedded customer's customeruserid column, used
  // only by deleteByCustomerId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCustomerUserIdQuery;

  // Turns the equipmentPhotoBeans field into one text column on write and back into the field on
  // read. This single instance serves both binders and every read loop in the class.
  private final EquipmentPhotoBeanConverter __equipmentPhotoBeanConverter = new EquipmentPhotoBeanConverter();

  // Turns the customer's testResults into the customertestResults text column and back. Like the
  // other converter, it is created here as a field instead of being supplied by the database.
  private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

  // Builds the adapter and statement objects and runs no SQL. Room calls each createQuery below
  // only when that statement is first compiled, on its first acquire, so a mistake in one of these
  // SQL strings surfaces on the first call that uses it and not when the DAO is constructed.
  public SkinAnalysisFailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkinAnalysisFailBean = new EntityInsertionAdapter<SkinAnalysisFailBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used below: userId is 1, createTime 2,
        // createDate 3, memo 27, and the customer block runs from customerdirectSellerId at 28 to
        // customerdaysAgo at 51. There are 51 names and 51 placeholders. A new column needs a
        // name, a placeholder and a bind call with the matching index, and the update SQL and its
        // binder need the same change.
        return "INSERT OR IGNORE INTO `SkinAnalysisFailBean` (`userId`,`createTime`,`createDate`,`recordId`,`recordNo`,`picPathFullFace`,`uploadTaskIdFullFace`,`resultFullFace`,`originalImageUrl`,`fullFaceScore`,`deductions`,`bindFullFaceResult`,`photoPaths`,`deviceId`,`lng`,`lat`,`distinguishId`,`uploadTaskId`,`mKCFileUploadTaskInfo`,`equipmentPhotoBeans`,`cable`,`kernelVersion`,`bleVersion`,`deviceName`,`deviceBindId`,`appVersion`,`memo`,`customerdirectSellerId`,`customeruserid`,`customername`,`customersex`,`customermobile`,`customernationcode`,`customerremark`,`customersalesperson_id`,`customerbirthDate`,`customerbirthday`,`customerphoto`,`customerbaby`,`customerred_dot`,`customerage`,`customercareer_level_code`,`customerupdated_date`,`customerpinyin`,`customerheaderWord`,`customeremail`,`customerbc`,`customeraddress`,`customerscore`,`customertestResults`,`customerdaysAgo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 51 placeholders from one bean. Each reference-typed field goes through the same
      // test: null binds SQL NULL and anything else binds its text. Every index is bound on every
      // path, both customer branches included, so a statement reused from an earlier insert never
      // keeps a value from the previous bean.
      @Override
      public void bind(SupportSQLiteStatement stmt, SkinAnalysisFailBean value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // createTime and createDate are bound with bindLong and no null test, so this binder never
        // writes NULL into either column. createTime is also the value the delete and update
        // adapters match on.
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getCreateDate());
        if (value.getRecordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecordId());
        }
        if (value.getRecordNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecordNo());
        }
        if (value.getPicPathFullFace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicPathFullFace());
        }
        if (value.getUploadTaskIdFullFace() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUploadTaskIdFullFace());
        }
        if (value.getResultFullFace() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResultFullFace());
        }
        if (value.getOriginalImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOriginalImageUrl());
        }
        if (value.getFullFaceScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFullFaceScore());
        }
        if (value.getDeductions() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeductions());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // read loops turn any non-zero value back into true.
        _tmp = value.getBindFullFaceResult() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getPhotoPaths() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoPaths());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceId());
        }
        if (value.getLng() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLng());
        }
        if (value.getLat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLat());
        }
        if (value.getDistinguishId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDistinguishId());
        }
        if (value.getUploadTaskId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUploadTaskId());
        }
        if (value.getMKCFileUploadTaskInfo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMKCFileUploadTaskInfo());
        }
        // The converter's result decides the column: a null string binds NULL and any other string
        // is stored as it is. What comes back for a null or empty photo list depends on
        // EquipmentPhotoBeanConverter.
        final String _tmp_1 = __equipmentPhotoBeanConverter.equipmentPhotoBean2String(value.getEquipmentPhotoBeans());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        final int _tmp_2;
        // The cable flag uses the same 1 or 0 encoding as bindFullFaceResult at index 12.
        _tmp_2 = value.getCable() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.getKernelVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKernelVersion());
        }
        if (value.getBleVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBleVersion());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceName());
        }
        if (value.getDeviceBindId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceBindId());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAppVersion());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMemo());
        }
        // The nested customer fills columns 28 to 51. When it exists, its numeric fields (sex,
        // nationcode, salesperson_id, red_dot, age, career_level_code, updated_date, bc, score and
        // daysAgo) are bound with bindLong and no null test. A present customer therefore always
        // leaves at least those ten columns non-NULL, and the read loops rely on this to tell a
        // present customer from an absent one.
        final CustomerBean _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          if (_tmpCustomer.directSellerId == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpCustomer.directSellerId);
          }
          if (_tmpCustomer.userid == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpCustomer.userid);
          }
          if (_tmpCustomer.name == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpCustomer.name);
          }
          // sex takes no null branch, so a present customer writes its current numeric value here
          // even when no other customer field is set. That alone makes the stored customer come
          // back as an object on read.
          stmt.bindLong(31, _tmpCustomer.sex);
          if (_tmpCustomer.mobile == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpCustomer.mobile);
          }
          stmt.bindLong(33, _tmpCustomer.nationcode);
          if (_tmpCustomer.remark == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpCustomer.remark);
          }
          stmt.bindLong(35, _tmpCustomer.salesperson_id);
          if (_tmpCustomer.birthDate == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpCustomer.birthDate);
          }
          if (_tmpCustomer.birthday == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpCustomer.birthday);
          }
          if (_tmpCustomer.photo == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpCustomer.photo);
          }
          if (_tmpCustomer.baby == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpCustomer.baby);
          }
          stmt.bindLong(40, _tmpCustomer.red_dot);
          stmt.bindLong(41, _tmpCustomer.age);
          stmt.bindLong(42, _tmpCustomer.career_level_code);
          stmt.bindLong(43, _tmpCustomer.updated_date);
          // pinyin and headerWord are read through getters, while most other customer fields are
          // read directly from public fields. The value written is whatever those getters return
          // when the bind runs.
          if (_tmpCustomer.getPinyin() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpCustomer.getPinyin());
          }
          if (_tmpCustomer.getHeaderWord() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpCustomer.getHeaderWord());
          }
          if (_tmpCustomer.email == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpCustomer.email);
          }
          final int _tmp_3;
          // The customer's bc flag uses the same 1 or 0 encoding as the bean's own flags and is
          // read back as non-zero meaning true.
          _tmp_3 = _tmpCustomer.bc ? 1 : 0;
          stmt.bindLong(47, _tmp_3);
          if (_tmpCustomer.address == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpCustomer.address);
          }
          stmt.bindLong(49, _tmpCustomer.getScore());
          // testResults goes through StringTypeConverter. A null result from the converter becomes
          // NULL in customertestResults, and any other result is stored as text.
          final String _tmp_4 = __stringTypeConverter.someObjectListToString(_tmpCustomer.getTestResults());
          if (_tmp_4 == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmp_4);
          }
          // daysAgo at 51 is the last placeholder of the statement and closes the customer block.
          stmt.bindLong(51, _tmpCustomer.getDaysAgo());
        } else {
          // With no customer, all 24 customer columns are bound NULL. The read loops give a row
          // whose 24 customer columns are all NULL a null customer, so a bean saved with a null
          // customer reads back with a null customer.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
        }
      }
    };
    // Delete adapter. Its SQL and its bind use only createTime, so delete(bean) removes whatever
    // row holds that createTime, even one stored under a different userId than the bean's.
    this.__deletionAdapterOfSkinAnalysisFailBean = new EntityDeletionOrUpdateAdapter<SkinAnalysisFailBean>(__db) {
      @Override
      public String createQuery() {
        // A single-key DELETE: one placeholder, matched with =, which removes at most the rows
        // that carry this exact createTime value.
        return "DELETE FROM `SkinAnalysisFailBean` WHERE `createTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkinAnalysisFailBean value) {
        // Only index 1 exists in this statement. The bean's other fields, userId and the customer
        // included, are never read here.
        stmt.bindLong(1, value.getCreateTime());
      }
    };
    // Update adapter: writes all 51 entity columns from the bean and finds the target row by
    // createTime.
    this.__updateAdapterOfSkinAnalysisFailBean = new EntityDeletionOrUpdateAdapter<SkinAnalysisFailBean>(__db) {
      @Override
      public String createQuery() {
        // The SET list names the same 51 columns in the same order as the insert, so indices 1 to
        // 51 match the insert binder. The 52nd placeholder is the WHERE value.
        return "UPDATE OR ABORT `SkinAnalysisFailBean` SET `userId` = ?,`createTime` = ?,`createDate` = ?,`recordId` = ?,`recordNo` = ?,`picPathFullFace` = ?,`uploadTaskIdFullFace` = ?,`resultFullFace` = ?,`originalImageUrl` = ?,`fullFaceScore` = ?,`deductions` = ?,`bindFullFaceResult` = ?,`photoPaths` = ?,`deviceId` = ?,`lng` = ?,`lat` = ?,`distinguishId` = ?,`uploadTaskId` = ?,`mKCFileUploadTaskInfo` = ?,`equipmentPhotoBeans` = ?,`cable` = ?,`kernelVersion` = ?,`bleVersion` = ?,`deviceName` = ?,`deviceBindId` = ?,`appVersion` = ?,`memo` = ?,`customerdirectSellerId` = ?,`customeruserid` = ?,`customername` = ?,`customersex` = ?,`customermobile` = ?,`customernationcode` = ?,`customerremark` = ?,`customersalesperson_id` = ?,`customerbirthDate` = ?,`customerbirthday` = ?,`customerphoto` = ?,`customerbaby` = ?,`customerred_dot` = ?,`customerage` = ?,`customercareer_level_code` = ?,`customerupdated_date` = ?,`customerpinyin` = ?,`customerheaderWord` = ?,`customeremail` = ?,`customerbc` = ?,`customeraddress` = ?,`customerscore` = ?,`customertestResults` = ?,`customerdaysAgo` = ? WHERE `createTime` = ?";
      }

      // The bind steps for indices 1 to 51 are the same as in the insert adapter's bind. A change
      // to one must be copied into the other, or an insert and an update would store the same
      // field in different columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, SkinAnalysisFailBean value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // createTime is bound here as the new value and again at 52 as the match. Both come from
        // the same getter, so an update always writes back the createTime it matched on and never
        // moves a row to another createTime.
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getCreateDate());
        if (value.getRecordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecordId());
        }
        if (value.getRecordNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecordNo());
        }
        if (value.getPicPathFullFace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicPathFullFace());
        }
        if (value.getUploadTaskIdFullFace() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUploadTaskIdFullFace());
        }
        if (value.getResultFullFace() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResultFullFace());
        }
        if (value.getOriginalImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOriginalImageUrl());
        }
        if (value.getFullFaceScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFullFaceScore());
        }
        if (value.getDeductions() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeductions());
        }
        final int _tmp;
        _tmp = value.getBindFullFaceResult() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getPhotoPaths() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoPaths());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceId());
        }
        if (value.getLng() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLng());
        }
        if (value.getLat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLat());
        }
        if (value.getDistinguishId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDistinguishId());
        }
        if (value.getUploadTaskId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUploadTaskId());
        }
        if (value.getMKCFileUploadTaskInfo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMKCFileUploadTaskInfo());
        }
        final String _tmp_1 = __equipmentPhotoBeanConverter.equipmentPhotoBean2String(value.getEquipmentPhotoBeans());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getCable() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.getKernelVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKernelVersion());
        }
        if (value.getBleVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBleVersion());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceName());
        }
        if (value.getDeviceBindId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceBindId());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAppVersion());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMemo());
        }
        // The customer is flattened as in the insert binder: a present customer fills indices 28
        // to 51 from its fields, and an absent customer nulls the whole range.
        final CustomerBean _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          if (_tmpCustomer.directSellerId == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpCustomer.directSellerId);
          }
          if (_tmpCustomer.userid == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpCustomer.userid);
          }
          if (_tmpCustomer.name == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpCustomer.name);
          }
          stmt.bindLong(31, _tmpCustomer.sex);
          if (_tmpCustomer.mobile == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpCustomer.mobile);
          }
          stmt.bindLong(33, _tmpCustomer.nationcode);
          if (_tmpCustomer.remark == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpCustomer.remark);
          }
          stmt.bindLong(35, _tmpCustomer.salesperson_id);
          if (_tmpCustomer.birthDate == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpCustomer.birthDate);
          }
          if (_tmpCustomer.birthday == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpCustomer.birthday);
          }
          if (_tmpCustomer.photo == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpCustomer.photo);
          }
          if (_tmpCustomer.baby == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpCustomer.baby);
          }
          stmt.bindLong(40, _tmpCustomer.red_dot);
          stmt.bindLong(41, _tmpCustomer.age);
          stmt.bindLong(42, _tmpCustomer.career_level_code);
          stmt.bindLong(43, _tmpCustomer.updated_date);
          if (_tmpCustomer.getPinyin() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpCustomer.getPinyin());
          }
          if (_tmpCustomer.getHeaderWord() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpCustomer.getHeaderWord());
          }
          if (_tmpCustomer.email == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpCustomer.email);
          }
          final int _tmp_3;
          _tmp_3 = _tmpCustomer.bc ? 1 : 0;
          stmt.bindLong(47, _tmp_3);
          if (_tmpCustomer.address == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpCustomer.address);
          }
          stmt.bindLong(49, _tmpCustomer.getScore());
          final String _tmp_4 = __stringTypeConverter.someObjectListToString(_tmpCustomer.getTestResults());
          if (_tmp_4 == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmp_4);
          }
          stmt.bindLong(51, _tmpCustomer.getDaysAgo());
        } else {
          // An update with a null customer clears any customer data already stored in the row,
          // because all 24 customer columns are overwritten with NULL.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
        }
        // Index 52 is the WHERE createTime value. Example: a bean with createTime 1000 rewrites
        // only the row whose createTime is 1000. If no such row exists, the statement changes
        // nothing and raises no error.
        stmt.bindLong(52, value.getCreateTime());
      }
    };
    // Deletes the rows of one userId that carry one recordId. Both values are compared with =, and
    // = is never true against NULL in SQL, so a null argument from deleteByRecordId matches no
    // row.
    this.__preparedStmtOfDeleteByRecordIdQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SkinAnalysisFailBean  WHERE userId = ? AND recordId = ?";
        return _query;
      }
    };
    // Deletes the rows of one userId whose createTime equals the second argument;
    // deleteByCreateTime binds both values.
    this.__preparedStmtOfDeleteByCreateTimeQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SkinAnalysisFailBean  WHERE userId = ? AND createTime = ?";
        return _query;
      }
    };
    // Deletes every row of one userId whose embedded customer has the given user id. A row saved
    // without a customer holds NULL in customeruserid and is never matched.
    this.__preparedStmtOfDeleteByCustomerUserIdQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SkinAnalysisFailBean  WHERE userId = ? AND customeruserid = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because both converters are created as fields of this class, so the
  // database has no converter instances to hand in.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes obj over the stored row that has the same createTime, inside its own transaction. Only
  // the update adapter runs, so a bean whose createTime is not in the table leaves the table
  // unchanged.
  @Override
  public void upsert(final SkinAnalysisFailBean obj) {
    // Room's check that this blocking call is not made from inside a suspending Room transaction.
    // It runs before any transaction is opened here and throws if the check fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, but the value is dropped, so the caller cannot
      // tell whether a row was found. The statement is acquired and released inside handle.
      __updateAdapterOfSkinAnalysisFailBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run. If handle throws, the
      // finally still closes the transaction, the update is rolled back and the exception reaches
      // the caller.
      __db.endTransaction();
    }
  }

  // Whatever super.upsertEach writes commits together. An exception from it skips
  // setTransactionSuccessful, so every write made in this call rolls back. Unlike the other
  // writers, no suspending-transaction check runs first. What a null or empty list does is decided
  // by super.upsertEach.
  @Override
  public void upsertEach(final List<SkinAnalysisFailBean> list) {
    __db.beginTransaction();
    try {
      // Any inserts or updates issued inside super.upsertEach join this open transaction rather than
      // committing one by one.
      super.upsertEach(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one userId's rows whose createTime equals time, and returns how many were removed.
  // time is bound as text, while the insert and update adapters write createTime with bindLong.
  // How SQLite compares the two depends on the column's declared type, which is set outside this
  // class.
  @Override
  public int deleteByCreateTime(final String directSellerId, final String time) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if another call is holding it. Both
    // indices are bound on every path below, so nothing from an earlier call survives.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCreateTimeQuery.acquire();
    int _argIndex = 1;
    // A null directSellerId binds SQL NULL, and userId = NULL is never true, so the call then
    // deletes nothing and returns 0.
    if (directSellerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // The second placeholder gets time as a string. A null time binds NULL and likewise matches no
    // row.
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    // Only the execution is wrapped in the transaction; binding happens before it. The delete
    // therefore commits as one unit, or rolls back if it throws.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. 0 means nothing matched, for
      // example when the userId has no row with that createTime.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is handed back after endTransaction, on success and on failure alike, so the
      // next call can reuse the compiled statement. One that is never released stays held, and
      // every later call would then compile its own.
      __preparedStmtOfDeleteByCreateTimeQuery.release(_stmt);
    }
  }

  // Deletes one userId's rows whose embedded customer has customerUserId, and returns the count.
  // It follows the same acquire, bind, transaction and release order as deleteByCreateTime.
  @Override
  public int deleteByCustomerId(final String directSellerId, final String customerUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCustomerUserIdQuery.acquire();
    int _argIndex = 1;
    if (directSellerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // customerUserId goes to the second placeholder. A null value binds NULL, matches nothing, and
    // the method returns 0 without removing a row.
    if (customerUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerUserId);
    }
    __db.beginTransaction();
    try {
      // Example: three rows under userId u1, two of them with customeruserid c9. The call with
      // (u1, c9) removes those two and returns 2, and the third row stays.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction has closed, so this call's hold on the shared
      // statement ends whether the delete committed or failed.
      __preparedStmtOfDeleteByCustomerUserIdQuery.release(_stmt);
    }
  }

  // Deletes one userId's rows that carry the given recordId and returns how many went. Every
  // matching row is deleted, and the returned count tells how many there were.
  @Override
  public int deleteByRecordId(final String directSellerId, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordIdQuery.acquire();
    int _argIndex = 1;
    if (directSellerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // recordId goes to the second placeholder. As with directSellerId, a null binds NULL and
    // matches nothing.
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    __db.beginTransaction();
    try {
      // Runs inside its own transaction. A failure rolls the delete back, and the exception
      // reaches the caller only after the finally block has closed the transaction and released
      // the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRecordIdQuery.release(_stmt);
    }
  }

  // Reads every row stored under one userId. The SQL has no ORDER BY, so it sets no order on the
  // list. When nothing matches, including when directSellerId is null, the result is an empty
  // list, not null.
  @Override
  public List<SkinAnalysisFailBean> getByUserId(final String directSellerId) {
    final String _sql = "SELECT * FROM SkinAnalysisFailBean WHERE userId = ?";
    // Takes a pooled query object sized for one argument. It is released in the finally block so
    // the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    // Room's suspending-transaction check, made after binding and before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor is
    // read directly and closed in the finally block.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before the loop. getColumnIndexOrThrow
      // throws when the result has no such column, so a table missing any of these 51 columns
      // fails here before any row is read.
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
      final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
      final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
      final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
      final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
      final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
      final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
      final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
      final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
      final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
      final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
      final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
      final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
      final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
      final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
      final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      // The embedded customer's columns carry the customer prefix in the table but fill unprefixed
      // CustomerBean fields below.
      final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
      final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
      final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
      final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
      final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
      final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
      final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
      final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
      final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
      final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
      final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
      final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
      final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
      final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
      // Sized to the cursor's row count at the start, so the list does not grow while it is
      // filled.
      final List<SkinAnalysisFailBean> _result = new ArrayList<SkinAnalysisFailBean>(_cursor.getCount());
      // Each pass builds a new bean and, when one is needed, a new customer. Nothing is carried
      // between rows except the column positions and the two converter instances.
      while(_cursor.moveToNext()) {
        // The embedded customer stays null only when all of its columns are null
        final CustomerBean _tmpCustomer;
        if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
          _tmpCustomer = null;
        } else {
          // At least one customer column is non-NULL, so a customer object is built. NULL text
          // columns still become null fields, while a NULL in a numeric column comes back as 0
          // through Android's cursor getInt or getLong.
          _tmpCustomer = new CustomerBean();
          if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
            _tmpCustomer.directSellerId = null;
          } else {
            _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
          }
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpCustomer.userid = null;
          } else {
            _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCustomer.name = null;
          } else {
            _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
          }
          // sex is read without a null test. Example: a row whose customername is set but
          // customersex is NULL gives sex 0.
          _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpCustomer.mobile = null;
          } else {
            _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
          }
          _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpCustomer.remark = null;
          } else {
            _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpCustomer.birthDate = null;
          } else {
            _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpCustomer.birthday = null;
          } else {
            _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpCustomer.photo = null;
          } else {
            _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
          }
          if (_cursor.isNull(_cursorIndexOfBaby)) {
            _tmpCustomer.baby = null;
          } else {
            _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
          }
          _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
          _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
          _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
          _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
          String _tmpPinyin;
          if (_cursor.isNull(_cursorIndexOfPinyin)) {
            _tmpPinyin = null;
          } else {
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
          }
          // pinyin and headerWord are set through setters, while most other customer fields are
          // assigned directly. Whatever those setters do runs once for every row read.
          _tmpCustomer.setPinyin(_tmpPinyin);
          String _tmpHeaderWord;
          if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
            _tmpHeaderWord = null;
          } else {
            _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
          }
          _tmpCustomer.setHeaderWord(_tmpHeaderWord);
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpCustomer.email = null;
          } else {
            _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBc);
          // Any non-zero integer becomes true, so the 1 written by the binders reads back as true,
          // and 0 or NULL reads back as false.
          _tmpCustomer.bc = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpCustomer.address = null;
          } else {
            _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTestResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
          }
          // The converter receives null when the column is NULL. Which list, if any, that gives is
          // up to StringTypeConverter.
          _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
          _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        }
        final SkinAnalysisFailBean _item;
        // The entity is made with its no-argument constructor and then filled column by column
        // through its setters.
        _item = new SkinAnalysisFailBean();
        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        // createTime and createDate are read with getLong and no null test, so a NULL in either
        // would come back as 0.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        String _tmpRecordNo;
        if (_cursor.isNull(_cursorIndexOfRecordNo)) {
          _tmpRecordNo = null;
        } else {
          _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
        }
        _item.setRecordNo(_tmpRecordNo);
        String _tmpPicPathFullFace;
        if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
          _tmpPicPathFullFace = null;
        } else {
          _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
        }
        _item.setPicPathFullFace(_tmpPicPathFullFace);
        String _tmpUploadTaskIdFullFace;
        if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
          _tmpUploadTaskIdFullFace = null;
        } else {
          _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
        }
        _item.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
        String _tmpResultFullFace;
        if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
          _tmpResultFullFace = null;
        } else {
          _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
        }
        _item.setResultFullFace(_tmpResultFullFace);
        String _tmpOriginalImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
          _tmpOriginalImageUrl = null;
        } else {
          _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
        }
        _item.setOriginalImageUrl(_tmpOriginalImageUrl);
        String _tmpFullFaceScore;
        if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
          _tmpFullFaceScore = null;
        } else {
          _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
        }
        _item.setFullFaceScore(_tmpFullFaceScore);
        String _tmpDeductions;
        if (_cursor.isNull(_cursorIndexOfDeductions)) {
          _tmpDeductions = null;
        } else {
          _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
        }
        _item.setDeductions(_tmpDeductions);
        final boolean _tmpBindFullFaceResult;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
        // bindFullFaceResult is decoded as non-zero meaning true, the reverse of the binders' 1 or
        // 0 encoding.
        _tmpBindFullFaceResult = _tmp_2 != 0;
        _item.setBindFullFaceResult(_tmpBindFullFaceResult);
        String _tmpPhotoPaths;
        if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
          _tmpPhotoPaths = null;
        } else {
          _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
        }
        _item.setPhotoPaths(_tmpPhotoPaths);
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        String _tmpDistinguishId;
        if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
          _tmpDistinguishId = null;
        } else {
          _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
        }
        _item.setDistinguishId(_tmpDistinguishId);
        String _tmpUploadTaskId;
        if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
          _tmpUploadTaskId = null;
        } else {
          _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
        }
        _item.setUploadTaskId(_tmpUploadTaskId);
        String _tmpMKCFileUploadTaskInfo;
        if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
          _tmpMKCFileUploadTaskInfo = null;
        } else {
          _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
        }
        _item.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
        }
        // equipmentPhotoBeans is rebuilt from its text column by the converter, which receives
        // null when the column is NULL.
        _item.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
        final boolean _tmpCable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
        _tmpCable = _tmp_4 != 0;
        _item.setCable(_tmpCable);
        String _tmpKernelVersion;
        if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
          _tmpKernelVersion = null;
        } else {
          _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
        }
        _item.setKernelVersion(_tmpKernelVersion);
        String _tmpBleVersion;
        if (_cursor.isNull(_cursorIndexOfBleVersion)) {
          _tmpBleVersion = null;
        } else {
          _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
        }
        _item.setBleVersion(_tmpBleVersion);
        String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        String _tmpDeviceBindId;
        if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
          _tmpDeviceBindId = null;
        } else {
          _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
        }
        _item.setDeviceBindId(_tmpDeviceBindId);
        String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item.setMemo(_tmpMemo);
        // The customer built before the entity, possibly null, is attached last.
        _item.setCustomer(_tmpCustomer);
        _result.add(_item);
      }
      // The list holds one bean per matching row. Each call builds new beans, so changing a
      // returned bean changes nothing stored until it is written back.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws, for
      // example inside a converter.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one userId's rows whose recordId is in recordIdList. The SQL text is built on each call
  // because the number of placeholders depends on the list size, so no compiled statement is kept
  // between calls.
  @Override
  public List<SkinAnalysisFailBean> getByRecordIds(final String directSellerId,
      final List<String> recordIdList) {
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SkinAnalysisFailBean WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recordId in (");
    // recordIdList.size() is called without a null check, so a null list throws
    // NullPointerException before any SQL is built. An empty list gives recordId in (), which
    // SQLite accepts and which matches nothing, so the result is an empty list.
    final int _inputSize = recordIdList.size();
    // one placeholder per record id
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for userId plus one for each id. Example: ids [r1, r2, r3] give 4 arguments and SQL
    // ending in recordId in (?,?,?). userId is bound at 1 and r1, r2, r3 at 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    // The pooled query is taken for exactly this argument count, which has to match the number of
    // placeholders just written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // Ids are bound in list order, starting at index 2. A null id binds NULL, which no recordId
    // equals. A repeated id only repeats a value in the IN list and does not return a row twice.
    for (String _item : recordIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Checked only once the query text and all bindings are ready, just before the cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
      final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
      final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
      final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
      final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
      final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
      final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
      final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
      final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
      final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
      final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
      final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
      final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
      final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
      final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
      final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
      final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
      final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
      final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
      final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
      final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
      final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
      final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
      final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
      final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
      final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
      final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
      final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
      final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
      // The rows arrive in the order SQLite produces them. Nothing here sorts them or follows the
      // order of recordIdList.
      final List<SkinAnalysisFailBean> _result = new ArrayList<SkinAnalysisFailBean>(_cursor.getCount());
      // Each matching row is mapped as in getByUserId; only the selection of rows differs.
      while(_cursor.moveToNext()) {
        final CustomerBean _tmpCustomer;
        // Same all-NULL rule as in getByUserId: only a row with no customer data at all yields a null
        // customer.
        if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
          _tmpCustomer = null;
        } else {
          // Customer fields are filled as in getByUserId: text columns are tested for NULL first,
          // and numeric ones are read straight through getInt or getLong.
          _tmpCustomer = new CustomerBean();
          if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
            _tmpCustomer.directSellerId = null;
          } else {
            _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
          }
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpCustomer.userid = null;
          } else {
            _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCustomer.name = null;
          } else {
            _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpCustomer.mobile = null;
          } else {
            _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
          }
          _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpCustomer.remark = null;
          } else {
            _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpCustomer.birthDate = null;
          } else {
            _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpCustomer.birthday = null;
          } else {
            _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpCustomer.photo = null;
          } else {
            _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
          }
          if (_cursor.isNull(_cursorIndexOfBaby)) {
            _tmpCustomer.baby = null;
          } else {
            _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
          }
          _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
          _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
          _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
          _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
          String _tmpPinyin;
          if (_cursor.isNull(_cursorIndexOfPinyin)) {
            _tmpPinyin = null;
          } else {
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
          }
          _tmpCustomer.setPinyin(_tmpPinyin);
          String _tmpHeaderWord;
          if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
            _tmpHeaderWord = null;
          } else {
            _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
          }
          _tmpCustomer.setHeaderWord(_tmpHeaderWord);
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpCustomer.email = null;
          } else {
            _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBc);
          _tmpCustomer.bc = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpCustomer.address = null;
          } else {
            _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTestResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
          }
          _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
          _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        }
        final SkinAnalysisFailBean _item;
        _item = new SkinAnalysisFailBean();
        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        String _tmpRecordNo;
        if (_cursor.isNull(_cursorIndexOfRecordNo)) {
          _tmpRecordNo = null;
        } else {
          _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
        }
        _item.setRecordNo(_tmpRecordNo);
        String _tmpPicPathFullFace;
        if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
          _tmpPicPathFullFace = null;
        } else {
          _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
        }
        _item.setPicPathFullFace(_tmpPicPathFullFace);
        String _tmpUploadTaskIdFullFace;
        if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
          _tmpUploadTaskIdFullFace = null;
        } else {
          _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
        }
        _item.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
        String _tmpResultFullFace;
        if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
          _tmpResultFullFace = null;
        } else {
          _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
        }
        _item.setResultFullFace(_tmpResultFullFace);
        String _tmpOriginalImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
          _tmpOriginalImageUrl = null;
        } else {
          _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
        }
        _item.setOriginalImageUrl(_tmpOriginalImageUrl);
        String _tmpFullFaceScore;
        if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
          _tmpFullFaceScore = null;
        } else {
          _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
        }
        _item.setFullFaceScore(_tmpFullFaceScore);
        String _tmpDeductions;
        if (_cursor.isNull(_cursorIndexOfDeductions)) {
          _tmpDeductions = null;
        } else {
          _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
        }
        _item.setDeductions(_tmpDeductions);
        final boolean _tmpBindFullFaceResult;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
        _tmpBindFullFaceResult = _tmp_2 != 0;
        _item.setBindFullFaceResult(_tmpBindFullFaceResult);
        String _tmpPhotoPaths;
        if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
          _tmpPhotoPaths = null;
        } else {
          _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
        }
        _item.setPhotoPaths(_tmpPhotoPaths);
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        String _tmpDistinguishId;
        if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
          _tmpDistinguishId = null;
        } else {
          _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
        }
        _item.setDistinguishId(_tmpDistinguishId);
        String _tmpUploadTaskId;
        if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
          _tmpUploadTaskId = null;
        } else {
          _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
        }
        _item.setUploadTaskId(_tmpUploadTaskId);
        String _tmpMKCFileUploadTaskInfo;
        if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
          _tmpMKCFileUploadTaskInfo = null;
        } else {
          _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
        }
        _item.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
        }
        // equipmentPhotoBeans is decoded by the shared converter, which receives null when the
        // column is NULL.
        _item.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
        final boolean _tmpCable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
        _tmpCable = _tmp_4 != 0;
        _item.setCable(_tmpCable);
        String _tmpKernelVersion;
        if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
          _tmpKernelVersion = null;
        } else {
          _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
        }
        _item.setKernelVersion(_tmpKernelVersion);
        String _tmpBleVersion;
        if (_cursor.isNull(_cursorIndexOfBleVersion)) {
          _tmpBleVersion = null;
        } else {
          _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
        }
        _item.setBleVersion(_tmpBleVersion);
        String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        String _tmpDeviceBindId;
        if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
          _tmpDeviceBindId = null;
        } else {
          _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
        }
        _item.setDeviceBindId(_tmpDeviceBindId);
        String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item.setMemo(_tmpMemo);
        // The customer, built before the entity and possibly null, is attached last, as in every
        // read loop.
        _item.setCustomer(_tmpCustomer);
        _result.add(_item);
      }
      // An id with no stored row adds nothing, so the list can be shorter than recordIdList. An id
      // shared by several rows adds each of them.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including an exception
      // while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL, same filter and same unordered result as getByUserId. Both return every record under
  // the given userId.
  @Override
  public List<SkinAnalysisFailBean> getAllByUserId(final String directSellerId) {
    // Its SQL text is identical to getByUserId's, and it binds one argument the same way.
    final String _sql = "SELECT * FROM SkinAnalysisFailBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor directly, with no copy and no cancellation signal, right after the
    // suspending-transaction check.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before the loop. A missing column throws here,
      // before any row is mapped.
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
      final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
      final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
      final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
      final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
      final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
      final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
      final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
      final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
      final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
      final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
      final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
      final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
      final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
      final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
      final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
      final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
      final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
      final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
      final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
      final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
      final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
      final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
      final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
      final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
      final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
      final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
      final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
      final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
      // Capacity matches the cursor's row count, so filling the list needs no growth.
      final List<SkinAnalysisFailBean> _result = new ArrayList<SkinAnalysisFailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomerBean _tmpCustomer;
        // Example: a row written with a null customer has all 24 customer columns NULL and takes
        // the first branch. A row written with a customer whose text fields are all null still has
        // customersex and the other numeric columns set, so it takes the second branch and gets a
        // customer with null text fields.
        if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
          _tmpCustomer = null;
        } else {
          _tmpCustomer = new CustomerBean();
          if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
            _tmpCustomer.directSellerId = null;
          } else {
            _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
          }
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpCustomer.userid = null;
          } else {
            _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCustomer.name = null;
          } else {
            _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpCustomer.mobile = null;
          } else {
            _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
          }
          _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpCustomer.remark = null;
          } else {
            _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          // salesperson_id is read as a long, like updated_date; the other numeric customer fields
          // are read as ints.
          _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpCustomer.birthDate = null;
          } else {
            _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpCustomer.birthday = null;
          } else {
            _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpCustomer.photo = null;
          } else {
            _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
          }
          if (_cursor.isNull(_cursorIndexOfBaby)) {
            _tmpCustomer.baby = null;
          } else {
            _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
          }
          _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
          _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
          _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
          _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
          String _tmpPinyin;
          if (_cursor.isNull(_cursorIndexOfPinyin)) {
            _tmpPinyin = null;
          } else {
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
          }
          _tmpCustomer.setPinyin(_tmpPinyin);
          String _tmpHeaderWord;
          if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
            _tmpHeaderWord = null;
          } else {
            _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
          }
          _tmpCustomer.setHeaderWord(_tmpHeaderWord);
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpCustomer.email = null;
          } else {
            _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBc);
          _tmpCustomer.bc = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpCustomer.address = null;
          } else {
            _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
          }
          // score is set through its setter from getInt, so a NULL customerscore in a row that
          // does have a customer becomes 0.
          _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTestResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
          }
          _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
          _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        }
        final SkinAnalysisFailBean _item;
        _item = new SkinAnalysisFailBean();
        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        String _tmpRecordNo;
        if (_cursor.isNull(_cursorIndexOfRecordNo)) {
          _tmpRecordNo = null;
        } else {
          _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
        }
        _item.setRecordNo(_tmpRecordNo);
        String _tmpPicPathFullFace;
        if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
          _tmpPicPathFullFace = null;
        } else {
          _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
        }
        _item.setPicPathFullFace(_tmpPicPathFullFace);
        String _tmpUploadTaskIdFullFace;
        if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
          _tmpUploadTaskIdFullFace = null;
        } else {
          _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
        }
        _item.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
        String _tmpResultFullFace;
        if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
          _tmpResultFullFace = null;
        } else {
          _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
        }
        _item.setResultFullFace(_tmpResultFullFace);
        String _tmpOriginalImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
          _tmpOriginalImageUrl = null;
        } else {
          _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
        }
        _item.setOriginalImageUrl(_tmpOriginalImageUrl);
        String _tmpFullFaceScore;
        if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
          _tmpFullFaceScore = null;
        } else {
          _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
        }
        _item.setFullFaceScore(_tmpFullFaceScore);
        String _tmpDeductions;
        if (_cursor.isNull(_cursorIndexOfDeductions)) {
          _tmpDeductions = null;
        } else {
          _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
        }
        _item.setDeductions(_tmpDeductions);
        final boolean _tmpBindFullFaceResult;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
        _tmpBindFullFaceResult = _tmp_2 != 0;
        _item.setBindFullFaceResult(_tmpBindFullFaceResult);
        String _tmpPhotoPaths;
        if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
          _tmpPhotoPaths = null;
        } else {
          _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
        }
        _item.setPhotoPaths(_tmpPhotoPaths);
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        String _tmpDistinguishId;
        if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
          _tmpDistinguishId = null;
        } else {
          _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
        }
        _item.setDistinguishId(_tmpDistinguishId);
        String _tmpUploadTaskId;
        if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
          _tmpUploadTaskId = null;
        } else {
          _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
        }
        _item.setUploadTaskId(_tmpUploadTaskId);
        String _tmpMKCFileUploadTaskInfo;
        if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
          _tmpMKCFileUploadTaskInfo = null;
        } else {
          _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
        }
        _item.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
        }
        // The photo list is rebuilt from text by the shared converter; a NULL column hands the
        // converter null.
        _item.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
        final boolean _tmpCable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
        _tmpCable = _tmp_4 != 0;
        _item.setCable(_tmpCable);
        String _tmpKernelVersion;
        if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
          _tmpKernelVersion = null;
        } else {
          _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
        }
        _item.setKernelVersion(_tmpKernelVersion);
        String _tmpBleVersion;
        if (_cursor.isNull(_cursorIndexOfBleVersion)) {
          _tmpBleVersion = null;
        } else {
          _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
        }
        _item.setBleVersion(_tmpBleVersion);
        String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        String _tmpDeviceBindId;
        if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
          _tmpDeviceBindId = null;
        } else {
          _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
        }
        _item.setDeviceBindId(_tmpDeviceBindId);
        String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item.setMemo(_tmpMemo);
        _item.setCustomer(_tmpCustomer);
        _result.add(_item);
      }
      // Returns a new list on every call; an empty one when the userId has no rows.
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one userId's rows that belong to one customer, matched on customeruserid, with no order
  // set by the SQL. Both arguments are bound as text, or as NULL when null.
  @Override
  public List<SkinAnalysisFailBean> getByUserIdAndCustomerId(final String directSellerId, final String customerUserId) {
    // Two placeholders, userId first and customeruserid second, which the binding below fills at
    // indices 1 and 2.
    final String _sql = "SELECT * FROM SkinAnalysisFailBean WHERE userId = ? AND customeruserid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // A null customerUserId binds NULL at index 2, and customeruserid = NULL is never true, so the
    // result is then empty.
    if (customerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened right after the suspending-transaction check and is closed in the
    // finally block.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
      final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
      final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
      final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
      final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
      final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
      final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
      final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
      final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
      final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
      final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
      final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
      final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
      final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
      final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
      final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
      final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
      final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
      final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
      final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
      final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
      final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
      final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
      final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
      final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
      final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
      final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
      final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
      final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
      // One entry per matching row, sized in advance from the cursor count.
      final List<SkinAnalysisFailBean> _result = new ArrayList<SkinAnalysisFailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomerBean _tmpCustomer;
        // The WHERE clause matches customeruserid against a non-NULL value, so every row here has
        // that column set and this first branch is never taken. Each returned bean carries a
        // non-null customer.
        if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
          _tmpCustomer = null;
        } else {
          _tmpCustomer = new CustomerBean();
          if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
            _tmpCustomer.directSellerId = null;
          } else {
            _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
          }
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpCustomer.userid = null;
          } else {
            _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCustomer.name = null;
          } else {
            _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpCustomer.mobile = null;
          } else {
            _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
          }
          _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpCustomer.remark = null;
          } else {
            _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpCustomer.birthDate = null;
          } else {
            _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpCustomer.birthday = null;
          } else {
            _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpCustomer.photo = null;
          } else {
            _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
          }
          if (_cursor.isNull(_cursorIndexOfBaby)) {
            _tmpCustomer.baby = null;
          } else {
            _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
          }
          _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
          _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
          _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
          _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
          String _tmpPinyin;
          if (_cursor.isNull(_cursorIndexOfPinyin)) {
            _tmpPinyin = null;
          } else {
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
          }
          _tmpCustomer.setPinyin(_tmpPinyin);
          String _tmpHeaderWord;
          if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
            _tmpHeaderWord = null;
          } else {
            _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
          }
          _tmpCustomer.setHeaderWord(_tmpHeaderWord);
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpCustomer.email = null;
          } else {
            _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBc);
          _tmpCustomer.bc = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpCustomer.address = null;
          } else {
            _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTestResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
          }
          // testResults is rebuilt by StringTypeConverter from customertestResults, receiving null
          // when that column is NULL.
          _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
          _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        }
        final SkinAnalysisFailBean _item;
        _item = new SkinAnalysisFailBean();
        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        String _tmpRecordNo;
        if (_cursor.isNull(_cursorIndexOfRecordNo)) {
          _tmpRecordNo = null;
        } else {
          _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
        }
        _item.setRecordNo(_tmpRecordNo);
        String _tmpPicPathFullFace;
        if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
          _tmpPicPathFullFace = null;
        } else {
          _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
        }
        _item.setPicPathFullFace(_tmpPicPathFullFace);
        String _tmpUploadTaskIdFullFace;
        if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
          _tmpUploadTaskIdFullFace = null;
        } else {
          _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
        }
        _item.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
        String _tmpResultFullFace;
        if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
          _tmpResultFullFace = null;
        } else {
          _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
        }
        _item.setResultFullFace(_tmpResultFullFace);
        String _tmpOriginalImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
          _tmpOriginalImageUrl = null;
        } else {
          _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
        }
        _item.setOriginalImageUrl(_tmpOriginalImageUrl);
        String _tmpFullFaceScore;
        if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
          _tmpFullFaceScore = null;
        } else {
          _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
        }
        _item.setFullFaceScore(_tmpFullFaceScore);
        String _tmpDeductions;
        if (_cursor.isNull(_cursorIndexOfDeductions)) {
          _tmpDeductions = null;
        } else {
          _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
        }
        _item.setDeductions(_tmpDeductions);
        final boolean _tmpBindFullFaceResult;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
        _tmpBindFullFaceResult = _tmp_2 != 0;
        _item.setBindFullFaceResult(_tmpBindFullFaceResult);
        String _tmpPhotoPaths;
        if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
          _tmpPhotoPaths = null;
        } else {
          _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
        }
        _item.setPhotoPaths(_tmpPhotoPaths);
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        String _tmpDistinguishId;
        if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
          _tmpDistinguishId = null;
        } else {
          _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
        }
        _item.setDistinguishId(_tmpDistinguishId);
        String _tmpUploadTaskId;
        if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
          _tmpUploadTaskId = null;
        } else {
          _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
        }
        _item.setUploadTaskId(_tmpUploadTaskId);
        String _tmpMKCFileUploadTaskInfo;
        if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
          _tmpMKCFileUploadTaskInfo = null;
        } else {
          _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
        }
        _item.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
        }
        // The shared photo converter rebuilds equipmentPhotoBeans, as in the other read loops.
        _item.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
        final boolean _tmpCable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
        _tmpCable = _tmp_4 != 0;
        _item.setCable(_tmpCable);
        String _tmpKernelVersion;
        if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
          _tmpKernelVersion = null;
        } else {
          _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
        }
        _item.setKernelVersion(_tmpKernelVersion);
        String _tmpBleVersion;
        if (_cursor.isNull(_cursorIndexOfBleVersion)) {
          _tmpBleVersion = null;
        } else {
          _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
        }
        _item.setBleVersion(_tmpBleVersion);
        String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        String _tmpDeviceBindId;
        if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
          _tmpDeviceBindId = null;
        } else {
          _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
        }
        _item.setDeviceBindId(_tmpDeviceBindId);
        String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item.setMemo(_tmpMemo);
        // The customer is always non-null in this method, because its customeruserid column
        // matched.
        _item.setCustomer(_tmpCustomer);
        _result.add(_item);
      }
      // Returns an empty list when the customer has no rows under this userId or when either
      // argument is null.
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  // Same rows as getByUserId, sorted by createTime ascending, the SQL default, so the smallest
  // createTime comes first. createTime is the row key, so no two rows tie and the order is fully
  // determined.
  @Override
  public List<SkinAnalysisFailBean> getByUserIdOrderByCreateTime(final String directSellerId) {
    // ORDER BY createTime is the only difference from getByUserId's SQL; the binding and the
    // mapping below are the same.
    final String _sql = "SELECT * FROM SkinAnalysisFailBean WHERE userId = ? ORDER BY createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    // Checked before the sorted query opens its cursor, as in the unsorted readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
      final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
      final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
      final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
      final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
      final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
      final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
      final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
      final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
      final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
      final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
      final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
      final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
      final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
      final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
      final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
      final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
      final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
      final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
      final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
      final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
      final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
      final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
      final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
      final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
      final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
      final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
      final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
      final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
      final List<SkinAnalysisFailBean> _result = new ArrayList<SkinAnalysisFailBean>(_cursor.getCount());
      // Rows are mapped in cursor order, so the list keeps the SQL ordering. Example: createTime
      // values 300, 100 and 200 under one userId come back as 100, 200 and 300.
      while(_cursor.moveToNext()) {
        final CustomerBean _tmpCustomer;
        // The same all-NULL test on the 24 customer columns decides whether the bean gets a
        // customer at all.
        if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
          _tmpCustomer = null;
        } else {
          _tmpCustomer = new CustomerBean();
          if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
            _tmpCustomer.directSellerId = null;
          } else {
            _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
          }
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpCustomer.userid = null;
          } else {
            _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCustomer.name = null;
          } else {
            _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpCustomer.mobile = null;
          } else {
            _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
          }
          _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpCustomer.remark = null;
          } else {
            _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpCustomer.birthDate = null;
          } else {
            _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpCustomer.birthday = null;
          } else {
            _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpCustomer.photo = null;
          } else {
            _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
          }
          if (_cursor.isNull(_cursorIndexOfBaby)) {
            _tmpCustomer.baby = null;
          } else {
            _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
          }
          _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
          _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
          _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
          _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
          String _tmpPinyin;
          if (_cursor.isNull(_cursorIndexOfPinyin)) {
            _tmpPinyin = null;
          } else {
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
          }
          _tmpCustomer.setPinyin(_tmpPinyin);
          String _tmpHeaderWord;
          if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
            _tmpHeaderWord = null;
          } else {
            _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
          }
          _tmpCustomer.setHeaderWord(_tmpHeaderWord);
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpCustomer.email = null;
          } else {
            _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBc);
          _tmpCustomer.bc = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpCustomer.address = null;
          } else {
            _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTestResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
          }
          _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
          _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        }
        final SkinAnalysisFailBean _item;
        _item = new SkinAnalysisFailBean();
        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        String _tmpRecordNo;
        if (_cursor.isNull(_cursorIndexOfRecordNo)) {
          _tmpRecordNo = null;
        } else {
          _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
        }
        _item.setRecordNo(_tmpRecordNo);
        String _tmpPicPathFullFace;
        if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
          _tmpPicPathFullFace = null;
        } else {
          _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
        }
        _item.setPicPathFullFace(_tmpPicPathFullFace);
        String _tmpUploadTaskIdFullFace;
        if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
          _tmpUploadTaskIdFullFace = null;
        } else {
          _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
        }
        _item.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
        String _tmpResultFullFace;
        if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
          _tmpResultFullFace = null;
        } else {
          _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
        }
        _item.setResultFullFace(_tmpResultFullFace);
        String _tmpOriginalImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
          _tmpOriginalImageUrl = null;
        } else {
          _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
        }
        _item.setOriginalImageUrl(_tmpOriginalImageUrl);
        String _tmpFullFaceScore;
        if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
          _tmpFullFaceScore = null;
        } else {
          _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
        }
        _item.setFullFaceScore(_tmpFullFaceScore);
        String _tmpDeductions;
        if (_cursor.isNull(_cursorIndexOfDeductions)) {
          _tmpDeductions = null;
        } else {
          _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
        }
        _item.setDeductions(_tmpDeductions);
        final boolean _tmpBindFullFaceResult;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
        _tmpBindFullFaceResult = _tmp_2 != 0;
        _item.setBindFullFaceResult(_tmpBindFullFaceResult);
        String _tmpPhotoPaths;
        if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
          _tmpPhotoPaths = null;
        } else {
          _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
        }
        _item.setPhotoPaths(_tmpPhotoPaths);
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        String _tmpDistinguishId;
        if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
          _tmpDistinguishId = null;
        } else {
          _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
        }
        _item.setDistinguishId(_tmpDistinguishId);
        String _tmpUploadTaskId;
        if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
          _tmpUploadTaskId = null;
        } else {
          _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
        }
        _item.setUploadTaskId(_tmpUploadTaskId);
        String _tmpMKCFileUploadTaskInfo;
        if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
          _tmpMKCFileUploadTaskInfo = null;
        } else {
          _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
        }
        _item.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
        }
        // The photo list is decoded with the shared converter, which gets null for a NULL column.
        _item.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
        final boolean _tmpCable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
        _tmpCable = _tmp_4 != 0;
        _item.setCable(_tmpCable);
        String _tmpKernelVersion;
        if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
          _tmpKernelVersion = null;
        } else {
          _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
        }
        _item.setKernelVersion(_tmpKernelVersion);
        String _tmpBleVersion;
        if (_cursor.isNull(_cursorIndexOfBleVersion)) {
          _tmpBleVersion = null;
        } else {
          _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
        }
        _item.setBleVersion(_tmpBleVersion);
        String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        String _tmpDeviceBindId;
        if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
          _tmpDeviceBindId = null;
        } else {
          _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
        }
        _item.setDeviceBindId(_tmpDeviceBindId);
        String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item.setMemo(_tmpMemo);
        _item.setCustomer(_tmpCustomer);
        _result.add(_item);
      }
      // The list keeps the createTime order in which the cursor delivered the rows.
      return _result;
    } finally {
      // The cursor and the pooled query are released after the sorted read, on success and on
      // failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  // One customer's records under one userId, oldest createTime first. Rows without a customer, and
  // null arguments, match nothing, as in getByUserIdAndCustomerId.
  @Override
  public List<SkinAnalysisFailBean> getByUserIdAndCustomerIdOrderByCreateTime(final String directSellerId, final String customerUserId) {
    // customeruserid =? without a space parses the same as with one. The two placeholders take
    // userId and the customer id, in that order.
    final String _sql = "SELECT * FROM SkinAnalysisFailBean WHERE userId = ? AND customeruserid =? ORDER BY createTime";
    // A pooled two-argument query, released in the finally block like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    if (customerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUserId);
    }
    // The suspending-transaction check runs after both arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
      final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
      final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
      final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
      final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
      final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
      final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
      final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
      final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
      final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
      final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
      final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
      final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
      final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
      final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
      final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
      final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
      final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
      final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
      final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
      final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
      final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
      final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
      final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
      final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
      final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
      final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
      final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
      final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
      final List<SkinAnalysisFailBean> _result = new ArrayList<SkinAnalysisFailBean>(_cursor.getCount());
      // Rows are appended in cursor order, so the list keeps the createTime order from the SQL.
      while(_cursor.moveToNext()) {
        final CustomerBean _tmpCustomer;
        // As in getByUserIdAndCustomerId, every matched row has a non-NULL customeruserid, so the
        // else branch always builds a customer here.
        if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
          _tmpCustomer = null;
        } else {
          _tmpCustomer = new CustomerBean();
          if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
            _tmpCustomer.directSellerId = null;
          } else {
            _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
          }
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpCustomer.userid = null;
          } else {
            _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCustomer.name = null;
          } else {
            _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpCustomer.mobile = null;
          } else {
            _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
          }
          _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpCustomer.remark = null;
          } else {
            _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpCustomer.birthDate = null;
          } else {
            _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpCustomer.birthday = null;
          } else {
            _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpCustomer.photo = null;
          } else {
            _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
          }
          if (_cursor.isNull(_cursorIndexOfBaby)) {
            _tmpCustomer.baby = null;
          } else {
            _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
          }
          _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
          _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
          _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
          _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
          String _tmpPinyin;
          if (_cursor.isNull(_cursorIndexOfPinyin)) {
            _tmpPinyin = null;
          } else {
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
          }
          _tmpCustomer.setPinyin(_tmpPinyin);
          String _tmpHeaderWord;
          if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
            _tmpHeaderWord = null;
          } else {
            _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
          }
          _tmpCustomer.setHeaderWord(_tmpHeaderWord);
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpCustomer.email = null;
          } else {
            _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBc);
          _tmpCustomer.bc = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpCustomer.address = null;
          } else {
            _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTestResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
          }
          // testResults comes from StringTypeConverter, which receives null when
          // customertestResults is NULL.
          _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
          _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        }
        final SkinAnalysisFailBean _item;
        _item = new SkinAnalysisFailBean();
        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        String _tmpRecordNo;
        if (_cursor.isNull(_cursorIndexOfRecordNo)) {
          _tmpRecordNo = null;
        } else {
          _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
        }
        _item.setRecordNo(_tmpRecordNo);
        String _tmpPicPathFullFace;
        if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
          _tmpPicPathFullFace = null;
        } else {
          _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
        }
        _item.setPicPathFullFace(_tmpPicPathFullFace);
        String _tmpUploadTaskIdFullFace;
        if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
          _tmpUploadTaskIdFullFace = null;
        } else {
          _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
        }
        _item.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
        String _tmpResultFullFace;
        if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
          _tmpResultFullFace = null;
        } else {
          _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
        }
        _item.setResultFullFace(_tmpResultFullFace);
        String _tmpOriginalImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
          _tmpOriginalImageUrl = null;
        } else {
          _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
        }
        _item.setOriginalImageUrl(_tmpOriginalImageUrl);
        String _tmpFullFaceScore;
        if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
          _tmpFullFaceScore = null;
        } else {
          _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
        }
        _item.setFullFaceScore(_tmpFullFaceScore);
        String _tmpDeductions;
        if (_cursor.isNull(_cursorIndexOfDeductions)) {
          _tmpDeductions = null;
        } else {
          _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
        }
        _item.setDeductions(_tmpDeductions);
        final boolean _tmpBindFullFaceResult;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
        _tmpBindFullFaceResult = _tmp_2 != 0;
        _item.setBindFullFaceResult(_tmpBindFullFaceResult);
        String _tmpPhotoPaths;
        if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
          _tmpPhotoPaths = null;
        } else {
          _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
        }
        _item.setPhotoPaths(_tmpPhotoPaths);
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        String _tmpDistinguishId;
        if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
          _tmpDistinguishId = null;
        } else {
          _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
        }
        _item.setDistinguishId(_tmpDistinguishId);
        String _tmpUploadTaskId;
        if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
          _tmpUploadTaskId = null;
        } else {
          _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
        }
        _item.setUploadTaskId(_tmpUploadTaskId);
        String _tmpMKCFileUploadTaskInfo;
        if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
          _tmpMKCFileUploadTaskInfo = null;
        } else {
          _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
        }
        _item.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
        }
        // The photo list is decoded by the shared converter, as in every read path.
        _item.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
        final boolean _tmpCable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
        _tmpCable = _tmp_4 != 0;
        _item.setCable(_tmpCable);
        String _tmpKernelVersion;
        if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
          _tmpKernelVersion = null;
        } else {
          _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
        }
        _item.setKernelVersion(_tmpKernelVersion);
        String _tmpBleVersion;
        if (_cursor.isNull(_cursorIndexOfBleVersion)) {
          _tmpBleVersion = null;
        } else {
          _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
        }
        _item.setBleVersion(_tmpBleVersion);
        String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        String _tmpDeviceBindId;
        if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
          _tmpDeviceBindId = null;
        } else {
          _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
        }
        _item.setDeviceBindId(_tmpDeviceBindId);
        String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item.setMemo(_tmpMemo);
        _item.setCustomer(_tmpCustomer);
        _result.add(_item);
      }
      // Each bean in the list carries a non-null customer whose userid equals the customerUserId
      // passed in.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on every exit.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that reads the first row matching userId and recordId, and reads it again
  // whenever the SkinAnalysisFailBean table is invalidated. It delivers null while no row matches.
  // The arguments are bound once here and reused on every re-read.
  @Override
  public LiveData<SkinAnalysisFailBean> observeByRecordId(final String directSellerId, final String recordId) {
    // The same filter as getByRecordId, but watched for changes instead of read once.
    final String _sql = "SELECT * FROM SkinAnalysisFailBean WHERE userId = ? AND recordId = ?";
    // This query is not released after a single use: the callable below runs again on each
    // invalidation, so the query is kept until the callable's finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    // Room's invalidation tracker watches the one table listed, and false means the query does not
    // run inside a transaction. While the LiveData has active observers, a write to the table
    // through this database, including one made by this class, triggers a fresh read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SkinAnalysisFailBean"}, false, new Callable<SkinAnalysisFailBean>() {
      @Override
      public SkinAnalysisFailBean call() throws Exception {
        // Each run opens a new cursor from the same bound query. Unlike the blocking readers, no
        // suspending-transaction check comes before it.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
          final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
          final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
          final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
          final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
          final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
          final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
          final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
          final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
          final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
          final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
          final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
          final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
          final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
          final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
          final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
          final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
          final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
          final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
          final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
          final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
          final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
          final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
          final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
          final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
          final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
          final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
          final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
          final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
          final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
          final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
          final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
          final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
          final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
          final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
          final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
          final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
          // A single bean is built, or null; a list is never built in this path.
          final SkinAnalysisFailBean _result;
          // Only the first cursor row is used. The SQL has no ORDER BY, so if several rows share
          // this userId and recordId, it sets no rule for which of them comes first.
          if (_cursor.moveToFirst()) {
            final CustomerBean _tmpCustomer;
            // The same all-NULL test on the 24 customer columns decides whether the emitted bean
            // gets a customer.
            if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
              _tmpCustomer = null;
            } else {
              _tmpCustomer = new CustomerBean();
              if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
                _tmpCustomer.directSellerId = null;
              } else {
                _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
              }
              if (_cursor.isNull(_cursorIndexOfUserid)) {
                _tmpCustomer.userid = null;
              } else {
                _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCustomer.name = null;
              } else {
                _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
              }
              _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
              if (_cursor.isNull(_cursorIndexOfMobile)) {
                _tmpCustomer.mobile = null;
              } else {
                _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
              }
              _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpCustomer.remark = null;
              } else {
                _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
              }
              _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
              if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                _tmpCustomer.birthDate = null;
              } else {
                _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
              }
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmpCustomer.birthday = null;
              } else {
                _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
              }
              if (_cursor.isNull(_cursorIndexOfPhoto)) {
                _tmpCustomer.photo = null;
              } else {
                _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
              }
              if (_cursor.isNull(_cursorIndexOfBaby)) {
                _tmpCustomer.baby = null;
              } else {
                _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
              }
              _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
              _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
              _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
              _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
              String _tmpPinyin;
              if (_cursor.isNull(_cursorIndexOfPinyin)) {
                _tmpPinyin = null;
              } else {
                _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
              }
              _tmpCustomer.setPinyin(_tmpPinyin);
              String _tmpHeaderWord;
              if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
                _tmpHeaderWord = null;
              } else {
                _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
              }
              _tmpCustomer.setHeaderWord(_tmpHeaderWord);
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpCustomer.email = null;
              } else {
                _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfBc);
              _tmpCustomer.bc = _tmp != 0;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpCustomer.address = null;
              } else {
                _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
              }
              _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTestResults)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
              }
              _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
              _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
            }
            // The emitted bean is built only after its customer, which is attached once all entity
            // columns are read.
            _result = new SkinAnalysisFailBean();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _result.setCreateDate(_tmpCreateDate);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            _result.setRecordId(_tmpRecordId);
            final String _tmpRecordNo;
            if (_cursor.isNull(_cursorIndexOfRecordNo)) {
              _tmpRecordNo = null;
            } else {
              _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
            }
            _result.setRecordNo(_tmpRecordNo);
            final String _tmpPicPathFullFace;
            if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
              _tmpPicPathFullFace = null;
            } else {
              _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
            }
            _result.setPicPathFullFace(_tmpPicPathFullFace);
            final String _tmpUploadTaskIdFullFace;
            if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
              _tmpUploadTaskIdFullFace = null;
            } else {
              _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
            }
            _result.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
            final String _tmpResultFullFace;
            if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
              _tmpResultFullFace = null;
            } else {
              _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
            }
            _result.setResultFullFace(_tmpResultFullFace);
            final String _tmpOriginalImageUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
              _tmpOriginalImageUrl = null;
            } else {
              _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
            }
            _result.setOriginalImageUrl(_tmpOriginalImageUrl);
            final String _tmpFullFaceScore;
            if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
              _tmpFullFaceScore = null;
            } else {
              _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
            }
            _result.setFullFaceScore(_tmpFullFaceScore);
            final String _tmpDeductions;
            if (_cursor.isNull(_cursorIndexOfDeductions)) {
              _tmpDeductions = null;
            } else {
              _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
            }
            _result.setDeductions(_tmpDeductions);
            final boolean _tmpBindFullFaceResult;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
            _tmpBindFullFaceResult = _tmp_2 != 0;
            _result.setBindFullFaceResult(_tmpBindFullFaceResult);
            final String _tmpPhotoPaths;
            if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
              _tmpPhotoPaths = null;
            } else {
              _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
            }
            _result.setPhotoPaths(_tmpPhotoPaths);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            _result.setLng(_tmpLng);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _result.setLat(_tmpLat);
            final String _tmpDistinguishId;
            if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
              _tmpDistinguishId = null;
            } else {
              _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
            }
            _result.setDistinguishId(_tmpDistinguishId);
            final String _tmpUploadTaskId;
            if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
              _tmpUploadTaskId = null;
            } else {
              _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
            }
            _result.setUploadTaskId(_tmpUploadTaskId);
            final String _tmpMKCFileUploadTaskInfo;
            if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
              _tmpMKCFileUploadTaskInfo = null;
            } else {
              _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
            }
            _result.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
            }
            // equipmentPhotoBeans is rebuilt from its text column by the shared converter.
            _result.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
            final boolean _tmpCable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
            _tmpCable = _tmp_4 != 0;
            _result.setCable(_tmpCable);
            final String _tmpKernelVersion;
            if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
              _tmpKernelVersion = null;
            } else {
              _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
            }
            _result.setKernelVersion(_tmpKernelVersion);
            final String _tmpBleVersion;
            if (_cursor.isNull(_cursorIndexOfBleVersion)) {
              _tmpBleVersion = null;
            } else {
              _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
            }
            _result.setBleVersion(_tmpBleVersion);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _result.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceBindId;
            if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
              _tmpDeviceBindId = null;
            } else {
              _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
            }
            _result.setDeviceBindId(_tmpDeviceBindId);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            _result.setAppVersion(_tmpAppVersion);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _result.setMemo(_tmpMemo);
            // The customer built earlier, possibly null, is attached last.
            _result.setCustomer(_tmpCustomer);
          } else {
            // No matching row, or a null argument: the LiveData emits null, so observers receive
            // null values as well as beans.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query has to survive for the next re-run.
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage-collected, which can happen only
      // after nothing refers to the LiveData that holds it. When that happens is up to the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking single read: the first row with this userId and recordId, or null when no row matches
  // or when either argument is null.
  @Override
  public SkinAnalysisFailBean getByRecordId(final String directSellerId, final String recordId) {
    final String _sql = "SELECT * FROM SkinAnalysisFailBean WHERE userId = ? AND recordId = ?";
    // A pooled two-argument query with the same filter as observeByRecordId, but used once and
    // then released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    // The suspending-transaction check comes after binding and before the cursor opens.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly and closed in the finally block.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordNo");
      final int _cursorIndexOfPicPathFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picPathFullFace");
      final int _cursorIndexOfUploadTaskIdFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskIdFullFace");
      final int _cursorIndexOfResultFullFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resultFullFace");
      final int _cursorIndexOfOriginalImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalImageUrl");
      final int _cursorIndexOfFullFaceScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullFaceScore");
      final int _cursorIndexOfDeductions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deductions");
      final int _cursorIndexOfBindFullFaceResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindFullFaceResult");
      final int _cursorIndexOfPhotoPaths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
      final int _cursorIndexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDistinguishId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distinguishId");
      final int _cursorIndexOfUploadTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTaskId");
      final int _cursorIndexOfMKCFileUploadTaskInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mKCFileUploadTaskInfo");
      final int _cursorIndexOfEquipmentPhotoBeans = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentPhotoBeans");
      final int _cursorIndexOfCable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cable");
      final int _cursorIndexOfKernelVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kernelVersion");
      final int _cursorIndexOfBleVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bleVersion");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceBindId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBindId");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDirectSellerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdirectSellerId");
      final int _cursorIndexOfUserid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersex");
      final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customermobile");
      final int _cursorIndexOfNationcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customernationcode");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerremark");
      final int _cursorIndexOfSalespersonId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customersalesperson_id");
      final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthDate");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbirthday");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerphoto");
      final int _cursorIndexOfBaby = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbaby");
      final int _cursorIndexOfRedDot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerred_dot");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerage");
      final int _cursorIndexOfCareerLevelCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customercareer_level_code");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerupdated_date");
      final int _cursorIndexOfPinyin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerpinyin");
      final int _cursorIndexOfHeaderWord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerheaderWord");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeremail");
      final int _cursorIndexOfBc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerbc");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerscore");
      final int _cursorIndexOfTestResults = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customertestResults");
      final int _cursorIndexOfDaysAgo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerdaysAgo");
      // Stays null unless the cursor has at least one row.
      final SkinAnalysisFailBean _result;
      // moveToFirst returns false on an empty result, which leads to the null return. Any rows
      // after the first are never read.
      if (_cursor.moveToFirst()) {
        final CustomerBean _tmpCustomer;
        // The customer is null only when all 24 customer columns of the first row are NULL.
        if (_cursor.isNull(_cursorIndexOfDirectSellerId) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfNationcode) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSalespersonId) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfBaby) && _cursor.isNull(_cursorIndexOfRedDot) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfCareerLevelCode) && _cursor.isNull(_cursorIndexOfUpdatedDate) && _cursor.isNull(_cursorIndexOfPinyin) && _cursor.isNull(_cursorIndexOfHeaderWord) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBc) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTestResults) && _cursor.isNull(_cursorIndexOfDaysAgo)) {
          _tmpCustomer = null;
        } else {
          _tmpCustomer = new CustomerBean();
          if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
            _tmpCustomer.directSellerId = null;
          } else {
            _tmpCustomer.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
          }
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpCustomer.userid = null;
          } else {
            _tmpCustomer.userid = _cursor.getString(_cursorIndexOfUserid);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCustomer.name = null;
          } else {
            _tmpCustomer.name = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCustomer.sex = _cursor.getInt(_cursorIndexOfSex);
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpCustomer.mobile = null;
          } else {
            _tmpCustomer.mobile = _cursor.getString(_cursorIndexOfMobile);
          }
          _tmpCustomer.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpCustomer.remark = null;
          } else {
            _tmpCustomer.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpCustomer.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpCustomer.birthDate = null;
          } else {
            _tmpCustomer.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmpCustomer.birthday = null;
          } else {
            _tmpCustomer.birthday = _cursor.getString(_cursorIndexOfBirthday);
          }
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpCustomer.photo = null;
          } else {
            _tmpCustomer.photo = _cursor.getString(_cursorIndexOfPhoto);
          }
          if (_cursor.isNull(_cursorIndexOfBaby)) {
            _tmpCustomer.baby = null;
          } else {
            _tmpCustomer.baby = _cursor.getString(_cursorIndexOfBaby);
          }
          _tmpCustomer.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
          _tmpCustomer.age = _cursor.getInt(_cursorIndexOfAge);
          _tmpCustomer.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
          _tmpCustomer.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
          String _tmpPinyin;
          if (_cursor.isNull(_cursorIndexOfPinyin)) {
            _tmpPinyin = null;
          } else {
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
          }
          _tmpCustomer.setPinyin(_tmpPinyin);
          String _tmpHeaderWord;
          if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
            _tmpHeaderWord = null;
          } else {
            _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
          }
          _tmpCustomer.setHeaderWord(_tmpHeaderWord);
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpCustomer.email = null;
          } else {
            _tmpCustomer.email = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBc);
          _tmpCustomer.bc = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpCustomer.address = null;
          } else {
            _tmpCustomer.address = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpCustomer.setScore(_cursor.getInt(_cursorIndexOfScore));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTestResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTestResults);
          }
          _tmpCustomer.setTestResults(__stringTypeConverter.stringToSomeObjectList(_tmp_1));
          _tmpCustomer.setDaysAgo(_cursor.getInt(_cursorIndexOfDaysAgo));
        }
        // The bean is created only once a row exists, so a missing row costs no object.
        _result = new SkinAnalysisFailBean();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final String _tmpRecordNo;
        if (_cursor.isNull(_cursorIndexOfRecordNo)) {
          _tmpRecordNo = null;
        } else {
          _tmpRecordNo = _cursor.getString(_cursorIndexOfRecordNo);
        }
        _result.setRecordNo(_tmpRecordNo);
        final String _tmpPicPathFullFace;
        if (_cursor.isNull(_cursorIndexOfPicPathFullFace)) {
          _tmpPicPathFullFace = null;
        } else {
          _tmpPicPathFullFace = _cursor.getString(_cursorIndexOfPicPathFullFace);
        }
        _result.setPicPathFullFace(_tmpPicPathFullFace);
        final String _tmpUploadTaskIdFullFace;
        if (_cursor.isNull(_cursorIndexOfUploadTaskIdFullFace)) {
          _tmpUploadTaskIdFullFace = null;
        } else {
          _tmpUploadTaskIdFullFace = _cursor.getString(_cursorIndexOfUploadTaskIdFullFace);
        }
        _result.setUploadTaskIdFullFace(_tmpUploadTaskIdFullFace);
        final String _tmpResultFullFace;
        if (_cursor.isNull(_cursorIndexOfResultFullFace)) {
          _tmpResultFullFace = null;
        } else {
          _tmpResultFullFace = _cursor.getString(_cursorIndexOfResultFullFace);
        }
        _result.setResultFullFace(_tmpResultFullFace);
        final String _tmpOriginalImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalImageUrl)) {
          _tmpOriginalImageUrl = null;
        } else {
          _tmpOriginalImageUrl = _cursor.getString(_cursorIndexOfOriginalImageUrl);
        }
        _result.setOriginalImageUrl(_tmpOriginalImageUrl);
        final String _tmpFullFaceScore;
        if (_cursor.isNull(_cursorIndexOfFullFaceScore)) {
          _tmpFullFaceScore = null;
        } else {
          _tmpFullFaceScore = _cursor.getString(_cursorIndexOfFullFaceScore);
        }
        _result.setFullFaceScore(_tmpFullFaceScore);
        final String _tmpDeductions;
        if (_cursor.isNull(_cursorIndexOfDeductions)) {
          _tmpDeductions = null;
        } else {
          _tmpDeductions = _cursor.getString(_cursorIndexOfDeductions);
        }
        _result.setDeductions(_tmpDeductions);
        final boolean _tmpBindFullFaceResult;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindFullFaceResult);
        _tmpBindFullFaceResult = _tmp_2 != 0;
        _result.setBindFullFaceResult(_tmpBindFullFaceResult);
        final String _tmpPhotoPaths;
        if (_cursor.isNull(_cursorIndexOfPhotoPaths)) {
          _tmpPhotoPaths = null;
        } else {
          _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
        }
        _result.setPhotoPaths(_tmpPhotoPaths);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        _result.setLng(_tmpLng);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _result.setLat(_tmpLat);
        final String _tmpDistinguishId;
        if (_cursor.isNull(_cursorIndexOfDistinguishId)) {
          _tmpDistinguishId = null;
        } else {
          _tmpDistinguishId = _cursor.getString(_cursorIndexOfDistinguishId);
        }
        _result.setDistinguishId(_tmpDistinguishId);
        final String _tmpUploadTaskId;
        if (_cursor.isNull(_cursorIndexOfUploadTaskId)) {
          _tmpUploadTaskId = null;
        } else {
          _tmpUploadTaskId = _cursor.getString(_cursorIndexOfUploadTaskId);
        }
        _result.setUploadTaskId(_tmpUploadTaskId);
        final String _tmpMKCFileUploadTaskInfo;
        if (_cursor.isNull(_cursorIndexOfMKCFileUploadTaskInfo)) {
          _tmpMKCFileUploadTaskInfo = null;
        } else {
          _tmpMKCFileUploadTaskInfo = _cursor.getString(_cursorIndexOfMKCFileUploadTaskInfo);
        }
        _result.setMKCFileUploadTaskInfo(_tmpMKCFileUploadTaskInfo);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEquipmentPhotoBeans)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEquipmentPhotoBeans);
        }
        // The photo list is decoded by the shared converter, with null passed for a NULL column.
        _result.setEquipmentPhotoBeans(__equipmentPhotoBeanConverter.string2EquipmentPhotoBean(_tmp_3));
        final boolean _tmpCable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCable);
        _tmpCable = _tmp_4 != 0;
        _result.setCable(_tmpCable);
        final String _tmpKernelVersion;
        if (_cursor.isNull(_cursorIndexOfKernelVersion)) {
          _tmpKernelVersion = null;
        } else {
          _tmpKernelVersion = _cursor.getString(_cursorIndexOfKernelVersion);
        }
        _result.setKernelVersion(_tmpKernelVersion);
        final String _tmpBleVersion;
        if (_cursor.isNull(_cursorIndexOfBleVersion)) {
          _tmpBleVersion = null;
        } else {
          _tmpBleVersion = _cursor.getString(_cursorIndexOfBleVersion);
        }
        _result.setBleVersion(_tmpBleVersion);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceBindId;
        if (_cursor.isNull(_cursorIndexOfDeviceBindId)) {
          _tmpDeviceBindId = null;
        } else {
          _tmpDeviceBindId = _cursor.getString(_cursorIndexOfDeviceBindId);
        }
        _result.setDeviceBindId(_tmpDeviceBindId);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _result.setAppVersion(_tmpAppVersion);
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _result.setMemo(_tmpMemo);
        // The customer, possibly null, is attached after every entity column has been read.
        _result.setCustomer(_tmpCustomer);
      } else {
        // No row matched, so the method returns null rather than throwing.
        _result = null;
      }
      // A found bean is a new object each call; changing it changes nothing stored until it is
      // written back.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to the pool only after the cursor is closed, on every exit.
      _statement.release();
    }
  }

  // Wraps super.insertIfAbsent in one transaction, so all of its writes commit or roll back together. No
  // suspending-transaction check runs before it.
  @Override
  public void insertIfAbsent(final SkinAnalysisFailBean obj) {
    __db.beginTransaction();
    try {
      super.insertIfAbsent(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose createTime matches obj's, inside its own transaction. handle's row count
  // is not passed on, so deleting a row that is already gone changes nothing and raises no error.
  @Override
  public void delete(final SkinAnalysisFailBean obj) {
    // Room's suspending-transaction check, made before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion adapter binds only obj's createTime, so the row removed may belong to any
      // userId.
      __deletionAdapterOfSkinAnalysisFailBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when handle returned normally; otherwise the delete is rolled back and the
      // exception reaches the caller.
      __db.endTransaction();
    }
  }

  // Inserts obj unless a constraint conflict makes SQLite skip it, and returns what the insert
  // reported.
  @Override
  public long insertIgnore(final SkinAnalysisFailBean obj) {
    // Checked before the transaction opens, as in the other adapter-based writers.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row's id. On Android, an insert skipped by OR IGNORE
      // reports -1, so that value tells the caller no new row was stored.
      final long _result = __insertionAdapterOfSkinAnalysisFailBean.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction closes even when binding or inserting throws; the insert is then rolled
      // back.
      __db.endTransaction();
    }
  }
}
