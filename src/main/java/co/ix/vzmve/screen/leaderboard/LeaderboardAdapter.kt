/*
 * Shows leaderboard rows in a RecyclerView. showData stores the list and submits it to the
 * ListAdapter. Binding, item count and divider placement all read that stored list, and each row
 * is inflated from list_item_leaderboard.
 */
package co.ix.vzmve.screen.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.ix.vzmve.R
import co.ix.vzmve.adapter.PositionDividerItemDecoration

class LeaderboardAdapter : ListAdapter<LeaderboardItem, LeaderboardViewHolder>(LeaderboardItemCallback()), PositionDividerItemDecoration.DividerAcceptor {
    /**
     * Holds the last list passed to showData, so the positions RecyclerView asks about must index
     * into it.
     */
    private var leaderboardItems: List<LeaderboardItem> = emptyList()

    fun showData(leaderboardItems: List<LeaderboardItem>) {
        this.leaderboardItems = leaderboardItems
        submitList(leaderboardItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_leaderboard, parent, false)
        return LeaderboardViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        holder.bind(leaderboardItems[position])
    }

    override fun getItemCount(): Int = leaderboardItems.size

    override fun showDividerOnPosition(position: Int): Boolean {
        // Every row but the last gets a divider. With 3 items, positions 0 and 1 get one and
        // position 2 does not.
        return position != leaderboardItems.size - 1
    }
}
