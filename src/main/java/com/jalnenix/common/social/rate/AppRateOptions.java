package com.jalnenix.common.social.rate;

import androidx.annotation.Nullable;

/**
 * Conditions for showing a rating message, read by {@link AppRate}. {@link AutoValue_AppRateOptions}
 * is its implementation.
 */
public abstract class AppRateOptions {

    /**
     * @return days that must pass after install before the first message
     */
    public abstract int daysAfterInstall();

    /**
     * @return distinct days of use needed before the first message
     */
    public abstract int daysOfUseAfterInstall();

    /**
     * @return launches needed before the first message
     */
    public abstract int launchTimes();

    /**
     * @return days between "remind later" and the next message
     */
    public abstract int remindInterval();

    /**
     * @return one of the AppRate.RESET_* values
     */
    @AppRate.ResetMode
    public abstract int resetMode();

    /**
     * @return name of the SharedPreferences file; null or empty for the default one
     */
    @Nullable
    public abstract String preferencesName();

    public static Builder builder() {
        return new AutoValue_AppRateOptions.Builder();
    }

    public interface Builder {
        Builder daysAfterInstall(int daysAfterInstall);

        Builder daysOfUseAfterInstall(int daysOfUseAfterInstall);

        Builder launchTimes(int launchTimes);

        Builder remindInterval(int remindInterval);

        Builder resetMode(@AppRate.ResetMode int resetMode);

        Builder preferencesName(@Nullable String preferencesName);

        AppRateOptions build();
    }
}
