/*
 * Serializable value bundling a race event's id, name, channel icon URL and logos.
 */
package com.cybemex.indycar.model

import java.io.Serializable

data class RaceModalData(
    val eventId: Int,
    val name: String,
    val tvChannelIconUrl: String,
    val channelLogo: String,
    val eventLogo: String
) : Serializable
