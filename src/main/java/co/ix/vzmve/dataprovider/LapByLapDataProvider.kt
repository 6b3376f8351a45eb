/*
 * Polls lap-by-lap items for a given event, with the period set by the bootstrap refresh
 * intervals. After the bootstrap loads, an interval timer fires one repository request per tick.
 * The chain subscribes on the IO scheduler.
 */
package co.ix.vzmve.dataprovider

import co.ix.vzmve.extension.trueOrNull
import co.ix.vzmve.model.LapByLapItem
import co.ix.vzmve.repository.LapByLapRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * This is the file-private fallback period in seconds, applied when the bootstrap gives no
 * lapByLap interval.
 */
private const val DEFAULT_REFRESH_INTERVAL_SEC: Long = 30

class LapByLapDataProvider(
    private val appSettings: AppSettings,
    private val bootstrapProvider: BootstrapProvider,
    private val lapByLapRepository: LapByLapRepository
) {
    /**
     * Unlike the other providers, this does not check the game key; the eventId argument is passed
     * straight to the repository.
     */
    fun lapByLap(eventId: String): Observable<List<LapByLapItem>> =
        bootstrapProvider.getBootstrap().toObservable()
            .switchMap {
                val refreshInterval = it.refreshIntervals.lapByLap
                // For example, if lapByLap is 5 it polls every 5 seconds. If it is null it polls
                // every 30 seconds, with the first request at time 0.
                Observable.interval(0, refreshInterval?.toLong() ?: DEFAULT_REFRESH_INTERVAL_SEC, TimeUnit.SECONDS)
            }
            .switchMap {
                lapByLapRepository.lapByLap(eventId, appSettings.isDataSimulation().trueOrNull()).toObservable()
            }
            .subscribeOn(Schedulers.io())
}
