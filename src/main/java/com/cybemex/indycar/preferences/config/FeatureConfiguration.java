/*
 * Decides whether a feature may be used by checking a cached set of premium-only feature names
 * built from the general configuration. checkCache from the base class runs first, so the set is
 * built through isCacheAvailable and updateCache before it is read. A premium-only feature is
 * available only to a logged-in user.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.cybemex.indycar.preferences.config.base.ConfigurationWithCache;
import com.cybemex.indycar.preferences.usersettings.UserSettings;

import java.util.HashSet;

public class FeatureConfiguration extends ConfigurationWithCache<GeneralConfigurationModel.GeneralConfiguration> {

    private HashSet<String> premiumFeatures;

    public FeatureConfiguration(String settingId) {
        super(settingId);
    }

    @Override
    protected boolean isCacheAvailable() {
        return premiumFeatures != null;
    }

    @Override
    protected void updateCache(Context context) {
        // Clearing first means a configuration with no premium section leaves the field null, so
        // isCacheAvailable stays false and the next check rebuilds it.
        premiumFeatures = null;
        // This local shadows the field; this.premiumFeatures is the cached set.
        GeneralConfigurationModel.GeneralConfiguration.PremiumFeatures premiumFeatures = get(context).premiumFeatures;
        if (premiumFeatures != null) {
            this.premiumFeatures = new HashSet<>();
            if (premiumFeatures.premiumFeatures != null) {
                for (GeneralConfigurationModel.GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail featuresDetail : premiumFeatures.premiumFeatures) {
                    // Only entries flagged premiumOnly are added. An empty list still yields an
                    // empty set, which counts as a built cache.
                    if (featuresDetail.premiumOnly) {
                        this.premiumFeatures.add(featuresDetail.feature);
                    }
                }
            }
        }
    }


    public HandsetAndPremiumCheckResult checkHandsetAndPremiumFeature(Context context, HandsetAndPremiumFeature handsetAndPremiumFeature) {
        checkCache(context);
        // Names absent from the set, or an unbuilt set, make the feature available whatever the
        // login state.
        if (premiumFeatures != null && premiumFeatures.contains(handsetAndPremiumFeature.getFeatureName())) {
            return fromLoginState(context);
        } else
            return HandsetAndPremiumCheckResult.AVAILABLE;
    }


    public static HandsetAndPremiumCheckResult fromLoginState(Context context) {
        if (UserSettings.isLogged(context)) {
            return HandsetAndPremiumCheckResult.AVAILABLE;
        } else {
            return HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM;
        }
    }
}
