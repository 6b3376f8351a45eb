/*
 * Draws its children scaled by one factor about a pivot point, and maps touch coordinates back
 * through the inverse scale so children get hit positions in their own unscaled space. Touches go
 * first to a double-tap/scroll detector and then to a pinch detector. Both detectors share one
 * listener, which edits the shared scaleFactor, pivotX and pivotY through scale() or restore().
 * Pinching changes the factor, a one-finger drag moves the pivot, and a double tap resets the
 * factor. The three values survive recreation through SavedState, and changes made through scale()
 * or restore() trigger a redraw.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout view that allows scale the view content (supports pinch and double-tap).
 * Also it allows restore the scale to initial value.
 * It supports pinch zooming, one finger panning and a double tap.
 */
public abstract class ZoomableViewGroup extends ViewGroup {

    /**
     * Upper bound applied only in onScale; scale() itself stores whatever factor it is given.
     */
    private static final float MAX_SCALE_FACTOR = 1.42f;
    private static final float MIN_SCALE_FACTOR = 1.0f;
    // this factor allows to scale view based on pivot position
    private float scaleFactor = MIN_SCALE_FACTOR;
    /**
     * Pivot in this view's own coordinates; scale() accepts a new value only within 0..measured
     * width (pivotY: 0..measured height).
     */
    private float pivotX;
    private float pivotY;

    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector doubleTapDetector;


    public ZoomableViewGroup(final Context context) {
        super(context);

        initialize(context);
    }

    public ZoomableViewGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public ZoomableViewGroup(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    private void initialize(final Context context) {
        final OnPinchListener listener = new OnPinchListener();
        scaleGestureDetector = new ScaleGestureDetector(context, listener);
        doubleTapDetector = new GestureDetector(context, listener);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Because of ||, the pinch detector sees an event only when the double-tap
                // detector returns false for it. onDown returns true, so a first-finger down is
                // consumed there. onScroll returns false for multi-pointer events, which lets
                // pinch moves fall through.
                return doubleTapDetector.onTouchEvent(event) || scaleGestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState state = new SavedState(superState);

        state.scaleFactor = scaleFactor;
        state.pivotX = pivotX;
        state.pivotY = pivotY;

        return state;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;
        // The superclass gets back only the state it produced in onSaveInstanceState, unwrapped
        // from the SavedState.
        super.onRestoreInstanceState(savedState.getSuperState());

        scaleFactor = savedState.scaleFactor;
        pivotX = savedState.pivotX;
        pivotY = savedState.pivotY;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving and restoring the canvas keeps the scale limited to the children; without it the
        // transform would stay on the canvas after this view draws.
        canvas.save();

        canvas.scale(scaleFactor, scaleFactor, pivotX, pivotY);
        super.dispatchDraw(canvas);

        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            // calculate new touch coordinates based on scaleFactor
            // otherwise it will be wrong when the view has been scaled
            final Matrix matrix = new Matrix();
            // Maps the point by the inverse scale about the same pivot. For example, factor 1.42
            // with pivot (0, 0) turns a touch at (142, 71) into (100, 50). ACTION_MOVE events skip
            // this step and keep their raw coordinates.
            matrix.setScale(1 / scaleFactor, 1 / scaleFactor, pivotX, pivotY);

            final float[] touchXY = {
                    ev.getX(), ev.getY()
            };

            matrix.mapPoints(touchXY);
            ev.setLocation(touchXY[0], touchXY[1]);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each pivot component is taken only when it differs and lies within the measured size, so an
     * out-of-range coordinate leaves that axis unchanged while the other may still move. The
     * factor is stored unclamped. invalidate() runs only when something changed.
     */
    public void scale(final float scale, final float pivotX, final float pivotY) {
        boolean invalidated = false;
        if (this.pivotX != pivotX && pivotX >= 0 && pivotX <= getMeasuredWidth()) {
            this.pivotX = pivotX;
            invalidated = true;
        }

        if (this.pivotY != pivotY && pivotY >= 0 && pivotY <= getMeasuredHeight()) {
            this.pivotY = pivotY;
            invalidated = true;
        }

        if (scaleFactor != scale) {
            scaleFactor = scale;
            invalidated = true;
        }

        if (invalidated) {
            invalidate();
        }
    }

    /**
     * Restores the scale to the initial value.
     */
    public void restore() {
        // Only the factor is reset and the pivot keeps its last value. At factor 1.0 the pivot has
        // no visible effect, because scaling by 1 about any point leaves content in place.
        scaleFactor = MIN_SCALE_FACTOR;
        invalidate();
    }

    private static class SavedState extends BaseSavedState {
        private float scaleFactor;
        private float pivotX;
        private float pivotY;


        /**
         * Reads must follow the order writeToParcel writes: factor, then pivotX, then pivotY.
         */
        private SavedState(final Parcel source) {
            super(source);

            scaleFactor = source.readFloat();
            pivotX = source.readFloat();
            pivotY = source.readFloat();
        }

        SavedState(final Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeFloat(scaleFactor);
            dest.writeFloat(pivotX);
            dest.writeFloat(pivotY);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Pinch, scroll and double tap listener.
     */
    private class OnPinchListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        private float startFocusX;
        private float startFocusY;
        private boolean isDownPressed = false;


        @Override
        public boolean onScaleBegin(final ScaleGestureDetector detector) {
            // At the unscaled factor the pinch focus becomes the pivot; once zoomed, the existing
            // pivot is kept so a further pinch grows around the same point.
            startFocusX = (scaleFactor == MIN_SCALE_FACTOR) ? detector.getFocusX() : pivotX;
            startFocusY = (scaleFactor == MIN_SCALE_FACTOR) ? detector.getFocusY() : pivotY;
            return true;
        }

        @Override
        public boolean onScale(final ScaleGestureDetector detector) {
            // The span ratio is measured from the previous scale event. For example, a span
            // growing from 100 to 150 at scale 1.0 gives 1.5, which is clamped to 1.42.
            final float newScaleFactor = detector.getScaleFactor() * scaleFactor;
            final float scale = Math.min(Math.max(newScaleFactor, MIN_SCALE_FACTOR), MAX_SCALE_FACTOR);

            // The start focus is fixed for the whole gesture, so the pivot does not follow the
            // fingers as they move.
            scale(scale, startFocusX, startFocusY);

            return true;
        }

        @Override
        public void onScaleEnd(final ScaleGestureDetector detector) {}

        @Override
        public boolean onDoubleTap(final MotionEvent motionEvent) {
            // Returning false when already at 1.0 leaves the tap unhandled.
            if (scaleFactor == MIN_SCALE_FACTOR) {
                return false;
            }

            restore();

            return true;
        }

        @Override
        public boolean onScroll(final MotionEvent from, final MotionEvent to, final float distanceX, final float distanceY) {
            // Panning is ignored during a pinch or when either event has more than one finger
            // down.
            if (scaleGestureDetector.isInProgress() || from.getPointerCount() != 1 || to.getPointerCount() != 1) {
                return false;
            }

            if (isDownPressed) {
                // the first scroll event after onDown is skipped
                isDownPressed = false;
            }
            else {
                // GestureDetector reports distance as previous minus current position, so dragging
                // a finger 10 px left adds 10 to pivotX. scale() drops the move on any axis where
                // the pivot would leave the view's bounds.
                scale(scaleFactor, pivotX + distanceX, pivotY + distanceY);
            }

            return true;
        }

        @Override
        public boolean onDown(final MotionEvent motionEvent) {
            // Set on every down so that the next onScroll is skipped rather than applied.
            isDownPressed = true;
            return true;
        }
    }
}
