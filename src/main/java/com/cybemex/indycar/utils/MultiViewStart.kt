package com.cybemex.indycar.utils

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import co.ix.vzmve.sdk.MultiViewExperienceSdk
import co.ix.vzmve.shared.extension.getActiveNetworkType
import co.ix.vzmve.shared.model.NetworkType
import com.cybemex.indycar.preferences.config.Config

object MultiViewStart {

    /**
     * Opens the multi-view experience for the configured game key. A caller that has the 5G or the
     * geofence dialog gets that check: with MULTIVIEW_5GENABLED the phone must be on 5G, and with
     * MULTIVIEW_GEOFENCE the SDK must find a superfan (entitled and at the venue).
     */
    @JvmStatic
    fun open(activity: Activity, not5GDialog: (() -> Unit)? = null, geofenceDialog: (() -> Unit)? = null) {
        if (not5GDialog != null && Config.MiscellaneousConfiguration.getMULTIVIEW_5GENABLED(activity) &&
            (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?).getActiveNetworkType(activity) != NetworkType.MOBILE_5G
        ) {
            not5GDialog()
            return
        }
        MultiViewExperienceSdk.init(activity, Config.MiscellaneousConfiguration.getGameKeyL(activity), activity.packageName)
        if (geofenceDialog != null && Config.MiscellaneousConfiguration.getMULTIVIEW_GEOFENCE(activity)) {
            MultiViewExperienceSdk.isSuperfan({ if (it) MultiViewExperienceSdk.launchMultiViewExperience() else geofenceDialog() }, { geofenceDialog() })
        } else {
            MultiViewExperienceSdk.launchMultiViewExperience()
        }
    }
}
