package co.ix.vzmve.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Observable

/**
 * Google Play services counterpart of AndroidLocationService.
 */
class FusedLocationService(private val fusedLocationProviderClient: FusedLocationProviderClient) {
    private var locationCallback: LocationCallback? = null

    /**
     * Emits the last known location first when there is one, then updates at the given priority
     * every intervalMillis. A failed request ends the stream with its error.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(priority: Int, intervalMillis: Long): Observable<Location> {
        return Observable.create<Location> { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    locationResult.lastLocation?.let {
                        if (!emitter.isDisposed) {
                            emitter.onNext(it)
                        }
                    }
                }
            }
            // Each subscription removes its own callback from the client when it ends.
            locationCallback = callback
            emitter.setCancellable { fusedLocationProviderClient.removeLocationUpdates(callback) }
            try {
                fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null && !emitter.isDisposed) {
                        emitter.onNext(location)
                    }
                }
                val locationRequest = LocationRequest.create()
                    .setPriority(priority)
                    .setInterval(intervalMillis)
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                    .addOnFailureListener { e ->
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }
            } catch (e: Exception) {
                // A missing permission throws SecurityException here.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
}
