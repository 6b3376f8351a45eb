/*
 * Retrofit call fetching an event's lap-by-lap entries; the simulation query parameter is sent
 * only when isSimulation is not null.
 */
package co.ix.vzmve.api

import co.ix.vzmve.model.LapByLapItem

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LapByLapApi {
    @GET("v1/events/{eventId}/lap-by-lap")
    fun lapByLap(
        @Path("eventId") eventId: String,
        @Query("simulation") isSimulation: Boolean? = null,
    ): Single<List<LapByLapItem>>
}
