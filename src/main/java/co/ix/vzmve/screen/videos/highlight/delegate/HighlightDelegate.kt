/*
 * Binds one `Highlight` into the `delegate_highlight` row: title, icon, team colour strip and a
 * combined subtitle. A tap passes the bound item to the supplied listener. The subtitle joins
 * location, driver names, description and pit stop time with two delimiter strings read from
 * resources.
 */
package co.ix.vzmve.screen.videos.highlight.delegate

import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.ix.vzmve.R
import co.ix.vzmve.model.Highlight
import com.jalnenix.common.data.adapter.delegate.SmartDelegate

class HighlightDelegate(
    private val resources: Resources,
    val onItemClickListener: (Highlight) -> Unit
) : SmartDelegate<Highlight>(R.layout.delegate_highlight) {

    override fun onBindViewHolder(holder: ViewHolder, data: Highlight) = with(holder.itemView) {
        findViewById<AppCompatTextView>(R.id.highlight_title).text = data.label
        findViewById<AppCompatImageView>(R.id.highlight_icon).setBackgroundResource(data.iconRes)
        findViewById<View>(R.id.highlight_team_color).setBackgroundColor(data.teamSecondaryColorRes)
        findViewById<AppCompatTextView>(R.id.highlight_subtitle).text = buildSubtitleStr(data)

        // The listener captures the item from this bind, so rebinding a reused view replaces it
        // with the new item.
        setOnClickListener {
            onItemClickListener.invoke(data)
        }
    }

    /**
     * Builds the subtitle as location, then `bar`, then drivers, then `dot`, then description,
     * then `dot`, then pit stop time, where each delimiter depends on what is present. Example:
     * location "Monza", drivers ["A","B"], blank description and pit stop "2.3s" gives "Monza" +
     * bar + "A, B" + dot + "2.3s".
     */
    private fun buildSubtitleStr(data: Highlight): String {
        val dotsDelimiter = resources.getString(R.string.bullet_delimiter)
        val barDelimiter = resources.getString(R.string.vertical_bar_delimiter)

        with(StringBuilder()) {
            append(data.location ?: "")

            // Both branches together add the bar whenever there is a non-blank description or a
            // non-empty driver list. The location is not checked, so a missing location still
            // leaves a leading bar.
            if (data.description.isNullOrBlank() && !data.driverNames.isNullOrEmpty()) {
                append(barDelimiter)
            } else {
                if (!data.description.isNullOrBlank()) {
                    append(barDelimiter)
                }
            }

            append(data.driverNames?.joinToString() ?: "")

            // The dot between drivers and description appears only when both are present.
            if (!data.description.isNullOrBlank() && !data.driverNames.isNullOrEmpty()) {
                append(dotsDelimiter)
            }

            append(data.description ?: "")

            // `isNotBlank()` tests the builder's text so far, so a pit stop time alone gets no
            // leading dot.
            if (!data.pitStopTime.isNullOrBlank() && isNotBlank()) {
                append(dotsDelimiter)
            }

            append(data.pitStopTime ?: "")

            return toString()
        }
    }
}
