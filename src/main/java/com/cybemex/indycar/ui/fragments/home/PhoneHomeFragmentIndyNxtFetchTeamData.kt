/*
 * Builds the fantasy driver list for one team. When a race is given and entry is open, each pick
 * id is matched against the event's race drivers and then against the driver roster, and the
 * joined rows are stored in fantasyDrivers; otherwise fantasyDrivers is set to null.
 */
package com.cybemex.indycar.ui.fragments.home

import com.cybemex.indycar.model.FantasyDriver
import io.swagger.client.model.Race
import io.swagger.client.model.Team

internal fun PhoneHomeFragmentIndyNxt.fetchTeamDataFantasy(race: Race?, eventId: Int, team: Team){
    if (race != null && entryAvailable) {

            val raceDrivers = getRaceDrivers(eventId)
            val drivers = getDrivers()

            // Null picks are dropped, so a team with three empty slots gives five ids.
            val driverIds = listOfNotNull(
                team.pick1, team.pick2, team.pick3, team.pick4,
                team.pick5, team.pick6, team.pick7, team.pick8
            )

            val driversList = driverIds.mapNotNull { id ->
                val driverId = id

                // A pick is skipped when its race driver or roster driver is missing, or when
                // either list is null, so the result can be shorter than the picks.
                raceDrivers?.firstOrNull { it.id == driverId }?.let { raceDriver ->

                    drivers?.firstOrNull { it.id == raceDriver.driverId }?.let { driver ->

                        FantasyDriver(
                            driverId,
                            driver.firstName,
                            driver.lastName,
                            driver.headshotUrl,
                            driver.carNumberImageUrl,
                            raceDriver.cost,
                            raceDriver.totalPoints
                        )
                    }
                }
            }
        fantasyDrivers = driversList
        }
    else{
        fantasyDrivers = null
    }
}
