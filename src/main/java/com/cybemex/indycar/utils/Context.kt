/*
 * Context extensions for opening a URL and for checking whether a service class is running.
 * openNavigator tries a Custom Tab first and falls back to a plain view intent only when no
 * handler is found, using the same three flags on both.
 */
package com.cybemex.indycar.utils

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

fun Context?.openNavigator(url: String) {
    try {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A null receiver returns here before anything launches, and NEW_TASK lets a non-activity
        // context start the tab.
        customTabsIntent.launchUrl(this ?: return, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        // No Custom Tabs handler available, fall back to a plain view intent
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this?.startActivity(intent)
    }
}

fun Context.isServiceRunning(serviceClassName: String?): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Asks for every running service, using Integer.MAX_VALUE as the limit, and compares full
    // class names, so a null name never matches.
    val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
    for (runningServiceInfo in runningServices) {
        if (runningServiceInfo.service.className == serviceClassName){
            return true
        }
    }
    return false
}
