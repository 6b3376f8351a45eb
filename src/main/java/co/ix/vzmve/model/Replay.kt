/*
 * Replay holds a replay's id, optional texts, UTC start and end times, an optional hero flag and
 * an optional list of stats, and can be passed through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order. Nullable non-string fields are
 * written after a presence int. Each Stat is written inline by its own writeToParcel and read back
 * through Stat.CREATOR.
 */
package co.ix.vzmve.model

import android.os.Parcel
import android.os.Parcelable

data class Replay(
        val replayId: String,
        val title: String? = null,
        val subtitle: String? = null,
        val thumbnailUrl: String? = null,
        val startTimeUtcMillis: Long,
        val endTimeUtcMillis: Long,
        val isHero: Boolean? = null,
        val stats: List<Stat>?
) : Parcelable {
    /**
     * Computed on each access and negative if end precedes start; start 1000 and end 4000 give
     * 3000.
     */
    val durationMillis: Long
        get() = endTimeUtcMillis - startTimeUtcMillis

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(replayId)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(thumbnailUrl)
        out.writeLong(startTimeUtcMillis)
        out.writeLong(endTimeUtcMillis)
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
        if (isHero == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean itself goes out as an int, true as 1 and false as 0.
            out.writeInt(if (isHero) 1 else 0)
        }
        if (stats == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the items so the reader knows how many Stat records follow
            // and can size the list.
            out.writeInt(stats.size)
            for (stat in stats) {
                stat.writeToParcel(out, flags)
            }
        }
    }

    class Creator: Parcelable.Creator<Replay> {
        override fun createFromParcel(parcel: Parcel): Replay {
            val replayId = parcel.readString()
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val thumbnailUrl = parcel.readString()
            val startTimeUtcMillis = parcel.readLong()
            val endTimeUtcMillis = parcel.readLong()
            var isHero: Boolean? = null
            val heroIndicator = parcel.readInt()
            // Any nonzero flag means a second int follows, and a nonzero value there reads as
            // true.
            if (heroIndicator != 0) {
                isHero = parcel.readInt() != 0
            }
            val isStatsNotNull = parcel.readInt()
            var stats: ArrayList<Stat>? = null
            if (isStatsNotNull != 0) {
                val statsCount = parcel.readInt()
                stats = ArrayList<Stat>(statsCount)
                for (i in 0 until statsCount) {
                    val stat = Stat.CREATOR.createFromParcel(parcel)
                    stats.add(stat)
                }
            }

            // If the parcel held a null string for replayId, the !! throws a NullPointerException.
            return Replay(
                    replayId!!,
                    title,
                    subtitle,
                    thumbnailUrl,
                    startTimeUtcMillis,
                    endTimeUtcMillis,
                    isHero,
                    stats)
        }

        override fun newArray(size: Int): Array<out Replay?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Replay> = Creator()
    }
}
