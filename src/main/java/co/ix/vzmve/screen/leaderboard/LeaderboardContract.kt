/*
 * Splits the leaderboard screen into a view that shows list, loading and retry states, and a
 * presenter that fetches the data.
 */
package co.ix.vzmve.screen.leaderboard

interface LeaderboardContract {
    interface View {
        fun showLeaderboard(leaderboardItems: List<LeaderboardItem>)

        fun showLoading(isVisible: Boolean)

        fun showRetry(isVisible: Boolean)
    }

    interface Presenter {
        fun getLeaderboard()
    }
}
