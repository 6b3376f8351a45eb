package com.cybemex.indycar.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * Car illustration of a driver or team. Code loads it as a CloudinaryImageView (by id), so it is
 * one under the name the layouts use.
 */
class CarImageView : CloudinaryImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
