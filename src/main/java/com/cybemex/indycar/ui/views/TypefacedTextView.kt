/*
 * A text view whose font can be chosen by name, either from the customTypeface XML attribute or at
 * runtime, with names resolved through Typefaces.getByName. Every path keeps the current bold or
 * italic style bits, and uses 0 when no typeface is set yet.
 */
package com.cybemex.indycar.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.jalnenix.mobile.vzw.indycar.ui.util.Typefaces
import org.zuzuk.R

open class TypefacedTextView : AppCompatTextView {

    /**
     * Without attributes there is no XML font to read, so initialize does nothing.
     */
    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        if (attrs != null) {
            val array: TypedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.TypefacedTextView)
            val font = array.getString(R.styleable.TypefacedTextView_customTypeface)
            // The font lookup is skipped in the layout editor, where isInEditMode is true. In that
            // case the default typeface stays.
            if (font != null && !isInEditMode) {
                setTypeface(
                    Typefaces.getByName(context, font),
                    typeface?.style ?: 0
                )
            }
            // The TypedArray is released after reading, and this happens whether or not a font was
            // applied.
            array.recycle()
        }
    }

    fun setTypeface(fontName: String) {
        setTypeface(Typefaces.getByName(context, fontName), typeface?.style ?: 0)
    }

    /**
     * Resolves the string resource to a font name and then uses the same path as
     * setTypeface(String).
     */
    fun setTypeface(@StringRes fontNameResId: Int) {
        val fontName = resources.getString(fontNameResId)
        setTypeface(fontName)
    }
}
