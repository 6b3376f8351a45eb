/*
 * Runs a background service that owns a dedicated looper thread, downloads four configuration
 * documents in a fixed chain, checks app availability once, and manages repeating feed requests.
 * onCreate starts the looper thread, builds the config tasks, and then starts the chain, after a
 * migration if one is needed. Each config task starts the next one the first time it receives
 * data: mapping, then general, then main, then UI messages. Feed requests arrive as start intents
 * built by the static helpers, and onStartCommand dispatches them to the add and clean routines
 * that keep feedRequestRepeatingTasks. onDestroy stops every task and quits the looper.
 */
package com.cybemex.indycar.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.protobuf.nano.android.ParcelableExtendableMessageNano;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.UiMessagesConfigurationModel;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.base.IndyRequestRepeatingTask;
import com.cybemex.indycar.api.requests.base.RepeatableRequestData;
import com.cybemex.indycar.api.requests.configs.BaseConfigRequestRepeatingTask;
import com.cybemex.indycar.api.requests.configs.ConfigMappingRequestRepeatingTask;
import com.cybemex.indycar.api.requests.configs.ConfigRequestRepeatingTask;
import com.cybemex.indycar.application.AppAvailability;
import com.cybemex.indycar.application.IndyApplication;
import com.cybemex.indycar.application.migration.IndyMigrationProcessor;
import com.cybemex.indycar.model.ConfigMapping;
import com.cybemex.indycar.preferences.config.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import leakcanary.AppWatcher;

import org.zuzuk.settings.Setting;
import org.zuzuk.tasks.aggregationtask.AggregationTask;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.tasks.realloading.OnlyRealLoadingAggregationTask;
import org.zuzuk.ui.services.BaseExecutorService;
import org.zuzuk.utils.Lc;

public class ApplicationStateService extends BaseExecutorService {

    public static final String ACTION_MISC_CONFIG_UPDATED = "ACTION_MISC_CONFIG_UPDATED";
    public static final String ACTION_UI_MESSAGES_CONFIG_UPDATED = "ACTION_UI_MESSAGES_CONFIG_UPDATED";
    /**
     * Broadcast action for an availability problem; the AppAvailabilityState travels under
     * APPLICATION_STATE_KEY.
     */
    public static final String ON_APPLICATION_UNAVAILABLE_EVENT = "ON_APPLICATION_UNAVAILABLE_EVENT";
    public static final String APPLICATION_STATE_KEY = "APPLICATION_STATE_KEY";
    /**
     * Broadcast action whose extra FEED_MODIFIED_SCREEN_IDS holds the affected screen ids.
     */
    public static final String ON_FEED_MODIFIED_EVENT = "ON_FEED_MODIFIED_EVENT";
    public static final String FEED_MODIFIED_SCREEN_IDS = "FEED_MODIFIED_SCREEN_IDS";

    /**
     * handler and looper are assigned on the looper thread before startLooperThread returns, so
     * they are non-null once onCreate has passed that call.
     */
    private Handler handler;
    private Looper looper;
    /**
     * Set to null by stopLooperThread; executeAggregationTask checks it to reject work after
     * shutdown.
     */
    private Thread looperThread;

    private ConfigMappingRequestRepeatingTask configMappingTask;

    private ConfigRequestRepeatingTask generalConfigurationTask;
    private ConfigRequestRepeatingTask mainConfigurationTask;
    private ConfigRequestRepeatingTask uiMessagesConfigurationTask;

    /**
     * Each flag makes the next task in the chain start only once, although onConfigReceived of a
     * repeating task can fire on every reload.
     */
    private boolean isUiMessagesConfigurationTaskStarted = false;
    private boolean isGeneralConfigurationTaskStarted = false;
    private boolean isMainConfigurationTaskStarted = false;

    /**
     * Makes the availability check run at most once per service instance, set before the check
     * itself completes.
     */
    private boolean applicationStateChecked = false;

    /**
     * Filled by initializeConfigRepeatingTasks; updateConfigurationsState needs every entry up to
     * date, and stopLooperThread stops each one.
     */
    private final List<BaseConfigRequestRepeatingTask> configRequestRepeatingTasks = new ArrayList<>();
    /**
     * Feed tasks are matched by RepeatableRequestData.equals, so equal requests share one task.
     */
    private final List<IndyRequestRepeatingTask> feedRequestRepeatingTasks = new ArrayList<>();

    public Handler getHandler() {
        return handler;
    }

    public void raiseOnApplicationUnavailableEvent(AppAvailability.AppAvailabilityState state) {
        // Uses the Context broadcast, whereas the availability check in updateConfigurationsState
        // sends the same action through LocalBroadcastManager.
        sendBroadcast(new Intent(ON_APPLICATION_UNAVAILABLE_EVENT).putExtra(APPLICATION_STATE_KEY, state));
    }

    public void raiseOnFeedModifiedEvent(Collection<String> screenIds) {
        // Copies the collection into a new ArrayList, which is serializable, so it can go into the
        // intent whatever type the caller passed.
        sendBroadcast(new Intent(ON_FEED_MODIFIED_EVENT).putExtra(FEED_MODIFIED_SCREEN_IDS, new ArrayList<>(screenIds)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before anything else, because this call blocks until the handler and looper
        // exist and it sets looperThread, which executeAggregationTask requires.
        startLooperThread();
        initializeConfigRepeatingTasks();
        // When a migration is needed, the config chain starts only after it succeeds; on failure
        // the first exception is reported and the configs are never started.
        if (IndyMigrationProcessor.isMigrationNeeded(this)) {
            executeAggregationTask(IndyMigrationProcessor.createMigrateTask(this, new IndyMigrationProcessor.MigrationListener() {
                @Override
                public void onMigrationSuccess() {
                    startConfigRepeatingTasks();
                }

                @Override
                public void onMigrationFailed(List<Exception> exceptions) {
                    Lc.fatalException(exceptions.get(0));
                }
            }));
        } else {
            startConfigRepeatingTasks();
        }
    }

    @Override
    public void executeAggregationTask(AggregationTask aggregationTask) {
        // Drops the task silently once stopLooperThread has cleared looperThread.
        if (looperThread != null) {
            super.executeAggregationTask(aggregationTask);
        }
    }

    private void startConfigRepeatingTasks() {
        // Only the mapping task is started here; the other three are started in turn from their
        // predecessor's onConfigReceived.
        configMappingTask.start();
    }

    private void initializeConfigRepeatingTasks() {
        configMappingTask = new ConfigMappingRequestRepeatingTask(this) {
            @Override
            protected void onConfigReceived(ConfigMapping config) {
                super.onConfigReceived(config);
                // Receiving the mapping starts the general configuration task.
                if (!isGeneralConfigurationTaskStarted) {
                    isGeneralConfigurationTaskStarted = true;
                    generalConfigurationTask.start();
                }
            }

            @Override
            public Setting<ConfigMapping> getConfigSetting() {
                return Config.ConfigurationsMapping;
            }
        };
        generalConfigurationTask = new ConfigRequestRepeatingTask<GeneralConfigurationModel.GeneralConfiguration>(this, GeneralConfigurationModel.GeneralConfiguration.class, false) {

            @Override
            public Setting<GeneralConfigurationModel.GeneralConfiguration> getConfigSetting() {
                return Config.GeneralConfiguration;
            }

            @Override
            protected void onConfigReceived(GeneralConfigurationModel.GeneralConfiguration config) {
                // Receiving the general configuration starts the main configuration task.
                if (!isMainConfigurationTaskStarted) {
                    isMainConfigurationTaskStarted = true;
                    mainConfigurationTask.start();
                }
            }
        };
        mainConfigurationTask = new ConfigRequestRepeatingTask<MainConfigurationModel.MainConfiguration>(this, MainConfigurationModel.MainConfiguration.class, false) {

            @Override
            public Setting<MainConfigurationModel.MainConfiguration> getConfigSetting() {
                return Config.MainConfiguration;
            }

            @Override
            protected void onConfigReceived(MainConfigurationModel.MainConfiguration config) {
                super.onConfigReceived(config);
                // Receiving the main configuration starts the UI messages task.
                if (!isUiMessagesConfigurationTaskStarted) {
                    isUiMessagesConfigurationTaskStarted = true;
                    uiMessagesConfigurationTask.start();
                }
            }
        };
        // Last link of the chain; it starts nothing and sends a local
        // ACTION_UI_MESSAGES_CONFIG_UPDATED broadcast on every received config.
        uiMessagesConfigurationTask = new ConfigRequestRepeatingTask<UiMessagesConfigurationModel.UiMessagesConfiguration>(this, UiMessagesConfigurationModel.UiMessagesConfiguration.class, false) {

            @Override
            public Setting<UiMessagesConfigurationModel.UiMessagesConfiguration> getConfigSetting() {
                return Config.UiMessagesConfiguration;
            }

            @Override
            protected void onConfigReceived(UiMessagesConfigurationModel.UiMessagesConfiguration config) {
                super.onConfigReceived(config);
                LocalBroadcastManager.getInstance(ApplicationStateService.this.getApplicationContext())
                        .sendBroadcast(new Intent(ACTION_UI_MESSAGES_CONFIG_UPDATED));
            }
        };
        // All four tasks are listed, so the availability check waits for each of them and shutdown
        // stops each of them.
        configRequestRepeatingTasks.add(configMappingTask);
        configRequestRepeatingTasks.add(generalConfigurationTask);
        configRequestRepeatingTasks.add(mainConfigurationTask);
        configRequestRepeatingTasks.add(uiMessagesConfigurationTask);

    }

    /**
     * Builds a config task whose setting is the one passed in, with the given class and one-shot
     * flag.
     */
    private <T extends ParcelableExtendableMessageNano<T>> ConfigRequestRepeatingTask<T> createConfigTask(Class<T> clz, final Setting<T> configSetting, boolean oneShot) {
        return new ConfigRequestRepeatingTask<T>(this, clz, oneShot) {

            @Override
            public Setting<T> getConfigSetting() {
                return configSetting;
            }
        };
    }


    /**
     * Returns early while any config task is not up to date, leaving the flag false so a later
     * call checks again; for example, if mapping and general are current but main is not, nothing
     * runs. Once all four are current, the flag is set and the availability check runs as an
     * aggregation task. AVAILABLE marks the app initialized; BLOCKED_BY_APP_VERSION clears that
     * mark and broadcasts the state locally; a request failure also clears it.
     */
    public void updateConfigurationsState() {
        if (!applicationStateChecked) {
            for (BaseConfigRequestRepeatingTask task : configRequestRepeatingTasks) {
                if (!task.isUpToDate()) {
                    return;
                }
            }
            applicationStateChecked = true;
            executeAggregationTask(new OnlyRealLoadingAggregationTask() {

                @Override
                protected void realLoad(RequestAndTaskExecutor requestExecutor, AggregationTaskStageState responseStage) {
                    requestExecutor.executeTask(AppAvailability.createCheckAvailabilityTask(ApplicationStateService.this), new SuccessListener<AppAvailability.AppAvailabilityState>() {
                        @Override
                        public void onRequestSuccess(AppAvailability.AppAvailabilityState appAvailabilityState) {
                            switch (appAvailabilityState) {
                                case AVAILABLE:
                                    IndyApplication.IsInitialized.set(ApplicationStateService.this, true);
                                    break;
                                case BLOCKED_BY_APP_VERSION:
                                    IndyApplication.IsInitialized.set(ApplicationStateService.this, false);
                                    Intent intent = new Intent(ON_APPLICATION_UNAVAILABLE_EVENT);
                                    intent.putExtra(APPLICATION_STATE_KEY, appAvailabilityState);
                                    LocalBroadcastManager.getInstance(ApplicationStateService.this.getApplicationContext())
                                            .sendBroadcast(intent);
                                    break;

                            }

                        }

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);
                            IndyApplication.IsInitialized.set(ApplicationStateService.this, false);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Tasks are stopped and the looper quit before the base teardown; the service is then
        // handed to LeakCanary's watcher so a retained instance is reported.
        stopLooperThread();
        super.onDestroy();
        AppWatcher.INSTANCE.getObjectWatcher().watch(this);
    }

    private void startLooperThread() {
        // A latch with count one keeps the calling thread waiting until the new thread has
        // prepared its looper and created the handler.
        final CountDownLatch initializationFinishedFlag = new CountDownLatch(1);

        looperThread = new Thread() {

            @Override
            public void run() {
                Looper.prepare();
                // Created after Looper.prepare, so this handler is bound to the new thread's
                // looper, not the main one.
                handler = new Handler();
                looper = Looper.myLooper();
                initializationFinishedFlag.countDown();
                // Blocks and processes messages until looper.quit() is called from
                // stopLooperThread.
                Looper.loop();
            }

        };
        looperThread.start();
        try {
            initializationFinishedFlag.await();
        } catch (InterruptedException ie) {
            // An interrupt while waiting is rethrown unchecked, which makes onCreate fail.
            throw new RuntimeException(ie);
        }
    }

    private void stopLooperThread() {
        // Every config and feed task is stopped before the looper quits.
        for (BaseConfigRequestRepeatingTask task : configRequestRepeatingTasks) {
            task.stop();
        }

        for (IndyRequestRepeatingTask task : feedRequestRepeatingTasks) {
            task.stop();
        }

        looper.quit();
        looperThread = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without an action type still reach the base onStartCommand below;
        // START_NOT_STICKY keeps the system from restarting the service after it is killed.
        if (intent != null && intent.hasExtra(EXTRA_ACTION_TYPE)) {
            switch ((ActionType) intent.getSerializableExtra(EXTRA_ACTION_TYPE)) {

                case ADD_FEED_REQUEST:
                    addFeedRequests(intent.getParcelableArrayExtra(EXTRA_REQUEST_DATA));
                    break;
                case CLEAN_FEED_REQUESTS:
                    cleanFeedRequests(intent.getStringExtra(EXTRA_REQUEST_SCREEN_ID));
                    break;
            }
        }
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    private void cleanFeedRequests(String extraScreenId) {
        // Iterates over a copy because matching tasks are removed from the list inside the loop.
        // Example: a task serving screens A and B keeps running after cleaning A, then is stopped
        // and removed after cleaning B leaves its set empty.
        for (IndyRequestRepeatingTask indyRequestRepeatingTask: new ArrayList<>(feedRequestRepeatingTasks)){
            indyRequestRepeatingTask.getRequestData().removeScreenId(extraScreenId);
            if (indyRequestRepeatingTask.getRequestData().getScreenIds().isEmpty()) {
                indyRequestRepeatingTask.stop();
                feedRequestRepeatingTasks.remove(indyRequestRepeatingTask);
            }
        }
    }


    private void addFeedRequests(Parcelable[] requestData) {
        // Each entry is cast to RepeatableRequestData; one equal to an existing task updates that
        // task instead of creating a duplicate, and a new task is started with a delay and then
        // tracked.
        for (Parcelable parcelable : requestData) {
            RepeatableRequestData data = (RepeatableRequestData) parcelable;
            if (!updateRepeatingTasks(data)) {
                IndyRequestRepeatingTask task = new IndyRequestRepeatingTask(this, data);
                task.startDelayed();
                feedRequestRepeatingTasks.add(task);
            }
        }
    }

    private boolean updateRepeatingTasks(RepeatableRequestData requestData) {
        for (IndyRequestRepeatingTask requestRepeatingTask : feedRequestRepeatingTasks) {
            // Only the first equal task is updated, and the search stops there.
            if (requestRepeatingTask.getRequestData().equals(requestData)) {
                requestRepeatingTask.getRequestData().update(requestData);
                return true;
            }
        }
        return false;
    }

    enum ActionType {
        ADD_FEED_REQUEST,
        CLEAN_FEED_REQUESTS
    }

    /**
     * These keys are private, so only the static helpers below build intents that onStartCommand
     * acts on.
     */
    private static final String EXTRA_ACTION_TYPE = "EXTRA_ACTION_TYPE";
    private static final String EXTRA_REQUEST_SCREEN_ID = "EXTRA_REQUEST_SCREEN_ID";
    private static final String EXTRA_REQUEST_DATA = "EXTRA_REQUEST_DATA";

    /**
     * Starting the service creates it if it is not running, so onCreate runs before this intent
     * reaches onStartCommand.
     */
    public static void addFeedRequests(Context context, RepeatableRequestData[] requestData) {
        Intent intent = new Intent(context, ApplicationStateService.class);
        intent.putExtra(EXTRA_ACTION_TYPE, ActionType.ADD_FEED_REQUEST);
        intent.putExtra(EXTRA_REQUEST_DATA, requestData);
        context.startService(intent);
    }

    public static void cleanFeedRequests(Context context, String screenId) {
        // Any exception thrown while starting the service is caught and dropped, so the call never
        // throws to its caller.
        try {
            Intent intent = new Intent(context, ApplicationStateService.class);
            intent.putExtra(EXTRA_ACTION_TYPE, ActionType.CLEAN_FEED_REQUESTS);
            intent.putExtra(EXTRA_REQUEST_SCREEN_ID,screenId);
            context.startService(intent);
        } catch (Exception e) {
            // failures to start the service are ignored
        }
    }


}
