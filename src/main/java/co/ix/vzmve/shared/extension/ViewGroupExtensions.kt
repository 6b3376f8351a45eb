/*
 * Shows one direct child and sets every other direct child to GONE; if visibleView is not a child,
 * all children end up GONE.
 */
package co.ix.vzmve.shared.extension

import android.view.View
import android.view.ViewGroup

fun ViewGroup.showOnly(visibleView: View) {
    for (i in 0 until childCount) {
        val childAt = getChildAt(i)
        if (childAt != null) {
            childAt.updateVisibility(visibleView)
        }
    }
}

private fun View.updateVisibility(visibleView: View) {
    visibility = if (this == visibleView) View.VISIBLE else View.GONE
}
