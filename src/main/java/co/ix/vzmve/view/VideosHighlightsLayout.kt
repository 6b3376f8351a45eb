/*
 * Shows a horizontal list of highlight items above a call-to-action button, and shows a tooltip
 * above a newly inserted item. When the adapter reports insertions, the data observer scrolls to
 * the start and records the inserted position. The next layout change of the list, if it is at
 * offset zero, anchors the tooltip to that item's view and starts a three-second timer that
 * dismisses it. The scroll listener cancels that timer on any horizontal movement. When the list
 * comes to rest more than 150 from its start, the listener schedules a smooth scroll back to
 * position 0 after ten seconds. Timers and listeners are released when the view is detached.
 */
package co.ix.vzmve.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.ix.vzmve.R
import co.ix.vzmve.screen.videos.highlight.adapter.HighlightsDiffUtilsDelegatesAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class VideosHighlightsLayout : ConstraintLayout {
    /**
     * Scrolls to 0 so that items inserted at the start are visible and the layout listener's
     * zero-offset check can pass. findFirstVisibleItemPosition returns NO_POSITION when no
     * children are laid out, so no tooltip is queued for a list that has not been laid out or is
     * empty.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            recyclerView.scrollToPosition(0)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                positionForPendingTooltip = positionStart
            }
        }
    }

    /**
     * Read lazily on first use, which happens when the constructor builds the PopupWindow.
     */
    private val tooltipWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.highlight_tooltip_width) }
    private val tooltipHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.highlight_tooltip_height) }
    private val tooltipMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.highlight_tooltip_margin) }

    /**
     * Null means no tooltip is waiting. It is set by the data observer and cleared only once the
     * tooltip has been shown.
     */
    private var positionForPendingTooltip: Int? = null

    private var tooltip: PopupWindow? = null
    private lateinit var recyclerView: RecyclerView
    private val btnVideoSelectionState: Button
    /**
     * If the anchor item has no view yet, or the list is scrolled, the position stays pending
     * until a later layout change. X centres the tooltip over the anchor: for width 200 and
     * tooltip 120 it is 40. showAsDropDown places the popup below the anchor, so Y lifts it by the
     * anchor height plus the tooltip height plus the margin: 100 + 60 + 8 gives -168.
     */
    private val onLayoutChangeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (recyclerView.computeHorizontalScrollOffset() == 0) {
            positionForPendingTooltip?.let {
                recyclerView.layoutManager?.findViewByPosition(it)?.let { anchorView ->
                    val tooltipXOffset = (anchorView.width - tooltipWidth) / 2
                    val tooltipYOffset = -anchorView.height - tooltipHeight - tooltipMargin

                    if (tooltip?.isShowing == true) {
                        tooltip?.dismiss()
                    }

                    // Cancels any earlier dismiss timer before a new one can replace it.
                    disposable.dispose()

                    // While the list is hidden (replaying state), the position stays pending and
                    // the tooltip appears on a later layout once the list is visible again.
                    if (recyclerView.visibility == View.VISIBLE) {
                        tooltip?.showAsDropDown(anchorView, tooltipXOffset, tooltipYOffset)
                        positionForPendingTooltip = null

                        // doOnDispose makes cancellation dismiss the tooltip as well. This covers
                        // scrolling, replaying, a new tooltip and detaching, not only the timer
                        // firing.
                        disposable = Observable.timer(TOOLTIP_DISMISS_DELAY, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnDispose { tooltip?.dismiss() }
                            .subscribe(
                                { tooltip?.dismiss() },
                                { Timber.e(it) }
                            )
                    }
                }
            }
        }
    }

    /**
     * Starts in the disposed state, so dispose and isDisposed can be called before any timer
     * exists.
     */
    private var disposable: Disposable = Disposables.disposed()
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Any horizontal movement cancels the tooltip timer, and through its doOnDispose this
            // hides the tooltip.
            if (dx != 0 && !disposable.isDisposed) {
                disposable.dispose()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Once the list rests away from its start, scroll it back after a delay
            if (recyclerView.computeHorizontalScrollOffset() > 150 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Restarting the timer means only the latest resting point counts towards the
                // ten-second reset.
                highlightsScrollDisposable.dispose()
                highlightsScrollDisposable = Observable.timer(HIGHLIGHT_SCROLL_RESET_DELAY, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { recyclerView.smoothScrollToPosition(0) },
                        { Timber.e(it) }
                    )
            } else {
                // Dragging, settling, or resting near the start cancels any pending scroll reset.
                highlightsScrollDisposable.dispose()
            }
        }
    }

    private var highlightsScrollDisposable = Disposables.disposed()

    /**
     * The three constructors do the same work in the same order. Inflating first lets findViewById
     * find the children, and building the PopupWindow reads the lazy tooltip sizes.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.part_videos_highlights, this, true)
        tooltip = PopupWindow(
            LayoutInflater.from(context).inflate(R.layout.tooltip, this, false),
            tooltipWidth, tooltipHeight
        )
        btnVideoSelectionState = findViewById(R.id.button_videos_cta)
        recyclerView = findViewById(R.id.highlights_recycler_view)
        setupRecyclerView(recyclerView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.part_videos_highlights, this, true)
        tooltip = PopupWindow(
            LayoutInflater.from(context).inflate(R.layout.tooltip, this, false),
            tooltipWidth, tooltipHeight
        )
        btnVideoSelectionState = findViewById(R.id.button_videos_cta)
        recyclerView = findViewById(R.id.highlights_recycler_view)
        setupRecyclerView(recyclerView)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.part_videos_highlights, this, true)
        tooltip = PopupWindow(
            LayoutInflater.from(context).inflate(R.layout.tooltip, this, false),
            tooltipWidth, tooltipHeight
        )
        btnVideoSelectionState = findViewById(R.id.button_videos_cta)
        recyclerView = findViewById(R.id.highlights_recycler_view)
        setupRecyclerView(recyclerView)
    }

    /**
     * Disposing the tooltip timer also dismisses a showing tooltip. The observer is removed from
     * whichever adapter is current at this point.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.dispose()
        highlightsScrollDisposable.dispose()
        recyclerView.removeOnLayoutChangeListener(onLayoutChangeListener)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
    }

    fun setupAdapter(adapter: HighlightsDiffUtilsDelegatesAdapter) {
        // The observer is registered before the adapter is attached, so the first insertions
        // already queue a tooltip.
        adapter.registerAdapterDataObserver(adapterDataObserver)
        recyclerView.adapter = adapter
    }

    /**
     * Leaves the button disabled with the disabled background; number is formatted into the string
     * resource.
     */
    fun setDeselectCameras(number: Int) {
        btnVideoSelectionState.isEnabled = false
        btnVideoSelectionState.background = ContextCompat.getDrawable(context, R.drawable.bg_button_cta_disabled)
        btnVideoSelectionState.text = context.getString(R.string.deselect_cameras, number)
    }

    fun setSelectCameras(number: Int) {
        btnVideoSelectionState.isEnabled = false
        btnVideoSelectionState.background = ContextCompat.getDrawable(context, R.drawable.bg_button_cta_disabled)
        btnVideoSelectionState.text = context.getString(R.string.select_cameras, number)
    }

    /**
     * The only setter that enables the button.
     */
    fun enableButtonCTA() {
        btnVideoSelectionState.isEnabled = true
        btnVideoSelectionState.background = ContextCompat.getDrawable(context, R.drawable.bg_button_back_to_live)
        btnVideoSelectionState.text = context.getString(R.string.done)
    }

    /**
     * Changes only visibility; the button's text and enabled state stay as they were.
     */
    fun setLiveState() {
        recyclerView.visibility = View.VISIBLE
        btnVideoSelectionState.visibility = View.GONE
    }

    /**
     * Disposing the timer hides any tooltip. INVISIBLE keeps the list's space in the layout while
     * hiding it.
     */
    fun setReplayingState() {
        disposable.dispose()
        recyclerView.visibility = View.INVISIBLE
        btnVideoSelectionState.text = context.getString(R.string.button_back_to_live_label)
        btnVideoSelectionState.visibility = View.VISIBLE
    }

    fun setButtonOnClickListener(clickListener: OnClickListener?) {
        btnVideoSelectionState.setOnClickListener(clickListener)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(SpaceItemDecoration(recyclerView.resources.getDimensionPixelOffset(R.dimen.highlights_margin_between_items)))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addOnLayoutChangeListener(onLayoutChangeListener)
        recyclerView.addOnScrollListener(scrollListener)
        // Without an item animator, insertions take effect at once, so the layout change that
        // follows shows items in their final positions for anchoring.
        recyclerView.itemAnimator = null
    }

    /**
     * Called for visibility changes of this view or its ancestors. The tooltip is hidden, but its
     * dismiss timer keeps running until it fires or is disposed.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE && tooltip?.isShowing == true) {
            tooltip?.dismiss()
        }
    }

    /**
     * Puts the gap to the right of every item, including the last.
     */
    class SpaceItemDecoration(private val itemsSpaceWidth: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = itemsSpaceWidth
        }
    }

    companion object {
        /**
         * Both delays are in milliseconds.
         */
        private const val TOOLTIP_DISMISS_DELAY = 3000L
        private const val HIGHLIGHT_SCROLL_RESET_DELAY = 10000L
    }
}
