/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.tasks.aggregationtask.AggregationTask;
import org.zuzuk.tasks.aggregationtask.AggregationTaskExecutor;
import org.zuzuk.tasks.aggregationtask.TaskExecutorHelper;

/**
 * A service that runs aggregation tasks and receives its {@code @BroadcastEvents} for as long as it
 * lives (onCreate to onDestroy).
 */
public abstract class BaseExecutorService extends Service implements EventListener, AggregationTaskExecutor {

    private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this);
    private TaskExecutorHelper taskExecutorHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        taskExecutorHelper = TaskExecutorHelper.newInstance(this);
        taskExecutorHelper.onResume(this);
        eventListenerHelper.onCreate(this, this);
        eventListenerHelper.onResume();
    }

    @Override
    public void onDestroy() {
        eventListenerHelper.onPause();
        eventListenerHelper.onDestroy();
        taskExecutorHelper.onPause();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public TaskExecutorHelper getTaskExecutorHelper() {
        return taskExecutorHelper;
    }

    @Override
    public void executeAggregationTask(AggregationTask aggregationTask) {
        taskExecutorHelper.executeAggregationTask(aggregationTask);
    }

    @Override
    public void cancelAggregationTask(AggregationTask aggregationTask) {
        taskExecutorHelper.cancelAggregationTask(aggregationTask);
    }

    @Override
    public void onEvent(Context context, String eventName, Intent intent) {
    }
}
