/*
 * Builds the playable channel list for the configured game key. It first waits until the
 * channel-express PCast connection is ready, then reads its session id. With that session id it
 * requests streaming tokens, then pairs each bootstrap channel with its token by alias. The chain
 * emits one list per subscription and runs on the IO scheduler. Disposing the subscription also
 * disposes the channel-express repository.
 */
package co.ix.vzmve.dataprovider

import co.ix.vzmve.exception.NotValidGameKeyException
import co.ix.vzmve.model.Channel
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.model.bootstrap.channelsDataDependingOnUserLocation
import co.ix.vzmve.repository.ChannelExpressRepository
import co.ix.vzmve.repository.PhenixTokenRepository
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.util.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

class PhenixStreamsDataProvider(
        private val appSettings: AppSettings,
        private val channelExpressRepository: ChannelExpressRepository,
        private val phenixTokenRepository: PhenixTokenRepository
) {
    /**
     * The bootstrap is supplied by the caller and is not fetched here. Its channel data is picked
     * according to the user's location settings.
     */
    fun channels(bootstrap: Bootstrap): Observable<List<Channel>> {
        val gameKey = appSettings.gameKey
        return if (!gameKey.isNullOrBlank()) {
                // Nothing is emitted until waitForPCast invokes its callback, so a connection that
                // never becomes ready leaves subscribers waiting indefinitely.
                Observable.create { emitter: ObservableEmitter<String> ->
                    val authenticationToken = appSettings.getAuthenticationToken() ?: ""
                    LogUtils.dPhenixVideo("Waiting for online")
                    channelExpressRepository.waitForPCast(authenticationToken) {
                        LogUtils.dPhenixVideo("Loading streaming token")
                        // The session id is read only inside the callback, after PCast is ready,
                        // and one emission followed by completion makes the token request run
                        // once.
                        emitter.onNext(channelExpressRepository.getSessionId())
                        emitter.onComplete()
                    }
                }
                        .flatMap { sessionId ->
                            phenixTokenRepository
                                    .streamingToken(
                                            sessionId = sessionId,
                                            eventId = gameKey,
                                            eventLocationMatch = appSettings.isInVenue(),
                                            platform = appSettings.getPlatform()
                                    )
                                    .toObservable()
                        }
                        .map { streamingTokenList ->
                            val channels = bootstrap.phenixData?.channelsDataDependingOnUserLocation(appSettings)?.channels ?: listOf()
                            // Channels keep their bootstrap order, and each takes the first token
                            // whose channelAlias matches its alias. A channel with no matching
                            // token gets a null streamToken. Missing phenix data yields an empty
                            // list.
                            channels.map { channelDto ->
                                Channel(
                                        isBroadcast = channelDto.isBroadcast,
                                        alias = channelDto.alias,
                                        title = channelDto.title,
                                        streamToken = streamingTokenList.find { it.channelAlias == channelDto.alias }?.streamingToken,
                                        order = channelDto.order,
                                        label = channelDto.label
                                )
                            }
                        }
                        .doOnDispose { channelExpressRepository.dispose() }
                        .subscribeOn(Schedulers.io())
            } else {
                // The error is delivered on subscription, and no PCast wait or token request is
                // started.
                Observable.error(NotValidGameKeyException())
            }
    }
}
