/*
 * Declares Room operations on trace rows: read by user, delete one row, prune by error count, and
 * insert with replace.
 */
package com.torderio.xiaofu.database.room.dao;

import org.jetbrains.annotations.NotNull;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.torderio.xiaofu.bean.behavior.BehaviorTraceBean;

import java.util.List;

@Dao
public interface BehaviorTraceDao {

    @Query("select * from BehaviorTraceBean where user_id=:userid")
    @NotNull
    List<BehaviorTraceBean> queryByUserId(long userid);

    @Delete
    void delete(@NotNull BehaviorTraceBean behaviorTraceBean);

    /**
     * An errorCount of 11 is deleted and 10 is kept; a NULL errorCount never compares greater than
     * 10, so that row stays too.
     */
    @Query("delete from BehaviorTraceBean where user_id=:userid and errorCount > 10")
    void deleteByUserId(@NotNull String userid);

    @Insert(onConflict = 1)
    void insertOrReplace(@NotNull BehaviorTraceBean behaviorTraceBean);
}
