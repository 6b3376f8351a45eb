/*
 * Shows photo gallery categories in a two-column grid, with every third row spanning both columns.
 * The list lives in an activity-scoped PhotosViewModel. onResume starts the aggregation task when
 * that list is empty; otherwise it redisplays the cached items. The task calls load(), which picks
 * a request by the stored series. The request's success listener fills the view model, submits the
 * list to the adapter and stops the shimmer. Tapping a category saves its position and value in
 * the view model and opens MyFavoritesPhotosFragment. A bottom sheet offers a favorites entry that
 * can be clicked only while a favorite driver exists.
 */
package com.cybemex.indycar.ui.latesttab

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosCategoriesIndyNextRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosCategoriesRequest
import com.cybemex.indycar.databinding.FragmentMediaPhotosBinding
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.latesttab.adapter.AllPhotosAdapter
import com.cybemex.indycar.utils.SharedPreferencesUtils
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class MediaPhotosFragment : IndyBaseFragment(), AggregationTask {

    lateinit var binding: FragmentMediaPhotosBinding
    lateinit var viewModel: PhotosViewModel
    lateinit var adapter: AllPhotosAdapter
    lateinit var userFavoriteViewModel: UserFavoriteViewModel
    /**
     * Holds the default series value until onViewCreated reads the saved one. load() sends the
     * IndyNext request only when this equals 56 and sends the standard request for any other
     * value.
     */
    private var selectedIndyCarSeries = 55

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(PhotosViewModel::class.java)
        // Each time the fragment is created, the shared view model gets a new provider. The
        // category list therefore starts empty, and the first onResume runs the aggregation task.
        viewModel.categoriesProvider = ListProvider()
        // view model to get favorite driver
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is read before init() and before onResume, so load() uses the stored series rather
        // than the default.
        selectedIndyCarSeries = SharedPreferencesUtils.getSelectedIndyCarSeries(
            requireContext(),
            "selectedIndyCarSeries"
        )
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        init()
    }

    override fun onResume() {
        super.onResume()
        // An empty provider means no categories have been stored yet, so loading starts. When
        // categories exist, they are resubmitted from the view model without a new request.
        if (viewModel.categoriesProvider.isEmpty) {
            startShimmerEffect()
            executeAggregationTask(this)
        } else {
            stopShimmerEffect()
            adapter.submitList(viewModel.categoriesProvider.items.toMutableList())
            // Waits 100 ms so the list can lay out the submitted items before scrolling. Clearing
            // isItemClicked makes the scroll happen once per tap; a tap on item 4 later scrolls to
            // position 5.
            binding.photosRecyclerview.postDelayed({
                if(viewModel.isItemClicked){
                    viewModel.isItemClicked=false
                    binding.photosRecyclerview.scrollToPosition(viewModel.selectItemPosition+1)
                }

            },100)
        }
    }

    /**
     * Must run after createContentView has set binding and before onResume uses the lateinit
     * adapter.
     */
    fun init() {
        adapter = AllPhotosAdapter(requireActivity())
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        layoutManager.spanSizeLookup = getSpanSizeLookup()
        binding.photosRecyclerview.layoutManager = layoutManager
        binding.photosRecyclerview.adapter = adapter

        // The clicked value is turned into an index into the provider. Position, flag and category
        // go into the activity-scoped view model so the next fragment and the later onResume can
        // read them.
        adapter.onItemClick = {
            viewModel.selectItemPosition=it.toInt()
            viewModel.isItemClicked=true
            viewModel.selectedCategory = viewModel.categoriesProvider.getItem(it.toInt()) as CategoryFeedModel.Category
            loadFavoritesFragment(true)
        }

        binding.categoryValue.text = getString(R.string.all_galleries)

        binding.categoryValue.setOnClickListener {
            createBottomSheet()
        }
    }

    /**
     * A category tap passes true here, while the favorites entry in the bottom sheet passes false.
     */
    fun loadFavoritesFragment(isStaggered: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(IS_STAGGERED, isStaggered)
        baseActivity.setFragment(MyFavoritesPhotosFragment::class.java, bundle)
    }

    fun createBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(
            requireActivity(), R.style.AppBottomSheetDialogTheme
        )
        bottomSheetDialog.setContentView(R.layout.photos_bottom_sheet_layout)
        val crossIcon: ImageView? = bottomSheetDialog.findViewById(R.id.crossIcon)
        val favoritesTxt: TextView? = bottomSheetDialog.findViewById(R.id.favoritesTxt)
        // The observer follows the view lifecycle but is also removed on dismiss, so a closed
        // sheet's text view stops receiving updates.
        val favoriteLiveData = userFavoriteViewModel.getLatestFavoriteDriver()
        val favoriteObserver = Observer<UserFavorite?> { userFavorite ->
            updateFavoriteState(favoritesTxt, this, userFavorite)

        }
        favoriteLiveData.observe(viewLifecycleOwner, favoriteObserver)
        bottomSheetDialog.setOnDismissListener {
            favoriteLiveData.removeObserver(favoriteObserver)
        }
        favoritesTxt?.setOnClickListener {
            bottomSheetDialog.dismiss()
            loadFavoritesFragment(false)
        }
        crossIcon?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * With no favorite driver, the favorites text turns pale grey and becomes non-clickable. Once
     * a favorite exists, it is made clickable again.
     */
    private fun updateFavoriteState(
        favoritesTxt: TextView?,
        mediaPhotosFragment: MediaPhotosFragment,
        userFavorite: UserFavorite?
    ) {
        if (userFavorite == null) {
            favoritesTxt?.isClickable = false
            favoritesTxt?.setTextColor(
                mediaPhotosFragment.requireActivity().getColor(R.color.pale_grey)
            )
        } else {
            favoritesTxt?.isClickable = true
        }
    }

    /**
     * Positions 0, 3, 6 and so on take both columns, and the rest take one each. For example, 0
     * fills a row, 1 and 2 share the next, and 3 fills the one after.
     */
    private fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0 || position % 3 == 0) 2 else 1
            }
        }
    }

    /**
     * On failure, nothing is stored and the provider stays empty, so the next onResume runs the
     * task again.
     */
    fun getCategories(
        transaction: RequestAndTaskExecutor?,
        request: IndyFeedRequest<CategoryFeedModel.CategoryFeed>
    ) {
        transaction?.executeRequest(
            request, object : RequestListener<CategoryFeedModel.CategoryFeed> {
                override fun onRequestFailure(spiceException: SpiceException?) {
                }

                // The items are stored before onDataAvailable runs because that method reads them
                // back from the provider.
                override fun onRequestSuccess(categoryFeed: CategoryFeedModel.CategoryFeed?) {
                    viewModel.categoriesProvider.items =
                        categoryFeed?.categories?.toMutableList()
                    onDataAvailable()
                    stopShimmerEffect()
                }
            })
    }

    /**
     * This works like getCategories, sending the IndyNext request, and differs only in which
     * request load() passes in.
     */
    fun getIndyNextCategories(
        transaction: RequestAndTaskExecutor?,
        request: IndyFeedRequest<CategoryFeedModel.CategoryFeed>
    ) {
        transaction?.executeRequest(
            request, object : RequestListener<CategoryFeedModel.CategoryFeed> {
                override fun onRequestFailure(spiceException: SpiceException?) {
                }

                override fun onRequestSuccess(categoryFeed: CategoryFeedModel.CategoryFeed?) {
                    viewModel.categoriesProvider.items =
                        categoryFeed?.categories?.toMutableList()
                    onDataAvailable()
                    stopShimmerEffect()
                }
            })
    }

    /**
     * runOnUiThread keeps adapter and view updates on the main thread whichever thread delivers
     * the callback. toMutableList hands the adapter a fresh list instead of the provider's own.
     */
    protected fun onDataAvailable() {
        requireActivity().runOnUiThread {
            adapter.submitList(viewModel.categoriesProvider.items.toMutableList())
            if (viewModel.categoriesProvider.items.isEmpty()) {
                binding.noDataTxt.visibility = View.VISIBLE
            } else {
                binding.noDataTxt.visibility = View.GONE
            }
        }
    }

    fun startShimmerEffect() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
    }

    /**
     * The guard makes repeated calls harmless: once the shimmer is hidden, later calls do nothing.
     */
    fun stopShimmerEffect() {
        if (binding.shimmerLayout.isShimmerVisible) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * The task calls this to start loading, choosing the request by the series read in
     * onViewCreated.
     */
    override fun load(
        transaction: RequestAndTaskExecutor?, currentTaskStageState: AggregationTaskStageState?
    ) {

        if (selectedIndyCarSeries == 56) {
            getIndyNextCategories(
                transaction,
                PhotosCategoriesIndyNextRequest(requireActivity())
            )
        } else {
            getCategories(transaction, PhotosCategoriesRequest(requireActivity()))
        }
    }


    /**
     * Because this and isLoadingNeeded always return true, the task loads on every run. Whether to
     * run at all is decided by the empty check in onResume.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState?): Boolean {
        return true
    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState?) {
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState?): Boolean {
        return true
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState?) {
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState?) {
    }
}
