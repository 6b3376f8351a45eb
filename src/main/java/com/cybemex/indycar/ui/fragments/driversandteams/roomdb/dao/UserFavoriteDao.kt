/*
 * Room DAO over two tables. The first is favorites, read in position order or in random order. The
 * second is driver_details, written in bulk and read with related rows through DriverAndDetails.
 * Suspend methods run on Room's executor. getLatestFavorite returns LiveData that re-emits when
 * the table changes.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails

// Favorites
@Dao
interface UserFavoriteDao {

    /**
     * REPLACE removes any row with the same primary key before inserting, and the method returns
     * the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userFavorite: UserFavorite): Long

    /**
     * Returns one rowId per item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllUserFavorites(userFavorite: List<UserFavorite>?): MutableList<Long>?

    @Query("SELECT * FROM favorites WHERE isDriver = 1 ORDER BY position ASC")
    fun getFavoriteListSync(): MutableList<UserFavorite>

    @Delete
    suspend fun delete(userFavorite: UserFavorite)

    /**
     * Clears only driver favorites; rows with isDriver = 0 remain.
     */
    @Query("DELETE FROM favorites WHERE isDriver = 1")
    suspend fun deleteAllFavorites()

    @Query(
        "SELECT * FROM favorites " +
                "WHERE isDriver = :isDriver ORDER BY position ASC LIMIT 1"
    )
    /**
     * Emits the lowest-position favorite of the given kind, or null when none match.
     */
    fun getLatestFavorite(isDriver: Boolean): LiveData<UserFavorite>

    /**
     * Updates both rows by primary key in one call, for example after swapping their position
     * values.
     */
    @Update
    suspend fun updatePosition(favorite1: UserFavorite?, favorite2: UserFavorite?)

    @Query("SELECT * FROM favorites ORDER BY position ASC")
    suspend fun getFavoriteList(): MutableList<UserFavorite>

    /**
     * RANDOM() is evaluated per row, so the order differs on each call.
     */
    @Query("SELECT * FROM favorites ORDER BY RANDOM()")
    suspend fun getFavoriteListRandomOrder(): MutableList<UserFavorite>

    // Driver details
    @Transaction
    @Query("SELECT * FROM driver_details ORDER BY overallPositon ASC")
    suspend fun getDriverDetails(): MutableList<DriverAndDetails>

    /**
     * Existing detail rows with the same primary key are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDriverDetails(driverDetail: List<DriverDetail>?): MutableList<Long>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(driverDetail: DriverDetail): Long

    @Update
    suspend fun update(driverDetail: DriverDetail)

    @Query("DELETE FROM driver_details")
    suspend fun deleteAllDriverDetails()

    /**
     * Deletes every detail row carrying that driverId.
     */
    @Query("DELETE FROM driver_details WHERE driverId = :id ")
    suspend fun deleteDriverDetail(id: Int)

    /**
     * DISTINCT collapses repeated driverIds, so each appears once, in ascending order.
     */
    @Query("SELECT DISTINCT driverId FROM driver_details ORDER BY driverId ASC")
    suspend fun getDriverIdList(): MutableList<Int>?
}
