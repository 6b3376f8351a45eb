/*
 * Extends the loading fragment for screens built on a RecyclerView found in the view tree, keeping
 * the layout manager's scroll state across pause, view recreation and process restore. State is
 * captured in onPause and written to the bundle. It is reapplied on a posted runnable after the
 * next onLoaded, once the list has its items.
 */
package com.cybemex.indycar.ui.fragments.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.zuzuk.ui.adapters.ItemsRecyclerAdapter
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter

abstract class IndyRecyclerViewFragment<TItem> : IndyLoadingFragment() {

    companion object {
        private const val LAYOUT_MANAGER_STATE_EXTRA = "LAYOUT_MANAGER_STATE_EXTRA"
    }

    private var recyclerView: RecyclerView? = null
    /**
     * False from each pause until the saved state is reapplied; onLoaded posts a restore only
     * while it is false, so later loads in the same resume keep the current scroll position.
     */
    private var isViewStateValid: Boolean = false
    /**
     * Layout manager state from the last pause or the restored bundle; null means the list starts
     * at the top.
     */
    private var savedState: Parcelable? = null

    /**
     * Null once the view is destroyed; otherwise the adapter is cast to ItemsRecyclerAdapter.
     */
    protected val adapter: ItemsRecyclerAdapter<TItem, *>?
        get() {
            val recyclerView = recyclerView ?: return null
            return recyclerView.adapter as ItemsRecyclerAdapter<TItem, *>?
        }

    /**
     * Does not call the base version, so the loaded flag stays set; instead the list returns to
     * the top and the saved position is dropped.
     */
    override fun resetFragmentState() {
        recyclerView!!.layoutManager!!.scrollToPosition(0)
        savedState = null
    }

    protected fun restoreRecyclerViewState() {
        if (savedState != null) {
            recyclerView!!.layoutManager!!.onRestoreInstanceState(savedState)
        }
        isViewStateValid = true
    }

    private val applySavedStateAction = Runnable { restoreRecyclerViewState() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = findViewByType(RecyclerView::class.java, view)
        recyclerView!!.setItemAnimator(null)
        // Saving is turned off so the view does not restore itself; the position comes only from
        // savedState.
        recyclerView!!.setSaveEnabled(false)
    }

    override fun onLoaded() {
        super.onLoaded()
        if (!isViewStateValid) {
            // Posting defers the restore until after this callback, so the adapter can apply the
            // loaded items first.
            postHandler.post(applySavedStateAction)
        }
    }

    override fun onResume() {
        super.onResume()
        // The click listener exists only between resume and pause; an adapter must already be set
        // at this point.
        adapter!!.setOnItemClickListener { item, position -> this@IndyRecyclerViewFragment.onItemClick(item, position) }
    }

    override fun onPause() {
        super.onPause()
        isViewStateValid = false
        // The position is captured here, before the view can be destroyed, so both a return to the
        // screen and onSaveInstanceState see it.
        savedState = recyclerView!!.layoutManager!!.onSaveInstanceState()
        adapter!!.setOnItemClickListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (savedState != null) {
            outState.putParcelable(LAYOUT_MANAGER_STATE_EXTRA, savedState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(LAYOUT_MANAGER_STATE_EXTRA)) {
            savedState = savedInstanceState.getParcelable(LAYOUT_MANAGER_STATE_EXTRA)
        }
    }

    override fun onDestroyView() {
        // Read before detaching, because the getter returns null once the RecyclerView has no
        // adapter; provider adapters are then disposed.
        val adapter = adapter
        if (recyclerView != null) {
            recyclerView!!.setAdapter(null)
        }
        (adapter as? ProviderRecyclerAdapter<*, *, *>)?.dispose()
        super.onDestroyView()
        recyclerView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // savedState survives onDestroyView for a return from the back stack, but not destruction
        // of the fragment.
        savedState = null
    }

    protected open fun onItemClick(item: TItem, position: Int) {}

}
