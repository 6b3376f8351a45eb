/*
 * Callers can check or request the location permission through RxPermissions, and can subscribe to
 * a one-shot location or to a continuous stream whose priority and interval can be set.
 */
package co.ix.vzmve.location

import android.location.Location
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Location as Rx streams, plus the location permission it needs.
 */
interface RxLocationProvider {

    fun lastKnownLocation(): Single<Location>

    fun observeLocation(): Observable<Location>

    fun observeLocation(priority: Int, intervalMillis: Long): Observable<Location>

    fun isLocationPermissionsGranted(): Boolean

    fun requestLocationPermissions(rxPermissions: RxPermissions): Observable<Boolean>
}
