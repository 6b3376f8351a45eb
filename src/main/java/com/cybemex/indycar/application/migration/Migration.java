package com.cybemex.indycar.application.migration;

import org.zuzuk.settings.SettingsDatabaseHelper;

/**
 * One settings-database migration step: reads what it keeps from the old database, then writes it
 * into the recreated one.
 */
public interface Migration {

    void putDataFromOldDatabase(SettingsDatabaseHelper settingsDatabaseHelper);

    void setDataToNewDatabase(SettingsDatabaseHelper settingsDatabaseHelper);
}
