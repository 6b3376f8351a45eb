/*
 * Declares the preference keys and the shared static objects through which the app reads stored
 * configuration. Several wrappers share one key. The feed, feature, miscellaneous and third-party
 * wrappers all read GENERAL_CONFIGURATION, while ApplicationState and LiveFeatureConfiguration
 * both read MAIN_CONFIGURATION. So each group sees the same stored object in a different way.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.cybemex.indycar.model.ConfigMapping;

import org.zuzuk.settings.Setting;

public class Config {
    public static final String MAIN_CONFIGURATION = "MAIN_CONFIGURATION_v2";
    public static final String GENERAL_CONFIGURATION = "GENERAL_CONFIGURATION_v2";
    public static final String PROFILE_NAME_SETTING = "PROFILE_NAME";
    public static final String UI_MESSAGES_CONFIGURATION = "UI_MESSAGES_CONFIGURATION_v2";
    public static final String CONFIG_MAPPING = "CONFIG_MAPPING";

    /**
     * The second argument is the string isProduction compares against.
     */
    public static final Setting<String> ProfileName = new Setting<String>(PROFILE_NAME_SETTING, "prod");
    public static final Setting<ConfigMapping> ConfigurationsMapping = new Setting<>(CONFIG_MAPPING);
    public static final Setting<MainConfigurationModel.MainConfiguration> MainConfiguration = new Setting<>(MAIN_CONFIGURATION);
    public static final Setting<GeneralConfigurationModel.GeneralConfiguration> GeneralConfiguration = new Setting<>(GENERAL_CONFIGURATION);
    public static final com.cybemex.indycar.preferences.config.UiMessagesConfiguration UiMessagesConfiguration = new com.cybemex.indycar.preferences.config.UiMessagesConfiguration(UI_MESSAGES_CONFIGURATION);

    public static final FeedConfigurations FeedConfigurations = new FeedConfigurations(GENERAL_CONFIGURATION);
    public static final ApplicationState ApplicationState = new ApplicationState(MAIN_CONFIGURATION);

    public static final FeatureConfiguration FeatureConfiguration = new FeatureConfiguration(GENERAL_CONFIGURATION);
    public static final LiveFeatureConfiguration LiveFeatureConfiguration = new LiveFeatureConfiguration(MAIN_CONFIGURATION);
    public static final MiscellaneousConfiguration MiscellaneousConfiguration = new MiscellaneousConfiguration(GENERAL_CONFIGURATION);
    public static final ThirdPartyConfigurationKeys ThirdPartyKeysConfiguration = new ThirdPartyConfigurationKeys(GENERAL_CONFIGURATION);

    /**
     * The comparison is exact and case sensitive, so any other profile name, such as "staging",
     * gives false.
     */
    public static boolean isProduction(Context context) {
        return ProfileName.get(context).equals("prod");
    }
}
