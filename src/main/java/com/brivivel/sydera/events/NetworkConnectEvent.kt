package com.brivivel.sydera.events

/**
 * if connected is true then Network is now connected
 */
class NetworkConnectEvent(private val connected: Boolean) {
    /**
     * Read-only view of the flag given at construction.
     */
    val isConnected: Boolean
        get() = connected
}
