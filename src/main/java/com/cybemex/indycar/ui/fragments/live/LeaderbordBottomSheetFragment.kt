/*
 * Shows the live leaderboard in a modal bottom sheet that opens fully expanded at 65% of the
 * window height. The host fills the sheet through setupData or setupProvider, and setupData should
 * run before the view is created because setUp gives the adapter the video map it holds at that
 * moment. Each emission of the activity-scoped favourites list rebinds the adapter, and the
 * RecyclerView is attached on the first emission only. While the fragment is resumed and the
 * leaderboard feature is available, an ErpManager pushes leaderboard updates, which are converted
 * into items and written to the shared results provider. Tapping a row dismisses the sheet and
 * passes that row's result to the ChangeDriverListener.
 */
package com.cybemex.indycar.ui.fragments.live

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.FragmentLeaderbordBottomSheetBinding
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.erp.ItemErpOverallResults
import com.cybemex.indycar.erp.toItemErpOverallResultsList
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.adapters.LeaderboardAdapter
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView
import com.cybemex.indycar.ui.views.OnFollowingDriverClickedListener
import com.cybemex.indycar.ui.views.ScrollViewListener
import com.cybemex.indycar.ui.views.home.LeaderboardType
import com.cybemex.indycar.ui.views.stickyheaderslayout.LeaderboardStickyRecyclerHeadersDecoration
import com.cybemex.indycar.utils.BaseLeaderboardAdapterViewHolder
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.SharedPreferencesUtils
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.utils.Lc

class LeaderbordBottomSheetFragment : BottomSheetDialogFragment(), ScrollViewListener,
    AggregationTask, ErpDataHandlers.ErpHeartbeatHandler, ErpDataHandlers.ErpLeaderboardHandler {
    lateinit var binding: FragmentLeaderbordBottomSheetBinding

    lateinit var adapter: LeaderboardAdapter
    private var userFavoriteViewModel: UserFavoriteViewModel? = null
    private var headerHolder: BaseLeaderboardAdapterViewHolder? = null
    private var listener: ChangeDriverListener? = null

    /**
     * The adapter reads this provider, and both setupData and onLeaderboardUpdate write its items,
     * so the rows come from the host snapshot first and from live updates afterwards.
     */
    private var resultsProvider = ListProvider<ItemErpOverallResults>()
    private var selectedDriverId = -1
    /**
     * The column layout is fixed, so setUp configures the header and the adapter columns once with
     * this value.
     */
    private val currentScreen = LeaderboardType.DIFF_AND_GAP
    private var selectedDriverPosition = -1
    private var videoStreams: HashMap<String, MediaFeedModel.MediaItem> = HashMap()

    private var drivers: SparseArray<DriverModel.Driver> = SparseArray()
    /**
     * This is non-null only while a manager was created and startListening did not throw, and
     * updateErpManagerConnection is its only writer.
     */
    private var erpManager: ErpManager? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLeaderbordBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * The sheet is sized in the show listener because the dialog's bottom sheet view only exists
     * once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialogLocal = dialog as BottomSheetDialog
            setupRatio(bottomSheetDialogLocal)
        }
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the ViewModel to the activity makes this fragment share the favourites list with
        // other fragments of the same activity.
        userFavoriteViewModel = ViewModelProvider(requireActivity())[UserFavoriteViewModel::class.java]

        setUp()
        setClickListners()
    }

    /**
     * checks if videos are available for the event
     */
    private fun isInCarVideoUnavailable(): Boolean {
        // The result is true exactly when the live videos screen status is AVAILABLE, and setUp
        // hands the video map to the adapter only in that case.
        return FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(context) == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE
    }

    private fun setUp() {
        adapter = LeaderboardAdapter(requireActivity(), this)
        if (isInCarVideoUnavailable()) {
            adapter.setInCarVideos(videoStreams)
        }
        // The series id is read from shared preferences under the key "LeaderboardSeriesId" and
        // passed to the header holder.
        val selectedLeaderboardSeriesId = SharedPreferencesUtils.getSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId")
        headerHolder = BaseLeaderboardAdapterViewHolder(binding.leaderboardHeader.root, selectedLeaderboardSeriesId)
        headerHolder?.updateColumns(currentScreen)
        adapter.modifyColumns(currentScreen)

        // Every emission of the favourites list rebinds provider, drivers, following set and
        // favourites. The layout manager, adapter and sticky header are attached on the first one.
        userFavoriteViewModel?.userFavoriteList?.observe(viewLifecycleOwner) { favoriteList ->
            adapter.setProvider(resultsProvider)
            adapter.setDriversFromFeed(drivers)
            adapter.setFollowingDrivers(UserSettings.getFollowingDrivers(context))
            adapter.setUserFavorites(favoriteList)

            // The adapter is null only on the first emission, so later emissions do not attach a
            // second layout manager or add a duplicate sticky-header decoration.
            if (binding.leaderboardList.adapter == null) {
                // attaching data adapter to recyclerview
                binding.leaderboardList.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                binding.leaderboardList.adapter = adapter

                // stick header
                val decoration = LeaderboardStickyRecyclerHeadersDecoration(adapter)
                binding.leaderboardList.addItemDecoration(decoration)
            }
        }
        adapter.setOnFollowingButtonClickListener(object : OnFollowingDriverClickedListener {
            override fun onFollowingDeleted(driverCarId: String) {
                // Each toggle persists the change first and then re-reads the full following set,
                // so the adapter always shows the stored state.
                UserSettings.removeFollowingDriver(driverCarId, context)
                adapter.setFollowingDrivers(UserSettings.getFollowingDrivers(context))
            }

            override fun onFollowingAdded(driverCarId: String) {
                UserSettings.addFollowingDriver(driverCarId, context)
                adapter.setFollowingDrivers(UserSettings.getFollowingDrivers(context))
            }
        })

        // The provider is set here as well as in the observer so the adapter has data before the
        // favourites list first emits.
        adapter.setProvider(resultsProvider)
    }

    override fun load(executor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState) {
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        TODO("Not yet implemented")
    }

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        TODO("Not yet implemented")
    }

    override fun onErpHeartbeat(erpHeartBeat: ErpMessageModel.ErpHeartBeat) {
    }

    private var driversRanks = listOf<Int>()

    override fun onLeaderboardUpdate(leaderboardList: List<ErpMessageModel.ErpOverallResults>) {
        if (currentScreen != null) {
            if (currentScreen == LeaderboardType.POINTS_AS_THEY_RUN) {
                // Ranks are the rcDriverId values in the order received, for example ids 9, 4, 12
                // give [9, 4, 12]. In other column layouts the previous list, initially empty, is
                // kept.
                driversRanks = leaderboardList.map { it.rcDriverId }
            }
        }


        // This is the highest totalDriverPoints in the update, for example 40, 35 and 50 give 50.
        // It is null when the list is empty.
        val totalPoints = leaderboardList.maxByOrNull { it.totalDriverPoints }?.totalDriverPoints
        val list = leaderboardList.toItemErpOverallResultsList(totalPoints, driversRanks)
        // Replacing the items of the existing provider object keeps the adapter pointing at the
        // same provider.
        resultsProvider.items = list
    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
        TODO("Not yet implemented")
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
        TODO("Not yet implemented")
    }


    override fun onPause() {
        super.onPause()
        // Pausing always passes false, which stops and drops any running manager.
        updateErpManagerConnection(false)
    }

    override fun onResume() {
        super.onResume()
        updateErpManagerConnection(true)
    }

    /**
     * Starts or stops [ErpManager] depending on whether the fragment is resumed and the leaderboard is available.
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        val isLeaderBoardAvailable =
            FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(activity)
        // A manager is created only when none exists, the fragment is resumed, a start was
        // requested and the leaderboard status is AVAILABLE. Both subscriptions are made before
        // listening starts.
        if (erpManager == null && isResumed && tryStart && isLeaderBoardAvailable == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE) {
            erpManager = ErpManager(activity)
            erpManager!!.subscribeToHeartbeat(this)
            erpManager!!.subscribeToLeaderboard(this)
            try {
                erpManager!!.startListening()
            } catch (e: IllegalStateException) {
                // Clearing the reference on failure lets the next onResume build a fresh manager
                // and retry.
                erpManager = null
                Lc.e("error on erpManager.startListening()", e)
            }
        } else if (erpManager != null && (!tryStart || isLeaderBoardAvailable != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)) {
            erpManager!!.stopListening()
            erpManager = null
        }
    }

    /**
     * setting driver list getting from parent fragment for above view
     */
    fun setupData(
        results: ListProvider<ItemErpOverallResults>,
        drivers: SparseArray<DriverModel.Driver>,
        selectedDriverId: Int,
        videoStreams: HashMap<String, MediaFeedModel.MediaItem>
    ) {
        // The items are copied into the existing provider so the adapter's reference stays valid.
        // The drivers map and the video map are replaced by reference: drivers reaches the adapter
        // on the next favourites emission, and videoStreams only reaches it through setUp.
        this.resultsProvider.items = results.items
        this.drivers = drivers
        this.selectedDriverId = selectedDriverId
        this.videoStreams = videoStreams
    }

    fun setChangeDriverListener(listener: ChangeDriverListener) {
        this.listener = listener
    }

    fun setClickListners() {
        binding.closeBtn.setOnClickListener { this.dismiss() }
        // The sheet is dismissed before the listener is notified, and any exception from either
        // step is swallowed so a tap cannot crash the sheet.
        adapter.setOnItemClickListener { item, _ ->
            try {
                this.dismiss()
                listener?.onDriverChanged(item.result)
            } catch (e: Exception) {
                // errors while dismissing or notifying are ignored
            }
        }
    }

    // setting the expanded custom height of viewing bottom sheet screen
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =  bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // The non-null assertion throws if the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from<View?>(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
        // The state is forced to expanded so the sheet opens at the custom height instead of the
        // peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // getting the custom size height for modal view in percentage
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer arithmetic truncates the result, for example a 2000 px window gives 1300 and a
        // 1999 px window gives 1299.
        return getWindowHeight() * 65 / 100
    }

    private fun getWindowHeight(): Int {
        // Calculate window height
        val displayMetrics = DisplayMetrics()
        // When the context is null, the metrics keep their default values, so the reported height
        // and therefore the sheet height are 0.
        val display: Display? = (context as Activity?)?.windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onScrollChanged(
        observableHorizontalScrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {

    }

    /**
     * The dialog is styled with the app's bottom sheet theme instead of the library default.
     */
    override fun getTheme(): Int =
        R.style.AppBottomSheetDialogTheme


    fun setupProvider(results: ListProvider<ItemErpOverallResults>) {
        // This replaces the provider object itself, so the adapter only sees it after setUp runs
        // or after the next favourites emission calls setProvider.
        this.resultsProvider = results
    }
}
