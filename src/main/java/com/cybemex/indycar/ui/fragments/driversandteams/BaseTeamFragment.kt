/*
 * Shows one team's page: a header with name, logo, HTML description, favorite star and a row per
 * driver, plus a media list of the team's news, videos and photos. loadFragment queues up to three
 * jobs: a team request (only when no team object was given), a drivers request, and a background
 * task that fetches and merges three media feeds. Their listeners store results in team, drivers
 * and mediaItemsList, and onLoaded then pushes these into the views and the list provider and
 * shows progress, error or empty messages for the loading stage. Subclasses must call setBindViews
 * before loading finishes and detach the adapter in nullifyAdapterOnList. The media adapter's page
 * count survives pause and state saves, and favorite broadcasts update the star and driver
 * markers.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.google.api.client.util.Objects
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.jalnenix.mobile.vzw.indycar.ui.MediaItemsList
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.PhotoDetailActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.TeamsRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByTeamRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosByTeamRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByTeamRequest
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.ui.adapters.MediaListAdapter
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton
import com.cybemex.indycar.ui.fragments.base.IndyAbsListViewFragment
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.fragments.media.PhotoFragment
import com.cybemex.indycar.ui.latesttab.video.FullScreenVideo
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.CollapsingTabletFragment
import com.cybemex.indycar.utils.CollectionUtils
import com.cybemex.indycar.utils.IdentityParcelable

import java.util.Arrays

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.base.Task
import org.zuzuk.utils.Lc

/**
 * The two event names here are the ones onEvent compares against, so the strings must match
 * exactly.
 */
@BroadcastEvents(
        EventAnnotation("favorite_driver"),
        EventAnnotation("favorite_team")
)
abstract class BaseTeamFragment : IndyAbsListViewFragment(), CollapsingTabletFragment {

    /**
     * Id used by every request in loadFragment; stays 0 until setTeamId or setTeam is called.
     */
    private var teamId: Int = 0
    /**
     * Null means loadFragment must fetch the team feed and search it by teamId.
     */
    private var team: TeamFeedModel.Team? = null
    /**
     * Null until the drivers request succeeds; isLoaded needs both this and team.
     */
    private var drivers: List<DriverModel.Driver>? = null

    /**
     * Pages the media adapter had loaded: starts at 1, is restored in onCreate, refreshed in
     * onPause and handed to the new adapter in onViewCreated, so a recreated list reopens with as
     * many pages.
     */
    private var adapterLoadedPagesForSave = 1
    /**
     * Source of the media adapter's rows; onLoaded replaces its items only when the fetched list
     * is longer.
     */
    private val teamMediaItemsProvider = ListProvider<MediaFeedModel.MediaItem>()
    /**
     * Buffer written by the media task's listener and copied into the provider in onLoaded.
     */
    private val mediaItemsList = MediaItemsList()

    private var teamDataView: View? = null
    private var mediaListControlView: View? = null
    private var teamDriversListView: LinearLayout? = null
    var mediaListAdapter: MediaListAdapter? = null
        private set
    /**
     * Compared with each driver's id when a row is bound; read in onResume and on the
     * favorite_driver event.
     */
    private var favoriteDriverId: Int? = null

    /**
     * True only from a refresh-button tap until the REAL_LOADING stage ends in onLoaded; decides
     * whether the progress bar shows.
     */
    private var refreshByButton: Boolean = false

    fun getTeam(): TeamFeedModel.Team? = team

    /**
     * Empty text when no team is loaded yet or the team has no name.
     */
    override fun getTitle(): CharSequence
        = team?.let {
            if (it.hasName()) it.name else ""
        } ?: ""

    override fun isLoaded(): Boolean = team != null && drivers != null

    /**
     * True on phones, so only they configure the action bar in onLoaded; subclasses may override.
     */
    protected open fun couldConfigureActionBar(): Boolean {
        return !Utils.isDeviceTablet(activity)
    }

    /**
     * Clearing team forces loadFragment to fetch the team feed for this id.
     */
    fun setTeamId(teamId: Int) {
        this.teamId = teamId
        team = null
    }

    /**
     * Keeps teamId in step with the object so the drivers and media requests use the same id and
     * the team request is skipped.
     */
    fun setTeam(team: TeamFeedModel.Team) {
        this.team = team
        this.teamId = team.teamId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            adapterLoadedPagesForSave = it.getInt(ADAPTER_LOADED_PAGES_EXTRA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once the view exists, with the saved page count, and wired to the shared provider.
        mediaListAdapter = MediaListAdapter(20, adapterLoadedPagesForSave)
        mediaListAdapter?.provider = teamMediaItemsProvider
    }

    /**
     * Must run before onLoaded, which uses both views through non-null assertions.
     */
    protected fun setBindViews(teamDataView: View?, mediaListControlView: View) {
        this.teamDataView = teamDataView
        this.mediaListControlView = mediaListControlView

        mediaListControlView.findViewById<View>(R.id.team_refresh_btn).setOnClickListener {
            // Set before reload so onLoadingStarted shows the progress bar for this user-started
            // load.
            refreshByButton = true
            reload()
        }
    }

    /**
     * Returns quietly while the team is unknown; otherwise fills name, logo, description and the
     * no-drivers message, then the driver rows.
     */
    private fun updateTeamData() {
        team ?: return
        val teamDataView = teamDataView!!
        val nameField = teamDataView.findViewById<TextView>(R.id.team_name)
        nameField.text = team!!.name

        val logoView = teamDataView.findViewById<CloudinaryImageView>(R.id.team_logo)
        logoView.setImageUrl(team!!.logo)

        val descriptionView = teamDataView.findViewById<WebView>(R.id.team_description)
        // Wraps the description in a styled body; an empty string when there is none, which also
        // clears earlier content.
        val html = if (team!!.hasDescription())
            "<body style=\"color: #232323; font-size: 12; " +
                    "@font-face { font-family: 'UniversLTStd-Light'; " +
                    "src: url('file:///android_asset/fonts/UniversLTStd-Light.ttf')} margin: 10px;\"> " + team!!.description + "</body>"
        else
            ""
        descriptionView.loadData(html, "text/html", "UTF-8")
        // transparent background for the description
        teamDataView.findViewById<View>(R.id.team_description).setBackgroundColor(0)

        val tvNoDrivers = teamDataView.findViewById<TextView>(R.id.team_no_drivers_message)
        tvNoDrivers.text = Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.TEAM_HAVE_NO_DRIVERS)
        // The message shows when drivers is null or empty.
        tvNoDrivers.visibility = if (!CollectionUtils.isEmpty(drivers)) View.GONE else View.VISIBLE

        updateDrivers()
    }

    /**
     * Inflated without attaching, so updateDrivers adds it itself after binding.
     */
    private fun newDriverView(parent: ViewGroup): View {
        return activity!!.layoutInflater.inflate(R.layout.team_driver_item, parent, false)
    }

    private fun bindDriverView(view: View, driver: DriverModel.Driver) {
        view.findViewById<TextView>(R.id.team_driver_name).text = driver.name
        view.findViewById<CloudinaryImageView>(R.id.team_driver_item_head_shot).setImageUrl(driver.headShotUrl)
        view.findViewById<CloudinaryImageView>(R.id.team_driver_item_car_number).setImageUrl(driver.endPlateSmallUrl)
        view.findViewById<CloudinaryImageView>(R.id.team_driver_item_car_image).setImageUrl(driver.carIllustrationUrl)
        view.findViewById<View>(R.id.team_driver_item_is_favorite).visibility =
                if (Objects.equal(favoriteDriverId, driver.driverId)) View.VISIBLE else View.GONE
    }

    /**
     * Reuses existing rows instead of inflating anew. Example: 3 rows and 2 drivers give delta 1,
     * so two rows are rebound and the last removed; 1 row and 3 drivers rebind one row and inflate
     * two.
     */
    private fun updateDrivers() {
        teamDriversListView = teamDataView!!.findViewById<View>(R.id.team_drivers) as LinearLayout
        if (CollectionUtils.isEmpty(drivers)) {
            teamDriversListView!!.removeAllViews()
        } else {
            val childCount = teamDriversListView!!.childCount
            val delta = childCount - drivers!!.size
            var i = 0
            if (delta >= 0) {
                while (i < drivers!!.size) {
                    val child = teamDriversListView!!.getChildAt(i)!!
                    bindDriverView(child, drivers!![i])
                    ++i
                }
                // Trims from the end until exactly one row per driver remains.
                while (teamDriversListView!!.childCount != i) {
                    teamDriversListView!!.removeViewAt(teamDriversListView!!.childCount - 1)
                }
            } else {
                var driver: DriverModel.Driver
                // Update existing views
                while (i < teamDriversListView!!.childCount) {
                    driver = drivers!![i]
                    bindDriverView(teamDriversListView!!.getChildAt(i), driver)
                    ++i
                }
                // Add new views
                while (i < drivers!!.size) {
                    val driverItemView = newDriverView(teamDriversListView!!)
                    bindDriverView(driverItemView, drivers!![i])
                    teamDriversListView!!.addView(driverItemView)
                    ++i
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        favoriteDriverId = UserSettings.FavoriteDriver.getValue(activity)
    }

    override fun onLoadingStarted(taskStageState: AggregationTaskStageState) {
        super.onLoadingStarted(taskStageState)

        // In the REAL_LOADING stage the bar shows only for button refreshes; any other stage hides
        // error text, refresh button and bar so an earlier failure does not linger.
        if (taskStageState.taskStage === AggregationTaskStage.REAL_LOADING) {
            mediaListControlView!!.findViewById<View>(R.id.team_progress_bar).visibility = if (refreshByButton) View.VISIBLE else View.GONE
        } else {
            mediaListControlView!!.findViewById<View>(R.id.team_error_description).visibility = View.GONE
            mediaListControlView!!.findViewById<View>(R.id.team_refresh_btn).visibility = View.GONE
            mediaListControlView!!.findViewById<View>(R.id.team_progress_bar).visibility = View.GONE
        }
    }

    /**
     * Puts a star after the team name only when the saved favorite team equals this team's id;
     * every other case clears the drawable and padding.
     */
    private fun updateIsFavoriteView() {
        val teamNameView = teamDataView!!.findViewById<TextView>(R.id.team_name)
        val favoriteTeam = UserSettings.FavoriteTeam.getValue(activity)
        if (team == null || favoriteTeam == null || favoriteTeam != team!!.teamId) {
            teamNameView.setCompoundDrawables(null, null, null, null)
            teamNameView.compoundDrawablePadding = 0
        } else {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.star_filled, activity!!.theme)
            if (drawable != null) {
                // 15dp side and 5dp padding in pixels, e.g. 30 and 10 on a density of 2;
                // setCompoundDrawables needs these bounds set first.
                val side = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 15F, resources.displayMetrics).toInt()
                val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 5F, resources.displayMetrics).toInt()
                drawable.setBounds(0, 0, side, side)
                teamNameView.setCompoundDrawables(null, null, drawable, null)
                teamNameView.compoundDrawablePadding = padding
            } else {
                teamNameView.setCompoundDrawables(null, null, null, null)
                teamNameView.compoundDrawablePadding = 0
            }
        }
    }

    /**
     * Hides or shows the parent's list, ticker and both dividers; a missing parent or parent view
     * throws on the assertions and is caught and logged instead of crashing.
     */
    override fun setContentCollapsed(isCollapsed: Boolean) {
        try {
            parentFragment!!.view!!.findViewById<View>(R.id.drivers_and_teams_list).visibility =
                    if (isCollapsed) View.GONE else View.VISIBLE
            parentFragment!!.view!!.findViewById<View>(R.id.drivers_and_teams_ticker).visibility =
                    if (isCollapsed) View.GONE else View.VISIBLE
            parentFragment!!.view!!.findViewById<View>(R.id.drivers_and_teams_horizontal_divider).visibility =
                    if (isCollapsed) View.GONE else View.VISIBLE
            parentFragment!!.view!!.findViewById<View>(R.id.drivers_and_teams_vertical_divider).visibility =
                    if (isCollapsed) View.GONE else View.VISIBLE
        } catch (ex: Exception) {
            Lc.e("Error in collapsing/expanding driver/team fragment$ex")
            CrashlyticsHelper.logHandledException(ex)
        }

    }

    /**
     * Queues all jobs on the shared executor; their listeners only store data, and the views are
     * filled later in onLoaded.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        if (team == null) {
            // Linear search, first matching id wins; no match leaves team null, so isLoaded stays
            // false.
            executor!!.executeRequest(TeamsRequest(activity), object : SuccessListener<TeamFeedModel.TeamFeed>(){
                override fun onRequestSuccess(teamFeed: TeamFeedModel.TeamFeed?) {
                    if (teamFeed != null && teamFeed.teams != null) {
                        for (team in teamFeed.teams) {
                            if (Objects.equal(team.teamId, teamId)) {
                                setTeam(team)
                                break
                            }
                        }
                    }
                }
            })
        }

        // Always requested, since the team feed does not supply the driver list; the utility
        // filters the whole feed down to this team.
        executor!!.executeRequest(DriversRequest(activity), object : SuccessListener<DriverFeedModel.DriverFeed>(){
            override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed?) {
                if (driverFeed != null) {
                    drivers = DriversAndTeamsUtils.getTeamDrivers(driverFeed, teamId)
                }
            }
        })

        // Captured once before the task is queued, and used by the news and photo requests.
        val context = this.context
        executor!!.executeTask(object : Task<MediaItemsList>(MediaItemsList::class.java) {
            override fun execute(): MediaItemsList? {
                // A local list; the field is changed only in the success listener.
                val mediaItemsList = MediaItemsList()

                // The three feeds are fetched one after another; a feed with null items is
                // skipped, and the final sort by published date makes the concatenation order
                // irrelevant.
                val newsArticlesFeed = NewsByTeamRequest(context, teamId).execute()
                if (newsArticlesFeed.items != null) {
                    mediaItemsList.addAll(Arrays.asList(*newsArticlesFeed.items))
                }

                val videosFeed = VodVideosByTeamRequest(activity, teamId).execute()
                if (videosFeed.items != null) {
                    mediaItemsList.addAll(Arrays.asList(*videosFeed.items))
                }

                val photosFeed = PhotosByTeamRequest(context, teamId).execute()
                if (photosFeed.items != null) {
                    mediaItemsList.addAll(Arrays.asList(*photosFeed.items))
                }

                MediaUtils.sortByPublishedDate(mediaItemsList)

                return mediaItemsList
            }
        }, object : SuccessListener<MediaItemsList>(){
            override fun onRequestSuccess(mediaItems: MediaItemsList?) {
                // Cleared first so each load replaces rather than appends; a null result leaves it
                // empty.
                mediaItemsList.clear()
                if (mediaItems != null) {
                    mediaItemsList.addAll(mediaItems)
                }
            }
        })
    }

    /**
     * Runs after each loading stage: refreshes title bar, header and driver rows, the media list,
     * status messages and the favorite star.
     */
    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        super.onLoaded(taskStageState)
        if (couldConfigureActionBar()) {
            configureActionBar()
        }
        updateTeamData()

        // Example: with 10 items shown, a fetched list of 8 is ignored and one of 12 replaces
        // them; a copy is stored so the buffer can be cleared later without touching the provider.
        if (mediaItemsList.size > teamMediaItemsProvider.totalCount) {
            teamMediaItemsProvider.items = ArrayList(mediaItemsList)
        }

        if (taskStageState.taskStage === AggregationTaskStage.REAL_LOADING) {
            refreshByButton = false
            mediaListControlView!!.findViewById<View>(R.id.team_progress_bar).visibility = View.GONE
            // The error text and refresh button appear only when both this stage and the previous
            // one failed; otherwise an empty adapter gets a no-media message without a refresh
            // button.
            if (taskStageState.previousStageState.hasExceptions() && taskStageState.hasExceptions()) {
                val errorDescription = mediaListControlView!!.findViewById<View>(R.id.team_error_description) as TextView
                errorDescription.text = Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.pickDataLoadingError(activity))
                errorDescription.visibility = View.VISIBLE
                mediaListControlView!!.findViewById<View>(R.id.team_refresh_btn).visibility = View.VISIBLE
            } else {
                if (mediaListAdapter!!.count == 0) {
                    val errorDescription = mediaListControlView!!.findViewById<View>(R.id.team_error_description) as TextView
                    errorDescription.text = Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.NO_MEDIA_AVAILABLE)
                    errorDescription.visibility = View.VISIBLE
                }
            }
        }
        updateIsFavoriteView()
    }

    /**
     * A favorite_driver broadcast only updates the stored id, while favorite_team redraws the star
     * straight away.
     */
    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)
        if (eventName == "favorite_driver") {
            favoriteDriverId = UserSettings.FavoriteDriver.getValue(activity)
        } else if (eventName == "favorite_team") {
            updateIsFavoriteView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the page count read in onPause, which runs before this.
        outState.putSerializable(ADAPTER_LOADED_PAGES_EXTRA, adapterLoadedPagesForSave)
    }

    override fun onPause() {
        super.onPause()
        // The list's adapter must be a CutAdapterWithMoreButton, or the cast throws.
        adapterLoadedPagesForSave = (adapter as CutAdapterWithMoreButton<*, *>).loadedPages
    }

    protected abstract fun nullifyAdapterOnList()

    /**
     * The subclass detaches the adapter from its list first, then the adapter is disposed and
     * every view reference dropped; onLoaded would fail on them after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        nullifyAdapterOnList()
        teamDriversListView = null
        mediaListAdapter!!.dispose()
        mediaListAdapter = null
        teamDataView = null
        mediaListControlView = null
    }

    override fun onItemClick(position: Int) {
        // Maps the list position to its media item through the adapter.
        onItemClick(mediaListAdapter!![position])
    }

    protected fun onItemClick(mediaItem: MediaFeedModel.MediaItem) {
        // media types: 1 - news, 2 - video, 8 - photo
        when (mediaItem.mediaType) {
            1 -> innerPickFragment(NewsArticleFragment::class.java,
                    NewsArticleFragment.createArgs(mediaItem, null))
            2 -> innerPickFragment(FullScreenVideo::class.java,
                    FullScreenVideo.createArgs(mediaItem, null, true))
            // Tablets open the photo inside the fragment; phones start a separate activity given
            // every photo in the provider along with the tapped one.
            8 -> if (Utils.isDeviceTablet(activity)) {
                innerPickFragment(PhotoFragment::class.java,
                        PhotoFragment.createArgs(mediaItem))
            } else {
                val photos = MediaUtils.getPhotosFromMediaItemsList(teamMediaItemsProvider.items)
                startActivity(PhotoDetailActivity.createIntent(activity as Activity,
                        mediaItem, IdentityParcelable(photos), null, true))
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Bundle key for adapterLoadedPagesForSave.
         */
        private val ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA"
    }
}
