/*
 * Room relation result that pairs each DriverDetail with the UserFavorite whose id equals its
 * rcDriverId, so a single query can show which drivers are favorited; favorite is null when no
 * match exists.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper

import androidx.room.Embedded
import androidx.room.Relation
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite

data class DriverAndDetails(
    @Embedded val driverDetail: DriverDetail,
    @Relation(
        parentColumn = "rcDriverId",  // rc driver id from driver details entity
        entityColumn = "id"
    )
    val favorite: UserFavorite?
)
