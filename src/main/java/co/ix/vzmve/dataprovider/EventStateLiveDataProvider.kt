/*
 * Polls the event state for the configured game key on a timer whose period comes from the
 * bootstrap refresh intervals. The bootstrap is loaded first. Each timer tick then triggers one
 * repository request, and each response is emitted downstream. The whole chain subscribes on the
 * IO scheduler.
 */
package co.ix.vzmve.dataprovider

import co.ix.vzmve.exception.NotValidGameKeyException
import co.ix.vzmve.extension.trueOrNull
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.repository.EventStateRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.util.Constants
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EventStateLiveDataProvider(
        private val appSettings: AppSettings,
        private val bootstrapProvider: BootstrapProvider,
        private val eventStateRepository: EventStateRepository
) {
    fun eventState(): Observable<EventStateResponse> {
        val gameKey = appSettings.gameKey
        return if (!gameKey.isNullOrBlank())
                bootstrapProvider.getBootstrap().toObservable()
                        .switchMap {
                            // The eventState interval takes precedence and gameState is the
                            // fallback. For example, with eventState null and gameState 10,
                            // polling runs every 10 seconds.
                            val refreshInterval = it.refreshIntervals.run {
                                eventState?.toLong()
                                        ?: gameState?.toLong()
                            }
                            // An initial delay of 0 means the first fetch happens at once instead
                            // of after one full period.
                            Observable.interval(
                                    0,
                                    refreshInterval ?: Constants.DEFAULT_REFRESH_INTERVAL_SEC,
                                    TimeUnit.SECONDS
                            )
                        }
                        .switchMap {
                            // Because of switchMap, a new tick disposes a request still in flight,
                            // so a request slower than the period is dropped rather than emitted
                            // late.
                            eventStateRepository.eventState(
                                    gameKey,
                                    appSettings.isDataSimulation().trueOrNull()
                            ).toObservable()
                        }
                        .subscribeOn(Schedulers.io())

            else {
                // With no usable game key, subscribers receive this error immediately and no
                // bootstrap load or polling starts.
                Observable.error(NotValidGameKeyException())
            }
    }
}
