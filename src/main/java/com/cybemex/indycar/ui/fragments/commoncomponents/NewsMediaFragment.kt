/*
 * Shows a short news list inside a scrolling card and fills it from one of six feed requests.
 * onViewCreated sets up the RecyclerView and adapter and reads the team, driver and series id from
 * the arguments; onResume then runs the fragment itself as an aggregation task. load picks a
 * request by whether a team or driver is set and whether the series id is 56. Both success
 * callbacks trim the feed to getNewsMaxCount items, store them in newsProvider and call
 * onDataAvailable, which hands the provider to the adapter and hides the shimmer placeholder.
 * onDestroyView drops the views, listeners and provider items that this view set up.
 */
package com.cybemex.indycar.ui.fragments.commoncomponents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.FeaturedNewsFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.IndyNextFeaturedNewsFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.IndyNextNewsByDriverRequest
import com.cybemex.indycar.api.requests.feeds.media.IndyNextNewsByTeamsRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByDriverRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByTeamRequest
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.latesttab.LatestTabFragment
import com.cybemex.indycar.ui.latesttab.NewsListLatestTabRecyclerAdapter
import com.cybemex.indycar.utils.SharedPreferencesUtils

import java.util.ArrayList
import java.util.Arrays

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class NewsMediaFragment : IndyBaseFragment(), NewsListLatestTabRecyclerAdapter.OnItemClickListener,
    AggregationTask {

    private var rootView: NestedScrollView? = null
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var newsRecyclerView: RecyclerView? = null
    private var newsListRecyclerAdapter: NewsListLatestTabRecyclerAdapter? = null
    /**
     * Read from the "Teams_Feed_Id" argument and parsed to an Int in load, where text that is not
     * a number becomes id 0; when set, it takes priority over driver.
     */
    var team: String? = null
    var driver: String? = null
    /**
     * Bundle.getInt returns 0 when the key is absent, and 0 with no arguments at all, so both
     * cases fall through to the saved series preference.
     */
    private var driverSeriesId = 0
    private val params = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    /**
     * Stays 55 until onViewCreated runs; in load only the value 56 switches to the other request
     * classes, and any other value uses the standard feeds.
     */
    var selectedSeriesId = 55

    /**
     * Shared between the request callbacks, which replace its items, and the adapter, which
     * receives this provider itself rather than the list passed to onDataAvailable.
     */
    private val newsProvider: ListProvider<MediaFeedModel.MediaItem> =
        ListProvider<MediaFeedModel.MediaItem>()

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.home_news_card, container, false)
        // The cast throws ClassCastException if the layout root is not a NestedScrollView.
        rootView = view as NestedScrollView
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout)
        newsRecyclerView = view.findViewById<View>(R.id.home_media_card_items) as RecyclerView
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        newsRecyclerView?.setLayoutManager(mLayoutManager)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        newsRecyclerView?.setLayoutManager(linearLayoutManager)
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        newsRecyclerView?.setNestedScrollingEnabled(false)
        newsListRecyclerAdapter = activity?.let { NewsListLatestTabRecyclerAdapter(it) }
        // If the fragment has no activity, the let block yields null and this line throws, so a
        // view must only be created while attached.
        newsListRecyclerAdapter!!.setClickListener(this)
        newsRecyclerView?.setAdapter(newsListRecyclerAdapter)
        team = arguments?.getString("Teams_Feed_Id")
        driver = arguments?.getString("Driver_Id")
        // For example, with no arguments driverSeriesId is 0, matches neither 55 nor 56, and
        // selectedSeriesId comes from the stored preference.
        driverSeriesId = (arguments?.getInt("DRIVER_SERIES_ID") ?: 0)
        // Series from the arguments, otherwise the saved selection
        if (driverSeriesId == 55) {
            selectedSeriesId = 55
        } else if (driverSeriesId == 56) {
            selectedSeriesId = 56
        } else {
            selectedSeriesId =
                SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
        }
        view.findViewById<View>(R.id.standing_view_all_label).setOnClickListener {
            innerPickFragment(LatestTabFragment::class.java, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the fragment requests the feed again; the team,
        // driver and series values read in onViewCreated are already set by then.
        executeAggregationTask(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        newsRecyclerView?.let {
            it.adapter = null
            it.layoutManager = null
        }
        newsRecyclerView = null
        newsListRecyclerAdapter?.setClickListener(null)
        newsListRecyclerAdapter = null
        shimmerFrameLayout?.stopShimmer()
        shimmerFrameLayout = null
        rootView?.let {
            it.findViewById<View>(R.id.standing_view_all_label)
                ?.setOnClickListener(null)
        }
        // Empties the shared items so the adapter of a recreated view starts blank until the next
        // load refills them.
        newsProvider.reset()
        rootView = null
    }

    /**
     * Always true, so every executeAggregationTask call reaches load.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {

    }

    /**
     * Example: team "12" with series 56 builds IndyNextNewsByTeamsRequest(activity, 12); team
     * "abc" with series 55 builds NewsByTeamRequest(activity, 0).
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        currentTaskStageState: AggregationTaskStageState
    ) {
        // Series 56 uses the Indy NXT feeds
        if (team != null || driver != null) {
            // Team is checked first, so when both team and driver are set the driver is ignored.
            if (team != null) {
                if (selectedSeriesId == 56)
                    getIndyNextNewsVideos(
                        executor,
                        IndyNextNewsByTeamsRequest(activity, team?.toIntOrNull() ?: 0)
                    )
                else
                    getNewsVideos(executor, NewsByTeamRequest(activity, team?.toIntOrNull() ?: 0))
            } else {
                if (selectedSeriesId == 56)
                    getIndyNextNewsVideos(
                        executor,
                        IndyNextNewsByDriverRequest(activity, driver?.toIntOrNull() ?: 0)
                    )
                else
                    getNewsVideos(
                        executor,
                        NewsByDriverRequest(activity, driver?.toIntOrNull() ?: 0)
                    )
            }
        } else {
            // Neither a team nor a driver was given, so the featured feed for the series is used.
            if (selectedSeriesId == 56)
                getIndyNextNewsVideos(executor, IndyNextFeaturedNewsFeedRequest(activity))
            else
                getNewsVideos(executor, FeaturedNewsFeedRequest(activity))
        }
    }

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
    }

    /**
     * Runs the request through the aggregation executor; a null feed leaves the list and shimmer
     * as they were. The same cut is computed twice, once for the provider and once for the
     * argument to onDataAvailable.
     */
    fun getNewsVideos(
        executor: RequestAndTaskExecutor,
        request: IndyFeedRequest<MediaFeedModel.NewsFeed>
    ) {
        executor.executeRequest(
            request,
            object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed?) {
                    if (null != newsFeed) {
                        newsProvider.items =
                            this@NewsMediaFragment.cutContentItems<MediaFeedModel.MediaItem>(
                                Arrays.asList(*newsFeed.items),
                                this@NewsMediaFragment.getNewsMaxCount()
                            )
                        onDataAvailable(
                            this@NewsMediaFragment.cutContentItems<MediaFeedModel.MediaItem>(
                                Arrays.asList(*newsFeed.items),
                                this@NewsMediaFragment.getNewsMaxCount()
                            ), "News"
                        )
                    }
                }
            }
        )
    }

    /**
     * Handles the response exactly like getNewsVideos; only the request classes that load passes
     * in differ.
     */
    fun getIndyNextNewsVideos(
        executor: RequestAndTaskExecutor,
        request: IndyFeedRequest<MediaFeedModel.NewsFeed>
    ) {
        executor.executeRequest(
            request,
            object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed?) {
                    if (null != newsFeed) {
                        newsProvider.items =
                            this@NewsMediaFragment.cutContentItems<MediaFeedModel.MediaItem>(
                                Arrays.asList(*newsFeed.items),
                                this@NewsMediaFragment.getNewsMaxCount()
                            )
                        onDataAvailable(
                            this@NewsMediaFragment.cutContentItems<MediaFeedModel.MediaItem>(
                                Arrays.asList(*newsFeed.items),
                                this@NewsMediaFragment.getNewsMaxCount()
                            ), "News"
                        )
                    }
                }
            }
        )
    }

    protected fun onDataAvailable(cutContentItems: List<MediaFeedModel.MediaItem>?, type: String?) {
        // The adapter and shimmer are views, so the update is posted to the UI thread;
        // requireActivity throws if the fragment has been detached by the time the response
        // arrives.
        requireActivity().runOnUiThread {
            newsListRecyclerAdapter?.setData(newsProvider)
            val shimmerContainer = shimmerFrameLayout
            // The shimmer is null after onDestroyView, so a late response then updates nothing
            // here; the adapter reference is likewise null-checked above.
            if (null != shimmerContainer && shimmerContainer.isShimmerVisible()) {
                shimmerContainer.stopShimmer()
                shimmerContainer.setVisibility(View.GONE)
            }
        }
    }


    /**
     * Example with maxValue 5: a list of 3 items is returned as the same list without copying; a
     * list of 8 gives a new ArrayList of the first 5. A non-empty list with maxValue 0 gives an
     * empty list, while an empty list with maxValue 0 returns through the first branch.
     */
    protected fun <T> cutContentItems(contentItems: MutableList<out T>, maxValue: Int): List<T> {
        if (contentItems.size <= maxValue) {
            return contentItems as MutableList<T>
        }
        if (maxValue == 0) {
            return ArrayList<T>()
        } else {
            return ArrayList<T>(contentItems.subList(0, maxValue)) as MutableList<T>
        }
    }

    override fun onNewsClick(
        id: String?,
        nextArticle: MediaFeedModel.MediaItem?,
        articleList: List<MediaFeedModel.MediaItem>?,
        postion: Int
    ) {
        // Only the article id is passed on; the next article, list and position arguments are not
        // used, and the second argument is an empty string.
        innerPickFragment(NewsArticleFragment::class.java, NewsArticleFragment.createArgs(id, ""))
    }

    fun getNewsMaxCount(): Int {
        // Fixed cap used by both feed callbacks, so at most 5 items are shown.
        return 5
    }

    companion object {
        const val SCEEEN_NAME = "SCREEN_NAME"
        const val DRIVER_BIO = "Driver bio"
        const val SCEEEN_NAME_HOME_PAGE = "HOME_PAGE"
        const val SCEEEN_NAME_RACE_HUB = "RACE_HUB"
        /**
         * Stores only the screen name under SCEEEN_NAME; onViewCreated reads the team, driver and
         * series keys instead, so callers needing those must add them to the bundle themselves.
         */
        fun createArgs(screenName: String?): Bundle {
            val args = Bundle()
            args.putString(SCEEEN_NAME, screenName)
            return args
        }
    }
}
