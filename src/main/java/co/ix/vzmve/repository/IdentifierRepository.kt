/*
 * Resolves a persistent device identifier. A value already stored in AppSettings wins; otherwise
 * the Google Play services advertising ID is used. A locally generated ID is the fallback when
 * Play services is unavailable or the lookup throws. Any newly obtained ID is written back, so
 * later calls reuse it.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.os.Build
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.util.CryptoUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Single
import timber.log.Timber

class IdentifierRepository(private val appSettings: AppSettings) {

    fun deviceId(context: Context): Single<String?> {
        // No scheduler is applied here, so the callable, including the blocking advertising ID
        // lookup, runs on whichever thread subscribes.
        return Single.fromCallable {
            Timber.d("Loading device ID")
            val savedDeviceId = appSettings.getDeviceId()
            var deviceId = savedDeviceId
            if (deviceId.isNullOrEmpty()) {
                val playServiceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                if (playServiceStatus == ConnectionResult.SUCCESS) {
                    try {
                        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        deviceId = adInfo.id
                    } catch (e: Exception) {
                        Timber.e(e)
                        deviceId = generateDeviceId()
                    }
                } else {
                    deviceId = generateDeviceId()
                }
            }
            if (deviceId != null) {
                Timber.d("Device ID is loaded: $deviceId")
                // Saves only when the value changed, so an unchanged stored ID is not rewritten.
                if (savedDeviceId != deviceId) {
                    Timber.d("Set device ID: $deviceId")
                    appSettings.saveDeviceId(deviceId)
                }
            }
            deviceId
        }
    }

    private fun generateDeviceId(): String {
        // Joins four dash-separated parts: getRandomString sized by the model name length,
        // getRandomString(11), the current epoch millis, and getRandomString sized by the
        // manufacturer name length. For example, a 7-letter model yields a getRandomString(7) part
        // first.
        return CryptoUtils.getRandomString(Build.MODEL.length) +
                "-" + CryptoUtils.getRandomString(11) +
                "-" + System.currentTimeMillis() +
                "-" + CryptoUtils.getRandomString(Build.MANUFACTURER.length)
    }

}
