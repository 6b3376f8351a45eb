package co.ix.vzmve.model

/**
 * Whether the videos show the live streams or a replay.
 */
enum class ReplayState {
    LIVE,
    REPLAYING
}
