/*
 * Analytics event names, each mapped to the string actually sent as the event name.
 */
package co.ix.vzmve.analytics

enum class AnalyticsEventName(val value: String) {
    ERROR("Error"),
    TAP_ON_CAMERA("Camera_Angle_Click"),
    SELECT_REPLAY("Replay_Selected"),
    VIEW_HORIZONTAL("Horizontal_View"),
    JOIN_VIDEO_STREAMING("Join_Video_Streaming"),
    PLAY_VIDEO("Play_Video"),
    WIN_PROBABILITY("Win_Probablity"),
    TOP_PLAYS("Top_Plays"),
    SINGLE_TOP_PLAY("Single_Top_Play"),
    SELFIE_CAM("Selfie_Cam"),
    HORIZONTAL_VIEW_SWIPE("Horizontal_View_Swipe"),
    APP_START("AppStart"),
    APP_END("AppEnd"),
    /**
     * These last four values hold a %s placeholder, so they are patterns that must be formatted
     * before sending.
     */
    LANDSCAPE_ORIENTATION_SWIPE("LandscapeOrientationSwipes_%s"),
    LANDSCAPE_ORIENTATION_CHANNEL("LandscapeOrientationChannelTitle_%s"),
    CHANNEL_NUMBER_UPDATE("ChannelNumberUpdate_%s"),
    HERO_CHANNEL_UPDATE("HeroChannelUpdate_%s")

}
