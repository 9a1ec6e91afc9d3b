/*
 * Reads and writes the shopping cart table. It offers single and bulk writes, observable totals,
 * lookup by id and whole-table replacement. Writes made through it refresh the LiveData queries,
 * which Room re-runs when the table changes.
 */
package com.torderio.xiaofu.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torderio.xiaofu.bean.ShoppingCartBean

@Dao
interface ShoppingCartDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllReplace(entities: List<ShoppingCartBean>);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(entity: ShoppingCartBean)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(entity: ShoppingCartBean): Long

    @Update
    fun upsert(entity: ShoppingCartBean)

    @Delete
    fun delete(entity: ShoppingCartBean)

    @Query("DELETE FROM ShoppingCartBean")
    fun deleteAll()

    @Query("DELETE FROM ShoppingCartBean WHERE id = :id")
    fun deleteById(id: String)

    @Query("SELECT * FROM ShoppingCartBean")
    fun getAllLiveData(): LiveData<List<ShoppingCartBean>>

    @Query("SELECT * FROM ShoppingCartBean")
    fun getAll(): List<ShoppingCartBean>

    /**
     * SUM over no rows is NULL in SQL, so an empty cart can deliver null rather than zero.
     */
    @Query("SELECT SUM(num) FROM ShoppingCartBean")
    fun getTotalCount(): LiveData<Int>

    /**
     * Example: a row with num 2 at price 10 and a row with num 1 at price 5 give 2*10 + 1*5 = 25.
     */
    @Query("SELECT SUM(num * price) FROM ShoppingCartBean")
    fun getTotalPrice(): LiveData<Int>

    @Query("SELECT * FROM ShoppingCartBean WHERE id = :id")
    fun query(id: String):ShoppingCartBean?

    @Transaction
    fun replaceAll(shoppingCartBeans: List<ShoppingCartBean>) {
        deleteAll()
        insertAllReplace(shoppingCartBeans)
    }

    // Inserts the row, or updates it when it already exists
    @Transaction
    fun insertIfAbsent(shoppingCartBean: ShoppingCartBean) {
        if (insertIgnore(shoppingCartBean) == -1L)
            upsert(shoppingCartBean)
    }

}
