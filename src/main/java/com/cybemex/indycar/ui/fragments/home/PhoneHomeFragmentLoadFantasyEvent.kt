/*
 * Fetches the fantasy race and sets entryAvailable only when the race loaded and its status is not
 * "Pre-Event". It then loads the user's team for that race and passes it to fetchTeamData. API
 * failures are logged, not rethrown.
 */
package com.cybemex.indycar.ui.fragments.home

import io.swagger.client.ApiException
import io.swagger.client.model.Race
import io.swagger.client.model.User

import org.zuzuk.utils.Lc

internal suspend fun PhoneHomeFragment.loadFantasyEvent(authToken: String?, raceId: Int, user: User) {
    apiFantasyRaces.addHeader("Authorization", "Bearer $authToken")
    var race: Race? = null
    try {
        race = apiFantasyRaces.racesGet_1(raceId)
    } catch (e: ApiException) {
        Lc.e("Exception when calling RacesApi#racesGet_1", e)
    } catch (e: Exception) {
        Lc.e(e.message, e)
    }
    // A null race or status counts as pre-event, so entry stays unavailable.
    val statusIsNotPreEvent = race?.status?.let {
        !(it.equals("Pre-Event", ignoreCase = true))
    } ?: false

    entryAvailable = race != null && statusIsNotPreEvent

    if (!entryAvailable) {
        return
    }

    apiFantasyTeams.addHeader("Authorization", "Bearer $authToken")

    try {
        // first throws when the user has no team for this race. The generic handler logs it, and
        // fantasyDrivers keeps its previous value.
        val team = apiFantasyTeams.teamsGetByUser_1(user.id).first { it.raceId == raceId }
        team?.let {
            fetchTeamData(authToken!!, race, it, raceId)
        }
    } catch (e: ApiException) {
        Lc.e("Exception when calling TeamsApi#teamsGetByUser_1", e)
    } catch (e: Exception) {
        Lc.e(e.message, e)
    }

}
