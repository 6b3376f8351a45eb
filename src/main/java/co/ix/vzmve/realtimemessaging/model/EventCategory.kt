/*
 * Gson model holding one category's name, its count of correct answers and its current win streak.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class EventCategory(
    @SerializedName("category") val category: String? = null,
    @SerializedName("totalCorrect") val totalCorrect: Int = 0,
    @SerializedName("winStreak") val winStreak: Int = 0,
)
