/*
 * Decides whether the settings database needs migrating and runs that migration as a background
 * task. isMigrationNeeded compares a version stored in the private MIGRATION preferences with the
 * integer declared in the app's manifest meta-data. createMigrateTask builds a task that registers
 * an IndyMigrationProcessor with SettingsDatabaseHelper, obtains the helper instance, records the
 * manifest version and clears IndyApplication.IsInitialized. Its success or failure then goes to a
 * MigrationListener. As a processor, the class keeps the chosen Migration in a field between
 * getOldData and setNewData, so both must be called on the same instance in that order.
 */
package com.cybemex.indycar.application.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cybemex.indycar.application.IndyApplication;

import java.util.List;

import org.zuzuk.settings.SettingsDatabaseHelper;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.tasks.local.LocalTask;
import org.zuzuk.tasks.realloading.OnlyRealLoadingAggregationTask;

public class IndyMigrationProcessor implements SettingsDatabaseHelper.MigrateProcessor {

    /**
     * Settings database versions that getOldData matches. V80650 is the only source version
     * handled, and V81000 and V84000 as targets share the same migration.
     */
    private static final int V80650 = 1;
    private static final int V81000 = 3;
    private static final int V84000 = 4;
    private static final int V90000 = 5;

    /**
     * Serves as the manifest meta-data key and also as the preferences key, so both places hold
     * comparable integers.
     */
    private static final String MIGRATION_VERSION_KEY = "vzw.indycar.migration.version";

    /**
     * Filled by getOldData and read by setNewData. It stays null when no upgrade path matched, and
     * then setNewData writes nothing.
     */
    private Migration migration;

    /**
     * Reads the meta-data of this app's own package and returns 0 when there is no meta-data
     * bundle or no such key. NameNotFoundException is wrapped in a RuntimeException rather than
     * declared.
     */
    private static int getCurrentMigrationVersion(Context context) {

        int result = 0;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                result = bundle.getInt(MIGRATION_VERSION_KEY, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        return result;
    }

    /**
     * True whenever the stored and manifest versions differ, in either direction. On first run the
     * stored value defaults to 0, so a manifest value of 0 (or no meta-data) means no migration,
     * while a manifest value of 5 means one is needed.
     */
    public static boolean isMigrationNeeded(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MIGRATION", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(MIGRATION_VERSION_KEY, 0) != getCurrentMigrationVersion(context);
    }

    public static OnlyRealLoadingAggregationTask createMigrateTask(final Context context, final MigrationListener migrationListener) {

        return new OnlyRealLoadingAggregationTask() {

            @Override
            public boolean isLoaded(AggregationTaskStageState currentTaskStageState) {
                // A real-loading stage that ended with exceptions never counts as loaded. Every
                // other case is decided by the parent class.
                boolean notReallyLoadedError = currentTaskStageState.getTaskStage() == AggregationTaskStage.REAL_LOADING && currentTaskStageState.hasExceptions();
                return !notReallyLoadedError && super.isLoaded(currentTaskStageState);
            }

            @Override
            protected void realLoad(RequestAndTaskExecutor executor, AggregationTaskStageState taskStageState) {

                LocalTask<Void> migrateLocalTask = new LocalTask<Void>() {

                    @Override
                    public Void execute() throws Exception {

                        // The processor is registered before getInstance so that it is in place
                        // when the helper is obtained. A fresh instance also starts with a null
                        // migration field.
                        SettingsDatabaseHelper.setMigrateProcessor(new IndyMigrationProcessor());

                        SettingsDatabaseHelper.getInstance(context);
                        // The version is written only after getInstance returns without throwing.
                        // A failed run therefore keeps isMigrationNeeded returning true.
                        updateCurrentMigrationVersion(context);
                        IndyApplication.IsInitialized.set(context, false);
                        return null;
                    }
                };

                executor.executeTask(migrateLocalTask);
            }

            @Override
            public void onRealLoaded(AggregationTaskStageState currentTaskStageState) {
                super.onRealLoaded(currentTaskStageState);
                migrationListener.onMigrationSuccess();
            }

            @Override
            public void onRealFailed(AggregationTaskStageState currentTaskStageState) {
                super.onRealFailed(currentTaskStageState);
                // Hands the listener the exceptions recorded for the stage, such as one thrown
                // from the migrate task.
                migrationListener.onMigrationFailed(currentTaskStageState.getExceptions());
            }
        };
    }

    private static void updateCurrentMigrationVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MIGRATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(MIGRATION_VERSION_KEY, getCurrentMigrationVersion(context));
        // commit writes synchronously, so the new version is stored before the local task returns.
        editor.commit();
    }

    public interface MigrationListener {

        void onMigrationSuccess();

        void onMigrationFailed(List<Exception> exceptions);
    }

    @Override
    public void getOldData(SettingsDatabaseHelper settingsDatabaseHelper, int oldVersion, int newVersion) {

        // Only upgrades from V80650 are handled. For example, oldVersion 1 with newVersion 4 uses
        // the V80650-to-V81000 migration, while 3 to 4 leaves migration null.
        if (oldVersion == V80650 && (newVersion == V81000 || newVersion == V84000)) {

            migration = new MigrationFromV80650ToV81000();
            // Old values are captured here and held in the Migration object until setNewData
            // writes them back.
            migration.putDataFromOldDatabase(settingsDatabaseHelper);
        }
    }

    @Override
    public void setNewData(SettingsDatabaseHelper settingsDatabaseHelper, int oldVersion, int newVersion) {

        if (migration != null) {
            migration.setDataToNewDatabase(settingsDatabaseHelper);
        }
    }
}
