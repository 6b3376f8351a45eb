/*
 * Holds everything needed to draw one label: its text position, a rounded background rectangle and
 * three paints.
 */
package co.ix.vzmve.model

import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint

data class DriverLabel(
    val text: String,
    val textX: Float,
    val textY: Float,
    val bgRect: RectF,
    val bgCornersRadius: Float,
    val textPaint: TextPaint,
    val bgPaint: Paint,
    val borderPaint: Paint
)
