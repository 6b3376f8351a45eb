/*
 * Decides, for each feature screen, whether it can open now, as a ScreenVisibilityStatus. Most
 * methods switch on the integer application state from Config. When the leaderboard's saved series
 * id is 56, they switch instead on a separate race-state string. In live states a method first
 * checks the feature's live switch, then its handset and premium result, and a premium block is
 * settled by fromLoginState, which opens the screen for logged-in users. Non-live states give
 * COUNTDOWN, and unrecognised states are reported through Lc.fatalException and give UNKNOWN. The
 * VOD, podcast and special-live checks ignore state and apply only the premium rule.
 */
package com.cybemex.indycar.utils;

import android.content.Context;

import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumCheckResult;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState;

import org.zuzuk.utils.Lc;

public class FeatureScreenUtils {

    /**
     * Preferences key every state-dependent method passes when reading the selected series id, so
     * the leaderboard's series choice decides the state source for all of those screens.
     */
    private static final String LEADERBOARD_SERIES_ID_KEY = "LeaderboardSeriesId";
    /**
     * A selected series id equal to this value makes a method switch on the race-state string
     * instead of the application state.
     */
    private static final int SERIES_ID_INDY_NXT = 56;

    /**
     * Compared by String.equals in the switches below, so the race-state value must match these
     * texts exactly, case included; a switch on a null string throws NullPointerException.
     */
    private static final String STATE_PRE_RACE = "PRE-RACE";
    private static final String STATE_LIVE_RACE = "LIVE-RACE";
    private static final String STATE_POST_RACE = "POST-RACE";

    /**
     * UNKNOWN comes only from the default branches after a state is reported. COUNTDOWN covers
     * states where the content is not running, and also handset results other than AVAILABLE and
     * BLOCKED_AS_PREMIUM.
     */
    public enum ScreenVisibilityStatus {
        AVAILABLE,
        UNKNOWN,
        COUNTDOWN,
        BLOCKED_AS_DISABLED_FEATURE,
        BLOCKED_AS_PREMIUM
    }

     /**
      * Only application state LIVE or race state LIVE-RACE can yield AVAILABLE; states PRE_RACE to
      * PRE_SEASON, PRE-RACE and POST-RACE always give COUNTDOWN.
      */
     public static ScreenVisibilityStatus getLeaderboardScreenVisibilityStatus(Context context) {
        // Read even when series 56 is selected, where it only appears in the error message of the
        // unknown-state branch.
        int appState = Config.ApplicationState.get(context).appState;
        // Computed before branching, but consulted only in the live branches.
        final HandsetAndPremiumCheckResult handsetAndPremiumCheckResult = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LEADERBOARD);
        final String indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(context);
        // The selected series uses its own race state instead of the application state
        final boolean isIndyNxt = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(context, LEADERBOARD_SERIES_ID_KEY) == SERIES_ID_INDY_NXT;

        if (isIndyNxt) {
            // Any text other than the three constants, for example "LIVE", falls to the default
            // branch.
            switch (indyNxtState) {
                case STATE_LIVE_RACE:
                    // Check disabled feature
                    if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LEADERBOARD)) {
                        return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                    }

                    // Check premium feature
                    switch (handsetAndPremiumCheckResult) {
                        case AVAILABLE:
                            return ScreenVisibilityStatus.AVAILABLE;
                        case BLOCKED_AS_PREMIUM:
                            // Logged-in users get AVAILABLE; everyone else gets
                            // BLOCKED_AS_PREMIUM.
                            return fromLoginState(context);
                        // Any other handset result shows a countdown rather than a block.
                        default:
                            return ScreenVisibilityStatus.COUNTDOWN;
                    }

                // Every path of the inner switch returns, so the live case never falls through
                // into these countdown cases.
                case STATE_PRE_RACE:
                case STATE_POST_RACE:
                    return ScreenVisibilityStatus.COUNTDOWN;

                default:
                    // If fatalException returns normally, the caller receives UNKNOWN.
                    Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                    return ScreenVisibilityStatus.UNKNOWN;
            }
        }

        // Same rules as the race-state branch, with LIVE in place of LIVE-RACE and PRE_RACE to
        // PRE_SEASON in place of PRE-RACE and POST-RACE.
        switch (appState) {
            case AppState.LIVE:
                // Check disabled feature
                if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LEADERBOARD)) {
                    return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                }

                // Check premium feature
                switch (handsetAndPremiumCheckResult) {
                    case AVAILABLE:
                        return ScreenVisibilityStatus.AVAILABLE;
                    case BLOCKED_AS_PREMIUM:
                        return fromLoginState(context);
                    default:
                        return ScreenVisibilityStatus.COUNTDOWN;
                }

            case AppState.PRE_RACE:
            case AppState.POST_RACE:
            case AppState.OFF_SEASON:
            case AppState.PRE_SEASON:
                return ScreenVisibilityStatus.COUNTDOWN;

            default:
                // Reached for any integer outside the five AppState constants listed above.
                Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                return ScreenVisibilityStatus.UNKNOWN;
        }
     }

    /**
     * Applies the same decision as the leaderboard, with POINTS_AS_THEY_RUN used for both the live
     * switch and the premium check. Which state is consulted still depends on the leaderboard's
     * selected series.
     */
    public static ScreenVisibilityStatus getPointsAsTheyRunScreenVisibilityStatus(Context context) {
        int appState = Config.ApplicationState.get(context).appState;
        final String indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(context);
        final boolean isIndyNxt = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(context, LEADERBOARD_SERIES_ID_KEY) == SERIES_ID_INDY_NXT;
        // Only the live branches read this result.
        final HandsetAndPremiumCheckResult handsetAndPremiumCheckResult = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.POINTS_AS_THEY_RUN);

        if (isIndyNxt) {
            switch (indyNxtState) {
                case STATE_LIVE_RACE:
                    // Check disabled feature
                    if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.POINTS_AS_THEY_RUN)) {
                        return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                    }

                    // Check premium feature
                    switch (handsetAndPremiumCheckResult) {
                        case AVAILABLE:
                            return ScreenVisibilityStatus.AVAILABLE;
                        case BLOCKED_AS_PREMIUM:
                            return fromLoginState(context);
                        default:
                            return ScreenVisibilityStatus.COUNTDOWN;
                    }
                // The live case above returns on every path, so it cannot fall into these cases.
                case STATE_PRE_RACE:
                case STATE_POST_RACE:
                    return ScreenVisibilityStatus.COUNTDOWN;
                default:
                    Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                    return ScreenVisibilityStatus.UNKNOWN;
            }
        }

        switch (appState) {
            case AppState.LIVE:
                // Check disabled feature
                if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.POINTS_AS_THEY_RUN)) {
                    return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                }

                // Check premium feature
                switch (handsetAndPremiumCheckResult) {
                    case AVAILABLE:
                        return ScreenVisibilityStatus.AVAILABLE;
                    case BLOCKED_AS_PREMIUM:
                        return fromLoginState(context);
                    default:
                        return ScreenVisibilityStatus.COUNTDOWN;
                }
            case AppState.PRE_RACE:
            case AppState.POST_RACE:
            case AppState.OFF_SEASON:
            case AppState.PRE_SEASON:
                return ScreenVisibilityStatus.COUNTDOWN;
            default:
                Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                return ScreenVisibilityStatus.UNKNOWN;
        }
    }

    /**
     * Depends on state alone. It checks no live switch or premium result, and it is the only
     * method here that never calls fromLoginState. Live gives AVAILABLE, and the other known
     * states give COUNTDOWN.
     */
    public static ScreenVisibilityStatus getPreLiveVisibilityStatus(Context context) {
        int appState = Config.ApplicationState.get(context).appState;
        final String indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(context);
        final boolean isIndyNxt = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(context, LEADERBOARD_SERIES_ID_KEY) == SERIES_ID_INDY_NXT;

        if (isIndyNxt) {
            switch (indyNxtState) {
                case STATE_LIVE_RACE:
                    return ScreenVisibilityStatus.AVAILABLE;
                case STATE_PRE_RACE:
                case STATE_POST_RACE:
                    return ScreenVisibilityStatus.COUNTDOWN;
                default:
                    Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                    return ScreenVisibilityStatus.UNKNOWN;
            }
        }

        switch (appState) {
            case AppState.LIVE:
                return ScreenVisibilityStatus.AVAILABLE;
            case AppState.PRE_RACE:
            case AppState.POST_RACE:
            case AppState.OFF_SEASON:
            case AppState.PRE_SEASON:
                return ScreenVisibilityStatus.COUNTDOWN;
            default:
                Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                return ScreenVisibilityStatus.UNKNOWN;
        }
    }

    /**
     * Ignores the selected series and every feature switch. OFF_SEASON is the only countdown;
     * states LIVE, PRE_RACE, POST_RACE and PRE_SEASON open for logged-in users and otherwise
     * report BLOCKED_AS_PREMIUM.
     */
    public static ScreenVisibilityStatus getFantasyScreenVisibilityStatus(Context context) {
        int appState = Config.ApplicationState.get(context).appState;
        // No series lookup happens here, so a selected series of 56 does not change the fantasy
        // result.
        switch (appState) {
            case AppState.LIVE:
            case AppState.PRE_RACE:
            case AppState.POST_RACE:
                return fromLoginState(context);
            case AppState.OFF_SEASON:
                return ScreenVisibilityStatus.COUNTDOWN;
            case AppState.PRE_SEASON:
                return fromLoginState(context);
            default:
                Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                return ScreenVisibilityStatus.UNKNOWN;
        }
    }

    /**
     * Uses LIVE_VIDEO as the live switch and combines the in-car and non-driver video premium
     * results. Outside the live states it gives COUNTDOWN.
     */
    public static ScreenVisibilityStatus getLiveVideosScreenVisibilityStatus(Context context) {
        int appState = Config.ApplicationState.get(context).appState;
        final String indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(context);
        final boolean isIndyNxt = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(context, LEADERBOARD_SERIES_ID_KEY) == SERIES_ID_INDY_NXT;
        final HandsetAndPremiumCheckResult inCarVideo = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_IN_CAR_VIDEO);
        final HandsetAndPremiumCheckResult nonDriverVideo = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_NON_DRIVER_VIDEO);
        // Premium applies if either video source is premium-blocked. For example, in-car AVAILABLE
        // and non-driver BLOCKED_AS_PREMIUM makes this true, so a logged-out user gets
        // BLOCKED_AS_PREMIUM.
        boolean blockedByPremium = inCarVideo == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM || nonDriverVideo == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM;

        if (isIndyNxt) {
            switch (indyNxtState) {
                case STATE_LIVE_RACE:
                    if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_VIDEO)) {
                        return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                    }

                    // Unlike the leaderboard, a handset result other than premium never produces
                    // COUNTDOWN; the screen opens.
                    return blockedByPremium ? fromLoginState(context) : ScreenVisibilityStatus.AVAILABLE;
                case STATE_PRE_RACE:
                case STATE_POST_RACE:
                    return ScreenVisibilityStatus.COUNTDOWN;
                default:
                    Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                    return ScreenVisibilityStatus.UNKNOWN;
            }
        }

        switch (appState) {
            case AppState.LIVE:
                if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_VIDEO)) {
                    return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                }

                return blockedByPremium ? fromLoginState(context) : ScreenVisibilityStatus.AVAILABLE;
            case AppState.PRE_RACE:
            case AppState.POST_RACE:
            case AppState.OFF_SEASON:
            case AppState.PRE_SEASON:
                return ScreenVisibilityStatus.COUNTDOWN;
            default:
                Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                return ScreenVisibilityStatus.UNKNOWN;
        }
    }

    /**
     * Audio also opens before the race (application state PRE_RACE or race state PRE-RACE), but
     * then only live radio is offered. So only its premium result and the RACE_BROADCAST switch
     * matter there.
     */
    public static ScreenVisibilityStatus getLiveAudiosScreenVisibilityStatus(Context context) {
        // The live-state rule needs LIVE_AUDIO plus either TEAM_COMMENTARIES or RACE_BROADCAST.
        // The pre-race rule needs LIVE_AUDIO and RACE_BROADCAST, and reads only the live radio
        // premium result.
        int appState = Config.ApplicationState.get(context).appState;
        final String indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(context);
        final boolean isIndyNxt = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(context, LEADERBOARD_SERIES_ID_KEY) == SERIES_ID_INDY_NXT;
        final HandsetAndPremiumCheckResult inCarAudio = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_IN_CAR_AUDIO);
        final HandsetAndPremiumCheckResult liveRadio = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_RADIO);
        // Blocked only when both audio sources are premium
        boolean blockedByPremium = inCarAudio == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM && liveRadio == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM;

        if (isIndyNxt) {
            switch (indyNxtState) {
                case STATE_PRE_RACE:
                    // TEAM_COMMENTARIES is not consulted before the race; both LIVE_AUDIO and
                    // RACE_BROADCAST must be live.
                    if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                            !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)) {
                        return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                    }

                    // The in-car audio result is ignored here, so a premium-blocked in-car feed
                    // does not block the screen when radio is AVAILABLE.
                    switch (liveRadio) {
                        case AVAILABLE:
                            return ScreenVisibilityStatus.AVAILABLE;
                        case BLOCKED_AS_PREMIUM:
                            return fromLoginState(context);
                        default:
                            return ScreenVisibilityStatus.COUNTDOWN;
                    }
                // The pre-race case returns on every path, so it never falls through into this
                // case.
                case STATE_LIVE_RACE:
                    // With LIVE_AUDIO on, TEAM_COMMENTARIES off and RACE_BROADCAST on, the check
                    // passes. Turning both sources off blocks the screen as disabled.
                    if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                            (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.TEAM_COMMENTARIES)
                                    && !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST))) {
                        return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                    }

                    // With in-car audio BLOCKED_AS_PREMIUM and live radio AVAILABLE,
                    // blockedByPremium is false and the screen opens even for logged-out users.
                    return blockedByPremium ? fromLoginState(context) : ScreenVisibilityStatus.AVAILABLE;
                // After the race, audio goes to countdown, matching application states POST_RACE to
                // PRE_SEASON.
                case STATE_POST_RACE:
                    return ScreenVisibilityStatus.COUNTDOWN;
                default:
                    Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                    return ScreenVisibilityStatus.UNKNOWN;
            }
        }

        // Mirrors the race-state branch: LIVE follows the live rule, PRE_RACE follows the pre-race
        // rule, and the other known states count down.
        switch (appState) {
            case AppState.LIVE:
                if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                        (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.TEAM_COMMENTARIES)
                                && !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST))) {
                    return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                }

                return blockedByPremium ? fromLoginState(context) : ScreenVisibilityStatus.AVAILABLE;
            // Same rule as race state PRE-RACE above.
            case AppState.PRE_RACE:
                if (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                        !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)) {
                    return ScreenVisibilityStatus.BLOCKED_AS_DISABLED_FEATURE;
                }

                switch (liveRadio) {
                    case AVAILABLE:
                        return ScreenVisibilityStatus.AVAILABLE;
                    case BLOCKED_AS_PREMIUM:
                        return fromLoginState(context);
                    default:
                        return ScreenVisibilityStatus.COUNTDOWN;
                }
            case AppState.POST_RACE:
            case AppState.OFF_SEASON:
            case AppState.PRE_SEASON:
                return ScreenVisibilityStatus.COUNTDOWN;
            default:
                Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                return ScreenVisibilityStatus.UNKNOWN;
        }
    }

    /**
     * Checks the premium result before any state. A premium-blocked result is settled by login
     * alone, so a logged-in user gets AVAILABLE even in a countdown state such as OFF_SEASON.
     * There is no live-switch check.
     */
    public static ScreenVisibilityStatus getTelemetryVisibilityStatus(Context context) {
        int appState = Config.ApplicationState.get(context).appState;
        final String indyNxtState = Config.MiscellaneousConfiguration.getIndynxtAppState(context);
        // If reading the series id throws, this default stays in place; any value other than 56
        // leads to the application-state path.
        int selectedId = 55;
        try {
            selectedId = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(context, LEADERBOARD_SERIES_ID_KEY);
        } catch (Exception ignored) {}
        final boolean isIndyNxt = selectedId == SERIES_ID_INDY_NXT;

        final HandsetAndPremiumCheckResult telemetry = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.TELEMETRY);
        switch (telemetry) {
            case BLOCKED_AS_PREMIUM:
                return fromLoginState(context);
            // Covers AVAILABLE and every other non-premium result, leaving the decision to state
            // alone.
            default:
                // Every race-state case returns, so the application-state switch below runs only
                // when series 56 is not selected.
                if (isIndyNxt) {
                    switch (indyNxtState) {
                        case STATE_LIVE_RACE:
                            return ScreenVisibilityStatus.AVAILABLE;
                        case STATE_PRE_RACE:
                        case STATE_POST_RACE:
                            return ScreenVisibilityStatus.COUNTDOWN;
                        default:
                            Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                            return ScreenVisibilityStatus.UNKNOWN;
                    }
                }
                switch (appState) {
                    case AppState.LIVE:
                        return ScreenVisibilityStatus.AVAILABLE;
                    case AppState.PRE_RACE:
                    case AppState.POST_RACE:
                    case AppState.OFF_SEASON:
                    case AppState.PRE_SEASON:
                        return ScreenVisibilityStatus.COUNTDOWN;
                    default:
                        Lc.fatalException(new IllegalStateException("Unknown state: " + appState));
                        return ScreenVisibilityStatus.UNKNOWN;
                }
        }
    }

    /**
     * Ignores state and feature switches. Only a premium-blocked result depends on login, and
     * every other result gives AVAILABLE.
     */
    public static ScreenVisibilityStatus getVodVideosVisibilityStatus(Context context) {
        final HandsetAndPremiumCheckResult vodVideo = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.VOD_VIDEO);

        // The switch has no default, so non-premium results fall out of it to the AVAILABLE
        // return; a null result would throw NullPointerException on the enum switch.
        switch (vodVideo) {
            case BLOCKED_AS_PREMIUM:
                return fromLoginState(context);
        }

        return ScreenVisibilityStatus.AVAILABLE;
    }

    /**
     * Same rule as VOD videos, applied to the PODCAST premium result.
     */
    public static ScreenVisibilityStatus getPodcastsVisibilityStatus(Context context) {
        final HandsetAndPremiumCheckResult podcast = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.PODCAST);

        switch (podcast) {
            case BLOCKED_AS_PREMIUM:
                return fromLoginState(context);
        }

        return ScreenVisibilityStatus.AVAILABLE;
    }
    /**
     * Same rule as VOD videos, applied to the SPECIAL_LIVE premium result.
     */
    public static ScreenVisibilityStatus getSpecialLiveVisibilityStatus(Context context) {
        final HandsetAndPremiumCheckResult handsetAndPremiumCheckResult = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.SPECIAL_LIVE);
        switch (handsetAndPremiumCheckResult) {
            case BLOCKED_AS_PREMIUM:
                return fromLoginState(context);
        }

        return ScreenVisibilityStatus.AVAILABLE;
    }

    /**
     * The only way a premium block is settled. Every method except getPreLiveVisibilityStatus
     * calls it, and the result is AVAILABLE when logged in, otherwise BLOCKED_AS_PREMIUM.
     */
    private static ScreenVisibilityStatus fromLoginState(Context context) {
        if (UserSettings.isLogged(context)) {
            return ScreenVisibilityStatus.AVAILABLE;
        }

        return ScreenVisibilityStatus.BLOCKED_AS_PREMIUM;
    }
}
