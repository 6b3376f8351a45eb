package com.cybemex.indycar.ui.views;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown that calls onTick every countDownInterval ms until millisInFuture has passed, then
 * onFinish, on the main thread. Unlike the platform timer it can be paused and resumed: pause
 * keeps the time left, resume counts down from it again.
 */
public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long millisLeftWhenPaused;
    private boolean cancelled;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled || paused) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            long lastTickStart = SystemClock.elapsedRealtime();
            onTick(millisLeft);
            // The next tick keeps to the interval, less the time onTick took, and never runs past
            // the end.
            long delay = countDownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
            delay = Math.min(Math.max(delay, 0), millisLeft);
            handler.postDelayed(this, delay);
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized final CountDownTimer start() {
        return startFor(millisInFuture);
    }

    public synchronized final void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    /**
     * Stops the ticks and keeps the time left; does nothing when not running.
     */
    public synchronized final void pause() {
        if (cancelled || paused) {
            return;
        }
        paused = true;
        millisLeftWhenPaused = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
        handler.removeCallbacks(tick);
    }

    /**
     * Continues a paused countdown with the time it had left.
     */
    public synchronized final void resume() {
        if (cancelled || !paused) {
            return;
        }
        startFor(millisLeftWhenPaused);
    }

    private CountDownTimer startFor(long millis) {
        cancelled = false;
        paused = false;
        handler.removeCallbacks(tick);
        if (millis <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millis;
        handler.post(tick);
        return this;
    }
}
