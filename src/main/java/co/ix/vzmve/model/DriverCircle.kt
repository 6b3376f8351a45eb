/*
 * Drawing data for one driver marker: label text and its position, circle center, and paints.
 */
package co.ix.vzmve.model

import android.graphics.Paint
import android.text.TextPaint

/**
 * Fill and border have separate radii and paints.
 */
data class DriverCircle(val text: String,
                        val textX: Float, val textY: Float,
                        val circleX: Float, val circleY: Float, val bgRadius: Float,
                        val borderRadius: Float, val textPaint: TextPaint, val bgPaint: Paint,
                        val borderPaint: Paint)
