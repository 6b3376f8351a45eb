/*
 * Checks whether a device location falls within any circular venue area, allowing a fixed
 * tolerance in meters.
 */
package co.ix.vzmve.extension

import android.location.Location
import co.ix.vzmve.model.bootstrap.VenueLocation

private const val LOCATION_ACCURACY = 10f

fun List<VenueLocation>.checkIsInVenue(userLocation: Location): Boolean {
    if (this.isEmpty()) {
        return false
    }

    for (venueLocation in this) {
        val results = FloatArray(1)
        Location.distanceBetween(
            userLocation.latitude,
            userLocation.longitude,
            venueLocation.latitude,
            venueLocation.longitude,
            results
        )

        // Radius 50 and distance 58 give 50 > 48, so the location counts as inside.
        if (venueLocation.radius > results[0] - LOCATION_ACCURACY) {
            return true
        }
    }

    return false
}
