/*
 * A Boolean setting with a default of false that reads true only when no migration is pending and
 * the stored value is true.
 */
package com.cybemex.indycar.application;

import android.content.Context;

import com.cybemex.indycar.application.migration.IndyMigrationProcessor;

import org.zuzuk.settings.Setting;

public class IsInitializedSetting extends Setting<Boolean>
{
    @Override
    public Boolean get(final Context context)
    {
        final boolean migrationNeeded = IndyMigrationProcessor.isMigrationNeeded(context);
        // Because of "&&", the stored value is not read while a migration is needed.
        return !migrationNeeded && super.get(context);
    }

    public IsInitializedSetting(final String key)
    {
        super(key, false);
    }
}
