package com.torderio.xiaofu.database.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.torderio.xiaofu.bean.CustomerBean;

import java.util.List;

/**
 * Room DAO for CustomerBean; every query except deleteAll is limited to one directSellerId.
 */
@Dao
public abstract class CustomerDao implements BaseDao<com.torderio.xiaofu.bean.CustomerBean> {

    // The overrides below run the interface's default implementations.
    @Override
    @Transaction
    public void saveAll(@y3.d_2 List<CustomerBean> list) {
        // With @Transaction, Room runs the whole default saveAll in one transaction, so a failure
        // partway leaves no partial batch.
        BaseDao.DefaultImpls.saveAll(this, list);
    }

    @Override
    @y3.d_2
    public <T> LiveData<T> wrapLiveData(@y3.d_2 LiveData<T> data) {
        return BaseDao.DefaultImpls.wrapLiveData(this, data);
    }

    @Override
    @Transaction
    public void save(@y3.d_2 CustomerBean bean) {
        BaseDao.DefaultImpls.save(this, bean);
    }

    /**
     * ROWID ordering gives a stable order; without it SQLite may return rows in any order.
     */
    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId order by ROWID")
    @y3.d_2
    public abstract LiveData<List<com.torderio.xiaofu.bean.CustomerBean>> observeByDirectSellerId(@y3.d_2 String directSellerId);

    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId order by ROWID")
    @y3.d_2
    public abstract List<com.torderio.xiaofu.bean.CustomerBean> queryByDirectSellerId(@y3.d_2 String directSellerId);

    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId AND userid =:customerId")
    @y3.d_2
    public abstract LiveData<com.torderio.xiaofu.bean.CustomerBean> observeByCustomerId(@y3.d_2 String directSellerId, @y3.d_2 String customerId);

    /**
     * Returns null when no customer matches both ids.
     */
    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId AND userid =:customerId")
    @y3.d_2
    public abstract com.torderio.xiaofu.bean.CustomerBean queryByCustomerId(@y3.d_2 String directSellerId, @y3.d_2 String customerId);

    /**
     * Matches name as a substring; % and _ inside name act as wildcards, and a null name matches
     * nothing.
     */
    @Query("SELECT * FROM CustomerBean WHERE directSellerId =:directSellerId AND name LIKE '%' || :name || '%'")
    @y3.d_2
    public abstract List<com.torderio.xiaofu.bean.CustomerBean> searchByName(@y3.d_2 String directSellerId, @y3.d_2 String name);

    /**
     * Clears customers of every seller, not just one.
     */
    @Query("delete from CustomerBean")
    public abstract void deleteAll();
}
