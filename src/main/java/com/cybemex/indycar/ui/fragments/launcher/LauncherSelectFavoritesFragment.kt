/*
 * A launcher step where the user picks and orders up to ten favorite drivers and teams. Each
 * resume runs this fragment as an aggregation task: `load` fetches IndyCar drivers, Indy NXT
 * drivers, teams and championship standings into in-memory providers, and `onLoaded` then observes
 * the activity-scoped favorites LiveData. From that list it toggles the empty state, rebuilds the
 * search bar for the current limit and refreshes the favorites list. Search filters the loaded
 * providers by name and rebuilds three result adapters. Check and uncheck callbacks from those
 * adapters insert or delete rows through the view model, and drag-and-drop swaps stored positions.
 * Next compares the favorites with the first list seen before handing control back to the launcher
 * controller.
 */
package com.cybemex.indycar.ui.fragments.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel.DriverFeed
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.StandingFeed
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel.Team
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel.TeamFeed
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Point
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Stats
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.StandingsRequest
import com.cybemex.indycar.api.requests.feeds.TeamsRequest
import com.cybemex.indycar.application.AppLauncherStatus
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.preferences.AppLocalPreferences
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.adapters.DriversAdapterNew
import com.cybemex.indycar.ui.adapters.DriversAndTeamsPagerAdapter
import com.cybemex.indycar.ui.adapters.FavoritesAdapter
import com.cybemex.indycar.ui.adapters.IndyNxtDriversAdapter
import com.cybemex.indycar.ui.adapters.TeamsAdapterNew
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.utils.EdgeToEdgeUtil

import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Locale

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Implements the listener interfaces of the favorites, drivers, teams and Indy NXT adapters, so
 * every adapter built here calls back into this fragment. As an `AggregationTask` it also receives
 * the `load` and `onLoaded` calls.
 */
class LauncherSelectFavoritesFragment : IndyBaseFragment(), BaseLauncherFragment, AggregationTask,
    FavoritesAdapter.Listeners, DriversAdapterNew.Listener, TeamsAdapterNew.Listener,
    IndyNxtDriversAdapter.Listener {
    /**
     * Root view inflated in `createContentView`; `initializeVariables` and `filterWithQuery` look
     * up their child views through it, so it must be set before either runs.
     */
    private lateinit var fragmentView: View
    private var next: TextView? = null
    private lateinit var recyclerview: RecyclerView
    /**
     * Inflated in `configureActionBar` and installed as the activity action bar's custom view; it
     * stays null until then, which is why every use checks for null first.
     */
    private var customActionbarView: View? = null
    private var launcherController: LauncherController? = null
    private lateinit var favoritesAdapter: FavoritesAdapter
    /**
     * Full lists filled by the request callbacks in `load`. The three `onFilterChanged…` methods
     * read these, and the limit-reached path hands them to the search adapters unfiltered.
     */
    private val driversProvider = ListProvider<Driver>()
    private val indyNxtDriversProvider = ListProvider<Driver>()
    private val teamsProvider = ListProvider<Team>()
    /**
     * Reused result holders: each filter call replaces their items and returns the same instance,
     * so no new provider is created per keystroke.
     */
    private val filteredDriverSearch = ListProvider<Driver>()
    private val filteredIndyNxtDriverSearch = ListProvider<Driver>()
    private val filteredTeamSearch = ListProvider<Team>()
    private var searchBar: EditText? = null
    /**
     * Kept so `handleSearchBar`, which runs again on every favorites change, can remove the
     * previous watcher before adding a new one; otherwise each change would stack another watcher
     * that filters on every keystroke.
     */
    private var searchTextWatcher: TextWatcher? = null
    private var sectionSelectedFavorites: LinearLayout? = null
    private var sectionDriversAndTeamsTabs: LinearLayout? = null
    private var sectionSearchResults: LinearLayout? = null
    private lateinit var rvSearchDriver: RecyclerView
    private lateinit var rvSearchIndyNxtDriver: RecyclerView
    private lateinit var rvSearchTeam: RecyclerView
    private var btnClearAndSearch: ImageButton? = null
    /**
     * Championship standings from the last successful `load`; `onItemChecked(driver, …)` reads it
     * to look up season stats.
     */
    private var standingsFeed: StandingFeedModel.StandingFeed? = null
    /**
     * Results of the most recent standings lookup in `onItemChecked`, written just before the
     * `DriverDetail` row is built from them.
     */
    private var seasonStatsPoint: Point? = null
    private var seasonStats: Stats? = null
    private var driversAdapter: DriversAdapterNew? = null
    private var indyNxtDriversAdapter: IndyNxtDriversAdapter? = null
    private var teamsAdapter: TeamsAdapterNew? = null
    /**
     * Set to an empty list in `initializeVariables`; `onViewCreated` submits it as the first
     * favorites content, and the uncheck handlers search it for a favorite's position.
     */
    private lateinit var userFavoriteList: List<UserFavorite>
    private var tvNoFavoriteDriver: TextView? = null
    internal var userFavoriteViewModel: UserFavoriteViewModel? = null
    /**
     * Mirror of the last list delivered by the favorites observer, also edited in place by drag
     * moves. It feeds the limit checks, the next position for a new favorite and the indexes used
     * while dragging.
     */
    internal lateinit var userFavoriteListDB: List<UserFavorite>
    /**
     * True until the first favorites emission. That emission is stored in `initialFavorites`, so
     * the Next button can tell whether the selection changed on this screen.
     */
    private var isInitialFavorites = true
    private var initialFavorites: List<UserFavorite> = arrayListOf()
    /**
     * Created on first access, which happens in `onViewCreated` when it is attached to the
     * favorites list.
     */
    private val itemTouchHelper by lazy { createItemTouchHelper() }
    private val itemTouchHelperProperty: ItemTouchHelper
        get() = itemTouchHelper

    override fun onStart() {
        // Records in local preferences that the launcher has reached the favorites step, before
        // the base class start logic runs.
        AppLocalPreferences.AppLauncherStatus.set(activity, AppLauncherStatus.AT_FAVORITES_SELECT)
        super.onStart()
    }

    /**
     * Casts the host with `!!`, so this fragment requires a `HomeActivity` host: a null activity
     * throws a NullPointerException and any other activity type throws a ClassCastException.
     */
    override fun onAttach(context: Context) {
        (activity as HomeActivity?)!!.blackToolbar()
        (activity as HomeActivity?)!!.hideIndyCarToolbar()
        UserSettings.isLogged(activity)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_favorites, container, false)
        EdgeToEdgeUtil.applyInsets(fragmentView.findViewById(R.id.root_view), false, true)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: the lines below use `btnClearAndSearch!!`, `tvNoFavoriteDriver!!` and
        // the lateinit `recyclerview`, which are only assigned here.
        initializeVariables()
        addTabLayout(view)
        setNoSelectedFavoriteTextView()
        // The clear button empties the text, which makes the text watcher restore the favorites
        // and tabs sections. It then drops focus, hides the keyboard and rebuilds the search
        // adapters without providers, using the current favorites count against the limit.
        btnClearAndSearch!!.setOnClickListener {
            searchBar?.setText("")
            searchBar?.clearFocus()
            searchBar?.post {
                searchBar?.hideKeyboard()
            }
            attachAdapter(
                hasLimitReached = userFavoriteListDB.size >= MAXIMUM_FAVORITE_LIMIT
            )
        }
        // This local list shadows the field of the same name, so the adapter gets a new empty list
        // rather than the first observed favorites.
        val initialFavorites = ArrayList<Int>()
        // Attaching the helper enables vertical drag reordering on the favorites list (see
        // `createItemTouchHelper`).
        itemTouchHelperProperty.apply {
            itemTouchHelper.attachToRecyclerView(recyclerview)
        }
        favoritesAdapter = FavoritesAdapter(requireContext(), this, initialFavorites)
        // `userFavoriteList` is still empty here, so the list starts empty until `onLoaded`
        // submits real data.
        favoritesAdapter.differ.submitList(userFavoriteList)
        recyclerview.adapter = favoritesAdapter
    }

    private fun initializeVariables() {
        tvNoFavoriteDriver = fragmentView.findViewById(R.id.tv_no_favorites)
        searchBar = fragmentView.findViewById(R.id.search_bar_view)
        recyclerview = fragmentView.findViewById(R.id.favorites_recycler_view)
        rvSearchDriver = fragmentView.findViewById(R.id.rv_search_drivers)
        rvSearchIndyNxtDriver = fragmentView.findViewById(R.id.rv_search_indy_nxt_drivers)
        rvSearchTeam = fragmentView.findViewById(R.id.rv_search_teams)
        btnClearAndSearch = fragmentView.findViewById(R.id.ic_clear_and_search)
        sectionSelectedFavorites = fragmentView.findViewById(R.id.layout_selected_favorites)
        sectionDriversAndTeamsTabs = fragmentView.findViewById(R.id.layout_drivers_and_teams_tabs)
        sectionSearchResults = fragmentView.findViewById(R.id.layout_search_results)
        recyclerview.layoutManager = LinearLayoutManager(requireContext())
        rvSearchDriver.layoutManager = LinearLayoutManager(requireContext())
        rvSearchIndyNxtDriver.layoutManager = LinearLayoutManager(requireContext())
        rvSearchTeam.layoutManager = LinearLayoutManager(requireContext())
        // Scoped to the activity rather than the fragment, so the same view model instance and its
        // LiveData are shared with anything else in the activity that asks for it.
        userFavoriteViewModel = ViewModelProvider(requireActivity())[UserFavoriteViewModel::class.java]
        userFavoriteList = ArrayList()
        userFavoriteListDB = ArrayList()
    }

    override fun onResume() {
        super.onResume()

        (activity as HomeActivity?)?.showToolbar()
        (activity as HomeActivity?)?.blackToolbar()

        (activity as HomeActivity?)!!.hideIndyCarToolbar()
        if (customActionbarView != null) {
            customActionbarView!!.visibility = View.VISIBLE
        }

        // Hands this fragment to the base class as an aggregation task on every resume; because
        // `isLoadingNeeded` always returns true, the four requests in `load` are issued again each
        // time.
        executeAggregationTask(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The custom view lives on the activity's action bar, so it is hidden when this fragment's
        // view goes away, or it would stay on screen for the next fragment.
        if (customActionbarView != null) {
            customActionbarView!!.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        if (customActionbarView != null) {
            customActionbarView!!.visibility = View.GONE
        }
    }

    /**
     * Issues four independent requests through the executor. Each success callback fills one
     * provider or `standingsFeed`; a null result or null array leaves the previous content
     * untouched. `onFailed` does nothing, so a failed request just leaves its provider as it was.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        currentTaskStageState: AggregationTaskStageState
    ) {
        executor.executeRequest(DriversRequest(activity), object :
            SuccessListener<DriverFeed>() {
            override fun onRequestSuccess(result: DriverFeed?) {
                 // The spread copies the feed's array into a new `List` before handing it to the
                 // provider.
                 result?.drivers?.let {
                     driversProvider.setItems(
                         listOf(*it)
                     )
                 }
            }
        })

            executor.executeRequest(DriversIndyNxtRequest(activity), object :
                SuccessListener<DriverFeed>() {
                override fun onRequestSuccess(result: DriverFeed?) {
                    result?.drivers?.let { indyNxtDriversProvider.setItems(listOf(*it)) }
                }
            })


        executor.executeRequest(TeamsRequest(activity), object : SuccessListener<TeamFeed>() {
            override fun onRequestSuccess(result: TeamFeed?) {
                result?.teams?.let { teamsProvider.setItems(listOf(*it)) }

            }
        })

        // Championship standings are not shown here; they only feed the season stats saved with
        // each newly checked driver.
        executor.executeRequest(StandingsRequest(activity, StandingsType.CHAMPIONSHIP),
            object : SuccessListener<StandingFeed>() {
                override fun onRequestSuccess(result: StandingFeed?) {
                    standingsFeed = result
                }
            })
    }

    /**
     * Runs after `load`, so it can run once per resume. Removing existing observers first keeps
     * repeated resumes from stacking duplicate observers on the same LiveData.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        userFavoriteViewModel?.userFavoriteList?.removeObservers(viewLifecycleOwner)
        // Each emission toggles the empty-state text, re-wires the search bar for the limit and
        // stores the list. For example, 10 favorites give `10 >= MAXIMUM_FAVORITE_LIMIT`, so the
        // limit is reached; 9 do not.
        userFavoriteViewModel?.userFavoriteList?.observe(viewLifecycleOwner) { userFavorites ->
            if (isInitialFavorites) {
                initialFavorites = userFavorites
                isInitialFavorites = false
            }
            if (userFavorites.isEmpty()) {
                recyclerview.visibility = View.GONE
                tvNoFavoriteDriver?.visibility = View.VISIBLE
            } else {
                recyclerview.visibility = View.VISIBLE
                tvNoFavoriteDriver?.visibility = View.GONE
            }
            handleSearchBar(hasLimitReached = userFavorites.size >= MAXIMUM_FAVORITE_LIMIT)

            // The list is resubmitted only when the count changes. A drag changes positions but
            // not size, so the order already applied locally in `onMove` is not replaced by a
            // fresh submit during the drag.
            if (userFavoriteListDB.size != userFavorites.size) {
                favoritesAdapter.differ.submitList(userFavorites)
                recyclerview.adapter = favoritesAdapter
            }

            userFavoriteListDB = userFavorites
        }
        // Shows the last list this fragment saw without waiting for the observer to deliver.
        favoritesAdapter.differ.submitList(userFavoriteListDB)
    }

    @SuppressLint("InflateParams", "SetTextI18n", "InvalidAnalyticsName")
    override fun configureActionBar() {
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        baseActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        baseActivity.supportActionBar?.setDisplayShowCustomEnabled(true)
        val inflater = LayoutInflater.from(activity)
        customActionbarView = inflater.inflate(
            R.layout.custom_launcher_action_bar, null
        )
        val actionBarTitle =
            customActionbarView!!.findViewById<TextView>(R.id.action_bar_launcher_screen_title)
        actionBarTitle.text = getString(R.string.launcher_select_favorites_title)
        next = customActionbarView!!.findViewById(R.id.action_bar_launcher_screen_next)
        next?.visibility = View.VISIBLE
        next?.text = getString(R.string.common_next)
        actionBarTitle.text = getString(R.string.launcher_select_favorites_title)
        baseActivity.supportActionBar?.customView = customActionbarView
        // Next registers an observer that removes itself on its first value. If that list differs
        // from the first emission (List `!=` compares element by element), the activity posts the
        // drivers and teams. The launcher controller is then told this step is done.
        next?.setOnClickListener {
            val favoritesLiveData = userFavoriteViewModel?.userFavoriteList
            favoritesLiveData?.observe(
                viewLifecycleOwner, object : Observer<List<UserFavorite>> {
                    override fun onChanged(value: List<UserFavorite>) {
                        favoritesLiveData?.removeObserver(this)
                        if (initialFavorites != value) {
                            (activity as HomeActivity?)?.postDriversAndTeams()
                        }
                    }
                })
            launcherController?.onLauncherFragmentCompleted(LauncherSelectFavoritesFragment::class.java)
        }
    }

    /**
     * Builds new driver, team and Indy NXT adapters on every call, all sharing the same limit
     * flag. The focus and clear-button paths pass no providers, so those adapters get null; the
     * filter and limit paths pass full or filtered providers.
     */
    private fun attachAdapter(
        driversProvider: ListProvider<Driver>? = null,
        indyNxtDriversProvider: ListProvider<Driver>? = null,
        teamsProvider: ListProvider<Team>? = null,
        hasLimitReached: Boolean
    ) {
        driversAdapter = DriversAdapterNew(
            requireContext(),
            driversProvider,
            this,
            hasLimitReached
        )
        teamsAdapter = TeamsAdapterNew(
            requireContext(),
            teamsProvider, this,
            hasLimitReached
        )
        indyNxtDriversAdapter = IndyNxtDriversAdapter(
            requireContext(),
            indyNxtDriversProvider, this,
            hasLimitReached
        )
        rvSearchTeam.adapter = teamsAdapter
        rvSearchDriver.adapter = driversAdapter
        rvSearchIndyNxtDriver.adapter = indyNxtDriversAdapter
    }

    /**
     * Re-run on every favorites emission, so both the focus listener and the text watcher capture
     * the current `hasLimitReached` value instead of a stale one.
     */
    private fun handleSearchBar(hasLimitReached: Boolean) {
        searchBar?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                // Gaining focus switches to the search-results section, rebuilds the adapters
                // without providers and shows the keyboard.
                if (hasFocus) {
                    btnClearAndSearch?.setImageResource(R.drawable.ic_baseline_close_24)
                    sectionSearchResults?.visibility = View.VISIBLE
                    sectionSelectedFavorites?.visibility = View.GONE
                    sectionDriversAndTeamsTabs?.visibility = View.GONE
                    attachAdapter(hasLimitReached = hasLimitReached)
                    searchBar?.showKeyboard()
                }
            }
        }

        // When the limit is reached, the query is cleared and the adapters get the full,
        // unfiltered providers with the limit flag set.
        if (hasLimitReached) {
            searchBar?.setText("")
            attachAdapter(
                driversProvider,
                indyNxtDriversProvider,
                teamsProvider,
                hasLimitReached = hasLimitReached
            )
        }
        // Drops the watcher installed by the previous call before creating the new one, so only
        // one watcher is ever attached.
        searchTextWatcher?.let { searchBar?.removeTextChangedListener(it) }
        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    btnClearAndSearch?.setImageResource(R.drawable.ic_baseline_close_24)
                    sectionSearchResults?.visibility = View.VISIBLE
                    sectionSelectedFavorites?.visibility = View.GONE
                    sectionDriversAndTeamsTabs?.visibility = View.GONE
                    // Lowercases with the default locale, the same way the filter methods
                    // lowercase names, so matching is case-insensitive.
                    val filterText = s.toString().lowercase(Locale.getDefault())
                    filterWithQuery(filterText, hasLimitReached = hasLimitReached)
                } else {
                    btnClearAndSearch?.setImageResource(R.drawable.ic_fav_search)
                    searchBar?.clearFocus()
                    searchBar?.post {
                        searchBar?.hideKeyboard()
                    }
                    sectionSearchResults?.visibility = View.GONE
                    sectionSelectedFavorites?.visibility = View.VISIBLE
                    sectionDriversAndTeamsTabs?.visibility = View.VISIBLE
                    return
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        searchBar?.addTextChangedListener(searchTextWatcher)
    }

    /**
     * Runs all three name filters. The "no results" view is shown only when drivers, Indy NXT
     * drivers and teams all come back empty, and the filtered providers are then attached. For
     * example, "ro" keeps every entry whose lowercased name contains "ro".
     */
    private fun filterWithQuery(text: String, hasLimitReached: Boolean) {
        val ids: ListProvider<Driver>
        val tids: ListProvider<Team>
        val idsIndyNxt: ListProvider<Driver>
        if (text.isNotEmpty()) {
            ids = onFilterChangedDriver(text)
            tids = onFilterChangedTeam(text)
            idsIndyNxt = onFilterChangedIndyNxtDriver(text)
            if (ids.isEmpty() && idsIndyNxt.isEmpty() && tids.isEmpty()) {
                fragmentView.findViewById<View>(R.id.tv_no_search_results).visibility = View.VISIBLE
            } else {
                fragmentView.findViewById<View>(R.id.tv_no_search_results).visibility = View.GONE
            }
            attachAdapter(ids, idsIndyNxt, tids, hasLimitReached)
        } else if (text.isEmpty()) {
            attachAdapter(
                driversProvider,
                indyNxtDriversProvider,
                teamsProvider,
                hasLimitReached
            )
        }
    }

    /**
     * Case-insensitive substring match over the loaded IndyCar drivers. Any exception stops the
     * loop, and the matches collected so far are still published. The result always goes into and
     * comes back as `filteredDriverSearch`.
     */
    private fun onFilterChangedDriver(filterQuery: String): ListProvider<Driver> {
        val driverSearchData: MutableList<Driver> = java.util.ArrayList()
        try {
            for (driver in driversProvider.items) {
                if (driver.name.lowercase(Locale.getDefault()).contains(filterQuery)) {
                    driverSearchData.add(driver)
                }
            }
        } catch (e: Exception) {
            // Nothing
        }
        filteredDriverSearch.items = driverSearchData
        return filteredDriverSearch
    }

    /**
     * Same matching as `onFilterChangedDriver`, applied to the Indy NXT drivers and stored in
     * `filteredIndyNxtDriverSearch`.
     */
    private fun onFilterChangedIndyNxtDriver(filterQuery: String): ListProvider<Driver> {
        val driverSearchData: MutableList<Driver> = java.util.ArrayList()
        try {
            for (driver in indyNxtDriversProvider.items) {
                if (driver.name.lowercase(Locale.getDefault()).contains(filterQuery)) {
                    driverSearchData.add(driver)
                }
            }
        } catch (e: Exception) {
            // Nothing
        }
        filteredIndyNxtDriverSearch.items = driverSearchData
        return filteredIndyNxtDriverSearch
    }

    /**
     * Same matching applied to team names, with the result stored in `filteredTeamSearch`.
     */
    private fun onFilterChangedTeam(filterQuery: String): ListProvider<Team> {
        val teamSearchData: MutableList<Team> = java.util.ArrayList()
        try {
            for (team in teamsProvider.items) {
                if (team.name.lowercase(Locale.getDefault()).contains(filterQuery)) {
                    teamSearchData.add(team)
                }
            }
        } catch (e: Exception) {
            // Nothing
        }
        filteredTeamSearch.items = teamSearchData

        return filteredTeamSearch
    }

    /**
     * Adds three tabs by hand and links them both ways with the ViewPager2: a page change selects
     * the tab, and a tab selection moves the pager and recolors the indicator.
     */
    private fun addTabLayout(view: View) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        tabLayout.addTab(tabLayout.newTab().setText(R.string.indy_car_series_drivers))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.indy_next_series_drivers))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.all_indy_car_teams))

        // Set Adapter
        viewPager.adapter = DriversAndTeamsPagerAdapter(this)

        // Slide tabLayout when viewPager in swipe
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        // Slide ViewPage when tabLayout is selected
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                viewPager.currentItem = tab.position
                // Determine the color based on the tab position
                val color = when (tab.position) {
                    0 -> ContextCompat.getColor(requireContext(), R.color.tab_background_color)
                    1 -> ContextCompat.getColor(requireContext(), R.color.red_indy_nxt)
                    2 -> ContextCompat.getColor(requireContext(), R.color.black)
                    else -> Color.BLACK // Set default color to black
                }

                // Update the selected tab indicator color
                tabLayout.setSelectedTabIndicatorColor(color)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Puts the star outline icon inside the empty-state message. The drawable's bounds are set to
     * its intrinsic size so the span can lay it out.
     */
    private fun setNoSelectedFavoriteTextView() {
        // specify the position of the drawable image
        val span = SpannableString(resources.getString(R.string.text_no_selected_favorites))
        val image = resources.getDrawable(R.drawable.ic_star_outline)
        image.setBounds(
            0,
            0,
            image.intrinsicWidth,
            image.intrinsicHeight
        )
        val imageSpan = ImageSpan(image, ImageSpan.ALIGN_CENTER)
        // The icon span covers the two characters that begin two places after the first 'k' in the
        // message. If the text has no 'k', `indexOf` returns -1 and the span covers indexes 1 to
        // 3.
        span.setSpan(
            imageSpan,
            span.toString().indexOf('k') + 2,
            span.toString().indexOf('k') + 4,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvNoFavoriteDriver!!.text = span
    }

    /**
     * Called by the launcher host; the controller is notified when Next is pressed and may be
     * null.
     */
    override fun setLauncherController(launcherController: LauncherController?) {
        this.launcherController = launcherController
    }

    /**
     * Required by the adapter listener interfaces; item and team clicks do nothing on this screen.
     */
    override fun onItemClicked(
        position: Int,
        id: Int,
        seriesId: Int
    ) {
    }

    override fun onClick(driverId: Int, seriesId: Int) {
        //No Impl
    }

    override fun onTeamItemClicked(position: Int, teamId: Int) {
    }

    override fun onTeamClick(teamId: Int) {
    }

    /**
     * Allows vertical drags only; the swipe flags are 0, so `onSwiped` is never triggered.
     */
    private fun createItemTouchHelper(): ItemTouchHelper {
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            // Swaps the stored `position` values of the dragged and target favorites, persists
            // both through `updatePosition`, swaps them in `userFavoriteListDB` and moves the row.
            // For example, dragging index 0 (position 1) onto index 1 (position 2) saves the
            // dragged item with position 2 and the target with 1, and the list becomes [target,
            // dragged].
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val adapter = recyclerView.adapter as FavoritesAdapter
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val fav = userFavoriteListDB[fromPosition]
                val targetFav = userFavoriteListDB[toPosition]
                val favorite = UserFavorite(
                    id = fav.id,
                    name = fav.name,
                    imageUrl = fav.imageUrl,
                    isDriver = fav.isDriver,
                    createdAt = fav.createdAt,
                    seriesId = fav.seriesId,
                    position = targetFav.position
                )
                val targetFavorite = UserFavorite(
                    id = targetFav.id,
                    name = targetFav.name,
                    imageUrl = targetFav.imageUrl,
                    isDriver = targetFav.isDriver,
                    createdAt = targetFav.createdAt,
                    seriesId = targetFav.seriesId,
                    position = fav.position
                )
                userFavoriteViewModel?.updatePosition(favorite, targetFavorite)
                userFavoriteListDB = userFavoriteListDB.toMutableList().also {
                    it[fromPosition] = targetFavorite
                    it[toPosition] = favorite
                }
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Not needed for drag and drop
            }

            // The dragged row is drawn at half opacity; `clearView` restores full opacity when the
            // drag ends.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    // Change item view appearance when dragging starts
                    viewHolder.itemView?.apply {
                        alpha = 0.5f // Slightly transparent when dragging
                    }
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Reset appearance after dragging ends
                viewHolder.itemView.apply {
                    alpha = 1.0f // Restore opacity
                }
            }
        }
        return ItemTouchHelper(callback)
    }

    /**
     * Always true, so every aggregation run issues the four requests in `load`.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean = true

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
        // No further action
    }

    /**
     * Always reports loaded, so completion does not depend on which requests succeeded.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean = true

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
        // No further action
    }

    /**
     * Registers a one-shot observer on the favorite driver details. On its first value it removes
     * the following-driver entry whose id is built from the rcDriverId and car number, if the
     * unchecked favorite is a driver. The delete is issued right away, without waiting for that
     * observer.
     */
    override fun onFavoriteUnchecked(userFavorite: UserFavorite) {
        userFavoriteViewModel?.favoriteDriverDetails?.observe(viewLifecycleOwner) { favList ->
            userFavoriteViewModel?.favoriteDriverDetails?.removeObservers(viewLifecycleOwner)
            for (i in favList.indices) {
                if (favList[i].favorite?.isDriver == true) {
                    if (favList[i].driverDetail.driverId == userFavorite.id) {
                        UserSettings.removeFollowingDriver(
                            ErpService.getUniqueId(favList[i].driverDetail.rcDriverId, "" + favList[i].driverDetail.carNumber),
                            context
                        )
                    }
                }
            }
        }
        userFavoriteViewModel?.deleteFavorite(userFavorite)
    }

    /**
     * The new favorite's position is the last list element's position plus one, or 1 when the list
     * is empty. For example, positions [1, 2, 3] give 4. Any stats the lookup did not provide are
     * saved as 0.
     */
    override fun onItemChecked(
        driver: Driver,
        seriesId: Int
    ) {
        // If standingsFeed is still null, the !! throws and the season stats default to 0.
        var lastPosition: Int
        lastPosition = if (userFavoriteListDB.isNotEmpty()) {
            userFavoriteListDB[userFavoriteListDB.size - 1].position
        } else {
            0
        }
        try {
            val driverStandingsInfo =
                DriversAndTeamsUtils.getDriverStandingsInfo(standingsFeed!!, driver.driverId)
            seasonStats = driverStandingsInfo?.first
            seasonStatsPoint = driverStandingsInfo?.second

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Two rows are written: the favorite itself and a `DriverDetail` snapshot with the season
        // figures and image URLs. The two `get…` calls that follow ask the view model to refresh
        // both lists.
        userFavoriteViewModel?.insertFavorite(
            UserFavorite(
                id = driver.driverId,
                name = driver.name,
                imageUrl = driver.headShotUrl,
                isDriver = true,
                createdAt = LocalDateTime.now().toString(),
                seriesId = seriesId,
                position = lastPosition + 1
            )

        )
        userFavoriteViewModel?.insertFavorite(
            DriverDetail(
                driverId = driver.driverId,
                rcDriverId = driver.rcDriverId,
                heroShotURL = driver.heroShotUrl,
                endPlateURL = driver.endPlateSmallUrl,
                countryFlagURL = driver.flagUrl,
                overallPositon = seasonStatsPoint?.overallPosition ?: 0,
                overallPoints = seasonStatsPoint?.overallPoints ?: 0,
                overallBehind = seasonStatsPoint?.overallBehind ?: 0,
                wins = seasonStats?.wins ?: 0,
                poles = seasonStats?.poles ?: 0,
                lapsLed = seasonStats?.lapsLed ?: 0,
                laps = seasonStats?.running ?: 0,
                carNumber = driver.number
            )
        )
        userFavoriteViewModel?.getfavoritesList()
        userFavoriteViewModel?.getDriverDetails()

    }

    /**
     * Teams get positions the same way as drivers and are always stored with `seriesId` 55 and
     * `isDriver` false; no `DriverDetail` row is written.
     */
    override fun onItemChecked(team: Team) {
        var lastPosition: Int
        lastPosition = if (userFavoriteListDB.isNotEmpty()) {
            userFavoriteListDB[userFavoriteListDB.size - 1].position
        } else {
            0
        }

        userFavoriteViewModel?.insertFavorite(
            UserFavorite(
                id = team.teamId,
                name = team.name,
                imageUrl = team.logo,
                isDriver = false,
                createdAt = LocalDateTime.now().toString(),
                seriesId = 55,
                position = lastPosition + 1


            )
        )

        userFavoriteViewModel?.getfavoritesList()
    }
    /**
     * Removes the following-driver entry keyed by the rcDriverId and the car number as a string,
     * then deletes a favorite built from the driver's id. Its position comes from
     * `findFavoritePosition` on `userFavoriteList`.
     */
    override fun onItemUnchecked(
        driver: Driver,
        seriesId: Int
    ) {
        UserSettings.removeFollowingDriver(
            ErpService.getUniqueId(driver.rcDriverId,"" + driver.number),
            context
        )
        val position = DriversAndTeamsUtils.findFavoritePosition(userFavoriteList, driver.driverId)

        userFavoriteViewModel?.deleteFavorite(
            UserFavorite(
                id = driver.driverId,
                name = driver.name,
                imageUrl = driver.heroShotUrl,
                isDriver = true,
                createdAt = LocalDateTime.now().toString(),
                seriesId = seriesId,
                position = position


            )
        )
        userFavoriteViewModel?.getfavoritesList()
    }

    /**
     * Mirrors the team check path: the same id, `seriesId` 55 and `isDriver` false, with the
     * position looked up in `userFavoriteList`.
     */
    override fun onItemUnchecked(team: Team) {
        val position = DriversAndTeamsUtils.findFavoritePosition(userFavoriteList, team.teamId)
        userFavoriteViewModel?.deleteFavorite(
            UserFavorite(
                id = team.teamId,
                name = team.name,
                imageUrl = team.logo,
                isDriver = false,
                createdAt = LocalDateTime.now().toString(),
                seriesId = 55,
                position = position

            )
        )
        userFavoriteViewModel?.getfavoritesList()

    }

    /**
     * Returns true if any favorite currently held by the LiveData has this id, whether it is a
     * driver or a team. It returns false when the LiveData has no value yet.
     */
    override fun handleCheckBox(driverId: Int): Boolean {
        userFavoriteViewModel?.userFavoriteList?.value?.let {
            for (favoriteDriverDetail in it) {
                if ((favoriteDriverDetail.id == driverId)) {
                    return true
                }
            }
        }
        return false
    }

    //Extension for EditText to show the soft keyboard
    fun EditText.showKeyboard() {
        val immu = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        immu.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
    //Extension for EditText to hide keyboard
    fun EditText.hideKeyboard() {
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    companion object {
        /**
         * Favorite count at which the search adapters are built with the limit flag set; 10 or
         * more counts as reached.
         */
        const val MAXIMUM_FAVORITE_LIMIT = 10
    }
}
