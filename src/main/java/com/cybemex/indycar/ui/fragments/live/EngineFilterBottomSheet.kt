/*
 * Presents a bottom sheet with three selectable rows (all manufacturers, Honda, Chevrolet) and
 * keeps the chosen row as a selection code in the companion object, so the choice outlives each
 * dialog instance. When the dialog is created, onCreate looks up the row views, setInitialState
 * paints the stored choice, and setOnClick wires the rows. Tapping a row other than the stored one
 * writes the new code, reports it through the registered ClickListener, restyles labels and icons,
 * and dismisses the sheet. The layout must be supplied through setContentView before the dialog is
 * created, since onCreate finds every view by id.
 */
package com.cybemex.indycar.ui.fragments.live

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cybemex.indycar.R

/**
 * BottomSheetDialog for the Engine Filter
 */
class EngineFilterBottomSheet internal constructor(
    private val context: Context
) :
    BottomSheetDialog(
        context, R.style.AppBottomSheetDialogTheme
    ) {
    /**
     * Receives the new selection code. It may be null, in which case a tap still updates state and
     * closes the sheet, but nothing is notified.
     */
    private var itemClickListener: ClickListener? = null
    /**
     * Icons inside the all-manufacturers row; they show the enabled drawable only while that row
     * is the selection.
     */
    private var amHondaImageView: ImageView? = null
    private var amChevroletImageView: ImageView? = null
    /**
     * Icons in the single-manufacturer rows; each shows the enabled drawable only while its own
     * row is the selection.
     */
    private var hondaImageView: ImageView? = null
    private var chevroletImageView: ImageView? = null
    /**
     * Row labels: the selected row's label is coloured dark_grey and the other two warm_grey_26.
     */
    private var amAllTextView: TextView? = null
    private var hondaTextView: TextView? = null
    private var chevroletTextView: TextView? = null
    /**
     * Tappable row containers; the selected one gets the card_container_selected background when
     * the sheet opens.
     */
    private var allManufacturersLayout: ConstraintLayout? = null
    private var hondaLayout: ConstraintLayout? = null
    private var chevroletLayout: ConstraintLayout? = null

    /**
     * Only forwards to BottomSheetDialog; the layout passed here must contain the row ids that
     * onCreate looks up.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Child views are searched inside their own row container rather than the whole dialog, so
        // the am_ icons and label belong to the all-manufacturers row.
        allManufacturersLayout = findViewById(R.id.all_manufacturers_layout)
        amHondaImageView = allManufacturersLayout?.findViewById<View>(R.id.am_honda_icon) as ImageView
        amChevroletImageView = allManufacturersLayout?.findViewById<View>(R.id.am_chevrolet_icon) as ImageView
        amAllTextView = allManufacturersLayout?.findViewById<View>(R.id.am_all_text_view) as TextView
        hondaLayout = findViewById(R.id.honda_layout)
        hondaImageView = hondaLayout?.findViewById<View>(R.id.honda_icon) as ImageView
        hondaTextView = hondaLayout?.findViewById<View>(R.id.honda_text_view) as TextView
        chevroletLayout = findViewById(R.id.chevrolet_layout)
        chevroletImageView = chevroletLayout?.findViewById<View>(R.id.chevrolet_icon) as ImageView
        chevroletTextView = chevroletLayout?.findViewById<View>(R.id.chevrolet_text_view) as TextView
        // Painting runs before the listeners are attached, so the sheet opens already showing the
        // stored selection.
        setInitialState()
        setOnClick()
    }

    /** Shows the previously selected item as selected when the sheet is created */
    private fun setInitialState() {
        // Reads the shared companion state. A value other than 0, 1 or 2 matches no branch and
        // leaves every row as the layout defines it.
        when (state) {
            // Example: with state 0 both icons in the all-manufacturers row are enabled, while the
            // Honda and Chevrolet row icons are disabled.
            ALL_MANUFACTURERS -> {
                // Only the selected row gets a background here; the other rows keep the one from
                // the layout.
                allManufacturersLayout?.background =
                    AppCompatResources.getDrawable(context, R.drawable.card_container_selected)
                amAllTextView?.setTextColor(context.getColor(R.color.dark_grey))
                hondaTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                chevroletTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                amHondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_enabled
                    )
                )
                amChevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_enabled
                    )
                )
                hondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                chevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
            }
            // Example: with state 1 the Honda row gets the selected card, its label turns
            // dark_grey, and hondaImageView is the only enabled icon.
            HONDA -> {
                hondaLayout?.background =
                    AppCompatResources.getDrawable(context, R.drawable.card_container_selected)
                amAllTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                hondaTextView?.setTextColor(context.getColor(R.color.dark_grey))
                chevroletTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                amHondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                amChevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
                hondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_enabled
                    )
                )
                chevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
            }
            CHEVROLET -> {
                chevroletLayout?.background =
                    AppCompatResources.getDrawable(context, R.drawable.card_container_selected)
                amAllTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                hondaTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                chevroletTextView?.setTextColor(context.getColor(R.color.dark_grey))
                amHondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                amChevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
                hondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                chevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_enabled
                    )
                )
            }
        }
    }

    /**
     * Passing null clears the listener. It is read at click time, so it can be set before or after
     * the sheet is shown.
     */
    fun setOnItemClickListener(clickListener: ClickListener?) {
        itemClickListener = clickListener
    }

    /** To implement the user interaction and the UI changes based on the user interactions */
    private fun setOnClick() {
        // Each handler follows the same order: update the shared state, notify the listener with
        // the new code, restyle labels and icons, then dismiss.
        allManufacturersLayout?.setOnClickListener {
            // Tapping the row that is already selected does nothing; the sheet stays open and the
            // listener is not called.
            if (state != ALL_MANUFACTURERS) {
                state = ALL_MANUFACTURERS
                // The listener sees the new value both as the argument and in the companion state,
                // since state was written first.
                itemClickListener?.onItemClick(state)
                amAllTextView?.setTextColor(context.getColor(R.color.dark_grey))
                hondaTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                chevroletTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                amHondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_enabled
                    )
                )
                amChevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_enabled
                    )
                )
                hondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                chevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
                // The sheet closes after every change, so a further choice needs the sheet to be
                // shown again.
                dismiss()
            }
        }
        hondaLayout?.setOnClickListener {
            if (state != HONDA) {
                state = HONDA
                itemClickListener?.onItemClick(state)
                amAllTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                hondaTextView?.setTextColor(context.getColor(R.color.dark_grey))
                chevroletTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                amHondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                amChevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
                hondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_enabled
                    )
                )
                chevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
                dismiss()
            }
        }
        // Example: with state 1 (HONDA), tapping this row sets state to 2, calls onItemClick(2),
        // makes the Chevrolet label dark_grey and chevroletImageView the only enabled icon, then
        // closes the sheet.
        chevroletLayout?.setOnClickListener {
            if (state != CHEVROLET) {
                state = CHEVROLET
                itemClickListener?.onItemClick(state)
                amAllTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                hondaTextView?.setTextColor(context.getColor(R.color.warm_grey_26))
                chevroletTextView?.setTextColor(context.getColor(R.color.dark_grey))
                amHondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                amChevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_disabled
                    )
                )
                hondaImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_honda_disabled
                    )
                )
                chevroletImageView?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.engine_type_chevrolet_enabled
                    )
                )
                dismiss()
            }
        }
    }

    /**
     * Callback for a changed selection; invoked only when the tapped row differs from the current
     * state.
     */
    interface ClickListener {
        /**
         * state is the new code, one of ALL_MANUFACTURERS, HONDA or CHEVROLET.
         */
        fun onItemClick(state: Int)
    }

    companion object {
        /**
         * Single selection shared by every instance of this sheet in the process. It starts at 0,
         * which is ALL_MANUFACTURERS, and is not cleared when a sheet is dismissed.
         */
        var state = 0

        /**
         * Selection codes compared against state and passed to onItemClick.
         */
        const val ALL_MANUFACTURERS = 0
        const val HONDA = 1
        const val CHEVROLET = 2

        /**
         * Returns the shared selection to 0, ALL_MANUFACTURERS, so the next sheet created opens
         * with that row selected. A sheet already showing is not repainted.
         */
        fun resetState() {
            state = 0
        }
    }
}
