/*
 * Reads named string settings from a downloaded general configuration model and turns them into
 * typed values for the app. Every public accessor goes through getValue, which takes the model
 * from the base class via get(context), scans its miscellaneous items in order and returns the url
 * field of the first item whose name equals the key. When no item matches, getValue logs the miss
 * and returns null. Each accessor then applies its own rule: some pass the null through, some
 * substitute a built-in default for null or empty values, and numeric and boolean ones parse the
 * string and fall back when parsing fails. The class keeps no state of its own, so every call
 * rescans the list, and its caching hooks report no cache and do nothing.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;
import android.text.TextUtils;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.cybemex.indycar.preferences.config.base.ConfigurationWithCache;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.zuzuk.utils.Lc;

public class MiscellaneousConfiguration extends ConfigurationWithCache<GeneralConfigurationModel.GeneralConfiguration> {
    /**
     * Each constant's string value, not its Java name, is what getValue compares against item
     * names, and the comparison is exact and case-sensitive. Some values differ from their names:
     * NEW_CALENDAR_URL looks up 2017_CALENDAR_URL, EASTER_EGG_KEY looks up EASTER_EGG, and
     * IS_PEOPLEREADY_FORCE_FOR_GOOD looks up SHOW_PEOPLEREADYFORCE.
     */
    public static final String ERP_TURBINE_TIMEOUT_SECONDS = "ERP_TURBINE_TIMEOUT_SECONDS";
    public static final String NEW_CALENDAR_URL = "2017_CALENDAR_URL";
    public static final String IMS_STORE_LINK = "IMS_STORE_LINK";
    public static final String SHARE_BASE_URL = "SHARE_BASE_URL";
    public static final String SHARE_DOWNLOAD_APP = "SHARE_DOWNLOAD_APP";
    public static final String GOOGLE_PLAY_URL = "GOOGLE_PLAY_URL";
    public static final String FANTASY_URL = "FANTASY_URL";
    public static final String INDY_LIGHTS_SCHEDULE = "INDY_LIGHTS_SCHEDULE";
    public static final String INDY_LIGHTS_DRIVERS = "INDY_LIGHTS_DRIVERS";
    public static final String INDY_LIGHTS_NEWS = "INDY_LIGHTS_NEWS";
    public static final String INDY_LIGHTS_VIDEOS = "INDY_LIGHTS_VIDEOS";
    public static final String INDY_LIGHTS_LIVE_TIMING = "INDY_LIGHTS_LIVE_TIMING";
    public static final String INDY_LIGHTS_LIVE_STREAM = "INDY_LIGHTS_LIVE_STREAM";
    public static final String INDY_SEASON_NAME = "INDY_SEASON_NAME";
    public static final String IC_INDY_SEASON_NAME = "IC_INDY_SEASON_NAME";
    public static final String IMAGES_CACHE_VERSION = "IMAGES_CACHE_VERSION";
    public static final String END_OF_SUPPORT = "END_OF_SUPPORT";
    public static final String ANDROID_APP_LINK = "ANDROID_APP_LINK";
    public static final String EASTER_EGG_KEY = "EASTER_EGG";

    public static final String INDYCAR_LOGO_URL = "INDYCAR_LOGO_URL";
    public static final String VERIZON_LOGO_URL = "VERIZON_LOGO_URL";
    public static final String TIRE_BLACK_ICON_URL = "TIRE_BLACK_ICON_URL";
    public static final String TIRE_BLUE_ICON_URL = "TIRE_BLUE_ICON_URL";
    public static final String TIRE_RED_ICON_URL = "TIRE_RED_ICON_URL";
    public static final String ENGINE_ICON_CHEVY_URL = "ENGINE_ICON_CHEVY_URL";
    public static final String ENGINE_ICON_HONDA_URL = "ENGINE_ICON_HONDA_URL";
    public static final String TIRE_GREEN_ICON_URL = "TIRE_GREEN_ICON_URL";
    public static final String UPDATE_BUTTON_VISIBLE_ANDROID = "UPDATE_BUTTON_VISIBLE_ANDROID";

    public static final String EXPECTED_RESPONSE_TIME = "EXPECTED_RESPONSE_TIME";
    public static final String ARE_YOU_THERE_FREQUENCY = "ARE_YOU_THERE_FREQUENCY";
    private static final String YES_VALUE = "yes";

    public static final String ACCOUNT_DELETION_URL = "ACCOUNT_DELETION_URL";
    public static final String INDYCAR_EMAIL_ENDPOINT_URL = "INDYCAR_EMAIL_ENDPOINT_URL";
    public static final String CURATOR_URL = "CURATOR_URL";
    public static final String CURATOR_BASE_URL = "CURATOR_BASE_URL";
    public static final String CURATOR_SHARE_SUBJECT = "CURATOR_SHARE_SUBJECT";
    public static final String NBC_GOLD_PASS_LINK = "COLD_PASS_LINK";
    public static final String RECOMMENDATION_LINK = "RECOMMENDATION_LINK";
    public static final String TERMS_OF_USE_LINK = "TERMS_OF_USE_LINK";
    public static final String PRIVACY_POLICY_LINK = "PRIVACY_POLICY_LINK";
    public static final String CONTACT_SUPPORT_LINK = "CONTACT_SUPPORT_LINK";
    public static final String ACCOUNT_SUPPORT_URL = "ACCOUNT_SUPPORT_URL";
    public static final String WAYS_TO_WATCH_URL = "WAYS_TO_WATCH_URL";
    public static final String FANTASY_CHALLENGE_URL = "FANTASY_CHALLENGE_URL";
    public static final String FANTASY_API_BASE_PATH = "FANTASY_API_BASE_PATH";
    public static final String FANTASY_CARD_VISIBLE = "FANTASY_CARD_VISIBLE";
    public static final String INDY_101_URL = "INDY_101_URL";
    public static final String INDYCAR_NATION_URL = "INDYCAR_NATION_URL";
    public static final String INDY_101_NAV_ARTICLE_ID = "INDY_101_NAV_ARTICLE_ID";
    public static final String TERMS_OF_USE_URL = "TERMS_OF_USE_URL";

    public static final String IS_DATA_ALIVE = "IS_DATA_ALIVE";
    public static final String LIVE_LB_MSG = "LIVE_LB_MSG";
    public static final String ANDROID_TABLET_MSG = "ANDROID_TABLET_MSG";
    public static final String SPEED_MULTIPLIER = "SPEED_MULTIPLIER";
    public static final String MULTIVIEW_TOUT = "MULTIVIEW_TOUT";
    public static final String MULTIVIEW_CAPABILITY = "MULTIVIEW_CAPABILITY";


    public static final String INDYNXT_APP_STATE = "INDYNXT_APP_STATE";
    public static final String INDYNXT_PRE_RACE_EVENTID = "INDYNXT_PRE_RACE_EVENTID";
    public static final String INDYNXT_POST_RACE_EVENTID = "INDYNXT_POST_RACE_EVENTID";
    public static final String INDYNXT_LIVE_RACE_EVENTID = "INDYNXT_LIVE_RACE_EVENTID";
    public static final String DOUBLE_HEADER_SESSION_NAME = "DOUBLE_HEADER_SESSION_NAME";
    public static final String IS_RACE_COUNTERCLOCKWISE = "IS_RACE_COUNTERCLOCKWISE";


    public static final String MULTIVIEW_URL = "MULTIVIEW_URL";
    public static final String GEOLOCATION_COORDINATES = "GEOLOCATION_COORDINATES";
    public static final String MULTIVIEW_GAMEKEY = "MULTIVIEW_GAMEKEY";
    public static final String MULTIVIEW_INTERSTITIAL = "MULTIVIEW_INTERSTITIAL";
    public static final String MULTIVIEW_GEOFENCE = "MULTIVIEW_GEOFENCE";
    public static final String MULTIVIEW_5GENABLED = "MULTIVIEW_5GENABLED";

    public static final String TOUT_IMG_URL = "TOUT_IMG_URL";
    public static final String SHOW_GREEN_TIRE = "SHOW_GREEN_TIRE";


    public static final String IS_SCHEDULE_TBD = "IS_SCHEDULE_TBD";
    public static final String IS_TIMER_RACE = "IS_TIMER_RACE";

    public static final String IS_PEOPLEREADY_FORCE_FOR_GOOD = "SHOW_PEOPLEREADYFORCE";

    public static final String USER_RATE_DAYS_UNTIL_PROMPT = "USER_RATE_DAYS_UNTIL_PROMPT";

    /**
     * The file name is passed unchanged to the base class, and every lookup below depends on it
     * through get(context).
     */
    public MiscellaneousConfiguration(final String httpFileName) {
        super(httpFileName);
    }

    /**
     * Linear scan with String.equals. If two items share a name, the first one in the list wins.
     * The value returned is the item's url field whatever the setting holds, so flags and numbers
     * also arrive as strings. A missing key logs an error on every call and yields null, which is
     * why most callers below check for null or emptiness.
     */
    public String getValue(final Context context, String key) {
        for (GeneralConfigurationModel.GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail miscellaneousConfigDetail :
                get(context).miscellaneousConfiguration.items) {
            if(miscellaneousConfigDetail.getName().equals(key)) {
                return miscellaneousConfigDetail.getUrl();
            }
        }
        Lc.e("Missed miscellaneous key for: " + key);
        return null;
    }

    /**
     * The setting holds seconds and is returned in milliseconds: "30" gives 30 * 1000 = 30000. A
     * missing key returns defValue directly. A non-numeric value such as "abc" makes parseLong
     * throw, the catch logs a warning, and the method falls through to return defValue.
     */
    public Long getErpTimeoutTimeMilis(final Context context, final long defValue) {
        try {
            final String value = getValue(context, ERP_TURBINE_TIMEOUT_SECONDS);
            return value != null ? Long.parseLong(value)*1000 : defValue;
        } catch (Exception ex) {
            Lc.w("Error fetching ERP timeout time from Miscellanious config");
        }
        return defValue;
    }

    public String getScheduleCalendarUrl(final Context context) {
        return getValue(context, NEW_CALENDAR_URL);
    }

    public String getShareBaseUrl(final Context context) {
        return getValue(context, SHARE_BASE_URL);
    }

    public String getShareDownloadAppUrl(final Context context) {
        return getValue(context, SHARE_DOWNLOAD_APP);
    }

    public String getGooglePlayUrl(final Context context) {
        return getValue(context, GOOGLE_PLAY_URL);
    }

    public String getFantasyUrl(final Context context) {
        return getValue(context, FANTASY_URL);
    }

    public String getLightsSchedule(final Context context) {
        return getValue(context, INDY_LIGHTS_SCHEDULE);
    }

    public String getLightsDrivers(final Context context) {
        return getValue(context, INDY_LIGHTS_DRIVERS);
    }

    public String getLightsNews(final Context context) {
        return getValue(context, INDY_LIGHTS_NEWS);
    }

    public String getLightsVideo(final Context context) {
        return getValue(context, INDY_LIGHTS_VIDEOS);
    }

    public String getLightsLive(final Context context) {
        return getValue(context, INDY_LIGHTS_LIVE_TIMING);
    }

    public String getLightsLiveStream(final Context context) {
        return getValue(context, INDY_LIGHTS_LIVE_STREAM);
    }

    public String getIndySeasonName(final Context context) {
        return getValue(context, INDY_SEASON_NAME);
    }
    /**
     * Only null triggers the fallback year, so a present but empty value is returned as an empty
     * string.
     */
    public String getScheduleCardYear(final Context context) {
        String seasoName = getValue(context, IC_INDY_SEASON_NAME);
        return seasoName == null ? "2017" : seasoName;
    }

    /**
     * Returns 0 both when the key is missing and when the value is not an integer, so callers
     * cannot tell those cases apart from a configured 0.
     */
    public Integer getImageCacheVersion(final Context context) {
        final String value = getValue(context, IMAGES_CACHE_VERSION);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception ex) {
                Lc.e("Not an integer in IMAGES_CACHE_VERSION field");
            }
        }
        return 0;
    }

    /**
     * StringUtils.equalsIgnoreCase is null-safe: a missing key gives false, and "TRUE" or "true"
     * give true. Any other text, including "yes", gives false.
     */
    public boolean isEndOfLife(final Context context) {
        return StringUtils.equalsIgnoreCase(getValue(context, END_OF_SUPPORT), "true");
    }
    public String newAppLink(final Context context) {
        return getValue(context, ANDROID_APP_LINK);
    }

    public String getIndyCarLogoUrl(final Context context) {
        return getValue(context, INDYCAR_LOGO_URL);
    }
    public String getVerizonLogoUrl(final Context context) {
        return getValue(context, VERIZON_LOGO_URL);
    }
    public String getTireBlackIconUrl(final Context context) {
        return getValue(context, TIRE_BLACK_ICON_URL);
    }

    public String getTireBlueIconUrl(final Context context) {
        return getValue(context, TIRE_BLUE_ICON_URL);
    }

    public String getTireRedIconUrl(final Context context) {
        return getValue(context, TIRE_RED_ICON_URL);
    }
    public String getTireGreenIconUrl(final Context context) {
        return getValue(context, TIRE_GREEN_ICON_URL);
    }


    public String getEngineIconCUrl(final Context context) {
        return getValue(context, ENGINE_ICON_CHEVY_URL);
    }
    public String getEngineIconHUrl(final Context context) {
        return getValue(context, ENGINE_ICON_HONDA_URL);
    }

    /**
     * Uses the same case-insensitive "true" test as isEndOfLife, so a missing key hides the
     * button.
     */
    public boolean isUpdateButtonVisible(final Context context) {
        return StringUtils.equalsIgnoreCase(getValue(context, UPDATE_BUTTON_VISIBLE_ANDROID), "true");
    }

    /**
     * Returning false here tells the base class that this configuration has no cache to use.
     */
    @Override
    protected boolean isCacheAvailable() {
        return false;
    }

    /**
     * Left empty because isCacheAvailable reports no cache, so there is nothing to refresh.
     */
    @Override
    protected void updateCache(final Context context) {

    }



    /**
     * The setting is in minutes. The int is multiplied by 60 first, and then by 1000L, which
     * widens the result to long: "5" gives 300 then 300000 ms. A null or empty value skips
     * parsing. A non-numeric value logs once in the catch and again on the shared "Missed" line
     * before defaultFrequencyInMillis is returned.
     */
    public long getFrequencyInMillis(final Context context, final long defaultFrequencyInMillis) {
        String value = getValue(context, ARE_YOU_THERE_FREQUENCY);
        if (!TextUtils.isEmpty(value)) {
            try {
                final int minutesFrequency = Integer.parseInt(value);
                return minutesFrequency * 60 * 1000L;
            } catch (final NumberFormatException e) {
                Lc.e("Not valid value for UI message frequency for tag: " + ARE_YOU_THERE_FREQUENCY + ", " + value);
            }
        }
        Lc.e("Missed UI message frequency for tag: " + ARE_YOU_THERE_FREQUENCY);
        return defaultFrequencyInMillis;
    }

    /**
     * Uses the same minutes-to-milliseconds conversion as getFrequencyInMillis ("2" gives 120000
     * ms). It differs in that a missing or empty value returns the default without logging, and
     * only a parse failure is logged.
     */
    public long getExpectedResponseTimeInMillis(final Context context, final long defaultExpectedResponseTimeInMillis) {
        String value = getValue(context, EXPECTED_RESPONSE_TIME);
        if (!TextUtils.isEmpty(value)) {
            try {
                final int minutesFrequency = Integer.parseInt(value);
                return minutesFrequency * 60 * 1000L;
            } catch (final NumberFormatException e) {
                Lc.e("Not valid value for UI message frequency for tag: " + ARE_YOU_THERE_FREQUENCY + ", " + value);
            }
        }
        return defaultExpectedResponseTimeInMillis;
    }

    public String getAccountDeletionUrl(final Context context) {
        return getValue(context, ACCOUNT_DELETION_URL);
    }
    public String getEmailEndpointUrl(final Context context) {
        return getValue(context, INDYCAR_EMAIL_ENDPOINT_URL);
    }




    /**
     * A null or empty value is logged and replaced with a built-in URL, so callers always receive
     * a non-null string.
     */
    public String getCuratorUrl(final Context context) {
        String value = getValue(context, CURATOR_URL);
        if (TextUtils.isEmpty(value)){
            Lc.e("Not valid value for UI message for tag: " + CURATOR_URL);
            value = "https://api.curator.io/v1/feeds/YOUR_FEED_ID/posts?api_key=YOUR_API_KEY";
        }
        return value;
    }

    /**
     * Follows the same fallback rule as getCuratorUrl and uses the same built-in URL.
     */
    public String getCuratorBaseUrl(final Context context) {
        String value = getValue(context, CURATOR_BASE_URL);
        if (TextUtils.isEmpty(value)) {
            Lc.e("Not valid value for UI message for tag: " + CURATOR_BASE_URL);
            value = "https://api.curator.io/v1/feeds/YOUR_FEED_ID/posts?api_key=YOUR_API_KEY";
        }
        return value;
    }

    /**
     * Falls back to the fixed subject "Sharing URL" when the key is missing or empty. It does not
     * log.
     */
    public String getCuratorShareSubject(final Context context) {
        String value = getValue(context, CURATOR_SHARE_SUBJECT);
        return TextUtils.isEmpty(value) ? "Sharing URL" : value;
    }

    /**
     * Falls back to a fixed link when the key is missing or empty, so the result is never null or
     * empty.
     */
    public String getNBCGoldPassLink(final Context context) {
        String value = getValue(context, NBC_GOLD_PASS_LINK);
        return TextUtils.isEmpty(value) ? "https://www.nbcsports.com/gold/indycar?utm_tags=goldindy1007" : value;
    }
    /**
     * This method and the three link getters after it follow the same pattern: a configured
     * non-empty value wins, otherwise a hard-coded link is returned without logging.
     */
    public String getImsStoreLink(final Context context) {
        String value = getValue(context, IMS_STORE_LINK);
        return TextUtils.isEmpty(value) ? "http://shop.speedway.example/raceseries" : value;
    }
    public String getRecommendationLink(final Context context) {
        String value = getValue(context, RECOMMENDATION_LINK);
        return TextUtils.isEmpty(value) ? "http://recommend.raceseries.example/" : value;
    }
    public String getTermsOfUseLink(final Context context) {
        String value = getValue(context, TERMS_OF_USE_LINK);
        return TextUtils.isEmpty(value) ? "https://www.raceseries.example/terms-of-use" : value;
    }

    public String getPrivacyPolicyLink(final Context context) {
        String value = getValue(context, PRIVACY_POLICY_LINK);
        return TextUtils.isEmpty(value) ? "https://www.raceseries.example/privacy" : value;
    }

    /**
     * Reads the ACCOUNT_SUPPORT_URL key, not CONTACT_SUPPORT_LINK, so the configuration must set
     * ACCOUNT_SUPPORT_URL to change the link returned here.
     */
    public String getContactSupportLink(final Context context) {
        String value = getValue(context, ACCOUNT_SUPPORT_URL);
        return TextUtils.isEmpty(value) ? "https://www.raceseries.example/support" : value;
    }

    /**
     * Returns null when the key is missing, because no default is applied.
     */
    public String getWaysToWatchUrl(final Context context) {
        return getValue(context, WAYS_TO_WATCH_URL);
    }

    public String getFantasyChallengeUrl(final Context context) {
        return getValue(context, FANTASY_CHALLENGE_URL);
    }
    /**
     * Boolean.parseBoolean returns false for null and for anything but a case-insensitive "true",
     * so a missing key yields false rather than null.
     */
    public Boolean getFantasyCardVisible(final Context context) {
        return Boolean.parseBoolean(getValue(context, FANTASY_CARD_VISIBLE));
    }

    public String getFantasyChallengeBaseApiUrl(final Context context) {
        return getValue(context, FANTASY_API_BASE_PATH);
    }

    /**
     * Missing or empty values fall back to a fixed link, and this getter does not log.
     */
    public String getIndy101Url(final Context context) {
        String value = getValue(context, INDY_101_URL);
        return TextUtils.isEmpty(value) ? "https://www.raceseries.example/Fan-Info/101" : value;
    }

    public String getIndycarNationUrl(final Context context) {
        String value = getValue(context, INDYCAR_NATION_URL);
        return TextUtils.isEmpty(value) ? "https://fans.raceseries.example/" : value;
    }


    /**
     * Returns 99999 both for a missing or empty value, without logging, and for a non-numeric
     * value, with logging. "42" returns 42.
     */
    public int getIndy101NavArticleId(final Context context) {
        String value = getValue(context, INDY_101_NAV_ARTICLE_ID);

        if (TextUtils.isEmpty(value)) {
            return 99999;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ne) {
            Lc.e("Not valid value for indy101article id for tag: " + INDY_101_NAV_ARTICLE_ID);
        }
        return 99999;
    }

    public String termsOfUseUrl(final Context context) {
        return getValue(context, TERMS_OF_USE_URL);
    }


    /**
     * Follows the same parsing rule as getFantasyCardVisible: only a case-insensitive "true" gives
     * true.
     */
    public Boolean isDataAlive(final Context context) {
        return Boolean.parseBoolean(getValue(context, IS_DATA_ALIVE));
    }
    public String getLiveLBMsg(final Context context) {
        return getValue(context, LIVE_LB_MSG);
    }


    /**
     * Defaults to 1 when the value is missing, empty or non-numeric. "3" returns 3. Zero and
     * negative values are passed through unchecked.
     */
    public int getSpeedMultiplier(final Context context) {
        String value = getValue(context, SPEED_MULTIPLIER);

        if (TextUtils.isEmpty(value)) {
            return 1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ne) {
            Lc.e("Not valid value for indy101article id for tag: " + INDY_101_NAV_ARTICLE_ID);
        }
        return 1;
    }

    public String getTabletBlockedMsg(final Context context) {
        return getValue(context, ANDROID_TABLET_MSG);
    }



    /**
     * parseBoolean already yields false for null or empty input, so the result is false unless the
     * value is a case-insensitive "true". Because getValue is called twice, a missing key scans
     * the list twice and logs twice.
     */
    public Boolean getMultiViewTout(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, MULTIVIEW_TOUT));
        if (TextUtils.isEmpty(getValue(context, MULTIVIEW_TOUT))) {
            return false;
        }
        return value;
    }


    /**
     * Applies the same rule as getMultiViewTout. The same double lookup applies to every Boolean
     * getter below that repeats this pattern.
     */
    public Boolean getMultiViewCapability(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, MULTIVIEW_CAPABILITY));
        if(TextUtils.isEmpty(getValue(context, MULTIVIEW_CAPABILITY))){
            return false;
        }
        return value;
    }
    public String getDoubleHeaderSessionName(final Context context) {
        return getValue(context, DOUBLE_HEADER_SESSION_NAME);
    }
    public String getIndynxtAppState(final Context context) {
        return getValue(context, INDYNXT_APP_STATE);
    }

    /**
     * There is no fallback here. Integer.parseInt throws NumberFormatException when the key is
     * missing (null) or not an integer, so callers must handle that exception. The same holds for
     * the two event-id getters below.
     */
    public Integer getIndynxtPreRaceEventid(final Context context) {
        return Integer.parseInt(getValue(context, INDYNXT_PRE_RACE_EVENTID));
    }

    public Integer getIndynxtPostRaceEventid(final Context context) {
        return Integer.parseInt(getValue(context, INDYNXT_POST_RACE_EVENTID));
    }

    public Integer getIndynxtLiveRaceEventid(final Context context) {
        return Integer.parseInt(getValue(context, INDYNXT_LIVE_RACE_EVENTID));
    }


    /**
     * Returns true only for a case-insensitive "true", and false otherwise, including when the key
     * is missing.
     */
    public Boolean getRaceCounterClockwise(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, IS_RACE_COUNTERCLOCKWISE));
        if(TextUtils.isEmpty(getValue(context, IS_RACE_COUNTERCLOCKWISE))){
            return false;
        }
        return value;
    }




    /**
     * Missing or empty values fall back to a fixed link, so the result is never null.
     */
    public String getMultiView_URL(final Context context) {
        String value = getValue(context, MULTIVIEW_URL);
          return TextUtils.isEmpty(value) ? "https://fans.raceseries.example/" : value;
    }

    /**
     * Returns null when the key is missing or when the text is not valid JSON object syntax, so
     * callers cannot distinguish the two. Otherwise it returns a new JSONObject parsed on each
     * call.
     */
    public JSONObject getGEOLOCATION_COORDINATES(final Context context) {
        JSONObject value;
        try {
            String str = getValue(context, GEOLOCATION_COORDINATES);
            value = str == null ? null : new JSONObject(str);
        } catch (JSONException e) {
            value = null;
       }
        return value;
    }


    /**
     * Maps a missing or empty value to the empty string, so callers never receive null.
     */
    public String getGameKeyL(final Context context) {
        String value = getValue(context, MULTIVIEW_GAMEKEY);
        return TextUtils.isEmpty(value) ?"":value;
    }

    /**
     * Returns true only for a case-insensitive "true". This getter and the next two follow the
     * same pattern.
     */
    public Boolean getMULTIVIEW_INTERSTITIAL(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, MULTIVIEW_INTERSTITIAL));
        if(TextUtils.isEmpty(getValue(context, MULTIVIEW_INTERSTITIAL))){
            return false;
        }
        return value;
    }

    public Boolean getMULTIVIEW_GEOFENCE(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, MULTIVIEW_GEOFENCE));
        if(TextUtils.isEmpty(getValue(context, MULTIVIEW_GEOFENCE))){
            return false;
        }
        return value;
    }
    public Boolean getMULTIVIEW_5GENABLED(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, MULTIVIEW_5GENABLED));
        if(TextUtils.isEmpty(getValue(context, MULTIVIEW_5GENABLED))){
            return false;
        }
        return value;
    }


    /**
     * Treats the literal text "null" in any letter case as absent: "NULL" becomes null. A missing
     * key makes toLowerCase throw NullPointerException, which the catch turns into null, so the
     * result is either a real value or null.
     */
    public String getTOUT_IMG_URL(final Context context) {
        String str = getValue(context, TOUT_IMG_URL);
        try {
            str = str.toLowerCase().equalsIgnoreCase("null") ? null : str;
        } catch (final Exception e) {
            str = null;
        }
        return str;
    }

    /**
     * Returns false unless the value is a case-insensitive "true", including when the key is
     * missing.
     */
    public Boolean getShowGreenTire(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, SHOW_GREEN_TIRE));
        if(TextUtils.isEmpty(getValue(context, SHOW_GREEN_TIRE))){
            return false;
        }
        return value;
    }


    /**
     * Applies the same true-only rule to IS_SCHEDULE_TBD.
     */
    public Boolean getSCHEDULETBD(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, IS_SCHEDULE_TBD));
        if(TextUtils.isEmpty(getValue(context, IS_SCHEDULE_TBD))){
            return false;
        }
        return value;
    }

    /**
     * Applies the same true-only rule to IS_TIMER_RACE.
     */
    public Boolean getIS_TIMER_RACE(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, IS_TIMER_RACE));
        if(TextUtils.isEmpty(getValue(context, IS_TIMER_RACE))){
            return false;
        }
        return value;
    }


    /**
     * Reads the SHOW_PEOPLEREADYFORCE key and returns true only for a case-insensitive "true".
     */
    public Boolean getPeopleReadyForceForGoodChallenge(final Context context) {
        Boolean value = Boolean.parseBoolean(getValue(context, IS_PEOPLEREADY_FORCE_FOR_GOOD));
        if(TextUtils.isEmpty(getValue(context, IS_PEOPLEREADY_FORCE_FOR_GOOD))){
            return false;
        }
        return value;
    }



}
