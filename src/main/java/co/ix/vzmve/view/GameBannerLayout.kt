/*
 * Game banner with two stat slots, left and right, inflated from part_game_banner and passed to
 * BaseGameBannerLayout through setStatViews; every constructor does the same. fillStat runs the
 * base fill first and then chooses between two text views. A stat with a non-blank second value
 * shows its value and second value on two lines in the extra view. In that case the main value is
 * made INVISIBLE, so it still keeps its space. Otherwise the main value shows the value followed
 * by the units, and the extra view is removed with GONE.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import co.ix.vzmve.R
import co.ix.vzmve.model.Stat

class GameBannerLayout : BaseGameBannerLayout {
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.part_game_banner, this, true)
        setStatViews(
            listOf(
                view.findViewById(R.id.stats_left_stat),
                view.findViewById(R.id.stats_right_stat)
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.part_game_banner, this, true)
        setStatViews(
            listOf(
                view.findViewById(R.id.stats_left_stat),
                view.findViewById(R.id.stats_right_stat)
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.part_game_banner, this, true)
        setStatViews(
            listOf(
                view.findViewById(R.id.stats_left_stat),
                view.findViewById(R.id.stats_right_stat)
            )
        )
    }

    /**
     * For example, value "12" with units "s" shows "12s" in stat_value. Value "12" with
     * secondValue "3" shows "12" and "3" on separate lines in stat_extra_value. A null stat shows
     * an empty main value.
     */
    override fun fillStat(position: Int, stat: Stat?, containerView: View) {
        super.fillStat(position, stat, containerView)

        val statValueView = containerView.findViewById<TextView>(R.id.stat_value)
        val extraStatView = containerView.findViewById<TextView>(R.id.stat_extra_value)
        if (stat?.secondValue?.isNotBlank() == true) {
            statValueView?.visibility = View.INVISIBLE
            extraStatView?.visibility = View.VISIBLE
            extraStatView?.text = (stat.value ?: "") + "\n" + stat.secondValue
        } else {
            statValueView.visibility = View.VISIBLE
            statValueView.text = (stat?.value ?: "") + (stat?.units ?: "")
            extraStatView?.visibility = View.GONE
        }
    }
}
