@file:JvmName("PhenixDataKt")

package co.ix.vzmve.model.bootstrap

import co.ix.vzmve.settings.AppSettings

/**
 * Picks inStadium when AppSettings reports the user in the venue, otherwise outOfStadium.
 */
fun PhenixData.channelsDataDependingOnUserLocation(appSettings: AppSettings): ChannelsData {
    return if (appSettings.isInVenue()) this.inStadium else this.outOfStadium
}
