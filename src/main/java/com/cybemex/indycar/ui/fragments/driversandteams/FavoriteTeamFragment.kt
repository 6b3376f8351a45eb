/*
 * Shows the team detail screen for the team saved in UserSettings.FavoriteTeam, reusing
 * BaseTeamFragment's loading and binding. Each onResume and each "favorite_team" event re-reads
 * the saved id into favoriteTeamId and passes it to setTeamId. While that id is null, isLoaded
 * reports true and loadFragment returns early, so no load is attempted. onViewCreated picks where
 * the team views are bound, then attaches mediaListAdapter to the list.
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
import android.widget.ListAdapter
import android.widget.ListView

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.utils.Lc

@ScreenName("Favorite Team Detail")
class FavoriteTeamFragment : BaseTeamFragment() {
    /**
     * Null means no favorite is saved; isLoaded and loadFragment both branch on it.
     */
    private var favoriteTeamId: Int? = null
    private var mediaListView: ListView? = null

    /**
     * With no favorite id there is nothing to load, so this answers true instead of asking the
     * base class.
     */
    override fun isLoaded(): Boolean
        = if (favoriteTeamId == null) true else super.isLoaded()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.favorite_team_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no ListView is found this stays null and the whole binding block below is skipped.
        mediaListView = findViewByType(ListView::class.java, view)
        mediaListView?.let {
            // On tablets the info and the list sit in separate layout containers; on phones one
            // inflated header is both bind target and scrolls with the list.
            if (Utils.isDeviceTablet(view.context)) {
                val teamInfoContainer = findViewById<View>(R.id.team_info_container)
                val teamListContainer = findViewById<View>(R.id.team_list_container)
                setBindViews(teamInfoContainer, teamListContainer)
            } else {
                val headerView = LayoutInflater.from(view.context)
                    .inflate(R.layout.team_header, it, false)
                setBindViews(headerView, headerView)
                // The header is added before the adapter is set, since ListView on older Android
                // versions rejects addHeaderView after setAdapter.
                it.addHeaderView(headerView)

            }
            it.adapter = mediaListAdapter as ListAdapter

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super leaves this screen with an empty options menu even though
        // setHasOptionsMenu(true) was called.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a favorite changed elsewhere is picked up.
        setFavoriteTeamId()
    }


    private fun setFavoriteTeamId() {
        val value = UserSettings.FavoriteTeam.getValue(activity)
        favoriteTeamId = value
        // With no saved favorite the error is logged and setTeamId is skipped.
        if (value == null) {
            Lc.e("favoriteTeamId can't be null")
            return
        }
        setTeamId(value)
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        if (favoriteTeamId == null) return
        super.loadFragment(executor)
    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)
        when (eventName) {
            "favorite_team" -> {
                setFavoriteTeamId()
                // Runs after the id is refreshed so the reload uses the new team; if the id came
                // back null, loadFragment returns early.
                reload()
            }
        }
    }

    override fun nullifyAdapterOnList() {
        // The list reference is dropped too, so later calls here do nothing until onViewCreated
        // runs again.
        mediaListView?.adapter = null
        mediaListView = null
    }

    override fun setContentCollapsed(isCollapsed: Boolean) {
        // A null view, a null parent or a missing id throws here; later visibility changes are
        // then skipped, and the exception is logged, not rethrown.
        try {
            view!!.findViewById<View>(R.id.team_list_container).visibility =
                if (isCollapsed) View.GONE else View.VISIBLE
            parentFragment!!.view!!.findViewById<View>(R.id.ticker_frame).visibility =
                if (isCollapsed) View.GONE else View.VISIBLE
            parentFragment!!.view!!.findViewById<View>(R.id.tabs_container).visibility =
                if (isCollapsed) View.GONE else View.VISIBLE
            view!!.findViewById<View>(R.id.favorite_divider).visibility =
                if (isCollapsed) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            Lc.e("Error in collapsing/expanding driver/team fragment $e")
            CrashlyticsHelper.logHandledException(e)
        }
    }

    override fun couldConfigureActionBar(): Boolean {
        return false
    }

}
