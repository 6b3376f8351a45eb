/*
 * Shows up to five video items in a RecyclerView, picking which video feed to request from the
 * fragment arguments: a driver id, a team id, a series id and a screen name. onViewCreated starts
 * the shimmer placeholder and calls setUp, which stores those arguments in fields and sets the
 * list orientation and header text. Each onResume runs the aggregation task. Its load reads the
 * same fields to choose a request and passes it to getDriverVideos or getIndyNextDriverVideos.
 * Their listeners trim the result, toggle the header views and hand the items to onDataAvailable,
 * which fills the adapter and hides the shimmer.
 */
package com.cybemex.indycar.biography

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.FeaturedIndyNextVideoFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.FeaturedVideoFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryIndyNextRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByDriverIndyNextRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByDriverRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByTeamIndyNextRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByTeamRequest
import com.cybemex.indycar.databinding.FragmentDriverVideosBinding
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.latesttab.LatestTabFragment
import com.cybemex.indycar.ui.latesttab.video.VideoListLatestTabRecyclerAdapter
import com.cybemex.indycar.utils.SharedPreferencesUtils
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Category name that load passes to MediaUtils.createCategory, with id 1, on the RACE_HUB_FRAGMENT
 * path.
 */
const val VIDEOS = "Videos"

class DriverVideosFragment : IndyBaseFragment(), AggregationTask {


    private var _binding: FragmentDriverVideosBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before createContentView or after
     * onDestroyView, so the async listeners test _binding before they touch it.
     */
    private val binding: FragmentDriverVideosBinding
        get() = checkNotNull(_binding)

    /**
     * These keys are instance properties, not constants, so reading them needs a fragment
     * instance.
     */
    val ACTIVE_TAB = "ACTIVE_TAB"
    val SCEEEN_NAME_HOME_PAGE = "HOME_PAGE"
    val SCEEEN_NAME = "SCREEN_NAME"

    private var driverVideosAdapter: VideoListLatestTabRecyclerAdapter? = null
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The default 55 is always replaced in setUp, either by the argument value or by the series
     * stored in preferences.
     */
    private var selectedSeriesId = 55
    /**
     * Caps how many items reach the adapter, so 8 results show 5 and 3 results show 3.
     */
    private var newsMaxCount = 5
    private var driverFeed: String? = null
    private var teamFeed : String? = null
    private var driverSeriesId = 0
    private var redirdectScreen: String? = null
    val RACE_HUB_FRAGMENT = "RACE_HUB_FRAGMENT"

    companion object {
        @JvmStatic
        fun newInstance(): DriverVideosFragment {
            return DriverVideosFragment();
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDriverVideosBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout_videos)
        shimmerFrameLayout?.startShimmer()
        setUp()
    }

    /**
     * Builds a bundle holding only the screen name; the caller must set it as this fragment's
     * arguments for setUp to see it.
     */
    fun createArgs(screenName: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(SCEEEN_NAME, screenName)
        return bundle
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, and isLoadingNeeded always returns true, so returning to the
        // screen requests the feed again.
        executeAggregationTask(this)
    }

    /**
     * Drops view-bound references. Requests still in flight then hit the _binding guard in their
     * listeners and return early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        layoutManager = null
        shimmerFrameLayout = null
        driverVideosAdapter = null
        _binding = null
    }


    private fun setUp() {

        // Ids come in as strings and are only turned into numbers in load with toIntOrNull.
        driverFeed = arguments?.getString("Driver_Id")
        teamFeed = arguments?.getString("Teams_Feed_Id")
        // Bundle.getInt returns 0 for a missing key, so with no series argument the value comes
        // from preferences.
        driverSeriesId = arguments?.getInt("DRIVER_SERIES_ID") ?: 0

        // Series ids other than 55 and 56 fall back to the series stored in preferences
        selectedSeriesId = if (driverSeriesId == 56 || driverSeriesId == 55) {
            driverSeriesId
        } else {
            SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
        }

        redirdectScreen = arguments?.getString(SCEEEN_NAME, "")

        // Horizontal only when neither a driver nor a team id is given; either id gives a vertical
        // list.
        layoutManager = if (driverFeed == null && teamFeed == null) {
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }

        binding.driverVideosRecyclerview.layoutManager = layoutManager
        binding.driverVideosRecyclerview.isNestedScrollingEnabled = false
        // The adapter gets the view lifecycle, not the fragment lifecycle, so it follows this
        // view's creation and destruction.
        driverVideosAdapter = VideoListLatestTabRecyclerAdapter(viewLifecycleOwner.lifecycle)
        binding.driverVideosRecyclerview.adapter = driverVideosAdapter

        // The match ignores case, so "race_hub_fragment" also gets the event header. A missing key
        // gives "", which takes the else branch.
        if(redirdectScreen != null && redirdectScreen.equals(RACE_HUB_FRAGMENT, ignoreCase = true)){
            binding.raceVideos.text = "LATEST EVENT VIDEOS"
        } else{
            binding.raceVideos.text = "LATEST VIDEOS"
        }

        // Opens LatestTabFragment with ACTIVE_TAB set to 1.
        binding?.allVideos?.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt(ACTIVE_TAB, 1)
            innerPickFragment(LatestTabFragment::class.java, bundle)
        }

    }

    /**
     * Replaces the adapter data with the trimmed list. The shimmer is stopped and hidden only
     * while it is still visible, so later reloads leave it alone.
     */
    fun onDataAvailable(cutContentItems: List<MediaFeedModel.MediaItem>) {
        driverVideosAdapter?.setData(cutContentItems)
        if (shimmerFrameLayout?.isShimmerVisible == true) {
            shimmerFrameLayout?.stopShimmer()
            shimmerFrameLayout?.visibility = View.GONE
        }
    }

    /**
     * Chooses the request from the fields set in setUp. With no ids, series 56 picks the IndyNext
     * variant. With an id, any series other than 55 picks it. For example, driverFeed "12" with
     * series 55 gives VodVideosByDriverRequest(context, 12), and a non-numeric id such as "abc"
     * becomes 0.
     */
    override fun load(executor: RequestAndTaskExecutor?, currentTaskStageState: AggregationTaskStageState?) {
        if (driverFeed == null && teamFeed == null) {
            if (redirdectScreen != null && redirdectScreen.equals(RACE_HUB_FRAGMENT, ignoreCase = true)) {
                if (selectedSeriesId == 56) {
                    val category = MediaUtils.createCategory(1, VIDEOS)
                    getDriverVideos(executor, VodVideosByCategoryIndyNextRequest(activity, category))
                } else {
                    val category = MediaUtils.createCategory(1, VIDEOS)
                    getDriverVideos(executor, VodVideosByCategoryRequest(activity, category))
                }
            } else {
                if (selectedSeriesId == 56) {
                    getIndyNextDriverVideos(executor, FeaturedIndyNextVideoFeedRequest(activity))
                } else {
                    getDriverVideos(executor, FeaturedVideoFeedRequest(activity))
                }
            }

        } else {
            // A driver id takes priority over a team id when both are present.
            if(driverFeed == null) {
                if (selectedSeriesId == 55) {
                    getDriverVideos(executor, VodVideosByTeamRequest(context, teamFeed?.toIntOrNull() ?: 0))

                } else {
                    getDriverVideos(executor, VodVideosByTeamIndyNextRequest(context, teamFeed?.toIntOrNull() ?: 0))
                }
            }else {
                if (selectedSeriesId == 55) {
                    getDriverVideos(executor, VodVideosByDriverRequest(context, driverFeed?.toIntOrNull() ?: 0))

                } else {
                    getDriverVideos(executor, VodVideosByDriverIndyNextRequest(context, driverFeed?.toIntOrNull() ?: 0))
                }
            }
        }

    }


    /**
     * A null executor returns without a request, so the shimmer keeps running.
     */
    fun getDriverVideos(executor: RequestAndTaskExecutor?, request: IndyFeedRequest<MediaFeedModel.VodVideo>) {
        if (executor == null) return
        executor.executeRequest(
            request,
            object : RequestListener<MediaFeedModel.VodVideo> {
                override fun onRequestSuccess(result: MediaFeedModel.VodVideo?) {
                    // Skips the update once the fragment is detached or its view is gone, because
                    // binding would throw.
                    if (!isAdded || view == null || _binding == null) return
                    // filterCount is the smaller of the item count and newsMaxCount; a null result
                    // or null items gives 0.
                    val filterCount = if ((result?.items?.size ?: 0) < newsMaxCount) {
                        result?.items?.size ?: 0
                    } else {
                        newsMaxCount
                    }

                    // Only an empty list hides the headers. Null items compare as null, not 0, so
                    // the headers become visible and an empty list is passed on.
                    if (result?.items?.size == 0) {
                        binding?.raceVideos?.visibility = View.GONE
                        binding?.allVideos?.visibility = View.GONE
                    } else {
                        binding?.raceVideos?.visibility = View.VISIBLE
                        binding?.allVideos?.visibility = View.VISIBLE
                    }

                    // Copies the items and takes the first filterCount of them, which is always
                    // within bounds.
                    onDataAvailable(result?.items?.toMutableList()?.subList(0,filterCount) ?: emptyList())
                }

                // On failure the shimmer is stopped and a short message is shown. The list keeps
                // its previous data.
                override fun onRequestFailure(spiceException: SpiceException?) {
                    if (!isAdded || view == null || _binding == null) return
                    shimmerFrameLayout?.stopShimmer()
                    shimmerFrameLayout?.visibility = View.GONE
                    Toast.makeText(requireContext(), "Unable to load videos", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Handles results exactly like getDriverVideos; load calls it only for the featured IndyNext
     * request.
     */
    fun getIndyNextDriverVideos(executor: RequestAndTaskExecutor?, request: IndyFeedRequest<MediaFeedModel.VodVideo>) {
        if (executor == null) return
        executor.executeRequest(
            request,
            object : RequestListener<MediaFeedModel.VodVideo> {
                override fun onRequestSuccess(result: MediaFeedModel.VodVideo?) {
                    if (!isAdded || view == null || _binding == null) return
                    val filterCount = if ((result?.items?.size ?: 0) < newsMaxCount) {
                        result?.items?.size ?: 0
                    } else {
                        newsMaxCount
                    }

                    if (result?.items?.size == 0) {
                        binding?.raceVideos?.visibility = View.GONE
                        binding?.allVideos?.visibility = View.GONE
                    } else {
                        binding?.raceVideos?.visibility = View.VISIBLE
                        binding?.allVideos?.visibility = View.VISIBLE
                    }

                    onDataAvailable(result?.items?.toMutableList()?.subList(0,filterCount) ?: emptyList())

                }

                override fun onRequestFailure(spiceException: SpiceException?) {
                    if (!isAdded || view == null || _binding == null) return
                    shimmerFrameLayout?.stopShimmer()
                    shimmerFrameLayout?.visibility = View.GONE
                    Toast.makeText(requireContext(), "Unable to load videos", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Returning true makes every executeAggregationTask call run load again.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState?): Boolean {
        return true
    }

    /**
     * Always reports loaded, because the data is delivered through the request listeners and not
     * through the task stages.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState?): Boolean {
        return true
    }

    /**
     * The stage callbacks do nothing; loading feedback comes from the shimmer and the listeners'
     * Toast.
     */
    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState?) {
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState?) {
    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState?) {
    }

}
