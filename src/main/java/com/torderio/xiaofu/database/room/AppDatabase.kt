/*
 * Defines the Room database holding four entity tables and exposes one lazily built, process-wide
 * instance. Callers go through getDatabase, which builds the database from the application context
 * on first use and then returns the cached object. Room generates each DAO accessor from the
 * abstract methods.
 */
package com.torderio.xiaofu.database.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.ShoppingCartBean
import com.torderio.xiaofu.bean.SkinAnalysisFailBean
import com.torderio.xiaofu.bean.behavior.BehaviorTraceBean
import com.torderio.xiaofu.database.room.dao.BehaviorTraceDao
import com.torderio.xiaofu.database.room.dao.CustomerDao
import com.torderio.xiaofu.database.room.dao.ShoppingCartDao
import com.torderio.xiaofu.database.room.dao.SkinAnalysisFailDao

/**
 * Raising version without a migration makes the destructive fallback below drop and recreate every
 * table, losing stored rows.
 */
@Database(entities = [SkinAnalysisFailBean::class, ShoppingCartBean::class, CustomerBean::class, BehaviorTraceBean::class], version = 7)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getSkinAnalysisFailDao(): SkinAnalysisFailDao

    abstract fun getShoppingCartDao(): ShoppingCartDao

    abstract fun getCustomerDao(): CustomerDao

    abstract fun getBehaviorTraceDao(): BehaviorTraceDao

    companion object {

        fun getDatabase(): AppDatabase {
            var databaseInstance = instance
            if (databaseInstance == null) {
                // The second read inside the lock stops two threads that both saw null from
                // building two databases.
                synchronized(this) {
                    databaseInstance = instance
                    if (databaseInstance == null) {
                        val context = BaseApplication.getInstance()
                        val newInstance = buildDatabase(context)
                        instance = newInstance

                        databaseInstance = newInstance
                    }
                }
            }
            return databaseInstance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // Main-thread queries are permitted, so DAO calls made from UI code do not throw.
            return Room.databaseBuilder(context, AppDatabase::class.java, "mk_skin_analyzer")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
        }

        @Volatile private var instance: AppDatabase? = null
        // For Singleton instantiation
    }
}
