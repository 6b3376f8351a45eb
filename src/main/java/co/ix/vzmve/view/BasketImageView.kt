/*
 * Draws one shot marker over a basket image. drawShot stores whether the shot went in and where
 * the ball was, enables the view and requests a redraw. onDraw then maps those coordinates to
 * pixels and paints a filled circle for a make or an X for a miss. Nothing is drawn until drawShot
 * has been called, and only the latest shot is kept.
 */
package co.ix.vzmve.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import co.ix.vzmve.R

private const val PAINT_STROKE_WIDTH = 6f
/**
 * Shot coordinates are in units where 18 of them span the rim. The mapping below stretches that
 * span to RIM_WIDTH dp across and RIM_HEIGHT dp up.
 */
private const val RIM_DIAMETER_IN_INCHES = 18
private const val RIM_HEIGHT = 32f
private const val RIM_WIDTH = 38f
private const val RIM_BOTTOM_MARGIN = 10f
private const val SHOT_FAILURE_RESULT_ICON_SIZE = 10f
private const val SHOT_SUCCESS_RESULT_ICON_SIZE = 5f

class BasketImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet) {

    private val paint: Paint
    private var ballCoordinates: Pair<Float, Float>? = null
    private var wasShotMade = false

    init {
        isEnabled = false
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basket))
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // Stroke width is in pixels and sets the thickness of the lines that form the miss X.
        paint.strokeWidth = PAINT_STROKE_WIDTH
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val xCoordinate = ballCoordinates?.first
        val yCoordinate = ballCoordinates?.second
        if (xCoordinate != null && yCoordinate != null) {
            val xCoordinateInPx = getXCoordinateInPx(xCoordinate)
            val yCoordinateInPx = getYCoordinateInPx(yCoordinate)
            if (wasShotMade) {
                paint.color = ContextCompat.getColor(context, R.color.shot_success_color)
                canvas?.drawCircle(
                    xCoordinateInPx,
                    yCoordinateInPx,
                    dpToPx(SHOT_SUCCESS_RESULT_ICON_SIZE),
                    paint
                )
            } else {
                paint.color = ContextCompat.getColor(context, R.color.shot_failure_color)
                // Two diagonals, each spanning SHOT_FAILURE_RESULT_ICON_SIZE dp and centred on the
                // ball point, form the X.
                canvas?.drawLine(
                    xCoordinateInPx - dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    yCoordinateInPx - dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    xCoordinateInPx + dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    yCoordinateInPx + dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    paint
                )
                canvas?.drawLine(
                    xCoordinateInPx + dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    yCoordinateInPx - dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    xCoordinateInPx - dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    yCoordinateInPx + dpToPx(SHOT_FAILURE_RESULT_ICON_SIZE) / 2,
                    paint
                )
            }
        }
    }

    fun drawShot(wasShotMade: Boolean, ballCoordinates: Pair<Float, Float>) {
        this.wasShotMade = wasShotMade
        this.ballCoordinates = ballCoordinates
        isEnabled = true
        invalidate()
    }

    /**
     * x is measured from the horizontal centre. For example, x = 9 lands 19 dp right of centre,
     * since 38 dp / 18 is about 2.11 dp per unit.
     */
    private fun getXCoordinateInPx(x: Float) =
        width / 2 + (dpToPx(RIM_WIDTH) / RIM_DIAMETER_IN_INCHES) * x

    /**
     * y grows upward from a point RIM_BOTTOM_MARGIN dp above the bottom edge. For example, y = 18
     * lands 10 + 32 = 42 dp above the bottom edge.
     */
    private fun getYCoordinateInPx(y: Float) = height - dpToPx(RIM_BOTTOM_MARGIN) -
            (dpToPx(RIM_HEIGHT) / RIM_DIAMETER_IN_INCHES) * y

    private fun dpToPx(dp: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}
