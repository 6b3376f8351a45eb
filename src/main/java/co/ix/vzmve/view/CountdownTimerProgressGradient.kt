/*
 * Shows a countdown as a number label plus a progress bar inside an inflated layout. setup fixes
 * the total, and each updateTime call shows the given seconds and sets the bar to the total minus
 * that value.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.ix.vzmve.R

const val START_VALUE_SECS = 0

class CountdownTimerProgressGradient : ConstraintLayout {
    var timeInSecondsForCountdown: Int? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext())
            .inflate(R.layout.part_countdown_timer_progress_gradient, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext())
            .inflate(R.layout.part_countdown_timer_progress_gradient, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext())
            .inflate(R.layout.part_countdown_timer_progress_gradient, this, true)
    }

    /**
     * Before setup, only the label changes. After setup(30), updateTime(10) sets progress to 20 of
     * 30.
     */
    fun updateTime(timeInSeconds: Int) {
        findViewById<TextView>(R.id.countdown_time_label).text = timeInSeconds.toString()
        timeInSecondsForCountdown?.let {
            findViewById<ProgressBar>(R.id.countdown_indicator).progress =
                it - timeInSeconds
        }
    }

    fun setup(timeInSeconds: Int) {
        timeInSecondsForCountdown = timeInSeconds

        findViewById<ProgressBar>(R.id.countdown_indicator).max = timeInSeconds
        // Starting at 0 sets progress to the full total, so the bar begins full.
        updateTime(START_VALUE_SECS)
    }
}
