/*
 * Shows a pop-up style summary of the live race: the top three drivers, event title, round and
 * status text, current flag, and a timer or lap counter. The data comes from an ErpManager created
 * in onResume and stopped in onPause, which calls onErpHeartbeat and onLeaderboardUpdate while the
 * fragment is resumed. Each heartbeat resets the session flags that onLeaderboardUpdate then reads
 * to choose each podium card's value, so card text depends on which callback ran last.
 * Configuration events rerun the leaderboard and empty-state setup, and schedule feed observers
 * fill in race titles and dates. Every exit control reports back through OnClickListerForDialog.
 */
package com.cybemex.indycar.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.ui.util.FlagStateHelper
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.model.enums.SessionType
import com.cybemex.indycar.model.enums.TrackType
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.Feature
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.base.DriverStandingFeed
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.base.IndycarRadioNetwork
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.home.LeaderboardType
import com.cybemex.indycar.ui.views.live.TickerView
import com.cybemex.indycar.utils.getOngoingLap
import com.cybemex.indycar.utils.UIUtils

import java.util.Locale

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.utils.Lc

/**
 * Lists the broadcast events routed to onEvent; the feed-modified event is registered as a global
 * broadcast.
 */
@BroadcastEvents(value = [EventAnnotation("GENERAL_CONFIGURATION_v2"), EventAnnotation("ON_FEED_MODIFIED_EVENT", isGlobalBroadcast = true)])
class PhoneHomeFragmentInterstitial : IndyBaseFragment(), ErpDataHandlers.ErpLeaderboardHandler, ErpDataHandlers.ErpHeartbeatHandler {

    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance and its schedhuleFeed. It is assigned in onViewCreated, so the setup methods that
     * observe the feed must run after that.
     */
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    /**
     * Set by the host through setClickListerForDialog. The continue, close and full-leaderboard
     * listeners call it without checking, so it must be set before the user can tap them; only
     * openLiveAudioVideoLeaderboard checks isInitialized first.
     */
    private lateinit var onClickListerForDialog: OnClickListerForDialog
    private val PDF_EMBEDD_BASE_URL = "https://docs.google.com/viewerng/viewer?url="
    /**
     * Holds the inflated root from createContentView; every view lookup in the ERP callbacks and
     * toggles goes through it.
     */
    private lateinit var fragmentView: View
    /**
     * Non-null only between a successful start in updateErpManagerConnection and the stop in
     * onPause; null means no live updates are being received.
     */
    private var erpManager: ErpManager? = null
    /**
     * The view whose race date card already has a schedule observer, so one is added per view.
     */
    private var raceDateObservedView: View? = null
    /**
     * Kept so the previous schedule observer can be removed before a new one is registered.
     */
    private var emptyStateObserver: Observer<ScheduleFeedModel.ScheduleFeed?>? = null
    /**
     * These flags are set only from onErpHeartbeat, which clears them first, so they follow the
     * session of the latest heartbeat.
     */
    var isOvalQualification = false
    var isIndy500Qualification = false
    var isDoubleHeader = false
    var isOvalPractice = false
    var isOvalRace = false

    fun setClickListerForDialog(onClickListerForDialog: OnClickListerForDialog) {
        this.onClickListerForDialog = onClickListerForDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates without attaching to the container; the base fragment adds the returned view.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(
                R.layout.fragment_leaderboard_interstital_main,
                container, false)
        return fragmentView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the two setup calls, because setupLiveLeaderboardEmptyStateCard
        // registers an observer on this view model.
        userFavoriteViewModel =
                ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        // Both setups read the current MainConfiguration; onEvent runs them again, in the opposite
        // order, when the configuration changes.
        setupLiveLeaderboard()
        setupLiveLeaderboardEmptyStateCard()

        val liveAudioImage = findViewById<ImageView>(R.id.image_view_live_audio)
        val liveVideoImage = findViewById<ImageView>(R.id.image_view_live_video)

        // Both icons lead to the same combined audio and video leaderboard.
        liveAudioImage.setOnClickListener { openLiveAudioVideoLeaderboard() }
        liveVideoImage.setOnClickListener { openLiveAudioVideoLeaderboard() }

        // The continue button and both close controls do the same thing: they hand control back to
        // the host through the dialog callback.
        fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home)
                .setOnClickListener {
                    onClickListerForDialog.setClickListerToHome()
                }
        fragmentView.findViewById<RelativeLayout>(R.id.close_btn)
                .setOnClickListener {
                    onClickListerForDialog.setClickListerToHome()
                }
        fragmentView.findViewById<RelativeLayout>(R.id.close_btn_main)
                .setOnClickListener {
                    onClickListerForDialog.setClickListerToHome()
                }


    }


    private fun popUpFornotCompatibleMsgWith5G() {
        UIUtils.geofenceDialog(
                activity!!,
                "You must be on a 5G mobile phone to access the Verizon 5G Multi-View",
                "5G Restriction"
        )

    }

    private fun popUpGeoFenceRange() {
        UIUtils.geofenceDialog(
                activity!!,
                "Sorry, you must be at the event to access the Verizon 5G Multi-View",
                "Geofence Restriction"
        )

    }


    /**
     * The live leaderboard shows only when appState is LIVE and the leaderboard feature is enabled.
     * Otherwise only the container is hidden; the icon and divider visibility is left as inflated.
     */
    private fun setupLiveLeaderboard() {
        val liveLeaderboard = findViewById<View>(R.id.live_leaderboard)
        // The same ApplicationState value is fetched and cast to MainConfiguration for each field;
        // a different stored type would throw ClassCastException.
        val appState = (Config.ApplicationState.get(activity) as MainConfiguration).appState
        val leaderBoardVisibility = (Config.ApplicationState.get(activity) as MainConfiguration).featuresDetails.leaderboardFeature.enabled
        val is4KVisibility = (Config.ApplicationState.get(activity) as MainConfiguration).featuresDetails.liveCamerasFeature.enabled
        if (appState == MainConfiguration.AppState.LIVE && leaderBoardVisibility) {
            // Live audio controls only the audio icon, while the live cameras feature flag
            // controls the video icon.
            val isAudioFeatureLive: Boolean = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)
            if (isAudioFeatureLive) {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_audio).visibility = View.VISIBLE
            } else {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_audio).visibility = View.GONE
            }


            if (is4KVisibility) {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_video).visibility = View.VISIBLE
            } else {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_video).visibility = View.GONE
            }
            // The divider shows when at least one icon is shown. For example, audio off and
            // cameras on gives a hidden audio icon, a visible video icon and a visible divider.
            if (Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) || is4KVisibility) {
                fragmentView.findViewById<View>(R.id.home_leaderboard_widget_divider).visibility = View.VISIBLE
            } else {
                fragmentView.findViewById<View>(R.id.home_leaderboard_widget_divider).visibility = View.GONE
            }
            liveLeaderboard.visibility = View.VISIBLE
        } else liveLeaderboard.visibility = View.GONE
    }

    /**
     * Does nothing until the dialog callback is set. It dismisses the interstitial first, then
     * asks the activity to open the leaderboard fragment with the LIVE_AUDIO_VIDEO type in its
     * arguments.
     */
    private fun openLiveAudioVideoLeaderboard() {

        if (this::onClickListerForDialog.isInitialized) {
            onClickListerForDialog.setClickListerToHome()

            val arg = Bundle()
            arg.putString("LeaderboardType", LeaderboardType.LIVE_AUDIO_VIDEO.type)
            baseActivity.setFragment(BaseLeaderboardFragment.getLeaderboardFragmentClass(context), arg)
        }


    }

    override fun onResume() {
        super.onResume()
        // Starts the live data connection each time the fragment resumes; a manager that already
        // exists is kept.
        updateErpManagerConnection(true)
    }

    override fun onPause() {
        super.onPause()
        // Stopping here means no heartbeat or leaderboard callbacks update the views while the
        // fragment is paused.
        updateErpManagerConnection(false)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Only MAIN_CONFIGURATION_v2 triggers work here: it rebuilds the empty-state card and the live
     * leaderboard from the new configuration. GENERAL_CONFIGURATION_v2 is left to the base class.
     */
    override fun onEvent(context: Context?, eventName: String, intent: Intent?) {
        super.onEvent(context, eventName, intent)

        when (eventName) {
            "GENERAL_CONFIGURATION_v2" -> {
            }
            "MAIN_CONFIGURATION_v2" -> {
                val appState = (Config.ApplicationState.get(activity) as MainConfiguration).appState
                setupLiveLeaderboardEmptyStateCard()
                setupLiveLeaderboard()

            }
        }

    }

    /**
     * Creates a manager only when none exists, the fragment is resumed and tryStart is true.
     * Calling with tryStart true while a manager exists does nothing. Calling with tryStart false
     * stops and drops any existing manager.
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        if (erpManager == null && isResumed && tryStart) {
            erpManager = ErpManager(activity)
            // Both handlers are registered before startListening, so they are in place when
            // listening begins.
            erpManager?.subscribeToHeartbeat(this)
            erpManager?.subscribeToLeaderboard(this)
            try {
                erpManager?.startListening()
            } catch (e: IllegalStateException) {
                erpManager = null
                Lc.e("error on erpManager.startListening()", e)
            }
        } else {
            if (erpManager != null && !tryStart) {
                erpManager?.stopListening()
                erpManager = null
            }
        }
    }

    /**
     * The leaderboardList argument must not be null; the forced unwrap throws otherwise. Rows
     * flagged deleted are removed before positions are counted, so a deleted leader lets the next
     * row fill the first card.
     */
    override fun onLeaderboardUpdate(leaderboardList: List<ErpOverallResults>?) {
        val list: MutableList<ErpOverallResults> = ArrayList(leaderboardList!!.size)
        for (driver in leaderboardList) {
            if (!driver.deleted) {
                list.add(driver)
            }
        }
        val topDriverView = fragmentView.findViewById<View>(R.id.card_view_first_place)
        val secondDriverView = fragmentView.findViewById<View>(R.id.card_view_second_place)
        val thirdDriverView = fragmentView.findViewById<View>(R.id.card_view_third_place)
        // Only the first three remaining rows are drawn. Cards are made visible but never hidden
        // here, so with only two rows the third card keeps whatever it showed before.
        for ((position, driver) in list.withIndex()) {
            when (position) {
                0 -> {
                    //card_view_first_place
                    topDriverView.visibility = View.VISIBLE
                    (topDriverView.findViewById<View>(R.id.driver_name) as TextView).text = driver.firstName + "\n" + driver.lastName
                    (topDriverView.findViewById<View>(R.id.position) as TextView).text = driver.rank.toString()
                    // The heartbeat sets at most one of these four flags. For the leader: oval
                    // practice shows bestSpeed, oval qualifying shows averageSpeed, double-header
                    // qualifying shows lap1QualSpeed, oval race shows behindLeader, and any other
                    // session shows the fixed leading-point string.
                    if (isOvalPractice) {
                        (topDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.bestSpeed
                    } else if (isOvalQualification) {
                        (topDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.averageSpeed
                    } else if (isDoubleHeader) {
                        (topDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.lap1QualSpeed
                    } else if (isOvalRace) {
                        (topDriverView.findViewById<View>(R.id.points) as TextView).text = driver.behindLeader.toString()
                    } else {
                        (topDriverView.findViewById<View>(R.id.points) as TextView).setText(R.string.leading_point_value)
                    }
                    (topDriverView.findViewById<View>(R.id.points) as TextView).setTextColor(resources.getColor(R.color.greyish_brown))
                    (topDriverView.findViewById<View>(R.id.driver_hero_shot) as CloudinaryImageView).setImageUrl(getDriverHeroShot(driver.rcDriverId))
                }
                1 ->  //card_view_second_place
                {
                    secondDriverView.visibility = View.VISIBLE
                    (secondDriverView.findViewById<View>(R.id.driver_name) as TextView).text = driver.firstName + "\n" + driver.lastName
                    (secondDriverView.findViewById<View>(R.id.position) as TextView).text = driver.rank.toString()
                    // Unlike the first card, second and third place have no race-only branch: any
                    // session that is not practice, double header or qualifying shows the
                    // behindLeader gap.
                    if (isOvalPractice) {
                        (secondDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.bestSpeed
                    } else if (isDoubleHeader) {
                        (secondDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.lap1QualSpeed
                    } else if (isOvalQualification) {
                        (secondDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.averageSpeed
                    } else {
                        (secondDriverView.findViewById<View>(R.id.points) as TextView).text = driver.behindLeader.toString()
                    }
                    (secondDriverView.findViewById<View>(R.id.points) as TextView).setTextColor(resources.getColor(R.color.warm_grey))
                    (secondDriverView.findViewById<View>(R.id.driver_hero_shot) as CloudinaryImageView).setImageUrl(getDriverHeroShot(driver.rcDriverId))
                }
                2 ->  //card_view_third_place
                {
                    thirdDriverView.visibility = View.VISIBLE
                    (thirdDriverView.findViewById<View>(R.id.driver_name) as TextView).text = driver.firstName + "\n" + driver.lastName
                    (thirdDriverView.findViewById<View>(R.id.position) as TextView).text = driver.rank.toString()

                    if (isOvalPractice) {
                        (thirdDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.bestSpeed
                    } else {
                        if (isDoubleHeader) {
                            (thirdDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.lap1QualSpeed
                        } else if (isOvalQualification) {
                            (thirdDriverView.findViewById<View>(R.id.points) as TextView).text = "" + driver.averageSpeed
                        } else {
                            (thirdDriverView.findViewById<View>(R.id.points) as TextView).text = driver.behindLeader.toString()
                        }
                    }
                    (thirdDriverView.findViewById<View>(R.id.points) as TextView).setTextColor(resources.getColor(R.color.warm_grey))
                    (thirdDriverView.findViewById<View>(R.id.driver_hero_shot) as CloudinaryImageView).setImageUrl(getDriverHeroShot(driver.rcDriverId))
                }
            }
        }
        // This test uses the unfiltered list. A list made up only of deleted rows still switches
        // to the live state, even though no card was filled.
        if (leaderboardList.isEmpty()) toggleLeaderboardState(false) else toggleLeaderboardState(true)
    }

    /**
     * The heartbeat must not be null. It updates the header texts and flag, then recomputes the
     * session flags used by the next leaderboard update.
     */
    override fun onErpHeartbeat(erpHeartBeat: ErpHeartBeat?) {
        val raceTitleTxt = findViewById<TextView>(R.id.race_title)
        val levelTxt = findViewById<TextView>(R.id.round)
        val flagTxt = findViewById<TextView>(R.id.flag_status)
        val flagImg = findViewById<ImageView>(R.id.ticker_view_flag)
        val timerOrLapText = findViewById<TextView>(R.id.timer_or_lap_count)
        // Builds the round text: an optional entry list or starting grid label, followed by the
        // session status and, for double headers, a configured session name.
        val stringWritter = StringBuilder()
        // Strips thousands separators before parsing, so "3,600" becomes 3600. A null heartbeat
        // throws here; text that is still not a whole number (a race has none) gives 0.
        val overallTimeToGo = erpHeartBeat!!.overallTimeToGo.replace(",".toRegex(), "").toLongOrNull() ?: 0L
        // Practice, qualifying and INDY sessions show a TIMER countdown, while a race shows "LAP n
        // OF total" using getOngoingLap. The TIMER text is produced by
        // TickerView.formatElapsedTime.
        if (SessionType.getSessionType(erpHeartBeat) != SessionType.UNKNOWN) {
            when (SessionType.getSessionType(erpHeartBeat)) {
                SessionType.PRACTICE -> {
                    timerOrLapText.visibility = View.VISIBLE
                    timerOrLapText.text = "TIMER " + TickerView.formatElapsedTime(overallTimeToGo)
                }
                SessionType.QUALIFYING -> {
                    timerOrLapText.visibility = View.VISIBLE
                    timerOrLapText.text = "TIMER " + TickerView.formatElapsedTime(overallTimeToGo)
                }
                SessionType.RACE -> {
                    timerOrLapText.visibility = View.VISIBLE
                    timerOrLapText.text = "LAP " + getOngoingLap(erpHeartBeat.completedLaps, erpHeartBeat.totalLaps) + " OF " + erpHeartBeat.totalLaps
                }
                SessionType.INDY -> {
                    timerOrLapText.visibility = View.VISIBLE
                    timerOrLapText.text = "TIMER " + TickerView.formatElapsedTime(overallTimeToGo)
                }
                // These two session types only prefix their uppercased label to the round text;
                // the status is appended right after it below.
                SessionType.ENTRY_LIST -> stringWritter.append(getString(R.string.session_type_entry_list).uppercase(Locale.ROOT))
                SessionType.STARTING_GRID -> stringWritter.append(getString(R.string.session_type_starting_grid).uppercase(Locale.ROOT))
                SessionType.UNKNOWN -> {
                }
            }
        }

        // This always replaces the counter text set above. A non-race session with the timer-race
        // setting on shows the timer; in every other case it shows the lap count. For example,
        // practice with the setting off ends up as "LAP n OF total".
        if (Config.MiscellaneousConfiguration.getIS_TIMER_RACE(requireContext()) && (SessionType.getSessionType(erpHeartBeat) != SessionType.RACE)) {
            timerOrLapText?.visibility = View.VISIBLE
            timerOrLapText?.text = "TIMER " + TickerView.formatElapsedTime(overallTimeToGo)
        } else {
            timerOrLapText.visibility = View.VISIBLE
            timerOrLapText.text = "LAP " + getOngoingLap(erpHeartBeat.completedLaps, erpHeartBeat.totalLaps) + " OF " + erpHeartBeat.totalLaps
        }

        raceTitleTxt.text = erpHeartBeat.eventName.uppercase(Locale.ROOT)
        stringWritter.append(erpHeartBeat.sessionStatus.uppercase(Locale.ROOT))

        // A double header appends " - " and the configured session name when one exists. For
        // example, status "RUNNING" with name "RACE 2" gives "RUNNING - RACE 2".
        if (erpHeartBeat.isDoubleheader) {

            val doubleHeaderSessionName = Config.MiscellaneousConfiguration.getDoubleHeaderSessionName(requireContext())
            if (doubleHeaderSessionName != null) {
                stringWritter.append(" - ").append(doubleHeaderSessionName)
                levelTxt.text = stringWritter
            } else {
                levelTxt.text = stringWritter
            }
        } else {
            levelTxt.text = stringWritter
        }
        // getFlagResources returns a drawable id, or -1 when there is none. In that case the image
        // is hidden and the text falls back to the unflagged string.
        val flag = FlagStateHelper.getFlagResources(erpHeartBeat.currentFlag)
        val flagTxtVal = FlagStateHelper.getFlagStatus(erpHeartBeat.currentFlag)
        if (flag != -1) {
            flagImg.visibility = View.VISIBLE
            flagImg.setBackgroundResource(flag)

            flagTxt.text = "" + flagTxtVal
        } else {
            flagTxt.text = requireContext().resources.getString(R.string.status_unflagged)
            flagImg.visibility = View.GONE
            flagTxt.text = requireContext().resources.getString(R.string.status_unflagged)
        }
        // These flags choose which speed value the leaderboard cards show. They are cleared and
        // set again from each heartbeat, so they follow the current session.
        try {
            isOvalPractice = false
            isOvalQualification = false
            isDoubleHeader = false
            isOvalRace = false
            isIndy500Qualification = false
            // Only oval tracks set a flag. On any other track type, all five stay false, so the
            // podium cards fall through to their default branches.
            if ((TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL) && (SessionType.getSessionType(erpHeartBeat) == SessionType.QUALIFYING)) {
                if (erpHeartBeat.isDoubleheader) {
                    isDoubleHeader = true
                } else {
                    isOvalQualification = true
                }
            }
            if ((TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL) && (SessionType.getSessionType(erpHeartBeat) == SessionType.PRACTICE)) {
                isOvalPractice = true
            }
            if ((TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL) && (SessionType.getSessionType(erpHeartBeat) == SessionType.RACE)) {
                isOvalRace = true
            }
            if ((TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL) && (SessionType.getSessionType(erpHeartBeat) == SessionType.INDY)) {
                isIndy500Qualification = true
            }

            // Every heartbeat that gets this far shows the header controls in their live state.
            toggleLeaderboardStateFromErp(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun formatElapsedTime(elapsedTimeInSecs: Int): String {
        return String.format("%02d:%02d:%02d", elapsedTimeInSecs / 3600, elapsedTimeInSecs % 3600 / 60, elapsedTimeInSecs % 60)
    }

    private fun formatElapsedTime(elapsedTimeInSecs: Long): String {
        return String.format("%02d:%02d:%02d", elapsedTimeInSecs / 3600, elapsedTimeInSecs % 3600 / 60, elapsedTimeInSecs % 60)
    }

    /**
     * Returns an empty string when the standings feed is not initialised or no standing has this
     * driver id. Otherwise it returns the headShotUrl of the first matching standing, found by a
     * linear scan.
     */
    private fun getDriverHeroShot(driverId: Int): String {


        if (!DriverStandingFeed.isStandingsFeedInitialised()) {
            return ""
        }
        var heroShotsURL = ""
        val driverStanding = DriverStandingFeed.standingsFeed
        if (DriverStandingFeed.isStandingsFeedInitialised() && driverStanding.standings != null && driverStanding.standings.isNotEmpty()) {
            for (driver in driverStanding.standings) {
                if (driverId.equals(driver.rcDriverId)) {
                    heroShotsURL = driver.headShotUrl
                    break
                }
            }

        }
        return heroShotsURL
    }

    /**
     * The card is hidden whenever the leaderboard feature is enabled. With the feature off, it
     * shows only when live audio is live. For example, feature off, audio off and race broadcast
     * on gives a hidden card.
     */
    private fun setupLiveLeaderboardEmptyStateCard() {
        val appState = (Config.ApplicationState.get(activity) as MainConfiguration).appState
        val leaderBoardVisibility = (Config.ApplicationState.get(activity) as MainConfiguration).featuresDetails.leaderboardFeature.enabled
        val isAudioFeatureLive: Boolean = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)
        val isVideoFeatureLive: Boolean = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)
        // When data is alive, the starting lineup button and its arrow are shown; otherwise both
        // are hidden.
        val isDataAlive = Config.MiscellaneousConfiguration.isDataAlive(requireContext())
        val liveEventId = (Config.ApplicationState.get(activity) as MainConfiguration).liveEventID

        val liveLeaderboardEmptyState = fragmentView.findViewById<FrameLayout>(R.id.live_leaderboard_empty_state)
        if (leaderBoardVisibility) liveLeaderboardEmptyState.visibility =
                View.GONE else if (!isAudioFeatureLive && !(isAudioFeatureLive && isVideoFeatureLive)) liveLeaderboardEmptyState.visibility = View.GONE else {
            liveLeaderboardEmptyState.visibility = View.VISIBLE
            liveLeaderboardEmptyState.findViewById<TextView>(R.id.no_live_data_available).text = Config.MiscellaneousConfiguration.getLiveLBMsg(requireContext())
            if (isDataAlive) {
                liveLeaderboardEmptyState.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.VISIBLE
                liveLeaderboardEmptyState.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.VISIBLE

            } else {
                liveLeaderboardEmptyState.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.GONE
                liveLeaderboardEmptyState.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.GONE

            }
            // Each call, here and again on every MAIN_CONFIGURATION_v2 event, replaces the previous
            // observer, which is tied to viewLifecycleOwner and goes away with the view.
            emptyStateObserver?.let { userFavoriteViewModel.schedhuleFeed.removeObserver(it) }
            // On each schedule emission, the entry whose eventId matches the live event sets the
            // card title and rebinds the starting lineup button. If several entries match, the
            // last one wins. Tapping the button pushes a WebViewFragment with that race's
            // startingGrid titled "Starting Lineup".
            emptyStateObserver = Observer<ScheduleFeedModel.ScheduleFeed?> {
                if (it != null && it.schedule.isNotEmpty()) {
                    for (race in it.schedule) {
                        if (race.eventId == liveEventId) {
                            liveLeaderboardEmptyState.findViewById<TextView>(R.id.race_title_empty_state).text = race.name.uppercase(Locale.ROOT)
                            liveLeaderboardEmptyState.findViewById<Button>(R.id.btn_view_starting_lineup).setOnClickListener {
                                val startingGrid = race.startingGrid
                                (activity as IndyBaseActivity?)!!.pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(startingGrid, "Starting Lineup"))
                            }
                        }
                    }

                }
            }.also { userFavoriteViewModel.schedhuleFeed.observe(viewLifecycleOwner, it) }
            // The radio tap is ignored until the radio network object is initialised and non-null.
            // The base activity must be a HomeActivity, because it is cast to one to play the
            // item.
            liveLeaderboardEmptyState.findViewById<LinearLayout>(R.id.layout_indy_radio_broadcast).setOnClickListener {
                if (IndycarRadioNetwork.isIndycarRadioNetworkInitialized && IndycarRadioNetwork.indyRadioNetwork != null) {
                    (baseActivity as HomeActivity).playMediaItem(IndycarRadioNetwork.indyRadioNetwork, false)
                }
            }
        }
    }

    /**
     * Shows or hides the header parts driven by heartbeats: the full-leaderboard button, round
     * text, flag row, continue button and race date. The live state hides the date, and the other
     * state shows it.
     */
    private fun toggleLeaderboardStateFromErp(isLiveDataAvailable: Boolean) {
        if (isLiveDataAvailable) {
            fragmentView.findViewById<RelativeLayout>(R.id.button_view_full_leaderboard).visibility = View.VISIBLE
            fragmentView.findViewById<TextView>(R.id.viewLeaderboard).visibility = View.VISIBLE
            fragmentView.findViewById<TextView>(R.id.round).visibility = View.VISIBLE
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).visibility = View.VISIBLE
            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).visibility = View.GONE
            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).visibility = View.VISIBLE
            val appState = (Config.ApplicationState.get(activity) as MainConfiguration).appState
        } else {
            fragmentView.findViewById<RelativeLayout>(R.id.button_view_full_leaderboard).visibility = View.GONE
            fragmentView.findViewById<TextView>(R.id.viewLeaderboard).visibility = View.GONE
            fragmentView.findViewById<TextView>(R.id.round).visibility = View.GONE
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).visibility = View.GONE
            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).visibility = View.VISIBLE
            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).visibility = View.GONE

            // Only the other state touches the multiview row, and only to hide it.
            fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).visibility = View.GONE
        }
    }

    /**
     * The full-leaderboard listener is reattached on every leaderboard update. The lambda reads
     * the session flags when tapped, so the arguments reflect the latest heartbeat rather than the
     * one current when the listener was set.
     */
    private fun toggleLeaderboardState(isLiveDataAvailable: Boolean) {
        fragmentView.findViewById<RelativeLayout>(R.id.button_view_full_leaderboard).setOnClickListener {
            val arg = Bundle()
            // These keys carry the session kind to the leaderboard fragment. Oval practice and
            // oval race are not passed.
            arg.putBoolean("IS_OVAL_QUAL", isOvalQualification)
            arg.putBoolean("IS_INDY_500", isIndy500Qualification)
            arg.putBoolean("IS_DOUBLE_HEADER", isDoubleHeader)
            baseActivity.setFragment(BaseLeaderboardFragment.getLeaderboardFragmentClass(it.context), arg)
            // Here the new fragment is opened before the interstitial is dismissed, the reverse of
            // the order in openLiveAudioVideoLeaderboard.
            onClickListerForDialog.setClickListerToHome()
        }
        if (isLiveDataAvailable) {
            fragmentView.findViewById<LinearLayout>(R.id.card_view_place).visibility = View.VISIBLE

            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).visibility = View.VISIBLE
            val appState = (Config.ApplicationState.get(activity) as MainConfiguration).appState
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).visibility = View.VISIBLE
            fragmentView.findViewById<TextView>(R.id.round).visibility = View.VISIBLE
            fragmentView.findViewById<TextView>(R.id.no_live_data_available_non_empty).visibility = View.GONE
            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).visibility = View.GONE

        } else {
            fragmentView.findViewById<LinearLayout>(R.id.card_view_place).visibility = View.GONE
            fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).visibility = View.GONE
            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).visibility = View.GONE
            // The divider is hidden first, then shown again below if live audio or the live
            // cameras feature is on.
            fragmentView.findViewById<View>(R.id.divider).visibility = View.GONE
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).visibility = View.GONE
            fragmentView.findViewById<TextView>(R.id.round).visibility = View.GONE
            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).visibility = View.VISIBLE
            val is4KVisibility = (Config.ApplicationState.get(activity) as MainConfiguration).featuresDetails.liveCamerasFeature.enabled
            val isAudioFeatureLive: Boolean = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)
            if (isAudioFeatureLive || is4KVisibility) {
                fragmentView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            } else {
                fragmentView.findViewById<View>(R.id.divider).visibility = View.GONE
            }
            if (raceDateObservedView !== fragmentView) {
            raceDateObservedView = fragmentView
            // Fills the race title and start time for the live event from the schedule. The title
            // shares a view with the heartbeat's event name, so whichever update arrives last is
            // shown. greenFlag is converted from "yyyy-MM-dd HH:mm:ss" into "MMMM d, h:mma zzz" by
            // TimeUtil.
            userFavoriteViewModel.schedhuleFeed.observe(viewLifecycleOwner, {
                val liveEventId = (Config.ApplicationState.get(activity) as MainConfiguration).liveEventID
                if (it != null && it.schedule.isNotEmpty()) {
                    for (race in it.schedule) {
                        if (race.eventId == liveEventId) {
                            fragmentView.findViewById<TextView>(R.id.race_title).text = race.name.uppercase(Locale.ROOT)
                            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).text = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss",
                                "MMMM d, h:mma zzz", race.greenFlag, false)
                        }
                    }

                }
            })
            }

            // In the not-live state, the configured live leaderboard message replaces the podium
            // cards.
            fragmentView.findViewById<TextView>(R.id.no_live_data_available_non_empty).visibility = View.VISIBLE
            fragmentView.findViewById<TextView>(R.id.no_live_data_available_non_empty).text = Config.MiscellaneousConfiguration.getLiveLBMsg(requireContext())
        }
    }

    /**
     * Implemented by the host that shows this interstitial. Every exit path calls
     * setClickListerToHome so the host can close it.
     */
    interface OnClickListerForDialog {
        fun setClickListerToHome()
    }
}
