/*
 * Reads leaderboard settings as a LiveData list ordered by position, which Room re-emits whenever
 * the table changes, and writes them through suspend functions that must run inside a coroutine.
 */
package com.cybemex.indycar.ui.adapters.alldata.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting

@Dao
interface LeaderboardSettingDao {
    @Query("SELECT * FROM leaderboard_setting_table ORDER BY position ASC")
    fun getLeaderboardSettings(): LiveData<List<LeaderboardSetting>>

    /**
     * A row whose id already exists is overwritten instead of causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(leaderboardSettings: List<LeaderboardSetting>)

    @Update
    suspend fun update(setting1: LeaderboardSetting, setting2: LeaderboardSetting)

    @Update
    suspend fun update(setting: LeaderboardSetting)

    @Update
    suspend fun updateAll(leaderboardSettings: List<LeaderboardSetting>)
}
