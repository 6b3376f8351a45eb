/*
 * Shows the results of one race event's sessions as tabs over a banner, with a child
 * RaceResultsLeaderboardFragment that displays the selected session's entries. onResume runs the
 * fragment as its own AggregationTask: load() starts the track activity, entry list, starting grid
 * and driver feed requests, then a local task blocks on a three-count latch until the first three
 * have either succeeded or failed. That task builds one AgendaEntity per session and a
 * ListProvider of its results, then on the UI thread adds the tabs and selects the starting one.
 * Selecting a tab updates selectedAgenda, the banner label and date, and pushes the session's
 * results into the child fragment. eventAgendas, results, selectedAgenda and sessionId are shared
 * by the loader, the tab listener, the action bar spinner and the saved state.
 */
package com.cybemex.indycar.ui.fragments.races

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.octo.android.robospice.persistence.exception.SpiceException
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.EntryListModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StartingGridFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.EntryListIndyNextRequest
import com.cybemex.indycar.api.requests.feeds.StartingGridIndyNextRequest
import com.cybemex.indycar.api.requests.feeds.TrackActivityIndyNextRequest
import com.cybemex.indycar.databinding.RaceResultsFragmentNewBinding
import com.cybemex.indycar.model.AgendaEntity
import com.cybemex.indycar.model.RaceModalData
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.RaceResultsAdapter
import com.cybemex.indycar.ui.adapters.base.BaseDropDownAdapter
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.live.RaceResultsLeaderboardFragment
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersDecoration
import com.cybemex.indycar.utils.EdgeToEdgeUtil
import com.cybemex.indycar.utils.SharedPreferencesUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch

import kotlin.jvm.JvmStatic

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.local.LocalTask
import org.zuzuk.ui.views.hacked.CustomSpinner

@ScreenName("Results")
@BroadcastEvents(EventAnnotation("favorite_driver"))
class RaceResultsFragment : IndyBaseFragment(), AggregationTask {

    /**
     * Agendas in tab order. load() replaces the whole list, so a tab index taken from TabLayout
     * maps straight to an index here.
     */
    private var eventAgendas = ArrayList<AgendaEntity>()
    /**
     * Resolved in onCreate from EVENT_ID_ARG, or from the race's eventId when the argument is
     * missing or 0.
     */
    private var eventId = 0
    /**
     * Tab to select after loading; defaults to 0 when TAB_POSITION is absent, and load()
     * recomputes it from sessionId in that case.
     */
    private var initialTabPosition = 0
    /**
     * When true, the last tab is selected instead of the tab at initialTabPosition.
     */
    private var isLastSessionSelected = false
    private var trackActivity: TrackActivityModel.TrackActivity? = null
    /**
     * Read from shared preferences in onCreate; 55 chooses the IndyFeedRequest feeds in load(),
     * any other value the IndyNext request classes, and 56 also tints the banner and the tab
     * indicator.
     */
    private var selectedSeriesId: Int = 0

    private var entryListFeed: EntryListModel.EntryListFeed? = null
    private var startingGridFeed: StartingGridFeedModel.StartingGridFeed? = null
    /**
     * Per-session entries, keyed by the same AgendaEntity instances held in eventAgendas, so
     * lookups with an element of that list hit its entry.
     */
    private var results: HashMap<AgendaEntity, ListProvider<EntryModel.Entry>> = HashMap()
    /**
     * Drivers keyed by driverId; cleared and refilled on each successful drivers response.
     */
    private val drivers = SparseArray<DriverModel.Driver>()

    /**
     * Readable from outside, set only here: from saved state, from arguments or from the spinner
     * selection.
     */
    var sessionId = 0
        private set
    /**
     * Session whose tab or spinner item is current; it is saved and restored across recreation.
     */
    private var selectedAgenda: AgendaEntity? = null

    private var adapter: RaceResultsAdapter? = null
    private var decorator: StickyRecyclerHeadersDecoration? = null
    private var recyclerView: RecyclerView? = null
    private var race: RaceModalData? = null
    private var tabLayout: TabLayout? = null
    private var agendasSpinner: CustomSpinner? = null

    private var binding: RaceResultsFragmentNewBinding? = null

    private var resultsLeaderboardFragment: RaceResultsLeaderboardFragment? = null

    /**
     * Created with a count of 3 in each load(); counted down once per track-activity, entry-list
     * and starting-grid callback, success or failure alike.
     */
    private var loadingWaiter: CountDownLatch? = null

    /**
     * Both logo URLs come from the race and are passed to the child fragment when a session has no
     * results.
     */
    private var tvChannelLogoUrl: String? = null
    private var channelLogUrl: String? = null

    /**
     * Last banner date string built in the tab listener.
     */
    private var raceTime: String? = null

    /**
     * Reads arguments and saved state before any view exists; requireArguments() throws if the
     * fragment was created without arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Must be read here, before onViewCreated and load(), because both branch on this id.
        selectedSeriesId = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")


        eventId = arguments?.getInt(EVENT_ID_ARG) ?: 0
        // A null or missing RACE_ARG leaves race null, and then the eventId from arguments is used
        // as is.
        race = arguments?.getSerializable(RACE_ARG) as RaceModalData?

        if (eventId == 0 && race != null) {
            eventId = race!!.eventId
        }

        // getInt returns 0 when TAB_POSITION is absent, as with the createArgs overloads that do
        // not put it.
        initialTabPosition = requireArguments().getInt(TAB_POSITION)
        isLastSessionSelected = requireArguments().getBoolean(TAB_POSITION_LAST)

        // A restored agenda takes precedence over the argument's session id, so the user's last
        // session survives recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_AGENDA_EXTRA)) {
            selectedAgenda = savedInstanceState.getParcelable(SELECTED_AGENDA_EXTRA)
            sessionId = selectedAgenda!!.getSessionId()
        } else {
            sessionId = requireArguments().getInt(SESSION_ID_ARG)
        }
        // Any failure while adjusting the host activity's toolbars is only printed, so the
        // fragment still opens if the cast to HomeActivity fails.
        try {
            (requireActivity() as HomeActivity).blackToolbar()
            (requireActivity() as HomeActivity).showBottomToolBar(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every resume, so returning to this screen loads the feeds again; tabs are only built
     * when the TabLayout is still empty.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).hideToolbar()
        executeAggregationTask(this)
    }

    /**
     * Tablets with a chosen session show that session's name; phones, or tablets before an agenda
     * exists, show the generic results title.
     */
    override fun getTitle(): String {
        return if (Utils.isDeviceTablet(activity) && selectedAgenda != null) {
            getAgendaTitle(selectedAgenda!!)
        } else getString(R.string.race_results)
    }

    /**
     * Nested instances leave the action bar to their parent, and before any agendas are loaded the
     * base configuration is used.
     */
    override fun configureActionBar() {
        if (parentFragment != null) {
            return
        }

        if (eventAgendas.isEmpty()) {
            super.configureActionBar()
            return
        }
        // Replaces the title with a spinner listing eventAgendas, preselected on selectedAgenda.
        Objects.requireNonNull(baseActivity.supportActionBar)!!.setDisplayShowTitleEnabled(false)
        baseActivity.supportActionBar!!.setDisplayShowCustomEnabled(true)
        agendasSpinner = LayoutInflater.from(activity).inflate(R.layout.action_bar_spinner, null) as CustomSpinner

        val agendasAdapter: BaseDropDownAdapter<AgendaEntity> = object : BaseDropDownAdapter<AgendaEntity>(getTitle(), eventAgendas, selectedAgenda) {
            override fun getStringFromItem(item: AgendaEntity?): String {
                return getAgendaTitle(item!!)
            }
        }
        agendasSpinner!!.adapter = agendasAdapter
        // getPosition works on selectedAgenda, which is null when eventAgendas came from a load
        // whose sessions never resolved to one.
        agendasSpinner!!.setSelection(agendasAdapter.getPosition(selectedAgenda))
        agendasSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val agenda = parent.adapter.getItem(position) as AgendaEntity
                // Picking the already shown session is ignored; this dereferences selectedAgenda,
                // so it must be set before the spinner fires.
                if (selectedAgenda!!.getSessionId() == agenda.getSessionId()) {
                    return
                }
                // Keeps the adapter's highlighted item, selectedAgenda and sessionId in step so
                // that saved state and later lookups agree.
                agendasAdapter.setSelectedItem(agenda)
                selectedAgenda = agenda
                sessionId = selectedAgenda!!.getSessionId()
                updateData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Opening the spinner closes the host's sidebar, which assumes the host is a HomeActivity.
        agendasSpinner!!.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened() {
                (baseActivity as HomeActivity).closeSidebar()
            }

            override fun onSpinnerClosed() {}
        })

        baseActivity.supportActionBar!!.setCustomView(agendasSpinner)
    }

    /**
     * Single source of the name used for tabs, spinner rows and the tablet title.
     */
    fun getAgendaTitle(agenda: AgendaEntity): String {
        return agenda.getName()
    }

    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).hideToolbar()
    }

    /**
     * The binding is kept in a field because onViewCreated, the tab listener and the load task all
     * reach views through it.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RaceResultsFragmentNewBinding.inflate(inflater, container, false)
        EdgeToEdgeUtil.applyInsets(binding!!.root, false, false)
        return binding!!.root
    }

    /**
     * Reparses a "yyyy-MM-dd HH:mm:ss" string into the given pattern using the default locale; on
     * a ParseException it returns the input unchanged.
     */
    private fun getFormattedDate(inputDate: String, pattern: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // Parse the input date string
            val date: Date? = inputFormat.parse(inputDate)

            // Format the date to the desired output format
            val outputFormat = SimpleDateFormat(pattern, Locale.getDefault())
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Return the original date string in case of parsing failure
        return inputDate
    }

    /**
     * Builds the banner, wires the tab listener and back button, and attaches the leaderboard
     * child; the tabs themselves are added later by load().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = RaceResultsAdapter()

        Glide.with(context!!).load(R.drawable.static_race_result_banner_background)
            .into(binding!!.layoutGradient)


        // Series id 56 lays a translucent colour over the banner background image.
        if(selectedSeriesId == 56) {
            binding!!.layoutGradient.setForeground(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_indy_nxt_transparent
                    )
                )
            )
        }

        // Banner fields come from the race argument; when race is null they keep their layout
        // defaults, and any exception while filling them is dropped.
        try {
            if (race != null) {
                tvChannelLogoUrl = race!!.tvChannelIconUrl
                channelLogUrl = race!!.channelLogo

                Glide.with(this).load(race!!.eventLogo)
                    .into(binding!!.scheduleBannerRaceLogo)
                Glide.with(this).load(channelLogUrl).into(binding!!.logo1)
                binding!!.scheduleBannerRaceName.text = race!!.name

            }
        } catch (e: Exception) {

        }
        val fragmentManager = getChildFragmentManager()

        // This listener is the only place that pushes a session's results into the child fragment,
        // so every visible tab change must pass through it.
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if(selectedSeriesId == 56) {
                    binding?.let { binding ->
                        binding.tabLayout?.let { tabLayout ->
                            tabLayout.setSelectedTabIndicatorColor(
                                ContextCompat.getColor(requireContext(), R.color.red_indy_nxt)
                            )
                        }
                    }
                }


                // Out-of-range positions keep the previous selectedAgenda rather than failing.
                if (tab.position >= 0 && tab.position < eventAgendas.size) {
                    selectedAgenda = eventAgendas[tab.position]
                }
                // A null result means the agenda has no entry in results, which is treated the
                // same as an empty list below.
                val sessionResults = results[selectedAgenda]
                // The child may be absent if its add transaction has not run yet; the safe calls
                // below then skip it.
                val fragment = fragmentManager.findFragmentById(R.id.fragments_container) as RaceResultsLeaderboardFragment?


                binding?.let {
                    // The "unofficial" label is shown only when the agenda is explicitly not
                    // official and its results are shown, as decided in getBannerLabel.
                    binding?.scheduleBannerNextRaceLabel?.text = getBannerLabel(
                        selectedAgenda?.isOfficial,
                        selectedAgenda?.isViewResultsShow
                    )
                }

                // Converts the agenda's date to the short BANNER_DATE_FORMAT and appends the day
                // suffix from TimeUtil; selectedAgenda!! throws if no agenda was ever selected.
                val formattedDate = TimeUtil.convertWithTimeZoneForRaceResult(
                    "MMMM dd, yyyy",
                    BANNER_DATE_FORMAT,
                    selectedAgenda?.dateString
                ) + TimeUtil.getDayOfMonthSuffix("MMMM dd, yyyy", selectedAgenda!!.dateString)


                raceTime = formattedDate
                binding?.let {
                    binding?.scheduleBannerRaceTime?.text = raceTime
                }


                // With no entries the child shows an empty state built from the session's date,
                // time, logos and networks; otherwise it gets the tab position, results and
                // session and track types.
                if (sessionResults == null || sessionResults.isEmpty()) {
                    fragment?.showEmptyResult(
                        selectedAgenda,
                        selectedAgenda?.dateString,
                        selectedAgenda?.timeString,
                        tvChannelLogoUrl,
                        channelLogUrl,
                        selectedAgenda?.trackNetworks
                    )

                    fragment?.hideLeaderboard()
                } else {
                    fragment?.showLeaderboard()
                    fragment?.hideEmptyResult()

                    fragment?.onTabSelected(
                        tab.position,
                        sessionResults,
                        selectedAgenda?.sessionType,
                        selectedAgenda?.trackType
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Pops the activity's back stack, not the child fragment manager's, so back leaves this
        // screen entirely.
        view.findViewById<View>(R.id.back).setOnClickListener(View.OnClickListener { clickedView: View? ->
            if (activity != null) {
                val activity: FragmentActivity? = activity
                if (activity != null) {
                    val fragmentManager1: FragmentManager? =
                        activity.getSupportFragmentManager()
                    if (fragmentManager1 != null) {
                        fragmentManager1.popBackStack()
                    }
                }
            }
        })

        val args = Bundle()

        // Adds the child only when the container is empty, so a child restored after recreation is
        // reused instead of stacked a second time.
        if (fragmentManager.findFragmentById(R.id.fragments_container) == null) {
            val leaderboardFragment = RaceResultsLeaderboardFragment()
            leaderboardFragment.setArguments(args)
            fragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.fragments_container, leaderboardFragment).commit()
        }
    }

    /**
     * Picks the agenda whose session id equals sessionId; the fallback to the first agenda applies
     * only to a top-level fragment and only when nothing was selected before.
     */
    private fun findAndSelectAgenda() {
        for (i in eventAgendas.indices) {
            if (eventAgendas[i].getSessionId() == sessionId) {
                selectedAgenda = eventAgendas[i]
                break
            }
        }

        // Nested instances with no match keep selectedAgenda null.
        if (parentFragment == null && selectedAgenda == null && !eventAgendas.isEmpty()) {
            selectedAgenda = eventAgendas[0]
        }
    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)
    }

    /**
     * Pushes the stored favourite driver id into the results adapter; adapter must be non-null, so
     * this is valid only while the view exists.
     */
    private fun updateFavoriteDriver() {
        adapter!!.setFavoriteDriverId(UserSettings.FavoriteDriver.getValue(activity))
    }

    /**
     * selectedAgenda is written only when set, and onCreate restores it only if the key is
     * present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (selectedAgenda != null) {
            outState.putParcelable(SELECTED_AGENDA_EXTRA, selectedAgenda)
        }
    }

    /**
     * Clears view-bound references so the destroyed view is not held by this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        decorator = null
        recyclerView = null
        (activity as HomeActivity).showToolbar()

        // Counts the latch down to zero so a load task still blocked in await() returns instead of
        // waiting forever; the range end is read once, so e.g. a count of 2 gives exactly two
        // countDown calls.
        if (loadingWaiter != null) {
            for (i in 0 until loadingWaiter!!.getCount()) {
                loadingWaiter!!.countDown()
            }
        }
        // The spinner exists only if configureActionBar ran with agendas loaded.
        if (agendasSpinner != null) {
            agendasSpinner!!.onDestroyView()
        }
    }

    /**
     * Called by the executor after onResume; it queues four requests and one local task that
     * consumes their results.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        currentTaskStageState: AggregationTaskStageState
    ) {
        // Three, not four: the drivers request never counts down, so the local task does not wait
        // for drivers.
        loadingWaiter = CountDownLatch(3)



        // Both branches fill the same fields; only the request classes differ, with
        // IndyFeedRequest used for series 55 and the IndyNext requests for every other id.
        if (selectedSeriesId == 55) {
            executor.executeRequest(
                IndyFeedRequest(
                    activity,
                    TrackActivityModel.TrackActivity::class.java,
                    eventId
                )
                ,
                object : SuccessListener<TrackActivityModel.TrackActivity>() {

                    override fun onRequestSuccess(response: TrackActivityModel.TrackActivity?) {
                        trackActivity = response
                        loadingWaiter!!.countDown()
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                        loadingWaiter!!.countDown()
                    }
                })
            executor.executeRequest(IndyFeedRequest(activity,
                EntryListModel.EntryListFeed::class.java), object : SuccessListener<EntryListModel.EntryListFeed>() {

                override fun onRequestSuccess(response: EntryListModel.EntryListFeed?) {
                    entryListFeed = response
                    loadingWaiter!!.countDown()
                }

                override fun onRequestFailure(spiceException: SpiceException) {
                    super.onRequestFailure(spiceException)
                    loadingWaiter!!.countDown()
                }
            })
            executor.executeRequest(IndyFeedRequest(activity,
                StartingGridFeedModel.StartingGridFeed::class.java), object : SuccessListener<StartingGridFeedModel.StartingGridFeed>() {

                override fun onRequestSuccess(response: StartingGridFeedModel.StartingGridFeed?) {
                    startingGridFeed = response
                    loadingWaiter!!.countDown()
                }

                override fun onRequestFailure(spiceException: SpiceException) {
                    super.onRequestFailure(spiceException)
                    loadingWaiter!!.countDown()
                }
            })
            executor.executeRequest(DriversRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed>() {

                    override fun onRequestSuccess(response: DriverFeedModel.DriverFeed?) {
                        // The drivers map is cleared before refilling, so drivers absent from the
                        // new feed do not linger from an earlier load.
                        drivers.clear()
                        if (response!!.drivers != null) {
                            for (driver in response.drivers) {
                                drivers.put(driver!!.driverId, driver)
                            }
                        }
                    }
                })
        } else {
            // Every callback counts down the latch on failure too, so one failed feed releases the
            // waiting task, which then builds no agendas.
            executor.executeRequest(
                TrackActivityIndyNextRequest(activity, eventId)
                ,
                object : SuccessListener<TrackActivityModel.TrackActivity>() {

                    override fun onRequestSuccess(response: TrackActivityModel.TrackActivity?) {
                        trackActivity = response
                        loadingWaiter!!.countDown()
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                        loadingWaiter!!.countDown()
                    }
                })

            executor.executeRequest(EntryListIndyNextRequest(activity),
                object : SuccessListener<EntryListModel.EntryListFeed>() {

                    override fun onRequestSuccess(response: EntryListModel.EntryListFeed?) {
                        entryListFeed = response
                        loadingWaiter!!.countDown()
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                        loadingWaiter!!.countDown()
                    }
                })

            executor.executeRequest(StartingGridIndyNextRequest(activity),
                object : SuccessListener<StartingGridFeedModel.StartingGridFeed>() {

                    override fun onRequestSuccess(response: StartingGridFeedModel.StartingGridFeed?) {
                        startingGridFeed = response
                        loadingWaiter!!.countDown()
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                        loadingWaiter!!.countDown()
                    }
                })


            executor.executeRequest(DriversIndyNxtRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed>() {

                    override fun onRequestSuccess(response: DriverFeedModel.DriverFeed?) {
                        drivers.clear()
                        if (response!!.drivers != null) {
                            for (driver in response.drivers) {
                                drivers.put(driver!!.driverId, driver)
                            }
                        }
                    }
                })
        }

        // Runs off the UI thread, so it may block on the latch; all view work is handed to
        // runOnUiThread.
        executor.executeTask(object : LocalTask<Void?>() {
            override fun execute(): Void? {
                // Waits until all three counted feeds have answered, or until onDestroyView drains
                // the latch.
                loadingWaiter!!.await()

                val agendaEntities = ArrayList<AgendaEntity>()
                val newResults = HashMap<AgendaEntity, ListProvider<EntryModel.Entry>>()

                // If any of the three feeds is null, no agendas are built, eventAgendas becomes
                // empty and the task returns before touching the UI.
                var sessionResults: List<EntryModel.Entry>?
                if (entryListFeed != null && trackActivity != null && startingGridFeed != null) {
                    for (agendaEntity in RaceUtils.getAgendasByEventId(
                        eventId, entryListFeed!!, trackActivity!!, startingGridFeed!!, false
                    )) {
                        sessionResults = RaceUtils.getSessionResults(
                            eventId,
                            agendaEntity,
                            entryListFeed!!,
                            startingGridFeed!!,
                            trackActivity!!
                        )

                        // Sessions with no results and the Entry List, Starting Grid and Final
                        // Warmup sessions (compared ignoring case) are left out of both the tabs
                        // and the results map.
                        if (sessionResults == null || agendaEntity.name.equals("Entry List", ignoreCase = true) ||
                            agendaEntity.name.equals("Starting Grid", ignoreCase = true) || agendaEntity.name.equals("Final Warmup", ignoreCase = true)
                        )
                            continue

                        agendaEntities.add(agendaEntity)

                        // Each kept agenda gets its own provider, so results and eventAgendas
                        // always hold the same agendas.
                        val listProvider = ListProvider<EntryModel.Entry>()
                        listProvider.setItems(sessionResults)

                        newResults[agendaEntity] = listProvider
                    }
                }

                // Both fields are replaced as whole objects, so the UI thread sees either the old
                // pair or the new one; an empty list ends the task here.
                eventAgendas = agendaEntities
                results = newResults
                if (eventAgendas.isEmpty()) return null
                selectedAgenda = eventAgendas[0]
                // A caller that names a session rather than a tab (createArgs(eventId, sessionId))
                // opens on that session's tab.
                if (arguments?.containsKey(TAB_POSITION) == false) {
                    // With agendas whose session ids are 10, 20 and 30 and a sessionId of 20, the
                    // second agenda is chosen and initialTabPosition becomes 1; with no match it
                    // stays on the first agenda, index 0.
                    findAndSelectAgenda()
                    initialTabPosition = eventAgendas.indexOf(selectedAgenda)
                }

                // Non-null for every agenda in eventAgendas, because each one was added to results
                // alongside it.
                val provider = results[selectedAgenda]!!

                // A detached fragment skips all view work, though eventAgendas and results are
                // already updated.
                if (activity != null) {
                    activity!!.runOnUiThread {

                        // Tabs are built only once per view; reloads on later resumes leave the
                        // tabs and their selection alone.
                        if (binding!!.tabLayout.getTabCount() == 0) {
                            for (i in eventAgendas.indices) {
                                binding!!.tabLayout.addTab(binding!!.tabLayout.newTab().setText(getAgendaTitle(eventAgendas[i])))
                            }

                            // Wait until the layout is fully created
                            binding!!.tabLayout.post(Runnable {
                                // The post defers selection until after layout; if
                                // initialTabPosition is past the last tab, no extra selection is
                                // made.
                                if (initialTabPosition >= binding!!.tabLayout.tabCount) return@Runnable
                                try {
                                    // Check if the tab exists before selecting it
                                    if (binding!!.tabLayout.getTabAt(initialTabPosition) != null) {
                                        // "Last session" overrides the tab position and selects
                                        // the final agenda. It is reached only when the tab at
                                        // initialTabPosition also exists; with no TAB_POSITION
                                        // argument, that is the named session's position.
                                        if (isLastSessionSelected) {
                                            // TabLayout selects the first tab itself when it is
                                            // added, which already ran the listener for position
                                            // 0; selecting that tab again only reaches the empty
                                            // onTabReselected.
                                            Objects.requireNonNull(
                                                binding!!.tabLayout.getTabAt(eventAgendas.size - 1)
                                            )!!
                                                .select()
                                        } else {
                                            Objects.requireNonNull(
                                                binding!!.tabLayout.getTabAt(initialTabPosition)
                                            )!!
                                                .select()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            })
                        }
                    }
                }

                return null
            }
        })
    }

    /**
     * Any null flag falls through to the official label, so only an explicit false with an
     * explicit true yields "unofficial".
     */
    private fun getBannerLabel(isOfficial: Boolean?, isResultsAvailable: Boolean?): String {
        if (isOfficial != null &&
            isResultsAvailable != null &&
            isOfficial == false &&
            isResultsAvailable == true
        ) {
            return requireContext().resources.getString(R.string.session_results_unofficial)
        }
        return requireContext().resources.getString(R.string.session_results)
    }

    private fun updateData() {}

    /**
     * Reports the task as loaded for every stage state, with no check on the fetched data.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    /**
     * Reports that loading is needed for every stage state, so each executeAggregationTask call
     * runs load() again.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {

    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {

    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {

    }

    /**
     * Argument keys are private, so callers must build arguments through the createArgs overloads.
     */
    companion object {
        const val ACTION_RACE_RESULTS_LOADED: String = "ACTION_RACE_RESULTS_LOADED"

        private val EVENT_ID_ARG: String = "EVENT_ID_ARG"
        private val SESSION_ID_ARG: String = "SESSION_ID_ARG"
        private val RACE_ARG: String = "RACE_ARG"
        private val SELECTED_AGENDA_EXTRA: String = "SELECTED_AGENDA_EXTRA"
        private val TAB_POSITION: String = "TAB_POSITION"
        private val TAB_POSITION_LAST: String = "TAB_POSITION_LAST"
        /**
         * Full month name with an unpadded day; the day suffix is appended separately in the tab
         * listener.
         */
        private val BANNER_DATE_FORMAT = "MMMM d"

        /**
         * Carries no race and no TAB_POSITION, so the banner keeps its defaults and load() opens
         * on the tab of sessionId.
         */
        fun createArgs(eventId: Int, sessionId: Int): Bundle {
            val args = Bundle()
            args.putInt(EVENT_ID_ARG, eventId)
            args.putInt(SESSION_ID_ARG, sessionId)
            return args
        }

        /**
         * Omits TAB_POSITION, so the tab is resolved from sessionId and then replaced by the last
         * tab when selectLastRace is true.
         */
        @JvmStatic
        fun createArgs(race: RaceModalData?, sessionId: Int, selectLastRace: Boolean): Bundle {
            val args = Bundle()
            args.putSerializable(RACE_ARG, race)
            args.putInt(SESSION_ID_ARG, sessionId)
            args.putBoolean(TAB_POSITION_LAST, selectLastRace)
            return args
        }

        /**
         * Gives an explicit tab index, so sessionId is not used to choose the initial tab.
         */
        @JvmStatic
        fun createArgs(race: RaceModalData?, sessionId: Int, tabPosition: Int): Bundle {
            val args = Bundle()
            args.putSerializable(RACE_ARG, race)
            args.putInt(SESSION_ID_ARG, sessionId)
            args.putInt(TAB_POSITION, tabPosition)
            return args
        }
    }
}
