/*
 * Opens a URL, preferring a Custom Tab in a browser package that also exposes the Custom Tabs
 * service, and falling back to a plain ACTION_VIEW intent. Each step reports success as a Boolean
 * and logs instead of throwing when no activity handles the URL.
 */
package co.ix.vzmve.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber

object LinkUtils {

    /**
     * The || short-circuits, so the external browser is tried only when the Custom Tab attempt
     * returns false; false overall means neither launched.
     */
    fun openURL(url: String, context: Context): Boolean = launchUrlInChromeCustomTabs(url, context) || launchUrlInExternalBrowser(url, context)

    private fun launchUrlInChromeCustomTabs(url: String, context: Context): Boolean {
        // Takes the first capable package in resolver order; an empty list leaves the name null
        // and skips Custom Tabs.
        val packageName = getCustomTabsPackages(context, url).firstOrNull()?.activityInfo?.packageName
        return if (!packageName.isNullOrBlank()) {
            val customTabsIntentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent: CustomTabsIntent = customTabsIntentBuilder.build()
            // Pinning the package keeps the launch on the browser that was checked for Custom Tabs
            // support.
            customTabsIntent.intent.setPackage(packageName)
            try {
                customTabsIntent.launchUrl(context, Uri.parse(url))
                true
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
                false
            }
        } else {
            false
        }
    }

    private fun getCustomTabsPackages(context: Context, url: String): ArrayList<ResolveInfo> {
        val pm = context.packageManager
        val activityIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
        )
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)

        val packagesSupportingCustomTabs = ArrayList<ResolveInfo>()
        // A view handler counts only if its package also resolves a service for the Custom Tabs
        // action.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }
        return packagesSupportingCustomTabs
    }

    private fun launchUrlInExternalBrowser(url: String, context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(intent)
            return true
        } catch (ex: ActivityNotFoundException) {
            Timber.e("%s can't be handled.", url)
            return false
        }

    }
}
