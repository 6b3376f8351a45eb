package com.cybemex.indycar.ui.fragments.base

import android.os.Bundle
import org.zuzuk.providers.base.ItemsProvider
import org.zuzuk.ui.adapters.CheckableAdapter
import java.io.Serializable

/**
 * Keeps one selected item across reloads and recreation. Items must be Serializable so the
 * selection can be stored in the saved-state Bundle.
 */
abstract class AbsListViewWithSelectedItemFragment<TSelectedItem : Serializable> :
    IndyAbsListViewFragment() {

    /**
     * Selected item data.
     */
    private var selectedItem: TSelectedItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore selected item data on fragment creation
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_ITEM_EXTRA)) {
            // Unchecked cast. The value is whatever onSaveInstanceState stored, so it is assumed
            // to be a TSelectedItem.
            selectedItem = savedInstanceState.getSerializable(SELECTED_ITEM_EXTRA) as TSelectedItem?
        }
    }

    override fun onLoaded() {
        super.onLoaded()

        // Restore selection (in case it exists)
        if (selectedItem != null) {
            // Items are matched with checkItemsEquality rather than by position, so a saved
            // selection is still found after the data is reordered.
            val itemsCount = itemsProvider.totalCount
            for (i in 0 until itemsCount) {
                // Stop at the first disabled position
                if (!isSelectedItemEnabled(i)) {
                    // Returning here keeps selectedItem and also skips the default selection
                    // below.
                    return
                }

                // Try to find desired selection item
                val itemAtPosition = itemsProvider.getItem(i) as TSelectedItem
                if (checkItemsEquality(itemAtPosition, selectedItem!!)) {
                    (adapter as CheckableAdapter).setItemChecked(i, true, true)
                    // A restored selection only updates the checked state in the adapter.
                    // onItemSelected is not called for it.
                    return
                }
            }

            // The previously selected item wasn't found, so forget it
            selectedItem = null
        }

        // When nothing is selected -- check the first available position
        // or report that nothing is selected
        if (isSelectedItemEnabled(0)) {
            // Reached when there was no saved selection or it was not found in the new data.
            if (!itemsProvider.isEmpty) {
                selectItem(0, true)
            } else {
                onNothingSelected()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save selected item data
        selectedItem?.let {
            // Nothing is written when nothing is selected, so after recreation selectedItem stays
            // null.
            outState.putSerializable(
                SELECTED_ITEM_EXTRA,
                it
            )
        }
    }

    override fun onItemClick(position: Int) {
        super.onItemClick(position)
        selectItem(position, false)
    }

    /**
     * Sets selected item data.
     *
     * @param position           Position to set.
     * @param isDefaultSelection Show if this selection was performed automatically after data load.
     */
    protected open fun selectItem(position: Int, isDefaultSelection: Boolean) {
        if (isSelectedItemEnabled(position)) {
            selectedItem = itemsProvider.getItem(position) as TSelectedItem
            (adapter as CheckableAdapter).setItemChecked(position, true, true)
            onItemSelected(position, isDefaultSelection)
        } else {
            // Disabled positions still notify onItemSelected, always with isDefaultSelection
            // false. They never change selectedItem or the checked state.
            onItemSelected(position, false)
        }
    }

    /**
     * Returns an instance of {@link ItemsProvider} of type <code>TSelectedItem</code>.
     */
    protected abstract val itemsProvider: ItemsProvider<TSelectedItem>

    /**
     * Returns whether the item at the given position can be selected.
     *
     * @return boolean Whether the item at the given position can be selected.
     */
    protected abstract fun isSelectedItemEnabled(position: Int): Boolean

    /**
     * Checks the equality of two items. Used for restoring fragment state.
     *
     * @param item1 First item to check.
     * @param item2 Second item to check.
     * @return boolean Whether both items are equal.
     */
    protected abstract fun checkItemsEquality(
        item1: TSelectedItem, item2: TSelectedItem
    ): Boolean

    /**
     * Invoked every time item is selected ([.onLoaded]
     * or [.onItemClick]).
     *
     * @param position           Position that has been selected.
     * @param isDefaultSelection Whether this selection was performed automatically after data loading.
     */
    protected abstract fun onItemSelected(position: Int, isDefaultSelection: Boolean)

    /**
     * Invoked in case when [.onLoaded] has been called but list of items is empty.
     * It also implies that [.onItemSelected] won't be called.
     */
    protected open fun onNothingSelected() {
        // Do nothing
    }

    companion object {

        /**
         * Extra with an item to be selected (used to restore the fragment)
         */
        private const val SELECTED_ITEM_EXTRA = "SELECTED_ITEM_EXTRA"
    }
}
