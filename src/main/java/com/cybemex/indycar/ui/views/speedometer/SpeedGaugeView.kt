/*
 * Draws a semicircular gauge made of three layers: a background upper half-arc in borderColor, a
 * colored arc over it whose sweep follows progress, and a triangular needle with a hub at the
 * view's center. Every size is recomputed in each onDraw from the shorter side of the view. The
 * arc stroke width and the colors come from XML attributes, applied through the borderSize,
 * fillColor and borderColor setters, which copy their values into the two arc paints.
 * setRotateDegree animates a percentage into both the arc sweep and the needle angle and
 * invalidates on each frame, so onDraw only reads the state the animation leaves behind.
 */
package com.cybemex.indycar.ui.views.speedometer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cybemex.indycar.R

class SpeedGaugeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var isWidthBiggerThanHeight = false
    /**
     * Side of the largest centered square, that is, the shorter of width and height; every size in
     * onDraw scales from it.
     */
    private var constantMeasure = 0F
    private var widthx = 0f
    private var heighty = 0f

    private var _fillColor = Color.parseColor("#d83a78")

    private var internalArcStrokeWidth = 0f
    private var pointerLineStrokeWidthScale = 0.006944
    private var strokePointerLineWidth = 4.5f
    private var internalArcStrokeWidthScale = 0.215
    private val mainCircleScale = 5f
    private var rotateDegree = 0f
    /**
     * Fraction of the side kept free on each side of the arc's bounding square; at 0.27 the oval's
     * diameter is 1 - 2*0.27 = 46% of the side.
     */
    private var paddingInnerCircleScale = 0.27
    /**
     * Arc sweep in degrees, 0..180 for progress 0..100, written only by the animation in
     * setRotateDegree.
     */
    var progressSweepAngle = 0f
    /**
     * Last percentage an animation finished at; the next animation starts from it.
     */
    var progress = 0f
    private var _borderColor = Color.parseColor("#e4e8eb")
    private var _borderSize = 36.0f
    private var paddingInnerCircle = 0.0f

    private var colorCenterCircle = Color.parseColor("#434854")
    private var colorPointerLine = Color.parseColor("#434854")
    private val paintInnerArc1: Paint
    private val paintInnerArc2: Paint

    init {
        paintInnerArc1 = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.color = borderColor
            this.strokeWidth = borderSize
            this.strokeCap = Paint.Cap.BUTT
        }
        paintInnerArc2 = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.color = fillColor
            this.strokeWidth = borderSize
            this.strokeCap = Paint.Cap.BUTT
        }
        // Runs after both paints exist because the setters it triggers write into them.
        obtainStyledAttributes(attrs, defStyleAttr)

    }

    /**
     * Reads the SpeedGuageView attributes and falls back to the current values; assigning through
     * the setters updates the paints too, and the typed array is recycled on every path.
     */
    private fun obtainStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.SpeedGuageView, defStyleAttr, 0)
        try {
            borderSize = typedArray.getDimension(R.styleable.SpeedGuageView_borderSizeGuage, borderSize)
            fillColor = typedArray.getColor(
                R.styleable.SpeedGuageView_fillColorGuage,
                fillColor
            )
            borderColor = typedArray.getColor(
                R.styleable.SpeedGuageView_borderColorGuage,
                borderColor
            )


        } catch (ex: Exception) {
            println("comming here  ==> ${ex.message}")
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Taken from the current size on each draw, so values written by setX or setY are replaced
        // here.
        widthx = getWidth().toFloat()
        heighty = getHeight().toFloat()
        if (widthx >= heighty) {
            constantMeasure = heighty
            isWidthBiggerThanHeight = true
        } else {
            constantMeasure = widthx
            isWidthBiggerThanHeight = false
        }

        // defining stroke width of the arc
        internalArcStrokeWidth = (constantMeasure * internalArcStrokeWidthScale).toFloat()
        paddingInnerCircle = (constantMeasure * paddingInnerCircleScale).toFloat()

        // defining stroke width of the pointer line
        strokePointerLineWidth = (constantMeasure * pointerLineStrokeWidthScale).toFloat()
        // Hub radius, truncated to Int: a side of 300 gives 5*300/180 = 8.33, so 8.
        val radius = (mainCircleScale * constantMeasure / 180).toInt()

        // The square is inset by paddingInnerCircle on every side and shifted right and down by
        // half the width and height surplus. For example, with 400x300 the side is 300, padding
        // is 81 and the oval runs 131..269 horizontally and 81..219 vertically.
        val oval = RectF(
            (paddingInnerCircle + (widthx - constantMeasure) / 2).toFloat(),
            (paddingInnerCircle + (heighty - constantMeasure) / 2),
            (constantMeasure - paddingInnerCircle + (widthx - constantMeasure) / 2),
            (constantMeasure + (heighty - constantMeasure) / 2 - paddingInnerCircle)
        )

        // Android angles run clockwise from three o'clock, so starting at 180 and sweeping 180
        // covers the upper half from left to right; the fill arc uses the same start, so it grows
        // from the left end.
        canvas.drawArc(oval, 180f, 180f, false, paintInnerArc1)
        canvas.drawArc(oval, 180f, progressSweepAngle, false, paintInnerArc2)
        val paintCircle = Paint().apply {
            isAntiAlias = true
            color = colorPointerLine
            strokeWidth = strokePointerLineWidth
        }

        // Rotates everything drawn after this point about the center; the needle is built pointing
        // right at 0 degrees, so rotateDegree alone sets its direction.
        canvas.rotate(rotateDegree, widthx / 2, heighty / 2)
        val pointerLength = constantMeasure - paddingInnerCircle

        //drawing the triangle pointing for the arc
        val path = Path()
        path.fillType = Path.FillType.EVEN_ODD
        // radius / 8 is integer division: a radius of 8 puts the triangle's base 1 px right of
        // center, spanning 2*radius vertically.
        path.moveTo(widthx / 2 + radius / 8, heighty / 2 - radius)
        path.lineTo(widthx / 2 + radius / 8, heighty / 2 + radius)
        // The tip lies right of center by pointerLength - side/2 + radius + 10 and 10 px below it;
        // with side 300, padding 81 and radius 8 that is 219 - 150 + 8 + 10 = 87 px, beyond the 69
        // px arc radius.
        path.lineTo(
            widthx / 2 + pointerLength - constantMeasure / 2 + radius + 10f,
            heighty / 2 + 10f,
        )
        path.close()
        canvas.drawPath(path, paintCircle)

        //for drawing circle in the center of the widget
        val paintCircleCenter = Paint().apply {
            style = Paint.Style.FILL
            color = colorCenterCircle
            isAntiAlias = true
        }

        // Drawn last, so the hub covers the needle's base; a circle about the rotation center
        // looks the same whatever the rotation.
        canvas.drawCircle(widthx / 2, heighty / 2, radius.toFloat(), paintCircleCenter)


    }

    /**
     * Animates from the last finished progress to value, a percentage, over 200 ms. Each frame
     * maps p to a sweep of p*180/100 and a needle angle of 180 + sweep - 5, so a value of 50 ends
     * at sweep 90 and angle 265. The progress field changes only in onAnimationEnd, so a call made
     * before the previous animation ends starts from the older value.
     */
    fun setRotateDegree(value: Float) {

        val anim = ValueAnimator()
        anim.setObjectValues(progress, value)
        anim.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float
            progressSweepAngle = (progress * 180) / 100
            rotateDegree = ((180 + progressSweepAngle) - 5)
            invalidate()
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                progress = value
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        anim.duration = 200
        anim.start()
    }

    /**
     * Sets the stroke width of both arc paints together, so the background and fill arcs keep the
     * same thickness.
     */
    var borderSize: Float
        get() = _borderSize
        set(value) {
            this._borderSize = value
            paintInnerArc1.strokeWidth = value
            paintInnerArc2.strokeWidth = value
            this.invalidate()
        }

    /**
     * The fill color goes only to the progress arc's paint.
     */
    var fillColor: Int
        get() = _fillColor
        set(value) {
            this._fillColor = value
            paintInnerArc2.color = value
            this.invalidate()
        }

    override fun setX(value: Float) {
        super.setX(value)
        this.widthx = value
        this.invalidate()
    }

    override fun setY(y: Float) {
        super.setY(y)
        this.heighty = y
        this.invalidate()
    }

    /**
     * The border color goes only to the background half-arc's paint.
     */
    var borderColor: Int
        get() = _borderColor
        set(value) {
            this._borderColor = value
            paintInnerArc1.color = value
            this.invalidate()
        }

}
