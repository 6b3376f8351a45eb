/*
 * Thin wrapper that requests lap-by-lap items for an event from a Retrofit service created from
 * BaseRepository's retrofit, passing the optional simulation flag through unchanged. The call runs
 * on the io scheduler and its result arrives on the Android main thread.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri
import co.ix.vzmve.api.LapByLapApi
import co.ix.vzmve.model.LapByLapItem
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LapByLapRepository(context: Context,
                         appSettings: AppSettings,
                         baseUrl: Uri) : BaseRepository(context, appSettings, baseUrl) {

    private val service = retrofit.create(LapByLapApi::class.java)

    fun lapByLap(eventId: String, isSimulation: Boolean? = null): Single<List<LapByLapItem>> =
        service.lapByLap(eventId, isSimulation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
