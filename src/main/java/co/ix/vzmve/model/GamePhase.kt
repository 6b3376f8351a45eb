package co.ix.vzmve.model

/**
 * Phases of a game as the event status strings name them; compared through name.
 */
enum class GamePhase {
    PREGAME,
    INGAME,
    HALFTIME,
    FINAL,
    FINAL_OVERTIME
}
