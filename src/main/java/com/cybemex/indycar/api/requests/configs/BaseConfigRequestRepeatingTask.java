/*
 * Fetches one config object again and again on the service's Handler and stores each non-null
 * result in a Setting. Each run builds a fresh ConfigRequest and passes it through the service's
 * aggregation task. A success stores the config, refreshes the service's configuration state,
 * calls onConfigReceived, then reschedules after the refresh interval. A failure raises an
 * availability event for airplane mode or no network and retries after a fixed delay. stop() swaps
 * in a new Runnable, so callbacks from earlier runs stop rescheduling.
 */
package com.cybemex.indycar.api.requests.configs;

import android.os.Handler;

import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.exceptions.AirplaneModeOnException;
import com.cybemex.indycar.application.AppAvailability;
import com.cybemex.indycar.services.ApplicationStateService;
import com.cybemex.indycar.utils.NetworkUtils;

import org.zuzuk.settings.Setting;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.tasks.local.LocalTask;
import org.zuzuk.tasks.realloading.OnlyRealLoadingAggregationTask;

public abstract class BaseConfigRequestRepeatingTask<T> {
    private final ApplicationStateService configRequestingService;
    /**
     * When true, a success does not schedule another run.
     */
    private final boolean isOneShot;
    /**
     * The Runnable that currently owns the Handler chain; stop() replaces it, and callbacks
     * compare against it before rescheduling.
     */
    private Runnable task;
    private boolean isStarted = false;
    /**
     * Set true once a non-null config arrives; nothing in this class sets it back to false.
     */
    private boolean isUpToDate = false;
    /**
     * Delay in milliseconds after a success, re-read from the request at each run.
     */
    private long interval;
    protected BaseConfigRequestRepeatingTask(ApplicationStateService service, boolean isOneShot) {
        this.configRequestingService = service;
        this.isOneShot = isOneShot;
        createTask();
    }

    public boolean isUpToDate() {
        return isUpToDate;
    }

    protected ApplicationStateService getConfigRequestingService() {
        return configRequestingService;
    }

    private void createTask() {
        task = new Runnable() {
            @Override
            public void run() {
                final Runnable self = this;
                // A new request each run, so its refresh interval is read again every time.
                final ConfigRequest<T> request = createConfigRequest();
                interval = request.getRefreshInterval();
                configRequestingService.executeAggregationTask(new OnlyRealLoadingAggregationTask() {
                    @Override
                    protected void realLoad(final RequestAndTaskExecutor executor, AggregationTaskStageState state) {
                        executor.executeRequest(request.getRequest(), new SuccessListener<T>() {
                            @Override
                            public void onRequestSuccess(T config) {
                                executor.executeTask(new LocalTask<Void>() {
                                    @Override
                                    public Void execute() throws Exception {
                                        if (config != null) {
                                            isUpToDate = true;
                                            // Stored before updateConfigurationsState and
                                            // onConfigReceived are called, so the setting already
                                            // holds the new value when they run.
                                            getConfigSetting().set(configRequestingService, config);
                                            configRequestingService.updateConfigurationsState();
                                            onConfigReceived(config);
                                        }
                                        // After start(), stop(), start(), a late reply from the
                                        // first run finds task pointing at the new Runnable and
                                        // stops here, leaving a single chain. A null config skips
                                        // storing but still reschedules.
                                        if(!isOneShot && isStarted && task == self) {
                                            getHandler().postDelayed(task, interval);
                                        }
                                        return null;
                                    }
                                });
                            }

                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                super.onRequestFailure(spiceException);
                                // airplane mode counts only when not connected over Wi-Fi
                                if (spiceException.getCause() instanceof AirplaneModeOnException ||
                                        (NetworkUtils.getNetworkType(configRequestingService) != NetworkUtils.NetworkType.WIFI && NetworkUtils.isAirplaneModeOn(configRequestingService))) {
                                    configRequestingService.raiseOnApplicationUnavailableEvent(AppAvailability.AppAvailabilityState.NO_DATA_IN_AIRPLANE_MODE);
                                } else if (spiceException instanceof NoNetworkException) {
                                    configRequestingService.raiseOnApplicationUnavailableEvent(AppAvailability.AppAvailabilityState.NO_DATA_OFFLINE);
                                }
                                // Unlike the success path, this does not check isOneShot, so a
                                // one-shot task retries every 30 seconds until a success or
                                // stop().
                                if (isStarted && task == self) {
                                    getHandler().postDelayed(task, WAIT_AFTER_ERROR_TIME);
                                }
                            }
                        });
                    }
                });
            }
        };
    }

    private Handler getHandler() {
        return configRequestingService.getHandler();
    }

    public void start() {
        // Repeated calls while started are ignored; the first run is posted without delay.
        if (!isStarted) {
            isStarted = true;
            getHandler().post(task);
        }
    }

    public void stop() {
        isStarted = false;
        // Removes only pending posts of the current Runnable; a request already in flight
        // finishes, and the new task from createTask() keeps its callbacks from rescheduling.
        getHandler().removeCallbacks(task);
        createTask();
    }

    protected void onConfigReceived(T config) {}

    protected abstract ConfigRequest<T> createConfigRequest();

    public abstract Setting<T> getConfigSetting();

    /**
     * Retry delay in milliseconds after a failure, 30 seconds.
     */
    private static final int WAIT_AFTER_ERROR_TIME = 30000;
}
