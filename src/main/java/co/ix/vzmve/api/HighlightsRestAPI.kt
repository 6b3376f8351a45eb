/*
 * Retrofit call fetching an event's highlights as raw items; a null isSimulation omits the
 * simulation query parameter.
 */
package co.ix.vzmve.api

import co.ix.vzmve.model.HighlightRaw

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HighlightsRestAPI {
    @GET("v1/events/{eventId}/highlights")
    fun highlights(
        @Path("eventId") eventId: String,
        @Query("simulation") isSimulation: Boolean? = null,
    ): Single<List<HighlightRaw>>
}
