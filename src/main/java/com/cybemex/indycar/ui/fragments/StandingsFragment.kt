/*
 * Shows the racing standings screen: a pinned-header list of rows, a header with logo, name and
 * "As of" date, and a child fragment for the chosen standings category. loadFragment sends the
 * category-list request plus one feed request picked by mStandingsType. The results fill the
 * header, the list adapter and the child fragment, and onLoaded then reorders driver rows so a
 * favorite driver gets its own top section. A category picked in the action-bar spinner or the
 * bottom sheet changes mStandingsType, and sometimes standingsSelectedPosition, swaps the child
 * fragment and calls reload(). configureActionBar must create the drop-down adapter and title view
 * before the category callback runs, and onViewCreated must create mHeaderHolder before the
 * column-visibility updateHeader() runs, because both are dereferenced with !!.
 */
package com.cybemex.indycar.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel.Category
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Point
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Stats
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.jalnenix.mobile.vzw.indycar.ui.adapters.StandingsIndexerAdapter
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.CustomSectionIndexer.GroupType
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.CustomSectionIndexer.Section
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.PinnedHeaderListView
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.StandingListFeedRequest
import com.cybemex.indycar.api.requests.feeds.StandingsRequest
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.base.BaseDropDownAdapter
import com.cybemex.indycar.ui.fragments.base.IndyAbsListViewFragment
import com.cybemex.indycar.ui.fragments.driversandteams.DriverFragment
import com.cybemex.indycar.ui.fragments.driversandteams.DriversFragment
import com.cybemex.indycar.ui.newadapters.RaceStandingAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.standings.StandingsFactory
import com.cybemex.indycar.ui.views.standings.fragments.ChampionshipStandingsFragment
import com.cybemex.indycar.ui.views.standings.fragments.StandingsFragmentBase

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.ui.views.hacked.CustomSpinner
import org.zuzuk.utils.Lc

@ScreenName("Standings")
class StandingsFragment : IndyAbsListViewFragment() {

    
    /**
     * Set in onViewCreated; the inflated standings_title row is pinned to it as the column header.
     */
    private var mListView: PinnedHeaderListView? = null

    
    /**
     * Nulled in onDestroyView, so every later !! use (feed callbacks, onLoaded, onItemClick) needs
     * a live view.
     */
    private var mAdapter: StandingsIndexerAdapter? = null

   
    /**
     * Inflated in configureActionBar; onStop dereferences it with !!, so configureActionBar must
     * have run before the fragment stops.
     */
    private var customActionbarView: View? = null

   
    private var standingsTypesSpinner: CustomSpinner? = null

    private var standingsTitleText: TextView? = null

    
    /**
     * Picks the request branch in loadFragment, the visible header columns and whether a row tap
     * opens a driver screen. getById can leave it null for an unknown id, so each such lookup is
     * followed by setDefaultStandingsIfIdIsNull.
     */
    private var mStandingsType: StandingsType? = StandingsType.CHAMPIONSHIP

   
    override fun getTitle(): String {
        return getString(R.string.standings)
    }

   
    /**
     * Only the general-standings branch of loadFragment assigns standingFeed, so the manufacturer
     * and pit-stop feeds never make this true on their own.
     */
    override fun isLoaded(): Boolean {
        return standingFeed != null
    }

  
    private var standingFeed: StandingFeedModel.StandingFeed? = null

    /**
     * The child fragment now in standings_child_fragment; each category change replaces it, and a
     * failed replace points it back at the child still shown.
     */
    private var standingsFragmentBase: StandingsFragmentBase? = null

    /**
     * Saved by the category-list callback; onStandingOptionsSelected indexes its categories by the
     * position the user tapped.
     */
    private var categoryFeed: CategoryFeedModel.CategoryFeed? = null
  
    /**
     * Holds the pinned header's column views whose visibility updateHeader() switches per
     * standings type.
     */
    private var mHeaderHolder: StandingsIndexerAdapter.StandingsHeaderHolder? = null

    private var mStandingsLogo: CloudinaryImageView? = null

    private var mStandingsName: TextView? = null

    private var mStandingsDate: TextView? = null

   
    /**
     * Backs the action-bar spinner; the category-list callback replaces its items with the server
     * list.
     */
    private var mStandingsTypesAdapter: BaseDropDownAdapter<Category>? = null

    /**
     * Starts as six hard-coded categories with ids 1 to 6 in configureActionBar and is replaced by
     * the server list; fetchCategory searches it by id.
     */
    private var mStandingList: List<Category>? = null

    /**
     * Category names in mStandingList order; when the challenge flag is on, one extra entry may
     * follow the last category.
     */
    private var standingTitleList: List<String>? = null
    /**
     * Shadows Fragment's own context property; set in onAttach and dereferenced with !! in
     * onViewCreated and showStandingsBottomSheet.
     */
    private var context: Context? = null

    /**
     * -1 means no category chosen yet. Because it lives on the fragment instance, it survives view
     * recreation and onViewCreated re-applies it.
     */
    private var standingsSelectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?,
                                   savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_standings, container, false)
    }

    /**
     * Only delegates; no items are added here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the third bottom-navigation item as checked; any failure, such as a missing view
        // or too few menu items, is silently ignored.
        try {
            val bottomNavigationView = getActivity()!!.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            bottomNavigationView.menu.getItem(2).isChecked = true
        } catch (e: Exception) {
        }
        // A position kept from an earlier view re-selects that category; otherwise the
        // championship child fragment is placed until the category list arrives.
        if(standingsSelectedPosition > -1){
            onStandingOptionsSelected(standingsSelectedPosition)
        }else{
            standingsFragmentBase = ChampionshipStandingsFragment()
            loadChildFragment(standingsFragmentBase as Fragment)
        }
        mListView = view.findViewById(R.id.standings_list) as PinnedHeaderListView
        mStandingsLogo = view.findViewById(R.id.header_logo) as CloudinaryImageView
        mStandingsName = view.findViewById(R.id.header_name) as TextView
        mStandingsDate = view.findViewById(R.id.header_date) as TextView
        // add header view
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated against the list for its layout params but not attached (false); it becomes the
        // pinned header below.
        val headerView = inflater.inflate(R.layout.standings_title, mListView, false)
        mHeaderHolder = StandingsIndexerAdapter.StandingsHeaderHolder(headerView)
        headerView.tag = mHeaderHolder
        val isTablet = Utils.isDeviceTablet(activity)
        val res = resources
        // On tablets the rank column gets its own right margin (standings_rank_margin_right),
        // while wins, points, poles and positions gained get standings_margin_left on both sides.
        if (isTablet) {
            val position = mHeaderHolder!!.position.layoutParams as LinearLayout.LayoutParams
            position.setMargins(
                    res.getDimensionPixelSize(R.dimen.standings_margin_left),
                    0, res.getDimensionPixelSize(R.dimen.standings_rank_margin_right), 0)
            mHeaderHolder!!.position.layoutParams = position

            val wins = mHeaderHolder!!.wins.layoutParams as LinearLayout.LayoutParams
            wins.setMargins(
                    res.getDimensionPixelSize(R.dimen.standings_margin_left),
                    0, res.getDimensionPixelSize(R.dimen.standings_margin_left), 0)
            mHeaderHolder!!.wins.layoutParams = wins

            val points = mHeaderHolder!!.points.layoutParams as LinearLayout.LayoutParams
            points.setMargins(
                    res.getDimensionPixelSize(R.dimen.standings_margin_left),
                    0, res.getDimensionPixelSize(R.dimen.standings_margin_left), 0)
            mHeaderHolder!!.points.layoutParams = points

            val poles = mHeaderHolder!!.poles.layoutParams as LinearLayout.LayoutParams
            poles.setMargins(
                    res.getDimensionPixelSize(R.dimen.standings_margin_left),
                    0, res.getDimensionPixelSize(R.dimen.standings_margin_left), 0)
            mHeaderHolder!!.poles.layoutParams = poles

            val positionsGained = mHeaderHolder!!.positionsGained.layoutParams as LinearLayout.LayoutParams
            positionsGained.setMargins(
                    res.getDimensionPixelSize(R.dimen.standings_margin_left),
                    0, res.getDimensionPixelSize(R.dimen.standings_margin_left), 0)
            mHeaderHolder!!.positionsGained.layoutParams = positionsGained


        }
        // create adapter
        mAdapter = StandingsIndexerAdapter(activity, emptyList())

        // The adapter is also the scroll listener, so list scrolling is reported to the same
        // object that supplies the rows and sections.
        mListView!!.setPinnedHeaderView(headerView)
        mListView!!.adapter = mAdapter
        mListView!!.setOnScrollListener(mAdapter)
    }

    private fun loadChildFragment(fragment: Fragment) {
        // A failed child transaction leaves the previous child fragment in place, and the field
        // points back to it.
        try{
        val fragmentManager = childFragmentManager.beginTransaction()
        fragmentManager.replace(R.id.standings_child_fragment, fragment)
        fragmentManager.commit()
        }catch (e: Exception){
            Log.d("Standings child fragment", e.toString())
            (childFragmentManager.findFragmentById(R.id.standings_child_fragment) as? StandingsFragmentBase)?.let {
                standingsFragmentBase = it
            }
        }
    }

    /**
     * Sends two requests through the same executor: the category list, and one standings feed
     * picked by mStandingsType. A null executor sends nothing.
     */
    override fun loadFragment(aggregationTaskExecutor: RequestAndTaskExecutor?) {
        aggregationTaskExecutor?.executeRequest(StandingListFeedRequest(activity), object : SuccessListener<CategoryFeedModel.CategoryFeed>(){
            override fun onRequestSuccess(result: CategoryFeedModel.CategoryFeed) {
               // Replaces the six hard-coded categories with the server's list, then rebuilds the
               // titles and the spinner items from it.
               mStandingList = result.categories.toList()
                setStandingTitleList(mStandingList!!)
                mStandingsTypesAdapter!!.setItems(mStandingList)
                this@StandingsFragment.categoryFeed = result
                try{
                // Only on the first category load: selects position 0, shows its title and loads
                // its child fragment. onStandingOptionsSelected calls reload(), which runs this
                // method again, but the position is then 0, so this block does not repeat. An
                // empty list or a missing title view throws here, and the error is only logged.
                if(standingsSelectedPosition == -1) {
                    standingsSelectedPosition = 0

                    standingsTitleText!!.text = standingTitleList!![standingsSelectedPosition]

                    onStandingOptionsSelected(standingsSelectedPosition)
                }
                }catch (e: Exception){
                    Log.d("Firebase crash standings Fragment", e.toString())
                }
                // Highlights the spinner entry whose id matches mStandingsType; fetchCategory
                // returns null when no category matches.
                mStandingsTypesAdapter!!.setSelectedItem(fetchCategory(mStandingsType))
            }

        })

        // load remote data
        when(mStandingsType) {
            // The manufacturer and pit-stop feeds have their own model classes, so they use a
            // generic IndyFeedRequest with that class instead of StandingsRequest.
            StandingsType.MANUFACTURERS -> {
                     aggregationTaskExecutor?.executeRequest(
                            IndyFeedRequest(activity, StandingFeedModel.ManufacturerStandingFeed::class.java),
                            object : SuccessListener<StandingFeedModel.ManufacturerStandingFeed>() {
                                override fun onRequestSuccess(result: StandingFeedModel.ManufacturerStandingFeed?) {
                                 // The null check guards only this one call; the lines after it
                                 // handle a null result with safe calls.
                                 if(result != null)
                                    updateManufacturerDate(result)
                                    val logo = result?.logo
                                    val name = result?.name
                                    val updatedDate = result?.updatedDate

                                    result?.let {
                                        // The list adapter gets the converted rows above, while
                                        // the child fragment gets the raw feed.
                                        standingsFragmentBase!!.showManufacturerFeed(it)

                                    }

                                    // The header changes only when logo, name and date are all
                                    // present; otherwise it keeps its earlier text, such as the
                                    // dashes set on a category switch.
                                    if(logo != null && name != null && updatedDate != null){
                                        updateHeader(logo, name, updatedDate)
                                    }
                                }
                            })

                }

            // Same flow as the manufacturer branch: convert the rows for the list, pass the raw
            // feed to the child, then update the header if all three fields exist.
            StandingsType.PIT_STOP -> {
                aggregationTaskExecutor?.executeRequest(IndyFeedRequest(activity, StandingFeedModel.PitStopPerformanceStandingFeed::class.java), object : SuccessListener<StandingFeedModel.PitStopPerformanceStandingFeed>() {
                    override fun onRequestSuccess(result: StandingFeedModel.PitStopPerformanceStandingFeed?) {
                        if(result != null)
                            updatePitStopDate(result)
                        val logo = result?.logo
                        val name = result?.name
                        val updatedDate = result?.updatedDate

                        result?.let {
                            standingsFragmentBase!!.showPitStopFeed(it)

                        }
                        if(logo != null && name != null && updatedDate != null){
                            updateHeader(logo, name, updatedDate)
                        }
                    }
                })
            }
            else -> {
                // Every other type, including the championship type used for the challenge entry,
                // goes through StandingsRequest. It dereferences mStandingsType with !!, so the
                // type must not be null here.
                aggregationTaskExecutor?.executeRequest(
                        StandingsRequest(activity, mStandingsType!!),
                        object : SuccessListener<StandingFeedModel.StandingFeed>() {
                            override fun onRequestSuccess(result: StandingFeedModel.StandingFeed) {
                                // Stored so isLoaded turns true and onLoaded can build the driver
                                // rows from it.
                                standingFeed = result
                               val name = standingFeed?.name
                                val logo = standingFeed?.logo
                                val updatedDate = standingFeed?.updatedDate
                               if(name != null && logo != null && updatedDate != null){
                                   updateHeader(logo, name, updatedDate)
                               }
                                standingFeed?.let{
                                    // Safe call, unlike the other branches: if no child fragment
                                    // is set yet, only the header and the stored feed are updated.
                                    standingsFragmentBase?.showStandingsFeed(it)
                                }
                            }
                        })
            }
        }
    }

    /**
     * The name is used as given. The date must match "yyyy-MM-dd HH:mm:ss"; it is shown as "As of
     * MM/dd/yyyy", and the date text is cleared when TimeUtil returns an empty result.
     */
    private fun updateHeader(logo:String, name:String, updatedDate:String) {

        run {
            mStandingsLogo!!.setImageUrl(logo)
            mStandingsName!!.text = name
            val date = TimeUtil.formatDate(updatedDate, "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy")
            if (!TextUtils.isEmpty(date)){
                mStandingsDate!!.text = "As of $date"
            }
            else{
                mStandingsDate!!.text = ""
            }
        }
    }

    /**
     * Turns each manufacturer row into a Driver so StandingsIndexerAdapter can show it: wins and
     * poles go into Stats, points and position into Point, and the logo URL becomes the small
     * end-plate image.
     */
    private fun updateManufacturerDate(manufacturerStandingFeed: StandingFeedModel.ManufacturerStandingFeed) {
        val converted = ArrayList<Driver>()
        for (driver in manufacturerStandingFeed.standings){
            val stats = Stats()
            stats.setWins(driver.wins)
            stats.setPoles(driver.poles)
            val point = Point()
            point.setOverallPoints(driver.points)
            point.setOverallPosition(driver.standingPosition)
            val convertedDriver = Driver()
            convertedDriver.name = driver.name
            convertedDriver.endPlateSmallUrl = driver.logoImageUrl
            convertedDriver.stats = stats
            convertedDriver.point =  point
            converted.add(convertedDriver)
        }

        val sections = ArrayList<Section>()
        // One MANUFACTURER section starting at 0 and sized to the row count; an empty feed gives a
        // section of size 0.
        sections.add(Section(GroupType.MANUFACTURER, 0, manufacturerStandingFeed.standings.size))
        mAdapter!!.setItems(converted, sections)
    }

    /**
     * Like updateManufacturerDate, but each Driver gets only name, logo URL, points and position;
     * Stats is never set.
     */
    private fun updatePitStopDate(pitStopPerformanceStandingFeed: StandingFeedModel.PitStopPerformanceStandingFeed) {
        val converted = ArrayList<Driver>()
        for(driver in pitStopPerformanceStandingFeed.standings){
            val point = Point()
            point.setOverallPoints(driver.points)
            point.setOverallPosition(driver.standingPosition)
            val convertedDriver = Driver()
            convertedDriver.name = driver.name
            convertedDriver.setEndPlateSmallUrl(driver.logoImageUrl)
            convertedDriver.point = point
            converted.add(convertedDriver)
        }
        val sections = ArrayList<Section>()
        // Pit-stop rows go under one ENTRANT section, not a manufacturer one.
        sections.add(Section(GroupType.ENTRANT, 0, pitStopPerformanceStandingFeed.standings.size))
        mAdapter!!.setItems(converted, sections)
    }

    override fun onLoaded() {
        super.onLoaded()

        // Runs only for driver standings; the manufacturer and pit-stop rows were already set by
        // their own request callbacks.
        if (mStandingsType != StandingsType.MANUFACTURERS && mStandingsType != StandingsType.PIT_STOP) {
            // standingFeed is dereferenced with !!, so this needs the general-standings feed to
            // have arrived.
            val drivers = standingFeed!!.standings.toList()
            val newDrivers = ArrayList<Driver>()
            var containsFavorite = false
            val favoriteDriverId: Int? = UserSettings.FavoriteDriver.getValue(activity)
            // Set before the empty check, so an empty feed still leaves the adapter on the current
            // type.
            mAdapter!!.setStandingsType(mStandingsType)
            if (drivers.isEmpty()) {
                mAdapter!!.setItems(ArrayList())
                return
            }
            // Every driver stays in his normal place. A matching favorite is also copied to index
            // 0, so it appears twice: once at the top and once in the ranking.
            newDrivers.addAll(drivers)
            for(driver in drivers){
                if(favoriteDriverId == null) {
                    continue
                }
                // Only the first driver whose driverId equals the stored favorite id is copied;
                // with no stored favorite, the loop skips every driver.
                if(favoriteDriverId == driver!!.driverId){
                    newDrivers.add(0, driver)
                    containsFavorite = true
                    break
                }
            }
            if (!drivers.isEmpty()) {
                val sections = ArrayList<Section>()
                if(containsFavorite) {
                    sections.add(Section(GroupType.FAVORITE, 0, 1))
                }
                // Example: drivers A, B, C with favorite B gives rows B, A, B, C with
                // Section(FAVORITE, 0, 1) and Section(DEFAULT, 1, 3). Without a favorite it is
                // rows A, B, C with Section(DEFAULT, 0, 3).
                sections.add(Section(GroupType.DEFAULT, if (containsFavorite) 1 else 0, drivers.size))
                mAdapter!!.setItems(newDrivers, sections)
            } else {
                mAdapter!!.setItems(newDrivers)
            }

            // Refreshes the column visibility for the current type after the rows change.
            updateHeader()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter here means feed callbacks or row taps arriving after the view is
        // gone would hit the !! on mAdapter.
        mAdapter = null
        if (standingsTypesSpinner != null) {
            standingsTypesSpinner!!.onDestroyView()
        }
    }

    /**
     * The toolbar setup repeats the calls made in onAttach, and the custom action-bar view is
     * shown again if it exists.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showToolbar()
        (activity as HomeActivity).blackToolbar()
        (activity as HomeActivity).showIndyCarToolbar()
        if (customActionbarView != null) {
            customActionbarView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the toolbar and the custom action-bar view; the !! needs configureActionBar to have
     * created that view.
     */
    override fun onStop() {
        super.onStop()
        (activity as HomeActivity).hideToolbar()
        customActionbarView!!.visibility = View.GONE

    }

    
    /**
     * Replaces the action-bar title with a custom view holding a category spinner and a tappable
     * title that opens the bottom sheet.
     */
    override fun configureActionBar() {
        baseActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        baseActivity.supportActionBar!!.setDisplayShowCustomEnabled(true)
        val actionBarInflater = LayoutInflater.from(activity)

        customActionbarView = actionBarInflater.inflate(R.layout.standings_custom_action_bar, null)
        standingsTypesSpinner = actionBarInflater.inflate(R.layout.action_bar_spinner, null) as CustomSpinner
        standingsTitleText = customActionbarView!!.findViewById(R.id.action_bar_standings_type)

        // A placeholder list of six categories, ids 1 to 6, so the spinner has entries before the
        // server list arrives.
        mStandingList = ArrayList()
        var category = Category()
        category.name = getString(R.string.championships_standings)
        category.id = 1
        (mStandingList as ArrayList<Category>).add(category)
        category = Category()
        category.name = getString(R.string.standing_manufacturers)
        category.id = 2
        (mStandingList as ArrayList<Category>).add(category)
        category = Category()
        category.name = getString(R.string.standing_verizon_p1)
        category.id = 3
        (mStandingList as ArrayList<Category>).add(category)
        category = Category()
        category.name = getString(R.string.standing_sunoco_rookie)
        category.id = 4
        (mStandingList as ArrayList<Category>).add(category)
        category = Category()
        category.name = getString(R.string.standing_tag_heuer)
        category.id = 5
        (mStandingList as ArrayList<Category>).add(category)
        category = Category()
        category.name = getString(R.string.standing_pit_stop_performance)
        category.id = 6
        (mStandingList as ArrayList<Category>).add(category)


        // With the starting CHAMPIONSHIP type this is the category whose id equals CHAMPIONSHIP's
        // id, or null if none matches.
        val defaultType = fetchCategory(mStandingsType)
        mStandingsTypesAdapter = object : BaseDropDownAdapter<Category>(title, mStandingList, defaultType) {

            override fun getStringFromItem(item: Category?): String? {

                // Null items give null text; otherwise the category name is shown.
                return if(item == null) null else item.name
            }

        }


        standingsTypesSpinner!!.adapter = mStandingsTypesAdapter
        standingsTypesSpinner!!.setSelection(mStandingsTypesAdapter!!.getPosition(defaultType))


        standingsTypesSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val standingsType = parent.getItemAtPosition(position) as Category
                // Re-selecting the entry whose id matches the current type does nothing, which
                // also skips the selection callback for the entry set just above.
                if (mStandingsType!!.id == standingsType.id) {
                    return
                }
                // reset at first
                resetFragmentState()
                // An id unknown to StandingsType gives null, which the next call turns back into
                // CHAMPIONSHIP and reports.
                mStandingsType = StandingsType.getById(standingsType.id)

                setDefaultStandingsIfIdIsNull()
                // Shows the new type's feedType as a short toast.
                Toast.makeText(requireContext(),mStandingsType!!.feedType,Toast.LENGTH_SHORT).show()
                // Switches the header columns before the reload, so they match the new type while
                // its data loads.
                updateHeader()
                mStandingsTypesAdapter!!.setSelectedItem(standingsType)
                if (mStandingsType != null) {
                    mAdapter!!.setStandingsType(mStandingsType!!)
                }
                // reload() leads back to loadFragment, which sends the request for the new
                // mStandingsType; until it answers, name and date show dashes.
                reload()
                mStandingsName!!.setText(R.string.dashes)
                mStandingsDate!!.setText(R.string.dashes)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Opening the spinner closes the home activity's sidebar; closing it does nothing.
        standingsTypesSpinner!!.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened() {
                (baseActivity as HomeActivity).closeSidebar()
            }

            override fun onSpinnerClosed() {
            }
        })

        // The bottom sheet opens only when at least one title exists, that is, after the category
        // list has loaded.
        standingsTitleText!!.setOnClickListener {
            if (standingTitleList != null) {
                if(standingTitleList!!.size > 0)
                showStandingsBottomSheet()
            }
        }




        baseActivity.supportActionBar!!.customView = customActionbarView
        if (standingsTitleText != null  && standingTitleList != null){
            try {
                // Restores the title for a position kept across view recreation; an out-of-range
                // position is only logged.
                if(standingsSelectedPosition >= 0){
                    standingsTitleText!!.text = standingTitleList!![standingsSelectedPosition]
                }
            }catch (e: Exception){
                Log.d("Firebase crash Standings fragment", e.toString())
            }
        }



    }

    /**
     * Keeps the attached context in the shadowing field; onViewCreated and the bottom sheet need
     * it non-null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).showToolbar()
        (activity as HomeActivity).blackToolbar()
        (activity as HomeActivity).showIndyCarToolbar()
        this.context = context
    }

    /**
     * Lists standingTitleList in a bottom sheet; it is only opened when that list is not empty.
     */
    private fun showStandingsBottomSheet() {
        val dialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
        val view = LayoutInflater.from(context).inflate(
                R.layout.dialog_standings,
                 null
               )
        dialog.setContentView(view)
        val btnClose = view.findViewById(R.id.close) as ImageView
        btnClose.setOnClickListener {
            dialog.dismiss()

        }

        val rvStandings = view.findViewById(R.id.recyclerview_standings) as RecyclerView
        rvStandings.layoutManager = (LinearLayoutManager(context))
        val standingsAdapter = RaceStandingAdapter(standingTitleList!!)

        standingsAdapter.setOnItemClickListener(object : RaceStandingAdapter.ClickListener{
            override fun onItemClick(position: Int) {
                // Tapping the current position only closes the sheet. A new position is stored,
                // its title is shown and its category is loaded before the sheet closes.
                if(standingsSelectedPosition != position){
                    standingsSelectedPosition = position

                    standingsTitleText!!.text = standingTitleList!![position]

                    onStandingOptionsSelected(position)

                }
                dialog.dismiss()
            }
        })

        rvStandings.adapter = standingsAdapter
        dialog.show()
        }

    /**
     * Maps a title position to a standings type and child fragment, then reloads. When
     * categoryFeed has not arrived, or the position is past its categories, nothing changes.
     */
    private fun onStandingOptionsSelected(position: Int) {
        if (Config.MiscellaneousConfiguration.getPeopleReadyForceForGoodChallenge(context)){
            // With the challenge flag on, the last title is the appended challenge entry. Example:
            // six categories plus the challenge give seven titles, and position 6 loads the
            // GOOD_CHALLENGE child fragment while the requests use the CHAMPIONSHIP type.
            if(position == standingTitleList!!.size - 1){
                mStandingsType = StandingsType.CHAMPIONSHIP
                standingsFragmentBase = StandingsFactory.getStandingsFragment(StandingsType.GOOD_CHALLENGE)
                loadChildFragment(standingsFragmentBase as Fragment)
                reload()
                return
            }
        }
        categoryFeed?.let {
            if (position < it.categories.size) {
                // Positions match categories because titles are built in category order, with the
                // challenge entry only ever added after them.
                mStandingsType = StandingsType.getById(it.categories[position].id)
                setDefaultStandingsIfIdIsNull()
                standingsFragmentBase = StandingsFactory.getStandingsFragment(mStandingsType!!)
                loadChildFragment(standingsFragmentBase as Fragment)
                reload()
            }
        }
    }


    /**
     * Falls back to CHAMPIONSHIP whenever an id lookup yields null, and logs a warning plus a
     * handled exception so the unknown id can be traced.
     */
    private fun setDefaultStandingsIfIdIsNull() {
        if (mStandingsType == null) {
            mStandingsType = StandingsType.CHAMPIONSHIP
            Lc.w("Error in StandingsListFeed - unknown id of standing. using default")
            CrashlyticsHelper.logHandledException(Exception("Error in StandingsListFeed - unknown id of standing."))
        }
    }

    /**
     * Rebuilds the titles from category names in order. With the challenge flag on, its title is
     * added last, but only when the list is not empty and does not already contain it.
     */
    private fun setStandingTitleList(standingList: List<CategoryFeedModel.Category>) {
        standingTitleList = ArrayList()
        for(standing in standingList){
            (standingTitleList as ArrayList<String>).add(standing.name)
        }

        if (Config.MiscellaneousConfiguration.getPeopleReadyForceForGoodChallenge(context)){
            val peopleReadyForceForGoodChallenge = getString(R.string.peopleready_force_for_good_challenge)
            if((standingTitleList as ArrayList<String>).size > 0 && ! (standingTitleList as ArrayList<String>).contains(peopleReadyForceForGoodChallenge)){
                (standingTitleList as ArrayList<String>).add(standingTitleList!!.size, peopleReadyForceForGoodChallenge)
            }
        }
    }
    /**
     * Linear search of mStandingList by id; returns the first match or null.
     */
    private fun fetchCategory( standingsType: StandingsType?):Category?{
        // With an empty list the loop never reads standingsType, so a null type only throws when
        // there is at least one category.
        for(category in mStandingList!!){
            if(category.id == standingsType!!.id)
                return category
        }
        return null
    }

    /**
     * Only driver standings open a driver screen; manufacturer and pit-stop rows are not drivers,
     * so taps on them only reach super.
     */
    override fun onItemClick(position: Int) {
        super.onItemClick(position)
        if (mStandingsType != StandingsType.MANUFACTURERS && mStandingsType != StandingsType.PIT_STOP) {
            // Both rows of a duplicated favorite hold the same Driver, so either tap opens the
            // same driver.
            val driver = mAdapter!!.getItem(position)
            val logString = "Standings selected:"+mStandingsType
            CrashlyticsHelper.createEvent(logString)
            // Tablets replace the current content with DriversFragment, while phones push
            // DriverFragment onto the back stack.
            if (Utils.isDeviceTablet(activity)) {
                baseActivity.setFragment(DriversFragment::class.java,
                        DriversFragment.createArgs(driver!!.driverId)
                )
            } else {
                baseActivity.pushFragment(DriverFragment::class.java,
                        DriverFragment.createArgs(driver!!.driverId)
                )
            }
        }
    }

    
    /**
     * Always pushes DriverFragment, whatever the device size, unlike the tablet branch of
     * onItemClick.
     */
    fun navigateToDriverFragment(driverId: Int){
        baseActivity.pushFragment(DriverFragment::class.java, DriverFragment.createArgs(driverId)
        )
    }

    /**
     * Update the column header, according to type of standings
     */
    private fun updateHeader() {
        // MANUFACTURERS, CHAMPIONSHIP and ROOKIE show points, wins and poles; positions gained is
        // hidden.
        when (mStandingsType) {
            StandingsType.MANUFACTURERS
            ,StandingsType.CHAMPIONSHIP,
            StandingsType.ROOKIE ->
            {
                (run { mHeaderHolder!!.points }).visibility = View.VISIBLE
                (run { mHeaderHolder!!.wins }).visibility = View.VISIBLE
                (run { mHeaderHolder!!.poles }).visibility = View.VISIBLE
                (run { mHeaderHolder!!.positionsGained }).visibility = View.GONE
            }

            // Pit-stop standings show points only.
            StandingsType.PIT_STOP -> {
                (run { mHeaderHolder!!.points }).visibility = View.VISIBLE
                (run { mHeaderHolder!!.wins }).visibility = View.GONE
                (run { mHeaderHolder!!.poles }).visibility = View.GONE
                (run { mHeaderHolder!!.positionsGained }).visibility = View.GONE
            }
            // This type shows points and poles but hides wins and positions gained.
            StandingsType.VERIZON_P1 -> {
                (run { mHeaderHolder!!.points }).visibility = View.VISIBLE
                (run { mHeaderHolder!!.poles }).visibility = View.VISIBLE
                (run {  mHeaderHolder!!.wins }).visibility = View.GONE
                (run { mHeaderHolder!!.positionsGained }).visibility = View.GONE
            }
            // Here positions gained is the only column shown. Types not listed in this when leave
            // the columns as they were.
            StandingsType.TAG_HEUER -> { //Tag heuer does not have points
                (run {  mHeaderHolder!!.points }).visibility = View.GONE
                (run {mHeaderHolder!!.wins }).visibility = View.GONE
                (run {mHeaderHolder!!.poles }).visibility = View.GONE
                (run { mHeaderHolder!!.positionsGained }).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
