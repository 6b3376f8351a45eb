package com.cybemex.indycar.preferences.config;

/**
 * Features that the general configuration may restrict to signed-in (premium) users. The feature
 * name is the value the configuration lists in premiumFeatures[].feature.
 */
public enum HandsetAndPremiumFeature {
    LIVE_RADIO("LIVE_RADIO"),
    LIVE_IN_CAR_AUDIO("LIVE_IN_CAR_AUDIO"),
    LIVE_IN_CAR_VIDEO("LIVE_IN_CAR_VIDEO"),
    LIVE_NON_DRIVER_VIDEO("LIVE_NON_DRIVER_VIDEO"),
    VOD_VIDEO("VOD_VIDEO"),
    SPECIAL_LIVE("SPECIAL_LIVE"),
    PODCAST("PODCAST"),
    LIVE_TICKER("LIVE_TICKER"),
    TELEMETRY("TELEMETRY"),
    POINTS_AS_THEY_RUN("POINTS_AS_THEY_RUN"),
    LEADERBOARD("LEADERBOARD"),
    TRACK_MAP_2D("TRACK_MAP_2D"),
    FANTASY_CHALLENGE("FANTASY_CHALLENGE");

    private final String featureName;

    HandsetAndPremiumFeature(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureName() {
        return featureName;
    }
}
