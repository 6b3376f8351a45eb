/*
 * Fetches highlights for a game through a Retrofit service created from BaseRepository's retrofit.
 * It converts the response using the session start time and the replay-mocking flag from
 * AppSettings, then returns the list newest first by timeOfDay. The request runs on the io
 * scheduler and the result is delivered on the Android main thread.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri
import co.ix.vzmve.api.HighlightsRestAPI
import co.ix.vzmve.extension.toHighlights
import co.ix.vzmve.model.Highlight
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HighlightsRepository(context: Context,
                           private val appSettings: AppSettings,
                           baseUrl: Uri) : BaseRepository(context, appSettings, baseUrl) {

    private val service = retrofit.create(HighlightsRestAPI::class.java)

    fun highlights(gameKey: String, isSimulation: Boolean? = null): Single<List<Highlight>> =
        service.highlights(gameKey, isSimulation)
            .map { it.toHighlights(appSettings.getSessionStartTime(), appSettings.isMockingReplayTimeEnabled()) }
            .map { highlights -> highlights.sortedByDescending { it.timeOfDay } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
