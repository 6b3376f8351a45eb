/*
 * Extends ProgressBar so that each setProgress target is reached by a FloatAnimation lasting
 * ANIMATION_DURATION instead of a jump. The animation calls valueChanged with in-between values,
 * and these go straight to the base ProgressBar.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SmoothProgressBar extends ProgressBar implements FloatAnimation.ValueChangedListener {

    public SmoothProgressBar(Context context) {
        super(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * value is the last requested target; animatedValue is the last value passed to the base bar.
     */
    private float value;
    private float animatedValue;
    private FloatAnimation valueAnimation;

    protected static final int ANIMATION_DURATION = 250;

    @Override
    public synchronized void setProgress(int progress) {
        float newValue = (float) progress;

        // A repeated target returns at once, with no new animation.
        if (value == newValue) {
            return;
        }

        // A running animation is retargeted rather than restarted, which keeps the motion
        // continuous when targets come faster than 250 ms.
        if (valueAnimation != null && !valueAnimation.hasEnded()) {
            valueAnimation.applyNewValue(newValue);
        } else {
            valueAnimation = new FloatAnimation(value, newValue, this);
            valueAnimation.setDuration(ANIMATION_DURATION);
            startAnimation(valueAnimation);
        }

        value = newValue;
    }

    @Override
    public void valueChanged(float val) {
        // Unchanged frames are skipped, and the float is truncated to the int the base bar takes,
        // e.g. 4999.7 becomes 4999.
        if (animatedValue == val) {
            return;
        }
        animatedValue = val;
        super.setProgress((int) val);
    }

    @Override
    public void nextAnimationStarted(FloatAnimation next) {
        // Tracks the successor animation that FloatAnimation hands over, so later retargets reach
        // the running one.
        valueAnimation = next;
    }
}
