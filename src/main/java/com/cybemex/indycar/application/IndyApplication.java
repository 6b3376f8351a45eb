/*
 * Sets up process-wide services in onCreate: logging, Firebase analytics, Crashlytics, a chained
 * uncaught-exception handler, the shared database helper and Fresco. It then registers itself as a
 * listener for the broadcast actions named in its annotation. onEvent answers changes to
 * favourites, notifications and general configuration by synchronizing subscriptions, and answers
 * IS_INITIALIZED_SETTING by sending the season name to analytics. It also creates the
 * TaskExecutorHelper that ties local and remote SpiceManagers to their services. onTerminate
 * unregisters the listener and clears the static database and the global handler.
 */
package com.cybemex.indycar.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gu.toolargetool.TooLargeTool;
import com.octo.android.robospice.SpiceManager;
import com.cybemex.indycar.database.IndyDatabaseHelper;
import com.cybemex.indycar.preferences.DebugPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.usersettings.UserSettingsUpdater;
import com.cybemex.indycar.services.IndyLocalService;
import com.cybemex.indycar.services.ProtobufSpiceService;
import com.cybemex.indycar.thirdparties.CrashlyticsHelper;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.thirdparties.RateHelper;
import com.cybemex.indycar.thirdparties.urbanairship.AirshipAutoPilot;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.tasks.aggregationtask.TaskExecutorHelper;
import org.zuzuk.tasks.remote.base.TaskExecutorHelperCreator;
import org.zuzuk.utils.ConsoleLogProcessor;
import org.zuzuk.utils.Lc;

/**
 * onEvent's switch handles exactly these six action names.
 */
@BroadcastEvents({@EventAnnotation("favorite_driver"), @EventAnnotation("favorite_team"),
        @EventAnnotation("notifications_enabled"), @EventAnnotation("notifications"),
        @EventAnnotation("GENERAL_CONFIGURATION_v2"), @EventAnnotation("IS_INITIALIZED_SETTING")})
public class IndyApplication extends MultiDexApplication implements TaskExecutorHelperCreator, EventListener
{
    public static final String COLON = ":";
    public static final String IS_INITIALIZED_SETTING = "IS_INITIALIZED_SETTING";

    // Set in onCreate and nulled in onTerminate, so getDatabase returns null outside that span.
    private static IndyDatabaseHelper database;
    // A shared flag whose get also reports false while a migration is pending.
    public static final IsInitializedSetting IsInitialized = new IsInitializedSetting(IS_INITIALIZED_SETTING);

    private EventListenerHelper eventListenerHelper = new EventListenerHelper(this);

    public static IndyDatabaseHelper getDatabase()
    {
        return database;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        TooLargeTool.startLogging(this);
        initializeLogging();
        FirebaseAnalyticsHelper.initialize(this);
        CrashlyticsHelper.INSTANCE.initialize(this);

        // The previous handler is captured before it is replaced, so the new handler can log first
        // and then pass the throwable on.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(final Thread thread, final Throwable throwable)
            {
                Log.e("Uncaught Exceptions", "Uncaught: " + throwable.getMessage(), throwable);
                // The default handler is null when none was installed, and then the throwable is
                // only logged.
                if (defaultHandler != null)
                {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        });

        // The database is created here, so getDatabase returns null until onCreate reaches this
        // line.
        database = new IndyDatabaseHelper(this);

        initializeLogging();
        Fresco.initialize(this);
        FirebaseAnalyticsHelper.initialize(this);
        // If the general configuration is missing, the flag is forced to false, so the season
        // update and RateHelper setup below are skipped.
        if (Config.GeneralConfiguration.get(this) == null)
        {
            IsInitialized.set(this, false);
        }
        if (IsInitialized.get(this))
        {
            final String indySeasonName = Config.MiscellaneousConfiguration.getIndySeasonName(this);
            FirebaseAnalyticsHelper.updateUserSeason(indySeasonName);
            updateThirdPartiesOnApplicationCreate(this);
        }
        new ANRWatchDog().start();

        // onCreate followed by onResume keeps the application listening for its whole life;
        // onTerminate calls the matching onPause and onDestroy.
        eventListenerHelper.onCreate(this, this);
        eventListenerHelper.onResume();
    }

    private void initializeLogging()
    {
        // The level starts at Log.ASSERT and drops to Log.DEBUG only when the debug-logs
        // preference is on.
        int logLevel = Log.ASSERT;
        if (DebugPreferences.EnableDebugLogs.get(this))
        {
            Log.i("IndyApplication", "Enabling debug logging.");
            logLevel = Log.DEBUG;
        }

        Lc.initialize(logLevel, new ConsoleLogProcessor()
        {
            @Override
            public void processLogMessage(final int level, final String tag, final String message)
            {
                // ASSERT-level messages go to Crashlytics as handled exceptions, with the text
                // wrapped in a new Exception, and never reach the console.
                if (level == Log.ASSERT)
                {
                    CrashlyticsHelper.INSTANCE.logHandledException(new Exception(message));
                    return;
                }
                super.processLogMessage(level, tag, message);
            }

            @Override
            public void processLogMessage(final int level, final String tag, final String message, final Throwable throwable)
            {
                if (level == Log.ASSERT)
                {
                    CrashlyticsHelper.INSTANCE.logHandledException(throwable);
                    return;
                }
                super.processLogMessage(level, tag, message, throwable);
            }
        });
        // Fatal log messages are recorded but do not crash the app.
        Lc.setCrashOnFatalExceptions(false);
        Lc.setRobospiceLogLevel(Log.ASSERT);
        Lc.setOrmLiteLogLevel(Log.ERROR);
    }

    private static void updateThirdPartiesOnApplicationCreate(final Application application)
    {
        // RateHelper is set up only if no attempt has been made yet, so calls from onCreate and
        // from every activity start it at most once.
        if (!RateHelper.isInitializationTried())
        {
            RateHelper.initialize(application);
        }
    }

    public static void updateThirdPartiesOnActivityCreate(final Activity activity)
    {
        // The activity's application context is cast to Application so that the same helper serves
        // both entry points.
        final Application application = (Application) activity.getApplicationContext();
        updateThirdPartiesOnApplicationCreate(application);
    }

    @Override
    public void onEvent(final Context context, final String action, final Intent extras)
    {
        // Actions not listed in a case are ignored.
        switch (action)
        {
            case "favorite_driver":
            case "favorite_team":
            case "notifications_enabled":
            case "notifications":
                AirshipAutoPilot.Companion.synchronizeSubscriptions(context);
                break;
            // A configuration change refreshes user settings and synchronizes subscriptions.
            case "GENERAL_CONFIGURATION_v2":
                UserSettingsUpdater.onEvent(this, action);
                AirshipAutoPilot.Companion.synchronizeSubscriptions(context);
                UserSettingsUpdater.onEvent(this, action);
                break;
            case IS_INITIALIZED_SETTING:
                // The season is sent only when initialized and no migration is pending, which
                // matches the check in onCreate.
                if (IsInitialized.get(this))
                {
                    final String indySeasonName = Config.MiscellaneousConfiguration.getIndySeasonName(this);
                    FirebaseAnalyticsHelper.updateUserSeason(indySeasonName);
                }
                break;
        }
    }

    @Override
    public TaskExecutorHelper createTaskExecutorHelper()
    {
        // Each call returns a new helper.
        return new IndyTaskExecutorHelper();
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        if (eventListenerHelper != null)
        {
            eventListenerHelper.onPause();
            eventListenerHelper.onDestroy();
        }
        database = null;
        // Removes the global handler that onCreate installed.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Fresco.shutDown();
        TooLargeTool.stopLogging(this);
    }

    // Sends local tasks to IndyLocalService and remote tasks to ProtobufSpiceService.
    class IndyTaskExecutorHelper extends TaskExecutorHelper
    {
        @Override
        protected SpiceManager createLocalSpiceManager()
        {
            return new SpiceManager(IndyLocalService.class);
        }

        @Override
        protected SpiceManager createRemoteSpiceManager()
        {
            return new SpiceManager(ProtobufSpiceService.class);
        }
    }
}
