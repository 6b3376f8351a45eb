/*
 * Keeps a list of tagged UserSettingsModel entries under one setting. Single entries are found by
 * tag and updated, and the whole list is then written back.
 */
package com.cybemex.indycar.preferences.usersettings;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.zuzuk.settings.Setting;

public class UserSettingList<T, TSetting extends UserSettingsModel<T>> extends Setting<ArrayList<TSetting>>
{
    public UserSettingList(String settingName, ArrayList<TSetting> defaultValue)
    {
        super(settingName, defaultValue);
    }


    /**
     * Compares tags without regard to case. A null list gives null, but each entry's tag must be
     * non-null.
     */
    public TSetting getSettingByTag(String tag, List<TSetting> settings)
    {
        if( settings!=null ) {
            for (TSetting settingsModel : settings) {
                if (settingsModel.getTag().equalsIgnoreCase(tag))
                    return settingsModel;
            }
        }
        return null;
    }
    public TSetting getSettingByTag(String tag, Context context)
    {
        return getSettingByTag(tag, get(context));
    }
    public void setNewValue(String tag, T value, Context context) {
        // The copy is shallow: updateValue below changes the entry object itself, and set then
        // stores the copied list.
        ArrayList<TSetting> settings = new ArrayList<>(get(context));  //work on a copy of the stored list
        TSetting userSetting = getSettingByTag(tag, settings);
        // An unknown tag leaves storage unchanged, and no new entry is added.
        if(userSetting != null) {
            userSetting.updateValue(value);
            set(context, settings);
        }
    }



}
