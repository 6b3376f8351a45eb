/*
 * Renders agenda session rows from a list provider, each row showing either a results button or a
 * status-dependent time, plus a date and a broadcaster logo. The isCheckable flag is fixed at
 * construction. It picks the row layout and, together with each entity's isViewResultsShow,
 * decides which rows are enabled. A results listener set later is stored and triggers a full
 * rebind, so existing rows pick it up in bindView.
 */
package com.cybemex.indycar.ui.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cybemex.indycar.R
import com.cybemex.indycar.model.AgendaEntity
import com.cybemex.indycar.model.AgendaEntity.EntityStatus.ACTIVE
import com.cybemex.indycar.model.AgendaEntity.EntityStatus.CANCELLED
import com.cybemex.indycar.model.AgendaEntity.EntityStatus.DELAYED_NEW_TIME
import com.cybemex.indycar.model.AgendaEntity.EntityStatus.DELAYED_NO_TIME
import com.cybemex.indycar.model.AgendaEntity.EntityStatus.TBD
import com.cybemex.indycar.ui.adapters.base.CheckableProviderAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView
import org.zuzuk.providers.ListProvider

class AgendasAdapter(private val isCheckable: Boolean) :
    CheckableProviderAdapter<AgendaEntity, ListProvider<AgendaEntity>>() {

    private var onResultsClickListener: OnResultsClickListener? = null

    /**
     * In checkable mode only rows that show results are enabled; otherwise the base class alone
     * decides. The item at position must be non-null or the !! throws.
     */
    override fun isEnabled(position: Int): Boolean =
        super.isEnabled(position) && (get(position)!!.isViewResultsShow || !isCheckable)

    fun setOnResultsClickListener(onResultsClickListener: OnResultsClickListener?) {
        this.onResultsClickListener = onResultsClickListener
        // Rebinds every visible row, because the click handler or the non-clickable state is only
        // applied inside bindView.
        notifyDataSetChanged()
    }

    override fun newView(viewType: Int, layoutInflater: LayoutInflater, viewGroup: ViewGroup): View =
        layoutInflater.inflate(
            if (isCheckable) R.layout.agenda_checkable_item else R.layout.agenda_item,
            viewGroup,
            false
        )

    override fun bindView(view: View, entity: AgendaEntity?, position: Int) {
        super.bindView(view, entity, position)
        val nameTextView = findViewById(view, R.id.agenda_item_session_name) as TextView
        val timeTextView: TextView
        // The entity must be non-null; a null item throws here.
        nameTextView.text = entity!!.name
        if (entity.isViewResultsShow) {
            val resultsButton = findViewById(view, R.id.agenda_item_session_results_btn) as TextView

            // Sessions 1 and 2 show a View button instead of Results
            when (entity.sessionId) {
                1, 2 -> resultsButton.setText(R.string.view)
                else -> resultsButton.setText(R.string.results)
            }

            if (onResultsClickListener != null) {
                resultsButton.setOnClickListener { onResultsClickListener?.onResultsClicked(entity) }
            } else {
                resultsButton.isClickable = false
            }

            // Each row shows exactly one of the results button and the time view: each branch
            // makes its own view visible and hides the other.
            resultsButton.visibility = View.VISIBLE
            (findViewById(view, R.id.agenda_item_session_time) as View).visibility = View.GONE
        } else {
            timeTextView = findViewById(view, R.id.agenda_item_session_time) as TextView
            // The colour is reset first because row views are reused and only DELAYED_NEW_TIME
            // turns the text red. Without the reset, a recycled row would keep the red for any
            // other status.
            timeTextView.setTextColor(ContextCompat.getColor(view.context, R.color.text_dark))

            when (entity.entityStatus) {
                ACTIVE -> timeTextView.text = entity.timeString
                CANCELLED -> timeTextView.setText(R.string.entity_cancelled)
                DELAYED_NEW_TIME -> {
                    timeTextView.text = entity.timeString
                    timeTextView.setTextColor(Color.rgb(218, 41, 28))
                }
                DELAYED_NO_TIME -> timeTextView.setText(R.string.entity_delayed)
                TBD -> timeTextView.setText(R.string.entity_tbd)
            }

            timeTextView.visibility = View.VISIBLE
            (findViewById(view, R.id.agenda_item_session_results_btn) as View).visibility = View.GONE
        }

        // Rows with sessionId 2 leave the date view untouched. For every other row, a TBD status
        // replaces the date with the TBD text.
        if (entity.sessionId != 2) {
            if (entity.entityStatus == TBD) {
                val dateTextView = findViewById(view, R.id.agenda_item_session_date) as TextView
                dateTextView.setText(R.string.entity_tbd)
            } else {
                val dateTextView = findViewById(view, R.id.agenda_item_session_date) as TextView
                dateTextView.text = entity.dateString
            }
        }

        val broadcasterLogoImageView =
            findViewById(view, R.id.agenda_item_broadcast_logo) as CloudinaryImageView
        val logoUrl = entity.broadcasterLogo
        // set broadcaster logo
        if (TextUtils.isEmpty(logoUrl)) {
            broadcasterLogoImageView.setImageUrl(null)
        } else {
            broadcasterLogoImageView.setImageUrl(logoUrl)
        }
    }

    /**
     * Callback for the results button; it receives the entity that the tapped row was bound to.
     */
    interface OnResultsClickListener {
        fun onResultsClicked(entity: AgendaEntity)
    }
}
