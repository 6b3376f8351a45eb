/*
 * Shows a game banner that switches between a compact score view and a full view with a stats row.
 * Subclasses must call setStatViews before setStats, because statViews is lateinit and reading it
 * earlier throws. setStats first adapts the divider, the second slot and the guideline to the
 * number of stats, then fills each slot by its index.
 */
package co.ix.vzmve.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import co.ix.vzmve.R
import co.ix.vzmve.model.Stat

/**
 * The slot at this index is shown or hidden together with the divider, so it appears only when
 * there are two or more stats.
 */
const val STATS_INDEX_FOR_FIRST_DIVIDER = 1
/**
 * With one stat the guideline sits at the far edge, and with two or more it splits the stats row
 * in half.
 */
const val GUIDELINE_PERCENT_1_STAT = 1f
const val GUIDELINE_PERCENT_2_STATS = 0.5f

abstract class BaseGameBannerLayout : FrameLayout {
    private lateinit var statViews: List<View>

    protected fun setStatViews(statViews: List<View>) {
        this.statViews = statViews
    }

    /**
     * lazy keeps the first lookup result, so reading these before the subclass inflates its layout
     * would cache null for good.
     */
    private val scoreLogoSection by lazy { findViewById<LinearLayoutCompat>(R.id.score_logo_section) }
    private val gameBannerRootLayout by lazy { findViewById<ConstraintLayout>(R.id.game_banner_root_layout) }
    private val gameBannerLogo by lazy { findViewById<View>(R.id.game_banner_logos_container) }
    private val statsSection by lazy { findViewById<ConstraintLayout>(R.id.stats_section) }
    private val statsFirstDivider by lazy { findViewById<View>(R.id.stats_divider) }
    private val statsGuideline by lazy { findViewById<Guideline>(R.id.stats_guideline) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * Example: three stats show the divider and slot 1 and set the guideline to 0.5. One stat
     * hides both and sets it to 1f. A null list skips this block, and the loop below then hides
     * every slot.
     */
    fun setStats(playStats: List<Stat>?) {
        playStats?.let {
            val hasMultipleStats = playStats.size > 1
            statsFirstDivider?.visibility = if (hasMultipleStats) {
                View.VISIBLE
            } else {
                View.GONE
            }
            statViews.getOrNull(STATS_INDEX_FOR_FIRST_DIVIDER)?.visibility =
                if (hasMultipleStats) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            val layoutParams = statsGuideline?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.guidePercent = if (hasMultipleStats) {
                GUIDELINE_PERCENT_2_STATS
            } else {
                GUIDELINE_PERCENT_1_STAT
            }
            statsGuideline?.layoutParams = layoutParams
        }

        // Slots past the end of the list receive a null stat and are hidden.
        statViews.forEachIndexed { index, view ->
            fillStat(index, playStats?.getOrNull(index), view)
        }
    }

    /**
     * stat_title may be absent from a slot, but stat_value is read without a null check and must
     * exist.
     */
    protected open fun fillStat(position: Int, stat: Stat?, containerView: View) {
        if (stat != null) {
            containerView.visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.stat_title)?.text = stat.title
            containerView.findViewById<TextView>(R.id.stat_value).text = stat.value
        } else {
            containerView.visibility = View.GONE
        }
    }

    fun showGameScore() {
        gameBannerRootLayout?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        gameBannerRootLayout?.setBackgroundColor(Color.TRANSPARENT)
        scoreLogoSection?.setBackgroundColor(Color.TRANSPARENT)
        gameBannerLogo.visibility = View.GONE
        statsSection.visibility = View.GONE
    }

    fun showGameScoreStats() {
        gameBannerRootLayout?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        gameBannerRootLayout?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.game_banner_bg_color
            )
        )
        scoreLogoSection?.background =
            ContextCompat.getDrawable(context, R.drawable.bg_game_banner_score)
        gameBannerLogo.visibility = View.VISIBLE
        statsSection.visibility = View.VISIBLE
    }
}
