/*
 * Turns the platform location manager into an Observable that emits a cached fix, then live
 * updates from the network and passive providers. Each subscription registers its own listener,
 * which forwards fixes while the emitter is not disposed. Setup failures, including no cached fix,
 * end it with an error that triggers resubscription unless it is a SecurityException.
 */
package co.ix.vzmve.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationManager.NETWORK_PROVIDER
import android.location.LocationManager.PASSIVE_PROVIDER
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AndroidLocationService(private val locationManager: LocationManager) {
    /**
     * Set on each subscription to that subscription's listener, so it only holds the latest one.
     */
    private var locationCallback: AndroidLocationListener? = null

    fun requestLocationUpdates(intervalMillis: Long): Observable<Location> {
        // The retry count starts at 1, so at most two resubscriptions happen before an error
        // reaches the subscriber.
        return Observable.create<Location> { emitter ->
            val listener = AndroidLocationListener(emitter)
            // Each subscription removes its own listener from the location manager when it ends.
            locationCallback = listener
            try {
                val providers = locationManager.allProviders

                // Network is checked before passive; the first non-null cached fix is emitted.
                fetchLastKnowLocation(arrayOf(NETWORK_PROVIDER, PASSIVE_PROVIDER), emitter)

                requestLocationUpdates(NETWORK_PROVIDER, providers, intervalMillis, listener)
                requestLocationUpdates(PASSIVE_PROVIDER, providers, intervalMillis, listener)
            } catch (e: Exception) {
                if(!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
            emitter.setCancellable { locationManager.removeUpdates(listener) }
        }
                // Retry a few times, but not when the location permission is missing
                .retry { retryCount, throwable ->
                    retryCount < 3 && throwable !is SecurityException
                }
    }

    private fun fetchLastKnowLocation(providers: Array<String>, emitter: ObservableEmitter<Location>) {
        for (provider in providers) {
            // Without location permission this throws SecurityException, which the catch forwards
            // as an error.
            val lastKnowLocation = locationManager.getLastKnownLocation(provider)
            if (lastKnowLocation != null) {
                if (!emitter.isDisposed) {
                    emitter.onNext(lastKnowLocation)
                }
                return
            }
        }
        if (!emitter.isDisposed) {
            emitter.onError(IllegalStateException("Couldn't get last known location!"))
        }
    }

    @Throws(IllegalStateException::class)
    private fun requestLocationUpdates(provider: String, providers: List<String>, intervalMillis: Long, locationListener: AndroidLocationListener) {
        if (providers.contains(provider)) {
            // A minimum distance of 0 means updates follow the interval regardless of movement.
            locationManager.requestLocationUpdates(provider, intervalMillis, 0f, locationListener)
        }
    }

    /**
     * Status and provider changes are ignored; only new fixes are forwarded.
     */
    inner class AndroidLocationListener(private val emitter: ObservableEmitter<Location>): LocationListener {
        override fun onLocationChanged(location: Location) {
            if(!emitter.isDisposed) {
                emitter.onNext(location)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }
}
