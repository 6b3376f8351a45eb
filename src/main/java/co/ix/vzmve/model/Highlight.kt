/*
 * Immutable display record for a highlight; color and icon are Int values, and nullable fields may
 * be absent.
 */
package co.ix.vzmve.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Highlight(

    val id: Int,

    val label: String?,

    val timeOfDay: Long,

    val duration: Long,

    val pitStopTime: String?,

    val location: String?,

    val description: String?,

    val driverNames: List<String>?,

    val teamSecondaryColorRes: Int,

    val stats: List<Stat>?,

    val iconRes: Int

) : Parcelable
