/*
 * Binds one `LapByLapItem` into the `delegate_lap_by_lap` row. It shows either the lap number with
 * a lap label or a pre-race label, and it sets the description. It hides the highlight-time image
 * and container on every bind. A tap passes the bound item to the supplied listener.
 */
package co.ix.vzmve.screen.videos.lapbylap.delegate

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.ix.vzmve.R
import co.ix.vzmve.model.LapByLapItem
import com.jalnenix.common.data.adapter.delegate.SmartDelegate
import com.jalnenix.common.image.FrescoModelLoadingImageView

class LapByLapDelegate(
    val onItemClickListener: (LapByLapItem) -> Unit
) : SmartDelegate<LapByLapItem>(R.layout.delegate_lap_by_lap) {

    override fun onBindViewHolder(holder: ViewHolder, data: LapByLapItem) {
        val resources = holder.itemView.resources

        with(holder.itemView) {
            val lap = data.lap
            // A lap of 1 or more shows its number, for example lap 3 shows "3". A null lap or 0
            // hides the number and shows the pre-race label.
            if (lap != null && lap >= START_LAP) {
                findViewById<AppCompatTextView>(R.id.lap_by_lap_lap_number).text = lap.toString()
                // Setting the number back to visible matters because a recycled row may have been
                // hidden by the other branch.
                findViewById<AppCompatTextView>(R.id.lap_by_lap_lap_number).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.lap_by_lap_lap_subtitle).text = resources.getString(R.string.lap_by_lap_lap)
            } else {
                findViewById<AppCompatTextView>(R.id.lap_by_lap_lap_number).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.lap_by_lap_lap_subtitle).text = resources.getString(R.string.lap_by_lap_pre_race)
            }

            findViewById<AppCompatTextView>(R.id.lap_by_lap_item_description).text = data.description

            // The highlight-time image and its container are set to gone on every bind, so no row
            // shows them.
            findViewById<FrescoModelLoadingImageView>(R.id.lap_by_lap_highlight_time_image).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.lap_by_lap_highlight_time_container).visibility = View.GONE

            // Each bind replaces the listener, so a reused row reports its current item.
            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(data)
            }
        }
    }
}

internal const val START_LAP = 1 // Laps below this are shown as pre-race
