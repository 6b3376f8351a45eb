/*
 * Room entity for the favorites table, keyed by id, where isDriver marks whether a row is a
 * driver; DriverAndDetails joins its id to DriverDetail.rcDriverId.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because the name index is unique, inserting a second row with an existing name is a constraint
 * conflict the inserting code must handle.
 */
@Entity(
    tableName = "favorites",
    // Unique index on the favorite's name
    indices = [Index(value = ["name",], unique = true), Index(value = ["seriesId"])])

data class UserFavorite constructor(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String,
    val isDriver : Boolean,
    var createdAt : String,
    val seriesId : Int,
    val position : Int,
)
