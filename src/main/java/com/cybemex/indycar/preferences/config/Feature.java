package com.cybemex.indycar.preferences.config;

/**
 * Live features that the main configuration switches on and off (see
 * LiveFeatureConfiguration.isFeatureLive).
 */
public enum Feature {
    LEADERBOARD,
    POINTS_AS_THEY_RUN,
    LIVE_AUDIO,
    RACE_BROADCAST,
    TEAM_COMMENTARIES,
    LIVE_VIDEO,
    MAP_2D_TRACK,
    SPECIAL_LIVE
}
