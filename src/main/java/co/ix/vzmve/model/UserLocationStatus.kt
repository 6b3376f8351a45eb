/*
 * Reports whether the user is in the venue; a non-null geolocation answer overrides the
 * app-settings flag.
 */
package co.ix.vzmve.model

data class UserLocationStatus(val isInVenueappSettings: Boolean, val isInVenueGeoLocation: Boolean? = null, val isLocationFromMockProvider: Boolean = false, val error: Throwable? = null) {
    fun isInVenue(): Boolean {
        isInVenueGeoLocation?.let { return it }
        return isInVenueappSettings
    }
}
