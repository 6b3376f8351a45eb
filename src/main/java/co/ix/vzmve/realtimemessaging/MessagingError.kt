/*
 * Error passed to onClientMessageError, carrying a type label and a message.
 */
package co.ix.vzmve.realtimemessaging

data class MessagingError(val type: String, val message: String)
