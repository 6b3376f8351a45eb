/*
 * Pairs each highlight kind with a type name string and a drawable icon resource.
 */
package co.ix.vzmve.screen.videos.highlight

import androidx.annotation.DrawableRes
import co.ix.vzmve.R

/**
 * Highlight type with its icon resource.
 */
enum class HighlightType(
        val typeName: String,
        @DrawableRes val iconRes: Int
) {
    /**
     * The type name PASS differs from the constant name, and OVERTAKING, CRASH and INCIDENT share
     * the same incident icon.
     */
    OVERTAKING("PASS", R.drawable.ic_highlight_incident),
    PIT("PIT", R.drawable.ic_highlight_pit),
    CRASH("CRASH", R.drawable.ic_highlight_incident),
    INCIDENT("INCIDENT", R.drawable.ic_highlight_incident),
    YELLOW_FLAG("YELLOW_FLAG", R.drawable.ic_highlight_yellow_flag),
    RED_FLAG("RED_FLAG", R.drawable.ic_highlight_red_flag),
    GREEN_FLAG("GREEN_FLAG", R.drawable.ic_highlight_green_flag),
    CHECKERED_FLAG("CHECKERED_FLAG", R.drawable.ic_highlight_checkered_flag)
}
