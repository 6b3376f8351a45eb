/*
 * Draws a speed gauge of eight arc segments on a circle, starting at 149 degrees, beneath an outer
 * border arc. setSpeed stores a speed and a deploy flag and invalidates the view. onDraw then
 * draws the border, the white circle with its grey segment slots, and finally the colored segments
 * that calculateSpeed derives from the speed, so each later layer covers the earlier ones. The
 * geometry is fixed in onSizeChanged from the width alone, and getColors picks each segment's
 * color by its position or, in deploy mode, one color for all.
 */
package com.cybemex.indycar.ui.views.speedometer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cybemex.indycar.R

class Speedometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Each segment starts 30.6 degrees after the previous one (a 25.6 sweep plus a 5 gap), so
         * eight segments end at 149 + 8*25.6 + 7*5 = 388.8 degrees.
         */
        const val ARC_START_ANGLE = 149f
    }

    private val indicatorBorderRect = RectF()
    private val arcRect = RectF()

    /**
     * The declaration sets the backing field directly; the setter first runs from
     * obtainStyledAttributes, after the paints it writes into have been created.
     */
    var borderSize: Float = 36.0f
        set(value) {
            field = value
            paintIndicatorBorder.strokeWidth = value
            paintIndicatorFill.strokeWidth = value
            invalidate()
        }

    var borderColor = Color.parseColor("#402c47")
        set(value) {
            field = value
            paintIndicatorBorder.color = value
            paintBorderProgress.color = value
            invalidate()
        }

    var fillColor = Color.parseColor("#d83a78")
        set(value) {
            field = value
            paintIndicatorFill.color = value
            paintProgress.color = value
            invalidate()
        }

    private val paintIndicatorBorder = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = borderSize
        strokeCap = Paint.Cap.BUTT
    }
    private val paintBorderProgress = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = borderSize + 2
        strokeCap = Paint.Cap.BUTT
    }
    private val paintProgress = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = fillColor
        strokeWidth = borderSize + 2
        strokeCap = Paint.Cap.BUTT
    }

    private val paintIndicatorFill = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = fillColor
        strokeWidth = borderSize
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Placed after the paints the setters write into and before circlePaint, arcPaint and
     * speedPaint, so those three take borderSize after the XML value is applied.
     */
    init {
        obtainStyledAttributes(attrs, defStyleAttr)
    }

    private val circlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = borderSize
        strokeCap = Paint.Cap.ROUND
    }
    private val arcPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = borderSize
        strokeCap = Paint.Cap.BUTT
    }
    private val speedPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.BLUE
        strokeWidth = borderSize
        strokeCap = Paint.Cap.BUTT
    }

    var circleAngle = 102f
    var speedAngle = 149f
    var rpmspeed = 0f
    var isDeploy = false


    val sweepAngle = 25.6f

    private val centerX get() = width / 2f

    private val centerY get() = height / 2f

    /**
     * Width is halved as an Int before subtracting, so a width of 501 gives 250 - 50 = 200.
     */
    private val radius get() = (width / 2) - 50f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Guarantee the view to be square
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * The border rectangle is inset by half the stroke so the stroke stays inside the view, and it
     * uses width for both sides, relying on the square measure; arcRect is the circle of the given
     * radius about the center on which the segments are drawn.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Define the target/destination position of the indicator fill border arc
        indicatorBorderRect.set(
            borderSize / 2,
            borderSize / 2,
            width - (borderSize / 2),
            width - (borderSize / 2)
        )
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
    }


    /**
     * Setters apply each attribute to the paints; the typed array is recycled on every path.
     */
    private fun obtainStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.Speedometer, defStyleAttr, 0)
        try {
            borderSize = typedArray.getDimension(R.styleable.Speedometer_borderSize, borderSize)
            borderColor = typedArray.getColor(R.styleable.Speedometer_borderColor, borderColor)
            fillColor = typedArray.getColor(R.styleable.Speedometer_fillColor, fillColor)

        } catch (ex: Exception) {

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Order sets the layering: border first, then the grey slots, then the colored speed segments
     * over them.
     */
    override fun onDraw(canvas: Canvas) {
        renderBorder(canvas)
        renderArcs(canvas)
        calculateSpeed(canvas)
    }

    /**
     * Converts rpmspeed to degrees as rpmspeed*2.14, counts whole 26.75-degree steps as full
     * segments and draws the rest as a partial segment. For rpmspeed 30: 64.2 / 26.75 = 2.4, so
     * two full segments start at 149 and 179.6 degrees, then a 10.7-degree arc starts at 210.2 in
     * getColors(3).
     */
    fun calculateSpeed(canvas: Canvas) {
        val sweet = (rpmspeed * 2.140) / 26.75

        val fullSegments: Int = sweet.toInt()
        val remainderSweep = ((rpmspeed * 2.14) % 26.75)

        // Reset on each call so drawing always starts at ARC_START_ANGLE.
        speedAngle = ARC_START_ANGLE

        var i = 1
        while (i <= fullSegments) {
            speedPaint.color = getColors(i)
            canvas.drawArc(
                arcRect, speedAngle, sweepAngle, false, speedPaint
            )
            speedAngle = speedAngle + sweepAngle + 5
            i++
        }
        // i is now one past the last full segment, so the partial arc takes the next segment's
        // color; past eight segments that is white unless deploy is on.
        speedPaint.color = getColors(i)

        canvas.drawArc(arcRect, speedAngle, (remainderSweep).toFloat(), false, speedPaint)

    }

    /**
     * Starts 1 degree before the segments and sweeps 243 degrees to 391, so it spans the segments'
     * 149 to 388.8 range with room at both ends.
     */
    private fun renderBorder(canvas: Canvas) {
        canvas.drawArc(
            indicatorBorderRect, ARC_START_ANGLE - 1, 243f, false, paintIndicatorBorder
        )
    }

    private fun renderArcs(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        // Reset on each draw so the grey slots line up with the speed segments.
        circleAngle = 149f
        var i = 1
        // i runs from 1 to 8, so eight slots are drawn.
        while (i < 9) {
            arcPaint.color = Color.LTGRAY
            canvas.drawArc(
                centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                circleAngle, sweepAngle, false, arcPaint
            )
            circleAngle = circleAngle + (sweepAngle + 5)
            i++
        }

    }

    /**
     * Deploy mode overrides position; otherwise positions 1-2, 3-4 and 5-8 get three colors and
     * any other position gets white.
     */
    fun getColors(position: Int): Int {
        return if (isDeploy) {
            context.getColor(R.color.deploypurple)
        } else {
            when (position) {
                1, 2 -> {
                    context.getColor(R.color.booger)
                }
                3, 4 -> {
                    context.getColor(R.color.marigold)
                }
                5, 6, 7, 8 -> {
                    context.getColor(R.color.tomato)
                }
                else -> {
                    Color.WHITE
                }
            }
        }
    }

    /**
     * Nothing is drawn here; the next onDraw reads both values.
     */
    fun setSpeed(speed: Float, isDep: Boolean) {
        this.rpmspeed = speed
        this.isDeploy = isDep
        this.invalidate()
    }
}
