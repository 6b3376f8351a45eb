/*
 * Fetches the state of one event by game key through Retrofit, with the request on the IO
 * scheduler and the result on the main thread.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri

import co.ix.vzmve.api.EventStateRestAPI
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.settings.AppSettings

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventStateRepository(context: Context, appSettings: AppSettings, baseUrl: Uri) :
    BaseRepository(context, appSettings, baseUrl) {

    private val service = retrofit.create(EventStateRestAPI::class.java)

    /**
     * isSimulation defaults to null and is passed to the service as it is.
     */
    fun eventState(gameKey: String, isSimulation: Boolean? = null): Single<EventStateResponse> =
            service.eventState(gameKey, isSimulation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) as Single<EventStateResponse>
}
