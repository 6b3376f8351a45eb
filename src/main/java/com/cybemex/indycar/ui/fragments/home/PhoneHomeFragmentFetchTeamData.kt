/*
 * Builds fantasyDrivers on the IO dispatcher from a team's up to eight picks. Each pick id is
 * matched to a race driver for the event, and that race driver's driverId is matched to a driver,
 * merging names and images with cost and points. With no fantasy race, or with entryAvailable
 * false, the list is set to null.
 */
package com.cybemex.indycar.ui.fragments.home

import com.cybemex.indycar.model.FantasyDriver

import io.swagger.client.model.Race
import io.swagger.client.model.Team

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhoneHomeFragment.fetchTeamData(token: String, fantasyRace: Race?, team: Team, eventId: Int) {
    withContext<Unit>(Dispatchers.IO) {
        if (fantasyRace != null && entryAvailable) {
            // If either lookup returns null, every pick is dropped and the result is an empty
            // list, not null.
            val raceDrivers = getRaceDrivers(eventId)
            val allDrivers = getDrivers()

            // Null picks are dropped and order from pick1 to pick8 is kept.
            val pickIds: List<Int> = listOfNotNull(
                team.pick1, team.pick2, team.pick3, team.pick4,
                team.pick5, team.pick6, team.pick7, team.pick8
            )

            // Picks without a matching race driver or driver are skipped
            fantasyDrivers = pickIds.mapNotNull { pickId ->
                raceDrivers?.find { it.id == pickId }?.let { rd ->
                    allDrivers?.find { rd.driverId == it.id }?.let { drv ->
                        FantasyDriver(
                            pickId,
                            drv.firstName,
                            drv.lastName,
                            drv.headshotUrl,
                            drv.carNumberImageUrl,
                            rd.cost,
                            rd.totalPoints
                        )
                    }
                }
            }
        } else {
            fantasyDrivers = null
        }
    }
}
