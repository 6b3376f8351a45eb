/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.aggregationtask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One stage of a run: its stage, the state of the stage before it (null for the first) and the
 * exceptions its requests and tasks raised.
 */
public class AggregationTaskStageState {

    private final AggregationTaskStage taskStage;
    private final AggregationTaskStageState previousStageState;
    private final List<Exception> exceptions = Collections.synchronizedList(new ArrayList<Exception>());

    AggregationTaskStageState(AggregationTaskStage taskStage, AggregationTaskStageState previousStageState) {
        this.taskStage = taskStage;
        this.previousStageState = previousStageState;
    }

    public AggregationTaskStage getTaskStage() {
        return taskStage;
    }

    public AggregationTaskStageState getPreviousStageState() {
        return previousStageState;
    }

    public boolean hasExceptions() {
        return !exceptions.isEmpty();
    }

    public List<Exception> getExceptions() {
        return new ArrayList<>(exceptions);
    }

    void addException(Exception exception) {
        exceptions.add(exception);
    }
}
