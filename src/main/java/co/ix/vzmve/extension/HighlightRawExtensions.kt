/*
 * Turns raw highlight items into display Highlight objects, keeping only those whose type string
 * maps to a known highlight type. The position of each item in the raw list feeds its replay start
 * time.
 */
package co.ix.vzmve.extension

import android.graphics.Color
import co.ix.vzmve.model.Highlight
import co.ix.vzmve.model.HighlightRaw

/**
 * Items with no matching highlight type are dropped. Index still counts the original position, so
 * replay slots keep gaps.
 */
fun List<HighlightRaw>.toHighlights(sessionStartTime: Long, isMockingEnabled: Boolean): List<Highlight> {
    return mapIndexedNotNull { index, highlight ->
        highlight.toHighlight(index, sessionStartTime, isMockingEnabled)
    }
}

private fun HighlightRaw.toHighlight(index: Int, sessionStartTime: Long, isMockingEnabled: Boolean): Highlight? {
    // A null from toHighlightType drops the item. A non-numeric id becomes -1, and parseColor
    // throws IllegalArgumentException on a malformed color string, which ends the whole list
    // conversion.
    return type.toHighlightType()?.let { highlightType ->
        Highlight(
            id = id.toIntOrNull() ?: UNKNOWN_ID,
            label = displayLabel,
            timeOfDay = getReplayStartTime(index, sessionStartTime, isMockingEnabled),
            duration = duration,
            pitStopTime = pitStopTime,
            location = location,
            description = description,
            driverNames = driverNames,
            teamSecondaryColorRes = Color.parseColor(teamSecondaryColor),
            stats = emptyList(),
            iconRes = highlightType.iconRes
        )
    }
}

private const val UNKNOWN_ID = -1
