/*
 * Sends app usage events and user properties to Firebase Analytics, and sends each event to App
 * Center Analytics as well. Each public track method builds a map of string parameters and passes
 * it to trackAction(String, Map). That method fixes up keys and values, adds the last tracked
 * screen when the map has none, and logs the same values to both services. User properties go only
 * to Firebase, through trackUserProperty. The Firebase instance and application set by initialize,
 * the screen set by trackScreen and a launch flag live in static fields, so initialize must run
 * before any tracking or requestId call.
 */
package com.cybemex.indycar.thirdparties;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaType;
import com.cybemex.indycar.application.IndyApplication;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.utils.FeatureScreenUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the tracked screen and the launch flag are shared by all callers in
 * the process.
 */
public class FirebaseAnalyticsHelper {

    // sso login/logout
    public static final String EVENT_SSO_LOGIN = "sso_login";
    public static final String EVENT_SSO_LOGOUT = "sso_logout";

    // Event names
    private static final String EVENT_APP_LAUNCHED = "app_launched";
    public static final String EVENT_LOAD_MORE_CLICKED = "load_more_clicked";
    private static final String EVENT_NOTIFICATION_PREFERENCE_CHANGED = "notification_preference_changed";
    private static final String EVENT_CONTENT_VIEWED = "content_viewed";
    private static final String EVENT_MEDIA_PLAYED = "media_played";
    private static final String EVENT_FEATURE_ITEM_CLICKED = "feature_item_clicked";
    private static final String EVENT_PODCAST_NAVIGATED = "podcast_navigated";
    private static final String EVENT_TELEMETRY_VIEWED = "telemetry_viewed";
    private static final String EVENT_INTERSTITIAL_DISPLAYED = "interstitial_displayed";
    private static final String EVENT_TERMS_AND_CONDITIONS_REVIEWED = "terms_and_conditions_reviewed";
    public static final String EVENT_APP_RECOMMENDED = "app_recommended";
    public static final String EVENT_RECOMMENDATION_LINK_CLICKED = "indycar_recommendation_link_clicked";
    public static final String EVENT_INDY_STORE_LINK_CLICKED = "indycar_store_link_clicked";
    public static final String EVENT_PRIVACY_POLICY_LINK_CLICKED = "indycar_privacy_policy_link_clicked";
    public static final String EVENT_TERMS_OF_USE_LINK_CLICKED = "indycar_terms_of_use_link_clicked";
    public static final String EVENT_CONTACT_SUPPORT_LINK_CLICKED = "indycar_contact_support_link_clicked";
    public static final String EVENT_USER_FEEDBACK_GIVEN = "user_feedback_given";
    public static final String EVENT_LIGHTS_LIVE_LINK_CLICKED = "indy_lights_live_link_clicked";
    public static final String EVENT_LIGHTS_DRIVERS_LINK_CLICKED = "indy_lights_drivers_link_clicked";
    public static final String EVENT_LIGHTS_NEWS_LINK_CLICKED = "indy_lights_news_link_clicked";
    public static final String EVENT_LIGHTS_SCHEDULE_LINK_CLICKED = "indy_lights_schedule_link_clicked";
    public static final String EVENT_LIGHTS_VIDEOS_LINK_CLICKED = "indy_lights_videos_link_clicked";
    public static final String EVENT_FANTASY_LINK_CLICKED = "fantasy_link_clicked";
    public static final String EVENT_INDY_LIGHTS_LIVE_STREAM_LINK_CLICKED = "indy_lights_live_stream_link_clicked";
    public static final String EVENT_WAYS_TO_WATCH_LINK_CLICKED = "ways_to_watch_link_clicked";
    public static final String EVENT_VERIZON_MULTIVIEW_LINK_CLICKED = "verizon_multiview_link_clicked";
    public static final String EVENT_PODCAST_DELETED = "podcast_deleted";
    public static final String EVENT_PODCAST_DOWNLOADED = "podcast_downloaded";
    public static final String EVENT_DRIVER_DETAIL = "driver_detail";

    public static final String EVENT_WEATHER_VIEWED = "weather_viewed";
    private static final String EVENT_NOTIFICATION_PRESENTED = "notification_presented";
    private static final String EVENT_BLOCKED_CONTENT = "blocked_content";
    public static final String EVENT_USER_SUBSCRIBED = "user_subscribed";

    // Param name
    public static final String PARAM_URL = "url";
    public static final String PARAM_TYPE = "type";

    public static final String PARAM_DOWNLOAD_DURATION = "download_duration";

    // notification alert parameter
    private static final String PARAM_NOTIFICATION_TITLE = "notification_title";
    private static final String PARAM_DESTINATION_PAGE = "destination_page";
    private static final String PARAM_ERROR_CODE_ID = "error_code_id";
    private static final String PARAM_USER_ACTION = "user_action";
    private static final String PARAM_CMS_MESSAGE = "cms_message";
    private static final String PARAM_NOTIFICATION_TYPE = "notification_type";

    // notification preference parameters
    private static final String PARAM_NAME = "name";
    private static final String PARAM_ENABLED = "enabled";

    private static final String PARAM_PERCENT_CONSUMED = "percent_consumed";
    private static final String PARAM_TOTAL_LENGTH = "total_length";
    private static final String PARAM_CONTENT_DELIVERY_TYPE = "content_delivery_type";

    private static final String PARAM_FULL_SCREEN = "full_screen";
    private static final String PARAM_TIME_CONSUMED = "time_consumed";
    private static final String PARAM_SCREEN = "screen";
    private static final String PARAM_CATEGORY = "category";
    private static final String PARAM_DIRECTION = "direction";
    public static final String PARAM_DELETE_OPTION = "delete_option";
    private static final String PARAM_TITLE = "title";
    public static final String PARAM_DRIVER_NAME = "driver_name";
    private static final String PARAM_DRIVER_RANK = "driver_rank";
    public static final String PARAM_SUBSCRIBED_TO = "subscribed_to";
    private static final String PARAM_DURATION = "duration";
    private static final String PARAM_CAMPAIGN_NAME = "campaign_name";
    private static final String PARAM_DON_T_SHOW_AGAIN = "don_t_show_again";
    private static final String PARAM_LICENSE_REVIEWED = "license_reviewed";
    private static final String PARAM_TC_VERSION = "tc_version";
    private static final String PARAM_MODULE = "module";

    private static final String PARAM_ROW_NUMBER = "row_number";

    /**
     * Filled with "team" or "driver", this gives the parameter key "team_name" or "driver_name"
     * used by trackFavoriteChanged.
     */
    private static final String NAME_FORMAT = "%s_name";

    /**
     * Filled with team or driver and then selected or removed, this gives event names such as
     * "favorite_driver_removed". With selected it gives the user property names equal to
     * UP_FAVORITE_TEAM_SELECTED and UP_FAVORITE_DRIVER_SELECTED, so both paths write the same
     * flag.
     */
    private static final String FAVORITE_FORMAT = "favorite_%s_%s";
    /**
     * Gives the user property "favorite_team" or "favorite_driver", which holds the lowercase
     * favorite name.
     */
    private static final String FAVORITE_FORMAT_SHORT = "favorite_%s";

    private static final String YES = "yes";

    private static final String TEAM = "team";
    private static final String DRIVER = "driver";
    private static final String SELECTED = "selected";
    private static final String REMOVED = "removed";

    private static final String NO = "no";

    private static final String DOWNLOAD = "download";
    private static final String STREAMING = "streaming";
    private static final String LIVEVIDEO = "livevideo";

    private static final String PODCASTS = "podcasts";
    private static final String AUDIO = "audio";
    private static final String VIDEO = "video";
    private static final String _2D = "_2d";
    private static final String INTERSTITIAL = "interstitial";
    private static final String LIVE_DATA = "live_data";
    private static final String SECOND_SPLASH = "second_splash";
    private static final String FOLLOW_LINK = "follow_link";
    private static final String CLOSE = "close";
    private static final String PUSH_NOTIFICATION = "push_notification";


    // Param Value constants
    public static final String RATING = "rating";
    public static final String FEEDBACK = "feedback";
    public static final String INDIVIDUAL = "individual";
    public static final String ALL = "all";
    public static final String INDYCAR_NATION = "indycar nation";

    /**
     * trackAction sends this in place of any null or empty parameter value, so each key put in a
     * map is still reported when it is unset.
     */
    private static final String NA_VALUE = "n/a";

    // User property
    // favourite driver & team flags
    private static final String UP_FAVORITE_TEAM_SELECTED = "favorite_team_selected";
    private static final String UP_FAVORITE_DRIVER_SELECTED = "favorite_driver_selected";

    // flag indicating user is active by season
    private static final String UP_ACTIVE_IN_SEASONS = "active_in_seasons";

    /**
     * Set only by initialize; every logging path and requestId read it, so a call made before
     * initialize throws a NullPointerException.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Also set only by initialize; trackTermsAndConditionReviewed and trackBlockedContent with a
     * UiMessageInfo read configuration through it.
     */
    private static IndyApplication application;
    /**
     * Lowercase name from the latest trackScreen call; it starts empty and fills the screen
     * parameter of any event that does not set one.
     */
    private static String lastScreen = "";
    /**
     * Limits app_launched to one event per process, however many times onActivityResume runs.
     */
    private static boolean launched;

    /**
     * The Firebase and App Center clients are set up before trackProfileAttributes, because that
     * call sends user properties through mFirebaseAnalytics.
     */
    public static void initialize(final IndyApplication _application) {
        application = _application;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(_application);

        FirebaseApp.initializeApp(_application);
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);

        AppCenter.start(_application, "YOUR_APPCENTER_APP_SECRET", Analytics.class);
        trackProfileAttributes(_application);
    }

    /**
     * A missing favorite driver or team sets its selected flag to "no"; when a value is stored,
     * nothing is sent here.
     */
    private static void trackProfileAttributes(final Context context) {
        if (UserSettings.FavoriteDriver.getValue(context) == null) {
            trackUserProperty(UP_FAVORITE_DRIVER_SELECTED, NO);
        }
        if (UserSettings.FavoriteTeam.getValue(context) == null) {
            trackUserProperty(UP_FAVORITE_TEAM_SELECTED, NO);
        }
    }

    public static void onActivityResume() {
        if (!launched) {
            launched = true;
            trackAction(EVENT_APP_LAUNCHED);
        }
    }

    /**
     * Only records the name and sends no event. The lowercase value becomes the default screen for
     * later events, e.g. "Home" is stored as "home".
     */
    public static void trackScreen(final String screenName) {
        lastScreen = screenName.toLowerCase();
    }

    /**
     * Passes a null map, so the event carries only the last tracked screen.
     */
    public static void trackAction(final String action) {
        trackAction(action, (Map<String, String>) null);
    }

    /**
     * The given screen replaces lastScreen for this one event, because trackAction adds lastScreen
     * only when no screen key is present.
     */
    public static void trackAction(final String action, final String screen) {
        trackAction(action, PARAM_SCREEN, screen);
    }

    /**
     * Sends both screen and type; because the screen is set here, lastScreen is not used for this
     * event.
     */
    public static void trackActionForVerizon(final String action, final String screen,
                                             final String type) {
        final Map<String, String> map = new HashMap<>();
        map.put(PARAM_SCREEN, screen);
        map.put(PARAM_TYPE, type);
        trackAction(action, map);
    }

    /**
     * Builds a one-entry map; trackAction later lowercases the key and turns its spaces into
     * underscores.
     */
    public static void trackAction(final String action, final String key, final String value) {
        final Map<String, String> map = new HashMap<>();
        map.put(key, value);
        trackAction(action, map);
    }

    /**
     * The row index is sent as text, e.g. 3 becomes "3". A null item gives a null title and type,
     * which trackAction reports as "n/a".
     */
    public static void trackFeatureItemClicked(final MediaItem item, final int rowIndex) {
        final Map<String, String> map = new HashMap<>();
        map.put(PARAM_ROW_NUMBER, String.valueOf(rowIndex));
        if (item != null) {
            map.put(PARAM_TITLE, item.title);
            map.put(PARAM_TYPE, getMediaType(item));
        } else {
            map.put(PARAM_TITLE, null);
            map.put(PARAM_TYPE, null);
        }

        trackAction(EVENT_FEATURE_ITEM_CLICKED, map);
    }

    // Resolves the media type name by matching the value against the MediaType constants
    private static String getMediaType(final MediaItem item) {
        // VOD_AUDIO is reported as podcasts without a lookup. Any other value is matched against the
        // constants in declaration order, and the first match wins.
        if (item.getMediaType() == MediaType.VOD_AUDIO) {
            return PODCASTS;
        } else {
            // Each declared field of MediaType is read as a static int. A matching name is
            // lowercased with its underscores removed, so LIVE_AUDIO_DRIVER becomes
            // "liveaudiodriver".
            for (Field field : MediaType.class.getDeclaredFields()) {
                try {
                    if (field.getInt(null) == item.getMediaType()) {
                        return field.getName().toLowerCase().replace("_", "");
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // With no match the result is null, which the callers' maps pass on to trackAction as
            // "n/a".
            return null;
        }
    }

    public static void trackNotificationPreferenceChanged(final String name, final boolean enabled) {
        final Map<String, String> map = new HashMap<>();
        map.put(PARAM_NAME, name);
        map.put(PARAM_ENABLED, enabled ? YES : NO);

        trackAction(EVENT_NOTIFICATION_PREFERENCE_CHANGED, map);
    }

    /**
     * The title argument is sent as the category, and the item's own title goes in the title
     * parameter. No screen key is set, so lastScreen is added.
     */
    public static void trackContentViewed(final MediaItem item, final String title,
                                          final boolean fullScreen) {
        final Map<String, String> map = new HashMap<>();
        map.put(PARAM_FULL_SCREEN, fullScreen ? YES : NO);
        map.put(PARAM_CATEGORY, title);
        if (item != null) {
            map.put(PARAM_TITLE, item.title);
            map.put(PARAM_TYPE, getMediaType(item));
        } else {
            map.put(PARAM_TITLE, null);
            map.put(PARAM_TYPE, null);
        }

        trackAction(EVENT_CONTENT_VIEWED, map);
    }

    /**
     * Logs media_played with fixed values: type "_2d" and full_screen "no". Delivery type, title,
     * total length and percent are null and go out as "n/a".
     */
    public static void trackMediaPlayedMap(final long time) {
        final Map<String, String> map = new HashMap<>();
        map.put(PARAM_SCREEN, lastScreen);
        map.put(PARAM_FULL_SCREEN, NO);
        // Integer division truncates, so 1999 gives "1" and any value under 1000 gives "0".
        map.put(PARAM_TIME_CONSUMED, String.valueOf(time / 1000));
        map.put(PARAM_CONTENT_DELIVERY_TYPE, null);
        map.put(PARAM_TITLE, null);
        map.put(PARAM_TYPE, _2D);
        map.put(PARAM_TOTAL_LENGTH, null);
        map.put(PARAM_PERCENT_CONSUMED, null);
        trackAction(EVENT_MEDIA_PLAYED, map);
    }

    public static void trackMediaPlayed(final MediaItem item, final boolean fullScreen, final long time,
                                        final long mediaTotalTime) {
        final Map<String, String> map = new HashMap<>();
        map.put(PARAM_SCREEN, lastScreen);
        map.put(PARAM_FULL_SCREEN, fullScreen ? YES : NO);
        map.put(PARAM_TIME_CONSUMED, String.valueOf(time / 1000));

        // A zero or negative total leaves length and percent unset, which also keeps the division
        // below from dividing by zero.
        if (mediaTotalTime > 0L) {
            map.put(PARAM_TOTAL_LENGTH, String.valueOf(mediaTotalTime / 1000));
            // Multiplying before dividing keeps precision in long arithmetic: time 45000 with
            // total 180000 gives 4500000 / 180000 = 25. The result is not clamped, so a time past
            // the total gives more than 100.
            map.put(PARAM_PERCENT_CONSUMED, String.valueOf(time * 100L / mediaTotalTime));
        } else {
            map.put(PARAM_TOTAL_LENGTH, null);
            map.put(PARAM_PERCENT_CONSUMED, null);
        }

        if (item != null) {
            // LIVE_VIDEO, LIVE_VIDEO_DRIVER and SPECIAL_LIVE count as live. Together with LIVE_AUDIO
            // and LIVE_AUDIO_DRIVER they are sent as streaming; every other type is sent as
            // download.
            boolean liveStream = item.getMediaType() == MediaType.LIVE_VIDEO ||
                                         item.getMediaType() == MediaType.LIVE_VIDEO_DRIVER ||
                                         item.getMediaType() == MediaType.SPECIAL_LIVE;

            map.put(PARAM_CONTENT_DELIVERY_TYPE,
                    (liveStream ||
                             item.getMediaType() == MediaType.LIVE_AUDIO ||
                             item.getMediaType() == MediaType.LIVE_AUDIO_DRIVER) ? STREAMING :
                            DOWNLOAD);
            map.put(PARAM_TITLE, item.title);
            // Live video types get the fixed type "livevideo". Every other type, live audio
            // included, gets its name from getMediaType.
            map.put(PARAM_TYPE, liveStream ? LIVEVIDEO : getMediaType(item));
        } else {
            map.put(PARAM_CONTENT_DELIVERY_TYPE, null);
            map.put(PARAM_TITLE, null);
            map.put(PARAM_TYPE, null);
        }

        trackAction(EVENT_MEDIA_PLAYED, map);
    }

    /**
     * Example: team false, removed false, name "Driver One" logs event "favorite_driver_selected"
     * with driver_name. It also sets the user properties favorite_driver_selected to "yes" and
     * favorite_driver to "driver one". A removal logs "favorite_driver_removed", sets the flag to
     * "no" and leaves favorite_driver as it is.
     */
    public static void trackFavoriteChanged(final boolean team, final boolean removed,
                                            final String name) {
        String key = team ? TEAM : DRIVER;
        String subKey = removed ? REMOVED : SELECTED;
        // This string is the event name itself, not a parameter.
        String json = String.format(FAVORITE_FORMAT, key, subKey);
        String nameKey = String.format(NAME_FORMAT, key);

        final Map<String, String> map = new HashMap<>();
        map.put(PARAM_SCREEN, lastScreen);
        map.put(nameKey, name);
        trackAction(json, map);

        // The property name always uses selected, so a removal flips the same flag instead of
        // writing a separate removed property.
        trackUserProperty(String.format(FAVORITE_FORMAT, key, SELECTED),
                removed ? NO : YES);

        if (!removed) {
            trackUserProperty(String.format(FAVORITE_FORMAT_SHORT, key),
                    name.toLowerCase());
        }
    }

    /**
     * A null item sends an empty title, which trackAction turns into "n/a"; a null category is
     * reported the same way.
     */
    public static void trackPodcastNavigated(final MediaItem item, final String title,
                                             final String direction) {
        final HashMap<String, String> map = new HashMap<>();
        map.put(PARAM_TITLE, item == null ? "" : item.title);
        if (title != null) {
            map.put(PARAM_CATEGORY, title);
        } else {
            map.put(PARAM_CATEGORY, null);
        }

        map.put(PARAM_DIRECTION, direction);
        trackAction(EVENT_PODCAST_NAVIGATED, map);
    }

    /**
     * The rank is sent as its decimal text.
     */
    public static void trackTelemetryViewed(final String driverName, final int driverRank) {
        final HashMap<String, String> map = new HashMap<>();
        map.put(PARAM_DRIVER_NAME, driverName);
        map.put(PARAM_DRIVER_RANK, String.valueOf(driverRank));
        trackAction(EVENT_TELEMETRY_VIEWED, map);
    }

    public static void trackInterstitialDisplayed(final boolean secondSplash, final long duration,
                                                  final boolean follow, final boolean dontShowAgain, final String campaignName, final String url) {

        final HashMap<String, String> map = new HashMap<>();
        map.put(PARAM_TYPE, secondSplash ? SECOND_SPLASH : INTERSTITIAL);
        // Integer division keeps whole thousandths only, e.g. a duration of 4500 gives "4".
        map.put(PARAM_DURATION, String.valueOf(duration / 1000L));
        map.put(PARAM_USER_ACTION, follow ? FOLLOW_LINK : CLOSE);
        map.put(PARAM_CAMPAIGN_NAME, campaignName);

        map.put(PARAM_URL, url);

        // For the second splash this flag is null and so goes out as "n/a"; otherwise it is "yes"
        // or "no".
        map.put(PARAM_DON_T_SHOW_AGAIN, secondSplash ? null : dontShowAgain ? YES : NO);
        trackAction(EVENT_INTERSTITIAL_DISPLAYED, map);

    }

    /**
     * The link is sent as the user action, and the terms version is read from the general
     * configuration through application, so initialize must have run.
     */
    public static void trackTermsAndConditionReviewed(final String link, final boolean dontShowAgain) {
        final HashMap<String, String> map = new HashMap<>();
        map.put(PARAM_USER_ACTION, link);
        map.put(PARAM_TC_VERSION, Config.GeneralConfiguration.get(application).legalConfiguration.termsAndConditionsVersion);
        map.put(PARAM_LICENSE_REVIEWED, dontShowAgain ? YES : NO);
        trackAction(EVENT_TERMS_AND_CONDITIONS_REVIEWED, map);
    }

    public static void trackBlockedContentIfBlocked(final HandsetAndPremiumFeature feature,
                                                    final FeatureScreenUtils.ScreenVisibilityStatus visibilityStatus) {
        // Only the two blocked statuses send an event, each with its own UI message; any other
        // status sends nothing.
        switch (visibilityStatus) {
            case BLOCKED_AS_DISABLED_FEATURE:
                trackBlockedContent(feature, UiMessageInfo.FeatureDisabled);
                break;
            case BLOCKED_AS_PREMIUM:
                trackBlockedContent(feature, UiMessageInfo.FeatureOnlyForPremiumUser);
                break;
        }
    }

    public static void trackBlockedContent(final HandsetAndPremiumFeature feature,
                                           final UiMessageInfo message) {
        // The message text is looked up in the UI message configuration and sent as the title.
        trackBlockedContent(feature,
                Config.UiMessagesConfiguration.getUiMessageByTag(application, message).toString());
    }

    public static void trackBlockedContent(final HandsetAndPremiumFeature feature,
                                           final String title) {
        // A feature without a name sends no event.
        if (feature.getFeatureName() == null) {
            return;
        }
        // The module is the lowercase name with underscores turned into spaces, plus two hyphen
        // fixes, e.g. "LIVE_IN_CAR_AUDIO" becomes "live in-car audio".
        String module = feature.getFeatureName().toLowerCase().replace("_", " ")
                                .replace("in car", "in-car").replace("non driver", "non-driver");

        String key;
        // The listed features map to video or audio; every other feature is reported as live_data.
        switch (feature) {
            case LIVE_IN_CAR_VIDEO:
            case VOD_VIDEO:
            case LIVE_NON_DRIVER_VIDEO:
            case SPECIAL_LIVE:

                key = VIDEO;
                break;
            case LIVE_RADIO:
            case PODCAST:
            case LIVE_IN_CAR_AUDIO:
                key = AUDIO;
                break;
            default:
                key = LIVE_DATA;
                break;
        }

        final HashMap<String, String> map = new HashMap<>();
        map.put(PARAM_TYPE, key);
        map.put(PARAM_TITLE, title);
        map.put(PARAM_MODULE, module);
        trackAction(EVENT_BLOCKED_CONTENT, map);
    }

    /**
     * Any argument may be null, and trackAction sends each missing value as "n/a". No screen key
     * is set, so the last tracked screen is added.
     */
    public static void trackAlert(final String title, final String userAction,
                                  final String notificationType,
                                  final String destinationPage, final String cmsMessage,
                                  final String errorId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put(PARAM_NOTIFICATION_TITLE, title);
        map.put(PARAM_DESTINATION_PAGE, destinationPage);
        map.put(PARAM_ERROR_CODE_ID, errorId);
        map.put(PARAM_USER_ACTION, userAction);
        map.put(PARAM_CMS_MESSAGE, cmsMessage);
        map.put(PARAM_NOTIFICATION_TYPE, notificationType);
        trackAction(EVENT_NOTIFICATION_PRESENTED, map);
    }

    public static void trackAlert(final String title, final String userAction,
                                  final String notificationType,
                                  final String destinationPage, final UiMessageInfo cmsMessage,
                                  final Context context) {
        // The message text comes from configuration, and the message tag itself is sent as the
        // error code id.
        trackAlert(title, userAction, notificationType, destinationPage,
                Config.UiMessagesConfiguration.getUiMessageByTag(context, cmsMessage).toString(),
                cmsMessage.getTag());
    }

    public static void trackPush(final String title, final String message,
                                 final Class<?> screenClass) {
        // The destination page is the ScreenName value on screenClass, or on a superclass because
        // the annotation is inherited. Without one it is null and goes out as "n/a"; user action
        // and error id are always null.
        final ScreenName annotation = screenClass.getAnnotation(ScreenName.class);
        trackAlert(title, null, PUSH_NOTIFICATION, annotation != null ? annotation.value() : null,
                message, null);
    }

    public static String getLastTrackedScreen() {
        return lastScreen;
    }

    public static void updateUserSeason(final String season) {
        // A null season leaves the user property unchanged.
        if (season != null) {
            trackUserProperty(UP_ACTIVE_IN_SEASONS, season);
        }
    }

    public static void trackPodcastAction(final String action, final String videoName,
                                          final String podCastName, final String paramName,
                                          final String paramValue) {
        final HashMap<String, String> map = new HashMap<>();
        // delete_option is put first, so a paramName equal to "delete_option" overwrites "all"
        // with paramValue.
        map.put(PARAM_DELETE_OPTION, ALL);
        map.put(paramName, paramValue);
        map.put(PARAM_TITLE, videoName);
        map.put(PARAM_CATEGORY, podCastName);

        trackAction(action, map);
    }

    public static void requestId(final OnSuccessListener<String> success,
                                 final OnFailureListener error) {
        // The result arrives asynchronously through the given listeners, not as a return value.
        mFirebaseAnalytics.getAppInstanceId().addOnSuccessListener(success)
                          .addOnFailureListener(error);
    }

    public static void trackAction(final String event, final Map<String, String> map) {

        // A null map is treated as empty, so the event still carries a screen.
        final Map<String, String> first = map != null ? map : new HashMap<>();
        final Map<String, String> co = new HashMap<>();
        final Bundle params = new Bundle();

        // Entries come in HashMap order. If two keys become the same name after normalizing, e.g.
        // "Driver Name" and "driver_name", the later one wins in both params and co.
        for (final Map.Entry<String, String> pair : first.entrySet()) {

            String val = pair.getValue();
            // Null and empty values both become "n/a", so the parameter is still present.
            if (TextUtils.isEmpty(val)) {
                val = NA_VALUE;
            }
            // parameter values are capped at 100 characters
            if (val.length() > 100) {
                val = val.substring(0, 100);
            }

            // Keys are lowercased with spaces turned into underscores, e.g. "Driver Name" becomes
            // "driver_name".
            final String key = pair.getKey().replace(" ", "_").toLowerCase();

            params.putString(key, val);
            co.put(key, val);
        }

        // An event without a screen of its own carries the last tracked screen, taken as is: an
        // empty screen stays empty and is not cut to 100 characters.
        if (!params.containsKey(PARAM_SCREEN)) {
            params.putString(PARAM_SCREEN, lastScreen);
            co.put(PARAM_SCREEN, lastScreen);
        }
        // The same values go to Firebase as the Bundle and to App Center as co, so both services
        // receive identical parameters.
        mFirebaseAnalytics.logEvent(event, params);

        Analytics.trackEvent(event, co);

    }

    // Firebase limits user property names to 24 and values to 36 characters
    private static void trackUserProperty(final String name, final String value) {
        String newName = name.toLowerCase();

        // Names are lowercased before the cut; "favorite_driver_selected" is exactly 24 characters
        // long and passes uncut.
        if (newName.length() > 24) {
            newName = newName.substring(0, 24);
        }

        // value must not be null, because it is lowercased before anything else.
        String newValue = value.toLowerCase();
        if (newValue.length() > 36) {
            newValue = newValue.substring(0, 36);
        }

        mFirebaseAnalytics.setUserProperty(newName, newValue);
    }
}
