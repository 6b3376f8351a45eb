/*
 * Binds an achieved badge into a list row: Picasso loads its icon by URL, the name and description
 * fill the text views, and the claim button calls the item's callback.
 */
package co.ix.vzmve.screen.badges.adapter

import co.ix.vzmve.R
import co.ix.vzmve.screen.badges.adapter.model.BadgesAchievedItem
import com.jalnenix.common.data.adapter.delegate.SmartDelegate
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.delegate_badges_achieved.view.*

class BadgesAchievedDelegate : SmartDelegate<BadgesAchievedItem>(R.layout.delegate_badges_achieved) {
    override fun onBindViewHolder(holder: ViewHolder, data: BadgesAchievedItem) {
        with(holder.itemView) {
            Picasso.with(context)
                    .load(data.badge.badgeIconUrl)
                    .into(badgeImage)
            badgeTitle.text = data.badge.name
            badgeDescription.text = data.badge.description
            // The listener is replaced on every bind, so a recycled row always calls the callback
            // of the item it now shows.
            badgeClaim.setOnClickListener { data.onClaim() }
        }
    }
}
