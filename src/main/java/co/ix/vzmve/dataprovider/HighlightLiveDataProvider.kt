/*
 * Polls highlights for the configured game key, repeating at the period given in the bootstrap
 * refresh intervals. The bootstrap is fetched once per subscription, and an interval timer then
 * drives one repository fetch per tick. The result is a stream of highlight lists that runs on the
 * IO scheduler.
 */
package co.ix.vzmve.dataprovider

import co.ix.vzmve.exception.NotValidGameKeyException
import co.ix.vzmve.extension.trueOrNull
import co.ix.vzmve.model.Highlight
import co.ix.vzmve.repository.HighlightsRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HighlightLiveDataProvider(
        private val appSettings: AppSettings,
        private val bootstrapProvider: BootstrapProvider,
        private val highlightsRepository: HighlightsRepository
) {
    fun highlights(): Observable<List<Highlight>> {
        val gameKey = appSettings.gameKey
        // A null or blank key is rejected here and does not start polling.
        return if (gameKey != null && gameKey.isNotBlank())
                bootstrapProvider.getBootstrap().toObservable()
                        .switchMap {
                            // The highlights interval wins and bigPlays is used only when it is
                            // null. When both are null, the period falls back to 15 seconds.
                            val refreshInterval = it.refreshIntervals.run {
                                highlights?.toLong() ?: bigPlays?.toLong()
                            }
                            // The first tick fires at time 0, so a list arrives without waiting
                            // one full period.
                            Observable.interval(
                                    0,
                                    refreshInterval ?: 15L,
                                    TimeUnit.SECONDS
                            )
                        }
                        .switchMap {
                            // switchMap abandons an unfinished fetch when the next tick arrives,
                            // so at most one request is pending at a time.
                            highlightsRepository
                                    .highlights(gameKey, appSettings.isDataSimulation().trueOrNull())
                                    .toObservable()
                        }
                        .subscribeOn(Schedulers.io())
            else {
                // The error is emitted to the subscriber rather than thrown to the caller.
                Observable.error(NotValidGameKeyException())
            }
    }
}
