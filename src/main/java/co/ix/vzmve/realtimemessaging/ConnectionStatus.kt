/*
 * Connection state, either CONNECTED or DISCONNECTED, passed to status listeners.
 */
package co.ix.vzmve.realtimemessaging

enum class ConnectionStatus {
    CONNECTED,
    DISCONNECTED
}
