/*
 * Holds one team's display and game-state values, such as score, timeouts and possession.
 */
package co.ix.vzmve.model

data class Team(
    val id: String,
    val name: String,
    val abbr: String,
    val logoUrl: String,
    val score: Int,
    val timeoutsUsed: Int?,
    val timeoutsRemaining: Int,
    val possessionTeam: Boolean = false,
)
