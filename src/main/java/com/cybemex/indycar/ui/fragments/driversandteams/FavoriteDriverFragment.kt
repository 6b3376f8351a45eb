/*
 * Shows the detail screen for the user's favorite driver on top of the shared driver detail logic
 * of BaseDriverFragment. On each resume and each "favorite_driver" event the favorite id is read
 * from UserSettings and passed on through setDriverId; the event also triggers a reload. When
 * there is no favorite, loading is skipped and the fragment still reports itself as loaded. The
 * view binding differs by device: phones put the driver header inside the media list as a list
 * header, while tablets bind the separate info and list containers.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.utils.Lc

@ScreenName("Favorite Driver Detail")
class FavoriteDriverFragment : BaseDriverFragment() {
    private var mediaListView: ListView? = null
    private var favoriteDriverId: Int? = null

    override fun isLoaded(): Boolean {
        // With no favorite there is nothing to request, so the screen counts as loaded instead of
        // waiting on the base class.
        return favoriteDriverId == null || super.isLoaded()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.favorite_driver_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediaListView = findViewByType(ListView::class.java, view)
        // All binding and the adapter depend on finding a ListView in the inflated layout; without
        // one, neither is set up.
        if (mediaListView != null) {
            if (!Utils.isDeviceTablet(view.context)) {

                // Passes the list as the parent only for layout params; attachToRoot is false
                // because addHeaderView attaches the header.
                val headerView = LayoutInflater.from(view.context).inflate(R.layout.driver_header, mediaListView as ViewGroup, false)

                // On phones the same header view serves as both bind targets.
                setBindViews(headerView, headerView)

                // Inside the list header the media tabs are hidden and the media header is shown
                // instead.
                headerView.findViewById<View>(R.id.media_tabs_container).visibility = View.GONE
                headerView.findViewById<View>(R.id.media_header).visibility = View.VISIBLE

                mediaListView!!.addHeaderView(headerView)

            } else {
                val driverInfoView = findViewById<View>(R.id.driver_info_container)
                val driverListView = findViewById<View>(R.id.driver_list_container)
                setBindViews(driverInfoView, driverListView)
            }
        }

        if (mediaListView != null) {
            mediaListView!!.adapter = getMediaListAdapter()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears every item, including any the superclass just added, so this screen shows no
        // options menu.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()

        updateFavoriteDriverId()

    }

    private fun updateFavoriteDriverId() {
        favoriteDriverId = UserSettings.FavoriteDriver.getValue(activity)
        // Hands the id, possibly null, to the base class before any load it runs.
        setDriverId(favoriteDriverId)
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        // Returns before any request when there is no favorite; the matching isLoaded override
        // keeps the screen from waiting.
        if (favoriteDriverId == null) {
            return
        }
        super.loadFragment(executor)
    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)

        if (eventName == "favorite_driver") {
            // The id must be refreshed before reload so the new load uses the new favorite.
            updateFavoriteDriverId()
            reload()

        }
    }

    /**
     * Detaches the adapter and drops the list reference, so the list holds no adapter after this
     * call.
     */
    override fun nullifyAdapterOnList() {
        if (mediaListView != null) {
            mediaListView!!.adapter = null
        }
        mediaListView = null

    }

    private fun pxToDp(px: Float): Int {
        if (view != null) {
            val displayMetrics = view!!.resources.displayMetrics
            return (px / displayMetrics.density).toInt()
        } else {
            Lc.e("getView == 0")
        }
        return 0
    }

    /**
     * Collapsed makes the content frame fill the parent and hides the media list, divider, media
     * header and the parent's tabs and ticker. Expanded places the frame to the right of the
     * driver list with a 1px left margin and shows those views again.
     */
    override fun setContentCollapsed(isCollapsed: Boolean) {
        // requireView and requireParentFragment throw when there is no view or parent; any
        // exception is logged and reported rather than rethrown.
        try {

            if (isCollapsed) {
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                requireView().findViewById<View>(R.id.inner_content_frame).layoutParams = params
            } else {
                val params = RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 0, 0, 0)
                params.addRule(RelativeLayout.RIGHT_OF, R.id.driver_list_container)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                requireView().findViewById<View>(R.id.inner_content_frame).layoutParams = params
            }

            requireView().findViewById<View>(R.id.media_list).visibility = if (isCollapsed) View.GONE else View.VISIBLE
            requireView().findViewById<View>(R.id.favorite_divider).visibility = if (isCollapsed) View.GONE else View.VISIBLE
            requireView().findViewById<View>(R.id.media_header).visibility = if (isCollapsed) View.GONE else View.VISIBLE

            requireParentFragment().requireView().findViewById<View>(R.id.tabs_container).visibility = if (isCollapsed) View.GONE else View.VISIBLE
            requireParentFragment().requireView().findViewById<View>(R.id.ticker_frame).visibility = if (isCollapsed) View.GONE else View.VISIBLE
            requireParentFragment().requireView().findViewById<View>(R.id.ticker_frame).visibility = if (isCollapsed) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            Lc.e("Error in collapsing/expanding driver/team fragment " + e)
            CrashlyticsHelper.logHandledException(e)
        }
    }

    /**
     * Returning false keeps this fragment from configuring the action bar.
     */
    override fun couldConfigureActionBar(): Boolean {
        return false
    }
}
