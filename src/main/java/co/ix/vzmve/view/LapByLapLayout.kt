/*
 * A composite view that inflates the lap-by-lap content part and shows exactly one of three
 * children at a time: the list, a no-data message or a progress bar. Each constructor inflates the
 * part and sets up the RecyclerView with a vertical linear layout manager and a decoration that
 * adds top spacing to each item. Call setupAdapter before setData; until then the adapter is null
 * and the data is dropped. setData does not change visibility, so the caller must also call
 * showList.
 */
package co.ix.vzmve.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.ix.vzmve.R
import co.ix.vzmve.model.LapByLapItem
import co.ix.vzmve.screen.videos.lapbylap.adapter.LapByLapDiffUtilsDelegatesAdapter
import kotlinx.android.synthetic.main.part_lap_by_lap_content.view.*

class LapByLapLayout : ConstraintLayout {
    // Stays null until setupAdapter runs; the safe call in setData turns earlier calls into
    // no-ops.
    private var lapByLapAdapter: LapByLapDiffUtilsDelegatesAdapter? = null

    // Inflation must come before the recycler setup, because the synthetic view properties look up
    // children that only exist after inflation. The other two constructors repeat this setup, so
    // any change must be made in all three.
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.part_lap_by_lap_content, this, true)

        lap_by_lap_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        lap_by_lap_recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets this top offset, including the first one, so space also appears
                // above the first row; the dimension is read again on each offset pass.
                outRect.top = resources.getDimensionPixelOffset(R.dimen.lap_by_lap_items_divider_height)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.part_lap_by_lap_content, this, true)

        lap_by_lap_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        lap_by_lap_recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = resources.getDimensionPixelOffset(R.dimen.lap_by_lap_items_divider_height)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.part_lap_by_lap_content, this, true)

        lap_by_lap_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        lap_by_lap_recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = resources.getDimensionPixelOffset(R.dimen.lap_by_lap_items_divider_height)
            }
        })
    }

    // Sets both the field and the recycler's adapter, so later setData calls update the adapter
    // that is on screen.
    fun setupAdapter(lapByLapAdapter: LapByLapDiffUtilsDelegatesAdapter) {
        this.lapByLapAdapter = lapByLapAdapter
        lap_by_lap_recycler_view.adapter = lapByLapAdapter
    }

    fun setData(lapByLapItems: List<LapByLapItem>) {
        lapByLapAdapter?.updateItems(lapByLapItems)
    }

    // Each show method sets all three views, so the result does not depend on which state was
    // shown before.
    fun showList() {
        lap_by_lap_no_data_msg.visibility = View.GONE
        lap_by_lap_recycler_view.visibility = View.VISIBLE
        lap_by_lap_progress_bar.visibility = View.GONE
    }

    fun showNoDataMsg() {
        lap_by_lap_no_data_msg.visibility = View.VISIBLE
        lap_by_lap_recycler_view.visibility = View.GONE
        lap_by_lap_progress_bar.visibility = View.GONE
    }

    fun showProgressBar() {
        lap_by_lap_no_data_msg.visibility = View.GONE
        lap_by_lap_recycler_view.visibility = View.GONE
        lap_by_lap_progress_bar.visibility = View.VISIBLE
    }
}
