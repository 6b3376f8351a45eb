/*
 * Unconverted highlight: id, type and color are strings, whereas Highlight holds an Int id and an
 * Int color.
 */
package co.ix.vzmve.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HighlightRaw(
    val id: String, val type: String, val displayLabel: String? = null,
    val teamSecondaryColor: String, val timeOfDay: Long, val duration: Long, val pitStopTime: String? = null,
    val location: String? = null, val description: String? = null, val driverNames: List<String>? = null
) : Parcelable
