package app.routedetail

import alerts.AlertsController

@Suppress("FunctionName")
class ClearSelectionAction(private val alertsRepository: AlertsController) : () -> Unit {
    /**
     * Clearing a selection also drops any loaded alerts.
     */
    override fun invoke() {
        alertsRepository.clearAlerts()
    }
}
