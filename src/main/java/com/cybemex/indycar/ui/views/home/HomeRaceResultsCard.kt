/*
 * Shows the top three finishers of a race on a home card, either live from ERP leaderboard
 * messages or from a finished race session. Callers pick a mode with setLiveRaceResults,
 * setPostRaceResults or setDisabled. Each sets state, refills the drivers map and raceResults, and
 * rebinds the race block and the three driver rows. In live mode an ErpManager exists only while
 * the view is resumed: heartbeats drive the header and leaderboard updates replace raceResults.
 * onPause drops the connection and onResume restores it, and a footer tap navigates according to
 * the current state.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.model.enums.SessionType
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment
import com.cybemex.indycar.ui.fragments.races.RaceHubFragment
import com.cybemex.indycar.ui.fragments.races.RaceResultsFragment
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.FrameLayoutWithEventListener
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation

/**
 * Registers for the favorite_driver broadcast, which onEvent answers by rebinding the rows so the
 * favorite marker follows the user's setting.
 */
@BroadcastEvents(EventAnnotation("favorite_driver"))
class HomeRaceResultsCard : FrameLayoutWithEventListener, ErpDataHandlers.ErpHeartbeatHandler, ErpDataHandlers.ErpLeaderboardHandler {
    /**
     * Keyed by driverId from the last driver feed; rows use it for head shots, and live mode also
     * takes names and teams from it.
     */
    private val drivers = HashMap<Int, DriverModel.Driver>()
    /**
     * Kept in arrival order, not sorted; updateDrivers picks ranks 1 to 3, and if two entries
     * share a rank the later one wins.
     */
    private val raceResults = mutableListOf<RaceResult>()
    private var firstDriverView: RaceResultViewHolder? = null
    private var secondDriverView: RaceResultViewHolder? = null
    private var thirdDriverView: RaceResultViewHolder? = null
    private var headerView: TextView? = null
    private var footerView: TextView? = null
    private var race: RaceModel.Race? = null
    /**
     * Starts as DISABLED, so no ERP connection can open until live mode is chosen.
     */
    private var state: State = State.DISABLED

    private enum class State {
        LIVE_RESULTS,
        POST_RESULTS,
        DISABLED
    }

    /**
     * Non-null exactly while subscribed and listening; only updateErpManagerConnection creates or
     * clears it.
     */
    private var erpManager: ErpManager? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    /**
     * State must be set before updateErpManagerConnection, which opens a connection only for
     * LIVE_RESULTS. The default header is written only when no manager exists yet, so an open
     * connection keeps its heartbeat-driven header. The rows are not rebound here; they change on
     * the next leaderboard update or onResume.
     */
    fun setLiveRaceResults(race: RaceModel.Race, driverFeed: DriverFeedModel.DriverFeed) {
        this.state = State.LIVE_RESULTS
        if (this.erpManager == null) {
            this.updateHeader(R.string.live_race_center)
        }
        // Opens nothing if the view is not resumed; onResume then makes the connection.
        this.updateErpManagerConnection(true)
        this.race = race
        this.raceResults.clear()
        this.updateRaceInfo()
        this.updateDriversFeed(driverFeed)
        this.updateFooter(R.string.live_race_center)
    }

    /**
     * Clears all data and rebinds, so every row shows dashes and the race block is bound with a
     * null race.
     */
    fun setDisabled() {
        this.state = State.DISABLED
        this.updateErpManagerConnection(false)
        this.raceResults.clear()
        this.drivers.clear()
        this.race = null
        this.updateRaceInfo()
        this.updateDrivers()
    }

    /**
     * Unlike live mode, results come once from the track activity and no ERP connection is kept.
     */
    fun setPostRaceResults(pastEventId: Int, race: RaceModel.Race, trackActivity: TrackActivityModel.TrackActivity, driverFeed: DriverFeedModel.DriverFeed) {
        this.state = State.POST_RESULTS
        this.updateErpManagerConnection(false)
        this.race = race
        this.updateDriversFeed(driverFeed)
        this.raceResults.clear()
        // May return null, in which case raceResults stays empty and all rows show dashes.
        val raceSession = RaceUtils.getEventRaceSessionByType(pastEventId, SessionType.RACE, trackActivity)
        if (raceSession != null && raceSession.results != null) {
            // Results lacking a driver id, rank or driver name are skipped.
            raceSession.results.forEach { result ->
                if (result.hasDriverId() && result.hasRank() && result.hasDriver()) {
                    // Entries without a team still get listed, under a fallback team name
                    val team = if (result.hasTeam()) result.team else "Defaultteam"
                    this.raceResults.add(RaceResult(result.driverId, result.rank, result.driver, team))
                }
            }
        }
        this.updateRaceInfo()
        this.updateDrivers()
        // Official only when the flag is present and above zero; otherwise the header format gets
        // the unofficial label, and an empty string when official.
        val resultOfficial = raceSession?.hasResultsOfficial() == true && raceSession.resultsOfficial > 0
        val headerText = resources.getString(R.string.race_results_header, if (resultOfficial) "" else resources.getString(R.string.race_results_unofficial_label))
        this.updateHeader(headerText)
        this.updateFooter(R.string.race_results_footer)
    }

    /**
     * Every constructor calls this, so the header, footer and three view holders are set before
     * any other method uses them with !!.
     */
    private fun initialize(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.home_race_results_card, this, true)
        this.headerView = this.findViewById(R.id.home_race_results_card_header)
        this.footerView = this.findViewById(R.id.home_race_results_card_footer)
        this.firstDriverView = RaceResultViewHolder(this.findViewById(R.id.home_race_results_card_first_driver))
        this.secondDriverView = RaceResultViewHolder(this.findViewById(R.id.home_race_results_card_second_driver))
        this.thirdDriverView = RaceResultViewHolder(this.findViewById(R.id.home_race_results_card_third_driver))
        this.footerView?.setOnClickListener { v ->
            run {
                // Live goes to the leaderboard fragment. Post-race opens the race hub on tablets
                // and the results fragment on phones, both using the race's eventId. Disabled
                // ignores the tap. The host context is cast to IndyBaseActivity.
                when(this.state) {
                    State.LIVE_RESULTS -> {
                        val fragmentClass = BaseLeaderboardFragment.getLeaderboardFragmentClass(v.context)
                        (this.context as IndyBaseActivity).setFragment(fragmentClass)
                    }
                    State.POST_RESULTS -> {
                        if (Utils.isDeviceTablet(v.context)) {
                            val activity = this.context as IndyBaseActivity
                            // race is set by setPostRaceResults before state becomes POST_RESULTS
                            // is observed here, so it is non-null in this branch.
                            activity.pushFragment(RaceHubFragment::class.java, RaceHubFragment.createArgs(this.race!!.eventId, RaceHubFragment.StartType.RESULTS))
                        } else {
                            val bundle = RaceResultsFragment.createArgs(this.race!!.eventId, 0)
                            (this.context as IndyBaseActivity).setFragment(RaceResultsFragment::class.java, bundle)
                        }
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * Reconnects only when the state is LIVE_RESULTS, then rebinds so the card reflects data that
     * arrived while paused.
     */
    override fun onResume() {
        super.onResume()
        this.updateErpManagerConnection(true)
        this.updateRaceInfo()
        this.updateDrivers()
    }

    /**
     * A null drivers list leaves the map empty; a repeated driverId keeps the last entry.
     */
    private fun updateDriversFeed(driverFeed: DriverFeedModel.DriverFeed) {
        this.drivers.clear()
        driverFeed.drivers?.let {
            it.forEach { driver -> this.drivers[driver.driverId] = driver }
        }
    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)
        if (eventName == "favorite_driver") {
            this.updateDrivers()
        }
    }

    /**
     * Missing or unrecognised session types fall back to the generic live race center header.
     */
    override fun onErpHeartbeat(erpHeartBeat: ErpMessageModel.ErpHeartBeat) {
        if (erpHeartBeat.hasSessionType()) {
            when (SessionType.getSessionType(erpHeartBeat.sessionType)) {
                SessionType.PRACTICE -> this.updateHeader(R.string.live_practice)
                SessionType.QUALIFYING -> this.updateHeader(R.string.live_qualifying)
                SessionType.RACE -> this.updateHeader(R.string.live_race)
                else -> this.updateHeader(R.string.live_race_center)
            }
        } else {
            this.updateHeader(R.string.live_race_center)
        }
    }

    /**
     * Each update replaces all results. Rank comes from the ERP message, name and team from the
     * driver feed, and drivers absent from the feed are dropped. With an empty feed every row
     * shows dashes.
     */
    override fun onLeaderboardUpdate(leaderboardList: List<ErpMessageModel.ErpOverallResults>) {
        this.raceResults.clear()
        leaderboardList.forEach { result ->
            if (result.hasDriverId()) {
                val driver = this.drivers[result.driverId]
                if (driver != null) {
                    this.raceResults.add(RaceResult(driver.driverId, result.rank, driver.name, driver.team))
                }
            }
        }
        this.updateDrivers()
    }

    override fun onPause() {
        super.onPause()
        this.updateErpManagerConnection(false)
    }

    /**
     * Starts only when no manager exists, the view is resumed, tryStart is true and the state is
     * live. It stops an existing manager when tryStart is false or the state left live. For
     * example, onResume in POST_RESULTS with a manager still set stops it. Handlers are subscribed
     * before listening begins.
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        if (this.erpManager == null && this.isResumed() && tryStart && this.state == State.LIVE_RESULTS) {
            this.erpManager = ErpManager(this.context)
            this.erpManager!!.subscribeToHeartbeat(this)
            this.erpManager!!.subscribeToLeaderboard(this)
            this.erpManager!!.startListening()
        } else if (this.erpManager != null && (!tryStart || this.state != State.LIVE_RESULTS)){
            this.erpManager!!.stopListening()
            this.erpManager = null
        }
    }

    private fun updateRaceInfo() {
        // Leaves the race block untouched if the layout has no such view.
        val raceBlock = this.findViewById<View>(R.id.home_race_results_card_race_block) ?: return
        RaceUtils.bindRaceInfoToView(
            raceBlock,
            this.race,
            R.id.home_race_results_card_race_name,
            R.id.home_race_results_card_race_logo,
            R.id.home_race_results_card_race_info,
            R.id.home_features_card_broadcast_logo,
            true,
            true,
            null
        )
    }

    /**
     * Resolves the string and defers to the String overload.
     */
    private fun updateHeader(resId: Int) {
        val newlyUpdatedText = resources.getString(resId)
        this.updateHeader(newlyUpdatedText)
    }

    /**
     * Skips the assignment when the text is already equal.
     */
    private fun updateHeader(header: String) {
        if (header != headerView!!.text) {
            this.headerView!!.text = header
        }
    }

    private fun updateFooter(resId: Int) {
        this.footerView?.run {

            val newlyUpdatedText = this@HomeRaceResultsCard.resources.getString(resId)
            if (newlyUpdatedText != text) {
                text = newlyUpdatedText
            }
        }
    }

    /**
     * Skipped in layout-editor previews. A rank with no matching result binds null, which shows
     * the empty row.
     */
    private fun updateDrivers() {
        if (this.isInEditMode) {
            return
        }
        var firstDriver: RaceResult? = null
        var secondDriver: RaceResult? = null
        var thirdDriver: RaceResult? = null

        this.raceResults.forEach {
            when (it.rank) {
                1 -> firstDriver = it
                2 -> secondDriver = it
                3 -> thirdDriver = it
            }
        }

        this.firstDriverView!!.bindData(firstDriver)
        this.secondDriverView!!.bindData(secondDriver)
        this.thirdDriverView!!.bindData(thirdDriver)
    }

    /**
     * Wraps one driver row of the card and fills it from a RaceResult.
     */
    private inner class RaceResultViewHolder(parent: View) {
        private val driverHeadShotView: CloudinaryImageView = parent.findViewById(R.id.race_winner_head_shot)
        private val driverRankView: TextView = parent.findViewById(R.id.race_winner_rank)
        private val driverNameView: TextView = parent.findViewById(R.id.race_winner_name)
        private val driverTeamView: TextView = parent.findViewById(R.id.race_winner_team)
        private val driverIsFavorite: View = parent.findViewById(R.id.race_winner_is_favorite)

        /**
         * The head shot comes from the drivers map, so a driver missing from the feed gets a null
         * image URL. The favorite marker shows only when the stored favorite id equals this
         * driverId.
         */
        fun bindData(raceResult: RaceResult?) {
            if (raceResult != null) {
                val driver = this@HomeRaceResultsCard.drivers[raceResult.driverId]
                this.driverHeadShotView.setImageUrl(driver?.headShotUrl)
                if (this.driverRankView.text != raceResult.rank.toString()) {
                    this.driverRankView.text = raceResult.rank.toString()
                }
                if (this.driverNameView.text != raceResult.driverName) {
                    this.driverNameView.text = raceResult.driverName
                }
                if (this.driverTeamView.text != raceResult.teamName) {
                    this.driverTeamView.text = raceResult.teamName
                }
                val favoriteDriverId = UserSettings.FavoriteDriver.getValue(this@HomeRaceResultsCard.context)
                this.driverIsFavorite.visibility = if (favoriteDriverId != null && favoriteDriverId == raceResult.driverId) View.VISIBLE else View.GONE

            } else {
                // Empty row: no image, rank or team, and a dash placeholder for the name.
                this.driverHeadShotView.setImageUrl(null)
                this.driverRankView.text = null
                this.driverNameView.setText(R.string.dashes)
                this.driverTeamView.text = null
                this.driverIsFavorite.visibility = View.GONE
            }
        }
    }

    /**
     * In post-race mode the name and team come from the session result; in live mode they come
     * from the driver feed.
     */
    private inner class RaceResult(val driverId: Int, val rank: Int, val driverName: String, val teamName: String)
}
