/*
 * Singleton that builds a shared mutable list of eight notification options, each on by default,
 * when the object is first accessed. Entries are added in the order written, so a caller's list
 * index follows that insertion order.
 */
package com.cybemex.indycar.model

import java.util.ArrayList

public object Notifications {
    /**
     * This list is public and a var, so any caller can add to it or replace it, and every caller
     * sees the same object.
     */
    var notificationList = ArrayList<Notification>()

    init {
        inititalizeNotifications()
    }

    private fun inititalizeNotifications() {
        // Tags are stored exactly as given, and their styles differ: some are hyphenated and some
        // contain spaces.
        var notification: Notification = Notification("Favorites Updates", "Favorite-Driver", true)
        notificationList.add(notification)

        var newNotification: Notification = Notification("Breaking News", "Breaking-News", true)
        notificationList.add(newNotification)

        newNotification = Notification("Livestream Start", "Special Live", true)
        notificationList.add(newNotification)

        newNotification = Notification("Practice Start", "Practice Start", true)
        notificationList.add(newNotification)

        newNotification = Notification("Qualifying Start", "Qualify Start", true)
        notificationList.add(newNotification)

        newNotification = Notification("Race Start", "Race-Start", true)
        notificationList.add(newNotification)

        newNotification = Notification("Live Race Updates", "Live-Race-Updates", true)
        notificationList.add(newNotification)

        newNotification = Notification("Race Results", "Race-Results", true)
        notificationList.add(newNotification)
    }
}
