/*
 * RecyclerView adapter that lists teams from an optional ListProvider, one row per team with its
 * name and a favorite checkbox. The checkbox state comes from the listener, and name taps and
 * checkbox changes are passed back to it. While hasLimitReached is true, new checks are undone and
 * a dialog is shown instead.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.utils.UIUtils
import org.zuzuk.providers.ListProvider

class TeamsAdapterNew(
        val context: Context, val teamsProvider: ListProvider<TeamFeedModel.Team>?,
        private val listener: Listener,
        val hasLimitReached: Boolean) : RecyclerView.Adapter<TeamsAdapterNew.TeamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.team_list_item, parent, false)
        return TeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        teamsProvider?.let { provider ->
            val item = provider.getItem(position)
            holder.textView.text = item.name
            holder.textView.setOnClickListener { listener.onTeamClick(item.teamId) }

            // The listener is cleared first so that restoring the state on a recycled row does not
            // fire the previous row's callback and report a change that never happened.
            holder.isFavorite.setOnCheckedChangeListener(null)
            holder.isFavorite.isChecked = listener.handleCheckBox(item.teamId)
            holder.isFavorite.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // hasLimitReached is fixed when the adapter is built, so it blocks only new
                    // checks; unchecking always reaches the listener.
                    if (hasLimitReached) {
                        // Unchecking here calls this same listener again with isChecked false,
                        // which in turn calls onItemUnchecked for this item.
                        buttonView.isChecked = false
                        UIUtils.showSingleActionDialog(context,
                                context.getString(R.string.favorites_limit_reached_dialog_title),
                                context.getString(R.string.max_favorite_reached_message),
                                context.getString(R.string.dismiss)
                        )
                        // Returning here skips onItemChecked, so the listener never records the
                        // blocked favorite.
                        return@setOnCheckedChangeListener
                    }
                    listener.onItemChecked(item)
                } else {
                    listener.onItemUnchecked(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {

        // A null provider gives zero rows, so onBindViewHolder is never asked to bind one.
        return teamsProvider?.totalCount ?: 0
    }

    class TeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.list_item_team_name)
        val isFavorite: CheckBox = itemView.findViewById(R.id.is_favorite)
    }

    interface Listener {
        fun onTeamClick(teamId: Int)
        /**
         * Its result is used as the row's initial checkbox state.
         */
        fun handleCheckBox(teamId: Int): Boolean
        fun onItemChecked(team: TeamFeedModel.Team)
        fun onItemUnchecked(team: TeamFeedModel.Team)
    }
}
