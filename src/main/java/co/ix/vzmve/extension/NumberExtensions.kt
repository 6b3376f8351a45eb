/*
 * Unit conversions between milliseconds and seconds, an orientation check, and a resource label
 * for a down number with an optional distance.
 */
package co.ix.vzmve.extension

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Resources
import co.ix.vzmve.R
import kotlin.math.roundToInt

private const val MILLISECOND_IN_SEC = 1000

fun Long.millisToRoundedSeconds() : Int {
    val seconds = this.toDouble() / MILLISECOND_IN_SEC

    // Rounds half up: 1500 ms gives 2 and 1499 ms gives 1.
    return seconds.roundToInt()
}

fun Int.isPortraitOrientation(): Boolean {
    // Anything other than landscape, including an undefined orientation, counts as portrait.
    return this != ORIENTATION_LANDSCAPE
}

fun Int.downToString(resources: Resources, distance: Int?): String? {

    val down = when (this) {
        1 -> resources.getString(R.string.down_1st)
        2 -> resources.getString(R.string.down_2nd)
        3 -> resources.getString(R.string.down_3rd)
        4 -> resources.getString(R.string.down_4th)
        else -> null
    }

    // Downs outside 1 to 4 give null; a missing distance returns just the ordinal label.
    return if (distance == null || down == null) {
        down
    } else {
        String.format(resources.getString(R.string.down_distance_format), down, distance)
    }
}

fun Double.secondsToMillis(): Long {
    return (this * 1000).toLong()
}

fun Float.secondsToMillis(): Long {
    return (this * 1000).toLong()
}

fun Long.secondsToMillis(): Long {
    return (this * 1000)
}
