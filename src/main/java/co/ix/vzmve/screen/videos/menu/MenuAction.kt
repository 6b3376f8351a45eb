/*
 * Lists the actions a MenuItem can carry to identify its menu entry.
 */
package co.ix.vzmve.screen.videos.menu

enum class MenuAction {

    LIVE_MULTI_VIEW,
    EXTENDED_REPLAY,
    SELECT_ANGLES,
    DEBUG_LOGS,
    PREDICTION_GAME,
    LAP_BY_LAP,
    REALTIME_DATA,

}
