/*
 * Shows the teams feed as a list in which the user can mark teams as favorites, which are kept
 * through a view model shared across the activity. On each resume the fragment runs itself as an
 * aggregation task: load requests the feed and fills teamsProvider, then onLoaded observes the
 * favorites list and builds a fresh adapter on every emission. Check and uncheck callbacks from
 * the adapter insert or delete a favorite and then ask the view model to reload. handleCheckBox
 * reads the latest favorites to decide whether a team is checked, and tapping a team pushes its
 * details screen unless the isLauncherMode argument is true.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.TeamsRequest
import com.cybemex.indycar.biography.TeamDetailsFragment
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.ui.adapters.TeamsAdapterNew
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel

import java.time.LocalDateTime

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class TeamPagerFragment: IndyBaseFragment(), AggregationTask, TeamsAdapterNew.Listener {

    private lateinit var teamRecyclerView: RecyclerView
    private lateinit var teamsAdapter: TeamsAdapterNew
    /**
     * Every adapter built in onLoaded reads this one provider, so the feed items survive each
     * adapter rebuild.
     */
    private val  teamsProvider: ListProvider<TeamFeedModel.Team> = ListProvider()
    /**
     * Copy of the last emitted favorites list, which the check callbacks use to work out
     * positions; it stays null until the observer first fires.
     */
    private var userFavoriteList: List<UserFavorite>? = null
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_team_pager, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        teamRecyclerView = view.findViewById<RecyclerView>(R.id.rv_teams)
        teamRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Scoped to the activity, so other fragments in the same activity share the favorites
        // data.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, because isLoadingNeeded always returns true.
        executeAggregationTask(this)
    }

    override fun load(executor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState?) {
        executor.executeRequest(TeamsRequest(activity),object: SuccessListener<TeamFeedModel.TeamFeed?>(){
            override fun onRequestSuccess(teamFeed: TeamFeedModel.TeamFeed?) {
                // A feed whose teams are null leaves the provider's previous items in place.
                if(teamFeed!!.teams != null) teamsProvider.items = teamFeed.teams.toList()
            }
        })
    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState?) {

        // This observer is registered each time loading finishes, and that happens on every
        // resume; the one from the previous load is removed first.
        userFavoriteViewModel.userFavoriteList.removeObservers(viewLifecycleOwner)
        userFavoriteViewModel.userFavoriteList.observe(viewLifecycleOwner) { list ->
            userFavoriteList = list
            // The flag depends on the favorites count: with 10 favorites the adapter gets true,
            // and with 9 it gets false.
            teamsAdapter = if(list.size >= 10) {
                TeamsAdapterNew(requireContext(), teamsProvider, this@TeamPagerFragment, true)
            } else {
                TeamsAdapterNew(requireContext(), teamsProvider, this@TeamPagerFragment, false)
            }
            teamRecyclerView.adapter = teamsAdapter
        }
    }

    override fun onItemChecked(team: TeamFeedModel.Team) {
        // A new favorite goes one past the position of the list's last entry. If the last entry
        // has position 4, the new one gets 5; with an empty list it gets 1.
        val latestPosition = if(userFavoriteList!!.isNotEmpty()) userFavoriteList!![userFavoriteList!!.size - 1].position else 0
        userFavoriteViewModel.insertFavorite(UserFavorite(team.teamId, team.name, team.logo,false,
            LocalDateTime.now().toString(),55,latestPosition + 1))
        // After the insert, the view model is asked to reload so that the observer in onLoaded
        // emits the new list.
        userFavoriteViewModel.getfavoritesList()
        userFavoriteViewModel.getDriverDetails()
    }

    override fun onItemUnchecked(team: TeamFeedModel.Team) {
        // The record passed to deleteFavorite reuses the position already stored for this team.
        val position = DriversAndTeamsUtils.findFavoritePosition(userFavoriteList,team.teamId)
        userFavoriteViewModel.deleteFavorite(UserFavorite(team.teamId, team.name, team.logo,false,
            LocalDateTime.now().toString(), 55, position ))
        userFavoriteViewModel.getfavoritesList()
        userFavoriteViewModel.getDriverDetails()
    }

    override fun handleCheckBox(teamId: Int): Boolean {
        // Scans the latest value for a matching id; if no value has been emitted yet, the result
        // is false.
        userFavoriteViewModel.userFavoriteList.value?.forEach {
            if(it.id==teamId){
                return true
            }
        }
        return false
    }

    override fun onTeamClick(teamId: Int) {
        if(!arguments!!.getBoolean("isLauncherMode")){
            val bundle = Bundle()
            bundle.putInt("TEAM_ID",teamId)
            getBaseActivity().pushFragment(TeamDetailsFragment::class.java,bundle)
        }
    }

    /**
     * Both checks return true, so each run of the task loads and is then treated as loaded.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState?): Boolean { return true }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState?): Boolean { return true }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState?) {}

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState?) {}

}
