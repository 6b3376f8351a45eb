/*
 * Drives a looping race carousel on a ViewPager2 whose first and last pages are padding copies.
 * When scrolling settles on a padding page, it jumps without animation to the matching real page.
 * Selecting a real page tells the fragment its zero-based race index and restarts the home
 * countdown timer. Pages 1 to listSize - 2 map to races[pos - 1].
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

class PhoneHomeFragmentIndyNxtOnInfinitePageChangeCallback(
    private val view: View,
    private val listSize: Int,
    private val fragment: PhoneHomeFragmentIndyNxt,
    private val races: List<RaceModel.Race>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Jump from the padding pages at either end to the matching real page to make the pager loop.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            val pos = view.findViewById<ViewPager2>(R.id.viewPager).currentItem
            // With listSize 5, settling on page 4 jumps to page 1 and settling on page 0 jumps to
            // page 3; passing false skips the animation, so the jump is not seen.
            if (pos == listSize - 1) {
                view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
            } else if (pos == 0) {
                view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(listSize - 2, false)
            }
        }
    }

    override fun onPageSelected(pos: Int) {
        super.onPageSelected(pos)
        if ((pos != 0) && (pos != listSize - 1)) {
            fragment.setSelected(pos - 1)
            val cal: Calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat(fragment.CDN_RACE_DATE_INPUT_FORMAT, Locale.ENGLISH)
            try {
                // The last real page starts the timer from the current time instead of a green
                // flag; other pages parse races[pos - 1].greenFlag after passing it through
                // TimeUtil.convertWithTimeZone.
                if (view.findViewById<ViewPager2>(R.id.viewPager).currentItem == listSize - 2) {
                    fragment.mainView!!.findViewById<RaceTimerView>(R.id.home_race_countdown_timer)
                        .startTimer(cal)
                } else {
                    cal.time = sdf.parse(TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
                        races[pos - 1].greenFlag,false))
                    fragment.mainView!!.findViewById<RaceTimerView>(R.id.home_race_countdown_timer)
                        .startTimer(cal)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }


}
