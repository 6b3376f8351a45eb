/*
 * Two outcomes: the feature is usable, or reserved for premium users.
 */
package com.cybemex.indycar.preferences.config;

/**
 * Outcome of FeatureConfiguration.checkHandsetAndPremiumFeature.
 */
public enum HandsetAndPremiumCheckResult {
    AVAILABLE,
    BLOCKED_AS_PREMIUM
}
