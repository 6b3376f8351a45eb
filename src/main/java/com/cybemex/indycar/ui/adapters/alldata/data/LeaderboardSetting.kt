/*
 * One row per setting, keyed by id; only isChecked and position can change after construction.
 */
package com.cybemex.indycar.ui.adapters.alldata.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "leaderboard_setting_table")
data class LeaderboardSetting(
    @PrimaryKey val id: Int,
    val name: String,
    val widthInDp:Float,
    var isChecked: Boolean,
    var position: Int
)
