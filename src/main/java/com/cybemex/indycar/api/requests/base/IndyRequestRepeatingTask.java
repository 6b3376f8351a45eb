/*
 * Polls one URL for changes on the service's Handler, running CheckModifiedRequest inside an
 * aggregation task. When a check reports a change, the feed-modified event is raised for every
 * screen id in the shared RepeatableRequestData. Each finished run posts the same Runnable again
 * after the update interval, or after thirty seconds on failure. start posts the first run at
 * once, startDelayed posts it after one interval, and stop cancels pending runs.
 */
package com.cybemex.indycar.api.requests.base;

import android.os.Handler;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.services.ApplicationStateService;

import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.tasks.realloading.OnlyRealLoadingAggregationTask;

public class IndyRequestRepeatingTask {

	private static final int WAIT_AFTER_ERROR_TIME = 30_000;

	private final RepeatableRequestData requestData;
	private final ApplicationStateService configRequestingService;

	private boolean isStarted = false;

	/**
	 * stop increments this value, and a run reschedules only if the value it captured still
	 * matches. Example: a run captures 0, stop makes it 1 and start posts a new run. The old run's
	 * late callback then sees 0 ≠ 1 and does not start a second chain.
	 */
	private int generation = 0;

	private Runnable task;

	public IndyRequestRepeatingTask(ApplicationStateService configRequestingService, RepeatableRequestData requestData){
		this.configRequestingService = configRequestingService;
		this.requestData = requestData;

		createTask();
	}

	private void createTask() {
		task = new Runnable() {
			@Override
			public void run() {
				// Ends any run that executes after stop.
				if (!isStarted){
					return;
				}
				CheckModifiedRequest request = new CheckModifiedRequest(requestData);
				final int runGeneration = generation;

				configRequestingService.executeAggregationTask(new OnlyRealLoadingAggregationTask() {
					@Override
					protected void realLoad(RequestAndTaskExecutor executor, AggregationTaskStageState stageState) {
						executor.executeRequest(request, new SuccessListener<Boolean>() {
							@Override
							public void onRequestSuccess(final Boolean isModified) {
								if (Boolean.TRUE.equals(isModified)) {
									configRequestingService.raiseOnFeedModifiedEvent(requestData.getScreenIds());
								}
								if (runGeneration == generation) {
									getHandler().postDelayed(task, requestData.getUpdateInterval());
								}
							}

							@Override
							public void onRequestFailure(final SpiceException ex) {
								super.onRequestFailure(ex);
								if (runGeneration == generation) {
									getHandler().postDelayed(task, WAIT_AFTER_ERROR_TIME);
								}
							}
						});
					}
				});

			}
		};
	}

	private Handler getHandler(){
		return configRequestingService.getHandler();
	}

	public void start(){
		if (!isStarted){
			isStarted = true;
			getHandler().post(task);
		}
	}

	public void startDelayed(){
		if (!isStarted) {
			isStarted = true;
			getHandler().postDelayed(task, requestData.getUpdateInterval());
		}
	}

	public void stop(){
		isStarted = false;
		generation++;
		getHandler().removeCallbacks(task);
	}

	public RepeatableRequestData getRequestData() {
		return requestData;
	}
}
