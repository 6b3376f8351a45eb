/*
 * Animates a float from one value to another and reports each frame to a listener, which also
 * plays the animation. Retargeting during a run chains a follow-up animation.
 */
package com.cybemex.indycar.ui.views.live;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FloatAnimation extends Animation implements Animation.AnimationListener {
    private float startValue;
    private float endValue;
    private float currentValue;
    /**
     * Receives each frame's value, is asked to start follow-up animations, and is told when one
     * starts.
     */
    private final ValueChangedListener valueChangedListener;

    private FloatAnimation nextAnimation;
    private float lastInterpolatedTime;
    /**
     * The interpolatedTime at which the current segment began; it is subtracted from later frames
     * after a retarget.
     */
    private float shiftedInterpolatedTime;

    public FloatAnimation(float fromValue, float toValue, ValueChangedListener valueChangedListener) {
        startValue = fromValue;
        this.endValue = toValue;
        currentValue = fromValue;
        this.valueChangedListener = valueChangedListener;
        setAnimationListener(this);
    }

    public void applyNewValue(float toValue) {
        // Uses the time left in this run to move toward the new target and queues a follow-up for
        // the rest. With duration 250, lastInterpolatedTime 0.4, current 10 and target 60:
        // endValue = 10 + 50 × 0.6 = 40, and the follow-up runs from 40 to 60 for 250 − 150 = 100
        // ms. A later call replaces the queued follow-up.
        startValue = currentValue;
        endValue = getValueBetween(startValue, toValue, 1 - lastInterpolatedTime);
        shiftedInterpolatedTime = lastInterpolatedTime;
        nextAnimation = new FloatAnimation(endValue, toValue, valueChangedListener);
        nextAnimation.setDuration((long) (getDuration() - getDuration() * (1 - lastInterpolatedTime)));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        currentValue = startValue + (interpolatedTime-shiftedInterpolatedTime) * (endValue - startValue);
        lastInterpolatedTime = interpolatedTime;
        valueChangedListener.valueChanged(currentValue);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(nextAnimation != null) {
            // Runs only if applyNewValue queued a follow-up; the listener then takes it as the
            // running animation.
            valueChangedListener.startAnimation(nextAnimation);
            valueChangedListener.nextAnimationStarted(nextAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private float getValueBetween(float startValue, float endValue, float timePercent) {
        return startValue + (endValue - startValue) * timePercent;
    }

    public interface ValueChangedListener {
        void valueChanged(float newValue);

        void nextAnimationStarted(FloatAnimation nextAnimation);

        void startAnimation(Animation animation);
    }
}
