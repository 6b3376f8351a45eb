/*
 * Hosts the home hero carousel: a ViewPager fed by a HeroPagerAdapter, with a HeroPageIndicator
 * pinned along its bottom, plus an auto-advancing slideshow. applyData trims the incoming items,
 * sets the slide interval and jumps to the adapter's middle position. The slideshow is a Runnable
 * that reposts itself on a Handler. onResume starts it and onPause stops it; a drag cancels the
 * pending step, and returning to idle schedules a fresh one. Item clicks from the adapter are
 * forwarded to the listener set from outside, and window callbacks go to a lifecycle helper.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.jalnenix.mobile.vzw.indycar.data.nano.HeroDetailModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.ui.adapters.HeroPagerAdapter

import kotlin.math.max

import org.zuzuk.ui.views.LifeCycleView
import org.zuzuk.ui.views.ViewLifeCycleHelper

class HeroViewPager : FrameLayout, HeroPagerAdapter.OnHeroItemClickListener,
    ViewPager.OnPageChangeListener, LifeCycleView {
    private var onHeroItemClickListener: HeroPagerAdapter.OnHeroItemClickListener? = null
    private lateinit var viewPager: ViewPager
    private lateinit var heroItemsAdapter: HeroPagerAdapter
    private lateinit var pagerIconStrip: HeroPageIndicator
    /**
     * Bound to the looper of the thread that builds the view, so slideshow steps run on that
     * thread.
     */
    private val postHandler: Handler = Handler()
    private val lifeCycleHelper = ViewLifeCycleHelper<HeroViewPager>(this)

    fun setOnHeroItemClickListener(onHeroItemClickListener: HeroPagerAdapter.OnHeroItemClickListener?) {
        this.onHeroItemClickListener = onHeroItemClickListener
    }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    private fun initialize(context: Context) {
        // The adapter reports item clicks back to this view, which passes them to
        // onHeroItemClickListener.
        heroItemsAdapter = HeroPagerAdapter(this)
        viewPager = ViewPager(context).apply {
            adapter = heroItemsAdapter
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
        }
        addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pagerIconStrip = HeroPageIndicator(context).apply {
            setViewPager(viewPager)
            setHeroPagerAdapter(heroItemsAdapter)
            // The indicator registers this view as its page change listener, and
            // onPageScrollStateChanged below uses those scroll states to pause and resume the
            // slideshow.
            setOnPageChangeListener(this@HeroViewPager)
        }
        // Pin the indicator to the bottom, 10dp above the edge
        val indicatorGravityParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        // Converts 10dp to pixels for this screen's density, e.g. 20px at density 2.
        indicatorGravityParams.setMargins(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt())
        addView(pagerIconStrip, indicatorGravityParams)
    }

    /**
     * Each run advances one page and wraps to 0 after the last adapter position, e.g. count 5 and
     * current 4 gives 0. It reposts itself even with no adapter or no items, so it repeats until
     * resetCarouselRounding removes it.
     */
    private val slideshowRoundAction = object : Runnable {
        override fun run() {
            if (viewPager.adapter != null) {
                val itemCount = viewPager.adapter!!.count

                if (itemCount > 0) {
                    val nextItemNumber = (viewPager.currentItem + 1) % itemCount
                    viewPager.setCurrentItem(nextItemNumber, true)
                }
            }
            postHandler.postDelayed(this, slideshowInterval)
        }
    }

    /**
     * Milliseconds; 15000 until applyData replaces it.
     */
    private var slideshowInterval: Long = 15000
    /**
     * Starts true, so no step is scheduled before onResume.
     */
    private var isRoundingPaused = true

    private fun setCarouselRounding() {
        if (isRoundingPaused) {
            return
        }
        // Removing the pending step first leaves only one step queued, however many idle events
        // arrive.
        resetCarouselRounding()
        postHandler.postDelayed(slideshowRoundAction, slideshowInterval)
    }

    private fun resetCarouselRounding() {
        postHandler.removeCallbacks(slideshowRoundAction)
    }

    override fun onStart() {
    }

    override fun onResume() {
        isRoundingPaused = false
        setCarouselRounding()
    }

    fun applyData(heroDetails: HeroDetailModel.HeroDetails) {
        val heroItems = heroDetails.heroList.toMutableList()
        // Only the first five items are kept; heroItems is a fresh copy, so trimming never touches
        // heroDetails.
        val heroItemsLimited: MutableList<MediaFeedModel.MediaItem> = if (heroItems.size > MAX_HERO_ITEMS_COUNT) {
            heroItems.subList(0, MAX_HERO_ITEMS_COUNT)
        } else {
            heroItems
        }

        // Example: 3 seconds gives 3000 ms, raised to the 5000 ms floor; 20 seconds gives 20000
        // ms.
        slideshowInterval = max(MIN_SLIDESHOW_INTERVAL.toLong(), heroDetails.slideshowIntervalSeconds * 1000L)

        heroItemsAdapter.updateHeroItems(heroItemsLimited)
        viewPager.setCurrentItem(heroItemsAdapter.middle, false)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // A drag cancels the pending step so the carousel does not move under the finger; idle
            // waits a full interval before the next step, unless paused. Settling is ignored.
            ViewPager.SCROLL_STATE_DRAGGING -> resetCarouselRounding()
            ViewPager.SCROLL_STATE_IDLE -> setCarouselRounding()
        }
    }

    override fun onStop() {

    }

    override fun onPause() {
        // The flag is set before removing the step so that later idle events cannot reschedule it
        // while paused.
        isRoundingPaused = true
        resetCarouselRounding()
    }

    override fun onHeroItemClicked(mediaItem: MediaFeedModel.MediaItem) {
        onHeroItemClickListener?.onHeroItemClicked(mediaItem)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each window callback runs the framework handling first, then forwards to
        // lifeCycleHelper.
        lifeCycleHelper.onAttachedToWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        lifeCycleHelper.onWindowVisibilityChanged(visibility)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        lifeCycleHelper.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycleHelper.onDetachedFromWindow()
    }

    companion object {
        private const val MAX_HERO_ITEMS_COUNT = 5
        private const val MIN_SLIDESHOW_INTERVAL = 5000
    }
}
