/*
 * Makes a ViewPager2 appear to loop by giving it one padding page at each end, so real pages sit
 * at positions 1 to listSize-2 and races[position-1] is the race for a page. When scrolling
 * settles on a padding page, the pager jumps without animation to the matching real page at the
 * other end. Each time a real page is selected, the fragment's selection is updated and the home
 * countdown timer restarts.
 */
package com.cybemex.indycar.ui.fragments.home

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.home.RaceTimerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class InfinitePageChangeCallback(
    private val view: View,
    private val listSize: Int,
    private val fragment: PhoneHomeFragment,
    private val races: List<RaceModel.Race>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Wrap around at the padding pages once scrolling has settled
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // Example with listSize 6: settling on 5 jumps to 1, and settling on 0 jumps to 4. The
            // jump is not animated, so it goes unseen.
            val currentItem = view.findViewById<ViewPager2>(R.id.viewPager).currentItem
            if (currentItem == listSize - 1) {
                view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
            } else if (currentItem == 0) {
                view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(listSize - 2, false)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Padding pages are skipped here. The idle jump selects the real page, which calls this
        // method again.
        if (position == 0 || position == listSize - 1) return
        fragment.setSelected(position - 1)
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat(fragment.CDN_RACE_DATE_INPUT_FORMAT, Locale.ENGLISH)
        try {
            // On the last real page the timer starts from the current time, not from a race date.
            if (view.findViewById<ViewPager2>(R.id.viewPager).currentItem == listSize - 2) {
                // mainView must be non-null at this point; the !! throws otherwise.
                fragment.mainView
                    .let { v -> v!!.findViewById<RaceTimerView>(R.id.home_race_countdown_timer) }
                    .startTimer(calendar)
            } else {
                // The green flag time is converted with the same input and output pattern, then
                // parsed with the fragment's format. If parsing fails, the exception is caught
                // below and the timer is not restarted.
                val date = format.parse(
                    TimeUtil.convertWithTimeZone(
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd HH:mm:ss",
                        races[position - 1].greenFlag,
                        false
                    )
                )
                calendar.time = date
                fragment.mainView
                    .let { v -> v!!.findViewById<RaceTimerView>(R.id.home_race_countdown_timer) }
                    .startTimer(calendar)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
