/*
 * A list fragment that keeps one selected item, saved as Serializable across restores, and finds
 * it again after each load using the subclass's equality check. If the remembered item is gone or
 * disabled, it falls back to selecting the first item, or reports nothing selected when the list
 * is empty. Clicks and default selection both go through selectItem, which checks the row and
 * notifies the subclass.
 */
package com.cybemex.indycar.ui.fragments.base

import android.os.Bundle
import java.io.Serializable
import org.zuzuk.ui.adapters.CheckableAdapter
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter

abstract class RecyclerViewWithSelectedItemFragment<TSelectedItem : Serializable> : IndyRecyclerViewFragment<TSelectedItem>() {

    companion object {
        private const val SELECTED_ITEM_EXTRA = "SELECTED_ITEM_EXTRA"
    }

    /**
     * Written only by restore, onLoaded and selectItem.
     */
    var selectedItem: TSelectedItem? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_ITEM_EXTRA)) {
            selectedItem = savedInstanceState.getSerializable(SELECTED_ITEM_EXTRA) as TSelectedItem?
        }
    }

    protected abstract fun checkItemsEquality(item1: TSelectedItem?, item2: TSelectedItem?): Boolean

    protected abstract fun isSelectedItemEnabled(position: Int): Boolean

    protected open fun needToSelectFirstItem(): Boolean {
        return true
    }

    private val providerAdapter: ProviderRecyclerAdapter<TSelectedItem, *, *>
        get() = adapter as ProviderRecyclerAdapter<TSelectedItem, *, *>

    /**
     * Example: a remembered item matching at enabled position 3 checks row 3 and returns without
     * calling onItemSelected. With no enabled match, the selection is cleared and the default rule
     * below applies.
     */
    override fun onLoaded() {
        super.onLoaded()
        if (selectedItem != null) {
            val itemCount = providerAdapter.itemCount
            for (position in 0 until itemCount) {
                if (isSelectedItemEnabled(position) && checkItemsEquality(providerAdapter.getItem(position), selectedItem!!)) {
                    (adapter as CheckableAdapter?)!!.setItemChecked(position, true, true)
                    return
                }
            }
            selectedItem = null
        }
        // The default applies only when the subclass asks for it and position 0 is enabled; an
        // empty list then calls onNothingSelected instead.
        if (needToSelectFirstItem() && isSelectedItemEnabled(0)) {
            if (providerAdapter.itemCount > 0) {
                selectItem(0, true)
            } else {
                onNothingSelected()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (selectedItem != null) {
            outState.putSerializable(SELECTED_ITEM_EXTRA, selectedItem)
        }
    }

    override fun onItemClick(item: TSelectedItem, position: Int) {
        super.onItemClick(item, position)
        // A click is never treated as a default selection.
        selectItem(position, false)
    }

    /**
     * For a disabled position, selectedItem and the checked row stay unchanged, but onItemSelected
     * still runs, with isDefaultSelection false.
     */
    protected fun selectItem(position: Int, isDefaultSelection: Boolean) {
        if (isSelectedItemEnabled(position)) {
            selectedItem = providerAdapter.getItem(position)
            (adapter as CheckableAdapter?)!!.setItemChecked(position, true, true)
            onItemSelected(position, isDefaultSelection)
        } else {
            onItemSelected(position, false)
        }
    }

    protected open fun onNothingSelected() {}

    protected abstract fun onItemSelected(position: Int, isDefaultSelection: Boolean)

}
