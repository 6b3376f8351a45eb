/*
 * RecyclerView adapter that shows one row per Notification from a ListProvider, each with its name
 * and an on/off switch. A switch starts from the value saved for the item's tag, or from the
 * item's own default when nothing is saved. Flipping it saves the new value under that tag and
 * sends an analytics event. No rows exist until updateNotificationList supplies a provider, and
 * binding dereferences that provider with !!.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.cybemex.indycar.R
import com.cybemex.indycar.model.Notification
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper

import org.zuzuk.providers.ListProvider

class NotificationsAdapterNew(val ctx: Context) : RecyclerView.Adapter<NotificationsAdapterNew.NotificationsVH>() {


    /**
     * Stays null until updateNotificationList runs, and getItemCount reports zero rows while it is
     * null.
     */
    private var notificationConfig: ListProvider<Notification>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsVH {
        return NotificationsVH(LayoutInflater
                .from(parent.context).inflate(R.layout.notification_item, parent, false))
    }

    override fun onBindViewHolder(holder: NotificationsVH, position: Int) {
        val item = notificationConfig!!.getItem(position)
        val tag: String = item.tag
        holder.name.text = item.name
        // Only the third row (position 2) shows its divider. The value is set on every bind
        // because holders are recycled and would otherwise keep a stale visibility.
        holder.dividerView.visibility = if(position == 2) View.VISIBLE else View.GONE
        // The old listener is removed before isChecked is set. Otherwise the programmatic change
        // would fire the previous item's listener and save and track a value for the wrong tag.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = isNotificationEnabled(item, ctx)
        // The tag is captured at bind time, so a later toggle writes to the row's item as it was
        // when bound.
        holder.switch.setOnCheckedChangeListener { compoundButton: CompoundButton, enabled: Boolean ->
            UserSettings.Notifications.setNewValue(tag, enabled, compoundButton.context)

            FirebaseAnalyticsHelper.trackNotificationPreferenceChanged(item.name, enabled)
        }
    }

    override fun getItemCount(): Int {
        return notificationConfig?.totalCount ?: 0
    }

    private fun isNotificationEnabled(notificationItem: Notification, context: Context): Boolean {
        // A saved setting always wins; defaultOn is used only when no setting exists under the
        // tag.
        val setting = UserSettings.Notifications.getSettingByTag(notificationItem.tag, context)
        return if(setting != null){
            setting.value
        } else notificationItem.defaultOn
    }

    fun updateNotificationList(notificationConfig: ListProvider<Notification>){
        this.notificationConfig = notificationConfig
        // Replaces the whole provider, so every row is rebound.
        notifyDataSetChanged()
    }

    class NotificationsVH(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = itemView.findViewById(R.id.notification_name)
        val switch: SwitchCompat = itemView.findViewById(R.id.notification_value)
        val dividerView: View = itemView.findViewById(R.id.notification_divider_view)
    }


}
