/*
 * Shows a live race leaderboard on a phone: a table of driver rows whose columns depend on a
 * leaderboard type picked from a dropdown, a collapsible track map with a ticker, and filter
 * controls that change with the chosen type. onViewCreated reads the fragment arguments to choose
 * the starting type and wires every radio group, dropdown and map listener. It then applies the
 * filter views, the row columns and the header columns, in that order. The chosen type lives in
 * currentScreen and the engine choice in currentEngineSelection; updateFilterViews reads both to
 * decide which controls show and whether the adapter gets the full leaderboardData or the
 * engine-filtered resultsProvider. Column settings come from an activity-scoped view model whose
 * stored list is seeded with defaults when empty, and live in-car videos are fetched after each
 * load and retried on failure.
 */
package com.cybemex.indycar.ui.fragments.live

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.octo.android.robospice.persistence.exception.SpiceException
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.erp.ItemErpOverallResults
import com.cybemex.indycar.model.enums.TrackType
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.ui.adapters.alldata.SettingsBottomSheet
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting
import com.cybemex.indycar.ui.adapters.alldata.viewmodel.LeaderboardSettingViewModel
import com.cybemex.indycar.ui.fragments.LeaderboardBottomSheet
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.livescreenbottomsheetfragments.LiveLapsLayerBottomSheetFragment
import com.cybemex.indycar.ui.views.home.LeaderboardType
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.LeaderboardColumnData
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Implements SettingsBottomSheet.Listener so the column settings sheet opened from allDataFilter
 * can call onDismissDialog on this fragment.
 */
class PhoneLeaderboardFragment : BaseLeaderboardFragment(), SettingsBottomSheet.Listener {

    /**
     * Tapping it opens the leaderboard-type bottom sheet, which relabels selectLeaderboardType
     * with the chosen type.
     */
    private var leaderboardFilterDropDown: LinearLayout? = null
    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is null before that
     * and shared with other fragments of the same activity.
     */
    private var leaderboardSettingViewModel: LeaderboardSettingViewModel? = null

    private var userFavoriteViewModel: UserFavoriteViewModel? = null

    private var selectLeaderboardType: TextView? = null

    private var selectEngineType: LinearLayout? = null
    /**
     * Position picked in the engine sheet: 0 shows all drivers, 1 applies the Honda filter and 2
     * the Chevrolet filter. It is kept across type changes so updateFilterViews can reapply it
     * when the default leaderboard comes back.
     */
    private var currentEngineSelection: Int = 0
    private var allDataFilter: ImageView? = null

    private var lapInfoRadioGroup: RadioGroup? = null

    private var ovalQualRadioGroup: RadioGroup? = null

    private var indyQualRadioGroup: RadioGroup? = null

    private var doubleHeaderRace1RadioGroup: RadioGroup? = null

    private var doubleHeaderRace2RadioGroup: RadioGroup? = null

    /**
     * Restored in onCreate and written in onSaveInstanceState under IS_MAP_COLLAPSED_EXTRA, so the
     * map's collapsed state survives recreation.
     */
    private var isMapCollapsed: Boolean = false

    /**
     * Starts as ALL_DATA, is replaced from the arguments in onViewCreated or by the type sheet,
     * and only the sheet handler sets ALL_DATA_FILTERED.
     */
    private var currentScreen: LeaderboardType = LeaderboardType.ALL_DATA

    /**
     * Guards the one-time unchecking in setupObserver; it is not put in the saved state, so a new
     * fragment instance runs the unchecking again.
     */
    private var hasUncheckedIndyCarOnlySettings: Boolean = false

    /**
     * Backs the adapter while a Honda or Chevrolet filter is active; it is refilled from
     * leaderboardData each time one of those filters is applied.
     */
    private val resultsProvider = ListProvider<ItemErpOverallResults>()
    /**
     * Falls back to 55 only when arguments is null; when arguments exist but lack SERIES_ID,
     * Bundle.getInt returns 0 instead.
     */
    private val selectedSeriesId by lazy {
        arguments?.getInt("SERIES_ID") ?: 55
    }

    companion object {
        private const val IS_MAP_COLLAPSED_EXTRA = "IS_MAP_COLLAPSED_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each cast throws ClassCastException when the host is not HomeActivity; the catch only
        // prints it, so creation carries on without the toolbar changes.
        try {
            (requireActivity() as HomeActivity).blackToolbar()
            (requireActivity() as HomeActivity).showBottomToolBar(false)
            (requireActivity() as HomeActivity).hideIndyCarToolbar()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // With no saved state the map starts expanded.
        isMapCollapsed = savedInstanceState?.getBoolean(IS_MAP_COLLAPSED_EXTRA) ?: false
    }

    /**
     * Every emission of the settings list passes through here for as long as the view lives; an
     * empty or null list is seeded with LeaderboardColumnData.leaderboardListDB instead of being
     * shown.
     */
    private fun setupObserver() {
        leaderboardSettingViewModel?.leaderboardSettings?.observe(viewLifecycleOwner) { leaderboardSettingsList ->
            if (leaderboardSettingsList.isNullOrEmpty()) {
                // insert the default list column
                leaderboardSettingViewModel?.insertAll(LeaderboardColumnData.leaderboardListDB)
            } else {
                // The flag is set right after the first pass, so later emissions for series 56
                // leave the user's own column choices alone.
                if (!hasUncheckedIndyCarOnlySettings && selectedSeriesId == 56) {
                    // uncheck the Indy Car specific settings once when the series is NXT
                    uncheckIndyCarSpecificSettingsWhenItsANXTRace(leaderboardSettingsList)
                    hasUncheckedIndyCarOnlySettings = true
                }
            }
        }
    }

    /**
     * Finds the Engine, Deploy Regen and Battery Percent settings by exact name, clears isChecked
     * on the list's own objects, and writes back only those. A name that is absent is skipped, and
     * when none match updateAll is not called. Example: a list holding Engine and Battery Percent
     * but no Deploy Regen sends a two-item update.
     */
    private fun uncheckIndyCarSpecificSettingsWhenItsANXTRace(currentList: List<LeaderboardSetting>) {
        val updateList = ArrayList<LeaderboardSetting>()
        currentList.firstOrNull { it.name == "Engine"}?.let {
            it.isChecked = false
            updateList.add(it)
        }
        currentList.firstOrNull { it.name == "Deploy Regen" }?.let {
            it.isChecked = false
            updateList.add(it)
        }
        currentList.firstOrNull { it.name == "Battery Percent" }?.let {
            it.isChecked = false
            updateList.add(it)
        }
        if (updateList.isNotEmpty()) {
            leaderboardSettingViewModel?.updateAll(updateList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both models come from the activity's ViewModelProvider, so they outlive this view and
        // are the same instances other fragments of the activity get.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        leaderboardSettingViewModel = ViewModelProvider(requireActivity()).get(LeaderboardSettingViewModel::class.java)

        // Hands each new favorites list to the adapter while the view is alive.
        userFavoriteViewModel?.userFavoriteList?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            leaderboardAdapter?.setUserFavorites(it)
        })

        setupObserver()

        // The controls are looked up by id and end up null when the layout lacks them; every later
        // use goes through a safe call, so a missing control is simply skipped.
        leaderboardFilterDropDown = findViewById(com.cybemex.indycar.R.id.leaderboard_select_drop_down) as LinearLayout?

        selectLeaderboardType = findViewById(com.cybemex.indycar.R.id.leaderboard_selected_text) as TextView?

        selectEngineType = findViewById(com.cybemex.indycar.R.id.leaderboard_engine_filter_drop_down) as LinearLayout?

        allDataFilter = findViewById(com.cybemex.indycar.R.id.iv_leaderboard_filter_all_data) as ImageView?

        lapInfoRadioGroup = findViewById(com.cybemex.indycar.R.id.lap_info_radio_group) as RadioGroup?

        ovalQualRadioGroup = findViewById(com.cybemex.indycar.R.id.oval_qual_info_radio_group) as RadioGroup?

        doubleHeaderRace1RadioGroup = findViewById(com.cybemex.indycar.R.id.double_header_race1_radio_group) as RadioGroup?

        doubleHeaderRace2RadioGroup = findViewById(com.cybemex.indycar.R.id.double_header_race2_radio_group) as RadioGroup?

        indyQualRadioGroup = findViewById(com.cybemex.indycar.R.id.indy_qual_radio_group) as RadioGroup?

        if (arguments?.getBoolean("IS_OVAL_QUAL") == true) {
            // Start-type precedence: IS_DOUBLE_HEADER overrides IS_OVAL_QUAL, IS_INDY_500 applies
            // only without a double header, and a LeaderboardType argument equal to the
            // LIVE_AUDIO_VIDEO or POINTS_AS_THEY_RUN string overrides all of them. Example:
            // IS_OVAL_QUAL and IS_DOUBLE_HEADER both true give OVAL_QUAL_RACE_1.
            currentScreen = LeaderboardType.OVAL_QUAL
        }

        if (arguments?.getBoolean("IS_DOUBLE_HEADER") == true) {
            currentScreen = LeaderboardType.OVAL_QUAL_RACE_1
        } else if (arguments?.getBoolean("IS_INDY_500") == true) {
            currentScreen = LeaderboardType.INDY_500
        }

        // The raw argument is compared with the type's string, so only an exact string match
        // selects these two screens.
        if (arguments?.get("LeaderboardType") == LeaderboardType.LIVE_AUDIO_VIDEO.type) {
            currentScreen = LeaderboardType.LIVE_AUDIO_VIDEO
            selectLeaderboardType?.setText(R.string.live_audio_video)
        } else if (arguments?.get("LeaderboardType") == LeaderboardType.POINTS_AS_THEY_RUN.type) {
            currentScreen = LeaderboardType.POINTS_AS_THEY_RUN
            selectLeaderboardType?.setText(R.string.points_as_they_run_header)
        }

        selectLeaderboardType?.text = currentScreen.type

        // Runs in the same order the type sheet uses; updateFilterViews may also swap the
        // adapter's provider before the columns are set.
        updateFilterViews(currentScreen)
        updateColumns(currentScreen)
        updateHeaderColumns(currentScreen)

        // One-shot observer: it applies the first settings emission to the all-data columns and
        // then unregisters itself. Later changes reach the columns only through onDismissDialog or
        // the type sheet. The lambda reads the observer field to unregister, so the field is
        // assigned here before the observe call below.
        observer = androidx.lifecycle.Observer { leaderboardSettings ->
            updateAllDataColumns(leaderboardSettings)
            leaderboardSettingViewModel?.leaderboardSettings?.removeObserver(observer)
        }

        leaderboardSettingViewModel?.leaderboardSettings?.observe(viewLifecycleOwner, observer)

        // Flips the stored state and redraws; the new value is saved across recreation through
        // onSaveInstanceState.
        binding?.leaderboardMapSlider?.setOnClickListener {
            isMapCollapsed = !isMapCollapsed
            updateMapVisibility()
        }

        // Applies the map filters kept in LeaderboardColumnData, which the layer sheet opened from
        // the ticker edits.
        binding?.leaderboardMap?.showOnlyFollowingDrivers(LeaderboardColumnData.isFollowingSelected)
        binding?.leaderboardMap?.showOnlyFavoriteDrivers(LeaderboardColumnData.isFavSelected)
        binding?.leaderboardMap?.showOnlyLapBehindDrivers(LeaderboardColumnData.isLapBehindSelected)

        // Each radio listener switches the row columns and the header columns to the same type, so
        // the two stay aligned. RadioGroup.check calls elsewhere in this class also fire these
        // listeners whenever the checked button changes.
        lapInfoRadioGroup?.setOnCheckedChangeListener { _, id ->
            when (id) {
                com.cybemex.indycar.R.id.lap_info_speed -> {
                    updateColumns(LeaderboardType.LAP_INFO_SPEED)
                    updateHeaderColumns(LeaderboardType.LAP_INFO_SPEED)
                }

                com.cybemex.indycar.R.id.lap_info_time -> {
                    updateColumns(LeaderboardType.LAP_INFO_TIME)
                    updateHeaderColumns(LeaderboardType.LAP_INFO_TIME)
                }
            }
        }

        ovalQualRadioGroup?.setOnCheckedChangeListener { _, id ->
            when (id) {
                com.cybemex.indycar.R.id.oval_qual_info_speed -> {
                    updateColumns(LeaderboardType.OVAL_QUAL_SPEED)
                    updateHeaderColumns(LeaderboardType.OVAL_QUAL_SPEED)
                }
                com.cybemex.indycar.R.id.oval_qual_info_time -> {
                    updateColumns(LeaderboardType.OVAL_QUAL_TIME)
                    updateHeaderColumns(LeaderboardType.OVAL_QUAL_TIME)
                }
            }
        }

        // For a double header the speed button maps back to the base OVAL_QUAL_RACE_1 type and the
        // time button to OVAL_QUAL_RACE1_TIME; race 2 below follows the same pattern.
        doubleHeaderRace1RadioGroup?.setOnCheckedChangeListener { _, id ->
            when (id) {
                com.cybemex.indycar.R.id.double_header_race1_info_speed -> {
                    updateColumns(LeaderboardType.OVAL_QUAL_RACE_1)
                    updateHeaderColumns(LeaderboardType.OVAL_QUAL_RACE_1)
                }
                com.cybemex.indycar.R.id.double_header_race1_info_time -> {
                    updateColumns(LeaderboardType.OVAL_QUAL_RACE1_TIME)
                    updateHeaderColumns(LeaderboardType.OVAL_QUAL_RACE1_TIME)
                }
            }
        }

        doubleHeaderRace2RadioGroup?.setOnCheckedChangeListener { _, id ->
            when (id) {
                com.cybemex.indycar.R.id.double_header_race2_info_speed -> {
                    updateColumns(LeaderboardType.OVAL_QUAL_RACE_2)
                    updateHeaderColumns(LeaderboardType.OVAL_QUAL_RACE_2)
                }
                com.cybemex.indycar.R.id.double_header_race2_info_time -> {
                    updateColumns(LeaderboardType.OVAL_QUAL_RACE2_TIME)
                    updateHeaderColumns(LeaderboardType.OVAL_QUAL_RACE2_TIME)
                }
            }
        }

        indyQualRadioGroup?.setOnCheckedChangeListener { _, id ->
            when (id) {
                com.cybemex.indycar.R.id.indy_qual_info_speed -> {
                    updateColumns(LeaderboardType.INDY_500_SPEED)
                    updateHeaderColumns(LeaderboardType.INDY_500_SPEED)
                }

                com.cybemex.indycar.R.id.indy_qual_info_time -> {
                    updateColumns(LeaderboardType.INDY_500_TIME)
                    updateHeaderColumns(LeaderboardType.INDY_500_TIME)
                }
            }
        }

        // Tapping a car on the map opens the same driver screen as tapping a leaderboard row.
        binding?.leaderboardMap?.setOnCarClickListener {
            onDriverSelected(it.erpOverallResults)
        }

        leaderboardFilterDropDown?.setOnClickListener {
            selectLeaderboardType?.let { handleLeaderboardBottomSheet(it) }
        }

        EngineFilterBottomSheet.resetState()

        selectEngineType?.setOnClickListener {
            handleEngineType()
        }

        // isLayerOpen is set while the layer sheet is shown and cleared in onSaveLayerFilter,
        // which then reapplies the three map filters from LeaderboardColumnData.
        binding?.leaderboardTicker?.setClickListener {
            binding?.leaderboardMap?.isLayerOpen = true
            val liveLapsLayerBottomSheeFragment =
                LiveLapsLayerBottomSheetFragment(object : LiveLapsLayerBottomSheetFragment.SaveFilterListeners{

                    override fun onSaveLayerFilter() {
                        binding?.leaderboardMap?.isLayerOpen = false
                        binding?.leaderboardMap?.showOnlyFollowingDrivers(LeaderboardColumnData.isFollowingSelected)
                        binding?.leaderboardMap?.showOnlyFavoriteDrivers(LeaderboardColumnData.isFavSelected)
                        binding?.leaderboardMap?.showOnlyLapBehindDrivers(LeaderboardColumnData.isLapBehindSelected)
                    }
                })
            liveLapsLayerBottomSheeFragment.show(childFragmentManager, liveLapsLayerBottomSheeFragment.getTag())
        }

        // Opens the column settings sheet only once the settings list has a value, so a tap before
        // the first load does nothing. This fragment is passed in as the sheet's listener together
        // with the series id.
        allDataFilter?.setOnClickListener {
            leaderboardSettingViewModel?.leaderboardSettings?.value?.let {
                SettingsBottomSheet(
                    requireContext(),
                    it,
                    this,
                    selectedSeriesId
                ).apply {
                    show(this@PhoneLeaderboardFragment.childFragmentManager, tag)
                }
            }
        }
    }

    /**
     * The base load runs first, then the in-car video fetch starts.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        super.loadFragment(executor)
        updateLiveVideosList()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored collapsed state each time the fragment resumes, including after
        // recreation.
        updateMapVisibility()
    }

    override fun onPause() {
        super.onPause()
        binding?.leaderboardMap?.trackMediaPlayed2d()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_MAP_COLLAPSED_EXTRA, isMapCollapsed)
    }

    /**
     * True for any visibility status other than AVAILABLE, and then the video request is skipped
     * entirely.
     */
    private fun isInCarVideoUnavailable() = FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(context) != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE

    /**
     * On success the feed is turned into a map and given to the adapter; a null feed or a null
     * conversion leaves the adapter untouched. On failure it reschedules itself after 30000 ms,
     * and each later failure schedules another try with no limit here. The availability check runs
     * again on every retry.
     */
    private fun updateLiveVideosList() {
        if (isInCarVideoUnavailable()) {
            return
        }

        taskExecutorHelper.getLocalSpiceManager().execute<MediaFeedModel.LiveVideo>(
            IndyFeedRequest(activity, MediaFeedModel.LiveVideo::class.java),
            object : SuccessListener<MediaFeedModel.LiveVideo>() {
                override fun onRequestSuccess(feedModelLiveVideo: MediaFeedModel.LiveVideo?) {
                    feedModelLiveVideo?.let {
                        val liveVideos = MediaUtils.convertVideosToHashMap(it)
                        liveVideos?.let { liveCarVideos ->
                            leaderboardAdapter?.setInCarVideos(liveCarVideos)
                        }
                    }
                }

                override fun onRequestFailure(spiceException: SpiceException) {
                    super.onRequestFailure(spiceException)
                    // retry after 30 seconds
                    postHandler.postDelayed({
                        updateLiveVideosList()
                    }, 30000L)
                }
            })
    }

    private fun updateMapVisibility() {
        // Returns without changes when the fragment has no view, because the bindings belong to
        // the view.
        if (view != null) {
            // Ticker and map container hide and show together; the label and arrow describe what
            // the next tap on the slider will do.
            binding?.leaderboardTicker?.visibility = if (isMapCollapsed) View.GONE else View.VISIBLE
            binding?.leaderboardMapContainer?.visibility = if (isMapCollapsed) View.GONE else View.VISIBLE
            if (isMapCollapsed) {
                binding?.textTrack?.text = "Show Track"
                binding?.imageTrackArrow?.setImageResource(com.cybemex.indycar.R.drawable.ic_baseline_arrow_drop_down_24)
            } else {
                binding?.textTrack?.text = "Hide Track"
                binding?.imageTrackArrow?.setImageResource(com.cybemex.indycar.R.drawable.ic_baseline_arrow_drop_up_24)
            }
        }
    }

    override fun onItemSelected(position: Int, isDefaultSelection: Boolean) {
        // Forwards the tapped row's result; a position with no item is ignored.
        leaderboardAdapter?.getItem(position)?.let { onDriverSelected(it.result) }
    }

    /**
     * Passes the driverId, the full result, and the heartbeat's icerpHeartbeat value, or
     * selectedSeriesId when no heartbeat has arrived yet.
     */
    private fun onDriverSelected(driver: ErpMessageModel.ErpOverallResults) {
        baseActivity.pushFragment(
            DriverLiveFragment::class.java,
            DriverLiveFragment.createArgs(
                driver.driverId,
                driver, erpHeartBeat?.icerpHeartbeat ?: selectedSeriesId
            )
        )
    }

    /**
     * The sheet is built from the current type and the base class's session flags; the picked
     * position is applied in the listener below.
     */
    private fun handleLeaderboardBottomSheet(selectLeaderboardType: TextView) {
        val bottomSheetFragment =
            LeaderboardBottomSheet(
                currentScreen,
                isIndyQual500,
                isOvalQualification,
                isSessionRace,
                isDoubleHeader,
                selectedSeriesId
            )
        bottomSheetFragment.setOnItemClickListener(object : LeaderboardBottomSheet.ClickListener {
            override fun onItemClick(position: Int) {

                // The position is used as an enum ordinal, so the sheet's item order has to match
                // LeaderboardType's declaration order; a position past the last constant throws.
                currentScreen = LeaderboardType.values()[position]

                // Set the currently selected field.
                selectLeaderboardType.text = currentScreen.type
                updateFilterViews(currentScreen)

                // Any setting that is unchecked or whose id differs from its index switches the
                // screen to ALL_DATA_FILTERED. Example: all-checked settings with ids 0, 2, 1
                // mismatch at indices 1 and 2, so updateAllDataColumns runs twice, each time with
                // the whole list.
                if (currentScreen == LeaderboardType.ALL_DATA) {
                    leaderboardSettingViewModel?.leaderboardSettings?.value?.forEachIndexed { index, leaderboardSetting ->
                        if (!leaderboardSetting.isChecked || leaderboardSetting.id != index) {
                            // if some all data column is unchecked or moved we apply the filter mechanism for live update and scroll
                            currentScreen = LeaderboardType.ALL_DATA_FILTERED
                            updateAllDataColumns(
                                leaderboardSettingViewModel?.leaderboardSettings?.value ?: emptyList()
                            )
                        }
                    }
                }
                // Uses the type as it stands after the all-data check, so ALL_DATA_FILTERED takes
                // effect here.
                updateColumns(currentScreen)
                updateHeaderColumns(currentScreen)
                // Checking the speed button fires the radio listener, which sets the speed columns
                // and header whenever the checked button changes.
                if (currentScreen == LeaderboardType.INDY_500) {
                    indyQualRadioGroup?.check(com.cybemex.indycar.R.id.indy_qual_info_speed)
                }
                if (currentScreen == LeaderboardType.LAP_INFO) {
                    lapInfoRadioGroup?.check(com.cybemex.indycar.R.id.lap_info_speed)
                }
                // With no heartbeat the track type is UNKNOWN, which counts as non-oval here.
                // Example: picking LAP_INFO on a non-oval track first checks speed above, then
                // checks time and sets the row columns to LAP_INFO_TIME.
                val trackType = erpHeartBeat?.let { TrackType.getTrackType(it) } ?: TrackType.UNKNOWN
                if (currentScreen == LeaderboardType.LAP_INFO && trackType != TrackType.OVAL) {
                    lapInfoRadioGroup?.check(com.cybemex.indycar.R.id.lap_info_time)
                    updateColumns(LeaderboardType.LAP_INFO_TIME)
                }
                // The sheet is dismissed only after a pick; closing it any other way leaves
                // currentScreen unchanged.
                bottomSheetFragment.dismiss()
            }
        })
        bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Every type other than LEADERBOARD_DEFAULT puts the full leaderboardData back in the adapter,
     * dropping any engine filter, while the default type reapplies the filter saved in
     * currentEngineSelection. Each branch sets all seven filter controls, and at most one of them
     * stays visible.
     */
    private fun updateFilterViews(currentScreen: LeaderboardType) {
        if(currentScreen != LeaderboardType.LEADERBOARD_DEFAULT){
            leaderboardAdapter?.setProvider(leaderboardData)
        }
        when (currentScreen) {
            LeaderboardType.LEADERBOARD_DEFAULT -> {
                // For series 56 the engine dropdown is hidden and the provider is not touched, so
                // the adapter keeps whatever provider it had.
                if (selectedSeriesId == 56) {
                    selectEngineType?.visibility = View.GONE
                } else {
                    if (currentEngineSelection == 0) {
                        setupAllManufacturersFilter()
                    } else if (currentEngineSelection == 1) {
                        setupHondaFilter()
                    } else {
                        setupChevroletFilter()
                    }
                    selectEngineType?.visibility = View.VISIBLE
                }
                allDataFilter?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
            }
            LeaderboardType.ALL_DATA_FILTERED  , LeaderboardType.ALL_DATA -> {
                allDataFilter?.visibility = View.VISIBLE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
            }
            LeaderboardType.LAP_INFO -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.VISIBLE
                ovalQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
            }
            LeaderboardType.OVAL_QUAL -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.VISIBLE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
            }
            LeaderboardType.OVAL_QUAL_RACE_1 -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.VISIBLE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
                // Checking speed here fires the race 1 listener when the checked button changes,
                // setting the OVAL_QUAL_RACE_1 columns and header again.
                doubleHeaderRace1RadioGroup?.check(com.cybemex.indycar.R.id.double_header_race1_info_speed)
                indyQualRadioGroup?.visibility = View.GONE
            }
            LeaderboardType.OVAL_QUAL_RACE_2 -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.VISIBLE
                doubleHeaderRace2RadioGroup?.check(com.cybemex.indycar.R.id.double_header_race2_info_speed)
                indyQualRadioGroup?.visibility = View.GONE
            }
            LeaderboardType.INDY_500 -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.VISIBLE
            }
            LeaderboardType.POINTS_AS_THEY_RUN -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
            }
            LeaderboardType.DIFF_AND_GAP -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
            }
            LeaderboardType.PIT_AND_STATUS ->{
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
            }
            else -> {
                allDataFilter?.visibility = View.GONE
                selectEngineType?.visibility = View.GONE
                lapInfoRadioGroup?.visibility = View.GONE
                ovalQualRadioGroup?.visibility = View.GONE
                indyQualRadioGroup?.visibility = View.GONE
                doubleHeaderRace1RadioGroup?.visibility = View.GONE
                doubleHeaderRace2RadioGroup?.visibility = View.GONE
            }
        }
    }

    /**
     * Positions 0 to 2 pick all, Honda and Chevrolet, and any other position is ignored. The
     * choice is stored before the filter is applied, so updateFilterViews can restore it after a
     * type change.
     */
    private fun handleEngineType() {
        val bottomSheetFragment = EngineFilterBottomSheet(requireContext())
        bottomSheetFragment.setContentView(R.layout.leaderboard_engine_filter_bottom_sheet)
        bottomSheetFragment.setOnItemClickListener(object: EngineFilterBottomSheet.ClickListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> {
                        currentEngineSelection = 0
                        setupAllManufacturersFilter()
                    }
                    1 -> {
                        currentEngineSelection = 1
                        setupHondaFilter()
                    }
                    2 -> {
                        currentEngineSelection = 2
                        setupChevroletFilter()
                    }
                }
            }
        })
        bottomSheetFragment.show()
    }

    /**
     * Shows both engine badges and returns the adapter to the unfiltered leaderboardData.
     */
    private fun setupAllManufacturersFilter() {
        binding?.engineTypeHonda?.visibility = View.VISIBLE
        binding?.engineTypeChevrolet?.visibility = View.VISIBLE
        leaderboardAdapter?.setProvider(leaderboardData)
    }

    /**
     * The Honda list is built from leaderboardData's items as they are at the time of the call and
     * placed in resultsProvider for the adapter.
     */
    private fun setupHondaFilter() {
        binding?.engineTypeHonda?.visibility = View.VISIBLE
        binding?.engineTypeChevrolet?.visibility = View.GONE
        resultsProvider.setItems(getHondaDrivers())
        leaderboardAdapter?.setProvider(resultsProvider)
    }

    private fun setupChevroletFilter() {
        binding?.engineTypeHonda?.visibility = View.GONE
        binding?.engineTypeChevrolet?.visibility = View.VISIBLE
        resultsProvider.setItems(getChevroletDrivers())
        leaderboardAdapter?.setProvider(resultsProvider)
    }

    /**
     * A row matches when the first 'H' in equipment sits at index 2. Example: for "D-H" indexOf
     * gives 2 and the row is kept; for "H-H" it gives 0 and the row is dropped. A null items list
     * yields an empty list.
     */
    private fun getHondaDrivers(): List<ItemErpOverallResults> {
        return leaderboardData.items
            ?.filter { result ->
                result.result.equipment.indexOf('H') == 2
            } ?: emptyList()
    }

    /**
     * Same rule with 'C': only a first 'C' at index 2 keeps the row, and null items give an empty
     * list.
     */
    private fun getChevroletDrivers(): List<ItemErpOverallResults> {
        return leaderboardData.items
            ?.filter { result ->
                result.result.equipment.indexOf('C') == 2
            } ?: emptyList()
    }

    /**
     * SettingsBottomSheet.Listener callback; reapplies the all-data columns from the latest
     * settings value and does nothing when no value is loaded.
     */
    override fun onDismissDialog() {
        leaderboardSettingViewModel?.leaderboardSettings?.value?.let {
            updateAllDataColumns(it)
        }
    }

    /**
     * Assigned in onViewCreated before it is registered; the one-shot observer reads this field to
     * remove itself, so using it earlier throws.
     */
    lateinit var observer: androidx.lifecycle.Observer<List<LeaderboardSetting>>
}
