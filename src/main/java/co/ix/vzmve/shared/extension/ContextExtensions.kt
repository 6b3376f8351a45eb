/*
 * Small Context helpers: one returns the current network operator name, lowercased and trimmed, or
 * null when there is no telephony service or no name, and the others check runtime permissions.
 */
package co.ix.vzmve.shared.extension

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale

fun Context.getNetworkOperatorName(): String? {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    telephonyManager?.networkOperatorName?.let {
        return it.toLowerCase(Locale.getDefault()).trim()
    }

    return null
}

/**
 * Every listed permission must be granted; an empty argument list gives true, since all() over
 * nothing is true.
 */
fun Context.isPermissionsGranted(vararg permissions: String) = permissions.all { permission ->
    isPermissionGranted(permission)
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
