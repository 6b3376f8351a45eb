/*
 * Receives event state updates; EventStateLayout renders them as race details.
 */
package co.ix.vzmve.view

import co.ix.vzmve.model.EventStateResponse

interface EventStateView {
    fun updateEventState(eventState: EventStateResponse, isGameClockEnabled: Boolean)
}
