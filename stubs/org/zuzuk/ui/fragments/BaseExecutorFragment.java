/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.fragments;

import android.os.Bundle;

import org.zuzuk.tasks.aggregationtask.AggregationTask;
import org.zuzuk.tasks.aggregationtask.AggregationTaskExecutor;
import org.zuzuk.tasks.aggregationtask.TaskExecutorHelper;

/**
 * A {@link BaseFragment} that runs aggregation tasks; its {@link TaskExecutorHelper} runs between
 * onResume and onPause.
 */
public abstract class BaseExecutorFragment extends BaseFragment implements AggregationTaskExecutor {

    private TaskExecutorHelper taskExecutorHelper;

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
    public void onCreate(Bundle savedInstanceState) {
        taskExecutorHelper = TaskExecutorHelper.newInstance(requireContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        taskExecutorHelper.onResume(requireActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        taskExecutorHelper.onPause();
    }
}
