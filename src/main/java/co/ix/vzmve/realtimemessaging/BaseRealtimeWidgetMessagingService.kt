/*
 * Connects to a PubNub channel that a subclass picks, using the keys from a RealtimeConfig and the
 * caller's user id, and keeps at most one PubNub client at a time. subscribe tears down any
 * earlier client before it builds a new one. unsubscribe detaches the subclass's callback and
 * leaves the channel, while destroy unsubscribes from everything and releases the client.
 */
package co.ix.vzmve.realtimemessaging

import co.ix.vzmve.model.bootstrap.RealtimeConfig
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback

abstract class BaseRealtimeWidgetMessagingService {

    private var pubNub: PubNub? = null

    fun subscribe(configuration: RealtimeConfig, userId: String) {
        val publishKey = configuration.publishKey
        val subscribeKey = configuration.subscribeKey
        val channel = getChannel(configuration)
        // If a key or the channel is missing, the call does nothing and any existing client stays
        // in place.
        if (publishKey != null && subscribeKey != null && channel != null) {
            val pnConfiguration = PNConfiguration().apply {
                this.publishKey = publishKey
                this.subscribeKey = subscribeKey
                uuid = userId
            }
            // Releases the previous client before it is replaced.
            destroy()
            val pubNub = PubNub(pnConfiguration).apply {
                subscribe().channels(listOf(channel)).execute()
                addListener(getBaseSubscribeCallback())
            }
            this.pubNub = pubNub
        }
    }

    fun unsubscribe(configuration: RealtimeConfig) {
        val pubNub = pubNub
        val channel = getChannel(configuration)
        if (pubNub != null && channel != null) {
            pubNub.run {
                removeListener(getBaseSubscribeCallback())
                unsubscribe().channels(listOf(channel)).execute()
            }
        }
    }

    fun destroy() {
        pubNub?.unsubscribeAll()
        pubNub?.destroy()
    }

    abstract fun getChannel(configuration: RealtimeConfig): String?

    protected abstract fun getBaseSubscribeCallback(): SubscribeCallback.BaseSubscribeCallback

}
