package com.cybemex.indycar.preferences;

import org.zuzuk.settings.Setting;

/**
 * Values kept on the device only and never sent to the user-settings backend.
 */
public class AppLocalPreferences {
    /**
     * Same key the settings migration writes, so users migrated from the old database skip the
     * onboarding. A fresh install starts at the first onboarding step.
     */
    public static final String APP_LAUNCHER_STATUS = "APP_LAUNCHER_STATUS";

    /**
     * How far the onboarding has gone; FINISHED once it is done.
     */
    public static final Setting<com.cybemex.indycar.application.AppLauncherStatus> AppLauncherStatus =
            new Setting<>(APP_LAUNCHER_STATUS, com.cybemex.indycar.application.AppLauncherStatus.AT_LICENSE);
}
