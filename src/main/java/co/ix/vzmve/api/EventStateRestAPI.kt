/*
 * Retrofit call fetching an event's state by id.
 */
package co.ix.vzmve.api

import co.ix.vzmve.model.race.EventState

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventStateRestAPI {
    /**
     * A null isSimulation leaves the simulation query parameter out of the request entirely.
     */
    @GET("v1/events/{eventId}/event-state")
    fun eventState(
        @Path("eventId") eventId: String,
        @Query("simulation") isSimulation: Boolean? = null
    ): Single<EventState>
}
