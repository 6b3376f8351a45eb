/*
 * The portrait game banner inflates its portrait part into this view and passes its left and right
 * stat views, in that order, to the base class through setStatViews.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import co.ix.vzmve.R

class PortraitGameBannerLayout : BaseGameBannerLayout {

    constructor(context: Context) : super(context) {
        val rootLayout = LayoutInflater.from(context)
            .inflate(R.layout.part_portrait_game_banner, this, true)

        // This call must follow inflation, because findViewById searches the children that were
        // just attached. The same lookup is repeated in each constructor, so a changed id must be
        // updated in all three.
        setStatViews(listOf<View>(
            rootLayout.findViewById(R.id.stats_left_stat),
            rootLayout.findViewById(R.id.stats_right_stat)
        ))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val rootLayout = LayoutInflater.from(context)
            .inflate(R.layout.part_portrait_game_banner, this, true)

        setStatViews(listOf<View>(
            rootLayout.findViewById(R.id.stats_left_stat),
            rootLayout.findViewById(R.id.stats_right_stat)
        ))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val rootLayout = LayoutInflater.from(context)
            .inflate(R.layout.part_portrait_game_banner, this, true)

        setStatViews(listOf<View>(
            rootLayout.findViewById(R.id.stats_left_stat),
            rootLayout.findViewById(R.id.stats_right_stat)
        ))
    }
}
