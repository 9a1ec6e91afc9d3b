/*
 * Supplies generic insert, update and delete operations that Room generates for each DAO extending
 * it. Insert-or-update helpers are built on those operations, and a LiveData filter drops repeated
 * values. The helpers rely on the entity's primary key, since insert conflicts and updates are
 * matched on it.
 */
package com.torderio.xiaofu.database.room.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(t: T):Long

    @Update
    abstract fun upsert(t: T)

    @Delete
    abstract fun delete(t: T)

    // Inserts the row, or updates it when it already exists
    @Transaction
    fun insertIfAbsent(t: T) {
        if(insertIgnore(t)==-1L)
            upsert(t)
    }
    @Transaction
    fun upsertEach(list: List<@JvmSuppressWildcards T>) {
        list.forEach {
            insertIfAbsent(it)
        }
    }
    fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
        //注：MediatorLiveData.addSource(source: LiveData<S>)方法会在订阅后，
        //立即回调onChanged()方法。也就是所onChanged()会先被回调一次。
        val liveData = MediatorLiveData<T>()
        liveData.addSource(this, object : Observer<T> {
            private var initialized = false
            private var lastValue: T? = null

            override fun onChanged(newValue: T?) {
                if (!initialized) {
                    initialized = true
                    lastValue = newValue
                    liveData.value = lastValue
                } else if (newValue == null && lastValue != null || newValue != lastValue) {
                    lastValue = newValue
                    liveData.value = lastValue
                }
            }
        })
        return liveData
    }

}
