/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.remote.base;

import org.zuzuk.tasks.aggregationtask.TaskExecutorHelper;

/**
 * Implemented by the Application to supply the {@link TaskExecutorHelper} (and so its SpiceManagers)
 * that {@link TaskExecutorHelper#newInstance(android.content.Context)} returns.
 */
public interface TaskExecutorHelperCreator {
    TaskExecutorHelper createTaskExecutorHelper();
}
