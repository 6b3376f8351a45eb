/*
 * Bar heights are built lazily: onSizeChanged and generateWaveform set amplitudes to null, and the
 * next onDraw rebuilds them for the width inside the padding. Progress changes come either from
 * the public setProgress, reported as not from the user, or from touches, which turn an x position
 * into a progress value. Both go through the private setProgress, which clamps the value and calls
 * the listener only when the value actually changes. The end of a drag is reported separately with
 * onStopTrackingTouch.
 */
package com.cybemex.indycar.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Seek bar drawn as a row of waveform bars; the bars left of the progress are drawn in the played
 * colour. The bar heights are decorative: generateWaveform makes a new set, they are not read from
 * the audio. Dragging along the bars sets the progress (0..maxProgress) and reports it as coming
 * from the user.
 */
public class WaveformSeekbar extends View {

    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final int PLAYED_COLOR = Color.WHITE;
    /**
     * White at alpha 0x80, about half opacity.
     */
    private static final int UNPLAYED_COLOR = 0x80FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float barWidth;
    private float barGap;
    /**
     * A null value means the bars must be rebuilt at the next draw.
     */
    private float[] amplitudes = new float[0];
    private int progress;
    private int maxProgress = DEFAULT_MAX_PROGRESS;
    private OnWaveformViewChangeListener onWaveformViewChangeListener;

    public interface OnWaveformViewChangeListener {
        void onProgressChanged(WaveformSeekbar waveView, int progress, boolean fromUser);

        /**
         * Empty by default, so a listener only has to implement onProgressChanged.
         */
        default void onStopTrackingTouch(WaveformSeekbar waveView) {
        }
    }

    public WaveformSeekbar(Context context) {
        super(context);
        initialize();
    }

    public WaveformSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WaveformSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // Bars are 2 dp wide with 1 dp between them; at a density of 1 that is 2 px and 1 px.
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        barGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    }

    public void setOnWaveformViewChangeListener(OnWaveformViewChangeListener listener) {
        onWaveformViewChangeListener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Makes a new set of bar heights for the current width.
     */
    public void generateWaveform() {
        amplitudes = null;
        invalidate();
    }

    private void setProgress(int progress, boolean fromUser) {
        // Clamps to 0..maxProgress. A value equal to the current one, including one that clamps to
        // it, neither redraws nor calls the listener.
        int clamped = Math.max(0, Math.min(maxProgress, progress));
        if (clamped == this.progress) {
            return;
        }
        this.progress = clamped;
        invalidate();
        if (onWaveformViewChangeListener != null) {
            onWaveformViewChangeListener.onProgressChanged(this, clamped, fromUser);
        }
    }

    private void buildAmplitudes(int width) {
        // The last bar needs no gap after it, hence width + barGap. With a 300 px width, 2 px bars
        // and 1 px gaps this is 301 / 3 = 100 bars, filling 100*2 + 99*1 = 299 px.
        int count = Math.max(0, (int) ((width + barGap) / (barWidth + barGap)));
        amplitudes = new float[count];
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // Each height is between 0.2 and 1.0 of the drawable height, so no bar is shorter than
            // a fifth of it.
            amplitudes[i] = 0.2f + random.nextFloat() * 0.8f;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar count depends on the width, so the bars are rebuilt on the next draw.
        amplitudes = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (amplitudes == null) {
            buildAmplitudes(width);
        }
        // With a 300 px width, progress 50 and a maximum of 100, the played edge is 150 px right
        // of the left padding; bars whose left edge lies before it take the played colour.
        float playedX = getPaddingLeft() + width * (float) progress / maxProgress;
        float centerY = getPaddingTop() + height / 2f;
        float x = getPaddingLeft();
        for (float amplitude : amplitudes) {
            // The amplitude scales half the height, and each bar spans equally above and below the
            // centre line.
            float half = amplitude * height / 2f;
            paint.setColor(x < playedX ? PLAYED_COLOR : UNPLAYED_COLOR);
            canvas.drawRect(x, centerY - half, x + barWidth, centerY + half, paint);
            x += barWidth + barGap;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag once it has started on the
                // bars.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (width > 0) {
                    // Maps the touch x to progress: with no padding and a 300 px width, x = 75
                    // gives round(75 * 100 / 300) = 25. Touches past either end are clamped by
                    // setProgress.
                    setProgress(Math.round((event.getX() - getPaddingLeft()) * maxProgress / width), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept touches again once the drag has ended.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onWaveformViewChangeListener != null) {
                    onWaveformViewChangeListener.onStopTrackingTouch(this);
                }
                return true;
        }
        // Any other action is left to View's default handling.
        return super.onTouchEvent(event);
    }
}
