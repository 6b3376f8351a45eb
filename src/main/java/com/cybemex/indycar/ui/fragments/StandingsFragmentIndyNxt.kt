/*
 * Shows Indy NXT standings by swapping a child standings fragment into a container and feeding it
 * a standings feed fetched for the current standings type. A fixed championship/rookie category
 * list feeds a title list, which may gain a third challenge entry from configuration. The bottom
 * sheet turns a tapped title index into a new type, header text and child fragment, then reloads.
 * The success callback stores the feed, fills the logo/name/date header and hands the feed to
 * whichever child fragment is current. standingsSelectedPosition, mStandingsType and
 * standingsFragmentBase are the state that ties these steps together.
 */
package com.cybemex.indycar.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.ui.adapters.StandingsIndexerAdapter
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.CustomSectionIndexer
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.PinnedHeaderListView
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.StandingsIndyNxtRequest
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.base.BaseDropDownAdapter
import com.cybemex.indycar.ui.fragments.base.IndyAbsListViewFragment
import com.cybemex.indycar.ui.newadapters.RaceStandingAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.standings.StandingsFactory
import com.cybemex.indycar.ui.views.standings.fragments.ChampionshipStandingsFragment
import com.cybemex.indycar.ui.views.standings.fragments.StandingsFragmentBase

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.ui.views.hacked.CustomSpinner
import org.zuzuk.utils.Lc

/**
 * Screen is tagged "Standings" for the analytics helper; the class relies on being hosted by
 * HomeActivity, since several lifecycle methods cast the activity to it.
 */
@ScreenName(value = "Standings")
class StandingsFragmentIndyNxt : IndyAbsListViewFragment() {

    private lateinit var mStandingsName: TextView
    private lateinit var mStandingsDate: TextView
    private lateinit var mAdapter: StandingsIndexerAdapter
    private lateinit var mHeaderHolder: StandingsIndexerAdapter.StandingsHeaderHolder
    private var mListView: PinnedHeaderListView? = null
    /**
     * Type passed to the feed request; it starts as the Indy NXT championship so a load before any
     * selection still has a value for the non-null assertion in loadFragment.
     */
    private var mStandingsType: StandingsType? = StandingsType.CHAMPIONSHIP_INDY_NXT
    /**
     * Categories built in setStandingCategory with ids 1 and 2; fetchCategory searches them by
     * StandingsType id.
     */
    private lateinit var mStandingList: ArrayList<CategoryFeedModel.Category>
    private var mStandingsTypesAdapter: BaseDropDownAdapter<CategoryFeedModel.Category>? = null
    private lateinit var mStandingsLogo: CloudinaryImageView
    private var standingsTitleText: TextView? = null
    private var standingsIndyNxt: RelativeLayout? = null
    private var categoryFeed: CategoryFeedModel.CategoryFeed? = null
    private var standingFeed: StandingFeedModel.StandingFeed? = null
    private var customActionbarView: View? = null
    private var standingsTitleTextIndyNxt: TextView? = null

    /**
     * Titles shown in the bottom sheet; an entry's index is the position that
     * onStandingOptionsSelected maps to a standings type.
     */
    private var standingTitleList: ArrayList<String> = ArrayList()
    /**
     * Child currently in the container; the feed callback forwards its result to whatever this
     * holds when the request finishes.
     */
    private var standingsFragmentBase: StandingsFragmentBase? = null
    private var standingsTypesSpinner: CustomSpinner? = null
    private var indyNxtHeader: RelativeLayout? = null
    /**
     * Set in onAttach and used for the bottom sheet and the configuration lookup.
     */
    private var context: Context? = null
    /**
     * -1 means no title has been picked; the field outlives the view, so onViewCreated can
     * re-apply an earlier choice.
     */
    private var standingsSelectedPosition = -1

    override fun getTitle(): String {
        return getString(R.string.standings)
    }

    override fun isLoaded(): Boolean {
        // standingFeed is never cleared when the selection changes, so after the first successful
        // load this stays true.
        return standingFeed != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_standings, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Highlights the third bottom-navigation item; any failure (missing view, wrong type,
            // fewer than three items) is ignored.
            val bnv = requireActivity().findViewById(R.id.bottomNavigationView) as BottomNavigationView
            bnv.menu.getItem(2).isChecked = true
        } catch (ignored: Exception) {
        }

        // Categories must exist before the title list is built from them.
        setStandingCategory()
        setStandingTitleList(mStandingList)

        standingsTitleTextIndyNxt = view.findViewById<View>(R.id.championship_standings_txt) as TextView?
        standingsTitleTextIndyNxt?.setOnClickListener { showStandingsBottomSheet() }

        // A remembered selection is re-applied, which also reloads; otherwise the default
        // championship child is added without a reload.
        if (standingsSelectedPosition > -1) {
            onStandingOptionsSelected(standingsSelectedPosition)
        } else {
            standingsFragmentBase = ChampionshipStandingsFragment()
            loadChildFragment(standingsFragmentBase as Fragment)
        }

        // These header views are lateinit and read by updateHeader when a feed arrives.
        mStandingsLogo = view.findViewById(R.id.header_logo) as CloudinaryImageView
        mStandingsName = view.findViewById(R.id.header_name) as TextView
        mStandingsDate = view.findViewById(R.id.header_date) as TextView
        indyNxtHeader = view.findViewById<View>(R.id.indy_nxt_standings_header) as RelativeLayout
        indyNxtHeader?.visibility = View.VISIBLE

        // Only position 1 gets the rookie title here; any other value, -1 included, gets the
        // championship text.
        when (standingsSelectedPosition) {
            1 -> standingsTitleTextIndyNxt?.text = getString(R.string.rookie_standings)
            else -> standingsTitleTextIndyNxt?.text = getString(R.string.championships_standings)
        }
    }

    /**
     * Replaces whatever is in the child container; commit is asynchronous, and exceptions such as
     * committing after state is saved are swallowed.
     */
    private fun loadChildFragment(standingsFragmentBase: Fragment) {
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.standings_child_fragment, standingsFragmentBase)
            transaction.commit()
        } catch (ignored: Exception) {
        }
    }

    /**
     * With a null executor no request is made. The assertion throws if mStandingsType is null.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        executor?.executeRequest(StandingsIndyNxtRequest(activity, mStandingsType!!), object : SuccessListener<StandingFeedModel.StandingFeed>() {
            override fun onRequestSuccess(result: StandingFeedModel.StandingFeed) {
                this@StandingsFragmentIndyNxt.standingFeed = result
                updateHeader(result.logo, result.name, result.updatedDate)
                // The child is read at callback time, so a selection made while the request was
                // running receives this result.
                if (standingsFragmentBase != null && standingFeed != null) {
                    standingsFragmentBase!!.showStandingsFeed(standingFeed!!)
                }
            }
        })
    }

    private fun updateHeader(logoImageUrl: String?, name: String?, lastModified: String?) {
        mStandingsLogo.setImageUrl(logoImageUrl)
        mStandingsName.text = name

        // Reformats a "yyyy-MM-dd HH:mm:ss" value into "MM/dd/yyyy"; an empty result clears the
        // label so a previous date does not remain.
        val lastModifiedDate = TimeUtil.formatDate(lastModified, "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy")
        if (!TextUtils.isEmpty(lastModifiedDate)) {
            mStandingsDate.text = "As of $lastModifiedDate"
        } else {
            mStandingsDate.text = ""
        }
    }

    /**
     * Wraps each manufacturer row in a Driver so the driver adapter can render it, copying wins,
     * poles, points and position. A single MANUFACTURER section covers every row, e.g. three rows
     * give the section (0, 3).
     */
    private fun updateManufacturerDate(manufacturerFeed: StandingFeedModel.ManufacturerStandingFeed) {
        val standingsList = ArrayList<DriverModel.Driver>()
        for (feed in manufacturerFeed.standings) {
            val stats = DriverModel.Stats()
            stats.wins = feed.wins
            stats.poles = feed.poles
            val point = DriverModel.Point()
            point.overallPoints = feed.points
            point.overallPosition = feed.standingPosition
            val driver = DriverModel.Driver()
            driver.name = feed.name
            driver.endPlateSmallUrl = feed.logoImageUrl
            driver.stats = stats
            driver.point = point
            standingsList.add(driver)
        }
        val sections = ArrayList<CustomSectionIndexer.Section>()
        sections.add(CustomSectionIndexer.Section(CustomSectionIndexer.GroupType.MANUFACTURER, 0, manufacturerFeed.standings.size))
        mAdapter.setItems(standingsList, sections)
    }

    /**
     * Same mapping as the manufacturer version but without stats, so only points and position are
     * set; the one section uses the ENTRANT group.
     */
    private fun updatePitStopDate(pitStopFeed: StandingFeedModel.PitStopPerformanceStandingFeed) {
        val standingsList = ArrayList<DriverModel.Driver>()
        for (feed in pitStopFeed.standings) {
            val point = DriverModel.Point()
            point.overallPoints = feed.points
            point.overallPosition = feed.standingPosition
            val driver = DriverModel.Driver()
            driver.name = feed.name
            driver.endPlateSmallUrl = feed.logoImageUrl
            driver.point = point
            standingsList.add(driver)
        }
        val sections = ArrayList<CustomSectionIndexer.Section>()
        sections.add(CustomSectionIndexer.Section(CustomSectionIndexer.GroupType.ENTRANT, 0, pitStopFeed.standings.size))
        mAdapter.setItems(standingsList, sections)
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        // The toolbar is hidden before super.onResume and the IndyCar toolbar is shown after it
        // returns.
        val homeActivity = activity as HomeActivity
        homeActivity.hideToolbar()
        super.onResume()

        val resumedHomeActivity = activity as HomeActivity
        resumedHomeActivity.showIndyCarToolbar()
    }

    override fun onStop() {
        // Hides the toolbar before the base class stops the fragment.
        val homeActivity = activity as HomeActivity
        homeActivity.hideToolbar()
        super.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is only available once super.onAttach has run, so the cast follows it.
        val homeActivity = activity as HomeActivity
        homeActivity.showIndyCarToolbar()
        this.context = context
    }

    private fun showStandingsBottomSheet() {
        // Each call builds a new sheet whose list mirrors standingTitleList at that moment.
        val standingsSheetDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_standings, null)
        standingsSheetDialog.setContentView(view)
        view!!.findViewById<ImageView>(R.id.close).setOnClickListener { standingsSheetDialog.dismiss() }
        val standingsRecyclerView = view.findViewById<View>(R.id.recyclerview_standings) as RecyclerView
        standingsRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = RaceStandingAdapter(standingTitleList)
        adapter.setOnItemClickListener(object : RaceStandingAdapter.ClickListener {
            override fun onItemClick(position: Int) {
                // update ui with requested event
                if (standingsSelectedPosition != position) {
                    standingsSelectedPosition = position
                    onStandingOptionsSelected(position)
                }
                standingsSheetDialog.dismiss()
            }
        })
        standingsRecyclerView.adapter = adapter
        standingsSheetDialog.show()
    }

    private fun onStandingOptionsSelected(position: Int) {
        // Positions follow standingTitleList: 0 is championship, 1 is rookie, and 2 is the
        // optional challenge entry, which reads the championship feed like IndyCar's does.
        if (position == 1) {
            // The request type and the factory type differ: mStandingsType selects the Indy NXT
            // feed, while the factory argument selects which child layout shows it.
            mStandingsType = StandingsType.ROOKIE_INDY_NXT
            standingsTitleTextIndyNxt?.text = getString(R.string.rookie_standings)
            standingsFragmentBase = StandingsFactory.getStandingsFragment(StandingsType.ROOKIE)
            loadChildFragment(standingsFragmentBase as Fragment)
        } else if (position == 2) {
            mStandingsType = StandingsType.CHAMPIONSHIP_INDY_NXT
            standingsTitleTextIndyNxt?.text = getString(R.string.peopleready_force_for_good_challenge)
            standingsFragmentBase = StandingsFactory.getStandingsFragment(StandingsType.GOOD_CHALLENGE)
            loadChildFragment(standingsFragmentBase as Fragment)
        } else {
            mStandingsType = StandingsType.CHAMPIONSHIP_INDY_NXT
            standingsTitleTextIndyNxt?.text = getString(R.string.championships_standings)
            standingsFragmentBase = ChampionshipStandingsFragment()
            loadChildFragment(standingsFragmentBase as Fragment)
        }

        // Runs after standingsFragmentBase is reassigned, so a feed that arrives afterwards is
        // forwarded to the new child.
        reload()
    }

    private fun setDefaultStandingsIfIdIsNull() {
        // A missing type falls back to CHAMPIONSHIP and is both logged and reported as a handled
        // exception, so loading can continue.
        if (mStandingsType == null) {
            mStandingsType = StandingsType.CHAMPIONSHIP
            Lc.w("Error in StandingsListFeed - unknown id of standing. using default")
            CrashlyticsHelper.logHandledException(Exception("Error in StandingsListFeed - unknown id of standing."))
        }
    }

    private fun setStandingCategory() {
        // The list is rebuilt on every call, so repeated view creation does not duplicate entries.
        mStandingList = ArrayList()
        val category = CategoryFeedModel.Category()
        category.name = getString(R.string.championships_standings)
        category.id = 1
        mStandingList.add(category)

        val categoryRookie = CategoryFeedModel.Category()
        categoryRookie.name = getString(R.string.rookie_standings)
        categoryRookie.id = 2
        mStandingList.add(categoryRookie)
    }

    private fun setStandingTitleList(standingList: List<CategoryFeedModel.Category>) {
        // Titles follow category order, e.g. [championship, rookie]. With the config flag on, the
        // challenge title is appended as index 2, giving positions 0 to 2.
        standingTitleList = ArrayList()
        for (category in standingList) {
            standingTitleList.add(category.name)
        }

        if (Config.MiscellaneousConfiguration.getPeopleReadyForceForGoodChallenge(context)) {
            val peopleReadyForceForGoodChallenge = getString(R.string.peopleready_force_for_good_challenge)
            // The challenge is appended only to a non-empty list that does not already contain it;
            // inserting at size is the same as appending.
            if (standingTitleList.size > 0) {
                if (!standingTitleList.contains(peopleReadyForceForGoodChallenge)) {
                    standingTitleList.add(standingTitleList.size, getString(R.string.peopleready_force_for_good_challenge))
                }
            }
        }
    }

    /**
     * Linear search returning the first category whose id equals the type's id, or null when none
     * match.
     */
    private fun fetchCategory(standingsType: StandingsType): CategoryFeedModel.Category? {
        for (category in mStandingList) {
            if (category.id == standingsType.id) {
                return category
            }
        }
        return null
    }

    private fun updateHeader() {
        // Sets which column headers are visible for each type. Types not listed here, including
        // the Indy NXT types and null, leave the current visibility unchanged.
        when (mStandingsType) {
            StandingsType.CHAMPIONSHIP,
            StandingsType.MANUFACTURERS,
            StandingsType.ROOKIE -> {
                mHeaderHolder.points.visibility = View.VISIBLE
                mHeaderHolder.wins.visibility = View.VISIBLE
                mHeaderHolder.poles.visibility = View.VISIBLE
                mHeaderHolder.positionsGained.visibility = View.GONE
            }
            StandingsType.VERIZON_P1 -> {
                mHeaderHolder.points.visibility = View.VISIBLE
                mHeaderHolder.poles.visibility = View.VISIBLE
                mHeaderHolder.wins.visibility = View.GONE
                mHeaderHolder.positionsGained.visibility = View.GONE
            }
            StandingsType.PIT_STOP -> {
                mHeaderHolder.points.visibility = View.VISIBLE
                mHeaderHolder.wins.visibility = View.GONE
                mHeaderHolder.poles.visibility = View.GONE
                mHeaderHolder.positionsGained.visibility = View.GONE
            }
            StandingsType.TAG_HEUER -> {
                mHeaderHolder.points.visibility = View.GONE
                mHeaderHolder.wins.visibility = View.GONE
                mHeaderHolder.poles.visibility = View.GONE
                mHeaderHolder.positionsGained.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
