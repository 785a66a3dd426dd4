/*
 * Asks the leg repository to refresh the status for the current reserve token, or logs a verbose
 * message instead when no token is set.
 */
package app.meep.map

import app.logging.AppLogger

internal class RefreshTripStatusRef(
    private val receiver: RealtimeScreenViewModel,
) : () -> Unit {

    override fun invoke() {
        val currentToken = receiver.reserveFlow.value?.value
        if (currentToken != null) {
            receiver.legRepository.refreshStatus(currentToken)
        } else {
            AppLogger.instance.logVerbose("Unable to refresh trip status")
        }
    }
}
