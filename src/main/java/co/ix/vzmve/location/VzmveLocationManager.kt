/*
 * Works out whether the user is in the venue and reports it as a UserLocationStatus stream. When
 * venue geolocation is enabled in settings, it checks the location permission and asks for it
 * through the RxPermissions given to init. It then takes one location and pairs it with the
 * bootstrap, which is fetched after the device id resolves. The result is written back to settings
 * if it changed. Any failure becomes a status carrying the error rather than an error signal.
 * Without an earlier init call, a missing permission cannot be requested and the check ends in
 * that error status.
 */
package co.ix.vzmve.location

import android.content.Context
import co.ix.vzmve.R
import co.ix.vzmve.extension.checkIsInVenue
import co.ix.vzmve.model.UserLocationStatus
import co.ix.vzmve.repository.IdentifierRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VzmveLocationManager(
    private val context: Context,
    private val locationProvider: VzmveLocationProvider,
    private val identifierRepository: IdentifierRepository,
    private val bootstrapProvider: BootstrapProvider,
    private val appSettings: AppSettings
) {

    /**
     * Set only by init; while null, permission cannot be requested.
     */
    private var rxPermissions: RxPermissions? = null

    /**
     * Read once on first use from resources; used only as the geolocation result when the check
     * fails.
     */
    private val defaultIsInVenueOnCheckingError: Boolean by lazy {
        context.resources.getBoolean(R.bool.default_is_in_venue_on_checking_error)
    }

    fun init(rxPermissions: RxPermissions) {
        this.rxPermissions = rxPermissions
    }

    fun checkIsInVenue(): Observable<UserLocationStatus> {
        return if (appSettings.isVenueGeoLocationEnabled()) {
            Timber.d("`isInVenue` geolocation checking is enabled. Checking...")

            // Permission is read when checkIsInVenue is called, not when the stream is subscribed,
            // because Observable.just takes an already evaluated value.
            val checkingObs = Observable.just(locationProvider.isLocationPermissionsGranted())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    if (it) {
                        Observable.just(true)
                    } else {
                        // With RxPermissions available, the provider decides whether a dialog is
                        // shown and emits the resulting grant state.
                        rxPermissions?.let { rxPermissions ->
                            locationProvider.requestLocationPermissions(rxPermissions)
                        } ?: run {
                            Timber.d("RX Permissions aren't provided to in Location Manager")
                            // Re-emits false, so the next step turns it into an error.
                            Observable.just(it)
                        }
                    }
                }
                .switchMap {
                    if (it) {
                        Timber.d("Location permission is granted")
                        locationProvider.lastKnownLocation().toObservable()
                    } else {
                        Timber.d("Location permission isn't granted")
                        // This error is caught by onErrorReturn below, so subscribers get a status
                        // with error set instead of onError.
                        Observable.error(IllegalStateException("Location permission isn't granted"))
                    }
                }


            // Emits only after both the location and the bootstrap have produced a value.
            Observables.combineLatest(
                checkingObs,
                identifierRepository.deviceId(context).subscribeOn(Schedulers.io())
                    .flatMap { bootstrapProvider.getBootstrap() }
                    .toObservable()
            ) { userLocation, bootstrap ->
                val isInVenueBeforeCheck = appSettings.isInVenue()
                // Null when the bootstrap has no locations; the stored value is then kept, e.g.
                // stored true with no locations gives isInVenue true and isInVenueGeoLocation
                // null.
                val isInVenueGeoLocation = bootstrap.locations?.checkIsInVenue(userLocation)
                val isInVenue = isInVenueGeoLocation ?: isInVenueBeforeCheck
                Timber.d("Checking is completed." +
                        "isInVenueappSettings=$isInVenueBeforeCheck " +
                        "isInVenueGeoLocation=$isInVenueGeoLocation")

                // Settings are written only on a change.
                if (isInVenue != appSettings.isInVenue()) {
                    appSettings.setIsInVenue(isInVenue)
                }
                UserLocationStatus(isInVenueBeforeCheck, isInVenueGeoLocation, userLocation.isFromMockProvider, null)
            }
                .doOnError {
                    val isInVenue = appSettings.isInVenue()
                    Timber.d("Checking error ${it.message} " +
                            "isInVenueappSettings=$isInVenue")

                }
                .onErrorReturn {
                    // Settings are not updated on this path; the stored value is reported
                    // unchanged.
                    UserLocationStatus(
                        isInVenueappSettings = appSettings.isInVenue(),
                        isInVenueGeoLocation = defaultIsInVenueOnCheckingError,
                        error = it
                    )
                }
        } else {
            // With geolocation off, the stored value is reported as is, with no geolocation result
            // and the mock flag false.
            val isInVenue = appSettings.isInVenue()
            Timber.d("`isInVenue` geolocation checking is disabled. `isInVenue` value is $isInVenue")
            Observable.just(UserLocationStatus(isInVenue, null, false, null))
        }
    }
}
