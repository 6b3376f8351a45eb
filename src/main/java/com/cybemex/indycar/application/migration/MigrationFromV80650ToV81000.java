/*
 * Carries user settings across the V80650-to-V81000 database change. It reads the raw bytes of
 * each known setting key, deserializes them with Java object serialization, and later writes the
 * resulting objects back under the same keys. putDataFromOldDatabase must run before
 * setDataToNewDatabase, because the fields it fills are the only state passed between the two
 * calls. Keys that were missing or failed to deserialize are skipped. The launcher status is
 * always set to finished.
 */
package com.cybemex.indycar.application.migration;

import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.usersettings.MarketingSettingsModel;
import com.cybemex.indycar.preferences.usersettings.UserSettingsModel;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.zuzuk.settings.SettingsDatabaseHelper;
import org.zuzuk.utils.Lc;

public class MigrationFromV80650ToV81000 implements Migration {

    private UserSettingsModel<Integer> favoriteTeamId;
    private UserSettingsModel<Integer> favoriteDriverId;
    private UserSettingsModel<Boolean> wiFiWarningDisabled;
    private UserSettingsModel<String> emailAddress;
    private ArrayList<UserSettingsModel<Boolean>> notifications;
    private UserSettingsModel<String> licenseVersion;
    private UserSettingsModel<String> termsVersion;
    private UserSettingsModel<Boolean> notificationsEnabled;
    private ArrayList<MarketingSettingsModel> marketingCampaign;

    public MigrationFromV80650ToV81000() {

    }

    @Override
    public void putDataFromOldDatabase(SettingsDatabaseHelper settingsDatabaseHelper) {
        // T is inferred from each target field. The compiler's cast to the field's class happens
        // at this assignment, outside the try in getSettingFromV80650. A stored object of another
        // class would therefore throw ClassCastException from this method, while type arguments
        // such as list element types are never checked.
        favoriteTeamId = getSettingFromV80650(settingsDatabaseHelper, "favorite_team");
        favoriteDriverId = getSettingFromV80650(settingsDatabaseHelper, "favorite_driver");

        wiFiWarningDisabled = getSettingFromV80650(settingsDatabaseHelper, "wifi_warning_disabled");
        emailAddress = getSettingFromV80650(settingsDatabaseHelper, "email_address");
        notifications = getSettingFromV80650(settingsDatabaseHelper, "notifications");
        licenseVersion = getSettingFromV80650(settingsDatabaseHelper, "license_version");
        termsVersion = getSettingFromV80650(settingsDatabaseHelper, "terms_version");
        notificationsEnabled = getSettingFromV80650(settingsDatabaseHelper, "notifications_enabled");
        marketingCampaign = getSettingFromV80650(settingsDatabaseHelper, "marketing_campaigns");
    }

    @Override
    public void setDataToNewDatabase(SettingsDatabaseHelper settingsDatabaseHelper) {
        // Null means the key had no data or could not be deserialized. Such keys are not written
        // at all, instead of being written as null.
        if (favoriteTeamId != null) {
            settingsDatabaseHelper.setSetting("favorite_team", favoriteTeamId);
        }
        if (favoriteDriverId != null) {
            settingsDatabaseHelper.setSetting("favorite_driver", favoriteDriverId);
        }
        if (wiFiWarningDisabled != null) {
            settingsDatabaseHelper.setSetting("wifi_warning_disabled", wiFiWarningDisabled);
        }
        if (emailAddress != null) {
            settingsDatabaseHelper.setSetting("email_address", emailAddress);
        }
        if (notifications != null) {
            settingsDatabaseHelper.setSetting("notifications", notifications);
        }
        if (licenseVersion != null) {
            settingsDatabaseHelper.setSetting("license_version", licenseVersion);
        }
        if (termsVersion != null) {
            settingsDatabaseHelper.setSetting("terms_version", termsVersion);
        }
        if (notificationsEnabled != null) {
            settingsDatabaseHelper.setSetting("notifications_enabled", notificationsEnabled);
        }
        if (marketingCampaign != null) {
            settingsDatabaseHelper.setSetting("marketing_campaigns", marketingCampaign);
        }

        // Written unconditionally, even when none of the old settings were found.
        settingsDatabaseHelper.setSetting("APP_LAUNCHER_STATUS", AppLauncherStatus.FINISHED);
    }

    @SuppressWarnings("unchecked")
    private <T> T getSettingFromV80650(SettingsDatabaseHelper settingsDatabaseHelper, String settingName) {
        byte[] data = settingsDatabaseHelper.getSettingRawData(settingName);
        if (data == null) {
            return null;
        }

        try {
            ObjectInputStream oi = new ObjectInputStream(new ByteArrayInputStream(data));
            // The cast to T is unchecked and erased, so it never fails inside this method itself.
            return (T) oi.readObject();
        } catch (Exception e) {
            Lc.e("Deserialization error", e);
        }

        return null;
    }
}
