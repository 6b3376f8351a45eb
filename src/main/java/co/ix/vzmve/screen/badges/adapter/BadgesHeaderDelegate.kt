/*
 * Binds a section header row by resolving the item's string resource through the row's context.
 */
package co.ix.vzmve.screen.badges.adapter

import co.ix.vzmve.R
import co.ix.vzmve.screen.badges.adapter.model.BadgesHeaderItem
import com.jalnenix.common.data.adapter.delegate.SmartDelegate
import kotlinx.android.synthetic.main.delegate_badges_header.view.*

class BadgesHeaderDelegate : SmartDelegate<BadgesHeaderItem>(R.layout.delegate_badges_header) {
    override fun onBindViewHolder(holder: ViewHolder, data: BadgesHeaderItem) {
        with(holder.itemView) {
            // headerRes must be a valid string resource id, because getString throws otherwise.
            header.text = context.getString(data.headerRes)
        }
    }
}
