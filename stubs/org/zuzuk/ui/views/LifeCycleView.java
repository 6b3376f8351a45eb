/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.views;

/**
 * A view told by its {@link ViewLifeCycleHelper} when it starts, resumes, pauses and stops.
 */
public interface LifeCycleView {
    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
