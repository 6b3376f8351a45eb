/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.views;

import android.view.View;

/**
 * Gives a view a life cycle from its window events: it is started and resumed while attached to a
 * window that is visible, and paused and stopped when the window hides or the view is detached.
 */
public class ViewLifeCycleHelper<T extends View & LifeCycleView> {

    private final T view;
    private boolean isAttached;
    private boolean isWindowVisible;
    private boolean isStarted;
    private boolean isResumed;

    public ViewLifeCycleHelper(T view) {
        this.view = view;
    }

    public boolean isResumed() {
        return isResumed;
    }

    public void onAttachedToWindow() {
        isAttached = true;
        isWindowVisible = view.getWindowVisibility() == View.VISIBLE;
        update();
    }

    public void onWindowVisibilityChanged(int visibility) {
        isWindowVisible = visibility == View.VISIBLE;
        update();
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        update();
    }

    public void onDetachedFromWindow() {
        isAttached = false;
        update();
    }

    private void update() {
        boolean shouldRun = isAttached && isWindowVisible;
        if (shouldRun) {
            if (!isStarted) {
                isStarted = true;
                view.onStart();
            }
            if (!isResumed) {
                isResumed = true;
                view.onResume();
            }
        } else {
            if (isResumed) {
                isResumed = false;
                view.onPause();
            }
            if (isStarted) {
                isStarted = false;
                view.onStop();
            }
        }
    }
}
