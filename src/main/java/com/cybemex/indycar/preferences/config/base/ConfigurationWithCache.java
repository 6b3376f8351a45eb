/*
 * Base for a setting whose value feeds a cache owned by the subclass. Each change notification
 * rebuilds the cache, and checkCache rebuilds it on demand when the subclass reports that none is
 * available.
 */
package com.cybemex.indycar.preferences.config.base;

import android.content.Context;

import org.zuzuk.settings.Setting;

public abstract class ConfigurationWithCache<TConfiguration> extends Setting<TConfiguration>
{
    @Override
    protected void onSettingChanged(Context context)
    {
        super.onSettingChanged(context);
        updateCache(context);
    }

    protected ConfigurationWithCache(String settingName)
    {
        super(settingName);
    }

    protected abstract void updateCache(Context context);

    protected abstract boolean isCacheAvailable();

    /**
     * Call this before reading cached data, so that an empty cache is built only when it is first
     * needed.
     */
    protected void checkCache(Context context)
    {
        if (!isCacheAvailable())
        {
            updateCache(context);
        }
    }
}
