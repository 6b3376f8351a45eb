/*
 * Shows one driver's profile (header, personal details, season and career statistics, HTML bio)
 * above a paged list of that driver's news, videos and photos. loadFragment queues the loads on
 * the executor: the driver feed (only while no driver is held), championship standings for the
 * season numbers, and a task that fetches the three media feeds for driverId, merges them and
 * sorts them by published date. The request callbacks only store results in fields, and onLoaded
 * then writes them into the bound views and into the provider that backs the media adapter.
 * Subclasses must call setBindViews before loading finishes, give a driver id through setDriverId
 * or setDriver before loadFragment runs, and detach their list adapter in nullifyAdapterOnList. A
 * favorite_driver broadcast refreshes only the favorite marker.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.api.client.util.Objects
import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.jalnenix.mobile.vzw.indycar.ui.MediaItemsList
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.PhotoDetailActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.StandingsRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByDriverRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosByDriverRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByDriverRequest
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.TwitterHelper
import com.cybemex.indycar.ui.adapters.MediaListAdapter
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton
import com.cybemex.indycar.ui.fragments.base.IndyAbsListViewFragment
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.fragments.media.PhotoFragment
import com.cybemex.indycar.ui.latesttab.video.FullScreenVideo
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.CollapsingTabletFragment
import com.cybemex.indycar.utils.IdentityParcelable
import java.util.Arrays
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.base.Task

/**
 * Lists the favorite_driver event name; onEvent checks for the same string and then re-evaluates
 * the favorite marker.
 */
@BroadcastEvents(
    EventAnnotation("favorite_driver")
)
/**
 * Subclasses own the layout: they pass the profile view and the media control view to setBindViews
 * and attach the media adapter to their list.
 */
abstract class BaseDriverFragment : IndyAbsListViewFragment(), CollapsingTabletFragment {
    /**
     * Stays null until setDriver runs. isLoaded reports true only when it is set, and loadFragment
     * requests the driver feed only while it is null.
     */
    private var driver: DriverModel.Driver? = null
    fun getDriver(): DriverModel.Driver? {
        return driver
    }

    /**
     * Set by the standings callback, and null when no driver id is known or the driver is missing
     * from the standings. fillSeasonStats shows dashes in either case.
     */
    private var seasonStats: DriverModel.Stats? = null
    private var seasonStatsPoint: DriverModel.Point? = null
    /**
     * Bound by setBindViews and cleared in onDestroyView. The fill methods use it with !!, so it
     * must be bound before onLoaded.
     */
    private var driverDataView: View? = null
    /**
     * Holds the refresh button, progress bar and error text for the media list.
     */
    private var mediaListControlView: View? = null
    /**
     * Key used to match the driver in the driver feed, to look up standings and to request the
     * media feeds. The media task asserts it is non-null.
     */
    private var driverId: Int? = null
    /**
     * True only from a refresh-button tap until the next REAL_LOADING onLoaded, so the progress
     * bar appears only for user-started reloads.
     */
    private var refreshByButton = false

    /**
     * Backs mediaListAdapter. It is emptied when the driver id changes and replaced in onLoaded
     * from driverMediaItemsList.
     */
    private val driverMediaItemsProvider = ListProvider<MediaFeedModel.MediaItem>()
    /**
     * Staging list filled by the media task's success listener. It is copied into the provider
     * only in onLoaded.
     */
    private val driverMediaItemsList = MediaItemsList()

    /**
     * Rebuilt in onViewCreated for each view, and disposed and nulled in onDestroyView.
     */
    private var mediaListAdapter: MediaListAdapter? = null
    fun getMediaListAdapter(): MediaListAdapter? {
        return mediaListAdapter
    }

    /**
     * Empty until a driver with a name is held.
     */
    override fun getTitle(): CharSequence {
        return if (driver != null && driver!!.hasName()) driver!!.name else ""
    }

    /**
     * The action bar is configured only on non-tablet devices. Subclasses may override this to
     * change that.
     */
    protected open fun couldConfigureActionBar(): Boolean {
        return !Utils.isDeviceTablet(activity)
    }

    override fun isLoaded(): Boolean {
        return driver != null
    }

    /**
     * Clears the shown media only when the id actually changes. For example, setDriverId(5) while
     * 5 is current keeps the media list. It always drops the held driver, so the next loadFragment
     * fetches the driver feed again.
     */
    fun setDriverId(driverId: Int?) {
        if (driverId != this.driverId) driverMediaItemsProvider.setItems(ArrayList())
        this.driverId = driverId
        this.driver = null
    }

    /**
     * Same id check as setDriverId, but keeps the given driver, so loadFragment skips the driver
     * feed request.
     */
    open fun setDriver(driver: DriverModel.Driver) {
        if (driver.getDriverId() != driverId) driverMediaItemsProvider.setItems(ArrayList())
        this.driver = driver
        driverId = driver.getDriverId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the page count written by onSaveInstanceState. Without saved state it stays at
        // 1.
        if (savedInstanceState != null) {
            adapterLoadedPagesForSave = savedInstanceState.getInt(ADAPTER_LOADED_PAGES_EXTRA)
        }
    }

    /**
     * Carries the adapter's loaded page count from onPause through onSaveInstanceState into the
     * next adapter built in onViewCreated.
     */
    private var adapterLoadedPagesForSave = 1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The carried page count goes to the new adapter so the list can come back with the pages
        // it had.
        mediaListAdapter = MediaListAdapter(20, adapterLoadedPagesForSave)
        mediaListAdapter!!.setProvider(driverMediaItemsProvider)
    }

    /**
     * Must be called by the subclass with its inflated views. The refresh button marks the reload
     * as user-started before calling reload.
     */
    protected fun setBindViews(driverDataView: View?, mediaListControlView: View) {
        this.driverDataView = driverDataView
        this.mediaListControlView = mediaListControlView
        mediaListControlView.findViewById<View>(R.id.driver_refresh_btn)
            .setOnClickListener {
                refreshByButton = true
                reload()
            }
    }

    /**
     * Does nothing until a driver is held. The fill methods below assert the driver and
     * driverDataView without their own checks, so this guard is what protects them.
     */
    private fun updateDriverData() {
        val safeDriver = driver ?: return

        fillHeaderInfo()
        fillGeneralInfo()
        fillSeasonStats()
        fillCareerStats()

        val driverBioWeb = driverDataView!!.findViewById<WebView>(R.id.driver_bio)
        // The bio HTML is wrapped in a body with inline colour, size, font and margin styles.
        // Without a bio, an empty page is loaded instead.
        val driverBio = if (safeDriver.hasBio()) "<body style=\"color: #232323; font-size: 12; @font-face { font-family: 'UniversLTStd-Light'; src: url('file:///android_asset/fonts/UniversLTStd-Light.ttf')} margin: 10px;\"> " +
                safeDriver.bio +
                "</body>" else ""
        driverBioWeb.loadDataWithBaseURL(null, driverBio, "text/html", "UTF-8", null)
        
        driverDataView!!.findViewById<View>(R.id.driver_bio).setBackgroundColor(0x00000000)
    }

    /**
     * Fills the head shot, name, team, car number image and car illustration from the driver's
     * URLs and text.
     */
    private fun fillHeaderInfo() {
        val driver = driver
        driverDataView!!.findViewById<CloudinaryImageView>(R.id.driver_head_shot).setImageUrl("your_image_url")
        driver!!.headShotUrl
        driverDataView!!.findViewById<CloudinaryImageView>(R.id.driver_head_shot).setImageUrl(driver.headShotUrl)
        driverDataView!!.findViewById<TextView>(R.id.driver_name).text = driver.name
        driverDataView!!.findViewById<TextView>(R.id.driver_team_name).text = driver.team
        driverDataView!!.findViewById<CloudinaryImageView>(R.id.driver_car_number).setImageUrl(driver.endPlateSmallUrl)
        driverDataView!!.findViewById<CloudinaryImageView>(R.id.driver_car_image).setImageUrl(driver.carIllustrationUrl)

        val driverFollowButton = driverDataView!!.findViewById<View>(R.id.driver_follow_btn)
        // The follow button is shown only for a present, non-empty Twitter handle. INVISIBLE keeps
        // its space in the layout, so the header does not shift.
        if (driver.hasTwitterHandle() && !TextUtils.isEmpty(driver.twitterHandle)) {
            // The listener reads the field at click time, so it uses the driver held when the
            // button is tapped.
            driverFollowButton.setOnClickListener { v ->
                TwitterHelper.startTwitterFollowIntent(
                    v!!.context,
                    this@BaseDriverFragment.driver!!.twitterHandle
                )
            }
            driverFollowButton.visibility = View.VISIBLE
        } else {
            driverFollowButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Each field falls back to the shared dashes string when the driver lacks the value or it is
     * empty.
     */
    private fun fillGeneralInfo() {
        val driver = driver

        //nationality flag
        driverDataView!!.findViewById<CloudinaryImageView>(R.id.driver_nationality_flag).setImageUrl(driver!!.flagUrl)

        //age
        if (driver.hasBirthDate()) {
            // The age is derived from the birth date by DriversAndTeamsUtils, so it is shown only
            // when a birth date exists.
            driverDataView!!.findViewById<TextView>(R.id.driver_age).text =
                DriversAndTeamsUtils.getDriverAge(driver).toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_age)
                .setText(R.string.dashes)
        }

        //height
        if (!TextUtils.isEmpty(driver.height)) {
            val height = driver.height
            // Every hyphen becomes a foot mark and an inch mark is appended. For example, "5-11"
            // is shown as 5'11".
            driverDataView!!.findViewById<TextView>(R.id.driver_height).text =
                height.replace("-".toRegex(), "'") + '\"'
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_height)
                .setText(R.string.dashes)
        }

        //weight
        if (driver.hasWeight()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_weight).text =
                driver.weight.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_weight)
                .setText(R.string.dashes)
        }

        //residence
        if (driver.hasResidence()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_residence).text = driver.residence
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_residence)
                .setText(R.string.dashes)
        }

        //born
        if (driver.hasBirthDate()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_born).text =
                DriversAndTeamsUtils.getDriverBirthDateString(driver)
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_born)
                .setText(R.string.dashes)
        }

        //sponsor
        if (driver.hasPrimarySponsor() && !TextUtils.isEmpty(driver.primarySponsor)) {
            driverDataView!!.findViewById<TextView>(R.id.driver_sponsor).text =
                driver.primarySponsor
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_sponsor)
                .setText(R.string.dashes)
        }

        //engineer
        if (driver.hasRaceEngineer() && !TextUtils.isEmpty(driver.raceEngineer)) {
            driverDataView!!.findViewById<TextView>(R.id.driver_engineer).text =
                driver.raceEngineer
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_engineer)
                .setText(R.string.dashes)
        }
    }

    /**
     * Rank, points and gap depend on seasonStatsPoint having overall points. Starts, wins, poles,
     * top 5 and top 10 depend on the matching flag in seasonStats.
     */
    private fun fillSeasonStats() {
        //position
        if (seasonStatsPoint != null && seasonStatsPoint!!.hasOverallPoints()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_rank).text =
                seasonStatsPoint!!.overallPosition.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_rank)
                .setText(R.string.dashes)
        }

        //starts
        if (seasonStats != null && seasonStats!!.hasStarts()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_starts).text =
                seasonStats!!.starts.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_starts)
                .setText(R.string.dashes)
        }

        //points
        if (seasonStatsPoint != null && seasonStatsPoint!!.hasOverallPoints()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_points).text =
                seasonStatsPoint!!.overallPoints.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_points)
                .setText(R.string.dashes)
        }

        //behind
        if (seasonStatsPoint != null && seasonStatsPoint!!.hasOverallPoints()) {
            // The gap is always prefixed with a minus sign. For example, overallBehind 25 shows
            // "-25" and a leader's 0 shows "-0".
            driverDataView!!.findViewById<TextView>(R.id.driver_season_behind).text =
                "-" + seasonStatsPoint!!.overallBehind
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_behind)
                .setText(R.string.dashes)
        }

        //wins
        if (seasonStats != null && seasonStats!!.hasWins()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_wins).text =
                seasonStats!!.wins.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_wins)
                .setText(R.string.dashes)
        }

        //poles
        if (seasonStats != null && seasonStats!!.hasPoles()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_poles).text =
                seasonStats!!.poles.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_poles)
                .setText(R.string.dashes)
        }

        //top5
        if (seasonStats != null && seasonStats!!.hasTop5()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_top5).text =
                seasonStats!!.top5.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_top5)
                .setText(R.string.dashes)
        }

        //top10
        if (seasonStats != null && seasonStats!!.hasTop10()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_top10).text =
                seasonStats!!.top10.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_season_top10)
                .setText(R.string.dashes)
        }
    }

    /**
     * Career figures come from the driver's own stats object, not from the standings. A missing
     * stats object turns every field into dashes.
     */
    private fun fillCareerStats() {
        val driver = driver
        val stats = driver!!.stats

        //starts
        if (stats != null && stats.hasStarts()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_starts).text =
                stats.starts.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_starts)
                .setText(R.string.dashes)
        }

        //poles
        if (stats != null && stats.hasPoles()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_poles).text =
                stats.poles.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_poles)
                .setText(R.string.dashes)
        }

        //wins
        if (stats != null && stats.hasWins()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_wins).text =
                stats.wins.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_wins)
                .setText(R.string.dashes)
        }

        //top5
        if (stats != null && stats.hasTop5()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_top5).text =
                stats.top5.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_top5)
                .setText(R.string.dashes)
        }

        //top10
        if (stats != null && stats.hasTop10()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_top10).text =
                stats.top10.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_top10)
                .setText(R.string.dashes)
        }

        //avg start
        if (stats != null && stats.hasAvgStart()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_avg_start).text =
                stats.avgStart.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_avg_start)
                .setText(R.string.dashes)
        }

        //avg finish
        if (stats != null && stats.hasAvgFinish()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_avg_finish).text =
                stats.avgFinish.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_avg_finish)
                .setText(R.string.dashes)
        }

        //laps led
        if (stats != null && stats.hasLapsLed()) {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_laps_led).text =
                stats.lapsLed.toString()
        } else {
            driverDataView!!.findViewById<TextView>(R.id.driver_career_laps_led)
                .setText(R.string.dashes)
        }
    }

    /**
     * Reads the stored favorite driver id on each call. The marker is shown only when both ids
     * exist and are equal, and is GONE otherwise, including before a driver is loaded.
     */
    private fun updateIsFavoriteView() {
        val currentFavoriteDriverId = UserSettings.FavoriteDriver.getValue(activity)
        val driver = driver
        if (driver != null && currentFavoriteDriverId != null && currentFavoriteDriverId == driver.getDriverId()
        ) {
            driverDataView!!.findViewById<View>(R.id.driver_is_favorite)
                .visibility = View.VISIBLE
        } else {
            driverDataView!!.findViewById<View>(R.id.driver_is_favorite)
                .visibility = View.GONE
        }
    }

    /**
     * In the REAL_LOADING stage, the progress bar appears only for a button-started refresh. Any
     * other stage hides the error text, the refresh button and the progress bar.
     */
    override fun onLoadingStarted(taskStageState: AggregationTaskStageState) {
        super.onLoadingStarted(taskStageState)
        if (taskStageState!!.taskStage === AggregationTaskStage.REAL_LOADING) {
            mediaListControlView!!.findViewById<View>(R.id.driver_progress_bar)
                .visibility = if (refreshByButton) View.VISIBLE else View.GONE
        } else {
            mediaListControlView!!.findViewById<View>(R.id.driver_error_description)
                .visibility = View.GONE
            mediaListControlView!!.findViewById<View>(R.id.driver_refresh_btn)
                .visibility = View.GONE
            mediaListControlView!!.findViewById<View>(R.id.driver_progress_bar)
                .visibility = View.GONE
        }
    }

    /**
     * Only queues work and stores results in fields. All view updates happen later in onLoaded.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        //get driver
        if (driver == null) {
            // The callback takes the first driver whose id equals driverId. If none matches or the
            // feed is empty, the driver stays null and isLoaded stays false.
            executor!!.executeRequest(
                DriversRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed?>() {
                    override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed?) {
                        if (driverFeed == null || driverFeed.drivers == null) {
                            return
                        }
                        for (driver: DriverModel.Driver? in driverFeed.drivers) {
                            // Objects.equal compares the two boxed ids and also handles a null
                            // driverId.
                            if (Objects.equal(driver!!.getDriverId(), driverId)) {
                                setDriver(driver)
                                return
                            }
                        }
                    }
                })
        }

        //get driver stats
        driverMediaItemsList.clear()
        // Clearing the staging list first means a failed media task leaves it empty rather than
        // holding the previous result.
        executor!!.executeRequest(
            StandingsRequest(activity, StandingsType.CHAMPIONSHIP),
            object : SuccessListener<StandingFeedModel.StandingFeed?>() {
                override fun onRequestSuccess(standingFeed: StandingFeedModel.StandingFeed?) {
                    //get statistics for driver
                    if (driverId != null) {
                        // A null response is replaced by an empty feed so the lookup still runs.
                        // The pair's first element is the season Stats and the second is the
                        // standings Point.
                        val driverStandingsInfo =
                            DriversAndTeamsUtils.getDriverStandingsInfo(
                                standingFeed ?: StandingFeedModel.StandingFeed(),
                                driverId!!
                            )
                        // When the driver is not found in the standings, both season fields are
                        // reset to null, so stale numbers from an earlier driver are not shown.
                        seasonStats =
                            if (driverStandingsInfo != null) driverStandingsInfo.first as DriverModel.Stats? else null
                        seasonStatsPoint =
                            if (driverStandingsInfo != null) driverStandingsInfo.second as DriverModel.Point? else null
                    } else {
                        seasonStats = null
                        seasonStatsPoint = null
                    }
                }
            })

        //get driver media
        val context = context
        // execute issues the news, video and photo requests one after another and merges their
        // items into one list.
        executor.executeTask(
            object : Task<MediaItemsList>(MediaItemsList::class.java) {
                override fun execute(): MediaItemsList {
                    //get media
                    val currentDriverMediaItems = MediaItemsList()
                    val newsDriverFeed = NewsByDriverRequest(
                        context, driverId!!
                    ).execute()
                    // A feed without items is skipped, so the other two media kinds are still
                    // shown.
                    if (newsDriverFeed.items != null) {
                        currentDriverMediaItems.addAll(
                            Arrays.asList(*newsDriverFeed.items)
                        )
                    }
                    val videosDriverFeed = VodVideosByDriverRequest(
                        context, driverId!!
                    ).execute()
                    if (videosDriverFeed.items != null) {
                        currentDriverMediaItems.addAll(
                            Arrays.asList(*videosDriverFeed.items)
                        )
                    }
                    val photosDriverFeed = PhotosByDriverRequest(
                        context, driverId!!
                    ).execute()
                    if (photosDriverFeed.items != null) {
                        currentDriverMediaItems.addAll(
                            Arrays.asList(*photosDriverFeed.items)
                        )
                    }
                    // Sorting the merged list puts articles, videos and photos in one order by
                    // published date, instead of grouped by kind.
                    MediaUtils.sortByPublishedDate(currentDriverMediaItems)

                    return currentDriverMediaItems
                }
            },
            object : SuccessListener<MediaItemsList>() {
                override fun onRequestSuccess(mediaItems: MediaItemsList?) {
                    // Replaces rather than appends, so repeated loads do not duplicate items.
                    driverMediaItemsList.clear()
                    if (mediaItems != null) {
                        driverMediaItemsList.addAll(mediaItems)
                    }
                }
            })
    }

    /**
     * Runs after each loading stage. It refreshes the action bar and profile and then decides
     * which media state message to show.
     */
    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        super.onLoaded(taskStageState)
        if (couldConfigureActionBar()) {
            configureActionBar()
        }
        updateDriverData()
        // The provider is replaced only by a larger list. For example, with 12 items shown, a new
        // list of 15 replaces them, but a new list of 12 or fewer leaves the current items in
        // place.
        if (driverMediaItemsList.size > driverMediaItemsProvider.totalCount) {
            driverMediaItemsProvider.setItems(ArrayList(driverMediaItemsList))
        }
        if (taskStageState!!.taskStage === AggregationTaskStage.REAL_LOADING) {
            refreshByButton = false
            mediaListControlView!!.findViewById<View>(R.id.driver_progress_bar)
                .visibility = View.GONE
            // The error text and refresh button appear only when both this stage and the previous
            // stage recorded exceptions. A single failed stage falls through to the empty-list
            // check.
            if (taskStageState.previousStageState.hasExceptions() && taskStageState.hasExceptions()) {
                val errorMessage =
                    Config.UiMessagesConfiguration.getUiMessageByTag(
                        activity,
                        UiMessageInfo.pickDataLoadingError(activity)
                    )
                (mediaListControlView!!.findViewById<View>(R.id.driver_error_description)
                        as TextView).text = errorMessage
                mediaListControlView!!.findViewById<View>(R.id.driver_error_description)
                    .visibility = View.VISIBLE
                mediaListControlView!!.findViewById<View>(R.id.driver_refresh_btn)
                    .visibility = View.VISIBLE
            } else if (mediaListAdapter!!.count == 0) {
                // With no failure but an empty adapter, only the no-media message is shown and the
                // refresh button stays hidden.
                val driverHasNoMedia =
                    Config.UiMessagesConfiguration.getUiMessageByTag(
                        activity,
                        UiMessageInfo.NO_MEDIA_AVAILABLE
                    )
                (mediaListControlView!!.findViewById<View>(R.id.driver_error_description) as TextView).text =
                    driverHasNoMedia
                mediaListControlView!!.findViewById<View>(R.id.driver_error_description)
                    .visibility = View.VISIBLE
            }
        }
        // Runs after every stage so the marker matches the driver that was just loaded.
        updateIsFavoriteView()
    }

    /**
     * Only the favorite_driver event is handled here. Other event names just go to the superclass.
     */
    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)
        if ("favorite_driver" == eventName) {
            updateIsFavoriteView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The count is written as a serializable value under the same key that onCreate reads with
        // getInt.
        outState.putSerializable(
            ADAPTER_LOADED_PAGES_EXTRA,
            adapterLoadedPagesForSave
        )
    }

    override fun onPause() {
        super.onPause()
        // Checks the list's adapter from the base class, not mediaListAdapter. The page count is
        // recorded only when that adapter is a CutAdapterWithMoreButton.
        if (adapter is CutAdapterWithMoreButton<*, *>) {
            adapterLoadedPagesForSave =
                (adapter as CutAdapterWithMoreButton<*, *>?)!!.loadedPages
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subclass detaches the adapter from its list before the adapter is disposed and the
        // view references are dropped.
        nullifyAdapterOnList()
        mediaListAdapter!!.dispose()
        mediaListAdapter = null
        driverDataView = null
        mediaListControlView = null
    }

    protected abstract fun nullifyAdapterOnList()

    override fun onItemClick(position: Int) {
        super.onItemClick(position)
        // Dispatches on the item's media type. Types other than article, video and photo do
        // nothing.
        val item = mediaListAdapter!!.get(position)
        when (item.mediaType) {
            // article
            1 -> innerPickFragment(
                NewsArticleFragment::class.java,
                NewsArticleFragment.createArgs(
                    item,
                    null
                )
            )

            // video
            2 -> innerPickFragment(
                FullScreenVideo::class.java,
                FullScreenVideo.createArgs(
                    item, null, true
                )
            )

            // photo
            8 -> {
                // Tablets open the photo inside the current screen. Phones launch
                // PhotoDetailActivity with every photo currently in the provider, so the viewer
                // receives the driver's whole photo list along with the tapped item.
                if (Utils.isDeviceTablet(activity)) {
                    innerPickFragment(
                        PhotoFragment::class.java,
                        PhotoFragment.createArgs(item)
                    )
                } else {
                    val activity: Activity = activity as Activity
                    val photosFromMediaItemsList: ArrayList<MediaFeedModel.MediaItem> =
                        MediaUtils.getPhotosFromMediaItemsList(
                            driverMediaItemsProvider.items
                        )
                    startActivity(
                        PhotoDetailActivity.createIntent(
                            activity,
                            item,
                            IdentityParcelable(photosFromMediaItemsList),
                            null,
                            true
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by onCreate and onSaveInstanceState for the adapter page count.
         */
        private const val ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA"
    }
}
