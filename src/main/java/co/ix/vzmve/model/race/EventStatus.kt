/*
 * The five lifecycle states an event can take, from scheduled to finished.
 */
package co.ix.vzmve.model.race

enum class EventStatus {
    SCHEDULED,
    IN_PROGRESS,
    PAUSED,
    CANCELLED,
    FINISHED
}
