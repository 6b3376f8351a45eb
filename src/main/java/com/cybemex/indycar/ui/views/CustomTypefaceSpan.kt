/*
 * A TypefaceSpan that applies a given Typeface object rather than looking up a family by name. It
 * is applied both when text is measured and when it is drawn, so layout and rendering agree. Bold
 * or italic that the old typeface had but the new one lacks is simulated with fake bold or a skew.
 */
package com.cybemex.indycar.ui.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // Keeps the style bits that the old typeface had and the new one lacks. Example: the
            // old style is BOLD_ITALIC (3) and the new style is BOLD (1), so 3 and ~1 gives 2, and
            // only italic is faked.
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
