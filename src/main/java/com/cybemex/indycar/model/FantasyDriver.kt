/*
 * Carries one fantasy driver's id, name, images, cost and race points through Android Parcels.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must always change together.
 */
package com.cybemex.indycar.model

import android.os.Parcel
import android.os.Parcelable

data class FantasyDriver(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val headshotUrl: String?,
    val carNumberImageUrl: String?,
    val cost: Int?,
    val racePoints: Double?
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(firstName)
        writeString(lastName)
        writeString(headshotUrl)
        writeString(carNumberImageUrl)
        // Each nullable number is written with a 0/1 presence flag first. For example, cost 25
        // writes 1 then 25, while a null cost writes only 0.
        if (cost == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cost)
        }
        if (racePoints == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(racePoints)
        }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FantasyDriver> {

            override fun createFromParcel(source: Parcel): FantasyDriver = with(source) {
                // Arguments are read in write order. A nonzero flag triggers reading the value,
                // and a zero flag yields null without consuming anything more.
                FantasyDriver(
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt().takeIf { it != 0 }?.let { readInt() },
                    readInt().takeIf { it != 0 }?.let { readDouble() }
                )
            }

            override fun newArray(size: Int): Array<FantasyDriver?> {
                return arrayOfNulls(size)
            }
        }
    }
}
