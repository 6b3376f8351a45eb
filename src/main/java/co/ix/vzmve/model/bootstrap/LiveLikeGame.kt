/*
 * Parcels one game phase as two nullable strings, programId then leaderboardId; LiveLike writes
 * three of these back to back.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class LiveLikeGame(
    val programId: String?,
    val leaderboardId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(programId)
        dest.writeString(leaderboardId)
    }

    class Creator : Parcelable.Creator<LiveLikeGame> {
        override fun createFromParcel(source: Parcel): LiveLikeGame = with(source) {
            // Reads in the same order that writeToParcel writes, so the two ids keep their places.
            LiveLikeGame(readString(), readString())
        }
        override fun newArray(size: Int): Array<LiveLikeGame?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
