/*
 * A screen header view that inflates the header part, sets a fixed top padding, and implements
 * ScreenHeaderView. The close (right) and menu (left) buttons become visible and tappable only
 * when a callback is given. The title is set by id lookup.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.ix.vzmve.R
import kotlinx.android.synthetic.main.part_screen_header.view.*

class ScreenHeaderLayout : ConstraintLayout, ScreenHeaderView {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.part_screen_header, this, true)
        // The top padding is 20 raw pixels, not scaled by density. It replaces any top padding
        // from attributes and keeps the other three sides.
        setPadding(paddingLeft, 20, paddingRight, paddingBottom)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.part_screen_header, this, true)
        setPadding(paddingLeft, 20, paddingRight, paddingBottom)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.part_screen_header, this, true)
        setPadding(paddingLeft, 20, paddingRight, paddingBottom)
    }

    // Each call replaces the previous click listener.
    override fun enableRightButton(onTapClose: () -> Unit) {
        header_close_btn.setOnClickListener {
            onTapClose()
        }

        header_close_btn.visibility = View.VISIBLE
    }

    override fun enableLeftButton(onTap: () -> Unit) {
        header_menu_btn.setOnClickListener {
            onTap()
        }

        header_menu_btn.visibility = View.VISIBLE
    }

    override fun disableLeftButton() {
        // Only hides the button; the listener set by enableLeftButton is kept and becomes active
        // again if the button is shown later.
        header_menu_btn.visibility = View.GONE
    }

    override fun setHeader(header: String) {
        // If the title view is not found, the header text is skipped without error.
        val titleView = findViewById<TextView>(R.id.header_title) ?: return
        titleView.text = header
    }
}
