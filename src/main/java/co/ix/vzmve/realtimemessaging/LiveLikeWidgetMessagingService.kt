/*
 * Bridges a lazily created PubNub messaging client to caller callbacks through two RxJava
 * subjects. The first subscribeWidgetChannels call builds the client with
 * PubnubMessagingClient.getInstance and registers a listener that pushes messages into
 * widgetEventStream and connection changes into statusStream; later calls reuse that client. Each
 * call adds new subscriptions to the shared CompositeDisposable and asks the client to join the
 * given channels. destroy disposes every subscription and destroys the client.
 */
package co.ix.vzmve.realtimemessaging

import co.ix.vzmve.model.livelike.LiveLikeConfiguration
import co.ix.vzmve.model.livelike.LiveLikeUser
import co.ix.vzmve.shared.util.LogUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LiveLikeWidgetMessagingService {
    private var messagingClient: MessagingClient? = null

    /**
     * Serialized so that onNext calls coming from the client's threads are delivered one at a
     * time; a PublishSubject replays nothing, so observers miss events sent before they subscribe.
     */
    private val widgetEventStream: Subject<ClientMessage> =
        PublishSubject.create<ClientMessage>().toSerialized()


    private val statusStream: Subject<ConnectionStatus> =
        PublishSubject.create<ConnectionStatus>().toSerialized()

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The identity hash tags log lines so that entries from separate service instances can be told
     * apart.
     */
    private val objectHashCode = System.identityHashCode(this)

    private fun initMessagingClient(
        sdkConfiguration: LiveLikeConfiguration,
        currentUserStream: LiveLikeUser?
    ) {
        if (messagingClient == null) {
            LogUtils.dLiveLike("$objectHashCode initMessagingClient: initializing")
            messagingClient = PubnubMessagingClient.getInstance(
                pubNubSubscribeKey = sdkConfiguration.pubnubSubscribeKey,
                userId = currentUserStream?.id,
                heartbeat = sdkConfiguration.pubnubHeartbeatInterval,
                heartbeatInterval = sdkConfiguration.pubnubPresenceTimeout
            )
            messagingClient?.addMessagingEventListener(object : MessagingEventListener {

                override fun onClientMessageEvent(
                    client: MessagingClient,
                    event: ClientMessage
                ) {
                    widgetEventStream.onNext(event)
                }

                override fun onClientMessageError(
                    client: MessagingClient,
                    error: MessagingError
                ) {
                    // Errors are only logged and are not forwarded to either stream.
                    LogUtils.dLiveLike("PubNub onClientMessageError: ${error.message}")
                }

                override fun onClientMessageStatus(
                    client: MessagingClient,
                    status: ConnectionStatus
                ) {
                    statusStream.onNext(status)
                }

                override fun onClientMessageEvents(
                    client: MessagingClient,
                    events: List<ClientMessage>
                ) {
                }
            })

            return
        }
        LogUtils.dLiveLike("$objectHashCode initMessagingClient: initialization no needed")
    }

    fun destroy() {
        disposables.dispose()
        messagingClient?.destroy()
        LogUtils.dLiveLike("$objectHashCode  LiveLikeWidgetMessagingService is destroyed")
    }

    fun subscribeWidgetChannels(
        channels: List<String>,
        sdkConfiguration: LiveLikeConfiguration,
        currentUserStream: LiveLikeUser,
        widgetObserver: (ClientMessage) -> Unit,
        statusObserver: ((ConnectionStatus) -> Unit)?
    ) {
        // Creates the client and its listener on first use only, so the configuration passed on
        // later calls is ignored.
        initMessagingClient(sdkConfiguration, currentUserStream)
        LogUtils.dLiveLike("$objectHashCode subscribeWidgetChannels called")
        statusObserver?.let {
            // Each call adds another subscription, so calling twice delivers every event to both
            // observers.
            disposables.add(statusStream.subscribe {
                statusObserver.invoke(it)
            })
        }
        disposables.add(widgetEventStream.subscribe {
            widgetObserver.invoke(it)

        })
        messagingClient?.run {
            subscribe(channels)
        }
    }


}
