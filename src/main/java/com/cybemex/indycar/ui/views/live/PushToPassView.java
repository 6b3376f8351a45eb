/*
 * Shows a push-to-pass countdown as a progress bar that starts full and drains to zero in real
 * time. setOtEvent sets the full length in seconds, and a Handler chain then lowers
 * remainingMillis by ANIMATION_DURATION per step through the animated setProgress. The chain stops
 * on detach and resumes from remainingMillis on attach.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;

public class PushToPassView extends SmoothProgressBar {

    private final Handler postHandler = new Handler();

    /**
     * Countdown target in milliseconds; it stays set across detach, so reattaching can resume from
     * it.
     */
    private int remainingMillis;

    public PushToPassView(Context context) {
        super(context);
    }

    public PushToPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushToPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOtEvent(int time) {
        // Seconds become milliseconds, e.g. 15 gives 15000. A new value is accepted only when it
        // is zero or above the current max, so shorter updates during a countdown are ignored.
        int newMax = (int) (time * DateUtils.SECOND_IN_MILLIS);
        if (time == 0 || getMax() < newMax) {
            setMax(newMax);
            setProgress(newMax);
            remainingMillis = newMax;

            // Zero resets the bar to empty without starting a chain; any pending step then
            // computes 0 and stops.
            if (newMax > 0) {
                startSmoothDecreasing();
            }
        }
    }

    private void startSmoothDecreasing() {
        // Clearing all callbacks first keeps just one countdown chain running; the first step
        // comes one interval later.
        postHandler.removeCallbacksAndMessages(null);
        postHandler.postDelayed(decreasingAction, ANIMATION_DURATION);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (remainingMillis > 0) {
            startSmoothDecreasing();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        postHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private final Runnable decreasingAction = new Runnable() {
        @Override
        public void run() {
            // Drops 250 every 250 ms, so the bar empties in real time. The last step waits only
            // the remainder, e.g. 100 left fires after 100 ms. Each step starts from the last
            // target, not the displayed, animated value.
            int newValue = Math.max(0, remainingMillis - ANIMATION_DURATION);
            remainingMillis = newValue;
            setProgress(newValue);

            if (newValue > 0) {
                postHandler.postDelayed(decreasingAction, Math.min(ANIMATION_DURATION, newValue));
            }
        }
    };
}
