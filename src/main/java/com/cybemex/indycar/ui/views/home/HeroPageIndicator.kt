/*
 * Page indicator for the hero carousel that counts dots from the adapter's real item count rather
 * than its pager count, and folds any pager position back into that range so the matching dot is
 * marked.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.util.AttributeSet

import com.cybemex.indycar.ui.adapters.HeroPagerAdapter
import com.cybemex.indycar.ui.views.PageIndicator

class HeroPageIndicator : PageIndicator {

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    private var heroPagerAdapter: HeroPagerAdapter? = null

    fun setHeroPagerAdapter(heroPagerAdapter: HeroPagerAdapter?) {
        this.heroPagerAdapter = heroPagerAdapter
    }

    override fun getViewPagerItemsCount(): Int {
        // Throws if setHeroPagerAdapter has not been given a non-null adapter before the indicator
        // asks for its count.
        return heroPagerAdapter!!.getRealCount()
    }

    override fun getPositionFromSelectedItem(position: Int): Int {
        // Example: with 5 real items, position 12 gives 2; with no items it returns 0 instead of
        // dividing by zero.
        return if (getViewPagerItemsCount() != 0) position % getViewPagerItemsCount() else 0
    }
}
