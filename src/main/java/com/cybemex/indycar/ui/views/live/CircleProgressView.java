/*
 * Draws a circular gauge: an optional background, a progress image cut to a pie wedge whose sweep
 * grows with the value, and an optional pointer image rotated to the wedge's end. Values enter
 * through setValue, which clamps them and drives a FloatAnimation. The animation reports each
 * frame through valueChanged into animatedValue, and onDraw turns animatedValue into an angle with
 * getAngleForValue. onLayout must run before the progress image can show, because it builds the
 * mask bitmap and the oval and scale that onDraw and the pointer math use. Angles follow Canvas
 * conventions: degrees clockwise from the positive x axis.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cybemex.indycar.R;

import org.zuzuk.utils.Lc;

public class CircleProgressView extends View implements FloatAnimation.ValueChangedListener{
    /**
     * SRC_IN keeps the source only where the destination already has pixels, so the progress image
     * is cut to the wedge drawn just before it.
     */
    private static final PorterDuffXfermode MASK_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private float minValue;
    private float maxValue;
    /**
     * leftBound, rightBound and gaugeCenter are normalized to [0, 360); rightBound is then raised
     * by 360 when needed, so rightBound − leftBound is the positive span of the gauge.
     */
    private float leftBound;
    private float rightBound;
    private float gaugeCenter;
    /**
     * value is the last requested target; animatedValue is what gets drawn, and it trails value
     * while an animation runs.
     */
    private float value;

    private float animatedValue;
    private Bitmap progressBitmap;
    private Bitmap pointerBitmap;
    private final Rect progressBitmapRect = new Rect();
    private final RectF progressOvalRect = new RectF();
    private final Rect drawRect = new Rect();

    private Canvas maskBitmapCanvas;
    private Bitmap maskBitmap;
    private float progressRadius;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix pointerMatrix = new Matrix();
    /**
     * Extra size added to the oval's right and bottom edges in onLayout, so the gauge center moves
     * by half of each offset.
     */
    private final PointF centerOffset = new PointF();
    /**
     * Measured size divided by the natural size of the progress image or background, set in
     * onLayout and used only to place the pointer.
     */
    private final PointF scale = new PointF();
    private FloatAnimation valueAnimation;
    private static final int ANIMATION_DURATION = 250;

    public CircleProgressView(Context context) {
        super(context);
        initialize(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public void reset() {
        // A running animation is reset first, so the view jumps straight to the new value instead
        // of easing toward it.
        if (valueAnimation != null && !valueAnimation.hasEnded()) {
            valueAnimation.reset();
        }
        animatedValue = value = minValue;
        invalidate();
    }

    public void setValueImmediately(float value) {
        if (valueAnimation != null && !valueAnimation.hasEnded()) {
            valueAnimation.reset();
        }
        // Unlike setValue, this does not clamp the value to the min and max range.
        animatedValue = this.value = value;
        invalidate();
    }

    public void setValue(float value) {
        if (value < minValue) {
            Lc.w("Value: " + value + " < minValue: " + minValue);
            value = minValue;
        }

        if (value > maxValue) {
            Lc.w("Value: " + value + " > maxValue: " + maxValue);
            value = maxValue;
        }

        // Compared after clamping: with max 100, a request of 120 while the gauge already stands
        // at 100 starts no animation.
        if (this.value == value) {
            return;
        }

        // A running animation is retargeted rather than replaced; FloatAnimation queues a
        // follow-up and reports it through nextAnimationStarted, which updates valueAnimation.
        if (valueAnimation != null && !valueAnimation.hasEnded()) {
            valueAnimation.applyNewValue(value);
        } else {
            valueAnimation = new FloatAnimation(this.value, value, this);
            valueAnimation.setDuration(ANIMATION_DURATION);
            // View.startAnimation satisfies the listener's startAnimation, so the view plays the
            // animation on itself, and each frame calls valueChanged.
            startAnimation(valueAnimation);
        }
        this.value = value;
    }

    public void setPointerDrawable(int resId) {
        pointerBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setProgressDrawable(int resId) {
        progressBitmap = BitmapFactory.decodeResource(getResources(), resId);
        // The source rect covers the whole decoded image; onDraw stretches it onto drawRect, which
        // is the full view.
        progressBitmapRect.set(0, 0, progressBitmap.getWidth(), progressBitmap.getHeight());
        invalidate();
    }

    public void setCenterOffset(float x, float y) {
        centerOffset.set(x, y);
        invalidate();
    }

    public void setProgressRadius(float pointerRadius) {
        this.progressRadius = pointerRadius;
        invalidate();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Without attributes, every range, angle and size stays at its default of zero, and no
        // images load until the setters are called.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        minValue = typedArray.getFloat(R.styleable.CircleProgressView_circleMinValue, 0);
        maxValue = typedArray.getFloat(R.styleable.CircleProgressView_circleMaxValue, 100);
        // A zero range would make getAngleForValue divide by zero, and a negative one would run
        // backwards, so inflation fails early.
        if (minValue >= maxValue) {
            throw new RuntimeException("minValue: " + minValue + " >= maxValue: " + maxValue);
        }
        leftBound = normalizeAngle(typedArray.getFloat(R.styleable.CircleProgressView_circleLeftBound, 0));
        rightBound = normalizeAngle(typedArray.getFloat(R.styleable.CircleProgressView_circleRightBound, 0));
        // The default is the left bound, which selects the one-sided branch in getAngleForValue.
        gaugeCenter = normalizeAngle(typedArray.getFloat(R.styleable.CircleProgressView_circleGaugeCenter, leftBound));

        // This lets the span cross 0 degrees: bounds of 135 and 45 become 135 and 405, a 270
        // degree sweep. Equal bounds give a full 360.
        if (rightBound <= leftBound) {
            rightBound += 360f;
        }

        int progressDrawableResId = typedArray.getResourceId(R.styleable.CircleProgressView_circleProgressDrawable, -1);
        if (progressDrawableResId != -1) {
            setProgressDrawable(progressDrawableResId);
        }
        int pointerDrawableResId = typedArray.getResourceId(R.styleable.CircleProgressView_circlePointerDrawable, -1);
        if (pointerDrawableResId != -1) {
            setPointerDrawable(pointerDrawableResId);
        }
        setCenterOffset(typedArray.getDimensionPixelSize(R.styleable.CircleProgressView_circleProgressOffsetX, 0),
                typedArray.getDimensionPixelSize(R.styleable.CircleProgressView_circleProgressOffsetY, 0));
        progressRadius = typedArray.getDimensionPixelSize(R.styleable.CircleProgressView_circleProgressRadius, 0);

        typedArray.recycle();
    }

    /**
     * Returns the sweep in degrees measured from gaugeCenter. Only the upper end is clamped here;
     * setValue clamps both ends of the values it animates.
     */
    private float getAngleForValue(float value) {
        if (value > maxValue) {
            value = maxValue;
        }
        float angle;
        // One-sided gauge: the fraction of the range times the span. With range 0 to 100, bounds
        // 135 and 405 and value 50, the sweep is 0.5 × 270 = 135 degrees.
        if (gaugeCenter == leftBound) {
            angle = (value - minValue) / (maxValue - minValue) * (rightBound - leftBound);
        } else {
            // Centered gauge: the sweep is proportional to the value itself, at 2 × (rightBound −
            // gaugeCenter) degrees per full range, so negative values sweep counterclockwise. With
            // range −100 to 100, center 270 and right 360, value 50 gives 2 × 90 / 200 × 50 = 45.
            angle = 2 * (rightBound - gaugeCenter) / (maxValue - minValue) * value;
        }
        return angle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        switch (measuredWidthMode) {
            case MeasureSpec.EXACTLY:
                // Fall through.
            case MeasureSpec.UNSPECIFIED:
                // Remaining space or content size.
                break;
            // Wrap content: the larger of the background's natural width and the progress image's
            // width.
            case MeasureSpec.AT_MOST:

                int contentWidth = getBackground() != null ? getBackground().getIntrinsicWidth() : 0;
                int imageWidth = progressBitmap != null ? progressBitmap.getWidth() : 0;

                measuredWidth = Math.max(contentWidth, imageWidth);
                break;
            default:
                measuredWidth = 0;
                break;
        }
        switch (measuredHeightMode) {
            case MeasureSpec.EXACTLY:
                // Fall through.
            case MeasureSpec.UNSPECIFIED:
                // Remaining space or content size.
                break;
            case MeasureSpec.AT_MOST:
                int contentHeight = getBackground() != null ? getBackground().getIntrinsicHeight() : 0;
                int imageHeight = progressBitmap != null ? progressBitmap.getHeight() : 0;

                measuredHeight = Math.max(contentHeight, imageHeight);
                break;
            default:
                measuredHeight = 0;
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With neither a progress image nor a background, the scale is 1, so the pointer is drawn
        // at its own size.
        if (progressBitmap != null) {
            scale.set(((float) getMeasuredWidth()) / ((float) progressBitmap.getWidth()), ((float) getMeasuredHeight()) / ((float) progressBitmap.getHeight()));
        } else {
            if (getBackground() != null) {
                scale.set(((float) getMeasuredWidth()) / ((float) getBackground().getIntrinsicWidth()), ((float) getMeasuredHeight()) / ((float) getBackground().getIntrinsicHeight()));
            } else {
                scale.set(1, 1);
            }
        }

        // With a view 200 px wide and an x offset of 20, the oval spans 0 to 220, and its centerX,
        // used as the gauge center, is 110.
        progressOvalRect.set(0, 0, getMeasuredWidth() + centerOffset.x, getMeasuredHeight() + centerOffset.y);
        drawRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        // The mask matches the view size and is rebuilt on every layout, with the old one recycled
        // first. createBitmap rejects a zero width or height, so an empty view gets no mask.
        maskBitmap = getMeasuredWidth() > 0 && getMeasuredHeight() > 0
                ? Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888) : null;
        maskBitmapCanvas = maskBitmap != null ? new Canvas(maskBitmap) : null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() != null) {
            getBackground().setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            getBackground().draw(canvas);
        }


        if (progressBitmap != null && maskBitmap != null) {
            // The mask is reused every frame, so it is cleared before the new wedge is drawn.
            maskBitmap.eraseColor(Color.TRANSPARENT);

            // Draw mask.
            maskPaint.setXfermode(null);
            // useCenter true draws a filled pie slice from the center in maskPaint's default
            // opaque color; only its alpha matters to SRC_IN.
            maskBitmapCanvas.drawArc(progressOvalRect, gaugeCenter, getAngleForValue(animatedValue), true, maskPaint);

            maskPaint.setXfermode(MASK_MODE);
            // The progress image, stretched to the view, keeps only the pixels inside the wedge.
            maskBitmapCanvas.drawBitmap(progressBitmap, progressBitmapRect, drawRect, maskPaint);

            // Draw result.
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }

        if (pointerBitmap != null) {
            pointerMatrix.reset();

            // The pivot is given in unscaled image space, progressRadius / scale.x to the right of
            // the image center; after the scale and translate below, it lands on the oval center,
            // up to rounding. With equal x and y scale, the image center sits progressRadius from
            // the pivot at 180 degrees, so rotating by gaugeCenter − 180 + sweep moves it to the
            // end of the drawn arc.
            pointerMatrix.postRotate(
                    gaugeCenter - 180 + getAngleForValue(animatedValue),
                    progressRadius / scale.x + Math.round(pointerBitmap.getWidth() / 2f),
                    Math.round(pointerBitmap.getHeight() / 2f));

            pointerMatrix.postScale(scale.x, scale.y);

            pointerMatrix.postTranslate(progressOvalRect.centerX() - progressRadius - Math.round(pointerBitmap.getWidth() / 2f * scale.x),
                    progressOvalRect.centerY() - Math.round(pointerBitmap.getHeight() / 2f * scale.y));
            canvas.drawBitmap(pointerBitmap, pointerMatrix, null);
            // Layout preview only: cyan guides show the gaugeCenter direction and the span from
            // leftBound to rightBound at progressRadius.
            if (isInEditMode()) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.CYAN);
                canvas.drawLine(progressOvalRect.centerX(), progressOvalRect.centerY(), progressOvalRect.centerX() + progressRadius * (float) Math.cos(Math.toRadians(gaugeCenter)), progressOvalRect.centerY() + progressRadius * (float) Math.sin(Math.toRadians(gaugeCenter)), paint);
                final RectF rectF = new RectF(progressOvalRect.centerX() - progressRadius, progressOvalRect.centerY() - progressRadius, progressOvalRect.centerX() + progressRadius, progressOvalRect.centerY() + progressRadius);
                canvas.drawArc(rectF, leftBound, rightBound - leftBound, true, paint);
            }
        }

    }

    @Override
    public void valueChanged(float newValue) {
        // Skips invalidation when a frame repeats the previous value.
        if(animatedValue == newValue){
            return;
        }
        animatedValue = newValue;
        invalidate();
    }

    @Override
    public void nextAnimationStarted(FloatAnimation nextAnimation) {
        // Keeps the view's handle on the follow-up animation, so later setValue and reset calls
        // act on the one actually running.
        valueAnimation = nextAnimation;
    }

    /**
     * Java's % keeps the dividend's sign, so −90 stays −90 and then becomes 270, while 450 becomes
     * 90.
     */
    private float normalizeAngle(float angle) {
        float result = angle % 360;
        return result >= 0 ? result : result + 360;
    }
}
