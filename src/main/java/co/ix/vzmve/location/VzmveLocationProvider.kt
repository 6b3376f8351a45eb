/*
 * Supplies device locations as Rx streams. It prefers the fused provider when Google Play services
 * report success and falls back to the platform LocationManager when they don't or when the fused
 * stream fails. One default stream is built at construction and shared, replaying its latest fix.
 * Custom priority and interval requests get their own stream. Permission prompts are limited by a
 * timeout kept in AppSettings.
 */
package co.ix.vzmve.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.extension.isPermissionGranted
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Provider user location service depending with available google play service or not
 */
class VzmveLocationProvider(
    private val context: Context,
    private val appSettings: AppSettings
) : RxLocationProvider {

    private val fusedLocationService: FusedLocationService
    private val androidLocationService: AndroidLocationService
    /**
     * Built once in init and shared by observeLocation() and lastKnownLocation().
     */
    private val sharedLocationObservable: Observable<Location>

    init {
        // Both services are created regardless of Play services availability; the choice happens
        // per stream.
        val locationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationService = FusedLocationService(locationProviderClient)
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        androidLocationService = AndroidLocationService(locationManager)

        // Balanced power accuracy priority, 5 second interval
        sharedLocationObservable = createLocationObservable(
            102,
            5000L
        )
    }

    override fun lastKnownLocation(): Single<Location> {
        // If the shared stream already has a subscriber, the replayed fix comes back at once.
        // Otherwise updates start and stop again after the first fix.
        return Single.fromObservable(observeLocation().take(1))
    }

    override fun observeLocation(): Observable<Location> {
        return sharedLocationObservable
    }

    override fun observeLocation(
        priority: Int,
        intervalMillis: Long
    ): Observable<Location> {
        // A new stream each call, not shared with the default one or with other calls.
        return createLocationObservable(priority, intervalMillis)
    }

    override fun isLocationPermissionsGranted(): Boolean {
        return context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun requestLocationPermissions(rxPermissions: RxPermissions): Observable<Boolean> {
        // Prompts only when not granted and the timeout has passed. The prompt time is saved, so
        // calls inside the timeout return the current state without a dialog.
        return if (!isLocationPermissionsGranted() && appSettings.isRequestingLocationPermissionTimeoutCompleted()) {
            appSettings.setRequestingLocationPermissionTime(System.currentTimeMillis())
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            Observable.just(isLocationPermissionsGranted())
        }
    }

    private fun createLocationObservable(
        priority: Int,
        intervalMs: Long
    ): Observable<Location> {
        // Availability is checked when a stream is built, so the shared stream's choice is fixed
        // at construction.
        val googleServiceStatus =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

        return if (googleServiceStatus == ConnectionResult.SUCCESS) {
            fusedLocationService.requestLocationUpdates(priority, intervalMs)
                .onErrorResumeNext(androidLocationService.requestLocationUpdates(intervalMs))
                .replay(1).refCount()
        } else {
            androidLocationService.requestLocationUpdates(intervalMs).replay(1).refCount()
        }
    }
}
