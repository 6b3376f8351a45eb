/*
 * Carries an event's id, name, time and logo URL, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package co.ix.vzmve.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves it null.
 */
@Parcelize
data class EventPresetCard(
        @SerializedName("eventId")
        val eventId: String? = null,
        @SerializedName("eventName")
        val eventName: String? = null,
        @SerializedName("eventTime")
        val eventTime: Long? = null,
        @SerializedName("logoUrl")
        val logoUrl: String? = null
) : Parcelable
