/*
 * Packs a LiveLike record, made of three nullable ids, three LiveLikeGame phases and a redemption
 * list, into an Android Parcel and rebuilds it from one. writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order, because a Parcel stores no
 * field names.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class LiveLike(
    val clientId: String?,
    val programId: String?,
    val leaderboardId: String?,
    val pregame: LiveLikeGame,
    val live: LiveLikeGame,
    val halftime: LiveLikeGame,
    val redemption: List<Redemption>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(clientId)
            writeString(programId)
            writeString(leaderboardId)
            pregame.writeToParcel(dest, flags)
            live.writeToParcel(dest, flags)
            halftime.writeToParcel(dest, flags)
            // The count goes first so the reader knows how many Redemption entries follow; with 0,
            // nothing more is written.
            writeInt(redemption.size)
            for (redeem in redemption) {
                redeem.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<LiveLike> {
        override fun createFromParcel(source: Parcel): LiveLike = source.run {
            // Arguments are read left to right, matching the write order; (1..readInt()) is an
            // empty range for a count of 0 and gives three entries for 3.
            LiveLike(
                readString(),
                readString(),
                readString(),
                LiveLikeGame.CREATOR.createFromParcel(this),
                LiveLikeGame.CREATOR.createFromParcel(this),
                LiveLikeGame.CREATOR.createFromParcel(this),
                (1..readInt()).map { Redemption.CREATOR.createFromParcel(this) }
            )
        }

        override fun newArray(size: Int): Array<LiveLike?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
