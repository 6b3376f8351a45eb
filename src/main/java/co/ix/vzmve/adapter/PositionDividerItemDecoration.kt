/*
 * Draws a thin horizontal line under each visible row whose adapter position the adapter approves,
 * inset by dividerMargin at both ends. The paint is built once from the context, and every draw
 * pass asks the adapter through DividerAcceptor which positions get a line.
 */
package co.ix.vzmve.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.ix.vzmve.R

/**
 * Draw a line below list items same as DividerItemDecoration but margin can be specified.
 */
class PositionDividerItemDecoration(
    context: Context,
    private var dividerMargin: Float = 0f,
    @ColorRes private var dividerBackgroundColor: Int? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Colour comes from dividerBackgroundColor when given, else the divider_background_color
     * resource; the line thickness is the divider_height dimension.
     */
    private val paint = Paint().apply {
        color = ContextCompat.getColor(
            context, dividerBackgroundColor ?: R.color.divider_background_color
        )
        strokeWidth = context.resources.getDimension(R.dimen.divider_height)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Adapters that don't implement DividerAcceptor get no dividers at all.
        val adapter = parent.adapter as? DividerAcceptor ?: return
        val childCount = parent.getChildCount()
        if (childCount > 0) {
            (0 until parent.getChildCount()).forEach {
                val child = parent.getChildAt(it)
                parent.getChildAdapterPosition(child).takeIf { p ->
                    p != RecyclerView.NO_POSITION }?.let {
                    if (adapter.showDividerOnPosition(it)) {
                        // Both ends sit on the child's bottom edge; a child at x 0, 100 wide, with
                        // margin 16 gets a line from 16 to 84.
                        c.drawLine(
                            child.getX() + dividerMargin,
                            child.getY() + child.getHeight(),
                            child.getX() + child.getWidth() - dividerMargin,
                            child.getY() + child.getHeight(),
                            paint
                        )
                    }
                }
            }
        }
    }

    /**
     * Interface to check where to show the divider.
     */
    interface DividerAcceptor {

        /**
         * @param position current adapter position
         * @return true for show, false for hide.
         */
        fun showDividerOnPosition(position: Int): Boolean
    }
}
