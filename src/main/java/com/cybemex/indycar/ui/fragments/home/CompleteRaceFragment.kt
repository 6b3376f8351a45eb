/*
 * Shows a finished race card with its name, broadcast date, top-three finishers and the user's
 * favourite drivers' race results. The SCREEN_NAME argument picks one of two modes. In RACE_HUB
 * mode the race comes from the activity-scoped UserFavoriteViewModel's raceDetails and the card
 * offers a recap link; in HOME_PAGE mode the race is resolved from the schedule feed, either by a
 * configured past event ID or as the latest completed race. Separately, onResume resolves the race
 * into the completedRace field and runs the fragment as an AggregationTask, whose load fetches
 * track activity for that event and hands it to setupFavorites, which crosses the race-session
 * results with the favourite drivers and fills the RecyclerView. Branches pick between the
 * driverFeed/schedhuleFeed LiveData and their Nxt counterparts by whether selectedSeriesId is 55.
 */
package com.cybemex.indycar.ui.fragments.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.octo.android.robospice.persistence.exception.SpiceException
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.TrackActivityIndyNextRequest
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.model.RaceModalData
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.adapters.FavoriteDriversCompletedAdapter
import com.cybemex.indycar.ui.adapters.ViewType
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.fragments.races.RaceResultsFragment
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.ScheduleFeedUtils
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.TextUtils
import com.cybemex.indycar.utils.loadImage

import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Extends IndyBaseFragment for the view lifecycle and implements AggregationTask so that
 * executeAggregationTask(this) drives load and the stage callbacks below.
 */
class CompleteRaceFragment : IndyBaseFragment(),AggregationTask {

    /**
     * Favourites list: its layout manager is set in onViewCreated, its adapter by setupFavorites,
     * and the reference is cleared in onDestroyView.
     */
    private var rvFavoritesCompletedRace: RecyclerView? = null
    /**
     * Root view kept from createContentView and cleared in onDestroyView.
     */
    var getview: View? = null
    /**
     * Last track activity fetched by load; the success callbacks store it here before passing it
     * to setupFavorites.
     */
    var trackActivity: TrackActivityModel.TrackActivity? = null
    /**
     * Shared layout params, given zero margins and applied to the cards title row in RACE_HUB
     * mode.
     */
    private val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Obtained from the activity's ViewModelProvider, so its LiveData and raceDetails are shared
     * with other fragments of the same activity; set in onViewCreated, and the later !! uses rely
     * on that having run first.
     */
    private var userFavoriteViewModel: UserFavoriteViewModel? = null
    private var isCompletedLoaded=false
    /**
     * Guards onResume so the schedule observer is added once per view; onDestroyView resets it so
     * a recreated view, with a new viewLifecycleOwner, registers again.
     */
    private var scheduleObserverAdded = false
    /**
     * Kept so setupFavorites can remove the headshot observer it added last time before adding a
     * new one, which keeps repeated loads from stacking observers on the driver feed.
     */
    private var headshotObserver: Observer<DriverFeedModel.DriverFeed?>? = null
    /**
     * Inflates without attaching to the container, leaving attachment to the parent, and keeps the
     * result in getview.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getview = inflater.inflate(R.layout.completed_race, container, false)

        return getview!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Series read from shared preferences in onViewCreated; 55 selects the driverFeed and
     * schedhuleFeed sources and any other value the Nxt ones, while 56 also switches setupRankCard
     * rows to the red background.
     */
    private var selectedSeriesId : Int = 0
    /**
     * Wires the card for the mode named in the SCREEN_NAME argument; with no arguments only the
     * header image and the list layout manager are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedSeriesId = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
        // Scoped to requireActivity, so this is the same UserFavoriteViewModel instance other
        // fragments of this activity see.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        val headerImage = view.findViewById<ImageView>(R.id.raceImage)
        context?.let { headerImage.loadImage(it, R.drawable.complete_race_frame, 600f) }
        val raceName = view.findViewById<TextView>(R.id.race_title_text)
        val raceDate = view.findViewById<TextView>(R.id.raceDate)

        // The RecyclerView sits inside the included favourite_drivers container, hence the nested
        // lookup.
        val favouriteDriversLayout = view.findViewById<View>(R.id.favourite_drivers).findViewById<RecyclerView>(R.id.rv_favorites_completed_race_result)
        rvFavoritesCompletedRace = favouriteDriversLayout
        rvFavoritesCompletedRace?.layoutManager = LinearLayoutManager(requireContext())
        if (arguments != null){
            // Kotlin's String?.equals with ignoreCase returns false when the stored name is null,
            // so a missing screen name skips this block, while a differently cased race_hub still
            // matches.
            if (requireArguments().getString(SCEEEN_NAME).equals(SCEEEN_NAME_RACE_HUB,true)) {
                view.findViewById<View>(R.id.completed_race_top_banner).visibility = View.GONE
                view.findViewById<View>(R.id.r_race_recap).visibility = View.VISIBLE
                val rRaceRecap = view.findViewById<RelativeLayout>(R.id.r_race_results_btn)

                // Race details are read once here; the click listeners and observers below capture
                // this value rather than re-reading the view model.
                val race = userFavoriteViewModel?.raceDetails

                // A recapId of 0 means the recap is a URL, opened in the in-app web view only when
                // recapUrl is non-empty; any other recapId opens that news article, and a race
                // without a recapId does nothing on click.
                view.findViewById<View>(R.id.r_race_recap).setOnClickListener {
                    race?.let {
                        if (it.hasRecapId()) {
                            if (it.recapId == 0) {
                                if(it.hasRecapUrl() && it.recapUrl != null && !it.recapUrl.equals("",true)){
                                    openURLinAppBrowser(it.recapUrl,"Race Recap")
                                }
                            } else {
                                innerPickFragment(NewsArticleFragment::class.java, NewsArticleFragment.createArgs("${it.recapId}", ""))
                            }
                        }
                    }
                }

                // Podium rows are refilled each time the selected driver feed emits, so headshots
                // appear once the feed arrives; an ArrayIndexOutOfBoundsException while filling
                // them is printed and the card keeps its previous content.
                if(selectedSeriesId == 55) {
                    userFavoriteViewModel!!.driverFeed
                        .observe(viewLifecycleOwner) { driverFeed ->
                            try {
                                setupRankCard(
                                    view.findViewById<View>(R.id.race_position_layout) as LinearLayout,
                                    race,
                                    driverFeed
                                )
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }
                } else {
                    userFavoriteViewModel!!.indyNxtDriverFeed
                        .observe(viewLifecycleOwner) { driverFeed ->
                            try {
                                setupRankCard(
                                    view.findViewById<View>(R.id.race_position_layout) as LinearLayout,
                                    race,
                                    driverFeed
                                )
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }
                }


                // Converts the stored broadcast time from the yyyy-MM-dd HH:mm:ss pattern into a
                // month-and-day, 12-hour display with a time zone abbreviation.
                raceName.text = race!!.name
                raceDate.text = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss",
                    "MMMM d, h:mma zzz", race.broadcastTime,false)

                // The results button and the Full Results text both open RaceResultsFragment for
                // the same race.
                rRaceRecap.setOnClickListener {
                    loadRaceResultsFragment(race)
                }

                val moreRaceResults = view.findViewById<TextView>(R.id.more_race_results_text)

                moreRaceResults.text = "Full Results"
                moreRaceResults.setOnClickListener {
                    loadRaceResultsFragment(race)
                }

                params.setMargins(0, 0, 0, 0)
                (view.findViewById<View>(R.id.r_cards_title) as RelativeLayout).layoutParams = params
            }
        }
        // HOME_PAGE mode resolves the race from the schedule feed instead of from raceDetails.
        if (arguments != null){
            if(requireArguments().getString(SCEEEN_NAME).equals(SCEEEN_NAME_HOME_PAGE,true)) {
                if(selectedSeriesId == 55) { // INDY_CAR
                    userFavoriteViewModel!!.schedhuleFeed.observe(viewLifecycleOwner) { scheduleFeed ->
                        val pastEventId = (Config.ApplicationState.get(activity as Context) as MainConfigurationModel.MainConfiguration).pastEventID
                        if (pastEventId > 0) {
                            try {
                                // Both !! calls throw when the feed or the matching race is
                                // missing; the empty catch then leaves the title, date and rank
                                // card as they were.
                                val completedRace = ScheduleFeedUtils.getCompletedRaceOnEventID(scheduleFeed!!, pastEventId)!!
                                raceName.text = completedRace.name
                                raceDate.text = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss",
                                    "MMMM d, h:mma zzz", completedRace.broadcastTime, false)

                                // Registered inside the schedule observer, binding the podium rows
                                // to the race resolved from this emission.
                                userFavoriteViewModel!!.driverFeed.observe(viewLifecycleOwner) { driverFeed ->
                                    setupRankCard(
                                        view.findViewById<View>(R.id.race_position_layout) as LinearLayout,
                                        completedRace,
                                        driverFeed
                                    )
                                }

                                setupCompletedRaceInfo(completedRace)
                            } catch (e: Exception) {
                            }
                        } else {
                            // Index 0 of the descending list is taken as the most recent completed
                            // race; an empty list leaves the card untouched.
                            val completedRaceDescending =
                                ScheduleFeedUtils.getCompletedRaceDescending(scheduleFeed!!)
                            if (completedRaceDescending.size > 0) {
                                val completedRace = completedRaceDescending[0]

                                raceName.text = completedRace.name
                                raceDate.text = TimeUtil.convertWithTimeZone(
                                    "yyyy-MM-dd HH:mm:ss",
                                    "MMMM d, h:mma zzz",
                                    completedRace.broadcastTime,
                                    false
                                )

                                userFavoriteViewModel!!.driverFeed
                                    .observe(viewLifecycleOwner) { driverFeed ->
                                        setupRankCard(
                                            view.findViewById<View>(R.id.race_position_layout) as LinearLayout,
                                            completedRace,
                                            driverFeed
                                        )
                                    }

                                setupCompletedRaceInfo(completedRace)
                            }
                        }
                    }
                } else {
                    // For INDY_NXT
                    userFavoriteViewModel!!.schedhuleFeedNxt.observe(viewLifecycleOwner) { scheduleFeed ->
                        val pastEventId = Config.MiscellaneousConfiguration.getIndynxtPostRaceEventid(requireContext())
                        if (pastEventId > 0) {
                            try {
                                val completedRace = ScheduleFeedUtils.getCompletedRaceOnEventID(scheduleFeed!!, pastEventId)!!
                                raceName.text = completedRace.name
                                raceDate.text = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss",
                                    "MMMM d, h:mma zzz", completedRace.broadcastTime, false)

                                // Same pattern as the series 55 path, with the Nxt driver feed
                                // supplying the headshots.
                                userFavoriteViewModel!!.indyNxtDriverFeed.observe(viewLifecycleOwner) { driverFeed ->
                                    setupRankCard(
                                        view.findViewById<View>(R.id.race_position_layout) as LinearLayout,
                                        completedRace,
                                        driverFeed
                                    )
                                }

                                setupCompletedRaceInfo(completedRace)
                            } catch (e: Exception) {
                            }
                        } else {
                            val completedRaceDescending =
                                ScheduleFeedUtils.getCompletedRaceDescending(scheduleFeed!!)
                            if (completedRaceDescending.size > 0) {
                                val completedRace = completedRaceDescending[0]

                                raceName.text = completedRace.name
                                raceDate.text = TimeUtil.convertWithTimeZone(
                                    "yyyy-MM-dd HH:mm:ss",
                                    "MMMM d, h:mma zzz",
                                    completedRace.broadcastTime,
                                    false
                                )

                                userFavoriteViewModel!!.indyNxtDriverFeed
                                    .observe(viewLifecycleOwner) { driverFeed ->
                                        setupRankCard(
                                            view.findViewById<View>(R.id.race_position_layout) as LinearLayout,
                                            completedRace,
                                            driverFeed
                                        )
                                    }

                                setupCompletedRaceInfo(completedRace)
                            }
                        }
                    }
                }

                // These run right after the observers are registered, so the banner, recap
                // visibility and results text are set whether or not a race is later found;
                // setupCompletedRaceInfo repeats them once one is.
                val moreRaceResults = view.findViewById<TextView>(R.id.more_race_results_text)
                val completedRaceBanner = view.findViewById<View>(R.id.completed_race_top_banner)
                val completedRaceRecap = view.findViewById<View>(R.id.r_race_recap)
                completedRaceBanner.visibility = View.VISIBLE
                completedRaceRecap.visibility = View.GONE
                moreRaceResults.text = "Race Results"
            }
        }
    }





    /**
     * On the first resume of a view, registers a schedule observer that resolves completedRace by
     * the same rule as onViewCreated and then starts the aggregation task; later resumes of the
     * same view only rerun the task with the race already held.
     */
    override fun onResume() {
        super.onResume()
        if (scheduleObserverAdded) {
            executeAggregationTask(this)
            return
        }
        scheduleObserverAdded = true
        if(selectedSeriesId == 55) {
            // Null feed values are ignored; a non-positive pastEventID falls back to the first
            // race of the descending completed list, and an empty list keeps whatever
            // completedRace held before.
            userFavoriteViewModel!!.schedhuleFeed.observe(viewLifecycleOwner) { scheduleFeed ->
                scheduleFeed?.let {feed ->
                    val pastEventId = (Config.ApplicationState.get(activity as Context) as MainConfigurationModel.MainConfiguration).pastEventID
                    if (pastEventId > 0) {
                        // Can set completedRace to null when no race matches the ID, in which case
                        // load issues no request.
                        completedRace =
                            ScheduleFeedUtils.getCompletedRaceOnEventID(feed, pastEventId)
                    } else {
                        val completedRaceDescending =
                            ScheduleFeedUtils.getCompletedRaceDescending(feed)
                        if (completedRaceDescending.size > 0) {
                            completedRace = completedRaceDescending[0]
                        }
                    }
                    // Runs on every schedule emission, so each new feed value triggers another
                    // track activity fetch.
                    executeAggregationTask(this)
                }
            }
        } else {
            // For INDY_NXT
            userFavoriteViewModel!!.schedhuleFeedNxt.observe(viewLifecycleOwner) { scheduleFeed ->
                scheduleFeed?.let {feed ->
                    val pastEventId = Config.MiscellaneousConfiguration.getIndynxtPostRaceEventid(requireContext())
                    if (pastEventId > 0) {
                        completedRace =
                            ScheduleFeedUtils.getCompletedRaceOnEventID(feed, pastEventId)
                    } else {
                        val completedRaceDescending =
                            ScheduleFeedUtils.getCompletedRaceDescending(feed)
                        if (completedRaceDescending.size > 0) {
                            completedRace = completedRaceDescending[0]
                        }
                    }
                    executeAggregationTask(this)
                }
            }
        }
    }

    /**
     * Drops the view references and resets scheduleObserverAdded so the next view's onResume
     * registers a fresh observer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getview = null
        rvFavoritesCompletedRace = null
        scheduleObserverAdded = false
    }

    /**
     * Opens the URL with whichever app handles ACTION_VIEW; with none installed,
     * ActivityNotFoundException is caught and nothing happens.
     */
    private fun openUrl(url: String) {
        try {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            //no activity found
        }
    }

    /**
     * Pushes WebViewFragment with the URL and s, which the recap link passes as its title text;
     * the activity is cast to IndyBaseActivity, so this fragment must be hosted there.
     */
    private fun openURLinAppBrowser(open: String, s: String) {
        (activity as IndyBaseActivity).apply {
            pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(open,s))

        }
    }

    /**
     * Acts only in HOME_PAGE mode: shows the banner, hides the recap row and points both results
     * controls at the given race; view!! requires the view to still exist when the schedule
     * observer calls this.
     */
    private fun setupCompletedRaceInfo(getCompletedRace: RaceModel.Race) {
        if (arguments != null){
            if (requireArguments().getString(SCEEEN_NAME).equals(SCEEEN_NAME_HOME_PAGE,true)) {
                val moreRaceResults = view!!.findViewById<TextView>(R.id.more_race_results_text)
                val rRaceResultsBtn = view!!.findViewById<RelativeLayout>(R.id.r_race_results_btn)
                view!!.findViewById<View>(R.id.completed_race_top_banner).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.r_race_recap).visibility = View.GONE
                rRaceResultsBtn.setOnClickListener {
                    loadRaceResultsFragment(getCompletedRace)
                }
                moreRaceResults.text = "Race Results"
                moreRaceResults.setOnClickListener {
                    loadRaceResultsFragment(getCompletedRace)
                }
            }
        }
    }

    /**
     * Builds RaceModalData from the race's event ID, name, channel icon, channel logo and event
     * logo, or passes null data when the race is null, then opens RaceResultsFragment through the
     * activity's setFragment with 0 and true as the other arguments.
     */
    private fun loadRaceResultsFragment(getCompletedRace: RaceModel.Race?) {
        var raceModalData = getCompletedRace?.let {
            RaceModalData(
                it.eventId,
                it.name,
                getCompletedRace.tvChannelIconUrl,
                getCompletedRace.channelLogo,
                getCompletedRace.eventLogo

            )
        }
        val bundle = RaceResultsFragment.createArgs(raceModalData, 0, true)
        (context as IndyBaseActivity).setFragment(RaceResultsFragment::class.java, bundle)

    }

    /**
     * Race resolved by onResume's schedule observer; load and the request callbacks read it.
     */
    private var completedRace : RaceModel.Race? = null

    /**
     * Called by the aggregation task; with no completedRace it issues nothing, otherwise it
     * fetches track activity for the race's eventId through IndyFeedRequest for series 55 or
     * TrackActivityIndyNextRequest for any other series.
     */
    override fun load(requestAndTaskExecutor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState) {
        try {
            completedRace?.let { completedRace ->
                if (selectedSeriesId == 55) {
                    requestAndTaskExecutor.executeRequest(
                        IndyFeedRequest(
                            activity as Context,
                            TrackActivityModel.TrackActivity::class.java,
                            completedRace.eventId
                        ), object : SuccessListener<TrackActivityModel.TrackActivity>() {
                            // Re-reads the completedRace field at callback time rather than the
                            // captured race, so a race swapped in meanwhile supplies the track ID;
                            // trackActivity!! throws on a null response.
                            override fun onRequestSuccess(trackActivityData: TrackActivityModel.TrackActivity?) {
                                trackActivity = trackActivityData
                                this@CompleteRaceFragment.completedRace?.let {
                                    setupFavorites(trackActivity!!, it.getTrackId())
                                }
                            }

                            // Failure only reaches the base listener; the favourites list keeps
                            // its previous state.
                            override fun onRequestFailure(spiceException: SpiceException) {
                                super.onRequestFailure(spiceException)

                            }
                        })
                } else {
                    requestAndTaskExecutor.executeRequest(
                        TrackActivityIndyNextRequest(
                            activity as Context,
                            completedRace.eventId
                        ), object : SuccessListener<TrackActivityModel.TrackActivity>() {
                            override fun onRequestSuccess(trackActivityData: TrackActivityModel.TrackActivity?) {
                                trackActivity = trackActivityData
                                this@CompleteRaceFragment.completedRace?.let {
                                    setupFavorites(trackActivity!!, it.getTrackId())
                                }
                            }

                            override fun onRequestFailure(spiceException: SpiceException) {
                                super.onRequestFailure(spiceException)

                            }
                        })
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes every earlier favoriteDriverDetails observer for this view owner and adds one that
     * rebuilds the list from this track activity whenever the favourites change.
     */
    private fun setupFavorites(trackActivity: TrackActivityModel.TrackActivity, trackID: Int) {

        userFavoriteViewModel!!.favoriteDriverDetails.removeObservers(viewLifecycleOwner)
        userFavoriteViewModel!!.favoriteDriverDetails.observe(viewLifecycleOwner, Observer { favoriteDriverDetailsList ->
            if (favoriteDriverDetailsList.isNotEmpty()) {
                if (arguments != null){
                    if (requireArguments().getString(SCEEEN_NAME).equals(SCEEEN_NAME_RACE_HUB,true)) {
                        view!!.findViewById<View>(R.id.favourite_drivers).visibility = View.GONE
                        return@Observer
                    }
                }
                val getDriverClassification = ArrayList<EntryModel.Entry>()
                val getFavoriteDriversFinalResult = ArrayList<EntryModel.Entry>()
                val favoriteDrivers = ArrayList<EntryModel.Entry>()

                // Collects every result of each session whose type is R, ignoring case, within
                // each track activity entry whose trackId equals the race's track ID.
                for (i in 0 until trackActivity.trackActivity.size) {
                    if (trackID == trackActivity.trackActivity[i].trackId) {
                        for (j in 0 until trackActivity.trackActivity[i].sessions.size) {
                            if (trackActivity.trackActivity[i].sessions[j].sessionType.equals("R", true)) {
                                for (k in 0 until trackActivity.trackActivity[i].sessions[j].results.size) {
                                    getDriverClassification.add(trackActivity.trackActivity[i].sessions[j].results[k])
                                }
                            }
                        }
                    }
                }
                // For each favourite, keeps only the first classification entry with a matching
                // driverId, so a favourite appears at most once and order follows the favourites
                // list; favourites with ids 9 and 3 against results for drivers 3, 7 and 9 give
                // the entries for 9, then 3.
                for (i in 0 until favoriteDriverDetailsList.size) {
                    for (j in 0 until getDriverClassification.size) {
                        if (favoriteDriverDetailsList[i].favorite != null) {
                            val favorite = favoriteDriverDetailsList[i].favorite
                            if (favorite != null && favorite.id == getDriverClassification[j].driverId) {
                                favoriteDrivers.add(getDriverClassification[j])
                                break
                            }
                        }


                    }
                }

                // Copied into the list that the headshot observer below mutates and the adapter
                // receives.
                getFavoriteDriversFinalResult.addAll(favoriteDrivers)

                if (selectedSeriesId == 55) {
                    // Swaps the headshot observer so only the latest result list is updated;
                    // LiveData hands the feed's current value to the new observer once the owner
                    // is active, if the feed already holds one.
                    headshotObserver?.let { userFavoriteViewModel!!.driverFeed.removeObserver(it) }
                    userFavoriteViewModel!!.driverFeed.observe(viewLifecycleOwner, Observer<DriverFeedModel.DriverFeed?> { driverFeed ->
                        for (i in 0 until getFavoriteDriversFinalResult.size) {
                            // driverFeed!! throws if the feed emits null; each favourite entry
                            // takes the headShotUrl of the first feed driver with the same
                            // driverId.
                            for (j in 0 until driverFeed!!.drivers.size) {
                                if (driverFeed.drivers[j].driverId == getFavoriteDriversFinalResult[i].driverId) {
                                    getFavoriteDriversFinalResult[i].driverHeadshotUrl =
                                        driverFeed.drivers[j].headShotUrl
                                    break
                                }
                            }
                        }
                    }.also { headshotObserver = it })
                } else {
                    headshotObserver?.let { userFavoriteViewModel!!.indyNxtDriverFeed.removeObserver(it) }
                    userFavoriteViewModel!!.indyNxtDriverFeed.observe(viewLifecycleOwner, Observer<DriverFeedModel.DriverFeed?> { driverFeed ->
                        for (i in 0 until getFavoriteDriversFinalResult.size) {
                            for (j in 0 until driverFeed!!.drivers.size) {
                                if (driverFeed.drivers[j].driverId == getFavoriteDriversFinalResult[i].driverId) {
                                    getFavoriteDriversFinalResult[i].driverHeadshotUrl =
                                        driverFeed.drivers[j].headShotUrl
                                    break
                                }
                            }
                        }
                    }.also { headshotObserver = it })
                }

                // Shows the section only when at least one favourite has a race result.
                if (getFavoriteDriversFinalResult.size > 0) {
                    view!!.findViewById<View>(R.id.favourite_drivers).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.favourite_drivers).visibility = View.GONE

                }
                // The adapter gets a copy sorted by rank; sortedBy copies the list but keeps the
                // same Entry objects, so headshot URLs written later by the observer land on
                // entries the adapter holds. Tapping an item pushes DriverBioDetailsFragment with
                // the driver ID under DRIVER_ID.
                val adapter = FavoriteDriversCompletedAdapter(requireContext(),ViewType.COMPLETED_RACE_CARD_FAVORITES,
                    getFavoriteDriversFinalResult.sortedBy { it.rank }) { driverId ->
                    val parms = Bundle()
                    parms.putSerializable("DRIVER_ID", driverId)
                    baseActivity.pushFragment(
                        DriverBioDetailsFragment::class.java,
                        parms
                    )
                }



    // A new adapter is set on each favourites emission, replacing the list contents with the new
    // result.
    rvFavoritesCompletedRace!!.adapter = adapter
                isCompletedLoaded=true
            } else {
                view!!.findViewById<View>(R.id.favourite_drivers).visibility = View.GONE
            }
        })
    }

    /**
     * Always reports loading as needed and done, so every executeAggregationTask call runs load;
     * the stage callbacks below do nothing.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
    }
    /**
     * Fills up to three podium rows, the first three children of parentLinearLayout, from the
     * race's previousResults; rows beyond the result count stay untouched, so two results fill
     * rows 0 and 1 only. The race must not be null.
     */
    private fun setupRankCard(parentLinearLayout: LinearLayout, getCompletedRace: RaceModel.Race?, driverFeed: DriverFeedModel.DriverFeed?) {

        for (i in 0..2) {
            if (getCompletedRace!!.previousResults.result.size > i) {
                try {
                    val position = getCompletedRace.previousResults.result[i]
                    // Each child is cast to LinearLayout; a child of another type throws into the
                    // catch below and only that row is skipped.
                    val rankings = parentLinearLayout.getChildAt(i) as LinearLayout
                    val rank = rankings.findViewById<TextView>(R.id.rank_label)
                    rank.visibility = View.GONE
                    val pointRank = rankings.findViewById<TextView>(R.id.points)
                    pointRank.visibility = View.GONE
                    val driverHeroShot = rankings.findViewById<CloudinaryImageView>(R.id.driver_hero_shot)
                    val driverName = rankings.findViewById<TextView>(R.id.driver_name)
                    // context!! requires the fragment to be attached when a driver feed observer
                    // calls this.
                    val typeface = ResourcesCompat.getFont(context!!, R.font.industry_bold)
                    rankings.findViewById<TextView>(R.id.position).typeface = typeface

                    var label = ""
                    var driverImage = ""
                    // Rows 0, 1 and 2 get the labels Winner, Second and Third and, for series 56,
                    // the red background; the headshot lookup runs only when a driver feed is
                    // present, otherwise the image URL stays empty.
                    when (i) {
                        0 -> {
                            label = position.driver
                            if (driverFeed != null) {
                                driverImage = getDriverHeadshot(driverFeed, position.driverid)
                            }
                            if(selectedSeriesId == 56) {
                                rankings.findViewById<LinearLayout>(R.id.rank_layout).background =
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.race_hub_past_winner_year_background_red
                                    )
                            }
                            rankings.findViewById<TextView>(R.id.position).text = "Winner"
                        }
                        1 -> {
                            label = position.driver
                            if (driverFeed != null) {
                                driverImage = getDriverHeadshot(driverFeed, position.driverid)
                            }
                            if(selectedSeriesId == 56) {
                                rankings.findViewById<LinearLayout>(R.id.rank_layout).background =
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.race_hub_past_winner_year_background_red
                                    )
                            }
                            rankings.findViewById<TextView>(R.id.position).text = "Second"
                        }
                        2 -> {
                            label = position.driver
                            if (driverFeed != null) {
                                driverImage = getDriverHeadshot(driverFeed, position.driverid)
                            }
                            if(selectedSeriesId == 56) {
                                rankings.findViewById<LinearLayout>(R.id.rank_layout).background =
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.race_hub_past_winner_year_background_red
                                    )
                            }
                            rankings.findViewById<TextView>(R.id.position).text = "Third"
                        }
                    }

                    // The driver name goes through TextUtils.multiLineString before display.
                    driverName.text = TextUtils.multiLineString(label)

                    driverHeroShot.setImageUrl(driverImage)
                } catch (e: Exception) {
                    // Logged per row, so a failure in one row does not stop the remaining rows.
                    Log.d("CompleteRaceFragment","setupRankCard: $e")
                }
            }
        }    }

    /**
     * Returns the headShotUrl of the first feed driver whose numeric ID equals id, so "12" matches
     * the driver with driverId 12; an id that does not parse as an integer, or one with no match,
     * returns an empty string.
     */
    private fun getDriverHeadshot(driverFeed: DriverFeedModel.DriverFeed, id: String): String {
        val driverId: Int
        driverId = try {
            id.toInt()
        } catch (e: Exception) {
            return ""
        }
        for (driver in driverFeed.drivers) {
            if (driver.driverId == driverId) {
                return driver.headShotUrl
            }
        }
        return ""
    }
    /**
     * Argument keys: SCREEN_NAME selects the mode and is compared case-insensitively against
     * HOME_PAGE and RACE_HUB.
     */
    companion object{
        const val SCEEEN_NAME = "SCREEN_NAME"
        const val SCEEEN_NAME_HOME_PAGE = "HOME_PAGE"
        const val SCEEEN_NAME_RACE_HUB = "RACE_HUB"
        const val RACE_DETAILS = "RACE_DETAILS"
        @JvmStatic
        fun createArgs(screenName: String?) = Bundle().apply {
            putString(SCEEEN_NAME,screenName)
        }

        @JvmStatic
        fun createArgs(screenName: String?, completedRace: RaceModel.Race?) = Bundle().apply {
            putString(SCEEEN_NAME,screenName)
        }
    }
}
