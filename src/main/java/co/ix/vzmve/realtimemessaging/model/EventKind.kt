/*
 * Lists the event kinds; Gson maps each constant to and from its hyphenated wire string.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

enum class EventKind {
    @SerializedName("text-prediction")
    TEXT_PREDICTION,

    @SerializedName("text-prediction-follow-up")
    TEXT_PREDICTION_FOLLOW_UP,

    @SerializedName("alert")
    ALERT,
}
