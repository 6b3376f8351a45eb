/*
 * Shows the team feed in a list with an optional favorite-team header above it, and opens a
 * TeamFragment for whichever team is selected. loadFragment fills teamsProvider, and onLoaded then
 * selects a start team once and draws the header. updateFavoriteTeam reads the favorite id from
 * UserSettings on resume and on each "favorite_team" event, then pushes it to the adapter and the
 * header. Favorite toggles are written back to UserSettings. isStartTeamIdUsed is kept in saved
 * state, so the start team is picked only on the first load and not after the fragment is
 * recreated.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.api.client.util.Objects
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.TeamsRequest
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.TeamsAdapter
import com.cybemex.indycar.ui.adapters.base.SelectFavoriteAdapter
import com.cybemex.indycar.ui.fragments.base.DeviceDependentRecyclerViewFragment

import java.util.Arrays

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

@ScreenName("Teams")
@BroadcastEvents(EventAnnotation("favorite_team"))
class TeamsFragment: DeviceDependentRecyclerViewFragment<TeamFeedModel.Team>(), SelectFavoriteAdapter.OnIsFavoriteChangedListener<TeamFeedModel.Team>{

    companion object {
        private val START_TEAM_ID_ARG = "START_TEAM_ID_ARG"

        private val IS_START_TEAM_ID_USED_EXTRA = "IS_START_TEAM_ID_USED_EXTRA"

        /**
         * The id is read in onCreate only while the start team is still unused, so a recreated
         * fragment ignores it.
         */
        fun createArgs(startTeamId: Int) : Bundle {
            return Bundle().apply { putInt(START_TEAM_ID_ARG, startTeamId) }
        }
    }

    /**
     * Null means no favorite. It is refreshed from UserSettings by updateFavoriteTeam, not kept in
     * saved state.
     */
    private var favoriteTeamId: Int? = null
    /**
     * Becomes true after the first onLoaded, whether or not the start team was found.
     */
    private var isStartTeamIdUsed: Boolean = false
    /**
     * Comes from the arguments or, on tablets, falls back to the favorite id in
     * updateFavoriteTeam.
     */
    private var startTeamId: Int? = null
    private val teamsProvider = ListProvider<TeamFeedModel.Team>()

    override fun getTitle() = getString(R.string.nav_teams)

    override fun isLoaded() = teamsProvider.isInitialized

    /**
     * False whenever nothing is selected. Otherwise it compares the selected team's id with the
     * favorite id.
     */
    private val isFavoriteSelected: Boolean
        get() = selectedItem != null && Objects.equal(selectedItem!!.teamId, favoriteTeamId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isStartTeamIdUsed = savedInstanceState != null && savedInstanceState.getBoolean(IS_START_TEAM_ID_USED_EXTRA)

        // Bundle.getInt returns 0 when the key is missing, so arguments without it give a start id
        // of 0, not null.
        if (arguments != null && !isStartTeamIdUsed) startTeamId = arguments!!.getInt(START_TEAM_ID_ARG)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.drivers_and_teams_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TeamsAdapter()
        adapter.setProvider(teamsProvider)
        adapter.setOnIsFavoriteChangedListener(this)

        val favoriteHeaderView = findViewById<TextView>(R.id.drivers_and_teams_favorite_list_header)
        val listHeaderView = findViewById<TextView>(R.id.drivers_and_teams_list_header)
        favoriteHeaderView.setText(R.string.favorite_team)
        listHeaderView.setText(R.string.teams_header)
        findViewById<View>(R.id.car_number).visibility = View.GONE

        val favoriteHeader = findViewById<View>(R.id.drivers_and_teams_favorite_item)
        // Moves the list selection to the favorite team unless it is already selected. Nothing
        // happens if the favorite is not in the loaded list.
        favoriteHeader.setOnClickListener {
            if (!isFavoriteSelected) {
                val favoriteItemPosition = findTeamPositionById(favoriteTeamId)
                if (favoriteItemPosition != null) selectItem(favoriteItemPosition, false)
            }
        }
        // Tracking runs before the setting is cleared, so trackFavoriteTeam still sees the old
        // favoriteTeamId.
        favoriteHeader.findViewById<View>(R.id.is_favorite).setOnClickListener {
            trackFavoriteTeam(null)
            UserSettings.FavoriteTeam.setGenericValue(activity, null)
        }

        val listView = findViewById<RecyclerView>(R.id.drivers_and_teams_list)
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(view.context)
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showToolbar()
        // Re-reads the favorite on every resume, so a change made while this screen was hidden is
        // picked up.
        updateFavoriteTeam()
    }

    private fun updateFavoriteTeam() {
        favoriteTeamId = UserSettings.FavoriteTeam.getValue(activity)
        // On tablets with no start id, the favorite becomes the start team. For example, with
        // favorite 12 and no argument, onLoaded selects team 12.
        if (!isStartTeamIdUsed && startTeamId == null && Utils.isDeviceTablet(activity)) {
            startTeamId = favoriteTeamId
        }
        (adapter as TeamsAdapter).setFavoriteId(favoriteTeamId)
        // Before the list loads the header can't find the team's name; onLoaded calls updateHeader
        // once the data arrives.
        if (teamsProvider.isInitialized) updateHeader()
    }

    /**
     * Scans the loaded teams for the favorite id. On a match it fills in the name, checks the star
     * and shows the header; with no favorite or no match both header views are hidden.
     */
    private fun updateHeader() {
        if (favoriteTeamId == null) {
            findViewById<View>(R.id.drivers_and_teams_favorite_list_header).visibility = View.GONE
            findViewById<View>(R.id.drivers_and_teams_favorite_item).visibility = View.GONE
        } else {
            val favoriteItemView = findViewById<View>(R.id.drivers_and_teams_favorite_item)

            for (i in 0 until teamsProvider.totalCount) {
                val item = teamsProvider.getItem(i)!!
                if (item.hasTeamId() && favoriteTeamId != null && favoriteTeamId == item.teamId) {
                    (favoriteItemView.findViewById<View>(R.id.favorite_name) as TextView).text = item.getName()
                    (findViewById<View>(R.id.drivers_and_teams_favorite_item).findViewById<View>(R.id.is_favorite) as CheckBox).isChecked = true
                    findViewById<View>(R.id.drivers_and_teams_favorite_list_header).visibility = View.VISIBLE
                    favoriteItemView.visibility = View.VISIBLE
                    updateHeaderCheck()
                    // Returns here because the check state was already updated just above.
                    return
                }
            }
            findViewById<View>(R.id.drivers_and_teams_favorite_list_header).visibility = View.GONE
            favoriteItemView.visibility = View.GONE
        }
        updateHeaderCheck()
    }

    /**
     * The header's check area mirrors whether the favorite team is also the selected list item.
     */
    private fun updateHeaderCheck() {
        val checkableView = findViewById<View>(R.id.drivers_and_teams_favorite_item).findViewById<View>(R.id.item_check_area) as Checkable
        if (isFavoriteSelected) {
            checkableView.isChecked = true
        } else {
            checkableView.isChecked = false
        }
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        // The executor must be non-null. A null feed or null team array leaves the provider as it
        // was.
        executor!!.executeRequest(TeamsRequest(activity), object : SuccessListener<TeamFeedModel.TeamFeed>() {
            override fun onRequestSuccess(feed: TeamFeedModel.TeamFeed?) {
                if (feed != null && feed.teams != null) {
                    teamsProvider.setItems(Arrays.asList(*feed.teams))
                }
            }
        })
    }

    override fun onLoaded() {
        // The start selection runs once; the flag is set even when the id isn't found, so later
        // loads never retry it.
        if (!isStartTeamIdUsed) {
            val favoriteItemPosition = findTeamPositionById(startTeamId)
            if (favoriteItemPosition != null) selectItem(favoriteItemPosition, true)

            isStartTeamIdUsed = true
        }

        // The start item is selected before super.onLoaded runs.
        super.onLoaded()

        // The header is drawn after selection so updateHeaderCheck sees the new selected item.
        updateHeader()
    }

    /**
     * Linear scan returning the first index whose teamId matches. It returns null for a null id,
     * teams without an id, or no match.
     */
    private fun findTeamPositionById(teamId: Int?) : Int? {
        if(teamId == null) return null

        for (i in 0 until teamsProvider.totalCount) {
            val item = teamsProvider.getItem(i)!!
            if (item.hasTeamId() && Objects.equal(item.teamId, teamId)) return i
        }
        return null
    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)

        when(eventName) {
            "favorite_team" -> updateFavoriteTeam()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_START_TEAM_ID_USED_EXTRA, isStartTeamIdUsed)
    }

    /**
     * Toggles the favorite: tapping the current favorite clears it, tapping any other team
     * replaces it. For example, with favorite 5, tapping team 5 stores null and tapping team 7
     * stores 7. Teams without an id are ignored.
     */
    override fun onIsFavoriteChanged(item: TeamFeedModel.Team?, isFavorite: Boolean) {
        if(item == null || !item.hasTeamId()) return

        trackFavoriteTeam(item)
        UserSettings.FavoriteTeam.setGenericValue(activity,if (favoriteTeamId != null && favoriteTeamId == item.teamId) null else item.teamId)
    }

    /**
     * Reads favoriteTeamId before it changes. It logs one event with second flag true for the old
     * favorite, if it is in the list. It logs another with false for item when item differs from
     * it. With old 5 and item 7 that is two events; with item 5 only the first.
     */
    private fun trackFavoriteTeam(item: TeamFeedModel.Team?) {
        if(favoriteTeamId != null) {
            for (team in teamsProvider.items) {
                if (team?.teamId == favoriteTeamId) {
                    FirebaseAnalyticsHelper.trackFavoriteChanged(true, true, team?.name)
                    break
                }
            }
        }

        if(item != null && (favoriteTeamId == null || favoriteTeamId != item.teamId)) {
            FirebaseAnalyticsHelper.trackFavoriteChanged(true, false, item.name)
        }
    }

    /**
     * Opens the detail fragment for the chosen team. A null team at this position throws on the !!
     * before any fragment is picked.
     */
    override fun onItemSelected(position: Int, isDefaultSelection: Boolean) {
        val team = teamsProvider.getItem(position)

        CrashlyticsHelper.createEvent("Team selected:" + team?.teamId)
        pickFragment(TeamFragment::class.java, TeamFragment.createArgs(team!!))

        // On tablets the header check is refreshed to match the new selection.
        if (Utils.isDeviceTablet(activity)) updateHeaderCheck()
    }

    /**
     * Teams are equal by teamId alone, and two nulls count as equal.
     */
    override fun checkItemsEquality(item1: TeamFeedModel.Team?, item2: TeamFeedModel.Team?) =
            if (item1 == null) item2 == null else item2 != null && item2.teamId == item1.teamId
}
