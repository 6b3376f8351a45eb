/*
 * Lets the user reorder favourite rows by dragging them up or down; swiping does nothing. Each
 * drag step swaps the position values of the two rows in the fragment's list, hands both updated
 * copies to the fragment's view model, and swaps them in that list before the adapter is told the
 * row moved. The held row is dimmed and restored on release.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.cybemex.indycar.ui.adapters.FavoritesAdapter
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite

internal class SimpleItemTouchCallback(private val fragment: FavoritesFragment ):
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
    /**
     * Left empty because the swipe directions given to the superclass are 0.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as FavoritesAdapter
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        val firstFavorite = fragment.userFavoriteListDB.get(from)
        val secondFavorite = fragment.userFavoriteListDB.get(to)


        // Each copy takes the other's position value: moving row 2 (position 5) onto row 3
        // (position 7) gives firstItem 7 and secondItem 5.
        val firstItem = UserFavorite(firstFavorite.id, firstFavorite.name, firstFavorite.imageUrl,
            firstFavorite.isDriver, firstFavorite.createdAt, firstFavorite.seriesId,secondFavorite.position)

        val secondItem = UserFavorite(secondFavorite.id, secondFavorite.name, secondFavorite.imageUrl,
            secondFavorite.isDriver, secondFavorite.createdAt, secondFavorite.seriesId,firstFavorite.position)

        fragment.userFavoriteViewModel!!.updatePosition(firstItem, secondItem)
        // The swapped copy becomes the fragment's list, so the next drag step reads rows in their
        // new order.
        fragment.userFavoriteListDB = fragment.userFavoriteListDB.toMutableList().also {
            it[from] = secondItem
            it[to] = firstItem
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Undoes the 0.5 dimming applied when the drag started.
        viewHolder.itemView.alpha = 1.0f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }
}
