/*
 * Pairs a leaderboard entry with whether it belongs to the current user.
 */
package co.ix.vzmve.screen.leaderboard

import co.ix.vzmve.realtimemessaging.model.LeaderboardDetail

data class LeaderboardItem(
    val leaderboardDetail: LeaderboardDetail,
    val isCurrentUser: Boolean
)
