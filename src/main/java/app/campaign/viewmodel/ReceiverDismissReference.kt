/*
 * Adapts the alerts controller to a no-argument callback that clears its markers.
 */
package app.campaign.viewmodel

import welvivex.AlertsController

class ReceiverDismissReference(
    private val receiver: AlertsController,
) : () -> Unit {
    override fun invoke() {
        receiver.clearMarkers()
    }
}
