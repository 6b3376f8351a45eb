/*
 * Holds a game's status, period, clock, down and distance plus both teams as one
 * EventStateResponse; only the teams are non-null.
 */
package co.ix.vzmve.model

data class GameState(
        val status: String?,
        val period: String?,
        val clock: String?,
        val down: Long?,
        val distance: Long?,
        val homeTeam: Team,
        val awayTeam: Team,
        val isFinished: Boolean?
) : EventStateResponse
