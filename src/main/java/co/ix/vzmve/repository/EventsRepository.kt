/*
 * Loads the list of event preset cards from the backend, running the request on IO and delivering
 * the result on the main thread.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri

import co.ix.vzmve.api.EventsApi
import co.ix.vzmve.model.EventPresetCard
import co.ix.vzmve.settings.AppSettings

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventsRepository(context: Context, appSettings: AppSettings, baseUrl: Uri) :
    BaseRepository(context, appSettings, baseUrl) {

    private val service = retrofit.create(EventsApi::class.java)

    fun eventsPresetCards(): Single<List<EventPresetCard>> =
        service.eventsPresetCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
