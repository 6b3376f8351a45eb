/*
 * Callbacks for a MessagingClient's single messages, message batches, errors and connection status
 * changes; each call also receives the client that produced it.
 */
package co.ix.vzmve.realtimemessaging

interface MessagingEventListener {

    fun onClientMessageEvent(client: MessagingClient, event: ClientMessage)

    fun onClientMessageEvents(client: MessagingClient, events: List<ClientMessage>)

    fun onClientMessageError(client: MessagingClient, error: MessagingError)

    fun onClientMessageStatus(client: MessagingClient, status: ConnectionStatus)
}
