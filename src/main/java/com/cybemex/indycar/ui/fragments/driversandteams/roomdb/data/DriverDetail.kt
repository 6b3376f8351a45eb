/*
 * Room entity for the driver_details table, holding one row per driverId (the primary key) with
 * race standings and image URLs; rcDriverId is the column that DriverAndDetails matches against
 * UserFavorite ids.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * rcDriverId is indexed because it is the lookup column for the favorite relation.
 */
@Entity(
    tableName = "driver_details",
    indices = [Index(value = ["rcDriverId"]), Index(value = ["driverId"])]
)
data class DriverDetail
constructor(
    @PrimaryKey val driverId: Int,
    val rcDriverId : Int,
    val heroShotURL : String,
    val endPlateURL : String = "",
    val countryFlagURL : String = "",
    val overallPositon: Int,
    val overallPoints: Int,
    val overallBehind: Int,
    val wins : Int = -1,
    val poles : Int = -1,
    val lapsLed : Int,
    val laps : Int,
    val carNumber: Int
)
