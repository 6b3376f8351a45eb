/*
 * Lists the UI messages the app can show. Each constant is tied to a numeric string tag that
 * UiMessagesConfiguration uses as the key into the configured message texts. Only the tag matters
 * for lookup, not the constant's name or order. pickDataLoadingError chooses which error a failed
 * data load should show from the current network state, and reports that choice to
 * FirebaseAnalyticsHelper before returning it.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;

import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.NetworkUtils;

public enum UiMessageInfo {
    ERROR_UNDEFINED("1"),
    ERROR_NO_NETWORK("6"),
    ERROR_AIRPLANE_MODE_ON("7"),
    ERROR_NO_NETWORK_AND_NO_DATA("8"),
    ERROR_AIRPLANE_MODE_AND_NO_DATA("9"),
    DRIVER_OFFTRACK_MESSAGE("10"),
    ErrorInvalidAppVersion("13"),
    TermsAndConditions("14"),
    SUCCESS_FEEDBACK("15"),
    NoPhotosAvailable("16"),
    NoPodcastsAvailable("17"),
    NoVideosAvailable("18"),
    NoArticlesAvailable("19"),
    NoSocialAvailable("20"),
    PERSONALIZATION_EMAIL_VALID_FORMAT("22"),
    PERSONALIZATION_EMAIL_INVALID_FORMAT("24"),
    NO_MEDIA_AVAILABLE("25"),
    AudioBuffering("27"),
    AUDIO_ARE_YOU_THERE("28"),
    VideoBuffering("31"),
    VIDEO_ARE_YOU_THERE("32"),
    VIDEO_STOPPED_BECAUSE_DID_NOT_RESPOND("33"),
    WIFI_NOTICE("34"),
    TickerFeatureOnlyForPremiumUser("35"),
    TEAM_HAVE_NO_DRIVERS("36"),
    RecommendToAFriend("37"),
    FeatureOnlyForPremiumUser("38"),
    FeatureBlocked("39"),
    LiveCountdown("40"),
    FeatureDisabled("41"),
    NETWORK_1X_NOT_SUPPORTED("42"),
    MAP_3D_LOADING_ALERT("44"),
    UNICAST_ENABLE_WIFI("50"),
    MAP_3D_LOADING_SUBTITLE("51"),
    AUDIO_OUT_OF_SYNC_MESSAGE("53"),
    MAP_3D_LOADING_TITLE("54"),
    PERSONALIZATION_EMAIL_TEXT("57"),
    MAP_3D_LOADING_TITLE_BETA("58"),
    MAP_3D_LOADING_NOTICE("59"),
    MAP_3D_PERSISTENT_MESSAGE("60"),
    FILL_ALL_FIELDS_CORRECTLY_MESSAGE("61"),
    SCHEDULE_WILL_BE_POSTED_AS_SOON_AS("68"),
    RACE_EXTRAS_WILL_BE_POSTED_AS_SOON_AS("69"),
    NO_PREVIOUS_WINNERS("70"),
    ONCE_NEWS_BECOMES_AVAILABLE("71"),
    NO_RESULTS_MESSAGE("72"),
    HAPPY_DIALOG_TITLE("73"),
    HAPPY_DIALOG_MESSAGE("74"),
    RATE_DIALOG_TITLE("75"),
    RATE_DIALOG_MESSAGE("76"),
    HAPPY_YES_BUTTON("77"),
    HAPPY_NO_BUTTON("78"),
    DELETE_ALL_PODCASTS_MESSAGE("81"),
    DOWNLOAD_RACES_CALENDAR_MESSAGE("82"),
    NO_LIVE_AUDIO_MESSAGE("83"),
    CALENDAR_PERMISSION_MESSAGE("84"),
    DRIVER_NO_LONGER_PARTICIPATES("85"),
    TEAM_NO_LONGER_PARTICIPATES("86"),
    NO_APPS_CANT_OPEN_SUCH_URL("87"),
    FREEBEE_ERROR("88"),
    GDPR_MESSAGE("90"),
    END_OF_LIFE_TITLE("91"),
    END_OF_LIFE_DESC("92"),
    END_OF_LIFE_LINK_BUTTON_TITLE("93"),
    CHROME_ABSENT_ERROR_MESSAGE("95"),
    SEASON_COMPLETED("96"),
    SEASON_STARTED("97"),
    CURRENT_SEASON("98");

    /**
     * Matched against UiMessage.tag in the configured messages. Each constant here has a distinct
     * tag, so each resolves to its own entry.
     */
    private final String tag;

    /**
     * Only ERROR_AIRPLANE_MODE_ON, ERROR_NO_NETWORK or ERROR_UNDEFINED can come back. The
     * AND_NO_DATA variants are never returned from here.
     */
    public static UiMessageInfo pickDataLoadingError(Context context) {
        final UiMessageInfo result;

        // Airplane mode counts only when the network type is not WIFI. With airplane mode on and
        // WIFI connected, the else branch sees WIFI, which is not OFFLINE, and yields
        // ERROR_UNDEFINED.
        if (NetworkUtils.getNetworkType(context) != NetworkUtils.NetworkType.WIFI
                && NetworkUtils.isAirplaneModeOn(context)) {
            result = ERROR_AIRPLANE_MODE_ON;
        } else {
            // The network type is queried a second time here. OFFLINE maps to ERROR_NO_NETWORK,
            // and any other type falls back to ERROR_UNDEFINED.
            result = (NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.OFFLINE) ? ERROR_NO_NETWORK : ERROR_UNDEFINED;
        }

        // Reported on every call, before the caller decides whether to show the message.
        FirebaseAnalyticsHelper.trackAlert(null, "refresh", "error", null, result, context);

        return result;
    }

    UiMessageInfo(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
