/*
 * Stores a single marketing campaign record and decides whether that campaign's interstitial may
 * be shown today, counting a display when asked to.
 */
package com.cybemex.indycar.preferences.usersettings;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;

import java.util.List;

public class MarketingSettings extends UserSetting<MarketingSettingsModel>
{
    public MarketingSettings(String settingName, UserSettingsModel<MarketingSettingsModel> defaultValue)
    {
        super(settingName, defaultValue);
    }

    /**
     * Scans the list in order, comparing tags without regard to case, and returns the first match
     * or null. The list and every tag in it must be non-null.
     */
    public MarketingSettingsModel getSettingByTag(String tag, List<MarketingSettingsModel> settings)
    {
        for (MarketingSettingsModel settingsModel : settings) {
            if (settingsModel.getTag().equalsIgnoreCase(tag))
                return settingsModel;
        }
        return null;
    }

    public boolean checkIfCampaignCouldShowToday(Context context, GeneralConfigurationModel.GeneralConfiguration.PromotionalInterstitial promotionalCompainer, boolean shouldUpdate)
    {
        UserSettingsModel<MarketingSettingsModel> userSetting = get(context);


        // A stored record is used only when its tag equals the campaign name exactly. With the
        // untagged default record, model is null and the method returns false.
        MarketingSettingsModel model = (userSetting.getTag() != null && userSetting.getTag().equals(promotionalCompainer.name))  ? userSetting.value: null;
        // Example: with displaysPerDay 3 and getShownToday 2, the check passes unless the stored
        // value is TRUE. At getShownToday 3 it fails.
        if (model!= null && !Boolean.TRUE.equals(model.getValue())  && model.getShownToday() < promotionalCompainer.displaysPerDay)
        {
            // Pass false to only ask. Pass true to also call increase() and save the record, which
            // uses up one display.
            if (shouldUpdate)
            {
                model.increase();
                set(context, userSetting);
            }
            return true;
        }
        else return false;
    }

    /**
     * Applies only when the stored record's tag matches exactly, with case counted. Otherwise
     * nothing is written.
     */
    public void setNewValue(String tag, Boolean aBoolean, Context context) {
        UserSettingsModel<MarketingSettingsModel> userSetting = get(context);
        if(userSetting != null && userSetting.value != null && userSetting.getTag() != null && userSetting.getTag().equals(tag)) {
            userSetting.value.updateValue(aBoolean);
            set(context, userSetting);
        }
    }

}
