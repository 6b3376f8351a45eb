/*
 * Shows a driver's detail screen with two content lists: media, from the base class's media
 * adapter, and social posts loaded from a curator feed into socialProvider and shown through
 * socialAdapter. On phones a single ListView carries an inflated header whose two tabs swap the
 * list's adapter through changeAdapter. On tablets the two lists sit in separate grids, and the
 * tabs toggle their containers' visibility. The feed request needs both an executor and a driver,
 * so setDriver and loadFragment each try it, and the call that finds both available sends it.
 * socialDataChanged reacts to feed updates by resizing the tablet grid and toggling the
 * empty-state text.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.content.Context
import android.database.DataSetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.curator.CuratorBaseRequest
import com.cybemex.indycar.api.requests.curator.CuratorFeed
import com.cybemex.indycar.api.requests.curator.PostsItem
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.NoDataAdapter
import com.cybemex.indycar.ui.adapters.TweetListAdapter

import kotlin.jvm.JvmStatic

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.utils.Lc

@ScreenName("Driver detail")
class DriverFragment : BaseDriverFragment() {

    /**
     * Set by loadFragment; while it is null, setDriver skips the feed request.
     */
    private var executor: RequestAndTaskExecutor? = null
    /**
     * Page count handed to TweetListAdapter when it is created: 1 on a fresh start, otherwise the
     * value restored from saved state.
     */
    private var adapterLoadedPagesForSave = 0
    private var header: View? = null

    /**
     * Holds the curator posts; its totalCount gates loadCuratorFeed, so a provider that already
     * has items is not requested again.
     */
    private val socialProvider = ListProvider<PostsItem?>()
    private lateinit var socialAdapter: TweetListAdapter

    private lateinit var noDataAdapter: NoDataAdapter

    /**
     * Phone-only ListView that stays null on tablets, so code that dereferences it with !! must
     * run only on phones.
     */
    private var driversList: ListView? = null

    private val socialAdapterScrollListener = object : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        }

        override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // The ListView counts header rows in firstVisibleItem, and subtracting
            // headerViewsCount gives the adapter's own position; with one header, a first visible
            // row of 3 becomes 2.
            socialAdapter.onScroll(firstVisibleItem - driversList!!.headerViewsCount, visibleItemCount, totalItemCount)
        }
    }

    private val socialDataChanged = object : DataSetObserver() {
        override fun onChanged() {
            // The resize returns without effect when the tablet grid is not found in the layout.
            updateGridViewHeightBasedOnChildren()
            val noData = findViewById<TextView>(R.id.no_data_social)
            noData?.apply {
                // The empty-state text shows only while the social adapter has no items, and its
                // message is reloaded from the UI message configuration on every change.
                visibility = if (socialAdapter.count == 0) View.VISIBLE else View.GONE
                text = Config.UiMessagesConfiguration.getUiMessageByTag(this@DriverFragment.context, UiMessageInfo.NO_MEDIA_AVAILABLE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments must be set, as createArgs does; either accepted key leads to reading the id
        // stored under DRIVER_ID_ARG, and with neither key no id is set.
        arguments!!.also {
            if (it.containsKey(DRIVER_ARG)) {
                arguments?.also {
                    setDriverId(it.getInt(DRIVER_ID_ARG))
                }
            } else if (it.containsKey(DRIVER_ID_ARG)) {
                arguments?.also {
                    setDriverId(it.getInt(DRIVER_ID_ARG))
                }
            }
        }

        // The page count survives recreation through onSaveInstanceState.
        if (savedInstanceState != null) {
            adapterLoadedPagesForSave = savedInstanceState.getInt(ADAPTER_LOADED_PAGES_EXTRA)
        } else {
            adapterLoadedPagesForSave = 1
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (!Utils.isDeviceTablet(context)) inflater.inflate(R.layout.driver_and_team_fragment, container, false)
        else inflater.inflate(R.layout.tablet_driver_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deviceTablet = if (Utils.isDeviceTablet(context)) 1 else 0
        // A new adapter is built with each view, starting from the saved page count; the observer
        // registered here is removed in onDestroyView.
        socialAdapter = TweetListAdapter(activity!!.applicationContext, 21, adapterLoadedPagesForSave, deviceTablet, false)
        socialAdapter.setProvider(socialProvider)
        socialAdapter.registerDataSetObserver(socialDataChanged)
        noDataAdapter = NoDataAdapter(layoutInflater)
        if (!Utils.isDeviceTablet(context)) {
            driversList = findViewByType(ListView::class.java, view)
            // Inflated with the list as parent but not attached, so its layout params suit the
            // list before addHeaderView adds it.
            header = LayoutInflater.from(view.context).inflate(R.layout.driver_header, driversList, false)

            header?.apply {

                findViewById<View>(R.id.first_tab).setOnClickListener {
                    // getMediaListAdapter comes from the base class and must be non-null when the
                    // media tab is tapped.
                    val mediaListAdapter1 = getMediaListAdapter()!!
                    changeAdapter(mediaListAdapter1)
                }
                findViewById<View>(R.id.second_tab).setOnClickListener { changeAdapter(socialAdapter) }
                findViewById<View>(R.id.media_tabs_container).visibility = View.VISIBLE
                findViewById<View>(R.id.media_header).visibility = View.GONE
                // The base class binds its views inside the header on phones and inside the whole
                // view on tablets.
                setBindViews(this, this)
            }
            driversList?.apply {
                // The header is added before the adapter is set, so the list wraps the adapter in
                // a HeaderViewListAdapter, which changeAdapter unwraps.
                addHeaderView(header)
            }
            driversList?.apply {
                adapter = getMediaListAdapter()
            }
        } else {
            setBindViews(view, view)
            val gridView = findViewById<GridView>(R.id.media_grid)
            val rightGrid = findViewById<GridView>(R.id.right_side_social_media_list)
            gridView.adapter = getMediaListAdapter()
            rightGrid.adapter = socialAdapter

            // On tablets each grid gets its own show-more button from the layout.
            getMediaListAdapter()!!.setExternalShowMoreButton(findViewById(R.id.show_more_button_media))
            socialAdapter.setExternalShowMoreButton(findViewById(R.id.show_more_button_social))
            // Tablet tabs only swap which container is visible; both grids keep their adapters.
            view.findViewById<View>(R.id.first_tab).setOnClickListener {
                findViewById<View>(R.id.media_grid_container).visibility = View.VISIBLE
                findViewById<View>(R.id.social_grid_container).visibility = View.GONE
            }
            view.findViewById<View>(R.id.second_tab).setOnClickListener {
                findViewById<View>(R.id.social_grid_container).visibility = View.VISIBLE
                findViewById<View>(R.id.media_grid_container).visibility = View.GONE
            }

        }

        invalidateOptionsMenu()
    }

    /**
     * Swaps the adapter of the phone list, or of the media grid on tablets, and does nothing if
     * the requested adapter is already shown.
     */
    private fun changeAdapter(newAdapter: BaseAdapter) {
        val listView = if (Utils.isDeviceTablet(context)) {
            findViewById<AbsListView>(R.id.media_grid)
        } else {
            driversList!!
        }
        // The unwrap is needed because the phone list reports the header wrapper, which never
        // equals socialAdapter or the media adapter.
        val shownAdapter = listView!!.adapter.let { if (it is HeaderViewListAdapter) it.wrappedAdapter else it }
        if (shownAdapter == newAdapter) {
            return
        }
        // An adapter with no items is replaced by the placeholder, so an empty tab shows
        // noDataAdapter instead.
        val adapter = if (newAdapter.count > 0) newAdapter else noDataAdapter

        if (!Utils.isDeviceTablet(context)) {
            // Only the social adapter gets scroll events, and the listener is cleared when any
            // other adapter is shown.
            driversList?.setOnScrollListener(
                if (adapter == socialAdapter) socialAdapterScrollListener
                else null)
        }
        listView.adapter = adapter
        // Position 1 is the first row after the single header on phones.
        listView.setSelection(1)
    }

    /**
     * Sizes the tablet social grid to its full content height so it does not scroll on its own.
     * The grid is assumed to have two columns, and every item is assumed to be as tall as the
     * first.
     */
    fun updateGridViewHeightBasedOnChildren() {
        val gridView = findViewById<GridView>(R.id.right_side_social_media_list) // Caution: hardcode
        gridView?.apply {
            val adapter = gridView.adapter ?: return
            val totalItems = adapter.count
            if (totalItems > 0) {
                // Only the first item is measured, at the fixed tablet item width with unbounded
                // height.
                val listItem = adapter.getView(0, null, gridView)
                listItem.measure(
                        View.MeasureSpec.makeMeasureSpec(this@DriverFragment.resources.getDimensionPixelSize(R.dimen.curator_item_tablet_width), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                var totalHeight = listItem.measuredHeight

                // One or two items fit in one row; otherwise rows are rounded up, so 5 items give
                // 2 + 1 = 3 rows and three times the item height.
                if (totalItems > 2) {
                    val rows = totalItems / 2 + if (totalItems % 2 != 0) 1 else 0
                    totalHeight *= rows
                }

                val btn = this@DriverFragment.findViewById<View>(R.id.loadMoreButton)
                // The load-more button's last measured height is added when the button exists.
                btn?.also {
                    totalHeight += btn.measuredHeight
                }

                val paddings = gridView.paddingTop + gridView.paddingBottom
                val layoutParams = gridView.layoutParams
                // Vertical padding is added so the last row is not clipped.
                layoutParams.height = totalHeight + paddings
                gridView.layoutParams = layoutParams
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ADAPTER_LOADED_PAGES_EXTRA, adapterLoadedPagesForSave)
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated before the view is torn down.
        socialAdapter.unregisterDataSetObserver(socialDataChanged)
        super.onDestroyView()
        header = null
    }

    /**
     * Drops the list's adapter and the list reference so neither outlives the view.
     */
    override fun nullifyAdapterOnList() {
        driversList?.adapter = null
        driversList = null
    }

    override fun setContentCollapsed(isCollapsed: Boolean) {
        // Each lookup tolerates a missing parent fragment or view; any other exception is logged
        // and reported instead of thrown.
        try {
            parentFragment?.view?.findViewById<View>(R.id.drivers_and_teams_list)?.apply {
                visibility = if (isCollapsed) View.GONE else View.VISIBLE
            }
            parentFragment?.view?.findViewById<View>(R.id.drivers_and_teams_ticker)?.apply {
                visibility = if (isCollapsed) View.GONE else View.VISIBLE
            }
            parentFragment?.view?.findViewById<View>(R.id.drivers_and_teams_horizontal_divider)?.apply {
                visibility = if (isCollapsed) View.GONE else View.VISIBLE
            }
            parentFragment?.view?.findViewById<View>(R.id.drivers_and_teams_vertical_divider)?.apply {
                visibility = if (isCollapsed) View.GONE else View.VISIBLE
            }
            parentFragment?.view?.findViewById<View>(R.id.media_tabs_container)?.apply {
                visibility = if (isCollapsed) View.GONE else View.VISIBLE
            }
        } catch (e: Exception) {
            Lc.e("Error in collapsing/expanding driver/team fragment $e")
            CrashlyticsHelper.logHandledException(e)
        }
    }

    override fun innerPickFragment(fragmentClass: Class<*>, arguments: Bundle?) {
        super.innerPickFragment(fragmentClass, arguments)
    }

    override fun setDriver(driver: DriverModel.Driver) {
        super.setDriver(driver)

        // Each driver set records an analytics action with the driver's name.
        FirebaseAnalyticsHelper.trackAction("driver_detail", "driver_name", driver.name)

        // Without an executor the request waits until loadFragment supplies one.
        executor?.apply { loadCuratorFeed(this, driver) }
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        this.executor = executor
        super.loadFragment(executor)

        getDriver()?.apply {
            // executor must be non-null whenever a driver is already known.
            loadCuratorFeed(executor!!, this)
        }
    }

    private fun loadCuratorFeed(executor: RequestAndTaskExecutor, driver: DriverModel.Driver) {
        // Runs only while the provider is empty; a missing or empty feed id ends it silently with
        // no request.
        if (socialProvider.totalCount <= 0) {
            val feedId = driver.curatorFeedId
                    ?: return

            if (feedId.isEmpty()) {
                return
            }
            executor.executeRequest(DriverCuratorRequest(context!!.applicationContext, feedId),
                    object : SuccessListener<CuratorFeed>() {
                        override fun onRequestSuccess(item: CuratorFeed?) {
                            item?.apply {
                                // The posts replace the provider's items; a null response leaves
                                // the provider unchanged.
                                socialProvider.setItems(posts)
                            }
                        }
                    })
        }
    }

    /**
     * Supplies the driver's feed id to the curator base request and parses the response as a
     * CuratorFeed.
     */
    class DriverCuratorRequest(context: Context, override val feedId: String) : CuratorBaseRequest<CuratorFeed>(context, CuratorFeed::class.java)

    companion object {
        private const val ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA"
        private const val DRIVER_ARG = "DRIVER_ARG"
        private const val DRIVER_ID_ARG = "DRIVER_ID_ARG"

        @JvmStatic
        fun createArgs(driver: DriverModel.Driver): Bundle {
            // Only the id is stored, under DRIVER_ID_ARG, which onCreate reads back.
            return createArgs(driver.driverId)
        }

        @JvmStatic
        fun createArgs(driverId: Int): Bundle {
            val args = Bundle()
            args.putInt(DRIVER_ID_ARG, driverId)
            return args
        }
    }
}
