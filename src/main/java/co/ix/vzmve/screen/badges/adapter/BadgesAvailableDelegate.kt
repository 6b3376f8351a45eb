/*
 * Binds an available badge into a list row: Picasso loads its icon by URL, and the name and
 * description fill the text views.
 */
package co.ix.vzmve.screen.badges.adapter

import co.ix.vzmve.R
import co.ix.vzmve.screen.badges.adapter.model.BadgesAvailableItem
import com.jalnenix.common.data.adapter.delegate.SmartDelegate
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.delegate_badges_available.view.*

class BadgesAvailableDelegate : SmartDelegate<BadgesAvailableItem>(R.layout.delegate_badges_available) {
    override fun onBindViewHolder(holder: ViewHolder, data: BadgesAvailableItem) {
        with(holder.itemView) {
            // Unlike the achieved row, this row has no claim button to wire.
            Picasso.with(context)
                    .load(data.badge.badgeIconUrl)
                    .into(badgeImage)
            badgeTitle.text = data.badge.name
            badgeDescription.text = data.badge.description
        }
    }
}
