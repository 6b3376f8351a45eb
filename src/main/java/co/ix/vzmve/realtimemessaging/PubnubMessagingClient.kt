/*
 * Wraps one PubNub client behind MessagingClient. The constructor builds the PubNub configuration
 * and registers a single subscribe callback. That callback turns PubNub status events into
 * ConnectionStatus or MessagingError, and turns incoming messages into ClientMessage. Each result
 * is passed to every registered listener. start, stop, subscribe and publish forward to PubNub.
 * destroy clears the listeners and detaches the callback before it unsubscribes and destroys the
 * client.
 */
package co.ix.vzmve.realtimemessaging

import co.ix.vzmve.realtimemessaging.model.PNPayload
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import timber.log.Timber

/**
 * Key of the nested object that toClientMessage parses when present.
 */
private const val PAYLOAD_KEY = "payload"
/**
 * Key in each publish's metadata that carries the timestamp passed to publishMessage.
 */
private const val META_TIME_SINCE_EPOCH = "timeSinceEpoch"

/**
 * MessagingClient over PubNub. A message is a JSON object whose "payload" is the widget event
 * (PNPayload); connection changes are reported as ConnectionStatus and failed requests as
 * MessagingError.
 */
class PubnubMessagingClient private constructor(
    subscribeKey: String,
    userId: String?,
    heartbeat: Int,
    heartbeatInterval: Int
) : MessagingClient {

    companion object {
        /**
         * A new client on every call. heartbeat is the presence timeout in seconds and
         * heartbeatInterval how often presence is announced.
         */
        fun getInstance(
            pubNubSubscribeKey: String,
            userId: String?,
            heartbeat: Int,
            heartbeatInterval: Int
        ): MessagingClient = PubnubMessagingClient(pubNubSubscribeKey, userId, heartbeat, heartbeatInterval)
    }

    /**
     * One Gson instance is reused for every incoming message.
     */
    private val gson = Gson()
    /**
     * A set, so adding the same listener twice registers it only once. In this class, listeners
     * leave the set only in destroy.
     */
    private val listeners = mutableSetOf<MessagingEventListener>()
    private val pubNub: PubNub

    private val subscribeCallback = object : PubnubSubscribeCallbackAdapter() {
        override fun status(pubnub: PubNub, pnStatus: PNStatus) {
            // Connected and reconnected map to CONNECTED, and the three disconnect categories map
            // to DISCONNECTED. Any other category reaches listeners only when it is an error. A
            // non-error event of another category is dropped.
            when (pnStatus.category) {
                PNStatusCategory.PNConnectedCategory,
                PNStatusCategory.PNReconnectedCategory -> notifyStatus(ConnectionStatus.CONNECTED)
                PNStatusCategory.PNDisconnectedCategory,
                PNStatusCategory.PNUnexpectedDisconnectCategory,
                PNStatusCategory.PNReconnectionAttemptsExhaustedCategory -> notifyStatus(ConnectionStatus.DISCONNECTED)
                else -> if (pnStatus.isError) {
                    // The category name is the error code, and the information is an empty string
                    // when PubNub gives no error data.
                    notifyError(MessagingError(pnStatus.category.name, pnStatus.errorData?.information ?: ""))
                }
            }
        }

        override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
            // A message that fails to parse, such as one that is not a JSON object, is logged and
            // reported as a PNMalformedMessage error. Listeners then get no message event for it.
            val clientMessage = try {
                toClientMessage(pnMessageResult.message, pnMessageResult.channel)
            } catch (e: Exception) {
                Timber.e(e)
                notifyError(MessagingError("PNMalformedMessage", e.message ?: ""))
                null
            }
            // The qualified this is needed because a plain this here would be the callback object,
            // not the client.
            clientMessage?.let { message ->
                listeners.toList().forEach { it.onClientMessageEvent(this@PubnubMessagingClient, message) }
            }
        }
    }

    init {
        // The uuid is set only for a non-null userId; otherwise the configuration leaves it as it
        // is.
        val configuration = PNConfiguration().apply {
            setSubscribeKey(subscribeKey)
            userId?.let { setUuid(it) }
            setPresenceTimeoutWithCustomInterval(heartbeat, heartbeatInterval)
            // For runs the system property vzmve.pubnubOrigin (host:port) points it at a plain-HTTP origin.
            System.getProperty("vzmve.pubnubOrigin")?.let { setOrigin(it); setSecure(false) }
        }
        // pubNub is assigned only here, which is why it can be a non-null val without an
        // initializer.
        pubNub = PubNub(configuration)
        pubNub.addListener(subscribeCallback)
    }

    /**
     * If the object has a "payload" key, that value is parsed as PNPayload; otherwise the whole
     * object is parsed. For example, {"payload":{...}} yields the inner object, while a flat
     * object is read as the payload itself.
     */
    private fun toClientMessage(message: JsonElement, channel: String): ClientMessage {
        val messageObject = message.asJsonObject
        val payload = gson.fromJson(messageObject.get(PAYLOAD_KEY) ?: messageObject, PNPayload::class.java)
        return ClientMessage(payload = payload, channel = channel)
    }

    private fun notifyStatus(status: ConnectionStatus) {
        // The loop runs over a copy, so a listener that adds another listener during the callback
        // does not disturb the iteration.
        listeners.toList().forEach { it.onClientMessageStatus(this, status) }
    }

    private fun notifyError(error: MessagingError) {
        listeners.toList().forEach { it.onClientMessageError(this, error) }
    }

    override fun start() {
        // Reconnect is used rather than subscribe, so start resumes the current subscriptions and
        // does not name channels.
        pubNub.reconnect()
    }

    override fun stop() {
        pubNub.disconnect()
    }

    /**
     * The call is asynchronous. Only failures reach listeners, as MessagingError, and a successful
     * publish is not reported.
     */
    override fun publishMessage(message: String, channel: String, timeSinceEpoch: Long) {
        pubNub.publish()
            .channel(channel)
            .message(message)
            .meta(mapOf(META_TIME_SINCE_EPOCH to timeSinceEpoch))
            .async { _, status ->
                if (status.isError) {
                    notifyError(MessagingError(status.category.name, status.errorData?.information ?: ""))
                }
            }
    }

    override fun subscribe(channels: List<String>) {
        pubNub.subscribe().channels(channels).execute()
    }

    override fun unsubscribe(channels: List<String>) {
        pubNub.unsubscribe().channels(channels).execute()
    }

    override fun unsubscribeAll() {
        pubNub.unsubscribeAll()
    }

    override fun addMessagingEventListener(listener: MessagingEventListener) {
        listeners.add(listener)
    }

    /**
     * Listeners are cleared and the callback is removed first, so the status events raised by
     * unsubscribing and destroying reach no one.
     */
    override fun destroy() {
        listeners.clear()
        pubNub.removeListener(subscribeCallback)
        pubNub.unsubscribeAll()
        pubNub.destroy()
    }
}
