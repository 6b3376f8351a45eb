/*
 * Fetches the event's race and, when entry is open, the user's team for that event, sending a
 * bearer token header on both calls, then passes them to fetchTeamData; API and other errors are
 * logged and swallowed.
 */
package com.cybemex.indycar.ui.fragments.home

import io.swagger.client.ApiException
import io.swagger.client.model.Race
import io.swagger.client.model.Team
import io.swagger.client.model.User
import org.zuzuk.utils.Lc

internal suspend fun PhoneHomeFragmentIndyNxt.loadFantasyDataForUser(token: String?, eventId: Int, user: User){
    var selectedRace: Race? = null
    apiFantasyRaces.addHeader("Authorization", "Bearer $token")
    try {
        val result: Race = apiFantasyRaces.racesGet_1(
            eventId
        )
        selectedRace = result
    } catch (e: ApiException) {
        Lc.e("Exception when calling RacesApi#racesGet_1", e)
    } catch (e: Exception) {
        Lc.e(e.message, e)
    }

    // True only when a race was loaded and its status is something other than Pre-Event, ignoring
    // case; a failed fetch or a null status gives false.
    entryAvailable = selectedRace?.status?.equals("Pre-Event", ignoreCase = true) == false
    if(entryAvailable){
        apiFantasyTeams.addHeader("Authorization", "Bearer $token")
        try {
            val result: List<Team> = apiFantasyTeams.teamsGetByUser_1(user.id)

            // Throws if the user has no team for this event; the catch below logs it.
            val team = result.first { it.raceId == eventId }

            fetchTeamData(token!!, selectedRace!!, team, eventId)
        } catch (e: ApiException) {
            Lc.e("Exception when calling TeamsApi#teamsGetByUser_1", e)
        } catch (e: Exception) {
            Lc.e(e.message, e)
        }
    }
    else{
        return
    }
}
