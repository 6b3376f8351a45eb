/*
 * Holds an event's name, date text and logo value.
 */
package com.cybemex.indycar.ui.scheduledrace

data class RaceScheduleData (
    val eventName: String,
    val eventDate: String,
    val logo: String
)
