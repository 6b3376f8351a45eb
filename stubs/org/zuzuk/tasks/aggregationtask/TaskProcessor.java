/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.aggregationtask;

import org.zuzuk.tasks.base.Task;

/**
 * Sees every request and task an executor hands to RoboSpice, just before it is handed over.
 */
public interface TaskProcessor {
    void processTask(Task<?> task);
}
