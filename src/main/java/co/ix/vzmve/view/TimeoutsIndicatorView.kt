/*
 * A linear layout that inflates the timeouts indicator part; its only behaviour is hiding the
 * timeoutParent container.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import co.ix.vzmve.R

class TimeoutsIndicatorView : LinearLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.part_timeouts_indicator, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.part_timeouts_indicator, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.part_timeouts_indicator, this, true)
    }

    // The timeout count is ignored; the indicators are always hidden.
    fun setIndicatorsState(timeoutsUsed: Int) {
        // Nothing in this class sets the container visible again, so after this call the
        // indicators stay hidden.
        this.findViewById<LinearLayout>(R.id.timeoutParent).visibility = View.GONE;

    }
}
