package com.cybemex.indycar.preferences;

import org.zuzuk.settings.Setting;

/**
 * Developer switches set on the debug settings screen. Every flag is off until set there; the two
 * ERP strings stay null (no override) until chosen.
 */
public class DebugPreferences {
    public static final Setting<Boolean> EnableDebugLogs = new Setting<>("DEBUG_ENABLE_DEBUG_LOGS", false);
    public static final Setting<Boolean> IsDebugPremium = new Setting<>("DEBUG_IS_DEBUG_PREMIUM", false);
    public static final Setting<Boolean> IsCellularDefinitionBlocked = new Setting<>("DEBUG_IS_CELLULAR_DEFINITION_BLOCKED", false);
    public static final Setting<Boolean> ShowVideoAndAudioUrls = new Setting<>("DEBUG_SHOW_VIDEO_AND_AUDIO_URLS", false);
    public static final Setting<Boolean> DisplayUplynkPopup = new Setting<>("DEBUG_DISPLAY_UPLYNK_POPUP", false);
    public static final Setting<Boolean> LogErpToFile = new Setting<>("DEBUG_LOG_ERP_TO_FILE", false);

    /**
     * Topic prefix for the live-data subscription; null means the configured default.
     */
    public static final Setting<String> ErpTopicPrefix = new Setting<>("DEBUG_ERP_TOPIC_PREFIX");

    /**
     * Whole live-data connection URL that replaces the configured one; null means no override.
     */
    public static final Setting<String> ErpLiveConnection = new Setting<>("DEBUG_ERP_LIVE_CONNECTION");
}
