/*
 * Holds a snapshot of a race event, with session, lap counts, flag and the current leaders, and is
 * returned as an EventStateResponse.
 */
package co.ix.vzmve.model.race

import co.ix.vzmve.model.EventStateResponse

data class EventState(
    val eventName: String? = null,
    val sessionType: String,
    val status: String? = null,
    val practiceNumber: Int? = null,
    val qualifyingSegment: Int? = null,
    val currentLap: Int? = null,
    val totalLapsCount: Int? = null,
    val flag: String,
    val leaders: List<Leader>
) : EventStateResponse
