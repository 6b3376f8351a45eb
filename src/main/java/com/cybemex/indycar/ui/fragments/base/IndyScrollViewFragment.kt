package com.cybemex.indycar.ui.fragments.base

import android.os.Bundle
import android.view.View
import android.widget.ScrollView

/**
 * Loading fragment whose content scrolls in a ScrollView: the scroll position is kept across
 * pause and resume and across recreation, and applied after data has loaded.
 */
abstract class IndyScrollViewFragment : IndyLoadingFragment() {

    companion object {
        private const val SCROLL_Y_EXTRA = "SCROLL_Y_EXTRA"
    }

    private var scrollView: ScrollView? = null
    private var savedScrollY = 0
    private var isViewStateValid = false

    private val applySavedStateAction = Runnable {
        scrollView?.scrollTo(0, savedScrollY)
        isViewStateValid = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = findViewByType(ScrollView::class.java, view)
    }

    override fun onLoaded() {
        super.onLoaded()
        if (!isViewStateValid) {
            // Posted so that the position is applied after the loaded content has been laid out.
            postHandler.post(applySavedStateAction)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isViewStateValid) {
            scrollView?.let { savedScrollY = it.scrollY }
        }
        isViewStateValid = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SCROLL_Y_EXTRA, savedScrollY)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(SCROLL_Y_EXTRA)) {
            savedScrollY = savedInstanceState.getInt(SCROLL_Y_EXTRA)
        }
    }

    override fun resetFragmentState() {
        super.resetFragmentState()
        scrollView?.scrollTo(0, 0)
        savedScrollY = 0
    }

    override fun onDestroyView() {
        postHandler.removeCallbacks(applySavedStateAction)
        scrollView = null
        super.onDestroyView()
    }
}
