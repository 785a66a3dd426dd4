/*
 * No-argument callback that clears the alert markers of the given controller.
 */
package app.routedetail

import welvivex.AlertsController

@Suppress("FunctionName")
class ClearSelectionAction(private val alertsRepository: AlertsController) : () -> Unit {
    override fun invoke() {
        alertsRepository.clearMarkers()
    }
}
