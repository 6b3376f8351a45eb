/*
 * Error categories for analytics, each carrying the string reported in place of the constant's
 * name.
 */
package co.ix.vzmve.analytics

enum class AnalyticsErrorLabel(val value: String) {
    BAD_BOOTSTRAP("BadBootstrap"),
    BAD_URL("BadUrlRequest"),
    CANNOT_FETCH_CHANNELS("CannotGetChannels"),
    CANNOT_GET_TOKEN("CannotGetToken"),
    CANNOT_GET_HIGHLIGHTS("CannotGetGameInfo"),
    VIDEO_PLAYER("Playback"),
    OTHER("Other")
}
