/*
 * Room data access for records of failed skin analyses, with each query here filtering on userId
 * so a caller only reaches rows for the seller id it passes. Reads come back as plain lists, a
 * single nullable row or a LiveData stream, and deletes return how many rows went. Three BaseDao
 * defaults are re-declared so Room can attach annotations, two of them @Transaction.
 */
package com.torderio.xiaofu.database.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.torderio.xiaofu.bean.SkinAnalysisFailBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
public abstract class SkinAnalysisFailDao implements BaseDao<SkinAnalysisFailBean> {

    @Override
    @Transaction
    public void upsertEach(@NonNull List<SkinAnalysisFailBean> items) {
        BaseDao.super.upsertEach(items);
    }

    @Override
    @NonNull
    public <T> LiveData<T> distinctUntilChanged(@NonNull LiveData<T> data) {
        return BaseDao.super.distinctUntilChanged(data);
    }

    /**
     * For the same reason as upsertEach, whatever reads and writes the BaseDao default makes run
     * inside one transaction, so no other write can land between them.
     */
    @Override
    @Transaction
    public void insertIfAbsent(@NonNull SkinAnalysisFailBean item) {
        BaseDao.super.insertIfAbsent(item);
    }

    /**
     * Unordered, and the same filter as getAllByUserId, so both return the same rows.
     */
    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId")
    @NonNull
    public abstract List<SkinAnalysisFailBean> getByUserId(@NonNull String directSellerId);

    /**
     * Room expands recordIds into one bind argument per element, so an empty list matches no rows.
     */
    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId AND recordId in (:recordIds)")
    @NonNull
    public abstract List<SkinAnalysisFailBean> getByRecordIds(@NonNull String directSellerId, @NonNull List<String> recordIds);

    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId")
    @NonNull
    public abstract List<SkinAnalysisFailBean> getAllByUserId(@NonNull String directSellerId);

    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId AND customeruserid = :customerId")
    @NonNull
    public abstract List<SkinAnalysisFailBean> getByUserIdAndCustomerId(@NonNull String directSellerId, @NonNull String customerId);

    /**
     * Ascending, SQLite's default direction; rows with equal createTime come back in no defined
     * order.
     */
    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId ORDER BY createTime")
    @NonNull
    public abstract List<SkinAnalysisFailBean> getByUserIdOrderByCreateTime(@NonNull String directSellerId);

    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId AND customeruserid =:customerId ORDER BY createTime")
    @NonNull
    public abstract List<SkinAnalysisFailBean> getByUserIdAndCustomerIdOrderByCreateTime(@NonNull String directSellerId, @NonNull String customerId);

    /**
     * createTime must equal the stored value exactly; returns the count of deleted rows, 0 when
     * none matched.
     */
    @Query("DELETE FROM SkinAnalysisFailBean  WHERE userId = :directSellerId AND createTime = :createTime")
    public abstract int deleteByCreateTime(@NonNull String directSellerId, @NonNull String createTime);

    @Query("DELETE FROM SkinAnalysisFailBean  WHERE userId = :directSellerId AND customeruserid = :customerId")
    public abstract int deleteByCustomerId(@NonNull String directSellerId, @NonNull String customerId);

    @Query("DELETE FROM SkinAnalysisFailBean  WHERE userId = :directSellerId AND recordId = :recordId")
    public abstract int deleteByRecordId(@NonNull String directSellerId, @NonNull String recordId);

    /**
     * Room re-runs the query whenever the table changes, and the LiveData holds null while no row
     * matches.
     */
    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId AND recordId = :recordId")
    @NonNull
    public abstract LiveData<SkinAnalysisFailBean> observeByRecordId(@NonNull String directSellerId, @NonNull String recordId);

    /**
     * Returns null when no row matches, and only the first row when several share the record id.
     */
    @Query("SELECT * FROM SkinAnalysisFailBean WHERE userId = :directSellerId AND recordId = :recordId")
    @Nullable
    public abstract SkinAnalysisFailBean getByRecordId(@NonNull String directSellerId, @NonNull String recordId);
}
