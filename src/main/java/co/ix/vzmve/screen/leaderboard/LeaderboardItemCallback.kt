package co.ix.vzmve.screen.leaderboard

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same player when their profile ids match.
 */
class LeaderboardItemCallback : DiffUtil.ItemCallback<LeaderboardItem>() {

    override fun areItemsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean =
        oldItem.leaderboardDetail.profileId == newItem.leaderboardDetail.profileId

    override fun areContentsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean =
        oldItem == newItem
}
