package network

import kotlinx.coroutines.delay

private const val NETWORK_WAIT_MILLIS = 300L

/**
 * Pauses before a search goes to the network, so that a newer query cancels this one (throwing
 * CancellationException) before any request is sent.
 */
suspend fun awaitNetworkTimeout() = delay(NETWORK_WAIT_MILLIS)
