/*
 * Maps the device's mobile connection to a coarse NetworkType bucket. getActiveNetworkType turns
 * the TelephonyManager's numeric radio type into a generation, giving NO_NETWORK for a null
 * manager and UNKNOWN when READ_PHONE_STATE is missing. getActiveNetworkTypeWithServiceState first
 * searches the ServiceState text for NR markers, so such a marker wins over whatever numeric type
 * the manager reports, and falls back to the plain mapping otherwise.
 */
package co.ix.vzmve.shared.extension

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN
import co.ix.vzmve.shared.model.NetworkType
import timber.log.Timber

/**
 * Matched as plain substrings of ServiceState.toString(); the availability flag is accepted in two
 * spellings, with and without spaces around '='.
 */
private const val NR_STATE_STR = "nrState=CONNECTED"
private const val IS_NR_AVAILABLE_STR_1 = "isNrAvailable = true"
private const val IS_NR_AVAILABLE_STR_2 = "isNrAvailable=true"

/**
 * A null receiver returns NO_NETWORK without touching the context or any permission.
 */
fun TelephonyManager?.getActiveNetworkType(context: Context): NetworkType {
    this?.let { telephonyManager ->
        val networkType: Int = telephonyManager.getMobileNetworkType(context)
        Timber.d("Log networkType: $networkType")
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (networkType) {
            NETWORK_TYPE_GPRS,
            NETWORK_TYPE_EDGE,
            NETWORK_TYPE_CDMA,
            NETWORK_TYPE_1xRTT,
            NETWORK_TYPE_IDEN,
            NETWORK_TYPE_GSM -> NetworkType.MOBILE_OLD
            NETWORK_TYPE_UMTS,
            NETWORK_TYPE_EVDO_0,
            NETWORK_TYPE_EVDO_A,
            NETWORK_TYPE_EVDO_B,
            NETWORK_TYPE_HSDPA,
            NETWORK_TYPE_HSUPA,
            NETWORK_TYPE_HSPA,
            NETWORK_TYPE_EHRPD,
            NETWORK_TYPE_HSPAP,
            NETWORK_TYPE_TD_SCDMA -> NetworkType.MOBILE_3G
            NETWORK_TYPE_LTE,
            NETWORK_TYPE_IWLAN -> NetworkType.MOBILE_LTE
            NETWORK_TYPE_NR -> NetworkType.MOBILE_5G
            else -> NetworkType.UNKNOWN
        }
    }
    return NetworkType.NO_NETWORK
}

fun TelephonyManager?.getActiveNetworkTypeWithServiceState(context: Context): NetworkType {
    // Both permissions are required before serviceState is read; without either, the empty string
    // matches no marker and the result comes from getActiveNetworkType alone.
    val serviceState = if (context.isPermissionsGranted(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    ) {
        // You can't be sure that serviceState non-null here
        this?.serviceState?.toString() ?: ""
    } else {
        ""
    }

    // Any one of the three markers is enough: text containing "nrState=CONNECTED" returns
    // MOBILE_5G even when the numeric type is LTE.
    return if (
        serviceState.contains(NR_STATE_STR) ||
        serviceState.contains(IS_NR_AVAILABLE_STR_1) ||
        serviceState.contains(IS_NR_AVAILABLE_STR_2)
    ) {
        NetworkType.MOBILE_5G
    } else {
        getActiveNetworkType(context)
    }
}

private fun TelephonyManager.getMobileNetworkType(context: Context): Int {
    // Without READ_PHONE_STATE the networkType property is never read, and the UNKNOWN code maps
    // to NetworkType.UNKNOWN.
    return if (context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
        networkType
    } else {
        NETWORK_TYPE_UNKNOWN
    }
}
