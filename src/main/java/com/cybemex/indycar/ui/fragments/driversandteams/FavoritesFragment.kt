/*
 * Shows the user's favorite drivers and teams and lets them search the loaded driver,
 * second-series driver and team feeds to add or remove favorites. Saved favorites live in the
 * activity-scoped UserFavoriteViewModel. Its userFavoriteList LiveData drives the favorites list,
 * the empty-state text and the limit flag that is handed to every search adapter. onResume starts
 * the aggregation task: load fills driversProvider, indyNxtDriversProvider, teamsProvider and the
 * two standings feeds, and onLoaded then wires the favorites observer and the search bar. Checking
 * or unchecking a search row inserts or deletes records through the view model, and pressing back
 * while logged in uploads the current list through WorkManager.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.PostFavoritesWorker
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.StandingsIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.StandingsRequest
import com.cybemex.indycar.api.requests.feeds.TeamsRequest
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.biography.TeamDetailsFragment
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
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
import com.cybemex.indycar.utils.SharedPreferencesUtils
import java.time.Instant
import java.time.LocalDateTime
import java.util.Locale
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Serves as the listener for FavoritesAdapter (the saved list) and for the three search adapters
 * (check, uncheck and click events). It also implements AggregationTask, so
 * executeAggregationTask(this) in onResume runs this class's load and onLoaded callbacks.
 */
class FavoritesFragment : IndyBaseFragment(), AggregationTask, FavoritesAdapter.Listeners,
    DriversAdapterNew.Listener, TeamsAdapterNew.Listener, IndyNxtDriversAdapter.Listener {
    /**
     * These three sections swap visibility. While searching, the results section is visible and
     * the other two are gone; clearing the text reverses that.
     */
    private var sectionDriversAndTeamsTabs: LinearLayout? = null
    private var sectionSelectedFavorites: LinearLayout? = null
    private var sectionSearchResults: LinearLayout? = null
    private lateinit var customActionbarView: View
    private lateinit var recyclerview: RecyclerView
    private lateinit var rvSearchDriver: RecyclerView
    private lateinit var rvSearchIndyNxtDriver: RecyclerView
    private lateinit var rvSearchTeam: RecyclerView
    /**
     * Starts as the empty ArrayList assigned in initializeVariables. onViewCreated submits it
     * first, and the two uncheck handlers look up positions in it.
     */
    private lateinit var userFavoriteList: List<UserFavorite>
    private lateinit var favoritesAdapter: FavoritesAdapter
    var userFavoriteViewModel: UserFavoriteViewModel? = null
    /**
     * Holds the last list emitted to the onLoaded observer. It feeds the limit check of the clear
     * button, the next position in both onItemChecked overloads, and the size comparison that
     * decides whether to resubmit.
     */
    lateinit var userFavoriteListDB: List<UserFavorite>
    private var tvNoFavoriteDriver: TextView? = null
    private lateinit var toolbarTitleText: TextView
    private var driversAdapter: DriversAdapterNew? = null
    private var indyNxtDriversAdapter: IndyNxtDriversAdapter? = null
    private var teamsAdapter: TeamsAdapterNew? = null
    /**
     * Full feed lists, filled by the success listeners in load. The search filters read them, and
     * the limit-reached path in handleSearchBar shows them unfiltered.
     */
    private val driversProvider = ListProvider<DriverModel.Driver>()
    private val indyNxtDriversProvider = ListProvider<DriverModel.Driver>()
    private val teamsProvider = ListProvider<TeamFeedModel.Team>()
    /**
     * Reused holders for filter results. Each filter call overwrites their items, and
     * attachAdapter receives these same provider objects.
     */
    private val filteredDriverSearch = ListProvider<DriverModel.Driver>()
    private val filteredIndyNxtDriverSearch = ListProvider<DriverModel.Driver>()
    private val filteredTeamSearch = ListProvider<TeamFeedModel.Team>()
    private lateinit var fragmentView: View
    /**
     * Scratch values written by onItemChecked from the standings feed of the checked driver's
     * series and read right after to build the DriverDetail. They are null when that feed has not
     * arrived.
     */
    private var seasonStats: DriverModel.Stats? = null
    private var seasonStatsPoint: DriverModel.Point? = null


    companion object {
        /**
         * Limit checks use size >= MAXIMUM_FAVORITE_LIMIT. With 10 saved favorites the flag is
         * true and every search adapter is built with hasLimitReached set; with 9 it is false.
         */
        const val MAXIMUM_FAVORITE_LIMIT = 10;
    }

    /***
     * Set fragment's title
     */
    override fun getTitle(): String {
        return this.getString(R.string.drivers_and_teams)
    }

    /**
     * The host must be a HomeActivity, because the cast throws for any other activity type. The
     * toolbar is shown and darkened before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        (activity as HomeActivity?)!!.showToolbar()
        (activity as HomeActivity?)!!.blackToolbar()
        super.onAttach(context)
    }

    /***
     * Override this method to save any CREATE logic such as variables initialisation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }


    /***
     * Return the content view of the fragment, without toolbar
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is kept in fragmentView so that initializeVariables and
        // filterWithQuery can look up child views later.
        fragmentView = inflater.inflate(R.layout.fragment_favorites, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it binds the views and obtains the view model that every later line
        // dereferences with !!.
        initializeVariables()
        addTabLayout(view)
        setNoSelectedFavoriteTextView()
        // The clear button empties the query and drops focus and keyboard. It then attaches
        // adapters with null driver providers and an empty team provider, so the results lists
        // show nothing.
        btnClearAndSearch!!.setOnClickListener {
            searchBar!!.setText("")
            searchBar!!.clearFocus()
            hideKeyboard(searchBar!!)
            noResultsFound.visibility = View.GONE
            attachAdapter(
                null,
                null,
                ListProvider<TeamFeedModel.Team>(),
                userFavoriteListDB.size >= MAXIMUM_FAVORITE_LIMIT
            )
        }

        // First access to itemTouchHelper builds it lazily and hooks drag and swipe handling to
        // the favorites list.
        itemTouchHelper.attachToRecyclerView(recyclerview)


        // The three id lists persist across emissions: ids are only added, each at most once.
        // invalidReferencingIds is cleared and rebuilt on each teamsFeed emission and is passed to
        // FavoritesAdapter below.
        val favoriteDriversIds = ArrayList<Int>()
        val favoriteIndyNxtDriversIds = ArrayList<Int>()
        val favoriteTeamsIds = ArrayList<Int>()
        val invalidReferencingIds = ArrayList<Int>()


        // The four LiveData are observed in nesting order: favorites, driverFeed,
        // indyNxtDriverFeed, then teamsFeed, and only the innermost callback computes the flagged
        // ids. LiveData delivers nothing until the view lifecycle is started, so favoritesAdapter
        // is assigned below before any of these callbacks run.
        userFavoriteViewModel!!.userFavoriteList.observe(
            viewLifecycleOwner,
            { userFavoriteList ->
                userFavoriteViewModel!!.driverFeed.observe(viewLifecycleOwner,
                    { driverFeed ->
                        for (i in userFavoriteList.indices) {
                            if (userFavoriteList.get(i).isDriver) {
                                // A driver favorite counts as missing when no driver in the feed
                                // has its id. all() on an empty drivers list is true, so with an
                                // empty feed every driver favorite is collected.
                                if (driverFeed!!.drivers.all { it.driverId != userFavoriteList[i].id }) {
                                    if (!favoriteDriversIds.contains(userFavoriteList[i].id)) {
                                        favoriteDriversIds.add(userFavoriteList[i].id)
                                    }
                                }
                            }
                        }
                        userFavoriteViewModel!!.indyNxtDriverFeed.observe(viewLifecycleOwner, {
                            for (i in userFavoriteList.indices) {
                                if (userFavoriteList.get(i).isDriver) {
                                    if (it!!.drivers.all { it.driverId != userFavoriteList[i].id }) {
                                        if (!favoriteIndyNxtDriversIds.contains(
                                                userFavoriteList[i].id
                                            )
                                        ) {
                                            favoriteIndyNxtDriversIds.add(userFavoriteList[i].id)
                                        }
                                    }
                                }
                            }
                            userFavoriteViewModel!!.teamsFeed.observe(viewLifecycleOwner, {
                                for (i in userFavoriteList.indices) {
                                    // Team favorites are the entries whose isDriver flag is false,
                                    // and they are checked only against the teams feed.
                                    if (userFavoriteList.get(i).isDriver.not()) {
                                        if (it!!.teams.all { it.teamId != userFavoriteList[i].id }) {
                                            if (!favoriteTeamsIds.contains(userFavoriteList[i].id)) {
                                                favoriteTeamsIds.add(userFavoriteList[i].id)
                                            }
                                        }
                                    }
                                }
                                // Example: driver favorites 7 and 12, driverFeed holds 7, and
                                // indyNxtDriverFeed holds neither. That gives favoriteDriversIds
                                // [12] and favoriteIndyNxtDriversIds [7, 12], and their
                                // intersection is [12]. A driver is flagged only when it is absent
                                // from both feeds, while missing team ids are added unchanged.
                                invalidReferencingIds.clear()
                                invalidReferencingIds.addAll(favoriteDriversIds.filter { id ->
                                    favoriteIndyNxtDriversIds.contains(id)
                                })
                                invalidReferencingIds.addAll(favoriteTeamsIds)
                                // Redraws every row after the flagged ids are rebuilt.
                                favoritesAdapter.notifyDataSetChanged()
                            })
                        })
                    })
            })
        // The adapter receives this fragment as its Listeners and the invalidReferencingIds list
        // filled by the observers above.
        favoritesAdapter = FavoritesAdapter(
            requireContext(),
            this,
            invalidReferencingIds
        )
        // Submits the list from initializeVariables, which is still empty here; real favorites
        // arrive through the observer registered in onLoaded.
        favoritesAdapter.differ.submitList(userFavoriteList)
        recyclerview.adapter = favoritesAdapter
    }

    /**
     * Binds the views and gives each RecyclerView a vertical LinearLayoutManager. It takes
     * UserFavoriteViewModel from the activity's ViewModelProvider, so fragments of the same
     * activity share one instance.
     */
    private fun initializeVariables() {
        tvNoFavoriteDriver = fragmentView.findViewById(R.id.tv_no_favorites)
        searchBar = fragmentView.findViewById(R.id.search_bar_view)
        noResultsFound = fragmentView.findViewById(R.id.tv_no_search_results)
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
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(
            UserFavoriteViewModel::class.java
        )
        // Empty starting lists make both lateinit fields readable before the first LiveData
        // emission.
        userFavoriteList = ArrayList()
        userFavoriteListDB = ArrayList()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity?)!!.showToolbar()
        (activity as HomeActivity?)!!.blackToolbar()
        // customActionbarView is lateinit and is assigned only in configureActionBar. That method
        // must have run before onResume, onStop or onDestroyView reads the field, or the access
        // throws UninitializedPropertyAccessException.
        customActionbarView.visibility = View.VISIBLE
        // Runs the aggregation task on every resume, so the feeds and standings are requested
        // again each time the fragment comes back.
        this.executeAggregationTask(this@FavoritesFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both onDestroyView and onStop hide the custom action bar so it is not left over the next
        // screen.
        customActionbarView.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        customActionbarView.visibility = View.GONE
    }

    /***
     * Can be overridden to implement custom behaviour when device "back" button is pressed.
     *
     * Returns "true" if custom logic is implementing, "false" otherwise
     */
    override fun onBackPressed(): Boolean {
        // The upload is queued before super handles back, and the return value is whatever super
        // gives.
        if (UserSettings.isLogged(requireContext()))
            this.postDriversAndTeams()
        return super.onBackPressed()
    }

    /**
     * On each emission of userFavoriteList while the view lifecycle is active, splits the list
     * into driver (id, series) pairs and team ids and enqueues an upload. When not logged in, it
     * returns Unit without observing.
     */
    fun postDriversAndTeams() {
        return if (UserSettings.isLogged(requireContext())) {
            userFavoriteViewModel!!.userFavoriteList.observe(
                viewLifecycleOwner,
                { list ->
                    val driverPairs = arrayListOf<Pair<Int, Int>>()
                    val teamsIds = arrayListOf<Int>()
                    for (
                    item in list
                    ) {
                        // Destructuring takes components one, four and six, which match the id,
                        // isDriver and series arguments in the positional UserFavorite constructor
                        // calls elsewhere in this class.
                        val (id, _, _, isDriver, _, series) = item
                        if (isDriver) {
                            driverPairs.add(Pair<Int, Int>(id, series))
                        } else {
                            teamsIds.add(id)
                        }
                    }
                    enqueuePostFavoritesWork(
                        requireContext(),
                        Utils.getDeviceId(requireContext()),
                        driverPairs,
                        teamsIds
                    )

                })
        } else Unit
    }

     /**
      * Builds the WorkManager input. It stores the stored login unique id under "id", the current
      * Instant (ISO-8601, UTC) under dateModified, each driver pair as "driverId,seriesId" text,
      * and the team ids as an int array. Example: pairs (12, 55) and (7, 3) become ["12,55",
      * "7,3"].
      */
     fun enqueuePostFavoritesWork(
        context: Context?,
        id: String?,
        favoriteDrivers: List<Pair<Int, Int>>,
        favoriteTeams: List<Int>
    ) {
        val favoriteDriverPairs =
            favoriteDrivers.map { "${it.first},${it.second}" }.toTypedArray()
        // Converts to the IntArray that putIntArray needs; an empty list gives an empty array.
        val favoriteTeamIds = favoriteTeams.stream().mapToInt { it }.toArray()
        val data = Data.Builder()
            .putString(
                "id",
                SharedPreferencesUtils.getLoginUnique(
                    requireContext(),
                    "login_uid"
                )
            )
            .putString("dateModified", Instant.now().toString())
            .putStringArray("favoriteDrivers", favoriteDriverPairs)
            .putIntArray("favoriteTeams", favoriteTeamIds)
            .build()
        val postFavoritesRequest = OneTimeWorkRequest.Builder(PostFavoritesWorker::class.java)
            .setInputData(data)
            .build()

        // With REPLACE on a fixed unique name, any pending or running work under that name is
        // cancelled and replaced, so only the newest favorites list is uploaded. context must not
        // be null here.
        WorkManager.getInstance(context!!).enqueueUniqueWork(
            "agjhag",
            ExistingWorkPolicy.REPLACE,
            postFavoritesRequest
        )

    }

    private var standingsFeed: StandingFeedModel.StandingFeed? = null
    private var standingsFeedIndyNext: StandingFeedModel.StandingFeed? = null

    /**
     * Queues five requests on the executor. The listeners handle success only, so nothing here
     * changes the fields on failure. A null response or null list leaves the driver and team
     * providers with their previous items.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        currentTaskStageState: AggregationTaskStageState
    ) {

        executor.executeRequest<DriverFeedModel.DriverFeed>(
            DriversRequest(
                activity
            ), object : SuccessListener<DriverFeedModel.DriverFeed>() {
                override fun onRequestSuccess(response: DriverFeedModel.DriverFeed?) {
                    if (response?.drivers != null)
                        driversProvider.setItems(response!!.drivers.toList())
                }
            })


        executor.executeRequest<DriverFeedModel.DriverFeed>(
            DriversIndyNxtRequest(
                activity
            ), object : SuccessListener<DriverFeedModel.DriverFeed>() {
                override fun onRequestSuccess(response: DriverFeedModel.DriverFeed?) {
                    if (response?.drivers != null)
                        indyNxtDriversProvider.setItems(response!!.drivers.toList())
                }
            })



        executor.executeRequest<TeamFeedModel.TeamFeed>(
            TeamsRequest(
                activity
            ), object : SuccessListener<TeamFeedModel.TeamFeed>() {
                override fun onRequestSuccess(response: TeamFeedModel.TeamFeed?) {
                    if (response?.teams != null)
                        teamsProvider.setItems(response!!.teams.toList())
                }
            })

        // The standings fields take whatever response arrives, including null in the championship
        // listener. onItemChecked treats a null feed as missing stats.
        executor.executeRequest<StandingFeedModel.StandingFeed>(
            StandingsRequest(
                activity,
                StandingsType.CHAMPIONSHIP
            ), object : SuccessListener<StandingFeedModel.StandingFeed?>() {
                override fun onRequestSuccess(response: StandingFeedModel.StandingFeed?) {
                    standingsFeed = response
                }
            })

        executor.executeRequest<StandingFeedModel.StandingFeed>(
            StandingsIndyNxtRequest(
                activity,
                StandingsType.CHAMPIONSHIP_INDY_NXT
            ), object : SuccessListener<StandingFeedModel.StandingFeed>() {
                override fun onRequestSuccess(response: StandingFeedModel.StandingFeed) {
                    standingsFeedIndyNext = response
                }
            })
    }

    private var favoritesObserver: Observer<List<UserFavorite>>? = null

    /**
     * Registers the observer that drives the favorites screen, then shows the last known list at
     * once.
     */
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        // The observer of the previous load is replaced, so one runs per emission.
        favoritesObserver?.let { userFavoriteViewModel!!.userFavoriteList.removeObserver(it) }
        userFavoriteViewModel!!.userFavoriteList.observe(
            viewLifecycleOwner,
            Observer<List<UserFavorite>> {
                // An empty list hides the RecyclerView and shows the no-favorites text instead.
                if (it.isEmpty()) {
                    recyclerview.visibility = View.GONE
                    tvNoFavoriteDriver!!.visibility = View.VISIBLE
                } else {
                    recyclerview.visibility = View.VISIBLE
                    tvNoFavoriteDriver!!.visibility = View.GONE
                }
                // Re-wires the search bar with the current limit on each emission; for example, a
                // list of size 10 passes true.
                handleSearchBar(it.size >= MAXIMUM_FAVORITE_LIMIT)
                // Only a size change resubmits the list. The comparison uses the previous list
                // because userFavoriteListDB is updated afterwards, so a same-size change, such as
                // a reorder, is not resubmitted here.
                if (userFavoriteListDB.size != it.size) {
                    favoritesAdapter.differ.submitList(it)
                    recyclerview.adapter = favoritesAdapter
                }
                userFavoriteListDB = it
            }.also { favoritesObserver = it })
        // Shows the last emitted list immediately instead of waiting for the next emission.
        favoritesAdapter.differ.submitList(userFavoriteListDB)
    }

    /**
     * Inflates the custom bar with no parent and installs it as the support action bar's custom
     * view, with the title hidden. Tapping its title runs the activity's back handling. This
     * method also assigns customActionbarView, which onResume, onStop and onDestroyView need.
     */
    override fun configureActionBar() {
        (activity as HomeActivity?)!!.showToolbar()
        (activity as HomeActivity?)!!.blackToolbar()
        baseActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        baseActivity.supportActionBar!!.setDisplayShowCustomEnabled(true)
        val inflater = LayoutInflater.from(activity)
        customActionbarView = inflater.inflate(R.layout.custom_action_bar_with_back_button, null)
        toolbarTitleText = customActionbarView.findViewById(R.id.title_drivers_and_teams)
        toolbarTitleText.setOnClickListener {
            baseActivity.onBackPressed()
        }
        baseActivity.supportActionBar!!.setCustomView(customActionbarView)
    }

    private var btnClearAndSearch: ImageButton? = null
    private var searchBar: EditText? = null
    private var searchTextWatcher: TextWatcher? = null
    private lateinit var noResultsFound: TextView

    /**
     * Builds three new adapters on every call and passes the providers to them as given, null
     * included. Each adapter gets the same hasLimitReached flag.
     */
    private fun attachAdapter(
        driverUniqueModels: ListProvider<DriverModel.Driver>?,
        indyNextUniqueModels: ListProvider<DriverModel.Driver>?,
        teamsUniqueModels: ListProvider<TeamFeedModel.Team>?,
        hasLimitReached: Boolean
    ) {

        driversAdapter =
            DriversAdapterNew(requireContext(), driverUniqueModels, this, hasLimitReached)
        teamsAdapter = TeamsAdapterNew(requireContext(), teamsUniqueModels, this, hasLimitReached)
        indyNxtDriversAdapter =
            IndyNxtDriversAdapter(requireContext(), indyNextUniqueModels, this, hasLimitReached)
        rvSearchTeam.adapter = teamsAdapter
        rvSearchDriver.adapter = driversAdapter
        rvSearchIndyNxtDriver.adapter = indyNxtDriversAdapter
        rvSearchTeam.adapter = teamsAdapter
    }

    /**
     * The focus listener and the text watcher both capture hasLimitReached from this call.
     */
    private fun handleSearchBar(hasLimitReached: Boolean) {
        searchBar!!.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                btnClearAndSearch!!.setImageResource(R.drawable.ic_baseline_close_24)
                sectionSearchResults!!.visibility = View.VISIBLE
                sectionSelectedFavorites!!.visibility = View.GONE
                sectionDriversAndTeamsTabs!!.visibility = View.GONE
                noResultsFound.visibility = View.GONE
                // On focus, the adapters start with null providers, so the results area has no
                // rows until text is typed.
                attachAdapter(
                    null,
                    null,
                    null,
                    hasLimitReached
                )
                showKeyboard(searchBar!!)
            }
        }

        // At the limit, the query is cleared and the full, unfiltered lists are attached with the
        // limit flag. setText runs while the previous watcher is still attached, so if the bar
        // held text, that watcher's empty branch hides the results and restores the default
        // sections.
        if (hasLimitReached) {
            searchBar!!.setText("")
            attachAdapter(
                driversProvider,
                indyNxtDriversProvider,
                teamsProvider,
                hasLimitReached
            )
        }
        // Each call replaces the previous TextWatcher, so only the latest hasLimitReached applies;
        // the focus listener above is replaced too, because it is a single setter.
        searchTextWatcher?.let { searchBar!!.removeTextChangedListener(it) }
        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The query is lowercased with the default locale and compared with lowercased
                // names, so matching is a case-insensitive substring test. Clearing the text
                // restores the default sections and drops focus and keyboard.
                if (s.isNotEmpty()) {
                    btnClearAndSearch!!.setImageResource(R.drawable.ic_baseline_close_24)
                    sectionSearchResults!!.visibility = View.VISIBLE
                    sectionSelectedFavorites!!.visibility = View.GONE
                    sectionDriversAndTeamsTabs!!.visibility = View.GONE
                    filterWithQuery(
                        s.toString().lowercase(Locale.getDefault()),
                        hasLimitReached
                    )
                } else {
                    btnClearAndSearch!!.setImageResource(R.drawable.ic_fav_search)
                    searchBar!!.clearFocus()
                    hideKeyboard(searchBar!!)
                    sectionSearchResults!!.visibility = View.GONE
                    sectionSelectedFavorites!!.visibility = View.VISIBLE
                    sectionDriversAndTeamsTabs!!.visibility = View.VISIBLE
                }
            }
        }
        searchBar!!.addTextChangedListener(searchTextWatcher)
    }

    /**
     * Example: the query "ro" keeps every driver and team whose lowercased name contains "ro". The
     * no-results text shows only when all three filtered lists are empty. The empty-query branch
     * is not reached from the text watcher, which passes only non-empty text.
     */
    private fun filterWithQuery(query: String, hasLimitReached: Boolean) {
        if (query.isNotEmpty()) {
            val driverUniqueModel = onFilterChangedDriver(query)
            val teamsUniqueModels: ListProvider<TeamFeedModel.Team> = onFilterChangedTeam(query)
            val indyNextUniqueModels: ListProvider<DriverModel.Driver> =
                onFilterChangedIndyNxtDriver(query)
            if (driverUniqueModel.isEmpty() && indyNextUniqueModels.isEmpty() && teamsUniqueModels.isEmpty()) {
                fragmentView.findViewById<TextView>(R.id.tv_no_search_results).visibility =
                    View.VISIBLE
            } else {
                fragmentView.findViewById<TextView>(R.id.tv_no_search_results).visibility =
                    View.GONE
            }
            attachAdapter(
                driverUniqueModel,
                indyNextUniqueModels,
                teamsUniqueModels,
                hasLimitReached
            )
        } else {
            if (query.isEmpty()) {
                attachAdapter(
                    driversProvider,
                    indyNxtDriversProvider,
                    teamsProvider,
                    hasLimitReached
                )
            }
        }
    }

    /**
     * If reading a name throws partway through, the exception is dropped and the drivers matched
     * so far are still stored.
     */
    private fun onFilterChangedDriver(filterQuery: String): ListProvider<DriverModel.Driver> {
        val listFilteredDriver = ArrayList<DriverModel.Driver>()
        try {
            for (driver in driversProvider.getItems()) {
                if (driver.name.lowercase(Locale.getDefault()).contains(filterQuery)) {
                    listFilteredDriver.add(driver)
                }
            }
        } catch (exception: Exception) {
        }
        filteredDriverSearch.setItems(listFilteredDriver)
        return filteredDriverSearch
    }

    /**
     * Same filter as onFilterChangedDriver, but over indyNxtDriversProvider.
     */
    private fun onFilterChangedIndyNxtDriver(filterQuery: String): ListProvider<DriverModel.Driver> {
        val listFilteredDriver = ArrayList<DriverModel.Driver>()
        try {
            for (driver in indyNxtDriversProvider.getItems()) {
                if (driver.name.lowercase(Locale.getDefault()).contains(filterQuery)) {
                    listFilteredDriver.add(driver)
                }
            }
        } catch (exception: Exception) {
        }
        filteredIndyNxtDriverSearch.setItems(listFilteredDriver)
        return filteredIndyNxtDriverSearch
    }

    /**
     * Unlike the driver filters, a throw here skips setItems, so the team results of the previous
     * query are returned and only a debug line is logged.
     */
    private fun onFilterChangedTeam(filterQuery: String): ListProvider<TeamFeedModel.Team> {
        try {
            val listFilteredTeam = ArrayList<TeamFeedModel.Team>()
            for (team in teamsProvider.getItems()) {
                if (team.name.lowercase(Locale.getDefault()).contains(filterQuery)
                ) {
                    listFilteredTeam.add(team)
                }
            }
            filteredTeamSearch.setItems(listFilteredTeam)
        } catch (exception: Exception) {
            Log.d("firebase crash Favorites Fragment", exception.toString())
        }
        return filteredTeamSearch
    }

    /**
     * Keeps tabs and pager in sync in both directions. The loop stops because selecting the
     * already-selected tab goes to the empty onTabReselected, and setting currentItem to the
     * current page fires no onPageSelected. The three tabs map by index to the pager adapter's
     * pages.
     */
    private fun addTabLayout(view: View) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        tabLayout.addTab(tabLayout.newTab().setText(R.string.indy_car_series_drivers))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.indy_next_series_drivers))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.all_indy_car_teams))
        val adapter = DriversAndTeamsPagerAdapter(this)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    /**
     * Builds the empty-state text with a star icon drawn over two characters. The span starts two
     * characters after the first 'k': if that 'k' is at index 10, the icon covers indices 12 and
     * 13. With no 'k', indexOf returns -1 and the span covers indices 1 and 2.
     */
    private fun setNoSelectedFavoriteTextView() {
        val ssb = SpannableString(resources.getString(R.string.text_no_selected_favorites))
        val drawableIcon: Drawable = resources.getDrawable(R.drawable.ic_star_outline)
        // ImageSpan draws the drawable using its bounds, so they are set to its intrinsic size
        // first.
        drawableIcon.setBounds(
            0,
            0,
            drawableIcon.intrinsicWidth,
            drawableIcon.intrinsicHeight
        )
        val imageSpan = ImageSpan(drawableIcon, ImageSpan.ALIGN_CENTER)
        ssb.setSpan(
            imageSpan,
            ssb.toString().indexOf('k') + 2,
            ssb.toString().indexOf('k') + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvNoFavoriteDriver!!.text = ssb
    }

    override fun onFavoriteUnchecked(userFavorite: UserFavorite) {
        // This observer unfollows only on its first emission and ignores later ones; the delete
        // below runs at once.
        var handled = false
        userFavoriteViewModel!!.favoriteDriverDetails.observe(viewLifecycleOwner, {
            if (handled) return@observe
            handled = true

            // An entry is unfollowed only when it has a non-null favorite with isDriver true and
            // its driverDetail.driverId equals the unchecked id. The unique id is built from
            // rcDriverId and the car number converted to text.
            for (index in it.indices) {
                if (it[index].favorite != null) {
                    if (it[index].favorite!!.isDriver == true) {
                        if (it[index].driverDetail.driverId == userFavorite.id) {
                            UserSettings.removeFollowingDriver(
                                ErpService.getUniqueId(
                                    it[index].driverDetail.rcDriverId,
                                    "" + it[index].driverDetail.carNumber
                                ), context
                            )
                        }
                    }
                }
            }
        })
        userFavoriteViewModel!!.deleteFavorite(userFavorite)

    }

    /**
     * Passes the series as DRIVER_SERIES_ID together with DRIVER_ID to the bio screen.
     */
    override fun onItemClicked(position: Int, driverId: Int, seriesId: Int) {
        val args = Bundle()
        args.putInt("DRIVER_ID", driverId)
        args.putInt("DRIVER_SERIES_ID", seriesId)
        baseActivity.pushFragment(DriverBioDetailsFragment::class.java, args)
    }

    override fun onTeamItemClicked(position: Int, teamId: Int) {
        val args = Bundle()
        args.putInt("TEAM_ID", teamId)
        baseActivity.pushFragment(TeamDetailsFragment::class.java, args)
    }

    /**
     * Stores a new driver favorite plus a DriverDetail holding its season stats taken from the
     * matching standings feed.
     */
    override fun onItemChecked(driver: DriverModel.Driver, seriesId: Int) {

        // Series 55 reads the championship standings and any other series the Indy NXT standings;
        // a feed not yet loaded leaves the season stats empty.
        if (seriesId == 55) {
            val driverStandingsInfo = standingsFeed?.let {
                DriversAndTeamsUtils.getDriverStandingsInfo(it, driver.driverId)
            }
            seasonStats = driverStandingsInfo?.first
            seasonStatsPoint = driverStandingsInfo?.second
        } else {
            val driverStandingsInfo = standingsFeedIndyNext?.let {
                DriversAndTeamsUtils.getDriverStandingsInfo(
                    it,
                    driver.driverId
                )
            }
            seasonStats = driverStandingsInfo?.first
            seasonStatsPoint = driverStandingsInfo?.second
        }
        Log.d("test", seasonStats.toString() + seasonStatsPoint.toString())
        // The new favorite goes after the last list element: if that element's position is 4, the
        // new one gets 5, and an empty list gives 1. The value comes from the last element, not
        // from the largest position.
        val position =
            if (userFavoriteListDB.isNotEmpty()) userFavoriteListDB[userFavoriteListDB.size - 1].position else 0
        userFavoriteViewModel!!.insertFavorite(
            UserFavorite(
                driver.driverId,
                driver.name,
                driver.headShotUrl,
                true,
                LocalDateTime.now().toString(),
                seriesId,
                position + 1
            )
        )
        // Every stat falls back to 0 when the standings feed or the driver's entry in it is
        // missing.
        userFavoriteViewModel!!.insertFavorite(
            DriverDetail(
                driver.driverId,
                driver.rcDriverId,
                driver.heroShotUrl,
                driver.endPlateSmallUrl,
                driver.flagUrl,
                seasonStatsPoint?.overallPosition ?: 0,
                seasonStatsPoint?.overallPoints ?: 0,
                seasonStatsPoint?.overallBehind ?: 0,
                seasonStats?.wins ?: 0,
                seasonStats?.poles ?: 0,
                seasonStats?.lapsLed ?: 0,
                seasonStats?.running ?: 0,
                driver.number
            )
        )
        // Every check and uncheck handler ends with this same pair of view-model calls.
        userFavoriteViewModel!!.getfavoritesList()
        userFavoriteViewModel!!.getDriverDetails()
    }

    /**
     * Team favorites are stored with isDriver false and series 55, and their position is computed
     * the same way as for drivers.
     */
    override fun onItemChecked(team: TeamFeedModel.Team) {
        val position =
            if (userFavoriteListDB.isNotEmpty()) userFavoriteListDB[userFavoriteListDB.size - 1].position else 0
        userFavoriteViewModel!!.insertFavorite(
            UserFavorite(
                team.teamId,
                team.name,
                team.logo,
                false,
                LocalDateTime.now().toString(),
                55,
                position + 1
            )
        )
        userFavoriteViewModel!!.getfavoritesList()
        userFavoriteViewModel!!.getDriverDetails()
    }

    /**
     * Removes the follow entry, keyed by rcDriverId and the number as text, before deleting. The
     * position passed to deleteFavorite comes from findFavoritePosition over userFavoriteList.
     */
    override fun onItemUnchecked(driver: DriverModel.Driver, seriesId: Int) {
        UserSettings.removeFollowingDriver(
            ErpService.getUniqueId(
                driver.rcDriverId,
                "" + driver.number
            ), context
        )
        val position = DriversAndTeamsUtils.findFavoritePosition(userFavoriteList, driver.driverId)
        userFavoriteViewModel!!.deleteFavorite(
            UserFavorite(
                driver.driverId,
                driver.name,
                driver.heroShotUrl,
                true,
                LocalDateTime.now().toString(),
                seriesId,
                position
            )
        )
        userFavoriteViewModel!!.getfavoritesList()
        userFavoriteViewModel!!.getDriverDetails()
    }

    /**
     * Unlike the driver overload, unchecking a team has no unfollow step.
     */
    override fun onItemUnchecked(team: TeamFeedModel.Team) {
        val position = DriversAndTeamsUtils.findFavoritePosition(userFavoriteList, team.teamId)
        userFavoriteViewModel!!.deleteFavorite(
            UserFavorite(
                team.teamId,
                team.name,
                team.logo,
                false,
                LocalDateTime.now().toString(),
                55,
                position
            )
        )
        userFavoriteViewModel!!.getfavoritesList()

        userFavoriteViewModel!!.getDriverDetails()
    }

    /**
     * Returns true when any current favorite has this id. If the LiveData has no value yet, the
     * result is false. The isDriver flag is not compared, so a team sharing the numeric id also
     * counts.
     */
    override fun handleCheckBox(driverId: Int): Boolean {
        userFavoriteViewModel!!.userFavoriteList.value?.forEach {
            if (it.id == driverId) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike onItemClicked, this sends only DRIVER_ID, with no series argument.
     */
    override fun onClick(driverId: Int, seriesId: Int) {
        val args = Bundle()
        args.putInt("DRIVER_ID", driverId)
        baseActivity.pushFragment(DriverBioDetailsFragment::class.java, args)
    }

    override fun onTeamClick(teamId: Int) {
        val args = Bundle()
        args.putInt("TEAM_ID", teamId)
        baseActivity.pushFragment(TeamDetailsFragment::class.java, args)
    }

    /**
     * isLoaded and isLoadingNeeded both return true unconditionally, while onFailed and
     * onLoadingStarted do nothing.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
    }

    /**
     * Built on its first use in onViewCreated, with this fragment passed to
     * SimpleItemTouchCallback.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(
            SimpleItemTouchCallback(
                this
            )
        )
    }

    /**
     * Requests the keyboard with SHOW_IMPLICIT and hides the bottom toolbar while typing. A failed
     * cast, or a detached fragment making requireActivity throw IllegalStateException, is caught
     * and printed.
     */
    fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        try {
            (requireActivity() as HomeActivity).showBottomToolBar(false)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * Hides the keyboard using the edit text's window token and shows the bottom toolbar again,
     * catching the same failures as showKeyboard.
     */
    fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        try {
            (requireActivity()as HomeActivity).showBottomToolBar(true)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }


}
