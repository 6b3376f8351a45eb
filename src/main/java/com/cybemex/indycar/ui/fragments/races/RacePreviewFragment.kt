/*
 * Shows the preview screen for one race event. It reads the event id, the race and its status from
 * the fragment arguments, sets up the ticket, fantasy and news cards, and embeds child fragments
 * for the schedule, driver videos and completed-race results. The saved series preference decides
 * which schedule LiveData supplies the ticket URL and which news request load() sends.
 * onViewCreated builds the news adapter, card and shimmer, and onResume then starts the
 * aggregation task, whose callback pushes at most five items through newsProvider into the
 * adapter. When the status argument says "completed race", the ticket and fantasy cards are hidden
 * and the results fragment is embedded.
 */
package com.cybemex.indycar.ui.fragments.races

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.media.IndyNextNewsByEventRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByEventRequest
import com.cybemex.indycar.biography.DriverVideosFragment
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.home.CompleteRaceFragment
import com.cybemex.indycar.ui.fragments.home.HomeRaceScheduleFragment
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.latesttab.LatestTabFragment
import com.cybemex.indycar.ui.latesttab.NewsListLatestTabRecyclerAdapter
import com.cybemex.indycar.ui.latesttab.video.FullScreenVideo
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.openNavigator
import com.cybemex.indycar.utils.SharedPreferencesUtils

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class RacePreviewFragment : IndyBaseFragment(), AggregationTask,
    NewsListLatestTabRecyclerAdapter.OnItemClickListener {
    /**
     * Holds the trimmed news list. Both the request callback and onDataAvailable write it, and the
     * adapter receives it through setData.
     */
    private val newsProvider = ListProvider<MediaFeedModel.MediaItem>()
    private var newsListRecyclerAdapter: NewsListLatestTabRecyclerAdapter? = null
    private var newsRecyclerView: RecyclerView? = null
    private var newsCard: View? = null
    /**
     * Cap passed to cutContentItems, so the card never lists more than five articles.
     */
    private val newsMaxCount = 5
    /**
     * Stays 0 when the argument is missing. It is used both to match schedule entries and as the
     * news request parameter.
     */
    private var eventId = 0
    private var views: View? = null
    private var raceViewModel: RaceDetailViewModel? = null
    private var userFavoriteViewModel: UserFavoriteViewModel? = null
    private var eventRace: RaceModel.Race? = null
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var race_video_thumbnail_card: View? = null
    /**
     * An empty value makes the fantasy and ticket click handlers do nothing. ticketUrl is filled
     * later, when the schedule observer finds this event.
     */
    private var fantasyUrl = ""
    private var ticketUrl = ""
    private var selectedSeriesId: Int = 55 // 55 selects the IndyCar (non-NXT) feeds
    private var race_recap_btn: View? = null
    private var videoHighlightsThumbnail: CloudinaryImageView? = null
    private var videoHighlightsTitle: TextView? = null
    /**
     * Runs the aggregation task on every resume, so the news list is requested again each time the
     * fragment comes back.
     */
    override fun onResume() {
        super.onResume()
        executeAggregationTask(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        views = inflater.inflate(R.layout.fragment_race_preview, container, false)
        return views
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null config value is turned into an empty string, so the fantasy click is ignored
        // instead of opening a null URL.
        fantasyUrl = Config.MiscellaneousConfiguration.getFantasyChallengeUrl(requireContext()) ?: ""
        eventId = arguments?.getInt(EVENT_ID_ARG)?:0
        // Cast to a nullable type, so a missing "race" argument leaves eventRace null. The results
        // card and the highlight video setup are then skipped.
        eventRace = arguments?.getSerializable("race") as RaceModel.Race?
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout)
        race_video_thumbnail_card = view.findViewById(R.id.race_video_thumbnail_card)
        videoHighlightsThumbnail = view.findViewById(R.id.race_hub_weekend_review_thumbnail)
        videoHighlightsTitle=view.findViewById(R.id.race_preview_video_title)
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        // Must be read before the branch below and before load() runs, because both pick their
        // feed from this value.
        selectedSeriesId = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(),
            "selectedIndyCarSeries")
        // The observer runs on every emission and scans the whole schedule. If several entries
        // share the event id, the last one wins.
        if (selectedSeriesId == 55) {
            userFavoriteViewModel?.schedhuleFeed?.observe(viewLifecycleOwner, Observer {
                it?.schedule?.forEach { scheduleData ->
                    if (scheduleData.eventId == eventId) {
                        ticketUrl = scheduleData.ticketUrl
                    }
                }
            })
        } else {
            userFavoriteViewModel?.schedhuleFeedNxt?.observe(viewLifecycleOwner, Observer {
                it?.schedule?.forEach { scheduleData ->
                    if (scheduleData.eventId == eventId) {
                        ticketUrl = scheduleData.ticketUrl
                    }
                }
            })
        }
        race_recap_btn = view.findViewById(R.id.race_recap_btn)
        raceViewModel = ViewModelProvider(requireActivity()).get(RaceDetailViewModel::class.java)
        // The results card is only considered when the race carries a non-empty list of previous
        // results.
        if (eventRace?.previousResults?.result!=null && eventRace?.previousResults?.result?.size!! > 0)
            setResultsCard(eventRace!!)
        // The shimmer keeps running until the first news response calls stopShimmer.
        shimmerFrameLayout?.startShimmer()

        setWeekEndReviewCard()
        setFantasyCard()
        setUpNewsCard()
        setScheduleRace()
        loadDriverVideos()
    }


    /**
     * Sends one news request for eventId, chosen by series. On success, the feed is trimmed to
     * newsMaxCount; for example, a feed of 12 items keeps its first 5.
     */
    override fun load(executor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState) {
        if (selectedSeriesId == 55) {
            executor.executeRequest(
                NewsByEventRequest(activity, eventId),
                object : SuccessListener<MediaFeedModel.NewsFeed>() {
                    override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed) {
                        stopShimmer()
                        newsProvider.items = cutContentItems(newsFeed.items.asList(), newsMaxCount)
                        onDataAvailable(cutContentItems(newsFeed.items.asList(), newsMaxCount), "News")
                    }
                })
        } else {
            executor.executeRequest(
                IndyNextNewsByEventRequest(activity, eventId),
                object : SuccessListener<MediaFeedModel.NewsFeed>() {
                    override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed) {
                        stopShimmer()
                        newsProvider.items = cutContentItems(newsFeed.items.asList(), newsMaxCount)
                        onDataAvailable(cutContentItems(newsFeed.items.asList(), newsMaxCount), "News")
                    }
                })
        }

    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
    }

    /**
     * Fills the highlight video card from the race argument, not from the news response. The title
     * is set only when present and non-empty, and the card becomes clickable only when a video URL
     * exists.
     */
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {

        eventRace?.let { event ->
            if (event.highlightVideo.hasTitle() && !event.highlightVideo.title.isEmpty()){
                videoHighlightsTitle?.let {textView->
                    textView.text=event.highlightVideo.title
                }
            }
            if (event.highlightVideo.hasThumbnailImage()) {
                videoHighlightsThumbnail?.setImageUrl(event.highlightVideo.thumbnailImage)
            }
            if (event.highlightVideo.hasVideoUrl()) {
                race_video_thumbnail_card?.setOnClickListener {
                    innerPickFragment(
                        FullScreenVideo::class.java,
                        FullScreenVideo.createArgs(
                            event.highlightVideo.youtubeId,
                            event.highlightVideo.jwpVideoId,
                            event.highlightVideo.jwpPlayerId,
                            "",
                            true,
                            event.highlightVideo.title
                        )
                    )
                }
            }
        }
    }

    /**
     * Called from both the request callback and onDataAvailable. The visibility check limits the
     * stop-and-hide step to when the shimmer is still showing.
     */
    private fun stopShimmer() {
        if (shimmerFrameLayout?.isShimmerVisible == true) {
            shimmerFrameLayout?.stopShimmer()
            shimmerFrameLayout?.visibility = View.GONE
        }
    }

    /**
     * Only the "News" type is handled. An empty or null list hides the whole news card. The
     * adapter update is posted to the UI thread through runOnUiThread.
     */
    protected fun onDataAvailable(
        cutContentItems: List<MediaFeedModel.MediaItem>,
        type: String
    ) {
        newsProvider.items = cutContentItems
        if (type.equals("News")) {
            if (newsProvider.items.isNullOrEmpty()) {
                newsCard?.visibility = View.GONE
            } else {
                newsCard?.visibility = View.VISIBLE
            }
            stopShimmer()
            requireActivity().runOnUiThread {
                // If setUpNewsCard has not run yet, the adapter is null and this safe call drops
                // the data.
                newsListRecyclerAdapter?.setData(newsProvider)
            }
        }
    }

    /**
     * Must run before any news arrives, since it creates the adapter that onDataAvailable feeds
     * and registers this fragment for item clicks.
     */
    private fun setUpNewsCard() {
        newsCard = findViewById(R.id.race_hub_news_card)
        newsRecyclerView = newsCard?.findViewById(R.id.home_media_card_items)
        (newsCard?.findViewById<View>(R.id.standing_label) as TextView).setText(R.string.latest_event_news_label)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        newsRecyclerView?.layoutManager = layoutManager
        val mLayoutManager: LinearLayoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false)
        newsRecyclerView?.layoutManager = mLayoutManager
        newsListRecyclerAdapter = NewsListLatestTabRecyclerAdapter(requireContext())
        newsListRecyclerAdapter?.setClickListener(this)
        newsRecyclerView?.adapter = newsListRecyclerAdapter
        // "View all" opens LatestTabFragment with ACTIVE_TAB set to 0.
        newsCard?.findViewById<View>(R.id.standing_view_all_label)?.also { view ->
            view.setOnClickListener {
                val bundleForLatestFragment = Bundle()
                bundleForLatestFragment.putInt(
                    "ACTIVE_TAB",
                    0
                )
                innerPickFragment(
                    LatestTabFragment::class.java,
                    bundleForLatestFragment
                )
            }
        }
    }

    /**
     * Only the article id is used. The next article, the list and the position are ignored.
     */
    override fun onNewsClick(
        id: String?,
        nextArticle: MediaFeedModel.MediaItem?,
        articleList: List<MediaFeedModel.MediaItem>?,
        postion: Int
    ) {
        innerPickFragment(
            NewsArticleFragment::class.java,
            NewsArticleFragment.createArgs(id, "")
        )
    }

    /**
     * Returns the input list itself when it already fits, and a new copy of the first maxValue
     * items otherwise. For example, 3 items with a max of 5 come back unchanged, and 8 items give
     * a copy of items 0 to 4. A maxValue of 0 yields an empty list. maxValue must not be negative,
     * because subList would throw.
     */
    protected fun <T> cutContentItems(
        contentItems: List<T>,
        maxValue: Int
    ): List<T> {
        return if (contentItems.size <= maxValue) {
            contentItems
        } else if (maxValue == 0) {
            ArrayList<T>()
        } else {
            ArrayList(contentItems.subList(0, maxValue))
        }
    }
    /**
     * Uses the child fragment manager, so the embedded fragment follows this fragment's lifecycle.
     * replace swaps out any fragment already in the container when the view is recreated.
     */
    private fun loadDriverVideos(){
        val driverVideos=DriverVideosFragment()
        driverVideos.arguments=driverVideos.createArgs("RACE_HUB_FRAGMENT")
        val fragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.driverVideosContainer,driverVideos)
        fragmentTransaction.commit()
    }
    private fun setScheduleRace(){
        val scheduleRace=HomeRaceScheduleFragment()
        // The status falls back to an empty string when it is absent and is passed on to the
        // schedule fragment together with the event id.
        scheduleRace.arguments=HomeRaceScheduleFragment.createArgs(eventId, "RACE_HUB",arguments?.getString(
            RACE_STATUS,""))
        val fragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.race_hub_schedule_race,scheduleRace)
        fragmentTransaction.commit()
    }

    private fun setWeekEndReviewCard() {
        views?.let {
            var racePreview = (it.findViewById<RelativeLayout>(R.id.r_race_recap_ticket_Info))
            // The status is compared case-insensitively. Null arguments count as not completed, so
            // the ticket card is shown.
            if (arguments == null || !arguments?.getString(RACE_STATUS).equals("completed race", true)) {
                racePreview?.visibility = View.VISIBLE
                racePreview?.setOnClickListener {
                    // The click does nothing until the schedule observer has stored a ticket URL
                    // for this event.
                    if (ticketUrl.isNotEmpty()) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(ticketUrl)
                            )
                        )
                    }
                }
            } else {
                racePreview?.visibility = View.GONE
            }
        }
    }

    private fun setFantasyCard() {
        views?.let {
            var imageFantasy: ImageView? = it.findViewById(R.id.home_fantasy_image)
            // Same completed-race test as the ticket card: the fantasy image shows for upcoming
            // races and hides for completed ones.
            if (arguments == null || !arguments?.getString(RACE_STATUS).equals("completed race", true)) {
                imageFantasy?.visibility = View.VISIBLE
                imageFantasy?.setOnClickListener {
                    if (fantasyUrl.isNotEmpty() && fantasyUrl.isNotEmpty()) {
                        fantasyUrl.let { requireContext().openNavigator(it) }
                    }
                }
            } else {
                imageFantasy?.visibility = View.GONE
            }
        }
    }

    private fun setResultsCard(eventRace: RaceModel.Race) {
        // This test differs from the two cards above: null arguments fall into the else branch
        // here, so the results fragment is embedded even though the ticket and fantasy cards are
        // visible.
        if (arguments != null && !arguments?.getString(RACE_STATUS).equals("completed race", true)) {
            views?.let {
                it.findViewById<View>(R.id.complete_race)?.visibility = View.GONE
            }
        } else {
            // The race is stored on the activity-scoped view model before the results fragment is
            // attached.
            userFavoriteViewModel?.raceDetails = eventRace
            val completeRaceFragment = CompleteRaceFragment()
            completeRaceFragment.arguments = CompleteRaceFragment.createArgs("RACE_HUB")
            val fragmentManager: FragmentManager = childFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.complete_race, completeRaceFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Argument keys read in onViewCreated and in the completed-race checks. The race itself is
     * read under the literal key "race".
     */
    companion object {
        private const val EVENT_ID_ARG = "EVENT_ID_ARG"

        private const val RACE_STATUS = "RACE_STATUS"
    }
}
