/*
 * Declares Room access to customer rows filtered by a direct seller id, offering an observable
 * LiveData form and a one-shot form of each lookup. The batch and conditional writes from BaseDao
 * are marked @Transaction here so that Room wraps each call in a single transaction. The name
 * search matches substrings, and the full wipe ignores the seller.
 */
package com.torderio.xiaofu.database.room.dao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.torderio.xiaofu.bean.CustomerBean;

import java.util.List;

@Dao
public abstract class CustomerDao implements BaseDao<com.torderio.xiaofu.bean.CustomerBean> {

    // The overrides below run the interface's default implementations.
    @Override
    @Transaction
    public void upsertEach(@NotNull List<CustomerBean> list) {
        // With @Transaction, Room runs the whole default upsertEach in one transaction, so a failure
        // partway leaves no partial batch.
        BaseDao.super.upsertEach(list);
    }

    @Override
    @NotNull
    public <T> LiveData<T> distinctUntilChanged(@NotNull LiveData<T> data) {
        return BaseDao.super.distinctUntilChanged(data);
    }

    @Override
    @Transaction
    public void insertIfAbsent(@NotNull CustomerBean bean) {
        BaseDao.super.insertIfAbsent(bean);
    }

    /**
     * Ordering by ROWID keeps the list order stable between emissions, and the LiveData runs the
     * query again when CustomerBean changes.
     */
    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId order by ROWID")
    @NotNull
    public abstract LiveData<List<com.torderio.xiaofu.bean.CustomerBean>> observeByDirectSellerId(@NotNull String directSellerId);

    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId order by ROWID")
    @NotNull
    public abstract List<com.torderio.xiaofu.bean.CustomerBean> queryByDirectSellerId(@NotNull String directSellerId);

    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId AND userid =:customerId")
    @NotNull
    public abstract LiveData<com.torderio.xiaofu.bean.CustomerBean> observeByCustomerId(@NotNull String directSellerId, @NotNull String customerId);

    /**
     * Returns null when no row matches this seller and customer id pair.
     */
    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId AND userid =:customerId")
    @Nullable
    public abstract com.torderio.xiaofu.bean.CustomerBean queryByCustomerId(@NotNull String directSellerId, @NotNull String customerId);

    /**
     * The name is wrapped in % wildcards, so "li" matches "Alice" and "Oliver"; a % or _ inside
     * the name also acts as a wildcard.
     */
    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId AND name LIKE '%' || :name || '%'")
    @NotNull
    public abstract List<com.torderio.xiaofu.bean.CustomerBean> searchByName(@NotNull String directSellerId, @NotNull String name);

    /**
     * This has no seller filter, so it removes the customers of every seller.
     */
    @Query("delete from CustomerBean")
    public abstract void deleteAll();
}
