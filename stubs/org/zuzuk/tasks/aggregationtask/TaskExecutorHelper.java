/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.aggregationtask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.UncachedSpiceService;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.zuzuk.tasks.base.Task;
import org.zuzuk.tasks.local.LocalTask;
import org.zuzuk.tasks.realloading.RealLoadingAggregationTaskListener;
import org.zuzuk.tasks.remote.base.RemoteRequest;
import org.zuzuk.tasks.remote.base.TaskExecutorHelperCreator;
import org.zuzuk.utils.Lc;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs aggregation tasks through their stages (see {@link AggregationTask}). Tasks (and LocalTasks)
 * run on the local SpiceManager, remote requests on the remote one. The managers run between
 * onResume and onPause; a task executed while paused waits for the next onResume, and a run that a
 * pause interrupts starts over on the next onResume. Stage callbacks come on the main thread.
 * Executing a task that is already running starts it over.
 */
public class TaskExecutorHelper implements AggregationTaskExecutor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Run> runs = new ArrayList<>();

    private SpiceManager localSpiceManager;
    private SpiceManager remoteSpiceManager;
    private Context context;
    private boolean isResumed;

    /**
     * The application's helper when the application is a {@link TaskExecutorHelperCreator}, else a
     * plain one.
     */
    public static TaskExecutorHelper newInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext instanceof TaskExecutorHelperCreator) {
            return ((TaskExecutorHelperCreator) appContext).createTaskExecutorHelper();
        }
        return new TaskExecutorHelper();
    }

    protected TaskExecutorHelper() {
    }

    protected SpiceManager createLocalSpiceManager() {
        return new SpiceManager(UncachedSpiceService.class);
    }

    protected SpiceManager createRemoteSpiceManager() {
        return new SpiceManager(UncachedSpiceService.class);
    }

    public SpiceManager getLocalSpiceManager() {
        if (localSpiceManager == null) {
            localSpiceManager = createLocalSpiceManager();
        }
        return localSpiceManager;
    }

    public SpiceManager getRemoteSpiceManager() {
        if (remoteSpiceManager == null) {
            remoteSpiceManager = createRemoteSpiceManager();
        }
        return remoteSpiceManager;
    }

    public void onResume(Context context) {
        this.context = context;
        if (!getLocalSpiceManager().isStarted()) {
            getLocalSpiceManager().start(context);
        }
        if (!getRemoteSpiceManager().isStarted()) {
            getRemoteSpiceManager().start(context);
        }
        isResumed = true;
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (isResumed) {
                    for (Run run : new ArrayList<>(runs)) {
                        if (!run.isRunning) {
                            run.start();
                        }
                    }
                }
            }
        });
    }

    public void onPause() {
        isResumed = false;
        onMainThread(new Runnable() {
            @Override
            public void run() {
                for (Run run : runs) {
                    run.interrupt();
                }
            }
        });
        if (localSpiceManager != null && localSpiceManager.isStarted()) {
            localSpiceManager.shouldStop();
        }
        if (remoteSpiceManager != null && remoteSpiceManager.isStarted()) {
            remoteSpiceManager.shouldStop();
        }
    }

    @Override
    public void executeAggregationTask(final AggregationTask aggregationTask) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                removeRun(aggregationTask);
                Run run = new Run(aggregationTask);
                runs.add(run);
                if (isResumed) {
                    run.start();
                }
            }
        });
    }

    @Override
    public void cancelAggregationTask(final AggregationTask aggregationTask) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                removeRun(aggregationTask);
            }
        });
    }

    private void removeRun(AggregationTask aggregationTask) {
        for (Run run : new ArrayList<>(runs)) {
            if (run.task == aggregationTask) {
                run.interrupt();
                runs.remove(run);
            }
        }
    }

    private void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static void report(AggregationTask task, AggregationTaskStageState state, boolean realLoadingRan) {
        boolean isLoaded = task.isLoaded(state);
        if (isLoaded) {
            task.onLoaded(state);
        } else {
            task.onFailed(state);
        }
        if (realLoadingRan && task instanceof RealLoadingAggregationTaskListener) {
            if (isLoaded) {
                ((RealLoadingAggregationTaskListener) task).onRealLoaded(state);
            } else {
                ((RealLoadingAggregationTaskListener) task).onRealFailed(state);
            }
        }
    }

    /**
     * One run of a task through its stages. A new generation starts with each start; whatever an
     * older generation started no longer moves the stages.
     */
    private final class Run {
        final AggregationTask task;
        boolean isRunning;
        int generation;

        Run(AggregationTask task) {
            this.task = task;
        }

        void start() {
            isRunning = true;
            final int startedGeneration = ++generation;
            AggregationTaskStageState preLoading = new AggregationTaskStageState(AggregationTaskStage.PRE_LOADING, null);
            if (!task.isLoadingNeeded(preLoading)) {
                finish();
                report(task, preLoading, false);
                return;
            }
            runStage(startedGeneration, AggregationTaskStage.LOADING_LOCALLY, preLoading);
        }

        void interrupt() {
            generation++;
            isRunning = false;
        }

        boolean isCurrent(int checkedGeneration) {
            return isRunning && generation == checkedGeneration;
        }

        void finish() {
            isRunning = false;
            runs.remove(this);
        }

        void runStage(int stageGeneration, AggregationTaskStage stage, AggregationTaskStageState previous) {
            AggregationTaskStageState state = new AggregationTaskStageState(stage, previous);
            if (!task.isLoadingNeeded(state)) {
                finish();
                report(task, state, false);
                return;
            }
            boolean isReal = stage == AggregationTaskStage.REAL_LOADING;
            task.onLoadingStarted(state);
            if (isReal && task instanceof RealLoadingAggregationTaskListener) {
                ((RealLoadingAggregationTaskListener) task).onRealLoadingStarted(state);
            }
            if (!isCurrent(stageGeneration)) {
                return;
            }
            StageExecutor executor = new StageExecutor(this, stageGeneration, state);
            try {
                task.load(executor, state);
            } catch (Exception e) {
                Lc.e("Aggregation task failed to load", e);
                state.addException(e);
            }
            executor.loadReturned();
        }

        void onStageDone(final int stageGeneration, final AggregationTaskStageState state, List<AggregationTask> wrappedTasks) {
            if (!isCurrent(stageGeneration)) {
                return;
            }
            boolean isReal = state.getTaskStage() == AggregationTaskStage.REAL_LOADING;
            for (AggregationTask wrapped : wrappedTasks) {
                report(wrapped, state, isReal);
            }
            if (isReal) {
                finish();
                report(task, state, true);
                return;
            }
            report(task, state, false);
            // The next stage starts after this callback returns.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(stageGeneration)) {
                        runStage(stageGeneration, AggregationTaskStage.REAL_LOADING, state);
                    }
                }
            });
        }
    }

    /**
     * The executor of one stage. It counts what it hands to RoboSpice; when the load has returned
     * and everything has answered, the stage is done.
     */
    private final class StageExecutor extends RequestAndTaskExecutor {
        private final Run run;
        private final int generation;
        private final AggregationTaskStageState state;
        private final List<AggregationTask> wrappedTasks = new ArrayList<>();
        private TaskProcessor taskProcessor;
        private int pending;
        private boolean isLoadReturned;
        private boolean isDone;

        StageExecutor(Run run, int generation, AggregationTaskStageState state) {
            this.run = run;
            this.generation = generation;
            this.state = state;
        }

        private boolean isActive() {
            return run.isCurrent(generation) && !isDone;
        }

        void loadReturned() {
            isLoadReturned = true;
            checkDone();
        }

        private void checkDone() {
            if (isLoadReturned && pending == 0 && !isDone) {
                isDone = true;
                run.onStageDone(generation, state, wrappedTasks);
            }
        }

        private void process(Task<?> task) {
            if (taskProcessor != null) {
                taskProcessor.processTask(task);
            }
        }

        @Override
        public void setTaskProcessor(TaskProcessor taskProcessor) {
            this.taskProcessor = taskProcessor;
        }

        /**
         * Calls made off the main thread are handed to it (they come from tasks still counted by
         * this stage, so the stage is not done before they arrive).
         */
        private boolean isOffMainThread(Runnable call) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return false;
            }
            mainHandler.post(call);
            return true;
        }

        @Override
        public <T> void executeRequest(final RemoteRequest<T> request, final RequestListener<T> requestListener) {
            if (isOffMainThread(new Runnable() {
                @Override
                public void run() {
                    executeRequest(request, requestListener);
                }
            }) || !isActive()) {
                return;
            }
            process(request);
            final CountingListener<T> listener = new CountingListener<>(requestListener);
            Object cacheKey = request.getCacheKey();
            if (state.getTaskStage() == AggregationTaskStage.LOADING_LOCALLY) {
                listener.isCacheOnly = true;
                if (cacheKey == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRequestFailure(new SpiceException("The request has no cache key"));
                        }
                    });
                } else {
                    getRemoteSpiceManager().getFromCache(request.getResultType(), cacheKey, DurationInMillis.ALWAYS_RETURNED, listener);
                }
            } else {
                getRemoteSpiceManager().execute(request, cacheKey, request.getCacheExpiryDuration(), listener);
            }
        }

        @Override
        public void executeTask(LocalTask<?> task) {
            executeLocalTask(task);
        }

        private <T> void executeLocalTask(LocalTask<T> task) {
            executeTask(task, null);
        }

        @Override
        public <T> void executeTask(final Task<T> task, final RequestListener<T> requestListener) {
            if (isOffMainThread(new Runnable() {
                @Override
                public void run() {
                    executeTask(task, requestListener);
                }
            }) || !isActive()) {
                return;
            }
            process(task);
            getLocalSpiceManager().execute(task, new CountingListener<>(requestListener));
        }

        @Override
        public void executeWrappedAggregationTask(final AggregationTask aggregationTask) {
            if (isOffMainThread(new Runnable() {
                @Override
                public void run() {
                    executeWrappedAggregationTask(aggregationTask);
                }
            }) || !isActive() || !aggregationTask.isLoadingNeeded(state)) {
                return;
            }
            wrappedTasks.add(aggregationTask);
            aggregationTask.onLoadingStarted(state);
            aggregationTask.load(this, state);
        }

        /**
         * Passes the answer on (also when the run has moved on meanwhile, so callers waiting for
         * it are released), records failures in the stage and counts the answer.
         */
        private final class CountingListener<T> implements RequestListener<T> {
            private final RequestListener<T> listener;
            private boolean isCacheOnly;
            private boolean isAnswered;

            CountingListener(RequestListener<T> listener) {
                this.listener = listener;
                pending++;
            }

            @Override
            public void onRequestSuccess(T result) {
                if (isCacheOnly && result == null) {
                    onRequestFailure(new SpiceException("No cached data"));
                    return;
                }
                if (isAnswered) {
                    return;
                }
                isAnswered = true;
                try {
                    // an interrupted run starts over: its older answers reach no listener
                    if (listener != null && isActive()) {
                        listener.onRequestSuccess(result);
                    }
                } finally {
                    answered();
                }
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                if (isAnswered) {
                    return;
                }
                isAnswered = true;
                if (isActive()) {
                    state.addException(spiceException);
                }
                try {
                    if (listener != null && isActive()) {
                        listener.onRequestFailure(spiceException);
                    }
                } finally {
                    answered();
                }
            }

            private void answered() {
                pending--;
                if (isActive()) {
                    checkDone();
                }
            }
        }
    }
}
