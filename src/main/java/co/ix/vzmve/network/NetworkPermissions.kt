package co.ix.vzmve.network

import android.Manifest

/**
 * Needed to read the active network at all.
 */
val requiredNetworkPermissionsList = arrayOf(
    Manifest.permission.ACCESS_NETWORK_STATE
)

/**
 * Needed to read the mobile network type and the display info that tells 5G from LTE; without them
 * the type is reported as UNKNOWN.
 */
val extraNetworkPermissionsList = arrayOf(
    Manifest.permission.READ_PHONE_STATE
)
