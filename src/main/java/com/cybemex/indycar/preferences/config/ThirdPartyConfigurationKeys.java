/*
 * Looks up third-party service keys and identifiers by name in the general configuration that this
 * setting holds. Each public getter passes one fixed entry name to one of two getValue overloads.
 * One overload takes the production flag from Config.isProduction. The other takes the flag from
 * the caller, so both values of the same entry can be read. Both overloads scan the ThirdPartyData
 * entries, match the name without regard to case, and return the prodValue or nonProdValue of the
 * first matching entry that holds the value for the chosen mode. With no configuration or no
 * usable entry, the result is null.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel.GeneralConfiguration;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel.GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData;

import org.zuzuk.settings.Setting;
import org.zuzuk.utils.Lc;

public class ThirdPartyConfigurationKeys  extends Setting<GeneralConfiguration> {

    /*
    Below, please find all possibilities and respective names of third-party service keys.
    Please note that these are used to equay string-value from general configuration xml file with key field:

            <ThirdPartyData name="URBANAIRSHIP_APP_KEY" nonProdValue="value1" />
     */

    private final String URBAN_AIRSHIP_APP_KEY_NAME = "URBANAIRSHIP_APP_KEY";
    /**
     * Each of these names is matched against ThirdPartyData names with equalsIgnoreCase, so the
     * XML may use any letter case. A name that no entry carries makes its getter return null.
     */
    private final String URBAN_AIRSHIP_APP_SECRET_NAME = "URBANAIRSHIP_APP_SECRET";
    private final String GCM_PROJECT_NUMBER_NAME = "GCM_PROJECT_NUMBER";

    private final String VIBES_USERNAME_KEY_NAME = "VIBES_USERNAME";
    private final String VIBES_PASSWORD_KEY_NAME = "VIBES_PASSWORD";
    private final String VIBES_COMPANY_KEY_KEY_NAME = "VIBES_COMPANY_KEY";
    private final String VIBES_ACQUISITION_KEY_KEY_NAME = "VIBES_ACQUISITION_KEY";

    private final String NEW_RELIC_APP_TOKEN_ANDROID = "NEW_RELIC_APP_TOKEN_ANDROID";

    private final String OMNITURE_APP_ID_NAME = "OMNITURE_APP_ID";

    private final String CLOUDINARY_CLOUD_NAME_NAME = "CLOUDINARY_CLOUD_NAME";
    private final String CLOUDINARY_API_KEY_NAME = "CLOUDINARY_API_KEY";
    private final String CLOUDINARY_API_SECRET_NAME = "CLOUDINARY_API_SECRET";

    private final String EXACT_TARGET_CLIENT_SECRET_NAME = "EXACTTARGET_CLIENT_SECRET";
    private final String EXACT_TARGET_CLIENT_ID_NAME = "EXACTTARGET_CLIENT_ID";

    private final String INDYCAR_EMAIL_ENDPOINT_KEY = "INDYCAR_EMAIL_ENDPOINT_KEY";

    private final String ANALYTICS_APP_KEY_NAME = "ANALYTICS_APP_KEY_ANDROID";

    private final String FREEBEE_TOKEN_NAME = "FREEBEE_CAMPAIGN_ID";

    public ThirdPartyConfigurationKeys(String name) {
        super(name);
    }

    /**
     * Asks Config.isProduction on every call instead of keeping the flag, then does the same
     * lookup as the three-argument overload.
     */
    private String getValue(Context context, String valueName) {
        boolean test = Config.isProduction(context);
        GeneralConfiguration conf = get(context);
        // With no configuration loaded, this returns null without logging, unlike the not-found
        // path below.
        if (conf == null) {
            return null;
        }

        for (ThirdPartyData data : conf.thirdPartyKeysConfiguration.thirdPartyData) {
            // If several entries share the name, the first one that holds a value for the current
            // mode wins.
            if (data.name.equalsIgnoreCase(valueName)) {
                // There is no fallback across modes. For example, in production an entry with only
                // nonProdValue set goes to the log branch below rather than returning the
                // non-production value.
                if (test && data.hasProdValue()) {
                    return data.getProdValue();
                } else if (!test && data.hasNonProdValue()) {
                    return data.getNonProdValue();
                } else {
                    // Logs the miss but does not return. The scan goes on, and the log after the
                    // loop also fires if no later entry supplies the value.
                    Lc.e("Missed third-party key for: production=" + test + " ; name=" + valueName);
                }
            }
        }

        // Reached when no entry has the name, or when every entry with the name lacks the value
        // for this mode.
        Lc.e("Missed third-party key for: production=" + test + " ; name=" + valueName);
        return null;
    }

    /**
     * Same lookup, but the mode comes from the caller, so the Prod and Dev getters can read either
     * value whatever mode the app runs in.
     */
    private String getValue(Context context, String valueName, boolean isProduction) {
        GeneralConfiguration conf = get(context);
        if (conf == null) {
            return null;
        }

        for (ThirdPartyData data : conf.thirdPartyKeysConfiguration.thirdPartyData) {
            if (data.name.equalsIgnoreCase(valueName)) {
                if (isProduction && data.hasProdValue()) {
                    return data.getProdValue();
                } else if (!isProduction && data.hasNonProdValue()) {
                    return data.getNonProdValue();
                } else {
                    Lc.e("Missed third-party key for: production=" + isProduction + " ; name=" + valueName);
                }
            }
        }

        Lc.e("Missed third-party key for: production=" + isProduction + " ; name=" + valueName);
        return null;
    }


    /**
     * Getters that call the two-argument getValue follow Config.isProduction. Each returns null
     * when the entry lacks the value for that mode.
     */
    public String getUrbanAirshipAppKey(Context context) {
        return getValue(context, URBAN_AIRSHIP_APP_KEY_NAME);
    }

    public String getUrbanAirshipAppSecret(Context context) {
        return getValue(context, URBAN_AIRSHIP_APP_SECRET_NAME);
    }

    /**
     * Always reads prodValue. getUrbanAirshipDevAppKey reads nonProdValue of the same entry.
     */
    public String getUrbanAirshipProdAppKey(Context context) {
        return getValue(context, URBAN_AIRSHIP_APP_KEY_NAME, true);
    }

    public String getUrbanAirshipDevAppKey(Context context) {
        return getValue(context, URBAN_AIRSHIP_APP_KEY_NAME, false);
    }

    public String getUrbanAirshipProdAppSecret(Context context) {
        return getValue(context, URBAN_AIRSHIP_APP_SECRET_NAME, true);
    }

    public String getUrbanAirshipDevAppSecret(Context context) {
        return getValue(context, URBAN_AIRSHIP_APP_SECRET_NAME, false);
    }

    /**
     * Returned as the configured string. A caller that needs a number must parse it.
     */
    public String getGcmProjectNumber(Context context) {
        return getValue(context, GCM_PROJECT_NUMBER_NAME);
    }


    public String getVibesUsername(Context context) {
        return getValue(context, VIBES_USERNAME_KEY_NAME);
    }

    public String getVibesPassword(Context context) {
        return getValue(context, VIBES_PASSWORD_KEY_NAME);
    }

    public String getVibesCompanyKey(Context context) {
        return getValue(context, VIBES_COMPANY_KEY_KEY_NAME);
    }

    public String getVibesAcquisitionKey(Context context) {
        return getValue(context, VIBES_ACQUISITION_KEY_KEY_NAME);
    }

    public String getNewRelicAppToken(Context context) {
        return getValue(context, NEW_RELIC_APP_TOKEN_ANDROID);
    }

    public String getOmnitureAppId(Context context) {
        return getValue(context, OMNITURE_APP_ID_NAME);
    }

    public String getCloudinaryCloudName(Context context) {
        return getValue(context, CLOUDINARY_CLOUD_NAME_NAME);
    }

    public String getCloudinaryApiKey(Context context) {
        return getValue(context, CLOUDINARY_API_KEY_NAME);
    }

    public String getCloudinaryApiSecret(Context context) {
        return getValue(context, CLOUDINARY_API_SECRET_NAME);
    }

    public String getExactTargetClientSecret(Context context) {
        return getValue(context, EXACT_TARGET_CLIENT_SECRET_NAME);
    }

    public String getExactTargetClientId(Context context) {
        return getValue(context, EXACT_TARGET_CLIENT_ID_NAME);
    }

    public String getEmailEndpointKey(Context context) {
        return getValue(context, INDYCAR_EMAIL_ENDPOINT_KEY);
    }

    public String getAnalyticsAppKey(Context context) {
        return getValue(context, ANALYTICS_APP_KEY_NAME);
    }

    /**
     * Reads the entry named FREEBEE_CAMPAIGN_ID.
     */
    public String getFreeBeeToken(Context context) {
        return getValue(context, FREEBEE_TOKEN_NAME);
    }
}
