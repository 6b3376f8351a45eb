/*
 * Wraps a setting whose stored value is a UserSettingsModel. Reads return the inner value, and
 * every write builds a new model.
 */
package com.cybemex.indycar.preferences.usersettings;

import android.content.Context;

import org.zuzuk.settings.Setting;

/**
 * Setting class that allows to save any generic value, tagged with the setting name
 * @param <T> type of generic value
 */
public class UserSetting<T> extends Setting<UserSettingsModel<T>>
{
    public UserSetting(String settingName, UserSettingsModel<T> defaultValue)
    {
        super(settingName, defaultValue);
    }

    public T getValue(Context context)
    {

        // Any exception while reading is swallowed, so a null result means either that nothing is
        // set or that the value could not be read.
        try {
            UserSettingsModel<T> genericSetting = get(context);
            if (genericSetting != null)
            {
                return genericSetting.getValue();
            }
        }
        catch (Exception e)
        {
        }
        return null;

    }
    public String getTag(Context context)
    {
        return get(context).getTag();
    }

    public boolean setGenericValue(Context context, T value)
    {
        try
        {
            // Writes a new model tagged with the setting name, replacing whatever was stored.
            // Returns false if an exception is thrown.
            return set(context, new UserSettingsModel<T>(value, getName()));
        }
        catch (Exception ex)
        {
            return false;
        }

    }
}
