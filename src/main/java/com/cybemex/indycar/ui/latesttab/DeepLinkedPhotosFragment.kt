/*
 * Shows a photo gallery for one category, chosen by the "idString" argument, in a two-column
 * staggered grid. On each resume the fragment runs itself as an aggregation task. Its load method
 * requests the category list, which is used to set the header to the matching category's name. It
 * also requests that category's photos, which are stored in the activity-scoped PhotosViewModel
 * and submitted to the adapter. Tapping a photo stores its position in that same view-model before
 * FullPagerPhotoFragment is set. A custom action bar view is shown while the fragment is active
 * and hidden when it stops.
 */
package com.cybemex.indycar.ui.latesttab

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosByCategoryRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosCategoriesRequest
import com.cybemex.indycar.databinding.FragmentMyFavoritesPhotosBinding
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.latesttab.adapter.MyFavoritesPhotosAdapter
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class DeepLinkedPhotosFragment : IndyLoadingFragment(), AggregationTask {
    lateinit var binding: FragmentMyFavoritesPhotosBinding
    public var favoriteDriver: UserFavorite? = null
    public var favoriteTeam: UserFavorite? = null
    public var driver: DriverModel.Driver? = null
    public var team: TeamFeedModel.Team? = null
    lateinit var adapter: MyFavoritesPhotosAdapter
    lateinit var viewModel: PhotosViewModel
    lateinit var userFavoriteViewMode: UserFavoriteViewModel
    /**
     * Set true once the photo request finishes, whether it succeeds or fails, and reported by
     * isLoaded; nothing here sets it back to false.
     */
    private var isDataLoaded = false
    /**
     * Created in configureActionBar; lifecycle callbacks that run before that find it null and
     * skip the visibility change.
     */
    public var customActionbarView: View? = null


    override fun configureActionBar() {
        super.configureActionBar()
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(false)
        baseActivity.supportActionBar?.setHomeButtonEnabled(false)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        baseActivity.supportActionBar?.setDefaultDisplayHomeAsUpEnabled(false)
        baseActivity.supportActionBar!!.setDisplayShowCustomEnabled(true)
        (requireActivity() as HomeActivity).primaryColorToolbar()
        // The bottom navigation may be missing; any exception while checking the item at index 3
        // is swallowed so the action bar setup still finishes.
        try {
            val view = requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            view.menu.getItem(3).isChecked = true
        } catch (e: Exception) {
        }
        // Inflated with no parent; the action bar becomes its parent through setCustomView below.
        customActionbarView = LayoutInflater.from(requireActivity()).inflate(R.layout.photos_action_bar_layout, null)
        (customActionbarView!!.findViewById<View>(R.id.action_bar_launcher_screen_title) as TextView).text = getString(R.string.photos_caps)
        // The back icon behaves like the system back press of the host activity.
        customActionbarView!!.findViewById<View>(R.id.backIcon).setOnClickListener {
            requireActivity().onBackPressed()
        }
        if (customActionbarView != null) customActionbarView!!.visibility = View.VISIBLE
        baseActivity.supportActionBar?.setCustomView(customActionbarView)
    }

    override fun isLoaded(): Boolean {
        return isDataLoaded
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (customActionbarView != null) customActionbarView!!.visibility = View.VISIBLE
    }



    override fun onStop() {
        super.onStop()
        // Hides the custom bar view when stopping; onAttach and onResume make it visible again.
        if (customActionbarView != null) customActionbarView!!.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyFavoritesPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Locks the whole host activity to portrait, either way up by sensor, not just this
        // fragment.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Both view-models are scoped to the activity, so they outlive this fragment and are
        // shared with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(PhotosViewModel::class.java)
        userFavoriteViewMode = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        // Must run after viewModel is assigned, because init reads selectedCategory from it.
        init()
    }

    fun init() {
        val activity = activity as HomeActivity?
        if (activity != null) {
            activity.showToolbar()
            activity.showBottomToolBar(true)
        }

        // This is the initial header, possibly empty; getCategories replaces it when a category id
        // matches the argument.
        binding.headerTxt.text = viewModel.selectedCategory?.name
        binding.countLay.visibility = View.VISIBLE
        adapter = MyFavoritesPhotosAdapter(requireActivity())
        adapter.isStaggered = true
        // t is the tapped item's position, stored in the shared view-model before the fragment
        // switch.
        adapter.onItemClick = { t ->
            viewModel.pagerItemPosition = t
            getBaseActivity()?.setFragment(FullPagerPhotoFragment::class.java)
        }
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Lets items move between the two columns to close gaps left after layout changes.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding.photosRecyclerview.layoutManager = layoutManager
        binding.photosRecyclerview.adapter = adapter
    }


    override fun onResume() {
        super.onResume()
        if (customActionbarView != null) customActionbarView!!.visibility = View.VISIBLE
        // Runs on every resume; the requests themselves are issued from load.
        executeAggregationTask(this)
    }


    /**
     * Left empty; all loading is done in load.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {

    }

    fun stopShimmerEffect() {
        if (binding.shimmerLayout.isShimmerVisible) {
            binding.shimmerLayout.stopShimmer()
            // Removes the placeholder so the grid beneath it is seen.
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    fun onDataAvailable() {
        // Posted to the UI thread because it changes views and the adapter from a request
        // callback.
        requireActivity().runOnUiThread {

            adapter.submitList(viewModel.favoritesPhotosProvider.items)
            // With an empty list, the date and count texts keep whatever they showed before.
            if (viewModel.favoritesPhotosProvider.items.isNotEmpty()) {
                // The date shown is the first item's published time, formatted with the pattern
                // "MMM d, yyyy".
                val dateStr = (viewModel.favoritesPhotosProvider.items as MutableList<MediaFeedModel.MediaItem>).get(0).publishedUtc.let {
                    TimeUtil.formatDate(
                        it,
                        "MMM d, yyyy"
                    )
                }
                binding.dateTxt.text = dateStr
                // Plain concatenation, so 12 items gives "12 images".
                binding.imagesCount.text =viewModel.favoritesPhotosProvider.items.size.toString() + " images"
            }
        }
    }

    fun getPhotos(
        executor: RequestAndTaskExecutor?,
        request: IndyFeedRequest<MediaFeedModel.PhotosFeed>
    ) {
        // With a null executor nothing is requested, so the shimmer keeps running and isDataLoaded
        // stays false.
        executor?.executeRequest(
            request,
            object : RequestListener<MediaFeedModel.PhotosFeed> {
                override fun onRequestSuccess(result: MediaFeedModel.PhotosFeed?) {
                    // A null result or null items becomes an empty list, which clears the adapter.
                    viewModel.favoritesPhotosProvider.items =
                        result?.items?.toMutableList() ?: emptyList()
                    // The data is submitted before the shimmer is removed and before the loaded
                    // flag is set.
                    onDataAvailable()
                    stopShimmerEffect()
                    isDataLoaded = true

                }

                // On failure the earlier list is kept, but the shimmer is hidden and the fragment
                // still reports itself loaded.
                override fun onRequestFailure(spiceException: SpiceException?) {
                    stopShimmerEffect()
                    isDataLoaded = true
                }

            })
    }

    override fun load(executor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState) {
        // Two independent requests; their callbacks are not ordered against each other.
        getCategories(executor, PhotosCategoriesRequest(requireActivity()))
        // The "idString" argument must be a decimal integer string, for example "42" becomes 42;
        // otherwise parseInt throws, and a fragment with no arguments throws at !!.
        val id = Integer.parseInt(arguments!!.getString("idString"))
        getPhotos(executor, PhotosByCategoryRequest(requireActivity(), id));
    }

    fun getCategories(
        executor: RequestAndTaskExecutor?,
        request: IndyFeedRequest<CategoryFeedModel.CategoryFeed>
    ) {
        executor?.executeRequest(
            request,
            object : RequestListener<CategoryFeedModel.CategoryFeed> {
                override fun onRequestSuccess(result: CategoryFeedModel.CategoryFeed?) {
                    // Stores the whole category list, or null when the result or its categories
                    // are null.
                    viewModel.categoriesProvider.items = result?.categories?.toMutableList()
                    val id = Integer.parseInt(arguments!!.getString("idString"))
                    // Linear search for the category whose id equals the argument; the first match
                    // sets the header, and with no match the header keeps its earlier text.
                    for (index in result?.categories?.toMutableList()!!.indices) {
                        if (result?.categories?.get(index)!!.id == id) {
                            binding.headerTxt.text = result?.categories?.get(index)!!.name
                            binding.countLay.visibility = View.VISIBLE
                            break
                        }
                    }

                }

                // Failure is ignored, so the header keeps the text taken from selectedCategory.
                override fun onRequestFailure(spiceException: SpiceException?) {

                }
            })
    }
}
