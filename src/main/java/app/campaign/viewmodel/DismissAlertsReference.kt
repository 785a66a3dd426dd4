/*
 * A callable that clears the markers held by the given AlertsController.
 */
package app.campaign.viewmodel

import welvivex.AlertsController

class DismissAlertsReference(
    private val receiver: AlertsController
) : () -> Unit {
    override fun invoke() {
        receiver.clearMarkers()
    }
}
