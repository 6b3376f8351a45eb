/*
 * Shows a countdown to a race as days, hours, minutes and seconds, built from an inflated layout
 * whose digit cells are styled from XML attributes. The constructors read the attributes into
 * fields, inflate the layout, look up and style every digit, unit label and colon view, then start
 * a timer. The countdown itself is a RaceCountDown that receives the digit text views, the two day
 * layouts and a forwarding listener. The listener made in the constructor passes each tick and
 * finish on to whichever listener was last given to setOnTick. startTimer(Calendar) splits the
 * time left into parts, and startTimer() rebuilds the countdown from them, stopping any earlier
 * one first.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CountDownInterface
import com.cybemex.indycar.ui.views.RaceCountDown

import java.util.Calendar

class RaceTimerView : FrameLayout {
    /**
     * Two alternative day layouts, one for two-digit and one for three-digit day counts, both
     * passed to the countdown.
     */
    private var layoutTwoDigit: LinearLayout? = null
    private var layoutThreeDigit: LinearLayout? = null
    private var remainingDaysTwoDigitView: FrameLayout? = null
    private var remainingDaysThreeDigitView: FrameLayout? = null
    private var remainingHoursView: FrameLayout? = null
    private var remainingMinsView: FrameLayout? = null
    private var remainingSecView: FrameLayout? = null
    private var colon2: TextView? = null
    private var colon1: TextView? = null
    private var colon3: TextView? = null
    private var daysTwoDigitFirstValueTxt: TextView? = null
    private var daysThreeDigitFirstValueTxt: TextView? = null
    private var hoursFirstDigitTxt: TextView? = null
    private var minuteFirstDigitTxt: TextView? = null
    private var secondFirstDigitTxt: TextView? = null
    private var daysTwoDigitSecondValueTxt: TextView? = null
    private var daysThreeDigitSecondValueTxt: TextView? = null
    private var hoursSecondDigitTxt: TextView? = null
    private var minuteSecondDigitTxt: TextView? = null
    private var secondSecondDigitTxt: TextView? = null
    private var daysThreeDigitThirdValueTxt: TextView? = null
    private var unitThreeDigitDays: TextView? = null
    private var unitTwoDigitDays: TextView? = null
    private var unitHours: TextView? = null
    private var unitMins: TextView? = null
    private var unitSec: TextView? = null
    /**
     * Time parts the next startTimer() call turns into a duration; all start at 0, and
     * startTimer(Calendar) overwrites them.
     */
    private var days = 0
    private var hours = 0
    private var minute = 0
    private var second = 0
    /**
     * Styling read from XML in initialize, or set to defaults when no attributes are given.
     */
    private var digitsBackground = 0
    private var unitsLabelColor = 0
    private var separatorColor = 0
    /**
     * The running countdown, or null once stopTimer has run.
     */
    private var myCountDown: RaceCountDown? = null
    private var view: View? = null
    private var unitsBackground: Drawable? = null
    private var containerBackground: Drawable? = null
    private var separatorNeeded = false
    private val context: Context
    /**
     * Fixed listener handed to each RaceCountDown; it forwards to newCountDownInterface, so the
     * outside listener can change without rebuilding the countdown.
     */
    private var countDownInterface: CountDownInterface? = null
    private var newCountDownInterface: CountDownInterface? = null

    constructor(context: Context) : this(context, null, 0) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initialize(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // initialize must run before inflation, because the code below reads the styling fields it
        // sets.
        initialize(context, attrs)
        this.context = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Any exception while inflating or styling is shown as a Toast with the exception text,
        // and setup below still runs, so missing views become null fields.
        try {
            view = inflater.inflate(R.layout.home_race_countdown_timer, this)

            val timerLayout = view?.findViewById<LinearLayout>(R.id.timer_parent_layout)
            val background = containerBackground
            if (background != null && timerLayout != null) {
                timerLayout.setBackground(background)
            }
            layoutThreeDigit = view?.findViewById(R.id.layout_three_digit)
            layoutTwoDigit = view?.findViewById(R.id.layout_two_digit)
            remainingDaysThreeDigitView = view?.findViewById(R.id.timer_remaining_days_three_digit)
            remainingDaysTwoDigitView = view?.findViewById(R.id.timer_remaining_days_two_digit)
            remainingHoursView = view?.findViewById(R.id.timer_remaining_hrs)
            remainingMinsView = view?.findViewById(R.id.timer_remaining_min)
            remainingSecView = view?.findViewById(R.id.timer_remaining_sec)
            colon1 = view?.findViewById(R.id.colon_1)
            colon2 = view?.findViewById(R.id.colon_2)
            colon3 = view?.findViewById(R.id.colon_3)

            daysThreeDigitFirstValueTxt = remainingDaysThreeDigitView?.findViewById(R.id.digit_first)
            daysTwoDigitFirstValueTxt = remainingDaysTwoDigitView?.findViewById(R.id.digit_first)
            hoursFirstDigitTxt = remainingHoursView?.findViewById(R.id.digit_first)
            minuteFirstDigitTxt = remainingMinsView?.findViewById(R.id.digit_first)
            secondFirstDigitTxt = remainingSecView?.findViewById(R.id.digit_first)
            // Plain background colour for each digit cell; a drawable from unitsBackground may
            // replace it below.
            daysThreeDigitFirstValueTxt?.setBackgroundColor(digitsBackground)
            daysTwoDigitFirstValueTxt?.setBackgroundColor(digitsBackground)
            hoursFirstDigitTxt?.setBackgroundColor(digitsBackground)
            minuteFirstDigitTxt?.setBackgroundColor(digitsBackground)
            secondFirstDigitTxt?.setBackgroundColor(digitsBackground)

            daysThreeDigitSecondValueTxt = remainingDaysThreeDigitView?.findViewById(R.id.digit_second)
            daysTwoDigitSecondValueTxt = remainingDaysTwoDigitView?.findViewById(R.id.digit_second)
            hoursSecondDigitTxt = remainingHoursView?.findViewById(R.id.digit_second)
            minuteSecondDigitTxt = remainingMinsView?.findViewById(R.id.digit_second)
            secondSecondDigitTxt = remainingSecView?.findViewById(R.id.digit_second)
            daysThreeDigitThirdValueTxt = remainingDaysThreeDigitView?.findViewById(R.id.digit_third)

            daysThreeDigitSecondValueTxt?.setBackgroundColor(digitsBackground)
            daysTwoDigitSecondValueTxt?.setBackgroundColor(digitsBackground)
            hoursSecondDigitTxt?.setBackgroundColor(digitsBackground)
            minuteSecondDigitTxt?.setBackgroundColor(digitsBackground)
            secondSecondDigitTxt?.setBackgroundColor(digitsBackground)
            daysThreeDigitThirdValueTxt?.setBackgroundColor(digitsBackground)

            unitThreeDigitDays = remainingDaysThreeDigitView?.findViewById(R.id.time_unit)
            unitTwoDigitDays = remainingDaysTwoDigitView?.findViewById(R.id.time_unit)
            unitHours = remainingHoursView?.findViewById(R.id.time_unit)
            unitMins = remainingMinsView?.findViewById(R.id.time_unit)
            unitSec = remainingSecView?.findViewById(R.id.time_unit)
            unitThreeDigitDays?.setTextColor(unitsLabelColor)
            unitTwoDigitDays?.setTextColor(unitsLabelColor)
            unitHours?.setTextColor(unitsLabelColor)
            unitMins?.setTextColor(unitsLabelColor)
            unitSec?.setTextColor(unitsLabelColor)
            unitThreeDigitDays?.setText("Days")
            unitTwoDigitDays?.setText("Days")
            unitHours?.setText("Hrs")
            unitMins?.setText("Min")
            unitSec?.setText("Sec")

            // Applies the drawable to all eleven digit cells, after and over the colour set above.
            if (unitsBackground != null) {
                setContainerBackground(unitsBackground)
            }

            // The colons are made INVISIBLE rather than GONE, so they keep their space and the
            // digit positions do not move.
            if (separatorNeeded) {
                showSeparator()
                setSeparatorColor(separatorColor)
            } else {
                hideSeparator()
            }

        } catch (e: Exception) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show()
        }
        // setOnTick may be called before or after this point; each callback reads
        // newCountDownInterface when it fires, and a null listener just drops the event.
        if (countDownInterface == null) {
            countDownInterface = object : CountDownInterface {
                override fun onTick(time: Long) {
                    if (newCountDownInterface != null) {
                        newCountDownInterface!!.onTick(time)
                    }
                }

                override fun onFinish() {
                    if (newCountDownInterface != null) {
                        newCountDownInterface!!.onFinish()
                    }
                }
            }
        }
        // The time parts are all 0 here, so this takes the resetTimer branch of startTimer.
        startTimer()
    }

    /**
     * Reads the six RaceTimerView attributes; a missing attribute falls back to black or the
     * standings header text colour, and both drawables stay null when attrs is null.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // recycle returns the TypedArray to its pool.
            val array = context.obtainStyledAttributes(attrs, R.styleable.RaceTimerView)
            digitsBackground = array.getColor(R.styleable.RaceTimerView_timerDigitsBackground, Color.BLACK)
            containerBackground = array.getDrawable(R.styleable.RaceTimerView_timerContainerBackground)
            unitsBackground = array.getDrawable(R.styleable.RaceTimerView_timerUnitsBackground)
            separatorNeeded = array.getBoolean(R.styleable.RaceTimerView_timerSeparatorNeeded, false)
            unitsLabelColor = array.getColor(R.styleable.RaceTimerView_timerUnitsLabelColor,
                    ContextCompat.getColor(context, R.color.standings_header_text_color))
            separatorColor = array.getColor(R.styleable.RaceTimerView_timerSeparatorColor, Color.BLACK)
            array.recycle()
        } else {
            digitsBackground = Color.BLACK
            unitsLabelColor = ContextCompat.getColor(context, R.color.standings_header_text_color)
            separatorColor = Color.BLACK
        }
    }

    /**
     * Only stores the listener; the forwarding object built in the constructor reads it on each
     * callback.
     */
    fun setOnTick(countDownInterface: CountDownInterface?) {
        newCountDownInterface = countDownInterface
    }

    /**
     * Needs a live countdown: after stopTimer or detaching from the window myCountDown is null and
     * this throws.
     */
    fun pause() {
        myCountDown!!.pause()
    }

    /**
     * Cancels the countdown so it stops writing to the views; nothing restarts it on reattach, so
     * callers must call startTimer again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    fun resume() {
        myCountDown!!.resume()
    }

    /**
     * Stopping first ensures only one countdown writes to the shared digit views.
     */
    fun startTimer() {
        stopTimer()
        val MIN: Long = 60
        // MIN is the count 60, not milliseconds, so HOUR is 60 × 60 × 1000 = 3,600,000 ms and DAY
        // is 86,400,000 ms.
        val HOUR = MIN * MIN * 1000
        val DAY = HOUR * 24
        // Only upper limits are enforced; days are never capped and negative parts pass through
        // unchanged.
        if (minute > 59) {
            minute = 59
        }
        if (second > 59) {
            second = 59
        }
        if (hours > 23) {
            hours = 23
        }
        // Every part is multiplied as a Long. For example, 1 day, 2 h, 3 min and 4 s gives
        // 86,400,000 + 7,200,000 + 180,000 + 4,000 = 93,784,000 ms.
        val totalMills = days.toLong() * DAY + hours.toLong() * HOUR + minute.toLong() * 60 * 1000 + second.toLong() * 1000
        // A positive total starts a countdown that ticks every 1000 ms. A zero or negative total,
        // as when the expiry time has passed, builds the same countdown but calls resetTimer
        // instead of start.
        if (totalMills > 0) {
            myCountDown =
                RaceCountDown(totalMills, 1000,
                    daysThreeDigitFirstValueTxt,
                    daysTwoDigitFirstValueTxt,
                    hoursFirstDigitTxt,
                    minuteFirstDigitTxt,
                    secondFirstDigitTxt,
                    daysThreeDigitSecondValueTxt,
                    daysTwoDigitSecondValueTxt,
                    hoursSecondDigitTxt,
                    minuteSecondDigitTxt,
                    secondSecondDigitTxt,
                    daysThreeDigitThirdValueTxt,
                    layoutTwoDigit,
                    layoutThreeDigit,
                    countDownInterface)
            myCountDown!!.start()
        } else {
            myCountDown =
                RaceCountDown(totalMills, 1000,
                    daysThreeDigitFirstValueTxt,
                    daysTwoDigitFirstValueTxt,
                    hoursFirstDigitTxt,
                    minuteFirstDigitTxt,
                    secondFirstDigitTxt,
                    daysThreeDigitSecondValueTxt,
                    daysTwoDigitSecondValueTxt,
                    hoursSecondDigitTxt,
                    minuteSecondDigitTxt,
                    secondSecondDigitTxt,
                    daysThreeDigitThirdValueTxt,
                    layoutTwoDigit,
                    layoutThreeDigit,
                    countDownInterface)
            myCountDown!!.resetTimer()
        }
    }

    /**
     * Stores the drawable and applies it at once to every digit cell.
     */
    fun setunitsBackground(unitsBackground: Drawable?) {
        this.unitsBackground = unitsBackground
        setContainerBackground(unitsBackground)
    }

    /**
     * Despite its name, this sets the background of the eleven digit text views, not the
     * container; a null drawable clears their backgrounds.
     */
    fun setContainerBackground(unitsBackground: Drawable?) {
        daysThreeDigitFirstValueTxt?.setBackground(unitsBackground)
        daysTwoDigitFirstValueTxt?.setBackground(unitsBackground)
        hoursFirstDigitTxt?.setBackground(unitsBackground)
        minuteFirstDigitTxt?.setBackground(unitsBackground)
        secondFirstDigitTxt?.setBackground(unitsBackground)
        daysThreeDigitSecondValueTxt?.setBackground(unitsBackground)
        daysTwoDigitSecondValueTxt?.setBackground(unitsBackground)
        hoursSecondDigitTxt?.setBackground(unitsBackground)
        minuteSecondDigitTxt?.setBackground(unitsBackground)
        secondSecondDigitTxt?.setBackground(unitsBackground)
        daysThreeDigitThirdValueTxt?.setBackground(unitsBackground)
    }

    /**
     * Splits the time left until expireTime into whole days, hours, minutes and seconds and drops
     * the leftover milliseconds. For example, 90,061,500 ms gives 1 day, 1 h, 1 min and 1 s. A
     * past expireTime gives parts of zero or less, since Long division rounds toward zero.
     */
    fun startTimer(expireTime: Calendar) {
        val today = Calendar.getInstance()
        var diff = expireTime.timeInMillis - today.timeInMillis
        val MIN: Long = 60
        val HOUR = MIN * MIN * 1000
        val DAY = HOUR * 24
        val remainingDaysLong = diff / DAY
        diff %= DAY
        val remainingHoursLong = diff / HOUR
        diff %= HOUR
        val remainingMinsLong = diff / (MIN * 1000)
        diff %= MIN * 1000
        val remainingSecLong = diff / 1000
        days = remainingDaysLong.toInt()
        hours = remainingHoursLong.toInt()
        minute = remainingMinsLong.toInt()
        second = remainingSecLong.toInt()
        startTimer()
    }

    /**
     * Safe to call repeatedly; after the first call myCountDown is null and later calls do
     * nothing.
     */
    fun stopTimer() {
        myCountDown?.let {
            it.cancel()
            myCountDown = null
        }
    }

    /**
     * Each of these three colon helpers throws if a colon view was not found during inflation.
     */
    private fun setSeparatorColor(separatorColor: Int) {
        colon1!!.setTextColor(separatorColor)
        colon2!!.setTextColor(separatorColor)
        colon3!!.setTextColor(separatorColor)
    }

    private fun showSeparator() {
        colon1!!.visibility = VISIBLE
        colon2!!.visibility = VISIBLE
        colon3!!.visibility = VISIBLE
    }

    private fun hideSeparator() {
        colon1!!.visibility = INVISIBLE
        colon2!!.visibility = INVISIBLE
        colon3!!.visibility = INVISIBLE
    }
}
