/*
 * Applies a newly loaded general configuration to the stored user settings. onEvent reacts to the
 * configuration event in two steps. It merges the configured notifications into the stored
 * notification list, then resets the stored marketing campaign record to the configured campaign.
 * Both steps return early when the configuration, or the part they need, is missing.
 */
package com.cybemex.indycar.preferences.usersettings;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel.GeneralConfiguration;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel.GeneralConfiguration.NotificationConfiguration.NotificationItem;
import com.cybemex.indycar.preferences.config.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class UserSettingsUpdater
{
    public static void updateNotifications(Context context)
    {
        GeneralConfiguration config = Config.GeneralConfiguration.get(context);
        if (config == null) return;
        if (config.notificationConfiguration == null) return;
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list whose iterator
        // cannot remove elements.
        ArrayList<NotificationItem> defaultNotifications = new ArrayList<>(Arrays.asList(config.notificationConfiguration.notifications));
        ArrayList<UserSettingsModel<Boolean>> defaultGlobal = UserSettings.Notifications.get(context);
        ArrayList<UserSettingsModel<Boolean>> defaultGlobalUpdated = UserSettings.Notifications.get(context);

        // drop matching pairs: configured items already stored and stored items still configured
        Iterator<NotificationItem> notificationIterator = defaultNotifications.iterator();
        // Each tag match removes one item from each list. After the loop, defaultNotifications
        // holds only configured items with no stored entry of the same tag. defaultGlobal holds
        // only stored entries whose tag no configured item has.
        while (notificationIterator.hasNext())
        {
            NotificationItem item = notificationIterator.next();
            for (Iterator<UserSettingsModel<Boolean>> iterator = defaultGlobal.iterator(); iterator.hasNext(); ) {
                UserSettingsModel<Boolean> globalItem = iterator.next();
                if (globalItem.getTag().equals(item.tag))
                {
                    iterator.remove();
                    notificationIterator.remove();
                    break;
                }
            }

        }
        // removeAll matches with equals, which UserSettingsModel does not override, so an entry is
        // removed only if it is the very same object.
        defaultGlobalUpdated.removeAll(defaultGlobal);
        for (NotificationItem item : defaultNotifications)
        {
             // Each newly configured tag gets an entry holding its configured default.
             defaultGlobalUpdated.add(new UserSettingsModel<>(Boolean.valueOf(item.defaultOn), item.tag));
        }
        UserSettings.Notifications.set(context, defaultGlobalUpdated);
        // Sets the master switch to true on every run, replacing a stored false.
        UserSettings.NotificationEnabled.setGenericValue(context, true);
    }

    public  static void updateMarketing(Context context)
    {
        GeneralConfiguration config = Config.GeneralConfiguration.get(context);
        // When either of these is missing, the stored campaign record is left as it is.
        if (config == null) return;
        if (config.promotionalInterstitial == null) return;

        // Replaces any stored campaign record with one tagged by the campaign name and holding a
        // fresh campaign model (no choice, nothing shown).
        UserSettingsModel<MarketingSettingsModel> setting = new UserSettingsModel<>(
                new MarketingSettingsModel(null, config.promotionalInterstitial.name), config.promotionalInterstitial.name);
        UserSettings.MarketingCampaigns.set(context, setting);

    }

    public static void onEvent(Context context, String eventName)
    {

        // Only this event name triggers the updates, and other names are ignored. A null name
        // throws NullPointerException from the string switch.
        switch (eventName)
        {
            case "GENERAL_CONFIGURATION_v2":
                updateNotifications(context);
                updateMarketing(context);
                break;
        }
    }
}
