/*
 * Shows an interstitial card for a live session: the top three drivers, a timer or lap count, the
 * session status and flag, and links to the full leaderboard, live audio/video and multi-view.
 * While the fragment is resumed, an ErpManager pushes heartbeats and leaderboard lists into it.
 * Heartbeats fill the header, set the session flags and show or hide the header controls.
 * Leaderboard lists fill the three place cards, then switch between the podium and a no-data
 * layout with the race date. Config values decide which controls appear, and the host closes the
 * card through OnClickListerForDialog, which it must register first.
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
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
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
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.base.DriverStandingFeed
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.base.IndycarRadioNetwork
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.home.LeaderboardType
import com.cybemex.indycar.ui.views.live.TickerView
import com.cybemex.indycar.utils.MultiViewStart
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.UIUtils
import com.cybemex.indycar.utils.getOngoingLap
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.utils.Lc
import java.util.Locale

/**
 * onEvent below reacts only to MAIN_CONFIGURATION_v2, after passing every event to the base class
 * first.
 */
@BroadcastEvents(
        EventAnnotation("GENERAL_CONFIGURATION_v2"),
        EventAnnotation("ON_FEED_MODIFIED_EVENT", isGlobalBroadcast = true)
)
/**
 * Implements the two ERP handler interfaces so that the ErpManager created in
 * updateErpManagerConnection can deliver heartbeats and leaderboard lists to this fragment.
 */
class PhoneHomeIndyNxtFragmentInterstitial : IndyBaseFragment(), ErpDataHandlers.ErpLeaderboardHandler, ErpDataHandlers.ErpHeartbeatHandler {

    /**
     * Scoped to the activity, so other fragments of the same activity share it. It is assigned in
     * onViewCreated, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    /**
     * The three place cards use the same child ids (rank_layout, driver_name, position, points,
     * driver_hero_shot), so setUpViews looks up each child inside its own card rather than in the
     * whole view.
     */
    private var firstPlaceCard: View? = null
    private var firstRankLayout: LinearLayout? = null
    private var firstDriverHeroShot: CloudinaryImageView? = null
    private var firstDriverName: TextView? = null
    private var firstPosition: TextView? = null
    private var firstPoints: TextView? = null

    private var secondPlaceCard: View? = null
    private var secondRankLayout: LinearLayout? = null
    private var secondDriverHeroShot: CloudinaryImageView? = null
    private var secondDriverName: TextView? = null
    private var secondPosition: TextView? = null
    private var secondPoints: TextView? = null

    private var thirdPlaceCard: View? = null
    private var thirdRankLayout: LinearLayout? = null
    private var thirdDriverHeroShot: CloudinaryImageView? = null
    private var thirdDriverName: TextView? = null
    private var thirdPosition: TextView? = null
    private var thirdPoints: TextView? = null
    /**
     * Header views that onErpHeartbeat writes; they are nullable because findViewById returns null
     * when an id is missing from the layout.
     */
    private var lapCountTextView: TextView? = null
    private var raceTitleView: TextView? = null
    private var raceRoundView: TextView? = null
    private var flagStatusView: TextView? = null
    private var flagView: ImageView? = null

    /**
     * Non-null only between a successful startListening in onResume and the stop in onPause, so
     * null also means "not connected".
     */
    private var erpManager: ErpManager? = null
    /**
     * onErpHeartbeat clears these flags and sets them again from each heartbeat, so they follow the
     * current session and steer the points text and the full-leaderboard bundle.
     */
    var isOvalQualification: Boolean = false
    var isIndy500Qualification: Boolean = false
    var isDoubleHeader: Boolean = false
    var isOvalPractice: Boolean = false
    var isOvalRace: Boolean = false
    /**
     * Starts at this default and is replaced by icerpHeartbeat on every heartbeat; it goes into
     * the leaderboard bundles and into shared preferences.
     */
    var seriesId: Int = 55
    /**
     * Kept so that setupLiveLeaderboardEmptyStateCard can remove the observer it registered
     * before, since that method runs again on each configuration event.
     */
    private var emptyStateObserver: Observer<ScheduleFeedModel.ScheduleFeed?>? = null
    /**
     * One-shot guards for the race-date observers in toggleLeaderboardState, which runs on every
     * leaderboard update. They are reset in createContentView because a new view has a new
     * viewLifecycleOwner.
     */
    private var raceDateNxtObserved = false
    private var raceDateObserved = false


    /**
     * Set in createContentView, so every method that reads it, including the ERP callbacks, must
     * run after the view exists.
     */
    private lateinit var fragmentView: View
    private var onClickListerForDialog:OnClickListerForDialog?=null
    /**
     * Implemented by the host to dismiss this card. The continue button, both close buttons, the
     * live audio/video icons and the full-leaderboard button all call it.
     */
    interface OnClickListerForDialog{
        public fun setClickListerToHome()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Resets both observation guards before binding views, so a recreated view registers its
     * race-date observers again.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.fragment_leaderboard_interstital_main, container, false)
        raceDateNxtObserved = false
        raceDateObserved = false
        setUpViews(fragmentView)
        return fragmentView
    }

    /**
     * Caches every view reference once, so the ERP callbacks can update text without calling
     * findViewById on each message.
     */
    private fun setUpViews(view: View) {
        raceTitleView = view.findViewById(R.id.race_title)
        raceRoundView = view.findViewById(R.id.round)
        flagStatusView = view.findViewById(R.id.flag_status)
        flagView = view.findViewById(R.id.ticker_view_flag)
        lapCountTextView = view.findViewById(R.id.timer_or_lap_count)

        firstPlaceCard = view.findViewById(R.id.card_view_first_place)
        firstRankLayout = firstPlaceCard?.findViewById(R.id.rank_layout)
        firstDriverName = firstPlaceCard?.findViewById(R.id.driver_name)
        firstPosition = firstPlaceCard?.findViewById(R.id.position)
        firstPoints = firstPlaceCard?.findViewById(R.id.points)
        firstDriverHeroShot = firstPlaceCard?.findViewById(R.id.driver_hero_shot)


        secondPlaceCard = view.findViewById(R.id.card_view_second_place)
        secondRankLayout = secondPlaceCard?.findViewById(R.id.rank_layout)
        secondDriverName = secondPlaceCard?.findViewById(R.id.driver_name)
        secondPosition = secondPlaceCard?.findViewById(R.id.position)
        secondPoints = secondPlaceCard?.findViewById(R.id.points)
        secondDriverHeroShot = secondPlaceCard?.findViewById(R.id.driver_hero_shot)


        thirdPlaceCard = view.findViewById(R.id.card_view_third_place)
        thirdRankLayout = thirdPlaceCard?.findViewById(R.id.rank_layout)
        thirdDriverName = thirdPlaceCard?.findViewById(R.id.driver_name)
        thirdPosition = thirdPlaceCard?.findViewById(R.id.position)
        thirdPoints = thirdPlaceCard?.findViewById(R.id.points)
        thirdDriverHeroShot = thirdPlaceCard?.findViewById(R.id.driver_hero_shot)


    }

    /**
     * If this is never called, the continue and close buttons do nothing and
     * openLiveAudioVideoLeaderboard returns without navigating.
     */
    fun setClickListerForDialog(onClickListerForDialog: OnClickListerForDialog){
        this.onClickListerForDialog=onClickListerForDialog
    }

    /**
     * The view model must be fetched before setupLiveLeaderboardEmptyStateCard runs, because that
     * method observes its schedule feeds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        this.setupLiveLeaderboard()
        this.setupLiveLeaderboardEmptyStateCard()
        // The live audio and live video icons lead to the same leaderboard screen.
        val mLiveAudio = findViewById(R.id.image_view_live_audio) as ImageView
        val mVideoAudio = findViewById(R.id.image_view_live_video) as ImageView

        mLiveAudio.setOnClickListener { openLiveAudioVideoLeaderboard() }
        mVideoAudio.setOnClickListener { openLiveAudioVideoLeaderboard() }
        // Closing the dialog is left to the host through onClickListerForDialog
        val onContinueClick = fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home)
        onContinueClick.setOnClickListener { onClickListerForDialog?.setClickListerToHome() }
        val onCloseClick = fragmentView.findViewById<RelativeLayout>(R.id.close_btn)
        onCloseClick.setOnClickListener { onClickListerForDialog?.setClickListerToHome() }
        val onCloseClickBase = fragmentView.findViewById<RelativeLayout>(R.id.close_btn_main)
        onCloseClickBase.setOnClickListener { onClickListerForDialog?.setClickListerToHome() }

    }
    /**
     * activity!! throws if the fragment is not attached when the dialog is requested.
     */
    private fun popUpFornotCompatibleMsgWith5G() {
        UIUtils.geofenceDialog(activity!!, "You must be on a 5G mobile phone to access the Verizon 5G Multi-View", "5G Restriction")
    }

    private fun popUpGeoFenceRange() {
        UIUtils.geofenceDialog(activity!!, "Sorry, you must be at the event to access the Verizon 5G Multi-View", "Geofence Restriction")
    }


    /**
     * Decides whether the live leaderboard frame and its audio, video and divider controls are
     * visible, based on the main configuration, the Nxt app state and the live-feature flags. It
     * runs from onViewCreated and again on each configuration event.
     */
    private fun setupLiveLeaderboard() {
        val leaderboardFrameLayout: View = findViewById(R.id.live_leaderboard)
        val indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
        // Each read casts Config.ApplicationState to MainConfiguration; the cast throws if the
        // stored value is of another type or null.
        val appState = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).appState
        val isLiveLeaderBoardEnabled = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).featuresDetails.leaderboardFeature.enabled
        val isLiveVideoEnabled = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).featuresDetails.liveCamerasFeature.enabled
        // The live controls show for appState LIVE or for IndyNxt LIVE-RACE, in each case only when
        // the leaderboard feature is enabled. Both branches set audio, video and divider
        // visibility the same way.
        if (appState == MainConfigurationModel.MainConfiguration.AppState.LIVE && isLiveLeaderBoardEnabled) {
            //Live BroadCast
            if (Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)) {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_audio).setVisibility(View.VISIBLE)
            } else {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_audio).setVisibility(View.GONE)
            }
            if (isLiveVideoEnabled!!) {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_video).setVisibility(View.VISIBLE)
            } else {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_video).setVisibility(View.GONE)
            }
            // Example: audio not live and video enabled shows the divider; the divider is hidden
            // only when both are off.
            if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) && !isLiveVideoEnabled) {
                fragmentView.findViewById<View>(R.id.home_leaderboard_widget_divider).setVisibility(View.GONE)
            } else {
                fragmentView.findViewById<View>(R.id.home_leaderboard_widget_divider).setVisibility(View.VISIBLE)
            }
            leaderboardFrameLayout.setVisibility(View.VISIBLE)
        } else if (indyNxtState == "LIVE-RACE" && isLiveLeaderBoardEnabled) {
            if (Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)) {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_audio).setVisibility(View.VISIBLE)
            } else {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_audio).setVisibility(View.GONE)
            }
            if (isLiveVideoEnabled!!) {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_video).setVisibility(View.VISIBLE)
            } else {
                fragmentView.findViewById<ImageView>(R.id.image_view_live_video).setVisibility(View.GONE)
            }
            if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) && !isLiveVideoEnabled) {
                fragmentView.findViewById<View>(R.id.home_leaderboard_widget_divider).setVisibility(View.GONE)
            } else {
                fragmentView.findViewById<View>(R.id.home_leaderboard_widget_divider).setVisibility(View.VISIBLE)
            }
            leaderboardFrameLayout.setVisibility(View.VISIBLE)
        } else {
            // Only the frame is hidden here; the audio and video icons keep the visibility they
            // had before.
            leaderboardFrameLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Does nothing without a registered host listener. Otherwise it asks the host to close the
     * card, then opens the leaderboard in live audio/video mode for the current seriesId.
     */
    private fun openLiveAudioVideoLeaderboard() {
        if (onClickListerForDialog != null) {
            onClickListerForDialog!!.setClickListerToHome()

            val bundle = Bundle()
            bundle.putString("LeaderboardType", LeaderboardType.LIVE_AUDIO_VIDEO.type)
            bundle.putInt("SERIES_ID", seriesId)
            // The series id is stored under LeaderboardSeriesId as well as placed in the bundle.
            SharedPreferencesUtils.setSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId", seriesId)
            baseActivity.setFragment(BaseLeaderboardFragment.getLeaderboardFragmentClass(context), bundle)

        }


    }

    /**
     * The connection exists only while the fragment is resumed; onPause tears it down, so no ERP
     * callbacks arrive in the background.
     */
    override fun onResume() {
        super.onResume()
        // Called after super.onResume, so isResumed is already true and the start check in
        // updateErpManagerConnection passes.
        updateErpManagerConnection(true)

    }

    override fun onPause() {
        super.onPause()
        updateErpManagerConnection(false)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * A configuration change can switch app state or features, so the empty-state card is rebuilt
     * first and then the live leaderboard frame.
     */
    override fun onEvent(context: Context?, eventName: String, intent: Intent?) {
        super.onEvent(context, eventName, intent)
        if (eventName == "MAIN_CONFIGURATION_v2") {
            setupLiveLeaderboardEmptyStateCard()
            setupLiveLeaderboard()
        }
    }

    /**
     * With tryStart true, a manager is created only if none exists and the fragment is resumed, so
     * repeated calls do not create a second one. With tryStart false, an existing manager is
     * stopped and cleared. Because a failed start leaves the field null, the next onResume tries
     * again.
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        if (erpManager == null && isResumed && tryStart) {
            erpManager = ErpManager(activity)
            // Both subscriptions are registered before startListening is called.
            erpManager!!.subscribeToHeartbeat(this)
            erpManager!!.subscribeToLeaderboard(this)
            try {
                erpManager!!.startListening()
            } catch (illegalStateException: IllegalStateException) {
                // Drop the manager instead of crashing the app
                erpManager = null
                Lc.e("error on erpManager.startListening()", illegalStateException)
            }

        } else if (erpManager != null && !tryStart) {
            // stopListening runs before the field is cleared, so a later onResume builds a new
            // manager instead of reusing a stopped one.
            erpManager!!.stopListening()
            erpManager = null
        }

    }

    /**
     * Deleted entries are dropped first, and the first three that remain fill the cards in list
     * order. Example: with five entries where the second is deleted, entries one, three and four
     * fill the first, second and third cards. Cards are made visible here but never hidden again.
     * The podium or no-data choice at the end is based on the unfiltered list being non-empty.
     */
    override fun onLeaderboardUpdate(leaderboardList: List<ErpMessageModel.ErpOverallResults>?) {

        val filteredList = leaderboardList?.filter { !it.deleted } ?: emptyList()
        filteredList.forEachIndexed { index, results ->
            when (index) {
                0 -> {
                    firstPlaceCard?.visibility = View.VISIBLE
                    firstRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                    // First and last names go on separate lines of the card.
                    firstDriverName?.text = results.firstName + "\n" + results.lastName
                    firstPosition?.text = results.rank.toString()

                    // The leader's points text comes from flags that the latest heartbeat set.
                    // Practice shows bestSpeed, oval qualification shows averageSpeed, a double
                    // header shows lap1QualSpeed and an oval race shows behindLeader. Every other
                    // session shows the leading_point_value string.
                    firstPoints?.text = if (isOvalPractice) results.bestSpeed else if (isOvalQualification)
                        results.averageSpeed
                    else if (isDoubleHeader)
                        results.lap1QualSpeed
                    else if (isOvalRace) results.behindLeader else getString(R.string.leading_point_value)
                    // The leader's points are coloured greyish_brown, while second and third use
                    // warm_grey.
                    firstPoints?.setTextColor(resources.getColor(R.color.greyish_brown))

                    // getDriverHeroShot returns an empty string when no standings entry matches
                    // this driver id.
                    firstDriverHeroShot?.setImageUrl(getDriverHeroShot(results.rcDriverId))
                }
                1 -> {
                    secondPlaceCard?.visibility = View.VISIBLE
                    secondRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                    secondDriverName?.text = results.firstName + "\n" + results.lastName
                    secondPosition?.text = results.rank.toString()
                    // For second and third place, every session that is not practice, double
                    // header or oval qualification shows behindLeader as text. onErpHeartbeat
                    // never sets isDoubleHeader and isOvalQualification together, so checking them
                    // in the opposite order from the leader card gives the same result.
                    secondPoints?.text = if (isOvalPractice) results.bestSpeed else if (isDoubleHeader) results.lap1QualSpeed
                    else if (isOvalQualification) results.averageSpeed else results.behindLeader.toString()
                    secondPoints?.setTextColor(resources.getColor(R.color.warm_grey))

                    secondDriverHeroShot?.setImageUrl(getDriverHeroShot(results.rcDriverId))
                }
                2 -> {
                    thirdPlaceCard?.visibility = View.VISIBLE
                    thirdRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                    thirdDriverName?.text = results.firstName + "\n" + results.lastName
                    thirdPosition?.text = results.rank.toString()
                    thirdPoints?.text = if (isOvalPractice) results.bestSpeed else if (isDoubleHeader)
                        results.lap1QualSpeed
                    else if (isOvalQualification) results.averageSpeed else results.behindLeader.toString()
                    thirdPoints?.setTextColor(resources.getColor(R.color.warm_grey))

                    thirdDriverHeroShot?.setImageUrl(getDriverHeroShot(results.rcDriverId))
                }
            }
        }
        toggleLeaderboardState(!leaderboardList.isNullOrEmpty())
    }

    /**
     * A null heartbeat hides the header controls and stops there. Otherwise the heartbeat updates
     * seriesId, the timer or lap text, the race title, the round and status line, and the flag. It
     * then recomputes the session flags that onLeaderboardUpdate and the full-leaderboard button
     * read, and shows the header.
     */
    override fun onErpHeartbeat(erpHeartBeat: ErpMessageModel.ErpHeartBeat?) {
        if (erpHeartBeat == null) {
            toggleLeaderboardStateFromErp(false)
            return
        }
        val lapCount = StringBuilder()

        // Commas are removed before parsing: "1,234" becomes 1234, and a value that is not a
        // number becomes 0.
        val timeRemainingInSec = erpHeartBeat.overallTimeToGo.replace(",", "").toLongOrNull()
                ?: 0L
        val sessionType = SessionType.getSessionType(erpHeartBeat)
        seriesId=erpHeartBeat.icerpHeartbeat

        if (sessionType != SessionType.UNKNOWN) {

            // Timed sessions get a timer text, RACE gets a lap count, and ENTRY_LIST and
            // STARTING_GRID put their upper-cased name in front of the round text.
            when (SessionType.getSessionType(erpHeartBeat)) {

                SessionType.PRACTICE -> {
                    val lapCountText = "TIMER " + TickerView.formatElapsedTime(timeRemainingInSec)
                    lapCountTextView?.visibility = View.VISIBLE
                    lapCountTextView?.text = lapCountText
                }
                SessionType.QUALIFYING -> {
                    val lapCountText = "TIMER " + TickerView.formatElapsedTime(timeRemainingInSec)
                    lapCountTextView?.visibility = View.VISIBLE
                    lapCountTextView?.text = lapCountText
                }
                SessionType.INDY -> {
                    val lapCountText = "TIMER " + TickerView.formatElapsedTime(timeRemainingInSec)
                    lapCountTextView?.visibility = View.VISIBLE
                    lapCountTextView?.text = lapCountText
                }
                SessionType.RACE -> {
                    // getOngoingLap works out the current lap from completed and total laps,
                    // giving text of the form "LAP n OF total".
                    val text = "LAP " + getOngoingLap(erpHeartBeat.completedLaps, erpHeartBeat.totalLaps) + " OF " + erpHeartBeat.totalLaps
                    lapCountTextView?.visibility = View.VISIBLE
                    lapCountTextView?.text = text
                }
                SessionType.ENTRY_LIST -> {
                    lapCount.append(getString(R.string.session_type_entry_list).toUpperCase(Locale.ROOT))
                }

                SessionType.STARTING_GRID -> {
                    lapCount.append(getString(R.string.session_type_starting_grid).toUpperCase(Locale.ROOT))
                }
                SessionType.UNKNOWN -> {
                }
            }

        }

        // When IS_TIMER_RACE is configured and the session is not RACE, the view shows the
        // remaining time. Every other case, including all RACE sessions, shows the lap count.
        if (Config.MiscellaneousConfiguration.getIS_TIMER_RACE(requireContext()) && sessionType != SessionType.RACE) {
            val lapCountText = "TIMER " + TickerView.formatElapsedTime(timeRemainingInSec)
            lapCountTextView?.visibility = View.VISIBLE
            lapCountTextView?.text = lapCountText
        } else {
            val lapCountText = "LAP " + getOngoingLap(erpHeartBeat.completedLaps, erpHeartBeat.totalLaps) + " OF " + erpHeartBeat.totalLaps
            lapCountTextView?.visibility = View.VISIBLE
            lapCountTextView?.text = lapCountText
        }
        if (raceTitleView != null) {
            val raceTitle = erpHeartBeat.eventName.toUpperCase(Locale.ROOT)
            raceTitleView?.text = raceTitle
        }

        // The upper-cased session status follows any session-type prefix added in the when block.
        lapCount.append(erpHeartBeat.sessionStatus.toUpperCase(Locale.ROOT))

        // Only double-header heartbeats get the suffix, and only when a double-header session name
        // is configured; it is appended as " - name".
        if (erpHeartBeat.isDoubleheader) {
            val doubleHeaderSessionName = Config.MiscellaneousConfiguration.getDoubleHeaderSessionName(requireContext())
            if (doubleHeaderSessionName != null) {
                lapCount.append(" - $doubleHeaderSessionName")
            }
        }

        raceRoundView?.text = lapCount

        // getFlagResources returns -1 when no drawable matches the current flag, and the check
        // below treats that as "no flag".
        @DrawableRes val flagRes = FlagStateHelper.getFlagResources(erpHeartBeat.currentFlag)
        val flagStatus = FlagStateHelper.getFlagStatus(erpHeartBeat.currentFlag)

        if (flagRes != -1) {
            flagView?.visibility = View.VISIBLE
            flagView?.setBackgroundResource(flagRes)
            flagStatusView?.text = flagStatus.toString()
        } else {
            // Without a flag icon the status text shows the unflagged state
            flagStatusView?.text = requireContext().resources.getString(R.string.status_unflagged)
            flagView?.visibility = View.GONE

            flagStatusView?.text = requireContext().resources.getString(R.string.status_unflagged)
        }
        // All flags are cleared first so that values from an earlier session do not carry over. If
        // anything below throws, the exception is printed and the header is not shown on this
        // heartbeat.
        try {
            isOvalPractice = false
            isOvalQualification = false
            isDoubleHeader = false
            isOvalRace = false
            isIndy500Qualification = false
            // On an oval in QUALIFYING, a double header sets only isDoubleHeader and any other
            // case sets only isOvalQualification, so the two never hold at once.
            if (TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL && SessionType.getSessionType(erpHeartBeat) == SessionType.QUALIFYING) {
                if (erpHeartBeat.isDoubleheader) {
                    isDoubleHeader = true
                } else {
                    isOvalQualification = true
                }

            }
            // Each of the checks below needs an oval track, so on any other track all five flags
            // stay false and the cards fall back to behindLeader or the leading-point text.
            if (TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL && SessionType.getSessionType(erpHeartBeat) == SessionType.PRACTICE) {
                isOvalPractice = true
            }
            if (TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL && SessionType.getSessionType(erpHeartBeat) == SessionType.RACE) {
                isOvalRace = true
            }
            if (TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL && SessionType.getSessionType(erpHeartBeat) == SessionType.INDY) {
                isIndy500Qualification = true
            }
            // The header is shown only after every flag has been recomputed.
            toggleLeaderboardStateFromErp(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Looks up a driver's head-shot URL by rcDriverId. It uses the Nxt standings while the Nxt app
     * state is LIVE-RACE and the main standings otherwise. It returns an empty string when that
     * feed is not initialised, when the standings are null or empty, or when no driver matches;
     * the first match wins.
     */
    private fun getDriverHeroShot(driverId: Int): String {
        val indyNxtStatus = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
        val isNxt = indyNxtStatus == "LIVE-RACE"

        if (isNxt) {

            // Initialisation is checked before standings is read, so the method never touches an
            // uninitialised feed.
            if (!DriverStandingFeed.isStandingsFeedIndyNxtInitialised())
                return ""
            val driverStats = DriverStandingFeed.standingsFeedIndyNxt.standings

            if (DriverStandingFeed.isStandingsFeedIndyNxtInitialised() && driverStats != null && driverStats.isNotEmpty()) {

                for (driverStat in driverStats) {
                    if (driverId == driverStat.rcDriverId) {
                        return driverStat.headShotUrl
                    }
                }
            }
        } else {
            if (!DriverStandingFeed.isStandingsFeedInitialised())
                return ""
            val driverStats = DriverStandingFeed.standingsFeed.standings
            if (DriverStandingFeed.isStandingsFeedInitialised() && driverStats != null && driverStats.isNotEmpty()) {

                for (driverStat in driverStats) {
                    if (driverId == driverStat.rcDriverId) {
                        return driverStat.headShotUrl
                    }
                }
            }
        }
        return ""
    }

    /**
     * Shows the empty-state card only when the leaderboard feature is off and LIVE_AUDIO is live.
     * Because the condition reduces to that, RACE_BROADCAST does not change the result. Example:
     * leaderboard off, audio live and race broadcast off shows the card. While it is shown, the
     * method fills the card's message, its starting-lineup link and its radio button.
     */
    private fun setupLiveLeaderboardEmptyStateCard() {
        val appState = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).appState
        val indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
        val isLiveLeaderBoardEnabled = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).featuresDetails.leaderboardFeature.enabled
        val liveLeaderBoardAudio = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)
        val liveLeaderBoardRace = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)
        val isDataAlive = Config.MiscellaneousConfiguration.isDataAlive(requireContext())

        val emptyStateLayout = fragmentView.findViewById<FrameLayout>(R.id.live_leaderboard_empty_state)
        //Empty State
        if (!isLiveLeaderBoardEnabled && (liveLeaderBoardAudio || liveLeaderBoardAudio && liveLeaderBoardRace)) {
            emptyStateLayout.setVisibility(View.VISIBLE)
            val liveLBMsg = emptyStateLayout.findViewById<TextView>(R.id.no_live_data_available)
            liveLBMsg.text = Config.MiscellaneousConfiguration.getLiveLBMsg(requireContext())
            // isDataAlive controls the starting-lineup button and the view-all icon together.
            if (isDataAlive) {
                emptyStateLayout.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.VISIBLE
                emptyStateLayout.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.VISIBLE
            } else {
                emptyStateLayout.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.GONE
                emptyStateLayout.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.GONE
            }

            // Each call replaces the previous observer.
            emptyStateObserver?.let {
                userFavoriteViewModel.schedhuleFeedNxt.removeObserver(it)
                userFavoriteViewModel.schedhuleFeed.removeObserver(it)
            }
            // In the Nxt LIVE-RACE state, the Nxt schedule feed is matched against the configured
            // Nxt live event id. Otherwise the main feed is matched against liveEventID from the
            // main configuration. Both observers are tied to viewLifecycleOwner.
            if (indyNxtState == "LIVE-RACE") {
                val liveEventId = Config.MiscellaneousConfiguration.getIndynxtLiveRaceEventid(requireContext())

                userFavoriteViewModel.schedhuleFeedNxt.observe(viewLifecycleOwner, Observer<ScheduleFeedModel.ScheduleFeed?> { scheduleFeed ->
                    scheduleFeed?.let { feed ->
                        feed.schedule.forEach { race ->
                            if (liveEventId != null && race.eventId == liveEventId) {
                                val raceTitle = emptyStateLayout.findViewById<TextView>(R.id.race_title_empty_state)
                                raceTitle.text = race.name.toUpperCase(Locale.ROOT)
                                // The listener is replaced for each matching race, so the last
                                // match in the schedule decides which startingGrid URL opens.
                                emptyStateLayout.findViewById<Button>(R.id.btn_view_starting_lineup).setOnClickListener {
                                    val startingLineupUrl = race.startingGrid
                                    (activity as IndyBaseActivity).pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(startingLineupUrl, "Starting Lineup"))
                                }
                            }
                        }
                    }
                }.also { emptyStateObserver = it })
            } else {
                val liveEventId = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).liveEventID
                userFavoriteViewModel.schedhuleFeed.observe(viewLifecycleOwner, Observer<ScheduleFeedModel.ScheduleFeed?> { scheduleFeed ->
                    scheduleFeed?.let { feed ->
                        feed.schedule?.forEach { race ->
                            if (race.eventId == liveEventId) {
                                val raceTitle = emptyStateLayout.findViewById<TextView>(R.id.race_title_empty_state)
                                raceTitle.text = race.name.toUpperCase(Locale.ROOT)
                                emptyStateLayout.findViewById<Button>(R.id.btn_view_starting_lineup).setOnClickListener {
                                    val startingLineupUrl = race.startingGrid
                                    (activity as IndyBaseActivity).pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(startingLineupUrl, "Starting Lineup"))
                                }
                            }
                        }
                    }
                }.also { emptyStateObserver = it })
            }
            //Handling Broadcast click actions
            val broadCastView = emptyStateLayout.findViewById<LinearLayout>(R.id.layout_indy_radio_broadcast)
            // The tap plays the radio network item only when it has been initialised and is not
            // null; the cast to HomeActivity throws if another activity hosts this fragment.
            broadCastView.setOnClickListener {

                if (IndycarRadioNetwork.isIndycarRadioNetworkInitialized && IndycarRadioNetwork.indyRadioNetwork != null) {
                    (baseActivity as HomeActivity).playMediaItem(IndycarRadioNetwork.indyRadioNetwork, false)
                }
            }
        } else {
            emptyStateLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Shows or hides the live header controls as a group. The multi-view tout additionally needs
     * appState LIVE, multi-view capability and the tout setting.
     */
    private fun toggleLeaderboardStateFromErp(isLiveDataAvailable: Boolean) {
        // When live data is available the race date is hidden, and the header controls plus the
        // continue button are shown.
        if (isLiveDataAvailable) {
            fragmentView.findViewById<RelativeLayout>(R.id.button_view_full_leaderboard).setVisibility(View.VISIBLE)
            fragmentView.findViewById<TextView>(R.id.viewLeaderboard).setVisibility(View.VISIBLE)
            fragmentView.findViewById<TextView>(R.id.round).setVisibility(View.VISIBLE)
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).setVisibility(View.VISIBLE)
            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).setVisibility(View.GONE)
            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).setVisibility(View.VISIBLE)
            val appState = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).appState
            val isMultiView = Config.MiscellaneousConfiguration.getMultiViewCapability(requireContext())
            if (appState == MainConfigurationModel.MainConfiguration.AppState.LIVE && isMultiView && Config.MiscellaneousConfiguration.getMultiViewTout(requireContext())) {
                fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).setVisibility(View.VISIBLE)

            } else {
                fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).setVisibility(View.GONE)
            }
        } else {
            // Without live data this reverses the block above: the race date takes the place of
            // the header controls, and the continue button and multi-view are hidden.
            fragmentView.findViewById<RelativeLayout>(R.id.button_view_full_leaderboard).setVisibility(View.GONE)
            fragmentView.findViewById<TextView>(R.id.viewLeaderboard).setVisibility(View.GONE)
            fragmentView.findViewById<TextView>(R.id.round).setVisibility(View.GONE)
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).setVisibility(View.GONE)
            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).setVisibility(View.VISIBLE)
            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).setVisibility(View.GONE)
            fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).setVisibility(View.GONE)
        }
    }

    /**
     * Called after every leaderboard update. It first rebinds the full-leaderboard button, then
     * shows either the podium layout or the no-data layout with the race title and date.
     */
    private fun toggleLeaderboardState(isFullLiveDataAvailable: Boolean) {
        // The click lambda reads the session flags and seriesId when the button is tapped, so it
        // uses values from the latest heartbeat rather than from this update.
        fragmentView.findViewById<RelativeLayout>(R.id.button_view_full_leaderboard).setOnClickListener { v ->
            val bundle = Bundle()
            bundle.putBoolean("IS_OVAL_QUAL", isOvalQualification)
            bundle.putBoolean("IS_INDY_500", isIndy500Qualification)
            bundle.putBoolean("IS_DOUBLE_HEADER", isDoubleHeader)
            bundle.putInt("SERIES_ID", seriesId)
            SharedPreferencesUtils.setSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId", seriesId)
            baseActivity.setFragment(BaseLeaderboardFragment.getLeaderboardFragmentClass(v.context), bundle)
            // The host is told to close the card after the leaderboard fragment has been
            // requested.
            onClickListerForDialog?.setClickListerToHome()

        }
        // No-data layout: the cards, multi-view, continue button, divider, flag and round are
        // hidden, and the race date is shown. The divider is then set again by the check below.
        if (!isFullLiveDataAvailable) {
            fragmentView.findViewById<LinearLayout>(R.id.card_view_place).setVisibility(View.GONE)
            fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).setVisibility(View.GONE)

            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).setVisibility(View.GONE)

            fragmentView.findViewById<View>(R.id.divider).setVisibility(View.GONE)
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).setVisibility(View.GONE)
            fragmentView.findViewById<TextView>(R.id.round).setVisibility(View.GONE)

            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).setVisibility(View.VISIBLE)
            val liveStreams = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration)

            val isLiveVideoEnabled = liveStreams.featuresDetails.liveCamerasFeature.enabled

            // Example: audio not live but video enabled shows the divider again; it stays hidden
            // only when both are off.
            if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) && !isLiveVideoEnabled) {
                fragmentView.findViewById<View>(R.id.divider).setVisibility(View.GONE)
            } else {
                fragmentView.findViewById<View>(R.id.divider).setVisibility(View.VISIBLE)
            }

            val indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
            if (indyNxtState == "LIVE-RACE") {
                // The guard registers this observer once per view. The live event id is read on
                // each emission, so a later configuration change takes effect without registering
                // again.
                if (!raceDateNxtObserved) {
                raceDateNxtObserved = true
                userFavoriteViewModel.schedhuleFeedNxt.observe(viewLifecycleOwner, Observer { scheduleFeed ->
                    val liveEventId = Config.MiscellaneousConfiguration.getIndynxtLiveRaceEventid(requireContext())
                    scheduleFeed?.let { feed ->
                        feed.schedule?.forEach { race ->
                            if (liveEventId != null && race.eventId == liveEventId) {
                                val raceTitle = fragmentView.findViewById<TextView>(R.id.race_title)
                                raceTitle.text = race.name.toUpperCase(Locale.ROOT)

                                val raceDate = fragmentView.findViewById<TextView>(R.id.leaderboard_race_date)
                                // greenFlag is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and
                                // reformatted as month name, day, 12-hour time and zone.
                                raceDate.text = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", "MMMM d, h:mma zzz", race.greenFlag, false)
                            }
                        }
                    }
                })
                }
            } else {
                if (!raceDateObserved) {
                raceDateObserved = true
                userFavoriteViewModel.schedhuleFeed.observe(viewLifecycleOwner, Observer { scheduleFeed ->
                    val liveEventId = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).liveEventID
                    scheduleFeed?.let { feed ->
                        feed.schedule?.forEach { race ->
                            if (race.eventId == liveEventId) {
                                val raceTitle = fragmentView.findViewById<TextView>(R.id.race_title)
                                raceTitle.text = race.name.toUpperCase(Locale.ROOT)

                                val raceDate = fragmentView.findViewById<TextView>(R.id.leaderboard_race_date)
                                raceDate.text = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", "MMMM d, h:mma zzz", race.greenFlag, false)


                            }
                        }
                    }
                })
                }
            }

            // The no-data message comes from configuration, the same source the empty-state card
            // uses.
            fragmentView.findViewById<TextView>(R.id.no_live_data_available_non_empty).setVisibility(View.VISIBLE)
            val liveLBMsg = fragmentView.findViewById<TextView>(R.id.no_live_data_available_non_empty)
            liveLBMsg.text = Config.MiscellaneousConfiguration.getLiveLBMsg(requireContext())

        } else {
            // Data layout: the cards container and the continue button are shown. The multi-view
            // tout follows the rules in the comment below.
            fragmentView.findViewById<LinearLayout>(R.id.card_view_place).setVisibility(View.VISIBLE)
            fragmentView.findViewById<RelativeLayout>(R.id.button_continue_home).setVisibility(View.VISIBLE)


            val indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
            val appState = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).appState
            val isMultiView = Config.MiscellaneousConfiguration.getMultiViewCapability(requireContext())
            // Multi-view shows for appState LIVE or IndyNxt LIVE-RACE, both needing capability and
            // the tout setting. Its tap records an analytics action and opens the multi-view experience.
            if (appState == MainConfigurationModel.MainConfiguration.AppState.LIVE && isMultiView && Config.MiscellaneousConfiguration.getMultiViewTout(requireContext())) {
                fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).setVisibility(View.VISIBLE)
                fragmentView.findViewById<ImageView>(R.id.image_multiview).setOnClickListener {
                    FirebaseAnalyticsHelper.trackActionForVerizon("verizon_multiview_link_clicked",
                            "Interstitial", "verizon_multiview_link_clicked_interstitial"
                    )
                    MultiViewStart.open(requireActivity())
                }
            } else if (indyNxtState == "LIVE-RACE" && isMultiView && Config.MiscellaneousConfiguration.getMultiViewTout(requireContext())) {
                fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).setVisibility(View.VISIBLE)
                fragmentView.findViewById<ImageView>(R.id.image_multiview).setOnClickListener {
                    FirebaseAnalyticsHelper.trackActionForVerizon("verizon_multiview_link_clicked",
                            "Interstitial", "verizon_multiview_link_clicked_interstitial")
                    MultiViewStart.open(requireActivity())
                }
            } else {
                fragmentView.findViewById<RelativeLayout>(R.id.r_multiview).setVisibility(View.GONE)
            }


            // The flag and round return, and the no-data message and race date are hidden, the
            // reverse of the no-data branch.
            fragmentView.findViewById<LinearLayout>(R.id.flag_view).setVisibility(View.VISIBLE)
            fragmentView.findViewById<TextView>(R.id.round).setVisibility(View.VISIBLE)
            fragmentView.findViewById<TextView>(R.id.no_live_data_available_non_empty).setVisibility(View.GONE)
            fragmentView.findViewById<TextView>(R.id.leaderboard_race_date).setVisibility(View.GONE)


        }
    }



}
