/*
 * Binds a MenuItem into the delegate_menu row and sends row taps and switch toggles to the two
 * callbacks given at construction. Each bind sets the icon, texts and switch state from the item,
 * then attaches listeners that capture that item, so a recycled row reports the item it last
 * showed.
 */
package co.ix.vzmve.screen.videos.menu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import co.ix.vzmve.R
import co.ix.vzmve.screen.videos.menu.MenuItem
import com.jalnenix.common.data.adapter.delegate.SmartDelegate

class MenuItemDelegate(
    val onItemClickListener: (MenuItem) -> Unit,
    val onMenuSwitchCompatListener: (Boolean, MenuItem) -> Unit
) : SmartDelegate<MenuItem>(R.layout.delegate_menu) {

    override fun onBindViewHolder(holder: ViewHolder, data: MenuItem) {
        // A null icon hides the image view, so a reused row never keeps another item's icon.
        data.icon?.let {
            holder.itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.menu_icon).setImageDrawable(
                ContextCompat.getDrawable(holder.itemView.context, it)
            )
        } ?: run {
            holder.itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.menu_title).text = data.title
        holder.itemView.findViewById<TextView>(R.id.menu_description).text = data.subTitle

        holder.itemView.findViewById<SwitchCompat>(R.id.menu_switch).visibility =
            if (data.isSwitchCompatVisible.not()) View.GONE else View.VISIBLE
        // The old listener is removed before isChecked is set, so restoring the start state on a
        // recycled row does not fire the callback with the previous item.
        holder.itemView.findViewById<SwitchCompat>(R.id.menu_switch).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<SwitchCompat>(R.id.menu_switch).isChecked =
            data.switchCompatStartState

        holder.itemView.setOnClickListener { onItemClickListener.invoke(data) }
        holder.itemView.findViewById<SwitchCompat>(R.id.menu_switch).setOnCheckedChangeListener { _, isChecked ->
            onMenuSwitchCompatListener.invoke(isChecked, data)
        }
    }

}
