/*
 * Retrofit call fetching the list of event preset cards.
 */
package co.ix.vzmve.api

import co.ix.vzmve.model.EventPresetCard

import io.reactivex.Single

import retrofit2.http.GET

interface EventsApi {
    @GET("v1/events/preset-cards")
    fun eventsPresetCards(): Single<List<EventPresetCard>>
}
