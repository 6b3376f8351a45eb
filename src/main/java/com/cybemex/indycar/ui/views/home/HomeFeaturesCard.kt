/*
 * Home-screen card that links to four live features (leaderboard, points as they run, audio,
 * video) and shows the current race. Construction inflates the layout and installs click handlers
 * that ask the hosting IndyBaseActivity to switch fragments. setRaceInfo picks the current race
 * from a schedule feed and binds it into the race block. onResume, driven by the event-listener
 * base class, rebinds that race and recomputes which tiles are enabled. It also refreshes their
 * titles, their live icons and the description from the main configuration and FeatureScreenUtils.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.ui.live.LiveAudioFragment
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment
import com.cybemex.indycar.ui.fragments.live.BasePointsAsTheyRunFragment
import com.cybemex.indycar.ui.fragments.live.LiveVideosFragment
import com.cybemex.indycar.ui.views.FrameLayoutWithEventListener
import com.cybemex.indycar.utils.FeatureScreenUtils

class HomeFeaturesCard : FrameLayoutWithEventListener {
    /**
     * Null until setRaceInfo is called; onResume may bind it before then, passing null to
     * RaceUtils.
     */
    private var currentRace: RaceModel.Race? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    /**
     * The race is resolved once here and cached; later onResume calls rebind the cached value
     * rather than re-reading the feed.
     */
    fun setRaceInfo(scheduleFeed: ScheduleFeedModel.ScheduleFeed) {
        currentRace = RaceUtils.getCurrentRace(context, scheduleFeed)
        updateRaceInfo()
    }

    private fun initialize(context: Context) {
        // Attaches the inflated children directly to this card, so the findViewById calls below
        // search the card itself.
        LayoutInflater.from(context).inflate(R.layout.home_features_card, this, true)
        // Each tile handler casts the context to IndyBaseActivity, so the card must live inside
        // that activity. The leaderboard and points classes are chosen at tap time from the
        // clicked view's context.
        findViewById<View>(R.id.home_features_card_leaderboard).setOnClickListener { v ->
            (getContext() as IndyBaseActivity).setFragment(
                BaseLeaderboardFragment.getLeaderboardFragmentClass(
                    v.context
                )
            )
        }
        findViewById<View>(R.id.home_features_card_points_as_they_run).setOnClickListener { v ->
            (getContext() as IndyBaseActivity).setFragment(
                BasePointsAsTheyRunFragment.getPointsAsTheyRunFragmentClass(v.context)
            )
        }
        findViewById<View>(R.id.home_features_card_audio).setOnClickListener {
            (getContext() as IndyBaseActivity).setFragment(
                LiveAudioFragment::class.java
            )
        }
        findViewById<View>(R.id.home_features_card_video).setOnClickListener {
            (getContext() as IndyBaseActivity).setFragment(
                LiveVideosFragment::class.java
            )
        }
        // The footer is optional in the layout, hence the null check. Unlike the tiles it uses
        // pushFragment instead of setFragment.
        val footerView = findViewById<View>(R.id.home_features_card_footer)
        if (footerView != null) {
            footerView.setOnClickListener { v ->
                (getContext() as IndyBaseActivity).pushFragment(
                    BaseLeaderboardFragment.getLeaderboardFragmentClass(
                        v.context
                    )
                )
            }
        }
    }

    /**
     * Refreshes on every resume so availability and config-driven labels follow changes made while
     * the card was off screen.
     */
    override fun onResume() {
        super.onResume()
        updateRaceInfo()
        updateItemsAvailability()
    }

    fun updateItemsAvailability() {
        // Skipped in the layout editor preview, where the config and feature lookups below are not
        // available.
        if (isInEditMode) {
            return
        }
        val leaderboardScreenVisibilityStatus =
            FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(context)
        val pointsAsTheyRunScreenVisibilityStatus =
            FeatureScreenUtils.getPointsAsTheyRunScreenVisibilityStatus(context)
        val liveAudiosScreenVisibilityStatus =
            FeatureScreenUtils.getLiveAudiosScreenVisibilityStatus(context)
        val liveVideosScreenVisibilityStatus =
            FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(context)
        // A tile is enabled when its status is AVAILABLE or BLOCKED_AS_PREMIUM. So a
        // premium-blocked leaderboard is still tappable, and only other statuses disable it.
        val leaderboardEnabled =
            leaderboardScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE || leaderboardScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
        val pointsAsTheyRunEnabled =
            pointsAsTheyRunScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE || pointsAsTheyRunScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
        val liveAudioEnabled =
            liveAudiosScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE || liveAudiosScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
        val liveVideoEnabled =
            liveVideosScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE || liveVideosScreenVisibilityStatus === FeatureScreenUtils.ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
        val featuresDetails = Config.MainConfiguration.get(context).featuresDetails
        // Each title comes from the matching feature's labelTop. When that feature is absent from
        // the config, the title is cleared to null rather than left at its layout default.
        findViewById<View>(R.id.home_features_card_leaderboard).isEnabled = leaderboardEnabled

        ((findViewById<View>(R.id.home_features_card_leaderboard_title)) as TextView)
            .text = if ((featuresDetails.leaderboardFeature != null)
        ) featuresDetails.leaderboardFeature.labelTop
        else null


        findViewById<View>(R.id.home_features_card_points_as_they_run).isEnabled =
            pointsAsTheyRunEnabled
        ((findViewById<View>(R.id.home_features_card_points_as_they_run_title)) as TextView)
            .text = if ((featuresDetails.pointsAsTheyRunFeature != null)
        ) featuresDetails.pointsAsTheyRunFeature.labelTop
        else null
        findViewById<View>(R.id.home_features_card_audio).isEnabled = liveAudioEnabled
        ((findViewById<View>(R.id.home_features_card_audio_title)) as TextView)
            .text = if ((featuresDetails.audioFeature != null)
        ) featuresDetails.audioFeature.labelTop
        else null
        findViewById<View>(R.id.home_features_card_video).isEnabled = liveVideoEnabled
        ((findViewById<View>(R.id.home_features_card_video_title)) as TextView)
            .text =
            (if ((featuresDetails.liveCamerasFeature != null)
            ) featuresDetails.liveCamerasFeature.labelTop
            else null)

        // Live icons track the same enabled flags, so a premium-blocked feature still shows its
        // icon.
        findViewById<View>(R.id.lb_live_icon).visibility =
            if (leaderboardEnabled) View.VISIBLE else View.GONE
        findViewById<View>(R.id.points_live_icon).visibility =
            if (pointsAsTheyRunEnabled) View.VISIBLE else View.GONE
        findViewById<View>(R.id.audio_live_icon).visibility =
            if (liveAudioEnabled) View.VISIBLE else View.GONE
        findViewById<View>(R.id.camera_live_icon).visibility =
            if (liveVideoEnabled) View.VISIBLE else View.GONE

        // The description view is optional. It is shown only when the config both has a
        // description and that text is non-empty; otherwise it is hidden.
        val descriptionView = findViewById<View>(R.id.home_features_card_description) as TextView?
        if (descriptionView != null) {
            if (featuresDetails.hasFeaturesDescription() && !TextUtils.isEmpty(featuresDetails.featuresDescription)) {
                descriptionView.text = featuresDetails.featuresDescription
                descriptionView.visibility = View.VISIBLE
            } else {
                descriptionView.visibility = View.GONE
            }
        }
    }

    private fun updateRaceInfo() {
        // Returns quietly if the layout has no race block. The two true flags and the null are
        // passed straight to RaceUtils.
        val raceInfo = findViewById<View>(R.id.home_features_card_race_block) ?: return
        RaceUtils.bindRaceInfoToView(
            raceInfo, currentRace, R.id.home_features_card_race_name,
            R.id.home_features_card_race_logo, R.id.home_features_card_race_info,
            R.id.home_features_card_broadcast_logo, true, true,
            null
        )
    }

    // The features card is never reported as available.
    fun isSomethingAvailable(): Boolean {
        return false
    }
}
