/*
 * Keeps the user's favorite drivers and teams in a Room database and exposes them to screens as
 * LiveData. Every write launches a coroutine on the IO dispatcher and then re-runs the read
 * methods, each of which posts a fresh list. getFavoriteDriversAndTeams fetches the favorite ids
 * from the server and matches them against the driver and team feeds held in this model. From the
 * matches it builds rows that replace everything stored, in one transaction, so those feeds must
 * be set before the fetch. It also holds race lists, race details and news items as plain fields
 * that callers set and read.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel

import android.app.Application
import android.util.Log
import android.util.Pair

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.api.requests.base.RetrofitApiService
import com.cybemex.indycar.api.requests.base.RetrofitClient
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.ui.fragments.base.DriverStandingFeed
import com.cybemex.indycar.ui.fragments.driversandteams.data.FavoriteResponse
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.dao.UserFavoriteDao
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails
import com.cybemex.indycar.utils.SharedPreferencesUtils

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.await

/**
 * Creating an instance opens the database and runs the four reads in init, so the list LiveData
 * fields get values without any call from the screen.
 */
class UserFavoriteViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Read at each request, so a sign-in after the model was created counts. Falls back to an
     * empty id when none is stored, and getFavorites is still called with it.
     */
    private val loginId: String get() = SharedPreferencesUtils.getLoginUnique(
        getApplication<Application>(),
        "login_uid"
    ).orEmpty()
    /**
     * No code in this class reads or writes these three; they are holders for callers.
     */
    var upcomingRaceList: List<RaceModel.Race>? = null
    var completedRaceList: List<RaceModel.Race>? = null
    var raceDetails: RaceModel.Race? = null
    private var newsArticleList: List<MediaFeedModel.MediaItem>? = null


    /**
     * Posted by getfavoritesList in the order the DAO's getFavoriteList returns.
     */
    val userFavoriteList: MutableLiveData<List<UserFavorite>> by lazy {
        MutableLiveData<List<UserFavorite>>()
    }

    /**
     * Same rows as userFavoriteList, but taken from getFavoriteListRandomOrder.
     */
    val userFavoriteListUnordered: MutableLiveData<List<UserFavorite>> by lazy {
        MutableLiveData<List<UserFavorite>>()
    }
    val favoriteDriverDetails: MutableLiveData<List<DriverAndDetails>> by lazy {
        MutableLiveData<List<DriverAndDetails>>()
    }
    val favoriteDriverIdList: MutableLiveData<List<Int>> by lazy {
        MutableLiveData<List<Int>>()
    }

    /**
     * Starts as null, and this class only ever posts false, once a fetch succeeds or fails;
     * setting it true is left to callers.
     */
    val isSwipeRefresh = MutableLiveData<Boolean>(null)


    /**
     * Nothing in this class writes either schedule feed; the getters hand out the same mutable
     * object as the private field.
     */
    private val scheduleFeedData = MutableLiveData<ScheduleFeedModel.ScheduleFeed>()
    val schedhuleFeed: MutableLiveData<ScheduleFeedModel.ScheduleFeed> get() = scheduleFeedData

    private val scheduleFeedDataNxt = MutableLiveData<ScheduleFeedModel.ScheduleFeed>()
    val schedhuleFeedNxt: MutableLiveData<ScheduleFeedModel.ScheduleFeed> get() = scheduleFeedDataNxt

    /**
     * createUserFavoriteAndDriverDetail reads these three through .value, so a feed still null or
     * empty when the fetch returns yields no rows for that kind of favorite.
     */
    val driverFeed = MutableLiveData<DriverFeedModel.DriverFeed>()
    val indyNxtDriverFeed = MutableLiveData<DriverFeedModel.DriverFeed>()
    val teamsFeed = MutableLiveData<TeamFeedModel.TeamFeed>()
    private var indyCarRoomDatabase: IndyCarRoomDatabase
    /**
     * Public, so callers can reach the DAO directly, bypassing the refresh that the methods here
     * run after each write.
     */
    var dao: UserFavoriteDao

    /**
     * The database must be assigned before the DAO, and the DAO before the reads that use it.
     */
    init {
        indyCarRoomDatabase = IndyCarRoomDatabase.getInstance(application)
        dao = indyCarRoomDatabase.userFavoriteDao()
        getfavoritesList()
        getfavoritesListUnordered()
        getDriverDetails()
        getDriverIdList()
    }

    fun setNewsArticleList(newsList: List<MediaFeedModel.MediaItem>) {
        newsArticleList = newsList
    }

    fun getNewsArticleList(): List<MediaFeedModel.MediaItem>? {
        return newsArticleList
    }

    /**
     * Each refresh call launches its own coroutine, so the four LiveData fields may be posted in
     * any order, not the order of the calls.
     */
    fun insertFavorite(userFavorite: UserFavorite) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(userFavorite)
            getfavoritesList()
            getfavoritesListUnordered()
            getDriverDetails()
            getDriverIdList()
        }
    }

    fun insertFavorite(driverDetail: DriverDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(driverDetail)
            getfavoritesList()
            getfavoritesListUnordered()
            getDriverDetails()
            getDriverIdList()
        }
    }

    /**
     * Both rows are inserted in one transaction, so if either insert throws, neither is kept. The
     * exception is only logged, and the lists are refreshed after a 100 ms pause either way.
     */
    fun insertFavorite(userFavorite: UserFavorite, driverDetail: DriverDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                indyCarRoomDatabase.withTransaction {
                    Log.d("checkdba2", userFavorite.toString())
                    dao.insert(userFavorite)

                    Log.d("checkdba1", driverDetail.toString())
                    Log.d("DB_TXN", "Starting transaction")
                    // The Long returned by the DAO insert is kept only to be logged.
                    val result: Long = dao.insert(driverDetail)

                    Log.d("DB_TXN", "Insert result for driverId ${driverDetail.driverId}: $result")
                }

                Log.d("checkdba3", "both inserted successfully")
            } catch (e: Exception) {
                Log.d("checkdba1fail", e.toString())

            }

            delay(100L)
            getfavoritesList()
            getfavoritesListUnordered()
            getDriverDetails()
            getDriverIdList()

        }
    }


    /**
     * Deletes all favorites and driver details and then inserts the given lists in one
     * transaction. If any step throws, the rollback leaves the old rows in place. Only
     * userFavoriteList and favoriteDriverDetails are refreshed here, so the unordered list and id
     * list keep their old values until another write or read.
     */
    fun insertFavorites(
        userFavorites: List<UserFavorite>,
        driverDetails: List<DriverDetail>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                indyCarRoomDatabase.withTransaction {
                    dao.deleteAllFavorites()
                    dao.deleteAllDriverDetails()
                    dao.insertAllUserFavorites(userFavorites)
                    dao.insertAllDriverDetails(driverDetails)
                }
                Log.d("DB_INSERT", "Bulk insert completed successfully")
            } catch (e: Exception) {
                Log.e("DB_INSERT", "Bulk insert failed: ${e.message}")
            }


            delay(100L)
            getfavoritesList()
            getDriverDetails()
        }
    }


    fun deleteFavorite(userFavorite: UserFavorite) {
        viewModelScope.launch(Dispatchers.IO) {
            // The detail row is found by userFavorite.id, so for a driver favorite this id doubles
            // as the driverId of its DriverDetail row.
            dao.deleteDriverDetail(userFavorite.id)
            dao.delete(userFavorite)
            getfavoritesList()
            getfavoritesListUnordered()
            getDriverDetails()
            getDriverIdList()
        }
    }


    fun updateFavorite(driverDetail: DriverDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(driverDetail)
            getfavoritesList()
            getfavoritesListUnordered()
            getDriverDetails()
            getDriverIdList()
        }
    }

    /**
     * postValue is used because this runs off the main thread, where setValue would throw.
     */
    fun getfavoritesList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = dao.getFavoriteList()
            userFavoriteList.postValue(list)
        }
    }

    fun getfavoritesListUnordered() {
        viewModelScope.launch(Dispatchers.IO) {
            userFavoriteListUnordered.postValue(dao.getFavoriteListRandomOrder())
        }
    }

    fun getDriverDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            // This read alone waits 100 ms before querying, so its post lands after those of the
            // other reads started at the same time.
            delay(100L)
            favoriteDriverDetails.postValue(dao.getDriverDetails())
        }
    }

    fun getDriverIdList() {
        viewModelScope.launch(Dispatchers.IO) {
            favoriteDriverIdList.postValue(dao.getDriverIdList())
        }
    }


    fun updatePosition(favorite1: UserFavorite, favorite2: UserFavorite) {
        // No dispatcher is given, so this coroutine runs on viewModelScope's default
        // Dispatchers.Main.immediate, unlike the other writes, which use IO.
        viewModelScope.launch {
            dao.updatePosition(favorite1, favorite2)
            getfavoritesList()
            getfavoritesListUnordered()
            getDriverDetails()
            getDriverIdList()
        }
    }


    /**
     * Returns the DAO's LiveData directly; true matches rows built with the driver flag in
     * createUserFavoriteAndDriverDetail, and false matches team rows.
     */
    fun getLatestFavoriteDriver(): LiveData<UserFavorite> {
        return dao.getLatestFavorite(true)
    }

    fun getLatestFavoriteTeam(): LiveData<UserFavorite> {
        return dao.getLatestFavorite(false)
    }


    /**
     * Runs the query on the caller's thread and returns at once, with no LiveData.
     */
    fun getUserFavoriteListSync(): List<UserFavorite> {
        return dao.getFavoriteListSync()
    }


    /**
     * The inner runCatching swallows any error while building rows, so isSwipeRefresh becomes
     * false on success, build failure or network failure alike. Because insertFavorites launches
     * its own coroutine, the flag is posted before the database write finishes.
     */
    fun getFavoriteDriversAndTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            val apiService = RetrofitClient.getInstance().create(RetrofitApiService::class.java)
            runCatching {
                // loginId is read here, so a sign-in after this model was created is used.
                val call: retrofit2.Call<FavoriteResponse> = apiService.getFavorites(loginId)
                call.await()
            }.onSuccess { res ->
                runCatching {
                    createUserFavoriteAndDriverDetail(res)
                }
                isSwipeRefresh.postValue(false)
            }.onFailure {
                isSwipeRefresh.postValue(false)
            }
        }
    }


    /**
     * For each favorite driver id, both the driver feed and the Indy NXT feed are searched. A
     * driver found in both yields two UserFavorite and two DriverDetail rows. Drivers from
     * driverFeed get the value 55, those from indyNxtDriverFeed get 56, and teams get 55. Each row
     * is stamped with LocalDateTime.now() as an ISO text string.
     */
    private fun createUserFavoriteAndDriverDetail(favoriteResponse: FavoriteResponse) {
        val favoriteList = arrayListOf<UserFavorite>()
        val driverDetailList = arrayListOf<DriverDetail>()

        favoriteResponse.favoriteDrivers.forEach { fDr ->

            driverFeed.value?.drivers?.filter { it.driverId == fDr.driverId }
                ?.forEach { driverView ->
                    val stats: Pair<DriverModel.Stats?, DriverModel.Point?>? =
                        if (DriverStandingFeed.isStandingsFeedInitialised())
                            // first holds the season stats and second the standings points. When
                            // the standings feed is not initialised, or an entry is missing, every
                            // stat falls back to 0, e.g. a driver absent from standings is stored
                            // with position 0 and points 0.
                            DriversAndTeamsUtils.getDriverStandingsInfo(
                                DriverStandingFeed.standingsFeed,
                                driverView.driverId
                            )
                        else
                            null
                    favoriteList.add(
                        UserFavorite(
                            driverView.driverId,
                            driverView.name,
                            driverView.headShotUrl,
                            true,
                            LocalDateTime.now().toString(),
                            55,
                            1
                        )
                    )
                    driverDetailList.add(
                        DriverDetail(
                            driverView.driverId,
                            driverView.rcDriverId,
                            driverView.heroShotUrl,
                            driverView.endPlateSmallUrl,
                            driverView.flagUrl,
                            stats?.second?.overallPosition ?: 0,
                            stats?.second?.overallPoints ?: 0,
                            stats?.second?.overallBehind ?: 0,
                            stats?.first?.wins ?: 0,
                            stats?.first?.poles ?: 0,
                            stats?.first?.lapsLed ?: 0,
                            stats?.first?.running ?: 0,
                            driverView.number
                        )
                    )
                }

            // Same build as above, but using the Indy NXT feed and its own standings.
            indyNxtDriverFeed.value?.drivers?.filter { it.driverId == fDr.driverId }
                ?.forEach { driverView ->
                    val stats: Pair<DriverModel.Stats?, DriverModel.Point?>? =
                        if (DriverStandingFeed.isStandingsFeedIndyNxtInitialised())
                            DriversAndTeamsUtils.getDriverStandingsInfo(
                                DriverStandingFeed.standingsFeedIndyNxt,
                                driverView.driverId
                            )
                        else
                            null
                    favoriteList.add(
                        UserFavorite(
                            driverView.driverId,
                            driverView.name,
                            driverView.headShotUrl,
                            true,
                            LocalDateTime.now().toString(),
                            56,
                            1
                        )
                    )
                    driverDetailList.add(
                        DriverDetail(
                            driverView.driverId,
                            driverView.rcDriverId,
                            driverView.heroShotUrl,
                            driverView.endPlateSmallUrl,
                            driverView.flagUrl,
                            stats?.second?.overallPosition ?: 0,
                            stats?.second?.overallPoints ?: 0,
                            stats?.second?.overallBehind ?: 0,
                            stats?.first?.wins ?: 0,
                            stats?.first?.poles ?: 0,
                            stats?.first?.lapsLed ?: 0,
                            stats?.first?.running ?: 0,
                            driverView.number
                        )
                    )
                }
        }
        // Teams get only a UserFavorite row with the driver flag false; no DriverDetail row is
        // made for them.
        favoriteResponse.favoriteTeams.forEach {
            // toInt throws on a non-numeric id, which stops the whole build before insertFavorites
            // runs, so nothing stored changes.
            val id = it.toInt()
            teamsFeed.value?.teams?.filter { it.teamId == id }
                ?.forEach { teamView ->
                    favoriteList.add(
                        UserFavorite(
                            teamView.teamId,
                            teamView.name,
                            teamView.logo,
                            false,
                            LocalDateTime.now().toString(),
                            55,
                            1
                        )
                    )
                }
        }
        // Stored favorites are replaced even when the lists are empty. For example, a response
        // with no favorites, or one that arrives while the feeds are null, clears both tables.
        insertFavorites(favoriteList, driverDetailList)
    }

}
