/*
 * Opens one shared Room database holding favorites, driver details and leaderboard settings, and
 * hands out the DAOs for it. Callers reach it only through getInstance, which builds the database
 * on the first call and caches it in a volatile field. Later calls return that same object.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cybemex.indycar.ui.adapters.alldata.dao.LeaderboardSettingDao
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.dao.UserFavoriteDao
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite

/**
 * exportSchema false means Room writes no schema file for this version.
 */
@Database(
  entities = [UserFavorite::class, DriverDetail::class, LeaderboardSetting::class],
  version = 1,
  exportSchema = false
)
abstract class IndyCarRoomDatabase : RoomDatabase() {
  abstract fun userFavoriteDao(): UserFavoriteDao
  abstract fun leaderboardSettingDao(): LeaderboardSettingDao

  companion object {
    // Singleton prevents multiple instances of database opening at the same time.
    @Volatile
    private var INSTANCE: IndyCarRoomDatabase? = null

    fun getInstance(context: Context): IndyCarRoomDatabase {
      synchronized(this) {
        var instance = INSTANCE
        if (instance == null) {
          synchronized(this) {
            instance = INSTANCE
            if (instance == null) {
              // Uses the application context so the cached database does not keep an Activity
              // alive. With destructive fallback, a version change without a migration drops and
              // recreates all tables, which loses stored favorites.
              instance = Room.databaseBuilder(
                context.applicationContext, IndyCarRoomDatabase::class.java, DB_NAME
              ).fallbackToDestructiveMigration().build()
              INSTANCE = instance
            }
          }
        }
        // Not null here: it is either the cached instance or the one just built.
        return instance!!
      }
    }

    private const val DB_NAME = "IndyCar_db"
  }
}
