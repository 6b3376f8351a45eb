/*
 * Binds notification preference rows, where each row pairs a notification's name with a switch
 * showing whether that notification is on. The on/off state comes from the user's stored setting
 * for the item's tag, or from the item's defaultOn when no setting has been stored. Toggling a
 * switch writes the new value to UserSettings and reports the change through
 * FirebaseAnalyticsHelper. The class is abstract and leaves the data provider to its subclasses.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel.GeneralConfiguration
import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper

import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ProviderAdapter

abstract class NotificationsAdapter : ProviderAdapter<GeneralConfiguration.NotificationConfiguration.NotificationItem, ListProvider<GeneralConfiguration.NotificationConfiguration.NotificationItem>>() {

    /**
     * Never reports empty, so a list using this adapter does not switch to its empty view even
     * when there are no items.
     */
    override fun isEmpty() = false

    /**
     * Final so that subclasses cannot change the listener handling below.
     */
    final override fun bindView(view: View, notificationItem: GeneralConfiguration.NotificationConfiguration.NotificationItem, position : Int) {
        val tag = notificationItem.tag
        (findViewById(view, R.id.notification_name) as TextView).text = notificationItem.name
        val switch = findViewById(view, R.id.notification_value) as SwitchCompat
        // The listener is cleared before setting isChecked, so restoring the state of a recycled
        // switch does not trigger the previous row's listener and save a value under the wrong
        // tag.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isNotificationEnabled(notificationItem, view.context)
        // Captures this row's tag and name, so each toggle saves and tracks only the notification
        // that is bound now.
        switch.setOnCheckedChangeListener { compoundButton, b ->
            UserSettings.Notifications.setNewValue(tag, b, compoundButton.context)
            FirebaseAnalyticsHelper.trackNotificationPreferenceChanged(notificationItem.name, b)
        }
    }

    override fun newView(position: Int, layoutInflater: LayoutInflater, parent : ViewGroup): View {
        return layoutInflater.inflate(R.layout.notification_item, parent, false)
    }

    /**
     * Returns the names of the configured notifications that are currently on, in configuration
     * order, using the same rule as the switches.
     */
    private fun getEnabledNotifications(context: Context): ArrayList<String> {
        val notifications: Array<GeneralConfiguration.NotificationConfiguration.NotificationItem> = Config.GeneralConfiguration.get(context).notificationConfiguration.notifications
        val enabledNotifications:ArrayList<String> = ArrayList<String>()
        for (item in notifications) {
            if (isNotificationEnabled(item, context)) {
                enabledNotifications.add(item.name)
            }
        }

        return enabledNotifications
    }

    private fun isNotificationEnabled(notificationItem: GeneralConfiguration.NotificationConfiguration.NotificationItem, context: Context): Boolean {
        val setting = UserSettings.Notifications.getSettingByTag(notificationItem.tag, context)
        // A stored setting always takes precedence; defaultOn applies only when no setting exists
        // for the tag.
        return if (setting != null) setting.value else notificationItem.defaultOn
    }
}
