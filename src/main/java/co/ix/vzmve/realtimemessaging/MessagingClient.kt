/*
 * Contract for a channel-based messaging client: lifecycle control, publishing, channel
 * subscription and listener registration for incoming events.
 */
package co.ix.vzmve.realtimemessaging

interface MessagingClient {

    fun start()
    fun stop()
    fun publishMessage(message: String, channel: String, timeSinceEpoch: Long)

    fun subscribe(channels: List<String>)
    fun unsubscribe(channels: List<String>)
    fun unsubscribeAll()
    fun addMessagingEventListener(listener: MessagingEventListener)
    fun destroy()
}
