/*
 * Pairs an event name with an event data string.
 */
package com.cybemex.indycar.ui.scheduledrace

data class ScheduleRaceMock(val eventName: String, val eventData: String)
