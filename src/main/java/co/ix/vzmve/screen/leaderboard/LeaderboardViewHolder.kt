/*
 * Binds one LeaderboardItem to a row: a "rank. nickname" label, the score with a coins label, and
 * for the current user a bold font, a "me" suffix and an optional percentile line. The percentile
 * arrives from the presenter already converted to a "top N" integer string, and bind renders it as
 * an ordinal. Each branch sets both typefaces and the description's visibility, because
 * RecyclerView reuses rows and would otherwise keep another item's styling.
 */
package co.ix.vzmve.screen.leaderboard

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import co.ix.vzmve.R
import co.ix.vzmve.extension.formatAsOrdinalString
import co.ix.vzmve.realtimemessaging.model.LeaderboardDetail
import timber.log.Timber

class LeaderboardViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(leaderboardItem: LeaderboardItem) {
        val player = getPlayer(view.context, leaderboardItem.leaderboardDetail, leaderboardItem.isCurrentUser)
        val score = "${leaderboardItem.leaderboardDetail.score} ${view.context.getString(R.string.leaderboard_coins)}"

        with(view) {
            findViewById<TextView>(R.id.leaderboardPlayer).text = player
            findViewById<TextView>(R.id.leaderboardScore).text = score

            if (leaderboardItem.isCurrentUser) {
                findViewById<TextView>(R.id.leaderboardPlayer).typeface = ResourcesCompat.getFont(view.context, R.font.verizon_nhg_eds_bold)
                findViewById<TextView>(R.id.leaderboardScore).typeface = ResourcesCompat.getFont(view.context, R.font.verizon_nhg_eds_bold)

                // A null percentile hides the description. A string that is not an integer is
                // logged and also hides it. For example, "60" is formatted as an ordinal and
                // inserted into the description text.
                leaderboardItem.leaderboardDetail.percentileRank?.let {
                    try {
                        val percentileRank = it.toInt().formatAsOrdinalString(view.context)
                        findViewById<TextView>(R.id.leaderboardMeDescription).text =
                            view.context.getString(R.string.leaderboard_me_description, percentileRank)
                        findViewById<TextView>(R.id.leaderboardMeDescription).visibility = View.VISIBLE
                    } catch (exception: NumberFormatException) {
                        Timber.e(exception)
                        findViewById<TextView>(R.id.leaderboardMeDescription).visibility = View.GONE
                    }
                } ?: run {
                    findViewById<TextView>(R.id.leaderboardMeDescription).visibility = View.GONE
                }
            } else {
                // Rows for other users reset the regular font, since a recycled row may last have
                // shown the current user in bold.
                findViewById<TextView>(R.id.leaderboardPlayer).typeface = ResourcesCompat.getFont(view.context, R.font.all_pro_sans_regular)
                findViewById<TextView>(R.id.leaderboardScore).typeface = ResourcesCompat.getFont(view.context, R.font.all_pro_sans_regular)
                findViewById<TextView>(R.id.leaderboardMeDescription).visibility = View.GONE
            }
        }
    }

    private fun getPlayer(context: Context, leaderboardDetail: LeaderboardDetail, isCurrentUser: Boolean): String {
        val rank = leaderboardDetail.rank
        val nickname = leaderboardDetail.profileNickname

        return if (isCurrentUser) {
            val me = context.getString(R.string.leaderboard_me)
            // The -1 sentinel from the presenter is shown as "-", so an unranked user reads "-.
            // nickname (me)".
            val currentUserInitialRank = if (rank == EMPTY_RANK_VALUE) "-" else rank
            "$currentUserInitialRank. $nickname ($me)"
        } else {
            "$rank. $nickname"
        }
    }
}
