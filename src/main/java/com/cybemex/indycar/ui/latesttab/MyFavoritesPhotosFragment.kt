/*
 * Shows a two-column photo grid in one of two modes, set by a flag passed to newInstance. In
 * favorites mode it shows the user's latest favorite driver's photos followed by the favorite
 * team's photos; in category mode it shows the selected category in a staggered grid with a date
 * and count header. Loading runs through the AggregationTask callbacks load and loadFragment,
 * which call getPhotos. getPhotos writes results into the activity-scoped PhotosViewModel's
 * favoritesPhotosProvider, and onDataAvailable then pushes those items to the adapter. The same
 * view model carries the selected category in and the clicked position out to
 * FullPagerPhotoFragment.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosByCategoryRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosByDriverRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosByTeamRequest
import com.cybemex.indycar.databinding.FragmentMyFavoritesPhotosBinding
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.latesttab.adapter.MyFavoritesPhotosAdapter

import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Argument key that newInstance writes and onViewCreated reads to choose between category mode and
 * favorites mode.
 */
const val IS_STAGGERED = "is_staggered"

class MyFavoritesPhotosFragment : IndyLoadingFragment(), AggregationTask {
    lateinit var binding: FragmentMyFavoritesPhotosBinding
    lateinit var adapter: MyFavoritesPhotosAdapter
    lateinit var viewModel: PhotosViewModel
    lateinit var userFavoriteViewMode: UserFavoriteViewModel
    /**
     * Latest favorites from the room view model. Their ids pick the driver and team requests, and
     * -1 is sent while either is still null.
     */
    var favoriteDriver: UserFavorite? = null
    var favoriteTeam: UserFavorite? = null

    /**
     * to check whether the data is loaded or not
     */
    private var isDataLoaded: Boolean = false

    /**
     * True means category mode with a staggered layout and the count header. False means favorites
     * mode with a fixed grid and a "My Favorites" header.
     */
    var isStagarred = false
    var driver: DriverModel.Driver? = null
    var team: TeamFeedModel.Team? = null

    companion object {
        /**
         * The flag travels in the fragment arguments rather than a field, so the system still has
         * it when it re-creates the fragment.
         */
        @JvmStatic
        fun newInstance(isStaggered: Boolean): MyFavoritesPhotosFragment {
            val fragment = MyFavoritesPhotosFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_STAGGERED, isStaggered)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun configureActionBar() {
        super.configureActionBar()
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(false)
        baseActivity.supportActionBar?.setHomeButtonEnabled(false)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as HomeActivity).blackToolbar()
        // Checks the fourth bottom navigation item. Any exception, such as a missing view or fewer
        // than four menu items, is caught and ignored.
        try {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .menu.getItem(3).isChecked = true
        } catch (e: Exception) {
        }

        // The inflated bar is kept in customActionbarView so onAttach, onResume and onStop can
        // show or hide it later.
        LayoutInflater.from(activity).inflate(R.layout.photos_action_bar_layout, null).let {
            customActionbarView = it
            val titleView = it.findViewById<TextView>(R.id.action_bar_launcher_screen_title)
            titleView.text = getString(R.string.photos_caps)
            val backButton = it.findViewById<View>(R.id.backIcon)
            backButton.setOnClickListener {
                requireActivity().onBackPressed()
            }
            baseActivity.supportActionBar?.customView = customActionbarView
        }
    }

    var customActionbarView: View? = null
    /**
     * On the first attach customActionbarView is still null, so this line only has an effect after
     * configureActionBar has run once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        customActionbarView?.visibility = View.VISIBLE

    }

    /**
     * Hidden on stop and shown again in onResume, so the custom bar never lingers over other
     * screens.
     */
    override fun onStop() {
        super.onStop()
        customActionbarView?.visibility = View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyFavoritesPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Scoped to the activity, so FullPagerPhotoFragment gets the same instance, including its
        // items and pagerItemPosition.
        viewModel = ViewModelProvider(requireActivity())[PhotosViewModel::class.java]
        userFavoriteViewMode = ViewModelProvider(requireActivity())[UserFavoriteViewModel::class.java]
        isStagarred = arguments?.getBoolean(IS_STAGGERED) ?: false
        init()
    }

    fun init() {
        val home = activity as HomeActivity?
        if (home != null) {
            home.showToolbar()
            home.showBottomToolBar(true)
        }


        if (isStagarred) {
            binding.headerTxt.text = viewModel.selectedCategory?.name
            binding.countLay.visibility = View.VISIBLE
        } else {
            binding.headerTxt.text = "My Favorites"
            binding.countLay.visibility = View.GONE

        }

        adapter = MyFavoritesPhotosAdapter(requireActivity())
        adapter.isStaggered = isStagarred
        // The position is stored before the pager fragment opens, so that fragment can start at
        // the tapped photo.
        adapter.onItemClick = {
            viewModel.pagerItemPosition = it
            baseActivity?.setFragment(FullPagerPhotoFragment::class.java)
        }
        val layoutManager =
            if (isStagarred) StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ) else GridLayoutManager(requireActivity(), 2)
        // Lets the staggered layout move items between columns to close gaps left by photos of
        // different heights.
        if (layoutManager is StaggeredGridLayoutManager)
            layoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding.photosRecyclerview.layoutManager = layoutManager
        binding.photosRecyclerview.adapter = adapter
        // Each non-null driver emission replaces favoriteDriver and calls reload. Team emissions
        // only store the value, which is read when the next driver request succeeds.
        userFavoriteViewMode.getLatestFavoriteDriver().observe(viewLifecycleOwner) {
            if (it != null) {
                favoriteDriver = it
                reload()
            }
        }
        userFavoriteViewMode.getLatestFavoriteTeam().observe(viewLifecycleOwner) {
            if (it != null) {
                favoriteTeam = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        customActionbarView?.visibility = View.VISIBLE
        // Only favorites mode starts the aggregation task here. Category mode does not run load
        // from this method.
        if (!isStagarred) {
            executeAggregationTask(this)


        }
    }

    /**
     * Does nothing once the shimmer is hidden, so the second call after the chained team response
     * has no effect.
     */
    fun stopShimmerEffect() {
        val shimmerLayout = binding.shimmerLayout
        if (shimmerLayout.isShimmerVisible) {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }


    /**
     * The list and header are updated on the main thread. The date comes from the first item, and
     * a list of 12 items shows "12 images". An empty list leaves the old header text unchanged.
     */
    fun onDataAvailable() {
        requireActivity().runOnUiThread {
            adapter.submitList(viewModel.favoritesPhotosProvider.items)
            if (viewModel.favoritesPhotosProvider.items.isNotEmpty()) {
                binding.dateTxt.text =
                    TimeUtil.formatDate(
                        viewModel.favoritesPhotosProvider.items[0].publishedUtc,
                        "MMM d, yyyy"
                    )
                binding.imagesCount.text =
                    viewModel.favoritesPhotosProvider.items.size.toString() + " images"
            }
        }
    }

    /**
     * If executor is null, no request is sent and the shimmer keeps running.
     */
    fun getPhotos(
        executor: RequestAndTaskExecutor?,
        request: IndyFeedRequest<MediaFeedModel.PhotosFeed>,
        isFavorite: Boolean = false,
        appendData: Boolean = false,
    ) {
        executor?.executeRequest(request, object :
            RequestListener<MediaFeedModel.PhotosFeed> {
            override fun onRequestSuccess(result: MediaFeedModel.PhotosFeed?) {
                // appendData adds the team photos after the driver photos already in the list.
                // Otherwise the provider's items are replaced outright.
                if (appendData) {
                    viewModel.favoritesPhotosProvider.items.addAll(
                        result?.items?.toMutableList() ?: emptyList()
                    )
                } else {
                    viewModel.favoritesPhotosProvider.setItems(result?.items?.toMutableList() ?: emptyList())
                }
                onDataAvailable()
                stopShimmerEffect()
                isDataLoaded = true
                // after the favorite driver's photos, append the favorite team's photos
                if (isFavorite)
                    // This team call passes isFavorite = false, so the chain stops after two
                    // requests.
                    getPhotos(
                        executor,
                        PhotosByTeamRequest(requireActivity(), favoriteTeam?.id ?: -1), false, true
                    )

            }

            // On failure the existing items stay as they are. If the driver request fails in
            // favorites mode, the team request is never sent.
            override fun onRequestFailure(spiceException: SpiceException) {
                stopShimmerEffect()
                isDataLoaded = true
            }
        })
    }

    /**
     * In category mode a null selectedCategory sends no request, so isDataLoaded stays false.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        currentTaskStageState: AggregationTaskStageState
    ) {
        if (!isStagarred) {
            getPhotos(
                executor,
                PhotosByDriverRequest(requireActivity(), favoriteDriver?.id ?: -1), true
            )
        } else {
            viewModel.selectedCategory?.let {
                getPhotos(executor, PhotosByCategoryRequest(requireActivity(), it))
            }
        }
    }

    /**
     * Becomes true after the first success or failure reported to getPhotos, and never goes back
     * to false in this class.
     */
    override fun isLoaded(): Boolean {
        return isDataLoaded
    }

    /**
     * Unlike load, this throws if executor is null and passes selectedCategory to the request even
     * when it is null.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        if (!isStagarred) getPhotos(
            executor!!,
            PhotosByDriverRequest(requireActivity(), favoriteDriver?.id ?: -1), true
        )
        else
            getPhotos(
                executor!!, PhotosByCategoryRequest(
                    requireActivity(), viewModel.selectedCategory
                )
            )

    }
}
